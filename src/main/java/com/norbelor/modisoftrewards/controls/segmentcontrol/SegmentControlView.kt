/*
 * Shows a row of selectable segments in a horizontal RecyclerView, with each segment sized to an
 * equal share of this view. The reload methods wrap the items in a SegmentControlModel and install
 * a new SegmentControlAdapter. The model starts with a zero item size. The next onMeasure fills
 * the size in from the measure specs and reloads the adapter. The adapter's model is the shared
 * state that getSelectedPosition reads back.
 */
package com.norbelor.modisoftrewards.controls.segmentcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutSegmentControlViewBinding
import com.norbelor.modisoftrewards.extensions.drawVerticalSeparator
import com.norbelor.modisoftrewards.extensions.match

class SegmentControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutSegmentControlViewBinding

    private val recyclerView: RecyclerView
        get() {
            return binding.recyclerViewSegmentControl
        }

    init {
        // The binding is inflated without attaching and then added explicitly below, so its root
        // becomes a child of this layout.
        binding = LayoutSegmentControlViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.drawVerticalSeparator(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Each item gets an equal share of the measured width and the full measured height

        val newMeasureHeight = MeasureSpec.getSize(heightMeasureSpec)
        val newMeasureWidth = MeasureSpec.getSize(widthMeasureSpec)
        (recyclerView.adapter as? SegmentControlAdapter)?.let {
            if (it.model.items.isNotEmpty()) {
                // This uses integer division: a width of 1000 with 3 items gives 333 each. The
                // step is skipped for an empty list, which avoids dividing by zero.
                it.model.itemWidth = newMeasureWidth / it.model.items.size
            }
            it.model.itemHeight = newMeasureHeight
            it.reloadList()
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun reloadContentWithTitles(
        items: List<String>,
        selectedPosition: Int,
        theme: EnumSegmentViewTheme,
        callback: (Int, SegmentControlItem) -> Unit
    ) {
        val list = items.map {
            SegmentControlItem(it, null, null, null)
        }
        reloadContentWithItems(list, selectedPosition, theme, callback)
    }

    fun reloadContentWithItems(
        models: List<SegmentControlItem>,
        selectedPosition: Int,
        theme: EnumSegmentViewTheme,
        callback: (Int, SegmentControlItem) -> Unit
    ) {
        // The size starts at 0 and is only filled in by the next onMeasure pass.
        val model = SegmentControlModel(
            items = models,
            selectedPosition = selectedPosition,
            itemWidth = 0,
            itemHeight = 0,
            theme = theme
        )

        recyclerView.adapter = SegmentControlAdapter(model, callback)

        // The callback fires once right away for the initial selection, without a tap, but only
        // when the list is non-empty and selectedPosition is below the item count.
        if (model.items.isNotEmpty() && model.selectedPosition < model.items.size) {
            callback.invoke(model.selectedPosition, model.items[model.selectedPosition])
        }
    }

    /**
     * Returns null until one of the reload methods has installed an adapter.
     */
    fun getSelectedPosition(): Int? {
        return (recyclerView.adapter as? SegmentControlAdapter)?.let {
            it.model.selectedPosition
        }
    }
}
