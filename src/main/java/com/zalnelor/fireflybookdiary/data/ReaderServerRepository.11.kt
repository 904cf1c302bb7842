package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.EventItem
import com.zalnelor.fireflybookdiary.network.EventsBatchRequest
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import retrofit2.HttpException

class ReaderServerRepository(private val api: ReaderServerApi) {

    /**
     * Sends [events] to the reader server for the given [deviceId].
     * Returns the total number of events the server reports as inserted.
     * Errors are logged but never re-thrown.
     */
    suspend fun sendEvents(deviceId: String, events: List<Map<String, Any?>>): Int {
        // No request is made for a blank device ID or an empty list.
        if (deviceId.isBlank() || events.isEmpty()) return 0
        var totalInserted = 0
        // Events are sent in chunks of 50 per request.
        events.chunked(50).forEach { chunk ->
            val items = chunk.mapNotNull { event ->
                val isbn = event["isbn"] as? String ?: return@mapNotNull null
                val eventType = event["eventType"] as? String ?: return@mapNotNull null
                val eventDate = event["eventDate"] as? String
                // Events without a non-blank String isbn and eventType are dropped; a non-String
                // eventDate becomes null.
                if (isbn.isBlank() || eventType.isBlank()) return@mapNotNull null
                EventItem(isbn = isbn, eventType = eventType, eventDate = eventDate)
            }
            // A chunk whose events were all dropped sends no request.
            if (items.isEmpty()) return@forEach
            try {
                val response = api.sendEvents(EventsBatchRequest(deviceId = deviceId, items = items))
                // A null count adds nothing; a failed chunk adds nothing, but later chunks still
                // go out.
                totalInserted += response.inserted ?: 0
                Log.d("ReaderServerRepo", "sendEvents: OK batch=${items.size} inserted=${response.inserted}")
            } catch (e: HttpException) {
                Log.e("ReaderServerRepo", "sendEvents: HTTP ${e.code()}")
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "sendEvents: error — ${e.message}")
            }
        }
        return totalInserted
    }
}
