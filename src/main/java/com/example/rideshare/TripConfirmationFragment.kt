/*
 * Shows the trip stored in RouteSession on a map as start and finish markers, and draws the road
 * route between them from OSRM. Ordering creates a trip on the backend. Its id goes into
 * currentServerTripId and starts a 5-second poll that keeps one car marker per driver trip in
 * driverMarkersMap. Tapping a car marker (only once a trip id exists) stores driver and trip data
 * in this entry's saved state handle and opens the bid screen. When that screen sets the
 * bid_sent_successfully flag, a 4-second poll watches the bid until it is accepted, which offers
 * to dial the driver, or rejected. onDestroyView cancels both polls.
 */
package com.example.rideshare

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.d4y.databinding.FragmentTripConfirmationBinding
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TripConfirmationFragment : Fragment(), OnMapReadyCallback {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, which resets it to null.
     */
    private var _binding: FragmentTripConfirmationBinding? = null
    /**
     * Throws when _binding is null, so it may only be read while the fragment's view exists.
     */
    private val binding get() = _binding!!

    /**
     * Set in onMapReady; moveCameraToRouteBounds, drawRoute and the drivers poll all use it, so
     * they must run only after the map callback has fired.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Car markers keyed by the trip id from the server's driver list; each poll uses it to move
     * existing markers instead of adding duplicates, and to drop markers whose trip is no longer
     * returned.
     */
    private val driverMarkersMap = HashMap<String, Marker>()

    /**
     * Server id of the passenger's trip, set after a successful createTrip; while it is null,
     * marker clicks and the bid-status observer do nothing.
     */
    private var currentServerTripId: Int? = null
    /**
     * Holds the drivers loop so a restart, an accepted bid or onDestroyView can cancel it.
     */
    private var pollingJob: Job? = null
    private var bidStatusJob: Job? = null

    /**
     * Phone of the last tapped driver, used as the number to dial when the accepted-bid response
     * carries no phone; empty until a driver marker is clicked.
     */
    private var cleanDriverPhone: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTripConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is a child fragment of this layout; getMapAsync calls onMapReady on the main
        // thread once the map is ready.
        val mapFragment = childFragmentManager.findFragmentById(R.id.confirmation_google_map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Обробник кнопки замовлення поїздки на бекенд
        binding.btnFinalOrderTrip.setOnClickListener(FragmentClickDispatcher(this, 6))
        // A view made again after the bid screen keeps an ordered trip from being ordered twice.
        if (currentServerTripId != null) {
            binding.btnFinalOrderTrip.isEnabled = false
            binding.btnFinalOrderTrip.text = "ШУКАЄМО ПОПУТНИХ ВОДІЇВ..."
        }

        // ПОВЕРНЕННЯ З ПІДТВЕРДЖЕНОЮ СТАВКОЮ ДЛЯ КОНКРЕТНОГО ВОДІЯ
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("bid_sent_successfully")
            ?.observe(viewLifecycleOwner, Observer(FragmentFunctionDispatcher(this, 2) as (Boolean?) -> Unit))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = true

        // Без координат маршруту нічого не малюємо
        val sLat = RouteSession.startLat ?: return
        // A missing coordinate ends the method before any marker is added and before the marker
        // click listener is set, so driver markers would then ignore taps.
        val sLon = RouteSession.startLon ?: return
        val eLat = RouteSession.endLat ?: return
        val eLon = RouteSession.endLon ?: return

        val startPoint = LatLng(sLat, sLon)
        val endPoint = LatLng(eLat, eLon)

        // Ставимо маркер Старту (Зелений)
        googleMap.addMarker(
            MarkerOptions().position(startPoint).title("Старт")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
        )

        // Ставимо маркер Фінішу (Червоний)
        googleMap.addMarker(
            MarkerOptions().position(endPoint).title("Фініш")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
        )

        // Створюємо межі для автоматичного центрування камери
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.include(startPoint)
        boundsBuilder.include(endPoint)
        // The bounds are the smallest box holding both points; for a start at (50.45, 30.52) and a
        // finish at (49.84, 24.03), the southwest corner is (49.84, 24.03) and the northeast
        // corner is (50.45, 30.52).
        val bounds = boundsBuilder.build()

        // The camera move waits for map load because newLatLngBounds needs the map view to have
        // its size; the route request is chained onto the same callback.
        googleMap.setOnMapLoadedCallback(CameraBoundsCallback(this, bounds, sLat, sLon, eLat, eLon, 1))

        // Every marker goes through onDriverMarkerClick, including start and finish. Those carry
        // no tag, so it only hides their info window.
        googleMap.setOnMarkerClickListener { marker -> onDriverMarkerClick(marker) }

        // onDestroyView cancelled the drivers poll; an ordered trip gets it back on the new map.
        if (currentServerTripId != null) startActiveDriversPolling(sLat, sLon, eLat, eLon)
    }

    private fun moveCameraToRouteBounds(bounds: LatLngBounds, sLat: Double, sLon: Double, eLat: Double, eLon: Double) {
        // Zero padding puts the two endpoints right on the edges of the visible map.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        drawRoute(sLat, sLon, eLat, eLon)
    }

    private fun drawRoute(startLat: Double, startLon: Double, endLat: Double, endLon: Double) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // OSRM takes longitude before latitude and separates points with ';'; a start at
                // (50.45, 30.52) and a finish at (49.84, 24.03) give "30.52,50.45;24.03,49.84".
                val pointsStr = "$startLon,$startLat;$endLon,$endLat"
                val api = ApiClient.getOsrmClient()
                val res = api.getRoute(pointsStr)

                // An unsuccessful response or an empty route list draws nothing and shows no
                // message; only a thrown exception reaches the toast below.
                if (res.isSuccessful && res.body() != null && res.body()!!.routes.isNotEmpty()) {
                    // Only the first route is used; each coordinate pair comes as [lon, lat] and
                    // is swapped into LatLng(lat, lon).
                    val points = res.body()!!.routes[0].geometry.coordinates.map {
                        LatLng(it[1], it[0])
                    }
                    withContext(Dispatchers.Main) {
                        val polylineOptions = PolylineOptions()
                            .addAll(points).width(14f).color(Color.parseColor("#0D47A1")).geodesic(true)
                        mMap.addPolyline(polylineOptions)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Помилка ліній OSRM: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Опитування статусу ставки на сервері
    private fun checkBidAcceptanceStatus(serverTripId: Int) {
        // Cancelling any earlier loop keeps a single bid poll running when the flag arrives again.
        bidStatusJob?.cancel()
        bidStatusJob = lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                try {
                    val api = ApiClient.getClient(requireContext())
                    val resp = api.getPassengerBidStatus(serverTripId)
                    if (resp.isSuccessful && resp.body() != null) {
                        val body = resp.body()!!
                        // Any other status, a failed response or an exception leaves the loop
                        // running for another round.
                        if (body.status == "accepted") {
                            withContext(Dispatchers.Main) {
                                // Cancelling the drivers poll here freezes the car markers once a
                                // driver has accepted.
                                bidStatusJob?.cancel()
                                pollingJob?.cancel()

                                // Номер водія з відповіді сервера, інакше — збережений з маркера
                                val finalPhoneToCall = if (!body.driverPhone.isNullOrEmpty()) body.driverPhone else cleanDriverPhone

                                // The number offered is the server's driverPhone when it is
                                // non-empty, otherwise cleanDriverPhone from the last marker
                                // click; an empty fallback gives a bare "tel:" URI.
                                AlertDialog.Builder(requireContext())
                                    .setTitle("🎉 Поїздку підтверджено!")
                                    .setMessage("Водій прийняв вашу ставку за проїзд!\n\nБажаєте зателефонувати йому прямо зараз?")
                                    .setPositiveButton("Зателефонувати") { _, _ ->
                                        try {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in, so no call permission is involved.
                                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$finalPhoneToCall"))
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            Toast.makeText(requireContext(), "Не вдалося відкрити дзвонилку: ${e.message}", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                    .setNegativeButton("Закрити", null)
                                    .show()

                                binding.btnFinalOrderTrip.text = "ВОДІЙ ПРИЙНЯВ ЗАКАЗ!"
                            }
                            // Leaving the loop ends the job after the dialog is shown.
                            break
                        } else if (body.status == "rejected") {
                            withContext(Dispatchers.Main) {
                                // Only the bid poll stops; the drivers poll keeps running so the
                                // passenger can tap another car and send a new price.
                                bidStatusJob?.cancel()
                                binding.btnFinalOrderTrip.text = "ВОДІЙ ВІДХИЛИВ СТАВКУ"
                                Toast.makeText(requireContext(), "На жаль, водій відхилив вашу ціну. Спробуйте іншу суму.", Toast.LENGTH_LONG).show()
                            }
                            break
                        }
                    }
                } catch (e: Exception) {
                    // Тихо ігноруємо
                }
                // Waits 4 seconds between rounds, including after errors.
                delay(4000L)
            }
        }
    }

    // Періодичне оновлення маркерів активних водіїв
    private fun startActiveDriversPolling(sLat: Double, sLon: Double, eLat: Double, eLon: Double) {
        // Ensures one drivers loop per fragment even if ordering succeeds more than once.
        pollingJob?.cancel()
        pollingJob = lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                try {
                    val api = ApiClient.getClient(requireContext())
                    val resp = api.getActiveDrivers(sLat, sLon, eLat, eLon)
                    if (resp.isSuccessful && resp.body() != null) {
                        val body = resp.body()!!
                        if (body.ok) {
                            // A null driver list counts as empty, so every existing car marker is
                            // removed.
                            val drivers = body.drivers ?: emptyList()
                            withContext(Dispatchers.Main) {
                                // Drivers without a trip id become an empty string here, but they
                                // are skipped below and never get a marker.
                                val serverTripIds = drivers.map { it.tripId ?: "" }.toSet()

                                // The stale keys are copied into a list first, so entries are not
                                // removed from the map while its key set is being iterated.
                                val markersToRemove = driverMarkersMap.keys.filter { it !in serverTripIds }
                                markersToRemove.forEach { id ->
                                    driverMarkersMap[id]?.remove()
                                    driverMarkersMap.remove(id)
                                }

                                for (driver in drivers) {
                                    val tripId = driver.tripId ?: continue
                                    // Missing or unparseable coordinates fall back to 0.0, placing
                                    // the marker at latitude 0, longitude 0.
                                    val targetPos = LatLng(driver.startLat?.toDoubleOrNull() ?: 0.0, driver.startLon?.toDoubleOrNull() ?: 0.0)

                                    // An existing marker is moved and its tag is replaced with the
                                    // newest driver data, so a later click reads current values;
                                    // its title and snippet keep the values from the first poll.
                                    if (driverMarkersMap.containsKey(tripId)) {
                                        val marker = driverMarkersMap[tripId]!!
                                        marker.position = targetPos
                                        marker.tag = driver
                                    } else {
                                        val carIconBitmap = BitmapFactory.decodeResource(requireContext().resources, R.drawable.my_car_icon, BitmapFactory.Options())
                                        // The icon is decoded and scaled again for each new
                                        // marker; dividing by 1.5 turns a 96×96 bitmap into 64×64.
                                        val scaledBitmap = Bitmap.createScaledBitmap(carIconBitmap, (carIconBitmap.width / 1.5).toInt(), (carIconBitmap.height / 1.5).toInt(), true)
                                        val customIcon = BitmapDescriptorFactory.fromBitmap(scaledBitmap)

                                        // У snippet: марка авто | номер | телефон водія
                                        val markerOptions = MarkerOptions()
                                            .position(targetPos)
                                            .title(driver.name ?: "Водій")
                                            .snippet("${driver.carMake ?: "Авто"} | ${driver.plateNumber ?: "Б/Н"} | ${driver.phone ?: ""}")
                                            .icon(customIcon)

                                        val newMarker = mMap.addMarker(markerOptions)
                                        newMarker?.tag = driver
                                        // When addMarker returns null, nothing is stored, so the
                                        // next poll tries to add that driver again.
                                        if (newMarker != null) driverMarkersMap[tripId] = newMarker
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {}
                // Polls every 5 seconds, including after errors.
                delay(5000L)
            }
        }
    }

    /**
     * Returns true on every path, which tells the map the click is handled, so the default camera
     * move and info window do not happen.
     */
    private fun onDriverMarkerClick(marker: Marker): Boolean {
        try {
            val driverData = marker.tag as? RemoteDriverTrip
            val targetDriverId = driverData?.driverId

            // Start and finish markers have no driver tag, and before a trip is created
            // currentServerTripId is null; in both cases the tap does nothing.
            if (driverData == null || currentServerTripId == null || targetDriverId == null) {
                marker.hideInfoWindow()
                return true
            }

            // Запам'ятовуємо телефон водія
            cleanDriverPhone = driverData.phone ?: ""

            val carMake = driverData.carMake ?: "Авто"
            val plateNumber = driverData.plateNumber ?: "Б/Н"
            val driverName = driverData.name ?: "Водій"
            val rawTime = driverData.departureTime ?: ""

            var finalTimeText = "Час уточнюйте"
            try {
                if (rawTime.isNotEmpty()) {
                    // The raw time is read as UTC and shown in the device zone; a value ending in
                    // "T08:30:00.123" is cut at the dot, parsed as 08:30 UTC, and shown as 10:30
                    // on a device at UTC+2.
                    val isoParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    val localDisplayFormatter = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                        timeZone = TimeZone.getDefault()
                    }
                    val cleanStr = rawTime.substringBefore(".")
                    val dateObj = isoParser.parse(cleanStr)
                    finalTimeText = if (dateObj != null) localDisplayFormatter.format(dateObj) else "Час уточнюйте"
                }
            } catch (e: Exception) {
                // When parsing fails, characters 11–15 of the raw string are shown as they are,
                // which for an ISO timestamp is its HH:mm with no zone conversion.
                finalTimeText = if (rawTime.length >= 16) rawTime.substring(11, 16) else "Час уточнюйте"
            }

            // The values go into this fragment's own back stack entry, the same handle that is
            // watched for bid_sent_successfully, rather than into navigation arguments.
            val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
            savedStateHandle?.set("target_driver_id", targetDriverId)
            savedStateHandle?.set("passenger_server_trip_id", currentServerTripId)
            savedStateHandle?.set("target_driver_name", driverName)
            savedStateHandle?.set("target_driver_car_info", "$carMake ($plateNumber)")
            savedStateHandle?.set("target_driver_time_info", finalTimeText)

            findNavController().navigate(R.id.action_tripConfirmationFragment_to_passengerBidFragment, null)
        } catch (e: Exception) {
            Log.e("MarkerClick", "Помилка кліку на машинку: ${e.message}")
            Toast.makeText(requireContext(), "Не вдалося відкрити профіль водія", Toast.LENGTH_SHORT).show()
        }
        return true
    }

    private fun onOrderButtonClick(view: View) {
        val startLat = RouteSession.startLat ?: return
        val startLon = RouteSession.startLon ?: return
        val endLat = RouteSession.endLat ?: return
        // A missing coordinate returns before the button is touched, so nothing is sent.
        val endLon = RouteSession.endLon ?: return

        // Disabling the button stops duplicate trips while the request is in flight; it is enabled
        // again only on failure, so after success it stays disabled.
        binding.btnFinalOrderTrip.isEnabled = false
        binding.btnFinalOrderTrip.text = "ОБРОБКА ЗАМОВЛЕННЯ..."

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val request = CreateTripRequest(
                    "passenger",
                    startLat,
                    startLon,
                    endLat,
                    endLon,
                    RouteSession.startAddress,
                    RouteSession.endAddress
                )

                val api = ApiClient.getClient(requireContext())
                val response = api.createTrip(request)

                withContext(Dispatchers.Main) {
                    // Success needs both an HTTP success and ok == true; any other outcome
                    // restores the button and shows the body's error, which reads "null" when
                    // there is no body.
                    if (response.isSuccessful && response.body()?.ok == true) {
                        // The id may still be null when ok is true; in that case marker taps and
                        // the bid observer stay inactive.
                        currentServerTripId = response.body()?.tripId
                        Toast.makeText(requireContext(), "Поїздку №$currentServerTripId створено! Шукаємо авто...", Toast.LENGTH_LONG).show()

                        binding.btnFinalOrderTrip.text = "ШУКАЄМО ПОПУТНИХ ВОДІЇВ..."

                        // ЗАПУСКАЄМО ПОШУК МАШИН!
                        startActiveDriversPolling(startLat, startLon, endLat, endLon)
                    } else {
                        binding.btnFinalOrderTrip.isEnabled = true
                        binding.btnFinalOrderTrip.text = "ЗАМОВИТИ ПОЇЗДКУ"
                        Toast.makeText(requireContext(), "Помилка: ${response.body()?.error}", Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.btnFinalOrderTrip.isEnabled = true
                    binding.btnFinalOrderTrip.text = "ЗАМОВИТИ ПОЇЗДКУ"
                    Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both loops are cancelled before the binding is cleared, since both write to the button
        // through it.
        pollingJob?.cancel()
        bidStatusJob?.cancel()
        // A failure while removing markers is only logged, so the map is still cleared and the
        // binding still released.
        try { driverMarkersMap.values.forEach { it.remove() } } catch (e: Exception) {
            Log.e("DestroyView", "Помилка очищення маркерів: ${e.message}")
        }
        driverMarkersMap.clear()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun onFinalOrderTripClick(fragment: TripConfirmationFragment, view: View) {
            with(fragment) {
                onOrderButtonClick(view)
            }
        }

        @JvmStatic
        fun onBidSent(fragment: TripConfirmationFragment, isSent: Boolean?): Any {
            with(fragment) {
                if (isSent == true && currentServerTripId != null) {
                    // Чекаємо підтвердження
                    binding.btnFinalOrderTrip.text = "ОЧІКУЄМО НА ПІДТВЕРДЖЕННЯ ВОДІЯ..."

                    // Запускаємо "Радар пасажира" для перевірки статусу ставки в базі
                    checkBidAcceptanceStatus(currentServerTripId!!)
                    // Removing the flag after it is handled stops the LiveData, which keeps its
                    // last value, from delivering true again to a later observer and starting a
                    // second bid poll.
                    findNavController().currentBackStackEntry?.savedStateHandle
                        ?.remove<Boolean>("bid_sent_successfully")
                }
            }
            return Unit
        }

        @JvmStatic
        fun onMapLoadedShowRoute(fragment: TripConfirmationFragment, bounds: LatLngBounds, sLat: Double, sLon: Double, eLat: Double, eLon: Double) {
            with(fragment) {
                moveCameraToRouteBounds(bounds, sLat, sLon, eLat, eLon)
            }
        }
    }
}
