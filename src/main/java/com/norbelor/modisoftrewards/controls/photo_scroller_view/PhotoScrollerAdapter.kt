/*
 * Supplies ViewPager pages, one inflated item view per image string, and lets the image list be
 * swapped at runtime, with every swap forcing all pages to be rebuilt.
 */
package com.norbelor.modisoftrewards.controls.photo_scroller_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norbelor.modisoftrewards.databinding.LayoutPhotoScrollerListItemViewBinding

class PhotoScrollerAdapter(var context: Context, var images: List<String>) : PagerAdapter() {

    fun updateImages(images: List<String>) {
        this.images = images
        this.notifyDataSetChanged()
    }

    /**
     * Each page's root view doubles as the key object handed back to the pager, which is why
     * isViewFromObject compares the two directly.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutPhotoScrollerListItemViewBinding.inflate(
            LayoutInflater.from(container.context), null, false)

        binding.itemCustomImageView.loadImageFromServer(images[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    override fun getCount(): Int {
        return images.count()
    }

    /**
     * Returning POSITION_NONE makes the pager discard every existing page after updateImages, so
     * no page stays bound to an old image string.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
