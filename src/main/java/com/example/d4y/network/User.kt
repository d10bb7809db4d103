/*
 * Account data the server sends in ProfileResponse and takes back on a profile update. The first
 * eight fields are in the order callers pass them; isBlocked comes last and defaults to null, so
 * an update leaves it out of the JSON.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("role") val role: String,
    @SerializedName("carMake") val carMake: String?,
    @SerializedName("plateNumber") val plateNumber: String?,
    @SerializedName("isVerified") val isVerified: Boolean?,
    @SerializedName("carPhotoUrl") val carPhotoUrl: String?,
    @SerializedName("isBlocked") val isBlocked: Boolean? = null
)
