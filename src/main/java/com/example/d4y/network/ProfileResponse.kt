/*
 * Decoded profile reply holding the ok flag, an optional user and an optional error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

data class ProfileResponse(
    @b_2("ok") val ok: Boolean,
    @b_2("user") val user: User?,
    @b_2("error") val error: String?
)
