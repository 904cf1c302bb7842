/*
 * Adds a server recommendation to the library, or updates the library book that already matches
 * it. It first looks for a matching book on the IO dispatcher. If one exists, that book is
 * refreshed from the recommendation and its id is reported. Otherwise it builds a Book from
 * cleaned recommendation fields, applies the chosen status and date, and inserts it. It then
 * starts cover caching and volume-id lookup on the caller's scope, removes the recommendation and
 * reports the new id. A throwable from the steps awaited here is logged and passed to onFailure.
 */
package app.firefly.ui

import android.util.Log
import app.notification.IsbnUtils
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adds a server recommendation to the library as a PLANNING book, or reports the book
 * that is already in the library for it.
 */
internal class AddRecommendationToLibrary {
    suspend operator fun invoke(
        scope: CoroutineScope,
        viewModel: BookViewModel,
        onAlreadyInLibrary: (Int) -> Unit,
        onAdded: (Int) -> Unit,
        rec: ServerBookRecommendation,
        status: ReadingStatus2,
        customDate: Long?,
        completedDatePrecision: CompletionDatePrecision,
        onFailure: (Throwable) -> Unit,
    ) {
        try {
            // The lookup runs before any insert, so a recommendation that matches an existing book
            // updates that book instead of adding a second copy.
            val existing = withContext(Dispatchers.IO) { viewModel.findLibraryBook(rec) }
            if (existing != null) {
                withContext(Dispatchers.IO) { viewModel.updateBookFromRecommendation(rec, existing) }
                viewModel.setLibraryUpdated(true)
                onAlreadyInLibrary(existing.id)
                return
            }
            val now = System.currentTimeMillis()
            val normalizedIsbn = IsbnUtils.normalizeIsbn(rec.isbn)
            // Example: genres [" Fantasy ", "Sci-Fi"] gives genre "Fantasy"; an empty list or a
            // blank first entry gives null.
            val primaryGenre = rec.genres.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }
            // The first entry is dropped even when it is blank, so a blank first genre leaves
            // genre null and the second entry stays a tag.
            val otherGenres = rec.genres.drop(1)
            // Remaining genres, trimmed, without blanks and without case-insensitive duplicates
            val genreTags = otherGenres
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .let { list ->
                    val seen = HashSet<String>()
                    // HashSet.add returns false for a repeated key, so only the first spelling
                    // survives: ["Horror", "horror"] becomes ["Horror"].
                    list.filter { seen.add(it.lowercase(Locale.getDefault())) }
                }
            // Blank optional strings become null, and a missing author becomes an empty string.
            // avgRating "4,5" parses as 4.5, while unparseable text gives null. Missing counts
            // become 0.
            val entity = Book(
                title = rec.title.trim(),
                author = rec.author?.trim().orEmpty(),
                description = rec.description?.trim()?.takeIf { it.isNotEmpty() },
                genre = primaryGenre,
                tags = genreTags,
                status = "PLANNING",
                isbn = normalizedIsbn,
                coverUrl = rec.coverUrl?.trim()?.takeIf { it.isNotEmpty() },
                languageCode = rec.languageCode?.trim()?.takeIf { it.isNotEmpty() },
                dateAdded = now,
                avgRating = rec.avgRating?.replace(',', '.')?.toDoubleOrNull(),
                ratingsCount = rec.ratingsCount ?: 0,
                readersCount = rec.readersCount ?: 0,
            )
            // The status, custom date and precision chosen by the user are applied to the entity
            // built above before it is saved.
            val libraryBook = BookHelpers.applyStatus(
                entity,
                status,
                customDate,
                completedDatePrecision,
            )
            // The returned book carries the id assigned on insert, which is used by every later
            // step.
            val savedBook = withContext(Dispatchers.IO) { viewModel.insertBook(libraryBook) }
            val id = savedBook.id
            // Only http and https cover URLs start caching.
            val coverHttp = savedBook.coverUrl
                ?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
            if (coverHttp != null) {
                // Launched jobs run on the caller's scope and are not awaited. Their exceptions do
                // not reach the catch below.
                scope.launch(Dispatchers.IO) { viewModel.cacheCoverAction(savedBook) }
            }
            scope.launch(Dispatchers.IO) {
                viewModel.resolveAndSaveGoogleVolumeId(savedBook, normalizedIsbn)
            }
            // The recommendation is removed only after the insert has succeeded, and the new
            // book's id is passed along with it.
            viewModel.deleteRecommendationAfterPurchase(rec, id)
            viewModel.setLibraryUpdated(true)
            onAdded(id)
        } catch (t: Throwable) {
            Log.e("BookViewModel", "addServerRecommendationToLibrary failed", t)
            onFailure(t)
        }
    }
}
