package app.firefly.ui

import com.zalnelor.fireflybookdiary.network.OpenLibraryDoc
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.ReadingProgressRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant
import com.zalnelor.fireflybookdiary.data.EventQueueRepository
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyIdentityProvider
import com.zalnelor.fireflybookdiary.data.FireflyViewMode
import com.zalnelor.fireflybookdiary.data.LogWithBookTitle
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.ReaderServerRepository
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import com.zalnelor.fireflybookdiary.data.RecommendationRepository
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ScrapedBookCacheDao
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.VoiceNote
import com.zalnelor.fireflybookdiary.data.auth.AccountSession
import com.zalnelor.fireflybookdiary.data.auth.GoogleAuthRepository
import com.zalnelor.fireflybookdiary.data.awards.AwardsRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingUiState
import com.zalnelor.fireflybookdiary.data.pro.ShareProBillingUiState
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's main view model: the library and its filters, shelves, reading logs and the session
 * timer, and the settings the screens change. BookViewModelFactory builds it; the extension
 * functions beside it (BookActionCoroutine.kt, DeleteCollection.kt, ...) hold more of its jobs.
 */
class BookViewModel(
    val bookDao: BookDao,
    val scrapedBookCacheDao: ScrapedBookCacheDao,
    val userPreferences: UserPreferences,
    val savedState: SavedStateHandle,
    val readerServerRepository: ReaderServerRepository,
    val eventQueueRepository: EventQueueRepository,
    val context: Context,
) : ViewModel() {

    // The names under which the extension functions and jobs reach the same dependencies.
    val preferences: UserPreferences get() = userPreferences
    val settings: UserPreferences get() = userPreferences
    val appContext: Context? get() = context
    val repository: ReaderServerRepository get() = readerServerRepository
    val gson = Gson()

    // ---- account and subscription ------------------------------------------------------------

    /** Signed in while an account id is stored (saveAccountSession writes it, sign-out clears it). */
    val isLoggedIn: StateFlow<Boolean> = userPreferences.googleAccountId
        .map { !it.isNullOrBlank() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _subscriptionStatus = MutableStateFlow(false)
    val subscriptionStatus: StateFlow<Boolean> = _subscriptionStatus.asStateFlow()

    /** Reads the Firefly Pro entitlement again after repairing the stored entitlement flags. */
    fun refreshSubscriptionStatusFromFirestore(): Job = viewModelScope.launch {
        runCatching { userPreferences.repairEntitlementSeparationLocally() }
            .onFailure { Log.w(TAG, "entitlement repair failed: ${it.message}") }
        _subscriptionStatus.value = userPreferences.isFireflyPro.first()
    }

    /** Leaving the foreground sends the queued reader events. */
    fun onAppBackgrounded(): Job = viewModelScope.launch { flushEventQueue() }

    /** Coming back re-reads the subscription and publishes the library again. */
    fun onAppForegrounded(): Job = viewModelScope.launch {
        _subscriptionStatus.value = userPreferences.isFireflyPro.first()
        refreshDashboard()
    }

    /**
     * Sends every queued event to the reader server. When nothing is accepted the events go back
     * into the queue, so an offline start loses none of them.
     */
    suspend fun flushEventQueue(): Int {
        val pending = eventQueueRepository.drainAll()
        if (pending.isEmpty()) return 0
        val deviceId = FireflyIdentityProvider.installationId(context)
        val sent = runCatching { readerServerRepository.sendEvents(deviceId, pending) }.getOrDefault(0)
        if (sent == 0) {
            pending.forEach { event ->
                eventQueueRepository.enqueue(event["isbn"] as String, event["eventType"] as String)
            }
        }
        return sent
    }

    // ---- books -------------------------------------------------------------------------------

    val allBooks: StateFlow<List<Book>> = bookDao.getAllBooks()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The book being read now (the newest one with status READING). */
    val currentBook: StateFlow<Book?> = bookDao.getCurrentReadingBook()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The book in the add/edit form; null while adding a new one. */
    val mutableEditingBook = MutableStateFlow<Book?>(null)
    val editingBook: StateFlow<Book?> = mutableEditingBook.asStateFlow()
    val formError = MutableStateFlow<String?>(null)
    val isSaving = MutableStateFlow(false)
    val savedMessage = MutableStateFlow<String?>(null)

    fun clearFormMessages() {
        formError.value = null
        savedMessage.value = null
    }

    /** Inserts a new book (id 0) and returns it with its new id. */
    suspend fun insertBook(book: Book): Book {
        val id = bookDao.insertBook(book.copy(id = 0)).toInt()
        return book.copy(id = id)
    }

    /**
     * Saves the form's book: a new one (id 0) is inserted, an existing one updated; then it is
     * posted to the reader server and its cover cached (saveBookAction).
     */
    fun saveBook(book: Book): Job = viewModelScope.launch {
        isSaving.value = true
        formError.value = null
        try {
            val saved = if (book.id > 0) {
                bookDao.updateBook(book)
                book
            } else {
                insertBook(book)
            }
            mutableEditingBook.value = null
            savedMessage.value = saved.title
            saveBookAction(saved)
        } catch (e: Exception) {
            formError.value = e.message
        } finally {
            isSaving.value = false
        }
    }

    fun updateBook(book: Book): Job = viewModelScope.launch {
        updateBookOnly(book)
        updateBookAction(book)
    }

    fun deleteBook(book: Book): Job = viewModelScope.launch {
        deleteBookAction(book)
        selectedBookIds.value = selectedBookIds.value - book.id
        if (mutableEditingBook.value?.id == book.id) mutableEditingBook.value = null
    }

    /** Reads a book again from the database and hands it to [reloadBook]. */
    fun refreshBook(bookId: Int): Job = viewModelScope.launch {
        bookDao.getBookByIdOnce(bookId)?.let { reloadBook(it) }
    }

    /** An open editor keeps showing the stored row after a change made elsewhere. */
    fun reloadBook(book: Book) {
        if (mutableEditingBook.value?.id == book.id) mutableEditingBook.value = book
    }

    fun onBookUpdated(book: Book) {
        reloadBook(book)
        refreshDashboard()
    }

    /** Caches the book's cover after a save or an update, then publishes the new counts. */
    suspend fun refreshAfterChange(book: Book, tag: String) {
        Log.d(TAG, "$tag: book ${book.id}")
        runCatching { cacheCoverAction(book) }
        refreshDashboard()
    }

    /** Award contenders found per book id, filled by refreshAwardsFor. */
    val awardsState = MutableStateFlow<Map<Int, BookAwardContenderState>>(emptyMap())
    val awardsRepository: Lazy<AwardsRepository?> = lazy { AwardsRepository(context) }

    /** Queues a reader event for the book's ISBN; the queue is sent by [flushEventQueue]. */
    fun recordIsbnStatus(isbn: String?, status: String) {
        val clean = isbn?.trim()?.takeIf { it.isNotEmpty() } ?: return
        eventQueueRepository.enqueue(clean, status)
    }

    // ---- filters and sort ----------------------------------------------------------------------

    val searchQuery = MutableStateFlow("")
    private val _statusFilter = MutableStateFlow(BookFilter.ALL)
    val statusFilter: StateFlow<BookFilter> = _statusFilter.asStateFlow()
    private val _languageFilter = MutableStateFlow(LanguageFilter.ALL)
    val languageFilter: StateFlow<LanguageFilter> = _languageFilter.asStateFlow()
    private val _sortOrder = MutableStateFlow(SortOrder3.DEFAULT_STATUS)
    val sortOrder: StateFlow<SortOrder3> = _sortOrder.asStateFlow()
    val genreFilter = MutableStateFlow<String?>(null)
    val minRating = MutableStateFlow(0)

    /** The manual shelf (collection) the library is narrowed to, or null. */
    val selectedCollection = MutableStateFlow<String?>(null)
    val _selectedShelf = MutableStateFlow<String?>(null)

    fun setBookFilter(filter: BookFilter) { _statusFilter.value = filter }
    fun setLanguageFilter(filter: LanguageFilter) { _languageFilter.value = filter }
    fun setSortOrder(order: SortOrder3) { _sortOrder.value = order }
    fun selectCollection(name: String?) { selectedCollection.value = name?.takeIf { it.isNotBlank() } }

    /** The library as shown: [allBooks] through the status, language, genre, rating, shelf and search filters, sorted. */
    val books: StateFlow<List<Book>> = combine(
        allBooks,
        combine(_statusFilter, _languageFilter, _sortOrder) { s, l, o -> Triple(s, l, o) },
        combine(genreFilter, minRating, selectedCollection) { g, r, c -> Triple(g, r, c) },
        searchQuery,
    ) { list, (status, language, order), (genre, rating, collection), query ->
        sortBooks(filterBooks(list, status, language, genre, rating, collection, query), order)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val isSelectionMode = MutableStateFlow(false)
    val selectedBookIds = MutableStateFlow<Set<Int>>(emptySet())

    fun updateBookSelection(id: Int, selected: Boolean) {
        selectedBookIds.value = if (selected) selectedBookIds.value + id else selectedBookIds.value - id
        isSelectionMode.value = selectedBookIds.value.isNotEmpty()
    }

    fun closeSelection() {
        selectedBookIds.value = emptySet()
        isSelectionMode.value = false
    }

    // ---- shelves -------------------------------------------------------------------------------

    val manualShelves: StateFlow<List<ManualShelf>> = userPreferences.manualShelvesJson
        .map { parseManualShelves(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Book ids per shelf key, in the order the reader arranged them. */
    val manualBookOrder: StateFlow<Map<String, List<Int>>> = userPreferences.manualShelfBookOrderJson
        .map { it.parseBookOrder() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** Unreadable or missing JSON gives no shelves. */
    fun parseManualShelves(json: String?): List<ManualShelf> {
        if (json.isNullOrBlank()) return emptyList()
        return runCatching {
            gson.fromJson<List<ManualShelf>>(json, object : TypeToken<List<ManualShelf>>() {}.type)
        }.getOrNull().orEmpty()
    }

    @JvmName("parseManualShelvesJson")
    fun String?.parseManualShelves(): List<ManualShelf> = parseManualShelves(this)

    suspend fun saveManualShelves(shelves: List<ManualShelf>) {
        userPreferences.saveManualShelvesJson(gson.toJson(shelves))
    }

    fun String?.parseBookOrder(): Map<String, List<Int>> {
        if (isNullOrBlank()) return emptyMap()
        return runCatching {
            gson.fromJson<Map<String, List<Int>>>(this, object : TypeToken<Map<String, List<Int>>>() {}.type)
        }.getOrNull().orEmpty()
    }

    suspend fun saveBookOrder(order: Map<String, List<Int>>) {
        userPreferences.saveManualShelfBookOrderJson(gson.toJson(order))
    }

    /** Drops a deleted shelf's saved book order. */
    suspend fun removeCollectionFromShelves(name: String) {
        val key = shelfKey(name) ?: return
        val order = userPreferences.manualShelfBookOrderJson.first().parseBookOrder()
        if (key in order) saveBookOrder(order - key)
        if (selectedCollection.value.equals(name, ignoreCase = true)) selectedCollection.value = null
    }

    /** Moves a renamed shelf's saved book order to its new key, and its selection. */
    suspend fun renameCollection(oldName: String, newName: String) {
        val oldKey = shelfKey(oldName) ?: return
        val newKey = shelfKey(newName) ?: return
        val order = userPreferences.manualShelfBookOrderJson.first().parseBookOrder()
        order[oldKey]?.let { ids -> saveBookOrder(order - oldKey + (newKey to ids)) }
        if (selectedCollection.value.equals(oldName, ignoreCase = true)) selectedCollection.value = newName
    }

    suspend fun setShelfPinned(shelfName: String, pinned: Boolean) = ManualShelvesSync(this, shelfName, pinned).run()


    // ---- reading logs and the session timer ------------------------------------------------------

    val readingLogs: StateFlow<List<ReadingLog>> = bookDao.getAllLogs()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The ten newest logs. */
    val recentLogs: StateFlow<List<ReadingLog>> = readingLogs
        .map { logs -> logs.sortedByDescending { it.date }.take(10) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Logs with their book titles, grouped by local day ("yyyy-MM-dd"). */
    val logsByDate: StateFlow<Map<String, List<LogWithBookTitle>>> = bookDao.getAllLogsWithTitles()
        .map { logs -> logs.groupBy { dayKey(it.log.date) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** Adds a log for a day the reader missed, dated at noon of that day. */
    fun addMissedLog(bookId: Int, day: String, pages: Int, minutes: Int): Job = viewModelScope.launch {
        val date = runCatching { dayFormat().parse(day) }.getOrNull() ?: return@launch
        val noon = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 12)
        }.timeInMillis
        bookDao.insertLog(
            ReadingLog(
                bookId = bookId,
                date = noon,
                pagesRead = pages.coerceAtLeast(0),
                durationSeconds = minutes.coerceAtLeast(0) * 60L,
            )
        )
        onLogsChanged()
    }

    fun updateLog(log: ReadingLog, pages: Int, minutes: Int): Job = viewModelScope.launch {
        updateReadingLog(log.id, pages, minutes * 60L)
    }

    fun deleteLog(log: ReadingLog): Job = viewModelScope.launch {
        try {
            // Read first: its book id is needed after the row is gone.
            val stored = bookDao.getLogByIdOnce(log.id)
            bookDao.deleteLogById(log.id)
            stored?.let { syncBookAfterLogChange(it.bookId) }
            onLogsChanged()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "deleteLog: ${e.message}")
        }
    }

    /**
     * After a log changes the book's page is recalculated from its page logs (the first one's start
     * plus the pages of each) and the book's open editor shows the stored row again.
     */
    suspend fun syncBookAfterLogChange(bookId: Int) {
        val book = bookDao.getBookByIdOnce(bookId) ?: return
        val pageLogs = bookDao.getLogsForBookOnce(bookId)
            .filter { ReadingProgressKind.from(it.progressKind) == ReadingProgressKind.PAGE }
            .sortedBy { it.date }
        val synced = if (pageLogs.isEmpty()) book else {
            val page = (pageLogs.first().startProgressValue?.toInt() ?: book.startPage) + pageLogs.sumOf { it.pagesRead }
            book.copy(currentPage = if (book.pageCount > 0) page.coerceIn(0, book.pageCount) else page.coerceAtLeast(0))
        }
        if (synced != book) bookDao.updateBook(synced)
        reloadBook(synced)
    }

    fun onLogsChanged() = refreshDashboard()

    val timerBookId: StateFlow<Int> = userPreferences.sessionActiveBookId
        .map { it ?: 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val timerStartedAt: StateFlow<Long> = userPreferences.sessionStartTime
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)
    val timerAccumulatedSeconds: StateFlow<Long> = userPreferences.sessionAccumulatedSeconds
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)
    val timerPaused: StateFlow<Boolean> = userPreferences.sessionIsPaused
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun startTimer(bookId: Int): Job = viewModelScope.launch {
        userPreferences.startSessionIfNeeded(bookId, System.currentTimeMillis())
    }

    fun pauseTimer(): Job = viewModelScope.launch { userPreferences.pauseSession(System.currentTimeMillis()) }

    fun resumeTimer(): Job = viewModelScope.launch { userPreferences.resumeSession(System.currentTimeMillis()) }

    fun stopSessionTimer(): Job = viewModelScope.launch { userPreferences.clearSessionAll() }

    // ---- counts for the library header and the dashboard -------------------------------------------

    val statsYear = MutableStateFlow(Calendar.getInstance().get(Calendar.YEAR))
    val finishedCount = MutableStateFlow(0)
    val readingCount = MutableStateFlow(0)
    val plannedCount = MutableStateFlow(0)
    val finishedPages = MutableStateFlow(0)
    val readingPages = MutableStateFlow(0)
    val plannedPages = MutableStateFlow(0)

    /**
     * Counts the books finished in [statsYear], and those being read and planned, with their
     * pages: finished books count their page count, books being read the pages read so far.
     */
    fun refreshDashboard(): Job = viewModelScope.launch {
        val list = bookDao.getAllBooksOnce()
        val year = statsYear.value
        val finished = list.filter { it.status == "COMPLETED" && yearOf(it.finishDate) == year }
        val reading = list.filter { it.status == "READING" }
        val planned = list.filter { it.status == "PLANNING" }
        finishedCount.value = finished.size
        finishedPages.value = finished.sumOf { it.pageCount }
        readingCount.value = reading.size
        readingPages.value = reading.sumOf { (it.currentPage - it.startPage).coerceAtLeast(0) }
        plannedCount.value = planned.size
        plannedPages.value = planned.sumOf { it.pageCount }
    }

    /** Lifetime totals for the statistics screen. */
    val booksReadCount: Flow<Int> = bookDao.getCompletedBooksCount()
    val pagesReadCount: Flow<Int> = bookDao.getSafeTotalPagesRead().map { it ?: 0 }
    val averageRating: Flow<Double> = bookDao.getAverageRating().map { it.toDouble() }

    // ---- settings the screens change -------------------------------------------------------------

    val profileName: StateFlow<String> = userPreferences.userName
        .map { it ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val currentReadingMode: StateFlow<DashboardCurrentReadingMode> = userPreferences.dashboardCurrentReadingMode
        .stateIn(viewModelScope, SharingStarted.Eagerly, DashboardCurrentReadingMode.fromStorageKey(null))
    val dailyGoalVariant: StateFlow<DashboardDailyGoalVariant> = userPreferences.dashboardDailyGoalVariant
        .stateIn(viewModelScope, SharingStarted.Eagerly, DashboardDailyGoalVariant.fromStorageKey(null))
    val todayVariant: StateFlow<DashboardTodayVariant> = userPreferences.dashboardTodayVariant
        .stateIn(viewModelScope, SharingStarted.Eagerly, DashboardTodayVariant.fromStorageKey(null))
    val shelvesVariant: StateFlow<DashboardShelvesVariant> = userPreferences.dashboardShelvesVariant
        .stateIn(viewModelScope, SharingStarted.Eagerly, DashboardShelvesVariant.fromStorageKey(null))
    val miniStatsVariant: StateFlow<DashboardMiniStatsVariant> = userPreferences.dashboardMiniStatsVariant
        .stateIn(viewModelScope, SharingStarted.Eagerly, DashboardMiniStatsVariant.fromStorageKey(null))

    fun setDashboardCurrentReadingMode(mode: DashboardCurrentReadingMode): Job =
        viewModelScope.launch { userPreferences.saveDashboardCurrentReadingMode(mode) }
    fun setDashboardDailyGoalVariant(variant: DashboardDailyGoalVariant): Job =
        viewModelScope.launch { userPreferences.saveDashboardDailyGoalVariant(variant) }
    fun setDashboardTodayVariant(variant: DashboardTodayVariant): Job =
        viewModelScope.launch { userPreferences.saveDashboardTodayVariant(variant) }
    fun setDashboardShelvesVariant(variant: DashboardShelvesVariant): Job =
        viewModelScope.launch { userPreferences.saveDashboardShelvesVariant(variant) }
    fun setDashboardMiniStatsVariant(variant: DashboardMiniStatsVariant): Job =
        viewModelScope.launch { userPreferences.saveDashboardMiniStatsVariant(variant) }

    fun setLibraryGridSize(size: FireflyGridSize): Job = viewModelScope.launch { GridSizeSaver(this@BookViewModel, size, 0).invoke(this) }
    fun setShelfBooksGridSize(size: FireflyGridSize): Job = viewModelScope.launch { GridSizeSaver(this@BookViewModel, size, 1).invoke(this) }
    fun setShelvesGridSize(size: FireflyGridSize): Job = viewModelScope.launch { GridSizeSaver(this@BookViewModel, size, 2).invoke(this) }
    fun setLibraryViewMode(mode: FireflyViewMode): Job = viewModelScope.launch { userPreferences.saveLibraryViewMode(mode) }
    fun setShelfBooksViewMode(mode: FireflyViewMode): Job = viewModelScope.launch { userPreferences.saveShelfBooksViewMode(mode) }
    fun setShelvesViewMode(mode: FireflyViewMode): Job = viewModelScope.launch { userPreferences.saveShelvesViewMode(mode) }
    fun setAppLanguageCode(code: String?): Job = viewModelScope.launch { userPreferences.setAppLanguageCode(code) }

    init {
        viewModelScope.launch { _subscriptionStatus.value = userPreferences.isFireflyPro.first() }
        viewModelScope.launch { allBooks.collect { refreshDashboard() } }
        viewModelScope.launch { statsYear.collect { refreshDashboard() } }
    }

    companion object {
        private const val TAG = "BookViewModel"

        /** The key a shelf's saved order is stored under: its trimmed, lower-case name; null for a blank name. */
        @JvmStatic
        fun shelfKey(name: String?): String? = name?.trim()?.takeIf { it.isNotEmpty() }?.lowercase(Locale.ROOT)

        @JvmStatic
        fun encodeQuery(query: String): String = URLEncoder.encode(query.trim().lowercase(Locale.ROOT), "UTF-8")

        /**
         * For a signed-in reader, posts every book that the reader server has not yet received
         * (no serverSyncedAt) and stamps it with the time and the work and edition ids returned.
         * Returns how many books were sent.
         */
        @JvmStatic
        suspend fun syncUnassignedBooksForAuthenticatedUser(context: Context): Int {
            val appContext = context.applicationContext
            if (UserPreferences(appContext).googleAccountId.first().isNullOrBlank()) return 0
            val dao = BookDatabase.getDatabase(appContext).bookDao()
            val server = ReaderServerRepository(RetrofitClient.readerApi)
            var sent = 0
            for (book in dao.getAllBooksOnce().filter { it.serverSyncedAt == null }) {
                val result = runCatching { server.postPublic(book) }.getOrNull()
                if (result?.ok != true) continue
                if (!result.workId.isNullOrBlank() || !result.editionId.isNullOrBlank()) {
                    dao.updateBookWorkEditionIds(book.id, result.workId ?: book.workId, result.editionId ?: book.editionId)
                }
                dao.updateBookServerSyncedAt(book.id, System.currentTimeMillis())
                sent++
            }
            return sent
        }

        private fun dayFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        private fun dayKey(millis: Long): String = dayFormat().format(Date(millis))

        private fun yearOf(millis: Long?): Int? =
            millis?.let { Calendar.getInstance().apply { timeInMillis = it }.get(Calendar.YEAR) }

        /** Filter rules of the library list; a blank query, genre or shelf and a rating of 0 let every book through. */
        internal fun filterBooks(
            list: List<Book>,
            status: BookFilter,
            language: LanguageFilter,
            genre: String?,
            minRating: Int,
            collection: String?,
            query: String,
        ): List<Book> = list.filter { b ->
            val statusOk = when (status) {
                BookFilter.ALL -> true
                BookFilter.LIBRARY -> b.status == "LIBRARY"
                BookFilter.READING -> b.status == "READING"
                BookFilter.COMPLETED -> b.status == "COMPLETED"
                BookFilter.PLANNING -> b.status == "PLANNING"
            }
            val languageOk = when (language) {
                LanguageFilter.ALL -> true
                LanguageFilter.UKRAINIAN -> b.languageCode == "uk"
                // Books with no language code only match UNSET.
                LanguageFilter.FOREIGN -> b.languageCode != null && b.languageCode != "uk"
                LanguageFilter.UNSET -> b.languageCode == null
            }
            statusOk && languageOk &&
                (genre.isNullOrBlank() || b.genre.equals(genre.trim(), ignoreCase = true)) &&
                b.rating >= minRating &&
                (collection.isNullOrBlank() || b.collections.any { it.equals(collection, ignoreCase = true) }) &&
                (query.isBlank() || matchesQuery(b, query.trim()))
        }

        private fun matchesQuery(b: Book, q: String): Boolean =
            b.title.contains(q, ignoreCase = true) || b.author.contains(q, ignoreCase = true) ||
                b.publisher?.contains(q, ignoreCase = true) == true || b.isbn?.contains(q, ignoreCase = true) == true ||
                b.isbn10?.contains(q, ignoreCase = true) == true ||
                b.tags.any { it.contains(q, ignoreCase = true) } || b.collections.any { it.contains(q, ignoreCase = true) }

        /** Sort rules of the library list; every order is stable, so ties keep the filtered order. */
        internal fun sortBooks(list: List<Book>, order: SortOrder3): List<Book> = when (order) {
            // Reading first, then planned, finished, library, paused, dropped; by title within a status.
            SortOrder3.DEFAULT_STATUS -> list.sortedWith(compareBy<Book> { statusRank(it.status) }.thenBy { it.title.lowercase(Locale.ROOT) })
            SortOrder3.DATE_DESC -> list.sortedByDescending { it.dateAdded }
            SortOrder3.DATE_ASC -> list.sortedBy { it.dateAdded }
            SortOrder3.RATING_DESC -> list.sortedByDescending { it.rating }
            SortOrder3.TITLE_ASC -> list.sortedBy { it.title.lowercase(Locale.ROOT) }
        }

        /** READING 0, PLANNING 1, COMPLETED 2, LIBRARY 3, PAUSED 4, DROPPED or ABANDONED 5, any other 6 (as BookSortComparator mode 11). */
        private fun statusRank(status: String): Int = when (status.uppercase(Locale.ROOT)) {
            "READING" -> 0
            "PLANNING" -> 1
            "COMPLETED" -> 2
            "LIBRARY" -> 3
            "PAUSED" -> 4
            "DROPPED", "ABANDONED" -> 5
            else -> 6
        }
    }

    // --- statistics screens: what the statistics screen reads for goals and its PIN.
    val readingGoals: Flow<List<com.zalnelor.fireflybookdiary.data.ReadingGoal>> = userPreferences.readingGoals
    val pinEnabled: Flow<Boolean> = userPreferences.pinEnabled

    private val sessionPinState = MutableStateFlow<String?>(null)

    /** The PIN set for this session (setSessionPin) that unlocks log edits on the statistics screen. */
    val storedPin: StateFlow<String?> = sessionPinState.asStateFlow()

    suspend fun setSessionPin(pin: String) {
        sessionPinState.value = pin
    }
    // --- summaries, export, import, backup
    /** The library import screen's state; ImportPreviewJob and LibraryImportJob publish into it. */
    val importState = MutableStateFlow<LibraryImportState>(LibraryImportState.Idle)
    /** The running preview or import; a new one cancels it. */
    var importJob: Job? = null
    /** Set by the cancel action while importing; LibraryImportJob stops between books. */
    @Volatile
    var importCancelled = false
    /** The checked backup waiting for the user's restore choice, and the error of the last check. */
    val restorePreview = MutableStateFlow<BackupRestorePreview?>(null)
    val restoreError = MutableStateFlow<String?>(null)
    /** The last backup or restore failure, and "restore_ok" after a Drive restore. */
    val errorMessage = MutableStateFlow<String?>(null)
    val restoreStatus = MutableStateFlow<String?>(null)
    /** "backup" or "restore" while a Google Drive operation runs, else null. */
    val googleDriveBackupStatus = MutableStateFlow<String?>(null)

    // --- library, shelves, book details

    /** The library's view mode (list or grid), as the library screen reads it. */
    val viewMode: StateFlow<FireflyViewMode> = userPreferences.libraryViewMode
        .stateIn(viewModelScope, SharingStarted.Eagerly, FireflyViewMode.LIST)

    // Library options that LibraryScreen reads and nothing in the app sets (Book has no favourite
    // flag): their plain defaults.
    val favoritesOnly = MutableStateFlow(false)
    val sortAscending = MutableStateFlow(false)
    val groupBySeries = MutableStateFlow(false)
    val isImporting = MutableStateFlow(false)
    val yearlyGoal = MutableStateFlow(0)
    val yearlyProgress = MutableStateFlow(0)

    /** Genres the reader typed that are not among the built-in ones, from the library. */
    val customGenres: StateFlow<List<String>> = allBooks
        .map { list -> list.mapNotNull { it.genre?.trim()?.takeIf { g -> g.isNotEmpty() } }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Authors already in the library, for the form's author field. */
    val authorSuggestions: StateFlow<List<String>> = allBooks
        .map { list -> list.map { it.author.trim() }.filter { it.isNotEmpty() }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun saveProfile(name: String, age: String, gender: String): Job = viewModelScope.launch {
        userPreferences.saveUser(name.trim(), age.trim().toIntOrNull() ?: 0)
        userPreferences.saveUserProfile(name.trim(), 0L, gender)
    }

    /** The book found for a scanned ISBN; null while none was looked up. */
    val lookupResult = MutableStateFlow<Book?>(null)

    fun clearLookupResult() { lookupResult.value = null }

    /**
     * Looks a scanned ISBN up (BookIsbnLookup, Open Library) and hands the book to the add form
     * through [mutableEditingBook] as a new book (id 0); without a match the form gets the ISBN.
     */
    fun lookupIsbn(isbn: String): Job = viewModelScope.launch {
        val clean = isbn.trim()
        val doc = BookIsbnLookup(1, clean).invoke() as? OpenLibraryDoc
        val found = Book(
            title = doc?.title.orEmpty(),
            author = doc?.authorName?.joinToString(", ").orEmpty(),
            isbn = clean,
            pageCount = doc?.pageCount ?: 0,
            publisher = doc?.publisher?.firstOrNull(),
            year = doc?.firstPublishYear,
            coverUrl = doc?.coverUrl,
        )
        lookupResult.value = found
        mutableEditingBook.value = found
    }

    /** Starts editing a stored book in the library's form. */
    fun startEditing(book: Book) { mutableEditingBook.value = book }

    // Shelf screen options that nothing in the app changes: every shelf family shown, none
    // hidden, search not pinned, reordering on.
    val showSmartCollections = MutableStateFlow(true)
    val showFireflyShelves = MutableStateFlow(true)
    val showManualShelves = MutableStateFlow(true)
    val hiddenSmartCollections = MutableStateFlow<Set<String>>(emptySet())
    val isSearchPinned = MutableStateFlow(false)
    val isReorderEnabled = MutableStateFlow(true)
    val isManualReorderEnabled = MutableStateFlow(true)

    /** The newest reading-log time per book id (smart collections such as "long absent"). */
    val lastOpenedByBookId: StateFlow<Map<Int, Long>> = readingLogs
        .map { logs -> logs.groupBy { it.bookId }.mapValues { (_, l) -> l.maxOf { it.date } } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** The saved order of shelf keys ("firefly:...", "manual:...", "smart:..."). */
    val shelfOrder: StateFlow<List<String>> = userPreferences.shelfFolderOrderJson
        .map { json ->
            runCatching { gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) }
                .getOrNull().orEmpty()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Moves one shelf of a family from [from] to [to] within [keys]; the family's keys are saved
     * in their new order before the other saved keys.
     */
    fun moveShelf(keys: List<String>, from: Int, to: Int): Job = viewModelScope.launch {
        if (from !in keys.indices || to !in keys.indices || from == to) return@launch
        val moved = keys.toMutableList().apply { add(to, removeAt(from)) }
        val rest = shelfOrder.value.filterNot { it in moved }
        userPreferences.saveShelfFolderOrderJson(gson.toJson(moved + rest))
    }

    /** Moves the book at [from] to [to] of the shown ids and saves the shelf's order (MoveBookInShelf). */
    fun moveBookInShelf(shelfKey: String?, bookIds: List<Int>, from: Int, to: Int): Job = viewModelScope.launch {
        if (shelfKey.isNullOrBlank() || from !in bookIds.indices || to !in bookIds.indices || from == to) return@launch
        moveBookInShelf(shelfKey, bookIds, bookIds[from], bookIds[to], from < to)
    }

    /** Adds a shelf; a blank name or a name already taken (ignoring case) adds nothing. */
    fun createShelf(name: String, description: String?, iconKey: String?): Job = viewModelScope.launch {
        val clean = name.trim()
        val shelves = manualShelves.value
        if (clean.isEmpty() || shelves.any { it.name.equals(clean, ignoreCase = true) }) return@launch
        saveManualShelves(
            shelves + ManualShelf(
                name = clean,
                description = description?.trim()?.takeIf { it.isNotEmpty() },
                iconImagePath = iconKey,
                orderIndex = shelves.size,
            )
        )
    }

    /**
     * Saves a shelf's new name, description and icon; a renamed shelf takes its saved book order
     * and its books along (renameCollection, the books' collections).
     */
    fun updateShelf(shelf: ManualShelf, name: String, description: String?, iconKey: String?): Job = viewModelScope.launch {
        val clean = name.trim()
        if (clean.isEmpty()) return@launch
        val updated = shelf.copy(
            name = clean,
            description = description?.trim()?.takeIf { it.isNotEmpty() },
            iconImagePath = iconKey,
            updatedAt = System.currentTimeMillis(),
        )
        saveManualShelves(manualShelves.value.map { if (it.id == shelf.id) updated else it })
        if (shelf.name.equals(clean, ignoreCase = true)) return@launch
        renameCollection(shelf.name, clean)
        bookDao.getAllBooksOnce()
            .filter { book -> book.collections.any { it.equals(shelf.name, ignoreCase = true) } }
            .forEach { book ->
                val renamed = book.collections.map { if (it.equals(shelf.name, ignoreCase = true)) clean else it }
                bookDao.updateBook(book.copy(collections = BookHelpers.normalizeTags(renamed)))
            }
    }

    /**
     * Deletes a manual shelf: its record, its saved book order, the books' membership and the
     * selection naming it (the rules of DeleteCollection.kt's deleteCollection, which stays out of
     * the build: its other function calls loaders that exist nowhere).
     */
    fun deleteShelf(shelf: ManualShelf): Job = viewModelScope.launch {
        val name = shelf.name
        saveManualShelves(parseManualShelves(userPreferences.manualShelvesJson.first()).filterNot { it.name.equals(name, ignoreCase = true) })
        removeCollectionFromShelves(name)
        bookDao.getAllBooksOnce()
            .filter { book -> book.collections.any { it.equals(name, ignoreCase = true) } }
            .forEach { book -> bookDao.updateBook(book.copy(collections = book.collections.filterNot { it.equals(name, ignoreCase = true) })) }
        if (selectedCollection.value.equals(name, ignoreCase = true)) selectedCollection.value = null
    }

    /** Puts a book on a manual shelf (its collections); a book already on it stays as it is. */
    fun addBookToShelf(shelf: ManualShelf, book: Book): Job = viewModelScope.launch {
        if (book.collections.any { it.equals(shelf.name, ignoreCase = true) }) return@launch
        bookDao.updateBook(book.copy(collections = BookHelpers.normalizeTags(book.collections + shelf.name)))
    }

    /** One stored book as a flow, for the details screen. */
    fun bookFlow(bookId: Int): Flow<Book?> = allBooks.map { list -> list.firstOrNull { it.id == bookId } }

    /**
     * Points the book at the stored edition [editionKey], its work and edition ids (as
     * BookViewModelWorker's edition case does); an unknown edition changes nothing.
     */
    suspend fun setSelectedEdition(bookId: Int, editionKey: String) {
        val edition = bookDao.getBookEditionByIdOnce(editionKey) ?: return
        bookDao.updateBookWorkEditionIds(bookId, edition.workId, edition.editionId)
    }

    /** After a rating is saved (BookRatingUpdater) the book and its rating go to the reader server. */
    suspend fun onRatingSaved(book: Book, rating: Int, bookId: Int) = BookRatingUpdate(book, rating, this, bookId)()
    // --- reading sessions, logs, notes, quotes -------------------------------------------

    /** Starts, times and finishes the reading sessions of the books (the service keeps its own). */
    val readingProgressRepository: ReadingProgressRepository by lazy { ReadingProgressRepository(bookDao, userPreferences) }

    /**
     * Opens a session for the book (ReadingSessionStarter): [format] is the BookFormat name picked
     * for a mixed book, or null for the book's own format. It runs in the view model's scope, so
     * the screen's effect restarting does not cut it short.
     */
    fun startReadingSession(bookId: Int, format: String?): Job = viewModelScope.launch {
        ReadingSessionStarter(bookId, this@BookViewModel, format.orEmpty()).start()
    }

    /** While the stored timer holds a session, the foreground service shows it again. */
    fun syncReadingTimer(context: Context): Job = viewModelScope.launch {
        val activeBookId = userPreferences.sessionActiveBookId.first()
        if (activeBookId == 0) return@launch
        val intent = Intent(context.applicationContext, ReadingSessionForegroundService::class.java)
            .setAction("com.zalnelor.fireflybookdiary.session.action.REFRESH")
            .putExtra("extra_book_id", activeBookId)
        try {
            ContextCompat.startForegroundService(context.applicationContext, intent)
        } catch (_: IllegalStateException) {
        } catch (_: SecurityException) {
        }
    }

    /**
     * Ends the book's session at [endValue], a page, minute or percent by the session's kind (an
     * unreadable value keeps [startValue]): the progress repository writes the log with the
     * timer's time and moves the book on, completing it at its end. The pause reason becomes the
     * log's note and the mood its mood (the timeline filters by it); the log has no column for the
     * readers count or the emoji. The service stops.
     */
    fun finishReadingSession(
        book: Book,
        startValue: Int,
        endValue: String,
        readers: String,
        reason: String,
        emoji: String,
        mood: String,
    ): Job = viewModelScope.launch {
        val progress = readingProgressRepository.recordProgress(
            book, endValue.trim().toIntOrNull() ?: startValue, System.currentTimeMillis(),
            reason.trim(), mood.trim(), null, null, null,
        )
        if (progress.status == "COMPLETED") grantBookFinishRewards(book.id) // cards, packs, rewards
        context.stopService(Intent(context, ReadingSessionForegroundService::class.java))
        onLogsChanged()
    }

    /** The profile's gender key ("male", "female", "other"); it picks the session form's wording. */
    val readerGender: Flow<String?> = userPreferences.userGender

    fun recordRecommendationSignal(isbn: String, type: String) = eventQueueRepository.enqueue(isbn, type)

    /** Sends the queued signals without holding up the caller. */
    fun flushRecommendationSignals(): Job = viewModelScope.launch(Dispatchers.IO) { flushEventQueue() }

    /**
     * Saves a quote: without a given session it joins the book's active session, if any; a page
     * that is not a number is stored as none, and a blank note as none.
     */
    fun addQuote(bookId: Int, sessionId: Long?, text: String, page: String, note: String): Job = viewModelScope.launch {
        bookDao.insertQuote(
            Quote(
                bookId = bookId,
                sessionId = sessionId ?: bookDao.getActiveReadingSessionOnce(bookId)?.id,
                text = text.trim(),
                page = page.trim().toIntOrNull(),
                note = note.trim().ifEmpty { null },
            ),
        )
    }

    suspend fun quoteFor(quoteId: Int): Quote? = bookDao.getQuoteByIdOnce(quoteId)

    fun setQuoteFavorite(quote: Quote, favorite: Boolean): Job =
        viewModelScope.launch { bookDao.setQuoteFavorite(quote.id, favorite) }

    fun deleteQuote(quote: Quote): Job = viewModelScope.launch { bookDao.deleteQuote(quote) }

    /** Writes a note: a new one (id 0) is inserted, a stored one updated; both are stamped now. */
    fun save(note: BookNote): Job = viewModelScope.launch {
        val stamped = note.copy(updatedAt = System.currentTimeMillis())
        if (note.id == 0) bookDao.insertBookNote(stamped) else bookDao.updateBookNote(stamped)
    }

    fun deleteNote(note: BookNote): Job = viewModelScope.launch { bookDao.deleteBookNote(note) }

    private var voicePlayer: MediaPlayer? = null

    /** Stores a recorded voice note with its length, read from the file (0 when unreadable). */
    fun addVoiceNote(bookId: Int, path: String): Job = viewModelScope.launch {
        val seconds = withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000L
            } catch (e: Exception) {
                0L
            } finally {
                retriever.release()
            }
        }
        bookDao.insertVoiceNote(VoiceNote(bookId = bookId, filePath = path, durationSeconds = seconds.toInt()))
    }

    /** Plays one voice note at a time; [onComplete] runs when it ends or cannot play. */
    fun playVoiceNote(path: String, onComplete: () -> Unit) {
        stopVoicePlayback()
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            player.setOnCompletionListener {
                stopVoicePlayback()
                onComplete()
            }
            player.prepare()
            player.start()
            voicePlayer = player
        } catch (e: Exception) {
            player.release()
            onComplete()
        }
    }

    fun stopVoicePlayback() {
        val player = voicePlayer ?: return
        voicePlayer = null
        runCatching { player.stop() }
        player.release()
    }

    override fun onCleared() {
        stopVoicePlayback()
        super.onCleared()
    }

    /** Removes the note and its recording. */
    fun deleteVoiceNote(note: VoiceNote): Job = viewModelScope.launch {
        stopVoicePlayback()
        withContext(Dispatchers.IO) { File(note.filePath).delete() }
        bookDao.deleteVoiceNote(note)
    }

    /** The share and export files go to cache/exports; the quotes screens make sure it exists. */
    fun initExportFile(context: Context) {
        File(context.cacheDir, "exports").mkdirs()
    }

    // --- awards, reviews, recommendations, cards
    /** Per book id: the state of this install's published review, the listed reviews, the community figures. */
    val publishStates = MutableStateFlow<Map<Int, BookCommunityPublishState>>(emptyMap())
    val impressionStates = MutableStateFlow<Map<Int, BookCommunityImpressionsState>>(emptyMap())
    val catalogStats = MutableStateFlow<Map<Int, BookCatalogStats>>(emptyMap())
    val recommendationRepository = RecommendationRepository(RetrofitClient.readerApi)
    val serverRecommendationsState = MutableStateFlow(ServerRecommendationsUiState())
    /** Set once a recommendation was taken into the library. */
    val libraryUpdated = MutableStateFlow(false)
    // --- settings, profile, pro

    /** Calendar Pro and Share Pro purchase screens: loading flag, product and last billing message. */
    val proState = MutableStateFlow(FireflyProBillingUiState())
    val shareProState = MutableStateFlow(ShareProBillingUiState())
    val billingUiState: StateFlow<FireflyProBillingUiState> get() = proState
    val shareBillingUiState: StateFlow<ShareProBillingUiState> get() = shareProState
    val billingRepositoryProvider = FireflyProBillingRepository(
        userPreferences, context, viewModelScope,
        { code -> proState.value = proState.value.copy(messageCode = code) },
        { code -> shareProState.value = shareProState.value.copy(messageCode = code) },
    )
    val isCalendarPro: StateFlow<Boolean> = userPreferences.isCalendarPro
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isSharePro: StateFlow<Boolean> = userPreferences.isSharePro
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isPremium: StateFlow<Boolean> = userPreferences.isFireflyPro
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The access-code screen: the last redemption's outcome and whether one runs. */
    val accessCodeResult = MutableStateFlow<RedeemStatus?>(null)
    val accessCodeTarget = MutableStateFlow<String?>(null)
    val isRedeemingAccessCode = MutableStateFlow(false)
    val isCheckingAccessCode = MutableStateFlow(false)

    /** The reader's profile as the edit form and the profile screen show it. */
    val name: StateFlow<String?> = userPreferences.userName
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val dateOfBirth: StateFlow<Long?> = userPreferences.userBirthdateMillis.map { it.takeIf { ms -> ms > 0L } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val gender: StateFlow<String?> = userPreferences.userGender
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val avatarUri: StateFlow<String?> = userPreferences.userAvatarUri
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** The profile note; no preference stores it, so it lasts as long as the view model. */
    val bio = MutableStateFlow("")

    /** Google sign-in, and the account session the app stored for it. */
    val googleAuthRepository by lazy { GoogleAuthRepository(context, userPreferences) }
    val accountSession: StateFlow<AccountSession> = combine(
        userPreferences.googleAccountId, userPreferences.googleAccountEmail, userPreferences.googleAccountDisplayName,
    ) { id, email, name -> if (id.isNullOrBlank()) AccountSession() else AccountSession(true, id, email, name) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AccountSession())
    /** The last sign-in or sign-out failure's message code (GoogleAuthMessageCode), if any. */
    val authMessage = MutableStateFlow<String?>(null)

    // --- dashboard, more menu, shell

    /** The More menu's header figures: books by status, minutes read and the day streak. */
    val profileStats: StateFlow<ProfileStats> = combine(allBooks, readingLogs) { books, logs -> ProfileStats.of(books, logs) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProfileStats())

    /** The rewards the More menu's header counts (earned of all), as RewardsRepository makes them. */
    val profileBadges: StateFlow<List<com.zalnelor.fireflybookdiary.data.Reward>> =
        combine(allBooks, readingLogs, bookDao.getAllQuotes()) { books, logs, quotes ->
            com.zalnelor.fireflybookdiary.data.RewardsRepository.generateRewards(context, books, logs, quotes)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // --- calendar and its share image

    /** The calendar's grid look, classic or covers (stored as its key). */
    val calendarViewMode: StateFlow<com.zalnelor.fireflybookdiary.ui.calendar.CalendarViewMode> = userPreferences.calendarViewMode
        .map { com.zalnelor.fireflybookdiary.ui.calendar.CalendarViewMode.from(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, com.zalnelor.fireflybookdiary.ui.calendar.CalendarViewMode.CLASSIC)

    fun setCalendarViewMode(mode: com.zalnelor.fireflybookdiary.ui.calendar.CalendarViewMode): Job =
        viewModelScope.launch { userPreferences.setCalendarViewMode(mode.key) }

    /**
     * A session entered by hand for [day] ("yyyy-MM-dd") in a percent or audio format: the range
     * is kept as it is and no pages are counted (as the session repository does for these kinds).
     */
    suspend fun saveFractionalProgress(day: String, bookId: Int, minutes: Int, format: com.zalnelor.fireflybookdiary.data.BookFormat, from: Double, to: Double, endMinuteOfDay: Int?, note: String? = null) =
        insertMoment(day, bookId, minutes, format, from, to, 0, endMinuteOfDay, note)

    /** A session entered by hand for [day] in a page format: the pages read are to - from. */
    suspend fun saveWholeProgress(day: String, bookId: Int, minutes: Int, from: Int, to: Int, format: com.zalnelor.fireflybookdiary.data.BookFormat, endMinuteOfDay: Int?, note: String? = null) =
        insertMoment(day, bookId, minutes, format, from.toDouble(), to.toDouble(), (to - from).coerceAtLeast(0), endMinuteOfDay, note)

    /** The log is dated at its end minute on that day, or at noon without one; a blank note is none. */
    private suspend fun insertMoment(day: String, bookId: Int, minutes: Int, format: com.zalnelor.fireflybookdiary.data.BookFormat, from: Double, to: Double, pages: Int, endMinuteOfDay: Int?, note: String?) {
        val date = runCatching { dayFormat().parse(day) }.getOrNull() ?: return
        val at = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, (endMinuteOfDay ?: 720) / 60)
            set(Calendar.MINUTE, (endMinuteOfDay ?: 720) % 60)
        }.timeInMillis
        bookDao.insertLog(
            ReadingLog(
                bookId = bookId, date = at, pagesRead = pages, durationSeconds = minutes.coerceAtLeast(0) * 60L,
                bookFormat = format.name, progressKind = com.zalnelor.fireflybookdiary.data.BookFormat.progressKindFor(format).name,
                startProgressValue = from, endProgressValue = to, sessionNote = note?.takeIf { it.isNotBlank() },
            )
        )
        syncBookAfterLogChange(bookId)
        onLogsChanged()
    }

    // --- cards, packs, rewards
    /** The card collection (unlocked_cards), the rarity filters it offers, and the reader's profile. */
    val cardListFlow: StateFlow<List<com.zalnelor.fireflybookdiary.data.UnlockedCard>> by lazy {
        BookDatabase.getDatabase(context).unlockedCardDao().getAllFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }
    val cardFilterFlow: StateFlow<List<String>> by lazy {
        cardListFlow.map { cards -> cardFilters(cards) }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }
    val profileFlow: StateFlow<com.zalnelor.fireflybookdiary.data.cards.PlayerProfile?> by lazy {
        BookDatabase.getDatabase(context).playerProfileDao().getFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }
    val cardRewardEngine = MutableStateFlow(com.zalnelor.fireflybookdiary.data.cards.CardRewardEngine())
    val cardUnlockManager by lazy {
        MutableStateFlow<com.zalnelor.fireflybookdiary.data.cards.CardUnlockManager?>(
            com.zalnelor.fireflybookdiary.data.cards.CardUnlockManager(context, bookDao, BookDatabase.getDatabase(context).unlockedCardDao()),
        )
    }
    /** The cards the last finished book unlocked; the celebration shows their rarities. */
    val unlockedCardsFlow = MutableStateFlow<List<com.zalnelor.fireflybookdiary.data.UnlockedCard>>(emptyList())
    /** The oldest book-finished reward event not yet shown, with its payload. */
    val bookFinishedPresentation: StateFlow<BookFinishedPresentation?> = bookDao.getPendingRewardEvents()
        .map { events ->
            events.firstOrNull { it.type == "BOOK_FINISHED" }?.let {
                BookFinishedPresentation(it.id, gson.fromJson(it.payloadJson, com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload::class.java))
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
