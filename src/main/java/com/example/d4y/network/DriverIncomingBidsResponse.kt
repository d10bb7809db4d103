/*
 * Gson-mapped reply to the driver's incoming-bids query: an ok flag, the bids or error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class DriverIncomingBidsResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("bids") val bids: List<RemotePassengerBid>?,
    @SerializedName("error") val error: String?
)
