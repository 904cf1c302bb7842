/*
 * Fills one int table per enum once, during class initialization, mapping a constant's ordinal to
 * a case number counted from 1. Each table is sized by values().length, so a constant given no
 * case reads 0. The BookFormat and ReaderProfileDimension tables are published in the two fields.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.stats.ReaderProfileDimension;

/**
 * Ordinal lookup tables for the enum switches of the statistics screens.
 */
public abstract class SwitchMaps {
    /**
     * Indexed by ordinal: PAPER 1, EBOOK 2, AUDIO 3, MIXED 4, OTHER 5; any other BookFormat
     * constant reads 0.
     */
    public static final int[] $SwitchMap$BookFormat;
    /**
     * Indexed by ordinal: REGULARITY 1, VOLUME 2, SESSION_DEPTH 3, GENRE_DIVERSITY 4,
     * AUTHOR_DIVERSITY 5, FORMAT_FLEXIBILITY 6.
     */
    public static final int[] $SwitchMap$ReaderProfileDimension;

    static {
        // The StatsCardType, StatsMetric, StatsSection and StatsDisplayMode tables are written by
        // fixed position, slots 0 to n-1 getting cases 1 to n.
        int[] cardTypes = new int[StatsCardType.values().length];
        try {
            cardTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cardTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cardTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Writing through ordinal() keeps the table right if the enum is reordered; each write has
        // its own try, so a constant missing at run time raises a NoSuchFieldError that is caught
        // and leaves only that slot at 0.
        int[] bookFormats = new int[BookFormat.values().length];
        try {
            bookFormats[BookFormat.PAPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormats[BookFormat.EBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormats[BookFormat.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormats[BookFormat.MIXED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormats[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every BookFormat slot is written, inside the static initializer, so
        // readers see the finished table.
        $SwitchMap$BookFormat = bookFormats;
        int[] metrics = new int[StatsMetric.values().length];
        try {
            metrics[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            metrics[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            metrics[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            metrics[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            metrics[4] = 5;
        } catch (NoSuchFieldError e) {}
        int[] sections = new int[StatsSection.values().length];
        try {
            sections[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sections[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sections[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sections[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sections[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sections[5] = 6;
        } catch (NoSuchFieldError e) {}
        int[] displayModes = new int[StatsDisplayMode.values().length];
        try {
            displayModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            displayModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] dimensions = new int[ReaderProfileDimension.values().length];
        try {
            dimensions[ReaderProfileDimension.REGULARITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dimensions[ReaderProfileDimension.VOLUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dimensions[ReaderProfileDimension.SESSION_DEPTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dimensions[ReaderProfileDimension.GENRE_DIVERSITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dimensions[ReaderProfileDimension.AUTHOR_DIVERSITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dimensions[ReaderProfileDimension.FORMAT_FLEXIBILITY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ReaderProfileDimension = dimensions;
    }
}
