/*
 * Recursively sets isEnabled on every descendant of a view group, depth first, and leaves the
 * group's own flag untouched.
 */
package com.norbelor.modisoftrewards.extensions

import android.view.View
import android.view.ViewGroup

fun ViewGroup.enableDisableViewGroup(enabled: Boolean) {
    val childCount = childCount
    if (childCount > 0) {

        for (i in 0 until childCount) {
            val view: View = getChildAt(i)
            view.isEnabled = enabled
            if (view is ViewGroup) {
                view.enableDisableViewGroup(enabled)
            }
        }
    }

}
