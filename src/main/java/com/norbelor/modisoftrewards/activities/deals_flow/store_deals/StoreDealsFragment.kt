/*
 * Shows the deals of one store. It reads a JSON-encoded StoreDealsViewModel from the host
 * activity's intent extras and fetches that store's deals. A segment control switches between
 * coupon, loyalty and promotion lists. onCreateView wires the child views' callbacks, hides
 * everything and posts the load; didGotStores builds the segments, and onSegmentClick reveals the
 * single matching list. Redeeming a coupon requires login: a logged-out user goes through
 * DealsLoginView and LoginActivity, and the pending coupon is held in couponRedeemViewModel until
 * the login result returns. Applying a promotion first consults the cart to choose an order type.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.message_view.MessageView
import com.norbelor.modisoftrewards.activities.deals_flow.apply_deal.ApplyDealView
import com.norbelor.modisoftrewards.activities.deals_flow.apply_deal.ApplyDealViewModel
import com.norbelor.modisoftrewards.activities.deals_flow.coupons_redeem.CouponsRedeemActivity
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.coupons_view.CouponsView
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.deals_login_view.DealsLoginView
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.loyalties_view.LoyaltiesView
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.promotions_view.PromotionsView
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginViewModel
import com.norbelor.modisoftrewards.controls.segmentcontrol.EnumSegmentViewTheme
import com.norbelor.modisoftrewards.controls.segmentcontrol.SegmentControlItem
import com.norbelor.modisoftrewards.controls.segmentcontrol.SegmentControlView
import com.norbelor.modisoftrewards.databinding.FragmentStoreDealsBinding
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.isValidIndex
import com.norbelor.modisoftrewards.extensions.itemAtIndex
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.AddRemoveCustomerStoreRequest
import com.norbelor.modisoftrewards.model.CouponRedeemViewModel
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.DealTypeBaseRendererModel
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msconstants.EnumDealTypeId
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.module.webservices.CustomerService
import com.norbelor.modisoftrewards.module.webservices.StoreService

class StoreDealsFragment : BaseFragment() {

    /**
     * Delegated to autoCleared; every view getter below reads through it, so they are usable only
     * after onCreateView assigns it.
     */
    private var binding: FragmentStoreDealsBinding by autoCleared()
    /**
     * Null when the "KeyViewModel" extra is missing or is not a String; the posted block in
     * onCreateView then leaves via goBack.
     */
    private var viewModel: StoreDealsViewModel? = null
    /**
     * One entry per segment in the same order as the segment items, so a segment position indexes
     * this list directly.
     */
    private var couponsAndDeals: List<DealTypeBaseRendererModel> = listOf()

    /**
     * Coupon waiting on the login result: set in doLoginForCouponRedeemScreen, read by
     * loginSuccessResultLauncher, reset in onResume.
     */
    private var couponRedeemViewModel: CouponRedeemViewModel? = null
    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult
     * before the fragment is created; only RESULT_OK continues, so a cancelled login leaves the
     * coupon unredeemed.
     */
    private val loginSuccessResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Results are dispatched once the fragment is started, before onResume nulls this
            // field, so the stored coupon is still present here.
            val couponRedeemViewModel = couponRedeemViewModel ?: return@registerForActivityResult
            showCouponRedeemScreen(couponRedeemViewModel)
        }
    }

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView
    private val segmentControlView: SegmentControlView
        get() = binding.segmentControlView
    private val dealsBaseView: FrameLayout
        get() = binding.dealsBaseView
    private val promotionsView: PromotionsView
        get() = binding.promotionsView
    private val couponsView: CouponsView
        get() = binding.couponsView
    private val loyaltiesView: LoyaltiesView
        get() = binding.loyaltiesView
    private val messageView: MessageView
        get() = binding.messageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreDealsBinding.inflate(inflater, container, false)
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(StoreDealsViewModel::class.java)

        customNavBarView.onBackClick = { goBack() }
        promotionsView.onApplyDealClick = ::checkAndShowApplyDealScreen
        // A logged-in user goes straight to redemption, otherwise the login prompt is shown first;
        // with no viewModel the tap does nothing.
        couponsView.onCouponRedeemClick = { coupon ->
            viewModel?.let {
                val couponRedeemViewModel = CouponRedeemViewModel(it.store, coupon)
                if (AppSession.isUserLogin()) {
                    showCouponRedeemScreen(couponRedeemViewModel)
                } else {
                    showDealsLoginScreen(couponRedeemViewModel)
                }
            }
        }
        // Everything stays hidden until the first response decides between the deals content and a
        // message.
        hideAllView()

        // Deferred to the view's message queue so the load runs after the view is attached; a
        // missing view model closes the screen instead.
        binding.root.post {
            val viewModel = viewModel ?: run {
                goBack()
                return@post
            }
            customNavBarView.updateTitle(viewModel.store.storeName)
            // true shows progress, clears the search fields and scrolls all three lists to the top
            // once data arrives.
            loadDataFromServer(viewModel.store, true)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resets the pending coupon on every resume, so a coupon stored for an earlier login
        // cannot be redeemed by a later result.
        couponRedeemViewModel = null
    }

    //----------------------------------------------------------------------------------------------
    // Util Methods
    //----------------------------------------------------------------------------------------------
    private fun onSegmentClick(position: Int) {
        // All three lists are hidden first so exactly one is visible after the switch below.
        promotionsView.setInvisibleState(true)
        couponsView.setInvisibleState(true)
        loyaltiesView.setInvisibleState(true)
        hideKeyboard()

        // An out-of-range position leaves all three lists hidden.
        val item = couponsAndDeals.itemAtIndex(position) ?: return
        // Coupons and Loyalty have dedicated views; every other deal type is rendered by
        // promotionsView.
        when (item.enumDealTypeId) {
            EnumDealTypeId.Coupons -> {
                couponsView.model = item
                couponsView.setInvisibleState(false)
            }
            EnumDealTypeId.Loyalty -> {
                loyaltiesView.model = item
                loyaltiesView.setInvisibleState(false)
            }
            else -> {
                promotionsView.model = item
                promotionsView.setInvisibleState(false)
            }
        }
    }

    /**
     * A null store shows the "no store selected" message without any request; a failed request
     * hides everything and shows the error as a toast.
     */
    private fun loadDataFromServer(store: Store?, isProgressVisible: Boolean) {
        val context = context ?: return
        hideKeyboard()
        if (store == null) {
            hideShowNoStoreSelectedView()
            return
        }

        if (isProgressVisible) {
            clearSearchTextFieldView()
        }
        val service = StoreService()
        // The same flag controls the service's progress display and is passed to didGotStores as
        // showDefaultSelected.
        service.getStoreDeals(context, store.tokenModel, isProgressVisible, { didGotStores(it, isProgressVisible) }, {
            hideAllView()
            context.showToast(it)
        })
    }

    private fun didGotStores(storeModels: List<Store>, showDefaultSelected: Boolean) {
        // Only the first store in the response is used; an empty response or a null result from
        // formatCouponsAndDeals yields an empty list and the no-deals message.
        couponsAndDeals = storeModels.firstOrNull()?.formatCouponsAndDeals().orEmpty()
        if (couponsAndDeals.isEmpty()) {
            hideShowNoDealsView(true)
            return
        }
        hideShowNoDealsView(false)

        val segmentItems = couponsAndDeals.map { SegmentControlItem(it.dealType, null, null, null) }
        // Keeps the current segment when it is still a valid index, otherwise falls back to 0. For
        // example, selection 2 with only 2 new segments is invalid and becomes 0, and a null
        // selection becomes -1 and then 0.
        val selectedIndex = (segmentControlView.getSelectedPosition() ?: -1)
        val newSelectedIndex = if (segmentItems.isValidIndex(segmentControlView.getSelectedPosition() ?: -1)) {
            selectedIndex
        } else {
            0
        }
        // Segment taps are routed to onSegmentClick, which looks the position up in
        // couponsAndDeals.
        segmentControlView.reloadContentWithItems(segmentItems, newSelectedIndex, EnumSegmentViewTheme.Second) { position, _ ->
            onSegmentClick(position)
        }
        if (showDefaultSelected) {
            promotionsView.scrollToTop()
            couponsView.scrollToTop()
            loyaltiesView.scrollToTop()
        }
    }

    /**
     * The message and the deals content are shown as opposites; the message text is set even when
     * it stays hidden.
     */
    private fun hideShowNoDealsView(isNoDealAvailable: Boolean) {
        messageView.setInvisibleState(!isNoDealAvailable)
        dealsBaseView.setInvisibleState(isNoDealAvailable)
        segmentControlView.setInvisibleState(isNoDealAvailable)
        messageView.updateMessageView(MSResources.string(R.string.no_deals_available_message), false)
    }

    private fun hideShowNoStoreSelectedView() {
        messageView.setInvisibleState(false)
        dealsBaseView.setInvisibleState(true)
        segmentControlView.setInvisibleState(true)
        messageView.updateMessageView(MSResources.string(R.string.no_store_selected_for_deals_message), false)
    }

    /**
     * Also used on load failure, leaving a blank screen with only the toast.
     */
    private fun hideAllView() {
        segmentControlView.setInvisibleState(true)
        dealsBaseView.setInvisibleState(true)
        messageView.setInvisibleState(true)
    }

    private fun clearSearchTextFieldView() {
        promotionsView.clearSearchTextFieldView()
        couponsView.clearSearchTextFieldView()
        loyaltiesView.clearSearchTextFieldView()
    }

    private fun showDealsLoginScreen(couponRedeemViewModel: CouponRedeemViewModel) {
        val context = context ?: return
        // Confirming in DealsLoginView starts the full login flow for this coupon.
        DealsLoginView.showDealsLoginView(context, couponRedeemViewModel) {
            doLoginForCouponRedeemScreen(couponRedeemViewModel)
        }
    }

    private fun doLoginForCouponRedeemScreen(couponRedeemViewModel: CouponRedeemViewModel) {
        // Stored before launching so the result callback can find the coupon after login returns.
        this.couponRedeemViewModel = couponRedeemViewModel
        Intent(context, LoginActivity::class.java).apply {
            addExtra("KeyViewModel", LoginViewModel(false, false).objectToJsonString())
        }.let {
            loginSuccessResultLauncher.launch(it)
        }
    }

    private fun showCouponRedeemScreen(couponRedeemViewModel: CouponRedeemViewModel) {
        val context = context ?: return
        // Before opening the redeem screen, the coupon's store is sent in an
        // AddRemoveCustomerStoreRequest with the flag true; navigation happens only when the
        // response carries no messageIfError.
        val request = AddRemoveCustomerStoreRequest(couponRedeemViewModel.store.tokenModel, true)
        val service = CustomerService()
        service.addRemoveCustomerStore(context, request, {
            val messageIfError = it.messageIfError
            if (messageIfError != null) {
                context.showToast(messageIfError)
            } else {
                // The coupon model is passed to CouponsRedeemActivity as JSON under
                // "KeyViewModel".
                activity?.gotoActivity(CouponsRedeemActivity::class, false, mapOf("KeyViewModel" to couponRedeemViewModel.objectToJsonString()))
            }
        }, {
            context.showToast(it)
        })
    }

    private fun checkAndShowApplyDealScreen(deal: Deal) {
        val context = context ?: return
        val viewModel = viewModel ?: return
        val service = CartService()
        // The order type is chosen as follows. A cart for this store uses its own type, and a cart
        // for another store that is not ScanAndGo also keeps its type. Otherwise the store's first
        // enabled order type is used, and with none a toast is shown. For example, a ScanAndGo
        // cart from another store falls through to the store's first enabled type.
        service.getCart(activity, true, {
            if (it != null && it.isSameStore(viewModel.store)) {
                showApplyDealScreen(deal, it.orderTypeId)
            } else if (it != null && (it.orderTypeId != EnumOrderTypeId.ScanAndGo.value)) {
                showApplyDealScreen(deal, it.orderTypeId)
            } else {
                val orderType = viewModel.store.getEnabledOrderTypes().firstOrNull()
                if (orderType != null) {
                    showApplyDealScreen(deal, orderType.typeId)
                } else {
                    context.showToast(MSResources.string(R.string.no_valid_order_type_found_message))
                }
            }
        }, {
            // A null error message produces an empty toast.
            context.showToast(it ?: "")
        })
    }

    private fun showApplyDealScreen(deal: Deal, orderTypeId: Long) {
        val context = context ?: return
        val viewModel = viewModel ?: return
        val applyDealViewModel = ApplyDealViewModel(viewModel.store.tokenModel, viewModel.msAddress, orderTypeId, deal)
        // The trailing callback is empty, so nothing in this fragment reacts when the apply-deal
        // view finishes.
        ApplyDealView.showApplyDealView(context, applyDealViewModel, {})
    }
}
