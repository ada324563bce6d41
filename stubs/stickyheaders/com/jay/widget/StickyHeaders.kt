// Stand-in for com.jay.widget's StickyHeaders (sticky-headers-recyclerview, not served here): an
// adapter tells which positions are headers.
package com.jay.widget

interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean
}
