/*
 * Lets the user redeem rewards at one store. onCreateView reads a JSON-encoded
 * RewardsRedeemViewModel from the hosting activity's "KeyViewModel" intent extra, fills in the
 * store labels, and offers preset amounts in a grid or a typed amount. Both entry paths lead to
 * startRewardsRedeemProcess, which checks the amount against zero and the store's rewards balance
 * and then asks for yes/no confirmation. On yes, processRedeemAmount sends the request through
 * RewardsService and, on success, opens RewardsRedeemTimerActivity and finishes the current
 * activity. The viewModel field is set once per view creation and read by the deferred refresh and
 * the redeem flow, which all treat null as "do nothing" or "finish".
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem_timer.RewardsRedeemTimerActivity
import com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem_timer.RewardsRedeemTimerViewModel
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.controls.wrapping_grid_view.WrappingGridView
import com.norbelor.modisoftrewards.databinding.FragmentRewardsRedeemBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.showAlert
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.extensions.toAmountStringBasedOnType
import com.norbelor.modisoftrewards.extensions.toMyDouble
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.RedeemAmount
import com.norbelor.modisoftrewards.model.RewardsRedeemRequest
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.RewardsService

/**
 * Holds no redeem state of its own beyond viewModel; the balance used for checks comes from
 * viewModel.store each time a redeem is started.
 */
class RewardsRedeemFragment : BaseFragment() {
    /**
     * Stays null when there is no activity, no "KeyViewModel" extra, or the extra is not a String,
     * and the nullable type also admits a null parse result; every later reader null-checks it.
     */
    private var viewModel: RewardsRedeemViewModel? = null

    private var binding by autoCleared<FragmentRewardsRedeemBinding>()

    /**
     * Each view accessor reads through binding on every call, so none of them may be used before
     * binding is assigned in onCreateView.
     */
    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView

    private val rewardBalanceTextView: TextView
        get() = binding.rewardBalanceTextView

    private val rewardBalanceHeadingTextView: TextView
        get() = binding.rewardBalanceHeadingTextView

    private val storeNameTextView: TextView
        get() = binding.storeNameTextView

    private val storeAddressTextView: TextView
        get() = binding.storeAddressTextView

    private val redeemAmountsSectionView: MaterialCardView
        get() = binding.redeemAmountsSectionView

    private val redeemAmountsGridView: WrappingGridView
        get() = binding.redeemAmountsGridView

    private val orTextView: TextView
        get() = binding.orTextView

    private val redeemAmountCustomEditTextView: CustomEditTextView
        get() = binding.redeemAmountCustomEditTextView

    private val maxRedeemAmountMessageTextView: TextView
        get() = binding.maxRedeemAmountMessageTextView

    private val redeemButton: PrimaryActionButton
        get() = binding.redeemButton

    private val messageTextView: TextView
        get() = binding.messageTextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be the first step, because every accessor used below reads the binding; the root is
        // not attached here because onCreateView returns it to the fragment machinery.
        binding = FragmentRewardsRedeemBinding.inflate(inflater, container, false)

        // region Get and check view model
        val activity = this.activity
        this.viewModel =
            if (activity != null) {
                val intent = activity.intent
                val extras = intent.extras

                // The safe cast turns a non-String extra into null instead of throwing, so a wrong
                // extra type ends in the same finish path as a missing one.
                extras?.get("KeyViewModel")?.let { it as? String }
                    ?.jsonStringToObject(RewardsRedeemViewModel::class.java)
            } else {
                null
            }
        // endregion

        // region Setup UI
        this.customNavBarView.apply {
            updateTitle(MSResources.string(R.string.redeem_my_rewards_text))
            // The back button delegates to the base fragment's goBack rather than finishing the
            // activity directly.
            onBackClick = {
                this@RewardsRedeemFragment.goBack()
            }
        }

        this.rewardBalanceHeadingTextView.text = MSResources.string(R.string.reward_balance_text, true)

        this.redeemAmountCustomEditTextView.apply {
            updatePlaceHolder(MSResources.string(R.string.enter_amount_text))
            // Paste is disabled and input is set to decimal numbers, so the text later parsed by
            // toMyDouble in redeemButtonClicked comes from typed digits.
            canPerformPaste(false)
            setInputTypeNumberWithDecimal()
            setOnEnterClick {
                this@RewardsRedeemFragment.hideKeyboard()
            }
        }

        // Update text for "redeemButton"
        this.redeemButton.apply {
            setText(MSResources.string(R.string.redeem_text, true))
            setOnClickListener {
                redeemButtonClicked()
            }
        }

        // Set text on the message text view
        run {
            // First part string
            val firstPartString =
                MSResources.string(R.string.rewards_redeem_instruction_first_part_text)

            // Instruction text
            val completeString =
                String.format(
                    MSResources.string(R.string.rewards_redeem_instruction_text),
                    firstPartString,
                    "1 minute"
                )

            // The first part keeps the text view's own size in the regular font, while the
            // interval is bold at 27 (phone) or 35 (otherwise) converted to pixels. The model
            // names the same "1 minute" literal that String.format inserted above, so the two must
            // be changed together.
            val spannableString = completeString.getSpannableString(
                models = listOf(
                    // firstPartString
                    SpannableStringModel(
                        string = firstPartString,
                        colorId = MSResources.colorAttribute(requireContext(), R.attr.text_color),
                        font = MSFont(
                            size = this.messageTextView.textSize,
                            fontRes = MSResources.appRegularFontRes()
                        )
                    ),
                    // Interval string
                    SpannableStringModel(
                        string = "1 minute",
                        colorId = MSResources.colorAttribute(requireContext(), R.attr.text_color),
                        font = MSFont(
                            size = MSResources.textSizeInPx(if (MSResources.isPhone()) 27f else 35f),
                            fontRes = MSResources.appBoldFontRes()
                        )
                    )
                )
            )

            this.messageTextView.text = spannableString
        }

        // endregion

        // region Refresh user interface
        if (!this.checkForReLogin()) {
            // Runs only when checkForReLogin returns false, and is posted to the root view so the
            // data fill happens after onCreateView has returned the view.
            this.binding.root.post {
                // region Get and check 'store'
                val viewModel = this.viewModel

                // Without a view model there is no store to show or redeem against, so the hosting
                // activity is finished and the rest of the refresh is skipped.
                if (viewModel == null) {
                    this.activity?.finish()
                    return@post
                }
                // endregion

                // region Refresh data
                // Do initial configuration for "redeemAmountCustomEditTextView"
                this.redeemAmountCustomEditTextView.doInitialConfig(null, null)

                // Update the store's balance amount string
                this.rewardBalanceTextView.text = viewModel.store.rewardsBalanceAmountString()

                this.storeNameTextView.text = viewModel.store.storeName

                this.storeAddressTextView.text = viewModel.store.formattedAddress(false)

                // Update the "maxRedeemAmountMessageTextView"
                this.maxRedeemAmountMessageTextView.text =
                    // Prefix
                    MSResources.string(R.string.maximum_redeemable_amount_text) +
                            // Separator
                            " : " +
                            // Max A.R.A
                            viewModel.store.rewardsBalance.toAmountString(true)

                // With zero preset amounts both the grid card and the "or" separator are hidden,
                // leaving only the typed-amount field; any positive count shows both.
                val count = viewModel.store.redeemAmounts.count()

                this.redeemAmountsSectionView.setGoneState(count == 0)

                this.orTextView.setGoneState(count == 0)
                // endregion

                // region Refresh 'redeemAmountsGridView'
                // Refresh redeem amounts grid view
                this.refreshRedeemAmountsGrid(viewModel.store.redeemAmounts)
                // endregion
            }
        }
        // endregion

        return this.binding.root
    }

    /**
     * Shows up to ten preset amounts and reuses an existing grid adapter when there is one, so
     * repeated refreshes don't replace the click handler.
     */
    private fun refreshRedeemAmountsGrid(
        redeemAmountModelList: List<RedeemAmount>
    ) {
        // Show at most the first 10 redeem amounts
        val subTotalAmountList =
            if (redeemAmountModelList.count() >= 10)
                // Example: 12 amounts give indexes 0–9, exactly 10 give the whole list through
                // subList, and 7 are passed through unchanged.
                redeemAmountModelList.subList(0, 10)
            else
                redeemAmountModelList

        // region Check if the 'adapter' is already existed
        val adapter = this.redeemAmountsGridView.adapter

        // An existing adapter only gets its list swapped and a data-change notification; the early
        // return keeps the original onAmountClick lambda in place.
        if (adapter != null &&
            adapter is RedeemAmountsGridAdapter
        ) {
            adapter.apply {
                redeemAmounts = subTotalAmountList

                notifyDataSetChanged()
            }

            return
        }
        // endregion

        // region Create a 'new' adapter and set it to redeemAmountsGridView
        this.redeemAmountsGridView.adapter =
            // Create a 'new' adapter
            RedeemAmountsGridAdapter(
                // Redeem amounts
                redeemAmounts = subTotalAmountList,

                // On redeem amount clicked
                onAmountClick = {
                    context?.apply {
                        // Anonymous function to process entered valid 'amount'
                        //  after re-verifying it.
                        if (it.amount <= 0.0) {
                            // A tapped amount of zero or less gets an alert dialog here, while the
                            // same case from the typed field gets a toast in
                            // startRewardsRedeemProcess.
                            showAlert(
                                this, resString(R.string.select_redeem_amount_error_message)
                            )
                        } else {
                            // Positive grid amounts still pass through the balance check and
                            // confirmation in startRewardsRedeemProcess, the same path as the
                            // typed amount.
                            this@RewardsRedeemFragment.startRewardsRedeemProcess(
                                redeemAmount = it.amount
                            )
                        }
                    }
                }
            )
        // endregion
    }

    //region Handle Button Clicks
    private fun redeemButtonClicked() {
        // The typed text is parsed and sent through the same validation as a grid tap, so the
        // redeem button adds no checks of its own.
        this.startRewardsRedeemProcess(
            redeemAmount = this.redeemAmountCustomEditTextView.text.toMyDouble()
        )
    }

    /**
     * Returns silently without a store or context. It then rejects non-positive amounts and
     * amounts above store.rewardsBalance before confirming. Example: with a balance of 25.00, 0
     * shows the select-amount toast, 30 shows the maximum-amount toast, and 20 reaches the
     * confirmation dialog.
     */
    private fun startRewardsRedeemProcess(
        redeemAmount: Double
    ) {
        // region Get and check if the "store" is a valid
        val store =
            this.viewModel?.store ?: return
        // endregion

        // region Get and check if the "context" is a valid
        val context =
            this.context ?: return
        // endregion

        // region Hide keyboard
        this.hideKeyboard()
        // endregion

        // region Check if "redeemAmount" is a valid amount
        if (redeemAmount <= 0.0) {
            // Stops before the balance check, so zero or negative input never reaches the
            // confirmation or the service.
            context.showToast(
                MSResources.string(R.string.select_redeem_amount_error_message)
            )

            // Return from here
            return
        }


        // region Check if "redeemAmount" is not greater than "maxRedeemableAmount"
        if (redeemAmount > store.rewardsBalance) {
            // Puts the store balance, formatted with its currency, into the maximum-amount
            // message; an amount equal to the balance passes, because only a strictly greater
            // amount is rejected.
            val errorMessage =
                String.format(
                    MSResources.string(R.string.max_redeem_amount_error_message),
                    // Max. A.R.A
                    store.rewardsBalance.toAmountString(true)
                )

            // Returning here keeps the confirmation dialog and the network request from ever
            // seeing an amount above the balance.
            context.showToast(message = errorMessage)

            // Return from here
            return
        }
        // endregion

        // endregion

        // region Ask for user confirmation
        run {
            // This one formatted string is inserted into both message parts and is also the span
            // target, so every place the amount appears in the dialog is styled alike.
            val redeemAmountString =
                redeemAmount.toAmountStringBasedOnType(
                    withCurrency = true
                )

            // The first part carries the rule about the purchase amount with the redeem amount
            // filled in; the second part, built next, asks for confirmation of the same amount.
            val firstPartString =
                String.format(
                    MSResources.string(
                        R.string.redeem_amount_should_not_be_more_than_purchase_amount_text
                    ),
                    redeemAmountString
                )

            // Both format calls take only redeemAmountString, so both resource strings must hold
            // exactly one format placeholder.
            val secondPartString =
                String.format(
                    MSResources.string(R.string.rewards_redeem_apply_confirmation_message),
                    redeemAmountString
                )

            // The two parts are separated by a blank line, and the whole message is styled so the
            // amount shows bold at the popup's message size plus 4, with no color override.
            val message = "${firstPartString}\n\n${secondPartString}"

            // Update spannable string
            val spannableString = message.getSpannableString(

                // SpannableString models list
                listOf(
                    // Redeem amount string
                    SpannableStringModel(
                        string = redeemAmountString,
                        colorId = null,
                        font = MSFont(
                            size = MSResources.textSizeInPx(
                                AlertPopupView.messageTextSize()
                                    .plus(other = 4)
                            ),
                            fontRes = MSResources.appBoldFontRes()
                        )
                    )
                )
            )

            // Show user confirmation alert
            AlertPopupView.showAlertPopupTypeNoYes(
                context,
                // Message
                spannableString
            ) { selection ->
                if (selection) {
                    // Process redeem amount
                    this.processRedeemAmount(
                        redeemAmount = redeemAmount,
                        store = store
                    )
                }
            }
        }
        // endregion
    }
    //endregion

    private fun processRedeemAmount(
        redeemAmount: Double,
        store: Store
    ) {
        // region Get and check context
        val context = this.context ?: return
        // endregion

        // region Create request model for "redeem rewards"
        // Create the "RewardsRedeemRequest" model
        val request =
            RewardsRedeemRequest(
                token = store.tokenModel,
                amount = redeemAmount
            )
        // endregion

        // Redeem rewards
        RewardsService().redeemRewards(
            context = context,
            request = request,

            // On success
            success = { response ->
                // region Get and check 'error message'
                val errorMessage =
                    response.messageIfError

                if (errorMessage != null) {
                    // A response that reaches success can still carry messageIfError; when it is
                    // non-null the message is toasted and nothing else happens. Otherwise the
                    // store, whose tokenModel was sent in the request, and the amount go into a
                    // RewardsRedeemTimerViewModel, which is serialized to JSON under the same
                    // "KeyViewModel" key this fragment reads, and the current activity is
                    // finished. A failure only toasts its message and leaves this screen open.
                    context.showToast(
                        message = errorMessage
                    )

                    // Return from here
                    return@redeemRewards
                }
                // endregion

                // region Goto 'RewardsRedeemTimerActivity'
                // Create a model for "RewardsRedeemTimerActivity"
                val viewModel =
                    RewardsRedeemTimerViewModel(
                        // Store
                        store = store,

                        // Redeem Amount
                        redeemAmount = redeemAmount
                    )

                this.activity?.gotoActivity(
                    cls = RewardsRedeemTimerActivity::class,

                    // Finish current activity
                    finish = true,

                    // Extras
                    extras = mapOf("KeyViewModel" to viewModel.objectToJsonString())
                )
                // endregion
            },

            // On failure
            failure = { errorMessage ->
                context.showToast(
                    message = errorMessage
                )
            }
        )
    }
}
