/*
 * Shows a category's subcategories and items as a vertical list, driven by a CategoryDetailAdapter
 * that is built from the CategoryDetailViewModel passed to viewModel. Taps in the list go out
 * through the public callback properties, while quantity changes become AddToCartRequests sent
 * through CartUtility. A local broadcast receiver listens for item-quantity, order-placed and
 * cart-deleted events, updates the adapter's view model when the user id matches, and reloads the
 * list. The receiver is registered on construction and on attach, and released on detach.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.category_detail_view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.databinding.LayoutCategoryDetailViewBinding
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.ItemQtyChangeNotification
import com.norbelor.modisoftrewards.model.SubCategory
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility

class CategoryDetailView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle) {
        // Inflated with attachToRoot false and then added by hand, so the binding root becomes
        // this layout's only child.
        binding = LayoutCategoryDetailViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        ConstraintSet().apply {
            match(binding.root, this@CategoryDetailView)
        }

        categoryDetailRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Registering here as well as on attach is harmless, because registerBroadcast first drops
        // any earlier receiver.
        registerBroadcast()
    }
    /**
     * These callbacks are read only when a tap happens, so they may be set before or after
     * viewModel; while one is null, that tap is ignored.
     */
    var onSeeAllClick: ((SubCategory) -> Unit)? = null
    var onSubSubCategorySelect: ((SubCategory, itemKey: Long) -> Unit)? = null
    var onItemClick: ((Item) -> Unit)? = null
    var onPromotionClick: ((Item) -> Unit)? = null
    var onLoyaltyClick: ((Item) -> Unit)? = null
    private lateinit var binding: LayoutCategoryDetailViewBinding
    private val categoryDetailRecyclerView: RecyclerView
        get() = binding.categoryDetailRecyclerView
    /**
     * A single receiver covers all three actions; it is null whenever nothing is registered.
     */
    private var mReceiver: BroadcastReceiver? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching nulls the receiver, so reattaching builds and registers a fresh one.
        registerBroadcast()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterBroadcast()
    }


    /**
     * Each call replaces the whole adapter and passes the current width, which is 0 if the view
     * has not been laid out yet. The lambdas forward to whatever callback is set at tap time.
     */
    fun viewModel(model: CategoryDetailViewModel?) {
        categoryDetailRecyclerView.adapter = CategoryDetailAdapter(
            model,
            width,
            { subCategory -> onSeeAllClick?.invoke(subCategory) },
            { subCategory, itemKey -> onSubSubCategorySelect?.invoke(subCategory, itemKey) },
            { item -> onItemClick?.invoke(item) },
            { item, qty -> onItemQtyChange(item, qty) },
            { item -> onPromotionClick?.invoke(item) },
            { item -> onLoyaltyClick?.invoke(item) }
        )
    }

    /**
     * Returns null when there is no adapter or it is of another type, so broadcasts and quantity
     * changes before viewModel is called do nothing.
     */
    private val adapter: CategoryDetailAdapter?
        get() {
            return categoryDetailRecyclerView.adapter as? CategoryDetailAdapter
        }

    private val currentViewModel: CategoryDetailViewModel?
        get() {
            return adapter?.viewModel
        }

    /**
     * With no view model nothing is sent. The completion callback ignores its result, so the list
     * is not reloaded from here.
     */
    private fun onItemQtyChange(item: Item, qty: Long) {
        currentViewModel?.let {
            AddToCartRequest(
                it.tokenModel,
                item.itemKey,
                qty,
                -1L,
                it.msAddress,
                it.orderTypeId
            ).also { addToCartRequest ->
                CartUtility().addToCart(context, addToCartRequest) { }
            }
        }
    }

    private fun registerBroadcast() {
        context?.apply {
            // Because unregisterBroadcast nulls mReceiver, the null check below always passes, and
            // every call creates a new receiver.
            unregisterBroadcast()

            if (mReceiver == null) {
                // Keeps the shown item quantities in sync with cart changes of the same user
                mReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        when (intent.action) {
                            "kItemQtyChange" -> {
                                (intent.getStringExtra("KeyViewModel"))?.jsonStringToObject<ItemQtyChangeNotification>(
                                    ItemQtyChangeNotification::class.java
                                )?.let {
                                    // Only notifications for the shown user's norbelorId, compared
                                    // ignoring case, are applied; with no view model or no id the
                                    // broadcast is dropped.
                                    currentViewModel?.tokenModel?.norbelorId?.let { norbelorId ->
                                        if (norbelorId equalIgnoreCase it.norbelorId) {
                                            currentViewModel?.updateCartItemQtyInfoOnItemQtyChangeNotification(it)
                                            adapter?.reloadList()
                                        }
                                    }
                                }
                            }
                            "kPlaceOrder" -> {
                                // Here the extra carries the bare norbelorId string rather than
                                // JSON; after an order is placed every shown quantity is cleared.
                                intent.getStringExtra("KeyViewModel")?.let {
                                    currentViewModel?.tokenModel?.norbelorId?.let { norbelorId ->
                                        if (norbelorId equalIgnoreCase it) {
                                            currentViewModel?.clearCartItemQtyInfo()
                                            adapter?.reloadList()
                                        }
                                    }
                                }
                            }
                            "kDeleteCart" -> {
                                // Same handling as kPlaceOrder: the extra is compared as a bare id
                                // string, and on a match all quantities are cleared.
                                intent.getStringExtra("KeyViewModel")?.let {
                                    currentViewModel?.tokenModel?.norbelorId?.let { norbelorId ->
                                        if (norbelorId equalIgnoreCase it) {
                                            currentViewModel?.clearCartItemQtyInfo()
                                            adapter?.reloadList()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // One receiver is registered under three filters;
            // LocalBroadcastManager.unregisterReceiver removes all of them in one call.
            mReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver, IntentFilter("kItemQtyChange"))
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver, IntentFilter("kPlaceOrder"))
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver, IntentFilter("kDeleteCart"))
            }
        }

    }

    private fun unregisterBroadcast() {
        context?.apply {
            mReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
                // Cleared so that the next registerBroadcast builds a new receiver instead of
                // reusing a released one.
                mReceiver = null
            }
        }
    }

}
