/*
 * Gson-mapped reply to createInvoice: an ok flag, the URL of the payment page or error text.
 */
package com.example.d4y.network

import com.google.gson.annotations.SerializedName

data class InvoiceResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("pageUrl") val pageUrl: String?,
    @SerializedName("error") val error: String?
)
