package com.norbelor.modisoftrewards.activities.menu_flow.item_detail

/**
 * Row types of the item detail list, in the order refreshView adds them.
 */
enum class EnumIDCellType(var value: Int) {
    ItemInfoAndImage(1),
    ItemIngredients(2),
    ItemDealsAndLoyalties(3),
    ItemDetailDesc(4),
    ItemIngredientsDesc(5),
    ItemNutritions(6)
}
