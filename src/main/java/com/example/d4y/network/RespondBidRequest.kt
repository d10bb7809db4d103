/*
 * Pairs a bid id with a status string to answer that bid.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class RespondBidRequest(
    @SerializedName("bidId") val bidId: Int,
    @SerializedName("status") val status: String
)
