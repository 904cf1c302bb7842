/*
 * Drives LibraryImportAnalyzer over CSV text, a file Uri, a semicolon-separated session log and a
 * spreadsheet nested in a zip. It then checks what LibraryImportDataPolicy and LibraryCsvImporter
 * make of the resulting candidates. The shared csv has four data rows, one without a title, and
 * exercises status mapping, ISBN cleanup, tags and duplicate detection against an existing
 * library. SmartImportCatalogMatcher is tested on its own for catalog ids. Only the first test
 * writes to the database, and the database is emptied after each test.
 */
package com.zalnelor.fireflybookdiary.data.importer

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryImportTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The fourth row has no title and is expected to be skipped; the second row quotes its fields
     * and leaves its trailing fields empty.
     */
    private val csv = """
        Title,Author,ISBN13,Number of Pages,My Rating,Exclusive Shelf,Date Read,Bookshelves
        Kobzar,Taras Shevchenko,978-966-03-4567-8,320,5,read,2024-05-01,"poetry, classic"
        "Tigrolovy","Ivan Bahrianyi",,288,0,currently-reading,,
        Marusia,Vasyl Shkliar,,400,4,to-read,,
        ,Nobody,,10,,read,,
    """.trimIndent()

    // The database is one per process: it is left empty for the next test.
    @After
    fun clear() = runBlocking(Dispatchers.IO) { BookDatabase.getDatabase(context).clearAllTables() }

    @Test
    fun csvOfThreeBooksIsImportedAndTheBadRowReported() = runBlocking {
        val file = File(context.filesDir, "library.csv").apply { writeText(csv) }
        // An empty existing library means no candidate is flagged as a duplicate here.
        val preview = LibraryImportAnalyzer.analyze(context, Uri.fromFile(file), emptyList())
        assertEquals(3, preview.candidates.size)
        // The three titled rows become candidates; the untitled row shows up only in skippedRows.
        assertEquals(1, preview.skippedRows)

        val db = BookDatabase.getDatabase(context)
        // Clearing first makes the three inserted books the only rows that are read back below.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        val dao = db.bookDao()
        preview.candidates.forEach { candidate ->
            val prepared = LibraryImportDataPolicy.prepare(candidate, LibraryImportSelection())
            dao.insertBook(LibraryCsvImporter.toBook(prepared.candidate))
        }
        val books = dao.getAllBooksOnce().sortedBy { it.title }
        assertEquals(listOf("Kobzar", "Marusia", "Tigrolovy"), books.map { it.title })
        // In title order, the shelves read, to-read and currently-reading map to COMPLETED,
        // PLANNING and READING.
        assertEquals(listOf("COMPLETED", "PLANNING", "READING"), books.map { it.status })
        val kobzar = books.first()
        // The hyphens are removed from the ISBN column, leaving the thirteen digits.
        assertEquals("9789660345678", kobzar.isbn)
        // The finished book's current page is its full count of 320 pages.
        assertEquals(320, kobzar.currentPage)
        // The quoted Bookshelves cell is split on its comma and trimmed into two tags.
        assertEquals(listOf("poetry", "classic"), kobzar.tags)
    }

    @Test
    fun rowsAreMatchedAgainstTheLibraryAndSelectionStripsData() {
        val existing = listOf(Book(title = "Marusia", author = "Vasyl Shkliar"))
        val preview = LibraryImportAnalyzer.analyzeText(csv, existing)
        // Only the row whose title and author match an existing book is marked as a duplicate; the
        // rest stay new.
        assertEquals(listOf("Marusia"), preview.candidates.filter { it.isDuplicate }.map { it.title })
        val kobzar = preview.candidates.first()
        val stripped = LibraryImportDataPolicy.prepare(kobzar, LibraryImportSelection(includeRatingsAndReviews = false, includeTagsAndCollections = false, includeProgressAndDates = false)).candidate
        // With ratings, tags and progress all excluded, the completed row loses its rating of 5
        // and its tags and falls back to PLANNING.
        assertEquals(0, stripped.rating)
        assertTrue(stripped.tags.isEmpty())
        assertEquals("PLANNING", stripped.status)
    }

    @Test
    fun sessionRowsMergeIntoHistoryAndUnknownHeadersAreRecognised() {
        // The header names differ from the csv above and the fields are separated by semicolons;
        // both rows share a title and an author.
        val sessions = "Title;Author;Session date;Pages read;Minutes\nKobzar;Shevchenko;2024-05-01;20;30\nKobzar;Shevchenko;2024-05-02;15;25\n"
        val preview = LibraryImportAnalyzer.analyzeText(sessions, emptyList())
        assertEquals(1, preview.candidates.size)
        // The second row is folded into the first candidate rather than skipped, so it counts once
        // as merged.
        assertEquals(1, preview.mergedSourceRows)
        // Each session row becomes one history entry whose end page is that row's pages read, kept
        // in file order.
        assertEquals(listOf(20, 15), preview.candidates.single().readingHistory.map { it.endPage })
        // Headers that name no known column are reported rather than turned into books.
        assertTrue(LibraryImportAnalyzer.analyzeText("Name of thing,Colour\nA,B\n", emptyList()).unrecognizedColumns)
    }

    @Test
    fun spreadsheetInsideAZipIsRead() {
        // Builds an in-memory zip from name-to-bytes entries; it is used twice, once for the
        // workbook and once for the outer archive.
        fun zip(entries: Map<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z -> entries.forEach { (name, data) -> z.putNextEntry(ZipEntry(name)); z.write(data); z.closeEntry() } }
        }.toByteArray()
        // The header row holds shared-string indices 0 and 1, which strings resolves to Title and
        // Author; the data row uses inline strings.
        val sheet = """<worksheet><sheetData>
            <row r="1"><c r="A1" t="s"><v>0</v></c><c r="B1" t="s"><v>1</v></c></row>
            <row r="2"><c r="A2" t="inlineStr"><is><t>Kobzar</t></is></c><c r="B2" t="inlineStr"><is><t>Shevchenko</t></is></c></row>
            </sheetData></worksheet>"""
        val strings = "<sst><si><t>Title</t></si><si><t>Author</t></si></sst>"
        val xlsx = zip(mapOf("xl/workbook.xml" to "<workbook/>".toByteArray(), "xl/sharedStrings.xml" to strings.toByteArray(), "xl/worksheets/sheet1.xml" to sheet.toByteArray()))
        // The workbook sits in a subfolder of the outer zip and is still found and parsed.
        val preview = LibraryImportAnalyzer.analyzeBytes(zip(mapOf("export/library.xlsx" to xlsx)), emptyList())
        assertEquals(listOf("Kobzar" to "Shevchenko"), preview.candidates.map { it.title to it.author })
    }

    @Test
    fun catalogMatchesFillIdsAndMarkRowsAlreadyOwnedOrRepeated() {
        // The library already holds a book with work id w1.
        val identity = SmartImportCatalogMatcher.ExistingIdentity(listOf(Book(title = "Other", author = "X", workId = "w1")))
        val row = LibraryCsvImporter.ImportCandidate(rowIndex = 1, title = "Kobzar", author = "Shevchenko")
        val match = ImportCatalogMatch(workId = "w1", editionId = "e1", title = "Kobzar", author = "Shevchenko")
        // A catalog match copies its ids onto the row; the row becomes a duplicate because its
        // work id is one the library already owns.
        val matched = SmartImportCatalogMatcher.applyResolution(row, SmartImportCatalogMatcher.Resolution.Matched(match, ImportCatalogMatchMethod.TITLE_AUTHOR_EXACT), identity)
        assertEquals("e1", matched.editionId)
        assertTrue(matched.isDuplicate)
        val fresh = row.copy(workId = "w2")
        // Both rows share work id w2 within the same source: the first stays new and the second is
        // marked as a duplicate.
        val rows = SmartImportCatalogMatcher.applySourceDuplicatePolicy(listOf(fresh, fresh.copy(rowIndex = 2)))
        assertEquals(listOf(false, true), rows.map { it.isDuplicate })
    }
}
