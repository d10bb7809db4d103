/*
 * Drives the passenger side of a trip: ordering it, seeing driver markers, sending a bid and
 * getting the driver's answer. Some tests run two activities in one process, one per role. They
 * switch the stored token with act before each side acts, because both read the same token
 * storage. orderTrip brings each bidding test to the confirmation screen with the driver's marker
 * shown. Driver answers reach the passenger screen only through its repeated status checks, so
 * every check waits on a text, toast or dialog instead of asserting at once.
 */
package com.example.rideshare

import android.content.Intent
import android.view.View
import com.example.d4y.network.CreateBidRequest
import com.example.d4y.network.RespondBidRequest
import com.example.rideshare.AppTestSupport.act
import com.example.rideshare.AppTestSupport.confirmLatestDialog
import com.example.rideshare.AppTestSupport.text
import com.example.rideshare.AppTestSupport.user
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.idle
import com.example.rideshare.AppTestSupport.lastToast
import com.example.rideshare.AppTestSupport.launch
import com.example.rideshare.AppTestSupport.navController
import com.example.rideshare.AppTestSupport.type
import com.example.rideshare.AppTestSupport.waitForDestination
import com.example.rideshare.AppTestSupport.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PassengerTripTest {
    @Before
    fun setUp() {
        AppTestSupport.startServer()
    }

    /** A driver with an active trip, then the passenger's token stored and trip ordered on the confirmation screen. */
    private fun orderTrip(activity: MainActivity, driver: TestUser, passenger: TestUser): GoogleMap {
        // The passenger must be current before the screen opens, so that its requests are made as
        // the passenger. The caller must already have an active driver trip, or the marker wait
        // below never ends.
        act(passenger)
        Trips.route()
        navController(activity).navigate(R.id.tripConfirmationFragment)
        val map = RouteKit.map(activity, R.id.tripConfirmationFragment, R.id.confirmation_google_map)
        click(activity, R.id.btnFinalOrderTrip)
        // Markers are titled with driver names, so this holds once the driver's active trip is
        // listed on the map.
        waitUntil("driver marker") { map.markers.any { it.title == driver.name } }
        return map
    }

    @Test
    fun routeDrawnThenActiveTripShowsDriverMarkers() {
        val activity = launch()
        val nav = navController(activity)
        val driver = user("driver")
        act(driver)
        // Without an active driver trip, no driver marker would appear after the trip is created.
        Trips.trip(activity, "driver")
        act(user("passenger"))
        // Picking the destination by a map tap is driven from the route screen in PassengerRouteTest.
        Trips.route()
        nav.navigate(R.id.passengerRouteFragment)
        nav.navigate(R.id.passengerMapFragment)
        val map = RouteKit.map(activity, R.id.passengerMapFragment, R.id.passenger_google_map)
        val create = activity.findViewById<View>(R.id.btnCreateActiveTrip)
        // The create button shows only once the route is drawn, so this wait also guarantees that
        // a polyline exists for the next line.
        waitUntil("route drawn") { create.visibility == View.VISIBLE }
        assertEquals(LatLng(48.46, 35.04), map.polylines[0].points[0])
        click(activity, R.id.btnCreateActiveTrip)
        waitUntil("driver marker") { map.markers.any { it.title == driver.name } }
        assertEquals("ОЧІКУВАННЯ ВОДІЇВ...", text(activity, R.id.btnCreateActiveTrip))
    }

    @Test
    fun offerReachesDriverAndAcceptedAnswerOffersToDialDriver() {
        // Two activities: driverApp keeps the driver's screen listening for bids while app plays
        // the passenger.
        val driverApp = launch()
        val app = launch()
        val driver = user("driver")
        val passenger = user("passenger")
        act(driver)
        Trips.route()
        navController(driverApp).navigate(R.id.driverTripConfirmationFragment)
        idle()
        click(driverApp, R.id.btnDriverFinalOrderTrip)
        // The driver posts the trip through the UI here, not over the API, so the driver's screen
        // starts watching for incoming bids.
        waitUntil("driver trip posted") { text(driverApp, R.id.btnDriverFinalOrderTrip) == "РАДАР СТАВОК АКТИВНИЙ" }

        val map = orderTrip(app, driver, passenger)
        // Calls the marker listener with the driver's marker, as a tap would, which opens the bid
        // screen for that driver.
        map.onMarkerClickListener!!.onMarkerClick(map.markers.first { it.title == driver.name })
        waitForDestination(app, R.id.passengerBidFragment)
        assertEquals(driver.name, text(app, R.id.tvDriverName))
        // An empty fare and a fare of "0" are both refused. Resetting the toasts stops the second
        // case from passing on the first case's toast.
        for (fare in listOf("", "0")) {
            ShadowToast.reset()
            type(app, R.id.fareInput, fare)
            click(app, R.id.offerButton)
            assertEquals("Будь ласка, введіть коректну суму!", lastToast())
        }
        assertEquals(R.id.passengerBidFragment, navController(app).currentDestination?.id)
        // Picks 3 passengers, which the driver's card later shows as "Пасажирів: 3 ос.".
        click(app, R.id.passenger3)
        type(app, R.id.fareInput, "175")
        click(app, R.id.offerButton)
        // The view is made again: the trip stays ordered and its cars come back on the new map.
        val again = RouteKit.map(app, R.id.tripConfirmationFragment, R.id.confirmation_google_map)
        waitUntil("driver marker again") { again.markers.any { it.title == driver.name } }
        // While the bid is pending, the order button stays disabled, so it cannot be ordered
        // twice.
        assertFalse(app.findViewById<View>(R.id.btnFinalOrderTrip).isEnabled)
        waitUntil("bid status poll") { text(app, R.id.btnFinalOrderTrip) == "ОЧІКУЄМО НА ПІДТВЕРДЖЕННЯ ВОДІЯ..." }

        // Driver token again, so that the driver's screen reads and answers the bid as the driver.
        act(driver)
        val card = driverApp.findViewById<View>(R.id.layoutIncomingBidCard)
        waitUntil("offer on the driver's screen") { card.visibility == View.VISIBLE }
        assertEquals("175 грн", text(driverApp, R.id.tvIncomingBidPrice))
        assertEquals("Пасажирів: 3 ос.", text(driverApp, R.id.tvIncomingBidPassengers))
        click(driverApp, R.id.btnAcceptBid)
        waitUntil("accepted") { text(driverApp, R.id.btnDriverFinalOrderTrip) == "ПОЇЗДКА ПОГОДЖЕНА" }

        act(passenger)
        // The acceptance text appears only after the passenger is current again and the status
        // check sees the answer.
        waitUntil("answer on the passenger's screen") { text(app, R.id.btnFinalOrderTrip) == "ВОДІЙ ПРИЙНЯВ ЗАКАЗ!" }
        // Confirming the dialog starts a dial intent. nextStartedActivity takes it off the queue,
        // and the intent carries the driver's phone as a tel: URI.
        confirmLatestDialog()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:${driver.phone}", dial.dataString)
    }

    @Test
    fun rejectedBidShowsToast() {
        val activity = launch()
        val driver = user("driver")
        val passenger = user("passenger")
        act(driver)
        Trips.trip(activity, "driver")
        orderTrip(activity, driver, passenger)
        // The bid screen's work, done through the API: an offer, then the flag on this entry.
        val bid = runBlocking {
            // The bid is made on a new passenger trip at 90.0, with no passenger count given.
            Trips.api(activity).createBid(CreateBidRequest(Trips.trip(activity, "passenger"), driver.id, 90.0)).body()!!.bidId!!
        }
        act(driver)
        runBlocking { Trips.api(activity).respondToBid(RespondBidRequest(bid, "rejected")) }
        act(passenger)
        // Setting the flag is what makes the confirmation screen start checking this bid's status.
        // The rejection was made before, so the first check already sees it.
        navController(activity).currentBackStackEntry!!.savedStateHandle["bid_sent_successfully"] = true
        waitUntil("rejection toast") { lastToast() == "На жаль, водій відхилив вашу ціну. Спробуйте іншу суму." }
        assertEquals("ВОДІЙ ВІДХИЛИВ СТАВКУ", text(activity, R.id.btnFinalOrderTrip))
        // A rejection ends in a toast and a button label only, with no dialog, unlike the accepted
        // case that offers to dial.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
