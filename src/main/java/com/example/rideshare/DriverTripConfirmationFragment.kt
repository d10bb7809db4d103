/*
 * Shows the driver's planned route on a map, publishes it as a driver trip, then watches for
 * passenger bids and answers them. Coordinates and addresses come from RouteSession. onMapReady
 * marks both ends and draws a road route fetched from OSRM. The order button posts the trip and,
 * on success, starts a loop that polls the trip's incoming bids. The first bid fills a card that
 * takes the order button's place and sets activeBidId, which the accept and reject buttons send
 * back. Polling stops when the view is destroyed or when the driver clears the trip, which also
 * empties RouteSession and leaves for the driver profile.
 */
package com.example.rideshare

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.example.d4y.network.ApiClient
import com.example.d4y.network.CreateTripRequest
import com.example.d4y.network.RespondBidRequest
import com.example.d4y.network.RouteSession
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered as the map callback in onViewCreated, so onMapReady runs later and asynchronously,
 * after the button listeners are already attached.
 */
class DriverTripConfirmationFragment : Fragment(), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady. drawRoute reads it and is reached only from the map-loaded
     * callback, so it is set by then.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Handle of the single bid-polling loop. It is replaced on each start and cancelled on view
     * destruction and on clearing the trip.
     */
    private var pollingJob: Job? = null

    /**
     * Trip id returned by createTrip. It stays null until a trip is created successfully.
     */
    private var currentDriverTripId: Int? = null
    /**
     * Bid currently shown on the card. Each polling tick sets it, and a successful accept or
     * reject resets it to null; while it is null, the respond buttons do nothing.
     */
    private var activeBidId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_driver_trip_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast expects the layout to hold a SupportMapFragment under this id as a child
        // fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.driver_confirmation_google_map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        val btnFinalOrder = view.findViewById<MaterialButton>(R.id.btnDriverFinalOrderTrip)
        val layoutIncomingBidCard = view.findViewById<MaterialCardView>(R.id.layoutIncomingBidCard)
        val tvIncomingBidPrice = view.findViewById<TextView>(R.id.tvIncomingBidPrice)
        val tvIncomingBidRoute = view.findViewById<TextView>(R.id.tvIncomingBidRoute)
        val tvIncomingBidPassengers = view.findViewById<TextView>(R.id.tvIncomingBidPassengers)
        val btnAcceptBid = view.findViewById<MaterialButton>(R.id.btnAcceptBid)
        val btnRejectBid = view.findViewById<MaterialButton>(R.id.btnRejectBid)

        btnAcceptBid.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        btnRejectBid.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        // If any of the four RouteSession coordinates is null, the tap is ignored without
        // feedback.
        btnFinalOrder.setOnClickListener {
            val sLat = RouteSession.startLat
            val sLon = RouteSession.startLon
            val eLat = RouteSession.endLat
            val eLon = RouteSession.endLon

            if (sLat != null && sLon != null && eLat != null && eLon != null) {
                // The button is disabled before the request so repeated taps cannot post a second
                // trip. It is re-enabled only on failure.
                btnFinalOrder.isEnabled = false
                btnFinalOrder.text = "ОБРОБКА..."

                // Network work runs on IO, and every view or Toast update switches back to Main
                // through withContext.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val request = CreateTripRequest(
                            role = "driver",
                            startLat = sLat,
                            startLon = sLon,
                            endLat = eLat,
                            endLon = eLon,
                            startAddress = RouteSession.startAddress,
                            endAddress = RouteSession.endAddress
                        )

                        val authenticatedApi = ApiClient.getClient(requireContext())
                        val response = authenticatedApi.createTrip(request)

                        withContext(Dispatchers.Main) {
                            // Success needs both an HTTP 2xx and ok == true in the body. A 200
                            // with ok false falls to the error branch and shows the body's error
                            // text.
                            if (response.isSuccessful && response.body()?.ok == true) {
                                currentDriverTripId = response.body()?.tripId
                                Toast.makeText(requireContext(), "Рейс №$currentDriverTripId успішно активовано!", Toast.LENGTH_LONG).show()
                                btnFinalOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                btnFinalOrder.text = "РАДАР СТАВОК АКТИВНИЙ"

                                // The views are passed in so the loop can update them on each tick
                                // without looking them up again.
                                startIncomingBidsPolling(currentDriverTripId!!, btnFinalOrder, layoutIncomingBidCard, tvIncomingBidPrice, tvIncomingBidRoute, tvIncomingBidPassengers)
                            } else {
                                btnFinalOrder.isEnabled = true
                                btnFinalOrder.text = "ПОЇХАЛИ!"
                                Toast.makeText(requireContext(), "Помилка: ${response.body()?.error}", Toast.LENGTH_LONG).show()
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception, including a network failure, restores the button so the
                        // driver can try again.
                        withContext(Dispatchers.Main) {
                            btnFinalOrder.isEnabled = true
                            btnFinalOrder.text = "ПОЇХАЛИ!"
                            Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        // Accept and reject share one handler and differ only in the status string sent to the
        // server.
        btnAcceptBid.setOnClickListener(DriverTripConfirmationClickListener(this, layoutIncomingBidCard, btnFinalOrder, 0))
        btnRejectBid.setOnClickListener(DriverTripConfirmationClickListener(this, layoutIncomingBidCard, btnFinalOrder, 1))

        val btnClearDriverRoute = view.findViewById<MaterialButton>(R.id.btnClearDriverRoute)
        // The safe call allows a layout without this button, in which case there is no way to
        // clear the trip here.
        btnClearDriverRoute?.setOnClickListener(FragmentClickDispatcher(this, 1))
    }

    /**
     * Sends the driver's answer for activeBidId. On success it hides the bid card and brings back
     * the main button; only "accepted" also relabels that button.
     */
    private fun respondToPassengerBid(status: String, cardView: MaterialCardView, mainButton: MaterialButton) {
        // With no bid on screen there is nothing to answer, so the request is skipped.
        val bId = activeBidId ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val request = RespondBidRequest(bidId = bId, status = status)
                val authenticatedApi = ApiClient.getClient(requireContext())
                val response = authenticatedApi.respondToBid(request)

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.ok == true) {
                        if (status == "accepted") {
                            Toast.makeText(requireContext(), "🎉 Ви прийняли ставку! Маршрут зафіксовано.", Toast.LENGTH_LONG).show()
                            mainButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            mainButton.text = "ПОЇЗДКА ПОГОДЖЕНА"
                        } else {
                            Toast.makeText(requireContext(), "Ставку відхилено.", Toast.LENGTH_SHORT).show()
                        }

                        // Polling keeps running afterwards, so the next tick shows the card again
                        // if the server still lists a bid.
                        cardView.visibility = View.GONE
                        mainButton.visibility = View.VISIBLE
                        activeBidId = null
                    } else {
                        // On failure the card and activeBidId are kept, so the driver can press
                        // again.
                        Toast.makeText(requireContext(), "Помилка оновлення статусу", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Polls the incoming bids of driverTripId until cancelled. Each cycle is one request followed
     * by a four-second wait, so there are at most 15 requests a minute.
     */
    private fun startIncomingBidsPolling(
        driverTripId: Int,
        mainButton: MaterialButton,
        layoutIncomingBidCard: MaterialCardView,
        tvIncomingBidPrice: TextView,
        tvIncomingBidRoute: TextView,
        tvIncomingBidPassengers: TextView
    ) {
        // Cancelling any earlier loop first keeps at most one poller alive.
        pollingJob?.cancel()
        pollingJob = lifecycleScope.launch(Dispatchers.IO) {
            // After cancellation, a CancellationException caught inside the try is only logged,
            // but the withContext or delay that follows throws again, so the loop still ends.
            while (isActive) {
                try {
                    val authenticatedApi = ApiClient.getClient(requireContext())
                    val response = authenticatedApi.getDriverIncomingBids(driverTripId)

                    if (response.isSuccessful && response.body()?.ok == true) {
                        val bids = response.body()?.bids ?: emptyList()
                        withContext(Dispatchers.Main) {
                            if (bids.isNotEmpty()) {
                                // Only the first bid in the server's list is shown. With three
                                // bids, the second and third wait until the first is gone from the
                                // list.
                                val topBid = bids[0]
                                activeBidId = topBid.bidId

                                tvIncomingBidPrice.text = "${topBid.proposedPrice.toInt()} грн"
                                tvIncomingBidRoute.text = "Пасажир: ${topBid.passengerName}\nВід: ${topBid.startAddress}"
                                tvIncomingBidPassengers.text = "Пасажирів: ${topBid.passengerCount} ос."

                                mainButton.visibility = View.GONE
                                layoutIncomingBidCard.visibility = View.VISIBLE
                            } else {
                                layoutIncomingBidCard.visibility = View.GONE
                                mainButton.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Server-side failures are only logged; the loop carries on with the next
                        // cycle.
                        withContext(Dispatchers.Main) {
                            val errorMsg = response.body()?.error ?: "Код: ${response.code()}"
                            Log.e("TripRadar", "Помилка сервера радара: $errorMsg")
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Log.e("TripRadar", "Сбой сети в радаре: ${e.message}")
                    }
                }
                delay(4000)
            }
        }
    }

    /**
     * lifecycleScope belongs to the fragment, not its view, so the loop, which holds view
     * references, is cancelled explicitly here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pollingJob?.cancel()
    }

    /**
     * Marks the route ends and frames them once the map is ready. Nothing is drawn unless all four
     * RouteSession coordinates are set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.uiSettings.isZoomControlsEnabled = true

        // Рисуем маршрут, если данные есть в сессии
        val sLat = RouteSession.startLat
        val sLon = RouteSession.startLon
        val eLat = RouteSession.endLat
        val eLon = RouteSession.endLon

        if (sLat != null && sLon != null && eLat != null && eLon != null) {
            val startPoint = LatLng(sLat, sLon)
            val endPoint = LatLng(eLat, eLon)

            mMap.addMarker(MarkerOptions().position(startPoint).title("Старт водія").icon(
                BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
            ))
            mMap.addMarker(MarkerOptions().position(endPoint).title("Фініш водія").icon(
                BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
            ))

            // These bounds cover both markers and are what the camera move below is based on.
            val bounds = LatLngBounds.Builder().include(startPoint).include(endPoint).build()

            // Camera movement and route drawing are deferred until the map has finished loading.
            mMap.setOnMapLoadedCallback(CameraBoundsCallback(this, bounds, sLat, sLon, eLat, eLon, 0))
        }
    }

    /**
     * Fetches a road route between the two points from OSRM and draws the first route returned as
     * a polyline.
     */
    private fun drawRoute(sLat: Double, sLon: Double, eLat: Double, eLon: Double) {

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val service = ApiClient.getOsrmClient()

                // OSRM expects "lon,lat;lon,lat"
                val coordinates = "$sLon,$sLat;$eLon,$eLat"

                // For a start of lat 50.4, lon 30.5 and an end of lat 50.5, lon 30.6, the string
                // is "30.5,50.4;30.6,50.5".
                val response = service.getRoute(coordinates)

                if (response.isSuccessful && response.body() != null) {
                    val routes = response.body()!!.routes

                    if (routes.isNotEmpty()) {
                        // OSRM geometry points arrive as [lon, lat], so the indices are swapped
                        // back to build LatLng(lat, lon).
                        val routePoints = routes[0].geometry.coordinates.map {
                            LatLng(it[1], it[0])
                        }

                        withContext(Dispatchers.Main) {
                            val polylineOptions = PolylineOptions()
                                .addAll(routePoints)
                                .width(14f)
                                .color(Color.parseColor("#0D47A1"))
                                .geodesic(true)

                            // Runs on Main because the map may only be changed on the UI thread.
                            // An unsuccessful response or an empty route list draws nothing and
                            // shows no message; only exceptions show a Toast.
                            mMap.addPolyline(polylineOptions)
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Помилка ліній OSRM водія: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Asks for confirmation before deleting the driver's active trip. The negative button has no
     * listener, so it only dismisses the dialog.
     */
    private fun showClearRouteDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("🧹 Очищення радару")
            .setMessage("Ви впевнені, що хочете повністю скасувати поїздку та очистити маршрут з карт усіх пасажирів?")
            .setPositiveButton("Так, очистити", FragmentDialogClickListener(this, 1))
            .setNegativeButton("Скасувати", null)
            .create()
            .show()
    }

    companion object {
        @JvmStatic
        fun onAcceptBidClick(fragment: DriverTripConfirmationFragment, layoutIncomingBidCard: MaterialCardView, btnFinalOrder: MaterialButton, view: View) {
            with(fragment) {
                respondToPassengerBid("accepted", layoutIncomingBidCard, btnFinalOrder)
            }
        }

        @JvmStatic
        fun onRejectBidClick(fragment: DriverTripConfirmationFragment, layoutIncomingBidCard: MaterialCardView, btnFinalOrder: MaterialButton, view: View) {
            with(fragment) {
                respondToPassengerBid("rejected", layoutIncomingBidCard, btnFinalOrder)
            }
        }

        @JvmStatic
        fun onClearRouteClick(fragment: DriverTripConfirmationFragment, view: View) {
            with(fragment) {
                showClearRouteDialog()
            }
        }

        @JvmStatic
        fun onMapLoadedShowRoute(fragment: DriverTripConfirmationFragment, bounds: LatLngBounds, sLat: Double, sLon: Double, eLat: Double, eLon: Double) {
            with(fragment) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                drawRoute(sLat, sLon, eLat, eLon)
            }
        }

        @JvmStatic
        fun onClearRouteConfirmed(fragment: DriverTripConfirmationFragment, dialog: DialogInterface, which: Int) {
            with(fragment) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val authenticatedApi = ApiClient.getClient(requireContext())
                        val response = authenticatedApi.deleteMyActiveTrip()

                        withContext(Dispatchers.Main) {
                            // Success again needs both HTTP 2xx and ok == true.
                            if (response.isSuccessful && response.body()?.ok == true) {
                                Toast.makeText(requireContext(), "Маршрут успішно зачищено!", Toast.LENGTH_SHORT).show()

                                // Polling stops and the session is cleared before navigating, so
                                // the next screen does not inherit the old route. popUpTo of the
                                // whole graph, inclusive, empties the back stack so Back cannot
                                // return here.
                                pollingJob?.cancel()
                                RouteSession.clear()

                                findNavController().navigate(R.id.driverProfileFragment, null,
                                    navOptions { popUpTo(R.id.nav_graph) { inclusive = true } }
                                )
                            } else {
                                // The body's error text is preferred, with a generic message when
                                // it is absent.
                                val error = response.body()?.error ?: "Помилка сервера"
                                Toast.makeText(requireContext(), "Не вдалося очистити: $error", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
