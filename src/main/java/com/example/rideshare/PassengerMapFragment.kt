/*
 * Shows the passenger's trip on a Google map, lets the passenger pick or confirm a destination,
 * then creates a trip and keeps the map updated with matching drivers. onMapReady reads the shared
 * RouteSession coordinates and either draws a fixed route or enters a tap-to-select mode. In
 * selection mode, tapped points are written back into RouteSession, and the confirm button signals
 * the previous screen through its saved-state handle. After a route comes back from OSRM, the trip
 * button appears; a successful trip request starts a main-looper Handler loop that refreshes
 * driver markers every five seconds until the lifecycle callbacks stop it.
 */
package com.example.rideshare

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.d4y.databinding.FragmentPassengerMapBinding
import com.example.d4y.network.ApiClient
import com.example.d4y.network.CreateTripRequest
import com.example.d4y.network.RemoteDriverTrip
import com.example.d4y.network.RouteSession
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the map host and its own map-ready callback, so map work in this class must wait until
 * onMapReady has assigned mMap.
 */
class PassengerMapFragment : Fragment(R.layout.fragment_passenger_map), OnMapReadyCallback {

    private var _binding: FragmentPassengerMapBinding? = null
    /**
     * Non-null view binding, valid only between onViewCreated and onDestroyView; any read outside
     * that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only in onMapReady; updateDriversMarkersOnMap checks isInitialized because polling
     * results can arrive before the map is ready.
     */
    internal lateinit var mMap: GoogleMap

    /**
     * True when taps on the map choose the destination; enableMyLocation reads it to decide
     * whether the first GPS fix becomes the start point.
     */
    private var isSelectionMode = false
    /**
     * The single red destination marker; each map tap removes it and creates a new one, so at most
     * one exists.
     */
    private var destinationMarker: Marker? = null


    /**
     * Runs the polling loop on the main thread, so each tick can safely launch coroutines and
     * later touch markers.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())
    private var pollingRunnable: Runnable? = null
    /**
     * Guards against starting a second polling loop; cleared in onPause.
     */
    private var isPollingActive = false
    /**
     * Driver id to marker, used to move existing markers instead of adding duplicates on every
     * poll.
     */
    private val driverMarkers = HashMap<String, Marker>()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * as the Activity Result API requires. If both permissions are denied nothing happens, and the
     * map simply stays without the my-location layer.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PassengerMapCallbacks(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPassengerMapBinding.bind(view)

        // Map setup is asynchronous; onMapReady runs later and decides which buttons become
        // visible.
        val mapFragment = childFragmentManager.findFragmentById(binding.passengerGoogleMap.id) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Both buttons start hidden. onMapReady, a map tap or the route result reveals the one
        // that fits the current mode.
        binding.btnConfirmDestination.visibility = View.GONE
        binding.btnCreateActiveTrip.visibility = View.GONE

        binding.btnConfirmDestination.setOnClickListener(PassengerMapClickListener(this, 0))



        binding.btnCreateActiveTrip.setOnClickListener(PassengerMapClickListener(this, 1))
    }
    /**
     * Builds a self-rescheduling Runnable: each run fetches once and then posts itself again 5000
     * ms later. The first fetch happens at once through post.
     */
    private fun startActiveDriversPolling() {
        if (isPollingActive) return
        isPollingActive = true
        pollingRunnable = object : Runnable {
            override fun run() {
                // The fetch only launches a coroutine, so the handler tick returns immediately and
                // the next tick is scheduled without waiting for the response.
                fetchDriversLocationsFromServer()

                pollingHandler.postDelayed(this, 5000L)
            }
        }
        pollingHandler.post(pollingRunnable!!)
        Toast.makeText(requireContext(), "Пошук попутних водіїв активовано!", Toast.LENGTH_SHORT).show()
    }
    /**
     * Each call launches its own independent coroutine with the current RouteSession coordinates.
     * It does nothing if any coordinate is null.
     */
    private fun fetchDriversLocationsFromServer() {
        val sLat = RouteSession.startLat
        val sLon = RouteSession.startLon
        val eLat = RouteSession.endLat
        val eLon = RouteSession.endLon

        if (sLat == null || sLon == null || eLat == null || eLon == null) return

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val api = ApiClient.getClient(requireContext())
                val response = api.getActiveDrivers(sLat, sLon, eLat, eLon)

                // A failed or not-ok response leaves the markers unchanged until the next tick.
                if (response.isSuccessful && response.body()?.ok == true) {
                    val driversList = response.body()?.drivers ?: emptyList()
                    withContext(Dispatchers.Main) {
                        updateDriversMarkersOnMap(driversList)
                    }
                }
            } catch (e: Exception) {
                // Cancellation from lifecycleScope is expected when the view goes away, so it is
                // not logged; other errors are logged and the loop retries on the next tick.
                if (e !is CancellationException) {
                    Log.e("DriversPolling", "Помилка оновлення: ${e.message}")
                }
            }
        }
    }

    /**
     * Reconciles the markers with the server list. For example, with markers {a, b} and a server
     * list [b, c], marker a is removed, b is moved and c is added.
     */
    private fun updateDriversMarkersOnMap(drivers: List<RemoteDriverTrip>) {
        if (!::mMap.isInitialized) return
        // Drivers without an id map to "" here and are skipped in the loop below, so they never
        // get a marker.
        val serverDriverIds = drivers.map { it.driverId ?: "" }.toSet()
        val toRemove = driverMarkers.keys.filter { it !in serverDriverIds }
        toRemove.forEach { id ->
            driverMarkers[id]?.remove()
            driverMarkers.remove(id)
        }

        for (driver in drivers) {
            // Coordinates arrive as strings; a missing or unparseable value becomes 0.0.
            val driverLat = driver.startLat?.toDoubleOrNull() ?: 0.0
            val driverLon = driver.startLon?.toDoubleOrNull() ?: 0.0
            val position = LatLng(driverLat, driverLon)

            val driverId = driver.driverId ?: continue
            val existingMarker = driverMarkers[driverId]

            var formattedTime = ""

            try {
                val depTimeStr = driver.departureTime ?: ""

                if (depTimeStr.isNotEmpty()) {
                    // The input is read as UTC with seconds precision and shown as HH:mm in the
                    // device time zone. For example, a value ending in T14:30:00.123 is cut to
                    // T14:30:00 and shows 16:30 on a device at UTC+2.
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                    val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                    outputFormat.timeZone = TimeZone.getDefault()

                    // Fractional seconds are stripped because the pattern has no field for them.
                    // DateFormat.parse(String) reads from the start and ignores any text that
                    // follows, such as an offset.
                    val cleanDep = depTimeStr.substringBefore(".")
                    val date = inputFormat.parse(cleanDep)
                    formattedTime = if (date != null) {
                        "Виїзд о ${outputFormat.format(date)}"
                    } else {
                        "Час уточнюйте"
                    }
                } else {
                    formattedTime = "Час уточнюйте"
                }
            } catch (e: Exception) {
                // Fall back to cutting HH:mm straight out of the ISO string
                if ((driver.departureTime ?: "").length >= 16) {
                    // Characters 11 to 15 of an ISO timestamp are HH:mm, for example "14:30" from
                    // a value ending in T14:30:00. This path shows the raw time without any time
                    // zone conversion.
                    val timeHHmm = driver.departureTime!!.substring(11, 16)
                    formattedTime = "Виїзд о $timeHHmm"
                } else {
                    formattedTime = "Час уточнюйте"
                }
            }

            val carMake = driver.carMake ?: ""
            val carPlate = driver.plateNumber ?: ""
            // Snippet format: "<time> | Авто: <carMake> (<plateNumber>)", with missing car fields
            // left empty.
            val markerSnippet = "$formattedTime | Авто: $carMake ($carPlate)"

            if (existingMarker != null) {
                existingMarker.position = position
                existingMarker.snippet = markerSnippet

                // Re-showing an open info window redraws it so the updated snippet is visible;
                // closed windows stay closed.
                if (existingMarker.isInfoWindowShown) {
                    existingMarker.showInfoWindow()
                }
            } else {
                val newMarker = mMap.addMarker(
                    MarkerOptions()
                        .position(position)
                        .title(driver.name)
                        .snippet(markerSnippet)

                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                )
                // addMarker can return null, and only a real marker is tracked, so a failed add is
                // tried again on the next poll.
                if (newMarker != null) {
                    driverMarkers[driverId] = newMarker
                }
            }
        }
    }

    /**
     * Stopping the loop and clearing the flag lets startActiveDriversPolling build a fresh loop
     * later.
     */
    override fun onPause() {
        super.onPause()
        pollingRunnable?.let { pollingHandler.removeCallbacks(it) }
        isPollingActive = false
    }

    override fun onResume() {
        super.onResume()
        // Polling is resumed only while the trip is waiting for drivers
        if (binding.btnCreateActiveTrip.text.toString().contains("ОЧІКУВАННЯ")) {
            pollingRunnable?.let { pollingHandler.post(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing pending callbacks stops the loop before the binding and map are released.
        pollingRunnable?.let { pollingHandler.removeCallbacks(it) }
        // The markers belong to the map being destroyed, so the lookup is cleared; a later poll
        // then adds new markers to the new map.
        driverMarkers.clear()
        _binding = null
    }


    /**
     * Used when the route request fails, so a trip can still be created without a drawn route.
     */
    private fun activateFallbackButton() {
        binding.btnCreateActiveTrip.visibility = View.VISIBLE
        binding.btnCreateActiveTrip.bringToFront()
    }

    /**
     * Branches on RouteSession. When all four coordinates are set and the destination was not
     * chosen on the map, it shows the fixed route. When all four are set and the destination was
     * chosen on the map, it reopens selection around that point. In every other case it enters
     * selection with whatever points exist.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.uiSettings.isZoomControlsEnabled = true
        mMap.uiSettings.isCompassEnabled = true

        val sLat = RouteSession.startLat
        val sLon = RouteSession.startLon
        val eLat = RouteSession.endLat
        val eLon = RouteSession.endLon
        // Matches either the text set by the confirm button or a second label; either one means
        // the destination came from a map tap.
        val isAddressSelectedOnMap = (RouteSession.endAddress == "Адресу прибуття вибрано на мапі" ||
                RouteSession.endAddress == "Адресу прибуття вибрано")

        if (sLat != null && sLon != null && eLat != null && eLon != null) {
            if (!isAddressSelectedOnMap) {
                isSelectionMode = false

                val startPos = LatLng(sLat, sLon)
                val endPos = LatLng(eLat, eLon)

                mMap.addMarker(MarkerOptions()
                    .position(startPos)
                    .title("Точка відправлення")
                    .snippet(RouteSession.startAddress)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)))

                mMap.addMarker(MarkerOptions()
                    .position(endPos)
                    .title("Точка прибуття")
                    .snippet(RouteSession.endAddress)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))

                val builder = LatLngBounds.Builder()
                builder.include(startPos)
                builder.include(endPos)
                val bounds = builder.build()

                // newLatLngBounds needs the map's laid-out size, so the camera move waits for the
                // map-loaded callback. The padding of 100 px keeps both markers off the edges, and
                // the route request starts only after this.
                mMap.setOnMapLoadedCallback {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                    drawRouteOnMap(sLat, sLon, eLat, eLon)
                }
            } else {
                isSelectionMode = true

                val startPos = LatLng(sLat, sLon)
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startPos, 14f))
                mMap.addMarker(MarkerOptions()
                    .position(startPos)
                    .title("Точка відправлення")
                    .snippet(RouteSession.startAddress)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)))

                val tappedPos = LatLng(eLat, eLon)
                // The info window opens right away to prompt the passenger to confirm the current
                // point.
                destinationMarker = mMap.addMarker(MarkerOptions()
                    .position(tappedPos)
                    .title("Обрана точка прибуття")
                    .snippet("Натисніть зелену кнопку знизу для підтвердження")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))?.apply {
                        showInfoWindow()
                    }

                // The confirm button shows because a destination already exists; a new tap
                // replaces it through setupMapClickListener.
                binding.btnConfirmDestination.visibility = View.VISIBLE
                setupMapClickListener()
            }
        } else {
            isSelectionMode = true
            if (sLat != null && sLon != null) {
                val startPos = LatLng(sLat, sLon)
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startPos, 14f))
                mMap.addMarker(MarkerOptions()
                    .position(startPos)
                    .title("Точка відправлення")
                    .snippet(RouteSession.startAddress)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)))
            } else {
                // With no start point, the camera falls back to a fixed centre at zoom 12.
                val centerPos = LatLng(48.4647, 35.0462)
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPos, 12f))
            }

            if (eLat != null && eLon != null) {
                val endPos = LatLng(eLat, eLon)
                destinationMarker = mMap.addMarker(MarkerOptions()
                    .position(endPos)
                    .title("Обрана точка прибуття")
                    .snippet("Натисніть зелену кнопку знизу для підтвердження")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))?.apply {
                        showInfoWindow()
                    }
                binding.btnConfirmDestination.visibility = View.VISIBLE
            }

            setupMapClickListener()
        }

        // Runs after isSelectionMode is set in every branch, because enableMyLocation depends on
        // it.
        checkLocationPermissions()
    }

    /**
     * Each tap replaces the destination marker and writes the tapped coordinates into RouteSession
     * immediately, before the passenger confirms.
     */
    private fun setupMapClickListener() {
        mMap.setOnMapClickListener(PassengerMapCallbacks(this))
    }

    /**
     * Fetches a driving route from OSRM and draws it on the map. When the request finishes, it
     * reveals the trip button on success and on error.
     */
    private fun drawRouteOnMap(sLat: Double, sLon: Double, eLat: Double, eLon: Double) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // OSRM expects lon,lat pairs separated by ";". For example, start lat 10.0, lon
                // 20.0 and end lat 11.0, lon 21.0 give "20.0,10.0;21.0,11.0".
                val coordinates = "$sLon,$sLat;$eLon,$eLat"
                val response = ApiClient.getOsrmClient().getRoute(coordinates)

                if (response.isSuccessful && response.body() != null) {
                    val routeData = response.body()!!.routes
                    if (routeData.isNotEmpty()) {
                        // Only the first returned route is drawn.
                        val polylinePoints = routeData[0].geometry.coordinates

                        // OSRM returns [lon, lat] pairs
                        val googlePoints = polylinePoints.map { coord ->
                            LatLng(coord[1], coord[0])
                        }

                        withContext(Dispatchers.Main) {
                            if (googlePoints.isNotEmpty()) {
                                val polylineOptions = PolylineOptions()
                                    .addAll(googlePoints)
                                    .width(14f)

                                    .color(Color.parseColor("#0D47A1"))


                                    .geodesic(true)

                                // The polyline is added on Main, as the map object requires.
                                mMap.addPolyline(polylineOptions)
                            }

                            // The trip button appears only after a route response, with
                            // bringToFront keeping it above the map view.
                            binding.btnCreateActiveTrip.visibility = View.VISIBLE
                            binding.btnCreateActiveTrip.bringToFront()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(requireContext(), "OSRM HTTP код: " + response.code(), Toast.LENGTH_SHORT).show()
                        activateFallbackButton()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Помилка OSRM: " + e.localizedMessage, Toast.LENGTH_LONG).show()
                    activateFallbackButton()
                }
            }
        }
    }

    /**
     * Asks for both permissions only when neither is held; holding either one is enough to enable
     * location right away.
     */
    private fun checkLocationPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            enableMyLocation()
        }
    }

    /**
     * The lint warning is suppressed because the method checks the permissions itself before
     * touching the location layer.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.isMyLocationEnabled = true
            mMap.uiSettings.isMyLocationButtonEnabled = true

            // Without a start point, take the first GPS fix as the departure point
            if (isSelectionMode && RouteSession.startLat == null) {
                mMap.setOnMyLocationChangeListener(PassengerMapCallbacks(this))
            }
        }
    }

    companion object {
        @JvmStatic
        fun onLocationPermissionsResult(fragment: PassengerMapFragment, permissions: Map<String, Boolean>) {
            with(fragment) {
                val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
                val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
                if (fineLocationGranted || coarseLocationGranted) {
                    enableMyLocation()
                }
            }
        }

        @JvmStatic
        fun onConfirmDestinationClick(fragment: PassengerMapFragment, view: View) {
            with(fragment) {
                // onMapReady compares endAddress to this exact text to detect a map-chosen destination
                // on the next visit, so the two strings must stay identical.
                RouteSession.endAddress = "Адресу прибуття вибрано на мапі"
                val navController = findNavController()
                // The previous screen reads "destination_selected" from its saved-state handle; the
                // flag is set before popping so it is present when that screen resumes.
                navController.previousBackStackEntry?.savedStateHandle?.set("destination_selected", true)
                Toast.makeText(requireContext(), "Точку прибуття збережено!", Toast.LENGTH_SHORT).show()
                navController.popBackStack()
            }
        }

        @JvmStatic
        fun onCreateActiveTripClick(fragment: PassengerMapFragment, view: View) {
            with(fragment) {
                val sLat = RouteSession.startLat
                val sLon = RouteSession.startLon
                val eLat = RouteSession.endLat
                val eLon = RouteSession.endLon

                // All four route coordinates are required; if any is missing the click is ignored
                // without feedback.
                if (sLat == null || sLon == null || eLat == null || eLon == null) return@with


                // Disabling the button keeps repeated taps from sending duplicate trip requests while
                // one is in flight. Every failure path below re-enables it.
                binding.btnCreateActiveTrip.isEnabled = false
                binding.btnCreateActiveTrip.text = "ЗАВАНТАЖЕННЯ..."


                // The request runs on IO, and each UI update switches back to Main through
                // withContext.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val requestBody = CreateTripRequest(
                            role = "passenger",
                            startLat = sLat,
                            startLon = sLon,
                            endLat = eLat,
                            endLon = eLon,
                            startAddress = RouteSession.startAddress ?: "",
                            endAddress = RouteSession.endAddress ?: ""
                        )

                        val response = ApiClient.getClient(requireContext()).createTrip(requestBody)

                        withContext(Dispatchers.Main) {
                            // Success needs both an HTTP 2xx response and ok == true in the body. An
                            // HTTP success with ok false is handled as a database error.
                            if (response.isSuccessful && response.body()?.ok == true) {
                                val tripId = response.body()?.tripId
                                Toast.makeText(requireContext(), "Поїздку №$tripId створено в Supabase!", Toast.LENGTH_LONG).show()
                                // onResume searches the button text for "ОЧІКУВАННЯ" to decide whether
                                // to resume polling, so this label also acts as the "waiting for
                                // drivers" state.
                                binding.btnCreateActiveTrip.text = "ОЧІКУВАННЯ ВОДІЇВ..."

                                startActiveDriversPolling()

                            } else {
                                binding.btnCreateActiveTrip.isEnabled = true
                                binding.btnCreateActiveTrip.text = "ПОЇХАЛИ!"
                                Toast.makeText(requireContext(), "Ошибка БД: " + response.body()?.error, Toast.LENGTH_LONG).show()
                            }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            binding.btnCreateActiveTrip.isEnabled = true
                            binding.btnCreateActiveTrip.text = "ПОЇХАЛИ!"
                            Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onMapClickSetDestination(fragment: PassengerMapFragment, latLng: LatLng) {
            with(fragment) {
                destinationMarker?.remove()
                RouteSession.endLat = latLng.latitude
                RouteSession.endLon = latLng.longitude
                destinationMarker = mMap.addMarker(MarkerOptions()
                    .position(latLng)
                    .title("Обрана точка прибуття")
                    .snippet("Натисніть зелену кнопку знизу для підтвердження")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))?.apply {
                        showInfoWindow()
                    }
                binding.btnConfirmDestination.visibility = View.VISIBLE
            }
        }

        // The listener removes itself after the first fix, so only one location becomes
        // the start point and later movement leaves RouteSession unchanged.
        @JvmStatic
        fun onFirstLocationFix(fragment: PassengerMapFragment, location: Location) {
            with(fragment) {
                val currentLatLng = LatLng(location.latitude, location.longitude)
                // Centres the camera on that first fix at zoom 15.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f))
                RouteSession.startLat = location.latitude
                RouteSession.startLon = location.longitude
                RouteSession.startAddress = "Поточна геолокація (GPS)"
                mMap.setOnMyLocationChangeListener(null)
            }
        }
    }
}
