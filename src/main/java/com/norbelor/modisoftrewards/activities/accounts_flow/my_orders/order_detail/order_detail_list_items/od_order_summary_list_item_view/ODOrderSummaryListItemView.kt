/*
 * Shows the summary section of an order's detail screen: the payment method, the price breakdown,
 * any applied coupons and the order action buttons. Each constructor runs init, which attaches the
 * inflated layout, labels the four buttons and routes their clicks to the nullable callback
 * properties. updateView(order) then fills the content and shows or hides buttons and the coupon
 * area from the order's own permission checks. The click handlers read the callback properties
 * when the click happens, so callbacks can be set before or after init without being lost.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_order_summary_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_cart_summary_list_item_view.CDAppliedCouponsView
import com.norbelor.modisoftrewards.activities.dashboard.price_detail_breakup_view.PriceDetailBreakupView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.databinding.LayoutOdOrderSummaryListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ODOrderSummaryListItemView : LinearLayout {

    /**
     * Inflated during property initialisation, which runs before any constructor body calls init;
     * attachToParent is false, so init must add the root itself.
     */
    private val binding: LayoutOdOrderSummaryListItemViewBinding = LayoutOdOrderSummaryListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * These getters return the child from the binding on every access instead of holding a
     * separate reference.
     */
    private val cdAppliedCouponsView: CDAppliedCouponsView get() { return binding.cdAppliedCouponsView }
    private val topSeparatorView: View get() { return binding.topSeparatorView }
    private val paymentMethodValueTextView: TextView get() { return binding.paymentMethodValueTextView }
    private val priceDetailBreakupView: PriceDetailBreakupView get() { return binding.priceDetailBreakupView }
    private val atStoreButton: PrimaryActionButton get() { return binding.atStoreButton }
    private val getDirectionButton: PrimaryActionButton get() { return binding.getDirectionButton }
    private val cancelMyOrderButton: PrimaryActionButton get() { return binding.cancelMyOrderButton }
    private val repeatOrderButton: PrimaryActionButton get() { return binding.repeatOrderButton }

    /**
     * A click whose callback is still null does nothing, so the host assigns only the actions it
     * handles.
     */
    var onAtStoreClick: (() -> Unit)? = null
    var onGetDirectionClick: (() -> Unit)? = null
    var onCancelOrderClick: (() -> Unit)? = null
    var onRepeatOrderClick: (() -> Unit)? = null
    var onFeesAndTaxesClick: (() -> Unit)? = null

    /********************** constructor ***************************************/

    constructor(context: Context) : super(context) {
        init()
    }

    /********************** constructor ***************************************/

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /********************** constructor ***************************************/

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /********************** init ***************************************/

    private fun init() {
        // Needed because the binding was inflated without attaching to this layout.
        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        atStoreButton.setText(MSResources.string(R.string.i_m_at_the_store_text, true))
        getDirectionButton.setText(MSResources.string(R.string.get_directions_text, true))
        cancelMyOrderButton.setText(MSResources.string(R.string.cancel_order_text, true))
        repeatOrderButton.setText(MSResources.string(R.string.reorder_text, true))

        // Only the cancel and reorder buttons are reversed; the at-store and directions buttons
        // keep the default style.
        cancelMyOrderButton.isReverse = true
        repeatOrderButton.isReverse = true
        
        atStoreButton.setOnClickListener { onAtStoreClick?.invoke() }
        getDirectionButton.setOnClickListener { onGetDirectionClick?.invoke() }
        cancelMyOrderButton.setOnClickListener { onCancelOrderClick?.invoke() }
        repeatOrderButton.setOnClickListener { onRepeatOrderClick?.invoke() }
        // Forwards the nested breakup view's fees-and-taxes tap through this view's own callback,
        // so the host sets it in one place.
        priceDetailBreakupView.onFeesAndTaxesClick = { onFeesAndTaxesClick?.invoke() }
    }

    /********************** updateView ***************************************/

    fun updateView(order: Order) {
        // Joins the two parts with one space, for example "Card" and "•••• 4242" become "Card ••••
        // 4242".
        paymentMethodValueTextView.text = String.format("%s %s", order.paymentMethodString(), order.getCardInfo())
        priceDetailBreakupView.updateViewForOrder(order)

        val isCustomerAtStoreAllowed = order.isCustomerAtStoreAllowed()
        val isCancelOrderAllowed = order.isCancelOrderAllowed()
        val isRepeatOrderAllowed = order.isRepeatOrderAllowed()

        // Each state setter receives the negated permission. Phones use the gone state and other
        // devices use the invisible state. The directions button is never toggled here.
        if (MSResources.isPhone()) {
            atStoreButton.setGoneState(!isCustomerAtStoreAllowed)
            cancelMyOrderButton.setGoneState(!isCancelOrderAllowed)
            repeatOrderButton.setGoneState(!isRepeatOrderAllowed)
        } else {
            atStoreButton.setInvisibleState(!isCustomerAtStoreAllowed)
            cancelMyOrderButton.setInvisibleState(!isCancelOrderAllowed)
            repeatOrderButton.setInvisibleState(!isRepeatOrderAllowed)
        }

        // The separator and the coupon list are set in opposite ways: with coupons the separator
        // is gone and the list is shown, and with none the separator stays and the list is gone.
        val couponLineItems = order.getCouponLineItems()
        topSeparatorView.setGoneState(couponLineItems.isNotEmpty())
        cdAppliedCouponsView.setGoneState(couponLineItems.isEmpty())
        // The coupon list is given the items even when they are empty and the view is gone.
        cdAppliedCouponsView.coupons(couponLineItems)
    }
}
