/*
 * Names the payment methods by numeric id, giving each a display label and a flag for card-type
 * methods.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumPaymentMethod(var value: Long) {
    None(0), PayAtStore(1), Card(2), Cash(3),Coupon(4),ApplePay(5),GooglePay(6);
    /**
     * None, and any constant without its own branch, shows as "NA".
     */
    fun stringValue():String{
        return when(this){
                PayAtStore ->"Pay at store"
                Card  ->"Card"
                Cash ->"Cash"
                Coupon ->"Coupon"
                ApplePay ->"Apple Pay"
                GooglePay ->"Google Pay"
                else-> "NA"
            }
        }

    /**
     * True for Card, ApplePay and GooglePay; PayAtStore, Cash, Coupon and None give false.
     */
    fun isCardPayment():Boolean{
        return (this == Card || this == ApplePay || this == GooglePay)
    }

    companion object{
        /**
         * Ids not in the table, such as 9, come back as None.
         */
        private val map = EnumPaymentMethod.values().associateBy(EnumPaymentMethod::value)
        fun get(value:Long) = map[value] ?: None
    }
}
