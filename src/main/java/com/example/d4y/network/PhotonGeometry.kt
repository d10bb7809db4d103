/*
 * Decoded geometry of a place, holding its coordinates as doubles.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class PhotonGeometry(
    @SerializedName("coordinates") val coordinates: List<Double>
)
