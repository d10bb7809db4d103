/*
 * Checks the payment screen reached from the passenger profile. Pay pressed with a token the
 * server refuses ends in an error toast, and no activity is started. Pay pressed as a real
 * passenger starts a VIEW intent for an invoice page on the test server. The page still reads
 * unpaid, and the account stays blocked. The back button returns to the profile.
 */
package com.example.rideshare

import android.content.Intent
import com.example.d4y.network.ApiClient
import com.example.d4y.network.TokenManager
import com.example.rideshare.AppTestSupport.act
import com.example.rideshare.AppTestSupport.user
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.lastToast
import com.example.rideshare.AppTestSupport.navController
import com.example.rideshare.AppTestSupport.waitUntil
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentCabinetTest {
    @Before fun setUp() { AppTestSupport.startServer() }

    @Test
    fun payOpensUnpaidInvoicePageAndBackPops() {
        // The application context holds the same token storage the activity reads, so tokens saved
        // through ctx change the screen's requests.
        val ctx = RuntimeEnvironment.getApplication()
        val api = ApiClient.getClient(ctx)
        val a = AppTestSupport.launch()
        val nav = navController(a)
        nav.navigate(R.id.passengerProfileFragment)
        nav.navigate(R.id.paymentCabinetFragment)
        AppTestSupport.idle()

        // Without a valid token the server refuses the invoice: a toast, no browser.
        TokenManager.saveToken(ctx, "stale")
        click(a, R.id.btnPayViaMonobank)
        waitUntil("refusal") { lastToast() == "Не вдалося створити рахунок: Помилка сервера" }
        // Peek leaves the queue as it is, so null proves no browser intent was started.
        assertNull(shadowOf(a).peekNextStartedActivity())

        act(user("passenger"))
        click(a, R.id.btnPayViaMonobank)
        waitUntil("browser") { shadowOf(a).peekNextStartedActivity() != null }
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val url = intent.dataString!!
        // The url is passed as the failure message, so a wrong address is printed when the check
        // fails.
        assertTrue(url, url.startsWith(AppTestSupport.server.baseUrl() + "pay/invoice/"))
        // Fetches the invoice page over HTTP from the test server and expects it to report
        // "unpaid".
        assertTrue(URL(url).readText().contains("unpaid"))
        // Opening the invoice does not unblock the account while it remains unpaid.
        assertEquals(true, runBlocking { api.getProfile().body()!!.user!!.isBlocked })

        click(a, R.id.btnBackFromPayment)
        assertEquals(R.id.passengerProfileFragment, nav.currentDestination?.id)
    }
}
