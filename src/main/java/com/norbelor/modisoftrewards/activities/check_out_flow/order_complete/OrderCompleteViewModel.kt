package com.norbelor.modisoftrewards.activities.check_out_flow.order_complete

/**
 * Passed to the order complete screen as a JSON string intent extra.
 */
class OrderCompleteViewModel(
    val clientCode: Long,
    val posTransactionId: Long,
    val id: Long,
    val paymentMethod: String,
    val orderTypeId: Long,
    val isDirectCapture: Boolean
   )
