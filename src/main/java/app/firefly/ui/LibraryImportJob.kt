/*
 * Imports a list of CSV import candidates into the book database one at a time, through the view
 * model's bookDao, and reports progress in viewModel.importState. For each candidate,
 * LibraryImportDataPolicy prepares the data, then the book row is inserted, its reading history is
 * turned into matching ReadingSession and ReadingLog rows, and the view model is refreshed with
 * the stored book. If any of these steps fails, the inserted book is deleted and the title is
 * counted as failed. run checks viewModel.importCancelled before each candidate, then publishes a
 * Done state and clears viewModel.importJob.
 */
package app.firefly.ui

import android.util.Log
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import com.zalnelor.fireflybookdiary.data.ReadingSession
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportDataPolicy
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import kotlin.math.round

/** Runs a library (CSV) import and publishes its progress. */
class LibraryImportJob(
    private val importSelection: LibraryImportSelection,
    private val candidateList: List<LibraryCsvImporter.ImportCandidate>,
    private val viewModel: BookViewModel,
) {
    suspend fun run() {
        // When duplicates are not imported separately, they are counted for the final report and
        // dropped from the work list; otherwise duplicates stays 0 and every candidate is
        // imported.
        val duplicates = if (!importSelection.importDuplicatesAsSeparate) candidateList.count { it.isDuplicate } else 0
        val candidates = if (!importSelection.importDuplicatesAsSeparate) candidateList.filter { !it.isDuplicate } else candidateList
        val total = candidates.size
        viewModel.importState.value = LibraryImportState.Importing(0, total)
        var imported = 0; var failed = 0; var sessionsImported = 0; val failedTitles = mutableListOf<String>()
        for (candidate in candidates) {
            // Cancellation is only checked between candidates, so a candidate that has already
            // started is finished before the loop stops.
            if (viewModel.importCancelled) break
            val prepared = LibraryImportDataPolicy.prepare(candidate, importSelection)
            val preparedCandidate = prepared.candidate
            val book = LibraryCsvImporter.toBook(preparedCandidate)
            // insertedId is declared outside runCatching so the failure handler can tell whether a
            // book row exists that must be rolled back.
            var insertedId = 0L
            var sessionCount = 0
            val result = runCatching {
                insertedId = viewModel.bookDao.insertBook(book)
                // A non-positive id is treated as a failed insert, and throwing sends it down the
                // same rollback and counting path as any other error.
                if (insertedId <= 0L) throw IllegalStateException("import_book_insert_failed")
                val bookId = insertedId.toInt()
                if (prepared.readingHistory.isNotEmpty()) {
                    // One ReadingSession per historical reading event.
                    val sessions = prepared.readingHistory.map { event ->
                        val kind = ReadingProgressKind.from(event.progressKind)
                        // Explicit progress values take priority; otherwise the page numbers are
                        // used, so startPage 10 becomes 10.0.
                        val startValue = event.startProgressValue ?: event.startPage.toDouble()
                        val endValue = event.endProgressValue ?: event.endPage.toDouble()
                        // Page columns are only filled for PAGE progress and are 0 for other
                        // kinds. pageEnd is never below pageStart, so start 40 and end 35 give
                        // 40/40, and a negative start becomes 0.
                        val pageStart = if (kind == ReadingProgressKind.PAGE)
                            startValue.toInt().coerceAtLeast(0) else 0
                        val pageEnd = if (kind == ReadingProgressKind.PAGE)
                            endValue.toInt().coerceAtLeast(pageStart) else 0
                        // endedAt is the start plus the duration in milliseconds, so a 90 s event
                        // ends 90000 ms after it starts.
                        ReadingSession(
                            bookId = bookId,
                            startedAt = event.startedAtMillis,
                            endedAt = event.startedAtMillis + event.durationSeconds * 1000L,
                            startPage = pageStart,
                            endPage = pageEnd,
                            bookFormat = event.bookFormat ?: preparedCandidate.bookType,
                            progressKind = kind.name,
                            startProgressValue = startValue,
                            endProgressValue = endValue,
                            durationSeconds = event.durationSeconds,
                            workId = event.workId ?: preparedCandidate.workId,
                            editionId = event.editionId ?: preparedCandidate.editionId,
                            status = "FINISHED",
                            createdAt = event.startedAtMillis,
                            updatedAt = event.startedAtMillis + event.durationSeconds * 1000L,
                        )
                    }
                    // One ReadingLog per historical reading event, stamped at the end of the event.
                    val logs = prepared.readingHistory.map { event ->
                        val kind = ReadingProgressKind.from(event.progressKind)
                        val startValue = event.startProgressValue ?: event.startPage.toDouble()
                        val endValue = event.endProgressValue ?: event.endPage.toDouble()
                        val pagesRead = if (kind == ReadingProgressKind.PAGE)
                            // Pages read is the rounded difference of the progress values, so 12.0
                            // to 30.6 gives round(18.6) = 19, and a backwards range is clamped to
                            // 0.
                            round(endValue - startValue).toInt().coerceAtLeast(0) else 0
                        ReadingLog(
                            bookId = bookId,
                            date = event.startedAtMillis + event.durationSeconds * 1000L,
                            pagesRead = pagesRead,
                            durationSeconds = event.durationSeconds,
                            bookFormat = event.bookFormat ?: preparedCandidate.bookType,
                            progressKind = kind.name,
                            startProgressValue = startValue,
                            endProgressValue = endValue,
                            sessionNote = event.sessionNote,
                            sessionMood = event.sessionMood,
                            sessionTimeOfDay = event.sessionTimeOfDay,
                            sessionPlace = event.sessionPlace,
                            sessionRemembered = event.sessionRemembered,
                            sessionFavoriteMoment = event.sessionFavoriteMoment,
                            workId = event.workId ?: preparedCandidate.workId,
                            editionId = event.editionId ?: preparedCandidate.editionId,
                        )
                    }
                    if (sessions.isNotEmpty()) viewModel.bookDao.insertReadingSessions(sessions)
                    if (logs.isNotEmpty()) viewModel.bookDao.insertLogs(logs)
                    // sessionCount is set only after both inserts return, so sessionsImported adds
                    // sessions only for books that go on to succeed.
                    sessionCount = sessions.size
                }
                // The refreshed book carries the id returned by the insert.
                viewModel.refreshImportedBook(book.copy(id = bookId))
            }
            result.exceptionOrNull()?.let { error ->
                // Roll back a book that was inserted before the failure.
                if (insertedId > 0L) {
                    // The delete is wrapped in its own runCatching, so a failing rollback does not
                    // replace the logged error or stop the loop.
                    runCatching { viewModel.bookDao.deleteBook(book.copy(id = insertedId.toInt())) }
                }
                Log.e("BookViewModel", "Library import failed for ${candidate.title}", error)
            }
            if (result.isSuccess) {
                imported++; sessionsImported += sessionCount
            } else {
                failed++; failedTitles += candidate.title
            }
            val processed = imported + failed
            // Progress is published on every fifth processed candidate and on the last one, so a
            // total of 12 publishes at 5, 10 and 12.
            if (processed % 5 == 0 || processed == total) {
                viewModel.importState.value = LibraryImportState.Importing(processed, total)
            }
        }
        // The final state carries the first 20 failed titles only, the duplicate count from the
        // filter, a fixed 0 in its second slot, and whether the run was cancelled.
        viewModel.importState.value = LibraryImportState.Done(imported, 0, duplicates, failed, sessionsImported, failedTitles.take(20), viewModel.importCancelled)
        // Clearing the job reference after Done is published lets the view model see that no
        // import is running.
        viewModel.importJob = null
    }
}
