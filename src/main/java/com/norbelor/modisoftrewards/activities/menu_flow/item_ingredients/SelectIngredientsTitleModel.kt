/*
 * Pairs a title text with a flag telling whether it belongs to the first screen.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients

class SelectIngredientsTitleModel(
    val text: String,
    val isFirstScreen: Boolean
)
