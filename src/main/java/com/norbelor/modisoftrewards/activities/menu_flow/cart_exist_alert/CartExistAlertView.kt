/*
 * Shows a bottom-sheet alert that offers to clear a store's cart and start a new order.
 * showCartExistAlert builds the view, sets its model, and installs a completion hook that
 * dismisses the dialog before passing the result on. The texts are filled in a posted block, so
 * they are set only after the model is assigned. The heading and description depend first on the
 * repeat-order flag, then on the Scan and Go order type, then fall back to a default. The top
 * button, Cancel and Back report false, while the start-new-order button reports true only after
 * the cart is deleted.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.cart_exist_alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutCartExistAlertViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources

import java.util.Locale

class CartExistAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {
    /**
     * Inflated detached so that init can add the root itself and then constrain it to this layout.
     */
    private val binding = LayoutCartExistAlertViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val headingTextView get() = binding.headingTextView
    private val descriptionTextView get() = binding.descriptionTextView
    private val topButton get() = binding.topButton
    private val startNewOrderButton get() = binding.startNewOrderButton
    private val cancelButton get() = binding.cancelButton

    /**
     * Receives true only after a successful cart deletion; every other exit passes false.
     */
    var onCompletion: ((Boolean) -> Unit)? = null
    var viewModel: CartExistAlertViewModel? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        topButton.setOnClickListener { onCompletion?.invoke(false) }
        startNewOrderButton.setOnClickListener { startNewOrderClicked() }
        cancelButton.setOnClickListener { onCompletion?.invoke(false) }

        // Deferred because the model is assigned after the constructor returns, so reading it here
        // at construction time would always find null.
        binding.root.post {
            startNewOrderButton.text = MSResources.string(R.string.clear_cart_and_start_new_order_text, true)
            cancelButton.text = MSResources.string(R.string.cancel_text, true)

            viewModel?.let { viewModel ->
                when {
                    viewModel.isRepeatOrder -> {
                        headingTextView.text = String.format(MSResources.string(R.string.cart_exist_alert_heading_text), viewModel.storeName).uppercase(Locale.ROOT)
                        descriptionTextView.text = MSResources.string(R.string.cart_exist_alert_description_text)
                    }
                    // For example, a cart whose orderTypeId is Scan and Go with a newOrderTypeId
                    // that is also Scan and Go skips this branch and uses the default texts. A
                    // repeat order is checked first and always wins.
                    viewModel.orderTypeId == EnumOrderTypeId.ScanAndGo.value && viewModel.orderTypeId != viewModel.newOrderTypeId -> {
                        headingTextView.text = String.format(MSResources.string(R.string.cart_exist_alert_for_scan_and_go_heading_text), viewModel.storeName).uppercase(Locale.ROOT)
                        descriptionTextView.text = MSResources.string(R.string.cart_exist_alert_for_scan_and_go_description_text)
                    }
                    else -> {
                        headingTextView.text = String.format(MSResources.string(R.string.cart_exist_alert_heading_text), viewModel.storeName).uppercase(Locale.ROOT)
                        descriptionTextView.text = MSResources.string(R.string.cart_exist_alert_description_for_other_store_text)
                    }
                }
            } ?: run {
                // Without a model both texts are blanked, but the button labels set above are
                // kept.
                headingTextView.text = ""
                descriptionTextView.text = ""
            }
        }
    }

    // Back acts as Cancel.
    override fun onCustomBottomSheetBackPressed() { onCompletion?.invoke(false) }

    //Actions
    private fun startNewOrderClicked() {
        // A missing model sends 0 for both ids. A false result invokes nothing, so the dialog
        // stays open.
        CartUtility().deleteCart(context, viewModel?.storeId ?: 0, viewModel?.clientCode ?: 0) {
            if (it) {
                onCompletion?.invoke(true)
            }
        }
    }

    companion object {
        fun showCartExistAlert(context: Context, model: CartExistAlertViewModel, onCompletion: (Boolean) -> Unit) {
            // Declared before the view so the completion closure can capture it. It is assigned
            // only after the dialog is created, so a completion fired before then dismisses
            // nothing.
            var dialog: CustomBottomSheetDialog? = null
            val view = CartExistAlertView(context)
            view.viewModel = model
            view.onCompletion = {
                dialog?.dismiss()
                onCompletion(it)
            }
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(context, view)
        }
    }
}
