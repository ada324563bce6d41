package com.norbelor.modisoftrewards.controls.dropdown

import java.util.Date

/**
 * Callback for DateDropDownView changes.
 */
interface DateDropDownDelegateInterface {
    /**
     * Always receives a non-null Date, never a cleared value.
     */
    fun onDateDropDownValueChange(view: DateDropDownView, value: Date)
}
