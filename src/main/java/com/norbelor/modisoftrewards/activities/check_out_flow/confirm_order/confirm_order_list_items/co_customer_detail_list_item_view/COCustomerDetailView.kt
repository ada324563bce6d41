package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_customer_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.databinding.LayoutCoCustomerDetailViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.OrderAddressDetail

class COCustomerDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutCoCustomerDetailViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
    }

    /**
     * These getters read the binding on each access; no view references are cached.
     */
    private val nameTextView: TextView get() = binding.nameTextView
    private val emailTextView: TextView get() = binding.emailTextView
    private val phoneTextView: TextView get() = binding.phoneTextView
    private val addressTextView: TextView get() = binding.addressTextView

    /**
     * function for update view.
     * @param address is current information of the details view
     */
    fun updateView(address: OrderAddressDetail?) {
        // A null address turns into four nulls, so all fields are cleared rather than keeping
        // earlier values.
        updateView(address?.fullName(), address?.email, address?.phone, address?.formattedAddress())
    }

    /**
     * function for update view.
     * @param name is name of the details view.
     * @param email is email of the details view
     * @param phone is phone number of the details view
     * @param address is address of the details view
     */
    fun updateView(name: String?, email: String?, phone: String?, address: String?) {
        // Null becomes an empty string so a reused view never shows text left over from a previous
        // call.
        nameTextView.text = name ?: ""
        emailTextView.text = email ?: ""
        phoneTextView.text = phone ?: ""
        addressTextView.text = address ?: ""
    }
}
