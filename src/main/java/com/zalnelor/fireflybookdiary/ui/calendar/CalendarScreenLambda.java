/*
 * Captures the current values and change callbacks of a share-settings form. When invoked with a
 * composer, it forwards all of them unchanged to CalendarHelpers.ShareSettingsForm. The second
 * argument is only null-checked; the flags passed on come from n2.b_2.t(1).
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import shareoptions.BackdropCodec;
import shareoptions.HeaderPlacement;
import shareoptions.HeaderSize;
import shareoptions.HeaderSpacing;
import shareoptions.TextAlignment;

public final class CalendarScreenLambda implements kh.p_2 {
    /**
     * Passed as the first argument of ShareSettingsForm; secondaryEnabled is passed separately,
     * fifth.
     */
    public final boolean enabled;
    public final TextAlignment alignment;
    public final HeaderSize size;
    public final BackdropCodec codec;
    public final boolean secondaryEnabled;
    public final HeaderSpacing spacing;
    public final HeaderPlacement placement;
    public final kh.l_2 onAlignmentChange;
    public final kh.l_2 onSizeChange;
    public final kh.l_2 onCodecChange;
    /**
     * Takes no argument, unlike the other callbacks, which each receive one value.
     */
    public final kh.a_2 onReset;
    public final kh.l_2 onSpacingChange;
    public final kh.l_2 onPlacementChange;
    /**
     * The argument order here matches the order of the forwarding call in invoke, field for field.
     */
    public CalendarScreenLambda(final boolean enabled, final TextAlignment alignment, final HeaderSize size,
                                final BackdropCodec codec, final boolean secondaryEnabled, final HeaderSpacing spacing, final HeaderPlacement placement, final kh.l_2 onAlignmentChange, final kh.l_2 onSizeChange, final kh.l_2 onCodecChange, final kh.a_2 onReset, final kh.l_2 onSpacingChange, final kh.l_2 onPlacementChange, final int changed) {
        this.enabled = enabled;
        this.alignment = alignment;
        this.size = size;
        this.codec = codec;
        this.secondaryEnabled = secondaryEnabled;
        this.spacing = spacing;
        this.placement = placement;
        this.onAlignmentChange = onAlignmentChange;
        this.onSizeChange = onSizeChange;
        this.onCodecChange = onCodecChange;
        this.onReset = onReset;
        this.onSpacingChange = onSpacingChange;
        this.onPlacementChange = onPlacementChange;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final n2.v_2 composer = (n2.v_2)o;
        ((Integer)o2).getClass();
        final int flags = n2.b_2.t(0x1);
        CalendarHelpers.ShareSettingsForm(this.enabled, this.alignment, this.size, this.codec, this.secondaryEnabled, this.spacing, this.placement, this.onAlignmentChange, this.onSizeChange, this.onCodecChange, this.onReset, this.onSpacingChange, this.onPlacementChange, composer, flags);
        return qg.m0_2.a;
    }
}
