/*
 * Holds two flags: the first is fixed at construction, the second may be reassigned later.
 */
package com.norbelor.modisoftrewards.activities.start_flow.login

class LoginViewModel (val isSignUpFlow: Boolean, var checkIncompleteProfile: Boolean)
