/*
 * Row view for one store. It inflates its layout, sends direction-button taps to
 * onGetDirectionClicked, and fills the banner, name, categories, address, order types, open status
 * and distance in refreshView. When more than one item sits in a row, the address and order-type
 * labels get a fixed line count so cells line up; in a single column they grow freely.
 */
package com.norbelor.modisoftrewards.activities.dashboard.store_list_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView
import com.norbelor.modisoftrewards.databinding.LayoutStoreListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.Store

class StoreListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned by the adapter on each bind; while it is null, a direction tap is ignored.
     */
    var onGetDirectionClicked: (() -> Unit)? = null

    private lateinit var binding: LayoutStoreListItemViewBinding

    private val bannerCustomImageView: CustomImageView
        get() = binding.bannerCustomImageView

    private val storeNameTextView: TextView
        get() = binding.storeNameTextView

    private val categoriesTextView: TextView
        get() = binding.categoriesTextView

    private val addressTextView: TextView
        get() = binding.addressTextView

    private val directionButton: ImageButton
        get() = binding.directionButton

    private val orderTypesValueTextView: TextView
        get() = binding.orderTypesValueTextView

    private val openStatusTextView: TextView
        get() = binding.openStatusTextView

    private val distanceTextView: TextView
        get() = binding.distanceTextView


    init {
        binding = LayoutStoreListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        bannerCustomImageView.setScaleTypeFitXY()

        // The property is read at tap time, so a callback assigned after init still fires.
        directionButton.setOnClickListener {
            onGetDirectionClicked?.invoke()
        }
    }

    fun refreshView(store: Store,
                    itemsPerRow:Int,
                    isHideDirectionButton:Boolean,
                    isHideFavoriteButton:Boolean) {
        bannerCustomImageView.loadImageFromServer(store.businessTypeBannerImageUrl)

        // With itemsPerRow 2 the address is exactly 3 lines; with 1 it has no minimum and up to
        // 100 lines.
        addressTextView.minLines = if (itemsPerRow > 1) 3 else 0
        addressTextView.maxLines = if (itemsPerRow > 1) 3 else 100
        addressTextView.text = store.formattedAddressSecond(true)

        // The same rule applied with 2 lines, e.g. exactly 2 lines for order types in a
        // multi-column grid.
        orderTypesValueTextView.minLines = if (itemsPerRow > 1) 2 else 0
        orderTypesValueTextView.maxLines = if (itemsPerRow > 1) 2 else 100
        orderTypesValueTextView.text = store.enabledOrderTypesName

        storeNameTextView.text = store.storeName
        categoriesTextView.text = store.groupCategoriesName

        // getStoreTime receives the label's current text size in pixels and returns a pair: the
        // first value is the text and the second is the colour applied to it.
        store.getStoreTime(context = context, textSize = openStatusTextView.getTextSize()).let { (first, second) ->
            openStatusTextView.setTextColor(second)
            openStatusTextView.text = first
        }

        distanceTextView.text = store.milesText
        // The hide flag comes from the adapter; the same flag value applies to every row.
        directionButton.setInvisibleState(isHideDirectionButton)
    }
}
