/*
 * Shows an item's notes in a read-only text field next to an add/edit button, with taps on the
 * button passed out through onAddEditNotesClick. Each update method removes the pre-draw listener
 * kept in notesPreDrawListener, registers a new one that sizes the field to its wrapped line count
 * capped at 3, and then sets the text. Only one listener is live at a time.
 * configureForOrderDetail changes the field's margin and the button's gone state for order detail.
 * updateViewForOrderDetail also ties the whole view's gone state to whether the notes are empty.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.databinding.LayoutCdItemNotesViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.updateText
import com.norbelor.modisoftrewards.module.msresources.MSResources

import kotlin.math.min

class CDItemNotesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false and added in init, so the layout root is the only child of
     * this LinearLayout.
     */
    private val binding = LayoutCdItemNotesViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val notesEditTextView get() = binding.notesEditTextView
    private val addEditNotesButtonView get() = binding.addEditNotesButtonView
    /**
     * Read at tap time, so it can be assigned after construction; null means taps are ignored.
     */
    var onAddEditNotesClick: (() -> Unit)? = null
    /**
     * Lets the next update call remove the previous listener before adding one; without it every
     * rebind would stack another listener on the view tree observer.
     */
    private var notesPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    init {
        addView(binding.root)
        val constraintSet = ConstraintSet().apply { match(binding.root, this@CDItemNotesView) }
        addEditNotesButtonView.setOnClickListener { onAddEditNotesClick?.invoke() }
        // A null key listener blocks keyboard input, so the field only displays notes and edits go
        // through the button.
        notesEditTextView.keyListener = null
        // Keep the enclosing scroll container from stealing touches so the notes field can scroll
        notesEditTextView.setOnTouchListener { v, event -> v.parent.parent.requestDisallowInterceptTouchEvent(true); false }
    }

    fun configureForOrderDetail() {
        // Safe cast: if the field's params are not LinearLayout.LayoutParams, the margin step is
        // skipped.
        val notesEditTextViewLayoutParams = notesEditTextView.layoutParams as? LinearLayout.LayoutParams
        if (notesEditTextViewLayoutParams != null){
            // 20 dp is converted to pixels and truncated to Int.
            notesEditTextViewLayoutParams.rightMargin = MSResources.dpToPx(20.0).toInt()
        }
        addEditNotesButtonView.setGoneState(true)
    }

    fun updateViewForCartDetail(notes: String) {
        // Runs before each draw. Empty notes get one line; otherwise the line count is capped at
        // 3, so 5 wrapped lines show as 3. The count is set only when it changes, as setLines asks
        // for a new layout (and so another pre-draw). Returning true lets the draw continue.
        notesPreDrawListener?.let { notesEditTextView.viewTreeObserver.removeOnPreDrawListener(it) }
        notesPreDrawListener = ViewTreeObserver.OnPreDrawListener {
            try {
                val text = notesEditTextView.text
                if (text.isEmpty()) {
                    if (notesEditTextView.maxLines != 1) notesEditTextView.setLines(1)
                } else {
                    min(notesEditTextView.layout.lineCount, 3).let { if (notesEditTextView.maxLines != it) notesEditTextView.setLines(it) }
                }
            } catch (e: Exception) {}
            true
        }.also { notesEditTextView.viewTreeObserver.addOnPreDrawListener(it) }
        // The text is set after the listener is registered, so the first draw with the new text
        // already gets sized.
        notesEditTextView.updateText(notes)
    }
    fun updateViewForOrderDetail(notes: String) {
        // This is the same replace-then-add step as the cart variant, but with no empty-text
        // branch, because empty notes make this whole view gone below.
        notesPreDrawListener?.let { notesEditTextView.viewTreeObserver.removeOnPreDrawListener(it) }
        notesPreDrawListener = ViewTreeObserver.OnPreDrawListener {
            try {
                // For example, 2 wrapped lines stay 2 and 7 become 3.
                min(notesEditTextView.layout.lineCount, 3).let { if (notesEditTextView.maxLines != it) notesEditTextView.setLines(it) }
            } catch (_: Exception) {}
            true
        }.also { notesEditTextView.viewTreeObserver.addOnPreDrawListener(it) }
        notesEditTextView.updateText(notes)
        this.setGoneState(notes.isEmpty())
    }
}
