package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.CardCatalogItemDto
import com.zalnelor.fireflybookdiary.network.CardCatalogResponse
import com.zalnelor.fireflybookdiary.network.CatalogTaxonomySuggestionsResponse
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class ReaderServerRepository @Inject constructor(private val api: ReaderServerApi) {

    suspend fun getBooksBySeries(series: String, limit: Int): List<ReaderBookDto> {
        // A blank series returns an empty list without any network call.
        if (series.isBlank()) return emptyList()
        val trimmed = series.trim()
        val seriesKey = normalizeDiscoveryKey(trimmed)
        // The same clamp applies to both lookups and to the final result, so 0 becomes 1 and 200
        // becomes 50.
        val safeLimit = limit.coerceIn(1, 50)

        // Direct series lookup; books without any series are kept as possible matches.
        val direct = try {
            val raw = api.searchBySeries(trimmed, safeLimit)
            raw.map(::withAuthorFallback)
                .filter { normalizeDiscoveryKey(it.series) == seriesKey || it.series.isNullOrBlank() }
        } catch (e: HttpException) {
            Log.d("ReaderServerRepo", "getBooksBySeries: direct HTTP ${e.code()} series=$trimmed")
            emptyList()
        } catch (e: Exception) {
            Log.d("ReaderServerRepo", "getBooksBySeries: direct error series=$trimmed \u2014 ${e.message}")
            emptyList()
        }

        // Unlike the direct lookup, books with a blank series are dropped here.
        val grouped = searchGroupedWorksAsBooks(trimmed, safeLimit)
            .map(::withAuthorFallback)
            .filter { normalizeDiscoveryKey(it.series) == seriesKey }

        // Books without a work id are left out, and if two share a work id, the later one wins.
        val groupedByWork = grouped
            .mapNotNull { book -> book.workId?.trim()?.takeIf(String::isNotBlank)?.let { it to book } }
            .toMap()

        // These entries come before the grouped ones, so when keys repeat, `distinctBy` keeps
        // them.
        val directMerged = direct.map { book ->
            val workId = book.workId?.trim()
            val match = workId?.takeIf(String::isNotBlank)?.let { groupedByWork[it] }
            if (match != null) withWorkPresentation(book, match) else book
        }

        // Deduplicate by work id, falling back to the ISBN without dashes.
        return (directMerged + grouped)
            .distinctBy { it.workId?.trim()?.takeIf(String::isNotBlank) ?: it.isbn.trim().replace("-", "") }
            .take(safeLimit)
    }

    /**
     * A failure or `ok == false` looks the same to callers as an empty catalog.
     */
    suspend fun getCardCatalog(): List<CardCatalogItemDto> = try {
        val resp = api.getCardCatalog()
        if (resp.ok) resp.cards else emptyList()
    } catch (e: HttpException) {
        Log.e("ReaderServerRepo", "getCardCatalog: HTTP ${e.code()}")
        emptyList()
    } catch (e: Exception) {
        Log.e("ReaderServerRepo", "getCardCatalog: error \u2014 ${e.message}")
        emptyList()
    }

    /**
     * Errors are not caught here and reach the caller.
     */
    suspend fun getCatalogTaxonomySuggestions(
        kind: CatalogTaxonomyKind,
        query: String,
        limit: Int,
    ): CatalogTaxonomySuggestionsResponse = api.getCatalogTaxonomySuggestions(
        kind.apiValue,
        normalizeTaxonomyValue(query).take(80),
        limit.coerceIn(1, 20),
    )

}
