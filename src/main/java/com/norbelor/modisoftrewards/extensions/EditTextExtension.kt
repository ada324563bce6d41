/*
 * Extension helpers for EditText that report text edits, set text, place the cursor and show or
 * suppress the soft keyboard. The no-argument showKeyboard first calls requestFieldFocus, which
 * calls moveCursorAtEnd, so focus and cursor are set before the keyboard is requested.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * Only afterTextChanged forwards anything, and the callback receives the whole current text after
 * each edit rather than the changed range.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int,
                                       count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int,
                                   before: Int, count: Int) {
        }
    })
}

fun EditText.updateText(string: String?) {
    // A null argument clears the field instead of being rejected.
    this.setText(string ?: "", TextView.BufferType.EDITABLE)
}

fun EditText.moveCursorAtEnd() {
    // Setting the selection at length() puts the cursor after the last character, which is
    // position 0 for empty text.
    this.setSelection(this.length())
}

fun EditText.showKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.disableKeyboard() {
    // TYPE_NULL stops the field from asking the input method for text, and the SDK branches exist
    // because setShowSoftInputOnFocus is only available from API 21.
    inputType = InputType.TYPE_NULL
    if (Build.VERSION.SDK_INT >= 21) {
        setShowSoftInputOnFocus(false)
    } else if (Build.VERSION.SDK_INT >= 14) {
        setRawInputType(1)
        setTextIsSelectable(true)
    } else {
        setRawInputType(0)
        isFocusable = true
    }
}

fun EditText.showKeyboard() {
    requestFieldFocus(true)
    // Delay so the focus request is applied before the keyboard is shown
    this.postDelayed({
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }, 200)

}

fun EditText.requestFieldFocus(moveCursorAtEnd: Boolean) {
    this.requestFocus()
    this.isCursorVisible = true
    if (moveCursorAtEnd) {
        this.moveCursorAtEnd()
    }
}
