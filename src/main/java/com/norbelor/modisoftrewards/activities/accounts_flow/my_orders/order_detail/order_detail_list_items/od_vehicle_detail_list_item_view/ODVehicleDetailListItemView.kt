/*
 * Fills the vehicle section of the order-detail screen with the order's make, type and colour
 * name, and paints a colour swatch from the order's colour code. updateView writes the three texts
 * first and only then tries the swatch, so a bad colour code never keeps the texts from showing.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_vehicle_detail_list_item_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.material.card.MaterialCardView
import com.norbelor.modisoftrewards.databinding.LayoutOdVehicleDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.Order

class ODVehicleDetailListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutOdVehicleDetailListItemViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {

        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

    }

    private val makeTextView: TextView
        get() = binding.makeTextView

    private val typeTextView: TextView
        get() = binding.typeTextView

    private val colorView: MaterialCardView
        get() = binding.colorView

    private val colorTextView: TextView
        get() = binding.colorTextView

    fun updateView(order: Order) {
        makeTextView.text = order.vehicleMake
        typeTextView.text = order.vehicleType
        colorTextView.text = order.vehicleColorName
        // The swatch is put into its invisible state before parsing and is only switched back
        // after the colour applies, so a later call with a bad code does not leave the previous
        // order's colour showing.
        colorView.setInvisibleState(true)
        try {
            // Color.parseColor accepts a value such as "#FF0000", but "blue-ish" throws
            // IllegalArgumentException. The empty catch swallows that exception and skips the line
            // below.
            colorView.setCardBackgroundColor(Color.parseColor(order.vehicleColorCode))
            colorView.setInvisibleState(false)
        } catch (_: Exception) {
        }
    }

}
