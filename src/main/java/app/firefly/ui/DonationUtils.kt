package app.firefly.ui

import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reading the donation server's answers: its donors and the amount collected, in whichever of the
 * shapes below it gives them. Kotlin form of the parsers and downloadText of DonationUtils.java
 * (its composables stand twice in SupportAndRateScreens.kt).
 */
object DonationUtils {
    private val donorNameKeys = listOf("name", "nickname", "displayName", "display_name", "donor", "user")
    private val wrapperKeys = listOf("serverFund", "server_fund", "server", "support", "fund", "jar", "mono", "data", "result", "payload")
    private val listKeys = listOf("donors", "items", "payments", "donations", "supporters", "transactions", "records", "rows")
    private val uahKeys = listOf(
        "collectedUah", "collected_uah", "serverCollectedUah", "server_collected_uah", "serverAmountUah", "server_amount_uah",
        "serverTotalUah", "server_total_uah", "donationsUah", "donations_uah", "donatedUah", "donated_uah", "totalAmountUah",
        "total_amount_uah", "totalDonationsUah", "total_donations_uah", "totalUah", "total_uah", "sumUah", "sum_uah", "amountUah",
        "amount_uah", "balanceUah", "balance_uah", "collected", "totalAmount", "total_amount", "totalDonations", "total_donations",
        "total", "sum", "amount", "balance",
    )
    private val kopeckKeys = listOf(
        "amountKopecks", "amount_kopecks", "balanceKopecks", "balance_kopecks", "collectedKopecks", "collected_kopecks",
        "totalKopecks", "total_kopecks", "totalAmountKopecks", "total_amount_kopecks",
    )

    /**
     * The donors of an object holding them under "donors", "items" or "supporters" (in that order),
     * or of a bare array. Entries without a name are skipped; any other shape gives none.
     */
    fun parseDonors(text: String): List<Donor> = try {
        val trimmed = text.trim()
        val array = listOf("donors", "items", "supporters").firstNotNullOfOrNull { key -> runCatching { JSONObject(trimmed).optJSONArray(key) }.getOrNull() }
            ?: runCatching { JSONArray(trimmed) }.getOrNull()
        (0 until (array?.length() ?: 0)).mapNotNull { index ->
            val item = array!!.optJSONObject(index) ?: return@mapNotNull null
            // The first non-blank name field wins; the amount may be missing.
            val name = donorNameKeys.map { item.optString(it, "") }.firstOrNull { it.isNotBlank() } ?: return@mapNotNull null
            Donor(name, parseCollectedUah(item))
        }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * The sum of an array's amounts: numbers (truncated), the digits of strings, objects read by
     * parseCollectedUah and nested arrays. Null when no element gave a non-negative amount.
     */
    fun sumNumbers(array: JSONArray): Int? {
        var found = false
        var sum = 0
        for (index in 0 until array.length()) {
            val amount = when (val item = array.opt(index)) {
                is JSONObject -> parseCollectedUah(item)
                is JSONArray -> sumNumbers(item)
                is Number -> item.toInt()
                is String -> item.filter(Char::isDigit).toIntOrNull()
                else -> null
            }
            if (amount != null && amount >= 0) {
                sum += amount
                found = true
            }
        }
        return if (found) sum else null
    }

    /**
     * The amount keys of the object, then each wrapper object (depth first), then each list, summed;
     * the first amount found wins.
     */
    fun parseServerFund(json: JSONObject): Int? {
        parseCollectedUah(json)?.let { return it }
        wrapperKeys.forEach { key -> json.optJSONObject(key)?.let(::parseServerFund)?.let { return it } }
        listKeys.forEach { key -> json.optJSONArray(key)?.let(::sumNumbers)?.let { return it } }
        return null
    }

    /**
     * Hryvnia keys in order, then kopeck keys (whole hryvnias of them); a negative or unreadable
     * value moves on to the next key.
     */
    fun parseCollectedUah(json: JSONObject): Int? {
        for (key in uahKeys) {
            if (!json.has(key)) continue
            val amount = when (val value = json.opt(key)) {
                is Number -> value.toDouble()
                is String -> value.replace("\u00a0", " ").replace(" ", "").replace(",", ".").toDoubleOrNull()
                else -> null
            }
            if (amount != null && amount >= 0.0) return amount.toInt()
        }
        for (key in kopeckKeys) {
            if (!json.has(key)) continue
            val minor = when (val value = json.opt(key)) {
                is Number -> value.toLong()
                is String -> value.filter(Char::isDigit).toLongOrNull() ?: -1L
                else -> -1L
            }
            if (minor >= 0) return (minor / 100).toInt()
        }
        return null
    }

    /** The answer's text, fresh (no caches), or null on any failure, an HTTP error included. */
    fun downloadText(url: String): String? = try {
        URL(url).openConnection().run {
            connectTimeout = 8000
            readTimeout = 8000
            useCaches = false
            setRequestProperty("User-Agent", "Firefly/1.33.0")
            setRequestProperty("Accept", "application/json, text/plain, */*")
            setRequestProperty("Cache-Control", "no-cache")
            setRequestProperty("Pragma", "no-cache")
            getInputStream().bufferedReader().use { it.readText() }
        }
    } catch (e: Exception) {
        null
    }
}
