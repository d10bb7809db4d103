/*
 * Stand-alone login screen on activity_login: the same phone and password sign-in as
 * LoginFragment. The phone gets the "+38" prefix, the button is disabled while the request runs,
 * and a reply whose body reports ok stores the token through TokenManager and closes the
 * activity; anything else shows the server's error or a generic text.
 */
package com.example.d4y.yourpackage

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.d4y.databinding.ActivityLoginBinding
import com.example.d4y.network.ApiClient
import com.example.d4y.network.LoginRequest
import com.example.d4y.network.TokenManager
import com.example.rideshare.FormClickListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }

    private fun setupUI() {
        binding.loginButton.setOnClickListener(FormClickListener(binding.phoneEditText, binding.passwordEditText, this, 3))
    }

    companion object {
        /** Login click; view is loginButton itself. */
        @JvmStatic
        fun onSubmitLoginClick(phoneInput: EditText, passwordInput: EditText, activity: LoginActivity, view: View) {
            val rawPhone = phoneInput.text.toString().trim()
            val password = passwordInput.text.toString().trim()

            if (rawPhone.isEmpty() || password.isEmpty()) {
                Toast.makeText(activity, "Заповни всі поля!", Toast.LENGTH_SHORT).show()
                return
            }

            view.isEnabled = false
            activity.lifecycleScope.launch {
                try {
                    val response = ApiClient.getClient(activity).login(LoginRequest("+38$rawPhone", password))
                    val body = response.body()
                    if (response.isSuccessful && body?.ok == true && !body.token.isNullOrEmpty()) {
                        TokenManager.saveToken(activity, body.token)
                        activity.finish()
                        return@launch
                    }
                    // Only an HTTP 2xx reply carries the server's own error text.
                    val msg = if (response.isSuccessful) body?.error ?: "Невідома помилка" else "Помилка сервера"
                    Toast.makeText(activity, "Помилка входу: $msg", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    if (e is CancellationException) return@launch
                    Toast.makeText(activity, "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                }
                view.isEnabled = true
            }
        }
    }
}
