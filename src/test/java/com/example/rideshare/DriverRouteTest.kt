/*
 * RouteKit opens a route screen on the shared local server with an empty RouteSession and location
 * permission granted, fakes a GPS fix, drives the address search dialogs and hands back the route
 * map once it is ready. DriverRouteTest goes through the driver route screen: a GPS start, a
 * searched destination and a departure time leading on to the map, the continue button enabling
 * only once both addresses and the time are set, the map's first fix filling a missing start, and
 * map-picked or typed addresses. Each step is checked both on the screen's labels and in the
 * RouteSession object the screens share.
 */
package com.example.rideshare

import android.Manifest
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.core.view.children
import com.example.d4y.network.RouteSession
import com.example.rideshare.AppTestSupport.text
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.idle
import com.example.rideshare.AppTestSupport.lastToast
import com.example.rideshare.AppTestSupport.launch
import com.example.rideshare.AppTestSupport.navController
import com.example.rideshare.AppTestSupport.waitForDestination
import com.example.rideshare.AppTestSupport.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared by the route screens' tests and the trip tests. */
object RouteKit {
    /**
     * startServer comes first so ApiClient points at the local server. RouteSession is cleared
     * because, as an object, it outlives the activities earlier tests left behind.
     */
    fun open(dest: Int): MainActivity {
        AppTestSupport.startServer()
        RouteSession.clear()
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before launch, so the screen's location calls go through and
        // only the missing fix can make them fail.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return launch().also { navController(it).navigate(dest); idle() }
    }

    /**
     * Until this is set, the screen finds no location, which the first test checks through its
     * toast.
     */
    fun fix(lat: Double, lon: Double) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })

    /**
     * Depth-first search for the first AutoCompleteTextView in the view tree; it is null when
     * there is none.
     */
    private fun find(v: View): AutoCompleteTextView? = v as? AutoCompleteTextView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)

    /** Opens a search dialog with the button [id] and types [q] into it. */
    fun search(a: MainActivity, id: Int, q: String): AutoCompleteTextView {
        click(a, id)
        // The input lives in the dialog's own window, so its decor view is searched rather than
        // the activity.
        return find(ShadowDialog.getLatestDialog().window!!.decorView)!!.also { it.setText(q) }
    }

    /** Waits out the debounce and the Photon answer, then picks the first suggestion. */
    fun pickFirst(input: AutoCompleteTextView) {
        // The popup shows only once the adapter holds at least one suggestion from the local
        // Photon answer.
        waitUntil("suggestions") { input.isPopupShowing }
        input.listSelection = 0
        // With row 0 highlighted, performCompletion picks it as a tap on that suggestion would.
        input.performCompletion()
        idle()
    }

    fun choose() {
        ShadowDialog.getLatestDialog().let { it as androidx.appcompat.app.AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * The map fragment exists only after navigation reaches dest, and getMapAsync delivers its
     * callback on the main looper, which waitUntil keeps running.
     */
    fun map(a: MainActivity, dest: Int, mapId: Int): GoogleMap {
        waitForDestination(a, dest)
        var map: GoogleMap? = null
        (AppTestSupport.currentFragment(a).childFragmentManager.findFragmentById(mapId) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("map") { map != null }
        return map!!
    }
}

@RunWith(RobolectricTestRunner::class)
class DriverRouteTest {
    private lateinit var a: MainActivity

    @Before
    fun setUp() {
        a = RouteKit.open(R.id.driverRouteFragment)
    }

    @Test
    fun gpsStartSearchedDestinationAndTimeContinueToTheRouteMap() {
        click(a, R.id.btnSelectCurrentLocation)
        // No fix has been set yet, so the lookup fails and the label stays unchanged.
        assertEquals("Не вдалося отримати GPS-координати. Увімкніть локацію.", lastToast())
        RouteKit.fix(50.45, 30.52)
        click(a, R.id.btnSelectCurrentLocation)
        assertEquals("Поточна геолокація (GPS)", text(a, R.id.tvDriverSourceAddress))
        assertEquals(50.45, RouteSession.startLat!!, 1e-9)

        RouteKit.pickFirst(RouteKit.search(a, R.id.btnInputDestinationAddress, "Хрещатик"))
        // Label and coordinates come from the first feature the local server returns for the
        // query.
        assertEquals("Київ, вулиця Хрещатик, 1", text(a, R.id.tvDriverDestinationAddress))
        assertEquals(50.4489, RouteSession.endLat!!, 1e-9)
        assertEquals(30.5262, RouteSession.endLon!!, 1e-9)
        // Start and destination are set but no time yet, so the continue button stays disabled.
        assertFalse(a.findViewById<View>(R.id.btnHeaderHelp).isEnabled)

        val zone = TimeZone.getDefault()
        // With a non-UTC default zone the stored time differs from the picked one, so the check
        // below proves the conversion; finally restores the zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kyiv"))
        try {
            click(a, R.id.btnContinueRoute)
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(14, 30) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            // stored in UTC: read back as UTC it is 14:30 on the local clock
            val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // The string is parsed as UTC and read back by a Calendar in the Kyiv default zone, so
            // 14:30 picked is stored as 11:30Z or 12:30Z depending on daylight saving, and reads
            // as 14:30 again.
            val local = Calendar.getInstance().apply { time = utc.parse(RouteSession.departureTime!!)!! }
            assertEquals(14 to 30, local.get(Calendar.HOUR_OF_DAY) to local.get(Calendar.MINUTE))
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals("Час виїзду збережено: 14:30", lastToast())
        click(a, R.id.btnHeaderHelp)
        // One marker each for the start and the destination.
        assertEquals(2, RouteKit.map(a, R.id.driverMapFragment, R.id.driver_google_map).markers.size)
    }

    @Test
    fun addressesFilledAfterTheTimeEnableContinue() {
        // The time is set first, pressing OK on the picker's default time, to show the order of
        // filling does not matter.
        click(a, R.id.btnContinueRoute)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        RouteKit.fix(50.45, 30.52)
        click(a, R.id.btnSelectCurrentLocation)
        // Time and start are set but no destination yet, so continue stays disabled.
        assertFalse(a.findViewById<View>(R.id.btnHeaderHelp).isEnabled)
        RouteKit.search(a, R.id.btnInputDestinationAddress, "Дніпро")
        // No suggestion is picked, so the typed text becomes the destination as it stands.
        RouteKit.choose()
        assertEquals("Дніпро", text(a, R.id.tvDriverDestinationAddress))
        // All three are set now, so continue is enabled.
        assertTrue(a.findViewById<View>(R.id.btnHeaderHelp).isEnabled)
    }

    @Test
    fun firstFixOnTheMapBecomesTheMissingStartWhilePermissionIsHeld() {
        // The fix is set before the map opens, so the map's first location can fill the start that
        // was never chosen.
        RouteKit.fix(50.45, 30.52)
        click(a, R.id.btnSelectMapDestination)
        RouteKit.map(a, R.id.driverMapFragment, R.id.driver_google_map)
        // The location reaches the map asynchronously, so the looper runs until the start appears.
        waitUntil("start from GPS") { RouteSession.startLat != null }
        assertEquals(50.45 to 30.52, RouteSession.startLat to RouteSession.startLon)
        assertEquals("Поточна геолокація (GPS)", RouteSession.startAddress)
    }

    @Test
    fun mapPickedDestinationComesBackAndTypedAddressKeepsOnlyItsText() {
        click(a, R.id.btnSelectMapDestination)
        // The map's click listener is called directly, standing in for a tap at that point.
        RouteKit.map(a, R.id.driverMapFragment, R.id.driver_google_map).onMapClickListener!!.onMapClick(LatLng(50.40, 30.60))
        idle()
        click(a, R.id.btnConfirmDestination)
        waitForDestination(a, R.id.driverRouteFragment)
        // The label is fixed text, not a name looked up for the point.
        assertEquals("Адресу прибуття вибрано", text(a, R.id.tvDriverMapDestinationAddress))
        assertEquals("Адресу прибуття вибрано", RouteSession.endAddress)
        assertEquals(50.40, RouteSession.endLat!!, 1e-9)

        // "Вибрати" takes the typed text as it is, without coordinates; blank text changes nothing
        RouteKit.search(a, R.id.btnInputSourceAddress, "  Дніпро ")
        RouteKit.choose()
        RouteKit.search(a, R.id.btnInputSourceAddress, "  ")
        RouteKit.choose()
        // The second, blank choice left the first one in place, and the surrounding spaces were
        // trimmed.
        assertEquals("Дніпро", RouteSession.startAddress)
        assertEquals("Дніпро", text(a, R.id.tvDriverSourceAddress))
        // The start never had coordinates in this test, and typed text adds none.
        assertNull(RouteSession.startLat)
    }
}
