/*
 * Segmented control themes, where First is the only one applyTheme handles.
 */
package com.norbelor.modisoftrewards.extensions

enum class MSSegmentedControlTheme {
    First,
}
