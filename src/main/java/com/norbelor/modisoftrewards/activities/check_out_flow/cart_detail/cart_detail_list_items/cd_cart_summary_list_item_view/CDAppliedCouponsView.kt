/*
 * Puts a heading and a vertical list of applied coupons into one inflated layout. The init block
 * builds the RecyclerView with an empty CDAppliedCouponsAdapter. coupons() later hands new entries
 * to that same adapter, so data shows only once init has attached it.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_cart_summary_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelor.modisoftrewards.databinding.LayoutCdAppliedCouponsViewBinding
import com.norbelor.modisoftrewards.extensions.drawVerticalSeparator
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CDAppliedCouponsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var binding: LayoutCdAppliedCouponsViewBinding
    private val headingTextView get() = binding.headingTextView
    private val appliedCouponsRecyclerView get() = binding.appliedCouponsRecyclerView

    /**
     * If the adapter is not a CDAppliedCouponsAdapter, the as? cast yields null and the update is
     * skipped. init installs one, so calls made after construction reach updateData.
     */
    fun coupons(coupons : List<Any>) {
        (appliedCouponsRecyclerView.adapter as? CDAppliedCouponsAdapter)?.updateData(coupons)
    }

    init {
        binding = LayoutCdAppliedCouponsViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        // The heading is 16sp on phones and 18sp otherwise, because textSize takes scaled pixels.
        headingTextView.textSize = if (MSResources.isPhone()) 16F else 18F

        appliedCouponsRecyclerView.layoutManager =
            LinearLayoutManager(context, VERTICAL, false)
        appliedCouponsRecyclerView.drawVerticalSeparator(context)
        appliedCouponsRecyclerView.adapter = CDAppliedCouponsAdapter(listOf())
    }
}
