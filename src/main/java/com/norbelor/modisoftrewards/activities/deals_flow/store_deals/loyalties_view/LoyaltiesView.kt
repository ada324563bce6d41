/*
 * Shows a searchable list of loyalty deals: a search field above a vertical RecyclerView driven by
 * LoyaltiesAdapter. Each text change scrolls to the top and refilters the model's deals, keeping
 * those whose description or valid-up-to string contains the text, ignoring case. The filtered
 * list and the raw text then go to the adapter together, so the rows can highlight the match.
 * Setting the model runs the same filter, so a model set after the user has typed is shown already
 * filtered.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals.loyalties_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutLoyaltiesViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.containsIgnoreCase
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.DealTypeBaseRendererModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class LoyaltiesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    // Setting the model re-applies the current search filter
    var model: DealTypeBaseRendererModel? = null
        set(value) {
            field = value
            searchTextChange()
        }

    private var binding: LayoutLoyaltiesViewBinding =
        LayoutLoyaltiesViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )

    private val loyaltiesSearchCustomEditTextView get() = binding.loyaltiesSearchCustomEditTextView
    private val loyaltiesRecyclerView get() = binding.loyaltiesRecyclerView

    private fun searchTextChange() {
        val text = loyaltiesSearchCustomEditTextView.text
        // A null model gives an empty list, so the adapter is cleared rather than left stale.
        var deals = model?.deals ?: listOf()
        // Empty text skips filtering and shows every deal.
        if (text.isNotEmpty()) {
            deals = deals.filter { deal ->
                (deal.dealDescription.containsIgnoreCase(text)
                        || deal.validUpToString.containsIgnoreCase(text))
            }
        }
        (loyaltiesRecyclerView.adapter as? LoyaltiesAdapter)?.updateDeals(deals, text)
    }

    fun scrollToTop() {
        // Does nothing if no layout manager has been set.
        loyaltiesRecyclerView.layoutManager?.scrollToPosition(0)
    }

    fun clearSearchTextFieldView() {
        loyaltiesSearchCustomEditTextView.updateText("")
    }

    init {
        addView(binding.root)
        ConstraintSet().also {
            it.match(binding.root, this)
        }
        loyaltiesSearchCustomEditTextView.apply {
            updatePlaceHolder(MSResources.string(R.string.search_text))
            setOnTextChange {
                // Scrolls before filtering so a new result set starts at its first row.
                scrollToTop()
                searchTextChange()
            }
            // Enter only hides the keyboard; filtering already happens on each text change.
            setOnEnterClick { hideKeyboard() }
            doInitialConfig(
                MSResources.resourceAttribute(context, R.attr.search_gray_theme), null
            )
        }
        loyaltiesRecyclerView.also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Only the bottom inset is set: 10 dp on phones and 15 dp otherwise, converted to
            // pixels.
            val spaceSize = Rect(
                0, 0, 0, MSResources.dpToPx(if (MSResources.isPhone()) 10.0 else 15.0).toInt()
            )
            it.addItemDecoration(
                RecyclerMarginItemDecoration(
                    spaceSize, RecyclerView.VERTICAL, false
                )
            )
            // Starts empty with no search text until a model is set.
            it.adapter = LoyaltiesAdapter(listOf(), "")
        }
    }
}
