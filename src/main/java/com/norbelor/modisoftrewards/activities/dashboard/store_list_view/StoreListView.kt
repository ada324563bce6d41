/*
 * Shows stores in a vertical grid with one column on phones and two otherwise, and asks for more
 * data when the list reaches its end. The init block inflates the layout, sets up the grid,
 * spacing and scroll paging, and installs an empty StoreListAdapter. After that, loadStores hands
 * each page to that adapter. The scroll listener compares the adapter's store count
 * (totalStoreCount) with pagingDetail.total to decide when to call onLoadNextPageData. Callers
 * should set pagingDetail and the hide flags before calling loadStores, because loadStores reads
 * them at that moment.
 */
package com.norbelor.modisoftrewards.activities.dashboard.store_list_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.menu_flow.stores.StoresAdapter
import com.norbelor.modisoftrewards.databinding.LayoutStoreListViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.msresources.MSResources

class StoreListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutStoreListViewBinding
    var enumStoreListViewType: EnumStoreListViewType
    var onStoreSelect: ((Store) -> Unit)? = null
    var onLoadNextPageData: (() -> Unit)? = null
    var pagingDetail: PagingDetail? = null
    var isHideFavoriteButton = false
    var isHideDirectionButton = false

    /**
     * Read through the binding on each access, so the span lookup and the scroll listener always
     * see the current RecyclerView.
     */
    private val storeListRecyclerView: RecyclerView get() = binding.storeListRecyclerView

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so that the next step can add the root as this layout's
        // child.
        binding = LayoutStoreListViewBinding.inflate(inflater, this, false)
        enumStoreListViewType = EnumStoreListViewType.NearBy

        addView(binding.root)
        ConstraintSet().apply {
            match(binding.root, this@StoreListView)
        }

        val spanCount = if (MSResources.isPhone()) 1 else 2
        val layoutManager = GridLayoutManager(context,spanCount,RecyclerView.VERTICAL,false)
        // Decides how many columns each position spans from the adapter's view type for that
        // position.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 1 takes the full row
                return when ((storeListRecyclerView.adapter as? StoresAdapter?)?.getItemViewType(
                    position
                )) {
                    1 -> {
                        spanCount
                    }
                    else -> {
                        1
                    }
                }
            }
        }
        storeListRecyclerView.layoutManager = layoutManager
        // Spacing is 7dp on phones and 12dp otherwise. In two columns each item gets left and
        // bottom spacing; in one column it gets bottom spacing only.
        val margin = MSResources.dpToPx(if (MSResources.isPhone()) 7.0 else 12.0).toInt()
        val marginRect = if (spanCount > 1) Rect(margin, 0, 0, margin) else Rect(0, 0, 0, margin)
        storeListRecyclerView.addItemDecoration(RecyclerMarginItemDecoration(marginRect,spanCount,true))
        storeListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalStoreCount = totalStoreCount
                val pagingDetail =pagingDetail
                // Paging runs only when fewer stores are loaded than the total and both values are
                // known. For example, with 20 loaded and a total of 45, reaching the bottom calls
                // onLoadNextPageData.
                if (totalStoreCount != null && pagingDetail != null && totalStoreCount < pagingDetail.total) {
                    // A false result for direction 1 means the list cannot scroll further down, so
                    // the last row is in view.
                    if (!recyclerView.canScrollVertically(1)) {
                        onLoadNextPageData?.invoke()
                    }
                }
            }
        })
        // The hide flags still hold their false defaults at this point. loadStores copies their
        // current values to the adapter later.
        storeListRecyclerView.adapter = StoreListAdapter(
            mutableListOf(),
            itemsPerRow = spanCount,
            isHideDirectionButton = isHideDirectionButton,
            isHideFavoriteButton = isHideFavoriteButton,
            onStoreSelected = {
                onStoreSelect?.invoke(it)
            }
        )

    }

    fun updateBottomPadding(padding: Int) {
        // Only the bottom padding value is given; the other side arguments are null.
        this.storeListRecyclerView.updatePadding(null, null, null, padding, false)
    }

    /**
     * Null when the adapter is not a StoreListAdapter. In that case the scroll listener never asks
     * for another page.
     */
    val totalStoreCount: Int?
        get() {
            val adapter = storeListRecyclerView.adapter as? StoreListAdapter
            return adapter?.stores?.size
        }

    fun loadStores(stores: List<Store>) {
        val adapter = storeListRecyclerView.adapter as? StoreListAdapter ?: return
        // Copied before adding stores so that flags set after construction apply to the new rows.
        adapter.isHideDirectionButton = isHideDirectionButton
        adapter.isHideFavoriteButton = isHideFavoriteButton
        // Uses page number 0 when pagingDetail is null.
        adapter.addStores(stores = stores, pageNo = pagingDetail?.currentPage ?: 0L)
    }
}
