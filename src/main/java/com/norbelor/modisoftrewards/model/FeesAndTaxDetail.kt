package com.norbelor.modisoftrewards.model

/**
 * One line of the fees and taxes sheet: the name with its amount, and its description.
 */
class FeesAndTaxDetail(
    val name: String,
    val desc: String
)
