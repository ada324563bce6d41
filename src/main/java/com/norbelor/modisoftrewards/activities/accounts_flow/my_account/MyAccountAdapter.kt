/*
 * Builds the My Account list from a mixed list of model objects, choosing a row view by each
 * item's runtime class. getItemViewType turns the model class into a number, onCreateViewHolder
 * builds the matching custom view, and onBindViewHolder attaches the screen's callbacks to that
 * view before passing the item to the holder. Only menu-option rows receive data; the delete and
 * Apple sign-in rows only get click listeners. updateData replaces the whole list and redraws
 * every row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_delete_account.MADeleteAccountListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_delete_account.MADeleteAccountListModel
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options.MAMenuOptionListModel
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options.MAMenuOptionsListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options.MyAccountOptionModel
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_switch_to_apple_signin.MASwitchToAppleSignInListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_switch_to_apple_signin.MASwitchToAppleSignInListModel

class MyAccountAdapter(
    var viewData: List<Any>,
    val menuOptionClicked: (MyAccountOptionModel) -> Unit,
    val onDeleteAccountClicked: () -> Unit,
    val onSwitchToAppleSignInClicked: () -> Unit,
) : RecyclerView.Adapter<MyAccountAdapter.MyAccountViewHolder>() {

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is bound again with
     * no diffing, and no per-item change animations run.
     */
    fun updateData(viewData: List<Any>) {
        this.viewData = viewData
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The values only need to differ from each other; RecyclerView uses them to keep separate
         * view pools per row kind.
         */
        const val VIEW_TYPE_MA_MENU_OPTION_LIST_MODEL = 2
        const val VIEW_TYPE_MA_SWITCH_TO_APPLE_SIGN_IN_LIST_MODEL = 1
        const val VIEW_TYPE_MA_DELETE_ACCOUNT_LIST_MODEL = 3
        /**
         * Used for any item that is not one of the three models; such rows get an empty View.
         */
        const val VIEW_TYPE_UNKNOWN = 4
    }

    override fun getItemViewType(position: Int): Int {
        // Matches on the item's runtime class, e.g. a list of [MAMenuOptionListModel,
        // MADeleteAccountListModel] yields types 2 and then 3.
        return when (viewData[position]) {
            is MASwitchToAppleSignInListModel -> VIEW_TYPE_MA_SWITCH_TO_APPLE_SIGN_IN_LIST_MODEL
            is MAMenuOptionListModel -> VIEW_TYPE_MA_MENU_OPTION_LIST_MODEL
            is MADeleteAccountListModel -> VIEW_TYPE_MA_DELETE_ACCOUNT_LIST_MODEL
            else -> VIEW_TYPE_UNKNOWN
        }
    }

    /**
     * The custom views are built in code rather than inflated into the parent, so each branch
     * gives them MATCH_PARENT width and WRAP_CONTENT height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAccountViewHolder {
        return when (viewType) {
            VIEW_TYPE_MA_SWITCH_TO_APPLE_SIGN_IN_LIST_MODEL -> {
                val linearLayout =
                    MASwitchToAppleSignInListItemView(parent.context)
                linearLayout.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                return MyAccountViewHolder(linearLayout)
            }

            VIEW_TYPE_MA_MENU_OPTION_LIST_MODEL -> {
                val linearLayout2 =
                    MAMenuOptionsListItemView(parent.context)
                linearLayout2.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                return MyAccountViewHolder(linearLayout2)
            }

            VIEW_TYPE_MA_DELETE_ACCOUNT_LIST_MODEL -> {
                val deleteAccountView =
                    MADeleteAccountListItemView(parent.context)
                deleteAccountView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                return MyAccountViewHolder(deleteAccountView)
            }

            else -> {
                // A bare View with no layout params, which draws nothing for unrecognised items.
                val linearLayout = View(parent.context)
                return MyAccountViewHolder(linearLayout)
            }
        }
    }

    /**
     * Holders are recycled, so the listeners are assigned again on every bind; each view type
     * creates only its own kind of view, so at most one of the checks below matches a row.
     */
    override fun onBindViewHolder(holder: MyAccountViewHolder, position: Int) {
        // The menu row reports which inner option was tapped, so the screen callback is forwarded
        // to it rather than set as a click listener on the whole row.
        if (holder.itemView is MAMenuOptionsListItemView) {
            (holder.itemView as MAMenuOptionsListItemView).onMenuOptionClicked = {
                menuOptionClicked(it)
            }
        }
        if (holder.itemView is MADeleteAccountListItemView) {
            holder.itemView.setOnClickListener { onDeleteAccountClicked() }
        }
        if (holder.itemView is MASwitchToAppleSignInListItemView) {
            holder.itemView.setOnClickListener { onSwitchToAppleSignInClicked() }
        }
        // Reads the current list, so position must fall within the list set by the latest
        // updateData.
        holder.bindItems(viewData[position])
    }

    /**
     * Row count follows the current list size.
     */
    override fun getItemCount(): Int = viewData.size

    class MyAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Only MAMenuOptionListModel carries data, and its options are pushed into the nested
         * list; the safe cast leaves a row untouched if its view is not a menu view.
         */
        fun bindItems(data: Any) {
            if (data is MAMenuOptionListModel) {
                (itemView as? MAMenuOptionsListItemView)?.refreshView(data.models)
            } else if (data is MADeleteAccountListModel) {
                // No Implementation Required
            }
        }
    }
}
