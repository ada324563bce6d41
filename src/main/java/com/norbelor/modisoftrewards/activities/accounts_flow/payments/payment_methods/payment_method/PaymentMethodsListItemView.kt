/*
 * Builds one payment-method row by inflating a bound layout into itself. Its edit and delete
 * buttons forward taps to optional lambdas that the owner assigns. updateView first hides every
 * optional part of the row and clears the icon. It then shows the icon, name, buttons, arrow or
 * description according to whether the model is a SelectedPaymentMethodDetail or an
 * AddPaymentMethod. The two shorter constructors delegate to the three-argument one, so the
 * binding is always created before any child view is read.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.payment_method

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.databinding.LayoutPaymentMethodsListItemViewBinding
import com.norbelor.modisoftrewards.extensions.clearImage
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.uppercased
import com.norbelor.modisoftrewards.model.AddPaymentMethod
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail

class PaymentMethodsListItemView : LinearLayout {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout is inflated with attachToRoot false and then added explicitly with addView on
        // the next step.
        binding = LayoutPaymentMethodsListItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        // The listeners read onEditClick and onDeleteClick when the tap happens, so callbacks the
        // adapter assigns later still fire. A null callback makes the tap do nothing.
        editButton.setOnClickListener {
            onEditClick?.invoke()
        }
        deleteButton.setOnClickListener {
            onDeleteClick?.invoke()
        }
    }

    var onEditClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null

    /**
     * Each accessor below reads the binding on every access, so they work only after the
     * constructor body has assigned it.
     */
    private lateinit var binding: LayoutPaymentMethodsListItemViewBinding
    private val nameTextView get() = binding.nameTextView
    private val iconImageView get() = binding.iconImageView
    private val descTextView get() = binding.descTextView
    private val editButton get() = binding.editButton
    private val deleteButton get() = binding.deleteButton
    private val arrowImageView get() = binding.arrowImageView

    // Resets the optional parts of the row, then shows only those that fit the model's type.
    fun updateView(model: Any) {
        // The reset matters because rows are reused: without it, the edit and delete buttons from
        // an earlier saved card would stay visible on an add entry. Models of any other type keep
        // only this reset state.
        iconImageView.clearImage()
        editButton.setGoneState(true)
        deleteButton.setGoneState(true)
        arrowImageView.setGoneState(true)
        descTextView.setGoneState(true)
        when (model) {
            is SelectedPaymentMethodDetail -> {
                // If icon returns null, the image stays cleared.
                model.icon(context)?.let {
                    iconImageView.setImageResource(it)
                }
                // A non-null msCard marks an editable saved card, which gets the edit and delete
                // buttons and its name from payMethodDesc. Otherwise the buttons stay hidden and
                // the name is the uppercased desc of paymentMethod.
                model.msCard?.run {
                    editButton.setGoneState(false)
                    deleteButton.setGoneState(false)
                    nameTextView.text = model.payMethodDesc()
                }?: run {
                    nameTextView.text = model.paymentMethod.desc.uppercased()
                }
            }
            is AddPaymentMethod -> {
                nameTextView.text = model.displayText()
                // An add entry shows the description and the arrow but never the edit or delete
                // buttons.
                descTextView.setGoneState(false)
                model.icon(context)?.let {
                    iconImageView.setImageResource(it)
                }
                arrowImageView.setGoneState(false)
            }
        }

    }
}
