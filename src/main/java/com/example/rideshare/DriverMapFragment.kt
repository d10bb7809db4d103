/*
 * Shows the driver's route map in one of two modes, chosen in onMapReady from the coordinates
 * stored in RouteSession. When start and end are both known, it marks both points, fits the camera
 * to them, fetches a road route on the IO dispatcher and draws it. In that mode the button creates
 * the trip on the server and moves to the confirmation screen. Otherwise it runs in selection
 * mode, where the first GPS fix may fill in the start point, map taps set the end point, and the
 * button reports the choice to the previous back-stack entry and pops back. onViewCreated must run
 * first, because it binds the view and requests the map, and onMapReady assigns mMap before any
 * other map method reads it.
 */
package com.example.rideshare

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.d4y.databinding.FragmentDriverMapBinding
import com.example.d4y.network.ApiClient
import com.example.d4y.network.CreateTripRequest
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Its layout must contain the driver_google_map child fragment and btnConfirmDestination, which
 * are looked up in onViewCreated.
 */
class DriverMapFragment : Fragment(R.layout.fragment_driver_map), OnMapReadyCallback {

    /**
     * Holds the view binding only from onViewCreated until onDestroyView, and is null outside that
     * window.
     */
    private var _binding: FragmentDriverMapBinding? = null
    /**
     * Throws if read while _binding is null, so it is only safe while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onMapReady, and every other method that touches the map reads it, so they may
     * only run after that callback.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Set in onMapReady: false means both route ends are known, and true means the driver is
     * picking the end point. The button handler and enableMyLocation branch on it.
     */
    private var isSelectionMode = false
    /**
     * The current red end marker in selection mode, kept so that a new tap can remove it and at
     * most one end marker is ever shown.
     */
    private var destinationMarker: Marker? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        DriverMapCallbacks(this)
    )

    /**
     * Asks for both permissions only when neither is held; both branches end in enableMyLocation,
     * which checks again itself.
     */
    private fun checkLocationPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            enableMyLocation()
        }
    }

    private fun drawRouteOnMap(
        startLat: Double, startLon: Double,
        endLat: Double, endLon: Double
    ) {
        // The network call runs on the IO dispatcher, and only drawing switches back to Main
        // because map objects must be changed on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The route service takes "lon,lat;lon,lat" order, so start (48.1, 35.2) and end
                // (48.3, 35.0) become "35.2,48.1;35.0,48.3".
                val coordinatesString = "$startLon,$startLat;$endLon,$endLat"

                val response = ApiClient.getOsrmClient().getRoute(coordinatesString)

                // A failed response, a missing body or an empty route list simply leaves the map
                // without a line and shows no message.
                if (response.isSuccessful && response.body() != null) {
                    val routes = response.body()!!.routes
                    if (routes.isNotEmpty()) {
                        // Only the first returned route is drawn.
                        val geometryList = routes[0].geometry.coordinates
                        // Each geometry point arrives as [lon, lat], so the indices are swapped:
                        // [35.2, 48.1] becomes LatLng(48.1, 35.2).
                        val latLngPoints = geometryList.map { LatLng(it[1], it[0]) }

                        withContext(Dispatchers.Main) {
                            if (latLngPoints.isNotEmpty()) {
                                // Малюємо лінію маршруту
                                val polylineOptions = PolylineOptions()
                                    .addAll(latLngPoints)
                                    .width(14f)
                                    .color(Color.parseColor("#0D47A1"))
                                    .geodesic(true)
                                mMap.addPolyline(polylineOptions)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network error, is reported as a long toast on
                // the main thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        "Помилка завантаження доріг водія: ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * The lint check is suppressed because the method returns before touching the location layer
     * unless one of the two permissions is held.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        mMap.isMyLocationEnabled = true
        mMap.uiSettings.isMyLocationButtonEnabled = true

        // The start point is filled from GPS only while picking a destination and only if no start
        // point was set before.
        if (isSelectionMode && RouteSession.startLat == null) {
            // Перша отримана геолокація стає точкою відправлення
            mMap.setOnMyLocationChangeListener(DriverMapCallbacks(this))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = true
        mMap.uiSettings.isCompassEnabled = true

        val startLat = RouteSession.startLat
        val startLon = RouteSession.startLon
        val endLat = RouteSession.endLat
        val endLon = RouteSession.endLon

        // Route mode needs all four coordinates; any missing value falls through to selection
        // mode.
        if (startLat != null && startLon != null && endLat != null && endLon != null) {
            isSelectionMode = false
            val startLatLng = LatLng(startLat, startLon)
            val endLatLng = LatLng(endLat, endLon)

            mMap.addMarker(
                MarkerOptions().position(startLatLng).title("Точка відправлення").snippet(RouteSession.startAddress).icon(
                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                )
            )
            mMap.addMarker(
                MarkerOptions().position(endLatLng).title("Точка прибуття").snippet(RouteSession.endAddress).icon(
                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                )
            )

            // The bounds contain exactly the two route ends.
            val builder = LatLngBounds.Builder()
                .include(startLatLng)
                .include(endLatLng)
            val bounds: LatLngBounds = builder.build()

            // Камера охоплює обидві точки після завантаження мапи
            mMap.setOnMapLoadedCallback {
                // The move waits for the map to load because bounds-based camera updates need the
                // map's laid-out size. With padding 0, the two markers can sit on the screen
                // edges.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            }

            // The line is drawn asynchronously, so it can appear after the markers and camera
            // move.
            drawRouteOnMap(startLat, startLon, endLat, endLon)

            // In route mode the button is shown and enabled straight away, because no further
            // choice is needed.
            binding.btnConfirmDestination.text = "ПІДТВЕРДИТИ ТА ЗАПУСТИТИ РАДАР"
            binding.btnConfirmDestination.visibility = View.VISIBLE
            binding.btnConfirmDestination.isEnabled = true

        } else {
            // From here on, taps pick the end point and the button saves it instead of creating a
            // trip.
            isSelectionMode = true
            if (startLat != null && startLon != null) {
                val latLng = LatLng(startLat, startLon)
                // Кріплення камери до маркера та зум з параметрами координат
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
                mMap.addMarker(
                    MarkerOptions().position(latLng).title("Точка відправлення").snippet(RouteSession.startAddress).icon(
                        BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                    )
                )
            } else {
                // With no start point known, the camera opens on a fixed place at zoom 12.
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(48.4647, 35.0462),
                        12f
                    )
                )
            }

            // An end point stored on an earlier visit is shown again. Keeping it in
            // destinationMarker lets the first tap replace it.
            if (endLat != null && endLon != null) {
                val latLng = LatLng(endLat, endLon)
                destinationMarker = mMap.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title("Обрана точка прибуття")
                        .snippet("Натисніть кнопку для підтвердження маршруту").icon(
                            BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                        )
                )
                destinationMarker?.showInfoWindow()
                binding.btnConfirmDestination.text = "ЗБЕРЕГТИ ТОЧКУ ПРИБУТТЯ"
                binding.btnConfirmDestination.visibility = View.VISIBLE
            }
            // Taps set the end point only in selection mode; route mode never installs this
            // listener.
            setupMapClickListener()
        }
        // Starts the permission flow after isSelectionMode is set in every branch, because
        // enableMyLocation depends on it. When permission is still missing, its result arrives
        // later through locationPermissionLauncher.
        checkLocationPermissions()
    }

    /**
     * Each tap writes the end coordinates to RouteSession at once, before any confirmation, and
     * replaces the previous end marker. The start point is never changed here.
     */
    private fun setupMapClickListener() {
        mMap.setOnMapClickListener(DriverMapCallbacks(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDriverMapBinding.bind(view)

        // The cast throws if the layout has no map fragment with this id.
        val mapFragment = childFragmentManager.findFragmentById(R.id.driver_google_map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // The button stays hidden until onMapReady decides the mode and its label.
        binding.btnConfirmDestination.visibility = View.GONE
        binding.btnConfirmDestination.setOnClickListener(FragmentClickDispatcher(this, 0))
    }

    companion object {
        @JvmStatic
        fun onLocationPermissionsResult(fragment: DriverMapFragment, permissions: Map<String, Boolean>) {
            with(fragment) {
                val fineGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
                // A missing key in the result map counts as not granted.
                val coarseGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
                // Either permission is enough to show the location layer.
                if (fineGranted || coarseGranted) {
                    enableMyLocation()
                }
            }
        }

        @JvmStatic
        fun onFirstLocationFix(fragment: DriverMapFragment, location: Location) {
            with(fragment) {
                val latLng = LatLng(location.latitude, location.longitude)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                RouteSession.startLat = location.latitude
                RouteSession.startLon = location.longitude
                RouteSession.startAddress = "Поточна геолокація (GPS)"
                // Removing the listener right after the first fix keeps later fixes from
                // overwriting the start point or moving the camera again.
                mMap.setOnMyLocationChangeListener(null)
            }
        }

        @JvmStatic
        fun onMapClickSetDestination(fragment: DriverMapFragment, latLng: LatLng) {
            with(fragment) {
                destinationMarker?.remove()
                RouteSession.endLat = latLng.latitude
                RouteSession.endLon = latLng.longitude

                destinationMarker = mMap.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title("Обрана точка прибуття")
                        .snippet("Натисніть кнопку для підтвердження маршруту").icon(
                            BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                        )
                )
                destinationMarker?.showInfoWindow()

                // The button update is skipped if the fragment has no activity. bringToFront keeps the
                // button drawn above the map.
                activity?.runOnUiThread {
                    binding.btnConfirmDestination.text = "ЗБЕРЕГТИ ТОЧКУ ПРИБУТТЯ"
                    binding.btnConfirmDestination.visibility = View.VISIBLE
                    binding.btnConfirmDestination.isEnabled = true
                    binding.btnConfirmDestination.bringToFront()
                }
            }
        }

        @JvmStatic
        fun onConfirmDestinationClick(fragment: DriverMapFragment, view: View) {
            with(fragment) {
                // The end coordinates are already in RouteSession from the last tap. Only a
                // placeholder address and a flag on the previous screen's savedStateHandle are set
                // before popping back.
                if (isSelectionMode) {
                    RouteSession.endAddress = "Адресу прибуття вибрано на мапі"
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("driver_destination_selected", true)
                    Toast.makeText(requireContext(), "Точку прибуття збережено водієм!", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                } else {
                    // Disabling the button before the request prevents a second trip from being sent
                    // by a repeated tap.
                    binding.btnConfirmDestination.isEnabled = false
                    binding.btnConfirmDestination.text = "АКТИВАЦІЯ РЕЙСУ..."

                    val sLat = RouteSession.startLat
                    val sLon = RouteSession.startLon
                    val eLat = RouteSession.endLat
                    val eLon = RouteSession.endLon

                    // The coordinates are read once into locals so that the request uses values that
                    // are not null.
                    if (sLat == null || sLon == null || eLat == null || eLon == null) {
                        return@with
                    }

                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // Null addresses are sent as empty strings.
                            val request = CreateTripRequest(
                                "driver",
                                sLat,
                                sLon,
                                eLat,
                                eLon,
                                RouteSession.startAddress ?: "",
                                RouteSession.endAddress ?: "",
                                RouteSession.departureTime
                            )

                            val response = ApiClient.getClient(requireContext()).createTrip(request)

                            withContext(Dispatchers.Main) {
                                val body = response.body()
                                // Success needs an HTTP success, a body and its ok flag. Otherwise the
                                // button is restored and the body's error, or null when there is no
                                // body, is shown.
                                if (response.isSuccessful && body != null && body.ok) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Рейс №${body.tripId} успішно активовано!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    findNavController().navigate(R.id.action_driverMapFragment_to_driverTripConfirmationFragment)
                                } else {
                                    binding.btnConfirmDestination.isEnabled = true
                                    binding.btnConfirmDestination.text = "ПІДТВЕРДИТИ"
                                    Toast.makeText(
                                        requireContext(),
                                        "Помилка СУБД: ${body?.error}",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } catch (e: Exception) {
                            // Cancellation, for example when lifecycleScope is cancelled as the
                            // fragment is destroyed, is not reported. Every other failure restores the
                            // button so the driver can retry.
                            if (e !is CancellationException) {
                                withContext(Dispatchers.Main) {
                                    binding.btnConfirmDestination.isEnabled = true
                                    binding.btnConfirmDestination.text = "ПІДТВЕРДИТИ"
                                    Toast.makeText(
                                        requireContext(),
                                        "Помилка мережі: ${e.message}",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
