// Stand-in for the Places SDK's model classes (not served here): a place's types, the type filter,
// the session token and an autocomplete prediction.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class Place private constructor() {
    /** The Google place types the app reads; any other is OTHER. */
    enum class Type {
        STREET_ADDRESS, PREMISE, OTHER;

        companion object {
            @JvmStatic
            fun of(googleType: String): Type = values().firstOrNull { it.name.equals(googleType, true) } ?: OTHER
        }
    }
}

enum class TypeFilter { ADDRESS }

class AutocompleteSessionToken private constructor() {
    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken()
    }
}

/** The primary text is the street part of the address, the secondary text the rest. */
class AutocompletePrediction(val placeId: String, private val fullText: String, val placeTypes: List<Place.Type>) {
    fun getPrimaryText(style: CharacterStyle?): SpannableString = SpannableString(fullText.substringBefore(", "))
    fun getSecondaryText(style: CharacterStyle?): SpannableString = SpannableString(fullText.substringAfter(", ", ""))
}
