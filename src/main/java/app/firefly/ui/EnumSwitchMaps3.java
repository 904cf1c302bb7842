/*
 * Builds lookup tables once, at class load, that turn enum constants into small case numbers for
 * switch statements elsewhere in the package. Each table has one slot per constant of its enum,
 * indexed by ordinal(), and holds a 1-based case number, or 0 for constants not listed. Readers
 * index a table with a constant's ordinal and switch on the result, so the numbers here must match
 * the case labels those switches use. The static block fills the tables in order and assigns each
 * one to its field once it is filled.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode;
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant;
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant;
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant;
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant;
import com.zalnelor.fireflybookdiary.data.DashboardWidgetType;
import com.zalnelor.fireflybookdiary.data.GoalMetric;
import com.zalnelor.fireflybookdiary.data.LibraryRecommendationSource;
import com.zalnelor.fireflybookdiary.data.RecommendationReason;
import com.zalnelor.fireflybookdiary.data.RecommendationSource;

public abstract class EnumSwitchMaps3 {
    /**
     * Each field is set exactly once, in the static block; for a constant c of the named enum,
     * field[c.ordinal()] gives its case number.
     */
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardCurrentReadingMode;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalMetric;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardShelvesVariant;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardDailyGoalVariant;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardTodayVariant;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardMiniStatsVariant;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardWidgetType;
    /**
     * Unlike the other fields, this one is named for ui.DashboardSectionMode, and it is assigned
     * only after the section style, section kind and library source tables are built.
     */
    public static final int[] $SwitchMap$ui$DashboardSectionMode;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$RecommendationReason;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$RecommendationSource;

    static {
        // Sizing by values().length gives one slot per constant, so every ordinal is a valid
        // index; slots left unassigned stay 0, which matches no case label in a switch and so
        // falls to its default.
        int[] readingModes = new int[DashboardCurrentReadingMode.values().length];
        // Each constant is written in its own try block, so a NoSuchFieldError, raised if that
        // constant is missing from the enum at run time, skips only that entry and leaves its slot
        // at 0 while the others are still filled.
        try {
            readingModes[DashboardCurrentReadingMode.PINNED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            readingModes[DashboardCurrentReadingMode.ALL_READING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            readingModes[DashboardCurrentReadingMode.LAST_ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardCurrentReadingMode = readingModes;
        // Example: GoalMetric.MINUTES gets 2, so a switch that reads
        // goalMetrics[MINUTES.ordinal()] jumps to its second case; PAGES maps to 1 and BOOKS to 3,
        // whatever their declared order.
        int[] goalMetrics = new int[GoalMetric.values().length];
        try {
            goalMetrics[GoalMetric.PAGES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            goalMetrics[GoalMetric.MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            goalMetrics[GoalMetric.BOOKS.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalMetric = goalMetrics;
        // The two-constant variant tables follow the same pattern: the first listed constant maps
        // to 1 and the second to 2.
        int[] shelvesVariants = new int[DashboardShelvesVariant.values().length];
        try {
            shelvesVariants[DashboardShelvesVariant.HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            shelvesVariants[DashboardShelvesVariant.COMPACT_ROW.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardShelvesVariant = shelvesVariants;
        int[] dailyGoalVariants = new int[DashboardDailyGoalVariant.values().length];
        try {
            dailyGoalVariants[DashboardDailyGoalVariant.LARGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            dailyGoalVariants[DashboardDailyGoalVariant.COMPACT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardDailyGoalVariant = dailyGoalVariants;
        int[] todayVariants = new int[DashboardTodayVariant.values().length];
        try {
            todayVariants[DashboardTodayVariant.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            todayVariants[DashboardTodayVariant.COMPACT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardTodayVariant = todayVariants;
        int[] miniStatsVariants = new int[DashboardMiniStatsVariant.values().length];
        try {
            miniStatsVariants[DashboardMiniStatsVariant.GRID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            miniStatsVariants[DashboardMiniStatsVariant.CHIPS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardMiniStatsVariant = miniStatsVariants;
        // Ten widget types get case numbers 1 to 10 in the listed order; a widget type present in
        // the enum but not listed here keeps 0.
        int[] widgetTypes = new int[DashboardWidgetType.values().length];
        try {
            widgetTypes[DashboardWidgetType.CURRENT_READING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.QUICK_ACTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.SHELVES.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.RECOMMENDATIONS.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.DAILY_GOAL.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.TODAY.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.SMART_SECTIONS.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.MINI_STATS.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.ACHIEVEMENTS.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[DashboardWidgetType.FIREFLY_MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardWidgetType = widgetTypes;
        // The section style, section kind and library source tables below are filled but never
        // stored in a field.
        int[] sectionModes = new int[DashboardSectionMode.values().length];
        // Here positions 0 to 2 are written directly instead of through ordinal(), so the first
        // three constants in declaration order map to 1, 2 and 3; no enum field is looked up, so
        // these NoSuchFieldError catches have nothing to catch.
        try {
            sectionModes[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sectionModes[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sectionModes[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // Section styles and section kinds use the same positional writes, covering the first
        // three and the first five constants respectively.
        int[] sectionStyles = new int[DashboardSectionStyle.values().length];
        try {
            sectionStyles[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sectionStyles[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sectionStyles[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] sectionKinds = new int[DashboardSectionKind.values().length];
        try {
            sectionKinds[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sectionKinds[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sectionKinds[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sectionKinds[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sectionKinds[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        // HYBRID, SERVER and LOCAL map to 1, 2 and 3 in this table.
        int[] librarySources = new int[LibraryRecommendationSource.values().length];
        try {
            librarySources[LibraryRecommendationSource.HYBRID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            librarySources[LibraryRecommendationSource.SERVER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            librarySources[LibraryRecommendationSource.LOCAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // The section mode table is published here, after the three unstored tables rather than
        // right after it was filled; the order does not change the stored values.
        $SwitchMap$ui$DashboardSectionMode = sectionModes;
        // Seven recommendation reasons map to 1 through 7 in the listed order, SAME_AUTHOR first
        // and UNFINISHED_PROGRESS last.
        int[] reasons = new int[RecommendationReason.values().length];
        try {
            reasons[RecommendationReason.SAME_AUTHOR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            reasons[RecommendationReason.SAME_GENRE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            reasons[RecommendationReason.SAME_TAGS.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            reasons[RecommendationReason.SAME_LANGUAGE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            reasons[RecommendationReason.HIGH_RATING.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            reasons[RecommendationReason.LONG_WAITING.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            reasons[RecommendationReason.UNFINISHED_PROGRESS.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$RecommendationReason = reasons;
        // LOCAL_PLAN, LOCAL_PAUSED and SERVER_CURATED map to 1, 2 and 3; this is the last table
        // assigned, so every field is set once the static block completes.
        int[] sources = new int[RecommendationSource.values().length];
        try {
            sources[RecommendationSource.LOCAL_PLAN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sources[RecommendationSource.LOCAL_PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sources[RecommendationSource.SERVER_CURATED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$RecommendationSource = sources;
    }
}
