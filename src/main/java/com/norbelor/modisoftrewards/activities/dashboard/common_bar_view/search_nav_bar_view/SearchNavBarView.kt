package com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.search_nav_bar_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.LayoutSearchNavBarViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.msresources.MSResources

/**
 * Search bar with a back button; back taps, text changes and the return key are forwarded to the
 * nullable callbacks below, so unset callbacks make those events do nothing.
 */
class SearchNavBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding object for the layout
     */
    private val binding: LayoutSearchNavBarViewBinding =
        LayoutSearchNavBarViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * The view of the search edit text
     */
    private val searchCustomEditTextView: CustomEditTextView
        get() = binding.searchCustomEditTextView

    /**
     * The view of the back button
     */
    private val backButton: ImageView
        get() = binding.backButton

    /**
     * Callback to determine back button tap
     */
    var onBackClick: (() -> Unit)? = null

    /**
     * Callback to determine return key tap
     */
    var onReturnKeyClick: ((text: String) -> Unit)? = null

    /**
     * Callback to determine edit text change
     */
    var onTextChange: ((text: String) -> Unit)? = null

    init {
        // The root is inflated with attachToRoot false, so it must be added here before it can be
        // matched to this view.
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        backButton.setOnClickListener {
            onBackClick?.invoke()
        }
        // The lambdas read the callback properties when an event fires, so callbacks assigned
        // after construction still receive events with the field's current text.
        searchCustomEditTextView.onTextChange = {
            onTextChange?.invoke(searchCustomEditTextView.getText())
        }
        searchCustomEditTextView.onEnterClick = {
            onReturnKeyClick?.invoke(searchCustomEditTextView.getText())
        }

        searchCustomEditTextView.doInitialConfig(
            null,
            MSResources.resourceAttribute(context, R.attr.nav_bar_search),
            R.attr.transparent_color,
            R.attr.theme_secondary_color
        )
        searchCustomEditTextView.updateTextColor(
            MSResources.colorAttribute(context, R.attr.navigation_title_color)
        )

        // Default hint; callers can replace it later with updatePlaceholder.
        updatePlaceholder(MSResources.string(R.string.search_text))
    }

    /**
     * Method to update edit text hint with a custom place holder text
     *
     * @param txt the new place holder
     */
    fun updatePlaceholder(txt: String) {
        searchCustomEditTextView.updatePlaceHolder(txt)
    }

    /**
     * Method for showing keyboard
     */
    fun showKeyboard() {
        searchCustomEditTextView.showKeyboard()
    }
}
