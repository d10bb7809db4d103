/*
 * Shows the passenger's profile screen and wires its buttons to navigation and account deletion.
 * onViewCreated looks up the views and attaches click handlers, while onResume reloads the profile
 * from the API each time the screen comes to the front. The loaded user fills the name and phone
 * fields and shows or hides a lock overlay. Deleting the account asks for confirmation, calls the
 * API off the main thread and then returns to Main to show a toast. After a successful delete it
 * clears the stored token and resets navigation to the home screen.
 */
package com.example.rideshare

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.example.d4y.network.ApiClient
import com.example.d4y.network.TokenManager
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException

class PassengerProfileFragment : Fragment(R.layout.fragment_passenger_profile) {

    /**
     * Both fields are assigned in onViewCreated and read in onResume; the fragment lifecycle runs
     * onViewCreated first, so they are initialised before the profile loads.
     */
    private lateinit var tvName: TextView
    private lateinit var tvPhone: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvName = view.findViewById(R.id.tvPassengerName)
        tvPhone = view.findViewById(R.id.tvPassengerPhone)

        val btnCreateTripRequest = view.findViewById<MaterialButton>(R.id.btnCreateTripRequest)

        // 💳 Відкриття кабінету оплати
        val btnPassengerPaymentCabinet = view.findViewById<View>(R.id.btnPassengerPaymentCabinet)
        // The safe call means a layout without this view gets no listener and no crash.
        btnPassengerPaymentCabinet?.setOnClickListener(PassengerProfileClickListener(this, 1))

        // 🚗 Кнопка створення заявки на поїздку
        btnCreateTripRequest.setOnClickListener(PassengerProfileClickListener(this, 2))

        // ⚠️ Кнопка видалення профілю пасажира
        val btnDeleteAccount = view.findViewById<MaterialButton>(R.id.btnDeleteAccount)
        btnDeleteAccount?.setOnClickListener(PassengerProfileClickListener(this, 3))
    }

    // -------------------------------------------
    // 🔄 ЗАВАНТАЖЕННЯ ПРОФІЛЮ КОРИСТУВАЧА
    // -------------------------------------------
    override fun onResume() {
        super.onResume()

        // Running in onResume refreshes the profile every time the user returns, for example after
        // leaving the payment cabinet. The lifecycle scope dispatches on Main, so the views can be
        // updated directly.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = ApiClient.getClient(requireContext()).getProfile()
                val profile = response.body()
                // All three checks must pass: HTTP success, a non-null body, and ok set in that
                // body.
                if (response.isSuccessful && profile != null && profile.ok) {
                    val user = profile.user
                    // With a null user nothing is updated and no toast is shown.
                    if (user != null) {
                        tvName.text = user.name
                        tvPhone.text = "Телефон: ${user.phone}"

                        // 🔒 БЛОКУВАННЯ ЕКРАНУ
                        val lockScreen = view?.findViewById<View>(R.id.includePassengerLock)
                        // Comparing with true means a null isBlocked counts as not blocked and
                        // hides the overlay.
                        if (user.isBlocked == true) {
                            lockScreen?.visibility = View.VISIBLE

                            // Кнопка переходу до оплати внутри екрану блокування
                            val btnLockGoToPayment = view?.findViewById<MaterialButton>(R.id.btnLockGoToPayment)
                            // This listener is set again on each resume while the user is blocked,
                            // and each time it replaces the previous one.
                            btnLockGoToPayment?.setOnClickListener(PassengerProfileClickListener(this@PassengerProfileFragment, 0))

                        } else {
                            lockScreen?.visibility = View.GONE
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Помилка завантаження профілю",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                // A cancellation, for example when leaving the screen mid-request, is swallowed
                // silently instead of showing a network-error toast.
                if (e !is CancellationException) {
                    Toast.makeText(
                        requireContext(),
                        "Помилка мережі: " + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun openPaymentCabinet(fragment: PassengerProfileFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_passengerProfileFragment_to_paymentCabinetFragment)
            }
        }

        @JvmStatic
        fun openCreateTripRequest(fragment: PassengerProfileFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_passengerProfile_to_passengerRoute)
            }
        }

        @JvmStatic
        fun showDeleteAccountDialog(fragment: PassengerProfileFragment, view: View) {
            with(fragment) {
                // Deletion only starts from the dialog's positive button; the negative button passes a
                // null listener, so it just dismisses the dialog.
                AlertDialog.Builder(requireContext())
                    .setTitle("🚨 Видалення профілю пасажира")
                    .setMessage("Ви впевнені, що хочете НАВЖДИ видалити свій профіль Rydexa? Усі ваші дані та активні замовлення будуть безповоротно зачищені в базі Supabase.")
                    .setPositiveButton("Так, видалити", FragmentDialogClickListener(fragment, 3))
                    .setNegativeButton("Скасувати", null)
                    .show()
            }
        }

        @JvmStatic
        fun onDeleteAccountConfirmed(fragment: PassengerProfileFragment, dialog: DialogInterface, which: Int) {
            with(fragment) {
                // Запит видалення виконується на Dispatchers.IO
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // The coroutine belongs to the view lifecycle scope, so it is
                        // cancelled when the fragment's view is destroyed.
                        val response = ApiClient.getClient(requireContext()).deleteMyAccount()

                        // Оновлення UI виконується на Main
                        withContext(Dispatchers.Main) {
                            // Success needs both an HTTP success code and ok == true in the
                            // body; for example, a 200 response with ok false, or with an
                            // empty body, takes the error branch.
                            if (response.isSuccessful && response.body()?.ok == true) {
                                Toast.makeText(
                                    requireContext(),
                                    "Ваш акаунт повністю видалено!",
                                    Toast.LENGTH_LONG
                                ).show()

                                // Видаляємо збережений токен (TokenManager)
                                TokenManager.clearToken(requireContext())

                                // Очищаємо стек і переходимо на homeFragment
                                findNavController().navigate(
                                    R.id.homeFragment,
                                    null,
                                    NavOptions.Builder()
                                        .setPopUpTo(
                                            R.id.nav_graph,
                                            inclusive = true
                                        )
                                        .build()
                                )
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Помилка сервера при видаленні",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                        // Any thrown exception, such as a network or parsing failure, is
                        // reported on Main with its message, which may be null and then prints
                        // as "null".
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                requireContext(),
                                "Помилка мережі: " + e.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
