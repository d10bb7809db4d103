/*
 * Profile reply: an ok flag, the user when present, otherwise error text.
 */
package com.example.d4y.models

data class ProfileResponse(
    val ok: Boolean,
    val user: User?,
    val error: String?
)
