/*
 * Gives app code one place to read strings, colors, dimensions, fonts, styles and screen
 * conversions, each resolved through the application context from App, so callers need no Context
 * of their own. The attribute helpers are the exception: they take a context and hand it to the
 * theme-attribute extensions. The typeface getters load fonts, while the style and font-res
 * getters only return resource ids.
 */
package com.norbelor.modisoftrewards.module.msresources

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.getColorFromAttr
import com.norbelor.modisoftrewards.extensions.getDrawableFromAttr
import com.norbelor.modisoftrewards.extensions.getResourceIdFromAttr
import com.norbelor.modisoftrewards.extensions.dpToPx
import com.norbelor.modisoftrewards.extensions.isPhone
import com.norbelor.modisoftrewards.extensions.pxToDp
import com.norbelor.modisoftrewards.extensions.pxToSp
import com.norbelor.modisoftrewards.extensions.resColorId
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.module.app.App

object MSResources {
    /**
     * Null leaves the text as stored, true upper-cases it and false lower-cases it; Kotlin's
     * uppercase and lowercase use no locale-specific rules.
     */
    fun string(resId: Int, isUpperCase: Boolean? = null): String {
        val value = context().resString(resId)
        return when (isUpperCase) {
            null -> value
            true -> value.uppercase()
            else -> value.lowercase()
        }
    }

    fun color(resId: Int): Int {
        return context().resColorId(resId)
    }

    fun dimension(resId: Int): Float {
        val resource: Resources = context().resources
        return resource.getDimension(resId)

    }

    /**
     * The JVM name is changed because the getter would otherwise have the same signature,
     * isPhone(), as the function below; both give the same answer.
     */
    @get:JvmName("isPhoneValue")
    val isPhone get() = context().isPhone()

    fun isPhone() = context().isPhone()

    fun dpToPx(dp: Double) = context().dpToPx(dp)

    fun pxToDp(dp: Float) = context().pxToDp(dp)

    fun pxToSp(dp: Float) = context().pxToSp(dp)

    /**
     * The size is treated as dp; for example, 14f goes through dpToPx as 14.0 and comes back as a
     * Float pixel count.
     */
    fun textSizeInPx(dp: Float) = dpToPx(dp.toDouble()).toFloat()

    fun textSizeInDp(px: Float) = pxToDp(px)

    fun appRegularTypeface() = ResourcesCompat.getFont(context(), R.font.segoeui)

    fun appSemiBoldTypeface() = ResourcesCompat.getFont(context(), R.font.segoeui_semi_bold)

    fun appBoldTypeface() = ResourcesCompat.getFont(context(), R.font.segoeui_bold)

    fun appRegularFontStyle() = R.style.AppFontRegular

    fun appSemiBoldFontStyle() = R.style.AppFontSemiBold

    fun appBoldFontStyle() = R.style.AppFontBold

    fun appRegularFontRes() = R.font.segoeui

    fun appSemiBoldFontRes() = R.font.segoeui_semi_bold

    fun appBoldFontRes() = R.font.segoeui_bold

    fun colorAttribute(
        context: Context,
        attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true) =
        context.getColorFromAttr(attrColor, typedValue, resolveRefs)

    fun drawableAttribute(
        context: Context,
        attrDrawable: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true) =
        context.getDrawableFromAttr(attrDrawable, typedValue, resolveRefs)

    fun resourceAttribute(
        context: Context,
        attrDrawable: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true) =
        context.getResourceIdFromAttr(attrDrawable, typedValue, resolveRefs)

    /**
     * Every member except the three attribute helpers reads through this application context.
     */
    private fun context() = App.applicationContext()
}
