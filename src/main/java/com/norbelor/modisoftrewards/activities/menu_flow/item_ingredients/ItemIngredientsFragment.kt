package com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.BaseBottomSheetDialogFragment
import com.norbelor.modisoftrewards.databinding.FragmentItemIngredientsBinding
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared

class ItemIngredientsFragment(
) : BaseBottomSheetDialogFragment() {
    private var binding by autoCleared<FragmentItemIngredientsBinding>()
    var onCloseClick: (() -> Unit)? = null

    private val closeButton get() = binding.closeButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemIngredientsBinding.inflate(
            inflater, container,
            false
        )
        closeButton.setOnClickListener {
            // The sheet is dismissed first, so onCloseClick runs while it is already closing.
            super.dismiss()
            onCloseClick?.invoke()
        }
        // Posting delays the child transaction until the view is laid out, so the container exists
        // when the fragment is added. A recreated sheet gets its screens back from the fragment
        // manager, so the first one is added only once.
        if (savedInstanceState == null) binding.root.post {
            val vm = SelectIngredientsViewModel(true)
            // Adding to the back stack makes the first screen count as one entry, which the back
            // handling below relies on.
            childFragmentManager.beginTransaction().add(
                R.id.select_item_ingredients_fragment_container,
                SelectItemIngredientsFragment(vm)
            ).addToBackStack(null).commit()
        }

        addFragmentChangeListener()

        return binding.root
    }

    fun addFragmentChangeListener() {
        // Add the OnBackStackChangedListener to handle fragment changes
        // Retrieve the fragment associated with the fragment container.
        childFragmentManager.addOnBackStackChangedListener {
            // After every push or pop, the fragment now in the container is told it is showing
            // again. Children that are not BaseFragment are ignored.
            val baseFragment = childFragmentManager.findFragmentById(R.id.select_item_ingredients_fragment_container) as? BaseFragment
            baseFragment?.onFragmentResume()
        }
    }

    override fun onBottomSheetBackPressed() {
        // More than one entry means a nested screen is open, so only that screen is popped. The
        // first screen closes the whole sheet.
        if (childFragmentManager.backStackEntryCount > 1)
            childFragmentManager.popBackStackImmediate()
        else {
            super.onBottomSheetBackPressed()
            onCloseClick?.invoke()
        }
    }
}
