/*
 * Displays an item's photos, name, price, age restriction banner and a quantity selector.
 * updateView pushes the Item and the current quantity into the child views. Quantity changes made
 * in the selector travel back to the host through onItemQtyChange. The age message follows the
 * banner's visibility, which is read only after the banner has been updated.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_info_and_image_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.databinding.LayoutIdItemInfoAndImageListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.Item

class IDItemInfoAndImageListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        /**
         * Receives each quantity that changeQtyView reports; while it is null, those changes are
         * dropped.
         */
        var onItemQtyChange: ((Long) -> Unit)? = null

        private val binding =
            LayoutIdItemInfoAndImageListItemViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
                )
        private val photoScrollerView get() = binding.photoScrollerView
        private val itemNameTextView get() = binding.itemNameTextView
        private val itemPriceTextView get() = binding.itemPriceTextView
        private val ageBannerView get() = binding.ageBannerView
        private val ageMsgTextView get() = binding.ageMsgTextView
        private val changeQtyView get() = binding.changeQtyView

        init {
            // The root is added by hand because the binding was inflated without attaching to this
            // view.
            addView(binding.root)

            // Constraints
            ConstraintSet().apply {
                match(view = binding.root, parentView = this@IDItemInfoAndImageListItemView)
            }

            changeQtyView.onChangeQty = { updatedQty ->
                onItemQtyChange?.invoke(updatedQty)
            }
        }

        fun updateView(
            item: Item,
            currentQty: Long
            ) {
            ageBannerView.updateAge(item.minAge)
            // This line depends on updateAge having set the banner's visibility just above, and it
            // hides the message whenever the banner is not visible.
            ageMsgTextView.setInvisibleState(ageBannerView.visibility != View.VISIBLE)
            photoScrollerView.loadImages(images = item.imageUrlsIfValid)
            itemNameTextView.text = item.itemDescription
            itemPriceTextView.text = item.priceAmountString()
            // The quantity passed in by the caller goes to the selector, so it shows the value the
            // host keeps.
            changeQtyView.currentQty = currentQty
        }
}
