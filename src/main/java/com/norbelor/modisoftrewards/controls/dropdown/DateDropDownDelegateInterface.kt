package com.norbelor.modisoftrewards.controls.dropdown

import java.util.Date

/**
 * Callback for DateDropDownView changes.
 */
interface DateDropDownDelegateInterface {
    /**
     * Receives null when the date is cleared.
     */
    fun onDateDropDownValueChange(view: DateDropDownView, value: Date?)
}
