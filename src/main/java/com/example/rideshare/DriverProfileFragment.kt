/*
 * Shows the driver profile. onViewCreated binds the text and image views and wires the navigation
 * buttons, and every onResume reloads the profile through ApiClient and fills those views. The
 * load runs in the view lifecycle's coroutine scope, so the lateinit fields must already be bound
 * when it writes to them. Success needs an HTTP success, a non-null body and body.ok; any other
 * outcome, including an exception other than cancellation, shows a short toast instead.
 */
package com.example.rideshare

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.example.d4y.network.ApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class DriverProfileFragment : Fragment(R.layout.fragment_driver_profile) {
    /**
     * These are bound once in onViewCreated and written by onResume after the network call;
     * touching them before binding throws an uninitialized-property error.
     */
    private lateinit var tvName: TextView
    private lateinit var tvPhone: TextView
    private lateinit var tvMake: TextView
    private lateinit var tvPlate: TextView
    private lateinit var tvRating: TextView
    private lateinit var ivCar: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivCar = view.findViewById(R.id.ivCarPhoto)
        tvName = view.findViewById(R.id.tvDriverName)
        tvPhone = view.findViewById(R.id.tvPhone)
        tvMake = view.findViewById(R.id.tvCarMake)
        tvPlate = view.findViewById(R.id.tvPlate)
        tvRating = view.findViewById(R.id.tvRating)

        val btnEdit = view.findViewById<MaterialButton>(R.id.btnEditProfile)
        // Nullable lookups let layouts without these buttons still work, because the safe calls
        // below then skip wiring them.
        val btnCreateRoute = view.findViewById<MaterialButton?>(R.id.btnCreateDriverRoute)
        val btnPaymentCabinet = view.findViewById<View?>(R.id.btnDriverPaymentCabinet)

        btnEdit.setOnClickListener(DriverProfileClickListener(this, 1))

        btnCreateRoute?.setOnClickListener(DriverProfileClickListener(this, 2))

        btnPaymentCabinet?.setOnClickListener(DriverProfileClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()

        // The request is tied to viewLifecycleOwner rather than the fragment, so a call still
        // running when the view is torn down is cancelled instead of touching destroyed views.
        // Each resume starts a fresh request.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val resp = ApiClient.getClient(requireContext()).getProfile()

                val body = resp.body()

                // A null user inside an otherwise good response is reported with its own message,
                // separate from a failed call.
                if (resp.isSuccessful && body != null && body.ok) {
                    val user = body.user
                    if (user != null) {
                        tvName.text = user.name
                        tvPhone.text =
                            "Телефон: ${user.phone}"
                        // A missing car make or plate shows a dash instead of the text null.
                        tvMake.text =
                            "Марка: ${user.carMake
                                ?: "—"}"
                        tvPlate.text =
                            "Номер: ${user.plateNumber
                                ?: "—"}"
                        // The rating is fixed text and is not taken from the response.
                        tvRating.text = "Рейтинг: 5.0"

                        // Відображення статусу верифікації
                        val tvVerificationStatus = view?.findViewById<TextView>(R.id.tvVerificationStatus)
                        if (user.isVerified == true) {
                            tvVerificationStatus?.visibility = View.VISIBLE
                            tvVerificationStatus?.text = "✓ Користувача верифіковано"
                            tvVerificationStatus?.setTextColor(
                                resources.getColor(android.R.color.holo_green_dark),
                            )
                        } else {
                            tvVerificationStatus?.visibility = View.GONE
                        }

                        val includeDriverLock = view?.findViewById<View?>(R.id.includeDriverLock)
                        // A blocked driver sees the lock overlay, whose button leads to the same
                        // payment cabinet as btnPaymentCabinet. Its listener is set again on every
                        // resume.
                        if (user.isBlocked == true) {
                            includeDriverLock?.visibility = View.VISIBLE
                            view
                                ?.findViewById<MaterialButton?>(R.id.btnLockGoToPayment)
                                ?.setOnClickListener(DriverProfileClickListener(this@DriverProfileFragment, 0))
                        } else {
                            includeDriverLock?.visibility = View.GONE
                        }

                        // The view is null once it is gone, and then no image load starts. A null
                        // carPhotoUrl falls back to a fixed address, with the placeholder shown
                        // meanwhile.
                        view?.let {
                            Glide
                                .with(it)
                                .load(user.carPhotoUrl ?: "https://example.com")
                                .placeholder(R.drawable.ic_car_placeholder)
                                .into(ivCar)
                        }
                    } else {
                        Toast
                            .makeText(
                                requireContext(),
                                "Помилка: дані користувача відсутні",
                                Toast.LENGTH_SHORT,
                            ).show()
                    }
                } else {
                    // When the body is missing or has no error, a generic unknown-error message is
                    // used.
                    val msg = body?.error ?: "Невідома помилка"
                    Toast
                        .makeText(
                            requireContext(),
                            "Помилка: $msg",
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            } catch (e: Exception) {
                // Coroutine cancellation is not reported as a network error.
                if (e !is CancellationException) {
                    Toast
                        .makeText(
                            requireContext(),
                            "Помилка мережі: ${e.message}",
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onLockGoToPaymentClick(fragment: DriverProfileFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_driverProfile_to_paymentCabinetFragment)
            }
        }

        @JvmStatic
        fun onEditProfileClick(fragment: DriverProfileFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_driverProfile_to_editDriverProfile)
            }
        }

        @JvmStatic
        fun onCreateRouteClick(fragment: DriverProfileFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_driverProfile_to_driverRoute)
            }
        }

        @JvmStatic
        fun onPaymentCabinetClick(fragment: DriverProfileFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_driverProfile_to_paymentCabinetFragment)
            }
        }
    }
}
