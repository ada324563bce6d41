/*
 * Picks per-brand settings (legal page URLs, login logo bounds, tagline visibility and sign-in
 * client IDs) by turning the fixed appType into an EnumAppType and branching on it. Every property
 * is recomputed on each read through the enumAppType getter. The logo bounds also depend on
 * MSResources.isPhone(). The Apple redirect URI is built by NorbelorApiService from the same enum
 * value.
 */
package com.norbelor.modisoftrewards.module.app_type_configuration_manager

import android.graphics.Rect
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

object AppTypeConfigurationManager {
    /**
     * Resolved on every read; a value with no mapping falls back to None, which takes each else
     * branch.
     */
    private val enumAppType: EnumAppType
        get() {
            return EnumAppType.get(appType)
        }
    /**
     * Fixed at 5, which EnumAppType.get resolves to Cartzie, so the Cartzie branches below are the
     * ones taken.
     */
    val appType: Long
        get() = 5L

    val privacyUrl: String
        get() = when (enumAppType) {
            EnumAppType.Gama -> "https://shop.example/home/store1_privacy"
            EnumAppType.RoyalsLiquor -> "https://shop.example/home/store2_privacy"
            EnumAppType.Cartzie -> "https://shop.example/home/store_privacy"
            else -> "https://shop.example/home/store_privacy"
        }

    val termsUrl: String
        get() = when (enumAppType) {
            EnumAppType.Gama -> "https://shop.example/home/store1_terms"
            EnumAppType.RoyalsLiquor -> "https://shop.example/home/store2_terms"
            EnumAppType.Cartzie -> "https://shop.example/home/store_terms"
            else -> "https://shop.example/home/store_terms"
        }

    /**
     * Returns Rect(left, top, right, bottom), chosen by brand and by whether MSResources reports a
     * phone. Cartzie has no case of its own here, so the current type gets the else pair: Rect(0,
     * 30, 160, 44) on a phone.
     */
    val loginScreenLogoRect: Rect
        get() = when (enumAppType) {
            EnumAppType.Gama -> {
                if (MSResources.isPhone())
                    Rect(0, 5, 149, 70)
                else Rect(0, 30, 213, 100)
            }
            EnumAppType.RoyalsLiquor -> {
                if (MSResources.isPhone())
                    Rect(0, 10, 115, 110)
                else Rect(0, 20, 165, 153)
            }

            else ->
                if (MSResources.isPhone()) Rect(0, 30, 160, 44)
                else Rect(0, 50, 305, 80)
        }

    fun shouldShowTagline(): Boolean {
        return when (enumAppType) {
            EnumAppType.Cartzie -> true
            EnumAppType.Gama -> true
            EnumAppType.RoyalsLiquor -> false
            else -> true
        }
    }

    val googleAndroidWebClientId: String
        get() = MSResources.string(R.string.google_android_web_client_id)

    /**
     * None, the only type not listed, gets an empty client ID.
     */
    val appleSignInClientId: String
        get() = when (enumAppType) {
            EnumAppType.Cartzie -> "APPLE_SIGN_IN_CLIENT_ID_MAIN"
            EnumAppType.Gama -> "APPLE_SIGN_IN_CLIENT_ID_STORE1"
            EnumAppType.RoyalsLiquor -> "APPLE_SIGN_IN_CLIENT_ID_STORE2"
            else -> ""
        }

    val appleSignRedirectUri: String
        get() = NorbelorApiService.createAppleSignInRedirectUri(enumAppType)
}
