/*
 * Maps numeric deal type ids to named kinds, with a lookup that turns any unknown id into None.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumDealTypeId(var value: Long) {
    None(0),Promotions(1), Coupons(2), Loyalty(3), Combo(4);
    companion object{
        /**
         * Built once from every constant, keyed by value; get(4) returns Combo and get(7) falls
         * back to None.
         */
        private val map = values().associateBy(EnumDealTypeId::value)
        fun get(value:Long) = map[value] ?: None
    }

}
