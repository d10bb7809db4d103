/*
 * Holds one driver trip as read from the network. Every field is nullable, so a missing value
 * arrives as null. Coordinates are kept as strings and must be parsed before they can be used as
 * numbers.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

/**
 * carPhotoUrl and departureTime default to null, so a caller building a trip may leave them out.
 */
data class RemoteDriverTrip(
    @b_2("tripId") val tripId: String?,
    @b_2("driverId") val driverId: String?,
    @b_2("startLat") val startLat: String?,
    @b_2("startLon") val startLon: String?,
    @b_2("endLat") val endLat: String?,
    @b_2("endLon") val endLon: String?,
    @b_2("startAddress") val startAddress: String?,
    @b_2("endAddress") val endAddress: String?,
    @b_2("name") val name: String?,
    @b_2("phone") val phone: String?,
    @b_2("carMake") val carMake: String?,
    @b_2("plateNumber") val plateNumber: String?,
    @b_2("carPhotoUrl") val carPhotoUrl: String? = null,
    @b_2("departureTime") val departureTime: String? = null
)
