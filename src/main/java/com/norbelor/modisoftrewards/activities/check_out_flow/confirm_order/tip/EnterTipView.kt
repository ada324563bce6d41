/*
 * Builds the tip-entry panel shown in a bottom sheet, where the user types a dollar amount or a
 * percentage and then confirms or cancels. showEnterTipView creates the view, attaches the view
 * model and wraps both callbacks so each one dismisses the sheet before handing control back to
 * the caller. The view model is read only in a posted block, after construction and first layout,
 * to pick the placeholder and which sign badge shows. Done parses the typed text and reports any
 * non-negative number, while cancel and the sheet's back press share one path.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.tip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutEnterTipViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.textColor
import com.norbelor.modisoftrewards.module.msresources.MSResources

class EnterTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    private val layoutBinding = LayoutEnterTipViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val doneButton get()=layoutBinding.doneButton
    private val cancelButton get()=layoutBinding.cancelButton
    private val dollarSignView get()=layoutBinding.dollarSignView
    private val dollarSignTextView get()=layoutBinding.dollarSignTextView
    private val percentageSignView get()=layoutBinding.percentageSignView
    private val percentageSignTextView get()=layoutBinding.percentageSignTextView
    private val tipCustomEditTextView get()=layoutBinding.tipCustomEditTextView

    /**
     * Set by showEnterTipView after construction and read only inside the posted block in init, so
     * it must be assigned before that block runs.
     */
    var viewModel:EnterTipViewModel?=null

    var onCancelClick :(()->Unit)? = null
    /**
     * The value is passed unscaled: 15 means 15 whether the panel shows the dollar sign or the
     * percent sign.
     */
    var onTipSelected :((Double)->Unit)? = null

    override fun onCustomBottomSheetBackPressed() {
        onCancelClick?.invoke()
    }

    companion object{
        fun showEnterTipView(context: Context, model:EnterTipViewModel, onTipSelected:(Double)->Unit, onCloseClick:()->Unit){
            // Captured by the callbacks below before it is assigned; they use it only on user
            // action, once the sheet exists.
            var dialog : CustomBottomSheetDialog? = null
            val view = EnterTipView(context)
            view.viewModel = model
            view.onCancelClick = {
                dialog?.dismiss()
                onCloseClick()
            }
            view.onTipSelected = {
                dialog?.dismiss()
                onTipSelected(it)
            }
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(
                context,view)
        }
    }

    init {
        addView(layoutBinding.root)
        val mConstraintSet = ConstraintSet()
        mConstraintSet.match(layoutBinding.root, this)
        doneButton.text = MSResources.string(R.string.done_text,true)
        doneButton.setOnClickListener {
            doneButtonClicked()
        }
        cancelButton.text = MSResources.string(R.string.cancel_text,true)
        cancelButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }
        dollarSignTextView.text = "\$"
        percentageSignTextView.text = "%"
        tipCustomEditTextView.canPerformPaste(false)
        tipCustomEditTextView.setInputTypeNumberWithDecimal()
        tipCustomEditTextView.setOnEnterClick {
            tipCustomEditTextView.hideKeyboard()
        }
        // Deferred until after layout so that viewModel, which is set after the constructor
        // returns, is available and the sign views have a measured height for the half-height
        // corner radius.
        layoutBinding.root.post{
            val isPercentage = viewModel?.tipAmountDetail?.isTipPercent == true
            val placeholder = if (isPercentage) {R.string.enter_percentage_for_tip_text} else {R.string.enter_amount_for_tip_text}
            tipCustomEditTextView.updatePlaceHolder(MSResources.string(placeholder))
            tipCustomEditTextView.doInitialConfig(null,null)
            dollarSignView.setGoneState(isPercentage)
            dollarSignView.addDefaultBorder(context.textColor(),dollarSignView.height/2.0f,null,false)
            percentageSignView.setGoneState(!isPercentage)
            percentageSignView.addDefaultBorder(context.textColor(),percentageSignView.height/2.0f,null,false)
        }
    }

    private fun doneButtonClicked(){
        val amountString = tipCustomEditTextView.text
        // Empty input is ignored without a message, and the sheet stays open.
        if (amountString.isEmpty()) {return}
        tipCustomEditTextView.hideKeyboard()
        try {
            val tipAmount = amountString.toDouble()
            if (tipAmount >= 0.0) {
                onTipSelected?.invoke(tipAmount)
            } else {
                context.showToast(MSResources.string(R.string.invalid_tip_amount_message))
            }
        } catch (e: Exception) {
            context.showToast(MSResources.string(R.string.invalid_tip_amount_message))
        }
    }

}
