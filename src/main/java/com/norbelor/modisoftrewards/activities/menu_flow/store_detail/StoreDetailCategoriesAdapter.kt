/*
 * Adapter listing a store's categories as rows with a server-loaded image and a name, and
 * reporting the tapped category to a callback; the list is replaced as a whole through
 * updateCategories.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutStoreDetailCategoriesListItemViewBinding
import com.norbelor.modisoftrewards.model.Category

class StoreDetailCategoriesAdapter(var categories: List<Category>, val rowCallback: ((Category) -> Unit)) : RecyclerView.Adapter<StoreDetailCategoriesAdapter.StoreDetailCategoriesViewHolder>() {

    /**
     * Replaces the list and redraws all rows.
     */
    fun updateCategories(categories:List<Category>){
        this.categories = categories
        reloadList()
    }

    private fun reloadList(){
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreDetailCategoriesViewHolder {
        val binding = LayoutStoreDetailCategoriesListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreDetailCategoriesViewHolder(binding)
    }

    /**
     * The click listener is set again on each bind so a reused row passes the category now at its
     * position.
     */
    override fun onBindViewHolder(holder: StoreDetailCategoriesViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            rowCallback(this.categories[position])
        }
        holder.bindItems(categories[position])
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    class StoreDetailCategoriesViewHolder(private val binding: LayoutStoreDetailCategoriesListItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
       /**
        * The image goes through customImageView's own loader with the category's image URL.
        */
       fun bindItems(category:Category){
           binding.customImageView.loadImageFromServer(category.categoryImageUrl)
           binding.nameTextView.text = category.name
       }
    }
}
