/*
 * Hosts a search field above a grid of deals and keeps the grid limited to the deals of the
 * current model that match the typed text. Setting model and editing the search field both go
 * through searchTextChange, which filters model.deals and pushes the result and the query into the
 * PromotionsAdapter created in init. Apply-button clicks travel from that adapter to the nullable
 * onApplyDealClick property, so callers set the property instead of reaching the adapter.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals.promotions_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.LayoutPromotionsViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.containsIgnoreCase
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.DealTypeBaseRendererModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class PromotionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so init can add the root itself and then constrain it to this
     * layout.
     */
    private var binding: LayoutPromotionsViewBinding = LayoutPromotionsViewBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    private val promotionsSearchCustomEditTextView: CustomEditTextView
        get() = binding.promotionsSearchCustomEditTextView

    private val promotionsRecyclerView: RecyclerView
        get() = binding.promotionsRecyclerView

    var onApplyDealClick: ((Deal) -> Unit)? = null

    /**
     * Assigning a model refilters right away with the text already in the search field, so a new
     * model is never shown unfiltered while a query is present.
     */
    var model: DealTypeBaseRendererModel? = null
        set(value) {
            field = value
            searchTextChange()
        }

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this@PromotionsView)

        with(promotionsSearchCustomEditTextView) {
            updatePlaceHolder(MSResources.string(R.string.search_text))
            // Scrolls before refiltering so a shorter result list starts at its first item instead
            // of keeping the old scroll offset.
            setOnTextChange {
                scrollToTop()
                searchTextChange()
            }
            setOnEnterClick {
                promotionsSearchCustomEditTextView.hideKeyboard()
            }
            doInitialConfig(MSResources.resourceAttribute(context, R.attr.search_gray_theme), null)
        }

        // Phones get two columns and other devices three; the margins below follow the same split.
        val spanCount = if (MSResources.isPhone()) 2 else 3

        promotionsRecyclerView.layoutManager =
            GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        val extraMargin = if (MSResources.isPhone()) 5.0 else 25.0
        val extraEndMargin = if (MSResources.isPhone()) 5.0 else 10.0

        // With 2 or 3 columns this takes the first branch: a phone gets 5 dp left and 5 dp bottom
        // spacing, other devices get 25 dp left and 10 dp bottom, converted to pixels.
        val outRect = if(spanCount > 1){
            Rect(MSResources.dpToPx(extraMargin).toInt(), 0,0, MSResources.dpToPx(extraEndMargin).toInt())
        }else{
            Rect(0, 0,0, MSResources.dpToPx(extraEndMargin).toInt())
        }

        promotionsRecyclerView.addItemDecoration(
            RecyclerMarginItemDecoration(
                outRect,
                spanCount,
                false
            )
        )
        // Starts empty until searchTextChange fills it. The lambda reads onApplyDealClick at click
        // time, so a callback assigned later is still used, and clicks do nothing while it is
        // null.
        promotionsRecyclerView.adapter = PromotionsAdapter(emptyList(), "") {
            onApplyDealClick?.invoke(it)
        }
    }

    fun scrollToTop() {
        promotionsRecyclerView.layoutManager?.scrollToPosition(0)
    }

    fun clearSearchTextFieldView() {
        promotionsSearchCustomEditTextView.updateText("")
    }

    private fun searchTextChange() {
        val searchValue = promotionsSearchCustomEditTextView.text
        // A null model yields an empty list, which clears the grid.
        var promotionDeals = model?.deals ?: emptyList()
        // An empty query keeps every deal. Otherwise a deal stays if its description or
        // validUpToString contains the query, ignoring case. For example, the query "pizza" keeps
        // a deal described "Large Pizza Combo".
        promotionDeals = if (searchValue.isNotEmpty()) {
            promotionDeals.filter {
                it.dealDescription.containsIgnoreCase(searchValue) ||
                        it.validUpToString.containsIgnoreCase(searchValue)
            }
        } else {
            promotionDeals
        }
        (promotionsRecyclerView.adapter as? PromotionsAdapter)?.updateDeals(
            promotionDeals,
            searchValue
        )
    }
}
