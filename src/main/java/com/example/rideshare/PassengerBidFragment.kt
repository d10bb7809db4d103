/*
 * Collects a passenger's fare offer for one driver and sends it to the backend as a bid. When the
 * view is created, it reads the driver id, trip id and display strings from the previous back
 * stack entry's saved state. Four passenger-count buttons share one selection highlight. The offer
 * button checks the fare, disables itself and calls createBid on an IO coroutine. Back on the main
 * thread it either sets a success flag and navigates up, or restores the button and shows the
 * error.
 */
package com.example.rideshare

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.d4y.network.ApiClient
import com.example.d4y.network.CreateBidRequest
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PassengerBidFragment : Fragment() {

    /**
     * Stays null until it is read from saved state, and no bid is sent while it is null.
     */
    var passengerServerTripId: Int? = null
    /**
     * Starts at 1 to match the first button highlighted on creation; only the four button
     * listeners change it.
     */
    var selectedPassengerCount: Int = 1
    /**
     * Kept as text; an empty value means no driver was passed, which blocks sending.
     */
    var targetDriverId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_passenger_bid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These values come from the previous (caller's) entry's savedStateHandle, so the caller
        // must put these keys there before the view is created; a missing key gives an empty id or
        // a null trip.
        targetDriverId = findNavController().previousBackStackEntry?.savedStateHandle?.get<String>("target_driver_id") ?: ""
        passengerServerTripId = findNavController().previousBackStackEntry?.savedStateHandle?.get<Int>("passenger_server_trip_id")

        // These strings are only for display, with fallback text used when the caller leaves the
        // keys out.
        val driverName = findNavController().previousBackStackEntry?.savedStateHandle?.get<String>("target_driver_name") ?: "Водій Roadly"
        val carInfo = findNavController().previousBackStackEntry?.savedStateHandle?.get<String>("target_driver_car_info") ?: "Автомобіль"
        val departureTimeInfo = findNavController().previousBackStackEntry?.savedStateHandle?.get<String>("target_driver_time_info") ?: "Час уточнюйте"

        val tvDriverName: TextView = view.findViewById(R.id.tvDriverName)
        val tvDriverCarAndPlate: TextView = view.findViewById(R.id.tvDriverCarAndPlate)
        val tvDriverDepartureTime: TextView = view.findViewById(R.id.tvDriverDepartureTime)
        tvDriverName.text = driverName
        tvDriverCarAndPlate.text = carInfo
        tvDriverDepartureTime.text = departureTimeInfo

        val backBtn: MaterialButton = view.findViewById(R.id.backButton)
        val fareInput: EditText = view.findViewById(R.id.fareInput)
        val offerBtn: MaterialButton = view.findViewById(R.id.offerButton)

        val pass1: MaterialButton = view.findViewById(R.id.passenger1)
        val pass2: MaterialButton = view.findViewById(R.id.passenger2)
        val pass3: MaterialButton = view.findViewById(R.id.passenger3)
        val pass4: MaterialButton = view.findViewById(R.id.passenger4)

        backBtn.setOnClickListener(FragmentClickDispatcher(this, 4))

        // updatePassengerButtonsState compares each entry with the tapped button, so this list
        // must hold all four buttons for the others to be cleared.
        val buttons = listOf(pass1, pass2, pass3, pass4)

        // Highlights the first button so the screen agrees with the default count of 1.
        updatePassengerButtonsState(pass1, buttons)

        pass1.setOnClickListener(PassengerBidClickListener(this, pass1, buttons, 0))
        pass2.setOnClickListener(PassengerBidClickListener(this, pass2, buttons, 1))
        pass3.setOnClickListener(PassengerBidClickListener(this, pass3, buttons, 2))
        pass4.setOnClickListener(PassengerBidClickListener(this, pass4, buttons, 3))

        // ЛОГІКА ВІДПРАВКИ РЕАЛЬНОЇ СТАВКИ НА БЕКЕНД
        offerBtn.setOnClickListener(FormClickListener(fareInput, this, offerBtn, 2))
    }

    /**
     * Marks exactly one button as selected with the primary stroke colour and resets every other
     * button to the card stroke. It does not set selectedPassengerCount, so each listener updates
     * the count first.
     */
    private fun updatePassengerButtonsState(selectedBtn: MaterialButton, buttons: List<MaterialButton>) {
        buttons.forEach { btn ->
            if (btn == selectedBtn) {
                btn.isSelected = true
                btn.setStrokeColorResource(R.color.text_primary)
            } else {
                btn.isSelected = false
                btn.setStrokeColorResource(R.color.card_stroke)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: PassengerBidFragment, view: View) {
            with(fragment) { findNavController().navigateUp() }
        }

        @JvmStatic
        fun onSubmitBidClick(fareInput: EditText, fragment: PassengerBidFragment, offerBtn: MaterialButton, view: View) {
            with(fragment) {
                val fareText = fareInput.text.toString().trim()
                // Only text that parses to a positive number passes: empty text, "abc", "0" and "-5"
                // are all rejected, while "120.5" is accepted.
                if (fareText.isNotEmpty() && (fareText.toDoubleOrNull() ?: 0.0) > 0.0) {
                    // Both ids must already be present from saved state, otherwise the else branch
                    // below shows an error and nothing is sent.
                    if (targetDriverId.isNotEmpty() && passengerServerTripId != null) {
                        val requestFare = fareText.toDouble()

                        // блокуємо кнопку під час завантаження
                        offerBtn.isEnabled = false
                        offerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) // Трошки зменшуємо шрифт на час надсилання
                        offerBtn.text = "ОБРОБКА СТАВКИ..."

                        // The request runs on the IO dispatcher, and every branch switches to Main
                        // before touching views or showing a Toast.
                        lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                val api = ApiClient.getClient(requireContext())
                                // A driver id that is not numeric is sent as 0 rather than stopping
                                // the request.
                                val request = CreateBidRequest(
                                    tripId = passengerServerTripId!!,
                                    driverId = targetDriverId.toIntOrNull() ?: 0,
                                    proposedPrice = requestFare,
                                    passengerCount = selectedPassengerCount
                                )

                                val response = api.createBid(request)

                                withContext(Dispatchers.Main) {
                                    val body = response.body()
                                    // Success needs both an HTTP 2xx status and ok == true in the
                                    // body; a 2xx response with ok false or with no body takes the
                                    // error branch.
                                    if (response.isSuccessful && body?.ok == true) {
                                        Toast.makeText(requireContext(), "Ставку успішно надіслано! Чекаємо на водія.", Toast.LENGTH_LONG).show()

                                        // Повідомляємо про успішну ставку та повертаємося назад
                                        findNavController().previousBackStackEntry?.savedStateHandle?.set("bid_sent_successfully", true)
                                        findNavController().navigateUp()
                                    } else {
                                        // Якщо сталася помилка, повертаємо кнопку до початкового стану
                                        offerBtn.isEnabled = true
                                        // Restores the 16sp size and the label the button shows before
                                        // sending, undoing the changes made when the request started.
                                        offerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                        offerBtn.text = "ПРОДОВЖИТИ"

                                        // Shows the server's error text when the body has one, and a
                                        // generic server message otherwise.
                                        Toast.makeText(requireContext(), "Відхилено: ${body?.error ?: "Помилка сервера"}", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception from building the client or making the call ends up
                                // here and restores the button the same way a rejected bid does.
                                withContext(Dispatchers.Main) {
                                    offerBtn.isEnabled = true
                                    offerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                    offerBtn.text = "ПРОДОВЖИТИ"

                                    Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } else {
                        // Reached when saved state had no driver id or no trip id.
                        Toast.makeText(requireContext(), "Помилка: не знайдено ID поїздки або водія!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(requireContext(), "Будь ласка, введіть коректну суму!", Toast.LENGTH_SHORT).show()
                }
            }
        }

        @JvmStatic
        fun onOnePassengerClick(fragment: PassengerBidFragment, pass1: MaterialButton, buttons: List<MaterialButton>, view: View) {
            with(fragment) { selectedPassengerCount = 1; updatePassengerButtonsState(pass1, buttons) }
        }

        @JvmStatic
        fun onTwoPassengersClick(fragment: PassengerBidFragment, pass2: MaterialButton, buttons: List<MaterialButton>, view: View) {
            with(fragment) { selectedPassengerCount = 2; updatePassengerButtonsState(pass2, buttons) }
        }

        @JvmStatic
        fun onThreePassengersClick(fragment: PassengerBidFragment, pass3: MaterialButton, buttons: List<MaterialButton>, view: View) {
            with(fragment) { selectedPassengerCount = 3; updatePassengerButtonsState(pass3, buttons) }
        }

        @JvmStatic
        fun onFourPassengersClick(fragment: PassengerBidFragment, pass4: MaterialButton, buttons: List<MaterialButton>, view: View) {
            with(fragment) { selectedPassengerCount = 4; updatePassengerButtonsState(pass4, buttons) }
        }
    }
}
