/*
 * Lets a CustomDropDownView ask for its items, delivered through a callback together with an
 * optional message.
 */
package com.norbelor.modisoftrewards.controls.dropdown

interface DropDownDataSourceInterface {
      fun getDropDownData(view: CustomDropDownView, callback : (data: List<DropDownModel>, message: String?) -> Unit );
}
