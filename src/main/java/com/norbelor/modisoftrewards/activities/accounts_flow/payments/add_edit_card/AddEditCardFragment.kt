/*
 * Lets the user add a new payment card or change the expiration, name and billing zip of an
 * existing one, then sends it through CardConnectService. onCreateView inflates the binding and
 * reads a JSON view model from the host activity's "KeyViewModel" extra. It wires every field,
 * then either fills them from the view model's msCard (edit mode) or leaves them blank (add mode).
 * Tapping save runs saveCardClicked, which clears old errors, validates, builds an MSCard and
 * hands it to addUpdateCard. On a success with no error message, addUpdateCard finishes the
 * activity with RESULT_OK.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.add_edit_card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bolt.consumersdk.enums.CCConsumerExpirationDateSeparator
import com.bolt.consumersdk.utils.CCConsumerCardUtils
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.dropdown.CustomDropDownView
import com.norbelor.modisoftrewards.controls.dropdown.DropDownDelegateInterface
import com.norbelor.modisoftrewards.controls.dropdown.DropDownModel
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.FragmentAddEditCardBinding
import com.norbelor.modisoftrewards.extensions.showAlert
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.extensions.toMyInt
import com.norbelor.modisoftrewards.extensions.maskedCardNo
import com.norbelor.modisoftrewards.extensions.enableDisableView
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.MSCard
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CardConnectService
import com.norbelor.modisoftrewards.module.msconstants.kValidZipCodeLength

class AddEditCardFragment : BaseFragment(), DropDownDelegateInterface {
    /**
     * Assigned in onCreateView; all the view getters below read through it, so they must not be
     * used before inflation.
     */
    private var binding: FragmentAddEditCardBinding by autoCleared()
    /**
     * Null when the intent extra is missing or is not a String. A null here makes onCreateView go
     * back, and makes saveCardClicked and addUpdateCard return early.
     */
    private var viewModel: AddEditCardViewModel? = null


    // region Views Setup
    private val customNavBarView: CustomNavBarView
        get() {
            // Each view getter reads the binding again on every access instead of caching the
            // view.
            return binding.customNavBarView
        }
    private val cardNoCustomEditTextView: CustomEditTextView
        get() {
            return binding.cardNoCustomEditTextView
        }
    private val cvvCustomEditTextView: CustomEditTextView
        get() {
            return binding.cvvCustomEditTextView
        }
    private val monthCustomDropDownView: CustomDropDownView
        get() {
            return binding.monthCustomDropDownView
        }
    private val yearCustomDropDownView: CustomDropDownView
        get() {
            return binding.yearCustomDropDownView
        }
    private val nameCustomEditTextView: CustomEditTextView
        get() {
            return binding.nameCustomEditTextView
        }
    private val zipCustomEditTextView: CustomEditTextView
        get() {
            return binding.zipCustomEditTextView
        }
    private val saveCardButton: PrimaryActionButton
        get() {
            return binding.saveCardButton
        }
    // endregion

    // region Setup View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentAddEditCardBinding.inflate(inflater, container, false)

        // The safe-cast to String turns a non-String extra into null instead of throwing.
        viewModel = activity?.intent?.extras?.get("KeyViewModel")
            ?.let { it as? String }
            ?.jsonStringToObject(AddEditCardViewModel::class.java)

        setupCustomNavigationBarView()
        setupCardNumberCustomEditTextView()
        setupCVVCustomEditTextView()
        setupMonthCustomDropDownView()
        setupYearCustomDropDownView()
        setupNameCustomEditTextView()
        setupZipCustomEditTextView()
        setupSaveCardButton()

        // Fields are filled, or the screen dismissed, only when checkForReLogin returns false.
        // Otherwise the root is still returned with the fields set up but empty.
        if (!checkForReLogin()) {
            viewModel?.let { vm ->
                vm.msCard?.let { msCard ->
                    // edit card
                    enableDisableTextChangeValidation(false)
                    // Text-change callbacks are switched off before this point, so the updateText
                    // calls below do not fire the per-field error checks. They are switched back
                    // on once every field is filled.
                    customNavBarView.updateTitle(MSResources.string(R.string.edit_card_information_text))
                    // Only the masked last four digits are shown, and the field is disabled.
                    // saveCardClicked never reads card number or CVV in edit mode.
                    cardNoCustomEditTextView.updateText(msCard.last4.maskedCardNo())
                    cardNoCustomEditTextView.enableDisableView(false)
                    cvvCustomEditTextView.updateText(msCard.cardCVV)
                    cvvCustomEditTextView.enableDisableView(false)
                    // showMonth
                    var month = ""
                    // With no expiration date, month stays empty, no model matches, and the
                    // dropdown is left unselected.
                    msCard.expirationDate?.let {
                        month = it.toString(EnumDateFormat.formate22, false) ?: ""
                    }
                    // Matches on itemId, ignoring case. If nothing matches, selectedModel is null,
                    // which saveCardClicked later reads as month 0 and flags.
                    monthCustomDropDownView.selectedModel =
                        monthCustomDropDownView.models.firstOrNull { it.itemId.equalIgnoreCase(month) }
                    // showYear
                    var year = ""
                    msCard.expirationDate?.let {
                        year = it.toString(EnumDateFormat.formate23, false) ?: ""
                    }
                    // Same matching for the year. An unmatched year leaves the selection null, so
                    // save reports a missing year.
                    yearCustomDropDownView.selectedModel =
                        yearCustomDropDownView.models.firstOrNull {it.itemId.equalIgnoreCase(year) }
                    // show name
                    nameCustomEditTextView.updateText(msCard.name)
                    //show zip code
                    zipCustomEditTextView.updateText(msCard.postalCode)

                    // Restores live validation so edits typed by the user show or clear errors
                    // again.
                    enableDisableTextChangeValidation(true)
                } ?: kotlin.run {
                    // No msCard means add mode: only the title changes and all fields stay empty.
                    customNavBarView.updateTitle(MSResources.string(R.string.add_new_card_text))
                }
            } ?: kotlin.run {
                // Without a view model there is no token to save with, so the screen is left at
                // once.
                goBack()
            }
        }

        return binding.root
    }

    private fun setupCustomNavigationBarView() {
        // Back from the nav bar leaves without saving anything.
        customNavBarView.onBackClick = {
            goBack()
        }
    }

    private fun setupCardNumberCustomEditTextView() {
        // Update Place Holder
        cardNoCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.credit_card_number_text))

        // Update Keyboard Type
        cardNoCustomEditTextView.setInputTypeNumber()

        // doInitialConfig
        cardNoCustomEditTextView.doInitialConfig(null, null)

        // Set Text Change Call Back
        cardNoCustomEditTextView.setOnTextChange {
            // The error shows while the field is empty and clears as soon as any character is
            // typed.
            cardNoCustomEditTextView.enableDisableErrorView(cardNoCustomEditTextView.text.isEmpty())
        }

        // Set Next Button Click
        cardNoCustomEditTextView.setOnEnterClick {
            cvvCustomEditTextView.requestFieldFocus()
        }
    }

    private fun setupCVVCustomEditTextView() {
        // Update Place Holder
        cvvCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.cvv_text))

        // Update Keyboard Type
        cvvCustomEditTextView.setInputTypeNumber()

        // Allows both 3- and 4-digit CVVs. For new cards, saveCardClicked rejects any other
        // length.
        cvvCustomEditTextView.setMaxLength(4)

        // doInitialConfig
        cvvCustomEditTextView.doInitialConfig(null, null)

        // Set Text Change Call Back
        cvvCustomEditTextView.setOnTextChange {
            // Reaching 4 digits moves focus to the name field automatically. A 3-digit CVV needs
            // the Next key instead.
            if (cvvCustomEditTextView.text.length == 4) {
                // Auto Focus
                nameCustomEditTextView.requestFieldFocus()
            }
            cvvCustomEditTextView.enableDisableErrorView(cvvCustomEditTextView.text.isEmpty())
        }

        // Set Next Button Click
        cvvCustomEditTextView.setOnEnterClick {
            nameCustomEditTextView.requestFieldFocus()
        }
    }

    /**
     * Loads the month list with nothing preselected and no auto-open. Setting the delegate lets
     * onDropDownValueChange clear the month error once a month is picked.
     */
    private fun setupMonthCustomDropDownView() {
        // Update Place Holder
        monthCustomDropDownView.updatePlaceHolder(MSResources.string(R.string.mm_text))

        // Update Arrow Icon Style
        monthCustomDropDownView.doInitialConfigWithArrowDownIcon()

        // Pass Data And Selected Item
        monthCustomDropDownView.setDropDownData(
            models = DropDownModel.months,
            selectedPosition = null,
            performClick = false
        )

        // Set Delegate
        monthCustomDropDownView.delegate = this
    }

    /**
     * Same setup as the month dropdown, but with the credit card year list.
     */
    private fun setupYearCustomDropDownView() {
        // Update Place Holder
        yearCustomDropDownView.updatePlaceHolder(MSResources.string(R.string.yyyy_text))

        // Update Arrow Icon Style
        yearCustomDropDownView.doInitialConfigWithArrowDownIcon()

        // Pass Data And Selected Item
        yearCustomDropDownView.setDropDownData(
            models = DropDownModel.creditCardYears,
            selectedPosition = null,
            performClick = false
        )

        // Set Delegate
        yearCustomDropDownView.delegate = this
    }

    private fun setupNameCustomEditTextView() {
        // Update Place Holder
        nameCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.name_on_card_text))

        // doInitialConfig
        nameCustomEditTextView.doInitialConfig(null, null)

        // Set Text Change Call Back
        nameCustomEditTextView.setOnTextChange {
            nameCustomEditTextView.enableDisableErrorView(nameCustomEditTextView.text.isEmpty())
        }

        // Set Next Button Click
        nameCustomEditTextView.setOnEnterClick {
            zipCustomEditTextView.requestFieldFocus()
        }
    }

    private fun setupZipCustomEditTextView() {
        // Update Place Holder
        zipCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.billing_zip_code_text))

        // Update Keyboard Type
        zipCustomEditTextView.setInputTypeNumber()

        // Capping input at the valid length stops longer entries. Shorter ones are caught by the
        // length check in saveCardClicked.
        zipCustomEditTextView.setMaxLength(kValidZipCodeLength)

        // doInitialConfig
        zipCustomEditTextView.doInitialConfig(null, null)

        // Set Text Change Call Back
        zipCustomEditTextView.setOnTextChange {
            zipCustomEditTextView.enableDisableErrorView(zipCustomEditTextView.text.isEmpty())
        }

        // Set Next Button Click
        zipCustomEditTextView.setOnEnterClick {
            // Zip is the last field, so Next hides the keyboard instead of moving focus.
            hideKeyboard()
        }
    }

    private fun setupSaveCardButton() {
        saveCardButton.text = MSResources.string(R.string.save_card_text, true)
        saveCardButton.setOnClickListener { view ->
            saveCardClicked()
        }
    }
    // endregion

    // region Button Actions
    private fun saveCardClicked() {
        // Returns silently if the fragment is detached or has no view model.
        val context = this.context ?: return
        val viewModel = this.viewModel ?: return

        // Clears earlier errors so only the failures from this attempt are shown.
        removeErrorView()
        hideKeyboard()

        // A missing selection becomes 0, which the checks below treat as "not chosen".
        val selectedMonth = monthCustomDropDownView.selectedModel?.itemId?.toMyInt() ?: 0
        val selectedYear = yearCustomDropDownView.selectedModel?.itemId?.toMyInt() ?: 0
        val name = nameCustomEditTextView.text
        val zip = zipCustomEditTextView.text


        // validation
        var proceed = true
        var cardNumber = ""
        var cvv = ""
        // Card number and CVV are read only in add mode. In edit mode they stay empty and are
        // skipped here, and the edit branch below never uses them.
        if (viewModel.msCard == null) {
            cardNumber = cardNoCustomEditTextView.text

            if (cardNumber.isEmpty()) {
                proceed = false
                cardNoCustomEditTextView.enableDisableErrorView(true)
            }

            cvv = cvvCustomEditTextView.text

            if (cvv.isEmpty()) {
                proceed = false
                cvvCustomEditTextView.enableDisableErrorView(true)
            }
        }

        // Every emptiness check runs before returning, so all missing fields are flagged together
        // rather than one at a time.
        if (selectedMonth == 0) {
            proceed = false
            monthCustomDropDownView.enableDisableErrorView(true)
        }

        if (selectedYear == 0) {
            proceed = false
            yearCustomDropDownView.enableDisableErrorView(true)
        }

        if (name.isEmpty()) {
            proceed = false
            nameCustomEditTextView.enableDisableErrorView(true)
        }

        if (zip.isEmpty()) {
            proceed = false
            zipCustomEditTextView.enableDisableErrorView(true)
        }

        // Stops here when any required field is empty. The deeper format checks below run only
        // once all fields are filled.
        if (!proceed) {
            return
        }

        // A zip one digit shorter than kValidZipCodeLength passes the empty check but fails here
        // with a toast.
        if (zip.length != kValidZipCodeLength) {
            zipCustomEditTextView.enableDisableErrorView(true)
            context.showToast(
                String.format(
                MSResources.string(R.string.zip_code_length_invalid_message),
                "5")
            )
            return
        }


        // Validate Expiration date
        val expirationDate = CardConnectService().getExpiryDate(selectedMonth, selectedYear)
        val formatterSlash = CCConsumerExpirationDateSeparator.SLASH
        // Builds the zero-padded text the library check expects. For example, month 3 gives "03"
        // before the slash, and the year is padded to four digits.
        val expirationDisplay = String.format("%02d", selectedMonth) + "/" + String.format("%04d", selectedYear)
        // Rejects the entry if either the service cannot build a date or the library's
        // slash-format validation fails. Both dropdowns are flagged, since either one could be
        // wrong.
        if (expirationDate == null || !CCConsumerCardUtils.validateExpirationDate(expirationDisplay, formatterSlash.format)) {
            monthCustomDropDownView.enableDisableErrorView(true)
            yearCustomDropDownView.enableDisableErrorView(true)
            context.showToast(
                MSResources.string(R.string.please_select_valid_expiration_month_or_year_text)
            )
            return
        }



        // Edit mode: a fresh MSCard copies pkId, token and accountId from the existing card and
        // adds the edited fields. Card number and CVV are not set.
        viewModel.msCard?.let {
            val newCard = MSCard()
            newCard.pkId = it.pkId
            newCard.expirationDate = expirationDate
            newCard.name = name
            newCard.postalCode = zip
            newCard.token = it.token
            newCard.accountId = it.accountId
            addUpdateCard(newCard)

        } ?: kotlin.run {
            // check validation
            if (cvv.length != 3 && cvv.length != 4) {
                // Add mode: only 3- or 4-digit CVVs pass. This is checked before the card number,
                // so a bad CVV is reported first.
                showAlert(context, context.resString(R.string.please_enter_valid_cvv_number_text))
            } else {
                // The number must be non-empty and pass both the library's validateCard and
                // validateCardLength checks before a card is built.
                if (cardNumber.isNotEmpty() && CCConsumerCardUtils.validateCard(cardNumber) && CCConsumerCardUtils.validateCardLength(
                        cardNumber)) {
                    val card = MSCard()
                    // pkId 0 marks a card that does not exist yet, in contrast to the copied pkId
                    // in edit mode.
                    card.pkId = 0
                    card.cardNumber = cardNumber
                    card.cardCVV = cvv
                    card.expirationDate = expirationDate
                    // Stores the issuer's string form, or an empty string when the library finds
                    // no issuer for the number.
                    card.accountType = CCConsumerCardUtils.getIssuerFromCardNumber(cardNumber)?.toString() ?: ""
                    card.name = name
                    card.postalCode = zip
                    addUpdateCard(card = card)
                } else {
                    showAlert(context, context.resString(R.string.please_enter_valid_card_number_text))
                }
            }
        }


    }

    private fun addUpdateCard(card: MSCard) {
        val viewModel = this.viewModel ?: return
        val context = this.context ?: return

        // The same call serves both add and edit, with the view model's token. A response carrying
        // messageIfError shows an alert and keeps the screen open. The error callback does the
        // same with its message.
        CardConnectService().createCustomerProfile(
            context,
            viewModel.tokenModel.token,
            card,
            { clientResponse ->
                clientResponse.messageIfError?.let { showAlert(context, it) } ?: kotlin.run {
                    // The empty Intent only signals success to the calling activity, which then
                    // sees RESULT_OK as the screen finishes.
                    activity?.setResult(Activity.RESULT_OK, Intent())
                    activity?.finish()
                }
            },
            { error ->
                showAlert(context, error)
            }
        )
    }
    // endregion

    // region Delegated Methods
    override fun onDropDownValueChange(view: CustomDropDownView, value: DropDownModel?) {
        // A null value is ignored, and only the month and year dropdowns clear their error here.
        // The text fields handle this in their own text-change callbacks.
        value?.let {
            if (view == monthCustomDropDownView) {
                view.enableDisableErrorView(false)
            } else if(view == yearCustomDropDownView) {
                view.enableDisableErrorView(false)
            }
        }
    }
    // endregion

    // region Utility Methods
    private fun removeErrorView() {
        // Resets every field's error, including card number and CVV, even in edit mode where they
        // are disabled.
        cardNoCustomEditTextView.enableDisableErrorView(false)
        cvvCustomEditTextView.enableDisableErrorView(false)
        monthCustomDropDownView.enableDisableErrorView(false)
        yearCustomDropDownView.enableDisableErrorView(false)
        nameCustomEditTextView.enableDisableErrorView(false)
        zipCustomEditTextView.enableDisableErrorView(false)
    }

    /**
     * Dropdowns are left out because their errors are cleared through the delegate, not through
     * text-change callbacks.
     */
    private fun enableDisableTextChangeValidation(enable: Boolean) {
        cardNoCustomEditTextView.setSendTextChangeCallBack(enable)
        cvvCustomEditTextView.setSendTextChangeCallBack(enable)
        nameCustomEditTextView.setSendTextChangeCallBack(enable)
        zipCustomEditTextView.setSendTextChangeCallBack(enable)
    }
    // endregion
}
