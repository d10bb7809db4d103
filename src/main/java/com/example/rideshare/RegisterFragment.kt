/*
 * Collects sign-up details from the form fields and the role spinner, checks that they are filled
 * and that the terms box is ticked, then sends them with the device's Android ID to the server
 * through ApiClient. The view references are bound in onViewCreated before any listener can use
 * them. The network call runs in a coroutine tied to the view lifecycle, and only a reply whose
 * body reports ok moves navigation on to the login screen.
 */
package com.example.rideshare

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.d4y.network.ApiClient
import com.example.d4y.network.RegisterRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class RegisterFragment : Fragment(R.layout.fragment_register) {

    /**
     * Bound in onViewCreated; being lateinit, reading any of these before that throws.
     */
    private lateinit var etName: TextInputEditText
    private lateinit var etPhone: TextInputEditText
    private lateinit var etPassword: TextInputEditText
    private lateinit var spinnerRole: Spinner
    private lateinit var btnSubmitRegister: MaterialButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ініціалізація
        etName = view.findViewById(R.id.etName)
        etPhone = view.findViewById(R.id.etPhone)
        etPassword = view.findViewById(R.id.etPassword)
        spinnerRole = view.findViewById(R.id.spinnerRole)
        btnSubmitRegister = view.findViewById(R.id.btnSubmitRegister)
        // Kept local because only the submit listener, which captures it, ever reads it.
        val cbAcceptTerms = view.findViewById<MaterialCheckBox>(R.id.cbAcceptTerms)

        // Перехід до умов використання
        view.findViewById<TextView>(R.id.tvTermsLink).setOnClickListener(FragmentClickDispatcher(this, 5))

        // Налаштування Спінера
        val roles = resources.getStringArray(R.array.user_roles)
        // Spinner items come straight from the user_roles array, so the role sent later is the
        // displayed text of the selected entry.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, roles)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerRole.adapter = adapter

        btnSubmitRegister.setOnClickListener {
            val name = etName.text.toString().trim()
            val rawPhone = etPhone.text.toString().trim()
            // The blank check below uses rawPhone, not the prefixed phone, so adding "+38" cannot
            // make an empty field pass.
            val phone = "+38$rawPhone"
            val password = etPassword.text.toString().trim()
            val role = spinnerRole.selectedItem.toString()

            // Checks run in order, blank fields first and then the terms box; each failure shows a
            // toast and returns without any request.
            if (name.isEmpty() || rawPhone.isEmpty() || password.isEmpty()) {
                Toast.makeText(requireContext(), "Заповни всі поля!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // ПЕРЕВІРКА ЗГОДИ:
            if (!cbAcceptTerms.isChecked) {
                Toast.makeText(
                    requireContext(),
                    "Для продовження необхідно погодитись з умовами користування Tripmate!",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }

            // ANDROID_ID can come back null, so a fixed placeholder keeps deviceId non-null for
            // the request.
            val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                ?: "unknown_device_id"

            val registerData = RegisterRequest(
                name = name,
                phone = phone,
                role = role,
                password = password,
                deviceId = deviceId
            )

            // Launched in the view's lifecycle scope, so the coroutine is cancelled with the view
            // instead of touching a detached fragment when the reply arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val api = ApiClient.getClient(requireContext())
                    val response = api.register(registerData)

                    // HTTP success alone is not enough: the body's ok flag must be true, and a
                    // missing body or ok set to false shows body.error or a generic text.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body?.ok == true) {
                            Toast.makeText(requireContext(), "Реєстрація успішна!", Toast.LENGTH_SHORT).show()
                            findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
                        } else {
                            val msg = body?.error ?: "Невідома помилка"
                            Toast.makeText(requireContext(), "Помилка: $msg", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Every non-2xx status gets this same message, whatever the code.
                        Toast.makeText(
                            requireContext(),
                            "Користувач вже існує або помилка сервера",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    // Exceptions from building the client or from the call itself, such as network
                    // failures, end up here; cancellation only means the view went away.
                    if (e is CancellationException) return@launch
                    Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onTermsLinkClick(fragment: RegisterFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_registerFragment_to_info1Fragment)
            }
        }
    }
}
