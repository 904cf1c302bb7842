/*
 * Enriches an import preview by looking up a bounded set of candidate rows in the reader catalog
 * at the same time and merging the results back by row index. invoke builds an identity index of
 * the existing books and picks the rows to look up. Each lookup runs under a shared six-permit
 * semaphore with a shared search cache. Matched rows then replace the originals, the source
 * duplicate policy is applied, and the number of skipped rows is recorded.
 */
package com.zalnelor.fireflybookdiary.data.importer

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReaderServerRepository
import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap

internal class EnrichPreviewBlock(
    private val preview: LibraryCsvImporter.ImportPreview,
    private val existingBooks: List<Book>,
    private val readerRepo: ReaderServerRepository
) {
    suspend operator fun invoke(): LibraryCsvImporter.ImportPreview {
        // An empty preview comes back unchanged, so no lookup runs and no duplicate policy is
        // applied.
        if (preview.candidates.isEmpty()) return preview
        val identity = SmartImportCatalogMatcher.ExistingIdentity(existingBooks)
        // Every selected row gets its own coroutine, but at most six hold a permit and run a
        // lookup at once.
        val enrichSemaphore = Semaphore(permits = 6)
        // Passed to every resolve call, so a concurrent map is used because lookups run in
        // parallel.
        val searchCache = ConcurrentHashMap<String, List<ReaderWorkSearchItemDto>>()
        // Rows with a direct identifier come first, then at most 240 others; at most 400 rows are looked up.
        val prioritizedCandidates =
            (preview.candidates.filter { SmartImportCatalogMatcher.hasDirectIdentifier(it) } +
                    preview.candidates.filterNot { SmartImportCatalogMatcher.hasDirectIdentifier(it) }.take(SmartImportLimits.MAX_SEARCH_FALLBACK_LOOKUPS))
                .distinctBy { it.rowIndex }
                .take(SmartImportLimits.MAX_CATALOG_LOOKUPS)
        val selectedRows = prioritizedCandidates.mapTo(mutableSetOf()) { it.rowIndex }
        val enrichedByRow = coroutineScope {
            // Filtering the original list keeps the results in preview row order rather than
            // priority order.
            preview.candidates
                .filter { it.rowIndex in selectedRows }
                .map { candidate ->
                    async {
                        enrichSemaphore.withPermit {
                            // The timer starts only after the permit is held, so waiting does not
                            // count. A timed-out lookup becomes NoMatch and does not fail the
                            // batch.
                            val resolution = withTimeoutOrNull(3_500L) {
                                SmartImportCatalogMatcher.resolve(candidate, readerRepo, searchCache)
                            } ?: SmartImportCatalogMatcher.Resolution.NoMatch
                            SmartImportCatalogMatcher.applyResolution(candidate, resolution, identity)
                        }
                    }
                }
                .awaitAll()
                .associateBy { it.rowIndex }
        }
        // Rows outside the selection keep their unenriched candidate.
        val updatedCandidates = preview.candidates.map { candidate -> enrichedByRow[candidate.rowIndex] ?: candidate }
        return preview.copy(
            candidates = SmartImportCatalogMatcher.applySourceDuplicatePolicy(updatedCandidates),
            catalogLookupSkipped = (preview.candidates.size - selectedRows.size).coerceAtLeast(0)
        )
    }
}
