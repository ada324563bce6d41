/*
 * Hosts the app's five-tab dashboard: a pager holding the stores, deals, scan, rewards and account
 * fragments, driven by a curved bottom navigation bar, with swiping turned off. Tab taps pass
 * through a login gate for the scan, rewards and account tabs; otherwise the pager moves and the
 * now-visible fragment is told it will show. A local broadcast receiver, registered in onCreate
 * and removed in onDestroy, lets other screens bring the user back here, start a checkout flow or
 * finish account deletion, each chosen by action string. showDashboard returns to this activity,
 * selects a tab, then runs one follow-up flow picked by a number.
 */
package com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.MyAccountFragment
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.CartDetailActivity
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderActivity
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderViewModel
import com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view.CustomAlertView
import com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view.CustomAlertViewModel
import com.norbelor.modisoftrewards.activities.deals_flow.deals_store_list.DealsStoreListFragment
import com.norbelor.modisoftrewards.activities.menu_flow.stores.StoresFragment
import com.norbelor.modisoftrewards.activities.rewards_flow.my_rewards.MyRewardsFragment
import com.norbelor.modisoftrewards.activities.scan_flow.ScanFragment
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginViewModel
import com.norbelor.modisoftrewards.databinding.ActivityDashboardBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.goBack
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.model.ContinueShoppingNotification
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CartService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.com.susanthapa.curved_bottom_navigation.CbnMenuItem

class DashboardActivity : BaseActivity() {
    private lateinit var binding: ActivityDashboardBinding
    /**
     * Shorthand getters read binding on every access, so they only work after onCreate has
     * assigned it.
     */
    private val dashboardPager get() = binding.dashboardPager
    private val navView get() = binding.navView
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Tab positions; they must match the order of the fragment list in onCreate and of the items
     * in getMenuItems, so reordering tabs means changing all three together.
     */
    private var menuIndex = 0
    private var dealsIndex = 1
    private var scanIndex = 2
    private var rewardsIndex = 3
    private var accountIndex = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order of this list sets each fragment's pager position, which the index fields above
        // and the menu items rely on.
        val list = arrayListOf(StoresFragment(), DealsStoreListFragment(), ScanFragment(), MyRewardsFragment(), MyAccountFragment())
        // Keeps every page but the current one alive off screen; with five fragments the limit is
        // 4, and a one-item list would still get 1.
        dashboardPager.offscreenPageLimit = if (list.size > 1) (list.size - 1) else 1
        // Swiping is off, so the navigation bar is the only way to change tabs and the login gate
        // below cannot be bypassed.
        dashboardPager.isUserInputEnabled = false
        dashboardPager.adapter = DashboardTabPagerAdapter(supportFragmentManager, list, lifecycle)
        // Restores the tab saved under "activeIndex" after recreation, defaulting to the first tab
        // on a fresh start.
        val selectedIndex = savedInstanceState?.getInt("activeIndex") ?: 0
        navView.setMenuItems(getMenuItems(), selectedIndex)
        // Example: a logged-out user tapping index 2 (scan) gets the login screen and the pager
        // stays where it was; tapping index 1 (deals) moves the pager and notifies the deals
        // fragment.
        navView.onMenuItemClickListener = { _, index ->
            if (!AppSession.isUserLogin() && (index == scanIndex || index == rewardsIndex || index == accountIndex)) {
                showLoginScreen()
            } else {
                dashboardPager.setCurrentItem(index, false)
                navView.handleMenuClick(null, null)
                sendFragmentWillShowEvent()
            }
        }
        // Paired with unregisterBroadcast in onDestroy.
        registerBroadcast()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to restore the selected tab.
        outState.putInt("activeIndex", dashboardPager.currentItem)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
    }

    /**
     * Only the first onResume after creation waits 500 ms and then sends the event on the main
     * thread; later resumes send it at once.
     */
    private var firstTime = true
    override fun onResume() {
        super.onResume()
        if (firstTime) {
            GlobalScope.launch {
                delay(500)
                withContext(Dispatchers.Main) {
                    sendFragmentWillShowEvent()
                }
            }

        } else {
            sendFragmentWillShowEvent()
        }
        firstTime = false
    }

    /**
     * Looks up the fragment at the pager's current position through the adapter; if the adapter is
     * not a DashboardTabPagerAdapter or no fragment comes back, nothing is called.
     */
    internal fun sendFragmentWillShowEvent() {
        (dashboardPager.adapter as? DashboardTabPagerAdapter)?.getFragment(dashboardPager.currentItem)?.fragmentWillShow()
    }

    private fun getMenuItems(): Array<CbnMenuItem?> {
        // Array position equals tab index, matching the fragment list built in onCreate.
        return arrayOf(
            CbnMenuItem(
                R.drawable.tab_menu_default,
                R.drawable.tab_menu_active,
                MSResources.string(R.string.menu_text),
                R.id.navigation_menu
            ),
            CbnMenuItem(
                R.drawable.tab_deals_default,
                R.drawable.tab_deals_active,
                MSResources.string(R.string.deals_text),
                R.id.navigation_deals
            ),
            CbnMenuItem(
                R.drawable.tab_scan_default,
                R.drawable.tab_scan_active,
                MSResources.string(R.string.scan_text),
                R.id.navigation_scan
            ),
            CbnMenuItem(
                R.drawable.tab_rewards_default,
                R.drawable.tab_rewards_active,
                MSResources.string(R.string.rewards_text),
                R.id.navigation_rewards
            ),
            CbnMenuItem(
                R.drawable.tab_account_default,
                R.drawable.tab_account_active,
                MSResources.string(R.string.account_text),
                R.id.navigation_account
            ),
        )
    }

    private fun setSelectedTab(index: Int) {
        // Does nothing when the pager is already on the requested tab.
        if (dashboardPager.currentItem != index) navView.onMenuItemClick(index)
    }

    private fun registerBroadcast() {
        // Unregistering first also clears mReceiver, so each call builds a fresh receiver and the
        // same one is never registered twice.
        unregisterBroadcast()
        if (mReceiver == null) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Each action string handled here also needs a matching IntentFilter among the
                    // registrations below, or it is never delivered.
                    when (intent.action) {
                        "kGoToDashboard" -> showDashboard(dashboardPager.currentItem, 0, null)
                        "kGoToMenuDashboard" -> {
                            // Only a true Boolean extra gives flow 1 (login); a missing, null or
                            // false extra gives flow 0, which just selects the menu tab.
                            val isShowLogin = (intent.extras?.get("KeyViewModel") as? Boolean)
                            showDashboard(menuIndex, if (isShowLogin == true) 1 else 0, null)
                        }

                        "kContinueShopping" -> {
                            // If the extra is absent, viewModel is null and flow 2 does nothing
                            // beyond selecting the menu tab, because showDashboard checks the
                            // object's type.
                            val viewModel = (intent.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(ContinueShoppingNotification::class.java)
                            showDashboard(menuIndex, 2, viewModel)
                        }

                        "kRegularCheckOutFlow" -> {
                            // Fetches the cart and then routes by store: a non-null scan-and-go
                            // store starts the scan-and-go flow with its orderTypeId, any other
                            // store goes to cart detail with the store, and a null store goes to
                            // cart detail with no extras; failures show a toast.
                            CartService().getCart(this@DashboardActivity, true, { store: Store? ->
                                if (store != null) {
                                    if (store.isScanAndGoCheckoutType()) {
                                        startScanAndGoCheckOutFlow(SGConfirmOrderViewModel(store, null, store.orderTypeId))
                                    } else {
                                        startRegularCheckOutFlow(store)
                                    }
                                } else {
                                    startRegularCheckOutFlow(store)
                                }
                            }, { showToast(it) })
                        }

                        "kScanAndGoCheckOutFlow" -> {
                            // The scan-and-go flow starts only when the extra decodes to a view
                            // model.
                            val viewModel = (intent.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(SGConfirmOrderViewModel::class.java)
                            if (viewModel != null) startScanAndGoCheckOutFlow(viewModel)
                        }

                        "kDeleteAccount" -> {
                            // Clears the saved login and signs out before the dashboard changes,
                            // so the menu tab and the popup (flow 3) appear in a logged-out state.
                            AppSession.clearSavedLoginDetail()
                            AppSession.doSignOut(false)
                            showDashboard(menuIndex, 3, null)
                        }
                    }
                }
            }
        }
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver!!, IntentFilter("kGoToMenuDashboard"))
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver!!, IntentFilter("kDeleteAccount"))
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver!!, IntentFilter("kRegularCheckOutFlow"))
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver!!, IntentFilter("kScanAndGoCheckOutFlow"))
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver!!, IntentFilter("kGoToDashboard"))
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver!!, IntentFilter("kContinueShopping"))
        }
    }

    private fun unregisterBroadcast() {
        // Unregisters only when a receiver exists; nulling it lets registerBroadcast build a new
        // one.
        mReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            mReceiver = null
        }
    }

    // flow: 1 opens login, 2 continues shopping at a store, 3 shows the account-deleted popup
    fun showDashboard(index: Int, flow: Int, obj: Any?) {
        // goBack is called with this activity's class before the tab changes, and the chosen flow
        // runs after that.
        goBack(DashboardActivity::class.java)
        setSelectedTab(index)
        when (flow) {
            1 -> showLoginScreen()

            2 -> {
                if (obj is ContinueShoppingNotification) {
                    // Finds the stores fragment by type among the adapter's fragments rather than
                    // by menuIndex.
                    val storesFragment = (dashboardPager.adapter as? DashboardTabPagerAdapter)?.fragments?.firstOrNull { it is StoresFragment }
                    if (storesFragment is StoresFragment) {
                        // After the menu tab is selected, waits 200 ms and then opens the store on
                        // the main thread using the notification's client code, store id, address
                        // and order type.
                        GlobalScope.launch {
                            delay(200)
                            withContext(Dispatchers.Main) {
                                storesFragment.onStoreSelected(obj.clientCode, obj.storeId, obj.msAddress, obj.orderTypeId)
                            }
                        }
                    }

                }
            }

            3 -> showDeleteAccountPopup()
        }
    }

    private fun showLoginScreen() {
        // The login screen gets a LoginViewModel serialized to JSON under "KeyViewModel", the same
        // extra key used for every screen opened here.
        gotoActivity(LoginActivity::class, false, mapOf("KeyViewModel" to LoginViewModel(false, true).objectToJsonString()))
    }

    private fun showDeleteAccountPopup() {
        // The app name is placed into the subtitle format string, and the same name is then
        // rendered in the app's bold font.
        val message = String.format(MSResources.string(R.string.delete_account_success_subtitle_text), MSResources.string(R.string.app_name))
        val nameA = listOf(SpannableStringModel(MSResources.string(R.string.app_name), null, MSFont(MSResources.appBoldFontRes())))
        val spannable = message.getSpannableString(nameA)
        val title = MSResources.string(R.string.delete_account_success_title_text)
        val high = MSResources.string(R.string.ok_text, true)
        val theme = MSResources.resourceAttribute(this, R.attr.smiley_sad_theme)
        // Only the second button gets a label; the first is null, and both callbacks passed below
        // do nothing.
        val model = CustomAlertViewModel(title = title, subTitle = spannable, icon = theme, firstButtonText = null, secondButtonText = high)
        CustomAlertView.showCustomAlert(
            context = this,
            model = model,
            secondCallBack = { },
            firstCallBack = { })
    }

    internal fun startRegularCheckOutFlow(store: Store?) {
        // A known store is passed to cart detail as JSON; with a null store, cart detail opens
        // without extras.
        if (store != null) {
            // show cart here
            gotoActivity(CartDetailActivity::class, false, mapOf("KeyViewModel" to store.objectToJsonString()))
        } else {
            gotoActivity(CartDetailActivity::class, false, null)
        }
    }

    internal fun startScanAndGoCheckOutFlow(viewModel: SGConfirmOrderViewModel) {
        // The view model is serialized to JSON under "KeyViewModel" for the confirm-order screen.
        gotoActivity(SGConfirmOrderActivity::class, false, mapOf("KeyViewModel" to viewModel.objectToJsonString()))
    }
}
