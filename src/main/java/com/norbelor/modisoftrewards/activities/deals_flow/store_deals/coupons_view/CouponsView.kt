/*
 * Custom LinearLayout that combines a search field with a vertical list of coupons and filters the
 * deals of its model by the typed text. Assigning model or editing the search text both run
 * searchTextChange. That keeps deals whose description or validity text contains the text,
 * ignoring case, and pushes the result and the text into the CouponsAdapter. Button clicks in the
 * list go to onCouponRedeemClick, which is read at click time, so it can be assigned after
 * construction.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals.coupons_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCouponsViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.containsIgnoreCase
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.DealTypeBaseRendererModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CouponsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned first thing in init; the two getters below read it, so they work only after that
     * assignment.
     */
    private lateinit var binding: LayoutCouponsViewBinding

    private val couponsSearchCustomEditTextView
        get() = binding.couponsSearchCustomEditTextView

    private val couponsRecyclerView
        get() = binding.couponsRecyclerView

    init {
        // Inflated with attachToRoot false and then added explicitly, so the root can be passed to
        // ConstraintSet().match with this view.
        binding = LayoutCouponsViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        couponsSearchCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.search_text))
        // Scrolling to the top before filtering keeps the first match in view instead of an old
        // offset beyond the shorter result.
        couponsSearchCustomEditTextView.setOnTextChange {
            scrollToTop()
            searchTextChange()
        }
        couponsSearchCustomEditTextView.setOnEnterClick {
            couponsSearchCustomEditTextView.hideKeyboard()
        }
        couponsSearchCustomEditTextView.doInitialConfig(
            MSResources.resourceAttribute(context, R.attr.search_gray_theme),
            null
        )

        couponsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Rows are separated by a bottom-only margin of 5 dp on phones or 10 dp otherwise; toInt()
        // truncates the pixel value.
        val divider = MSResources.dpToPx(if(MSResources.isPhone()) 5.0 else 10.0).toInt()
        couponsRecyclerView.addItemDecoration(
            RecyclerMarginItemDecoration(
                Rect(0, 0, 0, divider),
                RecyclerView.VERTICAL,
                false
            )
        )

        // The adapter starts empty with isDealsFlow true, so rows here show the grab-deal label; a
        // click before onCouponRedeemClick is set does nothing.
        couponsRecyclerView.adapter = CouponsAdapter(listOf(), "", true) { onCouponRedeemClick?.invoke(it) }
    }

    fun scrollToTop() {
        couponsRecyclerView.layoutManager?.scrollToPosition(0)
    }

    fun clearSearchTextFieldView() {
        couponsSearchCustomEditTextView.updateText("")
    }

    /**
     * Assigning a model refilters at once with the current search text, so an earlier search stays
     * applied to the new deals.
     */
    var model: DealTypeBaseRendererModel? = null
        set(value) {
            field = value
            searchTextChange()
        }

    var onCouponRedeemClick: ((Deal) -> Unit)? = null

    // Filters the deals by description or validity text and refreshes the list
    private fun searchTextChange() {
        val newText = couponsSearchCustomEditTextView.getText()

        // A null model yields an empty list, which clears the rows.
        var filteredDeals = model?.deals ?: listOf()

        // An empty search shows every deal unfiltered and passes empty text to the adapter for
        // highlighting.
        if (newText.isNotEmpty())
            filteredDeals = filteredDeals.filter { deal ->
                deal.dealDescription.containsIgnoreCase(newText) || deal.validUpToString.containsIgnoreCase(newText)
            }

        (couponsRecyclerView.adapter as? CouponsAdapter)?.updateDeals(filteredDeals, newText)
    }
}
