/*
 * Adds a divider between the rows of a vertical list; it uses the themed drawable by default and
 * the plain one when theme is false.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R

fun RecyclerView.drawVerticalSeparator(context: Context, theme: Boolean = true){
    val verticalSeparatorDrawable = ContextCompat.getDrawable(context, if (theme) R.drawable.horizontal_divider_theme else R.drawable.horizontal_divider)
    // If the drawable cannot be loaded, no decoration is added and the list shows no dividers.
    if (verticalSeparatorDrawable!=null){
        val itemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(verticalSeparatorDrawable)
            }
        this.addItemDecoration(itemDecoration)
    }
}
