/*
 * Shows a message with an optional action button. It inflates its layout once and pins it to this
 * view with match. Callers assign onActionButtonClick to handle taps and call updateMessageView to
 * change the text and decide whether the button shows. The button title is set only once, at
 * construction.
 */
package com.norbelor.modisoftrewards.activities.dashboard.message_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutMessageViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.module.msresources.MSResources

class MessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, so init can add the root itself and then constrain it with
     * match.
     */
    private val binding = LayoutMessageViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val messageTextView get() = binding.messageTextView
    private val actionButton get() = binding.actionButton

    var onActionButtonClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        // The lambda reads onActionButtonClick at tap time, so a handler set or replaced after
        // construction still takes effect, and a null handler makes taps do nothing.
        actionButton.setOnClickListener { onActionButtonClick?.invoke() }
        updateActionButtonTitle(MSResources.string(R.string.refresh_text, true))
    }

    private fun updateActionButtonTitle(title: String) {
        actionButton.setText(title)
    }

    fun updateMessageView(msg: String, showRefreshButton: Boolean) {
        messageTextView.text = msg
        // The flag is negated because setGoneState takes the hide condition, not the show
        // condition.
        actionButton.setGoneState(!showRefreshButton)
    }
}
