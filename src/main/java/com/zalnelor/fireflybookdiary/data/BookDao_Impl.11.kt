package com.zalnelor.fireflybookdiary.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class BookDao_Impl : BookDao {
    /**
     * One converter instance serves every read in this class. The companion functions reach it
     * through the impl parameter because they have no instance of their own.
     */
    private val __stringListConverters: StringListConverters = StringListConverters()

    /**
     * These helpers are static and take the DAO and the open connection as arguments, so the
     * converter and the connection always come from the caller.
     */
    companion object {
        // Reads the book row matched by the bound id, or null when there is none.
        private fun observeBookLambda(
            sql: String,
            bookId: Int,
            impl: BookDao_Impl,
            connection: SQLiteConnection,
        ): Book? {
            // prepare sits outside the try because if it throws there is no statement to close.
            val statement = connection.prepare(sql)
            var book: Book? = null
            try {
                // Parameter indexes start at 1, and the Int id is widened to Long for binding.
                statement.bindLong(1, bookId.toLong())
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // A renamed or missing column throws here, before any row is read, even when no
                // row would match.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val authorIndex = getColumnIndexOrThrow(statement, "author")
                val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                val reviewIndex = getColumnIndexOrThrow(statement, "review")
                val ratingIndex = getColumnIndexOrThrow(statement, "rating")
                val startPageIndex = getColumnIndexOrThrow(statement, "startPage")
                val pageCountIndex = getColumnIndexOrThrow(statement, "pageCount")
                val currentPageIndex = getColumnIndexOrThrow(statement, "currentPage")
                val genreIndex = getColumnIndexOrThrow(statement, "genre")
                val publisherIndex = getColumnIndexOrThrow(statement, "publisher")
                val yearIndex = getColumnIndexOrThrow(statement, "year")
                val startDateIndex = getColumnIndexOrThrow(statement, "startDate")
                val finishDateIndex = getColumnIndexOrThrow(statement, "finishDate")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val isbnIndex = getColumnIndexOrThrow(statement, "isbn")
                val isbn10Index = getColumnIndexOrThrow(statement, "isbn10")
                val udcIndex = getColumnIndexOrThrow(statement, "udc")
                val coverUrlIndex = getColumnIndexOrThrow(statement, "coverUrl")
                val languageCodeIndex = getColumnIndexOrThrow(statement, "languageCode")
                val tagsIndex = getColumnIndexOrThrow(statement, "tags")
                val collectionsIndex = getColumnIndexOrThrow(statement, "collections")
                val dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded")
                val bookTypeIndex = getColumnIndexOrThrow(statement, "bookType")
                val ebookProgressPercentIndex = getColumnIndexOrThrow(statement, "ebookProgressPercent")
                val audioCurrentMinuteIndex = getColumnIndexOrThrow(statement, "audioCurrentMinute")
                val audioTotalMinutesIndex = getColumnIndexOrThrow(statement, "audioTotalMinutes")
                val altIsbnsIndex = getColumnIndexOrThrow(statement, "altIsbns")
                val serverSyncedAtIndex = getColumnIndexOrThrow(statement, "serverSyncedAt")
                val localCoverPathIndex = getColumnIndexOrThrow(statement, "localCoverPath")
                val userEditedFieldsIndex = getColumnIndexOrThrow(statement, "userEditedFields")
                val seriesIndex = getColumnIndexOrThrow(statement, "series")
                val seriesNumberIndex = getColumnIndexOrThrow(statement, "seriesNumber")
                val seriesNumberTextIndex = getColumnIndexOrThrow(statement, "seriesNumberText")
                val seriesIdIndex = getColumnIndexOrThrow(statement, "seriesId")
                val workIdIndex = getColumnIndexOrThrow(statement, "workId")
                val editionIdIndex = getColumnIndexOrThrow(statement, "editionId")
                val avgRatingIndex = getColumnIndexOrThrow(statement, "avgRating")
                val ratingsCountIndex = getColumnIndexOrThrow(statement, "ratingsCount")
                val readersCountIndex = getColumnIndexOrThrow(statement, "readersCount")
                val ageMinIndex = getColumnIndexOrThrow(statement, "ageMin")
                val translatorsIndex = getColumnIndexOrThrow(statement, "translators")
                val coverTypeIndex = getColumnIndexOrThrow(statement, "coverType")
                val completionDatePrecisionIndex = getColumnIndexOrThrow(statement, "completionDatePrecision")
                // step is called once, so only the first matching row is read. With no match, book
                // stays null.
                if (statement.step()) {
                    // Arguments are positional, so their order must follow the Book constructor's
                    // parameter order exactly. A column added to or moved in Book has to be moved
                    // here too.
                    book = Book(
                        statement.getLong(idIndex).toInt(),
                        statement.getText(titleIndex),
                        statement.getText(authorIndex),
                        if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex),
                        if (statement.isNull(reviewIndex)) null else statement.getText(reviewIndex),
                        statement.getLong(ratingIndex).toInt(),
                        statement.getLong(startPageIndex).toInt(),
                        statement.getLong(pageCountIndex).toInt(),
                        statement.getLong(currentPageIndex).toInt(),
                        if (statement.isNull(genreIndex)) null else statement.getText(genreIndex),
                        if (statement.isNull(publisherIndex)) null else statement.getText(publisherIndex),
                        if (statement.isNull(yearIndex)) null else statement.getLong(yearIndex).toInt(),
                        if (statement.isNull(startDateIndex)) null else statement.getLong(startDateIndex),
                        if (statement.isNull(finishDateIndex)) null else statement.getLong(finishDateIndex),
                        statement.getText(statusIndex),
                        if (statement.isNull(isbnIndex)) null else statement.getText(isbnIndex),
                        if (statement.isNull(isbn10Index)) null else statement.getText(isbn10Index),
                        if (statement.isNull(udcIndex)) null else statement.getText(udcIndex),
                        if (statement.isNull(coverUrlIndex)) null else statement.getText(coverUrlIndex),
                        if (statement.isNull(languageCodeIndex)) null else statement.getText(languageCodeIndex),
                        impl.__stringListConverters.toStringList(statement.getText(tagsIndex)),
                        impl.__stringListConverters.toStringList(statement.getText(collectionsIndex)),
                        statement.getLong(dateAddedIndex),
                        if (statement.isNull(bookTypeIndex)) null else statement.getText(bookTypeIndex),
                        if (statement.isNull(ebookProgressPercentIndex)) null else statement.getDouble(ebookProgressPercentIndex),
                        statement.getLong(audioCurrentMinuteIndex).toInt(),
                        statement.getLong(audioTotalMinutesIndex).toInt(),
                        impl.__stringListConverters.toStringList(statement.getText(altIsbnsIndex)),
                        if (statement.isNull(serverSyncedAtIndex)) null else statement.getLong(serverSyncedAtIndex),
                        if (statement.isNull(localCoverPathIndex)) null else statement.getText(localCoverPathIndex),
                        impl.__stringListConverters.toStringList(statement.getText(userEditedFieldsIndex)),
                        if (statement.isNull(seriesIndex)) null else statement.getText(seriesIndex),
                        if (statement.isNull(seriesNumberIndex)) null else statement.getLong(seriesNumberIndex).toInt(),
                        if (statement.isNull(seriesNumberTextIndex)) null else statement.getText(seriesNumberTextIndex),
                        if (statement.isNull(seriesIdIndex)) null else statement.getText(seriesIdIndex),
                        if (statement.isNull(workIdIndex)) null else statement.getText(workIdIndex),
                        if (statement.isNull(editionIdIndex)) null else statement.getText(editionIdIndex),
                        if (statement.isNull(avgRatingIndex)) null else statement.getDouble(avgRatingIndex),
                        statement.getLong(ratingsCountIndex).toInt(),
                        statement.getLong(readersCountIndex).toInt(),
                        if (statement.isNull(ageMinIndex)) null else statement.getLong(ageMinIndex).toInt(),
                        impl.__stringListConverters.toStringList(statement.getText(translatorsIndex)),
                        if (statement.isNull(coverTypeIndex)) null else statement.getText(coverTypeIndex),
                        statement.getText(completionDatePrecisionIndex),
                    )
                }
            } finally {
                // Closing in finally releases the statement even when a column lookup or a
                // conversion throws.
                statement.close()
            }
            return book
        }

        // Reads the edition row matched by the bound edition id, or null when there is none.
        private fun observeBookEditionLambda(
            sql: String,
            editionId: String,
            impl: BookDao_Impl,
            connection: SQLiteConnection,
        ): BookEdition? {
            val statement = connection.prepare(sql)
            var edition: BookEdition? = null
            try {
                // The edition id is bound as text because edition ids here are strings, unlike the
                // integer book id.
                statement.bindText(1, editionId)
                val editionIdIndex = getColumnIndexOrThrow(statement, "editionId")
                val workIdIndex = getColumnIndexOrThrow(statement, "workId")
                val isbn13Index = getColumnIndexOrThrow(statement, "isbn13")
                val isbn10Index = getColumnIndexOrThrow(statement, "isbn10")
                val publisherIndex = getColumnIndexOrThrow(statement, "publisher")
                val publicationYearIndex = getColumnIndexOrThrow(statement, "publicationYear")
                val pageCountIndex = getColumnIndexOrThrow(statement, "pageCount")
                val bookTypeIndex = getColumnIndexOrThrow(statement, "bookType")
                val bindingIndex = getColumnIndexOrThrow(statement, "binding")
                val coverUrlIndex = getColumnIndexOrThrow(statement, "coverUrl")
                val coverThumbIndex = getColumnIndexOrThrow(statement, "coverThumb")
                val languageCodeIndex = getColumnIndexOrThrow(statement, "languageCode")
                val translatorIndex = getColumnIndexOrThrow(statement, "translator")
                val translatorsIndex = getColumnIndexOrThrow(statement, "translators")
                val ageMinIndex = getColumnIndexOrThrow(statement, "ageMin")
                val udcIndex = getColumnIndexOrThrow(statement, "udc")
                val sourceIndex = getColumnIndexOrThrow(statement, "source")
                val isPrimaryIndex = getColumnIndexOrThrow(statement, "isPrimary")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
                val cachedAtIndex = getColumnIndexOrThrow(statement, "cachedAt")
                // Only the first matching row becomes the result. With no match, edition stays
                // null.
                if (statement.step()) {
                    edition = BookEdition(
                        statement.getText(editionIdIndex),
                        statement.getText(workIdIndex),
                        if (statement.isNull(isbn13Index)) null else statement.getText(isbn13Index),
                        if (statement.isNull(isbn10Index)) null else statement.getText(isbn10Index),
                        if (statement.isNull(publisherIndex)) null else statement.getText(publisherIndex),
                        if (statement.isNull(publicationYearIndex)) null else statement.getLong(publicationYearIndex).toInt(),
                        if (statement.isNull(pageCountIndex)) null else statement.getLong(pageCountIndex).toInt(),
                        if (statement.isNull(bookTypeIndex)) null else statement.getText(bookTypeIndex),
                        if (statement.isNull(bindingIndex)) null else statement.getText(bindingIndex),
                        if (statement.isNull(coverUrlIndex)) null else statement.getText(coverUrlIndex),
                        if (statement.isNull(coverThumbIndex)) null else statement.getText(coverThumbIndex),
                        if (statement.isNull(languageCodeIndex)) null else statement.getText(languageCodeIndex),
                        if (statement.isNull(translatorIndex)) null else statement.getText(translatorIndex),
                        impl.__stringListConverters.toStringList(statement.getText(translatorsIndex)),
                        if (statement.isNull(ageMinIndex)) null else statement.getLong(ageMinIndex).toInt(),
                        if (statement.isNull(udcIndex)) null else statement.getText(udcIndex),
                        if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex),
                        statement.getLong(isPrimaryIndex).toInt() != 0,
                        if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex),
                        if (statement.isNull(updatedAtIndex)) null else statement.getText(updatedAtIndex),
                        statement.getLong(cachedAtIndex),
                    )
                }
            } finally {
                // The statement is released here whether or not a row was found.
                statement.close()
            }
            return edition
        }

        // Reads every edition row matched by the bound work id.
        private fun observeBookEditionsForWorkLambda(
            sql: String,
            workId: String,
            impl: BookDao_Impl,
            connection: SQLiteConnection,
        ): List<BookEdition> {
            val statement = connection.prepare(sql)
            // This is left unassigned until inside the try. If anything there throws, the return
            // below is never reached, so it is always assigned when returned.
            val editions: ArrayList<BookEdition>
            try {
                statement.bindText(1, workId)
                val editionIdIndex = getColumnIndexOrThrow(statement, "editionId")
                val workIdIndex = getColumnIndexOrThrow(statement, "workId")
                val isbn13Index = getColumnIndexOrThrow(statement, "isbn13")
                val isbn10Index = getColumnIndexOrThrow(statement, "isbn10")
                val publisherIndex = getColumnIndexOrThrow(statement, "publisher")
                val publicationYearIndex = getColumnIndexOrThrow(statement, "publicationYear")
                val pageCountIndex = getColumnIndexOrThrow(statement, "pageCount")
                val bookTypeIndex = getColumnIndexOrThrow(statement, "bookType")
                val bindingIndex = getColumnIndexOrThrow(statement, "binding")
                val coverUrlIndex = getColumnIndexOrThrow(statement, "coverUrl")
                val coverThumbIndex = getColumnIndexOrThrow(statement, "coverThumb")
                val languageCodeIndex = getColumnIndexOrThrow(statement, "languageCode")
                val translatorIndex = getColumnIndexOrThrow(statement, "translator")
                val translatorsIndex = getColumnIndexOrThrow(statement, "translators")
                val ageMinIndex = getColumnIndexOrThrow(statement, "ageMin")
                val udcIndex = getColumnIndexOrThrow(statement, "udc")
                val sourceIndex = getColumnIndexOrThrow(statement, "source")
                val isPrimaryIndex = getColumnIndexOrThrow(statement, "isPrimary")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
                val cachedAtIndex = getColumnIndexOrThrow(statement, "cachedAt")
                // The list is created after the column lookups, and a query that matches nothing
                // returns it empty rather than null.
                editions = ArrayList()
                // Every matching row is read, in the order the query returns them.
                while (statement.step()) {
                    editions.add(
                        BookEdition(
                            statement.getText(editionIdIndex),
                            statement.getText(workIdIndex),
                            if (statement.isNull(isbn13Index)) null else statement.getText(isbn13Index),
                            if (statement.isNull(isbn10Index)) null else statement.getText(isbn10Index),
                            if (statement.isNull(publisherIndex)) null else statement.getText(publisherIndex),
                            if (statement.isNull(publicationYearIndex)) null else statement.getLong(publicationYearIndex).toInt(),
                            if (statement.isNull(pageCountIndex)) null else statement.getLong(pageCountIndex).toInt(),
                            if (statement.isNull(bookTypeIndex)) null else statement.getText(bookTypeIndex),
                            if (statement.isNull(bindingIndex)) null else statement.getText(bindingIndex),
                            if (statement.isNull(coverUrlIndex)) null else statement.getText(coverUrlIndex),
                            if (statement.isNull(coverThumbIndex)) null else statement.getText(coverThumbIndex),
                            if (statement.isNull(languageCodeIndex)) null else statement.getText(languageCodeIndex),
                            if (statement.isNull(translatorIndex)) null else statement.getText(translatorIndex),
                            impl.__stringListConverters.toStringList(statement.getText(translatorsIndex)),
                            if (statement.isNull(ageMinIndex)) null else statement.getLong(ageMinIndex).toInt(),
                            if (statement.isNull(udcIndex)) null else statement.getText(udcIndex),
                            if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex),
                            statement.getLong(isPrimaryIndex).toInt() != 0,
                            if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex),
                            if (statement.isNull(updatedAtIndex)) null else statement.getText(updatedAtIndex),
                            statement.getLong(cachedAtIndex),
                        ),
                    )
                }
            } finally {
                // The statement is released here even if building an edition throws partway
                // through the rows.
                statement.close()
            }
            return editions
        }

        // @JvmStatic exposes these companion functions as static methods on BookDao_Impl for Java
        // callers.
        @JvmStatic
        fun runGetRandomQuoteForBookOnce(bookId: Int, connection: SQLiteConnection): Quote? {
            // ORDER BY RANDOM() with LIMIT 1 returns at most one quote, chosen afresh on each
            // call.
            return getRandomQuoteForBookOnceLambda(
                "SELECT * FROM quotes WHERE bookId = ? ORDER BY RANDOM() LIMIT 1",
                bookId,
                connection,
            )
        }

        @JvmStatic
        fun runGetPlanningBooksCount(connection: SQLiteConnection): Int {
            // The status literal is compared with =, which is case-sensitive under SQLite's
            // default collation, so the stored text must be exactly PLANNING.
            return getPlanningBooksCountLambda("SELECT COUNT(*) FROM books WHERE status = 'PLANNING'", connection)
        }

        @JvmStatic
        fun runGetBookByIdOnce(bookId: Int, impl: BookDao_Impl, connection: SQLiteConnection): Book? {
            // The SQL is identical to the one used by runObserveBook, so both return the same row
            // for the same id.
            return getBookByIdOnceLambda("SELECT * FROM books WHERE id = ? LIMIT 1", bookId, impl, connection)
        }

        @JvmStatic
        fun runDeleteQuote(impl: BookDao_Impl, quote: Quote, connection: SQLiteConnection) {
            return deleteQuoteLambda(impl, quote, connection)
        }

        @JvmStatic
        fun runGetCurrentReadingBookOnce(impl: BookDao_Impl, connection: SQLiteConnection): Book? {
            // In SQLite, NULL sorts below every value, so with DESC, reading books with no
            // startDate come last and are picked only when no dated one exists.
            return getCurrentReadingBookOnceLambda(
                "SELECT * FROM books WHERE status = 'READING' ORDER BY startDate DESC LIMIT 1",
                impl,
                connection,
            )
        }

        @JvmStatic
        fun runMarkOldestInventoryPackOpened(openedAt: Long, connection: SQLiteConnection): Int {
            // The subquery picks the single unopened pack with the earliest grantedAt, and id
            // breaks ties, so at most one row is updated. When every pack already has openedAt
            // set, the subquery yields NULL, id = NULL is never true, and nothing changes.
            return markOldestInventoryPackOpenedLambda(
                "\n        UPDATE inventory_packs\n        SET openedAt = ?\n        WHERE id = (\n            SELECT id FROM inventory_packs\n            WHERE openedAt IS NULL\n            ORDER BY grantedAt ASC, id ASC\n            LIMIT 1\n        )\n    ",
                openedAt,
                connection,
            )
        }

        @JvmStatic
        fun runGetTotalReadingSessionSecondsForBook(bookId: Int, connection: SQLiteConnection): Long {
            // SUM over zero matching rows gives NULL, so COALESCE turns that into 0 for a book
            // with no finished sessions. Only FINISHED sessions count; for example, finished
            // sessions of 600 and 900 seconds give 1500.
            return getTotalReadingSessionSecondsForBookLambda(
                "SELECT COALESCE(SUM(durationSeconds), 0) FROM reading_sessions WHERE bookId = ? AND status = 'FINISHED'",
                bookId,
                connection,
            )
        }

        @JvmStatic
        fun runObserveBook(bookId: Int, impl: BookDao_Impl, connection: SQLiteConnection): Book? {
            return observeBookLambda("SELECT * FROM books WHERE id = ? LIMIT 1", bookId, impl, connection)
        }

        @JvmStatic
        fun runInsertVoiceNote(impl: BookDao_Impl, note: VoiceNote, connection: SQLiteConnection) {
            return insertVoiceNoteLambda(impl, note, connection)
        }

        @JvmStatic
        fun runGetQuotesForBookOnce(bookId: Int, connection: SQLiteConnection): List<Quote> {
            // Quotes come back newest first by dateAdded.
            return getQuotesForBookOnceLambda(
                "SELECT * FROM quotes WHERE bookId = ? ORDER BY dateAdded DESC",
                bookId,
                connection,
            )
        }

        @JvmStatic
        fun runUpdateBookEditionId(editionId: String, bookId: Int, connection: SQLiteConnection) {
            // editionId goes to the first placeholder (SET) and bookId to the second (WHERE),
            // matching the order they appear in the statement text.
            return updateBookEditionIdLambda(
                "\n        UPDATE books\n        SET editionId = ?\n        WHERE id = ?\n    ",
                editionId,
                bookId,
                connection,
            )
        }

        @JvmStatic
        fun runUpdateBookServerSyncedAt(bookId: Int, syncedAt: Long, connection: SQLiteConnection) {
            // The arguments are passed as syncedAt then bookId, the reverse of this function's own
            // parameter order, because the first placeholder in the SQL is the SET value and the
            // second is the WHERE id.
            return updateBookServerSyncedAtLambda(
                "UPDATE books SET serverSyncedAt = ? WHERE id = ?",
                syncedAt,
                bookId,
                connection,
            )
        }
    }
}
