/*
 * Turns optional place fields into one comma-separated label, taking the settlement first, then
 * the street, the house number and, failing both of those, the region.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class PhotonProperties(
    @SerializedName("name") val name: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("housenumber") val housenumber: String?
) {
    /**
     * Example: city Kyiv, street null, housenumber null and name Khreshchatyk gives "Kyiv,
     * Khreshchatyk", because name fills the missing street.
     */
    val displayName: String get() {
        val parts = mutableListOf<String>()

        // Логіка визначення НАСЕЛЕНОГО ПУНКТУ (Місто/Село)
        val cityLabel = city ?: if (name != null && (name.contains("місто") || name.contains("село"))) name else null
        if (!cityLabel.isNullOrEmpty()) parts.add(cityLabel)

        // Логіка визначення ВУЛИЦІ (якщо Photon чомусь зберіг її в name замість street)
        val streetLabel = street ?: if (name != null && name != cityLabel && housenumber == null) name else null
        // Name stands in for the street only when there is no house number and name was not
        // already taken as the settlement.
        if (!streetLabel.isNullOrEmpty()) parts.add(streetLabel)

        if (!housenumber.isNullOrEmpty()) parts.add(housenumber)

        // Якщо це просто область або район
        if (streetLabel.isNullOrEmpty() && housenumber.isNullOrEmpty() && !state.isNullOrEmpty()) {
            // State is added only when neither a street nor a house number was found.
            parts.add(state)
        }

        // Якщо ми так і не знайшли жодних стандартних полів, але є name - виведемо name
        if (parts.isEmpty() && !name.isNullOrEmpty()) return name

        // When every field is null or empty, the label is an empty string.
        return parts.joinToString(", ")
    }
}
