/*
 * Wraps the result list for a US street-address search built on Google Places autocomplete. Each
 * onTextChange call sends a prediction request that uses one session token created when the view
 * is built. A reply is dropped if newer text has arrived since. The remaining predictions are
 * filtered to street addresses or premises and followed by a "GoogleLogo" marker, which the
 * adapter draws as the logo row. Tapping a prediction hides the keyboard, fetches its details
 * through GoogleService, and reports the first valid MSAddress through onAddressSelect, or shows a
 * toast if none is found.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.search_address_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutSearchAddressesViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.GoogleService

class SearchAddressesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * If this is unset, a selection that resolves still ends in the not-found toast instead of
     * doing nothing.
     */
    var onAddressSelect: ((MSAddress) -> Unit)? = null
    var onHideKeyboard: (() -> Unit)? = null
    private val binding: LayoutSearchAddressesViewBinding
    private val searchAddressesRecyclerView get() = binding.searchAddressesRecyclerView
    /**
     * Created once and reused for every request this view makes.
     */
    private val token: AutocompleteSessionToken
    private val placesClient: PlacesClient
    /**
     * Holds the text from the most recent onTextChange call, so async replies can tell whether
     * they are stale.
     */
    private var latestQuery = ""

    init {
        // Inflated without attaching and then added explicitly by addView below.
        binding = LayoutSearchAddressesViewBinding.inflate(LayoutInflater.from(context), this, false)
        token = AutocompleteSessionToken.newInstance()
        placesClient = Places.createClient(context)
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        searchAddressesRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Starts empty; every row click is routed to didSelectPlace.
        searchAddressesRecyclerView.adapter = SearchAddressesAdapter(listOf()) {
            didSelectPlace(it)
        }
    }


    /**
     * The safe cast makes anything that is not a prediction, such as the logo marker, a no-op.
     */
    private fun didSelectPlace(obj: Any) {
        (obj as? AutocompletePrediction)?.also { place ->
            onHideKeyboard?.also { it() }
            GoogleService().getAddressDetailWithPlaceId(
                context,
                place.placeId,
                { response ->
                    val addresses = response.map { MSAddress(it) }
                    // Only the first mapped address that passes isValidPlace is used; later
                    // results are ignored.
                    val locationAddress = addresses.firstOrNull { it.isValidPlace() }
                    if (locationAddress != null && onAddressSelect != null) {
                        onAddressSelect?.invoke(locationAddress)
                    } else {
                        context.showToast(MSResources.string(R.string.google_address_detail_not_found))
                    }
                },
                { error -> context.showToast(error) }
            )
        }
    }

    fun onTextChange(text: String) {
        latestQuery = text
        // Empty text clears the list without sending a request.
        if (text.isNotEmpty()) {
            val request = FindAutocompletePredictionsRequest.builder().setCountries("US")
                .setTypeFilter(TypeFilter.ADDRESS).setQuery(text).setSessionToken(token).build()
            placesClient.findAutocompletePredictions(request).addOnSuccessListener {
                // Guards against out-of-order replies: if "12" is typed, then "123", and the reply
                // for "12" arrives last, "12" does not equal "123", so the reply is dropped.
                if (text != latestQuery) return@addOnSuccessListener
                val list: MutableList<Any> = ArrayList()
                // The non-short-circuit `or` keeps a prediction if its types include either
                // STREET_ADDRESS or PREMISE.
                list.addAll(it.autocompletePredictions.filter { element ->
                    element.placeTypes.contains(Place.Type.STREET_ADDRESS) or element.placeTypes.contains(
                        Place.Type.PREMISE
                    )
                })
                // Added after the filter, so a successful reply always shows at least the logo
                // row, even when no prediction matches.
                list.add("GoogleLogo")
                val adapter = searchAddressesRecyclerView.adapter
                if (adapter is SearchAddressesAdapter) {
                    adapter.updateListData(list)
                }
            }.addOnFailureListener {
                // A failed request clears the list, but only if no newer text has been entered
                // since.
                if (text != latestQuery) return@addOnFailureListener
                val adapter = searchAddressesRecyclerView.adapter
                if (adapter is SearchAddressesAdapter) {
                    adapter.updateListData(listOf())
                }
            }
        } else {
            val adapter = searchAddressesRecyclerView.adapter
            if (adapter is SearchAddressesAdapter) {
                adapter.updateListData(listOf())
            }
        }
    }
}
