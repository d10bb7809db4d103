/*
 * Checks registration and login, both through the home screen fragments and through the separate
 * LoginActivity. Each test instance draws a fresh random phone, so accounts from different tests
 * do not collide on the shared server. registerByApi creates that phone's account with password
 * "secret" before a UI test needs an existing account. Refusals made on the device show their
 * toast during the click. Refusals from the server arrive later and are awaited by toast prefix,
 * because the rest of the text is the server's message.
 */
package com.example.rideshare

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.example.d4y.network.ApiClient
import com.example.d4y.network.RegisterRequest
import com.example.d4y.network.TokenManager
import com.example.d4y.yourpackage.LoginActivity
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.idle
import com.example.rideshare.AppTestSupport.lastToast
import com.example.rideshare.AppTestSupport.launch
import com.example.rideshare.AppTestSupport.navController
import com.example.rideshare.AppTestSupport.type
import com.example.rideshare.AppTestSupport.waitForDestination
import com.example.rideshare.AppTestSupport.waitUntil
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class RegisterLoginTest {
    /**
     * "09" followed by a number from 10_000_000 up to 99_999_999 (the upper bound is excluded),
     * which always gives 10 digits, for example "0912345678".
     */
    private fun newPhone() = "09" + Random.nextInt(10_000_000, 99_999_999)
    /**
     * JUnit builds a new instance for each test method, so each test gets its own phone.
     */
    private val phone = newPhone()

    @Before
    fun setUp() { AppTestSupport.startServer() }

    /**
     * Registers the phone with "+38" in front, name "Ann", password "secret" and the given role.
     * It asserts ok, so a taken phone fails here and not later in the UI.
     */
    private fun registerByApi(role: String) = runBlocking {
        ApiClient.getClient(RuntimeEnvironment.getApplication())
            .register(RegisterRequest("Ann", "+38$phone", role, "secret", deviceId = "d")).body()!!.ok
    }.also { assertTrue(it) }

    /**
     * Start must be clicked first, because it reveals the login and register buttons.
     */
    private fun openFromHome(button: Int): MainActivity = launch().also {
        click(it, R.id.btnStart)
        click(it, button)
    }

    /**
     * Matches by prefix only, because the rest of the toast is the error text from the server.
     */
    private fun waitToast(prefix: String) = waitUntil("toast $prefix") { lastToast()?.startsWith(prefix) == true }

    @Test
    fun registerCreatesDriverWhoThenLogsInAsDriver() {
        val activity = openFromHome(R.id.btnRegister)
        val nav = navController(activity)
        click(activity, R.id.tvTermsLink)
        assertEquals(R.id.info1Fragment, nav.currentDestination?.id)
        nav.popBackStack(); idle()

        type(activity, R.id.etName, "Bob")
        type(activity, R.id.etPhone, phone)
        type(activity, R.id.etPassword, "pw1")
        // Index 1 of the role spinner is the driver role, since logging in afterwards opens the
        // driver profile.
        activity.findViewById<Spinner>(R.id.spinnerRole).setSelection(1)
        activity.findViewById<MaterialCheckBox>(R.id.cbAcceptTerms).isChecked = true
        click(activity, R.id.btnSubmitRegister)
        waitForDestination(activity, R.id.loginFragment)

        type(activity, R.id.etPhoneLogin, phone)
        type(activity, R.id.etPasswordLogin, "pw1")
        click(activity, R.id.btnSubmitLogin)
        waitForDestination(activity, R.id.driverProfileFragment)
    }

    @Test
    fun registerRefusesBlankFieldUntickedTermsAndTakenPhone() {
        // Takes the phone in advance, so the last submit in this test is refused by the server.
        registerByApi("passenger")
        val activity = openFromHome(R.id.btnRegister)
        type(activity, R.id.etName, "Bob")
        // A free phone with no password, so the first refusal comes from the blank field and not
        // from the server.
        type(activity, R.id.etPhone, newPhone())
        click(activity, R.id.btnSubmitRegister)
        assertEquals("Заповни всі поля!", lastToast())

        type(activity, R.id.etPassword, "pw1")
        click(activity, R.id.btnSubmitRegister)
        // All fields are now filled but the terms box is still unticked, so the terms message
        // comes first.
        assertTrue(lastToast()!!.startsWith("Для продовження"))

        // Had the unticked submit gone out, its free phone would have opened the login screen.
        type(activity, R.id.etPhone, phone)
        activity.findViewById<MaterialCheckBox>(R.id.cbAcceptTerms).isChecked = true
        click(activity, R.id.btnSubmitRegister)
        waitToast("Помилка: ")
        // After the server refuses, the user stays on the register screen.
        assertEquals(R.id.registerFragment, navController(activity).currentDestination?.id)
    }

    @Test
    fun leavingWhileRegisteringShowsNoNetworkError() {
        val activity = openFromHome(R.id.btnRegister)
        type(activity, R.id.etName, "Bob")
        type(activity, R.id.etPhone, phone)
        type(activity, R.id.etPassword, "pw1")
        activity.findViewById<MaterialCheckBox>(R.id.cbAcceptTerms).isChecked = true
        // performClick is used without idling, so the register request is still running when the
        // user leaves for the terms page.
        assertTrue(activity.findViewById<View>(R.id.btnSubmitRegister).performClick())
        click(activity, R.id.tvTermsLink)
        // The sleep gives the response time to arrive on a background thread. The idle then runs
        // any main-thread callback, and no toast must come of it once the fragment is gone.
        Thread.sleep(300)
        idle()
        assertEquals(R.id.info1Fragment, navController(activity).currentDestination?.id)
        assertNull(lastToast())
    }

    @Test
    fun loginRefusesBlankAndWrongPasswordThenOpensPassengerProfile() {
        registerByApi("passenger")
        val activity = openFromHome(R.id.btnLogin)
        type(activity, R.id.etPhoneLogin, phone)
        click(activity, R.id.btnSubmitLogin)
        // Only the phone is filled in, so the blank password is refused without any request.
        assertEquals("Заповни всі поля!", lastToast())

        type(activity, R.id.etPasswordLogin, "wrong")
        click(activity, R.id.btnSubmitLogin)
        waitToast("Помилка входу: ")
        // A failed login stores no token and puts the form back: the button is enabled again and
        // the progress bar is hidden.
        assertNull(TokenManager.getToken(activity))
        assertTrue(activity.findViewById<View>(R.id.btnSubmitLogin).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLogin).visibility)

        type(activity, R.id.etPasswordLogin, "secret")
        click(activity, R.id.btnSubmitLogin)
        waitForDestination(activity, R.id.passengerProfileFragment)
        assertTrue(TokenManager.getToken(activity)!!.isNotEmpty())
    }

    @Test
    fun loginActivityRefusesWrongPasswordThenSavesTokenAndFinishes() {
        registerByApi("driver")
        // LoginActivity is built and set up on its own, outside MainActivity's navigation.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.phoneEditText).setText(phone)
        val password = activity.findViewById<EditText>(R.id.passwordEditText)
        val button = activity.findViewById<View>(R.id.loginButton)
        password.setText("wrong")
        button.performClick()
        waitToast("Помилка входу: ")
        // A wrong password keeps the activity open. Only a successful login finishes it.
        assertFalse(activity.isFinishing)
        assertTrue(button.isEnabled)

        password.setText("secret")
        button.performClick()
        // Finishing is the sign of success, and it happens only after a non-empty token is saved.
        waitUntil("LoginActivity finishes") { activity.isFinishing }
        assertTrue(TokenManager.getToken(activity)!!.isNotEmpty())
    }
}
