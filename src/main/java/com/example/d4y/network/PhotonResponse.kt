/*
 * Top-level decoded search response holding the list of place features.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class PhotonResponse(
    @SerializedName("features") val features: List<PhotonFeature>
)
