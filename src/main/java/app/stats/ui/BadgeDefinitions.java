/*
 * Holds the badge catalog as two static lists built once when the class loads: seven BOOK badges
 * and seven PROFILE badges. Each entry pairs a string id, its category, title and description
 * string resources, an icon and a numeric threshold. ReadingLogBadgeCollector walks BOOK_BADGES in
 * order and picks the metric to compare by matching the id string. A BOOK id added here without a
 * matching case there is measured against 0.
 */
package app.stats.ui;

import android.support.v4.media.session.h_2;
import com.zalnelor.fireflybookdiary.R;

import java.util.List;

/**
 * Static badge catalog.
 */
public abstract class BadgeDefinitions {
    /**
     * Thresholds share units with their ids: pages for book_pages_*, consecutive days for the two
     * streak badges, minutes for book_minutes_60 and logged sessions for book_sessions_10. This
     * list order becomes the order of the BadgeState list built from it.
     */
    public static final List<BadgeDefinition> BOOK_BADGES = h_2.J(new BadgeDefinition[]{
            new BadgeDefinition("book_pages_50", BadgeCategory.BOOK, R.string.bd32_badge_pages_50_title,
                    R.string.bd32_badge_pages_50_desc, BadgeIcon.BOOK, 50),
            new BadgeDefinition("book_pages_100", BadgeCategory.BOOK, R.string.bd32_badge_pages_100_title,
                    R.string.bd32_badge_pages_100_desc, BadgeIcon.STAR, 100),
            new BadgeDefinition("book_pages_200", BadgeCategory.BOOK, R.string.bd32_badge_pages_200_title,
                    R.string.bd32_badge_pages_200_desc, BadgeIcon.TROPHY, 200),
            new BadgeDefinition("book_streak_3", BadgeCategory.BOOK, R.string.bd32_badge_streak_3_title,
                    R.string.bd32_badge_streak_3_desc, BadgeIcon.FLAME, 3),
            new BadgeDefinition("book_streak_7", BadgeCategory.BOOK, R.string.bd32_badge_streak_7_title,
                    R.string.bd32_badge_streak_7_desc, BadgeIcon.FLAME, 7),
            new BadgeDefinition("book_minutes_60", BadgeCategory.BOOK, R.string.bd32_badge_minutes_60_title,
                    R.string.bd32_badge_minutes_60_desc, BadgeIcon.CLOCK, 60),
            new BadgeDefinition("book_sessions_10", BadgeCategory.BOOK, R.string.bd32_badge_sessions_10_title,
                    R.string.bd32_badge_sessions_10_desc, BadgeIcon.TROPHY, 10)
    });

    /**
     * Profile badges follow the same layout with their own string resources. Thresholds run from 1
     * book up to 2000 pages, and profile_streak_7 and profile_streak_30 reuse the FLAME icon of
     * the book streak badges.
     */
    public static final List<BadgeDefinition> PROFILE_BADGES = h_2.J(new BadgeDefinition[]{
            new BadgeDefinition("profile_books_1", BadgeCategory.PROFILE, R.string.stats34_badge_profile_books_1_title,
                    R.string.stats34_badge_profile_books_1_desc, BadgeIcon.TROPHY, 1),
            new BadgeDefinition("profile_books_5", BadgeCategory.PROFILE, R.string.stats34_badge_profile_books_5_title,
                    R.string.stats34_badge_profile_books_5_desc, BadgeIcon.TROPHY, 5),
            new BadgeDefinition("profile_pages_500", BadgeCategory.PROFILE, R.string.stats34_badge_profile_pages_500_title,
                    R.string.stats34_badge_profile_pages_500_desc, BadgeIcon.BOOK, 500),
            new BadgeDefinition("profile_pages_2000", BadgeCategory.PROFILE, R.string.stats34_badge_profile_pages_2000_title,
                    R.string.stats34_badge_profile_pages_2000_desc, BadgeIcon.STAR, 2000),
            new BadgeDefinition("profile_minutes_300", BadgeCategory.PROFILE, R.string.stats34_badge_profile_minutes_300_title,
                    R.string.stats34_badge_profile_minutes_300_desc, BadgeIcon.CLOCK, 300),
            new BadgeDefinition("profile_streak_7", BadgeCategory.PROFILE, R.string.stats34_badge_profile_streak_7_title,
                    R.string.stats34_badge_profile_streak_7_desc, BadgeIcon.FLAME, 7),
            new BadgeDefinition("profile_streak_30", BadgeCategory.PROFILE, R.string.stats34_badge_profile_streak_30_title,
                    R.string.stats34_badge_profile_streak_30_desc, BadgeIcon.FLAME, 30)
    });
}
