/*
 * Adapts an array of strings to a spinner and treats the first entry as a placeholder. Position 0
 * cannot be selected and is drawn in the placeholder color, while every other entry uses the
 * normal text color. Rows reuse recycled views through a holder stored in the view tag.
 */
package com.norbelor.modisoftrewards.controls.adapters.customspinneradapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.placeholderColor
import com.norbelor.modisoftrewards.extensions.textColor

class CustomSpinnerAdapter(val context: Context, var listItems: Array<String>) : BaseAdapter() {

    val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return listItems.size
    }

    override fun getItem(position: Int): Any {
        return listItems[position]
    }

    override fun getItemId(position: Int): Long {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0
    }

    override fun isEnabled(position: Int): Boolean {
        // Only position 0 is disabled, so with items ["Choose", "A", "B"] only A and B can be
        // picked.
        return position != 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder
        if (convertView == null) {
            view = mInflater.inflate(R.layout.layout_spinner_item, parent, false)
            holder = ItemRowHolder(view)
            // The holder is stored in the tag so that a recycled view skips findViewById.
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemRowHolder
        }

        holder.label.text = listItems[position]
        // The color is set on every bind because a recycled view may still carry the other color.
        if (position == 0)
            holder.label.setTextColor(context.placeholderColor())
        else
            holder.label.setTextColor(context.textColor())

        return view
    }

    private class ItemRowHolder(row: View?) {
        val label: TextView

        init {
            // The layout needs a TextView with id text1. If row is null or that view is missing,
            // the cast throws.
            label = row?.findViewById<View>(android.R.id.text1) as TextView
        }
    }
}
