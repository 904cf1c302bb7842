/*
 * Packages five background jobs as a suspend function value, so one object can be handed straight
 * to launch as its block. Each secondary constructor sets a fixed id and fills only the fields its
 * job reads, and invoke switches on that id. Some fields are reused for other values: the search
 * job keeps maxResults in bookId, the query in quoteText and langRestrict in quotePage, and the
 * thought job keeps the thought in quoteText. invoke returns Unit, except for the search job,
 * which returns a list of results.
 */
package app.firefly.ui

import android.content.Intent
import android.util.Log

import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.auth.GoogleAuthRepository
import com.zalnelor.fireflybookdiary.network.RetrofitClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Runs one of BookViewModel's background jobs; [id] selects which one.
class BookViewModelCoroutine private constructor(
    private val id: Int,
    private val viewModel: BookViewModel,
    private val sessionId: Long? = null,
    private val googleAuthRepository: GoogleAuthRepository? = null,
    private val data: Intent? = null,
    private val bookId: Int = 0,
    private val quoteText: String? = null,
    private val quotePage: String? = null,
    private val quoteAbout: String? = null,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Id 0: the startup cover cleanup and refresh.
     */
    constructor(viewModel: BookViewModel) : this(0, viewModel)

    /**
     * Id 1: inserts a quote. A null sessionId is resolved later to the book's active reading
     * session, if there is one.
     */
    constructor(
        sessionId: Long?,
        viewModel: BookViewModel,
        bookId: Int,
        quoteText: String,
        quotePage: String,
        quoteAbout: String,
    ) : this(
        1,
        viewModel,
        sessionId = sessionId,
        bookId = bookId,
        quoteText = quoteText,
        quotePage = quotePage,
        quoteAbout = quoteAbout,
    )

    /**
     * Id 2: handles a Google sign-in result Intent, which may be null.
     */
    constructor(
        viewModel: BookViewModel,
        googleAuthRepository: GoogleAuthRepository,
        data: Intent?,
    ) : this(2, viewModel, googleAuthRepository = googleAuthRepository, data = data)

    /**
     * Id 3: book search. The arguments are stored in the reused fields listed above.
     */
    constructor(
        viewModel: BookViewModel,
        maxResults: Int,
        query: String,
        langRestrict: String?,
    ) : this(3, viewModel, bookId = maxResults, quoteText = query, quotePage = langRestrict)

    /**
     * Id 4: saves a book's thought and starts a follow-up job.
     */
    constructor(
        bookId: Int,
        viewModel: BookViewModel,
        thought: String,
    ) : this(4, viewModel, bookId = bookId, quoteText = thought)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (id) {
            0 -> {
                // Waits 10 seconds before touching the database.
                delay(10_000)
                // runCatching swallows any failure here, so the cover refresh below still runs.
                runCatching {
                    val books = viewModel.bookDao.getAllBooks().first()
                    // Picks books whose coverUrl equals the fixed default address and whose cover
                    // is not being updated, ordered by coverCleanupOrder.
                    val defaultCovered = books.filter {
                        it.coverUrl == "https://covers-api.example/covers/default.webp" &&
                            !viewModel.isCoverUpdating(it.id)
                    }.sortedWith(viewModel.coverCleanupOrder)
                    if (defaultCovered.isNotEmpty()) {
                        for (book in defaultCovered) {
                            // Checks again, because an update may have started while earlier books
                            // were being written.
                            if (viewModel.isCoverUpdating(book.id)) {
                                continue
                            }
                            viewModel.bookDao.updateBook(book.copy(coverUrl = null))
                        }
                        // The logged count is the size of the filtered list, so it also counts
                        // books skipped by the check above.
                        Log.d(
                            "BookViewModel",
                            "startupGuard: cleaned default covers=${defaultCovered.size}"
                        )
                    }
                }

                delay(2_000)
                BookViewModel.refreshCovers(viewModel.coverBatchSize, viewModel, "startupGuard")
            }

            // Trims the quote text. The page becomes null if it does not parse, so "12a" gives
            // null. A blank about also becomes null.
            1 -> viewModel.bookDao.insertQuote(
                Quote(
                    bookId = bookId,
                    sessionId = sessionId
                        ?: viewModel.bookDao.getActiveReadingSessionOnce(bookId)?.id,
                    text = quoteText!!.trim(),
                    pageNumber = quotePage?.toIntOrNull(),
                    about = quoteAbout!!.trim().ifEmpty { null },
                ),
            )

            2 -> {
                // Clears the earlier status and notice before handling the result, so a stale
                // outcome is not shown.
                viewModel.signInStatus.value = null
                viewModel.signInNotice.value = null
                viewModel.resetSignInState()
                googleAuthRepository!!.handleSignInResult(data)
                    .onSuccess {
                        // Backup is enabled and the account refreshed before the status becomes
                        // "signed_in".
                        viewModel.userPreferences.setGoogleDriveBackupEnabled(true)
                        BookViewModel.refreshAccount(viewModel)
                        viewModel.signInStatus.value = "signed_in"
                    }
                    .onFailure {
                        viewModel.signInStatus.value = it.message ?: "GOOGLE_SIGN_IN_FAILED"
                    }
            }

            3 -> {
                // Any error becomes an empty list, null items count as empty, and mapNotNull drops
                // every item that toSearchResult maps to null.
                return runCatching {
                    val response = RetrofitClient.getGoogleApi().searchBooks(
                        query = quoteText!!,
                        langRestrict = quotePage,
                        orderBy = null,
                        maxResults = bookId,
                    )
                    response.items.orEmpty().mapNotNull { item ->
                        BookViewModel.toSearchResult(viewModel, item.volumeInfo)
                    }
                }.getOrDefault(emptyList())
            }

            else -> {
                val bookDao = viewModel.bookDao
                val text = quoteText!!.trim()
                // If the book is not found, the job returns with nothing written.
                val book = bookDao.getBookByIdOnce(bookId) ?: return Unit
                // A thought that is empty after trimming is stored as null.
                val updated = book.copy(
                    thought = text.takeIf { it.isNotEmpty() },
                )
                bookDao.updateBook(updated)
                // Starts the follow-up on Dispatchers.IO in the given scope without waiting for
                // it, so invoke returns while that job may still be running.
                scope.launch(
                    Dispatchers.IO,
                    block = ThoughtUpdateCoroutine(viewModel, bookId, text, updated),
                )
            }
        }
        return Unit
    }
}
