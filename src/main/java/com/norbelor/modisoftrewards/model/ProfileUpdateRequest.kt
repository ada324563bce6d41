/*
 * Pairs a TokenModel with the new first and last names.
 */
package com.norbelor.modisoftrewards.model

data class ProfileUpdateRequest (
    val token: TokenModel,
    val firstName: String,
    val lastName: String
)
