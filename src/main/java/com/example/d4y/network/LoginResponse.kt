/*
 * Gson-mapped reply to login: an ok flag, the bearer token to store, the account role that picks
 * the profile screen, or error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("token") val token: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("error") val error: String?
)
