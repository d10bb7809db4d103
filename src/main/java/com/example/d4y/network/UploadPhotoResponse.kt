/*
 * Reports how a photo upload went: a success flag plus an optional photo URL or error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class UploadPhotoResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("carPhotoUrl") val carPhotoUrl: String?,
    @SerializedName("error") val error: String?
)
