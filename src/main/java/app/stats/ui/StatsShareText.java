/*
 * Builds the plain-text version of a statistics export, alongside six ComposableBlock instances
 * created once at class load. buildShareText writes a title block, then one section for each
 * selected ChartMetric, always in the fixed order overview, activity, genres, authors, formats,
 * books, with labels from StatsLabels and numbers from the summary and snapshot. appendCountLine
 * writes single count lines, and percentileValue picks a nearest-rank element from an integer
 * list.
 */
package app.stats.ui;

import androidx.work.impl.WorkSpecHelper;
import app.functions.Func1;
import cards.CardContent;
import com.google.android.gms.location.ExportSectionPersistParams;
import com.zalnelor.fireflybookdiary.data.stats.AuthorStats;
import com.zalnelor.fireflybookdiary.data.stats.BookStats;
import com.zalnelor.fireflybookdiary.data.stats.DailyActivityStats;
import com.zalnelor.fireflybookdiary.data.stats.FormatStats;
import com.zalnelor.fireflybookdiary.data.stats.GenreStats;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import lambdas.ComposableBlock;
import material.TextTransform;
import sheets.SheetContent;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class StatsShareText {

    public static final ComposableBlock overviewCache = new ComposableBlock(new CardContent(14), false, -629858887);

    public static final ComposableBlock activityCache = new ComposableBlock(new CardContent(15), false, -1425774051);

    public static final ComposableBlock genresCache = new ComposableBlock(new CardContent(16), false, 711706118);

    public static final ComposableBlock authorsCache = new ComposableBlock(new SheetContent(20), false, -215890290);

    public static final ComposableBlock formatsCache = new ComposableBlock(new SheetContent(21), false, -295492787);

    public static final ComposableBlock booksCache = new ComposableBlock(new SheetContent(22), false, -78142257);

    /**
     * Joins parts with ArraysKt.joinArray using a TextTransform, then ends the line with '\n'.
     */
    public static void appendLines(StringBuilder sb, String... parts) {
        sb.append(ArraysKt.joinArray(parts, null, null, new TextTransform(7), 30));
        sb.append('\n');
    }

    /**
     * Writes "label: count" and a newline; e.g. label "Sessions" with 12 gives "Sessions: 12".
     */
    public static void appendCountLine(int count, String label, StringBuilder sb) {
        sb.append(label + ": " + count);
        sb.append('\n');
    }

    /**
     * The set only filters which sections appear; its iteration order has no effect. Every section
     * except overview is also left out when its data list is empty, so an empty set yields just
     * the title, the optional subtitle and a blank line, trimmed at the end.
     */
    public static String buildShareText(StatisticsExportSnapshot statisticsExportSnapshot, StatisticsExportSummary statisticsExportSummary, Set<? extends ChartMetric> set, StatsLabels statsLabels) {
        String sessionsLabel = statsLabels.sessions;
        String booksLabel = statsLabels.books;
        String minutesLabel = statsLabels.minutes;
        Func1 progressText = statsLabels.progressText;
        String progressLabel = statsLabels.readingProgress;
        StringBuilder sb = new StringBuilder();
        sb.append(statisticsExportSummary.title);
        sb.append('\n');
        // A blank subtitle is skipped entirely; the blank line that follows is written regardless
        // and separates the header from the first section.
        if (!StringsKt.isBlank(statisticsExportSummary.subtitle)) {
            sb.append(statisticsExportSummary.subtitle);
            sb.append('\n');
        }
        sb.append('\n');
        if (set.contains(ChartMetric.OVERVIEW)) {
            sb.append(statsLabels.overviewSection);
            sb.append('\n');
            appendCountLine(statisticsExportSummary.completedBooks, statsLabels.completedBooks, sb);
            // progressText turns a progress value into text; a blank result drops the whole
            // progress line rather than printing the label with nothing after it.
            String overallProgress = (String) progressText.invoke(statisticsExportSummary.progress);
            if (!StringsKt.isBlank(overallProgress)) {
                sb.append(progressLabel + ": " + overallProgress);
                sb.append('\n');
            }
            appendCountLine(statisticsExportSummary.readingMinutes, statsLabels.readingTime, sb);
            appendCountLine(statisticsExportSummary.activeDays, statsLabels.activeDays, sb);
            appendCountLine(statisticsExportSummary.sessions, sessionsLabel, sb);
            float averageRating = statisticsExportSummary.averageRating;
            // A rating of 0 or below counts as none and is omitted; Locale.US keeps a dot
            // separator, so 4.5 prints as "4.50" on any device locale.
            if (averageRating > 0.0f) {
                sb.append(statsLabels.averageRating + ": " + String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(averageRating)}, 1)));
                sb.append('\n');
            }
            // Streak lines appear only for positive values, unlike completed books, minutes,
            // active days and sessions, which print even when 0.
            int currentStreak = statisticsExportSummary.currentStreakDays;
            if (currentStreak > 0) {
                appendCountLine(currentStreak, statsLabels.currentStreak, sb);
            }
            int bestStreak = statisticsExportSummary.bestStreakDays;
            if (bestStreak > 0) {
                appendCountLine(bestStreak, statsLabels.bestStreak, sb);
            }
            sb.append('\n');
        }
        // The section needs both selection and a non-empty daily list; a list holding only
        // inactive days still prints the header, with no rows under it.
        if (set.contains(ChartMetric.ACTIVITY) && !statisticsExportSnapshot.getSummary().getDailyActivity().isEmpty()) {
            sb.append(statsLabels.activitySection);
            sb.append('\n');
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
            // Days without progress, reading time or sessions are left out
            List<DailyActivityStats> activeEntries = new ArrayList<>();
            for (DailyActivityStats dailyActivityStats : statisticsExportSnapshot.getSummary().getDailyActivity()) {
                // A day is kept if it has any progress, any minutes or any session; e.g. 0 minutes
                // and 0 sessions but non-empty progress still gives a row.
                if (dailyActivityStats.getProgress().isEmpty() && dailyActivityStats.getReadingMinutes() <= 0 && dailyActivityStats.getSessions() <= 0) {
                    continue;
                }
                activeEntries.add(dailyActivityStats);
            }
            for (DailyActivityStats dailyActivityStats : activeEntries) {
                sb.append(dailyActivityStats.getDate().format(dateTimeFormatter));
                String dayProgress = (String) progressText.invoke(dailyActivityStats.getProgress());
                // Blank progress text becomes null so the progress segment is left out; minutes
                // and sessions always follow.
                if (StringsKt.isBlank(dayProgress)) {
                    dayProgress = null;
                }
                if (dayProgress != null) {
                    sb.append(" — " + progressLabel + ": " + dayProgress);
                }
                sb.append(", " + minutesLabel + ": " + dailyActivityStats.getReadingMinutes());
                sb.append(", " + sessionsLabel + ": " + dailyActivityStats.getSessions());
                sb.append('\n');
            }
            sb.append('\n');
        }
        if (set.contains(ChartMetric.GENRES) && !statisticsExportSnapshot.getGenres().isEmpty()) {
            sb.append(statsLabels.genresSection);
            sb.append('\n');
            // Genres are sorted by an ExportSectionPersistParams comparator and cut to the first
            // 12; with 20 genres, 8 are not listed.
            for (GenreStats genreStats : (List<GenreStats>) CollectionsKt.take(CollectionsKt.sortedWith(statisticsExportSnapshot.getGenres(), new ExportSectionPersistParams(22)), 12)) {
                String genreProgress = (String) progressText.invoke(genreStats.getProgress());
                if (StringsKt.isBlank(genreProgress)) {
                    genreProgress = null;
                }
                String name = genreStats.getName();
                int booksCount = genreStats.getBooksCount();
                // In genre, author and format rows each count follows its label after a space, not
                // a colon, unlike the overview and book lines.
                sb.append("• " + name + ": " + booksLabel + " " + booksCount);
                if (genreProgress != null) {
                    sb.append(", " + progressLabel + " " + genreProgress);
                }
                sb.append(", " + minutesLabel + " " + genreStats.getReadingMinutes());
                sb.append('\n');
            }
            sb.append('\n');
        }
        if (set.contains(ChartMetric.AUTHORS) && !statisticsExportSnapshot.getAuthors().isEmpty()) {
            sb.append(statsLabels.authorsSection);
            sb.append('\n');
            // Authors get the same sort-then-take-12 treatment as genres, with their own
            // comparator.
            for (AuthorStats authorStats : (List<AuthorStats>) CollectionsKt.take(CollectionsKt.sortedWith(statisticsExportSnapshot.getAuthors(), new ExportSectionPersistParams(23)), 12)) {
                String authorProgress = (String) progressText.invoke(authorStats.getProgress());
                if (StringsKt.isBlank(authorProgress)) {
                    authorProgress = null;
                }
                String name = authorStats.getName();
                int booksCount = authorStats.getBooksCount();
                sb.append("• " + name + ": " + booksLabel + " " + booksCount);
                if (authorProgress != null) {
                    sb.append(", " + progressLabel + " " + authorProgress);
                }
                sb.append(", " + minutesLabel + " " + authorStats.getReadingMinutes());
                sb.append('\n');
            }
            sb.append('\n');
        }
        if (set.contains(ChartMetric.FORMATS) && !statisticsExportSnapshot.getFormats().isEmpty()) {
            sb.append(statsLabels.formatsSection);
            sb.append('\n');
            // Formats are sorted but not capped, so every format in the snapshot gets a row.
            for (FormatStats formatStats : (List<FormatStats>) CollectionsKt.sortedWith(statisticsExportSnapshot.getFormats(), new ExportSectionPersistParams(24))) {
                String formatProgress = (String) progressText.invoke(formatStats.getProgress());
                if (StringsKt.isBlank(formatProgress)) {
                    formatProgress = null;
                }
                // statsLabels.formatName turns the format value into display text; its result is
                // concatenated as an Object, so a null result would print as "null".
                Object formatName = statsLabels.formatName.invoke(formatStats.getFormat());
                int booksCount = formatStats.getBooksCount();
                sb.append("• " + formatName + ": " + booksLabel + " " + booksCount);
                if (formatProgress != null) {
                    sb.append(", " + progressLabel + " " + formatProgress);
                }
                sb.append(", " + minutesLabel + " " + formatStats.getReadingMinutes());
                sb.append('\n');
            }
            sb.append('\n');
        }
        if (set.contains(ChartMetric.BOOKS) && !statisticsExportSnapshot.getBooks().isEmpty()) {
            sb.append(statsLabels.booksSection);
            sb.append('\n');
            // Books are capped at 30 after sorting; e.g. 45 books give 30 rows.
            for (BookStats bookStats : (List<BookStats>) CollectionsKt.take(CollectionsKt.sortedWith(statisticsExportSnapshot.getBooks(), new ExportSectionPersistParams(25)), 30)) {
                String author = bookStats.getAuthor();
                // A blank author is replaced by the unknownAuthor label so every row keeps the
                // "title — author" shape.
                if (StringsKt.isBlank(author)) {
                    author = statsLabels.unknownAuthor;
                }
                String bookProgress = (String) progressText.invoke(bookStats.getProgress());
                if (StringsKt.isBlank(bookProgress)) {
                    bookProgress = null;
                }
                sb.append("• " + bookStats.getTitle() + " — " + author);
                if (bookProgress != null) {
                    sb.append(" · " + progressLabel + ": " + bookProgress);
                }
                sb.append(" · " + minutesLabel + ": " + bookStats.getReadingMinutes());
                sb.append('\n');
            }
        }
        // The books section adds no trailing blank line; the final trim removes the trailing
        // newlines any last section leaves, plus leading whitespace before the title.
        return StringsKt.trim(sb.toString()).toString();
    }

    /**
     * Nearest-rank percentile: i is a percent and the list is read in its given order, so it must
     * already be sorted ascending. An empty list gives 0.
     */
    public static int percentileValue(int i, List<Integer> list) {
        if (list.isEmpty()) {
            return 0;
        }
        // Rank is ceil(i/100 × size), clamped to 1..size, then used 1-based; e.g. i=50 with size 5
        // gives rank 3, index 2; i=0 clamps to the first element, i=150 to the last.
        return list.get(WorkSpecHelper.clamp((int) Math.ceil((i / 100.0d) * list.size()), 1, list.size()) - 1).intValue();
    }
}
