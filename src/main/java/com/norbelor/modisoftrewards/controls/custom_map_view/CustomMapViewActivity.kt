/*
 * A screen that shows a titled map. Its companion object opens it: a store with valid coordinates
 * goes straight through. Otherwise the store's address is geocoded through GoogleService, the
 * first result is copied into the store and the screen opens, or a toast reports the failure. The
 * model crosses the intent as a JSON string under "KeyViewModel". onCreate parses that string
 * back, sets the nav bar title and hands the pins to the embedded fragment.
 */
package com.norbelor.modisoftrewards.controls.custom_map_view

import android.app.Activity
import android.os.Bundle
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityCustomMapViewBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.GoogleService

class CustomMapViewActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCustomMapViewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // This cast throws if the layout has no fragment of that type under this id.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_custom_map_view) as CustomMapViewFragment
        binding.customNavBarView.onBackClick = {
            finish()
        }
        val bundle = intent.extras
        // A missing or non-string extra yields null, so the screen keeps its default title and
        // shows no pins.
        val viewModel = bundle?.get("KeyViewModel") as? String
        if(viewModel != null) {
            val mapViewModel = viewModel.jsonStringToObject(CustomMapViewModel::class.java)
            // If the JSON cannot be parsed into the model, the title and map are likewise left
            // unchanged.
            if(mapViewModel != null) {
                binding.customNavBarView.updateTitle(mapViewModel.screenTitle)
                fragment.loadData(mapViewModel.vm)
            }
        }
    }

    companion object {

        fun showStoresMapScreen(activity: Activity, store: Store) {
            if(store.isValidLatLong()) {
                showMapScreen(activity, store.createCustomMapViewModel())
            } else {
                // Geocode the store address when it has no usable coordinates
                GoogleService().getAddressDetailWithAddress(
                    activity,
                    store.formattedAddressForGeocode(),
                    { places ->
                        val place = places.firstOrNull();
                        // Only the first geocoding result is considered, and it must itself have
                        // valid coordinates.
                        if(place != null && place.isValidLatLong()) {
                            // This mutates the store passed in, so the caller's object keeps the
                            // geocoded details afterwards.
                            store.updateGooglePlaceDetail(place)
                            showMapScreen(activity, store.createCustomMapViewModel())
                        } else {
                            activity.showToast(MSResources.string(R.string.google_address_detail_not_found))
                        }
                    }) {
                    // The trailing lambda is the failure callback, and it shows the error it
                    // receives as a toast.
                    activity.showToast(it)
                }
            }
        }

        private fun showMapScreen(activity: Activity, vm: CustomMapViewModel) {
            // The key here must match the one read back in onCreate.
            activity.gotoActivity(CustomMapViewActivity::class, false, mapOf("KeyViewModel" to vm.objectToJsonString()))
        }
    }

}
