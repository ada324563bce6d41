/*
 * One item key and quantity pair that ApplyDealRequest turns into an entry of its DealItems list.
 */
package com.norbelor.modisoftrewards.model

class ApplyDealItem(val itemKey: Long, val quantity: Long)
