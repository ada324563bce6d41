/*
 * Opaque black and white in ARGB; both literals exceed Int, so they are Long.
 */
@file:JvmName("BarcodeCreatorKt")

package com.norbelor.modisoftrewards.module.barcode_creator

const val BLACK = 0xFF000000
const val WHITE = 0xFFFFFFFF
