/*
 * Feeds the nested list of account menu options. Each row shows the option's text and an image
 * resolved from its image name, and hides its separator on the last row. A tap calls
 * menuOptionClicked with the model at that row's bound position. updateData replaces the list and
 * rebinds every row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutMyAccountMenuListItemViewBinding
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.module.msresources.MSResources

class MAMenuOptionsAdapter(
    var models: List<MyAccountOptionModel>,
    val menuOptionClicked: (MyAccountOptionModel) -> Unit,
) : RecyclerView.Adapter<MAMenuOptionsAdapter.MAMenuOptionsViewHolder>() {
    fun updateData(models: List<MyAccountOptionModel>) {
        this.models = models
        notifyDataSetChanged()
    }

    class MAMenuOptionsViewHolder(private val binding: LayoutMyAccountMenuListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(menuOption: MyAccountOptionModel, isLast: Boolean) {
            binding.optionTextView.text = menuOption.text
            // resourceAttribute turns the option's image name into an id through the row's
            // context, and that id is given to setImageResource.
            binding.optionImageView.setImageResource(MSResources.resourceAttribute(itemView.context,
                menuOption.imageName))
            binding.separatorView.setInvisibleState(isLast)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MAMenuOptionsViewHolder {
        return MAMenuOptionsViewHolder(LayoutMyAccountMenuListItemViewBinding.inflate(LayoutInflater.from(
            parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MAMenuOptionsViewHolder, position: Int) {
        // The listener captures position at bind time and looks up models only when tapped;
        // updateData rebinds all rows, so the captured position is refreshed whenever the list
        // changes.
        holder.itemView.setOnClickListener { menuOptionClicked(models[position]) }
        // With three options, positions 0 and 1 give isLast false and keep their separators, while
        // position 2 gives 2 + 1 == 3 and hides it.
        holder.bindItems(models[position], position + 1 == models.size)
    }

    override fun getItemCount(): Int {
        return models.size
    }

}
