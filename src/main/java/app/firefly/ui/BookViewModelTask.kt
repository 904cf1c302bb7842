/*
 * Top-level suspend helpers that carry out BookViewModel work against its DAO, state holders and
 * remote clients, for PDF export, award contenders, restoring a deleted book, title search,
 * sign-out, reviews and log streaming. Most of them catch failures themselves and turn them into
 * null, an empty list, a logged message or an error field instead of throwing. Several write their
 * results straight into the view model's state values.
 */
package app.firefly.ui

import android.content.Context
import android.util.Log
import app.ui.SharePosterTask
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.auth.GoogleAuthRepository
import com.zalnelor.fireflybookdiary.data.awards.AwardsRepository
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import cf.ExportFileWriter
import kotlinx.coroutines.flow.collectLatest
import qe.PosterOptions
import app.stats.ui.BookLogsSource
import app.export2.BookPdfExporter
import java.text.SimpleDateFormat

suspend fun exportBookPdf(
    context: Context,
    viewModel: BookViewModel,
    bookId: Int,
): Any? {
    // Any failure while building or saving gives null, and a failed save result also gives null
    // through getOrNull; otherwise the saved file's location is returned.
    return runCatching {
        val file = BookPdfExporter.buildBookPdf(context, viewModel.bookDao, bookId)
        ExportFileWriter(context).saveFile(file.file, "application/pdf").getOrNull()?.location
    }.getOrNull()
}

suspend fun loadContenderMatches(
    viewModel: BookViewModel,
    repository: AwardsRepository,
    bookId: Int,
    year: String,
) {
    val loadResult = runCatching {
        repository.loadContenderMatches(year)
    }
    // The map is copied and only this book's entry is replaced, then the whole map is assigned
    // back, so the stored map is never changed in place.
    val nextMap = viewModel.contenderStates.value.toMutableMap()
    // On failure the book keeps its earlier matches and only the loading flag and error change; a
    // book with no entry yet starts from a default state.
    val existing = nextMap[bookId] ?: BookAwardContenderState()
    loadResult
        .onSuccess { result ->
            nextMap[bookId] = BookAwardContenderState(
                matches = result.matches.sortedWith(BookSortComparator(1)),
                resolvedYear = result.year,
                generatedAt = result.generatedAt,
                error = result.error,
                isLoading = false,
            )
        }
        .onFailure { error ->
            nextMap[bookId] = existing.copyWithLoadingAndError(
                isLoading = false,
                error = error.message ?: "load_failed",
            )
        }
    viewModel.contenderStates.value = nextMap
}

suspend fun insertBookWithChildren(viewModel: BookViewModel, snapshot: DeletedBookSnapshot) {
    try {
        // The book is inserted before its logs, quotes and voice notes. An exception stops the
        // remaining inserts, but refreshAll still runs, so the view shows whatever rows were
        // written.
        viewModel.bookDao.insertBook(snapshot.book)
        snapshot.logs.forEach { viewModel.bookDao.insertLog(it) }
        snapshot.quotes.forEach { viewModel.bookDao.insertQuote(it) }
        snapshot.voiceNotes.forEach { viewModel.bookDao.insertVoiceNote(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    viewModel.refreshAll()
}

suspend fun searchTitles(
    viewModel: BookViewModel,
    query: String,
    limit: Int,
): List<TitleSuggestion> {
    return runCatching {
        val response = RetrofitClient.openLibraryApi.searchByText(query, limit)
        // Null docs become an empty list, docs that toTitleSuggestion maps to null are dropped,
        // and any request failure returns an empty list.
        response.docs.orEmpty().mapNotNull { viewModel.toTitleSuggestion(it) }
    }.getOrDefault(emptyList())
}

suspend fun signOut(viewModel: BookViewModel, repository: GoogleAuthRepository) {
    val signOutResult = repository.signOut()
    // Account state is cleared only on success; on failure only signOutError is set, so the
    // signed-in fields keep their values.
    if (signOutResult.isSuccess) {
        viewModel.userPreferences.reconcileServerCalendarGrant(null)
        viewModel.userPreferences.reconcileServerShareGrant(null)
        viewModel.signOutError.value = "signed_out"
        viewModel.signedInEmail.value = null
        viewModel.signedIn.value = false
        viewModel.accountName.value = null
        // Auto backup is forced back to MANUAL before the status refresh.
        viewModel.setAutoBackupMode(GoogleDriveAutoBackupMode.MANUAL)
        viewModel.refreshStatus()
    }
    signOutResult.onFailure { error ->
        viewModel.signOutError.value = error.message ?: "GOOGLE_SIGN_OUT_FAILED"
    }
}

suspend fun postReview(
    viewModel: BookViewModel,
    bookId: Int,
    description: String,
    book: Book,
) {
    // No Firestore write is issued on this path, so this step always succeeds.
    runCatching { }
        .onFailure {
            Log.e(
                "BookViewModel",
                "updateBookDescription(review): firestore failed bookId=$bookId — ${it.message}",
            )
        }
    // A failed public post is only logged, so the ISBN check below still runs.
    runCatching { viewModel.readerServer.postPublic(book) }
        .onFailure {
            Log.e(
                "BookViewModel",
                "updateBookDescription(review): postPublic failed bookId=$bookId — ${it.message}",
            )
        }
    // A null ISBN becomes empty here. Only the description's length is logged, and only when both
    // the ISBN and the description are non-blank.
    val isbn = book.isbn?.trim().orEmpty()
    if (isbn.isNotEmpty() && description.isNotBlank()) {
        Log.d(
            "BookViewModel",
            "updateBookDescription(review): local review kept private isbn=$isbn length=${description.length}",
        )
    }
}

suspend fun streamBookLogs(
    source: BookLogsSource,
    bookId: Int,
    target: yh.c0_2<Any?>,
    options: PosterOptions,
    dateFormat: SimpleDateFormat,
) {
    // collectLatest cancels work on the previous log list when a new one is emitted, and this call
    // keeps suspending for as long as the flow emits.
    source.dao.getLogsForBookAsc(bookId)
        .collectLatest(
            SharePosterTask(
                target,
                options,
                dateFormat
            )
        )
}
