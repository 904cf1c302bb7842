/*
 * Renders one checkbox row for a chart section of the export sheet, as a composable lambda taking
 * a modifier, the composer and change flags. It derives the row title from metric, remembers a
 * SectionToggle built from onResult and metric, and hands title, enabled and that callback to
 * ExportScopeOption.CheckRow.
 */
package app.stats.ui;

import app.calendar.ExportScopeOption;
import app.compose.ComposerEmpty;
import app.compose.UiComposer;
import app.functions.Func0;
import app.functions.Func1;
import app.functions.Func3;
import base.UnitValue;
import ui.UiModifier;

public final class ExportSectionContent implements Func3 {

    public final int index;

    public final ChartMetric metric;

    public final boolean enabled;

    public final Func1 onResult;

    public ExportSectionContent(ChartMetric metric, boolean enabled, Func1 onResult, int index) {
        this.index = index;
        this.metric = metric;
        this.enabled = enabled;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object flagsArg) {
        int i = this.index;
        UiModifier modifier = (UiModifier) modifierArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // When the 2 and 4 bits are both clear, the caller gave no change info for modifier, so
        // the composer is asked and 4 (changed) or 2 (unchanged) is merged in.
        if ((flags & 6) == 0) {
            flags |= composer.changedObject(modifier) ? 4 : 2;
        }
        // (flags & 19) == 18 means the 16 and 2 bits are set and the 1 bit is clear; flags 18
        // passes false as the second argument, flags 20 passes true.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ChartMetric chartMetric = this.metric;
            String title = StatisticsExportKt.sectionTitle(chartMetric, composer);
            Func1 function1 = this.onResult;
            // Non-short-circuit | makes both change checks run on every pass.
            boolean changed = composer.changedObject(function1) | composer.changedInt(chartMetric.ordinal());
            Object remembered = composer.rememberedValue();
            // The cached SectionToggle is reused only when neither onResult nor the metric ordinal
            // changed and a value was stored before.
            if (!changed && remembered != ComposerEmpty.marker) {
                // (flags << 9) & 0x1c00 moves modifier's change bits 2, 4 and 8 up to 1024, 2048
                // and 4096; e.g. 4 becomes 2048.
                ExportScopeOption.CheckRow(title, this.enabled, (Func0) remembered, modifier, false, false, composer, (flags << 9) & 0x1c00, 48);
                return UnitValue.INSTANCE;
            }
            switch (i) {
                case 0:
                    remembered = new SectionToggle(function1, chartMetric, 0);
                    break;
                default:
                    remembered = new SectionToggle(function1, chartMetric, 1);
                    break;
            }
            composer.updateRememberedValue(remembered);
            ExportScopeOption.CheckRow(title, this.enabled, (Func0) remembered, modifier, false, false, composer, (flags << 9) & 0x1c00, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
