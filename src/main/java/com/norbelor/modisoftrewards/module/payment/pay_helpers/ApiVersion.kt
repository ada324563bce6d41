/*
 * Provides one shared ApiVersion, built from a fixed code and returned by get(); its toString
 * gives just the bare code.
 */
package com.norbelor.modisoftrewards.module.payment.pay_helpers

/**
 * A representation of an API version.
 */
internal data class ApiVersion(
    internal val code: String
) {
    override fun toString(): String {
        return code
    }

    internal companion object {
        private const val API_VERSION_CODE = "2020-03-02"

        private val INSTANCE = ApiVersion(
            code = API_VERSION_CODE
        )

        internal fun get(): ApiVersion {
            return INSTANCE
        }
    }
}
