// Stand-in for com.jay.widget's StickyHeadersLinearLayoutManager (not served here): a vertical
// LinearLayoutManager that keeps the header of the first visible section drawn at the top, pushed
// up by the next header, for an adapter that implements StickyHeaders.
package com.jay.widget

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Only the vertical, non-reversed form exists here; the library also lays headers out for
 * horizontal and reversed lists.
 */
open class StickyHeadersLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var holder: RecyclerView.ViewHolder? = null
    private var holderPosition = RecyclerView.NO_POSITION

    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter as? StickyHeaders ?: return
            val first = parent.getChildAt(0) ?: return
            val position = parent.getChildAdapterPosition(first)
            if (position == RecyclerView.NO_POSITION) return
            val headerPosition = (position downTo 0).firstOrNull { adapter.isStickyHeader(it) } ?: return
            val header = headerView(parent, headerPosition) ?: return
            // The next header pushes this one up as it reaches the top.
            var top = 0
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val p = parent.getChildAdapterPosition(child)
                if (p > headerPosition && p != RecyclerView.NO_POSITION && adapter.isStickyHeader(p) && child.top < header.height) {
                    top = child.top - header.height
                    break
                }
            }
            c.save()
            c.translate(parent.paddingLeft.toFloat(), top.toFloat())
            // The header is only painted over the list, so unlike the library's header view it
            // takes no touches or clicks.
            header.draw(c)
            c.restore()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, position: Int): View? {
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        val type = adapter.getItemViewType(position)
        var h = holder
        if (h == null || h.itemViewType != type) {
            h = adapter.createViewHolder(parent, type)
            holder = h
            holderPosition = RecyclerView.NO_POSITION
        }
        if (holderPosition != position) {
            adapter.bindViewHolder(h, position)
            holderPosition = position
        }
        val view = h.itemView
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val lp = view.layoutParams
        val heightSpec = if (lp != null && lp.height > 0) View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.removeItemDecoration(decoration)
        view.addItemDecoration(decoration)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeItemDecoration(decoration)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        holder = null
        holderPosition = RecyclerView.NO_POSITION
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        holderPosition = RecyclerView.NO_POSITION
    }
}
