/*
 * Holds a selected index and the string key used to pass it along.
 */
package com.norbelor.modisoftrewards.model

class StoresViewModel (
    val selectedIndex: Int
) {
    companion object {
        val ExtrasKey: String = "StoresViewModelExtrasKey"
    }
}
