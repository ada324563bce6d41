/*
 * Tells a listener that a CustomDropDownView's selection changed, passing the new value, which may
 * be null.
 */
package com.norbelor.modisoftrewards.controls.dropdown

interface  DropDownDelegateInterface {
    fun onDropDownValueChange(view: CustomDropDownView, value: DropDownModel?);
}
