/*
 * Holds a user name and password pair for biometric sign-in.
 */
package com.norbelor.modisoftrewards.module.biometric_manager

data class BiometricLoginDetail(val userName: String, val password: String)
