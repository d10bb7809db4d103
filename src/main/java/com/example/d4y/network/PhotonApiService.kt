/*
 * Declares the Photon address search, relative to the base URL set in ApiClient: the typed text
 * goes as q, and at most limit places come back as a feature list.
 */
package com.example.d4y.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PhotonApiService {
    @GET("api/")
    suspend fun searchAddress(
        @Query("q") query: String,
        @Query("limit") limit: Int = 5
    ): Response<PhotonResponse>
}
