package com.zalnelor.fireflybookdiary.data.stats;

import android.support.v4.media.session.h_2;

import annotations.NotNullAnnotation;

import stdlib.KotlinMetadata;

import stability.InferredStability;

@KotlinMetadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c7\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003R\u0017\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\t"}, d2 = {"Lcom/zalnelor/fireflybookdiary/data/stats/SafeStatisticsDataMap;", "", "<init>", "()V", "metrics", "", "Lcom/zalnelor/fireflybookdiary/data/stats/SafeStatisticsMetricMap;", "getMetrics", "()Ljava/util/List;", "app"}, k = 1, mv = {2, 2, 0}, xi = 48)
@InferredStability
public final class SafeStatisticsDataMap {
    @NotNullAnnotation()
    public static final com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsDataMap INSTANCE = new com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsDataMap();
    @NotNullAnnotation()
    private static final java.util.List<com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsMetricMap> metrics;
    public static final int $stable;

    static {
        StatisticsSource logs = StatisticsSource.READING_LOGS;
        StatisticsSource books = StatisticsSource.BOOKS;
        StatisticsRiskLevel fallback = StatisticsRiskLevel.COMPATIBILITY_FALLBACK;
        StatisticsRiskLevel safe = StatisticsRiskLevel.SAFE;
        StatisticsRiskLevel review = StatisticsRiskLevel.NEEDS_REVIEW;
        // Entries passing "4, null" leave their third argument to the constructor default.
        metrics = h_2.J(new SafeStatisticsMetricMap[]{
                new SafeStatisticsMetricMap("pages_read", logs, books, fallback,
                        "Use reading_logs.pagesRead as real activity; count completed books only when a legacy book has no logs."),
                new SafeStatisticsMetricMap("reading_time", logs, null, safe,
                        "Use reading_logs.durationSeconds for period/time statistics. reading_sessions is detailed session history, not yet the main stats source.",
                        4, null),
                new SafeStatisticsMetricMap("active_days", logs, null, safe,
                        "A day is active when at least one reading log exists for that local day.", 4, null),
                new SafeStatisticsMetricMap("streak", logs, null, safe,
                        "Streak is computed from distinct local days in reading_logs.", 4, null),
                new SafeStatisticsMetricMap("completed_books", books, null, safe,
                        "Completion is a current book status, so books.status remains the source.", 4, null),
                new SafeStatisticsMetricMap("book_progress", logs, books, fallback,
                        "Charts use logs; current book card can still show Book.currentPage/current progress."),
                new SafeStatisticsMetricMap("format_activity", logs, books, review,
                        "Use log.bookFormat/progressKind for historical activity; fall back to book.bookType only when old logs have no format."),
                new SafeStatisticsMetricMap("edition_activity", logs, books, review,
                        "Use log.workId/log.editionId for historical sessions so changing a book edition does not rewrite old activity."),
                new SafeStatisticsMetricMap("premium_overview_stats", logs, books, fallback,
                        "v1.38.2 exposes OverviewStats through StatisticsSnapshot; pages keep the legacy completed-book fallback."),
                new SafeStatisticsMetricMap("premium_habit_stats", logs, null, safe,
                        "v1.38.2 derives streak, best day, favorite time of day and average session length from reading logs only.",
                        4, null),
                new SafeStatisticsMetricMap("premium_genre_author_series_stats", logs, books, review,
                        "v1.38.2 uses logs for activity and current Book metadata for labels; future work-level snapshots can make this fully historical.")
        });
        $stable = 8;
    }
    
    private SafeStatisticsDataMap() {
        super();
    }
    
    @NotNullAnnotation()
    public final java.util.List<com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsMetricMap> getMetrics() {
        return metrics;
    }
}
