package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.MarkSeenRequest
import com.zalnelor.fireflybookdiary.network.MigrateDeviceRequest
import com.zalnelor.fireflybookdiary.network.OpenPackRequest
import com.zalnelor.fireflybookdiary.network.OpenPackResponse
import com.zalnelor.fireflybookdiary.network.PingRequest
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import com.zalnelor.fireflybookdiary.network.ReaderWorkFullResponse
import com.zalnelor.fireflybookdiary.network.SimpleOkResponse
import com.zalnelor.fireflybookdiary.network.TopBookDto
import retrofit2.HttpException

// Suspending calls to the reader server: loading trending books and full work
// details, marking cards as seen, migrating device cards, opening a pack and ping.
class ReaderServerRepository(
    private val api: ReaderServerApi
) {
    private val tag = "ReaderServerRepo"

    suspend fun getTrending(limit: Int, days: Int, genre: String?): List<TopBookDto> {
        return try {
            val list = api.getTrending(limit, days, genre)
            Log.d(tag, "getTrending: OK count=${list.size}")
            list
        } catch (e: HttpException) {
            Log.e(tag, "getTrending: HTTP ${e.code()}")
            // Any failure yields an empty list, the same as a server reply with no books.
            emptyList()
        } catch (e: Exception) {
            Log.e(tag, "getTrending: error — ${e.message}")
            emptyList()
        }
    }

    suspend fun getWorkFullOrNull(workId: String): ReaderWorkFullResponse? {
        // The id is trimmed before both the blank check and the request, so " abc " fetches "abc".
        val id = workId.trim()
        if (id.isBlank()) return null
        return try {
            val body = api.getWorkFull(id)
            // A response without a work counts as not found, so callers only ever get a body whose
            // work is non-null.
            if (body.work == null) null else body
        } catch (e: HttpException) {
            // 404 means the work is unknown and is expected, so only other status codes are
            // logged.
            if (e.code() != 404) Log.d(tag, "getWorkFull: HTTP ${e.code()} workId=$id")
            null
        } catch (e: Exception) {
            Log.e(tag, "getWorkFull: error workId=$id — ${e.message}")
            null
        }
    }

    suspend fun markCardsSeen(deviceId: String, cardIds: List<String>): Boolean {
        // With nothing to send, this returns false without a network call.
        if (deviceId.isBlank() || cardIds.isEmpty()) return false
        return try {
            val response = api.markSeen(MarkSeenRequest(device_id = deviceId, card_ids = cardIds))
            response.ok
        } catch (e: HttpException) {
            Log.e(tag, "markCardsSeen: HTTP ${e.code()}")
            false
        } catch (e: Exception) {
            Log.e(tag, "markCardsSeen: error — ${e.message}")
            false
        }
    }
    suspend fun migrateDeviceCards(oldDeviceId: String, newDeviceId: String): Boolean {
        if (oldDeviceId.isBlank() || newDeviceId.isBlank()) return false
        return try {
            val response = api.migrateDeviceCards(
                MigrateDeviceRequest(
                    old_device_id = oldDeviceId,
                    new_device_id = newDeviceId
                )
            )
            Log.d(tag, "migrateDeviceCards: ok=${response.ok} old=$oldDeviceId new=$newDeviceId")
            response.ok
        } catch (e: HttpException) {
            Log.e(tag, "migrateDeviceCards: HTTP ${e.code()}")
            false
        } catch (e: Exception) {
            Log.e(tag, "migrateDeviceCards: error — ${e.message}")
            false
        }
    }

    // ──────────────────────────────────────────────────────────────
    // CARD BOX / PACK OPENING
    // ──────────────────────────────────────────────────────────────

    suspend fun openPack(deviceId: String): OpenPackResponse? {
        if (deviceId.isBlank()) return null
        return try {
            val response = api.openPack(OpenPackRequest(device_id = deviceId))
            // A response with ok false becomes null, the same result as a network failure.
            if (response.ok) response else null
        } catch (e: HttpException) {
            Log.e(tag, "openPack: HTTP ${e.code()}")
            null
        } catch (e: Exception) {
            Log.e(tag, "openPack: error — ${e.message}")
            null
        }
    }

    /**
     * Failures are only logged and never reach the caller.
     */
    suspend fun ping(deviceId: String, appVersion: String) {
        if (deviceId.isBlank()) return
        try {
            api.ping(PingRequest(device_id = deviceId, app_version = appVersion))
            Log.d(tag, "ping: OK device=$deviceId version=$appVersion")
        } catch (e: HttpException) {
            Log.e(tag, "ping: HTTP ${e.code()}")
        } catch (e: Exception) {
            Log.e(tag, "ping: error — ${e.message}")
        }
    }
}
