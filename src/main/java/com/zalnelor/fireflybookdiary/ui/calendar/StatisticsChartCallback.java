/*
 * Holds the arguments of one statistics slider row and, when the composition calls invoke() with a
 * composer and a changed-flags Integer, draws that row through
 * CalendarHelpers.StatisticsSliderRow.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.ChangedFlags;
import app.compose.Composer;
import app.core.Unit;
import app.functions.Function1;
import app.functions.Function2;

public final class StatisticsChartCallback implements Function2 {

    public final boolean expanded;

    public final float value;

    public final float minValue;

    public final float maxValue;

    public final String label;

    public final boolean enabled;

    public final Function1 onValueChange;

    public final Function1 onValueCommit;

    public final Function1 onReset;

    /**
     * Each argument is copied into a final field, so the row's value, range, label and callbacks
     * are fixed for this object's lifetime and a new instance is needed to show different ones.
     */
    public StatisticsChartCallback(boolean expanded, float value, float minValue, float maxValue, String label,
            boolean enabled, Function1 onValueChange, Function1 onValueCommit, Function1 onReset, int defaults) {
        this.expanded = expanded;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.label = label;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onValueCommit = onValueCommit;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags handed to the row are computed fresh from ChangedFlags.update(1) instead.
        int t = ChangedFlags.update(1);
        CalendarHelpers.StatisticsSliderRow(this.expanded, this.value, this.minValue, this.maxValue, this.label,
                this.enabled, this.onValueChange, this.onValueCommit, this.onReset, composer, t);
        return Unit.INSTANCE;
    }
}
