/*
 * Shows a bottom-sheet list of order types for checkout and saves the user's choice to the cart.
 * The companion builds the view, wires its callbacks to dismiss the dialog, and shows it. Once
 * layout is posted, loadData fetches order types through OrderService, filters them by the view
 * model's flow type and hands them to the adapter. Tapping a row calls saveOrderType, which either
 * shows an alert for a disabled type or saves through CartService and reports the selected id.
 * Both service paths return without doing anything while viewModel is null.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_order_types

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutSelectOrderTypesViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.OrderType
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.module.webservices.OrderService

class SelectOrderTypesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    /**
     * Inflated with attachToRoot false, so init must add binding.root to this layout itself.
     */
    private val binding: LayoutSelectOrderTypesViewBinding =
        LayoutSelectOrderTypesViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val closeButton: ImageButton
        get() = binding.closeButton

    private val orderTypesRecyclerView: RecyclerView
        get() = binding.orderTypesRecyclerView

    /**
     * Must be assigned before the posted loadData runs; otherwise nothing loads and row taps are
     * ignored.
     */
    var viewModel: SelectOrderTypeViewModel? = null
        set(value) {
            field = value
        }

    var onCloseClick: (() -> Unit)? = null

    var onOrderTypeSelect: ((orderTypeId: Long) -> Unit)? = null

    /**
     * The close button also calls this, so a back press and a close tap both reach the single
     * onCloseClick handler.
     */
    override fun onCustomBottomSheetBackPressed() {
        onCloseClick?.invoke()
    }

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        closeButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }

        orderTypesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty with a current id of 0 and is filled later by loadData; its row
        // callback is the only path into saveOrderType.
        orderTypesRecyclerView.adapter = SelectOrderTypesAdapter(emptyList(), 0L) { model ->
            saveOrderType(model)
        }

        // Posting defers loading until after the constructor returns, which gives the companion's
        // apply block time to assign viewModel first.
        binding.root.post {
            loadData()
        }
    }

    private fun loadData() {
        val viewModel = this.viewModel ?: return

        OrderService().getGetCustomerOrderTypeSummary(
            this.context,
            viewModel.tokenModel,
            true,
            failure = { error -> this.context.showToast(message =  error)},
            success = { orderTypes ->
                with(adapter) {

                    // RegularCheckout keeps only the types that are not scan-and-go, and
                    // ScanAndGoCheckout keeps only the scan-and-go types, so the two flows show
                    // disjoint lists.
                    when (viewModel.flowType) {
                        EnumSelectOrderTypeFlowType.RegularCheckout -> {
                            // Here this is the nullable adapter, so the update is skipped if the
                            // recycler holds some other adapter.
                            this?.updateOrderTypes(
                                orderTypes.filter { !EnumOrderTypeId.isScanAndGoCheckoutType(it.typeId) },
                                viewModel.currentOrderTypeId
                            )
                        }

                        EnumSelectOrderTypeFlowType.ScanAndGoCheckout -> {
                            this?.updateOrderTypes(
                                orderTypes.filter { EnumOrderTypeId.isScanAndGoCheckoutType(it.typeId) },
                                viewModel.currentOrderTypeId
                            )
                        }
                    }
                }
            }
        )
    }

    private fun saveOrderType(model: OrderType) {
        val viewModel = this.viewModel ?: return

        // A disabled type is never sent to the service; instead a one-button alert names it, using
        // typeName in the formatted message.
        if (!model.isEnabled) {
            val message = String.format(MSResources.string(R.string.order_not_available_message), model.typeName)
            AlertPopupView.showAlertPopupTypeForOneButton(this.context, message, null, callBack = { })
            return
        }

        CartService().saveOrderType(
            context = this.context,
            token = viewModel.tokenModel,
            orderTypeId = model.typeId,
            failure = { error -> this.context.showToast(message = error)},
            success = {
                it.messageIfError?.let { error -> context.showToast(message = error) }
                    ?: onOrderTypeSelect?.invoke(model.typeId)
            }
        )
    }

    /**
     * The safe cast yields null for any adapter that is not a SelectOrderTypesAdapter.
     */
    private val adapter: SelectOrderTypesAdapter?
        get() = orderTypesRecyclerView.adapter as? SelectOrderTypesAdapter

    companion object {
        fun showSelectOrderTypesView(context: Context, model: SelectOrderTypeViewModel, onOrderTypeSelect: (orderTypeId: Long) -> Unit) {
            // Declared before the view so both callbacks can capture it; it stays null until
            // createAndShowWithAnimation returns, and a dismiss before then does nothing.
            var dialog: CustomBottomSheetDialog? = null
            val view = SelectOrderTypesView(context).apply {
                this.viewModel = model
                this.onCloseClick = {
                    dialog?.dismiss()
                }
                // The dialog is dismissed first, then the chosen id is forwarded to the caller.
                this.onOrderTypeSelect = { id ->
                    dialog?.dismiss()
                    onOrderTypeSelect(id)
                }
            }
            dialog = CustomBottomSheetDialog.createAndShowWithAnimation(context = context, view)
        }
    }
}
