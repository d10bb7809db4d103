/*
 * Account data carried in ProfileResponse; car make and plate default to null.
 */
package com.example.d4y.models

data class User(
    val id: Int,
    val name: String,
    val phone: String,
    val role: String,
    val carMake: String? = null,
    val plateNumber: String? = null
)
