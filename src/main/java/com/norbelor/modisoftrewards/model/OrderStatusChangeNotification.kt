package com.norbelor.modisoftrewards.model

/**
 * Value holding an order id with its status id and status text; equality compares all three.
 */
data class OrderStatusChangeNotification(val id: Long, val orderStatusId: Long, val orderStatus: String)
