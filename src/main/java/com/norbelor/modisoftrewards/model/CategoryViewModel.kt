/*
 * Holds an optional, replaceable store reference as a data class.
 */
package com.norbelor.modisoftrewards.model

data class CategoryViewModel(var store: Store?)
