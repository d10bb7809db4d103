/*
 * Exercises the passenger route screen, opened afresh by RouteKit.open before each test. The start
 * and destination come from a GPS fix, a typed search with suggestions, or a tap on the map
 * screen. The header help button acts as the build-route button. Its enabled state shows both
 * whether a route can be built and whether a lookup is still running. The tests read the results
 * from RouteSession, which the screen fills as points are chosen or the route is built.
 */
package com.example.rideshare

import android.view.View
import com.example.d4y.network.RouteSession
import com.example.rideshare.AppTestSupport.text
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.lastToast
import com.example.rideshare.AppTestSupport.navController
import com.example.rideshare.AppTestSupport.waitForDestination
import com.example.rideshare.AppTestSupport.waitUntil
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassengerRouteTest {
    private lateinit var a: MainActivity

    @Before
    fun setUp() {
        a = RouteKit.open(R.id.passengerRouteFragment)
    }

    /**
     * Looked up on every call, because the route view is made again after each return from another
     * screen.
     */
    private fun build() = a.findViewById<View>(R.id.btnPassengerHeaderHelp)

    @Test
    fun gpsStartAndTypedDestinationGeocodedOnBuildRoute() {
        // The fix is set before the tap, so the screen takes 50.45, 30.52 as the start and labels
        // it as current location instead of an address.
        RouteKit.fix(50.45, 30.52)
        click(a, R.id.btnPassengerSelectCurrentLocation)
        assertEquals("Поточна геолокація (GPS)", text(a, R.id.tvPassengerSourceAddress))
        // With only the start chosen, the route cannot be built yet.
        assertFalse(build().isEnabled)
        RouteKit.search(a, R.id.btnPassengerInputDestinationAddress, "Хрещатик")
        RouteKit.choose()
        assertEquals("Хрещатик", text(a, R.id.tvPassengerDestinationAddress))

        click(a, R.id.btnPassengerHeaderHelp)
        waitForDestination(a, R.id.tripConfirmationFragment)
        // The start keeps the GPS fix. The destination, chosen as plain text, gets 50.4489,
        // 30.5262 only when the build looks it up, the same point the "Хрещатик" suggestion
        // carries in the next test.
        assertEquals(listOf(50.45, 30.52, 50.4489, 30.5262),
            with(RouteSession) { listOf(startLat, startLon, endLat, endLon) })
    }

    @Test
    fun pickedSuggestionKeepsItsPointAndAnUnknownPlaceIsRefused() {
        RouteKit.pickFirst(RouteKit.search(a, R.id.btnPassengerInputSourceAddress, "Хрещатик"))
        // confirming the picked suggestion's own text keeps its coordinates
        RouteKit.choose()
        assertEquals("Київ, вулиця Хрещатик, 1", RouteSession.startAddress)
        assertEquals(50.4489, RouteSession.startLat!!, 1e-9)
        // "Атлантида" has no lookup result, so the build below must fail on the destination.
        RouteKit.search(a, R.id.btnPassengerInputDestinationAddress, "Атлантида")
        RouteKit.choose()

        click(a, R.id.btnPassengerHeaderHelp)
        // The button is disabled while the lookup runs, so its return to enabled marks the end of
        // the lookup.
        waitUntil("lookup") { build().isEnabled }
        assertEquals("Не вдалося знайти координати. Уточніть назву міста чи вулиці.", lastToast())
        assertEquals(R.id.passengerRouteFragment, navController(a).currentDestination?.id)
        // The failed build leaves the start picked from the suggestion unchanged.
        assertEquals(50.4489, RouteSession.startLat!!, 1e-9)
    }

    @Test
    fun mapPickedDestinationShownAndNotRestoredOverATypedOne() {
        click(a, R.id.btnPassengerSelectMapDestination)
        // Stands in for a tap at 50.40, 30.60 by calling the map's click listener directly.
        RouteKit.map(a, R.id.passengerMapFragment, R.id.passenger_google_map).onMapClickListener!!.onMapClick(LatLng(50.40, 30.60))
        AppTestSupport.idle()
        click(a, R.id.btnConfirmDestination)
        waitForDestination(a, R.id.passengerRouteFragment)
        assertEquals("Адресу прибуття вибрано", text(a, R.id.tvPassengerMapDestinationAddress))
        assertEquals(50.40, RouteSession.endLat!!, 1e-9)

        RouteKit.search(a, R.id.btnPassengerInputDestinationAddress, "Хрещатик")
        RouteKit.choose()
        // the view is made again: the old map flag must not overwrite the typed destination
        click(a, R.id.btnPassengerSelectMapDestination)
        waitForDestination(a, R.id.passengerMapFragment)
        // Leaving the map without confirming sends the user back, and the route view is built
        // again from RouteSession.
        navController(a).popBackStack()
        waitForDestination(a, R.id.passengerRouteFragment)
        assertEquals("Хрещатик", RouteSession.endAddress)
        assertEquals("Хрещатик", text(a, R.id.tvPassengerDestinationAddress))
    }
}
