/*
 * Shows the completed scan-and-go order: its id, its payment method and a QR code of the id.
 * onCreateView reads an OrderCompleteViewModel from the host activity's intent extra
 * "KeyViewModel" as a JSON string, fills the labels, and wires the continue-shopping button. The
 * QR code and the border are set up in a posted runnable rather than inline. Continue shopping
 * asks for confirmation and, only on yes, sends a local broadcast. The private view getters all
 * read through binding, so they work only after binding is assigned in onCreateView.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_order_complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.check_out_flow.order_complete.OrderCompleteViewModel
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.activities.dashboard.qr_code_view.QRCodeView
import com.norbelor.modisoftrewards.databinding.FragmentSgOrderCompleteBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.sendContinueShoppingNotification
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SGOrderCompleteFragment: BaseFragment() {
    private var binding by autoCleared<FragmentSgOrderCompleteBinding>()
    private var viewModel: OrderCompleteViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSgOrderCompleteBinding.inflate(inflater, container, false)
        // The order is passed to the activity as a JSON string extra
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)?.let {
            it.jsonStringToObject(
                cls = OrderCompleteViewModel::class.java
            )
        }
        continueShoppingButton.text =
            MSResources.string(R.string.continue_shopping_text, true)
        continueShoppingButton.setOnClickListener {
            continueShoppingClicked()
        }
        val orderIdHeading = "${MSResources.string(R.string.order_id_text)}:"
        orderIdHeadingTextView.text = orderIdHeading
        // With a null viewModel, null.toString() yields the text "null" rather than an empty
        // string.
        orderIdValueTextView.text = viewModel?.id.toString()
        val paymentMethodHeading = "${MSResources.string(R.string.payment_method_text)}:"
        paymentMethodHeadingTextView.text = paymentMethodHeading
        // orEmpty shows "" when the payment method or the whole viewModel is null.
        paymentMethodValueTextView.text = viewModel?.paymentMethod.orEmpty()
        // post queues this work on the view's UI thread to run after onCreateView has returned,
        // not during inflation.
        binding.root.post {
            // The fragment may be detached by the time the runnable runs, and then context is null
            // and nothing is drawn.
            context?.let { context ->
                qrCodeView.loadQRCodeWithText(viewModel?.id.toString())
                // Alpha 54 out of 255 gives the black colour about 21% opacity, for example
                // 0xFF000000 becomes 0x36000000.
                val color = ColorUtils.setAlphaComponent(MSResources.colorAttribute(context,
                    R.attr.black_color
                ), 54)
                orderDetailView.addDefaultBorder(color, 6.0f, null, true)
            }
        }
        return binding.root
    }

    private fun continueShoppingClicked() {
        // Returns without showing the popup when the fragment is not attached.
        val context = context ?: return

        AlertPopupView.showAlertPopupTypeNoYes(
            context,
            MSResources.string(R.string.order_success_qr_screen_confirmation_message),
        ) {
            // it is true only when the user picks yes. A no dismisses without any broadcast.
            if (it) {
                LocalBroadcastManager.getInstance(context).sendContinueShoppingNotification(null)
            }
        }
    }

    private val orderDetailView: LinearLayout
        get() = binding.orderDetailView

    private val orderIdHeadingTextView: TextView
        get() = binding.orderIdHeadingTextView

    private val orderIdValueTextView: TextView
        get() = binding.orderIdValueTextView

    private val paymentMethodHeadingTextView: TextView
        get() = binding.paymentMethodHeadingTextView

    private val paymentMethodValueTextView: TextView
        get() = binding.paymentMethodValueTextView

    private val qrCodeView: QRCodeView
        get() = binding.qrCodeView

    private val continueShoppingButton: PrimaryActionButton
        get() = binding.continueShoppingButton
}
