/*
 * Shows a delivery's tracking page in a WebView and reloads it once a minute. onCreateView reads a
 * TrackDeliveryViewModel from JSON, sets up the nav bar and WebView, then posts the first load and
 * the timer start. Every load goes through loadWebView, which flags the WebView history to be
 * cleared when the page finishes. mHandler and mRunnable hold the timer, which onDestroyView tears
 * down. Links the page tries to open go to resolveUri first.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.track_delivery

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.databinding.FragmentTrackDeliveryBinding
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.resolveUri
import com.norbelor.modisoftrewards.model.TrackDeliveryViewModel
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class TrackDeliveryFragment: BaseFragment() {

    private var viewModel: TrackDeliveryViewModel? = null
    private var binding: FragmentTrackDeliveryBinding by autoCleared()
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView

    private val webView: WebView
        get() = binding.webView

    private val progressBar: ProgressBar
        get() = binding.progressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrackDeliveryBinding.inflate(inflater, container, false)

        // The fragment arguments under "KeyViewModel" are read first. Only when they yield null is
        // the host activity's intent extra under the same key tried, and if both give null no page
        // is ever loaded.
        val argumentsJson = arguments?.getString("KeyViewModel")
        viewModel = argumentsJson?.jsonStringToObject(TrackDeliveryViewModel::class.java)
        if (viewModel == null) {
            val intentJson = activity?.intent?.extras?.get("KeyViewModel") as? String
            viewModel = intentJson?.jsonStringToObject(TrackDeliveryViewModel::class.java)
        }
        customNavBarView.updateTitle(MSResources.string(R.string.track_delivery_text))
        customNavBarView.onBackClick = {
            activity?.finish()
        }
        webView.webViewClient = BOWebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = true
        // Posted so that the first load and the timer start run on the main thread on a later pass
        // of the message queue, after onCreateView has returned the root.
        binding.root.post {
            loadWebView()
            checkInitiateAutoRefreshTimer()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the repeating reload so it is not posted again after the view is destroyed.
        removeAutoRefreshTimer()
    }

    /**
     * Set before every load and reset in onPageFinished, so history is wiped once per load.
     * Without it the WebView back stack would fill with repeated reloads of the same tracking
     * page.
     */
    private var clearHistory = false

    private fun loadWebView() {
        // With no view model this returns quietly, so the timer keeps ticking but each tick does
        // nothing.
        val viewModel = viewModel ?: return
        clearHistory = true
        loadUrl(viewModel.trackingUrl)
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

        /**
         * This String overload is called on older platform versions. Returning true stops the
         * WebView from loading the URL, so the page stays put whenever resolveUri returns true.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) {
                val context = view.context
                val uri = Uri.parse(url)
                return context.resolveUri(uri)
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * This request overload is called on newer platform versions and follows the same rule
         * with an already-parsed Uri. A null view or URL falls back to the default behaviour.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val uri = request?.url
            if (view != null && uri != null) {
                val context = view.context
                return context.resolveUri(uri)
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Lets both overloads call it on the Context. Inside, resolveUri on the Uri binds to the
         * imported Uri extension rather than recursing, because the receiver is a Uri.
         */
        private fun Context.resolveUri(uri: Uri): Boolean {
            return uri.resolveUri(this)
        }
    }

    // Reloads the tracking page every 60 seconds
    private fun checkInitiateAutoRefreshTimer() {
        if (isAutoRefreshTimerValid()) {
            return
        }
        removeAutoRefreshTimer()
        // The no-argument Handler binds to the calling thread's Looper. This runs inside the
        // posted block, so that is the main thread.
        mHandler = Handler()
        mRunnable = object : Runnable {
            override fun run() {
                // Stops the chain when removeAutoRefreshTimer has nulled mHandler after this run
                // was already dequeued. Otherwise it reloads and reposts itself, so loads land at
                // about 0 s from the posted first load, then at 60 s, 120 s and so on.
                val handler = mHandler ?: return
                loadWebView()
                handler.postDelayed(this, 60000)
            }
        }
        mHandler?.postDelayed(
            mRunnable ?: return,
            60000
        )
    }

    private fun removeAutoRefreshTimer() {
        mRunnable?.let { mHandler?.removeCallbacks(it) }
        mRunnable = null
        mHandler = null
    }

    private fun isAutoRefreshTimerValid(): Boolean {
        return mRunnable != null && mHandler != null
    }

}
