/*
 * A callback that a content view implements to receive back presses from CustomBottomSheetDialog.
 */
package com.norbelor.modisoftrewards.controls.bottom_sheet_example

interface CustomBottomSheetInterface {
    fun onCustomBottomSheetBackPressed()
}
