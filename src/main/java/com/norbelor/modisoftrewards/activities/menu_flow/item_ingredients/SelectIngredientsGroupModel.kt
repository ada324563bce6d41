/*
 * Holds a single modifier group, read-only, for ingredient selection.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients

import com.norbelor.modisoftrewards.model.ModifierGroup

class SelectIngredientsGroupModel(
    val modifierGroup: ModifierGroup
)
