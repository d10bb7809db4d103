/*
 * Registration payload with a required name, phone, role, password and device id; the car make,
 * plate number and photo URL default to null.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

data class RegisterRequest(
    @b_2("name") val name: String,
    @b_2("phone") val phone: String,
    @b_2("role") val role: String,
    @b_2("password") val password: String,
    @b_2("carMake") val carMake: String? = null,
    @b_2("plateNumber") val plateNumber: String? = null,
    @b_2("carPhotoUrl") val carPhotoUrl: String? = null,
    @b_2("deviceId") val deviceId: String
)
