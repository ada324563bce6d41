// Stand-in for Google's Places SDK (com.google.android.libraries.places, not served here): address
// autocomplete whose predictions come from the backend's geocoding (GET <baseUrlGoogleApi>
// geocode/json?address=...), which the app already talks to for place details.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient(apiKey ?: "")
}
