/*
 * Carries a username with its old and new password as immutable values.
 */
package com.norbelor.modisoftrewards.model

data class ChangePasswordRequest(
    val username: String,
    val oldPassword: String,
    val newPassword: String
)
