/*
 * Reflection helpers that read private fields of BottomSheetBehavior and ViewDragHelper. They
 * return the behavior's drag helper and that helper's OverScroller, so a caller can abort a
 * running settle animation. Each lookup throws if the field is missing or cannot be made
 * accessible. It returns null when the field is unset or holds another type.
 */
@file:JvmName("CustomBottomSheetDialogKt")

package com.norbelor.modisoftrewards.controls.bottom_sheet_example

import android.view.View
import android.widget.OverScroller
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun BottomSheetBehavior<View>.getViewDragHelper(): ViewDragHelper? {
    val declaredField = BottomSheetBehavior::class.java.getDeclaredField("viewDragHelper")
    declaredField.isAccessible = true
    return declaredField.get(this) as? ViewDragHelper
}

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun ViewDragHelper.getScroller(): OverScroller? {
    val declaredField = ViewDragHelper::class.java.getDeclaredField("mScroller")
    declaredField.isAccessible = true
    return declaredField.get(this) as? OverScroller
}
