/*
 * Suspend lambda over one year's list of ReadingLog entries, with two behaviors chosen by index.
 * Index 0 totals pages, minutes, sessions and the streak, scores every BOOK badge and stores the
 * resulting list in the view model's pickerStates. Any other index stores only the computed
 * ReadingStreak in streakStates. invoke always goes through create to get a fresh instance that
 * holds the list in L$0, then runs invokeSuspend, which returns m0_2.a once the state is written.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.ReadingLog;
import app.functions.p_2;
import qg.m0_2;
import wg.d_2;
import yg.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ReadingLogBadgeCollector extends j_2 implements p_2 {
    /**
     * Argument captured by create; invokeSuspend casts it back to the log list.
     */
    public Object L$0;
    public final int index;
    public final StatisticsViewModel this$0;
    public final int $logsYear;

    public ReadingLogBadgeCollector(StatisticsViewModel statisticsViewModel, int logsYear, d_2 continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.this$0 = statisticsViewModel;
        this.$logsYear = logsYear;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Both branches copy the view model and year; any index other than 0 becomes 1, so the
        // copy keeps the streak behavior.
        switch (this.index) {
            case 0:
                ReadingLogBadgeCollector readingLogBadgeCollector = new ReadingLogBadgeCollector(this.this$0, this.$logsYear, continuation, 0);
                readingLogBadgeCollector.L$0 = obj;
                return readingLogBadgeCollector;
            default:
                ReadingLogBadgeCollector readingLogBadgeCollector2 = new ReadingLogBadgeCollector(this.this$0, this.$logsYear, continuation, 1);
                readingLogBadgeCollector2.L$0 = obj;
                return readingLogBadgeCollector2;
        }
    }

    @Override
    public final Object invoke(Object logsArg, Object continuationArg) {
        switch (this.index) {
            case 0:
                // Each call builds a new instance rather than reusing this one, so each call has
                // its own L$0.
                return ((ReadingLogBadgeCollector) create((List) logsArg, (d_2) continuationArg)).invokeSuspend(m0_2.a);
            default:
                return ((ReadingLogBadgeCollector) create((List) logsArg, (d_2) continuationArg)).invokeSuspend(m0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.index;
        final StatisticsViewModel statisticsViewModel = this.this$0;
        final int logsYear = this.$logsYear;
        switch (i) {
            case 0:
                List list = (List) this.L$0;
                androidx.camera.core.impl.utils.f_2.M(obj);
                Iterator pagesIterator = list.iterator();
                int totalPages = 0;
                while (pagesIterator.hasNext()) {
                    totalPages += ((ReadingLog) pagesIterator.next()).getPagesRead();
                }
                Iterator durationIterator = list.iterator();
                long totalSeconds = 0L;
                while (durationIterator.hasNext()) {
                    totalSeconds += ((ReadingLog) durationIterator.next()).getDurationSeconds();
                }
                // Integer division truncates: 3,599 seconds gives 59 minutes, so book_minutes_60
                // needs a full 3,600 seconds.
                int totalMinutes = (int) (totalSeconds / 60L);
                // Each log entry counts as one session for book_sessions_10.
                int size = list.size();
                // bestDays feeds both streak badges: with bestDays 5, book_streak_3 and
                // book_streak_7 are both compared against 5.
                ReadingStreak computeStreak = StatisticsViewModel.computeStreak(statisticsViewModel, list);
                List<BadgeDefinition> bookBadges = BadgeDefinitions.BOOK_BADGES;
                ArrayList arrayList = new ArrayList(kotlin.collections.q_2.W(bookBadges, 10));
                for (BadgeDefinition badgeDefinition : bookBadges) {
                    String str = badgeDefinition.badgeId;
                    BadgeState badgeState;
                    // The id selects the metric. All three page badges share totalPages, and an id
                    // with no case here is measured against 0.
                    switch (str) {
                        case "book_pages_50":
                            badgeState = StatisticsViewModel.buildBadgeState(statisticsViewModel, badgeDefinition, totalPages);
                            break;
                        case "book_minutes_60":
                            badgeState = StatisticsViewModel.buildBadgeState(statisticsViewModel, badgeDefinition, totalMinutes);
                            break;
                        case "book_streak_3":
                            badgeState = StatisticsViewModel.buildBadgeState(statisticsViewModel, badgeDefinition, computeStreak.bestDays);
                            break;
                        case "book_streak_7":
                            badgeState = StatisticsViewModel.buildBadgeState(statisticsViewModel, badgeDefinition, computeStreak.bestDays);
                            break;
                        case "book_sessions_10":
                            badgeState = StatisticsViewModel.buildBadgeState(statisticsViewModel, badgeDefinition, size);
                            break;
                        case "book_pages_100":
                            badgeState = StatisticsViewModel.buildBadgeState(statisticsViewModel, badgeDefinition, totalPages);
                            break;
                        case "book_pages_200":
                            badgeState = StatisticsViewModel.buildBadgeState(statisticsViewModel, badgeDefinition, totalPages);
                            break;
                        default:
                            badgeState = StatisticsViewModel.buildBadgeState(statisticsViewModel, badgeDefinition, 0);
                            break;
                    }
                    arrayList.add(badgeState);
                }
                // pickerStates maps a year to a state holder. The holder is created the first time
                // a year is seen, and later runs only overwrite its value, so repeated runs for a
                // year reuse one holder.
                LinkedHashMap badgeStateMap = statisticsViewModel.pickerStates;
                Integer num = new Integer(logsYear);
                Object value = badgeStateMap.get(num);
                if (value == null) {
                    value = yh.k0_2.c(kotlin.collections.w_2.a);
                    badgeStateMap.put(num, value);
                }
                ((yh.c0_2) value).setValue(arrayList);
                return m0_2.a;
            default:
                List list2 = (List) this.L$0;
                androidx.camera.core.impl.utils.f_2.M(obj);
                // Recomputes the streak from this branch's own list; branch 0 does not share its
                // result.
                ReadingStreak computeStreak2 = StatisticsViewModel.computeStreak(statisticsViewModel, list2);
                LinkedHashMap streakStateMap = statisticsViewModel.streakStates;
                Integer num2 = new Integer(logsYear);
                Object value2 = streakStateMap.get(num2);
                if (value2 == null) {
                    // A new holder starts at ReadingStreak(0, 0) and is replaced right away by the
                    // computed streak.
                    value2 = yh.k0_2.c(new ReadingStreak(0, 0));
                    streakStateMap.put(num2, value2);
                }
                ((yh.c0_2) value2).setValue(computeStreak2);
                return m0_2.a;
        }
    }
}
