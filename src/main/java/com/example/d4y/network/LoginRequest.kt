/*
 * Login payload: the phone in the same "+38" form registration sends, and the password.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String
)
