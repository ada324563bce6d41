/*
 * Provides the bottom sheet content that lists cart items under sales restrictions and lets the
 * user remove them all at once. showItemSalesRestrictionsView builds the view, sets its view
 * model, points both callbacks at dismissing the dialog, and then shows the view in a
 * CustomBottomSheetDialog. The list adapter is created in a posted block, so the view model must
 * be assigned right after construction. Removing items calls CartService. On success it broadcasts
 * a zero quantity for each item, refreshes the session cart count and runs onRemoveItemsFromCart.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.item_sales_restrictions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutItemSalesRestrictionsViewBinding
import com.norbelor.modisoftrewards.extensions.drawVerticalSeparator
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.sendItemQtyChangeNotification
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.ItemQtyChangeNotification
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CartService

class ItemSalesRestrictionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    companion object {
        fun showItemSalesRestrictionsView(
            context: Context,
            model: ItemSalesRestrictionViewModel,
            onRemoveItemsFromCart: () -> Unit
        ) {
            // The dialog is still null when the callbacks are built; the lambdas read it only when
            // they run, which is after the also block has assigned it.
            var dialog: CustomBottomSheetDialog? = null
            ItemSalesRestrictionsView(context).apply {
                viewModel = model
                this.onCloseClick = {
                    dialog?.dismiss()
                }
                // Dismisses the sheet before running the caller's callback, so the caller sees the
                // sheet already closing.
                this.onRemoveItemsFromCart = {
                    dialog?.dismiss()
                    onRemoveItemsFromCart()
                }
            }.also {
                dialog = CustomBottomSheetDialog.createAndShowWithAnimation(
                    context = context,
                    contentView = it
                )
            }
        }
    }

    private lateinit var binding: LayoutItemSalesRestrictionsViewBinding
    private val closeButton: ImageButton get() = binding.closeButton
    private val salesRestrictionItemsRecyclerView: RecyclerView get() = binding.salesRestrictionItemsRecyclerView
    private val removeItemsFromCartButton: PrimaryActionButton get() = binding.removeItemsFromCartButton

    var onCloseClick: (() -> Unit)? = null

    var onRemoveItemsFromCart: (() -> Unit)? = null

    var viewModel: ItemSalesRestrictionViewModel? = null

    init {
        // The layout is inflated with attachToRoot false and then added explicitly with addView.
        binding = LayoutItemSalesRestrictionsViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        ConstraintSet().apply {
            match(binding.root, this@ItemSalesRestrictionsView)
        }

        // The close button uses the back-press path, so both run the same onCloseClick.
        closeButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }

        removeItemsFromCartButton.setOnClickListener {
            removeItemsFromCartButtonClicked()
        }

        salesRestrictionItemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            drawVerticalSeparator(context)
        }

        // Posting defers adapter creation until after the constructor returns, so a viewModel set
        // in the companion's apply block is already present; if it is still null, the list is
        // empty.
        binding.root.post {
            salesRestrictionItemsRecyclerView.adapter = ItemSalesRestrictionsAdapter(
                cartItems = viewModel?.cartItems ?: listOf()
            )
        }
    }

    override fun onCustomBottomSheetBackPressed() {
        onCloseClick?.invoke()
    }

    private fun removeItemsFromCartButtonClicked() {
        // Without a view model the button does nothing.
        val viewModel = viewModel ?: return

        val itemKeys = viewModel.cartItems.map { it.itemKey }
        // An empty item list sends no request.
        if (itemKeys.isEmpty()) return

        val cartService = CartService()

        cartService.removeRestrictedItems(
            context, viewModel.tokenModel, itemKeys, { response ->
                val messageIfError = response.messageIfError
                // If the response carries an error message, it is shown as a toast and the sheet
                // stays open.
                if (messageIfError != null) {
                    context.showToast(messageIfError)
                } else {
                    // Maps every item key to 0; for example, keys A and B give {A=0, B=0}, and a
                    // repeated key collapses into one entry.
                    val zeroQuantities =
                        viewModel.cartItems.associate {
                            Pair(it.itemKey, 0L)
                        }.toMutableMap()

                    // The broadcast tells other listeners that these items now have zero quantity;
                    // completeCartCountInfo is false here.
                    LocalBroadcastManager.getInstance(context)
                        .sendItemQtyChangeNotification(
                            ItemQtyChangeNotification(
                                itemQtyDetail = zeroQuantities,
                                storeId = viewModel.tokenModel.storeId,
                                clientCode = viewModel.tokenModel.clientCode,
                                completeCartCountInfo = false
                            )
                        )

                    // Refreshes the session's cart count after the items are removed.
                    AppSession.updateCartItemsCount()

                    // In the companion setup, this dismisses the dialog and then runs the caller's
                    // onRemoveItemsFromCart.
                    onRemoveItemsFromCart?.invoke()
                }
            }, { errorMessage ->
                context.showToast(errorMessage)
            })
    }
}
