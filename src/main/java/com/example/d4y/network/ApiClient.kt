/*
 * Builds and caches one Retrofit instance per backend: the app's own server, the OSRM routing
 * service and the Photon address search. Each getter builds its Retrofit on the first call, keeps
 * it in a field of this object and reuses it afterwards, returning a new service proxy every time.
 * Only the server client adds AuthInterceptor, which attaches a bearer token from TokenManager, so
 * the OSRM and Photon requests carry no auth header.
 */
package com.example.d4y.network

import android.content.Context

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private val BASE_URL = System.getProperty("rideshare.api.url") ?: "https://rideshare.example/"

    private val OSRM_BASE_URL = System.getProperty("rideshare.osrm.url") ?: "https://router.project-osrm.org/"
    private val PHOTON_URL = System.getProperty("rideshare.photon.url") ?: "https://photon.komoot.io/"

    /**
     * Each of these stays null until its getter first runs, and is then kept for the life of the
     * process.
     */
    private var retrofit: Retrofit? = null
    private var osrmRetrofit: Retrofit? = null
    private var photonRetrofit: Retrofit? = null

    // Клиент для твоего сервера
    fun getClient(context: Context): ApiService {
        // Only the first call builds the client, so AuthInterceptor keeps the Context from that
        // call and ignores Context arguments passed later.
        if (retrofit == null) {

            // Создаем таймаут
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) // Ждем соединения 30 сек
                .writeTimeout(30, TimeUnit.SECONDS)   // Ждем отправки 30 сек
                .readTimeout(30, TimeUnit.SECONDS)    // Ждем ответа 30 сек
                .addInterceptor(AuthInterceptor(context))
                .build()

            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        // Every call creates a new ApiService proxy, but all the proxies share the cached Retrofit
        // and OkHttp client.
        return retrofit!!.create(ApiService::class.java)
    }

    // Клиент для OSRM (Маршруты)
    fun getOsrmClient(): OsrmApiService {
        // OSRM and Photon use 15-second connect and read timeouts and keep OkHttp's default write
        // timeout.
        if (osrmRetrofit == null) {

            // Таймаут и для OSRM
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()

            osrmRetrofit = Retrofit.Builder()
                .baseUrl(OSRM_BASE_URL)
                .client(okHttpClient) // Используем клиент с таймаутом
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return osrmRetrofit!!.create(OsrmApiService::class.java)
    }

    // Клиент для Photon (Поиск адресов)
    fun getPhotonClient(): PhotonApiService {
        if (photonRetrofit == null) {

            // Таймаут и для Photon
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()

            photonRetrofit = Retrofit.Builder()
                .baseUrl(PHOTON_URL)
                .client(okHttpClient) // Используем клиент с таймаутом
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return photonRetrofit!!.create(PhotonApiService::class.java)
    }

    class AuthInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            val builder = originalRequest.newBuilder()

            // Получаем путь запроса
            val path = originalRequest.url.encodedPath

            // Если это НЕ запрос на вход или регистрацию, добавляем токен
            if (!path.contains("login") && !path.contains("register")) {
                val token = TokenManager.getToken(context)
                // A null or empty token leaves the request unchanged instead of sending an empty
                // bearer header.
                if (!token.isNullOrEmpty()) {
                    builder.addHeader("Authorization", "Bearer $token")
                }
            }

            // Если это запрос на вход (login), мы просто пропускаем его БЕЗ токена.

            return chain.proceed(builder.build())
        }
    }
}
