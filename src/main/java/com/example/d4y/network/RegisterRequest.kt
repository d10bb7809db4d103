/*
 * Registration payload with a required name, phone, role, password and device id; the car make,
 * plate number and photo URL default to null.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("role") val role: String,
    @SerializedName("password") val password: String,
    @SerializedName("carMake") val carMake: String? = null,
    @SerializedName("plateNumber") val plateNumber: String? = null,
    @SerializedName("carPhotoUrl") val carPhotoUrl: String? = null,
    @SerializedName("deviceId") val deviceId: String
)
