/*
 * Gson-mapped ok flag, nullable tripId and error text, shared by several ApiService calls.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class CreateTripResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("tripId") val tripId: Int?,
    @SerializedName("error") val error: String?
)
