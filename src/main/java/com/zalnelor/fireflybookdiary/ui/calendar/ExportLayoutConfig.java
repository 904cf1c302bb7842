/*
 * Holds seven layout measurements as an immutable value, with field-by-field equality, a hash
 * folded in declaration order and a toString that names every field.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import animation.f0_2;

public final class ExportLayoutConfig {
    /**
     * All seven fields are final and set only in the constructor, so a different layout needs a
     * new instance.
     */
    public final float gridGap;
    public final float datePillHeight;
    public final float dateBodyGap;
    public final float cellRatio;
    public final float headerWithStats;
    public final float headerCompact;
    public final float rowGap;

    public ExportLayoutConfig(float gridGap, float datePillHeight, float dateBodyGap, float cellRatio, float headerWithStats, float headerCompact, float rowGap) {
        this.gridGap = gridGap;
        this.datePillHeight = datePillHeight;
        this.dateBodyGap = dateBodyGap;
        this.cellRatio = cellRatio;
        this.headerWithStats = headerWithStats;
        this.headerCompact = headerCompact;
        this.rowGap = rowGap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportLayoutConfig)) {
            return false;
        }
        ExportLayoutConfig that = (ExportLayoutConfig) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart, unlike ==, so
        // two configs with the same NaN field still compare equal.
        return Float.compare(this.gridGap, that.gridGap) == 0
            && Float.compare(this.datePillHeight, that.datePillHeight) == 0
            && Float.compare(this.dateBodyGap, that.dateBodyGap) == 0
            && Float.compare(this.cellRatio, that.cellRatio) == 0
            && Float.compare(this.headerWithStats, that.headerWithStats) == 0
            && Float.compare(this.headerCompact, that.headerCompact) == 0
            && Float.compare(this.rowGap, that.rowGap) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from gridGap times 31 and folds the next five fields through f0_2.b with 31, then
        // adds rowGap without a further multiply. A field added to the class must join equals,
        // hashCode and toString alike.
        int result = Float.hashCode(this.gridGap) * 31;
        result = f0_2.b(this.datePillHeight, result, 31);
        result = f0_2.b(this.dateBodyGap, result, 31);
        result = f0_2.b(this.cellRatio, result, 31);
        result = f0_2.b(this.headerWithStats, result, 31);
        result = f0_2.b(this.headerCompact, result, 31);
        return Float.hashCode(this.rowGap) + result;
    }

    @Override
    public final String toString() {
        return "ExportLayoutConfig(gridGap=" + this.gridGap + ", datePillHeight=" + this.datePillHeight + ", dateBodyGap=" + this.dateBodyGap + ", cellRatio=" + this.cellRatio + ", headerWithStats=" + this.headerWithStats + ", headerCompact=" + this.headerCompact + ", rowGap=" + this.rowGap + ")";
    }
}
