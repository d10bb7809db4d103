/*
 * One OSRM route, of which only the line geometry is used.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class OsrmRoute(
    @SerializedName("geometry") val geometry: OsrmGeometry
)
