/*
 * Shared by the tests: one local server for the whole run with the app's three URL settings
 * pointed at it, MainActivity launched under Robolectric, and waiting for work that the app hands
 * to other threads (Retrofit calls) while the main looper keeps running.
 */
package com.example.rideshare

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.d4y.network.ApiClient
import com.example.d4y.network.LoginRequest
import com.example.d4y.network.RegisterRequest
import com.example.d4y.network.TokenManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

object AppTestSupport {
    val server: LocalServer by lazy {
        LocalServer.start(0).also { s ->
            for (name in listOf("api", "osrm", "photon")) System.setProperty("rideshare.$name.url", s.baseUrl())
        }
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Starts the server if needed, destroys the activities earlier tests left (so their screens'
     * polls stop), and rebuilds ApiClient's cached Retrofit, whose interceptor keeps the Context of
     * the first call, with this test's application.
     */
    fun startServer(): LocalServer {
        val s = server
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(ApiClient, null)
        ApiClient.getClient(RuntimeEnvironment.getApplication())
        return s
    }

    fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.setup().get().also { idle() }

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun currentFragment(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until the condition holds, failing after twenty seconds. Each round also
     * moves the looper's clock on by 50 ms, so the app's delays and polls come due.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun waitForDestination(activity: MainActivity, id: Int) =
        waitUntil("destination ${activity.resources.getResourceEntryName(id)}") {
            navController(activity).currentDestination?.id == id
        }

    fun click(activity: MainActivity, id: Int) {
        assertTrue(activity.findViewById<View>(id).performClick())
        idle()
    }

    fun type(activity: MainActivity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Presses the positive button of the dialog shown last. */
    fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private var users = 0

    /** Registers and logs in a user with a phone of its own on the shared server. */
    fun user(role: String, name: String = "$role ${++users}"): TestUser = runBlocking {
        val api = ApiClient.getClient(RuntimeEnvironment.getApplication())
        val phone = "+3806" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val id = api.register(RegisterRequest(name, phone, role, "pw", "Skoda", "AA1234BB", null, "dev")).body()!!.userId!!
        TestUser(id, api.login(LoginRequest(phone, "pw")).body()!!.token!!, phone, name)
    }

    /** Stores the user's token, so the app's next request speaks for them. */
    fun act(user: TestUser) = TokenManager.saveToken(RuntimeEnvironment.getApplication(), user.token)
}

/** A user registered and logged in on the shared server. */
class TestUser(val id: Int, val token: String, val phone: String, val name: String)
