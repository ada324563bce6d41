/*
 * Hosts the web view screen by inflating its binding and passing the root to setContentView, so
 * BaseActivity applies the theme and background.
 */
package com.norbelor.modisoftrewards.activities.base.web_view

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
