/*
 * Fills in the order complete screen from an OrderCompleteViewModel that the host activity's
 * intent carries as a JSON string under the "KeyViewModel" extra. onCreateView inflates the
 * binding and decodes the model. It then sets the nav bar title, hides the nav bar's back button,
 * and writes the order id and a payment method line with the method name in a semi-bold, slightly
 * larger font. The view getters all read through the auto-cleared binding, so use them only while
 * the view exists. Tapping continue shopping calls sendContinueShoppingNotification on the
 * LocalBroadcastManager; it does not navigate itself.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.order_complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.databinding.FragmentOrderCompleteBinding
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.sendContinueShoppingNotification
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class OrderCompleteFragment: BaseFragment() {

    private var binding by autoCleared<FragmentOrderCompleteBinding>()
    /**
     * Stays null when the extra is missing or is not a String.
     */
    private var viewModel: OrderCompleteViewModel? = null

    /** View Interface **/

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView

    private val orderIdHeadingTextView: TextView
        get() = binding.orderIdHeadingTextView

    private val orderIdValueTextView: TextView
        get() = binding.orderIdValueTextView

    private val paymentMethodInfoTextView: TextView
        get() = binding.paymentMethodInfoTextView

    private val continueShoppingButton: PrimaryActionButton
        get() = binding.continueShoppingButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrderCompleteBinding.inflate(inflater, container, false)

        // Only a String extra is decoded; any other type gives null instead of a cast failure.
        viewModel = activity?.intent?.extras?.get("KeyViewModel")?.let {
            if (it is String) {
                it.jsonStringToObject(OrderCompleteViewModel::class.java)
            } else {
                null
            }
        }

        // navbar title
        customNavBarView.updateTitle(MSResources.string(R.string.order_complete_text))

        // hide back button
        customNavBarView.hideBackButton()

        // continue shopping button
        continueShoppingButton.apply {
            setText(MSResources.string(R.string.continue_shopping_text, true))
            setOnClickListener { continueShoppingClicked() }
        }

        // order id text view
        orderIdHeadingTextView.text = String.format(
            "%s:",
            MSResources.string(R.string.order_id_text)
        )
        // With a null model, string interpolation shows the literal text "null" here.
        orderIdValueTextView.text = "${viewModel?.id}"

        // payment method info
        val paymentMethodString = viewModel?.paymentMethod ?: ""
        // With payment method "Visa" this gives the label, then ": Visa"; an empty method leaves
        // just the label, the colon and the space.
        val titleText = StringBuilder().run {
            append(MSResources.string(R.string.payment_method_text))
            append(": ")
            append(paymentMethodString)
            toString()
        }
        // textSize is in pixels, so the 1-unit size is also converted to pixels before adding,
        // keeping both in the same unit.
        val boldFontSize = (paymentMethodInfoTextView.textSize) +
                           (MSResources.textSizeInPx(1F))
        // Only the payment method name gets its own style; it passes no color, only a font.
        val spannableStringModels = listOf(
            SpannableStringModel(
                string = paymentMethodString,
                colorId = null,
                font = MSFont(
                    size = boldFontSize,
                    fontRes = MSResources.appSemiBoldFontRes()
                )
            )
        )
        paymentMethodInfoTextView.text = titleText
            .getSpannableString(spannableStringModels)

        return binding.root
    }

    private fun continueShoppingClicked() {
        // Does nothing once the fragment is detached, because context is then null.
        context?.let { context->
            LocalBroadcastManager.getInstance(context).apply {
                sendContinueShoppingNotification(null)
            }
        }
    }

}
