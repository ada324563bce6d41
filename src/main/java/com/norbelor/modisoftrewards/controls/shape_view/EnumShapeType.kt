/*
 * Maps integer codes to shape kinds; get returns null for any code other than 1, 2 or 3.
 */
package com.norbelor.modisoftrewards.controls.shape_view

enum class EnumShapeType(var value: Int) {
    Rectangle(1),
    Circle(2),
    Banner(3);

    companion object {
        private val map = EnumShapeType.values().associateBy(EnumShapeType::value)
        fun get(type: Int) = map[type]
    }
}
