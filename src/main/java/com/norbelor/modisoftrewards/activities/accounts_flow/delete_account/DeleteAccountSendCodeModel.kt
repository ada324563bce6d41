package com.norbelor.modisoftrewards.activities.accounts_flow.delete_account

/**
 * Sent as JSON under "KeyViewModel"; the session id ties the sent code to its verification.
 */
class DeleteAccountSendCodeModel(val sessionId: String)
