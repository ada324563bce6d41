/*
 * Draws each SegmentControlItem of a shared SegmentControlModel as a fixed-size cell that shows
 * either text or an image, and keeps track of one selected cell. A tap on a cell that is not
 * selected stores its position in the model's selectedPosition, redraws every row, then passes the
 * new position and the item to the callback. The view holder builds a colour palette from the
 * model's theme and styles the text, the bottom bar and the border line by selection state. The
 * model is shared and mutable, so changes made to it elsewhere show only after reloadList.
 */
package com.norbelor.modisoftrewards.controls.segmentcontrol

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutSegmentControlItemBinding
import com.norbelor.modisoftrewards.extensions.blackColor
import com.norbelor.modisoftrewards.extensions.borderThemeColor
import com.norbelor.modisoftrewards.extensions.grayColor
import com.norbelor.modisoftrewards.extensions.screenBgColor
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.extensions.themeSecondaryColor
import com.norbelor.modisoftrewards.extensions.transparentColor
import com.norbelor.modisoftrewards.extensions.whiteColor
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SegmentControlAdapter(val model: SegmentControlModel, val callback:(Int, SegmentControlItem) -> Unit) : RecyclerView.Adapter<SegmentControlAdapter.SegmentControlViewHolder>() {

    /**
     * Rebinds every row, so both the old and the new selected cell restyle; no per-item change
     * range is reported.
     */
    fun reloadList() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentControlViewHolder {
        val binding = LayoutSegmentControlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Cells get their size from the model when created; bindItems sets it again so a changed
        // itemWidth or itemHeight also reaches recycled views.
        binding.root.layoutParams = ViewGroup.LayoutParams(model.itemWidth, model.itemHeight)
        return SegmentControlViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SegmentControlViewHolder, position: Int) {
        // The listener captures the position it was bound with. A tap on the cell that is already
        // selected does nothing, so the callback fires only on a real change; the model is updated
        // and redrawn before the callback runs, so the callback already sees the new
        // selectedPosition.
        holder.itemView.setOnClickListener{
            if (model.selectedPosition != position) {
                model.selectedPosition = position
                reloadList()
                callback.invoke(model.selectedPosition, model.items[position])
            }
        }

        val item = model.items[position]
        // Selection is read from the model rather than kept in the holder, so after a reload only
        // the cell equal to selectedPosition is styled as selected, and an out-of-range value
        // selects none.
        val isSelected = position == model.selectedPosition
        holder.bindItems(item, model, isSelected)
    }

    override fun getItemCount(): Int {
        return model.items.size
    }

    class SegmentControlViewHolder(private val binding: LayoutSegmentControlItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(itemModel: SegmentControlItem, model: SegmentControlModel, selected: Boolean) {
            itemView.layoutParams = ViewGroup.LayoutParams(model.itemWidth, model.itemHeight)

            // These defaults hold unless the theme overrides them. With First, unselected text is
            // black and selected text and the bottom bar use the primary colour. With Second, the
            // background is primary, unselected text is secondary and selected text and the bottom
            // bar are white.
            var mScreenBgColor = itemView.context.screenBgColor()
            var mGrayColor = itemView.context.grayColor()
            var mBlackColor = itemView.context.blackColor()
            var mBorderThemeColor = itemView.context.borderThemeColor()
            var mTransparentColor = itemView.context.transparentColor()
            var mThemePrimaryColor = itemView.context.themePrimaryColor()
            // Phones get 15 and other devices 18 for both states, so selected and normal text
            // differ only in bold versus regular style.
            var mSelectedTextSize = (if (MSResources.isPhone) 15 else 18).toFloat()
            var mRegularFontStyle = MSResources.appRegularFontStyle()
            var mNormalTextSize = (if (MSResources.isPhone) 15 else 18).toFloat()
            var mBoldFontStyle = MSResources.appBoldFontStyle()

            if (model.theme == EnumSegmentViewTheme.First) {
                mScreenBgColor = itemView.context.screenBgColor()
                mGrayColor = itemView.context.blackColor()
                mBlackColor = itemView.context.themePrimaryColor()
                mBorderThemeColor = itemView.context.borderThemeColor()
                mTransparentColor = itemView.context.transparentColor()
                mThemePrimaryColor = itemView.context.themePrimaryColor()
                mSelectedTextSize = (if (MSResources.isPhone) 15 else 18).toFloat()
                mRegularFontStyle = MSResources.appRegularFontStyle()
                mNormalTextSize = (if (MSResources.isPhone) 15 else 18).toFloat()
                mBoldFontStyle = MSResources.appBoldFontStyle()
            } else if (model.theme == EnumSegmentViewTheme.Second) {

                mScreenBgColor = itemView.context.themePrimaryColor()
                mGrayColor = itemView.context.themeSecondaryColor()
                mBlackColor = itemView.context.whiteColor()
                mBorderThemeColor = itemView.context.borderThemeColor()
                mTransparentColor = itemView.context.transparentColor()
                mThemePrimaryColor = itemView.context.whiteColor()
                mSelectedTextSize = (if (MSResources.isPhone) 15 else 18).toFloat()
                mRegularFontStyle = MSResources.appRegularFontStyle()
                mNormalTextSize = (if (MSResources.isPhone) 15 else 18).toFloat()
                mBoldFontStyle = MSResources.appBoldFontStyle()
            }


            itemView.setBackgroundColor(mScreenBgColor)

            binding.viewBorderLine.setBackgroundColor(mBorderThemeColor)

            // A title takes precedence, so an item with both a title and an image shows only text.
            // An item with neither keeps the visibility and content left by a previous binding of
            // this recycled view.
            if (itemModel.normalTitle != null) {
                binding.segmentImageView.setGoneState(true)
                binding.segmentTextView.setGoneState(false)

                // A selected cell falls back to normalTitle when selectedTitle is null.
                binding.segmentTextView.text = if (selected) {
                    itemModel.selectedTitle ?: itemModel.normalTitle
                } else {
                    itemModel.normalTitle
                }
                binding.segmentTextView.setTextColor(if (selected) mBlackColor else mGrayColor)

                binding.segmentTextView.textSize = if (selected) {
                    mSelectedTextSize
                } else {
                    mNormalTextSize
                }

                binding.segmentTextView.setTextAppearance(if(selected) mBoldFontStyle else mRegularFontStyle)

            } else if (itemModel.normalImage != null) {

                binding.segmentImageView.setGoneState(false)
                binding.segmentTextView.setGoneState(true)

                // A selected cell falls back to normalImage when selectedImage is null.
                val image = if (selected) {
                    itemModel.selectedImage ?: itemModel.normalImage
                } else {
                    itemModel.normalImage
                }

                binding.segmentImageView.setImageURI(image)
            }

            // The selected cell hides its border line and paints the bottom bar in the palette's
            // primary slot; unselected cells show the border and a transparent bar.
            if (selected) {
                binding.viewBorderLine.setGoneState(true)
                binding.viewBottom.setBackgroundColor(mThemePrimaryColor)
            } else {
                binding.viewBorderLine.setGoneState(false)
                binding.viewBottom.setBackgroundColor(mTransparentColor)
            }
        }
    }
}
