/*
 * Decoded profile reply holding the ok flag, an optional user and an optional error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("user") val user: User?,
    @SerializedName("error") val error: String?
)
