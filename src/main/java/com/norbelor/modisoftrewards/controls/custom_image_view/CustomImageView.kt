/*
 * A compound view that wraps an inflated layout with an image and a progress spinner, and loads
 * remote images into it through GlideApp. loadImageFromServer first resets state by hiding the
 * spinner and clearing the previous image. It then shows the spinner only while a non-blank URL is
 * being fetched, and a request listener hides it again whether the load succeeds or fails.
 * setScaleTypeFitXY can be called at any time to stretch the image to the view bounds.
 */
package com.norbelor.modisoftrewards.controls.custom_image_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.clearImage
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.custom_glide_module.GlideApp

class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var progressBar: ProgressBar? = null
    private var imageView: ImageView? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_custom_image_view, this, false)
        addView(view)
        val constraintSet = ConstraintSet()
        constraintSet.match(view, this)
        this.progressBar = view.findViewById(R.id.progress_bar)
        this.imageView = view.findViewById(R.id.item_image_view)
    }

    fun setScaleTypeFitXY() {
        imageView?.scaleType = ImageView.ScaleType.FIT_XY
    }

    fun loadImageFromServer(urlStr: String?) {
        // The spinner is hidden up front, so an early return for a blank URL or a missing image
        // view never leaves a spinner showing.
        progressBar?.visibility = View.GONE
        val mImageView = imageView ?: return
        // The old picture is cleared before loading, so a blank URL or a failed load leaves the
        // view empty rather than showing a stale image.
        mImageView.clearImage()
        // A null URL becomes empty, and trimming makes a whitespace-only URL count as empty too.
        val mURLStr = urlStr?.trim()?.toString() ?: ""
        if(mURLStr.isEmpty()) {
            return
        }
        progressBar?.visibility = View.VISIBLE
        // The request is started with this view as its Glide owner and delivers its result into
        // the inner image view.
        GlideApp.with(this).load(mURLStr).listener(object: RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false
            }
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide set the drawable into the image view itself.
                return false
            }
        }).into(mImageView)
    }
}
