/*
 * Shows a heading and a tappable value field that opens a date, date-and-time or time picker and
 * displays the picked Date, formatted with displayDateFormat after an optional prefix. Every
 * assignment to selectedDate refreshes the text and notifies the delegate, whether it comes from a
 * picker or from outside. The rounded border, side padding and icon size depend on the field's
 * measured height. For that reason doInitialConfig posts its work until after layout, and
 * drawBorder reads the same height again whenever the error state changes.
 */
package com.norbelor.modisoftrewards.controls.dropdown

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutDateDropDownViewBinding
import com.norbelor.modisoftrewards.extensions.CurrentDate
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.dateBySettingHMS
import com.norbelor.modisoftrewards.extensions.dpToPx
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.hours
import com.norbelor.modisoftrewards.extensions.isPhone
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.minutes
import com.norbelor.modisoftrewards.extensions.showDateDialog
import com.norbelor.modisoftrewards.extensions.showDateTimeDialog
import com.norbelor.modisoftrewards.extensions.showTimeDialog
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msresources.MSResources

import java.util.Date

class DateDropDownView : LinearLayoutCompat {
    private lateinit var binding: LayoutDateDropDownViewBinding
    private var isError = false
    private val headingTextView get() = binding.headingTextView
    private val valueTextView get() = binding.valueTextView
    lateinit var displayDateFormat: EnumDateFormat
    var isDateTimeType : Boolean = false
    /**
     * Prepended to the formatted date; null adds nothing.
     */
    var valuePrefix : String? = null

    var selectedDate : Date? = null
        set(value) {
            field = value
            value?.let {
                valueTextView.text = (valuePrefix ?: "") + (it.toString(displayDateFormat) ?: "")
            } ?: run {
                valueTextView.text = ""
            }
            // The delegate is called on every assignment, including null and a repeat of the same
            // date.
            delegate?.onDateDropDownValueChange(this, value)
        }

    var delegate : DateDropDownDelegateInterface? = null

    fun configureDropDownClockIcon() {
    }
    /**
     * Consulted only when isDateTimeType is false: true picks a date dialog, false a time-only
     * dialog.
     */
    var isDateType = false

    constructor(context: Context): this(context, null)
    constructor(context: Context, set: AttributeSet?): this(context, set,  0)
    constructor(context: Context, set: AttributeSet? = null, defAttr: Int = 0) : super(context, set, defAttr)
     {
        // attachToRoot is false, so the root is added to this layout by the addView call below.
        binding = LayoutDateDropDownViewBinding.inflate(LayoutInflater.from(context), this, false)
         displayDateFormat = EnumDateFormat.format2
         isDateType = true
        addView(binding.root)
        ConstraintSet().apply {
                this.match(binding.root, this@DateDropDownView)
            }
        valueTextView.setOnClickListener {
            showDateDialog()
        }
    }

    private fun showDateDialog() {
        // isDateTimeType takes precedence over isDateType, and the first callback passed to each
        // dialog is empty.
        if (isDateTimeType) {
            showDateTimeDialog(context, selectedDate, false, {
            }, {
                selectedDate = it
            })
        } else {
            if (isDateType) {
                showDateDialog(context, selectedDate, {
                }, {
                    selectedDate = it
                })
            } else {
                // A time pick keeps no date of its own: the result is today's date with the chosen
                // hours and minutes and zero seconds.
                showTimeDialog(context, selectedDate?.hours(), selectedDate?.minutes(), false, {
                }, { hours, minutes ->
                    selectedDate = CurrentDate().dateBySettingHMS(hours, minutes, 0)
                })
            }
        }
    }

    fun doInitialConfig(leftDrawable: Int?, rightDrawable: Int?, size: Size, rightPadding: Int) {
            // Posted so the view has been laid out. Horizontal padding is half the height, so a
            // field 48 px tall gets 24 px on each side, matching the radius drawBorder uses.
            valueTextView.post {
                valueTextView.updatePadding(valueTextView.height / 2, null, valueTextView.height / 2, null, false)
                leftDrawable?.let {
                    // A left image keeps its intrinsic size; size and padding only affect the
                    // right image.
                    setLeftRightDrawable(anImage = it, isLeft = true, size = size, rightPadding)
                }
                rightDrawable?.let {
                    setLeftRightDrawable(anImage = it, isLeft = false, size = size, rightPadding)
                }
                drawBorder()
            }
        }

    fun doInitialConfig() {
        valueTextView.post {
            val height = valueTextView.height
            context.isPhone()
            // The icon is the field height minus 20 dp; for example, 120 px at density 2 gives 120
            // - 40 = 80 px square.
            val imageHeight = height - dpToPx(20)
            val calendarIcon = MSResources.resourceAttribute(context, R.attr.calendar_gray)
            // The right padding is 23 on tablets and 20 on phones. The overload posts again, so
            // the drawing runs in a further posted block.
            doInitialConfig(null, calendarIcon, Size(imageHeight, imageHeight), if (!context.isPhone()) 23 else 20)
        }
    }

    private fun setLeftRightDrawable(anImage: Int, isLeft: Boolean, size: Size, padding: Int) {
        if (isLeft) {
            valueTextView.setCompoundDrawablesWithIntrinsicBounds(anImage, 0, 0, 0)
        } else {
            // If the resource can't be loaded as a Drawable, the fallback sets it by id with a
            // fixed padding of 16 on phones or 25 otherwise.
            val drawable = ContextCompat.getDrawable(context, anImage)
            drawable?.let{
                drawable.setBounds(0, 0, size.width, size.height)
                valueTextView.setCompoundDrawables(null, null, drawable, null)
                valueTextView.updatePadding(null, null, padding, null, true)
            } ?: run {
                valueTextView.updatePadding(null, null, if (context.isPhone()) 16 else 25, null, true)
                valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, anImage, 0)
            }
        }
    }

    private fun dpToPx(dp: Int)  = context.dpToPx(dp).toInt()

    private fun drawBorder() {
        val backgroundColor = MSResources.colorAttribute(context, R.attr.controls_background_color)
        // Half the height gives fully rounded ends; before layout the height is 0, and so is the
        // radius.
        val radius = valueTextView.height / 2f
        valueTextView.addDefaultBorder(backgroundColor, radius, MSResources.colorAttribute(context, if (isError) R.attr.border_error_color else R.attr.border_theme_color))
    }

    /**
     * Stores the flag and redraws the border at once, with the error or theme color.
     */
    fun enableDisableErrorView(enable: Boolean) {
        this.isError = enable
        drawBorder()
    }

    fun updateHeading(text: String, isMandatory: Boolean) {
        // Appends " *" for mandatory fields and colors the asterisk red through the span model.
        headingTextView.text = (if (isMandatory) "$text *" else text).getSpannableString( listOf(SpannableStringModel("*", MSResources.color(R.color.color_red), null)))
    }

    fun makeTextCenterAlign() {
        valueTextView.gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Formats with formate16 and appends ":00"; returns an empty string when no date is selected.
     */
    val selectedDateInHHmmss: String get() = selectedDate?.toString(EnumDateFormat.formate16, false)?.let {
        "$it:00"
    } ?: run { "" }

    fun updatePlaceHolder(hint: String) {
        valueTextView.hint = hint
    }

    fun hideShowHeading(hide: Boolean) {
        headingTextView.visibility = if (hide) View.GONE else View.VISIBLE
    }
}
