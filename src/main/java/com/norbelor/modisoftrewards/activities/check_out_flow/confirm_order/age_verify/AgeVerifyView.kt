/*
 * A bottom-sheet content view that asks for a month, day and year of birth, checks that date
 * against a minimum age held in AgeVerifyViewModel, and passes the date to a callback when the
 * person is old enough. showAgeVerifyView builds the view, sets its model and callbacks, and shows
 * it in a CustomBottomSheetDialog. The view fills its texts in a posted loadData call, so the
 * model set right after construction is already there when the texts are built. Each field moves
 * focus to the next one once it is full. The verify button runs its checks in order, and the first
 * one that fails shows a toast and stops. Both the close button and the sheet's back press hide
 * the keyboard and call onCloseClick.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.age_verify

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.LayoutAgeVerifyViewBinding
import com.norbelor.modisoftrewards.extensions.dateByAddingYearDifference
import com.norbelor.modisoftrewards.extensions.dateBySettingHMS
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.hideKeyboard
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.stringToDate
import com.norbelor.modisoftrewards.extensions.toMyInt
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msresources.MSResources.appBoldFontRes
import com.norbelor.modisoftrewards.module.msresources.MSResources.string

class AgeVerifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    /**
     * Inflated with attachToParent false, so init must add the root as a child by hand before the
     * field getters below are used for layout.
     */
    private val binding = LayoutAgeVerifyViewBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Each getter reads through binding on every access instead of caching the child view.
     */
    private val closeButton: ImageButton get() = binding.closeButton
    private val subHeadingTextView: TextView get() = binding.subHeadingTextView
    private val descFirstTextView: TextView get() = binding.descFirstTextView
    private val verifyAgeButton: PrimaryActionButton get() = binding.verifyAgeButton
    private val descSecondTextView: TextView get() = binding.descSecondTextView
    private val descThirdTextView: TextView get() = binding.descThirdTextView
    private val monthHeadingTextView: TextView get() = binding.monthHeadingTextView
    private val monthCustomEditTextView: CustomEditTextView get() = binding.monthCustomEditTextView
    private val dayHeadingTextView: TextView get() = binding.dayHeadingTextView
    private val dayCustomEditTextView: CustomEditTextView get() = binding.dayCustomEditTextView
    private val yearHeadingTextView: TextView get() = binding.yearHeadingTextView
    private val yearCustomEditTextView: CustomEditTextView get() = binding.yearCustomEditTextView

    var onCloseClick: (() -> Unit)? = null
    /**
     * Receives the entered date formatted as "%02d/%02d/%02d" month, day, year. For example, 3, 7,
     * 1990 becomes "03/07/1990".
     */
    var onAgeVerify: ((String) -> Unit)? = null

    /**
     * If this is still null when loadData runs, the texts are built from empty values. If it is
     * null when verify is tapped, the button does nothing.
     */
    var viewModel: AgeVerifyViewModel? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        closeButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }
        verifyAgeButton.text = string(R.string.verify_age_text, true)
        verifyAgeButton.setOnClickListener { verifyButtonClicked() }

        monthHeadingTextView.text = string(R.string.month_text, true)
        dayHeadingTextView.text = string(R.string.day_text, true)
        yearHeadingTextView.text = string(R.string.year_text, true)

        monthCustomEditTextView.clearBackGround()
        monthCustomEditTextView.makeTextCenter()
        monthCustomEditTextView.updatePlaceHolder(context.resString(R.string.mm_text))
        monthCustomEditTextView.setInputTypeNumber()
        monthCustomEditTextView.setMaxLength(2)
        // Because the field takes at most 2 characters, reaching length 2 means the month is
        // complete, so focus moves on without an Enter press.
        monthCustomEditTextView.setOnTextChange {
            if (monthCustomEditTextView.getText().length == 2) {
                dayCustomEditTextView.requestFieldFocus()
            }
        }

        monthCustomEditTextView.setOnEnterClick {
            dayCustomEditTextView.requestFieldFocus()
        }

        dayCustomEditTextView.clearBackGround()
        dayCustomEditTextView.makeTextCenter()
        dayCustomEditTextView.updatePlaceHolder(string(R.string.dd_text))
        dayCustomEditTextView.setInputTypeNumber()
        dayCustomEditTextView.setMaxLength(2)
        dayCustomEditTextView.setOnTextChange {
            if (dayCustomEditTextView.getText().length == 2) {
                yearCustomEditTextView.requestFieldFocus()
            }
        }

        dayCustomEditTextView.setOnEnterClick {
            yearCustomEditTextView.requestFieldFocus()
        }

        yearCustomEditTextView.clearBackGround()
        yearCustomEditTextView.makeTextCenter()
        yearCustomEditTextView.updatePlaceHolder(context.resString(R.string.yyyy_text))
        yearCustomEditTextView.setInputTypeNumber()
        yearCustomEditTextView.setMaxLength(4)
        // The year is the last field, so when it reaches 4 digits the keyboard is hidden instead
        // of focus moving on.
        yearCustomEditTextView.setOnTextChange {
            if (yearCustomEditTextView.getText().length == 4) {
                yearCustomEditTextView.hideKeyboard(context)
            }
        }

        yearCustomEditTextView.setOnEnterClick {
            yearCustomEditTextView.hideKeyboard(context)
        }

        // Posting defers loadData until after the constructor returns. This gives
        // showAgeVerifyView time to assign viewModel before the texts are read.
        binding.root.post {
            loadData()
        }
    }

    /**
     * Shared by the close button and the bottom sheet back press through
     * CustomBottomSheetInterface, so both paths close the same way.
     */
    override fun onCustomBottomSheetBackPressed() {
        hideKeyboard()
        onCloseClick?.invoke()
    }

    private fun loadData() {

        val minAgeMessage = viewModel?.minAgeMessage ?: ""
        // For a yearCheck of 21 this gives "21" followed by the years text. A null model leaves
        // only a space and the years text.
        val minAgeText = String.format("%s %s", viewModel?.yearCheck?.toString() ?: "", string(R.string.years_text))

        subHeadingTextView.text = if (minAgeMessage.isEmpty()) string(R.string.date_of_birth_text)
        else "$minAgeMessage - ${string(R.string.date_of_birth_text)}"
        val firstDesc = String.format(
            string(R.string.verify_age_description_first_text), minAgeMessage, minAgeText
        )
        // Only the minAgeText part of the first description is set in the app's bold font.
        descFirstTextView.text = firstDesc.getSpannableString(
            listOf(SpannableStringModel(minAgeText, null, MSFont(appBoldFontRes())))
        )

        descSecondTextView.text =
            string(R.string.verify_age_description_second_text)

        val thirdDesc = String.format(
            string(R.string.verify_age_description_third_text), minAgeText, minAgeMessage
        )
        descThirdTextView.text = thirdDesc
    }

    private fun verifyButtonClicked() {

        val viewModel = viewModel ?: return
        hideKeyboard()
        val month = monthCustomEditTextView.getText().toMyInt()
        val day = dayCustomEditTextView.getText().toMyInt()
        val year = yearCustomEditTextView.getText().toMyInt()

        // Catches a missing month, or missing day and year together, with one general message. For
        // example, month 5 with day and year empty ends here. Month 13 with a day and year passes
        // this check but fails the month range check below.
        if (month == 0 || (day == 0 && year == 0)) {
            context.showToast(string(R.string.enter_valid_date_of_birth_text))
            return
        }

        if (month == 0 || month > 12) {
            context.showToast(string(R.string.enter_valid_month_text))
            return
        }

        // The day is only checked against 1 to 31, whatever month was entered.
        if (day == 0 || day > 31) {
            context.showToast(string(R.string.enter_valid_day_text))
            return
        }

        if (year == 0) {
            context.showToast(string(R.string.enter_valid_year_text))
            return
        }

        // Latest birth date allowed: server date minus the required number of years
        val latestAllowedBirthDate = viewModel.serverDate.stringToDate(listOf(EnumDateFormat.formate6.value))?.let { date ->

            val diffYears = viewModel.yearCheck.toInt()
            // Parses serverDate with formate6, subtracts yearCheck years and zeroes the time, so
            // the comparison below is by day only. The result is null if serverDate does not
            // parse.
            date.dateByAddingYearDifference(-diffYears)?.dateBySettingHMS(0, 0, 0)
        }

        // Uses the same format and the same time reset as the server-derived date, so that both
        // sides compare on equal terms.
        val userEnteredDate =
            String.format("%02d/%02d/%02d", month, day, year).stringToDate(listOf(EnumDateFormat.formate6.value))
                ?.dateBySettingHMS(0, 0, 0)

        // Local helper that builds the "must be over" message from yearCheck, so both failure
        // branches below show the same text.
        fun failedCheck() {
            val messageToShow = String.format(
                string(R.string.you_must_be_over_text),
                viewModel.yearCheck.toString()
            )
            context.showToast(messageToShow)
        }

        // A date exactly yearCheck years before the server date compares equal and passes. If
        // either date fails to parse, this shows the age failure toast rather than a format error.
        if (userEnteredDate != null && latestAllowedBirthDate != null && userEnteredDate.compareTo(latestAllowedBirthDate) <= 0) {
            onAgeVerify?.invoke(String.format("%02d/%02d/%02d", month, day, year))
        } else {
            failedCheck()
        }
    }

    /**
     * Hides the keyboard from every field, because any one of them may hold focus.
     */
    private fun hideKeyboard() {
        monthCustomEditTextView.hideKeyboard()
        dayCustomEditTextView.hideKeyboard()
        yearCustomEditTextView.hideKeyboard()
    }

    companion object {

        fun showAgeVerifyView(
            context: Context, model: AgeVerifyViewModel, onAgeVerify: (String) -> Unit
        ) {
            // Declared as a nullable var before the view is built so the callbacks can capture it.
            // It is assigned only when the dialog is created at the end of this function.
            var dialog: CustomBottomSheetDialog? = null
            val view = AgeVerifyView(context)
            view.viewModel = model
            view.onCloseClick = {
                dialog?.dismiss()
            }

            // Dismisses the sheet first and then forwards the formatted date to the caller's
            // onAgeVerify.
            view.onAgeVerify = {
                dialog?.dismiss()
                onAgeVerify(it)
            }

            dialog = CustomBottomSheetDialog.createAndShowWithAnimation(context, view)
        }
    }
}
