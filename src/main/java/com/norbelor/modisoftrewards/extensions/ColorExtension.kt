/*
 * Resolves color theme attributes for a Context by passing an R.attr id to
 * MSResources.colorAttribute, so the resulting color depends on the theme the Context carries.
 * Single-color getters return one attribute each. The @JvmName wrappers expose some of those
 * getters with the context as a normal parameter. Index-based helpers cycle through fixed palettes
 * by taking the index modulo the palette size, and enum-based helpers choose an attribute per
 * order status or tag type. Nothing is stored between calls, so each call goes through
 * colorAttribute again.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderStatusTypeId
import com.norbelor.modisoftrewards.module.msconstants.EnumTagType
import com.norbelor.modisoftrewards.module.msresources.MSResources

/* Themable colors */
fun Context.themePrimaryColor(): Int = MSResources.colorAttribute(this, R.attr.theme_primary_color)

fun Context.themePrimaryTextColor(): Int = MSResources.colorAttribute(this, R.attr.theme_primary_text_color)
fun Context.themeSecondaryColor(): Int = MSResources.colorAttribute(this, R.attr.theme_secondary_color)

fun Context.themeSecondaryActionButtonTextColor(): Int = MSResources.colorAttribute(this, R.attr.theme_secondary_action_button_text_color)

/* General colors */
fun Context.screenBgColor(): Int = MSResources.colorAttribute(this, R.attr.screen_background_color)

fun Context.screenBgColorSecond(): Int = MSResources.colorAttribute(this, R.attr.screen_background_second_color)
fun Context.screenBgColorGeneric(): Int = MSResources.colorAttribute(this, R.attr.screen_background_generic)
fun Context.textColor(): Int = MSResources.colorAttribute(this, R.attr.text_color)
fun Context.grayColor(): Int = MSResources.colorAttribute(this, R.attr.gray_color)

fun Context.borderThemeColor(): Int = MSResources.colorAttribute(this, R.attr.border_theme_color)

fun Context.placeholderColor(): Int = MSResources.colorAttribute(this, R.attr.placeholder_color)

fun Context.redColor(): Int = MSResources.colorAttribute(this, R.attr.red_color)

fun Context.transparentColor(): Int = MSResources.colorAttribute(this, R.attr.transparent_color)

fun Context.blackColor(): Int = MSResources.colorAttribute(this, R.attr.black_color)
fun Context.whiteColor(): Int = MSResources.colorAttribute(this, R.attr.white_color)

/* The same colors for callers that pass the context */
@JvmName("themePrimaryColorOf") fun themePrimaryColor(context: Context): Int = context.themePrimaryColor()
/**
 * Each wrapper compiles to a static method taking one Context, just like the same-named extension
 * in this file, so the distinct JvmName is what keeps the two JVM signatures from clashing.
 */
@JvmName("themePrimaryTextColorOf") fun themePrimaryTextColor(context: Context): Int = context.themePrimaryTextColor()
@JvmName("themeSecondaryActionButtonTextColorOf") fun themeSecondaryActionButtonTextColor(context: Context): Int = context.themeSecondaryActionButtonTextColor()
@JvmName("screenBgColorSecondOf") fun screenBgColorSecond(context: Context): Int = context.screenBgColorSecond()
@JvmName("textColorOf") fun textColor(context: Context): Int = context.textColor()
@JvmName("transparentColorOf") fun transparentColor(context: Context): Int = context.transparentColor()
@JvmName("whiteColorOf") fun whiteColor(context: Context): Int = context.whiteColor()

/* Gradient Colors */
fun Context.getMyRewardsGradientColors(index: Int): IntArray {
    // The palette cycles pink, blue, purple, and each array holds the first and then the second
    // gradient color; index 4 gives 4 % 3 = 1, so blue. A negative index gives a negative
    // remainder, e.g. -1 % 3 = -1, which falls to else and yields purple.
    return when (index % 3) {
        0 -> intArrayOf(
            MSResources.colorAttribute(this, R.attr.gradient_pink_first_color),
            MSResources.colorAttribute(this, R.attr.gradient_pink_second_color)
        )

        1 -> intArrayOf(
            MSResources.colorAttribute(this, R.attr.gradient_blue_first_color),
            MSResources.colorAttribute(this, R.attr.gradient_blue_second_color)
        )

        else -> intArrayOf(
            MSResources.colorAttribute(this, R.attr.gradient_purple_first_color),
            MSResources.colorAttribute(this, R.attr.gradient_purple_second_color)
        )
    }
}

/* Loyalty Card Shadow Colors */
fun Context.loyaltyCellShadowColor(index: Int): Int {
    // Six shadow colors repeat in a fixed order: index 7 gives 7 % 6 = 1, which is yellow. The
    // else branch is reached only for negative indexes, e.g. -2 % 6 = -2, and gives sky blue.
    val colorResId = when (index % 6) {
        0 -> R.attr.loyalty_sky_blue_color
        1 -> R.attr.loyalty_yellow_color
        2 -> R.attr.loyalty_peach_color
        3 -> R.attr.loyalty_blue_color
        4 -> R.attr.loyalty_purple_color
        5 -> R.attr.loyalty_light_green_color
        else -> R.attr.loyalty_sky_blue_color
    }

    return MSResources.colorAttribute(this, colorResId)
}

fun Context.getOrderStatusTypeColor(enumOrderStatusTypeId: EnumOrderStatusTypeId): Int {
    val colorResId = when (enumOrderStatusTypeId) {
        // New, OrderReady and None share the "new" text color. The when has no else branch, so
        // adding a constant to EnumOrderStatusTypeId stops compilation until it is mapped here.
        EnumOrderStatusTypeId.New, EnumOrderStatusTypeId.OrderReady, EnumOrderStatusTypeId.None -> R.attr.order_status_new_text_color
        EnumOrderStatusTypeId.Completed -> R.attr.order_status_completed_text_color
        EnumOrderStatusTypeId.Cancelled -> R.attr.order_status_cancelled_text_color
    }
    return MSResources.colorAttribute(this@getOrderStatusTypeColor, colorResId)
}

/* Chart Colors */
fun Context.getChartBarColor(type: Int): Int? {
    // Only types 1, 2 and 3 map to the balance, earned and redeemed bar colors; any other value
    // returns null, so callers must handle a missing color.
    return when (type) {
        1 -> MSResources.colorAttribute(this, R.attr.chart_balance_bar_color)
        2 -> MSResources.colorAttribute(this, R.attr.chart_earned_bar_color)
        3 -> MSResources.colorAttribute(this, R.attr.chart_redeemed_bar_color)
        else -> null
    }
}

/* Selected option selection colors */
fun Context.tagTextColor(enumTagType: EnumTagType): Int {
    // Required and Optional tags each have their own text, background and border attributes; these
    // three helpers stay exhaustive without an else branch.
    return when (enumTagType) {
        EnumTagType.Required -> MSResources.colorAttribute(this, R.attr.tag_required_text_color)
        EnumTagType.Optional -> MSResources.colorAttribute(this, R.attr.tag_optional_text_color)
    }
}

fun Context.tagBackgroundColor(enumTagType: EnumTagType): Int {
    return when (enumTagType) {
        EnumTagType.Required -> MSResources.colorAttribute(
            this,
            R.attr.tag_required_background_color
        )

        EnumTagType.Optional -> MSResources.colorAttribute(
            this,
            R.attr.tag_optional_background_color
        )
    }
}

fun Context.tagBorderColor(enumTagType: EnumTagType): Int {
    return when (enumTagType) {
        EnumTagType.Required -> MSResources.colorAttribute(this, R.attr.tag_required_border_color)
        EnumTagType.Optional -> MSResources.colorAttribute(this, R.attr.tag_optional_border_color)
    }
}
