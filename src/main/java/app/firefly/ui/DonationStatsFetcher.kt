package app.firefly.ui

import android.content.Context
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * The support screen's figures from the donation server, whose host is the setting
 * firefly.donationApiUrl: the donors (mode 0) and the amount collected (mode 1). Both read or
 * fill the "firefly_mono_cache" preferences. Kotlin form of DonationStatsFetcher.java; run off the
 * main thread.
 */
object DonationStatsFetcher {
    private const val CACHE = "firefly_mono_cache"
    private const val DONORS_CACHE_MILLIS = 6 * 60 * 60 * 1000L
    private const val JAR_URL = "https://api.monobank.ua/bank/jar/YOUR_JAR_ID"

    /** Tried in this order; the first to give an amount ends the search. */
    private val amountPaths = listOf(
        "api/support", "api/support/summary", "api/support/status", "api/support/server", "api/support/server/summary",
        "api/support/server/status", "api/support/server-fund", "api/server-fund", "api/donations", "api/donors",
    )

    private fun host() = (System.getProperty("firefly.donationApiUrl") ?: "https://api.backend.example/").trimEnd('/')

    /** Mode 0: the donors, from the cache while it is under six hours old, else fetched and kept; the cache on failure. */
    fun donors(context: Context): List<Donor> {
        val prefs = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE)
        return try {
            val now = System.currentTimeMillis()
            if (now - prefs.getLong("donors_cache_time", 0L) < DONORS_CACHE_MILLIS) {
                prefs.getString("donors_json", null)?.takeIf { it.isNotEmpty() }?.let { return DonationUtils.parseDonors(it) }
            }
            val connection = URL("${host()}/api/donors").openConnection().apply {
                connectTimeout = 8000
                readTimeout = 8000
            }
            val text = connection.getInputStream().bufferedReader().use { it.readText() }
            // The raw answer is kept with its time, not the parsed list.
            prefs.edit().putString("donors_json", text).putLong("donors_cache_time", now).apply()
            DonationUtils.parseDonors(text)
        } catch (e: Exception) {
            prefs.getString("donors_json", null)?.takeIf { it.isNotEmpty() }?.let(DonationUtils::parseDonors) ?: emptyList()
        }
    }

    /**
     * Mode 1: the first non-negative amount of the server's endpoints, else the jar's (given in
     * kopecks), either kept; with neither, the last kept amount, or null.
     */
    fun collectedUah(context: Context): Int? {
        val prefs = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val serverAmount = amountPaths.firstNotNullOfOrNull { path ->
            DonationUtils.downloadText("${host()}/$path")?.trim()?.takeIf { it.isNotBlank() }?.let(::amountOf)?.takeIf { it >= 0 }
        }
        val amount = serverAmount ?: DonationUtils.downloadText(JAR_URL)
            ?.let { raw -> runCatching { JSONObject(raw).optLong("amount", -1L) }.getOrDefault(-1L) }
            ?.takeIf { it >= 0L }?.let { (it / 100L).toInt() }
        if (amount == null) return prefs.getInt("mono_jar_collected", -1).takeIf { it >= 0 }
        prefs.edit().putInt("mono_jar_collected", amount).putLong("mono_jar_cache_time", now).apply()
        return amount
    }

    /** A JSON object, else a JSON array, else the digits of plain text. */
    private fun amountOf(text: String): Int? {
        runCatching { JSONObject(text) }.getOrNull()?.let { return DonationUtils.parseServerFund(it) }
        runCatching { JSONArray(text) }.getOrNull()?.let { return DonationUtils.sumNumbers(it) }
        return text.replace("\u00a0", " ").filter(Char::isDigit).toIntOrNull()
    }
}
