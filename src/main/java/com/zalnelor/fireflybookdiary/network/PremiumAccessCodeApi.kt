/*
 * Redeems premium access codes and lists access-code grants, both sending the given Authorization
 * value exactly as passed.
 */
package com.zalnelor.fireflybookdiary.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface PremiumAccessCodeApi {
    /**
     * The code to redeem travels in the request body, not in the URL.
     */
    @POST("api/premium/access-codes/redeem")
    suspend fun redeem(
        @Header("Authorization") authorization: String,
        @Body request: PremiumAccessCodeRedeemRequest
    ): PremiumAccessCodeRedeemResponse

    @GET("api/premium/access-codes/grants")
    suspend fun grants(
        @Header("Authorization") authorization: String
    ): PremiumAccessCodeGrantsResponse
}
