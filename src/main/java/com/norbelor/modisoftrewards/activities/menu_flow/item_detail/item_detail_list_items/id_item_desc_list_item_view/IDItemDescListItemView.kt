/*
 * Fills a heading and a body text for one of two item description cells, chosen by the cell type
 * passed to updateView together with the Item. The detail cell shows the long description followed
 * by the size name, and the ingredients cell shows the ingredient text. Any other type blanks both
 * fields. The layout is inflated once at construction and rewritten on every update.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_desc_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.EnumIDCellType
import com.norbelor.modisoftrewards.databinding.LayoutIdItemDescListItemViewBinding
import com.norbelor.modisoftrewards.extensions.combine
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.module.msresources.MSResources

class IDItemDescListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        private val binding =
            LayoutIdItemDescListItemViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
                )
        private val descriptionHeadingTextView
            get() = binding.descriptionHeadingTextView
        private val descriptionTextView
            get() = binding.descriptionTextView

        init {
            // The binding was inflated without attaching to this view, so its root is added
            // explicitly before the constraint setup.
            addView(binding.root)

            // Constraints
            ConstraintSet().apply {
                match(view = binding.root, parentView = this@IDItemDescListItemView)
            }
        }

        fun updateView(
            item: Item,
            type: EnumIDCellType
            ) {
            when (type) {
                EnumIDCellType.ItemDetailDesc -> {
                    descriptionHeadingTextView.text = MSResources.string(R.string.detail_text)
                    // The long description and the size name are joined by the combine extension,
                    // with a blank line between them.
                    descriptionTextView.text = listOf(
                        item.itemLongDescription,
                        item.sizeName
                    ).combine(separator = "\n\n")
                }
                EnumIDCellType.ItemIngredientsDesc -> {
                    descriptionHeadingTextView.text = MSResources.string(R.string.ingredients_text)
                    descriptionTextView.text = item.ingredients
                }
                else -> {
                    descriptionHeadingTextView.text = ""
                    descriptionTextView.text = ""
                }
            }
        }

    }
