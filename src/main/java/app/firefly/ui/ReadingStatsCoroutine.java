/*
 * Three-argument suspend lambdas in three variants; each invoke call creates a fresh instance that
 * holds the first two arguments and runs its body at once. Variant 0 builds reading statistics for
 * one book from the full log list. Variant 1 returns only the progress forecast. Any other variant
 * copies shared-preference values into a preferences editor when the editor lacks their keys. The
 * fields book and items hold different types depending on the variant.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.ReadingLog;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.ThreeArgFunction;
import preferences.PreferencesEditor;
import preferences.TagKey;
import app.datastore2.PreferenceSnapshot;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReadingStatsCoroutine extends SuspendLambda implements ThreeArgFunction {
    public Object book;
    public Object items;
    /**
     * Despite its name, this holds the variant chosen at construction, not a resume state: 0 means
     * statistics, 1 means forecast, and anything else means preference migration.
     */
    public final int label;

    public ReadingStatsCoroutine(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.label = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.label) {
            case 0: {
                // A new instance is made for each call, so separate invocations never share their
                // book and items fields.
                ReadingStatsCoroutine readingStatsCoroutine = new ReadingStatsCoroutine(3, 0, (Continuation) obj3);
                readingStatsCoroutine.book = (Book) obj;
                readingStatsCoroutine.items = (List) obj2;
                return readingStatsCoroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ReadingStatsCoroutine readingStatsCoroutine2 = new ReadingStatsCoroutine(3, 1, (Continuation) obj3);
                readingStatsCoroutine2.book = (Book) obj;
                readingStatsCoroutine2.items = (List) obj2;
                return readingStatsCoroutine2.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // In the migration variant, the two slots hold the preference snapshot and the
                // current editor instead of a book and a log list.
                PreferenceSnapshot preferenceSnapshot = (PreferenceSnapshot) obj;
                PreferencesEditor preferencesEditor = (PreferencesEditor) obj2;
                ReadingStatsCoroutine readingStatsCoroutine3 = new ReadingStatsCoroutine(3, 2, (Continuation) obj3);
                readingStatsCoroutine3.book = preferenceSnapshot;
                readingStatsCoroutine3.items = preferencesEditor;
                return readingStatsCoroutine3.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0: {
                Book book = (Book) this.book;
                Iterable logs = (List) this.items;
                androidx.camera.core.impl.utils.f_2.M(obj);
                // A null book skips the statistics entirely; the method then returns
                // CoverUtils.progressOf(null) instead of a BookReadingStats.
                if (book != null) {
                    // The time and zone are read once, so day grouping, the best-day date and the
                    // forecast all use the same clock.
                    long currentTimeMillis = System.currentTimeMillis();
                    ZoneId systemDefault = ZoneId.systemDefault();
                    ArrayList arrayList = new ArrayList<>();
                    for (Object next : logs) {
                        // Only logs whose book id equals this book's id are kept; the log list
                        // passed in may cover several books.
                        if (((ReadingLog) next).getBookId() == book.getId()) {
                            arrayList.add(next);
                        }
                    }
                    List bookLogs = kotlin.collections.p_2.I0(new ItemComparator(20), arrayList);
                    // With no matching logs, the result is flagged false and its totals are zero.
                    // It still carries the book's page progress from progressOf and a forecast
                    // from estimateProgress.
                    if (bookLogs.isEmpty()) {
                        BookReadingStats progressOf = CoverUtils.progressOf(book);
                        ReadingForecast estimateProgress = BookProgressCalculator.estimateProgress(book, kotlin.collections.w_2.a, currentTimeMillis);
                        return new BookReadingStats(false, 0, 0, 0L, 0, 0.0, 0, progressOf.progressPages, progressOf.pageCount, progressOf.percentDone, 0.0, 0.0, 0.0, null, null, null, null, null, 0, 0L, estimateProgress);
                    }
                    int sessionCount = bookLogs.size();
                    Iterator it = bookLogs.iterator();
                    long totalSeconds = 0L;
                    while (it.hasNext()) {
                        long durationSeconds = ((ReadingLog) it.next()).getDurationSeconds();
                        // Negative durations count as 0; for example, durations of 600, -30 and
                        // 1200 give 1800 seconds.
                        if (durationSeconds < 0L) {
                            durationSeconds = 0L;
                        }
                        totalSeconds += durationSeconds;
                    }
                    // Integer division truncates: 1800 s gives 30 minutes and 1799 s gives 29.
                    // totalHours keeps the fraction, so 1800 s gives 0.5.
                    int totalMinutes = (int) (totalSeconds / 60L);
                    double totalHours = totalSeconds / 3600.0;
                    Iterator it2 = bookLogs.iterator();
                    int totalPages = 0;
                    while (it2.hasNext()) {
                        int pagesRead = ((ReadingLog) it2.next()).getPagesRead();
                        // Negative page counts are clamped to 0 in the same way before summing.
                        if (pagesRead < 0) {
                            pagesRead = 0;
                        }
                        totalPages += pagesRead;
                    }
                    // Group the sessions by calendar day in the device's time zone
                    LinkedHashMap logsByDay = new LinkedHashMap<>();
                    Iterator it3 = bookLogs.iterator();
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        // Log dates are epoch milliseconds turned into local dates, so sessions at
                        // 23:50 and 00:10 count as two days. The LinkedHashMap keeps the days in
                        // the order they first appear.
                        LocalDate localDate = Instant.ofEpochMilli(((ReadingLog) next).getDate()).atZone(systemDefault).toLocalDate();
                        Object dayLogs = logsByDay.get(localDate);
                        if (dayLogs == null) {
                            ArrayList newDayLogs = new ArrayList<>();
                            logsByDay.put(localDate, newDayLogs);
                            dayLogs = newDayLogs;
                        }
                        ((List) dayLogs).add(next);
                    }
                    // The number of distinct reading days, used below as the divisor for pages per
                    // day.
                    int dayCount = logsByDay.size();
                    Iterable entries = (Iterable) logsByDay.entrySet();
                    ArrayList daySummaries = new ArrayList<>(kotlin.collections.q_2.W(entries, 10));
                    for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                        LocalDate day = (LocalDate) entry.getKey();
                        Iterable dayLogs = (List) entry.getValue();
                        int dayPages = 0;
                        for (ReadingLog readingLog : (Iterable<ReadingLog>) dayLogs) {
                            int pagesRead = readingLog.getPagesRead();
                            if (pagesRead < 0) {
                                pagesRead = 0;
                            }
                            dayPages += pagesRead;
                        }
                        long daySeconds = 0L;
                        for (ReadingLog readingLog : (Iterable<ReadingLog>) dayLogs) {
                            long durationSeconds = readingLog.getDurationSeconds();
                            if (durationSeconds < 0L) {
                                durationSeconds = 0L;
                            }
                            daySeconds += durationSeconds;
                        }
                        // Each day's pages and seconds are summed with the same clamping as the
                        // overall totals.
                        daySummaries.add(new DaySummary(day, dayPages, daySeconds));
                    }
                    ItemComparator dayComparator = new ItemComparator(19);
                    DaySummary bestDay = (DaySummary) kotlin.collections.p_2.z0(new androidx.camera.core.streamsharing.a_2(dayComparator, 7), daySummaries);
                    int pageCount = book.getPageCount();
                    if (pageCount < 0) {
                        pageCount = 0;
                    }
                    int currentPage = book.getCurrentPage();
                    if (currentPage < 0) {
                        currentPage = 0;
                    }
                    // The percentage is currentPage*100/pageCount truncated to an int, then passed
                    // with bounds 0 and 100. Page 150 of 400 gives 37. A page count of 0 gives 0
                    // with no division.
                    int percentDone = pageCount > 0
                            ? androidx.work.impl.r_2.i((int) (currentPage * 100.0 / pageCount), 0, 100) : 0;
                    // Each average guards its divisor. For example, 90 pages over 3 sessions gives
                    // 30.0, and zero sessions or days would give 0.0.
                    double pagesPerSession = sessionCount > 0 ? (double) totalPages / sessionCount : 0.0;
                    double minutesPerSession = sessionCount > 0 ? (double) totalMinutes / sessionCount : 0.0;
                    double pagesPerDay = dayCount > 0 ? (double) totalPages / dayCount : 0.0;
                    // These two stay null rather than becoming infinite or NaN. For example, 90
                    // pages in 1800 s gives 180.0 pages per hour, and 30 minutes over 90 pages
                    // gives about 0.33 minutes per page.
                    Double pagesPerHour = totalSeconds > 0L && totalPages > 0 ? Double.valueOf(totalPages / totalHours) : null;
                    Double minutesPerPage = totalPages > 0 ? Double.valueOf((double) totalMinutes / totalPages) : null;
                    ReadingForecast estimateProgress2 = BookProgressCalculator.estimateProgress(book, bookLogs, currentTimeMillis);
                    long noSeconds = 0L;
                    // The first and last logs of the ordered list supply the first and last
                    // session dates; each date is null if its log is null.
                    ReadingLog firstLog = (ReadingLog) kotlin.collections.p_2.o0(bookLogs);
                    Long firstDate = firstLog != null ? Long.valueOf(firstLog.getDate()) : null;
                    ReadingLog lastLog = (ReadingLog) kotlin.collections.p_2.w0(bookLogs);
                    Long lastDate = lastLog != null ? Long.valueOf(lastLog.getDate()) : null;
                    LocalDate bestDate;
                    ChronoZonedDateTime startOfDay;
                    Instant instant;
                    Long bestDayMillis;
                    // The best day becomes the epoch milliseconds of its start of day in the
                    // device zone. If there is no best day, the date is null and its pages and
                    // seconds are 0.
                    if (bestDay != null && (bestDate = bestDay.day) != null && (startOfDay = bestDate.atStartOfDay(systemDefault)) != null
                            && (instant = startOfDay.toInstant()) != null) {
                        bestDayMillis = instant.toEpochMilli();
                    } else {
                        bestDayMillis = null;
                    }
                    int bestDayPages = bestDay != null ? bestDay.pages : 0;
                    long bestDaySeconds = bestDay != null ? bestDay.seconds : noSeconds;
                    return new BookReadingStats(true, dayCount, sessionCount, totalSeconds, totalMinutes, totalHours, totalPages, currentPage, pageCount, percentDone, pagesPerSession, minutesPerSession, pagesPerDay, pagesPerHour, minutesPerPage, firstDate, lastDate, bestDayMillis, bestDayPages, bestDaySeconds, estimateProgress2);
                }
                return CoverUtils.progressOf(null);
            }
            case 1: {
                Book book2 = (Book) this.book;
                List list2 = (List) this.items;
                androidx.camera.core.impl.utils.f_2.M(obj);
                // A null book gives currentProgress(null). Otherwise the forecast is built from
                // the whole list as passed; unlike variant 0, it is not filtered by book id here.
                return book2 == null ? BookProgressCalculator.currentProgress(null) : BookProgressCalculator.estimateProgress(book2, list2, System.currentTimeMillis());
            }
            default: {
                androidx.camera.core.impl.utils.f_2.M(obj);
                PreferenceSnapshot preferenceSnapshot = (PreferenceSnapshot) this.book;
                PreferencesEditor preferencesEditor = (PreferencesEditor) this.items;
                // Collects the names of keys already in the editor, so the values they hold are
                // not overwritten by the migration.
                Iterable storedKeys = (Iterable) preferencesEditor.asMap().keySet();
                ArrayList storedNames = new ArrayList<>(kotlin.collections.q_2.W(storedKeys, 10));
                for (TagKey tagKey : (Iterable<TagKey>) storedKeys) {
                    storedNames.add(tagKey.name);
                }
                Map<String, ?> all = preferenceSnapshot.preferences.getAll();
                // Keep only the shared preferences selected for migration (all when no key set is given)
                LinkedHashMap selected = new LinkedHashMap<>();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    Set<String> keys = preferenceSnapshot.keys;
                    // A null key set selects every stored entry; otherwise only the listed keys
                    // are copied.
                    if (keys == null || keys.contains(entry.getKey())) {
                        selected.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap copied = new LinkedHashMap<>(kotlin.collections.e0_2.W(selected.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) selected.entrySet()) {
                    Object key = entry2.getKey();
                    Object value = entry2.getValue();
                    // Set values are passed through p_2.U0, and its result is stored in place of
                    // the original set.
                    if (value instanceof Set) {
                        value = kotlin.collections.p_2.U0((Iterable) value);
                    }
                    copied.put(key, value);
                }
                LinkedHashMap missing = new LinkedHashMap<>();
                for (Map.Entry entry3 : (Set<Map.Entry>) copied.entrySet()) {
                    // Only keys the editor does not already hold are migrated, so existing editor
                    // values win over shared-preference values.
                    if (!storedNames.contains((String) entry3.getKey())) {
                        missing.put(entry3.getKey(), entry3.getValue());
                    }
                }
                // Starts a new editor over a copy of the current map with the flag false; the
                // input editor is not written to.
                PreferencesEditor preferencesEditor2 = new PreferencesEditor(new LinkedHashMap<>(preferencesEditor.asMap()), false);
                for (Map.Entry entry4 : (Set<Map.Entry>) missing.entrySet()) {
                    String name = (String) entry4.getKey();
                    Object value2 = entry4.getValue();
                    // Only Boolean, Float, Integer, Long, String and Set values are written; a
                    // value of any other type is dropped without notice.
                    if (value2 instanceof Boolean) {
                        preferencesEditor2.set(new TagKey(name), value2);
                        continue;
                    }
                    if (value2 instanceof Float) {
                        preferencesEditor2.set(new TagKey(name), value2);
                        continue;
                    }
                    if (value2 instanceof Integer) {
                        preferencesEditor2.set(new TagKey(name), value2);
                        continue;
                    }
                    if (value2 instanceof Long) {
                        preferencesEditor2.set(new TagKey(name), value2);
                        continue;
                    }
                    if (value2 instanceof String) {
                        preferencesEditor2.set(new TagKey(name), value2);
                        continue;
                    }
                    if (value2 instanceof Set) {
                        preferencesEditor2.set(new TagKey(name), (Set) value2);
                    }
                }
                // Returns a fresh editor over a copy of the merged map, with its flag set to true
                // instead of false.
                return new PreferencesEditor(new LinkedHashMap<>(preferencesEditor2.asMap()), true);
            }
        }
    }
}
