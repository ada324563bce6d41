/*
 * Embeds a WebView with a progress bar and loads a page into it only once until it is reset. The
 * init block inflates the layout, attaches it and turns on the WebView settings. loadWebView loads
 * only while isFirstTime is true, and the inner client sets it false after a page finishes.
 * doFirstTimeConfig sets it true again so the next call reloads. The client shows the progress bar
 * when a page starts and hides it when the page finishes or fails. It hands link navigations to
 * the Uri resolveUri extension.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals.offers_view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.databinding.LayoutOffersViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.resolveUri
import com.norbelor.modisoftrewards.extensions.setGoneState

class OffersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutOffersViewBinding
    private val webView: WebView
        get() = binding.webView

    private val progressBar: ProgressBar
        get() = binding.progressBar

    /**
     * Stays true until some page finishes loading, so loads that fail but never finish leave the
     * gate open.
     */
    private var isFirstTime = true

    init {
        // The view is inflated with attachToRoot false, so the addView call below is what puts it
        // in this layout.
        binding = LayoutOffersViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        ConstraintSet().apply {
            match(binding.root, this@OffersView)
        }

        webView.apply {
            webViewClient = BOWebViewClient()
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowFileAccess = true
        }
    }

    /**
     * Two calls made before the first page finishes both load, because the flag only changes in
     * onPageFinished.
     */
    fun loadWebView(string: String) {
        if (isFirstTime) {
            loadUrl(string)
        }
    }

    fun doFirstTimeConfig() {
        isFirstTime = true
    }

    /**
     * true hides the bar and false shows it, matching the calls in the client.
     */
    private fun hideShowProgressBar(isHide: Boolean) {
        progressBar.setGoneState(isHide)
    }

    private inner class BOWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            hideShowProgressBar(false)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideShowProgressBar(true)
            // This closes the gate, so later loadWebView calls do nothing until doFirstTimeConfig
            // runs.
            isFirstTime = false
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            hideShowProgressBar(true)
        }

        /**
         * Covers the older callback. Returning true stops the WebView from loading the URL itself,
         * so the result of resolveUri decides whether navigation stays in the view.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) {
                return resolveUri(view.context, Uri.parse(url))
            }

            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Covers API 24 and later. It uses the same resolveUri rule, and falls back to the default
         * when the view or the request URL is null.
         */
        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val uri = request?.url
            return if (view != null && uri != null) {
                resolveUri(
                    view.context, uri
                )
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }


        private fun resolveUri(context: Context, uri: Uri): Boolean {
            return uri.resolveUri(context)
        }
    }

    private fun loadUrl(url: String) {
        webView.loadUrl(url)
    }
}
