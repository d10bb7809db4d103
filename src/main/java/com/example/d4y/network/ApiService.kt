/*
 * Declares the suspending Retrofit endpoints of the app's own server for auth, profile, trips,
 * bids, payment and account deletion, relative to the base URL set in ApiClient. Every method
 * returns a retrofit2 Response, so callers check the HTTP status and read the ok or error fields
 * of the body themselves. The calls must be made from a coroutine. All calls except register and
 * login get a bearer token from ApiClient's interceptor. Trip lookup sends start and end
 * coordinates as double query parameters, and the bid calls identify the trip by an integer
 * tripId.
 */
package com.example.d4y.network

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime through ApiClient.getClient. Each call maps its
 * annotated path, query parameters and body onto one HTTP request.
 */
interface ApiService {
    /**
     * This path contains "register", and the login path below contains "login", so the interceptor
     * sends both requests without an Authorization header.
     */
    @POST("api/auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<RegisterResponse>

    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    // Аутентифицированные маршруты
    @GET("api/profile")
    suspend fun getProfile(): Response<ProfileResponse>

    // Загрузка фото автомобиля
    @Multipart
    @POST("api/upload/car-photo")
    suspend fun uploadCarPhoto(@Part image: MultipartBody.Part): Response<UploadPhotoResponse>

    // Обновление профиля (принимает объект User целиком)
    @PUT("api/profile")
    suspend fun updateProfile(@Body user: User): Response<ProfileResponse>

    // === МАРШРУТЫ ПОЕЗДОК (TRIPS) === //

    // 1. Создать поездку (для Пассажира)
    @POST("api/trips")
    suspend fun createTrip(@Body request: CreateTripRequest): Response<CreateTripResponse>

    // 2. Найти поездки по маршруту (для Водителя)
    @GET("api/trips/drivers")
    suspend fun getActiveDrivers(
        @Query("startLat") startLat: Double,  // Передаем как Double
        @Query("startLon") startLon: Double,  // Передаем как Double
        @Query("endLat") endLat: Double,      // Передаем как Double
        @Query("endLon") endLon: Double       // Передаем как Double
    ): Response<ActiveDriversResponse>

    // 3. Удалить (отменить) свою активную поездку (для Пассажира)
    @DELETE("api/trips/my-active")
    suspend fun deleteMyActiveTrip(): Response<CreateTripResponse>

    // === МАРШРУТЫ СТАВОК (BIDS) === //

    // 4. Создать ставку (Пассажир -> Водитель)
    @POST("api/bids")
    suspend fun createBid(@Body request: CreateBidRequest): Response<CreateBidResponse>

    // 5. Водитель: Проверить входящие ставки для своей поездки
    @GET("api/bids/driver/incoming")
    suspend fun getDriverIncomingBids(@Query("tripId") tripId: Int): Response<DriverIncomingBidsResponse> // Возвращаем DriverIncomingBidsResponse

    // 6. Водитель: Ответить на ставку (Принять/Отклонить)
    @POST("api/bids/respond")
    suspend fun respondToBid(@Body request: RespondBidRequest): Response<CreateTripResponse>

    // 7. Пассажир: Проверить статус своей активной ставки
    @GET("api/bids/status/passenger")
    suspend fun getPassengerBidStatus(@Query("tripId") tripId: Int): Response<PassengerBidStatusResponse>


    // === МАРШРУТЫ ОПЛАТЫ (PAYMENT) === //

    // 8. Создать инвойс (счет)
    @POST("api/payment/create-invoice")
    suspend fun createInvoice(): Response<InvoiceResponse>

    // Удаление аккаунта
    @DELETE("api/profile/delete-account")
    suspend fun deleteMyAccount(): Response<CreateTripResponse>

}
