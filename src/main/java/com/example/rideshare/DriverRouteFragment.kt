/*
 * Collects a driver's trip in a shared RouteSession: a start point, a destination and a departure
 * time. The start can come from the device's last known GPS fix or from a dialog that suggests
 * addresses from a Photon search as the user types; the destination can be typed or flagged by the
 * map screen. Every choice is written to RouteSession and shown on the screen. onResume rebuilds
 * the labels from the session and enables the header button only once both addresses and a time
 * exist. Searches run as one cancellable job that the dialogs and onDestroyView stop.
 */
package com.example.rideshare

import android.Manifest
import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.example.d4y.databinding.FragmentDriverRouteBinding
import com.example.d4y.network.ApiClient
import com.example.d4y.network.PhotonFeature
import com.example.d4y.network.RouteSession
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriverRouteFragment : Fragment() {

    private var _binding: FragmentDriverRouteBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can fire late
     * still need the view to exist.
     */
    private val binding get() = _binding!!

    private var searchJob: Job? = null
    /**
     * Holds the features from the latest successful search, in the same order as the dropdown
     * labels, so a clicked position can be mapped back to its coordinates.
     */
    private var globalPhotonResults: List<PhotonFeature> = emptyList()

    private var lastClickTime = 0L

    // --- ЗМІННІ ДЛЯ GPS ---
    private val fusedLocationClient: FusedLocationProviderClient by lazy(FragmentSupplier(this, 0) as () -> FusedLocationProviderClient)
    /**
     * Registered as a property initializer because AndroidX needs launchers registered before the
     * fragment is created. Either fine or coarse location is enough to go on and read the GPS fix.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FragmentResultDispatcher(this, 0)
    )
    // ----------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDriverRouteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The session is cleared only when neither address is set, so a session holding an address
        // (for example after returning from the map screen) is kept.
        if (RouteSession.startAddress == null && RouteSession.endAddress == null) {
            RouteSession.clear()
        }

        binding.btnSelectCurrentLocation.setOnClickListener(DriverRouteClickListener(this, 1))

        binding.btnInputSourceAddress.setOnClickListener(DriverRouteClickListener(this, 2))

        binding.btnInputDestinationAddress.setOnClickListener(DriverRouteClickListener(this, 3))

        binding.btnSelectMapDestination.setOnClickListener(DriverRouteClickListener(this, 4))

        binding.btnExitRoute.setOnClickListener(DriverRouteClickListener(this, 5))

        binding.btnContinueRoute.setOnClickListener(DriverRouteClickListener(this, 0))

        // The map screen reports a chosen destination through this back-stack entry's saved state.
        // The key is removed after use so the flag is acted on once. The placeholder text stored
        // in endAddress is enough for onResume to treat the destination as filled.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("driver_destination_selected")?.observe(viewLifecycleOwner, Observer(FragmentFunctionDispatcher(this, 0) as (Boolean?) -> Unit))
    }

    override fun onResume() {
        super.onResume()

        val savedStart = RouteSession.startAddress
        val savedEnd = RouteSession.endAddress
        val departureTime = RouteSession.departureTime

        if (!savedStart.isNullOrEmpty()) {
            binding.tvDriverSourceAddress.text = savedStart
        } else {
            binding.tvDriverSourceAddress.text = "Введіть адресу свого відправлення"
        }

        if (!savedEnd.isNullOrEmpty()) {
            // The destination label always shows this fixed phrase, whatever text endAddress
            // holds.
            binding.tvDriverDestinationAddress.text = "Адресу прибуття вибрано"
        } else {
            binding.tvDriverDestinationAddress.text = "Введіть адресу свого прибуття"
        }

        val isTimeChosen = !departureTime.isNullOrEmpty()
        val isAddressesFilled = !savedStart.isNullOrEmpty() && !savedEnd.isNullOrEmpty()

        // Both addresses must be non-empty and a time must be set. For example, start and end
        // chosen but no time leaves the button disabled.
        if (isAddressesFilled && isTimeChosen) {
            binding.btnHeaderHelp.isEnabled = true
            // The listener captures the values read in this onResume call and writes them back to
            // the session before going to the map.
            binding.btnHeaderHelp.setOnClickListener(FormClickListener(savedStart, savedEnd, this, 0))
        } else {
            binding.btnHeaderHelp.isEnabled = false
        }
    }

    // --- ЛОГІКА ОТРИМАННЯ GPS ---
    private fun checkLocationPermissions() {
        // A permission request is made only when neither fine nor coarse location is granted.
        // Holding either one goes straight to reading the location.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            locationPermissionLauncher.launch(arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        } else {
            getCurrentGPSLocation()
        }
    }

    /**
     * Lint cannot see the permission check below, so the warning is suppressed and the early
     * return keeps the call guarded.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentGPSLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return // Захист від помилки на випадок, якщо дозволу немає
        }

        fusedLocationClient.lastLocation.addOnSuccessListener(TaskSuccessDispatcher(0, FragmentFunctionDispatcher(this, 1)))
    }
    // ----------------------------

    private fun showInlineSearchDialog(isSource: Boolean) {
        val context = requireContext()
        val builder = AlertDialog.Builder(context)
        builder.setTitle(if (isSource) "Адреса відправлення" else "Адреса прибуття")

        val inputEditText = AutoCompleteTextView(context).apply {
            hint = "Введіть місто чи вулицю ..."
            setSingleLine(true)
            imeOptions = EditorInfo.IME_ACTION_DONE
            inputType = InputType.TYPE_CLASS_TEXT
            // Matches the three-character minimum in afterTextChanged, so the dropdown and the
            // search start at the same length.
            threshold = 3
        }
        builder.setView(inputEditText)

        val currentSuggestions = mutableListOf<String>()
        // The suggestion list is mutated in place and the adapter is notified, so the adapter
        // keeps the same backing list for the whole dialog.
        val adapter = NoFilterAdapter(context, android.R.layout.simple_dropdown_item_1line, currentSuggestions)
        inputEditText.setAdapter(adapter)

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim() ?: ""
                // Queries shorter than three trimmed characters start no search and leave the
                // earlier suggestions in place.
                if (query.length < 3) return

                // Debounce: each keystroke cancels the pending job, and only a query left
                // unchanged for 400 ms reaches the network. Typing "Kyiv" quickly cancels the job
                // for "Kyi" while it is still in its delay.
                searchJob?.cancel()
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(400)
                    try {
                        val response = ApiClient.getPhotonClient().searchAddress(query)

                        if (response.isSuccessful && response.body() != null) {
                            // Only successful responses with a body replace the stored results.
                            // Failures keep the previous list.
                            globalPhotonResults = response.body()!!.features

                            launch(Dispatchers.Main) {
                                currentSuggestions.clear()
                                for (feature in globalPhotonResults) {
                                    currentSuggestions.add(feature.properties.displayName)
                                }
                                adapter.notifyDataSetChanged()

                                // The dropdown is shown only if there are suggestions and the
                                // field still has focus, so a result that arrives after focus has
                                // left opens nothing.
                                if (currentSuggestions.isNotEmpty() && inputEditText.hasFocus()) {
                                    inputEditText.showDropDown()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Помилки пошуку ігноруються, підказки лишаються без змін
                    }
                }
            }
        })

        inputEditText.setOnItemClickListener(RouteItemClickListener(adapter, isSource, this))

        builder.setPositiveButton("Вибрати", RouteDialogClickListener(inputEditText, isSource, this, 0))

        builder.setNegativeButton("Скасувати", FragmentDialogClickListener(this, 0))

        val dialog = builder.create()
        dialog.show()

        inputEditText.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is forced open after the dialog is shown, so the user can type at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        inputEditText.setOnEditorActionListener(RouteEditorActionListener(inputEditText, isSource, this, dialog, 0))
    }

    /**
     * Stopping the search before the binding is released keeps a late result from touching the
     * views. From here on, reading binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchJob?.cancel()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun createFusedLocationClient(fragment: DriverRouteFragment): FusedLocationProviderClient {
            return with(fragment) {
                LocationServices.getFusedLocationProviderClient(requireActivity())
            }
        }

        @JvmStatic
        fun onLocationPermissionsResult(fragment: DriverRouteFragment, permissions: Map<String, Boolean>) {
            with(fragment) {
                val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
                val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

                if (fineLocationGranted || coarseLocationGranted) {
                    getCurrentGPSLocation()
                } else {
                    Toast.makeText(requireContext(), "Доступ до геолокації відхилено. Введіть адресу вручну.", Toast.LENGTH_LONG).show()
                }
            }
        }

        @JvmStatic
        fun onSelectCurrentLocationClick(fragment: DriverRouteFragment, view: View) {
            with(fragment) {
                checkLocationPermissions()
            }
        }

        @JvmStatic
        fun onSourceAddressClick(fragment: DriverRouteFragment, view: View) {
            with(fragment) {
                showInlineSearchDialog(isSource = true)
            }
        }

        @JvmStatic
        fun onDestinationAddressClick(fragment: DriverRouteFragment, view: View) {
            with(fragment) {
                showInlineSearchDialog(isSource = false)
            }
        }

        @JvmStatic
        fun onSelectMapDestinationClick(fragment: DriverRouteFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_driverRoute_to_driverMapFragment)
            }
        }

        @JvmStatic
        fun onBackClick(fragment: DriverRouteFragment, view: View) {
            with(fragment) {
                findNavController().popBackStack()
            }
        }

        @JvmStatic
        fun onChooseDepartureTimeClick(fragment: DriverRouteFragment, view: View) {
            with(fragment) {
                // The picker opens at the current local time in 24-hour mode.
                val calendar = Calendar.getInstance()
                val timePickerDialog = TimePickerDialog(
                    requireContext(),
                    { _, hour, minute ->
                        val finalCalendar = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                        }
                        // The picked hour and minute are local wall-clock time, but the string is
                        // written in UTC. For example, 14:30 picked in a UTC+2 zone is stored as
                        // 12:30. Seconds and date come from the moment of picking.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                        RouteSession.departureTime = sdf.format(finalCalendar.time)

                        Toast.makeText(requireContext(), "Час виїзду збережено: $hour:$minute", Toast.LENGTH_SHORT).show()
                        // onResume is called again so the header button is re-evaluated now that a
                        // departure time exists.
                        onResume()
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                )
                timePickerDialog.setTitle("Оберіть точний час вашого виїзду")
                timePickerDialog.show()
            }
        }

        @JvmStatic
        fun onMapDestinationSelected(fragment: DriverRouteFragment, isSelected: Boolean?): Any {
            with(fragment) {
                if (isSelected == true) {
                    binding.tvDriverMapDestinationAddress.text = "Адресу прибуття вибрано"
                    RouteSession.endAddress = "Адресу прибуття вибрано"
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("driver_destination_selected")
                }
            }
            return Unit
        }

        @JvmStatic
        fun onContinueToMapClick(savedStart: String, savedEnd: String, fragment: DriverRouteFragment, view: View) {
            with(fragment) {
                RouteSession.startAddress = savedStart
                RouteSession.endAddress = savedEnd
                findNavController().navigate(R.id.action_driverRoute_to_driverMapFragment)
            }
        }

        @JvmStatic
        fun onLastLocationSuccess(function: (Any?) -> Any?, result: Any?) {
            function.invoke(result)
        }

        // lastLocation can return null when no recent fix is cached, which the else branch
        // reports. A success sets the coordinates and a label together.
        @JvmStatic
        fun onLastLocationReceived(fragment: DriverRouteFragment, location: Location?): Any {
            with(fragment) {
                if (location != null) {
                    // ЗБЕРІГАЄМО В СЕСІЮ КООРДИНАТИ
                    RouteSession.startLat = location.latitude
                    RouteSession.startLon = location.longitude
                    RouteSession.startAddress = "Поточна геолокація (GPS)"

                    binding.tvDriverSourceAddress.text = RouteSession.startAddress
                    Toast.makeText(requireContext(), "Точку відправлення встановлено за GPS!", Toast.LENGTH_SHORT).show()
                    // The header button is re-evaluated, as after picking the time.
                    onResume()
                } else {
                    Toast.makeText(requireContext(), "Не вдалося отримати GPS-координати. Увімкніть локацію.", Toast.LENGTH_LONG).show()
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSuggestionClick(adapter: NoFilterAdapter, isSource: Boolean, fragment: DriverRouteFragment, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(fragment) {
                val chosenOriginalAddress = adapter.getItem(position) ?: ""
                if (isSource) {
                    binding.tvDriverSourceAddress.text = chosenOriginalAddress
                    RouteSession.startAddress = chosenOriginalAddress
                    // The size check prevents an out-of-range index if the stored results are shorter
                    // than the clicked position. Index 0 is longitude and index 1 is latitude.
                    if (globalPhotonResults.size > position) {
                        val coords = globalPhotonResults[position].geometry.coordinates
                        RouteSession.startLon = coords[0]
                        RouteSession.startLat = coords[1]
                    }
                } else {
                    binding.tvDriverDestinationAddress.text = chosenOriginalAddress
                    RouteSession.endAddress = chosenOriginalAddress
                    if (globalPhotonResults.size > position) {
                        val coords = globalPhotonResults[position].geometry.coordinates
                        RouteSession.endLon = coords[0]
                        RouteSession.endLat = coords[1]
                    }
                }
                // Cancelling here stops a pending search, started by the text change the selection
                // causes, from replacing the suggestions just chosen from.
                searchJob?.cancel()
            }
        }

        // Accepts whatever text is typed and changes only the address string. Coordinates stay as
        // set by an earlier suggestion pick or GPS fix, or stay unset. Blank input changes
        // nothing.
        @JvmStatic
        fun onSearchDialogSelectClick(inputEditText: AutoCompleteTextView, isSource: Boolean, fragment: DriverRouteFragment, dialog: DialogInterface, which: Int) {
            with(fragment) {
                val finalAddress = inputEditText.text.toString().trim()
                if (finalAddress.isNotEmpty()) {
                    if (isSource) {
                        binding.tvDriverSourceAddress.text = finalAddress
                        RouteSession.startAddress = finalAddress
                    } else {
                        binding.tvDriverDestinationAddress.text = finalAddress
                        RouteSession.endAddress = finalAddress
                    }
                    onResume()
                    // onResume shows a fixed phrase for any destination, so the picked one is put back.
                    if (!isSource) binding.tvDriverDestinationAddress.text = finalAddress
                }
                searchJob?.cancel()
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun onSearchDialogCancelClick(fragment: DriverRouteFragment, dialog: DialogInterface, which: Int) {
            with(fragment) {
                searchJob?.cancel()
                dialog.dismiss()
            }
        }

        // The keyboard's Done action does the same as the positive button. Returning true consumes
        // the action, and other actions fall through.
        @JvmStatic
        fun onSearchEditorAction(inputEditText: AutoCompleteTextView, isSource: Boolean, fragment: DriverRouteFragment, dialog: AlertDialog, textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return with(fragment) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val finalAddress = inputEditText.text.toString().trim()
                    if (finalAddress.isNotEmpty()) {
                        if (isSource) {
                            binding.tvDriverSourceAddress.text = finalAddress
                            RouteSession.startAddress = finalAddress
                        } else {
                            binding.tvDriverDestinationAddress.text = finalAddress
                            RouteSession.endAddress = finalAddress
                        }
                        onResume()
                        if (!isSource) binding.tvDriverDestinationAddress.text = finalAddress
                    }
                    searchJob?.cancel()
                    dialog.dismiss()
                    true
                } else false
            }
        }
    }
}
