package com.norbelor.modisoftrewards.controls.edittexts

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * The field inside CustomEditTextView; it can refuse paste, for example on amount fields.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var canPerformPaste: Boolean = true

    fun setCanPerformPaste(canPerformPaste: Boolean) {
        this.canPerformPaste = canPerformPaste
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // While paste is off, the paste items of the text menu do nothing.
        if (!canPerformPaste && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            return false
        }
        return super.onTextContextMenuItem(id)
    }
}
