/*
 * Renders one group of mutually exclusive option rows, chosen by variant. The groups are activity
 * metric (0), ranking visualization (1), taste chart style (2), format visualization (3) and
 * activity visualization (any other value). For each option it reads a label from string resources
 * and marks the row selected when the matching preference getter equals that option. It then
 * passes StatisticsPanels.showToggleRow a click handler: a SelectionAction wrapping onChange plus
 * a distinct code from 16 to 29, cached in the composer's remembered slots. Rows are emitted in a
 * fixed order on every composition, which the positional slot reads depend on.
 */
package app.stats.ui;

import androidx.compose.foundation.layout.p2_2;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import compose.EmptyMarker;
import core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;
import app.resources.AppHelpers;
import app.firefly.ui.SelectionAction;

public final class VisualizationOptionsContent implements Function3 {
    /**
     * Selects the option group: 0 is metric, 1 ranking, 2 taste style, 3 format, and any other
     * value the activity visualization group.
     */
    public final int variant;
    /**
     * Read only to decide which row shows as selected; this class never modifies it.
     */
    public final StatisticsVisualizationPreferences preferences;
    /**
     * Callback handed to every row's SelectionAction; it is also the only input checked when
     * deciding whether cached handlers must be rebuilt.
     */
    public final Function1 onChange;

    /**
     * Arguments arrive as preferences, callback, variant, while variant is the first field.
     */
    public VisualizationOptionsContent(StatisticsVisualizationPreferences statisticsVisualizationPreferences, Function1 function1, int i) {
        this.variant = i;
        this.preferences = statisticsVisualizationPreferences;
        this.onChange = function1;
    }

    /**
     * Called with the layout receiver, the Composer and an Integer of flags, in that order; every
     * path returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // Shared selected flag for the last row of whichever branch runs. It starts true and is
        // cleared when the preference differs, while earlier rows use their own booleans.
        boolean z = true;
        // Sentinel compared by identity with rememberedValue() to detect a slot that holds no
        // cached handler yet.
        EmptyMarker obj4 = ComposerEmpty.INSTANCE;
        Function1 function1 = this.onChange;
        StatisticsVisualizationPreferences statisticsVisualizationPreferences = this.preferences;
        switch (i) {
            case 0:
                p2_2 FlexibleContent = (p2_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean z2 = false;
                boolean z3 = true;
                // Bits 0 and 4 are tested together. Only when bit 4 is set and bit 0 is clear
                // (flags 16, for example) is the second shouldExecute argument false; flags 17 or
                // 0 keep it true.
                if ((intValue & 17) == 16) {
                    z3 = false;
                }
                // This is only a null check: the receiver is never used to lay out the rows, and a
                // null receiver throws NullPointerException here.
                FlexibleContent.getClass();
                // When shouldExecute returns false, no rows are emitted and skipToGroupEnd is
                // called instead, so the composer's group still closes where it expects.
                if (composer.shouldExecute(intValue & 1, z3)) {
                    String stringResource = AppHelpers.stringResource(R.string.stats3_metric_minutes, composer);
                    // Selected state is an identity comparison of the stored enum value with the
                    // option, so a null metric selects no row in this group.
                    if (statisticsVisualizationPreferences.getActivityMetric() == StatisticsActivityMetric.MINUTES) {
                        z2 = true;
                    }
                    // The handler is recreated only if onChange differs from the last composition
                    // or the slot still holds the sentinel. Otherwise the cached SelectionAction
                    // is reused, so rows keep a stable callback.
                    boolean changed = composer.changed(function1);
                    // rememberedValue reads the next slot in order. Inserting, removing or
                    // conditionally skipping a row here would hand later rows another row's cached
                    // handler.
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == obj4) {
                        // Code 27 is what distinguishes this row's SelectionAction from the
                        // others; the next two rows of this group use 28 and 29.
                        rememberedValue = new SelectionAction(function1, 27);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The trailing 0 is the flags argument given to every showToggleRow call in
                    // this class.
                    StatisticsPanels.showToggleRow(stringResource, z2, (Function0) rememberedValue, composer, 0);
                    String stringResource2 = AppHelpers.stringResource(R.string.stats3_metric_pages, composer);
                    boolean z5 = statisticsVisualizationPreferences.getActivityMetric() == StatisticsActivityMetric.PAGES;
                    boolean changed2 = composer.changed(function1);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == obj4) {
                        rememberedValue2 = new SelectionAction(function1, 28);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    StatisticsPanels.showToggleRow(stringResource2, z5, (Function0) rememberedValue2, composer, 0);
                    String stringResource3 = AppHelpers.stringResource(R.string.stats3_sessions, composer);
                    // This test is inverted: z stays true only when the metric is SESSIONS.
                    if (statisticsVisualizationPreferences.getActivityMetric() != StatisticsActivityMetric.SESSIONS) {
                        z = false;
                    }
                    boolean changed3 = composer.changed(function1);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == obj4) {
                        rememberedValue3 = new SelectionAction(function1, 29);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    StatisticsPanels.showToggleRow(stringResource3, z, (Function0) rememberedValue3, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Ranking group: BARS and LIST rows with codes 22 and 23.
            case 1:
                p2_2 FlexibleContent2 = (p2_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                boolean z6 = true;
                if ((intValue2 & 17) == 16) {
                    z6 = false;
                }
                FlexibleContent2.getClass();
                if (composer2.shouldExecute(intValue2 & 1, z6)) {
                    String stringResource4 = AppHelpers.stringResource(R.string.stats3_mode_bars, composer2);
                    // BARS uses its own local flag, because z is reserved for the last row of the
                    // group.
                    boolean z7 = statisticsVisualizationPreferences.getRankingVisualization() == StatisticsRankingVisualization.BARS;
                    boolean changed4 = composer2.changed(function1);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == obj4) {
                        rememberedValue4 = new SelectionAction(function1, 22);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    StatisticsPanels.showToggleRow(stringResource4, z7, (Function0) rememberedValue4, composer2, 0);
                    String stringResource5 = AppHelpers.stringResource(R.string.stats3_mode_list, composer2);
                    // z still holds its initial true here, because case 1 assigns it only at this
                    // point.
                    if (statisticsVisualizationPreferences.getRankingVisualization() != StatisticsRankingVisualization.LIST) {
                        z = false;
                    }
                    boolean changed5 = composer2.changed(function1);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed5 || rememberedValue5 == obj4) {
                        rememberedValue5 = new SelectionAction(function1, 23);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    StatisticsPanels.showToggleRow(stringResource5, z, (Function0) rememberedValue5, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Taste chart group with three rows, codes 24 to 26.
            case 2:
                p2_2 FlexibleContent3 = (p2_2) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                boolean z8 = false;
                boolean z9 = true;
                if ((intValue3 & 17) == 16) {
                    z9 = false;
                }
                FlexibleContent3.getClass();
                if (composer3.shouldExecute(intValue3 & 1, z9)) {
                    // This row carries the chart label but is selected when the style is DONUT, so
                    // the label and the enum constant differ by name.
                    String stringResource6 = AppHelpers.stringResource(R.string.stats3_mode_chart, composer3);
                    boolean z11 = statisticsVisualizationPreferences.getTasteChartStyle() == StatisticsTasteChartStyle.DONUT;
                    boolean changed6 = composer3.changed(function1);
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (changed6 || rememberedValue6 == obj4) {
                        rememberedValue6 = new SelectionAction(function1, 24);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    StatisticsPanels.showToggleRow(stringResource6, z11, (Function0) rememberedValue6, composer3, 0);
                    String stringResource7 = AppHelpers.stringResource(R.string.stats3_mode_bars, composer3);
                    if (statisticsVisualizationPreferences.getTasteChartStyle() == StatisticsTasteChartStyle.BARS) {
                        z8 = true;
                    }
                    boolean changed7 = composer3.changed(function1);
                    Object rememberedValue7 = composer3.rememberedValue();
                    if (changed7 || rememberedValue7 == obj4) {
                        rememberedValue7 = new SelectionAction(function1, 25);
                        composer3.updateRememberedValue(rememberedValue7);
                    }
                    StatisticsPanels.showToggleRow(stringResource7, z8, (Function0) rememberedValue7, composer3, 0);
                    String stringResource8 = AppHelpers.stringResource(R.string.stats3_mode_radar, composer3);
                    if (statisticsVisualizationPreferences.getTasteChartStyle() != StatisticsTasteChartStyle.RADAR) {
                        z = false;
                    }
                    boolean changed8 = composer3.changed(function1);
                    Object rememberedValue8 = composer3.rememberedValue();
                    if (changed8 || rememberedValue8 == obj4) {
                        rememberedValue8 = new SelectionAction(function1, 26);
                        composer3.updateRememberedValue(rememberedValue8);
                    }
                    StatisticsPanels.showToggleRow(stringResource8, z, (Function0) rememberedValue8, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Format group: BARS, PIE and LIST rows with codes 19 to 21.
            case 3:
                p2_2 FlexibleContent4 = (p2_2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                boolean z12 = false;
                boolean z13 = true;
                if ((intValue4 & 17) == 16) {
                    z13 = false;
                }
                FlexibleContent4.getClass();
                if (composer4.shouldExecute(intValue4 & 1, z13)) {
                    // The format, taste and ranking groups all reuse the stats3_mode_bars label
                    // for their BARS option of different enum types.
                    String stringResource9 = AppHelpers.stringResource(R.string.stats3_mode_bars, composer4);
                    boolean z15 = statisticsVisualizationPreferences.getFormatVisualization() == StatisticsFormatVisualization.BARS;
                    boolean changed9 = composer4.changed(function1);
                    Object rememberedValue9 = composer4.rememberedValue();
                    if (changed9 || rememberedValue9 == obj4) {
                        rememberedValue9 = new SelectionAction(function1, 19);
                        composer4.updateRememberedValue(rememberedValue9);
                    }
                    StatisticsPanels.showToggleRow(stringResource9, z15, (Function0) rememberedValue9, composer4, 0);
                    // The chart label is reused here and is selected when the format is PIE.
                    String stringResource10 = AppHelpers.stringResource(R.string.stats3_mode_chart, composer4);
                    if (statisticsVisualizationPreferences.getFormatVisualization() == StatisticsFormatVisualization.PIE) {
                        z12 = true;
                    }
                    boolean changed10 = composer4.changed(function1);
                    Object rememberedValue10 = composer4.rememberedValue();
                    if (changed10 || rememberedValue10 == obj4) {
                        rememberedValue10 = new SelectionAction(function1, 20);
                        composer4.updateRememberedValue(rememberedValue10);
                    }
                    StatisticsPanels.showToggleRow(stringResource10, z12, (Function0) rememberedValue10, composer4, 0);
                    String stringResource11 = AppHelpers.stringResource(R.string.stats3_mode_list, composer4);
                    if (statisticsVisualizationPreferences.getFormatVisualization() != StatisticsFormatVisualization.LIST) {
                        z = false;
                    }
                    boolean changed11 = composer4.changed(function1);
                    Object rememberedValue11 = composer4.rememberedValue();
                    if (changed11 || rememberedValue11 == obj4) {
                        rememberedValue11 = new SelectionAction(function1, 21);
                        composer4.updateRememberedValue(rememberedValue11);
                    }
                    StatisticsPanels.showToggleRow(stringResource11, z, (Function0) rememberedValue11, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Any variant other than 0 to 3 lands here and shows the activity visualization rows
            // AUTO, BARS and LINE, with codes 16 to 18.
            default:
                p2_2 FlexibleContent5 = (p2_2) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                boolean z16 = true;
                if ((intValue5 & 17) == 16) {
                    z16 = false;
                }
                FlexibleContent5.getClass();
                if (composer5.shouldExecute(intValue5 & 1, z16)) {
                    String stringResource12 = AppHelpers.stringResource(R.string.stats3_mode_auto, composer5);
                    // AUTO is an option of its own, shown first and highlighted only when the
                    // stored value is AUTO.
                    boolean z17 = statisticsVisualizationPreferences.getActivityVisualization() == StatisticsActivityVisualization.AUTO;
                    boolean changed12 = composer5.changed(function1);
                    Object rememberedValue12 = composer5.rememberedValue();
                    if (changed12 || rememberedValue12 == obj4) {
                        rememberedValue12 = new SelectionAction(function1, 16);
                        composer5.updateRememberedValue(rememberedValue12);
                    }
                    StatisticsPanels.showToggleRow(stringResource12, z17, (Function0) rememberedValue12, composer5, 0);
                    String stringResource13 = AppHelpers.stringResource(R.string.stats3_mode_bars, composer5);
                    boolean z18 = statisticsVisualizationPreferences.getActivityVisualization() == StatisticsActivityVisualization.BARS;
                    boolean changed13 = composer5.changed(function1);
                    Object rememberedValue13 = composer5.rememberedValue();
                    if (changed13 || rememberedValue13 == obj4) {
                        rememberedValue13 = new SelectionAction(function1, 17);
                        composer5.updateRememberedValue(rememberedValue13);
                    }
                    StatisticsPanels.showToggleRow(stringResource13, z18, (Function0) rememberedValue13, composer5, 0);
                    String stringResource14 = AppHelpers.stringResource(R.string.stats3_mode_line, composer5);
                    // As in the other groups, the final row clears the shared z instead of using
                    // its own flag.
                    if (statisticsVisualizationPreferences.getActivityVisualization() != StatisticsActivityVisualization.LINE) {
                        z = false;
                    }
                    boolean changed14 = composer5.changed(function1);
                    Object rememberedValue14 = composer5.rememberedValue();
                    if (changed14 || rememberedValue14 == obj4) {
                        rememberedValue14 = new SelectionAction(function1, 18);
                        composer5.updateRememberedValue(rememberedValue14);
                    }
                    StatisticsPanels.showToggleRow(stringResource14, z, (Function0) rememberedValue14, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
        }
    }
}
