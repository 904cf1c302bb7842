/*
 * Sorts several unrelated kinds of element with one comparator. The mode, fixed at construction,
 * picks the cast and the key that compare applies to both arguments, so a caller must match the
 * mode to the list type. Keys are compared through compareValues, which places null before any
 * value and false before true. The hasCover and statusRank helpers derive the keys for modes 5 and
 * 11.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormatStats
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.SeriesNumberValue
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.network.AwardContenderDto
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import java.io.File
import java.util.Locale

// The mode selects which of the sort orders this comparator applies.
class BookSortComparator(@JvmField val mode: Int) : Comparator<Any?> {
    /**
     * A cover counts if either coverThumb or coverUrl holds non-blank text; coverUrl is checked
     * only when coverThumb is missing or blank.
     */
    private fun hasCover(dto: ReaderBookDto): Boolean {
        val coverThumb: String? = dto.coverThumb
        if (coverThumb == null || coverThumb.isBlank()) {
            val coverUrl: String? = dto.coverUrl
            return !(coverUrl == null || coverUrl.isBlank())
        }
        return true
    }

    private fun statusRank(status: String): Int {
        // Upper-casing with Locale.ROOT lets "reading" match READING; unknown text ranks 6, so it
        // sorts after DROPPED and ABANDONED at 5.
        val normalizedStatus: String = status.uppercase(Locale.ROOT)
        when (normalizedStatus) {
            "READING" -> return 0

            "DROPPED", "ABANDONED" -> return 5

            "COMPLETED" -> return 2

            "PLANNING" -> return 1

            "PAUSED" -> return 4

            "LIBRARY" -> return 3

            else -> return 6
        }
    }

    /**
     * Modes that cast b first sort in descending order. For example, mode 0 puts a format with
     * booksCount 9 before one with 3. Items of the wrong type for the mode throw
     * ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (mode) {
            0 -> compareValues((b as BookFormatStats).booksCount, (a as BookFormatStats).booksCount)
            1 -> compareValues((a as AwardContenderDto).position, (b as AwardContenderDto).position)
            // Lower-casing both strings makes this order case-insensitive, so "apple" and "Apple"
            // compare equal.
            2 -> compareValues((a as String).lowercase(Locale.ROOT), (b as String).lowercase(Locale.ROOT))
            3 -> {
                val second = b as BookCommunityImpression
                val first = a as BookCommunityImpression
                // The later of updatedAt and createdAt is the key, newest first; an entry created
                // at 5 and updated at 9 sorts by 9.
                compareValues(maxOf(second.updatedAt, second.createdAt), maxOf(first.updatedAt, first.createdAt))
            }
            // With b on the left and false before true, pinned shelves come first.
            4 -> compareValues((b as ManualShelf).isPinned, (a as ManualShelf).isPinned)
            5 -> compareValues(hasCover(b as ReaderBookDto), hasCover(a as ReaderBookDto))
            // A null serverSyncedAt is read as 0, so books that were never synced sort before
            // synced ones.
            6 -> compareValues((a as Book).serverSyncedAt ?: 0L, (b as Book).serverSyncedAt ?: 0L)
            7 -> compareValues((b as ManualShelf).isPinned, (a as ManualShelf).isPinned)
            8 -> compareValues((a as Book).id, (b as Book).id)
            9 -> {
                val first = a as ReaderBookDto
                val second = b as ReaderBookDto
                compareValues(
                    SeriesNumberValue.sortValue(first.seriesNumberText, first.seriesNumber),
                    SeriesNumberValue.sortValue(second.seriesNumberText, second.seriesNumber),
                )
            }
            10 -> compareValues((b as File).lastModified(), (a as File).lastModified())
            // Ascending rank puts READING first, then PLANNING, COMPLETED, LIBRARY, PAUSED, the
            // dropped states and finally unknown statuses.
            11 -> compareValues(statusRank((a as Book).status), statusRank((b as Book).status))
            12 -> compareValues(
                (a as Book).title.lowercase(Locale.ROOT),
                (b as Book).title.lowercase(Locale.ROOT),
            )
            13 -> compareValues(
                (a as Book).title.lowercase(Locale.ROOT),
                (b as Book).title.lowercase(Locale.ROOT),
            )
            14 -> compareValues((b as Book).dateAdded, (a as Book).dateAdded)
            15 -> compareValues((b as Book).dateAdded, (a as Book).dateAdded)
            16 -> compareValues(ShelfUi.getProgressPercent(b as Book), ShelfUi.getProgressPercent(a as Book))
            // Books whose status is exactly "READING" come first; this check is case-sensitive,
            // unlike statusRank.
            17 -> compareValues((b as Book).status == "READING", (a as Book).status == "READING")
            18 -> compareValues((b as Book).status == "READING", (a as Book).status == "READING")
            19 -> compareValues((b as UnlockedCard).unlockedAt, (a as UnlockedCard).unlockedAt)
            20 -> compareValues((a as String).lowercase(Locale.ROOT), (b as String).lowercase(Locale.ROOT))
            21 -> compareValues((a as String).lowercase(Locale.ROOT), (b as String).lowercase(Locale.ROOT))
            else -> compareValues(
                (b as Map.Entry<*, *>).value as Comparable<*>?,
                (a as Map.Entry<*, *>).value as Comparable<*>?,
            )
        }
    }
}
