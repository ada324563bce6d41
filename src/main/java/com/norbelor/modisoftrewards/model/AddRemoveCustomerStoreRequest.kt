/*
 * Carries a token and a flag telling whether the store is added (true) or removed (false).
 */
package com.norbelor.modisoftrewards.model

class AddRemoveCustomerStoreRequest (val token: TokenModel, val isAdd: Boolean)
