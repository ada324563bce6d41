/*
 * Shorthand lookups for strings and colors; colors resolve with a null theme.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

fun Resources.resString(id:Int): String = this.getString(id)

fun Resources.resColorId(id:Int): Int = ResourcesCompat.getColor(this, id, null)
