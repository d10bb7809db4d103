/*
 * Decoded geometry of a place, holding its coordinates as doubles.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

data class PhotonGeometry(
    @b_2("coordinates") val coordinates: List<Double>
)
