/*
 * Shows a page in a WebView, reading an optional title and a url from the host activity's intent
 * extras. The url is loaded on a later pass of the root view's queue, and loadWebView sets
 * clearHistory so the inner client wipes back history once that page finishes. The client shows
 * the progress bar when a page starts and hides it when the page finishes or fails, but only while
 * isSafe holds. It sends link navigation to the resolveUri extension.
 */
package com.norbelor.modisoftrewards.activities.base.web_view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.databinding.FragmentWebViewBinding
import com.norbelor.modisoftrewards.extensions.resolveUri
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared

class WebViewFragment : BaseFragment() {
    /**
     * The nav bar, web view and progress bar getters all read through this binding, so they work
     * only after onCreateView assigns it.
     */
    private var binding by autoCleared<FragmentWebViewBinding>()
    /**
     * Set by loadWebView and reset by the client on the next finished page, so history is cleared
     * once per load.
     */
    private var clearHistory: Boolean = false

    private val customNavBarView get() = binding.customNavBarView
    private val webView get() = binding.webView
    private val progressBar get() = binding.progressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentWebViewBinding.inflate(inflater, container, false).also { binding = it }

        (activity?.intent?.extras?.get("title") as? String)?.let { title ->
            customNavBarView.updateTitle(title)
        }
        customNavBarView.onBackClick = {
            activity?.finish()
        }
        webView.webViewClient = BOWebViewClient()
        webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true
        }
        // Posted instead of run inline, so loading starts after onCreateView has returned the
        // view.
        binding.root.post {
            (activity?.intent?.extras?.get("url") as? String)?.let { url ->
                loadWebView(url)
            }
        }
        return binding.root
    }

    private fun loadWebView(url: String) {
        clearHistory = true
        loadUrl(url)
    }

    private fun hideShowProgressBar(isHide: Boolean) {
        progressBar.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    private fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    private inner class BOWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (isSafe) hideShowProgressBar(false)
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (!isSafe) {
                return
            }
            // Clearing when the new page finishes drops the entries before it, so back navigation
            // starts at this page.
            if (clearHistory) {
                clearHistory = false
                webView.clearHistory()
            }
            super.onPageFinished(view, url)
            hideShowProgressBar(true)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            if (isSafe) hideShowProgressBar(true)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returns what resolveUri reports for the parsed url; only a null url or view falls
            // through to default handling.
            return url?.let {
                view?.let { webView ->
                    resolveUri(webView.context, Uri.parse(it))
                }
            } ?: super.shouldOverrideUrlLoading(view, url)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // The API 24 and later variant follows the same rule, taking the url from the request.
            return view?.let { request?.url?.let { uri -> resolveUri(view.context, uri) } } ?: super.shouldOverrideUrlLoading(view, request)
        }

        private fun resolveUri(context: Context, uri: Uri): Boolean {
            return uri.resolveUri(context)
        }
    }
}
