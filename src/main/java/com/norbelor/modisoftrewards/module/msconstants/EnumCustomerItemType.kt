/*
 * Pairs each constant with an integer code and finds constants by code.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumCustomerItemType constructor(var value: Int) {
    Exactly(1),
    MoreThan(2),
    UpTo(3),
    Between(4);

    companion object {
        private val map = values().associateBy { it.value }
        /**
         * Codes outside 1..4 give null.
         */
        operator fun get(value: Int): EnumCustomerItemType? {
            return map[value]
        }
    }
}
