package app.stats.ui;

/**
 * Icon shown for a badge.
 */
public enum BadgeIcon {
    /**
     * BadgeDefinitions reuses values: FLAME, TROPHY, BOOK and STAR each appear on several badges.
     */
    BOOK,
    STAR,
    FLAME,
    CLOCK,
    TROPHY
}
