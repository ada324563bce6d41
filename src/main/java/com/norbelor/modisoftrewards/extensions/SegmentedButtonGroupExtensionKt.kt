/*
 * Styles a segmented button group and its buttons for a given theme. First gives the group a 1dp
 * border and selected background in the theme primary color, and gives each button semibold text.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.norbelor.modisoftrewards.module.msresources.MSResources

fun SegmentedButtonGroup.applyTheme(context: Context, theme: MSSegmentedControlTheme, buttons: List<SegmentedButton>) {
    when (theme) {
        MSSegmentedControlTheme.First -> {
            val textColor = whiteColor(context)
            background = 0
            // 1dp is converted to pixels so the border looks the same on every screen density.
            setBorder(MSResources.dpToPx(1.0).toInt(), themePrimaryColor(context), 0, 0)
            setSelectedBorder(0,0,0,0)
            setSelectedBackgroundColor(themePrimaryColor(context))

           // Selected text uses the white color, while unselected text uses textColor(context).
           buttons.forEach { segmentedButton ->
             segmentedButton.selectedTextColor = textColor
             segmentedButton.apply {
                 setTextColor(textColor(context))
                 // Text is 14 on phones and 16 on other devices.
                 setTextSize(MSResources.textSizeInPx(if (MSResources.isPhone()) 14.0f else 16.0f))
                 setTextTypeface(MSResources.appSemiBoldTypeface())
                 setSelectedTextTypeface(MSResources.appSemiBoldTypeface())
             }
           }
        }
    }
}
