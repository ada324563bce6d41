/*
 * Extension helpers that set a View's background, visibility, size, margins, padding, rounded
 * border and enabled state. The size, margin and padding helpers follow one rule: a null argument
 * leaves that side alone, and inDP converts the value through dpToPx before applying it. Borders
 * go through roundedAllCorner, which builds a Material shape drawable. enableDisableView reaches
 * child views through the ViewGroup helper.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

// setBackgroundDrawable is deprecated, so the background setter is used where it is available
@Suppress("DEPRECATION")
fun View.updateBackground(gd : Drawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        background = gd
    } else {
        setBackgroundDrawable(gd)
    }
}

fun View.setGoneState(isGone: Boolean){
    this.visibility = if(isGone) View.GONE else View.VISIBLE
}

fun View.setWidthHeight(w: Int?, h: Int?, inDP: Boolean) {
    // The same params object is changed and then reassigned so the view lays out again;
    // layoutParams must not be null here.
    val paramz = this.layoutParams

    if (w != null) {
        var width: Int = w
        if (inDP) {
            width = this.context.dpToPx(w).toInt()
        }
        paramz.width = width
    }

    if (h != null) {
        var height: Int = h
        if (inDP) {
            height = this.context.dpToPx(h).toInt()
        }
        paramz.height = height
    }

    this.layoutParams = paramz
}

fun View.setLeftRightMargin(left: Int?, right: Int?, inDP: Boolean) {
    val paramz = this.layoutParams
    // Margins are set only when the params are LinearLayout params; otherwise both values are
    // ignored.
    val param = paramz as? LinearLayout.LayoutParams

    if (left != null && param != null) {
        var leftValue: Int = left
        if (inDP) {
            leftValue = this.context.dpToPx(left).toInt()
        }
        param.leftMargin = leftValue
    }

    if (right != null && param != null) {
        var rightValue: Int = right
        if (inDP) {
            rightValue = this.context.dpToPx(right).toInt()
        }
        param.rightMargin = rightValue
    }

    this.layoutParams = paramz
}

fun View.updatePadding(left: Int?, top: Int?, right: Int?, bottom: Int?, inDP: Boolean) {
    // Each side falls back to its current padding when null, so updatePadding(8, null, null, null,
    // false) changes only the left padding, to 8 px.
    this.setPadding(
        if (left == null) this.paddingLeft else if (inDP) this.context.dpToPx(left).toInt() else left,
        if (top == null) this.paddingTop else if (inDP) this.context.dpToPx(top).toInt() else top,
        if (right == null) this.paddingRight else if (inDP) this.context.dpToPx(right).toInt() else right,
        if (bottom == null) this.paddingBottom else if (inDP) this.context.dpToPx(bottom).toInt() else bottom
    )
}

fun View.setInvisibleState(isInvisible: Boolean){
    this.visibility = if(isInvisible) View.INVISIBLE else View.VISIBLE
}

/**
 * JvmName keeps this setter from clashing on the JVM with the setInvisibleState function, which
 * has the same signature.
 */
@set:JvmName("setInvisibleStateValue")
var View.invisibleState: Boolean
    get() = this.visibility == View.INVISIBLE
    set(isInvisible) = setInvisibleState(isInvisible)

fun View.hideKeyboard(context: Context) {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The window token comes from this view, while the service comes from the passed context.
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.addDefaultBorder(bgColor: Int?, cornerRadius: Float, strokeColor: Int?, cornerRadiusInDp:Boolean = false) {
    // The stroke width is fixed at 1 dp, and a stroke is drawn only when strokeColor is not null.
    this.roundedAllCorner(bgColor, cornerRadius,
        MSResources.dpToPx(1.0).toFloat(),
        strokeColor, cornerRadiusInDp)
}

fun View.roundedAllCorner(bgColor: Int?,
                          cornerRadius: Float,
                          strokeWidth: Float?,
                          strokeColor: Int?,
                          cornerRadiusInDp:Boolean = false) {

    try {

        // With cornerRadiusInDp the radius is taken as dp and converted; otherwise it is used as
        // pixels.
        val defaultCornerDp: Number = if (cornerRadiusInDp) MSResources.dpToPx(cornerRadius.toDouble()) else cornerRadius

        val materialShapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, defaultCornerDp.toFloat())
                .build()
        )

        // A null bgColor falls back to the theme's transparent_color attribute.
        materialShapeDrawable.fillColor = ColorStateList.valueOf(bgColor ?: MSResources.colorAttribute(context,
            R.attr.transparent_color))

        if (strokeColor != null) {
            if (strokeWidth != null) {
                materialShapeDrawable.strokeWidth = strokeWidth
            }
            materialShapeDrawable.strokeColor = ColorStateList.valueOf(strokeColor)
        }

        background = materialShapeDrawable

    }
    catch (exc: Exception){
        // On failure the old background stays and only the message is printed.
        print(exc.message)
    }
}

fun View.enableDisableView(enable: Boolean) {
    this.enableDisableView(enable,true)
}

fun View.enableDisableView(enable: Boolean, withAlpha: Boolean) {
    // Only descendants of a ViewGroup get isEnabled changed, and the view keeps its own flag. With
    // withAlpha set, disabled content is drawn at 40% opacity.
    val alphaValue = if (enable) 1.0F else 0.4F
    (this as? ViewGroup)?.enableDisableViewGroup(enable)
    if (withAlpha) this.alpha = alphaValue
}
