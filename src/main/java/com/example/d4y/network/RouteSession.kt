package com.example.d4y.network

/**
 * Shared mutable route state for the whole process. A read returns whatever any caller assigned
 * last.
 */
object RouteSession {
    var startLat: Double? = null
    var startLon: Double? = null
    var endLat: Double? = null
    var endLon: Double? = null
    var startAddress: String = ""
    var endAddress: String = ""
    var departureTime: String? = null

    /**
     * Puts every field back to its starting value: null coordinates and departure time, empty
     * addresses.
     */
    fun clear() {
        startLat = null
        startLon = null
        endLat = null
        endLon = null
        startAddress = ""
        endAddress = ""
        departureTime = null
    }
}
