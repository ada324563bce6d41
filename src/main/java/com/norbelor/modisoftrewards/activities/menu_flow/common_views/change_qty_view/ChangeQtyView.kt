/*
 * Shows a quantity control: a single add button while the quantity is zero, a minus/qty/plus row
 * otherwise, or only a badge for modifier items. Setting currentQty redraws which of these is
 * visible, and the configure methods also enable or disable the minus and plus buttons for each
 * screen. Clicks never change currentQty themselves; they only report the wanted quantity through
 * onChangeQty. The owner must then assign currentQty or call a configure method again for the
 * change to show.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutChangeQtyViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.enableDisableView
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.themeSecondaryActionButtonTextColor
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.msconstants.kMaxModifierQty

/**
 * update the qty text view and increase/decrease with plus/minus
 * shows an add button while the qty is zero, otherwise the minus/plus buttons around the current qty
 * addItem button shows the add text followed by '+', plusQty button only '+'
 */


class ChangeQtyView @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle){

    private var binding: LayoutChangeQtyViewBinding
    private val addItemView get() = binding.addItemView
    private val addTextView get() = binding.addTextView
    private val badgeTextView get() = binding.badgeTextView
    private val updateItemQtyView get() = binding.updateItemQtyView
    private val plusQtyButtonView get() = binding.plusQtyButtonView
    private val plusQtyTextView get() = binding.plusQtyTextView
    private val itemQtyTextView get() = binding.itemQtyTextView
    private val minusQtyButtonView get() = binding.minusQtyButtonView
    private val minusQtyTextView get() = binding.minusQtyTextView

    // Receives the requested quantity from the add, plus and minus buttons; while null, clicks do
    // nothing.
    var onChangeQty: ((Long) -> Unit)? = null
    // The setter hides everything, then shows exactly one of the add button or the qty row: 0
    // shows add, and 3 shows "3" between minus and plus.
    var currentQty: Long = 0
        set(value) {
            field = value
            hideAll()
            itemQtyTextView.text = field.toString()
            addItemView.setInvisibleState(field > 0)
            updateItemQtyView.setInvisibleState(field <= 0)
        }

    // Lower bound used only by the minus button; null lets the quantity go down to 0.
    var minQty: Long? = null

    init {
        binding = LayoutChangeQtyViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        addTextView.text = MSResources.string(R.string.add_text, true) + " +"
        addItemView.setOnClickListener { addItemButtonClicked() }
        plusQtyButtonView.setOnClickListener { plusQtyButtonClicked() }
        plusQtyTextView.text = "+"
        minusQtyButtonView.setOnClickListener { minusQtyButtonClicked() }
        minusQtyTextView.text = "-"
        // The initial 0 never runs the setter, so nothing is visible until currentQty is assigned
        // or a configure method runs.
        hideAll()
        drawBorders()
    }


    fun drawBorders() {
        // Posted so the views are measured first; a radius of half the height rounds the ends
        // fully, e.g. 20 for a 40 px view.
        binding.root.post {
            val cornerRadius = addItemView.height / 2.0
            addItemView.addDefaultBorder(null, cornerRadius.toFloat(), context.themeSecondaryActionButtonTextColor(), false)
            updateItemQtyView.addDefaultBorder(context.themeSecondaryActionButtonTextColor(), (addItemView.height / 2.0).toFloat(), null, false)
        }

    }

    fun configureForModifiers(currentQty: Long) {
        // modifiers allow a qty from 0 up to 3
        this.currentQty = currentQty
        enableDisableMinusQty(currentQty > 0)
        enableDisablePlusQty(currentQty < kMaxModifierQty)
    }

    fun configureForItem(currentQty: Long, isModifierItem: Boolean) {
        if (isModifierItem) {
            hideAll()
            // Only the badge stays visible, and only when currentQty is not 0.
            updateBadge(currentQty)
        } else {
            this.currentQty = currentQty
        }
    }

    // The minQty parameter only gates the minus button and does not set the minQty property; the
    // qty row is forced visible even at 0, and the plus button keeps its previous state.
    fun configureForNewModifiersChangeItemQty(currentQty: Long, minQty: Int) {
        this.currentQty = currentQty
        enableDisableMinusQty(currentQty > minQty)
        addItemView.setInvisibleState(true)
        updateItemQtyView.setInvisibleState(false)
    }

    fun configureForNewModifiersChangeQty(currentQty: Long, enableMinusQty: Boolean, enablePlusQty: Boolean) {
        this.currentQty = currentQty
        enableDisableMinusQty(enableMinusQty)
        enableDisablePlusQty(enablePlusQty)
        // Disables the whole control when neither direction is allowed.
        enableDisableView(enableMinusQty || enablePlusQty)
        addItemView.setInvisibleState(true)
        updateItemQtyView.setInvisibleState(false)
    }


    private fun addItemButtonClicked() {
        // The add button is visible only while currentQty is not above 0, so it always asks for 1.
        onChangeQty?.invoke(1)
    }

    private fun plusQtyButtonClicked() {
        val newQty = currentQty + 1
        onChangeQty?.invoke(newQty)
    }

    private fun minusQtyButtonClicked() {
        val newQty = currentQty - 1
        // With currentQty 2 and minQty 2, the new value 1 is below the bound and no callback
        // fires; with no minQty, currentQty 0 gives -1, which is reported as 0.
        if(minQty == null || newQty >= minQty!!) {
            onChangeQty?.invoke(if (newQty < 0) 0 else newQty)
        }
    }

    private fun updateBadge(qty: Long) {
        badgeTextView.text = qty.toString()
        badgeTextView.setInvisibleState(qty == 0L)
    }

    private fun hideAll() {
        addItemView.setInvisibleState(true)
        badgeTextView.setInvisibleState(true)
        updateItemQtyView.setInvisibleState(true)
    }

    private fun enableDisableMinusQty(_enable: Boolean) {
        // The enabled look and isClickable are switched together.
        minusQtyButtonView.enableDisableView(_enable)
        minusQtyButtonView.isClickable = _enable
    }

    private fun enableDisablePlusQty(_enable: Boolean) {
        plusQtyButtonView.enableDisableView(_enable)
        plusQtyButtonView.isClickable = _enable
    }
}
