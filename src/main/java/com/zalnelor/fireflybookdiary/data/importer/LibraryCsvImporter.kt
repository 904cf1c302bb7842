/*
 * Reads a library export in three steps: parseCsv splits raw text into rows of cells; buildPreview
 * maps the header row onto known columns, builds one candidate per data row and folds repeats of
 * one book together; and toBook turns a candidate the caller keeps into a Book. Spreadsheet rows
 * can skip parseCsv and go straight to buildPreview. Books are matched by normalized ISBN or by a
 * title and author key, and SmartImportLimits caps source lines, books and sessions per book by
 * throwing. Nothing is kept between calls, and dates are resolved in the zone passed to
 * buildPreview.
 */
package com.zalnelor.fireflybookdiary.data.importer

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Turns a table (CSV text or spreadsheet rows) into import candidates: one per book, rows of the
 * same book merged, their reading sessions kept as history.
 */
object LibraryCsvImporter {

    /** One reading session found in the source. */
    data class ReadingEvent(
        val startedAtMillis: Long,
        val durationSeconds: Long,
        val startPage: Int,
        val endPage: Int,
        val progressKind: String? = null,
        val startProgressValue: Double? = null,
        val endProgressValue: Double? = null,
        val bookFormat: String? = null,
        val workId: String? = null,
        val editionId: String? = null,
        val sessionNote: String? = null,
        val sessionMood: String? = null,
        val sessionTimeOfDay: String? = null,
        val sessionPlace: String? = null,
        val sessionRemembered: String? = null,
        val sessionFavoriteMoment: String? = null
    )

    /**
     * One book ready for import; rowIndex is the 1-based data row it first came from, with the
     * header not counted. candidateFrom leaves the duplicate and catalog fields at their defaults.
     */
    data class ImportCandidate(
        val rowIndex: Int,
        val title: String,
        val author: String,
        val isbn: String? = null,
        val isbn10: String? = null,
        val udc: String? = null,
        val publisher: String? = null,
        val year: Int? = null,
        val pageCount: Int = 0,
        val currentPage: Int = 0,
        val rating: Int = 0,
        val review: String? = null,
        val status: String = "PLANNING",
        val startDate: Long? = null,
        val finishDate: Long? = null,
        val dateAdded: Long? = null,
        val tags: List<String> = emptyList(),
        val collections: List<String> = emptyList(),
        val genre: String? = null,
        val languageCode: String? = null,
        val bookType: String? = null,
        val series: String? = null,
        val seriesNumber: Int? = null,
        val workId: String? = null,
        val editionId: String? = null,
        val description: String? = null,
        val coverUrl: String? = null,
        val readingHistory: List<ReadingEvent> = emptyList(),
        val isDuplicate: Boolean = false,
        val duplicateReason: String? = null,
        val catalogLookupState: ImportCatalogLookupState? = null,
        val catalogMatch: ImportCatalogMatch? = null,
        val catalogMatchMethod: ImportCatalogMatchMethod? = null,
        val catalogAlternatives: List<ImportCatalogMatch> = emptyList()
    ) {
        /** The ISBN with only its digits (and a final X); null when none is given. */
        val cleanIsbn: String? get() = normalizeIsbn(isbn) ?: normalizeIsbn(isbn10)
    }

    /**
     * buildPreview fills candidates, skippedRows and mergedSourceRows, or only unrecognizedColumns
     * when there is no title column; it never sets duplicateCount or catalogLookupSkipped.
     */
    data class ImportPreview(
        val candidates: List<ImportCandidate>,
        val duplicateCount: Int = 0,
        /** Source rows that hold no book (no title); they are left out and reported. */
        val skippedRows: Int = 0,
        /** Source rows folded into an earlier row of the same book. */
        val mergedSourceRows: Int = 0,
        /** Rows left without a catalog lookup because of the lookup limit. */
        val catalogLookupSkipped: Int = 0,
        /** True when no column holds book titles, so nothing could be read. */
        val unrecognizedColumns: Boolean = false
    )

    /**
     * Each column the importer understands, with the header names it accepts in English and
     * Ukrainian.
     */
    private enum class Column(vararg val headers: String) {
        /**
         * Header names must be lower case with spaces instead of underscores, because forHeader
         * compares the normalized header to them exactly.
         */
        TITLE("title", "book title", "name", "назва", "назва книги"),
        AUTHOR("author", "authors", "author l-f", "автор", "автори"),
        ISBN("isbn", "isbn13", "isbn 13", "isbn-13", "ean"),
        ISBN10("isbn10", "isbn 10", "isbn-10"),
        UDC("udc", "удк"),
        PUBLISHER("publisher", "видавництво", "видавець"),
        YEAR("year", "year published", "original publication year", "publication year", "рік", "рік видання"),
        PAGES("pages", "number of pages", "page count", "pagecount", "сторінок", "кількість сторінок"),
        CURRENT_PAGE("current page", "currentpage", "поточна сторінка"),
        RATING("rating", "my rating", "оцінка"),
        REVIEW("review", "my review", "рецензія", "відгук"),
        STATUS("status", "exclusive shelf", "shelf", "read status", "статус"),
        START_DATE("date started", "start date", "started", "дата початку"),
        FINISH_DATE("date read", "date finished", "finish date", "finished", "read date", "дата завершення", "прочитано"),
        DATE_ADDED("date added", "added", "дата додавання"),
        TAGS("tags", "bookshelves", "теги"),
        COLLECTIONS("collections", "колекції", "полиці"),
        GENRE("genre", "genres", "жанр"),
        LANGUAGE("language", "language code", "мова"),
        FORMAT("format", "binding", "book type", "формат"),
        SERIES("series", "серія"),
        SERIES_NUMBER("series number", "number in series", "номер у серії"),
        WORK_ID("work id", "workid"),
        EDITION_ID("edition id", "editionid"),
        DESCRIPTION("description", "опис"),
        COVER("cover", "cover url", "coverurl", "обкладинка"),
        SESSION_DATE("session date", "reading date", "дата читання"),
        PAGES_READ("pages read", "прочитано сторінок"),
        MINUTES("minutes", "duration", "reading minutes", "хвилин"),
        NOTE("note", "session note", "нотатка");

        companion object {
            fun forHeader(raw: String): Column? {
                // Trims spaces and a byte-order mark, lower-cases the text and turns underscores
                // into spaces, so "Date_Read" becomes "date read" and maps to FINISH_DATE.
                val key = raw.trim().trim('\uFEFF').lowercase(Locale.ROOT).replace('_', ' ')
                // The first entry that lists the key wins; an unknown header gives null, and
                // buildPreview then ignores that column.
                return entries.firstOrNull { key in it.headers }
            }
        }
    }

    /** Splits CSV text into rows; the delimiter (comma, semicolon or tab) is taken from the header line. */
    fun parseCsv(text: String): List<List<String>> {
        // The byte-order mark is dropped so that it is not counted as text in the first header
        // cell.
        val body = text.removePrefix("\uFEFF")
        val headerLine = body.lineSequence().firstOrNull().orEmpty()
        // The delimiter is whichever of comma, semicolon and tab appears most often in the first
        // line, quoted text included; on a tie the earlier one in the list wins, so a line with
        // none of them gives comma.
        val delimiter = listOf(',', ';', '\t').maxByOrNull { d -> headerLine.count { it == d } } ?: ','
        val rows = mutableListOf<List<String>>()
        var row = mutableListOf<String>()
        val cell = StringBuilder()
        // While quoted is true, delimiters and line breaks are kept as cell text, so a quoted cell
        // can span lines.
        var quoted = false
        var i = 0
        while (i < body.length) {
            val ch = body[i]
            when {
                // Inside quotes a doubled quote stands for one literal quote; this i++ together
                // with the one at the end of the loop skips both characters.
                quoted && ch == '"' && i + 1 < body.length && body[i + 1] == '"' -> { cell.append('"'); i++ }
                // A quote opens quoting only at the start of a cell and closes it wherever it
                // appears inside; a quote in the middle of an unquoted cell is kept as text, and
                // text after a closing quote joins the same cell.
                ch == '"' && (quoted || cell.isEmpty()) -> quoted = !quoted
                !quoted && ch == delimiter -> { row += cell.toString(); cell.clear() }
                // A line break outside quotes ends the cell and the row.
                !quoted && (ch == '\n' || ch == '\r') -> {
                    // CR LF counts as one line end, so Windows text does not produce an extra
                    // empty row between lines.
                    if (ch == '\r' && i + 1 < body.length && body[i + 1] == '\n') i++
                    row += cell.toString(); cell.clear()
                    rows += row; row = mutableListOf()
                }
                else -> cell.append(ch)
            }
            i++
        }
        // Text without a final line break leaves its last cell and row pending, so they are
        // flushed here; a line ending in a delimiter gets a trailing empty cell.
        if (cell.isNotEmpty() || row.isNotEmpty()) { row += cell.toString(); rows += row }
        // Rows whose cells are all blank are dropped, so blank lines and trailing newlines add
        // nothing.
        return rows.filter { r -> r.any { it.isNotBlank() } }
    }

    /**
     * Reads the first row as the header. Rows without a title count as skipped; rows of a book
     * already seen (same ISBN, or same title and author) are merged into it.
     */
    fun buildPreview(rows: List<List<String>>, zone: ZoneId = ZoneId.systemDefault()): ImportPreview {
        // Each header cell becomes its Column or null, keeping positions aligned with the data
        // cells; with no rows at all the header is empty.
        val header = rows.firstOrNull()?.map { Column.forHeader(it) }.orEmpty()
        // Without a title column nothing can be read, so the preview comes back empty and flagged
        // before any limit is checked.
        if (Column.TITLE !in header) return ImportPreview(emptyList(), unrecognizedColumns = true)
        // rows.size - 1 counts the data rows; past the limit the whole import fails with the code
        // too_many_books instead of returning a partial preview.
        if (rows.size - 1 > SmartImportLimits.MAX_SOURCE_LINES) throw IllegalArgumentException("too_many_books")
        // LinkedHashMap keeps books in the order they were first seen, so candidates come out in
        // source order.
        val byKey = LinkedHashMap<String, ImportCandidate>()
        var skipped = 0
        var merged = 0
        // index + 1 numbers data rows from 1. Cells beyond the header, and cells under unknown or
        // empty headers, are dropped before candidateFrom sees them.
        rows.drop(1).forEachIndexed { index, cells ->
            val values = header.indices.mapNotNull { col -> header[col]?.let { it to cells.getOrNull(col)?.trim().orEmpty() } }
                .filter { it.second.isNotEmpty() }
                .toMap()
            val candidate = candidateFrom(index + 1, values, zone)
            // A row without a title holds no book, so it only adds to the skipped count.
            if (candidate == null) {
                skipped++
                return@forEachIndexed
            }
            // The key is the normalized ISBN-13 field, else ISBN-10, else the title and author
            // key, so a row with an ISBN and a row without one for the same book stay separate.
            val key = candidate.cleanIsbn ?: identityKey(candidate.title, candidate.author)
            val earlier = byKey[key]
            if (earlier == null) {
                byKey[key] = candidate
            } else {
                // Merging keeps every field of the earlier row and only appends the later row's
                // sessions; for example, two rows of one title with one session each give one
                // candidate with two sessions and merged = 1.
                merged++
                val history = earlier.readingHistory + candidate.readingHistory
                // One row yields at most one session, so this cap can only be exceeded through
                // merging, and exceeding it fails the whole import with too_much_history.
                if (history.size > SmartImportLimits.MAX_READING_EVENTS_PER_BOOK) throw IllegalArgumentException("too_much_history")
                byKey[key] = earlier.copy(readingHistory = history)
            }
        }
        // The book count is checked after merging, so many rows of few books pass here.
        if (byKey.size > SmartImportLimits.MAX_BOOK_CANDIDATES) throw IllegalArgumentException("too_many_books")
        return ImportPreview(candidates = byKey.values.toList(), skippedRows = skipped, mergedSourceRows = merged)
    }

    /**
     * Returns null only when there is no title; every other field is optional and falls back to
     * null, 0 or empty.
     */
    private fun candidateFrom(rowIndex: Int, values: Map<Column, String>, zone: ZoneId): ImportCandidate? {
        val title = values[Column.TITLE]?.takeIf { it.isNotBlank() } ?: return null
        val finishDate = values[Column.FINISH_DATE]?.let { parseDate(it, zone) }
        // A recognized status text wins; otherwise a finish date that parses means COMPLETED, else
        // PLANNING. An unrecognized status text counts as no status.
        val status = normalizeStatus(values[Column.STATUS]) ?: if (finishDate != null) "COMPLETED" else "PLANNING"
        // parseInt cuts decimals, so "320.0" pages gives 320; text that is not a number gives 0.
        val pageCount = values[Column.PAGES]?.let(::parseInt) ?: 0
        val sessionStart = values[Column.SESSION_DATE]?.let { parseDate(it, zone) }
        val pagesRead = values[Column.PAGES_READ]?.let(::parseInt) ?: 0
        val minutes = values[Column.MINUTES]?.let(::parseInt) ?: 0
        // A session is recorded only when there is a session date and some pages or minutes; for
        // example, 30 pages read and 45 minutes give 2700 seconds from page 0 to page 30.
        val history = if (sessionStart != null && (pagesRead > 0 || minutes > 0)) {
            listOf(ReadingEvent(sessionStart, minutes * 60L, 0, pagesRead, sessionNote = values[Column.NOTE]))
        } else {
            emptyList()
        }
        // With no current page, a completed book counts as read to its last page and any other
        // book as page 0. A rating may be a decimal with a comma or a dot and is rounded and
        // clamped to 0..5, so "4,6" gives 5 and "10" gives 5.
        return ImportCandidate(
            rowIndex = rowIndex,
            title = title,
            author = values[Column.AUTHOR].orEmpty(),
            isbn = values[Column.ISBN]?.let(::normalizeIsbn),
            isbn10 = values[Column.ISBN10]?.let(::normalizeIsbn),
            udc = values[Column.UDC],
            publisher = values[Column.PUBLISHER],
            year = values[Column.YEAR]?.let(::parseInt),
            pageCount = pageCount,
            currentPage = values[Column.CURRENT_PAGE]?.let(::parseInt) ?: if (status == "COMPLETED") pageCount else 0,
            rating = values[Column.RATING]?.replace(',', '.')?.toDoubleOrNull()?.roundToInt()?.coerceIn(0, 5) ?: 0,
            review = values[Column.REVIEW],
            status = status,
            startDate = values[Column.START_DATE]?.let { parseDate(it, zone) },
            finishDate = finishDate,
            dateAdded = values[Column.DATE_ADDED]?.let { parseDate(it, zone) },
            tags = splitList(values[Column.TAGS]),
            collections = splitList(values[Column.COLLECTIONS]),
            genre = values[Column.GENRE],
            languageCode = values[Column.LANGUAGE],
            bookType = BookFormat.normalizedOrNull(values[Column.FORMAT]),
            series = values[Column.SERIES],
            seriesNumber = values[Column.SERIES_NUMBER]?.let(::parseInt),
            workId = values[Column.WORK_ID],
            editionId = values[Column.EDITION_ID],
            description = values[Column.DESCRIPTION],
            coverUrl = values[Column.COVER],
            readingHistory = history
        )
    }

    /**
     * Copies a candidate into a new Book field by field; startPage is always 1, dateAdded falls
     * back to now, and the reading history, duplicate and catalog fields are not carried over.
     */
    fun toBook(candidate: ImportCandidate, now: Long = System.currentTimeMillis()): Book = Book(
        title = candidate.title,
        author = candidate.author,
        description = candidate.description,
        review = candidate.review,
        rating = candidate.rating,
        startPage = 1,
        pageCount = candidate.pageCount,
        currentPage = candidate.currentPage,
        genre = candidate.genre,
        publisher = candidate.publisher,
        year = candidate.year,
        startDate = candidate.startDate,
        finishDate = candidate.finishDate,
        status = candidate.status,
        isbn = candidate.isbn,
        isbn10 = candidate.isbn10,
        udc = candidate.udc,
        coverUrl = candidate.coverUrl,
        languageCode = candidate.languageCode,
        tags = candidate.tags,
        collections = candidate.collections,
        dateAdded = candidate.dateAdded ?: now,
        bookType = candidate.bookType,
        series = candidate.series,
        seriesNumber = candidate.seriesNumber,
        workId = candidate.workId,
        editionId = candidate.editionId,
        completionDatePrecision = if (candidate.status == "COMPLETED" && candidate.finishDate == null) {
            // A completed book without a finish date gets an unknown completion date; every other
            // case, books not completed included, is marked EXACT.
            CompletionDatePrecision.UNKNOWN.raw
        } else {
            CompletionDatePrecision.EXACT.raw
        }
    )

    /**
     * Only letters and digits are kept, in lower case, and a null author counts as empty, so
     * "Dune!" by "F. Herbert" and "dune" by "F Herbert" share the key "dune|fherbert".
     */
    internal fun identityKey(title: String, author: String?): String =
        title.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() } + "|" +
            author.orEmpty().lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }

    /**
     * Keeps digits and X after upper-casing and accepts only 10 or 13 characters, so
     * "978-0-306-40615-7" gives "9780306406157" and "n/a" gives null.
     */
    internal fun normalizeIsbn(raw: String?): String? =
        raw?.uppercase(Locale.ROOT)?.filter { it.isDigit() || it == 'X' }?.takeIf { it.length == 10 || it.length == 13 }

    /**
     * Before matching, underscores become hyphens, so "Currently_Reading" matches
     * "currently-reading"; spaces are left as they are, so "currently reading" matches nothing and
     * gives null.
     */
    private fun normalizeStatus(raw: String?): String? = when (raw?.trim()?.lowercase(Locale.ROOT)?.replace('_', '-')) {
        // A missing, empty or unknown status gives null, which lets candidateFrom decide from the
        // finish date.
        null, "" -> null
        "read", "finished", "completed", "done", "прочитано", "прочитана" -> "COMPLETED"
        "currently-reading", "reading", "in-progress", "читаю", "читаю зараз" -> "READING"
        "to-read", "want-to-read", "planning", "planned", "хочу прочитати", "в планах" -> "PLANNING"
        "paused", "on-hold", "на паузі" -> "PAUSED"
        "abandoned", "dnf", "did-not-finish", "кинув", "покинуто" -> "ABANDONED"
        else -> null
    }

    /**
     * Cuts at the first dot or comma before parsing, so "320.0" gives 320 and "12,5" gives 12;
     * text that is not a number gives null.
     */
    private fun parseInt(raw: String): Int? = raw.trim().substringBefore('.').substringBefore(',').toIntOrNull()

    /**
     * Splits on comma, semicolon or bar, trims, and drops empty entries and repeats; "sci-fi;
     * classics, sci-fi" gives [sci-fi, classics], and null gives an empty list.
     */
    private fun splitList(raw: String?): List<String> =
        raw?.split(',', ';', '|')?.map { it.trim() }?.filter { it.isNotEmpty() }?.distinct().orEmpty()

    /**
     * The formats are tried in this order, so a slash date whose first two fields could each be a
     * day or a month is read month first, because MM/dd/yyyy comes before dd/MM/yyyy.
     */
    private val dateFormats = listOf("yyyy-MM-dd", "yyyy/MM/dd", "dd.MM.yyyy", "MM/dd/yyyy", "dd/MM/yyyy")
        .map { DateTimeFormatter.ofPattern(it, Locale.ROOT) }

    /** A day in one of the usual formats (ISO date-times are cut to their day), or epoch millis. */
    internal fun parseDate(raw: String, zone: ZoneId): Long? {
        val value = raw.trim()
        // Any whole number is taken as epoch milliseconds, and zero or a negative number gives
        // null without the date formats being tried.
        value.toLongOrNull()?.let { return it.takeIf { millis -> millis > 0 } }
        // Each format is tried on the first ten characters and then on the whole text, so an ISO
        // date-time keeps only its yyyy-MM-dd part; the first format that parses wins, and when
        // none parses the result is null.
        val day = dateFormats.firstNotNullOfOrNull { format ->
            runCatching { LocalDate.parse(value.take(10), format) }.getOrNull()
                ?: runCatching { LocalDate.parse(value, format) }.getOrNull()
        } ?: return null
        // The day is stored as midnight in the given zone, so the same file can give different
        // millis under different zones.
        return day.atStartOfDay(zone).toInstant().toEpochMilli()
    }
}
