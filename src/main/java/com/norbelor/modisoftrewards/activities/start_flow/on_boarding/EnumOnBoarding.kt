/*
 * Defines the three onboarding pages and, for each one, resolves its heading text and picture
 * through MSResources. The declaration order is also the page order, because the fragment builds
 * its adapter from values().
 */
package com.norbelor.modisoftrewards.activities.start_flow.on_boarding

import android.content.Context
import android.graphics.drawable.Drawable

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

enum class EnumOnBoarding {
    App, Delivery, Products;

    fun heading(): String {
        return when (this) {
            App -> {
                // The app heading string is a format pattern, and the app name is passed in as its
                // argument.
                String.format(MSResources.string(R.string.boarding_app_heading), MSResources.string(R.string.app_name))
            }
            Delivery -> {
                MSResources.string(R.string.boarding_delivery_heading)
            }
            Products -> {
                MSResources.string(R.string.boarding_product_heading)
            }
        }
    }

    /**
     * Images come from theme attributes, so the theme of the given context decides which drawable
     * is used; the result may be null.
     */
    fun image(context: Context): Drawable? {
        return when (this) {
            App -> {
                MSResources.drawableAttribute(context, R.attr.onboarding_app)
            }
            Delivery -> {
                MSResources.drawableAttribute(context, R.attr.onboarding_delivery)
            }
            Products -> {
                MSResources.drawableAttribute(context, R.attr.onboarding_product)
            }
        }
    }
}
