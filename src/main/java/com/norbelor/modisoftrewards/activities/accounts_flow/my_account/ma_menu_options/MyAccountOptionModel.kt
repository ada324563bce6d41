/*
 * Carries the display text, an Int image value and the option kind for one account menu entry.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options

data class MyAccountOptionModel(
    val text: String,
    val imageName: Int,
    val enumMyAccountOption: EnumMyAccountOption
)
