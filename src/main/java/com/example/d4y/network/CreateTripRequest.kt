package com.example.d4y.network

import com.google.gson.annotations.SerializedName

// --- БЛОК POYEZDOK (TRIPS) ---

data class CreateTripRequest(
    @SerializedName("role") val role: String,
    @SerializedName("startLat") val startLat: Double,
    @SerializedName("startLon") val startLon: Double,
    @SerializedName("endLat") val endLat: Double,
    @SerializedName("endLon") val endLon: Double,
    @SerializedName("startAddress") val startAddress: String,
    @SerializedName("endAddress") val endAddress: String,
    @SerializedName("departureTime") val departureTime: String? = null
)
