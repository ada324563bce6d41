// Stand-in for curved-bottom-navigation's CurvedBottomNavigationView (np.com.susanthapa, not served
// here), in the form this app calls it: a row of items, each its icon over its title; the active
// item shows its active icon and a bold, accent-coloured title. A tap (or onMenuItemClick) tells
// onMenuItemClickListener, which then makes it active with handleMenuClick.
package np.com.susanthapa.curved_bottom_navigation

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class CurvedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onMenuItemClickListener: ((CbnMenuItem, Int) -> Unit)? = null
    var selectedColor: Int = accentColor()
    var unSelectedColor: Int = Color.GRAY

    private var menuItems: Array<CbnMenuItem?> = arrayOf()
    var selectedIndex = -1
        private set
    private var clickedIndex = -1

    init {
        orientation = HORIZONTAL
    }

    fun setMenuItems(cbnMenuItems: Array<CbnMenuItem?>, activeIndex: Int = 0) {
        menuItems = cbnMenuItems
        removeAllViews()
        cbnMenuItems.forEachIndexed { index, item ->
            val cell = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                isClickable = true
                contentDescription = item?.title
                setOnClickListener { onMenuItemClick(index) }
                addView(ImageView(context), LayoutParams(dp(24), dp(24)))
                addView(TextView(context).apply {
                    text = item?.title
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                })
            }
            if (item != null && item.destinationId != -1) cell.id = item.destinationId
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        selectedIndex = activeIndex
        clickedIndex = activeIndex
        refresh()
    }

    /** A tap on the item at index: the listener decides whether it becomes active. */
    fun onMenuItemClick(index: Int) {
        val item = menuItems.getOrNull(index) ?: return
        clickedIndex = index
        onMenuItemClickListener?.invoke(item, index)
    }

    /** Makes the item active: the given index, or else the one last clicked. */
    fun handleMenuClick(item: CbnMenuItem?, index: Int?) {
        val target = index ?: item?.let { menuItems.indexOf(it) }?.takeIf { it >= 0 } ?: clickedIndex
        if (target !in menuItems.indices) return
        selectedIndex = target
        refresh()
    }

    private fun refresh() {
        menuItems.forEachIndexed { index, item ->
            val cell = getChildAt(index) as? LinearLayout ?: return@forEachIndexed
            val active = index == selectedIndex
            cell.isSelected = active
            (cell.getChildAt(0) as ImageView).setImageResource(if (active) item?.activeIcon ?: 0 else item?.icon ?: 0)
            (cell.getChildAt(1) as TextView).apply {
                setTextColor(if (active) selectedColor else unSelectedColor)
                typeface = if (active) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private fun accentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            value.type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else Color.BLACK
    }
}
