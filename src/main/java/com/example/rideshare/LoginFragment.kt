/*
 * Signs a registered user in with phone and password. The phone gets the same "+38" prefix
 * registration adds. While the request runs, the progress bar shows and the button is disabled.
 * A reply whose body reports ok stores the token through TokenManager and opens the driver or
 * passenger profile by the returned role; anything else shows the server's error or a generic
 * text and gives the button back.
 */
package com.example.rideshare

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.d4y.network.ApiClient
import com.example.d4y.network.LoginRequest
import com.example.d4y.network.TokenManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class LoginFragment : Fragment(R.layout.fragment_login) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val etPhone = view.findViewById<TextInputEditText>(R.id.etPhoneLogin)
        val etPassword = view.findViewById<TextInputEditText>(R.id.etPasswordLogin)
        view.findViewById<MaterialButton>(R.id.btnSubmitLogin)
            .setOnClickListener(FormClickListener(etPhone, etPassword, this, 1))
    }

    companion object {
        /** Submit click; view is btnSubmitLogin itself. */
        @JvmStatic
        fun onSubmitLoginClick(phoneInput: EditText, passwordInput: EditText, fragment: LoginFragment, view: View) {
            with(fragment) {
                val rawPhone = phoneInput.text.toString().trim()
                val password = passwordInput.text.toString().trim()

                // The blank check uses rawPhone, so the "+38" prefix cannot make an empty field pass.
                if (rawPhone.isEmpty() || password.isEmpty()) {
                    Toast.makeText(requireContext(), "Заповни всі поля!", Toast.LENGTH_SHORT).show()
                    return
                }

                val progress = requireView().findViewById<View>(R.id.progressLogin)
                progress.visibility = View.VISIBLE
                view.isEnabled = false

                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val response = ApiClient.getClient(requireContext()).login(LoginRequest("+38$rawPhone", password))
                        val body = response.body()
                        if (response.isSuccessful && body?.ok == true && !body.token.isNullOrEmpty()) {
                            TokenManager.saveToken(requireContext(), body.token)
                            // Any role but "driver" opens the passenger profile.
                            findNavController().navigate(
                                if (body.role == "driver") R.id.action_login_to_driverProfile
                                else R.id.action_login_to_passengerProfile
                            )
                            return@launch
                        }
                        // Only an HTTP 2xx reply carries the server's own error text.
                        val msg = if (response.isSuccessful) body?.error ?: "Невідома помилка" else "Помилка сервера"
                        Toast.makeText(requireContext(), "Помилка входу: $msg", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        // Cancellation only means the view went away, so nothing is shown for it.
                        if (e is CancellationException) return@launch
                        Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                    progress.visibility = View.GONE
                    view.isEnabled = true
                }
            }
        }
    }
}
