/*
 * Checks ApiClient.AuthInterceptor inside an OkHttp client whose last interceptor answers every
 * call itself, so no request leaves the process and the test reads the Authorization header the
 * interceptor set. An empty token sends no header, a stored token goes as "Bearer" plus the token,
 * and the login and register paths go without it.
 */
package com.example.rideshare

import com.example.d4y.network.ApiClient
import com.example.d4y.network.TokenManager
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    @Test
    fun bearerOnlyWithTokenAndNeverOnLoginOrRegister() {
        val ctx = RuntimeEnvironment.getApplication()
        var seen: String? = null
        // The last interceptor answers in place of the network and keeps the header it was given.
        val client = OkHttpClient.Builder().addInterceptor(ApiClient.AuthInterceptor(ctx)).addInterceptor { chain ->
            seen = chain.request().header("Authorization")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
        }.build()
        // Each call overwrites seen, so header returns only what the interceptor added for that
        // path; closing the response ends the call.
        fun header(path: String): String? {
            client.newCall(Request.Builder().url("http://127.0.0.1/$path").build()).execute().close()
            return seen
        }

        TokenManager.saveToken(ctx, "")
        assertEquals(null, header("api/profile"))
        TokenManager.saveToken(ctx, "t0k")
        assertEquals("Bearer t0k", header("api/profile"))
        // "t0k" is still stored here, so the missing header comes from the path alone.
        assertEquals(null, header("api/auth/login"))
        assertEquals(null, header("api/auth/register"))
    }
}
