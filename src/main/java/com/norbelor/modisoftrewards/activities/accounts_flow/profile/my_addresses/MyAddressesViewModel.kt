/*
 * Carries one flag: whether a picked or saved address is returned to the caller.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses

class MyAddressesViewModel(
    val isAddressSelectCallBack: Boolean
)
