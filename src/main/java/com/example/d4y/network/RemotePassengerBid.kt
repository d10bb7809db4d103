/*
 * Carries one passenger's bid on a trip: the price, the seat count and the route addresses.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-nullable and has no default, so each value must be supplied.
 */
data class RemotePassengerBid(
    @SerializedName("bidId") val bidId: Int,
    @SerializedName("passengerTripId") val passengerTripId: Int,

    @SerializedName("passengerName") val passengerName: String,
    @SerializedName("proposedPrice") val proposedPrice: Double,
    @SerializedName("passengerCount") val passengerCount: Int,
    @SerializedName("startAddress") val startAddress: String,
    @SerializedName("endAddress") val endAddress: String
)
