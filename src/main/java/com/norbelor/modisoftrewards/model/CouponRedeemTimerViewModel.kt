/*
 * Holds a store and a deal together as read-only properties, with no behaviour.
 */
package com.norbelor.modisoftrewards.model

class CouponRedeemTimerViewModel(public val store:Store,public val coupon:Deal) {

}
