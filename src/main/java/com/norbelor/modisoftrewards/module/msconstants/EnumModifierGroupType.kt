/*
 * Gives each constant a numeric code and resolves codes back to constants.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumModifierGroupType constructor(var value: Int) {
        ByItem(1),
        ByQuantity(2);

        companion object {
                private val map = values().associateBy { it.value }
                /**
                 * Codes other than 1 or 2 return null.
                 */
                operator fun get(value: Int): EnumModifierGroupType? {
                        return map[value]
                }
        }
}
