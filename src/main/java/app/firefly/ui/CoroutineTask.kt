/*
 * Runs one of three suspend computations chosen by an integer variant, reading three untyped
 * arguments whose expected types depend on that variant. Variant 0 builds an AccountSession from
 * email, display name and avatar, variant 1 filters, searches, sorts and fills in covers for a
 * book list, and any other variant builds a statistics export snapshot. Callers must pass
 * arguments that fit the chosen variant, or the casts throw.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.LastSessionRow
import com.zalnelor.fireflybookdiary.data.auth.AccountSession
import com.zalnelor.fireflybookdiary.data.stats.StatisticsDataLayer2
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod

class CoroutineTask(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val email = first as String?
                val displayName = second as String?
                val avatar = third as String?
                AccountSession(
                    !email.isNullOrBlank() || !displayName.isNullOrBlank(),
                    email,
                    displayName,
                    avatar,
                )
            }
            1 -> {
                val input = first as Triple<List<Book>, String, Pair<SortOrder3, BookFilter>>
                val filters = second as LibrarySecondaryFilters
                val lastSession = third as List<LastSessionRow>

                var list = input.first
                val query = input.second
                val sortPair = input.third
                val language = filters.language
                val format = filters.format
                val tag = filters.tag
                val smartCollection = filters.smartCollection
                val manualCollection = filters.manualCollection

                // Read once, so every smart-collection check in this pass is measured against the
                // same instant.
                val nowTimer = System.currentTimeMillis()
                // If two rows share a bookId, the later row wins.
                val lastSessionAt = lastSession.associate { it.bookId to it.lastSessionAt }

                // Filter 1: Status
                list = when (sortPair.second) {
                    BookFilter.All -> list
                    BookFilter.Library -> list.filter { it.status == "LIBRARY" }
                    BookFilter.Reading -> list.filter { it.status == "READING" }
                    BookFilter.Finished -> list.filter { it.status == "COMPLETED" }
                    BookFilter.Planned -> list.filter { it.status == "PLANNING" }
                }

                // Filter 2: Language
                list = when (language) {
                    LanguageFilter.All -> list
                    LanguageFilter.Ukrainian -> list.filter { it.languageCode == "uk" }
                    // Books with no language code are left out here and appear only under Unknown.
                    LanguageFilter.Foreign -> list.filter { it.languageCode != null && it.languageCode != "uk" }
                    LanguageFilter.Unknown -> list.filter { it.languageCode == null }
                }

                // Filter 3: Format
                list = list.filter { b ->
                    val bFormat = BookFormat.from(b.bookType)
                    val bRaw = b.bookType
                    when (format) {
                        BookFormat2.All -> true
                        BookFormat2.Paper -> bFormat == BookFormat.PAPER
                        BookFormat2.Ebook -> bFormat == BookFormat.EBOOK
                        BookFormat2.Audio -> bFormat == BookFormat.AUDIO
                        BookFormat2.Mixed -> bFormat == BookFormat.MIXED
                        BookFormat2.Other -> bFormat == BookFormat.OTHER
                        // Unknown tests the raw bookType for null or blank instead of using the
                        // parsed BookFormat.
                        BookFormat2.Unknown -> bRaw.isNullOrBlank()
                    }
                }

                // Filter 4: Tag
                if (tag != null) {
                    // Books with null tags are dropped; the match ignores case, so tag "SciFi"
                    // keeps a book tagged "scifi".
                    list = list.filter { b -> b.tags?.any { it.equals(tag, ignoreCase = true) } == true }
                }

                // Filter 5: Collection
                if (smartCollection != null) {
                    list = list.filter { b -> BookHelpers.matchesFilter(b, smartCollection, lastSessionAt[b.id], nowTimer) }
                } else if (!manualCollection.isNullOrBlank()) {
                    list = list.filter { b -> b.collections?.any { it.equals(manualCollection, ignoreCase = true) } == true }
                }
                // Filter 6: Search
                if (query.isNotBlank()) {
                    list = list.filter { b ->
                        b.title.contains(query, ignoreCase = true) || b.author.contains(query, ignoreCase = true) ||
                        b.publisher?.contains(query, ignoreCase = true) == true || b.isbn?.contains(query, ignoreCase = true) == true ||
                        b.isbn10?.contains(query, ignoreCase = true) == true || b.udc?.contains(query, ignoreCase = true) == true ||
                        b.tags?.any { it.contains(query, ignoreCase = true) } == true || b.collections?.any { it.contains(query, ignoreCase = true) } == true
                    }
                }

                list = when (sortPair.first) {
                    // Sorted by descending id.
                    SortOrder3.CreatedDesc -> list.sortedByDescending { it.id }
                    SortOrder3.TitleAsc -> list.sortedBy { it.title }
                    SortOrder3.AuthorAsc -> list.sortedBy { it.author }
                    // Compares the string form of updatedAt, and a null becomes "" so those books
                    // sort last.
                    SortOrder3.LastReadDesc -> list.sortedByDescending { it.updatedAt?.toString() ?: "" }
                    // Uses the absolute currentPage, so a book at page 300 ranks above one at page
                    // 50 whatever their lengths.
                    SortOrder3.ProgressDesc -> list.sortedByDescending { it.currentPage }
                }

                // Books whose cover is null or blank get a copy with a fixed default cover, and
                // the rest are returned unchanged.
                list.map { b -> if (b.coverUrl.isNullOrBlank()) b.copy(coverUrl = "https://api-reader.example/covers/default.webp") else b }
            }
            else -> {
                // Any variant other than 0 or 1 lands here.
                val currentYear = first as List<Book>
                val allBooks = second as List<Book>
                val exportPeriod = third as StatisticsExportPeriod
                StatisticsDataLayer2.buildExportSnapshot(currentYear, allBooks, exportPeriod)
            }
        }
    }
}
