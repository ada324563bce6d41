// Stand-in for the Places SDK's model classes (not served here): a place's types, the type filter,
// the session token and an autocomplete prediction.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import java.util.UUID

class Place private constructor() {
    /** The Google place types the app reads; any other is OTHER. */
    enum class Type {
        STREET_ADDRESS, PREMISE, SUBPREMISE, ROUTE, INTERSECTION, LOCALITY, POSTAL_CODE, ESTABLISHMENT, POINT_OF_INTEREST, OTHER;

        companion object {
            @JvmStatic
            fun of(googleType: String): Type = values().firstOrNull { it.name.equals(googleType, true) } ?: OTHER
        }
    }
}

enum class TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

/** The primary text is the street part of the address, the secondary text the rest. */
class AutocompletePrediction(val placeId: String, private val fullText: String, val placeTypes: List<Place.Type>) {
    fun getFullText(style: CharacterStyle?): SpannableString = SpannableString(fullText)
    fun getPrimaryText(style: CharacterStyle?): SpannableString = SpannableString(fullText.substringBefore(", "))
    fun getSecondaryText(style: CharacterStyle?): SpannableString = SpannableString(fullText.substringAfter(", ", ""))
}
