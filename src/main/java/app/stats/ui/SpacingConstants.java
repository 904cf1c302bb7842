/*
 * Holds float spacing values; SPACING is the same 16 as SMALL_SPACING.
 */
package app.stats.ui;

/**
 * Shared spacing values.
 */
public abstract class SpacingConstants {
    public static final float LARGE_SPACING = 24;
    public static final float SMALL_SPACING = 16;
    public static final float SPACING = SMALL_SPACING;
}
