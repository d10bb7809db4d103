/*
 * Declares the OSRM driving-route call, relative to the base URL set in ApiClient. The coordinates
 * go into the path as "lon,lat;lon,lat" unencoded, and the route geometry is asked for as GeoJSON,
 * so it arrives as [lon, lat] pairs.
 */
package com.example.d4y.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OsrmApiService {
    @GET("route/v1/driving/{coordinates}")
    suspend fun getRoute(
        @Path("coordinates", encoded = true) coordinates: String,
        @Query("overview") overview: String = "full",
        @Query("geometries") geometries: String = "geojson"
    ): Response<OsrmRouteResponse>
}
