/*
 * Two BookViewModel extensions fill a suggestion flow from a per-query cache in preferences, then
 * from the server. Each waits 250 ms and builds a key from kind and query. Non-empty cached values
 * are published, and the function returns if the entry is at most six hours old. Otherwise it
 * fetches with an 8-second timeout, then publishes and stores the result; failures are only
 * logged. Taxonomy caches the whole response object, while metadata caches a plain string array.
 */
package app.firefly.ui

import android.util.Log
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind
import com.zalnelor.fireflybookdiary.data.normalizeMetadataSuggestion
import com.zalnelor.fireflybookdiary.data.normalizeTaxonomyValues
import com.zalnelor.fireflybookdiary.network.CatalogTaxonomySuggestionsResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeout

/**
 * 6 × 60 × 60 × 1000 = 21,600,000 ms; an entry saved at time T stays fresh through T + 21,600,000.
 */
private const val SUGGESTION_CACHE_MAX_AGE_MS = 6 * 60 * 60 * 1000L

// Shows cached suggestions first, then refreshes them from the server unless the cache is still fresh.
internal suspend fun BookViewModel.loadTaxonomySuggestions(
    query: String,
    target: MutableStateFlow<List<String>>,
    kind: CatalogTaxonomyKind
) {
    val userPreferences = preferences
    // If the coroutine is cancelled during this pause, no cache read or request happens.
    delay(250)
    // The key embeds limit=20 to match the limit sent in the request below.
    val cacheKey = "taxonomy:${kind.apiValue}:${BookViewModel.encodeQuery(query)}:limit=20"
    val cachedJson = userPreferences.getServerResponseCacheJsonOnce(cacheKey)
    val cachedUpdatedAt = userPreferences.getServerResponseCacheUpdatedAtOnce(cacheKey)
    // Missing or unparsable cache JSON becomes an empty list through runCatching and orEmpty, so
    // nothing is shown and the fetch still runs.
    val cachedValues = normalizeTaxonomyValues(
        runCatching { gson.fromJson(cachedJson, CatalogTaxonomySuggestionsResponse::class.java)?.items.orEmpty() }
            .getOrNull()
            .orEmpty()
            .map { it.value }
    )
    // An updatedAt of 0 means nothing was saved, so the entry is never treated as fresh.
    val cacheFresh = cachedUpdatedAt > 0L && System.currentTimeMillis() - cachedUpdatedAt <= SUGGESTION_CACHE_MAX_AGE_MS
    // An empty cache leaves the flow's current value untouched.
    if (cachedValues.isNotEmpty()) {
        target.value = cachedValues
    }
    if (cacheFresh) {
        return
    }
    runCatching {
        // A timeout throws inside runCatching and reaches only the onFailure log.
        withTimeout(8_000) {
            selectCatalogTaxonomySuggestionsAuto(
                kind = kind,
                query = query,
                localBooks = null,
                limit = 20
            )
        }
    }.onSuccess { response ->
        target.value = normalizeTaxonomyValues(response.items.map { it.value })
        userPreferences.saveServerResponseCache(
            key = cacheKey,
            rawJson = gson.toJson(response),
            updatedAt = System.currentTimeMillis()
        )
    }.onFailure {
        Log.w("BookViewModel", "taxonomy suggestions failed kind=${kind.apiValue}: ${it.message}")
    }
}

// Shows cached suggestions first, then refreshes them from the server unless the cache is still fresh.
internal suspend fun BookViewModel.loadMetadataSuggestions(
    query: String,
    target: MutableStateFlow<List<String>>,
    kind: MetadataSuggestionKind
) {
    val userPreferences = preferences
    delay(250)
    val cacheKey = "metadata:${kind.name.lowercase()}:${BookViewModel.encodeQuery(query)}:limit=20"
    val cachedJson = userPreferences.getServerResponseCacheJsonOnce(cacheKey)
    val cachedUpdatedAt = userPreferences.getServerResponseCacheUpdatedAtOnce(cacheKey)
    // Blank entries are dropped, and entries differing only in case collapse to the first one.
    val cachedValues = runCatching { gson.fromJson(cachedJson, Array<String>::class.java)?.toList().orEmpty() }
        .getOrNull()
        .orEmpty()
        .map(::normalizeMetadataSuggestion)
        .filter(String::isNotBlank)
        .distinctBy { it.lowercase() }
    val cacheFresh = cachedUpdatedAt > 0L && System.currentTimeMillis() - cachedUpdatedAt <= SUGGESTION_CACHE_MAX_AGE_MS
    if (cachedValues.isNotEmpty()) {
        target.value = cachedValues
    }
    if (cacheFresh) {
        return
    }
    runCatching {
        withTimeout(8_000) {
            selectMetadataSuggestionsAuto(
                kind = kind,
                query = query,
                localBooks = null,
                limit = 20
            )
        }
    }.onSuccess {
        target.value = it
        // The list is stored as an array so the Array<String> parse above can read it back.
        userPreferences.saveServerResponseCache(
            key = cacheKey,
            rawJson = gson.toJson(it.toTypedArray()),
            updatedAt = System.currentTimeMillis()
        )
    }.onFailure {
        Log.w("BookViewModel", "metadata suggestions failed kind=${kind.name}: ${it.message}")
    }
}
