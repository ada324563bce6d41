/*
 * Lists a customer's saved cards and other payment options, lets the user pick one during
 * checkout, and lets them add, edit or delete cards. onCreateView decodes a JSON view model from
 * the host activity's intent extras. refreshView then asks CardConnectService for the saved cards,
 * and loadData turns the response into two section models, which reloadList hands to the adapter.
 * Adapter callbacks send taps to the selection, edit and delete handlers. Adding or editing opens
 * AddEditCardActivity through a result launcher, and both an OK result and a successful delete
 * start another refresh.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.add_edit_card.AddEditCardActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.add_edit_card.AddEditCardViewModel
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.add_payment_method.AddPaymentMethodListModel
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.selected_payment_method.SelectedPaymentMethodListModel
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.databinding.FragmentPaymentMethodsBinding
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.showAlert
import com.norbelor.modisoftrewards.model.AddPaymentMethod
import com.norbelor.modisoftrewards.model.MSCard
import com.norbelor.modisoftrewards.model.PaymentMethod
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentMethod
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CardConnectService

class PaymentMethodsFragment : BaseFragment() {

    /**
     * Stays null when the activity has no "KeyViewModel" String extra, and onCreateView then
     * leaves the screen instead of loading.
     */
    private var viewModel: PaymentMethodsViewModel? = null

    /**
     * Assigned in onCreateView; the two accessors below read it, so they can only be used after
     * that assignment.
     */
    private var binding: FragmentPaymentMethodsBinding by autoCleared()

    private fun getCustomNavBarView(): CustomNavBarView {
        return binding.customNavBarView
    }

    private fun getPaymentMethodsRecyclerView(): RecyclerView {
        return binding.paymentMethodsRecyclerView
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; a cancelled or failed card screen leaves the list unchanged.
     */
    private val addUpdateCardResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshView()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false)

        viewModel = activity?.let {
            (it.intent.extras?.get("KeyViewModel") as? String)?.let { jsonString ->
                jsonString.jsonStringToObject(PaymentMethodsViewModel::class.java)
            }
        }

        getCustomNavBarView()
            .updateTitle(MSResources.string(R.string.payment_method_text))

        getCustomNavBarView().onBackClick = {
            this.goBack()
        }

        getPaymentMethodsRecyclerView().layoutManager = LinearLayoutManager(context)

        // Loading goes ahead only when checkForReLogin returns false; without a view model there
        // is nothing to show, so the screen closes.
        if (!checkForReLogin()) {
            if (viewModel == null) {
                this.goBack()
            } else {
                refreshView()
            }
        }

        return binding.root
    }

    fun refreshView() {
        fetchCustomerProfileAndLoadData()
    }

    /**
     * MyAccount always allows cards. RegularCheckout and ScanAndGoCheckout allow them only when at
     * least one payment method passes isPayByCardMethod. Any other flow type, or a null view
     * model, gives false. For example, a checkout whose only method is pay-at-store returns false.
     */
    private fun isCardPaymentSupported(): Boolean {
        val viewModel = this.viewModel
        if (viewModel != null) {
            if (viewModel.flowType == PaymentMethodsFlowType.MyAccount.value) {
                return true
            } else if (viewModel.flowType == PaymentMethodsFlowType.RegularCheckout.value ||
                viewModel.flowType == PaymentMethodsFlowType.ScanAndGoCheckout.value
            ) {
                viewModel.paymentMethods.firstOrNull { paymentMethod ->
                    paymentMethod.isPayByCardMethod()
                }
                    ?.let {
                        return true
                    }
            }
        }

        return false
    }

    /**
     * Asynchronous: the token comes from the view model, success passes the card list to loadData,
     * and failure shows the error text in an alert.
     */
    private fun fetchCustomerProfileAndLoadData() {
        val viewModel = this.viewModel
        if (viewModel == null) {
            return
        }

        val context = this.context
        if (context == null)
            return

        CardConnectService().getCustomerProfile(
            context,
            viewModel.tokenModel.token,
            { msCardsResponse: List<MSCard> ->
                this.loadData(msCardsResponse)
            },
            { errorMessage: String ->
                showAlert(context, errorMessage)
            })
    }

    private fun loadData(
        msCardsResponse: List<MSCard>,
    ) {

        val viewModel = this.viewModel
        if (viewModel == null) {
            return
        }

        val models = mutableListOf<Any>()

        val selectedPaymentMethodList = mutableListOf<SelectedPaymentMethodDetail>()

        // Only checkout flows add non-card rows. Google Pay comes first, and only when cards are
        // supported and the device supports it. Each pay-at-store method follows when
        // isPayAtStoreVisible is set. In the MyAccount flow only saved cards appear.
        if (viewModel.flowType == PaymentMethodsFlowType.RegularCheckout.value ||
            viewModel.flowType == PaymentMethodsFlowType.ScanAndGoCheckout.value) {

            if (isCardPaymentSupported()) {
                if (viewModel.isDeviceSupportedGooglePay) {
                    selectedPaymentMethodList.add(
                        SelectedPaymentMethodDetail(
                            PaymentMethod.createFromEnumPaymentMethod(EnumPaymentMethod.GooglePay),
                            null
                        )
                    )
                }
            }

            // Pay At Store
            viewModel.paymentMethods
                .forEach { paymentMethod ->
                    if (paymentMethod.isPayAtStoreMethod() && viewModel.isPayAtStoreVisible) {
                        selectedPaymentMethodList.add(
                            SelectedPaymentMethodDetail(
                                paymentMethod,
                                null
                            )
                        )
                    }
                }
        }

        // Each saved card is paired with the first pay-by-card method in the view model, or with a
        // generic Card method when there is none. With two cards and no such method, both rows get
        // a newly created Card method.
        msCardsResponse.forEach { card ->
            val paymentMethod =
                viewModel.paymentMethods
                    .firstOrNull { it.isPayByCardMethod() }
                    ?: PaymentMethod.createFromEnumPaymentMethod(EnumPaymentMethod.Card)
            selectedPaymentMethodList.add(
                SelectedPaymentMethodDetail(
                    paymentMethod,
                    card
                )
            )
        }

        // The adapter always gets exactly two sections: the selectable rows, which may be empty
        // when there are no cards, and an add section with a single Card entry.
        models.add(SelectedPaymentMethodListModel(selectedPaymentMethodList))

        // add payment method
        val addPaymentMethodList = mutableListOf<AddPaymentMethod>()
        addPaymentMethodList.add(AddPaymentMethod(EnumPaymentMethod.Card))
        models.add(AddPaymentMethodListModel(addPaymentMethodList))

        reloadList(models)
    }

    /**
     * A refresh reuses the existing adapter and only swaps its data; the first call builds the
     * adapter with three callbacks: row tap, edit and delete.
     */
    private fun reloadList(models: List<Any>) {
        val existingAdapter = this.getPaymentMethodsRecyclerView().adapter
        if (existingAdapter is PaymentMethodsListAdapter) {
            existingAdapter.updateData(models)
        } else {

            this.getPaymentMethodsRecyclerView().adapter =
                PaymentMethodsListAdapter(
                    models,
                    { model ->
                        when (model) {
                            is AddPaymentMethod -> {
                                onAddPaymentMethodSelected(model)
                            }
                            is SelectedPaymentMethodDetail -> {
                                onSelectedPaymentMethodDetailSelected(model)
                            }
                        }

                    },
                    { model ->
                        this.editClicked(model)
                    }
                ) { model ->
                    this.deleteClicked(model)
                }
        }
    }

    private fun onAddPaymentMethodSelected(
        addPaymentMethod: AddPaymentMethod
    ) {
        // Card is the only add option handled; other kinds do nothing.
        if (addPaymentMethod.enumPaymentMethod == EnumPaymentMethod.Card) {
            if (isCardPaymentSupported()) {
                showAddEditCardScreen(null)
            } else {
                showCardPaymentNotAcceptingMsg()
            }
        }
    }

    private fun showCardPaymentNotAcceptingMsg() {
        val context = this.context
        if (context == null)
            return

        // The store name is wrapped in literal double quotes before formatting. A view model named
        // Main St gives "Main St" with the quotes, and a missing name gives an empty pair of
        // quotes.
        val storeName = "\"${this.viewModel?.storeName ?: ""}\""
        val message = String.format(context.resString(R.string.store_is_not_able_to_accept_payment_through_card_text), storeName)
        AlertPopupView.showAlertPopupTypeForOneButton(context, message  , null) {
        }
    }

    private fun onSelectedPaymentMethodDetailSelected(
        selectedPaymentMethodDetail: SelectedPaymentMethodDetail
    ) {
        val viewModel = this.viewModel
        if (viewModel == null)
            return

        // Selecting only returns a result in checkout flows; in MyAccount a row tap does nothing.
        if (viewModel.flowType == PaymentMethodsFlowType.RegularCheckout.value ||
            viewModel.flowType == PaymentMethodsFlowType.ScanAndGoCheckout.value) {

            // Card and Google Pay rows are blocked with a message when the store takes no card
            // payment, while pay-at-store rows go straight through.
            if (selectedPaymentMethodDetail.paymentMethod.isCardPaymentMethod() ||
                selectedPaymentMethodDetail.paymentMethod.isGooglePayMethod()) {
                if (!isCardPaymentSupported()) {
                    showCardPaymentNotAcceptingMsg()
                    return
                }
            }
            goBackWithObject(selectedPaymentMethodDetail)
        }
    }

    private fun editClicked(
        model: Any
    ) {
        if (model is SelectedPaymentMethodDetail) {

            // Google Pay and pay-at-store rows carry no card, so edit has no effect on them.
            model.msCard?.let { msCard ->
                this.showAddEditCardScreen(msCard)
            }
        }
    }

    private fun deleteClicked(
        model: Any
    ) {
        val context = this.context
        if (context == null)
            return

        if (model is SelectedPaymentMethodDetail) {
            // Only card rows can be deleted, and deleteCard runs only when the user answers yes to
            // the confirmation popup.
            model.msCard?.let { msCard ->
                AlertPopupView.showAlertPopupTypeNoYes(
                    context,
                    MSResources.string(R.string.remove_card_confirmation_message),
                ) {
                    if (it) {
                        deleteCard(
                            msCard
                        )
                    }
                }
            }
        }
    }

    private fun deleteCard(msCard: MSCard) {
        val viewModel = this.viewModel
        if (viewModel == null)
            return

        val context = this.context
        if (context == null)
            return

        CardConnectService().deleteCustomerProfile(
            context,
            viewModel.tokenModel.token,
            msCard.pkId,
            {deleteCustomerProfileResponse ->
                val errorMessage = deleteCustomerProfileResponse.messageIfError
                // A null messageIfError means the delete succeeded, so the list is fetched again.
                // Otherwise the server's message is shown and the list is left unchanged.
                // Transport failures arrive through the second callback instead.
                if (errorMessage == null) {
                    this.refreshView()
                }
                else {
                    showAlert(context, errorMessage)
                }
            },
            { errorMessage: String ->
                showAlert(context, errorMessage)
            }
        )
    }

    private fun showAddEditCardScreen(
        msCard: MSCard?
    ) {
        val viewModel = this.viewModel
        if (viewModel == null) {
            return
        }

        // Sends the card, or null when adding, together with the token model as JSON under the
        // same "KeyViewModel" key this screen reads itself.
        val intent = Intent(context, AddEditCardActivity::class.java)
        intent.addExtra(
            "KeyViewModel",
            AddEditCardViewModel(
                msCard,
                viewModel.tokenModel).objectToJsonString()
        )
        // Launching through the result launcher means an OK result from the card screen triggers
        // refreshView.
        addUpdateCardResultLauncher.launch(intent)
    }
}
