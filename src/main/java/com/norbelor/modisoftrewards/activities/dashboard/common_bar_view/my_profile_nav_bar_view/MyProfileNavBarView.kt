/*
 * Shows a profile screen's top bar with a back button, a title and an edit button. It inflates its
 * layout into itself and sends both taps to callbacks that the caller sets. The title is set from
 * outside through updateTitle.
 */
package com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.my_profile_nav_bar_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton
import com.norbelor.modisoftrewards.databinding.LayoutMyProfileNavBarViewBinding
import com.norbelor.modisoftrewards.extensions.makeNonEmpty
import com.norbelor.modisoftrewards.extensions.match

class MyProfileNavBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned first thing in init; the getters below read it on each access, so they must not run
     * before init.
     */
    private lateinit var binding: LayoutMyProfileNavBarViewBinding

    var onBackClick: (() -> Unit)? = null
    var onEditClick: (() -> Unit)? = null

    private val backButton get() = binding.backButton
    private val titleTextView get() = binding.titleTextView
    private val editImageTextActionButton: ImageTextActionButton get() = binding.editImageTextActionButton

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMyProfileNavBarViewBinding.inflate(
            inflater,
            this,
            false
        )
        addView(binding.root)

        ConstraintSet().run {
            match(binding.root, this@MyProfileNavBarView)
        }

        // Callbacks are looked up at tap time, so setting them after construction works, and a
        // null callback ignores the tap.
        editImageTextActionButton.setOnClickListener { onEditClick?.invoke() }
        backButton.setOnClickListener { onBackClick?.invoke() }

        // Posted so that the edit button is built after the first layout pass, not during
        // construction.
        binding.root.post {
            editImageTextActionButton.createEditButton(true)
        }
    }

    fun updateTitle(title: String) {
        titleTextView.text = title.makeNonEmpty()
    }
}
