/*
 * Registers and unregisters push delivery, each a POST with a request body returning the same
 * response type.
 */
package com.zalnelor.fireflybookdiary.network

import retrofit2.http.Body
import retrofit2.http.POST

interface FireflyPushApi {
    @POST("api/firefly/push/register")
    suspend fun register(@Body request: FireflyPushRegistrationRequest): FireflyPushResponse

    @POST("api/firefly/push/unregister")
    suspend fun unregister(@Body request: FireflyPushUnregisterRequest): FireflyPushResponse
}
