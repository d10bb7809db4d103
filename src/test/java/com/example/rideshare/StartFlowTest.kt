/*
 * Launches the app and drives its navigation by clicks: Start opens home, and after popping back,
 * About walks through both info screens, whose last Next lands on home again.
 */
package com.example.rideshare

import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.launch
import com.example.rideshare.AppTestSupport.navController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @Test
    fun startLeadsHomeAndAboutWalksBothInfoScreensHome() {
        val activity = launch()
        val nav = navController(activity)
        assertEquals(R.id.startFragment, nav.currentDestination?.id)
        click(activity, R.id.btnStart)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        // Pops home off the back stack, back to the start screen asserted first, before About is
        // clicked.
        nav.popBackStack()
        AppTestSupport.idle()
        click(activity, R.id.btnAbout)
        assertEquals(R.id.info1Fragment, nav.currentDestination?.id)
        click(activity, R.id.btnNext1)
        assertEquals(R.id.info2Fragment, nav.currentDestination?.id)
        click(activity, R.id.btnNext2)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }
}
