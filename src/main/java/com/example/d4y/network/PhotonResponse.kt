/*
 * Top-level decoded search response holding the list of place features.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

data class PhotonResponse(
    @b_2("features") val features: List<PhotonFeature>
)
