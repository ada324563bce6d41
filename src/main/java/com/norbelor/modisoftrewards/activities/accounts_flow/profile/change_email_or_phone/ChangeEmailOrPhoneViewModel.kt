/*
 * Holds one flag: whether the change targets email rather than phone.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone

class ChangeEmailOrPhoneViewModel(val isEmail: Boolean)
