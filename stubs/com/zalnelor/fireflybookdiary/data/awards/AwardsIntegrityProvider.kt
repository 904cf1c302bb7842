// Stand-in for the Play Integrity token API that the awards registration asks for a verdict (a device
// service that cannot run here). It attests nothing: the token it returns is the verdict a decoded token
// would carry for this request, the request hash and the cloud project it was asked for, as base64url
// JSON, so the reader server (here ReaderServerStandIn) checks it against the challenge it issued.
package com.zalnelor.fireflybookdiary.data.awards

import android.content.Context
import java.util.Base64
import org.json.JSONObject

class AwardsIntegrityProvider(@Suppress("UNUSED_PARAMETER") context: Context) {
    suspend fun requestToken(cloudProjectNumber: Long, requestHash: String): String {
        val verdict = JSONObject().put("requestHash", requestHash).put("cloudProjectNumber", cloudProjectNumber.toString())
        return Base64.getUrlEncoder().withoutPadding().encodeToString(verdict.toString().toByteArray())
    }
}
