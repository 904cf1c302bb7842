/*
 * Builds a Heatmap2UiState from per-day aggregate rows. It holds a grid of day cells padded so the
 * first date lands in its weekday column, the largest day total in minutes, and month labels
 * spanning week columns. invoke copies its four arguments into a fresh instance and runs
 * invokeSuspend directly, which does all the work in one pass. Rows are indexed by their day
 * string, and each date in the range looks itself up there. Columns of seven cells are then
 * scanned for their first real date to group weeks by month.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.DayAggregateRow;
import com.zalnelor.fireflybookdiary.data.summary.SummaryArchiveFunction;
import continuations.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import app.functions.Function5;
import ranges.IntRange;
import ranges.IntRangeIterator;
import sequences.SequenceJoiner;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeeklyPointsSuspendLambda extends SuspendLambda implements Function5 {
    /**
     * These fields carry invoke's arguments into invokeSuspend; invoke fills each new instance
     * once before running it.
     */
    public int days;
    public List rows;
    public LocalDate startDate;
    public List results;

    @Override
    public final Object invoke(Object daysArg, Object rowsArg, Object startDateArg, Object resultsArg, Object continuation) {
        int dayCount = ((Number) daysArg).intValue();
        List rowList = (List) rowsArg;
        LocalDate start = (LocalDate) startDateArg;
        List resultList = (List) resultsArg;
        Continuation2 completion = (Continuation2) continuation;
        // Arity 5 matches the four values plus the continuation.
        WeeklyPointsSuspendLambda lambda = new WeeklyPointsSuspendLambda(5, completion);
        lambda.days = dayCount;
        lambda.rows = rowList;
        lambda.startDate = start;
        lambda.results = resultList;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int days = this.days;
        Iterable<DayAggregateRow> rows = (Iterable<DayAggregateRow>)this.rows;
        LocalDate startDate = this.startDate;
        List results = this.results;
        androidx.camera.core.impl.utils.f_2.M(result);
        LocalDate today = LocalDate.now();
        // With days 30 the range starts 29 days before today, so today is the thirtieth date.
        // startDate plays no part here and is only passed through to the result.
        LocalDate firstDate = today.minusDays(days - 1);
        int expectedSize = kotlin.collections.e0_2.W(kotlin.collections.q_2.W(rows, 10));
        int capacity = expectedSize < 16 ? 16 : expectedSize;
        // Keyed by row.getDay(), so a repeated day keeps the last row seen.
        Map<String, DayAggregateRow> byDate = new LinkedHashMap<>(capacity);
        for (DayAggregateRow row : rows) {
            byDate.put(row.getDay(), row);
        }
        List<LocalDate> dateRange = SequenceJoiner.toList(SequenceJoiner.generate(new SummaryArchiveFunction(2, today), firstDate));
        Iterator<DayAggregateRow> iterator = rows.iterator();
        Object maxTotalMinutes;
        if (!iterator.hasNext()) {
            maxTotalMinutes = null;
        } else {
            // The maximum is taken over all rows, including any outside the date range, using
            // truncated minutes, so 119 seconds counts as 1. With no rows the result is 0.
            int maxMinutes = (int) (iterator.next().getTotalSeconds() / 60);
            while (iterator.hasNext()) {
                int minutes = (int) (iterator.next().getTotalSeconds() / 60);
                if (maxMinutes < minutes) {
                    maxMinutes = minutes;
                }
            }
            maxTotalMinutes = maxMinutes;
        }
        Integer maxTotalMinutes2 = (Integer) maxTotalMinutes;
        int maxTotalMinutes3 = maxTotalMinutes2 != null ? maxTotalMinutes2 : 0;
        // specific day-of-week weekday index for an ISO week starting on Monday
        // Monday=0 ... Sunday=6
        int startOffset = (((LocalDate) kotlin.collections.p_2.n0(dateRange)).getDayOfWeek().getValue() + 6) % 7;
        // prefix empty cells
        List<HeatmapDayCell> cells = new ArrayList<>(dateRange.size() + startOffset);
        // Padding example: a range starting on Wednesday gives (3 + 6) % 7 = 2 blank cells,
        // placing that date in the third column of a Monday-first week.
        for (int i = 0; i < startOffset; i++) {
            cells.add(new HeatmapDayCell(null, 0, 0));
        }
        // map dates to cells
        for (LocalDate date : dateRange) {
            // The lookup relies on LocalDate.toString giving ISO yyyy-MM-dd, so rows whose day
            // string uses another format match nothing and show as zero.
            String dateKey = date.toString();
            DayAggregateRow row = byDate.get(dateKey);
            int minutes = row != null ? (int) (row.getTotalSeconds() / 60) : 0;
            int sessions = row != null ? row.getSessions() : 0;
            cells.add(new HeatmapDayCell(date, minutes, sessions));
        }
        // build monthSpans by scanning weeks
        int weeksCount = (int) Math.ceil((double) cells.size() / 7.0);
        List<HeatmapMonthSpan> monthSpans;
        // Example: 2 padding cells plus 30 dates make 32 cells and ceil(32 / 7) = 5 weeks. The
        // last week holds only 4 cells, which the min bound on subList allows.
        if (weeksCount > 0) {
            IntRange rangeWeeks = androidx.work.impl.r_2.P(0, weeksCount);
            List<LocalDate> weekStarts = new ArrayList<>(
                    kotlin.collections.q_2.W(rangeWeeks, 10)
            );
            Iterator weekIterator = rangeWeeks.iterator();
            while (((IntRangeIterator) weekIterator).hasNext) {
                int weekStart = ((kotlin.collections.c0_2) weekIterator).nextInt() * 7;
                // Find first day in week window
                List<HeatmapDayCell> window = cells.subList(weekStart, Math.min(weekStart + 7, cells.size()));
                // Only padding cells have a null date, so a week yields null only if every cell in
                // it is padding.
                LocalDate startDateCell = window.stream()
                        .filter(c -> c.date != null)
                        .findFirst()
                        .map(c -> c.date)
                        .orElse(null);
                weekStarts.add(startDateCell);
            }
            List<HeatmapMonthSpan> spans = new ArrayList<>();
            Integer activeMonth = null;
            String activeLabel = null;
            int activeCount = 0;
            for (LocalDate date : weekStarts) {
                if (date != null) {
                    int month = date.getMonthValue();
                    String label = date.getMonth().getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                    );

                    // A span grows by one for each week whose first real date keeps the same month
                    // value. For example, weeks starting in months 1, 2 and 2 give spans of 1 and
                    // 2 weeks, labelled with the default locale's short month name.
                    if (activeMonth == null) {
                        activeMonth = month;
                        activeLabel = label;
                        activeCount = 1;
                    } else if (month == activeMonth) {
                        activeCount++;
                    } else {
                        if (activeLabel != null && activeCount > 0) {
                            spans.add(new HeatmapMonthSpan(activeLabel, activeCount));
                        }
                        activeMonth = month;
                        activeLabel = label;
                        activeCount = 1;
                    }
                } else if (activeLabel != null) {
                    // A dateless week extends the open span, or is dropped when no span has
                    // started yet.
                    activeCount++;
                }
            }
            // The last open span is flushed here, since the loop only emits a span when the month
            // changes.
            if (activeLabel != null && activeCount > 0) {
                spans.add(new HeatmapMonthSpan(activeLabel, activeCount));
            }
            monthSpans = spans;
        } else {
            monthSpans = kotlin.collections.w_2.a;
        }
        // days, startDate and results pass through unchanged beside the computed maximum, cells
        // and spans.
        return new Heatmap2UiState(days, maxTotalMinutes3, cells, monthSpans, startDate, results);
    }

    public WeeklyPointsSuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
