/*
 * Gson-mapped reply to the passenger's bid-status query: an ok flag, the bid status ("accepted",
 * "rejected" or still pending) and the driver's phone once the bid is accepted.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class PassengerBidStatusResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("status") val status: String?,
    @SerializedName("driverPhone") val driverPhone: String?
)
