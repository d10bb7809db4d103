/*
 * Gson-mapped reply to the active-drivers query: an ok flag, the driver trips or error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class ActiveDriversResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("drivers") val drivers: List<RemoteDriverTrip>?,
    @SerializedName("error") val error: String?
)
