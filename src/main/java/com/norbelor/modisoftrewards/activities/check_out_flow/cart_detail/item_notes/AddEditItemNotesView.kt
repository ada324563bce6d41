/*
 * Presents a bottom-sheet form for adding, editing or removing the note on one cart item, with a
 * limit of maxCharacter characters. The companion builds the view, sets its view model and
 * callbacks, and shows it in a CustomBottomSheetDialog. After layout, the view fills the text area
 * from the cart item's notes and picks the heading and whether the remove button shows. Saving and
 * a confirmed removal both go through addRemoveNote, which calls CartService and, on success,
 * writes the note back to the cart item before invoking onAddEditNotes.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.item_notes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.controls.text_area.CustomTextAreaView
import com.norbelor.modisoftrewards.databinding.LayoutAddEditItemNotesViewBinding
import com.norbelor.modisoftrewards.extensions.grayColor
import com.norbelor.modisoftrewards.extensions.hideKeyboard
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.redColor
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.stringAfterRemovingAllNewLineCharacter
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService

/**
 * Implements CustomBottomSheetInterface so a back press on the sheet runs the same close callback
 * as the close button.
 */
class AddEditItemNotesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    var onCloseClick: (() -> Unit)? = null
    /**
     * Runs only after the service confirms a save or removal; the companion sets it to dismiss the
     * dialog and then run the caller's callback.
     */
    var onAddEditNotes: (() -> Unit)? = null

    companion object {
        fun showAddEditItemNotesView(context: Context, model: AddEditItemNotesViewModel, onAddEditNotes: () -> Unit) {
            // Starts null and is assigned once the view is built; the lambdas read it only when
            // clicked, so dismiss reaches the dialog that was shown.
            var dialog: CustomBottomSheetDialog? = null
            val view = AddEditItemNotesView(context).apply {
                this.viewModel = model
                this.onCloseClick = {
                    dialog?.dismiss()
                }
                this.onAddEditNotes = {
                    dialog?.dismiss()
                    onAddEditNotes()
                }
            }
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(context, view)
        }
    }

    var viewModel: AddEditItemNotesViewModel? = null

    private val maxCharacter = 100
    /**
     * Inflated without attaching; init adds its root and matches it to this layout.
     */
    private val binding = LayoutAddEditItemNotesViewBinding.inflate(LayoutInflater.from(context), this, false)
    private inline val headingTextView: TextView
        get() {
            return binding.headingTextView
        }

    private inline val notesCustomTextAreaView: CustomTextAreaView
        get() {
            return binding.notesCustomTextAreaView
        }

    private inline val charactersDetailTextView: TextView
        get() {
            return binding.charactersDetailTextView
        }

    private inline val closeButton: ImageButton
        get() {
            return binding.closeButton
        }

    /**
     * Counts rawText after stringAfterRemovingAllNewLineCharacter, while saving sends the text
     * property.
     */
    private inline val totalTypedCharacters: Int
        get() {
            return notesCustomTextAreaView.rawText.stringAfterRemovingAllNewLineCharacter().length
        }

    private inline val removeNoteButton: PrimaryActionButton
        get() {
            return binding.removeNoteButton
        }

    private inline val saveNoteButton: PrimaryActionButton
        get() {
            return binding.saveNoteButton
        }

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        closeButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }
        removeNoteButton.text = MSResources.string(R.string.remove_text, true)
        removeNoteButton.setOnClickListener {
            removeButtonClicked()
        }
        saveNoteButton.text = MSResources.string(R.string.save_text, true)
        saveNoteButton.setOnClickListener {
            saveButtonClicked()
        }

        notesCustomTextAreaView.updatePlaceHolder(MSResources.string(R.string.enter_your_notes_text))
        notesCustomTextAreaView.doInitialConfig(null, null)
        notesCustomTextAreaView.onTextChange = {
            onTextChange()
        }

        // Filled in after layout, once the view model has been assigned
        binding.root.post {
            notesCustomTextAreaView.updateText(viewModel?.cartItem?.notes ?: "")
            // Empty notes gets the Add heading and hides the remove button; otherwise the Edit
            // heading shows with the remove button.
            if (viewModel?.cartItem?.notes?.isEmpty() == true) {
                headingTextView.text = MSResources.string(R.string.add_note_text)
                removeNoteButton.setGoneState(true)
            } else {
                headingTextView.text = MSResources.string(R.string.edit_note_text)
                removeNoteButton.setGoneState(false)
            }
            // Refreshes the counter for the prefilled text.
            onTextChange()
        }
    }

    override fun onCustomBottomSheetBackPressed() {
        onCloseClick?.invoke()
    }

    private fun saveButtonClicked() {
        notesCustomTextAreaView.hideKeyboard(context)
        // Example: 101 counted characters shows the length-error toast and sends nothing; 100 is
        // saved.
        if (totalTypedCharacters > maxCharacter) {
            val error = String.format(MSResources.string(R.string.character_length_error_message), maxCharacter.toString())
            context.showToast(error)
        } else {
            addRemoveNote(notesCustomTextAreaView.text)
        }
    }

    private fun removeButtonClicked() {
        // Only a Yes answer (true) removes the note, which is sent as null.
        AlertPopupView.showAlertPopupTypeNoYes(context, MSResources.string(R.string.remove_item_note_confirmation_message)) {
            if (it) {
                addRemoveNote(null)
            }
        }
    }

    private fun addRemoveNote(note: String?) {
        // Without a cart item nothing is sent.
        val cartItem = viewModel?.cartItem ?: return
        this@AddEditItemNotesView.hideKeyboard(context)
        CartService().addRemoveNote(context, cartItem.tokenModel, cartItem.id, note, {
            // A removal (null) is stored locally as an empty string, so reopening the sheet shows
            // the Add state.
            cartItem.notes = note ?: ""
            onAddEditNotes?.invoke()
        }) {
            // On failure the service message is shown and the sheet stays open, since
            // onAddEditNotes is not called.
            context.showToast(it)
        }
    }

    private fun onTextChange() {
        // Example: 42 counted characters gives "42/100" followed by the characters text in gray;
        // 101 turns it red.
        val characterDetail = "${totalTypedCharacters}/${maxCharacter} ${MSResources.string(R.string.characters_text)}"
        charactersDetailTextView.text = characterDetail

        val color = if (totalTypedCharacters > maxCharacter) {
            context.redColor()
        } else {
            context.grayColor()
        }
        charactersDetailTextView.setTextColor(color)
    }
}
