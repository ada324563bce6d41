/*
 * Wraps a list of group categories in one object with a read-only reference.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.stores.stores_header_view.group_categories_view

import com.norbelor.modisoftrewards.model.GroupCategory

class GroupCategoriesHeaderModel(val groupCategories: List<GroupCategory>)
