/*
 * Holds a custom alert's title, subtitle, icon and two button labels, with optional mutable
 * overrides for text appearance and sizes.
 */
package com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view

import android.util.Size

class CustomAlertViewModel (
    val title: Any?,
    val subTitle: Any?,
    val icon: Int,
    val firstButtonText: String?,
    val secondButtonText: String?
) {
    var titleAppearance: Int? = null
    var titleSize: Float? = null
    var subTitleAppearance: Int? = null
    var subTitleSize: Float? = null
    var iconSize: Size? = null
}
