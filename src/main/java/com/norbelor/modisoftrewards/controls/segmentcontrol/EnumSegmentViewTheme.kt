/*
 * Names the two colour palettes that the segment adapter picks from SegmentControlModel.theme.
 */
package com.norbelor.modisoftrewards.controls.segmentcontrol

enum class EnumSegmentViewTheme {
    First, Second
}
