package app.stats.ui;

/**
 * High-level grouping for badges.
 */
public enum BadgeCategory {
    /**
     * Every BOOK_BADGES entry uses BOOK and every PROFILE_BADGES entry uses PROFILE.
     */
    BOOK,
    PROFILE
}
