/*
 * Shows the signed-in user's orders as a paged list, fetching one page at a time through
 * OrderService after the view first lays out and again whenever the list is scrolled to its
 * bottom. The adapter holds the accumulated MyOrdersResponse, and the fragment reads it back to
 * decide whether more pages remain and to append later pages. A local "kOrderStatusChange"
 * broadcast updates the matching loaded order in place and redraws the list. Tapping an order
 * opens OrderDetailActivity with a JSON-encoded view model.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.my_orders_list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.EnumOrderDetailScreenFlowType
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.OrderDetailActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.OrderDetailViewModel
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.databinding.FragmentMyOrdersListBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.MyOrdersResponse
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.model.OrderStatusChangeNotification
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.OrderService

class MyOrdersListFragment : BaseFragment() {

    private var binding by autoCleared<FragmentMyOrdersListBinding>()

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView
    private val noOrdersView: LinearLayout
        get() = binding.noOrdersView
    private val ordersRecyclerView: RecyclerView
        get() = binding.ordersRecyclerView
    /**
     * Blocks overlapping page requests, since onScrolled keeps firing while the list sits at its
     * bottom; it is set before a request and cleared in both callbacks.
     */
    private var requestIsInProgress = false
    /**
     * Last page loaded successfully; 0 means none yet, so the first request asks for page 1.
     */
    private var currentPage = 0L
    private var mReceiver: BroadcastReceiver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentMyOrdersListBinding.inflate(inflater, container, false)
        customNavBarView.updateTitle(MSResources.string(R.string.order_history_text))
        customNavBarView.onBackClick = {
            activity?.finish()
        }
        noOrdersView.setInvisibleState(true)
        context?.let { mContext ->
            ordersRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // Gives each row a bottom gap of 5 dp on phones and 10 dp otherwise.
            val decoration = RecyclerMarginItemDecoration(Rect(0, 0, 0,
                    MSResources.dpToPx(if (MSResources.isPhone()) 5.0 else 10.0).toInt()),
                    LinearLayoutManager.VERTICAL,
                    false)
            ordersRecyclerView.addItemDecoration(decoration)

            // Starts with no response; loaded orders live inside the adapter, not in this
            // fragment.
            ordersRecyclerView.adapter = MyOrdersListAdapter(null) { order ->
                didSelectedOrder(order = order)
            }
            ordersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With the positive direction, false means nothing is left to scroll down, so
                    // every scroll event at the bottom asks for the next page and loadNextMyOrders
                    // drops the extras.
                    if (!recyclerView.canScrollVertically(RecyclerView.VERTICAL)) {
                        // Bottom of list!
                        loadNextMyOrders()
                    }
                }
            })
        }

        // Loading and the status listener start only when checkForReLogin returns false; post
        // defers the first load until the view has been laid out.
        if (checkForReLogin().not()) {
            binding.root.post {
                loadNextMyOrders()
            }
            registerBroadcast()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered in onCreateView, and registerBroadcast unregisters first, so
        // a re-created view does not add a second receiver.
        unregisterBroadcast()
    }

    private fun didSelectedOrder(order: Order) {
        // The detail screen receives this model as JSON under "KeyViewModel", with the MyOrders
        // flow type.
        val orderDetailViewModel = OrderDetailViewModel(
                tokenModel = order.tokenModel(),
                id = order.id,
                flowType = EnumOrderDetailScreenFlowType.MyOrders
        )
        activity?.let {
            it.gotoActivity(OrderDetailActivity::class, false, mapOf("KeyViewModel" to orderDetailViewModel.objectToJsonString()))
        }
    }

    private fun loadNextMyOrders() {
        val mContext = context ?: return
        // When logged out, the page counter resets, the adapter is emptied and the empty state is
        // shown, with no request made.
        if (AppSession.isUserLogin().not()) {
            currentPage = 0
            loadViewData(myOrdersResponse = null)
            showNoOrdersView()
            return
        }
        if (requestIsInProgress) return
        val response = myOrdersResponse()
        // Stops once every order is loaded: with count 25 and 20 orders held, page 2 is fetched;
        // with 25 held, nothing is.
        if (response != null && response.orders.size >= response.count) return
        val nextPage = currentPage + 1
        requestIsInProgress = true
        // The success callback ignores the result if the view is already gone, leaving currentPage
        // unchanged.
        OrderService().getMyOrders(
                context = mContext,
                page = nextPage,
                success = { newResponse ->
                    requestIsInProgress = false
                    if (view == null) return@getMyOrders
                    currentPage = nextPage
                    val existingMyOrdersResponse = myOrdersResponse()
                    if (existingMyOrdersResponse == null) {
                        // The first page's response object becomes the adapter's data, and its
                        // count stays the total used by the check above.
                        loadViewData(myOrdersResponse = newResponse)
                    } else {
                        // Later pages only append their orders to that first response.
                        existingMyOrdersResponse.orders.addAll(newResponse.orders)
                        loadViewData(myOrdersResponse = existingMyOrdersResponse)
                    }
                    if (nextPage == 1L && newResponse.orders.isEmpty()) {
                        // The empty state is shown only when page 1 comes back empty.
                        showNoOrdersView()
                    }
                },
                failure = { error ->
                    requestIsInProgress = false
                    if (nextPage == 1L) {
                        // Only a failed first page shows a toast; later failures are silent, and
                        // because currentPage is not advanced, the next scroll to the bottom
                        // retries the same page.
                        mContext.showToast(error)
                    }
                })
    }

    private fun showNoOrdersView() {
        noOrdersView.setInvisibleState(false)
        ordersRecyclerView.setInvisibleState(true)
    }

    private fun loadViewData(myOrdersResponse: MyOrdersResponse?) {
        getAdapter()?.updateMyOrdersResponse(myOrdersResponse)
    }

    /**
     * Returns an empty list until a response is loaded.
     */
    private fun getOrders(): List<Order> {
        return myOrdersResponse()?.orders ?: listOf()
    }

    private fun myOrdersResponse(): MyOrdersResponse? {
        return getAdapter()?.myOrdersResponse
    }

    private fun getAdapter(): MyOrdersListAdapter? {
        return (ordersRecyclerView.adapter as? MyOrdersListAdapter)
    }

    private fun registerBroadcast() {
        val mContext = context ?: return

        unregisterBroadcast()

        // unregisterBroadcast above has just cleared mReceiver, so a new receiver is built here.
        if (mReceiver == null) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        "kOrderStatusChange" -> {
                            // Broadcasts without a "KeyViewModel" extra, or whose JSON does not
                            // parse, are ignored.
                            val jsonString = intent.getStringExtra("KeyViewModel") ?: return
                            val orderStatusChangeNotification = jsonString.jsonStringToObject(OrderStatusChangeNotification::class.java) ?: return
                            // Matches by id among the loaded orders only; a change to an order on
                            // a page not yet fetched is dropped.
                            val order = getOrders().firstOrNull { order ->
                                order.id == orderStatusChangeNotification.id
                            } ?: return
                            // Changes the order object held by the adapter's list, so reloadList
                            // redraws it with the new status.
                            order.orderStatus = orderStatusChangeNotification.orderStatus
                            order.orderStatusId = orderStatusChangeNotification.orderStatusId
                            getAdapter()?.reloadList() ?: return
                        }
                    }
                }
            }
        }

        mReceiver?.let {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                    /* receiver = */it,
                    /* filter = */IntentFilter("kOrderStatusChange"))
        }

    }

    private fun unregisterBroadcast() {
        val mContext = context ?: return
        val mReceiver = this.mReceiver ?: return
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver)
        // Clearing the reference makes the next registerBroadcast build a fresh receiver.
        this.mReceiver = null
    }
}
