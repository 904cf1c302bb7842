// Stand-in for the Play Integrity token API that the awards registration asks for a verdict
// (not served here). No local run can attest the device, so every request fails; the awards
// repositories turn that into AwardsVerificationException, as for a failed verdict.
package com.zalnelor.fireflybookdiary.data.awards

import android.content.Context

class AwardsIntegrityProvider(@Suppress("UNUSED_PARAMETER") context: Context) {
    suspend fun requestToken(cloudProjectNumber: Long, requestHash: String): String =
        throw IllegalStateException("Play Integrity is not available (project $cloudProjectNumber)")
}
