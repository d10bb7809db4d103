package com.example.d4y.network

import com.google.gson.annotations.SerializedName

// --- БЛОК STAVOK (BIDS) ---

data class CreateBidRequest(
    @SerializedName("tripId") val tripId: Int,
    @SerializedName("driverId") val driverId: Int,
    @SerializedName("proposedPrice") val proposedPrice: Double,
    @SerializedName("passengerCount") val passengerCount: Int = 1
)
