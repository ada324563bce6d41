/*
 * Maps numeric order status ids to names through a lookup table that returns None for unknown ids.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumOrderStatusTypeId(var value: Long) {
    None(0),New(1), Completed(3),Cancelled(4),OrderReady(5)
    ;companion object{
        /**
         * No constant has value 2, so get(2) returns None.
         */
        private val map = values().associateBy(EnumOrderStatusTypeId::value)
        fun get(value:Long) = map[value] ?: None
    }
}
