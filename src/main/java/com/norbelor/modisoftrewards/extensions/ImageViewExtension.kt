/*
 * Clears an ImageView by removing its drawable.
 */
package com.norbelor.modisoftrewards.extensions

import android.widget.ImageView

fun ImageView.clearImage() {
    this.setImageDrawable(null)
}
