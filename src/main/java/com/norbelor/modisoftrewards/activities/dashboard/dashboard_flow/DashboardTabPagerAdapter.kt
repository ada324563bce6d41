/*
 * Feeds a fixed list of dashboard fragments to a ViewPager2 FragmentStateAdapter, so the item
 * count and each position come straight from that list.
 */
package com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norbelor.modisoftrewards.extensions.itemAtIndex

class DashboardTabPagerAdapter
    (fm: FragmentManager, val fragments: List<DashboardBaseFragment>, lifecycle: Lifecycle):
    FragmentStateAdapter(fm, lifecycle){
    override fun getItemCount(): Int {
        return fragments.size
    }

    // Returns the prebuilt instance at this position rather than a new one; an out-of-range
    // position throws.
    override fun createFragment(position: Int): DashboardBaseFragment {
        return fragments[position]
    }

    fun getFragment(position: Int): DashboardBaseFragment? {
        return  fragments.itemAtIndex(position)
    }
}
