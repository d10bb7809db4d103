/*
 * Walks the home screen. Start reveals the login and register buttons, each opens its fragment,
 * and popping returns home. A token is stored before Exit to show that Exit leaves an empty string
 * rather than null, and that the activity finishes.
 */
package com.example.rideshare

import com.example.d4y.network.TokenManager
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.idle
import com.example.rideshare.AppTestSupport.launch
import com.example.rideshare.AppTestSupport.navController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    @Test
    fun homeOpensLoginAndRegisterAndExitBlanksTokenAndFinishes() {
        val activity = launch()
        val nav = navController(activity)
        click(activity, R.id.btnStart)
        click(activity, R.id.btnLogin)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // Idling after the pop lets the home fragment's views return before the next click looks
        // them up.
        nav.popBackStack(); idle()
        click(activity, R.id.btnRegister)
        assertEquals(R.id.registerFragment, nav.currentDestination?.id)
        nav.popBackStack(); idle()

        TokenManager.saveToken(activity, "old-token")
        click(activity, R.id.btnExit)
        assertEquals("", TokenManager.getToken(activity))
        assertTrue(activity.isFinishing)
    }
}
