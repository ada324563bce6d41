/*
 * A custom LinearLayout that shows a store's header: banner, logo or initial letter, name,
 * distance and a selectable list of order types. Assigning viewModel first clears every shown
 * value, then fills them from the store. Picking an order type sends it through
 * CartService.saveOrderType. Only a reply without an error message updates the view model's
 * orderTypeId and the list's selection; otherwise a toast is shown.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.databinding.LayoutStoreDetailHeaderViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.module.webservices.CartService

class StoreDetailHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutStoreDetailHeaderViewBinding

    init {
        // Inflated with attachToRoot false, so the root must be added by hand on the next line or
        // the header stays empty.
        this.binding = LayoutStoreDetailHeaderViewBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                false
            )
        this.addView(binding.root)
        val set = ConstraintSet()
        set.match(binding.root, this)

        bannerCustomImageView.setScaleTypeFitXY()
        // Only the typeId goes on; the list's selection changes only after the save succeeds.
        orderTypesListView.onOrderTypeSelected = { orderType -> didSelectOrderType(orderTypeId = orderType.typeId)  }
    }

    private val bannerCustomImageView
        get() = this.binding.bannerCustomImageView

    private val storeLogoCustomImageView
        get() = this.binding.storeLogoCustomImageView

    private val storeLogoNameTextView
        get() = this.binding.storeLogoNameTextView

    private val storeNameTextView
        get() = this.binding.storeNameTextView

    private val distanceTextView
        get() = this.binding.distanceTextView

    private val orderTypesListView
        get() = this.binding.orderTypesListView

    var viewModel: StoreDetailViewModel? = null
    set(newValue) {
        field = newValue
        // Clearing first means a null view model, or a store without a logo, leaves nothing from
        // the previous store on screen.
        bannerCustomImageView.loadImageFromServer(null)
        storeLogoCustomImageView.loadImageFromServer(null)
        distanceTextView.setText("")
        storeNameTextView.setText("")
        storeLogoNameTextView.setText("")
        orderTypesListView.setSelectedOrderTypeId(orderTypeId = 0)
        newValue?.let {
           storeNameTextView.setText(it.store.storeName)
            distanceTextView.setText(it.store.milesText)

            bannerCustomImageView.loadImageFromServer(it.store.businessTypeBannerImageUrl)
            val logoUrl = it.store.storeLogoImageUrl
            // With a logo URL the image shows and the letter is hidden; otherwise the first
            // character shows, e.g. "Bagel Hut" gives "B", and an empty name gives empty text.
            if (logoUrl != null) {
                this.storeLogoNameTextView.setInvisibleState(true)
                storeLogoCustomImageView.setInvisibleState(false)
                storeLogoCustomImageView.loadImageFromServer(logoUrl)
            } else {
                this.storeLogoNameTextView.setInvisibleState(false)
                this.storeLogoNameTextView.setText(it.store.storeName.firstOrNull()?.toString() ?: "")
                storeLogoCustomImageView.setInvisibleState(true)

            }
            orderTypesListView.setSelectedOrderTypeId(orderTypeId = it.orderTypeId)
            orderTypesListView.refreshView(it.store.getEnabledOrderTypes(false))
        }

    }

    private fun didSelectOrderType(orderTypeId: Long) {
        viewModel?.let {
            val service = CartService()
            val context = this.context
            service.saveOrderType(context,
                token = it.store.tokenModel,
                orderTypeId = orderTypeId,
                {
                    // Here `it` is the service reply, not the view model; an error message stops
                    // before any state changes.
                    if(it.messageIfError != null) {
                        context.showToast(it.messageIfError!!)
                        return@saveOrderType
                    }
                    // viewModel is read when the reply arrives, so if it was replaced meanwhile,
                    // the new one gets the id.
                    this.viewModel?.orderTypeId = orderTypeId
                    orderTypesListView.setSelectedOrderTypeId(orderTypeId = orderTypeId)
                }, {
                    // A null failure message still shows a toast, with empty text.
                    context.showToast(it ?: "")
                })
        }
    }
}
