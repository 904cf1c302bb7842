/*
 * Routes one option pick to the action callback. The integer kind, fixed at construction, decides
 * which option type invoke expects and which action object it builds from that option's value, key
 * or hex. Every branch follows the same order: cast the argument, force a null check, then either
 * invoke action with a freshly built object or hand fallbackAction and fallbackState to
 * CalendarImageKt.invokeOrSetTrue. enabledState is read anew on every call, so a flag change
 * applies to the next pick without rebuilding the dispatcher. Every branch returns m0_2.a
 * whichever path it took.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.graphics.Color;

import app.functions.a_2;
import app.functions.l_2;
import app.compose.g2_2;
import qg.m0_2;
import shareoptions.AspectRatio;
import shareoptions.BackdropCodec;
import shareoptions.ContentScale;
import shareoptions.DensityEvent;
import shareoptions.ExportQuality;
import shareoptions.GridMode;
import shareoptions.HeaderPlacement;
import shareoptions.HeaderSize;
import shareoptions.HeaderSpacing;
import shareoptions.ImageFormat;
import shareoptions.SettingsPadding;
import shareoptions.TextAlignment;

/**
 * Turns a picked option into its calendar action while the state flag is set
 * (or the option is the free default); otherwise runs the fallback.
 */
public final class CalendarActionDispatcher implements l_2 {
    /**
     * Receives the built action object, and is called only when the pick passes the free-option
     * test or the flag.
     */
    public final l_2 action;
    /**
     * Read on each pick and cast to Boolean; a null or non-Boolean value fails at the cast or the
     * unboxing instead of counting as false.
     */
    public final g2_2 enabledState;
    /**
     * Never invoked here directly; it is passed with fallbackState to
     * CalendarImageKt.invokeOrSetTrue whenever a pick is refused.
     */
    public final a_2 fallbackAction;
    /**
     * This class never reads it and only passes it on alongside fallbackAction.
     */
    public final g2_2 fallbackState;
    /**
     * Values 0 through 17 select their own cases, and every other value, negative ones included,
     * lands in the BackdropCodec branch.
     */
    public final int kind;

    public CalendarActionDispatcher(l_2 action, g2_2 enabledState, a_2 fallbackAction, g2_2 fallbackState, int kind) {
        this.kind = kind;
        this.action = action;
        this.enabledState = enabledState;
        this.fallbackAction = fallbackAction;
        this.fallbackState = fallbackState;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must already be the type the kind expects: a mismatch throws
        // ClassCastException at the cast and never reaches the fallback.
        switch (kind) {
            case 0:
                HeaderSpacing spacing = (HeaderSpacing) value;
                // getClass is called only to throw NullPointerException on a null pick before
                // enabledState is consulted.
                spacing.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new SelectHeaderLineSpacing(spacing.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 1:
                HeaderPlacement placement = (HeaderPlacement) value;
                placement.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new SelectHeaderPlacement(placement.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 2:
                LayoutStyle style = (LayoutStyle) value;
                style.getClass();
                // The identity test against CLASSIC runs first and short-circuits, so the free
                // style is dispatched even when enabledState is false, without reading it. Cases
                // 3, 6, 10, 11, 13, 14 and 15 repeat this with their own free constant.
                if (style == LayoutStyle.CLASSIC || (Boolean) enabledState.getValue()) {
                    action.invoke(new SelectStyleAction(style.key));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 3:
                PaperTone tone = (PaperTone) value;
                tone.getClass();
                if (tone == PaperTone.WARM || (Boolean) enabledState.getValue()) {
                    action.invoke(new PaletteOption(tone.key));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 4:
                ColorTheme theme = (ColorTheme) value;
                theme.getClass();
                if ((Boolean) enabledState.getValue()) {
                    // Color.colorToHSV fills the three slots with hue in 0 to 360 and saturation
                    // and value in 0 to 1. For the hex "#FF0000" it yields 0, 1 and 1, which
                    // become the three numbers after the key.
                    float[] hsv = new float[3];
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, and that propagates out of invoke rather than reaching the fallback.
                    Color.colorToHSV(Color.parseColor(theme.hex), hsv);
                    action.invoke(new CustomColorSetting(theme.key, hsv[0], hsv[1], hsv[2]));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 5:
                ContentScale scale = (ContentScale) value;
                scale.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new SelectPhotoFitMode(scale.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 6:
                RichnessLevel richness = (RichnessLevel) value;
                richness.getClass();
                if (richness == RichnessLevel.BALANCED || (Boolean) enabledState.getValue()) {
                    action.invoke(new BackgroundIntensityKey(richness.key));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 7:
                DensityEvent density = (DensityEvent) value;
                density.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new SelectPhotoReadability(density.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 8:
                GridMode mode = (GridMode) value;
                mode.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new StatisticsLayoutSelection(mode.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 9:
                SettingsPadding padding = (SettingsPadding) value;
                padding.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new VisualStyleSelection(padding.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 10:
                AspectRatio ratio = (AspectRatio) value;
                ratio.getClass();
                if (ratio == AspectRatio.CALENDAR_DEFAULT || (Boolean) enabledState.getValue()) {
                    action.invoke(new ShareFormatSelection(ratio.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 11:
                ImageFormat format = (ImageFormat) value;
                format.getClass();
                // With enabledState false, a PNG pick still produces ImageFormatOption(PNG.value),
                // while any other format goes to the fallback.
                if (format == ImageFormat.PNG || (Boolean) enabledState.getValue()) {
                    action.invoke(new ImageFormatOption(format.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 12:
                ExportQuality quality = (ExportQuality) value;
                quality.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new SelectExportQuality(quality.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 13:
                ShareFormat shareFormat = (ShareFormat) value;
                shareFormat.getClass();
                if (shareFormat == ShareFormat.FULL || (Boolean) enabledState.getValue()) {
                    action.invoke(new LayoutOption(shareFormat.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 14:
                MarkerStyle markerStyle = (MarkerStyle) value;
                markerStyle.getClass();
                if (markerStyle == MarkerStyle.OUTLINE || (Boolean) enabledState.getValue()) {
                    action.invoke(new SelectEmptyDayStyle(markerStyle.key));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 15:
                CalendarFont font = (CalendarFont) value;
                font.getClass();
                if (font == CalendarFont.MODERN_ACCENT || (Boolean) enabledState.getValue()) {
                    // This branch reads fontKey, where the other key-based branches read key.
                    action.invoke(new FontStyleOption(font.fontKey));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 16:
                TextAlignment alignment = (TextAlignment) value;
                alignment.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new HeaderAlignmentOption(alignment.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            case 17:
                HeaderSize size = (HeaderSize) value;
                size.getClass();
                if ((Boolean) enabledState.getValue()) {
                    action.invoke(new SelectHeaderSize(size.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
            default:
                // Reached by any kind outside 0 to 17, so a dispatcher built with an unlisted kind
                // expects a BackdropCodec here.
                BackdropCodec backdrop = (BackdropCodec) value;
                backdrop.getClass();
                if ((Boolean) enabledState.getValue()) {
                    // The codec's value becomes the key that SelectHeaderBackdrop stores and
                    // compares on.
                    action.invoke(new SelectHeaderBackdrop(backdrop.value));
                } else {
                    CalendarImageKt.invokeOrSetTrue(fallbackAction, fallbackState);
                }
                return m0_2.a;
        }
    }
}
