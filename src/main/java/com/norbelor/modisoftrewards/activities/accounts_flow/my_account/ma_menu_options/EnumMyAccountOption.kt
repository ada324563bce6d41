/*
 * Names the eight choices offered in the account menu.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options

enum class EnumMyAccountOption {
    MyProfile,
    MyStores,
    Payments,
    MyOrders,
    HowToRedeem,
    Biometric,
    ContactUs,
    SignOut;
}
