package com.norbelor.modisoftrewards.module.app_type_configuration_manager

/**
 * This model is for enum purposes
 *
 * @property value           The unique value of the enum
 */
enum class EnumAppType(var value: Long) {
    None(0),
    Cartzie(5),
    Gama(3),
    RoyalsLiquor(6);

    companion object {
        private val map: Map<Long, EnumAppType>

        init {
            // Values must stay unique, since associateBy keeps only the last entry for a duplicate
            // key.
            map = EnumAppType.values().associateBy { it.value }
        }

        /**
         * Gets the enumeration type that corresponds to the provided enumeration value.
         */
        operator fun get(value: Long): EnumAppType {
            // Unknown values fall back to None instead of throwing.
            return EnumAppType.map[value] ?: None
        }
    }
}
