/*
 * Lets a passenger choose a trip's start and end points, then moves on to trip confirmation.
 * Addresses and coordinates live in the shared RouteSession object, which is filled from three
 * sources: a device GPS fix, a search dialog that queries searchAddress after typing pauses, and a
 * boolean result that the map screen leaves in this entry's saved state. After each change,
 * updateBuildRouteButtonState enables the build-route button once both addresses are non-empty. On
 * click, handleBuildRouteClick looks up coordinates for any endpoint still missing them before it
 * navigates, and onResume repaints the labels from RouteSession so that values set on other
 * screens appear on return.
 */
package com.example.rideshare

import android.Manifest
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
import com.example.d4y.databinding.FragmentPassengerRouteBinding
import com.example.d4y.network.ApiClient
import com.example.d4y.network.PhotonFeature
import com.example.d4y.network.RouteSession
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PassengerRouteFragment : Fragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView, so binding throws if it is read
     * outside that window, for example by a callback that fires after the view is gone.
     */
    private var _binding: FragmentPassengerRouteBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the one pending delayed query. Each keystroke cancels the previous job, so only text
     * that stays unchanged for 400 ms reaches the network, and the dialog's item click and buttons
     * cancel it too.
     */
    private var searchJob: Job? = null // Змінна таймера

    // Змінна для збереження знайдених координат із Photon пошуку
    var globalPhotonResults: List<PhotonFeature> = emptyList()

    /**
     * lazy defers requireActivity until first use, which comes from a click after the fragment is
     * attached, not during construction.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy(FragmentSupplier(this, 1) as () -> FusedLocationProviderClient)

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started. The callback receives a map from each permission to whether it was
     * granted, and a missing entry counts as denied.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FragmentResultDispatcher(this, 1)
    )

    /**
     * Shows the system prompt only when neither location permission is held, and otherwise reads
     * the location directly, so a repeat tap after a grant skips the prompt.
     */
    private fun checkLocationPermissions() {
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
     * Returns silently if either address is null. When only some coordinates are known, it looks
     * up just the missing ones. For example, a GPS start with a typed destination triggers a
     * search for the destination alone.
     */
    private fun handleBuildRouteClick() {
        val startAddr = RouteSession.startAddress ?: return
        val endAddr = RouteSession.endAddress ?: return

        // Координати обох точок уже відомі — одразу переходимо до підтвердження поїздки
        if (RouteSession.startLat != null && RouteSession.startLon != null && RouteSession.endLat != null && RouteSession.endLon != null) {
            findNavController().navigate(R.id.action_passengerRoute_to_tripConfirmationFragment)
            return
        }

        // Якщо координат немає, спробуємо дорахувати їх через пошук Photon
        binding.btnPassengerHeaderHelp.isEnabled = false // Блокуємо кнопку цю від повторного натискання кнопку
        Toast.makeText(requireContext(), "Пошук координат адреси...", Toast.LENGTH_SHORT).show()

        // Runs in the view's lifecycle scope, so the lookup is cancelled if the view is destroyed
        // while requests are still in flight.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Searches only for a point that lacks a coordinate, so coordinates already set by
                // GPS, a picked suggestion or the map are kept. It takes the first feature, which
                // is read in GeoJSON [longitude, latitude] order: coordinates [30.52, 50.45] give
                // startLon 30.52 and startLat 50.45.
                if (RouteSession.startLat == null || RouteSession.startLon == null) {
                    val startRes = ApiClient.getPhotonClient().searchAddress(startAddr).body()
                    // A null body, an empty feature list or an array shorter than two leaves the
                    // fields null, which leads to the "not found" toast below.
                    startRes?.features?.firstOrNull()?.geometry?.coordinates?.let { coords ->
                        if (coords.size >= 2) {
                            RouteSession.startLon = coords[0]
                            RouteSession.startLat = coords[1]
                        }
                    }
                }
                if (RouteSession.endLat == null || RouteSession.endLon == null) {
                    val endRes = ApiClient.getPhotonClient().searchAddress(endAddr).body()
                    endRes?.features?.firstOrNull()?.geometry?.coordinates?.let { coords ->
                        if (coords.size >= 2) {
                            RouteSession.endLon = coords[0]
                            RouteSession.endLat = coords[1]
                        }
                    }
                }

                // Switches to the main thread for view and navigation calls. Only the latitudes
                // are checked because each latitude is written together with its longitude.
                withContext(Dispatchers.Main) {
                    binding.btnPassengerHeaderHelp.isEnabled = true
                    if (RouteSession.startLat != null && RouteSession.endLat != null) {
                        findNavController().navigate(R.id.action_passengerRoute_to_tripConfirmationFragment)
                    } else {
                        Toast.makeText(requireContext(), "Не вдалося знайти координати. Уточніть назву міста чи вулиці.", Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.btnPassengerHeaderHelp.isEnabled = true
                    Toast.makeText(requireContext(), "Помилка пошуку адреси: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Функція відкриття діалогового пошуку
    private fun showInlineSearchDialog(isSource: Boolean) {
        // Opens a dialog with an autocomplete field whose suggestions come from a delayed address
        // search. isSource decides whether a chosen value goes to the start or the end fields of
        // RouteSession and which label changes. The choice can be committed in three ways: tapping
        // a suggestion, the positive button, or the keyboard's Done action.
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(if (isSource) "Адреса відправлення пасажира" else "Адреса прибуття пасажира")

        val input = AutoCompleteTextView(requireContext()).apply {
            hint = "Введіть місто чи вулицю ..."
            setSingleLine(true)
            imeOptions = EditorInfo.IME_ACTION_DONE
            inputType = InputType.TYPE_CLASS_TEXT
            // Matches the three-character minimum in afterTextChanged, so the dropdown never asks
            // for suggestions from shorter text.
            threshold = 3
        }
        builder.setView(input)

        // Локальний список підказок для відображення "на льоту"
        val localSuggestions = mutableListOf<String>()
        // The adapter is backed by localSuggestions, so the search refreshes it by clearing and
        // refilling that list and then calling notifyDataSetChanged.
        val autoCompleteAdapter = NoFilterAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, localSuggestions)
        input.setAdapter(autoCompleteAdapter)

        // Слухач друкування з затримкою 400 мс
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trims first, so "ab " counts as two characters and starts no search.
                val query = s?.toString()?.trim() ?: ""
                if (query.length < 3) return

                searchJob?.cancel()
                // The debounce lives in this delay. Cancelling the job during the 400 ms wait ends
                // it before the request is sent, so typing "Kyiv" quickly sends only the query
                // "Kyiv", not "Kyi".
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(400) // Ігноруємо швидке друкування користувача
                    try {
                        val response = ApiClient.getPhotonClient().searchAddress(query)
                        if (response.isSuccessful && response.body() != null) {
                            // Kept in a fragment field so that the item click and the positive
                            // button can map a displayed name back to its coordinates. Suggestions
                            // are built from the features in order, so a list position equals a
                            // feature index.
                            globalPhotonResults = response.body()!!.features

                            launch(Dispatchers.Main) {
                                localSuggestions.clear()
                                localSuggestions.addAll(globalPhotonResults.map { it.properties.displayName })
                                autoCompleteAdapter.notifyDataSetChanged()
                                // Opens the dropdown only if there is something to show and the
                                // field still has focus.
                                if (localSuggestions.isNotEmpty() && input.hasFocus()) {
                                    input.showDropDown()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Тихий помилка мережі
                    }
                }
            }
        })

        // Що відбудеться, коли користувач тиснтуть на елемент зі списку підказок
        input.setOnItemClickListener(RouteItemClickListener(this, autoCompleteAdapter, isSource))

        // Кнопка "Вибрати" / "OK" у ДІАЛОГОВОМУ ВІКНІ
        builder.setPositiveButton("Вибрати", RouteDialogClickListener(input, isSource, this, 1))

        builder.setNegativeButton("Скасувати", FragmentDialogClickListener(this, 4))

        // The dialog is created before the editor listener is attached so that the listener can
        // capture and dismiss it.
        val dialog = builder.create()
        dialog.show()

        // Примусово відкриваємо ускладнуючу клавіатуру відразу при відкритті вікна
        input.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard open so the user can type right away without tapping the field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        input.setOnEditorActionListener(RouteEditorActionListener(input, isSource, this, dialog, 1))
    }

    /**
     * Checks the permission again because it is called both from the launcher callback and from
     * checkLocationPermissions. lastLocation returns the cached fix, which is null when none is
     * available.
     */
    private fun getCurrentGPSLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        fusedLocationClient.lastLocation.addOnSuccessListener(TaskSuccessDispatcher(1, PassengerRouteFunction(this, 1)))
    }

    /**
     * Looks only at the addresses, not the coordinates. Missing coordinates are resolved when the
     * button is clicked, and alpha 0.5 dims the button while it is disabled.
     */
    private fun updateBuildRouteButtonState() {
        val sourceText = RouteSession.startAddress
        val endText = RouteSession.endAddress
        val isRouteCompleted = !sourceText.isNullOrEmpty() && !endText.isNullOrEmpty()
        binding.btnPassengerHeaderHelp.isEnabled = isRouteCompleted
        binding.btnPassengerHeaderHelp.alpha = if (isRouteCompleted) 1.0f else 0.5f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentPassengerRouteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance stays on
        // the back stack.
        _binding = null
    }

    /**
     * Re-reads RouteSession every time the screen becomes visible, so changes made on the map or
     * confirmation screens show up without any extra callback.
     */
    override fun onResume() {
        super.onResume()
        val startAddress = RouteSession.startAddress
        val endAddress = RouteSession.endAddress

        if (!startAddress.isNullOrEmpty()) {
            binding.tvPassengerSourceAddress.text = startAddress
        } else {
            binding.tvPassengerSourceAddress.text = "Введіть адресу свого відправлення"
        }

        if (!endAddress.isNullOrEmpty()) {
            // The map result stores a marker phrase as endAddress instead of a street name. It is
            // recognised here and shown on the map label, while the typed-address label goes back
            // to its prompt. Both phrases are accepted.
            if (endAddress == "Адресу прибуття вибрано на мапі" || endAddress == "Адресу прибуття вибрано") {
                binding.tvPassengerMapDestinationAddress.text = "Адресу прибуття вибрано"
                binding.tvPassengerDestinationAddress.text = "Введіть адресу прибуття"
            } else {
                binding.tvPassengerDestinationAddress.text = endAddress
                binding.tvPassengerMapDestinationAddress.text = "Виберіть на мапі точку свого прибуття"
            }
        } else {
            binding.tvPassengerDestinationAddress.text = "Введіть адресу прибуття"
            binding.tvPassengerMapDestinationAddress.text = "Виберіть на мапі точку свого прибуття"
        }
        updateBuildRouteButtonState()
    }

    // === ЯДРО ПЕРЕКЛЮЧЕННЯ ЕКРАНІВ У FRAGMENT СЕРЕДОВИЩІ ===
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ініціалізуємо пам'ять інтент-контейнера
        if (RouteSession.startAddress == null && RouteSession.endAddress == null) {
            // clear runs only when both addresses are null, so a session that already holds any
            // address survives a return to this screen.
            RouteSession.clear()
        }

        // Кнопка побудови маршруту
        binding.btnPassengerHeaderHelp.setOnClickListener(PassengerRouteClickListener(this, 0))

        // СЛУХАЧІ ПОЛІВ ПЕРЕХОДУ ЧЕРЕЗ ДІАЛОГОВЕ ВІКНО Photon або Геолокацію
        binding.btnPassengerSelectCurrentLocation.setOnClickListener(PassengerRouteClickListener(this, 1))

        binding.btnPassengerInputSourceAddress.setOnClickListener(PassengerRouteClickListener(this, 2))

        binding.btnPassengerInputDestinationAddress.setOnClickListener(PassengerRouteClickListener(this, 3))

        // СЛУХАЧ ДЛЯ КНОПКИ ВІДКРИТТЯ МАПИ
        binding.btnPassengerSelectMapDestination.setOnClickListener(PassengerRouteClickListener(this, 4))

        // Виходимо з вкладки до попереднього меню
        binding.btnPassengerExitRoute.setOnClickListener(PassengerRouteClickListener(this, 5))

        // Слухач результатів із карти
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            val resultObserver = handle.getLiveData<Boolean>("destination_selected")
            // Watches the "destination_selected" key on this entry's saved state. On true, the
            // marker phrase becomes endAddress, which satisfies the button check, while the
            // coordinates are left to whatever the map screen stored.
            resultObserver.observe(viewLifecycleOwner, Observer(PassengerRouteFunction(this, 0) as (Boolean?) -> Unit))
        }
    }

    companion object {
        @JvmStatic
        fun createFusedLocationClient(fragment: PassengerRouteFragment): FusedLocationProviderClient {
            return with(fragment) {
                LocationServices.getFusedLocationProviderClient(requireActivity())
            }
        }

        @JvmStatic
        fun onLocationPermissionsResult(fragment: PassengerRouteFragment, permissions: Map<String, Boolean>) {
            with(fragment) {
                val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
                val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
                // Either fine or coarse access is enough to read the last known location.
                if (fineLocationGranted || coarseLocationGranted) {
                    getCurrentGPSLocation()
                } else {
                    Toast.makeText(requireContext(), "Доступ до геолокації відхилено. Введіть адресу вручну.", Toast.LENGTH_LONG).show()
                }
            }
        }

        @JvmStatic
        fun onSuggestionClick(fragment: PassengerRouteFragment, autoCompleteAdapter: NoFilterAdapter, isSource: Boolean, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(fragment) {
                searchJob?.cancel()
                // position indexes the adapter's list, and the size check keeps that index within
                // globalPhotonResults before coordinates are read.
                val selectedName = autoCompleteAdapter.getItem(position) ?: ""

                if (isSource) {
                    binding.tvPassengerSourceAddress.text = selectedName
                    RouteSession.startAddress = selectedName
                    if (globalPhotonResults.size > position) {
                        val coords = globalPhotonResults[position].geometry.coordinates
                        if (coords.size >= 2) {
                            RouteSession.startLon = coords[0]
                            RouteSession.startLat = coords[1]
                        }
                    }
                } else {
                    binding.tvPassengerDestinationAddress.text = selectedName
                    RouteSession.endAddress = selectedName
                    if (globalPhotonResults.size > position) {
                        val coords = globalPhotonResults[position].geometry.coordinates
                        if (coords.size >= 2) {
                            RouteSession.endLon = coords[0]
                            RouteSession.endLat = coords[1]
                        }
                    }
                }
                // Every commit path ends with this refresh, so the button reflects the new address at
                // once.
                updateBuildRouteButtonState()
            }
        }

        @JvmStatic
        fun onSearchDialogSelectClick(input: AutoCompleteTextView, isSource: Boolean, fragment: PassengerRouteFragment, dialog: DialogInterface, which: Int) {
            with(fragment) {
                val enteredText = input.text.toString().trim()
                // Blank text changes nothing in RouteSession. The dialog still closes and the search
                // is cancelled.
                if (enteredText.isNotEmpty()) {
                    if (isSource) {
                        binding.tvPassengerSourceAddress.text = enteredText
                        RouteSession.startAddress = enteredText
                        // Якщо користувач підтвердив те, що ми вже знайшли — беремо принесені координати з пам'яті
                        val matchedFeature = globalPhotonResults.find { it.properties.displayName == enteredText }
                        // If the typed text exactly equals a suggestion's name, the existing
                        // coordinates are kept, for example those set by a suggestion picked earlier.
                        // Otherwise they are cleared, so handleBuildRouteClick will look up the typed
                        // text.
                        if (matchedFeature == null) {
                            RouteSession.startLat = null
                            RouteSession.startLon = null
                        }
                    } else {
                        binding.tvPassengerDestinationAddress.text = enteredText
                        RouteSession.endAddress = enteredText
                        val matchedFeature = globalPhotonResults.find { it.properties.displayName == enteredText }
                        if (matchedFeature == null) {
                            RouteSession.endLat = null
                            RouteSession.endLon = null
                        }
                    }
                    updateBuildRouteButtonState()
                }
                searchJob?.cancel()
                dialog.dismiss()
            }
        }

        // Cancelling leaves RouteSession untouched and stops any pending search.
        @JvmStatic
        fun onSearchDialogCancelClick(fragment: PassengerRouteFragment, dialog: DialogInterface, which: Int) {
            with(fragment) {
                searchJob?.cancel()
                dialog.dismiss()
            }
        }

        // Unlike the positive button, Done always clears the coordinates for the chosen side, even
        // if the text matches a suggestion, so the next build click looks them up. Returning true
        // marks the action as handled.
        @JvmStatic
        fun onSearchEditorAction(input: AutoCompleteTextView, isSource: Boolean, fragment: PassengerRouteFragment, dialog: AlertDialog, textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return with(fragment) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val enteredText = input.text.toString().trim()
                    if (enteredText.isNotEmpty()) {
                        if (isSource) {
                            binding.tvPassengerSourceAddress.text = enteredText
                            RouteSession.startAddress = enteredText
                            // Обнуляємо координати введеної вручну адреси
                            RouteSession.startLat = null
                            RouteSession.startLon = null
                        } else {
                            binding.tvPassengerDestinationAddress.text = enteredText
                            RouteSession.endAddress = enteredText
                            // Обнуляємо координати введеної вручну адреси
                            RouteSession.endLat = null
                            RouteSession.endLon = null
                        }
                        updateBuildRouteButtonState()
                    }

                    searchJob?.cancel()
                    dialog.dismiss()
                    true
                } else {
                    // Other editor actions return false and get the default handling.
                    false
                }
            }
        }

        @JvmStatic
        fun onLastLocationSuccess(function: (Any?) -> Any?, result: Any?) {
            function.invoke(result)
        }

        @JvmStatic
        fun onLastLocationReceived(fragment: PassengerRouteFragment, location: Location?): Any {
            with(fragment) {
                if (location != null) {
                    // Setting both coordinates means handleBuildRouteClick will not look up the start.
                    // The fixed label makes startAddress non-empty, so the button can be enabled.
                    RouteSession.startLat = location.latitude
                    RouteSession.startLon = location.longitude
                    RouteSession.startAddress = "Поточна геолокація (GPS)"
                    binding.tvPassengerSourceAddress.text = RouteSession.startAddress
                    updateBuildRouteButtonState()
                    Toast.makeText(requireContext(), "Точку відправлення пасажира встановлено!", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "Не вдалося отримати GPS-координати. Увімкніть локацію.", Toast.LENGTH_LONG).show()
                }
            }
            return Unit
        }

        @JvmStatic
        fun onBuildRouteClick(fragment: PassengerRouteFragment, view: View) {
            with(fragment) {
                handleBuildRouteClick()
            }
        }

        @JvmStatic
        fun onSelectCurrentLocationClick(fragment: PassengerRouteFragment, view: View) {
            with(fragment) {
                checkLocationPermissions()
            }
        }

        @JvmStatic
        fun onSourceAddressClick(fragment: PassengerRouteFragment, view: View) {
            with(fragment) {
                showInlineSearchDialog(true)
            }
        }

        @JvmStatic
        fun onDestinationAddressClick(fragment: PassengerRouteFragment, view: View) {
            with(fragment) {
                showInlineSearchDialog(false)
            }
        }

        @JvmStatic
        fun onSelectMapDestinationClick(fragment: PassengerRouteFragment, view: View) {
            with(fragment) {
                // Opens the map screen, whose selection comes back through the savedStateHandle
                // observer below.
                findNavController().navigate(R.id.action_passengerRoute_to_passengerMapFragment)
            }
        }

        @JvmStatic
        fun onBackClick(fragment: PassengerRouteFragment, view: View) {
            with(fragment) {
                // Returns to the previous destination without touching RouteSession, so entered
                // addresses stay for the next visit.
                findNavController().popBackStack()
            }
        }

        @JvmStatic
        fun onMapDestinationSelected(fragment: PassengerRouteFragment, isSelected: Boolean?): Any {
            with(fragment) {
                if (isSelected == true) {
                    binding.tvPassengerMapDestinationAddress.text = "Адресу прибуття вибрано"
                    RouteSession.endAddress = "Адресу прибуття вибрано"
                    updateBuildRouteButtonState()
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("destination_selected")
                }
            }
            return Unit
        }
    }
}
