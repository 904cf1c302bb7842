/*
 * Acts as a flow collector that turns each upstream value into a derived value according to a
 * fixed integer mode and forwards the result to the downstream collector. The modes cover several
 * kinds of work: parsing theme and cover-style names, building sorted suggestion lists from books,
 * shelf lookups, reading-time and pace statistics, session-length buckets, image sizes from draw
 * sizes or layout constraints, and top-seven author or publisher rankings. Each call to emit
 * handles its value on its own, and only modes 16 and 18 read the current clock. Every branch
 * casts the value to the type its mode expects, so a value of the wrong type throws
 * ClassCastException instead of being forwarded.
 */
package app.firefly.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.LastSessionRow
import com.zalnelor.fireflybookdiary.data.LogWithBookTitle
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.SmartSection
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import com.zalnelor.fireflybookdiary.data.normalizeMetadataSuggestion
import com.zalnelor.fireflybookdiary.data.normalizeTaxonomyValues
import com.zalnelor.fireflybookdiary.data.parseGenreValues
import com.zalnelor.fireflybookdiary.data.splitMetadataSuggestionValues
import com.zalnelor.fireflybookdiary.ui.calendar.CoverStyle
import kotlinx.coroutines.flow.FlowCollector
import app.stats.ui.DurationBucket
import app.stats.ui.SessionDistributionUi
import app.stats.ui.TopItem
import app.stats.ui.TrendWindow
import stats.percentile
import app.theme.ThemeStyle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Maps each value emitted upstream according to [mode] and passes the result to [downstream].
 */
internal class FlowMapper(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Mode 16 sums the reading seconds logged today; the view model argument does not affect the
     * mapping.
     */
    constructor(downstream: FlowCollector<Any?>, vm: BookViewModel) : this(downstream, 16)

    /**
     * Modes 0 to 26 select a branch below. Any other mode ranks completed books' trimmed
     * publishers by count and keeps the first seven after sorting with the given comparator.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> downstream.emit(value as List<*>)
            1 -> downstream.emit(value as PlayerProfile)
            2 -> {
                // Input is trimmed and lowercased before matching, so " Aurora " gives AURORA. A
                // null or unrecognised name falls back to CLASSIC.
                val value = value as String?
                val mapped = when (value?.trim()?.lowercase()) {
                    "firefly" -> ThemeStyle.FIREFLY
                    "aurora" -> ThemeStyle.AURORA
                    "lumi_forest",
                    "forest-glow",
                    "forest_glow",
                    "lumi-forest" -> ThemeStyle.LUMI_FOREST
                    else -> ThemeStyle.CLASSIC
                }
                downstream.emit(mapped)
            }
            // Tags from every book are flattened and passed through normalizeTaxonomyValues, then
            // sorted ignoring case.
            3 -> downstream.emit(normalizeTaxonomyValues((value as List<Book>).flatMap { book -> book.tags }).sortedBy { it.lowercase() })
            4 -> downstream.emit(normalizeTaxonomyValues((value as List<Book>).flatMap { book -> parseGenreValues(book.genre) }).sortedBy { it.lowercase() })
            // An author field can yield several names. Each name is normalized and blanks are
            // dropped. Duplicates are compared ignoring case, so "Le Guin" followed by "le guin"
            // keeps only "Le Guin".
            5 -> downstream.emit(
                (value as List<Book>)
                    .flatMap { book -> splitMetadataSuggestionValues(book.author, MetadataSuggestionKind.AUTHOR) }
                    .map(::normalizeMetadataSuggestion)
                    .filter(String::isNotBlank)
                    .distinctBy { it.lowercase() }
                    .sortedBy { it.lowercase() }
            )
            // Same pipeline as authors, but books with a null publisher contribute nothing.
            6 -> downstream.emit(
                (value as List<Book>)
                    .mapNotNull(Book::publisher)
                    .map(::normalizeMetadataSuggestion)
                    .filter(String::isNotBlank)
                    .distinctBy { it.lowercase() }
                    .sortedBy { it.lowercase() }
            )
            // Series follow the publisher pipeline, with null series skipped.
            7 -> downstream.emit(
                (value as List<Book>)
                    .mapNotNull(Book::series)
                    .map(::normalizeMetadataSuggestion)
                    .filter(String::isNotBlank)
                    .distinctBy { it.lowercase() }
                    .sortedBy { it.lowercase() }
            )
            // Names keep the input order, and duplicate names stay in the list.
            8 -> downstream.emit((value as List<com.zalnelor.fireflybookdiary.data.ManualShelf>).map { it.name })
            9 -> downstream.emit(
                sortedMapOf<String, Int>(compareBy { it.lowercase() }).apply {
                    putAll((value as List<ManualShelf>).associate { it.name to it.bookCount })
                }
            )
            // If two rows share a bookId, the later row's timestamp replaces the earlier one.
            10 -> downstream.emit((value as List<LastSessionRow>).associate { it.bookId to it.lastSessionAt })
            // Matching ignores case, and any value other than "covers" gives CLASSIC. The value is
            // cast as non-null, so null throws.
            11 -> downstream.emit(
                when ((value as String).lowercase()) {
                    "covers" -> CoverStyle.COVERS
                    else -> CoverStyle.CLASSIC
                }
            )
            // Books with a null or blank cover URL are copied with a default cover; all other
            // books pass through unchanged.
            12 -> downstream.emit((value as List<Book>).map { book ->
                if (book.coverUrl.isNullOrBlank()) {
                    book.copy(coverUrl = "https://cdn.example/covers/default.webp")
                } else book
            })
            // Only TimeToStart and LongAbsent sections are counted. A book listed in both sections
            // counts twice.
            13 -> downstream.emit((value as List<SmartSection>).sumOf {
                when (it) {
                    is SmartSection.TimeToStart -> it.books.size
                    is SmartSection.LongAbsent -> it.books.size
                    else -> 0
                }
            })
            14 -> {
                val books = value as List<Book>
                // Book types for which BookFormat.from returns null add no format filter.
                val presentFormats = books.mapNotNull { BookFormat.from(it.bookType) }.toSet()
                // ALL always comes first, then the present formats in this fixed order, then UNSET
                // if any book has a null or blank type. Books typed PAPER plus one untyped book
                // give [ALL, PAPER, UNSET], and an empty list gives [ALL].
                val filters = buildList {
                    add(FormatFilter.ALL)
                    if (BookFormat.PAPER in presentFormats) add(FormatFilter.PAPER)
                    if (BookFormat.EBOOK in presentFormats) add(FormatFilter.EBOOK)
                    if (BookFormat.AUDIO in presentFormats) add(FormatFilter.AUDIO)
                    if (BookFormat.MIXED in presentFormats) add(FormatFilter.MIXED)
                    if (BookFormat.OTHER in presentFormats) add(FormatFilter.OTHER)
                    if (books.any { it.bookType.isNullOrBlank() }) add(FormatFilter.UNSET)
                }
                downstream.emit(filters)
            }
            15 -> downstream.emit(value as Boolean)
            16 -> {
                val logs = value as List<ReadingLog>
                // Start of the current day in the device's default time zone. Every log dated at
                // or after it is summed, including future-dated logs, and no logs gives 0.
                val startOfDay = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                downstream.emit(
                    logs
                        .asSequence()
                        .filter { it.date >= startOfDay }
                        .sumOf { it.durationSeconds }
                )
            }
            // Seconds are truncated to whole minutes, so 119 gives 1.
            17 -> downstream.emit(((value as Number).toLong() / 60L).toInt())
            18 -> {
                val windowDays = 14
                // This is a rolling window of 14 times 24 hours back from now, not 14 calendar
                // days.
                val cutoff = System.currentTimeMillis() - windowDays * 86_400_000L
                val recent = (value as List<ReadingLog>).filter { it.date >= cutoff }
                val pages = recent.sumOf { it.pagesRead.toLong() }
                val secs = recent.sumOf { it.durationSeconds }
                // Averages divide by the full 14 days, however many days had reading. For example,
                // 280 pages over 7200 seconds gives 20 pages per day, about 8.57 minutes per day,
                // and 140 pages per hour. Zero duration reports 0.0 pages per hour.
                val hours = secs / 3600.0
                downstream.emit(
                    PaceStats(
                        pages = pages,
                        durationSeconds = secs,
                        averagePagesPerDay = pages.toDouble() / windowDays,
                        averageMinutesPerDay = (secs / 60.0) / windowDays,
                        averagePagesPerHour = if (hours > 0) pages / hours else 0.0
                    )
                )
            }
            // Averages page counts of completed books that have a positive count, so 200 and 300
            // give 250.0. It emits null when no book qualifies.
            19 -> downstream.emit((value as List<Book>)
                .filter { it.status == "COMPLETED" && it.pageCount > 0 }
                .takeIf { it.isNotEmpty() }
                ?.map { it.pageCount.toDouble() }
                ?.average())
            20 -> {
                val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Days with no pages and at most a minute of reading are dropped.
                downstream.emit(
                    (value as List<LogWithBookTitle>).groupBy {
                        // Days are keyed by the formatted date in the default time zone, so logs
                        // at 23:30 and 00:30 fall on different keys. Groups keep the order in
                        // which each day first appears.
                        df.format(Date(it.log.date))
                    }.filter { (_, list) ->
                        list.sumOf { it.log.pagesRead } > 0 || list.sumOf { it.log.durationSeconds } > 60
                    }
                )
            }
            21 -> emitStoreValue(value)
            22 -> emitDrawSize(value)
            23 -> emitConstraintsSize(value)
            24 -> emitDurationBuckets(value)
            // Emits only the window's day count.
            25 -> downstream.emit((value as TrendWindow).days)
            26 -> emitAuthorCounts(value)
            else -> downstream.emit((value as List<Book>)
                .filter { it.status == "COMPLETED" && !it.publisher.isNullOrBlank() }
                .map { it.publisher!!.trim() }
                .filter(String::isNotBlank)
                .groupingBy { it }
                .eachCount()
                .map { (name, count) -> TopItem(name, count) }
                .sortedWith(com.google.android.gms.location.j0_2(28))
                .take(7))
        }
    }

    /**
     * Only the g6.d_2 state reaches downstream. g6.o0_2 rethrows its stored throwable, g6.k0_2 and
     * g6.z0_2 raise IllegalStateException, and any other subtype throws
     * NoWhenBranchMatchedException.
     */
    private suspend fun emitStoreValue(value: Any?) {
        when (val state = value as g6.w0_2) {
            is g6.o0_2 -> throw state.b
            is g6.d_2 -> downstream.emit(state.b)
            is g6.k0_2, is g6.z0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // An unspecified draw size requests the original image size; sizes below half a pixel emit nothing.
    private suspend fun emitDrawSize(value: Any?) {
        val size = value as Size
        val imageSize = if (size.isUnspecified) {
            r8.h_2.c
        } else if (size.width >= 0.5f && size.height >= 0.5f) {
            // Finite sides are rounded to the nearest pixel and infinite sides become r8.b_2.h.
            // For example, 120.4 by Infinity gives r8.a_2(120) and r8.b_2.h.
            val width: androidx.work.impl.r_2 =
                if (size.width.isFinite()) r8.a_2(size.width.roundToInt()) else r8.b_2.h
            val height: androidx.work.impl.r_2 =
                if (size.height.isFinite()) r8.a_2(size.height.roundToInt()) else r8.b_2.h
            r8.h_2(width, height)
        } else {
            null
        }
        if (imageSize != null) {
            downstream.emit(imageSize)
        }
    }

    // Zero constraints emit nothing; unbounded sides stay undefined.
    private suspend fun emitConstraintsSize(value: Any?) {
        val constraints = value as Constraints
        val imageSize = if (constraints.isZero) {
            null
        } else {
            // Only the maximum of each bounded side is used and minimums are ignored. For example,
            // maxWidth 300 with unbounded height gives r8.a_2(300) and r8.b_2.h.
            val width: androidx.work.impl.r_2 =
                if (constraints.hasBoundedWidth) r8.a_2(constraints.maxWidth) else r8.b_2.h
            val height: androidx.work.impl.r_2 =
                if (constraints.hasBoundedHeight) r8.a_2(constraints.maxHeight) else r8.b_2.h
            r8.h_2(width, height)
        }
        if (imageSize != null) {
            downstream.emit(imageSize)
        }
    }

    private suspend fun emitDurationBuckets(value: Any?) {
        // Session lengths in whole minutes, rounded up.
        val minutes = (value as List<Long>)
            .filter { it > 0L }
            .map { ((it + 59L) / 60L).toInt() }
            .sorted()
        val distribution = if (minutes.isEmpty()) {
            SessionDistributionUi.EMPTY
        } else {
            val median = percentile(50, minutes)
            val p90 = percentile(90, minutes)
            // Buckets include their lower bound and exclude their upper bound, and the last bucket
            // is open-ended with the label "40+". For example, minutes [1, 5, 12, 45] give counts
            // 1, 1, 1, 0, 1.
            val buckets = listOf(0 to 5, 5 to 10, 10 to 20, 20 to 40, 40 to null).map { (from, to) ->
                val count = minutes.count { m -> if (to == null) m >= from else m >= from && m < to }
                val label = if (to == null) "$from+" else "$from\u2013$to"
                DurationBucket(from, count, to, label)
            }
            SessionDistributionUi(minutes.size, median, p90, buckets)
        }
        downstream.emit(distribution)
    }

    /**
     * Completed books' author fields are split on commas only, trimmed, and stripped of blanks.
     * Names are then counted with case-sensitive matching, so "Ann" and "ann" are ranked
     * separately. The first seven after sorting are kept.
     */
    private suspend fun emitAuthorCounts(value: Any?) {
        downstream.emit(
            (value as List<Book>)
                .filter { it.status == "COMPLETED" }
                .flatMap { book -> book.author.split(",").map { it.trim() }.filter { !it.isBlank() } }
                .groupBy { it }
                .map { (name, names) -> TopItem(name, names.size) }
                .sortedWith(com.google.android.gms.location.j0_2(27))
                .take(7)
        )
    }
}
