/*
 * Holds one driver trip as read from the network. Every field is nullable, so a missing value
 * arrives as null. Coordinates are kept as strings and must be parsed before they can be used as
 * numbers.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

/**
 * carPhotoUrl and departureTime default to null, so a caller building a trip may leave them out.
 */
data class RemoteDriverTrip(
    @SerializedName("tripId") val tripId: String?,
    @SerializedName("driverId") val driverId: String?,
    @SerializedName("startLat") val startLat: String?,
    @SerializedName("startLon") val startLon: String?,
    @SerializedName("endLat") val endLat: String?,
    @SerializedName("endLon") val endLon: String?,
    @SerializedName("startAddress") val startAddress: String?,
    @SerializedName("endAddress") val endAddress: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("carMake") val carMake: String?,
    @SerializedName("plateNumber") val plateNumber: String?,
    @SerializedName("carPhotoUrl") val carPhotoUrl: String? = null,
    @SerializedName("departureTime") val departureTime: String? = null
)
