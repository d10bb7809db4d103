/*
 * Drives the driver side of a trip through the app under Robolectric, against the test server
 * started before each test. Trips holds the shared setup. It fills the process-wide RouteSession
 * with one fixed start and end, and it creates trips over the API as whichever user act made
 * current last. Each test calls act before any API call or screen, because every request carries
 * the token stored at that moment. It then navigates straight to the screen under test and waits
 * for the map, view or toast state that the app updates asynchronously.
 */
package com.example.rideshare

import android.content.Context
import android.view.View
import com.example.d4y.network.ApiClient
import com.example.d4y.network.ApiService
import com.example.d4y.network.CreateBidRequest
import com.example.d4y.network.CreateTripRequest
import com.example.d4y.network.RouteSession
import com.example.rideshare.AppTestSupport.act
import com.example.rideshare.AppTestSupport.confirmLatestDialog
import com.example.rideshare.AppTestSupport.text
import com.example.rideshare.AppTestSupport.user
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.idle
import com.example.rideshare.AppTestSupport.lastToast
import com.example.rideshare.AppTestSupport.launch
import com.example.rideshare.AppTestSupport.navController
import com.example.rideshare.AppTestSupport.waitForDestination
import com.example.rideshare.AppTestSupport.waitUntil
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Setup shared by the driver and passenger trip tests. */
object Trips {
    /**
     * Builds the client from the given context, so a call made after a later act goes out with the
     * newer token.
     */
    fun api(ctx: Context): ApiService = ApiClient.getClient(ctx)

    fun route() {
        // Clearing first keeps fields from an earlier test from surviving. The coordinates set
        // here are the ones asserted as the first and last polyline points in
        // routeModeDrawsRoadRouteAndCreatesTrip.
        RouteSession.clear()
        RouteSession.startLat = 48.46; RouteSession.startLon = 35.04; RouteSession.startAddress = "Старт"
        RouteSession.endLat = 48.5; RouteSession.endLon = 35.1; RouteSession.endAddress = "Фініш"
    }

    /**
     * Creates a trip for the current user in the given role over the same fixed points and returns
     * its id. The two !! make the test fail at once if the server answers with no body or no id.
     */
    fun trip(ctx: Context, role: String): Int = runBlocking {
        api(ctx).createTrip(CreateTripRequest(role, 48.46, 35.04, 48.5, 35.1, "Старт", "Фініш")).body()!!.tripId!!
    }

}

@RunWith(RobolectricTestRunner::class)
class DriverTripTest {
    @Before
    fun setUp() {
        AppTestSupport.startServer()
    }

    @Test
    fun routeModeDrawsRoadRouteAndCreatesTrip() {
        val activity = launch()
        val nav = navController(activity)
        act(user("driver"))
        // Selection mode (a tap, then save) is driven from the route screen in DriverRouteTest.
        Trips.route()
        // Going through the route fragment first leaves it on the back stack beneath the map, as
        // in the real flow.
        nav.navigate(R.id.driverRouteFragment)
        nav.navigate(R.id.driverMapFragment)
        val map = RouteKit.map(activity, R.id.driverMapFragment, R.id.driver_google_map)
        // Two markers stand for the start and end. A null click listener means a tap on the map
        // cannot move either point in this mode.
        assertEquals(2, map.markers.size)
        assertNull(map.onMapClickListener)
        waitUntil("road route") { map.polylines.isNotEmpty() }
        assertEquals(LatLng(48.46, 35.04), map.polylines[0].points.first())
        assertEquals(LatLng(48.5, 35.1), map.polylines[0].points.last())
        click(activity, R.id.btnConfirmDestination)
        waitForDestination(activity, R.id.driverTripConfirmationFragment)
        assertTrue(lastToast()!!.startsWith("Рейс №"))
    }

    @Test
    fun confirmationShowsIncomingBidRejectsItAndClearsRoute() {
        val activity = launch()
        val nav = navController(activity)
        val driver = user("driver")
        val passenger = user("passenger")
        act(driver)
        // The driver's own trip is made while the driver is current, and its id is used later to
        // read the incoming bids.
        val driverTrip = Trips.trip(activity, "driver")
        act(passenger)
        // The passenger makes a separate trip and bids on it to driver.id at 150.0 for 2 seats.
        // The card later shows exactly these values as "150 грн" and "Пасажирів: 2 ос.".
        runBlocking { Trips.api(activity).createBid(CreateBidRequest(Trips.trip(activity, "passenger"), driver.id, 150.0, 2)) }
        act(driver)
        Trips.route()
        nav.navigate(R.id.driverTripConfirmationFragment)
        idle()

        // The incoming bid card appears only after the trip is ordered from this screen, so the
        // wait follows the click.
        click(activity, R.id.btnDriverFinalOrderTrip)
        val card = activity.findViewById<View>(R.id.layoutIncomingBidCard)
        waitUntil("incoming bid card") { card.visibility == View.VISIBLE }
        assertEquals("150 грн", text(activity, R.id.tvIncomingBidPrice))
        assertEquals("Пасажирів: 2 ос.", text(activity, R.id.tvIncomingBidPassengers))
        assertTrue(text(activity, R.id.tvIncomingBidRoute).contains(passenger.name))

        click(activity, R.id.btnRejectBid)
        waitUntil("reject answered") { lastToast() == "Ставку відхилено." }
        assertEquals(View.GONE, card.visibility)
        // Rejecting removes the bid on the server as well, so the driver's incoming list for
        // driverTrip comes back empty.
        assertEquals(0, runBlocking { Trips.api(activity).getDriverIncomingBids(driverTrip).body()!!.bids!!.size })

        click(activity, R.id.btnClearDriverRoute)
        confirmLatestDialog()
        waitForDestination(activity, R.id.driverProfileFragment)
        assertNull(RouteSession.startLat)
        // An ok of false shows that clearing the route already deleted the driver's active trip on
        // the server, leaving nothing to delete.
        assertFalse(runBlocking { Trips.api(activity).deleteMyActiveTrip().body()!!.ok })
    }
}
