/*
 * One place found by the address search: its point geometry and its descriptive properties.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class PhotonFeature(
    @SerializedName("geometry") val geometry: PhotonGeometry,
    @SerializedName("properties") val properties: PhotonProperties
)
