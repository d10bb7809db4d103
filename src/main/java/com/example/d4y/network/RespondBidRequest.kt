/*
 * Pairs a bid id with a status string to answer that bid.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

data class RespondBidRequest(
    @b_2("bidId") val bidId: Int,
    @b_2("status") val status: String
)
