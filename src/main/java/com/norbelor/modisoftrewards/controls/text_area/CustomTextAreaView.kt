/*
 * Builds a form text field from a view binding: a heading, an EditText over a bordered backing
 * view, and an optional right icon. Every text edit is reported to the onTextChange callback after
 * the change, and Enter and D-pad center key events are swallowed. Call doInitialConfig after
 * construction: it posts the icon sizing, left padding and border drawing so that they run later
 * on the UI thread. The other methods are thin setters and getters over the EditText and the
 * heading.
 */
package com.norbelor.modisoftrewards.controls.text_area

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCustomTextAreaViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.dpToPx
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.isPhone
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.moveCursorAtEnd
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setWidthHeight
import com.norbelor.modisoftrewards.extensions.showKeyboard
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.extensions.updateText
import com.norbelor.modisoftrewards.extensions.updateTypeface
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CustomTextAreaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutCustomTextAreaViewBinding

    private val headingTextView
        get() = binding.headingTextView

    private val valueEditTextView
        get() = binding.valueEditTextView

    private val editTextBackView
        get() = binding.editTextBackView

    private val rightIconImageView
        get() = binding.rightIconImageView


    var onTextChange: (() -> Unit)? = null

    private var isError: Boolean = false


    init {
        // The binding is inflated unattached and then added explicitly, so its root becomes a
        // child of this layout.
        binding = LayoutCustomTextAreaViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
        ConstraintSet().match(binding.root, this)


        // Only afterTextChanged does anything here. It runs after every change to the field and
        // does nothing while onTextChange is null.
        valueEditTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                onTextChange?.invoke()
            }
        })


        // Consume enter and D-pad center key events
        valueEditTextView.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
        }
    }

    fun doInitialConfig(leftDrawable: Int?, rightDrawable: Int?) {
        // Posted, so this work runs later on the UI thread, after this call has returned.
        valueEditTextView.post {
            // A null rightDrawable leaves the icon untouched. Otherwise the icon is sized 35 on
            // phones and 45 elsewhere, given the image and made visible.
            rightDrawable?.let {
                rightIconImageView.setWidthHeight(
                    if (context.isPhone()) 35 else 45,
                    if (context.isPhone()) 35 else 45,
                    true
                )
                rightIconImageView.setImageResource(it)
                rightIconImageView.setGoneState(false)
            }

            // The left padding is half the form field height dimension, for example 25 for a
            // height of 50. The other sides are passed as null.
            valueEditTextView.updatePadding(
                (MSResources.dimension(R.dimen.form_fields_controls_height_first) / 2.0).toInt(),
                null,
                null,
                null,
                false
            )

            // The border is drawn last, with the current isError state.
            drawBorder()
        }
    }

    /**
     * A mandatory heading gets " *" appended, so "Name" becomes "Name *". The spannable model
     * pairs "*" with red. Without the flag the text has no star for the model to match.
     */
    fun updateHeading(text: String, isMandatory: Boolean) {
        var mValue = text
        if (isMandatory) {
            mValue = "$text *"
        }
        headingTextView.text = mValue.getSpannableString(
            listOf(
                SpannableStringModel(
                    "*",
                    MSResources.color(R.color.color_red),
                    null
                )
            )
        )
    }


    fun updateText(text: String) {
        valueEditTextView.updateText(text)
    }

    /**
     * Leading and trailing whitespace is trimmed, while rawText keeps it. A null text gives "".
     */
    fun getText(): String {
        return (rawText).trim()
    }

    /**
     * Renamed on the JVM, because a property named text would otherwise generate a getText()
     * getter that clashes with the function above.
     */
    @get:JvmName("textValue")
    val text: String get() = getText()

    /**
     * Untrimmed; getText and text both build on this value.
     */
    val rawText: String get() {
        return valueEditTextView.text?.toString() ?: ""
    }

    fun updatePlaceHolder(hint: String) {
        valueEditTextView.hint = hint
    }

    /**
     * A disabled EditText takes no input or focus, and no method in this class enables it again.
     */
    fun makeNonEditable() {
        valueEditTextView.isEnabled = false
    }

    fun updateTextColor(color: Int) {
        valueEditTextView.setTextColor(color)
    }

    /**
     * The typeface is set before the size. The size goes through the textSize setter, so fontSize
     * is read as sp.
     */
    fun updateTextSize(fontSize: Float, isBoldFont: Boolean) {
        valueEditTextView.updateTypeface(isBoldFont)
        valueEditTextView.textSize = fontSize
    }

    fun hideShowHeading(value: Boolean) {
        // The argument is inverted: true hides the heading and false shows it.
        headingTextView.visibility = if (value) GONE else View.VISIBLE
    }

    fun moveCursorAtEnd() {
        valueEditTextView.moveCursorAtEnd()
    }

    /**
     * The order matters: take focus, show the cursor, then place it after the last character.
     */
    fun requestFieldFocus() {
        valueEditTextView.requestFocus()
        valueEditTextView.isCursorVisible = true
        moveCursorAtEnd()
    }

    fun showKeyboard() {
        valueEditTextView.showKeyboard()
    }

    /**
     * The border color follows isError, picking the error or theme border attribute. The fill
     * comes from the controls background attribute, and 15dp is converted to pixels.
     */
    private fun drawBorder() {
        editTextBackView.addDefaultBorder(
            MSResources.colorAttribute(
                context, R.attr.controls_background_color
            ),
            15.dpToPx().toFloat(),
            MSResources.colorAttribute(
                context, if (isError) R.attr.border_error_color else R.attr.border_theme_color
            )
        )
    }

    /**
     * Converts through this view's context and truncates to whole pixels.
     */
    private fun Int.dpToPx() = context.dpToPx(this).toInt()

}
