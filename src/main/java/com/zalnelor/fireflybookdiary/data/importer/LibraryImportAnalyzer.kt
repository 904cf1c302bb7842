/*
 * Turns a picked file or pasted text into an import preview with rows already in the library
 * flagged. analyze reads a content URI up to a byte cap and passes the bytes to analyzeBytes.
 * There, non-ZIP data goes to analyzeText as text. A ZIP goes through unzip and is read either as
 * an XLSX workbook or through the delimited-text or nested .xlsx entry it holds. Every path ends
 * with LibraryCsvImporter.buildPreview followed by markExisting. Failures are
 * IllegalArgumentException whose message is a short key such as empty_file or unsupported_zip.
 */
package com.zalnelor.fireflybookdiary.data.importer

import android.content.Context
import android.net.Uri
import android.util.Xml
import com.zalnelor.fireflybookdiary.data.Book
import org.xmlpull.v1.XmlPullParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Reads a picked file (CSV or other delimited text, an XLSX spreadsheet, or a ZIP holding one of
 * them) into an import preview. Failures are thrown with a message key that ImportPreviewJob
 * maps to an error screen.
 */
object LibraryImportAnalyzer {

    fun analyze(context: Context, uri: Uri, existingBooks: List<Book>): LibraryCsvImporter.ImportPreview {
        // A null stream from the resolver becomes read_failed. use closes the stream once it is
        // read.
        val bytes = context.contentResolver.openInputStream(uri)?.use { readLimited(it, SmartImportLimits.MAX_INPUT_BYTES, "file_too_large") }
            ?: throw IllegalArgumentException("read_failed")
        return analyzeBytes(bytes, existingBooks)
    }

    fun analyzeText(text: String, existingBooks: List<Book>): LibraryCsvImporter.ImportPreview {
        // The length check comes before the blank check, so an oversized whitespace-only paste
        // reports text_too_large rather than empty_file.
        if (text.length > SmartImportLimits.MAX_PASTED_TEXT_CHARS) throw IllegalArgumentException("text_too_large")
        if (text.isBlank()) throw IllegalArgumentException("empty_file")
        return markExisting(LibraryCsvImporter.buildPreview(LibraryCsvImporter.parseCsv(text)), existingBooks)
    }

    fun analyzeBytes(bytes: ByteArray, existingBooks: List<Book>): LibraryCsvImporter.ImportPreview {
        if (bytes.isEmpty()) throw IllegalArgumentException("empty_file")
        if (!isZip(bytes)) {
            // Anything that does not start with the ZIP signature is decoded as UTF-8 text.
            val text = bytes.toString(Charsets.UTF_8)
            // Text whose first non-blank character opens a JSON object or array is rejected
            // instead of being parsed as delimited rows.
            if (text.trimStart().startsWith("{") || text.trimStart().startsWith("[")) throw IllegalArgumentException("unsupported_format")
            return analyzeText(text, existingBooks)
        }
        val entries = unzip(bytes)
        // An xl/workbook.xml entry means the archive itself is an XLSX workbook.
        val rows = when {
            "xl/workbook.xml" in entries -> readXlsx(entries)
            else -> {
                // Entries are searched in archive order. A .csv, .tsv or .txt entry, matched
                // case-insensitively, is preferred over any .xlsx, so an archive holding both
                // imports the text file.
                val inner = entries.entries.firstOrNull { (name, _) -> name.endsWith(".csv", true) || name.endsWith(".tsv", true) || name.endsWith(".txt", true) }
                    ?: entries.entries.firstOrNull { (name, _) -> name.endsWith(".xlsx", true) }
                    ?: throw IllegalArgumentException("unsupported_zip")
                // A nested .xlsx is unzipped a second time, and the same entry, count and size
                // caps apply to that inner archive.
                if (inner.key.endsWith(".xlsx", true)) readXlsx(unzip(inner.value)) else LibraryCsvImporter.parseCsv(inner.value.toString(Charsets.UTF_8))
            }
        }
        return markExisting(LibraryCsvImporter.buildPreview(rows), existingBooks)
    }

    /**
     * Builds the library identity set once and flags each matching candidate with reason library.
     * duplicateCount is then recounted from the resulting list, so it also includes flags set
     * earlier.
     */
    private fun markExisting(preview: LibraryCsvImporter.ImportPreview, existingBooks: List<Book>): LibraryCsvImporter.ImportPreview {
        val identity = SmartImportCatalogMatcher.ExistingIdentity(existingBooks)
        val candidates = preview.candidates.map { candidate ->
            if (identity.matches(candidate)) candidate.copy(isDuplicate = true, duplicateReason = "library") else candidate
        }
        return preview.copy(candidates = candidates, duplicateCount = candidates.count { it.isDuplicate })
    }

    /**
     * Only the first two bytes are compared, against the letters PK that open ZIP archives. Input
     * shorter than four bytes is treated as text.
     */
    private fun isZip(bytes: ByteArray) = bytes.size >= 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()

    /**
     * Copies the stream in buffer-sized chunks and checks the running size after each write. At
     * most one buffer past the limit is held before the given key is thrown, and an empty stream
     * yields an empty array.
     */
    private fun readLimited(input: InputStream, limit: Int, error: String): ByteArray {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(SmartImportLimits.ZIP_BUFFER_BYTES)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            out.write(buffer, 0, read)
            if (out.size() > limit) throw IllegalArgumentException(error)
        }
        return out.toByteArray()
    }

    /** The archive's entries by name, within the entry, count and total size limits. */
    private fun unzip(bytes: ByteArray): Map<String, ByteArray> {
        // LinkedHashMap keeps archive order, which the first-match searches depend on. A repeated
        // name overwrites the earlier data but keeps its first position.
        val entries = LinkedHashMap<String, ByteArray>()
        var total = 0L
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                // Directories are skipped before the count check, so they use none of the entry
                // allowance.
                if (entry.isDirectory) continue
                if (entries.size >= SmartImportLimits.MAX_ZIP_ENTRIES) throw IllegalArgumentException("archive_too_many_entries")
                val data = readLimited(zip, SmartImportLimits.MAX_ZIP_ENTRY_BYTES, "archive_entry_too_large")
                total += data.size
                // The total counts every file entry read, not only the entry that is later used.
                if (total > SmartImportLimits.MAX_ZIP_RELEVANT_UNCOMPRESSED_BYTES) throw IllegalArgumentException("archive_too_large")
                entries[entry.name] = data
            }
        }
        // An archive with no file entries at all is reported as unsupported_zip.
        if (entries.isEmpty()) throw IllegalArgumentException("unsupported_zip")
        return entries
    }

    /** The rows of the first worksheet; shared and inline strings are resolved. */
    private fun readXlsx(entries: Map<String, ByteArray>): List<List<String>> {
        // sheet1.xml is preferred; otherwise the first worksheet XML in archive order is used.
        val sheet = entries["xl/worksheets/sheet1.xml"]
            ?: entries.entries.firstOrNull { it.key.startsWith("xl/worksheets/") && it.key.endsWith(".xml") }?.value
            ?: throw IllegalArgumentException("invalid_xlsx")
        // Without a shared-strings part the list is empty, so every s-typed cell reads as an empty
        // string.
        val shared = entries["xl/sharedStrings.xml"]?.let(::readSharedStrings).orEmpty()
        // Limit keys such as xlsx_too_wide pass through unchanged. Other failures, such as
        // malformed XML, are wrapped as invalid_xlsx with the cause attached.
        return try {
            readSheet(sheet, shared)
        } catch (e: IllegalArgumentException) {
            throw e
        } catch (e: Exception) {
            throw IllegalArgumentException("invalid_xlsx", e)
        }
    }

    private fun parser(bytes: ByteArray): XmlPullParser =
        Xml.newPullParser().apply { setInput(ByteArrayInputStream(bytes), "UTF-8") }

    /**
     * Each si element adds one entry in document order, so a list position equals the index that
     * cells refer to. All t runs inside one si are concatenated, and a t outside any si is ignored
     * because current is null.
     */
    private fun readSharedStrings(bytes: ByteArray): List<String> {
        val strings = mutableListOf<String>()
        val p = parser(bytes)
        var current: StringBuilder? = null
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            when {
                p.eventType == XmlPullParser.START_TAG && p.name == "si" -> current = StringBuilder()
                p.eventType == XmlPullParser.START_TAG && p.name == "t" -> current?.append(p.nextText())
                p.eventType == XmlPullParser.END_TAG && p.name == "si" -> { strings += current.toString(); current = null }
            }
        }
        return strings
    }

    /**
     * Cells are gathered per row into a sorted map keyed by column index. Gaps are filled with
     * empty strings when the row closes, so cells A1 and C1 give keys 0 and 2 and the row [A, "",
     * C].
     */
    private fun readSheet(bytes: ByteArray, shared: List<String>): List<List<String>> {
        val rows = mutableListOf<List<String>>()
        val p = parser(bytes)
        var row: MutableMap<Int, String>? = null
        var column = 0
        var type: String? = null
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            if (p.eventType == XmlPullParser.START_TAG) {
                when (p.name) {
                    "row" -> { row = sortedMapOf(); column = -1 }
                    "c" -> {
                        // Without an r attribute, a cell takes the column after the previous cell.
                        // The column resets to -1 at each row, so the first such cell gets column
                        // 0.
                        column = p.getAttributeValue(null, "r")?.let(::columnIndex) ?: (column + 1)
                        // The cap is checked per cell, so one cell far to the right fails the
                        // whole sheet.
                        if (column >= SmartImportLimits.MAX_XLSX_COLUMNS) throw IllegalArgumentException("xlsx_too_wide")
                        // The type is reset for every cell, so a cell without a t attribute has
                        // its value stored literally.
                        type = p.getAttributeValue(null, "t")
                    }
                    "v" -> {
                        val raw = p.nextText()
                        // For s cells the value is an index into the shared strings, and an index
                        // past the list gives an empty string. A value outside any row is dropped
                        // because row is null.
                        row?.set(column, if (type == "s") shared.getOrElse(raw.trim().toInt()) { "" } else raw)
                    }
                    "t" -> if (type == "inlineStr") row?.set(column, p.nextText())
                }
            } else if (p.eventType == XmlPullParser.END_TAG && p.name == "row") {
                // Rows end at their highest filled column, and a row element with no cells adds an
                // empty list.
                row?.let { cells -> rows += (0..(cells.keys.maxOrNull() ?: -1)).map { cells[it].orEmpty() } }
                row = null
            }
        }
        // Rows in which every cell is blank, including empty rows, are removed here.
        return rows.filter { r -> r.any { it.isNotBlank() } }
    }

    /** "C7" gives 2. */
    private fun columnIndex(reference: String): Int =
        reference.takeWhile { it.isLetter() }.fold(0) { acc, ch -> acc * 26 + (ch.uppercaseChar() - 'A' + 1) } - 1
}
