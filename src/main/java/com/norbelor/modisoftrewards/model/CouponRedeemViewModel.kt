/*
 * Pairs a store with a deal as read-only properties, nothing more.
 */
package com.norbelor.modisoftrewards.model

class CouponRedeemViewModel(public val store: Store,public val coupon:Deal) {

}
