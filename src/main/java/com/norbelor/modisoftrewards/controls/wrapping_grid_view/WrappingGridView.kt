/*
 * A GridView that, when its layout height is wrap_content, measures with a very large AT_MOST
 * bound, so it grows tall enough for every row instead of scrolling inside a fixed height.
 */
package com.norbelor.modisoftrewards.controls.wrapping_grid_view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class WrappingGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (this.layoutParams.height == LayoutParams.WRAP_CONTENT) {
            heightSpec = MeasureSpec
                .makeMeasureSpec(
                    (Int.MAX_VALUE shr 2),
                    MeasureSpec.AT_MOST
                )
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
