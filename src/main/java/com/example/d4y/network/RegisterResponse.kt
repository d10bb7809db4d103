/*
 * Decoded registration reply holding the ok flag, an optional new user id and optional error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("userId") val userId: Int?,
    @SerializedName("error") val error: String?
)
