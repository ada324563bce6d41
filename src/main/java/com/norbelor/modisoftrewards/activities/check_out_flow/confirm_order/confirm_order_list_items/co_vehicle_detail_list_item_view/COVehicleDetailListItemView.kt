/*
 * A compound view that shows a vehicle's make, type and color name, plus a color swatch filled
 * from a color code string, and forwards edit button clicks to onEditClick. The layout is inflated
 * unattached and added in init, then matched to this view's bounds, and updateView refills every
 * field from a model that may be null.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_vehicle_detail_list_item_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.databinding.LayoutCoVehicleDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.RewardCartModel

class COVehicleDetailListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false, so init must add the root itself as this LinearLayout's
     * only child.
     */
    private val binding =
        LayoutCoVehicleDetailListItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    private val makeTextView get() = binding.makeTextView
    private val typeTextView get() = binding.typeTextView
    private val colorView get() = binding.colorView
    private val colorTextView get() = binding.colorTextView
    private val editImageTextActionButton get() = binding.editImageTextActionButton

    var onEditClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        editImageTextActionButton.setOnClickListener {
            onEditClick?.invoke()
        }
        // Deferred with post so the button setup runs on a later main-thread turn, after the
        // constructor has returned.
        binding.root.post {
            editImageTextActionButton.createEditButton(false)
        }
    }

    fun updateView(model: RewardCartModel?) {
        makeTextView.text = model?.vehicleMake ?: ""
        typeTextView.text = model?.vehicleType ?: ""
        colorTextView.text = model?.vehicleColorName ?: ""
        // The swatch is hidden first, so a null model, an empty code or a code that
        // Color.parseColor rejects all leave it hidden; it is shown only after a successful parse.
        colorView.setInvisibleState(true)
        try {
            if ((model?.vehicleColorCode ?: "").isNotEmpty()) {
                colorView.setCardBackgroundColor(Color.parseColor(model?.vehicleColorCode))
                colorView.setInvisibleState(false)
            }
        } catch (e: Exception) {
            // an invalid color code leaves the color view hidden
        }
    }
}
