/*
 * Holds a name and a quantity pair, with no logic of its own.
 */
package com.norbelor.modisoftrewards.model

class ItemRequest(val name: String, val qty: Long)
