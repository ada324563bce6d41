/*
 * Records whether the screen came from login, which picks the back-button label.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.contact_us

class ContactUsViewModel(val isFromLogin: Boolean)
