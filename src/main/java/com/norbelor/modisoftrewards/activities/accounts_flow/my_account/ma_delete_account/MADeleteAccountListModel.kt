package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_delete_account

/**
 * Carries no data. Only its class selects the delete-account row.
 */
class MADeleteAccountListModel(
//  No Model Required
)
