/*
 * Bundles the read-only values a sub-category detail screen is built from: token, address, order
 * type id, store name, sub-category and a nullable selected sub-sub-category id.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail

import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.SubCategory
import com.norbelor.modisoftrewards.model.TokenModel

class SubCategoryDetailViewModel(
    val tokenModel: TokenModel,
    val msAddress: MSAddress,
    val orderTypeId: Long,
    val storeName: String,
    val subCategory: SubCategory,
    val selectedSubSubCategoryId: Long?
)
