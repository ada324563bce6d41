/*
 * Creates an AutoClearedValue delegate bound to the receiving fragment.
 */
@file:JvmName("AutoClearValueKt")

package com.norbelor.modisoftrewards.module.auto_clear_value

import androidx.fragment.app.Fragment

inline fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
