/*
 * Wraps one editable text field and a heading text view in a linear layout, inflating a bound
 * layout and stretching its root to fill this view. The constructor attaches listeners to the
 * inner field that turn edits, Enter presses, taps on a left or right compound drawable and
 * gaining focus into optional callbacks held in public properties. Styling methods change input
 * type, filters, hint, alignment and enablement. The rounded border is drawn from theme colour
 * attributes kept in fields and redrawn whenever error or disabled state changes. Sizing depends
 * on the field's measured height, so doInitialConfig defers that work with post until layout has
 * run.
 */
package com.norbelor.modisoftrewards.controls.edittexts

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCustomEditTextViewBinding
import com.norbelor.modisoftrewards.extensions.textColor
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.isPhone
import com.norbelor.modisoftrewards.extensions.dpToPx
import com.norbelor.modisoftrewards.extensions.updateText
import com.norbelor.modisoftrewards.extensions.moveCursorAtEnd
import com.norbelor.modisoftrewards.extensions.showKeyboard
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.extensions.hideKeyboard
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.enableDisableViewGroup
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.input_filters.InputFilterRegex
import com.norbelor.modisoftrewards.module.msconstants.RegexValidationType
import com.norbelor.modisoftrewards.module.msresources.MSResources

@Suppress("unused")
class CustomEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching, so init can add the root itself and then match it to this view's
     * bounds.
     */
    private var binding = LayoutCustomEditTextViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val valueEditText: CustomEditText get() = binding.valueEditTextView
    private val headingTextView: TextView get() = binding.headingTextView
    var leftDrawableClicked: (() -> Unit)? = null
    var rightDrawableClicked: (() -> Unit)? = null
    /**
     * The JvmName on the setter avoids a JVM signature clash with the explicit setOnEnterClick
     * function below; the same holds for onTextChange, sendTextChangeCallBack and the text getter.
     */
    @set:JvmName("onEnterClickValue")
    var onEnterClick: (() -> Unit)? = null
    @set:JvmName("onTextChangeValue")
    var onTextChange: (() -> Unit)? = null
    /**
     * When true, the field is emptied each time it gains focus.
     */
    var clearOnFocus: Boolean = false
    @set:JvmName("sendTextChangeCallBackValue")
    var sendTextChangeCallBack: Boolean = true
    /**
     * Theme attribute ids, resolved to colours only inside drawBorder, so changing them shows
     * nothing until the next redraw.
     */
    private var strokeColorAttrId: Int = R.attr.border_theme_color
    private var bgColorAttrId: Int = R.attr.controls_background_color
    private var isError: Boolean = false

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        valueEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (sendTextChangeCallBack) onTextChange?.invoke()
            }

            override fun beforeTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Returning isEnterKeyPressed consumes both the down and up events of Enter or D-pad
        // centre, so the field never handles them itself, while the callback fires only on
        // ACTION_DOWN, once per press.
        valueEditText.setOnKeyListener { _, keyCode, event ->
            val isEnterKeyPressed = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
            if (isEnterKeyPressed && event.action == KeyEvent.ACTION_DOWN) {
                onEnterClick?.invoke()
            }
            isEnterKeyPressed
        }

        valueEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (valueEditText != null && event.action == MotionEvent.ACTION_UP) {
                    // Hit test in the field's own coordinates: the left drawable counts when x is
                    // within its bound width of the left edge, the right one when x is within its
                    // width of the right edge. For a 300 px field with a 40 px right drawable,
                    // taps at x 260 or more trigger rightDrawableClicked. Consumed taps return
                    // true; all others fall through.
                    if (valueEditText!!.compoundDrawables[0] != null && event.x <= valueEditText!!.compoundDrawables[0]!!.bounds.width()) {
                        leftDrawableClicked?.invoke()
                        return true
                    } else if (valueEditText!!.compoundDrawables[2] != null && event.x >= valueEditText!!.width - valueEditText!!.compoundDrawables[2]!!.bounds.width()) {
                        rightDrawableClicked?.invoke()
                        return true
                    }
                }
                return false
            }
        })

        valueEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && clearOnFocus) {
                valueEditText.updateText("")
            }
        }
    }

    fun setOnEnterClick(onEnterClick: () -> Unit) { this.onEnterClick = onEnterClick }

    fun setOnTextChange(onTextChange: () -> Unit) { this.onTextChange = onTextChange }

    fun setSendTextChangeCallBack(sendTextChangeCallBack: Boolean) { this.sendTextChangeCallBack = sendTextChangeCallBack }

    /**
     * Replaces the background and stroke attribute ids before the shared setup runs, so the posted
     * drawBorder uses them.
     */
    fun doInitialConfig(leftDrawable: Int?, rightDrawable: Int?, bgColorId: Int, strokeColorId: Int) {
        bgColorAttrId = bgColorId
        strokeColorAttrId = strokeColorId
        doInitialConfig(leftDrawable, rightDrawable)
    }

    fun doInitialConfig(leftDrawable: Int?, rightDrawable: Int?) {
        // Posted so the field has been laid out and its height is known; horizontal padding of
        // half the height matches the half-height corner radius in drawBorder, e.g. 48 px tall
        // gives 24 px padding and a 24 px radius.
        valueEditText.post {
            valueEditText.updatePadding(valueEditText.height / 2, null, valueEditText.height / 2, null, false)
            leftDrawable?.let { setLeftRightDrawable(it, true) }
            rightDrawable?.let { setLeftRightDrawable(it, false) }
            drawBorder()
        }
    }

    /**
     * Redraws with the current height, so calling this before layout gives a zero corner radius.
     */
    fun enableDisableErrorView(status: Boolean) {
        isError = status
        drawBorder()
    }

    fun updateHeading(text: String, isMandatory: Boolean) {
        // A mandatory heading gets a trailing " *", and the spannable helper is given "*" with the
        // red colour.
        val heading = if(isMandatory) "$text *"
        else text
        headingTextView.text = heading.getSpannableString(
            listOf(SpannableStringModel("*", MSResources.color(R.color.color_red), null))
        )
    }

    fun updateText(text: String) = valueEditText.updateText(text)

    /**
     * The text watcher runs while the flag is false, so onTextChange is skipped; afterwards the
     * flag is always true, whatever it was before.
     */
    fun updateTextWithNoTextChangeCallback(text: String) {
        sendTextChangeCallBack = false
        updateText(text)
        sendTextChangeCallBack = true
    }

    /**
     * Trimmed text, or an empty string when the field holds none.
     */
    fun getText(): String = valueEditText.getText()?.toString()?.trim() ?: ""

    @get:JvmName("textValue")
    val text: String get() = getText()

    fun setInputTypeEmail() {
        valueEditText.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    /**
     * Setting a password input type makes TextView switch to a monospace typeface, so the default
     * typeface is restored right after.
     */
    fun setInputTypePassword() {
        valueEditText.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        valueEditText.typeface = Typeface.DEFAULT
    }

    fun setInputTypePhone() {
        valueEditText.inputType = InputType.TYPE_CLASS_NUMBER
        valueEditText.typeface = Typeface.DEFAULT
    }

    fun setInputTypeNumber() {
        valueEditText.inputType = InputType.TYPE_CLASS_NUMBER
        valueEditText.typeface = Typeface.DEFAULT
    }

    fun setInputTypeNumberWithDecimal() {
        valueEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        valueEditText.typeface = Typeface.DEFAULT
    }

    fun setInputTypeAlphaNumericSpace() {
       // Assigning filters replaces the whole array, so this and setMaxLength each drop the filter
       // set by the other; the last call wins.
       valueEditText.filters = arrayOf<InputFilter>(InputFilterRegex(RegexValidationType.Alpha_Numeric_Space.value))
    }

    fun setMaxLength(length: Int) {
        valueEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    fun updatePlaceHolder(hint: String) {
        valueEditText.hint = hint
    }

    fun updateTextColor(color: Int) {
        valueEditText.setTextColor(color)
    }

    fun updateTextSize(size: Float, isBold: Boolean) {
        valueEditText.setTypeface(null, if(isBold) Typeface.BOLD else Typeface.NORMAL)
        valueEditText.textSize = size
    }

    fun makeCenterTextAlignment() {
        valueEditText.gravity = Gravity.CENTER
    }

    fun clearBackground() {
        valueEditText.background = null
    }

    fun hideShowHeading(shouldHide: Boolean) {
        headingTextView.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    fun canPerformPaste(makeVisible: Boolean) {
        valueEditText.setCanPerformPaste(makeVisible)
    }

    fun moveCursorAtEnd() {
        valueEditText.moveCursorAtEnd()
    }

    fun requestFieldFocus() {
        valueEditText.requestFocus()
        valueEditText.isCursorVisible = true
        moveCursorAtEnd()
    }

    fun clearFieldFocus() {
        valueEditText.clearFocus()
    }

    fun showKeyboard() {
        valueEditText.showKeyboard()
    }

    fun hideKeyboard() {
        valueEditText.hideKeyboard(context)
        clearFieldFocus()
    }

    fun clearBackGround() {
        valueEditText.background = null
    }

    fun makeTextCenter() {
        valueEditText.textAlignment = TEXT_ALIGNMENT_CENTER
    }

    fun enableDisableUserInteraction(status: Boolean) {
        enableDisableViewGroup(status)
    }

    /**
     * Sets the field up as a single-digit box: one character, numeric keyboard, centred text, no
     * hint, heading or background.
     */
    fun configureForTextCode() {
        setMaxLength(1)
        updatePlaceHolder("")
        makeCenterTextAlignment()
        setInputTypeNumber()
        hideShowHeading(true)
        clearBackground()
    }

    fun makeFieldNonClickable() {
        disableClick()
        // Keeps the theme text colour but sets its alpha to 170 of 255, about two-thirds opaque.
        updateTextColor(ColorUtils.setAlphaComponent(textColor(context), 170))
    }

    fun makeFieldDisable() {
        disableClick()
        // Only the four-argument doInitialConfig sets bgColorAttrId again after this.
        bgColorAttrId = R.attr.controls_disable_background_color
        drawBorder()
    }

    fun disableClick() {
        // Android calls touch and key listeners only for enabled views, so this also silences the
        // handlers set in init.
        valueEditText.apply { isEnabled = false; isClickable = false; isFocusable = false }
    }

    private fun setLeftRightDrawable(drawableId: Int, isLeftDrawable: Boolean) {
        val myDrawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        if (myDrawable != null) {
            // Square side is the field height minus dpToPx of 15 on phones or 12 otherwise; if
            // that gives 45, a 120 px field gets a 75 px drawable.
            val drawableDimension = valueEditText.height - dpToPx(if(context.isPhone()) 15 else 12)
            myDrawable.setBounds(0, 0, drawableDimension, drawableDimension)
            if(isLeftDrawable) {
                valueEditText.setCompoundDrawables(myDrawable, null, null, null)
                valueEditText.updatePadding(if (context.isPhone()) 16 else 18, null, null, null, true)
            } else {
                valueEditText.setCompoundDrawables(null, null, myDrawable, null)
                valueEditText.updatePadding(null, null, if (context.isPhone()) 16 else 18, null, true)
            }
        } else {
            // Without a drawable object, the resource id goes straight to
            // setCompoundDrawablesWithIntrinsicBounds, which sizes it from the resource, and only
            // the right padding is adjusted, whichever side is set.
            valueEditText.updatePadding(null, null, if (context.isPhone()) 16 else 25, null, true)

            if(isLeftDrawable)
                valueEditText.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
            else
                valueEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)

        }
    }

    /**
     * Truncates the extension's result to whole pixels.
     */
    private fun dpToPx(dp: Int) = context.dpToPx(dp).toInt()

    private fun drawBorder() {
        // Colours are resolved from the current attribute ids on each call; the half-height radius
        // rounds the ends fully.
        valueEditText.addDefaultBorder(MSResources.colorAttribute(context, bgColorAttrId),
            valueEditText.height / 2.0f,
            MSResources.colorAttribute(context, if(isError) R.attr.border_error_color else strokeColorAttrId))

    }
}
