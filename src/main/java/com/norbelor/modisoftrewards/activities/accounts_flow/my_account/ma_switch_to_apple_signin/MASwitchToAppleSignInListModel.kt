/*
 * Declares a class with no properties or methods, so its instances carry no data.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_switch_to_apple_signin

class MASwitchToAppleSignInListModel
