/*
 * Constrains a view's top, start, end and bottom edges to the same edges of a parent view.
 */
package com.norbelor.modisoftrewards.extensions

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Only constraints keyed by view ids are recorded, so both views need ids, and the set takes
 * effect only once it is applied to a layout.
 */
fun ConstraintSet.match(view: View, parentView: View) {
    connect(
        view.id,
        ConstraintSet.TOP,
        parentView.id,
        ConstraintSet.TOP
    )

    connect(
        view.id,
        ConstraintSet.START,
        parentView.id,
        ConstraintSet.START
    )

    connect(
        view.id,
        ConstraintSet.END,
        parentView.id,
        ConstraintSet.END
    )

    connect(
        view.id,
        ConstraintSet.BOTTOM,
        parentView.id,
        ConstraintSet.BOTTOM
    )
}
