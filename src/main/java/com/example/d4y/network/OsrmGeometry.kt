/*
 * GeoJSON line of a route: its points as [lon, lat] pairs of doubles.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class OsrmGeometry(
    @SerializedName("coordinates") val coordinates: List<List<Double>>
)
