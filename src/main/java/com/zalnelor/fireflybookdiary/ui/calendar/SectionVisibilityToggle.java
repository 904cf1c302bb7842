/*
 * Callback for one export-section switch: when toggleState is true it sends a SetOptionEvent for
 * the section chosen by kind, carrying the opposite of enabled; otherwise it passes onDisabled and
 * sectionFlagState to ExportOptionsUi.handleLockedOption. Kinds 0 to 5 map to
 * BACKGROUND_DECORATIONS, TITLE, CALENDAR_GRID, STATISTICS, FOOTER and EXPORT_BACKGROUND, and any
 * other kind behaves like 0.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class SectionVisibilityToggle implements kh.a_2 {
    public final int kind;
    public final n2.g2_2 sectionFlagState;
    public final n2.g2_2 toggleState;
    public final kh.a_2 onDisabled;
    public final kh.l_2 onToggle;
    /**
     * The section's current setting; each invoke asks for its inverse, so enabled true sends
     * false.
     */
    public final boolean enabled;

    /**
     * All six values are stored as given; kind is not range-checked, and values above 5 reach the
     * default branch.
     */
    public SectionVisibilityToggle(kh.l_2 onToggle, boolean enabled, n2.g2_2 toggleState, kh.a_2 onDisabled, n2.g2_2 sectionFlagState, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.toggleState = toggleState;
        this.onDisabled = onDisabled;
        this.sectionFlagState = sectionFlagState;
    }

    @Override
    public final Object invoke() {
        qg.m0_2 unit = qg.m0_2.a;
        boolean z = this.enabled;
        switch (this.kind) {
            case 0:
                // toggleState must hold a non-null Boolean, since unboxing null throws
                // NullPointerException. true means the option may be changed.
                if (((Boolean) this.toggleState.getValue()).booleanValue()) {
                    this.onToggle.invoke(new SetOptionEvent(ExportSection.BACKGROUND_DECORATIONS, z ? false : true));
                } else {
                    ExportOptionsUi.handleLockedOption(this.onDisabled, this.sectionFlagState);
                }
                return unit;
            case 1:
                if (((Boolean) this.toggleState.getValue()).booleanValue()) {
                    this.onToggle.invoke(new SetOptionEvent(ExportSection.TITLE, z ? false : true));
                } else {
                    ExportOptionsUi.handleLockedOption(this.onDisabled, this.sectionFlagState);
                }
                return unit;
            case 2:
                if (((Boolean) this.toggleState.getValue()).booleanValue()) {
                    this.onToggle.invoke(new SetOptionEvent(ExportSection.CALENDAR_GRID, z ? false : true));
                } else {
                    ExportOptionsUi.handleLockedOption(this.onDisabled, this.sectionFlagState);
                }
                return unit;
            case 3:
                if (((Boolean) this.toggleState.getValue()).booleanValue()) {
                    this.onToggle.invoke(new SetOptionEvent(ExportSection.STATISTICS, z ? false : true));
                } else {
                    ExportOptionsUi.handleLockedOption(this.onDisabled, this.sectionFlagState);
                }
                return unit;
            case 4:
                if (((Boolean) this.toggleState.getValue()).booleanValue()) {
                    this.onToggle.invoke(new SetOptionEvent(ExportSection.FOOTER, z ? false : true));
                } else {
                    ExportOptionsUi.handleLockedOption(this.onDisabled, this.sectionFlagState);
                }
                return unit;
            case 5:
                if (((Boolean) this.toggleState.getValue()).booleanValue()) {
                    this.onToggle.invoke(new SetOptionEvent(ExportSection.EXPORT_BACKGROUND, z ? false : true));
                } else {
                    ExportOptionsUi.handleLockedOption(this.onDisabled, this.sectionFlagState);
                }
                return unit;
            default:
                if (((Boolean) this.toggleState.getValue()).booleanValue()) {
                    // Same section as case 0, so an unknown kind still toggles background
                    // decorations.
                    this.onToggle.invoke(new SetOptionEvent(ExportSection.BACKGROUND_DECORATIONS, z ? false : true));
                } else {
                    ExportOptionsUi.handleLockedOption(this.onDisabled, this.sectionFlagState);
                }
                return unit;
        }
    }
}
