/*
 * Builds the cart summary block: a price breakdown, the applied coupons, and buttons to empty the
 * cart, view coupons, proceed to checkout or continue shopping. The host assigns the on...Click
 * lambdas and calls updateView with the cart model. init wires each button to look up its lambda
 * only when clicked, so lambdas can be assigned or swapped at any time after construction. While a
 * lambda is null, its click does nothing.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_cart_summary_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCdCartSummaryListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CDCartSummaryListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var binding: LayoutCdCartSummaryListItemViewBinding
    private val emptyCartButton get() = binding.emptyCartButton
    private val cdAppliedCouponsView get() = binding.cdAppliedCouponsView
    private val viewCouponsSeparatorView get() = binding.viewCouponsSeparatorView
    private val viewCouponsImageTextActionButton get() = binding.viewCouponsImageTextActionButton
    private val priceDetailBreakupView get() = binding.priceDetailBreakupView
    private val proceedToCheckOutButton get() = binding.proceedToCheckOutButton
    private val continueShoppingButton get() = binding.continueShoppingButton

    var onEmptyCartClick : (() -> Unit)? = null
    var onViewCouponsClick: (()-> Unit)? = null
    var onFeesAndTaxesClick: (()-> Unit)? = null
    var onProceedToCheckOutClick: (()-> Unit)? = null
    var onContinueShoppingClick: (()-> Unit)? = null


    /**
     * A null model still resets the view: the price breakdown receives null, and the coupon list
     * falls back to an empty list.
     */
    fun updateView(rewardCartModel : RewardCartModel?) {
        priceDetailBreakupView.updateViewForCart(rewardCartModel, null)
        (rewardCartModel?.couponLineItems ?: listOf()).also {
            // The separator and the coupons view get opposite flags from the same emptiness test,
            // so they toggle against each other. With two coupon line items the separator gets
            // true and the coupons view false, and an empty list flips both.
            viewCouponsSeparatorView.setGoneState(it.isNotEmpty())
            cdAppliedCouponsView.setGoneState(it.isEmpty())
            cdAppliedCouponsView.coupons(it)
        }
    }

    init {
        binding = LayoutCdCartSummaryListItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)


        emptyCartButton.text = MSResources.string(
            R.string.empty_cart_text, true)
        emptyCartButton.setOnClickListener { onEmptyCartClick?.invoke() }

        viewCouponsImageTextActionButton.createCDViewCouponsButton()
        viewCouponsImageTextActionButton.setOnClickListener { onViewCouponsClick?.invoke() }

        proceedToCheckOutButton.text = MSResources.string(R.string.proceed_to_checkout_text, true)
        proceedToCheckOutButton.setOnClickListener { onProceedToCheckOutClick?.invoke() }
        continueShoppingButton.isReverse = true
        continueShoppingButton.text = MSResources.string(R.string.continue_shopping_text, true)
        continueShoppingButton.setOnClickListener { onContinueShoppingClick?.invoke() }
        // Fees-and-taxes taps come from the price breakdown view and are relayed through this
        // view's own property, which is read at tap time. This lets the host handle every callback
        // on this one view.
        priceDetailBreakupView.onFeesAndTaxesClick = {
            onFeesAndTaxesClick?.invoke()
        }
    }
}
