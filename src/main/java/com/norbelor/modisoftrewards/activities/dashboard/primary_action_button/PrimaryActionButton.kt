/*
 * Button that paints its own rounded background from theme colour attributes, redrawing whenever
 * bgColor is assigned and once after the first layout. In reverse mode it ignores bgColor and uses
 * the reverse background attribute, plus an outline of width 2 in the reverse text colour.
 */
package com.norbelor.modisoftrewards.activities.dashboard.primary_action_button

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatButton

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.roundedAllCorner
import com.norbelor.modisoftrewards.module.msresources.MSResources

class PrimaryActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * There is no setter here, so a change to isReverse only shows at the next redraw, which is
     * the next bgColor assignment or the posted first draw.
     */
    var isReverse = false

    @AttrRes
    var bgColor = R.attr.theme_primary_action_button_background_color
        set(value) {
            field = value
            drawBackGround()
        }

    init {
        // This is posted so that height is measured first, because the corner radius is half the
        // height. For example, a 48 px tall button gets a 24 px radius and a pill shape, while
        // drawing inside init would see a height of 0.
        post {
            drawBackGround()
        }
    }

    fun resetBackGroundColor() {
        // The assignment goes through the bgColor setter, so it also redraws.
        bgColor = R.attr.theme_primary_action_button_background_color
    }

    private fun drawBackGround() {
        roundedAllCorner(MSResources.colorAttribute(context, if (isReverse) R.attr.theme_primary_action_button_reverse_background_color else bgColor),
            cornerRadius = (height / 2.0).toFloat(),
            strokeWidth = if (isReverse) 2.0f else null,
            strokeColor = if (isReverse) {
                MSResources.colorAttribute(context, R.attr.theme_primary_action_button_reverse_text_color)

            } else null,
            cornerRadiusInDp = false)

    }

}
