/*
 * Merges a community summary DTO into an existing BookCatalogStats and returns a new stats object.
 * Each of the ten fields takes the DTO's value when it is non-null and keeps the old value
 * otherwise. For example, a DTO with avgRating null and ratingsCount 12, applied to old stats with
 * avgRating 4.2 and ratingsCount 9, gives avgRating 4.2 and ratingsCount 12. The two switch
 * branches carry out the same field-by-field merge.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.network.ReaderCommunitySummaryDto;
import kotlin.jvm.functions.Function1;

/**
 * The DTO is captured at construction and the previous stats arrive as the invoke argument, which
 * fits an update function applied to a current value.
 */
public final class CommunitySummaryMapper implements Function1 {
    public final int variant;
    public final ReaderCommunitySummaryDto dto;

    public CommunitySummaryMapper(ReaderCommunitySummaryDto dto, int variant) {
        this.variant = variant;
        this.dto = dto;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                BookCatalogStats old = (BookCatalogStats) obj;
                ReaderCommunitySummaryDto dto = this.dto;
                Integer topPosition = dto.getTopPosition();
                // A null DTO value means "no update", so the old field survives; there is no way
                // to clear a field to null through this merge unless it was already null.
                if (topPosition == null) {
                    topPosition = old.topPosition;
                }
                Integer trendingRank = dto.getTrendingRank();
                if (trendingRank == null) {
                    trendingRank = old.trendingRank;
                }
                Integer trendingEventCount = dto.getTrendingEventCount();
                if (trendingEventCount == null) {
                    trendingEventCount = old.trendingEventCount;
                }
                Double avgRating = dto.getAvgRating();
                if (avgRating == null) {
                    avgRating = old.avgRating;
                }
                Integer ratingsCount = dto.getRatingsCount();
                if (ratingsCount == null) {
                    ratingsCount = old.ratingsCount;
                }
                Integer readersCount = dto.getReadersCount();
                if (readersCount == null) {
                    readersCount = old.readersCount;
                }
                Integer readingCount = dto.getReadingCount();
                if (readingCount == null) {
                    readingCount = old.readingCount;
                }
                Integer completedCount = dto.getCompletedCount();
                if (completedCount == null) {
                    completedCount = old.completedCount;
                }
                Integer planningCount = dto.getPlanningCount();
                if (planningCount == null) {
                    planningCount = old.planningCount;
                }
                Integer impressionsCount = dto.getImpressionsCount();
                if (impressionsCount == null) {
                    impressionsCount = old.impressionsCount;
                }
                // A new object is built every time, and the argument is never modified.
                return new BookCatalogStats(topPosition, trendingRank, trendingEventCount, avgRating, ratingsCount, readersCount, readingCount, completedCount, planningCount, impressionsCount);
            default:
                // Variant values other than 0 land here and produce the same merged result as case
                // 0.
                BookCatalogStats old2 = (BookCatalogStats) obj;
                ReaderCommunitySummaryDto dto2 = this.dto;
                Integer topPosition2 = dto2.getTopPosition();
                if (topPosition2 == null) {
                    topPosition2 = old2.topPosition;
                }
                Integer trendingRank2 = dto2.getTrendingRank();
                if (trendingRank2 == null) {
                    trendingRank2 = old2.trendingRank;
                }
                Integer trendingEventCount2 = dto2.getTrendingEventCount();
                if (trendingEventCount2 == null) {
                    trendingEventCount2 = old2.trendingEventCount;
                }
                Double avgRating2 = dto2.getAvgRating();
                if (avgRating2 == null) {
                    avgRating2 = old2.avgRating;
                }
                Integer ratingsCount2 = dto2.getRatingsCount();
                if (ratingsCount2 == null) {
                    ratingsCount2 = old2.ratingsCount;
                }
                Integer readersCount2 = dto2.getReadersCount();
                if (readersCount2 == null) {
                    readersCount2 = old2.readersCount;
                }
                Integer readingCount2 = dto2.getReadingCount();
                if (readingCount2 == null) {
                    readingCount2 = old2.readingCount;
                }
                Integer completedCount2 = dto2.getCompletedCount();
                if (completedCount2 == null) {
                    completedCount2 = old2.completedCount;
                }
                Integer planningCount2 = dto2.getPlanningCount();
                if (planningCount2 == null) {
                    planningCount2 = old2.planningCount;
                }
                Integer impressionsCount2 = dto2.getImpressionsCount();
                if (impressionsCount2 == null) {
                    impressionsCount2 = old2.impressionsCount;
                }
                return new BookCatalogStats(topPosition2, trendingRank2, trendingEventCount2, avgRating2, ratingsCount2, readersCount2, readingCount2, completedCount2, planningCount2, impressionsCount2);
        }
    }
}
