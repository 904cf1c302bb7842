/*
 * Supplies an integrity token on demand, or null when none is available.
 */
package com.zalnelor.fireflybookdiary.data

interface IntegrityTokenProvider {
    suspend fun getTokenOrNull(): String?
}
