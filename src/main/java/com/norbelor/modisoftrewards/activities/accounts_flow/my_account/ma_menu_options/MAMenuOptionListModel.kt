/*
 * Carries the option list that the menu row in the account list shows.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options

data class MAMenuOptionListModel(
    val models: List<MyAccountOptionModel>,
)
