/*
 * Describes a font setting in which size, font resource and boldness may each be null to leave
 * them unset. The shorter constructors pass null for the values they omit.
 */
package com.norbelor.modisoftrewards.model

class MSFont(
    val size: Float?,
    val fontRes: Int?,
    val isBold: Boolean?,
    fontStyle: Int?,
) {
    constructor(size: Float) : this(size, null, null, null)
    constructor(size: Float, fontRes: Int) : this(size, fontRes, null, null)
    constructor(fontRes: Int) : this(null, fontRes, null, null)
    constructor(size: Float, isBold: Boolean) : this(size, null, isBold, null)
    constructor(isBold: Boolean) : this(null, null, isBold, null)
}
