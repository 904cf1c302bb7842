/*
 * Keeps a queue of book events as one JSON array string in SharedPreferences. enqueue stamps each
 * event with the local date and skips same-day repeats for certain types. It also caps the queue
 * at MAX_QUEUE_SIZE by dropping the oldest events. drainAll returns every event and empties the
 * stored array. Both calls load, change and save the array under this instance's lock.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class EventQueueRepository(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("event_queue", Context.MODE_PRIVATE)
    /**
     * SimpleDateFormat keeps mutable state between calls, which is why format is wrapped in
     * synchronized.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private fun loadQueue(): JSONArray {
        // A missing or unparsable value reads as an empty queue, and the next save overwrites it.
        val raw = prefs.getString(KEY_PENDING, null) ?: return JSONArray()
        return try {
            JSONArray(raw)
        } catch (_: Exception) {
            JSONArray()
        }
    }

    private fun saveQueue(queue: JSONArray) {
        // apply() writes to disk in the background, but later reads on the same prefs object
        // already see the new string.
        prefs.edit().putString(KEY_PENDING, queue.toString()).apply()
    }

    fun enqueue(isbn: String, eventType: String, extra: Map<String, Any?>? = null) {
        // "978-0-306-40615-7" becomes "9780306406157". The value is not checked for length or
        // digits.
        val isbn13 = isbn.trim().replace("-", "")
        if (isbn13.isBlank()) return
        val eventDate = synchronized(dateFormat) { dateFormat.format(Date()) }

        val event = JSONObject().apply {
            put("isbn", isbn13)
            put("eventType", eventType)
            put("eventDate", eventDate)
            if (extra != null) {
                put("extra", JSONObject().apply {
                    // In org.json, a null value removes the key instead of storing it.
                    extra.forEach { (k, v) -> put(k, v) }
                })
            }
        }

        synchronized(this) {
            val queue = loadQueue()
            // Skip an event already queued for the same book, type and day
            if (eventType in setOf("added", "add", "reading", "planning", "finish", "finished", "rated", "reviewed")) {
                // For example, a second "rated" event for the same ISBN on the same day returns
                // here without saving.
                for (i in 0 until queue.length()) {
                    val existing = queue.optJSONObject(i)
                    if (existing?.optString("isbn") == isbn13 && existing.optString("eventType") == eventType && existing.optString("eventDate") == eventDate) {
                        Log.d(TAG, "skip duplicate $eventType isbn=$isbn13")
                        return
                    }
                }
            }
            // Cap queue size
            if (queue.length() >= MAX_QUEUE_SIZE) {
                Log.w(TAG, "queue full ($MAX_QUEUE_SIZE), dropping oldest")
                val trimmed = JSONArray()
                // At 200 entries, indices 1 to 199 are kept, so the new event brings the total
                // back to 200.
                for (i in (queue.length() - MAX_QUEUE_SIZE + 1) until queue.length()) {
                    trimmed.put(queue.get(i))
                }
                trimmed.put(event)
                saveQueue(trimmed)
                return
            }
            queue.put(event)
            saveQueue(queue)
        }
        // This runs only on the plain append path. The count is read after the lock is released.
        Log.d(TAG, "enqueued $eventType isbn=$isbn13 (queue size=${pendingCount()})")
    }

    /**
     * Returns all pending events as a list and clears the queue.
     */
    fun drainAll(): List<Map<String, Any>> {
        synchronized(this) {
            val queue = loadQueue()
            if (queue.length() == 0) return emptyList()
            val result = mutableListOf<Map<String, Any>>()
            for (i in 0 until queue.length()) {
                // Entries that are not JSON objects are skipped, and they are discarded when the
                // queue is cleared below.
                queue.optJSONObject(i)?.let { ev ->
                    val map = mutableMapOf<String, Any>(
                        "isbn" to ev.optString("isbn"),
                        "eventType" to ev.optString("eventType"),
                        "eventDate" to ev.optString("eventDate"),
                    )
                    // The extra map is returned as a JSONObject, not converted to a Map.
                    if (ev.has("extra")) map["extra"] = ev.optJSONObject("extra")
                    result.add(map)
                }
            }
            // The queue is cleared as soon as it is read, so the returned list is the only
            // remaining copy.
            saveQueue(JSONArray())
            return result
        }
    }

    fun pendingCount(): Int = loadQueue().length()

    private companion object {
        const val TAG = "EventQueue"
        const val KEY_PENDING = "pending_events"
        const val MAX_QUEUE_SIZE = 200
    }
}
