/*
 * Pairs an item id with its displayed value and builds the fixed month and card-year lists.
 */
package com.norbelor.modisoftrewards.controls.dropdown

import com.norbelor.modisoftrewards.extensions.CurrentDate
import com.norbelor.modisoftrewards.extensions.year

data class DropDownModel(val itemId: String, val itemValue: String) {
    companion object {
        /**
         * Built anew on each access: "01" to "12", with id equal to value.
         */
        val months : List<DropDownModel> get() {
            return (1..12).toList().map {
                DropDownModel(itemId = "%02d".format(it), itemValue = "%02d".format(it))
            }
        }

        val creditCardYears : List<DropDownModel> get() {
            val defaultYear = CurrentDate().year()
            // Starts at the current year but never before 2021 and covers 21 years inclusive, so
            // 2024 gives 2024 to 2044.
            val startYear = if (defaultYear >= 2021) defaultYear else 2021
            val endYear = startYear + 20
            return (startYear..endYear).toList().map {
                DropDownModel(itemId = "%04d".format(it), itemValue = "%04d".format(it))
            }
        }
    }

}
