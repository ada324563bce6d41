/*
 * Shows a cart detail header with a back button and a rounded location view holding the selected
 * store's name and address. The layout is inflated from its binding and added to this
 * ConstraintLayout. A back tap is passed to the onBackClick callback. Callers push store changes
 * through onStoreSelected, which either hides the location view or fills it.
 */
package com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.cart_detail_nav_bar_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCartDetailNavBarViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CartDetailNavBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attributeSet, defStyleAttr
) {
    private val binding: LayoutCartDetailNavBarViewBinding

    private val backButton get() = binding.backButton
    private val locationBaseView get() = binding.locationBaseView
    private val locationNameTextView get() = binding.locationNameTextView
    private val locationAddressTextView get() = binding.locationAddressTextView

    // Public callbacks
    var onBackClick: (() -> Unit)? = null

    init {
        // Inflate layout using binding
        binding = LayoutCartDetailNavBarViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        // The binding is inflated with attachToRoot set to false and then added here, so its root
        // is attached exactly once.
        addView(binding.root)

        // Constraint setup
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        // Click listeners
        locationBaseView.setOnClickListener {
            locationButtonClicked()
        }
        backButton.setOnClickListener {
            onBackClick?.invoke()
        }
        // Apply dynamic styles after layout is measured
        binding.root.post {
            locationBaseView.addDefaultBorder(
                null,
                locationBaseView.height / 2f,
                MSResources.colorAttribute(context, R.attr.theme_secondary_color)
            )
        }
    }

    fun onStoreSelected(store: Store?) {
        // A null store hides the location view and clears both texts, so details of a previous
        // store are not left in the views.
        if (store == null) {
            locationBaseView.setInvisibleState(true)
            locationNameTextView.text = ""
            locationAddressTextView.text = ""
        } else {
            locationBaseView.setInvisibleState(false)
            locationNameTextView.text = store.storeName
            locationAddressTextView.text = store.formattedAddress(false)
        }
    }

    private fun locationButtonClicked() {
    }
}
