/*
 * Carries only a flag telling whether the ingredient selection screen is the first one.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients

class SelectIngredientsViewModel(
    val isFirstScreen: Boolean
) {
}
