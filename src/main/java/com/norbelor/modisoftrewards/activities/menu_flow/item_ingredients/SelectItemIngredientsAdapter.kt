/*
 * Shows a scrolling ingredient-selection list built from a mixed List<Any>, where the runtime type
 * of each element picks the row layout. getItemViewType maps each element to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder wires the back and row
 * callbacks before the holder fills the views. One holder class serves every row and keeps the
 * binding as a plain ViewBinding, so bindItems casts it back to the layout it expects. updateData
 * swaps in a new list and rebinds everything.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutGroupedListItemSpaceViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutSelectIngredientsHeaderListItemViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutSelectIngredientsSelectOptionListItemViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutSelectIngredientsTitleListItemViewBinding
import com.norbelor.modisoftrewards.extensions.tagBackgroundColor
import com.norbelor.modisoftrewards.extensions.tagBorderColor
import com.norbelor.modisoftrewards.extensions.tagTextColor
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setLeftRightMargin
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msconstants.EnumTagType
import com.norbelor.modisoftrewards.module.msresources.MSResources

/**
 * viewData is a public var, so replacing it directly without calling updateData leaves the
 * RecyclerView unaware of the change.
 */
class SelectItemIngredientsAdapter(var viewData: List<Any>,
                                   val onBackClicked: () -> Unit,
                                   val onRowClicked: () -> Unit
) : RecyclerView.Adapter<SelectItemIngredientsAdapter.SelectItemIngredientsHolder>() {

    /**
     * Keeps a reference to the caller's list rather than a copy, and notifyDataSetChanged rebinds
     * every visible row because no per-item diff is computed.
     */
    fun updateData(viewData: List<Any>) {
        this.viewData = viewData
        notifyDataSetChanged()
    }

    /**
     * Any viewType other than 1, 2 or 3 falls to the spacer layout, so the 4 from getItemViewType
     * and any unexpected value both produce a spacer row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemIngredientsHolder {
        when (viewType) {
            1 -> {
                // Each inflate passes attachToParent false because RecyclerView attaches the row
                // itself.
                val binding = LayoutSelectIngredientsTitleListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SelectItemIngredientsHolder(binding)
            }
            2 -> {
                val binding = LayoutSelectIngredientsHeaderListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SelectItemIngredientsHolder(binding)
            }
            3 -> {
                val binding = LayoutSelectIngredientsSelectOptionListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SelectItemIngredientsHolder(binding)
            }
            else -> {
                val binding = LayoutGroupedListItemSpaceViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SelectItemIngredientsHolder(binding)
            }
        }


    }

    /**
     * Listeners are reassigned on every bind, replacing whatever a recycled view held; the
     * callbacks receive no position, so the caller cannot tell which row was tapped.
     */
    override fun onBindViewHolder(holder: SelectItemIngredientsHolder, position: Int) {
        (holder.binding as? LayoutSelectIngredientsTitleListItemViewBinding)?.backImageView?.setOnClickListener {
            onBackClicked.invoke()
        }
        (holder.binding as? LayoutSelectIngredientsSelectOptionListItemViewBinding)?.root?.setOnClickListener {
            onRowClicked.invoke()
        }
        holder.bindItems(viewData[position])
    }

    override fun getItemCount() = viewData.size

    // 1 = title, 2 = header (Boolean: required flag), 3 = option row, 4 = spacer
    override fun getItemViewType(position: Int): Int {
        // Throws IndexOutOfBoundsException if position is outside viewData, so the list and the
        // adapter's count must stay in step.
        val data = viewData[position]

        return when (data) {
            is SelectIngredientsTitleModel -> 1
            is Boolean -> 2
            is Int -> 3
            else -> 4
        }
    }

    /**
     * The binding type always matches the view type chosen in onCreateViewHolder, which is what
     * lets the as? casts in bindItems succeed.
     */
    class SelectItemIngredientsHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The checks on data mirror getItemViewType; if a binding does not match, as? yields null
         * and the apply block is skipped, so the row stays as it was.
         */
        fun bindItems(data: Any) {
            if(data is SelectIngredientsTitleModel){
                (binding as? LayoutSelectIngredientsTitleListItemViewBinding)?.apply {
                    titleTextView.text = data.text
                    backImageView.setGoneState(data.isFirstScreen)
                    // The back icon is hidden on the first screen, so the title sits further left
                    // there: first screen gives 20 dp, otherwise 5 dp on a phone and 10 dp on
                    // other devices.
                    val leftMargin = if (data.isFirstScreen) 20 else if(MSResources.isPhone()) 5 else 10
                    titleTextView.setLeftRightMargin(left = leftMargin, right = null, inDP = true)
                }

            } else if(data is Boolean){
                (binding as? LayoutSelectIngredientsHeaderListItemViewBinding)?.apply {
                    titleTextView.text = "Recommended Sides And Apps"

                    val selectionRequired = "Selection Required"

                    var message = "You can choose 3 max."
                    // selectionRequired is a non-empty literal, so this branch always runs and the
                    // message always gains a second line.
                    if (selectionRequired.isNotEmpty()) {
                        message += "\n$selectionRequired"
                    }

                    // The span model is built for the selectionRequired phrase, using the Required
                    // tag's text and background colors with a 13sp semibold font.
                    subTitleTextView.text = message.getSpannableString(
                        models = listOf(
                            SpannableStringModel(
                                selectionRequired,
                                itemView.context.tagTextColor(EnumTagType.Required),
                                MSFont(
                                    size = MSResources.textSizeInPx(13f),
                                    fontRes = MSResources.appSemiBoldFontRes()
                                ),
                                itemView.context.tagBackgroundColor(EnumTagType.Required)
                            )
                        )
                    )
                    val isRequired = data
                    // Margins are applied to both sides: for example, true gives 10 dp left and
                    // right, and false gives 7 dp.
                    val margin = if(isRequired) 10 else 7
                    requiredOrOptionalTextView.setLeftRightMargin(left = margin, right = margin, inDP = true)
                    // Only the required label gets a leading asterisk.
                    requiredOrOptionalTextView.text = if(isRequired) "*" + MSResources.string(R.string.required_text) else MSResources.string(R.string.optional_text)
                    // One tag type drives the text color, the card background and the stroke
                    // color, so the three colors stay consistent.
                    val tagType = if(isRequired) EnumTagType.Required else EnumTagType.Optional
                    requiredOrOptionalTextView.setTextColor(binding.root.context.tagTextColor(tagType))
                    requiredOrOptionalView.setCardBackgroundColor(binding.root.context.tagBackgroundColor(tagType))
                    requiredOrOptionalView.strokeColor = binding.root.context.tagBorderColor(tagType)
                }
            }
            else if(data is Int){
                (binding as? LayoutSelectIngredientsSelectOptionListItemViewBinding)?.apply {
                    nameTextView.text = "Fresh QuesoStix sdfasdf dsg s g fdg f g fg f g"
                    priceTextView.text = "$1.232"
                    val selectionRequired = "Selection Required"
                    var message = "saf asF SD F DSF D SF DSA F ADSF DS F DSF DS FDS F DS FDS F SDF SD F DSF DS FDS F DSF DS FDS FSDFDSFSDF D SF DSFSD FD S 123"
                    if (selectionRequired.isNotEmpty()) {
                        message += "\n$selectionRequired"
                    }

                    selectionDetailTextView.text = message.getSpannableString(
                        models = listOf(
                            SpannableStringModel(
                                selectionRequired,
                                itemView.context.tagTextColor(EnumTagType.Required),
                                MSFont(
                                    size = MSResources.textSizeInPx(13f),
                                    fontRes = MSResources.appSemiBoldFontRes()
                                ),
                                itemView.context.tagBackgroundColor(EnumTagType.Required)
                            )
                        )
                    )

                    // Even numbers render as selected and odd numbers as unselected: 4 gives true
                    // and 3 gives false; a negative odd number gives a remainder of -1, so it is
                    // also unselected.
                    val isSelected = data % 2 == 0
                    changeQtyView.setOnClickListener { }
                    changeQtyView.configureForNewModifiersChangeQty(1, false, true)
                    // The two branches toggle between the select icon and the quantity control,
                    // and only the selected state draws borders and indents the detail view by 20
                    // dp.
                    if(isSelected){
                        selectImageView.setGoneState(true)
                        changeQtyView.setGoneState(false)
                        changeQtyView.drawBorders()
                        itemDetailView.setLeftRightMargin(left = 20, right = null, inDP = true)
                    } else {
                        selectImageView.setGoneState(false)
                        changeQtyView.setGoneState(true)
                        // The margin is reset to 0 explicitly because a recycled view may still
                        // carry the 20 dp from an earlier selected bind.
                        itemDetailView.setLeftRightMargin(left = 0, right = null, inDP = true)
                    }
                }
            }
        }

    }
}
