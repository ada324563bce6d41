/*
 * Shows the price breakdown of a cart or a placed order: discount, subtotal, tip, fees and taxes,
 * coupons, loyalty redemption and total. It inflates its layout once, adds the root and constrains
 * it to this view. After that, each update method writes formatted amount strings into the bound
 * text views. updateViewForCart also sets the gone state of the tip rows from whether a tip was
 * supplied. updateViewForOrder only writes values and leaves row visibility as it was. Taps on the
 * fees-and-taxes heading are forwarded to onFeesAndTaxesClick.
 */
package com.norbelor.modisoftrewards.activities.dashboard.price_detail_breakup_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.databinding.LayoutPriceDetailBreakupViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.model.RewardCartModel

class PriceDetailBreakupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, because init adds the root explicitly before constraining it.
     */
    private val binding = LayoutPriceDetailBreakupViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val discountValueTextView get() = binding.discountValueTextView
    private val couponsAppliedValueTextView get() = binding.couponsAppliedValueTextView
    private val loyaltyRewardsBaseView get() = binding.loyaltyRewardsBaseView
    private val loyaltyRewardsSeparatorView get() = binding.loyaltyRewardsSeparatorView
    private val loyaltyRewardsValueTextView get() = binding.loyaltyRewardsValueTextView
    private val subTotalValueTextView get() = binding.subTotalValueTextView
    private val tipBaseView get() = binding.tipBaseView
    private val tipSeparatorView get() = binding.tipSeparatorView
    private val tipValueTextView get() = binding.tipValueTextView
    private val feesAndTaxesHeadingView get() = binding.feesAndTaxesHeadingView
    private val feesAndTaxesValueTextView get() = binding.feesAndTaxesValueTextView
    private val totalValueTextView get() = binding.totalValueTextView

    /**
     * Looked up at tap time, so it can be assigned after construction; while it is null, taps are
     * ignored.
     */
    var onFeesAndTaxesClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        feesAndTaxesHeadingView.setOnClickListener { onFeesAndTaxesClick?.invoke() }
    }

    fun updateViewForCart(rewardCartModel: RewardCartModel?, tipAmount: Double?) {
        // A missing tip counts as 0.0 for both the tip text and the total. For example, a null
        // tipAmount passes 0.0 to totalAmountString.
        val tip = tipAmount ?: 0.0
        // With a null cart, every breakdown field except the tip is set to an empty string.
        discountValueTextView.text = rewardCartModel?.discountTotalAmountString() ?: ""
        subTotalValueTextView.text = rewardCartModel?.subTotalAmountString() ?: ""
        tipValueTextView.text = tip.toAmountString(true)
        feesAndTaxesValueTextView.text = rewardCartModel?.feesAndTaxAmountString() ?: ""
        couponsAppliedValueTextView.text = rewardCartModel?.couponsTotalAmountString() ?: ""
        loyaltyRewardsValueTextView.text = rewardCartModel?.redeemTotalAmountString() ?: ""
        totalValueTextView.text = rewardCartModel?.totalAmountString(tip)
        // The test uses tipAmount, not tip, so an explicit 0.0 tip keeps its rows visible and only
        // a null tip passes true.
        tipBaseView.setGoneState(tipAmount == null)
        tipSeparatorView.setGoneState(tipAmount == null)
    }

    /**
     * Every figure comes preformatted from the order, and the tip rows keep whatever gone state
     * the last cart update left.
     */
    fun updateViewForOrder(order: Order) {
        discountValueTextView.text = order.discountAmountString()
        subTotalValueTextView.text = order.grossAmountString()
        tipValueTextView.text = order.tipAmountString()
        feesAndTaxesValueTextView.text = order.feesAndTaxAmountString()
        couponsAppliedValueTextView.text = order.couponAmountString()
        loyaltyRewardsValueTextView.text = order.redeemAmountString()
        totalValueTextView.text = order.netAmountString()
    }

    private fun hideShowLoyaltyRewardsLine(isHide: Boolean) {
        loyaltyRewardsSeparatorView.setGoneState(isHide)
        loyaltyRewardsBaseView.setGoneState(isHide)
    }
}
