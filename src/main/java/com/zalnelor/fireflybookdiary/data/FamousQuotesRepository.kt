/*
 * Picks a random reading quote for a user's age and language. pickQuote maps the age to an
 * AgeGroup and normalises the language code. buildPool then refreshes a single in-memory server
 * cache, keyed by group and language, which lasts six hours. It keeps the entries for that group
 * plus the ALL entries. When the server gives nothing, Ukrainian requests fall back to the
 * built-in LOCAL_QUOTES, and other languages get an empty pool.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FamousQuotesRepository {

    /**
     * The base URL can be overridden through a JVM system property; otherwise the default host is
     * used.
     */
    private val BASE_URL = System.getProperty("firefly.quotesApiUrl") ?: "https://quotes-api.example"
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms.
     */
    private const val CACHE_TTL_MS = 6 * 60 * 60 * 1000L // 6 годин

    /**
     * Only one group/language result is held at a time, so switching key forces a new fetch.
     */
    private var serverCache: List<FamousQuote> = emptyList()
    private var lastFetchAt: Long = 0
    private var serverCacheKey: String? = null // "GROUP:lang"

    /**
     * Zero and negative ages mean the age is unknown (ALL). Otherwise 1–11 is KIDS, 12–17 is TEEN
     * and 18 and up is ADULT. For example, 12 gives TEEN and 18 gives ADULT.
     */
    fun ageGroup(age: Int): AgeGroup = when {
        age <= 0 -> AgeGroup.ALL
        age < 12 -> AgeGroup.KIDS
        age < 18 -> AgeGroup.TEEN
        else     -> AgeGroup.ADULT
    }

    /**
     * Returns null only when the pool is empty. Once every pool id is in excludeIds, a repeat from
     * the full pool is returned rather than nothing.
     */
    suspend fun pickQuote(userAge: Int, excludeIds: Set<String> = emptySet(), lang: String = "uk"): FamousQuote? {
        // Keeps only the primary subtag, lower-cased, so " EN-us " becomes "en". Any code outside
        // SUPPORTED_LANGUAGES, such as "de", becomes "uk".
        val safeLang = lang.trim().lowercase().substringBefore('-').let { if (it in SUPPORTED_LANGUAGES) it else "uk" }
        val group = ageGroup(userAge)
        val pool = buildPool(group, safeLang)
        val unseen = pool.filter { it.id !in excludeIds }
        return unseen.randomOrNull() ?: pool.randomOrNull()
    }

    /**
     * Declared after pickQuote but set up when the object is initialised, so it is ready before
     * any call.
     */
    private val SUPPORTED_LANGUAGES = setOf("uk", "en", "es", "ca", "pl")

    /**
     * Server results win whenever the filter leaves at least one. For a teen asking in "uk" with
     * no server data, the local pool is 8 TEEN plus 10 ALL, giving 18 quotes.
     */
    private suspend fun buildPool(group: AgeGroup, lang: String): List<FamousQuote> {
        refreshIfNeeded(group, lang)

        // A user in the ALL group matches only quotes tagged ALL, not every group.
        val filtered = serverCache.filter {
            it.ageGroup == group || it.ageGroup == AgeGroup.ALL
        }

        val fallback = if (lang == "uk")
            LOCAL_QUOTES.filter { it.ageGroup == group || it.ageGroup == AgeGroup.ALL }
        else
            emptyList()

        return if (filtered.isNotEmpty()) filtered else fallback
    }

    private suspend fun refreshIfNeeded(group: AgeGroup, lang: String) {
        val now = System.currentTimeMillis()
        val key = "${group.name}:$lang"
        // A cache hit needs all three: the same key, a non-empty list and an age under the TTL. An
        // empty server answer is therefore re-requested on every call.
        if (serverCacheKey == key && serverCache.isNotEmpty() && now - lastFetchAt < CACHE_TTL_MS) return

        // The old cache is cleared before the request. A failed or rejected fetch then leaves it
        // empty, and buildPool falls back instead of serving another key's quotes.
        serverCache = emptyList()
        serverCacheKey = null
        lastFetchAt = 0

        // The blocking HttpURLConnection work runs on the IO dispatcher, so the caller's thread is
        // not blocked.
        withContext(Dispatchers.IO) {
            try {
                val groupParam = if (group == AgeGroup.ALL) "ALL" else group.name
                val url = java.net.URL("$BASE_URL/api/famous-quotes?age_group=$groupParam&lang=$lang&limit=100")
                val conn = url.openConnection() as java.net.HttpURLConnection
                try {
                // Connect and read each get 8 seconds. A timeout throws and ends up in the catch
                // below.
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                conn.requestMethod = "GET"

                // Non-200 codes and bodies without ok=true are ignored silently, leaving the cache
                // empty.
                if (conn.responseCode == 200) {
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    val json = org.json.JSONObject(body)
                    if (json.optBoolean("ok")) {
                        val arr = json.getJSONArray("quotes")
                        val list = mutableListOf<FamousQuote>()
                        for (i in 0 until arr.length()) {
                            val obj = arr.getJSONObject(i)
                            // Missing or unknown age_group values are treated as ALL.
                            val ageGroup = when (obj.optString("age_group", "ALL").uppercase()) {
                                "KIDS"  -> AgeGroup.KIDS
                                "TEEN"  -> AgeGroup.TEEN
                                "ADULT" -> AgeGroup.ADULT
                                else    -> AgeGroup.ALL
                            }
                            // The "srv_" prefix keeps server ids apart from local ids such as
                            // "k01", so excludeIds can hold both kinds.
                            list.add(FamousQuote(
                                id       = "srv_${obj.getInt("id")}",
                                text     = obj.getString("text"),
                                author   = obj.getString("author"),
                                ageGroup = ageGroup
                            ))
                        }
                        serverCache = list
                        // This uses the time taken before the request, so the six hours count from
                        // when the fetch began.
                        lastFetchAt = now
                        serverCacheKey = key
                    }
                }
                } finally {
                    // Disconnect runs whether the request succeeded or threw, before the outer
                    // catch sees any error.
                    conn.disconnect()
                }
            } catch (_: Exception) {
                // без мережі — використаємо fallback
            }
        }
    }

    /**
     * Local fallback, used only for Ukrainian. Ids are prefixed by group: k for KIDS (10), t for
     * TEEN (8), a for ADULT (8) and u for ALL (10).
     */
    val LOCAL_QUOTES = listOf(
        // ДІТИ (до 12)
        FamousQuote("k01", "Читання — це вікно у світ.", "Василь Сухомлинський", AgeGroup.KIDS),
        FamousQuote("k02", "Книга — найкращий друг.", "Народна мудрість", AgeGroup.KIDS),
        FamousQuote("k03", "Читаючи книги, ти мандруєш без квитка.", "Невідомий автор", AgeGroup.KIDS),
        FamousQuote("k04", "Той, хто читає, — живе тисячу життів.", "Джордж Мартін", AgeGroup.KIDS),
        FamousQuote("k05", "Уява важливіша за знання.", "Альберт Ейнштейн", AgeGroup.KIDS),
        FamousQuote("k06", "Кожна книга — нова пригода.", "Невідомий автор", AgeGroup.KIDS),
        FamousQuote("k07", "Читай — і мрій!", "Невідомий автор", AgeGroup.KIDS),
        FamousQuote("k08", "З книгою в руках ти стаєш розумнішим.", "Невідомий автор", AgeGroup.KIDS),
        FamousQuote("k09", "Книги — це друзі, які завжди поруч.", "Народна мудрість", AgeGroup.KIDS),
        FamousQuote("k10", "Відкрий книгу — відкрий світ.", "Невідомий автор", AgeGroup.KIDS),

        // ПІДЛІТКИ (12–17)
        FamousQuote("t01", "Книга — це мрія, яку ти тримаєш у руках.", "Ніл Ґейман", AgeGroup.TEEN),
        FamousQuote("t02", "Якщо ти не читаєш, ти нічим не кращий за того, хто не вміє читати.", "Марк Твен", AgeGroup.TEEN),
        FamousQuote("t03", "Не всі читачі — лідери, але всі лідери — читачі.", "Гаррі Трумен", AgeGroup.TEEN),
        FamousQuote("t04", "Читання дає можливість думати чужими думками.", "Блез Паскаль", AgeGroup.TEEN),
        FamousQuote("t05", "Читай не для того, щоб суперечити, а щоб думати.", "Френсіс Бекон", AgeGroup.TEEN),
        FamousQuote("t06", "Книги дають нам крила.", "Невідомий автор", AgeGroup.TEEN),
        FamousQuote("t07", "Читання — єдина зброя, яка нікому не шкодить.", "Невідомий автор", AgeGroup.TEEN),
        FamousQuote("t08", "Кожна прочитана книга — це крок вперед.", "Невідомий автор", AgeGroup.TEEN),

        // ДОРОСЛІ (18+)
        FamousQuote("a01", "Читання — найкраще навчання.", "Олександр Пушкін", AgeGroup.ADULT),
        FamousQuote("a02", "Бібліотека — найкращий аргумент проти смерті.", "Умберто Еко", AgeGroup.ADULT),
        FamousQuote("a03", "Читати — це думати чужим мозком замість свого.", "Артур Шопенгауер", AgeGroup.ADULT),
        FamousQuote("a04", "Читання — це бесіда з найкращими розумами минулих століть.", "Рене Декарт", AgeGroup.ADULT),
        FamousQuote("a05", "Людина, яка не читає, не має переваг перед тою, що не вміє.", "Марк Твен", AgeGroup.ADULT),
        FamousQuote("a06", "Кімната без книг — що людина без душі.", "Марк Туллій Цицерон", AgeGroup.ADULT),
        FamousQuote("a07", "Хто читає — той живе повним життям.", "Густав Флобер", AgeGroup.ADULT),
        FamousQuote("a08", "Що більше читаю, то менше розумію, наскільки мало знаю.", "Вольтер", AgeGroup.ADULT),

        // ЗАГАЛЬНІ (для всіх)
        FamousQuote("u01", "Книги змінюють людей.", "Невідомий автор", AgeGroup.ALL),
        FamousQuote("u02", "Читання — це сила.", "Малала Юсуфзай", AgeGroup.ALL),
        FamousQuote("u03", "5 сторінок на день — це 18 книг на рік.", "Невідомий автор", AgeGroup.ALL),
        FamousQuote("u04", "Читаючи, ти ніколи не самотній.", "Невідомий автор", AgeGroup.ALL),
        FamousQuote("u05", "Книги — найдешевший університет.", "Невідомий автор", AgeGroup.ALL),
        FamousQuote("u06", "Там, де книги — там і світло.", "Народна мудрість", AgeGroup.ALL),
        FamousQuote("u07", "Хороша книга — як хороший друг: повертаєшся знову й знову.", "Олвер Голдсміт", AgeGroup.ALL),
        FamousQuote("u08", "Читай щодня — і ти станеш іншою людиною.", "Невідомий автор", AgeGroup.ALL),
        FamousQuote("u09", "10 сторінок на день — і ти прочитаєш 12 книг на рік.", "Невідомий автор", AgeGroup.ALL),
        FamousQuote("u10", "Ніколи не пізно почати читати.", "Невідомий автор", AgeGroup.ALL)
    )
}
