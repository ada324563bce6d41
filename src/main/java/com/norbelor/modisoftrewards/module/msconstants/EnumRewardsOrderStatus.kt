/*
 * Names the rewards order states by Int id, with a display label for each and a lookup that falls
 * back to None. Unlike EnumOrderStatusTypeId, it has Pending at 2 and no OrderReady, so the same
 * number can map to different states in the two enums.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumRewardsOrderStatus(var value: Int) {
    None(0), New(1),Pending(2), Completed(3), Cancelled(4);

    /**
     * None shows as "NA".
     */
    fun stringValue():String{
        return when(this){
            New ->"New"
            Pending ->"Pending"
            Completed  ->"Completed"
            Cancelled ->"Cancelled"
            else-> "NA"
        }
    }
        companion object{
            /**
             * get takes an Int, unlike the Long lookups in the other enums, so a Long id must be
             * converted before calling it.
             */
            private val map = EnumRewardsOrderStatus.values().associateBy(EnumRewardsOrderStatus::value)
            fun get(value:Int) = map[value] ?: None
        }

    }
