/*
 * Room data-access interface for a reading-diary database: books, reading logs, reading sessions,
 * quotes, voice notes, book notes, cached book editions, and the card, reward and pack tables.
 * Room generates the implementation. Methods that return Flow emit again whenever a table they
 * read changes, while the suspend "Once" variants read a single snapshot. Most child tables point
 * at a book through book_id, so the backup restore clears children before books and re-inserts
 * books first, inside one transaction. The statistics queries turn millisecond timestamps into
 * local calendar days with SQLite date functions.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {
    @Insert
    suspend fun insertBook(book: Book): Long

    @Delete
    suspend fun deleteBook(book: Book)

    @Update
    suspend fun updateBook(book: Book)

    /**
     * Most recently modified books come first, and the Flow re-queries on every change to
     * book_data.
     */
    @Query("SELECT * FROM book_data ORDER BY last_modified_at DESC")
    fun getAllBooks(): Flow<List<Book>>

    /**
     * Same ordering as getAllBooks, read once.
     */
    @Query("SELECT * FROM book_data ORDER BY last_modified_at DESC")
    suspend fun getAllBooksOnce(): List<Book>

    /**
     * Emits null when no row has this id, for example after the book is deleted.
     */
    @Query("SELECT * FROM book_data WHERE book_id = :bookId LIMIT 1")
    fun observeBook(bookId: Int): Flow<Book?>

    @Query("SELECT * FROM book_data WHERE book_id = :bookId LIMIT 1")
    suspend fun getBookByIdOnce(bookId: Int): Book?

    @Query(
        """
        SELECT * FROM book_data
        WHERE reading_status = 'FINISHED'
          AND finish_date >= :sinceMs
        ORDER BY finish_date ASC, last_modified_at ASC
        LIMIT :limit
        """
    )
    /**
     * Takes books finished at or after sinceMs, oldest finish first, so the limit keeps the
     * earliest ones rather than the latest. With 12 books finished since the cutoff and the
     * default limit of 10, the last two finishes are dropped. Equal finish dates are ordered by
     * last_modified_at.
     */
    fun getRecentlyFinishedBooks(sinceMs: Long, limit: Int = 10): Flow<List<Book>>

    /**
     * Returns one book even when several are READING; the most recently modified one wins.
     */
    @Query("SELECT * FROM book_data WHERE reading_status = 'READING' ORDER BY last_modified_at DESC LIMIT 1")
    fun getCurrentReadingBook(): Flow<Book?>

    @Query("SELECT * FROM book_data WHERE reading_status = 'READING' ORDER BY last_modified_at DESC LIMIT 1")
    suspend fun getCurrentReadingBookOnce(): Book?

    /** Knižka s najnovším [ReadingLog.date] (čítanie/zápis), nie len podľa úprav v appke. */
    @Query(
        """
        SELECT b.* FROM book_data b
        INNER JOIN reading_logs l ON l.book_id = b.book_id
        ORDER BY l.date DESC
        LIMIT 1
        """
    )
    /**
     * Books with no reading log can never be returned, and the result is null when reading_logs is
     * empty.
     */
    suspend fun getLastReadBookOnce(): Book?

    @Query("SELECT MAX(date) FROM reading_logs")
    suspend fun getLastReadingDateOnce(): Long?

    @Query(
        """
        SELECT DATE(date / 1000, 'unixepoch', 'localtime') AS date_key,
               SUM(duration_seconds) AS total_seconds
        FROM reading_logs
        WHERE date >= :startMs AND date < :endMs
        GROUP BY date_key
        ORDER BY date_key ASC
        """
    )
    /**
     * date / 1000 turns milliseconds into seconds for 'unixepoch', and 'localtime' makes the key
     * the device-local date as text. The range is half-open, [startMs, endMs). Days without logs
     * produce no row, so callers must fill any gaps themselves.
     */
    fun getDailyAggregatesBetween(startMs: Long, endMs: Long): Flow<List<DayAggregateRow>>

    /** Za deň: súčet minút čítania a počet nedokončených kníh s plánovaným dátumom dokončenia. */
    @Query(
        """
        SELECT date_key,
               SUM(minutes_part) AS study_minutes,
               SUM(deadlines) AS deadline_count
        FROM (
            SELECT DATE(date / 1000, 'unixepoch', 'localtime') AS date_key,
                   SUM(duration_seconds) / 60 AS minutes_part,
                   0 AS deadlines
            FROM reading_logs
            GROUP BY date_key
            UNION ALL
            SELECT DATE(finish_date / 1000, 'unixepoch', 'localtime') AS date_key,
                   0 AS minutes_part,
                   COUNT(*) AS deadlines
            FROM book_data
            WHERE finish_date IS NOT NULL
              AND reading_status != 'FINISHED'
              AND is_from_file != 1
              AND (pages_count IS NULL OR (pages_count = 0 AND (file_size IS NULL OR file_size = 0)))
            GROUP BY date_key
        ) AS u
        GROUP BY date_key
        ORDER BY date_key DESC
        """,
    )
    /**
     * The first branch sums seconds per local day and integer-divides by 60 before the outer sum,
     * so a day with 90 s and 50 s of logs gives 140 / 60 = 2 minutes. The second branch counts
     * unfinished books with a finish_date that are not from a file and have no page count, or zero
     * pages and no file size. Because SQL comparisons with NULL fail, a NULL is_from_file also
     * excludes the book. The outer GROUP BY merges both branches into one row per day, newest day
     * first.
     */
    fun getDailyTrendRows(): Flow<List<DailyTrendRow>>

    /**
     * Counts only exact matches of the author text among finished books.
     */
    @Query("SELECT COUNT(*) FROM book_data WHERE author = :author AND reading_status = 'FINISHED'")
    suspend fun getCompletedBooksCountByAuthor(author: String): Int

    @Query(
        """
        SELECT * FROM book_data
        WHERE reading_status = 'FINISHED'
          AND book_id NOT IN (SELECT book_id FROM reading_logs WHERE start_progress = :markerStartProgress)
        LIMIT :limit
        """
    )
    /**
     * A marker log is recognised by start_progress equalling markerStartProgress exactly. The
     * query returns finished books that have no such log, capped at limit so the caller can work
     * in batches. With no ORDER BY, which books are returned first is not defined.
     */
    suspend fun getCompletedBooksMissingHistoricalMarker(markerStartProgress: Double, limit: Int): List<Book>

    /**
     * Removes only this book's marker logs; its other logs stay.
     */
    @Query("DELETE FROM reading_logs WHERE book_id = :bookId AND start_progress = :markerStartProgress")
    suspend fun deleteHistoricalCompletionLogs(bookId: Int, markerStartProgress: Double)

    @Query(
        """
        DELETE FROM reading_logs
        WHERE start_progress = :markerStartProgress
          AND book_id NOT IN (SELECT book_id FROM book_data WHERE reading_status = 'FINISHED')
        """
    )
    /**
     * Drops marker logs whose book is no longer FINISHED, including logs whose book row no longer
     * exists.
     */
    suspend fun deleteStaleHistoricalCompletionLogs(markerStartProgress: Double)

    @Query("SELECT COUNT(*) FROM book_data WHERE reading_status = 'FINISHED'")
    fun getCompletedBooksCount(): Flow<Int>

    /**
     * Sessions still open, with end_time NULL, are not counted.
     */
    @Query("SELECT COUNT(*) FROM reading_sessions WHERE end_time IS NOT NULL")
    fun getFinishedReadingSessionsCount(): Flow<Int>

    /**
     * Same rule as getFinishedReadingSessionsCount, limited to one book.
     */
    @Query("SELECT COUNT(*) FROM reading_sessions WHERE end_time IS NOT NULL AND book_id = :bookId")
    fun getFinishedReadingSessionsCountForBook(bookId: Int): Flow<Int>

    /**
     * SUM yields NULL when no rows match, which is why the type is nullable. Wishlist books and
     * audiobooks are excluded, while a NULL reading_format still counts.
     */
    @Query("SELECT SUM(pages_read) FROM reading_logs INNER JOIN book_data ON book_data.book_id = reading_logs.book_id WHERE book_data.reading_status != 'WISHLIST' AND (book_data.reading_format IS NULL OR book_data.reading_format != 'AUDIOBOOK')")
    fun getTotalPagesRead(): Flow<Int?>

    @Query(
        """
        SELECT SUM(r.pages_read) FROM reading_logs r
        INNER JOIN book_data b ON b.book_id = r.book_id
        WHERE b.reading_status != 'WISHLIST'
          AND (b.reading_format IS NULL OR b.reading_format != 'AUDIOBOOK')
          AND r.pages_read < 5000
          AND r.book_id NOT IN (SELECT book_id FROM reading_logs WHERE pages_read >= 5000)
        """
    )
    /**
     * Drops every log with 5000 or more pages, and every log of any book that has such a log. For
     * example, if book A has logs of 20 and 6000 pages and book B has one log of 30, the sum is
     * 30, because all of A is left out.
     */
    fun getSafeTotalPagesRead(): Flow<Int?>

    /**
     * Null when reading_logs is empty.
     */
    @Query("SELECT SUM(duration_seconds) FROM reading_logs")
    fun getTotalReadingSessionSeconds(): Flow<Long?>

    @Query("SELECT SUM(duration_seconds) FROM reading_logs WHERE book_id = :bookId")
    fun getTotalReadingSessionSecondsForBook(bookId: Int): Flow<Long?>

    @Query(
        """
        SELECT
            COALESCE(SUM(duration_seconds), 0) AS total_seconds,
            COUNT(*) AS total_sessions
        FROM reading_logs
        """
    )
    /**
     * An aggregate without GROUP BY always returns one row, and COALESCE turns the empty-table sum
     * into 0. An empty table therefore gives 0 seconds and 0 sessions.
     */
    fun getTotalSecondsAndSessions(): Flow<TotalSecondsAndSessionsRow?>

    /** Sekundy rozdelené podľa lokálneho dňa v týždni (0 = nedeľa … 6 = sobota, ako `strftime('%w')`). */
    @Query(
        """
        SELECT
            CAST(strftime('%w', date / 1000, 'unixepoch', 'localtime') AS INTEGER) AS dow,
            COALESCE(SUM(duration_seconds), 0) AS seconds_sum
        FROM reading_logs
        GROUP BY dow
        ORDER BY dow
        """
    )
    /**
     * seconds_sum holds seconds, not minutes. Weekdays without logs have no row, so the list can
     * have fewer than seven entries.
     */
    fun getMinutesByWeekday(): Flow<List<WeekdayMinutesRow>>

    /** Lokálny deň v roku (ako `strftime('%j')`) → súčet minút zo všetkých záznamov v tento deň. */
    @Query(
        """
        SELECT
            CAST(strftime('%j', date / 1000, 'unixepoch', 'localtime') AS INTEGER) AS day,
            COALESCE(SUM(duration_seconds), 0) / 60 AS minutes_sum
        FROM reading_logs
        GROUP BY day
        ORDER BY day
        """
    )
    /**
     * strftime('%j') gives 1 to 366 and ignores the year, so logs from the same calendar day in
     * different years share one bucket. Division by 60 happens after summing, so 150 s on a day
     * becomes 2 minutes.
     */
    fun getMinutesByDay(): Flow<List<DayMinutesRow>>

    @Query(
        """
        SELECT duration_seconds
        FROM reading_sessions
        WHERE end_time IS NOT NULL
          AND start_time >= :startInclusive
          AND start_time < :endExclusive
        ORDER BY start_time ASC
        """
    )
    /**
     * Reads reading_sessions, not logs, and only sessions that have ended. Filtering is on
     * start_time in a half-open range, so a session that started before startInclusive is left out
     * even if it ended inside the range.
     */
    fun getSessionDurationsBetween(startInclusive: Long, endExclusive: Long): Flow<List<Long>>

    /**
     * Newest log first.
     */
    @Query("SELECT * FROM reading_logs WHERE book_id = :bookId ORDER BY date DESC")
    fun getLogsForBook(bookId: Int): Flow<List<ReadingLog>>

    @Query("SELECT * FROM reading_logs WHERE book_id = :bookId ORDER BY date DESC")
    suspend fun getLogsForBookOnce(bookId: Int): List<ReadingLog>

    /**
     * Oldest log first, for chronological views.
     */
    @Query("SELECT * FROM reading_logs WHERE book_id = :bookId ORDER BY date ASC")
    fun getLogsForBookAsc(bookId: Int): Flow<List<ReadingLog>>

    @Query("SELECT * FROM reading_logs ORDER BY date DESC")
    fun getAllLogs(): Flow<List<ReadingLog>>

    @Query("SELECT * FROM reading_logs ORDER BY date DESC")
    suspend fun getAllLogsOnce(): List<ReadingLog>

    @Query("SELECT * FROM reading_logs ORDER BY date DESC")
    suspend fun getAllLogsOnceList(): List<ReadingLog>

    /**
     * The inner join leaves out logs whose book row is missing, and the joined title is exposed as
     * book_title.
     */
    @Query("SELECT r.*, b.book_title as book_title FROM reading_logs r INNER JOIN book_data b ON r.book_id = b.book_id ORDER BY r.date DESC")
    fun getAllLogsWithTitles(): Flow<List<LogWithBookTitle>>

    /**
     * Same join as getAllLogsWithTitles, limited to a half-open date range and sorted oldest
     * first.
     */
    @Query("SELECT r.*, b.book_title as book_title FROM reading_logs r INNER JOIN book_data b ON r.book_id = b.book_id WHERE r.date >= :startMs AND r.date < :endMs ORDER BY r.date ASC")
    fun getLogsWithTitlesBetween(startMs: Long, endMs: Long): Flow<List<LogWithBookTitle>>

    @Insert
    suspend fun insertLog(log: ReadingLog)

    /**
     * Changes nothing if no log has this id.
     */
    @Query("UPDATE reading_logs SET duration_seconds = :durationSeconds WHERE id = :logId")
    suspend fun updateLogDuration(logId: Int, durationSeconds: Long)

    @Query("UPDATE reading_logs SET pages_read = :pagesRead WHERE id = :logId")
    suspend fun updateLogPages(logId: Int, pagesRead: Int)

    /**
     * Runs both single-column updates in one transaction, so pages and duration are saved together
     * or not at all.
     */
    @Transaction
    suspend fun updateLogPagesAndDuration(logId: Int, pagesRead: Int, durationSeconds: Long) {
        updateLogPages(logId, pagesRead)
        updateLogDuration(logId, durationSeconds)
    }

    @Query("UPDATE reading_logs SET session_note = :sessionNote WHERE id = :logId")
    suspend fun updateLogSessionNote(logId: Int, sessionNote: String?)

    /**
     * Orders by id, so this is the most recently inserted log, not the one with the latest date. A
     * back-dated log inserted last is still returned.
     */
    @Query("SELECT * FROM reading_logs WHERE book_id = :bookId ORDER BY id DESC LIMIT 1")
    suspend fun getLastLogForBook(bookId: Int): ReadingLog?

    @Query("SELECT * FROM reading_logs WHERE id = :logId LIMIT 1")
    suspend fun getLogByIdOnce(logId: Int): ReadingLog?

    @Query("DELETE FROM reading_logs WHERE id = :logId")
    suspend fun deleteLogById(logId: Int)

    @Insert
    suspend fun insertVoiceNote(note: VoiceNote)

    @Insert
    suspend fun insertVoiceNotes(notes: List<VoiceNote>)

    @Delete
    suspend fun deleteVoiceNote(note: VoiceNote)

    /**
     * Longest note first.
     */
    @Query("SELECT * FROM voice_notes WHERE book_id = :bookId ORDER BY duration_ms DESC")
    fun getVoiceNotes(bookId: Int): Flow<List<VoiceNote>>

    @Query("SELECT * FROM voice_notes WHERE book_id = :bookId ORDER BY duration_ms DESC")
    suspend fun getVoiceNotesOnce(bookId: Int): List<VoiceNote>

    @Query("SELECT * FROM voice_notes")
    fun getAllVoiceNotes(): Flow<List<VoiceNote>>

    /**
     * Overwrites average_rating with this single value.
     */
    @Query("UPDATE book_data SET average_rating = :rating WHERE book_id = :bookId")
    suspend fun updateBookRating(bookId: Int, rating: Int)

    @Query("UPDATE book_data SET cover_url = :coverUrl WHERE book_id = :bookId")
    suspend fun updateBookCover(bookId: Int, coverUrl: String?)

    @Query(
        """
        UPDATE book_data
        SET current_page = :currentPage,
            reading_status = :status,
            start_date = :startDate,
            finish_date = :finishDate
        WHERE book_id = :bookId
        """
    )
    /**
     * Writes status as raw text, so callers must pass the same strings the other queries compare
     * against, such as 'READING' or 'FINISHED'. last_modified_at is not touched, so orderings that
     * use it do not change.
     */
    suspend fun updateBookReadingProgressDirect(
        bookId: Int,
        currentPage: Int,
        status: String,
        startDate: Long?,
        finishDate: Long?,
    )

    /**
     * Substring match that excludes file-based books. In SQLite, LIKE ignores ASCII case, and any
     * % or _ in query acts as a wildcard. Results are sorted by title, ignoring case.
     */
    @Query("SELECT * FROM book_data WHERE is_from_file = 0 AND book_title LIKE '%' || :query || '%' ORDER BY book_title COLLATE NOCASE ASC")
    fun searchBooks(query: String): Flow<List<Book>>

    @Insert
    suspend fun insertQuote(quote: Quote)

    @Insert
    suspend fun insertQuotes(quotes: List<Quote>)

    @androidx.room.Update
    suspend fun updateQuote(quote: Quote)

    @Query("SELECT * FROM quotes WHERE quote_id = :quoteId LIMIT 1")
    suspend fun getQuoteByIdOnce(quoteId: Int): Quote?

    @Query("UPDATE quotes SET is_favorite = :isFavorite WHERE quote_id = :quoteId")
    suspend fun setQuoteFavorite(quoteId: Int, isFavorite: Boolean)

    @Delete
    suspend fun deleteQuote(quote: Quote)

    @Query("SELECT * FROM quotes WHERE book_id = :bookId ORDER BY created_at DESC")
    fun getQuotesForBook(bookId: Int): Flow<List<Quote>>

    @Query("SELECT * FROM quotes WHERE book_id = :bookId ORDER BY created_at DESC")
    suspend fun getQuotesForBookOnce(bookId: Int): List<Quote>

    @Query("SELECT COUNT(*) FROM quotes WHERE book_id = :bookId")
    suspend fun getQuotesCountForBookOnce(bookId: Int): Int

    @Query("SELECT * FROM quotes ORDER BY created_at DESC")
    fun getAllQuotes(): Flow<List<Quote>>

    @Query("SELECT * FROM quotes ORDER BY created_at DESC")
    suspend fun getAllQuotesOnce(): List<Quote>

    @Query("SELECT COUNT(*) FROM quotes")
    suspend fun getQuotesCountOnce(): Int

    @Query("SELECT * FROM quotes WHERE is_favorite = 1 ORDER BY created_at DESC")
    fun getFavoriteQuotes(): Flow<List<Quote>>

    /**
     * Sorts the whole table randomly to pick one row, and returns null when there are no quotes.
     */
    @Query("SELECT * FROM quotes ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomQuoteOnce(): Quote?

    @Query("SELECT * FROM quotes WHERE book_id = :bookId ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomQuoteForBookOnce(bookId: Int): Quote?

    @Query(
        """
        SELECT * FROM quotes
        WHERE book_id = :bookId
          AND quote_id != :excludeId
        ORDER BY RANDOM()
        LIMIT 1
        """
    )
    /**
     * Returns null when excludeId is the book's only quote.
     */
    suspend fun getRandomQuoteForBookExcludingOnce(bookId: Int, excludeId: Int): Quote?

    @Query(
        """
        SELECT * FROM quotes
        WHERE quote_id != :excludeId
        ORDER BY RANDOM()
        LIMIT 1
        """
    )
    /**
     * Returns null when the only quote is the excluded one.
     */
    suspend fun getRandomQuoteExcludingOnce(excludeId: Int): Quote?

    @Insert
    suspend fun insertReadingSession(session: ReadingSession): Long

    /**
     * Used to close a session by saving its end time and duration.
     */
    @Update
    suspend fun updateReadingSession(session: ReadingSession)

    @Query("SELECT * FROM reading_sessions WHERE book_id = :bookId ORDER BY start_time DESC")
    fun getReadingSessionsForBook(bookId: Int): Flow<List<ReadingSession>>

    @Query("SELECT * FROM reading_sessions ORDER BY start_time DESC")
    fun getAllReadingSessions(): Flow<List<ReadingSession>>

    /**
     * AVG skips NULL ratings.
     */
    @Query("SELECT AVG(average_rating) FROM book_data WHERE reading_status = 'FINISHED'")
    fun getAverageRating(): Flow<Float>

    /**
     * Books with a NULL language are grouped into a single row.
     */
    @Query("SELECT language, COUNT(*) as count FROM book_data WHERE reading_status = 'FINISHED' GROUP BY language")
    fun getBooksCountByLanguage(): Flow<List<LanguageCountRow>>

    @Insert
    suspend fun insertBookNote(note: BookNote)

    @Update
    suspend fun updateBookNote(note: BookNote)

    @Delete
    suspend fun deleteBookNote(note: BookNote)

    /**
     * Oldest note first.
     */
    @Query("SELECT * FROM book_notes WHERE book_id = :bookId ORDER BY saved_at ASC")
    fun getBookNotes(bookId: Int): Flow<List<BookNote>>

    @Query("SELECT * FROM book_notes WHERE book_id = :bookId ORDER BY saved_at ASC")
    suspend fun getBookNotesOnce(bookId: Int): List<BookNote>

    @Query("SELECT * FROM book_notes")
    fun getAllBookNotes(): Flow<List<BookNote>>

    @Query(
        "UPDATE reading_sessions " +
            "SET end_time = :nowMillis, duration_seconds = :durationSeconds " +
            "WHERE book_id != :bookId AND end_time IS NULL",
    )
    /**
     * Closes every open session that belongs to another book. Each one gets the same nowMillis and
     * durationSeconds passed in, not a value worked out per session. Open sessions of bookId
     * itself are left alone.
     */
    suspend fun cancelOtherActiveReadingSessions(
        bookId: Int,
        nowMillis: Long,
        durationSeconds: Long,
    )

    /**
     * If a book has several open sessions, the one that started last is returned.
     */
    @Query("SELECT * FROM reading_sessions WHERE book_id = :bookId AND end_time IS NULL ORDER BY start_time DESC LIMIT 1")
    suspend fun getActiveReadingSessionOnce(bookId: Int): ReadingSession?

    @Query("SELECT * FROM reading_sessions WHERE book_id = :bookId AND end_time IS NULL ORDER BY start_time DESC LIMIT 1")
    fun observeActiveReadingSession(bookId: Int): Flow<ReadingSession?>

    @Query("""
SELECT b.book_title AS title, MAX(s.end_time) AS lastUsedAt
FROM book_data b
INNER JOIN reading_sessions s ON s.book_id = b.book_id
WHERE s.end_time IS NOT NULL
GROUP BY b.book_id
ORDER BY lastUsedAt DESC
""")
    /**
     * One row per book, holding the end time of its latest finished session. The aliases title and
     * lastUsedAt fill LastSessionRow.
     */
    fun getLastFinishedSessionPerBook(): Flow<List<LastSessionRow>>

    @Query("""
SELECT b.book_title AS title, MAX(s.end_time) AS lastUsedAt
FROM book_data b
INNER JOIN reading_sessions s ON s.book_id = b.book_id
WHERE s.end_time IS NOT NULL
GROUP BY b.book_id
ORDER BY lastUsedAt DESC
""")
    suspend fun getLastFinishedSessionPerBookOnce(): List<LastSessionRow>

    @Query("DELETE FROM reading_sessions")
    suspend fun deleteAllReadingSessions()

    @Query("DELETE FROM reading_logs")
    suspend fun deleteAllLogs()

    @Query("DELETE FROM quotes")
    suspend fun deleteAllQuotes()

    @Query("DELETE FROM voice_notes")
    suspend fun deleteAllVoiceNotes()

    @Query("DELETE FROM book_data")
    suspend fun deleteAllBooks()

    @Query("DELETE FROM book_editions")
    suspend fun deleteAllBookEditions()

    @Insert
    suspend fun insertBookEditionsFromBackup(editions: List<BookEdition>)

    @Query("SELECT * FROM book_editions ORDER BY fetched_at DESC")
    suspend fun getAllBookEditionsOnce(): List<BookEdition>

    /**
     * REPLACE deletes any row that conflicts on a key and inserts the new one, which refreshes
     * cached editions.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBookEdition(edition: BookEdition)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBookEditions(editions: List<BookEdition>)

    /**
     * All cached editions of one work, latest publish_date first.
     */
    @Query("SELECT * FROM book_editions WHERE work_key = :workId ORDER BY publish_date DESC")
    fun observeBookEditionsForWork(workId: String): Flow<List<BookEdition>>

    @Query("SELECT * FROM book_editions WHERE work_key = :workId ORDER BY publish_date DESC")
    suspend fun getBookEditionsForWorkOnce(workId: String): List<BookEdition>

    @Query("SELECT * FROM book_editions WHERE edition_key = :editionId LIMIT 1")
    fun observeBookEdition(editionId: String): Flow<BookEdition?>

    @Query("SELECT * FROM book_editions WHERE edition_key = :editionId LIMIT 1")
    suspend fun getBookEditionByIdOnce(editionId: String): BookEdition?

    @Query("SELECT * FROM book_editions WHERE isbn_13 = :isbn OR isbn_10 = :isbn LIMIT 1")
    suspend fun getBookEditionByIsbnOnce(isbn: String): BookEdition?

    @Query("UPDATE book_data SET work_key = :workId, edition_key = :editionId WHERE book_id = :bookId")
    suspend fun updateBookWorkEditionIds(bookId: Int, workId: String?, editionId: String?)

    @Query("UPDATE book_data SET edition_key = :editionId WHERE book_id = :bookId")
    suspend fun updateBookEditionId(bookId: Int, editionId: String?)

    /**
     * Storing a List<String> depends on a Room type converter for that type.
     */
    @Query("UPDATE book_data SET user_edited_fields = :fields WHERE book_id = :bookId")
    suspend fun updateBookUserEditedFields(bookId: Int, fields: List<String>)

    /**
     * Records when the book was last synced.
     */
    @Query("UPDATE book_data SET server_synced_at = :syncedAt WHERE book_id = :bookId")
    suspend fun updateBookServerSyncedAt(bookId: Int, syncedAt: Long)

    @Query("UPDATE book_data SET local_cover_path = :path WHERE book_id = :bookId")
    suspend fun updateBookLocalCoverPath(bookId: Int, path: String?)

    @Query("DELETE FROM book_editions WHERE work_key = :workId")
    suspend fun deleteBookEditionsForWork(workId: String)

    /**
     * Clears cached editions fetched before the cutoff; editions fetched at exactly beforeMillis
     * stay.
     */
    @Query("DELETE FROM book_editions WHERE fetched_at < :beforeMillis")
    suspend fun deleteOldBookEditionCache(beforeMillis: Long)

    @Query("DELETE FROM book_notes")
    suspend fun deleteAllBookNotes()

    @Insert
    suspend fun insertBookNotes(notes: List<BookNote>)

    @Query("SELECT * FROM owned_cards WHERE card_id = :cardId LIMIT 1")
    suspend fun getOwnedCardByCardId(cardId: String): OwnedCard?

    @Query("SELECT * FROM owned_cards ORDER BY card_id ASC")
    fun getOwnedCards(): Flow<List<OwnedCard>>

    /**
     * REPLACE lets a card row for an existing key be overwritten. Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOwnedCard(card: OwnedCard): Long

    /**
     * Unpresented rewards, oldest trigger first. Marking one presented removes it from this Flow.
     */
    @Query("SELECT * FROM reward_events WHERE presented_at IS NULL ORDER BY triggered_at ASC")
    fun getPendingRewardEvents(): Flow<List<RewardEvent>>

    @Query("SELECT * FROM reward_events ORDER BY triggered_at DESC")
    suspend fun getAllRewardEventsOnce(): List<RewardEvent>

    @Insert
    suspend fun insertRewardEvent(event: RewardEvent): Long

    @Insert
    suspend fun insertRewardEvents(events: List<RewardEvent>)

    @Query("DELETE FROM reward_events")
    suspend fun deleteAllRewardEvents()

    /**
     * The default timestamp is taken at call time. Changes nothing if no event has this id.
     */
    @Query("UPDATE reward_events SET presented_at = :presentedAt WHERE id = :eventId")
    suspend fun markRewardEventPresented(eventId: Long, presentedAt: Long = System.currentTimeMillis())

    /**
     * Unopened packs in purchase order.
     */
    @Query("SELECT * FROM inventory_pack WHERE opened = 0 ORDER BY purchased_at ASC")
    fun getPendingInventoryPacks(): Flow<List<InventoryPack>>

    @Query("SELECT * FROM inventory_pack ORDER BY purchased_at ASC")
    suspend fun getAllInventoryPacksOnce(): List<InventoryPack>

    @Query("SELECT COUNT(*) FROM inventory_pack WHERE opened = 0")
    suspend fun getPendingInventoryPackCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInventoryPack(pack: InventoryPack): Long

    /**
     * Opens only the oldest unopened pack by purchased_at and returns the number of rows updated:
     * 0 when none are pending, otherwise 1. With three pending packs, two remain pending
     * afterwards.
     */
    @Query("UPDATE inventory_pack SET opened = 1, opened_at = :openedAt WHERE id = (SELECT id FROM inventory_pack WHERE opened = 0 ORDER BY purchased_at ASC LIMIT 1)")
    suspend fun markOldestInventoryPackOpened(openedAt: Long = System.currentTimeMillis()): Int

    @Insert
    suspend fun insertInventoryPacks(packs: List<InventoryPack>)

    @Query("DELETE FROM inventory_pack")
    suspend fun deleteAllInventoryPacks()

    @Transaction
    suspend fun replaceAllFromBackup(data: BackupData) {
        // Rows that carry a book_id are deleted before book_data.
        deleteAllReadingSessions()
        deleteAllLogs()
        deleteAllQuotes()
        deleteAllVoiceNotes()
        deleteAllBookNotes()
        deleteAllBookEditions()
        deleteAllBooks()

        // Everything inserted below comes from the normalized copy, not from the raw backup.
        val normalized = ReadingFormatBackupGuard.normalizeBackupData(data)
        // Books go in first, before any rows that carry a book_id.
        normalized.books.forEach { insertBook(it) }
        val logs = normalized.readingLogs
        val sessions = normalized.readingSessions

        // Editions are inserted only when the list is not empty.
        if (normalized.bookEditions.isNotEmpty()) insertBookEditionsFromBackup(normalized.bookEditions)

        // Quotes, logs, voice notes and notes are passed even when empty; an insert of an empty
        // list writes nothing.
        insertQuotes(normalized.quotes)
        insertLogs(logs)

        // Sessions are inserted only when there are some.
        if (sessions.isNotEmpty()) {
            insertReadingSessions(sessions)
        }
        insertVoiceNotes(normalized.voiceNotes)
        insertBookNotes(normalized.bookNotes)
    }

    /**
     * Count of books whose status is PLANNING.
     */
    @Query("SELECT COUNT(*) FROM book_data WHERE reading_status = 'PLANNING'")
    fun getPlanningBooksCount(): Flow<Int>

    @Insert
    suspend fun insertLogs(logs: List<ReadingLog>)

    @Insert
    suspend fun insertReadingSessions(sessions: List<ReadingSession>)

    /** Books with neither a cover URL nor a local cover, as (book id, year) rows. */
    @Query("SELECT id, year FROM books WHERE COALESCE(coverUrl, '') = '' AND COALESCE(localCoverPath, '') = '' ORDER BY id")
    suspend fun getUnavailableBookCoverYearsWithCoordinates(): List<UnavailableCoverYearRow>
}
