package com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.age_banner_view.AgeBannerView
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView
import com.norbelor.modisoftrewards.databinding.LayoutItemListItemViewBinding
import com.norbelor.modisoftrewards.extensions.enableDisableView
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.Item

/**
 * This is the custom view that displays an item in a list, with its image, name,
 * size, price, quantity control and promotion and loyalty buttons
 *
 */
class ItemListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutItemListItemViewBinding

    private val ageBannerView: AgeBannerView
        get() = binding.ageBannerView

    private val itemCustomImageView: CustomImageView
        get() = binding.itemCustomImageView

    private val outOfStockTextView: TextView
        get() = binding.outOfStockTextView

    private val promotionButtonView: ImageView
        get() = binding.promotionButtonView

    private val loyaltyButtonView: ImageView
        get() = binding.loyaltyButtonView

    private val itemNameTextView: TextView
        get() = binding.itemNameTextView

    private val itemDescTextView: TextView
        get() = binding.itemDescTextView

    private val itemPriceTextView: TextView
        get() = binding.itemPriceTextView

    private val changeQtyView: ChangeQtyView
        get() = binding.changeQtyView

    // Event Listeners
    private var onItemClick: (() -> Unit)? = null
    fun setOnItemClick(onItemClick: () -> Unit) { this.onItemClick = onItemClick }
    /**
     * Reports the quantity chosen in changeQtyView as a Long.
     */
    private var onItemQtyChange: ((qty: Long) -> Unit)? = null
    fun setOnItemQtyChange(onItemQtyChange: (qty: Long) -> Unit) { this.onItemQtyChange = onItemQtyChange }
    private var onPromotionClick: (() -> Unit)? = null
    fun setOnPromotionClick(onPromotionClick: () -> Unit) { this.onPromotionClick = onPromotionClick }
    private var onLoyaltyClick: (() -> Unit)? = null
    fun setOnLoyaltyClick(onLoyaltyClick: () -> Unit) { this.onLoyaltyClick = onLoyaltyClick }

    init {
        binding = LayoutItemListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val set = ConstraintSet()
        set.match(binding.root, this)

        // Handle item click
        this.setOnClickListener {
            this.onItemClick?.invoke()
        }

        // Handle qty change
        changeQtyView.onChangeQty = { qty ->
            this.onItemQtyChange?.invoke(qty)
        }

        // Handle promotion button click
        promotionButtonView.setOnClickListener {
            this.onItemClick?.invoke()
        }

        // Handle loyalty button click
        loyaltyButtonView.setOnClickListener {
            this.onItemClick?.invoke()
        }
    }

    /**
     * Load the item data into the views
     * @param item the item data
     * @param cartQty the cart quantity of the item
     */
    fun loadData(item: Item, cartQty: Long) {
        // Set the image
        itemCustomImageView.loadImageFromServer(item.imageUrlIfValid)

        // Set the age banner
        ageBannerView.updateAge(item.minAge)

        // Show hide thr promotion and loyalty user interface
        promotionButtonView.setInvisibleState(!item.hasDeals)
        loyaltyButtonView.setInvisibleState(!item.hasLoyalty)

        itemNameTextView.text = item.itemDescription
        itemDescTextView.text = item.sizeName
        itemPriceTextView.text = item.priceAmountString()

        // Update the qty change view
        changeQtyView.configureForItem(cartQty, item.isItemHasModifiers)

        // The out of stock text is shown only when the item is out of stock
        val available = !item.isItemOutOfStock

        // Show or hide the out of stock
        outOfStockTextView.setInvisibleState(available)

        // Every load first restores the fully active, enabled state. An earlier call may have left
        // this view disabled for an out-of-stock item.
        this.activeInActiveView(true)
        this.isEnabled = true
        this.isClickable = true
        this.isFocusable = true

        // In-stock items end here with the out-of-stock text hidden and everything active.
        if (available) return

        // An out-of-stock item is fully disabled when its cart quantity is zero or negative, or
        // when it has modifiers. Only an item without modifiers that is already in the cart stays
        // partly usable, so its cart quantity can still be changed.
        val isNotInCart = (cartQty <= 0L)
        val shouldDisable = isNotInCart || item.isItemHasModifiers

        val disable = shouldDisable

        //show out of stock
        outOfStockTextView.setInvisibleState(false)

        if (disable) {
            this.activeInActiveView(false)
            this.isEnabled = false
            this.isClickable = false
            this.isFocusable = false
            return
        }

        // Keep the qty control usable, disable the image and the promotion and loyalty buttons
        itemCustomImageView.enableDisableView(false)
        // The name, size, price and quantity control keep the active state set above. Only the
        // image and the promotion and loyalty buttons are turned off.
        this.enableDisablePromotionAndDealsView(false)
    }

    /**
     * This function will be responsible to active and inactivate views
     * @param active the active state to play with
     * change(es): image, name, desc, price, qty change view, promotion and loyalty buttons
     */
    private fun activeInActiveView(active: Boolean) {
        itemCustomImageView.enableDisableView(active)
        itemNameTextView.enableDisableView(active)
        itemDescTextView.enableDisableView(active)
        itemPriceTextView.enableDisableView(active)
        changeQtyView.enableDisableView(active)

        this.enableDisablePromotionAndDealsView(active)
    }

    /**
     * Clickability is set together with the enabled look, so inactive buttons also stop taking
     * taps.
     */
    private fun enableDisablePromotionAndDealsView(active: Boolean) {
        promotionButtonView.enableDisableView(active)
        promotionButtonView.isClickable = active
        loyaltyButtonView.enableDisableView(active)
        loyaltyButtonView.isClickable = active
    }
}
