/*
 * Top-level decoded search response holding the list of place features.
 */
package com.example.d4y.network

import k6.b_2

data class PhotonResponse(
    @b_2("features") val features: List<PhotonFeature>
)
