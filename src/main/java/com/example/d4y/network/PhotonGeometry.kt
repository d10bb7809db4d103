/*
 * Decoded geometry of a place, holding its coordinates as doubles.
 */
package com.example.d4y.network

import k6.b_2

data class PhotonGeometry(
    @b_2("coordinates") val coordinates: List<Double>
)
