/*
 * Renders a navigation bar with a back button, a title, an optional first action button and an
 * optional second button that can act as a cart icon with an item-count badge. One of the
 * configure calls decides which action buttons appear. The cart variant sets isCartShown,
 * registers a LocalBroadcastManager receiver for "kCartChanged" and reads the badge count from
 * AppSession. The receiver is dropped on detach and registered again on attach only while
 * isCartShown is true, so badge updates follow the view's window lifecycle. A tap on the second
 * button sends the regular checkout-flow broadcast instead of invoking a callback.
 */
package com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCustomNavBarViewBinding
import com.norbelor.modisoftrewards.extensions.isPhone
import com.norbelor.modisoftrewards.extensions.makeNonEmpty
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.setWidthHeight
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession

class CustomNavBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = LayoutCustomNavBarViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    private val root get() = binding.root
    private val backButton get() = binding.backButton
    private val titleTextView get() = binding.titleTextView

    private val actionButton1 get() = binding.firstButton
    private val outerViewForButton2 get() = binding.secondView
    private val actionButton2Badge get() = binding.badgeTextView
    private val actionButton2 get() = binding.secondButtonImageView

    var onBackClick: (() -> Unit)? = null
    var onFirstButtonClick: (() -> Unit)? = null

    private var cartItemCountReceiver: BroadcastReceiver? = null
    private var isCartShown = false

    init {
        addView(root)
        // Apply MATCH constraints
        ConstraintSet().match(root, this)
        // Handle click events
        actionButton1.setOnClickListener { actionButton1Clicked() }
        outerViewForButton2.setOnClickListener { actionButton2Clicked() }
        backButton.setOnClickListener {
            onBackClick?.invoke()
        }
        // Called with its defaults, this hides both action buttons, so a new bar shows neither
        // until a configure method is called.
        configureActionView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops LocalBroadcastManager from keeping a receiver that refers
        // to this view after it leaves the window.
        unregisterCartItemCountBroadcast()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isCartShown is not cleared on detach, so a cart bar that is attached again registers
        // once more and rereads a count it may have missed while detached.
        if (isCartShown) {
            registerCartItemCountBroadcast()
            updateBadge()
        }
    }

    fun setThemeBasedBackButtonImage() {
        val imageResId = MSResources.resourceAttribute(context, R.attr.nav_bar_back_theme)
        backButton.setImageResource(imageResId)
    }

    fun clearBackground() {
        root.background =  null
    }

    fun hideBackButton() {
        backButton.setInvisibleState(true)
        backButton.setWidthHeight(if (context.isPhone()) 15 else 20, null, true)
    }

    fun updateTitle(title: String, subTitle: String) {
        // Title and subtitle on two lines, subtitle in a smaller regular font
        val finalText = String.format("%s\n%s", title, subTitle)

        val baseFontSize = titleTextView.textSize
        // textSize is in pixels, so the subtitle size is the title size minus a step converted to
        // pixels. For example, a 48 px title with a 12 px step gives a 36 px subtitle.
        val smallerFontSize = baseFontSize - MSResources.textSizeInPx(4f)
        titleTextView.text = finalText.getSpannableString(
            listOf(
                SpannableStringModel(
                    title,
                    null,
                    MSFont(
                        baseFontSize,
                        MSResources.appBoldFontRes()
                    )
                ),
                SpannableStringModel(
                    subTitle,
                    null,
                    MSFont(
                        smallerFontSize,
                        MSResources.appRegularFontRes()
                    )
                )
            )
        )
    }

    fun updateTitle(title: String) {
        titleTextView.text = title.makeNonEmpty()
    }

    // MARK: Configuration Calls
    // 1. For Menu Tabs
    fun configureForMenuTabs() {
        // The textSize getter returns pixels while the setter takes sp, so the enlarged pixel
        // value passes through textSizeInDp before it is set.
        titleTextView.textSize = MSResources.textSizeInDp(titleTextView.textSize + MSResources.textSizeInPx(4f))
        titleTextView.setTextAppearance(MSResources.appBoldFontStyle())
        titleTextView.gravity = Gravity.CENTER_HORIZONTAL
        backButton.setInvisibleState(true)
        configureActionViewForCart()
    }

    // 2. Search on action button 1
    fun configureActionViewForSearch() {
        configureActionView(R.attr.nav_bar_search)
    }

    // 3. Cart on action button 2
    fun configureActionViewForCart() {
        configureActionView(null, R.attr.nav_bar_cart, true)
    }

    // 4. For Both
    fun configureActionViewForSearchAndCart() {
        configureActionView(R.attr.nav_bar_search, R.attr.nav_bar_cart, true)
    }

    private fun configureActionView(
        actionView1Image: Int? = null,
        actionView2Image: Int? = null,
        actionView2Cart: Boolean = false
    ) {
        // Every configure call starts from a state with nothing shown and no cart receiver.
        // Calling a different configure method therefore replaces the earlier setup instead of
        // adding to it.
        actionButton1.setGoneState(true)
        outerViewForButton2.setGoneState(true)
        unregisterCartItemCountBroadcast()
        isCartShown = false
        actionView1Image?.let { imageRes ->
            actionButton1.setGoneState(false)
            actionButton1.setImageResource(
                MSResources.resourceAttribute(
                    context,
                    imageRes
                )
            )
        }
        actionView2Image?.let { imageRes ->
            outerViewForButton2.setGoneState(false)
            actionButton2.setImageResource(
                MSResources.resourceAttribute(
                    context,
                    imageRes
                )
            )
            // The receiver is registered and the badge filled from the cached count before
            // AppSession.updateCartItemsCount runs. Any "kCartChanged" broadcast caused by that
            // refresh therefore reaches updateBadge.
            if (actionView2Cart) {
                isCartShown = true
                registerCartItemCountBroadcast()
                updateBadge()
                AppSession.updateCartItemsCount()
            } else {
                // For a second button that is not a cart, the badge is hidden so a count from an
                // earlier cart setup does not stay visible.
                actionButton2Badge.setGoneState(true)
            }
        }
    }

    private fun actionButton1Clicked() {
        onFirstButtonClick?.invoke()
    }

    private fun actionButton2Clicked() {
        val broadcast = LocalBroadcastManager.getInstance(context)
        broadcast.sendRegularCheckOutFlowNotification()
    }

    fun updateBadge() {
        actionButton2Badge.text = AppSession.getCartItemCount().toString()
        // The badge shows the raw count and is gone at zero. For example, 3 shows "3" and 0 hides
        // the badge.
        actionButton2Badge.setGoneState(AppSession.getCartItemCount() == 0)
    }

    private fun registerCartItemCountBroadcast() {
        // Unregistering first stops the same receiver from being registered twice. Because
        // unregistering also sets the field to null, the null check below always passes, and each
        // call builds a fresh receiver.
        unregisterCartItemCountBroadcast()
        // Lazily create receiver if needed
        if (cartItemCountReceiver == null) {
            cartItemCountReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == "kCartChanged") {
                        updateBadge()
                    }
                }
            }
        }
        // Register the receiver using LocalBroadcastManager
        cartItemCountReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, IntentFilter("kCartChanged"))
        }
    }

    private fun unregisterCartItemCountBroadcast() {
        // Returns early when no receiver is held, so repeated calls from configureActionView and
        // onDetachedFromWindow do nothing after the first.
        val receiver = cartItemCountReceiver ?: return

        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(receiver)
        cartItemCountReceiver = null
    }
}
