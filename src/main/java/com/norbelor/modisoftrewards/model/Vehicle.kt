package com.norbelor.modisoftrewards.model

/**
 * As a data class, equality and hashCode compare all three IDs.
 */
data class Vehicle(
    /** vehicle make ID */
    val makeId: Long,

    /** vehicle type ID */
    val typeId: Long,

    /** vehicle color ID */
    val colorId: Long
)
