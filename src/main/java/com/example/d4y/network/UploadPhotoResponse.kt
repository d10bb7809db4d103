/*
 * Reports how a photo upload went: a success flag plus an optional photo URL or error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName as b_2

data class UploadPhotoResponse(
    @b_2("ok") val ok: Boolean,
    @b_2("carPhotoUrl") val carPhotoUrl: String?,
    @b_2("error") val error: String?
)
