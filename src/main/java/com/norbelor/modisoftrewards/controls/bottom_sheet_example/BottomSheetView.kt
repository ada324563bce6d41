/*
 * A RelativeLayout that inflates the example sheet layout into itself. It forwards taps on its
 * dismiss and next views to the onDismissClick and onNextClick callbacks. Each callback is read
 * when the tap happens, so it can be assigned after construction, and a null callback makes the
 * tap do nothing.
 */
package com.norbelor.modisoftrewards.controls.bottom_sheet_example

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.match

class BottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
{
    var onNextClick: (()->Unit)? = null
    var onDismissClick: (()->Unit)? = null
    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_bottom_sheet_example_view,
            this,
            false
        )

        addView(view)

        val constraintSet = ConstraintSet()
        constraintSet.match(view, this)

        // If the layout has no view with this id, no listener is attached.
        view.findViewById<View>(R.id.dismiss)?.setOnClickListener {
            onDismissClick?.invoke()
        }

        view.findViewById<View>(R.id.next)?.setOnClickListener {
            onNextClick?.invoke()
        }
    }
}
