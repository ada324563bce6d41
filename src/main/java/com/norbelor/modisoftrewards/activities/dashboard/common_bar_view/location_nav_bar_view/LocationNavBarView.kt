/*
 * Shows a top bar with the chosen address, a search button and a cart badge. It inflates its
 * layout into itself and sends location and search taps to caller-set callbacks. Cart taps go out
 * as a local broadcast. The badge follows AppSession's cart count by listening for local
 * "kCartChanged" broadcasts while the view is attached. The address text stays as laid out until a
 * caller runs one of the refresh methods, which read AppSession.selectedMSAddress at that moment.
 */
package com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.location_nav_bar_view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutLocationNavBarViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.makeNonEmpty
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession

class LocationNavBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false and added by hand in init, so the bar owns exactly one copy
     * of the layout root.
     */
    private val binding: LayoutLocationNavBarViewBinding =
        LayoutLocationNavBarViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    /**
     * Read at tap time, so a callback set after construction still takes effect; while null, the
     * tap does nothing.
     */
    var onLocationClick: (() -> Unit)? = null
    var onSearchClick: (() -> Unit)? = null

    /**
     * Holds the receiver now registered with LocalBroadcastManager, or null when none is
     * registered.
     */
    private var cartItemCountReceiver: BroadcastReceiver? = null

    private val locationBaseView get() = binding.locationBaseView
    private val locationNameTextView get() = binding.locationNameTextView
    private val locationAddressTextView get() = binding.locationAddressTextView
    private val searchButton get() = binding.searchButton
    private val cartView get() = binding.cartView
    private val badgeTextView get() = binding.badgeTextView

    init {
        addView(binding.root)
        ConstraintSet().run {
            match(binding.root, this@LocationNavBarView)
        }

        locationBaseView.setOnClickListener { locationButtonClicked() }
        searchButton.setOnClickListener { searchButtonClicked() }
        cartView.setOnClickListener { cartButtonClicked() }
        // Registering before the count refresh below means that any "kCartChanged" broadcast it
        // causes can reach updateBadge.
        registerCartItemCountBroadcast()

        updateBadge()

        AppSession.updateCartItemsCount()

        // Border radius depends on the measured height, so wait for layout
        binding.root.post {
            // Half the measured height gives pill-shaped ends: a 48 px tall bar gets a 24 px
            // corner radius.
            locationBaseView.addDefaultBorder(
                bgColor = null,
                cornerRadius = locationBaseView.height / 2F,
                strokeColor = MSResources.colorAttribute(context, R.attr.theme_secondary_color)
            )
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration runs again here because onDetachedFromWindow drops the receiver, and a view
        // that is detached and then reattached would otherwise stop updating its badge.
        registerCartItemCountBroadcast()
        updateBadge()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterCartItemCountBroadcast()
    }

    fun configureForDealsView() {
        // Only hides the search button; the address text for deals still comes from
        // refreshUserAddressDetailForDeals.
        searchButton.setGoneState(true)
    }

    // Update Cart Item Count
    fun updateBadge() {
        badgeTextView.text = AppSession.getCartItemCount().toString()
        badgeTextView.setGoneState(AppSession.getCartItemCount() == 0)
    }

    /**
     * With no address set, the title asks the user to select one and the subtitle is the shopping
     * prompt; otherwise the subtitle is the address's formatted text.
     */
    fun refreshUserAddressDetail() {
        val address = AppSession.selectedMSAddress

        if (address == null) {
            update(
                title = MSResources.string(R.string.select_address_text),
                subTitle = MSResources.string(R.string.to_start_shopping_text)
            )
        } else {
            update(
                title = MSResources.string(R.string.your_address_text),
                subTitle = address.formattedAddress()
            )
        }
    }

    /**
     * Same as refreshUserAddressDetail except for the subtitle used when no address is set.
     */
    fun refreshUserAddressDetailForDeals() {
        val address = AppSession.selectedMSAddress

        if (address == null) {
            update(
                title = MSResources.string(R.string.select_address_text),
                subTitle = MSResources.string(R.string.to_view_deals_text)
            )
        } else {
            update(
                title = MSResources.string(R.string.your_address_text),
                subTitle = address.formattedAddress()
            )
        }
    }

    private fun update(title: String, subTitle: String) {
        locationNameTextView.text = title.makeNonEmpty()
        locationAddressTextView.text = subTitle.makeNonEmpty()
    }

    private fun cartButtonClicked() {
        // Unlike location and search, the cart tap uses no callback; it always sends the
        // checkout-flow broadcast.
        LocalBroadcastManager.getInstance(context)
            .sendRegularCheckOutFlowNotification()
    }

    private fun locationButtonClicked() {
        onLocationClick?.invoke()
    }

    private fun searchButtonClicked() {
        onSearchClick?.invoke()
    }

    private fun registerCartItemCountBroadcast() {
        // Unregistering first and clearing the field means each call builds a fresh receiver and
        // leaves at most one registered, so the calls from init and onAttachedToWindow never
        // stack.
        unregisterCartItemCountBroadcast()

        if (cartItemCountReceiver == null) {
            cartItemCountReceiver = object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent
                ) {
                    // Also checked here because the receiver only reacts to the action its filter
                    // was registered for.
                    if (intent.action == "kCartChanged") {
                        updateBadge()
                    }
                }
            }
        }

        cartItemCountReceiver?.let {
            LocalBroadcastManager.getInstance(context).registerReceiver(
                it, IntentFilter("kCartChanged")
            )
        }
    }

    private fun unregisterCartItemCountBroadcast() {
        cartItemCountReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
            // Clearing the field makes a second unregister a no-op instead of unregistering a
            // receiver that is no longer registered.
            cartItemCountReceiver = null
        }
    }
}
