/*
 * Decoded registration reply holding the ok flag, an optional new user id and optional error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

data class RegisterResponse(
    @b_2("ok") val ok: Boolean,
    @b_2("userId") val userId: Int?,
    @b_2("error") val error: String?
)
