/*
 * Gson-mapped reply to createBid: an ok flag, a nullable bidId and attempt, and error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class CreateBidResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("bidId") val bidId: Int?,
    @SerializedName("attempt") val attempt: Int?,
    @SerializedName("error") val error: String?
)
