/*
 * Runs as a coroutine body whose mode decides the work, both modes writing into the shared
 * StatisticsViewModel held as owner. create makes a fresh instance with the same mode and owner
 * and stores the argument in L$0. invoke runs that fresh instance's invokeSuspend at once and
 * returns Unit, so every call reads its own L$0. invokeSuspend hands the incoming result to f_2.M
 * before reading L$0, then either passes new series for minutesChart and pagesChart to qe.d_2.b or
 * sets logsState.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.DailyTrendRow;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 rebuilds the minutes and sessions charts from a (window, rows) pair: daily points for
 * the 30-day window, otherwise one point per week starting on Monday. Mode 1 stores the loaded
 * logs in the view model.
 */
public final class TrendChartLoader extends SuspendLambda implements Function2 {

    /**
     * Holds the argument given to create: a Pair of TrendWindow and row list in mode 0, a List of
     * logs otherwise; invokeSuspend casts it by mode, so a mismatched type fails with
     * ClassCastException.
     */
    public Object L$0;
    public final int mode;
    public final StatisticsViewModel owner;

    public TrendChartLoader(int n, StatisticsViewModel statisticsViewModel, Continuation continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, continuation);
        this.mode = n;
        this.owner = statisticsViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.mode) {
            case 0:
                TrendChartLoader chartLoader = new TrendChartLoader(0, this.owner, continuation);
                chartLoader.L$0 =
                        object;
                return chartLoader;
            default:
                TrendChartLoader logsLoader = new TrendChartLoader(1, this.owner, continuation);
                logsLoader.L$0 =
                        object;
                return logsLoader;
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0:
                TrendChartLoader chartLoader = (TrendChartLoader) create((Pair) object, (Continuation) object2);
                Unit unit = Unit.INSTANCE;
                chartLoader.invokeSuspend(unit);
                return unit;
            default:
                TrendChartLoader logsLoader = (TrendChartLoader) create((List) object, (Continuation) object2);
                Unit unit2 = Unit.INSTANCE;
                logsLoader.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        StatisticsViewModel statisticsViewModel = this.owner;
        switch (this.mode) {
            case 0: {
                Pair pair = (Pair) this.L$0;
                androidx.camera.core.impl.utils.f_2.M(object);
                TrendWindow window = (TrendWindow) pair.getFirst();
                List rows = (List) pair.getSecond();
                // pagesChart receives the session counts in both non-empty branches below.
                qe.d_2 pagesChart = statisticsViewModel.pagesChart;
                qe.d_2 minutesChart = statisticsViewModel.minutesChart;
                // With no rows both charts get the same two points, (0, 0) and (1, 0), a flat line
                // rather than an empty series.
                if (rows.isEmpty()) {
                    qe.d_2.b(minutesChart,
                            new List[]{android.support.v4.media.session.h_2.J(new qe.f_2[]{new qe.f_2(0.0F, 0.0F),
                            new qe.f_2(1.0F, 0.0F)})});
                    qe.d_2.b(pagesChart,
                            new List[]{android.support.v4.media.session.h_2.J(new qe.f_2[]{new qe.f_2(0.0F, 0.0F),
                            new qe.f_2(1.0F, 0.0F)})});
                } else if (window == TrendWindow.DAYS_30) {
                    ArrayList minutePoints = new ArrayList<>(kotlin.collections.q_2.W(rows, 10));
                    Iterator iterator = rows.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object row = iterator.next();
                        // x is the row's position in the list, not its date, so missing days close
                        // up; 90 seconds becomes 1.5 minutes by float division.
                        float minutes = ((DailyTrendRow) row).getTotalSeconds() / 60.0F;
                        minutePoints.add(new qe.f_2(index, minutes));
                        index++;
                    }
                    // Each series goes through mapChartPoints and is then handed to qe.d_2.b as a
                    // one-element List array.
                    List minutes30 = StatisticsViewModel.mapChartPoints(minutePoints);
                    ArrayList sessionPoints = new ArrayList<>(kotlin.collections.q_2.W(rows, 10));
                    Iterator sessionIterator = rows.iterator();
                    int sessionIndex = 0;
                    while (sessionIterator.hasNext()) {
                        Object row = sessionIterator.next();
                        float sessions = ((DailyTrendRow) row).getSessions();
                        sessionPoints.add(new qe.f_2(sessionIndex, sessions));
                        sessionIndex++;
                    }
                    List sessions30 = StatisticsViewModel.mapChartPoints(sessionPoints);
                    qe.d_2.b(minutesChart, new List[]{minutes30});
                    qe.d_2.b(pagesChart, new List[]{sessions30});
                } else {
                    // Every window other than DAYS_30 is shown by week.
                    Iterable weekly;
                    if (rows.isEmpty()) {
                        weekly = kotlin.collections.w_2.a;
                    } else {
                        // Group the daily rows by the Monday that starts their week.
                        LinkedHashMap byWeek = new LinkedHashMap<>();
                        Iterator iterator = rows.iterator();
                        while (iterator.hasNext()) {
                            Object row = iterator.next();
                            // getDay must be ISO yyyy-MM-dd text or LocalDate.parse throws
                            // DateTimeParseException; previousOrSame maps a Wednesday to the
                            // Monday two days earlier and leaves a Monday unchanged.
                            LocalDate weekStart = LocalDate.parse(((DailyTrendRow) row).getDay())
                                    .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                            // All rows of one week, several rows for the same day included, share
                            // one bucket, and the LinkedHashMap keeps weeks in first-seen order.
                            Object bucket = byWeek.get(weekStart);
                            if (bucket == null) {
                                bucket = new ArrayList<>();
                                byWeek.put(weekStart, bucket);
                            }
                            ((List) bucket).add(row);
                        }
                        Iterable entries = (Iterable) byWeek.entrySet();
                        // The entries pass through p_2.I0 with a j0_2(26) instance, and the order
                        // it returns fixes each week's x index below.
                        Iterable sortedWeeks = kotlin.collections.p_2.I0(new com.google.android.gms.location.j0_2(26),
                                entries);
                        ArrayList weekTotals = new ArrayList<>(kotlin.collections.q_2.W(sortedWeeks, 10));
                        for (Map.Entry entry : (Iterable<Map.Entry>) sortedWeeks) {
                            LocalDate key = (LocalDate) entry.getKey();
                            Iterable value = (List) entry.getValue();
                            // Seconds are summed into a long per week: rows of 600 and 1200
                            // seconds total 1800, which becomes 30 minutes at the point stage.
                            long totalSeconds = 0L;
                            for (DailyTrendRow row : (Iterable<DailyTrendRow>) value) {
                                totalSeconds = row.getTotalSeconds() + totalSeconds;
                            }
                            int sessions = 0;
                            for (DailyTrendRow row : (Iterable<DailyTrendRow>) value) {
                                sessions += row.getSessions();
                            }
                            // WeeklyTrend takes the Monday key, the session sum and the second
                            // total, in that order.
                            weekTotals.add(new WeeklyTrend(key, sessions, totalSeconds));
                        }
                        weekly = weekTotals;
                    }
                    ArrayList minutePoints = new ArrayList<>(kotlin.collections.q_2.W(weekly, 10));
                    int index = 0;
                    // Weeks are numbered 0, 1, 2 in sorted order, so a week with no rows has no
                    // bucket and is skipped rather than drawn at zero.
                    for (Object week : weekly) {
                        float minutes = ((WeeklyTrend) week).totalSeconds / 60.0F;
                        minutePoints.add(new qe.f_2(index, minutes));
                        index++;
                    }
                    List minutes7 = StatisticsViewModel.mapChartPoints(minutePoints);
                    ArrayList sessionPoints = new ArrayList<>(kotlin.collections.q_2.W(weekly, 10));
                    int sessionIndex = 0;
                    for (Object week : weekly) {
                        float sessions = ((WeeklyTrend) week).sessions;
                        sessionPoints.add(new qe.f_2(sessionIndex, sessions));
                        sessionIndex++;
                    }
                    List sessions7 = StatisticsViewModel.mapChartPoints(sessionPoints);
                    qe.d_2.b(minutesChart, new List[]{minutes7});
                    qe.d_2.b(pagesChart, new List[]{sessions7});
                }
                return unit;
            }
            default: {
                List logs = (List) this.L$0;
                androidx.camera.core.impl.utils.f_2.M(object);
                // Mode 1 only copies the loaded list into logsState; no chart is touched.
                statisticsViewModel.logsState.setValue(logs);
                return unit;
            }
        }
    }
}
