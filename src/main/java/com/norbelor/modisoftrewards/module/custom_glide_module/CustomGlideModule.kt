/*
 * Configures Glide for the app with SVG support and an OkHttp network stack. SvgDecoder turns an
 * InputStream into an SVG, SvgDrawableTranscoder turns that SVG into a PictureDrawable, and
 * GlideUrl loading is routed through a default OkHttpClient.
 */
package com.norbelor.modisoftrewards.module.custom_glide_module

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream
import okhttp3.OkHttpClient

class CustomGlideModule : AppGlideModule() {

    /**
     * Turns off scanning the manifest for older Glide modules, so only this module's setup
     * applies.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())

        val okHttpClient = OkHttpClient.Builder().build()
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
