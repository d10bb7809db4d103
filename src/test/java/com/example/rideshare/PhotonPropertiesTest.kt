package com.example.rideshare

import com.example.d4y.network.PhotonProperties
import org.junit.Assert.assertEquals
import org.junit.Test

class PhotonPropertiesTest {
    private fun label(name: String?, city: String? = null, state: String? = null, street: String? = null, house: String? = null) =
        PhotonProperties(name, city, state, "Україна", street, house).displayName

    @Test
    fun labelTakesSettlementStreetHouseAndStateByTheRules() {
        assertEquals("Київ, вулиця Хрещатик, 1", label("Хрещатик", "Київ", "Київ", "вулиця Хрещатик", "1"))
        // name stands in for the street only without a house number
        assertEquals("Київ, Хрещатик", label("Хрещатик", "Київ", "Київ"))
        assertEquals("Київ, 5", label("Хрещатик", "Київ", "Київ", house = "5"))
        // a name holding "село"/"місто" is the settlement, not the street; state only with no street or house
        assertEquals("село Петрівка, Київська область", label("село Петрівка", state = "Київська область"))
        assertEquals("місто Буча, вулиця Нова", label("місто Буча", street = "вулиця Нова"))
        assertEquals("Бориспіль, Київська область", label(null, "Бориспіль", "Київська область"))
        // name alone when nothing else fits; empty when everything is empty
        assertEquals("Парк", label("Парк", street = ""))
        assertEquals("", label(null, "", "", "", ""))
    }
}
