/*
 * Mutable state shared with the adapter: items, selected index, cell size and theme.
 */
package com.norbelor.modisoftrewards.controls.segmentcontrol

data class SegmentControlModel(
    var items: List<SegmentControlItem>,
    var selectedPosition: Int,
    var itemWidth: Int,
    var itemHeight: Int,
    var theme: EnumSegmentViewTheme
)
