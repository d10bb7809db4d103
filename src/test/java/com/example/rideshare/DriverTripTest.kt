package com.example.rideshare

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.example.d4y.network.ApiClient
import com.example.d4y.network.ApiService
import com.example.d4y.network.CreateBidRequest
import com.example.d4y.network.CreateTripRequest
import com.example.d4y.network.LoginRequest
import com.example.d4y.network.RegisterRequest
import com.example.d4y.network.RouteSession
import com.example.d4y.network.TokenManager
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.currentFragment
import com.example.rideshare.AppTestSupport.idle
import com.example.rideshare.AppTestSupport.lastToast
import com.example.rideshare.AppTestSupport.launch
import com.example.rideshare.AppTestSupport.navController
import com.example.rideshare.AppTestSupport.waitForDestination
import com.example.rideshare.AppTestSupport.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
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
import org.robolectric.shadows.ShadowDialog

/** A user registered and logged in on the shared server. */
class TripUser(val id: Int, val token: String, val phone: String, val name: String)

/** Setup shared by the driver and passenger trip tests. */
object Trips {
    private var n = 0

    fun api(ctx: Context): ApiService = ApiClient.getClient(ctx)

    fun user(ctx: Context, role: String): TripUser = runBlocking {
        val phone = "+3806" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val name = "$role ${++n} $phone"
        val id = api(ctx).register(RegisterRequest(name, phone, role, "pw", "Skoda", "AA1", null, "dev")).body()!!.userId!!
        TripUser(id, api(ctx).login(LoginRequest(phone, "pw")).body()!!.token!!, phone, name)
    }

    /** Stores the user's token, so the app's next request speaks for them. */
    fun act(ctx: Context, u: TripUser) = TokenManager.saveToken(ctx, u.token)

    fun route(end: Boolean = true) {
        RouteSession.clear()
        RouteSession.startLat = 48.46; RouteSession.startLon = 35.04; RouteSession.startAddress = "Старт"
        if (end) { RouteSession.endLat = 48.5; RouteSession.endLon = 35.1; RouteSession.endAddress = "Фініш" }
    }

    fun trip(ctx: Context, role: String): Int = runBlocking {
        api(ctx).createTrip(CreateTripRequest(role, 48.46, 35.04, 48.5, 35.1, "Старт", "Фініш")).body()!!.tripId!!
    }

    fun map(f: Fragment, id: Int): GoogleMap {
        var map: GoogleMap? = null
        (f.childFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class DriverTripTest {
    @Before
    fun setUp() {
        AppTestSupport.startServer()
    }

    @Test
    fun mapTapSetsDestinationThenRouteModeCreatesTrip() {
        val activity = launch()
        val nav = navController(activity)
        Trips.act(activity, Trips.user(activity, "driver"))
        Trips.route(end = false)
        nav.navigate(R.id.driverRouteFragment)
        nav.navigate(R.id.driverMapFragment)
        idle()
        Trips.map(currentFragment(activity), R.id.driver_google_map).onMapClickListener!!.c(LatLng(48.5, 35.1))
        idle()
        click(activity, R.id.btnConfirmDestination)
        assertEquals(R.id.driverRouteFragment, nav.currentDestination?.id)
        assertEquals(48.5, RouteSession.endLat)
        // The route screen consumed driver_destination_selected from its own entry.
        assertEquals("Адресу прибуття вибрано", RouteSession.endAddress)

        nav.navigate(R.id.driverMapFragment)
        idle()
        val map = Trips.map(currentFragment(activity), R.id.driver_google_map)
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
        val driver = Trips.user(activity, "driver")
        val passenger = Trips.user(activity, "passenger")
        Trips.act(activity, driver)
        val driverTrip = Trips.trip(activity, "driver")
        Trips.act(activity, passenger)
        runBlocking { Trips.api(activity).createBid(CreateBidRequest(Trips.trip(activity, "passenger"), driver.id, 150.0, 2)) }
        Trips.act(activity, driver)
        Trips.route()
        nav.navigate(R.id.driverTripConfirmationFragment)
        idle()

        click(activity, R.id.btnDriverFinalOrderTrip)
        val card = activity.findViewById<View>(R.id.layoutIncomingBidCard)
        waitUntil("incoming bid card") { card.visibility == View.VISIBLE }
        assertEquals("150 грн", Trips.text(activity, R.id.tvIncomingBidPrice))
        assertEquals("Пасажирів: 2 ос.", Trips.text(activity, R.id.tvIncomingBidPassengers))
        assertTrue(Trips.text(activity, R.id.tvIncomingBidRoute).contains(passenger.name))

        click(activity, R.id.btnRejectBid)
        waitUntil("reject answered") { lastToast() == "Ставку відхилено." }
        assertEquals(View.GONE, card.visibility)
        assertEquals(0, runBlocking { Trips.api(activity).getDriverIncomingBids(driverTrip).body()!!.bids!!.size })

        click(activity, R.id.btnClearDriverRoute)
        Trips.confirmLatestDialog()
        waitForDestination(activity, R.id.driverProfileFragment)
        assertNull(RouteSession.startLat)
        assertFalse(runBlocking { Trips.api(activity).deleteMyActiveTrip().body()!!.ok })
    }
}
