/*
 * Renders the checkout cart summary from a ConfirmOrderViewModel passed to updateView: the chosen
 * payment method, the price breakdown, the pay button and the terms text. Taps are not handled
 * here. They are forwarded through nullable lambda properties that the host assigns, and an unset
 * callback makes the tap do nothing. updateView first decides which pay button is visible, then
 * refreshes the price rows with the tip, and then rebuilds the terms text with its clickable
 * policy links.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_cart_summary_list_item_view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.ConfirmOrderViewModel
import com.norbelor.modisoftrewards.databinding.LayoutCoCartSummaryListItemViewBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.makeLinks
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.themeSecondaryActionButtonTextColor
import com.norbelor.modisoftrewards.extensions.uppercased
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.PaymentMethod
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.AppTypeConfigurationManager
import com.norbelor.modisoftrewards.module.msresources.MSResources

class COCartSummaryListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching to this layout, so init must add binding.root itself; the view
     * getters below all read through this single binding.
     */
    private val binding =
        LayoutCoCartSummaryListItemViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val termsTextView get() = binding.termsTextView
    private val selectedPaymentMethodValueTextView get() = binding.selectedPaymentMethodValueTextView
    private val changePaymentMethodButton get() = binding.changePaymentMethodButton
    private val priceDetailBreakupView get() = binding.priceDetailBreakupView
    private val payButton get() = binding.payButton
    private val googlePayButtonBackView get() = binding.googlePayButtonBackView
    private val googlePayButtonView get() = binding.googlePayButtonView

    /**
     * Events callback
     */
    var onChangePaymentMethodClick: (() -> Unit)? = null
    var onFeesAndTaxesClick: (() -> Unit)? = null
    var onGooglePayBuyClick: (() -> Unit)? = null
    var onPayClick: (() -> Unit)? = null
    var onShowWebPage: ((title: String, url: String) -> Unit)? = null

    init {
        addView(binding.root)

        ConstraintSet().apply {
            match(binding.root, this@COCartSummaryListItemView)
        }


        changePaymentMethodButton.text = MSResources.string(R.string.change_text, true)
        changePaymentMethodButton.setOnClickListener {
            onChangePaymentMethodClick?.invoke()
        }

        // The price breakup reports its fees-and-taxes tap, and it is relayed to this view's own
        // callback.
        priceDetailBreakupView.onFeesAndTaxesClick = {
            onFeesAndTaxesClick?.invoke()
        }

        // The listener is on the inner googlepayBuyWithButton, while configurePayButtons toggles
        // the outer googlePayButtonBackView.
        googlePayButtonView.googlepayBuyWithButton.setOnClickListener {
            onGooglePayBuyClick?.invoke()
        }

        payButton.setOnClickListener {
            onPayClick?.invoke()
        }
    }

    /**
     * Each call recomputes button visibility, price rows and terms text from scratch, so call it
     * again whenever the payment method, cart or tip changes.
     */
    fun updateView(vm: ConfirmOrderViewModel) {
        configurePayButtons(vm.selectedPaymentMethodDetail)

        // A missing tip counts as 0.0 both for the price rows and for the card authorization
        // amount, which keeps them consistent.
        val tipAmount = vm.tipAmount ?: 0.0
        priceDetailBreakupView.updateViewForCart(vm.rewardCartModel, tipAmount)

        val rewardCartModel = vm.rewardCartModel
        // With no cart model the amount is an empty string, and it reaches the text only when a
        // card method is selected.
        val cardAuthAmount = rewardCartModel?.cardAuthAmountString(tipAmount) ?: ""
        configureTermsAndCondition(vm.selectedPaymentMethodDetail?.paymentMethod, cardAuthAmount)
    }

    /**
     * Both buttons start in the invisible state and exactly one is switched back: the Google Pay
     * view for a Google Pay method, the regular pay button otherwise.
     */
    private fun configurePayButtons(selectedPaymentMethodDetail: SelectedPaymentMethodDetail?) {
        googlePayButtonBackView.setInvisibleState(true)
        payButton.setInvisibleState(true)

        selectedPaymentMethodDetail?.let {
            selectedPaymentMethodValueTextView.text = it.payMethodDesc()

            if (it.paymentMethod.isGooglePayMethod()) {
                googlePayButtonBackView.setInvisibleState(false)
            } else {
                payButton.text = it.paymentMethod.desc.uppercased()
                payButton.setInvisibleState(false)
            }
        } ?: run {
            // Reached only when the detail is null, because the let block always yields Unit; the
            // pay button then gets a generic label and the value text prompts for a selection.
            payButton.setInvisibleState(false)

            selectedPaymentMethodValueTextView.text = MSResources.string(R.string.select_payment_method_text)
            payButton.text = MSResources.string(R.string.pay_text, true)
        }
    }

    private fun configureTermsAndCondition(paymentMethod: PaymentMethod?, cardAuthAmount: String) {

        val privacyPolicyButtonText = context.resString(R.string.privacy_policy_text)
        val termsOfServiceButtonText = context.resString(R.string.terms_of_service_text)

        val termsOfServiceText = MSResources.string(R.string.confirm_order_terms_and_conditions_text)
        val appName = MSResources.string(R.string.app_name)

        // Placeholders are filled in order: app name, terms label, privacy label. makeLinks later
        // searches for these same labels, so they must appear unchanged in the formatted text.
        var termsAndCondition = String.format(
            termsOfServiceText, appName, termsOfServiceButtonText, privacyPolicyButtonText
        )

        val cardPaymentAuthText: String
        if (paymentMethod?.isCardPaymentMethod() == true) {
            val authText = MSResources.string(R.string.card_payment_auth_info_text)
            val cardPaymentTermsText = MSResources.string(R.string.card_payment_terms_and_conditions_text)
            cardPaymentAuthText = String.format(authText, cardAuthAmount)
            // Card payments get the authorization sentence, a newline, the card terms, two
            // newlines, and then the general terms.
            termsAndCondition = "$cardPaymentAuthText\n$cardPaymentTermsText\n\n$termsAndCondition"
        } else {
            cardPaymentAuthText = ""
        }

        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onShowWebPage?.invoke(privacyPolicyButtonText, AppTypeConfigurationManager.privacyUrl)
            }

            // Overriding without calling super replaces ClickableSpan's default styling, so the
            // link gets the theme colour and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.themeSecondaryActionButtonTextColor()
            }
        }

        val termsOfServiceClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onShowWebPage?.invoke(termsOfServiceButtonText, AppTypeConfigurationManager.termsUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.themeSecondaryActionButtonTextColor()
            }
        }

        val redColor = MSResources.colorAttribute(context, R.attr.red_color)
        val font = MSFont(MSResources.appSemiBoldFontRes())
        // Only the authorization sentence is styled red and semibold; for non-card methods that
        // segment is empty.
        termsTextView.text =
            termsAndCondition.getSpannableString(listOf(SpannableStringModel(cardPaymentAuthText, redColor, font)))

        // Labels and spans are paired by position, so reordering only one list attaches each link
        // to the wrong page.
        termsTextView.makeLinks(
            listOf(privacyPolicyButtonText, termsOfServiceButtonText).toTypedArray(),
            listOf(privacyPolicyClickableSpan, termsOfServiceClickableSpan).toTypedArray(),
            null,
        )
    }
}
