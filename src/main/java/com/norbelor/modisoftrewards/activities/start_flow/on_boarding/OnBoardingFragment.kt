/*
 * Runs the onboarding pager: it builds one page per EnumOnBoarding value, moves forward when the
 * next control is pressed, and ends the host activity on skip or after the last page. Scroll
 * callbacks recolour three indicator dots so that the dot for the current page gets the theme's
 * primary colour. The binding is set in onCreateView and cleared automatically, so the view
 * getters work only while the view exists.
 */
package com.norbelor.modisoftrewards.activities.start_flow.on_boarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.databinding.FragmentOnBoardingBinding
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class OnBoardingFragment : BaseFragment() {

    private var binding: FragmentOnBoardingBinding by autoCleared()
    private val onBoardingViewPager: ViewPager get() = binding.onBoardingViewPager
    private val dotOneView: CardView get() = binding.dotOneView
    private val dotTwoView: CardView get() = binding.dotTwoView
    private val dotThreeView: CardView get() = binding.dotThreeView
    private val nextView: CardView get() = binding.nextView
    private val skipButton: Button get() = binding.skipButton


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        nextView.setOnClickListener {
            nextButtonClicked()
        }
        skipButton.setOnClickListener {
            skipButtonClicked()
        }
        onBoardingViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
            }

            // Updating the dots here rather than in onPageSelected tracks drags. Position is the
            // leftmost visible page, so dragging from page 0 to 1 keeps dot one lit until page 1
            // settles, while dragging back from 1 lights dot one as soon as the drag starts.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                updateDots(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        loadData()
        return binding.root
    }

    private fun loadData() {
        // Without a context no adapter is set, and the pager stays empty.
        context ?: return
        val mAdapter = OnBoardingAdapter(context!!, EnumOnBoarding.values().toList())
        onBoardingViewPager.adapter = mAdapter
    }

    private fun nextButtonClicked() {
        // The third page is the last one
        if (onBoardingViewPager.currentItem >= 2) {
            activity?.finish()
            return
        }
        // This scrolls smoothly to the next page; the scroll callbacks then move the dot
        // highlight.
        onBoardingViewPager.setCurrentItem(onBoardingViewPager.currentItem + 1, true)
    }

    private fun skipButtonClicked() {
        activity?.finish()
    }

    /**
     * Exactly one dot is lit for an index from 0 to 2; any other index leaves all three dots
     * deselected.
     */
    private fun updateDots(index: Int) {
        context?:return
        dotOneView.setCardBackgroundColor(getDotColor(context!!,index == 0))
        dotTwoView.setCardBackgroundColor(getDotColor(context!!,index == 1))
        dotThreeView.setCardBackgroundColor(getDotColor(context!!,index == 2))
    }

    /**
     * Selected dots use the theme's primary colour; the others use the colour from the
     * paging_deselected_dot_color theme attribute.
     */
    private fun getDotColor(context: Context, isSelected: Boolean): Int {
        return if (isSelected) {
            context.themePrimaryColor()
        } else {
            MSResources.colorAttribute(context, R.attr.paging_deselected_dot_color)
        }
    }
}
