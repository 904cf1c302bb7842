package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent

class BookDao_Impl : BookDao {
    /**
     * Companion helpers have no instance, so they reach these adapters through the impl argument.
     */
    private val __insertAdapterOfReadingSession: EntityInsertAdapter<ReadingSession>

    private val __insertAdapterOfBook: EntityInsertAdapter<Book>

    private val __insertAdapterOfReadingLog: EntityInsertAdapter<ReadingLog>

    private val __insertAdapterOfQuote: EntityInsertAdapter<Quote>

    private val __insertAdapterOfBookNote: EntityInsertAdapter<BookNote>

    private val __insertAdapterOfVoiceNote: EntityInsertAdapter<VoiceNote>

    private val __insertAdapterOfOwnedCard: EntityInsertAdapter<OwnedCard>

    private val __insertAdapterOfInventoryPack: EntityInsertAdapter<InventoryPack>

    private val __insertAdapterOfRewardEvent: EntityInsertAdapter<RewardEvent>

    private val __insertAdapterOfBookEdition: EntityInsertAdapter<BookEdition>

    companion object {
        // Columns are looked up by name, so SELECT * order does not matter. An empty result gives
        // an empty list. The statement is closed in finally, even when mapping throws.
        private fun getVoiceNotes(sql: String, bookId: Int, connection: SQLiteConnection): List<VoiceNote> {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, bookId.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookIdIndex = getColumnIndexOrThrow(statement, "bookId")
                val filePathIndex = getColumnIndexOrThrow(statement, "filePath")
                val durationSecondsIndex = getColumnIndexOrThrow(statement, "durationSeconds")
                val dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded")
                val result = ArrayList<VoiceNote>()
                while (statement.step()) {
                    // Long.toInt keeps only the low 32 bits, so values outside the Int range wrap.
                    val id = statement.getLong(idIndex).toInt()
                    val noteBookId = statement.getLong(bookIdIndex).toInt()
                    val filePath = statement.getText(filePathIndex)
                    val durationSeconds = statement.getLong(durationSecondsIndex).toInt()
                    val dateAdded = statement.getLong(dateAddedIndex)
                    result.add(VoiceNote(id, noteBookId, filePath, durationSeconds, dateAdded))
                }
                return result
            } finally {
                statement.close()
            }
        }

        // Same mapping as getVoiceNotes. Both must change together if VoiceNote gains or reorders
        // fields.
        private fun getVoiceNotesOnce(sql: String, bookId: Int, connection: SQLiteConnection): List<VoiceNote> {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, bookId.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookIdIndex = getColumnIndexOrThrow(statement, "bookId")
                val filePathIndex = getColumnIndexOrThrow(statement, "filePath")
                val durationSecondsIndex = getColumnIndexOrThrow(statement, "durationSeconds")
                val dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded")
                val result = ArrayList<VoiceNote>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val noteBookId = statement.getLong(bookIdIndex).toInt()
                    val filePath = statement.getText(filePathIndex)
                    val durationSeconds = statement.getLong(durationSecondsIndex).toInt()
                    val dateAdded = statement.getLong(dateAddedIndex)
                    result.add(VoiceNote(id, noteBookId, filePath, durationSeconds, dateAdded))
                }
                return result
            } finally {
                statement.close()
            }
        }

        // The run* functions below supply each query helper with its SQL text.
        fun runGetLogByIdOnce(id: Int, connection: SQLiteConnection): ReadingLog? {
            // LIMIT 1 stops after the first row. A missing id gives null.
            return getLogByIdOnce("SELECT * FROM reading_logs WHERE id = ? LIMIT 1", id, connection)
        }

        fun runDeleteAllLogs(connection: SQLiteConnection) {
            deleteAllLogs("DELETE FROM reading_logs", connection)
        }

        fun runGetAverageRating(connection: SQLiteConnection): Float? {
            // AVG yields NULL when no completed book has a rating above 0, which gives null here.
            // Ratings of 0 are left out, so 4, 5 and 0 average to 4.5.
            return getAverageRating("SELECT AVG(rating) FROM books WHERE status = 'COMPLETED' AND rating > 0", connection)
        }

        fun runGetSafeTotalPagesRead(connection: SQLiteConnection): Int {
            // Books that have any log are left out of the second sum, so their pages are not
            // counted twice. Negative pagesRead values count as 0, and COALESCE turns an empty
            // table into 0 rather than NULL. With logs of 30, -5 and 20 pages plus one completed
            // book with no logs (pageCount 0, currentPage 120), the total is 50 + 120 = 170.
            return getSafeTotalPagesRead(
                "\n        SELECT\n            COALESCE((\n                SELECT SUM(CASE WHEN pagesRead > 0 THEN pagesRead ELSE 0 END)\n                FROM reading_logs\n            ), 0)\n            +\n            COALESCE((\n                SELECT SUM(\n                    CASE\n                        WHEN b.pageCount > 0 THEN b.pageCount\n                        WHEN b.currentPage > 0 THEN b.currentPage\n                        ELSE 0\n                    END\n                )\n                FROM books b\n                WHERE b.status = 'COMPLETED'\n                  AND NOT EXISTS (\n                      SELECT 1 FROM reading_logs rl WHERE rl.bookId = b.id\n                  )\n            ), 0)\n    ",
                connection,
            )
        }

        fun runDeleteOldBookEditionCache(cachedBefore: Long, connection: SQLiteConnection) {
            // The comparison is strict, so entries cached exactly at cachedBefore are kept.
            deleteOldBookEditionCache("DELETE FROM book_editions WHERE cachedAt < ?", cachedBefore, connection)
        }

        fun runGetLogsForBook(bookId: Int, connection: SQLiteConnection): List<ReadingLog> {
            // Newest log first.
            return getLogsForBook("SELECT * FROM reading_logs WHERE bookId = ? ORDER BY date DESC", bookId, connection)
        }

        private fun insertBook(impl: BookDao_Impl, book: Book, connection: SQLiteConnection): Long {
            // Returns the new row id from the adapter.
            return impl.__insertAdapterOfBook.insertAndReturnId(connection, book)
        }

        private fun insertBookEditionsFromBackup(impl: BookDao_Impl, list: List<BookEdition>, connection: SQLiteConnection) {
            impl.__insertAdapterOfBookEdition.insert(connection, list)
        }

        private fun insertBookNote(impl: BookDao_Impl, note: BookNote, connection: SQLiteConnection) {
            impl.__insertAdapterOfBookNote.insert(connection, note)
        }

        private fun insertBookNotes(impl: BookDao_Impl, list: List<BookNote>, connection: SQLiteConnection) {
            impl.__insertAdapterOfBookNote.insert(connection, list)
        }

        private fun insertInventoryPack(impl: BookDao_Impl, pack: InventoryPack, connection: SQLiteConnection): Long {
            return impl.__insertAdapterOfInventoryPack.insertAndReturnId(connection, pack)
        }

        private fun insertInventoryPacks(impl: BookDao_Impl, list: List<InventoryPack>, connection: SQLiteConnection) {
            impl.__insertAdapterOfInventoryPack.insert(connection, list)
        }

        private fun insertLog(impl: BookDao_Impl, log: ReadingLog, connection: SQLiteConnection) {
            impl.__insertAdapterOfReadingLog.insert(connection, log)
        }

        private fun insertLogs(impl: BookDao_Impl, list: List<ReadingLog>, connection: SQLiteConnection) {
            impl.__insertAdapterOfReadingLog.insert(connection, list)
        }

        private fun insertOwnedCard(impl: BookDao_Impl, card: OwnedCard, connection: SQLiteConnection): Long {
            return impl.__insertAdapterOfOwnedCard.insertAndReturnId(connection, card)
        }

        private fun insertQuote(impl: BookDao_Impl, quote: Quote, connection: SQLiteConnection) {
            impl.__insertAdapterOfQuote.insert(connection, quote)
        }

        private fun insertQuotes(impl: BookDao_Impl, list: List<Quote>, connection: SQLiteConnection) {
            impl.__insertAdapterOfQuote.insert(connection, list)
        }

        private fun insertReadingSession(impl: BookDao_Impl, session: ReadingSession, connection: SQLiteConnection): Long {
            return impl.__insertAdapterOfReadingSession.insertAndReturnId(connection, session)
        }

        private fun insertReadingSessions(impl: BookDao_Impl, list: List<ReadingSession>, connection: SQLiteConnection) {
            impl.__insertAdapterOfReadingSession.insert(connection, list)
        }

        private fun insertRewardEvent(impl: BookDao_Impl, event: RewardEvent, connection: SQLiteConnection): Long {
            return impl.__insertAdapterOfRewardEvent.insertAndReturnId(connection, event)
        }

        private fun insertRewardEvents(impl: BookDao_Impl, list: List<RewardEvent>, connection: SQLiteConnection) {
            impl.__insertAdapterOfRewardEvent.insert(connection, list)
        }

        private fun insertVoiceNote(impl: BookDao_Impl, note: VoiceNote, connection: SQLiteConnection) {
            impl.__insertAdapterOfVoiceNote.insert(connection, note)
        }

        private fun insertVoiceNotes(impl: BookDao_Impl, list: List<VoiceNote>, connection: SQLiteConnection) {
            impl.__insertAdapterOfVoiceNote.insert(connection, list)
        }

        fun runGetLastFinishedSessionPerBook(connection: SQLiteConnection): List<*> {
            // Returns one row per book holding the latest endedAt among its finished sessions.
            // Books with no finished session, or whose finished sessions all lack endedAt, are
            // absent.
            return getLastFinishedSessionPerBook(
                "\n        SELECT bookId, MAX(endedAt) AS lastSessionAt\n        FROM reading_sessions\n        WHERE status = 'FINISHED'\n          AND endedAt IS NOT NULL\n        GROUP BY bookId\n    ",
                connection,
            )
        }

        fun runGetMinutesByDay(connection: SQLiteConnection): List<*> {
            // date is stored in milliseconds, so it is divided by 1000 before 'unixepoch'. Integer
            // division drops the remainder, so 90500 ms becomes 90 s. 'localtime' groups rows by
            // the device's local day. Each day is YYYY-MM-DD text, so sorting it ascending is
            // chronological. The total is in seconds, not minutes.
            return getMinutesByDay(
                "\n        SELECT\n            DATE(date / 1000, 'unixepoch', 'localtime') AS day,\n            COALESCE(SUM(durationSeconds), 0) AS totalSeconds\n        FROM reading_logs\n        GROUP BY day\n        ORDER BY day ASC\n    ",
                connection,
            )
        }

        fun runInsertBook(impl: BookDao_Impl, book: Book, connection: SQLiteConnection): Long {
            return insertBook(impl, book, connection)
        }

        fun runGetFavoriteQuotes(connection: SQLiteConnection): List<Quote> {
            return getFavoriteQuotes("SELECT * FROM quotes WHERE isFavorite = 1 ORDER BY dateAdded DESC", connection)
        }

        fun runUpdateBookCover(coverUrl: String, id: Int, connection: SQLiteConnection) {
            // coverUrl binds to the first placeholder and id to the second. An unknown id updates
            // nothing.
            updateBookCover("UPDATE books SET coverUrl = ? WHERE id = ?", coverUrl, id, connection)
        }

        fun runGetAllQuotesOnce(connection: SQLiteConnection): List<Quote> {
            return getAllQuotesOnce("SELECT * FROM quotes", connection)
        }

        fun runInsertVoiceNotes(impl: BookDao_Impl, list: List<VoiceNote>, connection: SQLiteConnection) {
            insertVoiceNotes(impl, list, connection)
        }

        // Notes with equal updatedAt fall back to createdAt, newest first.
        fun runGetBookNotes(bookId: Int, connection: SQLiteConnection): List<BookNote> {
            return getBookNotes(
                "SELECT * FROM book_notes WHERE bookId = ? ORDER BY updatedAt DESC, createdAt DESC",
                bookId,
                connection,
            )
        }

        fun runInsertQuote(impl: BookDao_Impl, quote: Quote, connection: SQLiteConnection) {
            insertQuote(impl, quote, connection)
        }

        fun runInsertBookNote(impl: BookDao_Impl, note: BookNote, connection: SQLiteConnection) {
            insertBookNote(impl, note, connection)
        }

        fun runGetQuotesForBook(bookId: Int, connection: SQLiteConnection): List<Quote> {
            return getQuotesForBook("SELECT * FROM quotes WHERE bookId = ? ORDER BY dateAdded DESC", bookId, connection)
        }

        fun runGetQuotesCountOnce(connection: SQLiteConnection): Int {
            // COUNT(*) returns 0 on an empty table, never NULL.
            return getQuotesCountOnce("SELECT COUNT(*) FROM quotes", connection)
        }

        // getTotalChangedRows reports the most recent write on this connection. It must be read
        // right after step(), before any other write. A result of 0 means no row matched.
        private fun markOldestInventoryPackOpened(sql: String, openedAt: Long, connection: SQLiteConnection): Int {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, openedAt)
                statement.step()
                return getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }

        // Binding order must follow the placeholders: presentedAt first, then eventId. No
        // changed-row count is read, so an unknown eventId passes silently.
        private fun markRewardEventPresented(sql: String, presentedAt: Long, eventId: Long, connection: SQLiteConnection) {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, presentedAt)
                statement.bindLong(2, eventId)
                statement.step()
            } finally {
                statement.close()
            }
        }

        fun runGetQuoteByIdOnce(id: Int, connection: SQLiteConnection): Quote? {
            return getQuoteByIdOnce("SELECT * FROM quotes WHERE id = ? LIMIT 1", id, connection)
        }

        fun runGetAllBooksOnce(impl: BookDao_Impl, connection: SQLiteConnection): List<Book> {
            return getAllBooksOnce("SELECT * FROM books", impl, connection)
        }

        fun runSearchBooks(query: String, impl: BookDao_Impl, connection: SQLiteConnection): List<Book> {
            // Newest books first, by descending id.
            return searchBooks(
                "\n        SELECT * FROM books\n        WHERE title LIKE ?\n           OR author LIKE ?\n           OR publisher LIKE ?\n           OR isbn LIKE ?\n           OR isbn10 LIKE ?\n           OR udc LIKE ?\n        ORDER BY id DESC\n    ",
                query,
                impl,
                connection,
            )
        }

        fun runGetCompletedBooksCountByAuthor(author: String, connection: SQLiteConnection): Int {
            // Both sides are trimmed and lowercased, so "Tolkien " matches "tolkien". SQLite's
            // built-in LOWER folds ASCII letters only.
            return getCompletedBooksCountByAuthor(
                "SELECT COUNT(*) FROM books WHERE status = 'COMPLETED' AND TRIM(LOWER(author)) = TRIM(LOWER(?))",
                author,
                connection,
            )
        }

        // Column indexes are resolved by name before stepping, so the SELECT column order does not
        // matter. A missing column throws before any row is read.
        private fun observeActiveReadingSession(sql: String, bookId: Int, connection: SQLiteConnection): ReadingSession? {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, bookId.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookIdIndex = getColumnIndexOrThrow(statement, "bookId")
                val startedAtIndex = getColumnIndexOrThrow(statement, "startedAt")
                val endedAtIndex = getColumnIndexOrThrow(statement, "endedAt")
                val startPageIndex = getColumnIndexOrThrow(statement, "startPage")
                val endPageIndex = getColumnIndexOrThrow(statement, "endPage")
                val bookFormatIndex = getColumnIndexOrThrow(statement, "bookFormat")
                val progressKindIndex = getColumnIndexOrThrow(statement, "progressKind")
                val startProgressValueIndex = getColumnIndexOrThrow(statement, "startProgressValue")
                val endProgressValueIndex = getColumnIndexOrThrow(statement, "endProgressValue")
                val durationSecondsIndex = getColumnIndexOrThrow(statement, "durationSeconds")
                val pauseCountIndex = getColumnIndexOrThrow(statement, "pauseCount")
                val workIdIndex = getColumnIndexOrThrow(statement, "workId")
                val editionIdIndex = getColumnIndexOrThrow(statement, "editionId")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
                var session: ReadingSession? = null
                // Only the first row is read. With no rows the result stays null.
                if (statement.step()) {
                    // id stays a Long while bookId is narrowed to Int, matching the ReadingSession
                    // constructor order.
                    val id = statement.getLong(idIndex)
                    val sessionBookId = statement.getLong(bookIdIndex).toInt()
                    val startedAt = statement.getLong(startedAtIndex)
                    // Nullable columns are checked with isNull before reading. The other columns
                    // are read directly.
                    val endedAt = if (statement.isNull(endedAtIndex)) null else statement.getLong(endedAtIndex)
                    val startPage = statement.getLong(startPageIndex).toInt()
                    val endPage = if (statement.isNull(endPageIndex)) null else statement.getLong(endPageIndex).toInt()
                    val bookFormat = if (statement.isNull(bookFormatIndex)) null else statement.getText(bookFormatIndex)
                    val progressKind = statement.getText(progressKindIndex)
                    val startProgressValue =
                        if (statement.isNull(startProgressValueIndex)) null else statement.getDouble(startProgressValueIndex)
                    val endProgressValue =
                        if (statement.isNull(endProgressValueIndex)) null else statement.getDouble(endProgressValueIndex)
                    val durationSeconds = statement.getLong(durationSecondsIndex)
                    val pauseCount = statement.getLong(pauseCountIndex).toInt()
                    val workId = if (statement.isNull(workIdIndex)) null else statement.getText(workIdIndex)
                    val editionId = if (statement.isNull(editionIdIndex)) null else statement.getText(editionIdIndex)
                    val status = statement.getText(statusIndex)
                    val createdAt = statement.getLong(createdAtIndex)
                    val updatedAt = statement.getLong(updatedAtIndex)
                    session = ReadingSession(
                        id,
                        sessionBookId,
                        startedAt,
                        endedAt,
                        startPage,
                        endPage,
                        bookFormat,
                        progressKind,
                        startProgressValue,
                        endProgressValue,
                        durationSeconds,
                        pauseCount,
                        workId,
                        editionId,
                        status,
                        createdAt,
                        updatedAt,
                    )
                }
                return session
            } finally {
                statement.close()
            }
        }
    }
}
