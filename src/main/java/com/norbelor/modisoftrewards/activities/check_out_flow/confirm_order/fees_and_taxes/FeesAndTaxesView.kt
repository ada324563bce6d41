/*
 * The body of a bottom sheet that lists fee and tax details above a close button.
 * showFeesAndTaxesView builds the view, gives it the view model and shows it in a
 * CustomBottomSheetDialog. The close button and the sheet's back-press callback both go to
 * onCloseClick, which the companion wires to dismiss the dialog.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutFeesAndTaxesViewBinding
import com.norbelor.modisoftrewards.extensions.drawVerticalSeparator
import com.norbelor.modisoftrewards.extensions.match

class FeesAndTaxesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    var viewModel: FeesAndTaxesViewModel? = null
    private val binding =
        LayoutFeesAndTaxesViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    var onCloseClick: (() -> Unit)? = null
    private val closeButton get() = binding.closeButton
    private val feesAndTaxesRecyclerView get() = binding.feesAndTaxesRecyclerView

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        closeButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }

        feesAndTaxesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            drawVerticalSeparator(context)
        }

        // Posting delays the read of viewModel until after the constructor returns and apply has
        // set it. Read directly in init, it would always be null, and the list would be empty.
        binding.root.post {
            feesAndTaxesRecyclerView.adapter = FeesAndTaxesAdapter(viewModel?.feesAndTaxList ?: emptyList())
        }
    }

    override fun onCustomBottomSheetBackPressed() {
        onCloseClick?.invoke()
    }

    companion object {
        fun showFeesAndTaxesView(
            context: Context,
            model: FeesAndTaxesViewModel
        ) {

            // Declared before the view so the close lambda can capture it. It stays null until
            // createAndShowWithOutAnimation returns, so a close before then dismisses nothing.
            var bottomSheetDialog: CustomBottomSheetDialog? = null

            val view = FeesAndTaxesView(context).apply {
                viewModel = model
                onCloseClick = {
                    bottomSheetDialog?.dismiss()
                }
            }

            bottomSheetDialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(context, view)
        }
    }
}
