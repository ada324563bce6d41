/*
 * A custom Android view that lists the customer's saved addresses in a vertical RecyclerView and
 * passes row actions outward. Select and edit taps go to the onAddressSelect and
 * onEditAddressClick callbacks. The set-default tap opens a confirmation alert, and only after OK
 * does it ask the addresses service to mark that address as default. The adapter starts empty, so
 * refreshView must be called to load the list from the service.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.saved_addresses_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view.CustomAlertView
import com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view.CustomAlertViewModel
import com.norbelor.modisoftrewards.databinding.LayoutSavedAddressesViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.AddressesService

class SavedAddressesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutSavedAddressesViewBinding
    private val headingTextView: TextView get() = binding.headingTextView
    private val savedAddressesRecyclerView: RecyclerView get() = binding.savedAddressesRecyclerView
    /**
     * Looked up from the RecyclerView on each access, so it is null if another adapter type is
     * set; every use goes through a safe call.
     */
    private val adapter: SavedAddressesAdapter? get() = savedAddressesRecyclerView.adapter as? SavedAddressesAdapter

    //Interfaces
    var onAddressSelect: ((MSAddress) -> Unit)? = null
    var onEditAddressClick: ((MSAddress) -> Unit)? = null
    var onHideKeyboard: (() -> Unit)? = null

    //Methods
    init {
        // Inflated without attaching and then added by hand, so the binding root is this view's
        // child.
        binding = LayoutSavedAddressesViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        ConstraintSet().apply { this.match(binding.root, this@SavedAddressesView) }.run {
            //Heading
            headingTextView.setInvisibleState(true)
            headingTextView.text = MSResources.string(R.string.saved_addresses_text, true)

            //Recycler view
            savedAddressesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Both branches give 10 dp, so phones and tablets get the same gap below each row.
            val bottomMarginPx = MSResources.dpToPx(if (MSResources.isPhone) 10.0 else 10.0).toInt()
            val itemDecoration = RecyclerMarginItemDecoration(Rect(0, 0, 0, bottomMarginPx), RecyclerView.VERTICAL, false)
            savedAddressesRecyclerView.addItemDecoration(itemDecoration)
            // The first two lambdas read the callback properties at tap time, so callbacks set
            // after construction still work, and a null callback makes the tap do nothing.
            savedAddressesRecyclerView.adapter = SavedAddressesAdapter(arrayListOf(),
                { onAddressSelect?.invoke(it) },
                { onEditAddressClick?.invoke(it) },
                { setDefaultClick(it) })
        }
    }

    fun onAddressDelete(msAddress: MSAddress) {
        adapter?.let {
            // Drops every entry whose id matches, so an unknown id leaves the list unchanged.
            it.addresses = it.addresses.filterNot { address -> address.id == msAddress.id }
            // The session default is recomputed from the list after filtering, so deleting the
            // default address replaces it with whatever getDefaultAddress picks from the rest.
            AppSession.loginResponse?.updateDefaultAddress(MSAddress.getDefaultAddress(it.addresses))
            it.reloadList()
        }
    }

    fun refreshView() {
        AddressesService().getCustomerAddresses(context, {
            // Hides the heading when the fetched list is empty and shows it otherwise.
            headingTextView.setInvisibleState(it.isEmpty())
            adapter?.updateListData(it)
        }, { context.showToast(it) })
    }

    private fun setDefaultClick(msAddress: MSAddress) {
        val formattedAddress = msAddress.formattedAddressThird()
        // The alert body shows the two parts of the formatted address on separate lines.
        val message = "${ formattedAddress.first }\n${ formattedAddress.second }"
        val alertModel = CustomAlertViewModel(
                MSResources.string(R.string.set_as_default_address_text),
                message,
                MSResources.resourceAttribute(context, R.attr.location_theme),
                MSResources.string(R.string.cancel_text, true),
                MSResources.string(R.string.ok_text, true)
        )
        // The cancel handler is empty, so only confirming sends the request.
        CustomAlertView.showCustomAlert(context, alertModel, {}, {
            AddressesService().markCustomerDefaultAddress(context, msAddress.id, {
                // A response with messageIfError only shows a toast; the adapter and session
                // default change only when it is null.
                it.messageIfError?.let { errorMessage ->
                    context.showToast(errorMessage)
                } ?: run {
                    adapter?.setAddressAsDefault(msAddress)
                    AppSession.loginResponse?.updateDefaultAddress(msAddress)
                }
            }, { context.showToast(it) })
        })
    }
}
