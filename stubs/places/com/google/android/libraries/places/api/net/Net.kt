// Stand-in for the Places SDK's autocomplete request and client (not served here): the client asks
// the backend's geocoding (NorbelorApiService.baseUrlGoogleApi + geocode/json?address=...) for the
// query, off the main thread, and turns each result into a prediction; the task completes on the
// main thread, as the SDK's does.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import org.json.JSONObject

class FindAutocompletePredictionsRequest private constructor(val query: String?) {
    class Builder {
        private var query: String? = null

        fun setQuery(query: String?) = apply { this.query = query }
        /**
         * Countries, type filter and session token are dropped, so unlike the SDK the results are
         * not limited to those countries or to addresses.
         */
        fun setCountries(vararg countries: String) = this
        fun setTypeFilter(typeFilter: TypeFilter?) = this
        fun setSessionToken(token: AutocompleteSessionToken?) = this
        fun build() = FindAutocompletePredictionsRequest(query)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class PlacesClient internal constructor(private val apiKey: String) {

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val source = TaskCompletionSource<FindAutocompletePredictionsResponse>()
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val response = FindAutocompletePredictionsResponse(predictions(request.query ?: ""))
                main.post { source.setResult(response) }
            } catch (e: Exception) {
                main.post { source.setException(e) }
            }
        }
        return source.task
    }

    private fun predictions(query: String): List<AutocompletePrediction> {
        val url = URL(NorbelorApiService.baseUrlGoogleApi + "geocode/json?address=" + URLEncoder.encode(query, "UTF-8") +
            "&key=" + URLEncoder.encode(apiKey, "UTF-8"))
        val connection = url.openConnection() as HttpURLConnection
        val body = try {
            if (connection.responseCode !in 200..299) throw java.io.IOException("Geocoding answered ${connection.responseCode}")
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        val json = JSONObject(body)
        val status = json.optString("status")
        // Failures come out as IOException here, where the SDK fails the task with an ApiException
        // carrying a status.
        if (status != "OK" && status != "ZERO_RESULTS") throw java.io.IOException(json.optString("error_message", status))
        val results = json.optJSONArray("results") ?: return listOf()
        return (0 until results.length()).map { i ->
            val result = results.getJSONObject(i)
            val types = result.optJSONArray("types")
            AutocompletePrediction(
                result.optString("place_id"),
                result.optString("formatted_address"),
                (0 until (types?.length() ?: 0)).map { Place.Type.of(types!!.getString(it)) }
            )
        }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { r -> Thread(r, "places-stand-in").apply { isDaemon = true } }
    }
}
