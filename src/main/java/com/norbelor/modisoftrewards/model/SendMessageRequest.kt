package com.norbelor.modisoftrewards.model

/**
 * The contact-us message the customer sends; names and message may be empty.
 */
class SendMessageRequest(
    val email: String,
    val phoneNo: String,
    val firstName: String,
    val lastName: String,
    val message: String
)
