/*
 * Pages a list of deals in a ViewPager, with one ItemDealsPageView for each chunk of itemPerRow
 * deals, and forwards each apply click to onApplyDealClick.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_deals_view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.norbelor.modisoftrewards.model.Deal

class ItemDealsAdapter(val context: Context, var deals: List<List<Deal>>, var itemPerRow: Int, private val onApplyDealClick: (Deal) -> Unit): PagerAdapter() {

    fun updateDeals(deals: List<Deal>) {
        // 5 deals with itemPerRow 2 become pages of 2, 2 and 1 deals, so getCount returns 3.
        this.deals = deals.chunked(itemPerRow)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ItemDealsPageView(context)
        view.onApplyDealClick = {
            onApplyDealClick(it)
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.addView(view)
        // The page is filled after it is laid out, reading deals as they are at that moment.
        view.post {
            view.updateView(deals[position], itemPerRow)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return deals.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the ViewPager rebuild every page after notifyDataSetChanged, so the rechunked
        // deals replace the old pages.
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (view === `object`)
    }
}
