/*
 * Fetches in-app Firefly messages filtered by locale, app version, platform, pro status and test
 * device.
 */
package com.zalnelor.fireflybookdiary.network

import retrofit2.http.GET
import retrofit2.http.Query

interface FireflyMessagesApi {
    /**
     * Each new _ts value gives a distinct request URL for otherwise identical parameters; limit
     * defaults to 30.
     */
    @GET("api/firefly/messages")
    suspend fun messages(
        @Query("locale") locale: String,
        @Query("versionCode") versionCode: Int,
        @Query("platform") platform: String,
        @Query("calendarPro") calendarPro: Boolean,
        @Query("testDevice") testDevice: String,
        @Query("_ts") refreshToken: Long,
        @Query("limit") limit: Int = 30,
    ): FireflyMessagesResponse
}
