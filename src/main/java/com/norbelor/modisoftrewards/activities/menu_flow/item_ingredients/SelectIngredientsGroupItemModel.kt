/*
 * Carries one modifier item with its group's unique id and that group's single-selection and
 * quantity-type flags.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients

import com.norbelor.modisoftrewards.model.ModifierItem

class SelectIngredientsGroupItemModel(
    val groupUniqueId : String,
    val modifierItem: ModifierItem,
    val isSingleSelection : Boolean,
    val isQtyTypeGroup : Boolean
)
