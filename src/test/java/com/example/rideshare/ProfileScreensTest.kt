/*
 * Covers the driver profile, the driver profile editor and the passenger profile against the test
 * server. Accounts are made with user(role, name) and made current with act before the activity
 * launches. ctx and api are getters, so each use gets a client built at that moment with the
 * current token. verify changes the server's state through reflection, and the driver test relies
 * on the profile reloading after each return to show that change.
 */
package com.example.rideshare

import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.example.d4y.network.ApiClient
import com.example.d4y.network.TokenManager
import com.example.rideshare.AppTestSupport.act
import com.example.rideshare.AppTestSupport.confirmLatestDialog
import com.example.rideshare.AppTestSupport.text
import com.example.rideshare.AppTestSupport.user
import com.example.rideshare.AppTestSupport.click
import com.example.rideshare.AppTestSupport.launch
import com.example.rideshare.AppTestSupport.lastToast
import com.example.rideshare.AppTestSupport.navController
import com.example.rideshare.AppTestSupport.type
import com.example.rideshare.AppTestSupport.waitForDestination
import com.example.rideshare.AppTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * A getter rather than a stored value, so each access yields the current application and a
     * client built afresh.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val api get() = ApiClient.getClient(ctx)

    @Before fun setUp() { AppTestSupport.startServer() }

    /** Marks the account verified in the server's state, as moderation would. */
    private fun verify(phone: String) {
        // Makes a declared field of the object's own class readable whatever its visibility. A
        // name the class does not declare throws NoSuchFieldException.
        fun field(o: Any, n: String) = o.javaClass.getDeclaredField(n).apply { isAccessible = true }
        val users = field(AppTestSupport.server, "users").get(AppTestSupport.server) as Map<*, *>
        // Takes the first stored user whose phone field equals phone, and throws
        // NoSuchElementException if there is none.
        val user = users.values.first { field(it!!, "phone").get(it) == phone }!!
        // setBoolean needs the field to be a primitive boolean.
        field(user, "isVerified").setBoolean(user, true)
    }

    @Test
    fun driverProfileShowsServerDataPhotoLockAndNavigates() {
        // act runs inside also, before the upload, so the photo is attached to Petro's account.
        val phone = user("driver", "Petro").also { act(it) }.phone
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0)
        // Sent as a multipart field named "image" before launch, so the first profile load already
        // has a photo to fetch.
        runBlocking { api.uploadCarPhoto(MultipartBody.Part.createFormData("image", "car.png", png.toRequestBody("image/png".toMediaType()))) }
        val a = launch()
        val nav = navController(a)
        nav.navigate(R.id.driverProfileFragment)
        waitUntil("profile") { text(a, R.id.tvDriverName) == "Petro" }
        assertEquals("Телефон: $phone", text(a, R.id.tvPhone))
        // Make and plate are not set by this test. They come with the account, and the editor test
        // prefills the same values.
        assertEquals("Марка: Skoda", text(a, R.id.tvCarMake))
        assertEquals("Номер: AA1234BB", text(a, R.id.tvPlate))
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvVerificationStatus).visibility)
        // The lock is shown because a new account starts blocked, as the payment test shows
        // through isBlocked.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.includeDriverLock).visibility)
        val iv = a.findViewById<ImageView>(R.id.ivCarPhoto)
        // The 96x64 placeholder gives way to the uploaded photo, center-cropped to fill the view.
        waitUntil("car photo") { (iv.drawable as BitmapDrawable).bitmap.run { width == iv.width && height == iv.height } }
        // Verified only after the profile has loaded, so the mark can appear only on a later
        // reload.
        verify(phone)

        for ((button, dest) in listOf(R.id.btnLockGoToPayment to R.id.paymentCabinetFragment,
                R.id.btnEditProfile to R.id.editDriverProfileFragment, R.id.btnCreateDriverRoute to R.id.driverRouteFragment,
                R.id.btnDriverPaymentCabinet to R.id.paymentCabinetFragment)) {
            // The lock button is wired once the reloaded profile arrives.
            waitUntil("click listener") { a.findViewById<View>(button).hasOnClickListeners() }
            // Each button must open its destination. The pop and idle then bring the profile back
            // and let it reload before the next button.
            click(a, button)
            assertEquals(dest, nav.currentDestination?.id)
            nav.popBackStack()
            AppTestSupport.idle()
        }
        // Each return reloads the profile: the account verified meanwhile now shows the mark.
        waitUntil("verified") { a.findViewById<View>(R.id.tvVerificationStatus).visibility == View.VISIBLE }
        assertEquals("✓ Користувача верифіковано", text(a, R.id.tvVerificationStatus))
    }

    @Test
    fun editDriverProfilePrefillsRefusesBlankSavesAndDeletes() {
        val phone = user("driver", "Ivan").also { act(it) }.phone
        val a = launch()
        val nav = navController(a)
        nav.navigate(R.id.driverProfileFragment)
        nav.navigate(R.id.editDriverProfileFragment)
        waitUntil("prefill") { text(a, R.id.etEditName) == "Ivan" }
        // Phone, make and plate are prefilled from the server as well as the name.
        assertEquals(listOf(phone, "Skoda", "AA1234BB"), listOf(R.id.etEditPhone, R.id.etEditCarMake, R.id.etEditPlate).map { text(a, it) })

        // A plate of spaces only counts as blank, so the save is refused and the editor stays
        // open.
        type(a, R.id.etEditPlate, "  ")
        click(a, R.id.btnSaveProfile)
        assertEquals("Заповніть всі поля", lastToast())
        assertEquals(R.id.editDriverProfileFragment, nav.currentDestination?.id)

        type(a, R.id.etEditName, "Ivan P")
        type(a, R.id.etEditPlate, "KA0001KA")
        click(a, R.id.btnSaveProfile)
        waitForDestination(a, R.id.driverProfileFragment)
        waitUntil("new name shown") { text(a, R.id.tvDriverName) == "Ivan P" }
        val user = runBlocking { api.getProfile().body()!!.user!! }
        // The server now holds the new name and plate, and the phone is unchanged.
        assertEquals(listOf("Ivan P", phone, "KA0001KA"), listOf(user.name, user.phone, user.plateNumber))

        nav.navigate(R.id.editDriverProfileFragment)
        waitUntil("prefill") { text(a, R.id.etEditName) == "Ivan P" }
        // The token is kept before deleting, so it can be put back to show that the server no
        // longer accepts it.
        val token = TokenManager.getToken(ctx)
        click(a, R.id.btnDeleteAccount)
        confirmLatestDialog()
        waitForDestination(a, R.id.homeFragment)
        // Deletion removes the stored token (null), while Exit in HomeFlowTest leaves an empty
        // string.
        assertNull(TokenManager.getToken(ctx))
        TokenManager.saveToken(ctx, token!!)
        // A 401 for the old token shows that the account is gone on the server, and not only on
        // the device.
        assertEquals(401, runBlocking { api.getProfile().code() })
    }

    @Test
    fun passengerProfileShowsUserNavigatesAndDeletes() {
        val phone = user("passenger", "Olena").also { act(it) }.phone
        val a = launch()
        val nav = navController(a)
        nav.navigate(R.id.passengerProfileFragment)
        waitUntil("profile") { text(a, R.id.tvPassengerName) == "Olena" }
        assertEquals("Телефон: $phone", text(a, R.id.tvPassengerPhone))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.includePassengerLock).visibility)

        for ((button, dest) in listOf(R.id.btnCreateTripRequest to R.id.passengerRouteFragment,
                R.id.btnPassengerPaymentCabinet to R.id.paymentCabinetFragment, R.id.btnLockGoToPayment to R.id.paymentCabinetFragment)) {
            // The lock button is wired once the reloaded profile arrives.
            waitUntil("click listener") { a.findViewById<View>(button).hasOnClickListeners() }
            click(a, button)
            assertEquals(dest, nav.currentDestination?.id)
            nav.popBackStack()
            AppTestSupport.idle()
        }

        click(a, R.id.btnDeleteAccount)
        confirmLatestDialog()
        waitForDestination(a, R.id.homeFragment)
        assertNull(TokenManager.getToken(ctx))
        // No previous entry means home is the only destination left on the back stack.
        assertNull(nav.previousBackStackEntry)
    }
}
