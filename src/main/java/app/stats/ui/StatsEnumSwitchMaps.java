/*
 * Builds one int table per enum that turns a constant's ordinal into a fixed case number, so a
 * switch over the table value stays tied to named constants rather than to declaration order. Each
 * table is sized by values().length, so every ordinal of its enum is a valid index. Listed
 * constants get numbers from 1 upward in the order written here, and any unlisted constant keeps
 * 0. All tables are filled once, in the static initializer, when the class is first initialized.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.stats.ReaderProfileDimension;
import com.zalnelor.fireflybookdiary.data.stats.ReadingTimeSlot;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsInsightTone;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle;

import java.time.DayOfWeek;

/** Ordinal-to-case lookup tables used by switches over these enums. */
public abstract class StatsEnumSwitchMaps {
    /**
     * Each field is assigned only after all of its table's entries have been written, at the end
     * of that table's block in the static initializer.
     */
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsTasteChartStyle;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$ReaderProfileDimension;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsInsightTone;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsActivityVisualization;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsActivityMetric;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsFormatVisualization;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$ReadingTimeSlot;
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // DONUT, BARS and RADAR get 1, 2 and 3 whatever their ordinals are.
        int[] tasteChartStyles = new int[StatisticsTasteChartStyle.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError for that entry alone. The catch leaves that slot at 0, and the
        // remaining entries still fill.
        try {
            tasteChartStyles[StatisticsTasteChartStyle.DONUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tasteChartStyles[StatisticsTasteChartStyle.BARS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tasteChartStyles[StatisticsTasteChartStyle.RADAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // 0 is never used as a case number in any of these tables, so a 0 slot always marks a
        // constant that was not listed or could not be resolved.
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsTasteChartStyle = tasteChartStyles;
        // The six profile dimensions get 1 to 6, so a dimension added to the enum without a line
        // here reads 0.
        int[] profileDimensions = new int[ReaderProfileDimension.values().length];
        try {
            profileDimensions[ReaderProfileDimension.REGULARITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            profileDimensions[ReaderProfileDimension.VOLUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            profileDimensions[ReaderProfileDimension.SESSION_DEPTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            profileDimensions[ReaderProfileDimension.GENRE_DIVERSITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            profileDimensions[ReaderProfileDimension.AUTHOR_DIVERSITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            profileDimensions[ReaderProfileDimension.FORMAT_FLEXIBILITY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$ReaderProfileDimension = profileDimensions;
        // Insight tones get 1 to 4, POSITIVE first and TECHNICAL last.
        int[] insightTones = new int[StatisticsInsightTone.values().length];
        try {
            insightTones[StatisticsInsightTone.POSITIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            insightTones[StatisticsInsightTone.GENTLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            insightTones[StatisticsInsightTone.NEUTRAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            insightTones[StatisticsInsightTone.TECHNICAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsInsightTone = insightTones;
        // Here BARS gets 3, but the format visualization table below gives its own BARS 1, because
        // each enum has a separate table and numbering.
        int[] activityVisualizations = new int[StatisticsActivityVisualization.values().length];
        try {
            activityVisualizations[StatisticsActivityVisualization.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            activityVisualizations[StatisticsActivityVisualization.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            activityVisualizations[StatisticsActivityVisualization.BARS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsActivityVisualization = activityVisualizations;
        // PAGES, MINUTES and SESSIONS get 1 to 3; an array index holds only the number for that
        // one enum's ordinal.
        int[] activityMetrics = new int[StatisticsActivityMetric.values().length];
        try {
            activityMetrics[StatisticsActivityMetric.PAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            activityMetrics[StatisticsActivityMetric.MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            activityMetrics[StatisticsActivityMetric.SESSIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsActivityMetric = activityMetrics;
        // Format visualizations are numbered on their own, starting again at 1 with BARS.
        int[] formatVisualizations = new int[StatisticsFormatVisualization.values().length];
        try {
            formatVisualizations[StatisticsFormatVisualization.BARS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formatVisualizations[StatisticsFormatVisualization.PIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formatVisualizations[StatisticsFormatVisualization.LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsFormatVisualization = formatVisualizations;
        // Five book formats get 1 to 5, from PAPER to OTHER.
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
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = bookFormats;
        // UNKNOWN is listed and gets 5, so it stays distinct from the 0 of an unlisted slot.
        int[] timeSlots = new int[ReadingTimeSlot.values().length];
        try {
            timeSlots[ReadingTimeSlot.MORNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timeSlots[ReadingTimeSlot.AFTERNOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timeSlots[ReadingTimeSlot.EVENING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            timeSlots[ReadingTimeSlot.NIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            timeSlots[ReadingTimeSlot.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$ReadingTimeSlot = timeSlots;
        // java.time.DayOfWeek declares MONDAY to SUNDAY with ordinals 0 to 6, so each entry here
        // is its ordinal plus one: daysOfWeek[0] is 1 and daysOfWeek[6] is 7.
        int[] daysOfWeek = new int[DayOfWeek.values().length];
        try {
            daysOfWeek[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            daysOfWeek[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            daysOfWeek[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            daysOfWeek[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            daysOfWeek[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            daysOfWeek[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            daysOfWeek[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = daysOfWeek;
    }
}
