/*
 * Models one group of modifier choices parsed by Gson, holding items that may each carry nested
 * groups, so most methods recurse through the tree of groups and items. After parsing,
 * doInitialConfiguration must run before the enum-based methods are meaningful, because the enum
 * fields start at Exactly and ByQuantity whatever the raw values are. Selection state lives in
 * each item's selectedQty. Loading from a cart, preselecting, numbering, totalling and validation
 * all read or write it, and validate stores messages in errorMsg on the group and its items.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msconstants.EnumCustomerItemType
import com.norbelor.modisoftrewards.module.msconstants.EnumModifierGroupType
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ModifierGroup(
    @SerializedName("UniqueID") val uniqueId: String,
    @SerializedName("GroupId") val groupId: Long,
    @SerializedName("GroupName") val groupName: String,
    @SerializedName("CustomerItemType") var customerItemType: Int,
    @SerializedName("ModifierGroupType") var modifierGroupType: Int,
    @SerializedName("IsRequired") val isRequired: Boolean,
    @SerializedName("Qty") var qty: Long,
    @SerializedName("ToQty") var toQty: Long,
    @SerializedName("ModifierGroupItems") val modifierItems: List<ModifierItem>

) {
    /**
     * Set by validate to the group's count-rule message; it is cleared at the start of each
     * validate call.
     */
    var errorMsg: String? = null
    var enumCustomerItemType: EnumCustomerItemType = EnumCustomerItemType.Exactly
    var enumModifierGroupType: EnumModifierGroupType = EnumModifierGroupType.ByQuantity

    /**
     * The no-arg form gives an empty item list, so every recursive walk over it does nothing.
     */
    constructor(): this("", 0, "", 0,0, false, 0, 0, listOf())

    // Resolves the raw type values into enums, falling back to defaults for unknown values
    fun doInitialConfiguration(){
        EnumCustomerItemType.get(customerItemType)?.let {
            enumCustomerItemType = it
        } ?: run {
            // For an unknown customer type, the group becomes "exactly 1"; toQty is cleared
            // because only Between reads it.
            customerItemType = EnumCustomerItemType.Exactly.value
            enumCustomerItemType = EnumCustomerItemType.Exactly
            qty = 1
            toQty = 0
        }

        EnumModifierGroupType.get(modifierGroupType)?.let {
            enumModifierGroupType = it
        } ?: run {
            modifierGroupType = EnumModifierGroupType.ByQuantity.value
            enumModifierGroupType = EnumModifierGroupType.ByQuantity
        }

        // Recurses so that groups nested under each item are configured too.
        modifierItems.forEach {
            it.doInitialConfiguration()
        }
    }

    /**
     * True for a required group that takes one item, for example Exactly or UpTo with qty 1.
     */
    fun isSingleSelection() = ((enumCustomerItemType == EnumCustomerItemType.Exactly
            || enumCustomerItemType == EnumCustomerItemType.UpTo)
            && qty == 1L
            && isRequired)

    fun isQtyTypeGroup() = enumModifierGroupType == EnumModifierGroupType.ByQuantity

    fun getItemSelectMessage(): String {
        return when (enumCustomerItemType) {
            // qty fills the single placeholder; only Between also passes toQty as the upper bound.
            EnumCustomerItemType.Exactly -> String.format(MSResources.string(R.string.select_value_text), qty.toString())
            EnumCustomerItemType.MoreThan -> String.format(MSResources.string(R.string.select_more_than_value_text), qty.toString())
            EnumCustomerItemType.UpTo -> String.format(MSResources.string(R.string.choose_up_to_value_text), qty.toString())
            EnumCustomerItemType.Between -> String.format(MSResources.string(R.string.select_between_min_and_max_text), qty.toString(), toQty.toString())
        }
    }

    fun groupUniqueId() = uniqueId

    fun loadDetailFromCartItem(modifiers: Map<String, List<CartItem>>, parentQty: Long) {
        modifierItems.forEach {
            // Cart entries are keyed by item uniqueId; only the first entry is read, and a missing
            // item loads as 0.
            var qty = modifiers[it.itemUniqueId()]?.firstOrNull()?.quantity ?: 0
            // Cart quantities include the parent's multiplier, so dividing recovers the per-parent
            // count: cart 6 with parentQty 2 gives selectedQty 3. Nested groups receive the
            // undivided qty as their parent quantity.
            it.selectedQty = if ((qty) > 0) (qty / parentQty) else (qty)
            it.errorMsg = null
            it.modifierGroups.forEach { modifierGroup ->
                modifierGroup.loadDetailFromCartItem(modifiers, qty)
            }
        }
    }

    fun autoSelectPreSelectedItems() {
        modifierItems.forEach {
            // Every item is overwritten, so earlier selections are dropped rather than merged.
            it.selectedQty = if(it.isPreselectedModifier) 1 else 0
            it.errorMsg = null
            it.modifierGroups.forEach { modifierGroup ->
                modifierGroup.autoSelectPreSelectedItems()
            }
        }
    }

    fun updateItemSequenceNo(sequence: IntHolder) {
        modifierItems.forEach {
            // The shared holder is pre-incremented, which numbers items depth-first: starting from
            // 0, the first item gets 1 and its first sub-item gets 2.
            it.sequenceNo = ++sequence.value
            it.modifierGroups.forEach { modifierGroup ->
                modifierGroup.updateItemSequenceNo(sequence)
            }
        }
    }

    /**
     * Counts only this group's own items, not nested ones.
     */
    fun totalSelected() = modifierItems.filter {
        it.isSelected()
    }.sumOf {
        it.selectedQty
    }

    fun canAddMoreSelection(): Boolean {
        val totalItemSelection = totalSelected()
        return when (enumCustomerItemType) {
            // Exactly 3 with 2 selected allows one more. Between is capped by toQty, and MoreThan
            // has no cap.
            EnumCustomerItemType.Exactly -> totalItemSelection < qty
            EnumCustomerItemType.MoreThan -> true
            EnumCustomerItemType.UpTo -> totalItemSelection < qty
            EnumCustomerItemType.Between -> totalItemSelection < toQty
        }
    }

    fun isTopLevelValidationError(): String? {
        // An optional group with nothing selected passes without checks.
        if (!isGroupItemValidationRequired()) return null
        val selectedTotal = totalSelected()
        var errorMessage: String? = null
        when (enumCustomerItemType) {
            EnumCustomerItemType.Exactly -> {
                if (selectedTotal != qty)
                    errorMessage = MSResources.string(R.string.selection_required_text)
            }
            EnumCustomerItemType.MoreThan -> {
                // MoreThan needs strictly more than qty: with qty 2, at least 3 must be selected.
                if (selectedTotal <= qty)
                    errorMessage = MSResources.string(R.string.selection_required_text)
            }
            EnumCustomerItemType.UpTo -> {
                // Reaching here with 0 means the group is required but empty.
                if ((selectedTotal == 0L))
                    errorMessage = MSResources.string(R.string.selection_required_text)
                else if ((selectedTotal > qty))
                    errorMessage = String.format(MSResources.string(R.string.select_a_maximum_of_text), qty.toString())
            }
            EnumCustomerItemType.Between -> {
                // With qty 1 and toQty 3, a selection of 0 gives the minimum message with 1, and a
                // selection of 4 gives the maximum message with 3.
                if ((selectedTotal < qty) || (selectedTotal > toQty)) {
                    if(selectedTotal < qty)
                        errorMessage = String.format(MSResources.string(R.string.select_a_minimum_of_text), qty.toString())
                    else
                        errorMessage = String.format(MSResources.string(R.string.select_a_maximum_of_text), toQty.toString())
                }
            }
        }
        return errorMessage
    }

    /**
     * A group is checked when it is required or when anything in it has been selected.
     */
    fun isGroupItemValidationRequired() = ((totalSelected() != 0L) || isRequired)

    fun isTopLevelItemValidationError(): String? {
        if (!isGroupItemValidationRequired()) return null
        // Yields the generic message for the first required item that is unselected.
        return modifierItems.firstNotNullOfOrNull {
            if (it.checkForValidationError() != null)
                MSResources.string(R.string.selection_required_text)
            else null
        }
    }

    /**
     * Stops at the first error, depth-first. It checks the count rule, then each item's required
     * flag, then nested groups, but only under selected items. It clears item errorMsg values but
     * never sets them.
     */
    fun isInnerLevelValidationError(): String? {
        var validationError = isTopLevelValidationError()
        if(validationError != null)
            return validationError
        for (it in modifierItems) {
            it.errorMsg = null
            if (isGroupItemValidationRequired() && (it.checkForValidationError() != null)) {
                return MSResources.string(R.string.required_item_text)
            }
            it.modifierGroups.forEach { itemGroup ->
                if (it.isSelected()) {
                    val innerValidationError = itemGroup.isInnerLevelValidationError()
                    if (innerValidationError != null) {
                        return innerValidationError
                    }
                }
            }
        }
        return null
    }

    fun validate(): Boolean {
        var isError = false
        errorMsg = null

        // A count failure is recorded on the group and returns false at once, before any item is
        // checked.
        var validationError = isTopLevelValidationError()
        if(validationError != null) {
            errorMsg = validationError
            return !(true.also { isError = it })
        }

        // Unlike isInnerLevelValidationError, this keeps going so each failing item gets its own
        // errorMsg. A nested failure is marked on the parent item.
        for (it in modifierItems) {
            it.errorMsg = null
            if (isGroupItemValidationRequired() && (it.checkForValidationError() != null)) {
                it.errorMsg = MSResources.string(R.string.required_item_text)
                isError = true
                continue
            }
            it.modifierGroups.forEach { itemGroup ->
                if (it.isSelected() && (itemGroup.isInnerLevelValidationError() != null)) {
                    it.errorMsg = MSResources.string(R.string.selection_required_text)
                    isError = true
                }
            }
        }
        return !isError
    }

    /**
     * Fee 1.0 at qty 2 with a nested total of 0.5 gives 2.0 + 2 × 0.5 = 3.0.
     */
    fun getGroupSelectedTotal(): Double {
        var groupSelectedTotal = 0.0
        modifierItems.forEach {
            if (it.isSelected()) {
                groupSelectedTotal += it.selectedQtyItemPrice()
                it.modifierGroups.forEach { itemGroup ->
                    groupSelectedTotal += (it.selectedQty * itemGroup.getGroupSelectedTotal())
                }
            }
        }
        return groupSelectedTotal;
    }

    fun getGroupSelectedItems():MutableList<ModifierItem> {
        var selectedItems = mutableListOf<ModifierItem>()
        modifierItems.forEach {
            if(it.isSelected())
                selectedItems.add(it)
            // getSelectedGroupItems returns empty for unselected items, so only the descendants of
            // selected items are added.
            selectedItems.addAll(it.getSelectedGroupItems())
        }
        return selectedItems
    }

}
