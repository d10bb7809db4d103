/*
 * Carries one passenger's bid on a trip: the price, the seat count and the route addresses.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-nullable and has no default, so each value must be supplied.
 */
data class RemotePassengerBid(
    @b_2("bidId") val bidId: Int,
    @b_2("passengerTripId") val passengerTripId: Int,

    @b_2("passengerName") val passengerName: String,
    @b_2("proposedPrice") val proposedPrice: Double,
    @b_2("passengerCount") val passengerCount: Int,
    @b_2("startAddress") val startAddress: String,
    @b_2("endAddress") val endAddress: String
)
