/*
 * Represents one selectable option in a modifier group, with its fee, required and preselect
 * flags, and nested groups that form the tree ModifierGroup walks. selectedQty is the count per
 * one unit of the parent, and 0 means unselected. Pricing multiplies quantities down the tree, so
 * a nested item is priced by the total count implied by all its ancestors.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ModifierItem(
    @SerializedName(value = "UniqueID") val uniqueId: String,
    @SerializedName(value = "GroupId") val groupId: Long,
    @SerializedName(value = "IsPreselectedModifiers") val isPreselectedModifier: Boolean,
    @SerializedName(value = "ItemKey") val itemKey: Long,
    @SerializedName(value = "Desc") val desc: String,
    @SerializedName(value = "IsRequiredModifier") val isRequiredModifier: Boolean,
    @SerializedName(value = "OptionalFee") val optionalFee: Double,
    @SerializedName(value = "SubModifierGroups") val modifierGroups: List<ModifierGroup> //SubModifierGroups
) {
    /**
     * Count per one unit of the parent item; any nonzero value counts as selected.
     */
    var selectedQty: Long = 0
    var errorMsg: String? = null
    /**
     * Assigned by ModifierGroup.updateItemSequenceNo.
     */
    var sequenceNo: Int = 0
    constructor(): this("", 0, false, 0, "", false, 0.0, listOf())

    fun doInitialConfiguration(){
        modifierGroups.forEach {
            it.doInitialConfiguration()
        }
    }

    fun itemUniqueId() = uniqueId

    fun itemPrice() = optionalFee

    fun selectedQtyItemPrice() = (selectedQty * itemPrice())

    fun isSelected() = (selectedQty != 0L)

    fun checkForValidationError(): String? {
        return if (isRequiredModifier && !isSelected()) 
                    MSResources.string(R.string.required_item_text)
               else null
    }

    fun resetPreSelectedItems() {
        modifierGroups.forEach {
            it.autoSelectPreSelectedItems()
        }
    }

    fun totalPriceToDisplay(): Double {
        // An unselected item shows its unit fee.
        if (!isSelected()) return itemPrice()
        var selectedItemFinalQuantityDetail = mutableMapOf<String, Long>()
        // Fills the effective quantities of all selected descendants, keyed by uniqueId.
        fillSelectedGroupItems(selectedQty, selectedItemFinalQuantityDetail)

        var groupSelectedTotal = selectedQtyItemPrice()
        getSelectedGroupItems().forEach {
            // If this item has qty 2 and a sub-item has qty 3 and fee 0.5, the effective count is
            // 6, which adds 3.0.
            groupSelectedTotal += (selectedItemFinalQuantityDetail[it.itemUniqueId()] ?: 0) * it.itemPrice()
        }
        return groupSelectedTotal;
    }

    // Stores each selected sub-item's quantity multiplied by its parent's quantity, recursively
    fun fillSelectedGroupItems(parentQty: Long, selectedItemFinalQtyDetail: MutableMap<String, Long>) {
        if (!isSelected()) return

        for (it in modifierGroups) {
            for (group in it.modifierItems) {
                if (group.isSelected()) {
                    // Effective quantity: the sub-item's count times the accumulated parent count.
                    val groupGroupQty: Long = group.selectedQty * parentQty
                    selectedItemFinalQtyDetail[group.itemUniqueId()] = groupGroupQty
                    group.fillSelectedGroupItems(groupGroupQty, selectedItemFinalQtyDetail)
                }
            }
        }
    }

    fun getSelectedGroupItems():List<ModifierItem> {
        // An unselected item hides its whole subtree, even if deeper items keep selectedQty.
        if (!isSelected())
            return emptyList()
        var selectedItems = mutableListOf<ModifierItem>()
        modifierGroups.forEach {
            for(it in it.modifierItems){
                if (it.isSelected()) {
                    selectedItems.add(it)
                    selectedItems.addAll(it.getSelectedGroupItems())
                }
            }
        }
        return selectedItems
    }
}
