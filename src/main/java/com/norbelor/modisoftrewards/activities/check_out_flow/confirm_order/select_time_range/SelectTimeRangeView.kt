/*
 * Shows a bottom-sheet form where the user picks a pickup or delivery date and then a time slot
 * for that date. Changing the date clears the time dropdown and reloads its slots from
 * StoreService, using the view model's token. The time dropdown can also pull slots itself through
 * getDropDownData. Save checks the inputs and hands the result to onTimeRangeSelect. The companion
 * function builds the view, sets its view model and callbacks, and shows it in a
 * CustomBottomSheetDialog that closes on cancel or on a valid selection.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.controls.dropdown.CustomDropDownView
import com.norbelor.modisoftrewards.controls.dropdown.DateDropDownDelegateInterface
import com.norbelor.modisoftrewards.controls.dropdown.DateDropDownView
import com.norbelor.modisoftrewards.controls.dropdown.DropDownDataSourceInterface
import com.norbelor.modisoftrewards.controls.dropdown.DropDownDelegateInterface
import com.norbelor.modisoftrewards.controls.dropdown.DropDownModel
import com.norbelor.modisoftrewards.databinding.LayoutSelectTimeRangeViewBinding
import com.norbelor.modisoftrewards.extensions.CurrentDate
import com.norbelor.modisoftrewards.extensions.isBeforeCompareDateOnly
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.StoreService

import java.util.Date

/**
 * Acts as the delegate and data source for both of its dropdowns and as the bottom sheet's
 * back-press handler, so all user events land in this class.
 */
class SelectTimeRangeView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DateDropDownDelegateInterface, DropDownDataSourceInterface, DropDownDelegateInterface, CustomBottomSheetInterface {

    /**
     * Inflated without attaching to this view, which is why init must add the root by hand.
     */
    private val binding: LayoutSelectTimeRangeViewBinding = LayoutSelectTimeRangeViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val headingTextView: TextView
        get() {
            return binding.headingTextView
        }

    private val dateDropDownView: DateDropDownView
        get() {
            return binding.dateDropDownView
        }

    private val timeDropDownView: CustomDropDownView
        get() {
            return binding.timeDropDownView
        }

    private val saveButton: PrimaryActionButton
        get() {
            return binding.saveButton
        }

    private val cancelButton: Button
        get() {
            return binding.cancelButton
        }

    // MARK: - Call Backs

    var onCancelClick: (() -> Unit)? = null

    /**
     * Receives the date plus the chosen slot's itemId and itemValue, and is called only after
     * every check in saveButtonClicked passes.
     */
    var onTimeRangeSelect: ((TimeRangeSelectedModel) -> Unit)? = null

    // MARK: - View Model

    var viewModel: SelectTimeRangeViewModel? = null

    // MARK: - Setups

    init {
        // Adds the binding's root here, because inflate was called with attachToRoot false and the
        // layout would otherwise never appear.
        this.addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        this.saveButton.text = MSResources.string(R.string.save_text, true)
        this.saveButton.setOnClickListener { saveButtonClicked() }

        this.cancelButton.text = MSResources.string(R.string.cancel_text, true)
        // Cancel goes through the same handler as the sheet's back press, so both paths end in
        // onCancelClick.
        this.cancelButton.setOnClickListener { onCustomBottomSheetBackPressed() }

        this.dateDropDownView.doInitialConfig()
        this.dateDropDownView.delegate = this
        this.dateDropDownView.isDateType = true
        this.dateDropDownView.displayDateFormat = EnumDateFormat.formate6

        this.timeDropDownView.doInitialConfigWithClockIcon()
        this.timeDropDownView.delegate = this
        this.timeDropDownView.dataSource = this

        // The view model is set after construction, so texts depending on it are applied later
        binding.root.post {
            headingTextView.text = MSResources.string(
                if (isPickupViewType()) R.string.pickup_information_text else
                    R.string.delivery_information_text
            )
            dateDropDownView.updatePlaceHolder(
                MSResources.string(
                    if (isPickupViewType()) R.string.select_pickup_date_text else
                        R.string.select_delivery_date_text
                )
            )
            timeDropDownView.updatePlaceHolder(
                MSResources.string(
                    if (isPickupViewType()) R.string.select_pickup_time_text else
                        R.string.select_delivery_time_text
                )
            )
            // Starts the date at today, which is also the date saveButtonClicked and
            // getTimeRangeDropDownModel compare against.
            dateDropDownView.selectedDate = CurrentDate()

        }


    }
    override fun onCustomBottomSheetBackPressed() {
        this.onCancelClick?.invoke()
    }

    /**
     * Checks run in a fixed order: date missing, time missing, then date in the past. Each failure
     * flags only its own dropdown and returns, so at most one problem is shown per tap. Old error
     * states are cleared first so a fixed field stops showing its error.
     */
    private fun saveButtonClicked() {
        removeErrorView()
        val selectedDate = this.dateDropDownView.selectedDate
        val selectedTime = this.timeDropDownView.selectedModel
        if (selectedDate == null) {
            this.dateDropDownView.enableDisableErrorView(true)
            return
        }
        if (selectedTime == null) {
            this.timeDropDownView.enableDisableErrorView(true)
            return
        }
        // Compares dates only, ignoring the time of day. For example, a date left over from
        // yesterday is rejected with a toast even when a time slot is selected.
        if (selectedDate.isBeforeCompareDateOnly(CurrentDate())) {
            this.dateDropDownView.enableDisableErrorView(true)
            val messageId = if (  isPickupViewType()) R.string.please_select_valid_pickup_date_message else R.string.please_select_valid_delivery_date_message
            context.showToast(MSResources.string(messageId))
            return
        }
        this.onTimeRangeSelect?.invoke(TimeRangeSelectedModel(selectedDate, selectedTime.itemId, selectedTime.itemValue))
    }

    private fun removeErrorView() {
        this.dateDropDownView.enableDisableErrorView(false)
        this.timeDropDownView.enableDisableErrorView(false)
    }

    private fun isPickupViewType(): Boolean {
        // With no view model, the pickup check is false, so the view falls back to delivery texts
        // and delivery slots.
        return viewModel?.isPickupViewType ?: false
    }

    /**
     * Rejects a past date before any network call. It then fetches slots and maps each entry's
     * value and display into a DropDownModel. An empty result counts as failure, with a pickup or
     * delivery "not found" message, so success never gets an empty list.
     */
    private fun getTimeRangeDropDownModel(token: TokenModel, date: Date, success: (List<DropDownModel>) -> Unit, failure: (String) -> Unit) {
        val context: Context = this.getContext() ?: return

        if (date.isBeforeCompareDateOnly(CurrentDate())) {
            val messageId = if (  isPickupViewType()) R.string.please_select_valid_pickup_date_message else R.string.please_select_valid_delivery_date_message
            failure(MSResources.string(messageId))
            return
        }

        StoreService().getPickupTimeRange(
            context,
            token,
            date,
            !isPickupViewType(),
            { response ->
                val data = response.map { DropDownModel(it.value, it.display) }
                if (data.isEmpty()) {
                    val messageId = if (  isPickupViewType()) R.string.pickup_time_not_found_message else R.string.delivery_time_not_found_message
                    failure(MSResources.string(messageId))
                } else {
                    success(data)
                }
            },
            {
                // Service errors are passed on to the failure callback with the service's message.
                failure(it)
            }
        )
    }

    // MARK: - Delegate implementations

    override fun onDateDropDownValueChange(view: DateDropDownView, value: Date?) {
        // A date change clears the date's error flag only when the event comes from this view's
        // own date dropdown.
        if (view == this.dateDropDownView) {
            this.dateDropDownView.enableDisableErrorView(false)
        }
        // Slots depend on the date, so the old selection and options are dropped before the new
        // slots load. This stops a stale time from being saved with a different date.
        this.timeDropDownView.selectedModel = null
        this.timeDropDownView.setDropDownData(emptyList(), null, false)

        // If the token or the date is missing, the time dropdown stays empty and no request is
        // made.
        val token = this.viewModel?.token ?: return
        val selectedDate = value ?: return
        getTimeRangeDropDownModel(token, selectedDate, {
            this.timeDropDownView.setDropDownData(it, null, true)
        }, {
            // Failures, including past dates and empty slot lists, reach the user only as a toast.
            context.showToast(it)
        })
    }

    override fun onDropDownValueChange(view: CustomDropDownView, value: DropDownModel?) {
        if (view == this.timeDropDownView) {
            this.timeDropDownView.enableDisableErrorView(false)
        }
    }

    /**
     * Loads slots when the time dropdown asks for them, reporting errors as an empty list plus the
     * message. If the token or the selected date is missing, the callback is not called at all.
     */
    override fun getDropDownData(view: CustomDropDownView, callback: (List<DropDownModel>, String?) -> Unit) {
        if (view == this.timeDropDownView) {
            val token = this.viewModel?.token ?: return
            val selectedDate = this.dateDropDownView.selectedDate ?: return
            this.getTimeRangeDropDownModel(token, selectedDate, {
                callback(it, null)
            }, {
                callback(emptyList(), it)
            })
        }
    }

    // MARK: - Static

    companion object {
        /**
         * The closures capture dialog while it is still null. They work because cancel and
         * selection can only happen after createAndShowWithOutAnimation returns and dialog is
         * assigned. viewModel is set right after construction, before the init block's posted
         * texts run.
         */
        fun showSelectTimeRangeView(context: Context, model: SelectTimeRangeViewModel, onTimeRangeSelect: (TimeRangeSelectedModel) -> Unit) {
            var dialog: CustomBottomSheetDialog? = null
            val view = SelectTimeRangeView(context)
            view.viewModel = model
            view.onCancelClick = {
                dialog?.dismiss()
            }
            view.onTimeRangeSelect = {
                dialog?.dismiss()
                onTimeRangeSelect(it)
            }
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(context, view)
        }
    }

}
