/*
 * Wraps a pager and a tab strip into one control that starts with an empty adapter and is fed
 * image strings later through loadImages.
 */
package com.norbelor.modisoftrewards.controls.photo_scroller_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norbelor.modisoftrewards.databinding.LayoutPhotoScrollerViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState

class PhotoScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var binding = LayoutPhotoScrollerViewBinding
        .inflate(LayoutInflater.from(context), this, false)

    private val photoScrollerViewPager: ViewPager get() = binding.photoScrollerViewPager
    private val photoScrollerTabLayout: TabLayout get() = binding.photoScrollerTabLayout

    init {
        this.addView(binding.root)
        ConstraintSet().match(binding.root, this)
        this.photoScrollerViewPager.adapter = PhotoScrollerAdapter(context, listOf())
        // Linking the tabs to the pager here makes the tab count follow the adapter's page count
        // whenever its data changes.
        this.photoScrollerTabLayout.setupWithViewPager(photoScrollerViewPager, true)
    }

    fun loadImages(images: List<String>) {
        // The tab strip's gone state gets true for zero or one image: a single image passes true,
        // and two images pass false.
        this.photoScrollerTabLayout.setGoneState(images.count() <= 1)
        (this.photoScrollerViewPager.adapter as? PhotoScrollerAdapter)
            ?.updateImages(images)
    }
}
