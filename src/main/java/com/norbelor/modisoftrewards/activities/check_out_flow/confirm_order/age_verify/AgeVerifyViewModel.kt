/*
 * Plain holder for a minimum-age message, a year check value and a server date.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.age_verify

class AgeVerifyViewModel(
    val minAgeMessage: String,
    val yearCheck: Long,
    val serverDate: String
)
