/*
 * Shows one screen of an item's ingredient list, with either a save bar or an add-to-order bar.
 * The view model travels as a JSON string in the fragment arguments and is decoded lazily, on
 * first use during view creation. Row taps stack another instance of this fragment, marked as not
 * the first screen, into a container owned by the parent fragment's child fragment manager. The
 * adapter's back callback pops those instances again. The list starts empty and is filled after
 * the view is posted.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.databinding.FragmentSelectItemIngredientsBinding
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SelectItemIngredientsFragment() : BaseFragment() {
    // The view model is kept in the arguments, so the fragment manager can make this screen again
    // through the no-argument constructor after rotation or a process restore.
    constructor(viewModel: SelectIngredientsViewModel) : this() {
        // The key must match the one read in the lazy viewModel below, or the !! there throws.
        arguments = Bundle().apply { putString("KeyViewModel", viewModel.objectToJsonString()) }
    }
    /**
     * Decoding happens once, on first access; a fragment built without this argument throws here.
     */
    val viewModel by lazy { requireArguments().getString("KeyViewModel")!!.jsonStringToObject(SelectIngredientsViewModel::class.java) }
    private var binding: FragmentSelectItemIngredientsBinding by autoCleared()

    private val selectItemIngredientsRecyclerView get() =  binding.selectItemIngredientsRecyclerView
    private val saveView get() =  binding.saveView
    private val saveButton get() =  binding.saveButton
    private val addToOrderView get() =  binding.addToOrderView
    private val changeQtyView get() =  binding.changeQtyView
    private val addToOrderButton get() =  binding.addToOrderButton

    override fun onFragmentResume() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        binding = FragmentSelectItemIngredientsBinding.inflate(inflater, container, false)
        // Stacked screens are added on top of each other rather than replaced, so this empty
        // listener consumes taps that would otherwise reach the screen underneath.
        binding.root.setOnClickListener {  }

        saveButton.text = MSResources.string(R.string.save_text, true)
        addToOrderButton.text = MSResources.string(R.string.add_to_order_text, true)
        changeQtyView.currentQty = 0

        // Exactly one bar is visible: the first screen shows add-to-order, and every pushed screen
        // shows save.
        saveView.setGoneState(isGone = viewModel.isFirstScreen)
        addToOrderView.setGoneState(isGone = !viewModel.isFirstScreen)

        selectItemIngredientsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty and gets its rows from loadData once the posted task runs.
        selectItemIngredientsRecyclerView.adapter = SelectItemIngredientsAdapter(emptyList(), { backClick() }, { onItemClicked() })


        // Posting runs the load after view creation returns, so the adapter set above is already
        // in place.
        binding.root.post{
            loadData()
        }

        return binding.root
    }

    private fun loadData() {
        // Only the title row depends on state, taking the screen's isFirstScreen flag; the
        // remaining values are handed to the adapter as they are.
        val data = listOf(
            SelectIngredientsTitleModel("Original Flavor Macaroni & Cheese", isFirstScreen = viewModel.isFirstScreen),
            "", true, 1, 2, 3,
            "", false, 1, 2, 3,
            "", true, 1, 2, 3
        )
        // If the recycler holds some other adapter type, the update is skipped.
        adapter?.updateData(data)
    }

    private fun onItemClicked(){
        // Without a parent fragment there is no container to push into, so the tap is ignored.
        val fm = parentFragment?.childFragmentManager?: return
        fm.beginTransaction()
            .add(R.id.select_item_ingredients_fragment_container, SelectItemIngredientsFragment(SelectIngredientsViewModel(false)))
            .addToBackStack(null)
            .commit()
    }

    private fun backClick(){
        val fm = parentFragment?.childFragmentManager?: return
        // At least one entry always stays on the stack: with two entries one is popped, with one
        // nothing happens.
        if (fm.backStackEntryCount > 1) fm.popBackStackImmediate()
    }

    /**
     * Read from the recycler on each access instead of being stored in a field.
     */
    private val adapter: SelectItemIngredientsAdapter?
        get() = selectItemIngredientsRecyclerView.adapter as? SelectItemIngredientsAdapter
}
