/*
 * Shows a bottom-sheet prompt for a deal that asks the user to log in, with the coupon's
 * description and image plus Cancel and Login buttons. The companion builds the view, gives it the
 * view model, wires both callbacks to dismiss the dialog, and then shows it. The button listeners
 * and the back handler only call the nullable callbacks, so a view with no callbacks set does
 * nothing when tapped. The content is read from the view model after layout, not at construction.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals.deals_login_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutDealsLoginViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.CouponRedeemViewModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class DealsLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    var viewModel: CouponRedeemViewModel? = null
    var onCancelClick: (() -> Unit)? = null
    var onLoginClick: (() -> Unit)? = null

    /**
     * Inflated with attachToRoot false and added by hand in init.
     */
    private var binding: LayoutDealsLoginViewBinding = LayoutDealsLoginViewBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    private val dealsCustomImageView get() = binding.dealsCustomImageView
    private val dealsDescTextView get() = binding.dealsDescTextView
    private val cancelButton get() = binding.cancelButton
    private val loginButton get() = binding.loginButton

    companion object {
        fun showDealsLoginView(
            context: Context,
            model: CouponRedeemViewModel,
            onLoginClick: () -> Unit
        ) {
            // Declared before the view so the callbacks can capture it; it is assigned only after
            // they are set, so a callback that ran before assignment would dismiss nothing.
            var dialog: CustomBottomSheetDialog? = null
            val view = DealsLoginView(context)
            view.viewModel = model
            view.onCancelClick = { dialog?.dismiss() }
            // Dismisses first, then runs the caller's login action.
            view.onLoginClick = {
                dialog?.dismiss()
                onLoginClick()
            }
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(context, view)
        }
    }

    // Back acts as Cancel.
    override fun onCustomBottomSheetBackPressed() { onCancelClick?.invoke() }

    init {
        addView(binding.root)
        // This ConstraintSet is used only for the match call and is not kept.
        ConstraintSet().also {
            it.match(binding.root, this)
        }
        cancelButton.apply {
            text = MSResources.string(R.string.cancel_text, true)
            setOnClickListener { onCancelClick?.invoke() }
        }
        loginButton.apply {
            text = MSResources.string(R.string.login_now_text, true)
            setOnClickListener { onLoginClick?.invoke() }
        }
        // The view model is usually assigned after construction, so fill in the content once laid out
        binding.root.post {
            // A missing view model or coupon shows an empty description rather than failing.
            dealsDescTextView.setText(viewModel?.coupon?.dealDescription ?: "")
            // May pass null when there is no model, coupon or valid image URL.
            dealsCustomImageView.loadImageFromServer(viewModel?.coupon?.dealImageUrlIfValid)
        }
    }
}
