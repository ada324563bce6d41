/*
 * Supplies the onboarding ViewPager with one full-size OnBoardingItemView per entry in models,
 * created on demand and removed when the pager discards it. Each page is filled from the model at
 * its position, and the page view itself is the key object the pager tracks.
 */
package com.norbelor.modisoftrewards.activities.start_flow.on_boarding

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class OnBoardingAdapter(
    var mContext: Context, var models: List<EnumOnBoarding>
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = OnBoardingItemView(mContext)
        view.tag = position
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        container.addView(view)

        // Defer configuration until the page has been laid out
        when {
            // A page that has not been measured yet has zero size, so filling it is posted to run
            // after the next layout pass; a page that has been measured is filled at once.
            view.height == 0 || view.width == 0 -> view.post { configurePage(view, position, container.width, container.height) }
            else -> configurePage(view, position, container.width, container.height)
        }
        return view
    }

    private fun configurePage(pageView: OnBoardingItemView, position: Int, containerWidth: Int, containerHeight: Int) {
        pageView.refreshData(models[position])
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return models.size
    }

    /**
     * The identity check works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }


    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
