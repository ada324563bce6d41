/*
 * Shows a store's name, phone and address in three text views. Two entry points turn either a
 * StoreInfo (order details) or a Store into the same three nullable strings. Both then call
 * updateView, which writes the strings to the views.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_store_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.databinding.LayoutCoStoreDetailViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.StoreInfo

class COStoreDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: LayoutCoStoreDetailViewBinding = LayoutCoStoreDetailViewBinding.inflate(
        LayoutInflater.from(context), this, false)

    private val nameTextView get() = binding.nameTextView
    private val phoneTextView get() = binding.phoneTextView
    private val addressTextView get() = binding.addressTextView

    init {
        addView(binding.root)
        ConstraintSet().apply { match(binding.root, this@COStoreDetailView) }
    }

    /**
     * StoreInfo supplies the phone through storePhone and builds its address with the no-argument
     * formattedAddress().
     */
    fun updateViewForOrderDetail(storeInfo: StoreInfo?) {
        updateView(
            storeInfo?.storeName,
            storeInfo?.storePhone,
            storeInfo?.formattedAddress()
        )
    }

    /**
     * Store supplies the phone through phoneNo and builds its address with
     * formattedAddress(false).
     */
    fun updateViewForStore(store: Store?) {
        updateView(
            store?.storeName,
            store?.phoneNo,
            store?.formattedAddress(false)
        )
    }

    /**
     * Each null becomes an empty string, so a missing value clears whatever text an earlier call
     * left. This matters when the view is reused.
     */
    fun updateView(name: String?, phone: String?, address: String?) {
        nameTextView.text = name ?: ""
        phoneTextView.text = phone ?: ""
        addressTextView.text = address ?: ""
    }
}
