/*
 * Holds a single tracking URL string.
 */
package com.norbelor.modisoftrewards.model

class TrackDeliveryViewModel (
    val trackingUrl: String
)
