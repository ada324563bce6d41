/*
 * Plain holder for the popup message and two optional button texts.
 */
package com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view

class AlertPopupViewModel(
    val message: Any,
    val firstButtonText: String?,
    val secondButtonText: String?
)
