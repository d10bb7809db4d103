/*
 * Top-level decoded OSRM reply holding the list of routes found.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class OsrmRouteResponse(
    @SerializedName("routes") val routes: List<OsrmRoute>
)
