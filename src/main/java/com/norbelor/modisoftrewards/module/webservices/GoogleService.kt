package com.norbelor.modisoftrewards.module.webservices

/**
 * Type names for address components in Google address results.
 */
const val kStreetAddressKey = "street_address"
const val kPremiseKey = "premise"
