/*
 * Carries the account, encryption handler and device data for card tokenization; each may be null.
 */
package com.norbelor.modisoftrewards.model

class CCTokenizationRequest(val account: String?, val encryptionhandler: String?, val devicedata: String?)
