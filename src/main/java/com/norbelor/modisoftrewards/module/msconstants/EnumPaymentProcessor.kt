/*
 * Names the payment processors by id and maps each one to the gateway name string defined in
 * MSConstants.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumPaymentProcessor(var value: Long) {
    None(0), CardConnect(1), Stripe(2);

    /**
     * CardConnect gives "cardconnect" and Stripe gives "stripe"; None gives an empty string
     * instead of a gateway name.
     */
    fun googlePayGateWay():String{
    return when(this){
        CardConnect ->kCardConnectGateway
        Stripe ->kStripeGateway
        else-> ""
        }
    }
    companion object{
        private val map = EnumPaymentProcessor.values().associateBy(EnumPaymentProcessor::value)
        fun get(value:Long) = map[value] ?: None
    }
}
