/*
 * Names the corner, or the centred apex, used by TriangleView.drawTriangle to choose its triangle
 * shape.
 */
package com.norbelor.modisoftrewards.controls.triangle_view

enum class TrianglePosition {
    Center,
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
