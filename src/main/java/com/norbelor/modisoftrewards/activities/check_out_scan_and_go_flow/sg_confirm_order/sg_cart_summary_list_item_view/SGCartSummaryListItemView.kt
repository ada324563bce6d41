/*
 * Shows the cart summary block on the order confirmation screen and turns its button taps into
 * optional callbacks. The view inflates its binding once and wires every button to a nullable
 * lambda property, so the screen reacts only to the callbacks a caller assigns. Data goes the
 * other way through updateView, which fills in the price breakdown, coupon list and payment method
 * from a view model and cart. configurePayButtons then decides whether the Google Pay button or
 * the regular pay button appears.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.sg_cart_summary_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderViewModel
import com.norbelor.modisoftrewards.databinding.LayoutSgCartSummaryListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.uppercased
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SGCartSummaryListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false and added by hand in init. It must stay above init,
     * because init reads it and initializers run in order.
     */
    private val binding: LayoutSgCartSummaryListItemViewBinding =
        LayoutSgCartSummaryListItemViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        emptyCartButton.text = MSResources.string(R.string.empty_cart_text, true)

        // Each listener reads its callback only when tapped, so callbacks assigned after
        // construction still work. A null callback makes the tap do nothing.
        emptyCartButton.setOnClickListener {
            onEmptyCartClick?.invoke()
        }

        viewCouponsImageTextActionButton.createCDViewCouponsButton()

        viewCouponsImageTextActionButton.setOnClickListener {
            onViewCouponsClick?.invoke()
        }

        changePaymentMethodButton.text = MSResources.string(R.string.change_text, true)
        changePaymentMethodButton.setOnClickListener {
            onChangePaymentMethodClick?.invoke()
        }

        priceDetailBreakupView.onFeesAndTaxesClick = {
            onFeesAndTaxesClick?.invoke()
        }

        googlePayButtonView.googlepayBuyWithButton.setOnClickListener {
            onGooglePayBuyClick?.invoke()
        }

        payButton.setOnClickListener {
            onPayClick?.invoke()
        }
    }

    /**
     * Each getter reads the binding on every access rather than storing its own copy.
     */
    private val emptyCartButton get() = binding.emptyCartButton
    private val cdAppliedCouponsView get() = binding.cdAppliedCouponsView
    private val viewCouponsSeparatorView get() = binding.viewCouponsSeparatorView
    private val viewCouponsImageTextActionButton get() = binding.viewCouponsImageTextActionButton
    private val selectedPaymentMethodValueTextView get() = binding.selectedPaymentMethodValueTextView
    private val changePaymentMethodButton get() = binding.changePaymentMethodButton
    private val priceDetailBreakupView get() = binding.priceDetailBreakupView
    private val payButton get() = binding.payButton
    private val googlePayButtonBackView get() = binding.googlePayButtonBackView
    private val googlePayButtonView get() = binding.googlePayButtonView

    var onEmptyCartClick: (() -> Unit)? = null
    var onViewCouponsClick: (() -> Unit)? = null
    var onChangePaymentMethodClick: (() -> Unit)? = null
    var onFeesAndTaxesClick: (() -> Unit)? = null
    var onGooglePayBuyClick: (() -> Unit)? = null
    var onPayClick: (() -> Unit)? = null

    fun updateView(vm: SGConfirmOrderViewModel, rewardCartModel: RewardCartModel?) {
        priceDetailBreakupView.updateViewForCart(rewardCartModel, vm.tipAmount)
        // A null cart becomes an empty list, which takes the no-coupon path below.
        val coupons = rewardCartModel?.couponLineItems ?: listOf()
        // The separator and the coupon view get opposite flags, so their visibility is always the
        // reverse of each other.
        viewCouponsSeparatorView.setGoneState(!coupons.isNullOrEmpty())
        cdAppliedCouponsView.setGoneState(coupons.isNullOrEmpty())
        cdAppliedCouponsView.coupons(coupons)
        configurePayButtons(vm.selectedPaymentMethodDetail)
    }

    private fun configurePayButtons(selectedPaymentMethodDetail: SelectedPaymentMethodDetail?) {
        // Both buttons are first reset to invisible so state from an earlier call does not carry
        // over. Each branch below then shows exactly one of them.
        googlePayButtonBackView.setInvisibleState(true)
        payButton.setInvisibleState(true)

        if (selectedPaymentMethodDetail != null) {
            selectedPaymentMethodValueTextView.text = selectedPaymentMethodDetail.payMethodDesc()
            // On the Google Pay path the regular pay button stays invisible, and its text is left
            // as it was.
            if (selectedPaymentMethodDetail.paymentMethod.isGooglePayMethod()) {
                googlePayButtonBackView.setInvisibleState(false)
            } else {
                payButton.text = selectedPaymentMethodDetail.paymentMethod.desc.uppercased()
                payButton.setInvisibleState(false)
            }
        } else {
            payButton.setInvisibleState(false)
            selectedPaymentMethodValueTextView.text = MSResources.string(R.string.select_payment_method_text)
            payButton.text = MSResources.string(R.string.pay_text, true)
        }
    }

}
