/*
 * Draws a column of selectable chips for one Quote Studio option set, with the set chosen by kind.
 * Kind 0 shows text alignment, 1 export position, 2 export frame, and any other value export
 * cover. Each branch walks its enum's entries, resolves a label per constant, marks a chip
 * selected when selection holds that exact constant, and disables every chip when enabled is
 * false. Each chip gets a CalendarActionTask as its handler, capturing the option, selection,
 * enabled, onSelect, style, palette and label. The task variant differs per branch (5, 3, 2, 4),
 * and an unknown ordinal throws the exception from PaintFactory.unexpectedOption.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.j1_2;
import app.calendar.ExportScopeOption;
import app.export.ExportCover;
import app.export.ExportFrame;
import app.export.ExportPosition;
import app.paint.PaintFactory;
import app.quote.TextAlignment;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarActionTask;
import app.functions.a_2;
import app.functions.q_2;
import app.compose.g2_2;
import app.compose.j2_2;
import app.compose.u_2;
import app.compose.v_2;
import qg.m0_2;
import app.material.oa_2;
import vh.g0_2;

public final class QuoteStudioOptionRows implements q_2 {
    public final int kind;
    /**
     * enabled works in three places. It disables every chip through disabled = !enabled, it is
     * passed into each task, and it is part of the changed check that decides whether a stored
     * task is rebuilt.
     */
    public final boolean enabled;
    public final a_2 onSelect;
    public final g0_2 style;
    public final String label;
    /**
     * selection is shared by every chip in the row and by every task created for it.
     */
    public final g2_2 selection;
    public final oa_2 palette;

    /**
     * kind is the last parameter but the first field assigned. It fixes which enum this instance
     * iterates for its whole life.
     */
    public QuoteStudioOptionRows(boolean enabled, a_2 onSelect, g0_2 style, String label, g2_2 selection, oa_2 palette, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.style = style;
        this.label = label;
        this.selection = selection;
        this.palette = palette;
    }

    @Override
    public final Object e(Object scope, Object composer, Object flags) {
        int i = this.kind;
        m0_2 unit = m0_2.a;
        j2_2 emptyPolicy = u_2.a;
        switch (i) {
            case 0: {
                j1_2 columnScope = (j1_2) scope;
                v_2 currentComposer = (v_2) composer;
                int intValue = ((Integer) flags).intValue();
                columnScope.getClass();
                // E gets false as its second argument only when bit 0 of the flags is clear and
                // bit 4 is set. For example, flags 16 gives false, while 0 or 17 give true. In the
                // false case no chips are drawn and the else branch calls composer.y().
                if (currentComposer.E(intValue & 1, (intValue & 17) != 16)) {
                    // Entries are visited in declaration order, so the chips appear in ordinal
                    // order 0, 1, 2.
                    for (TextAlignment option : (Iterable<TextAlignment>) TextAlignment.entries) {
                        int key;
                        int resourceId;
                        // The ordinal picks both a composer key and a string resource: 0 maps to
                        // the start label, 1 to center and 2 to end. Any further ordinal reaches
                        // the default case, which throws the exception that
                        // PaintFactory.unexpectedOption returns for its own key.
                        switch (option.ordinal()) {
                            case 0:
                                key = -1367264456;
                                resourceId = R.string.quote_studio_alignment_start;
                                break;
                            case 1:
                                key = -1367261671;
                                resourceId = R.string.quote_studio_alignment_center;
                                break;
                            case 2:
                                key = -1367258954;
                                resourceId = R.string.quote_studio_alignment_end;
                                break;
                            default:
                                throw PaintFactory.unexpectedOption(-1367265710, currentComposer);
                        }
                        // groupString receives the composer twice, along with the per-option key
                        // and resource id, and returns the chip text.
                        String chipLabel = PaintFactory.groupString(currentComposer, key, resourceId, currentComposer);
                        g2_2 selectionState = selection;
                        // The comparison is by reference, which for enum constants means a chip is
                        // selected only when the state holds this exact constant. A null state
                        // leaves every chip unselected.
                        boolean selected = selectionState.getValue() == option;
                        boolean disabled = !this.enabled;
                        // The non-short-circuit | makes all five composer calls run on every pass,
                        // whatever the earlier ones return. changed is true if any one of them
                        // returns true.
                        boolean changed = currentComposer.j(option.ordinal()) | currentComposer.d(this.enabled) | currentComposer.M(this.onSelect) | currentComposer.m(this.style) | currentComposer.M(this.label);
                        Object rememberedValue = currentComposer.h();
                        // A new task is built and stored with composer.G when changed is true, or
                        // when composer.h() returned the u_2.a object. Otherwise the stored task
                        // from h() is reused.
                        if (changed || rememberedValue == emptyPolicy) {
                            // The trailing 5 is the variant used for alignment chips. The
                            // position, frame and cover branches pass 3, 2 and 4.
                            CalendarActionTask task = new CalendarActionTask(option, selectionState, this.enabled, this.onSelect, this.style, this.palette, this.label, 5);
                            currentComposer.G(task);
                            rememberedValue = task;
                        }
                        // Every chip is passed its label, the selected flag, the task cast to a_2
                        // and the disabled flag, plus the trailing ints 0 and 24 that all four
                        // branches share.
                        ExportScopeOption.Chip(chipLabel, selected, (a_2) rememberedValue, null, false, disabled, currentComposer, 0, 24);
                    }
                } else {
                    currentComposer.y();
                }
                break;
            }
            // Kind 1 follows the same steps for ExportPosition: ordinals 0, 1 and 2 map to the
            // top, center and bottom labels, and the task variant is 3.
            case 1: {
                j1_2 columnScope = (j1_2) scope;
                v_2 currentComposer = (v_2) composer;
                int intValue = ((Integer) flags).intValue();
                columnScope.getClass();
                if (currentComposer.E(intValue & 1, (intValue & 17) != 16)) {
                    for (ExportPosition option : (Iterable<ExportPosition>) ExportPosition.entries) {
                        int key;
                        int resourceId;
                        switch (option.ordinal()) {
                            case 0:
                                key = -380188449;
                                resourceId = R.string.quote_studio_position_top;
                                break;
                            case 1:
                                key = -380185790;
                                resourceId = R.string.quote_studio_position_center;
                                break;
                            case 2:
                                key = -380183038;
                                resourceId = R.string.quote_studio_position_bottom;
                                break;
                            default:
                                throw PaintFactory.unexpectedOption(-380189608, currentComposer);
                        }
                        String chipLabel = PaintFactory.groupString(currentComposer, key, resourceId, currentComposer);
                        g2_2 selectionState = selection;
                        boolean selected = selectionState.getValue() == option;
                        boolean disabled = !this.enabled;
                        boolean changed = currentComposer.j(option.ordinal()) | currentComposer.d(this.enabled) | currentComposer.M(this.onSelect) | currentComposer.m(this.style) | currentComposer.M(this.label);
                        Object rememberedValue = currentComposer.h();
                        if (changed || rememberedValue == emptyPolicy) {
                            // Here the task is assigned to rememberedValue before composer.G
                            // rather than after. Both orders store and use the same object.
                            rememberedValue = new CalendarActionTask(option, selectionState, this.enabled, this.onSelect, this.style, this.palette, this.label, 3);
                            currentComposer.G(rememberedValue);
                        }
                        ExportScopeOption.Chip(chipLabel, selected, (a_2) rememberedValue, null, false, disabled, currentComposer, 0, 24);
                    }
                } else {
                    currentComposer.y();
                }
                break;
            }
            // Kind 2 follows the same steps for ExportFrame: ordinals 0, 1 and 2 map to the none,
            // soft and accent labels, and the task variant is 2.
            case 2: {
                j1_2 columnScope = (j1_2) scope;
                v_2 currentComposer = (v_2) composer;
                int intValue = ((Integer) flags).intValue();
                columnScope.getClass();
                if (currentComposer.E(intValue & 1, (intValue & 17) != 16)) {
                    for (ExportFrame option : (Iterable<ExportFrame>) ExportFrame.entries) {
                        int key;
                        int resourceId;
                        switch (option.ordinal()) {
                            case 0:
                                key = 163140207;
                                resourceId = R.string.quote_studio_frame_none;
                                break;
                            case 1:
                                key = 163142671;
                                resourceId = R.string.quote_studio_frame_soft;
                                break;
                            case 2:
                                key = 163145201;
                                resourceId = R.string.quote_studio_frame_accent;
                                break;
                            default:
                                throw PaintFactory.unexpectedOption(163139065, currentComposer);
                        }
                        String chipLabel = PaintFactory.groupString(currentComposer, key, resourceId, currentComposer);
                        g2_2 selectionState = selection;
                        boolean selected = selectionState.getValue() == option;
                        boolean disabled = !this.enabled;
                        boolean changed = currentComposer.j(option.ordinal()) | currentComposer.d(this.enabled) | currentComposer.M(this.onSelect) | currentComposer.m(this.style) | currentComposer.M(this.label);
                        Object rememberedValue = currentComposer.h();
                        if (changed || rememberedValue == emptyPolicy) {
                            CalendarActionTask task = new CalendarActionTask(option, selectionState, this.enabled, this.onSelect, this.style, this.palette, this.label, 2);
                            currentComposer.G(task);
                            rememberedValue = task;
                        }
                        ExportScopeOption.Chip(chipLabel, selected, (a_2) rememberedValue, null, false, disabled, currentComposer, 0, 24);
                    }
                } else {
                    currentComposer.y();
                }
                break;
            }
            // Every kind outside 0 to 2 renders ExportCover chips. That enum has only two handled
            // ordinals, so a constant with ordinal 2 or higher reaches the throw.
            default: {
                j1_2 columnScope = (j1_2) scope;
                v_2 currentComposer = (v_2) composer;
                int intValue = ((Integer) flags).intValue();
                columnScope.getClass();
                if (currentComposer.E(intValue & 1, (intValue & 17) != 16)) {
                    // Only this branch names its loop variable coverStyle, but the selection,
                    // changed check and task steps match the other branches.
                    for (ExportCover coverStyle : (Iterable<ExportCover>) ExportCover.entries) {
                        int key;
                        int resourceId;
                        switch (coverStyle.ordinal()) {
                            case 0:
                                key = -1321502065;
                                resourceId = R.string.quote_studio_cover_left;
                                break;
                            case 1:
                                key = -1321499472;
                                resourceId = R.string.quote_studio_cover_right;
                                break;
                            default:
                                throw PaintFactory.unexpectedOption(-1321503376, currentComposer);
                        }
                        String chipLabel = PaintFactory.groupString(currentComposer, key, resourceId, currentComposer);
                        g2_2 selectionState = selection;
                        boolean selected = selectionState.getValue() == coverStyle;
                        boolean disabled = !this.enabled;

                        boolean changed = currentComposer.j(coverStyle.ordinal()) | currentComposer.d(this.enabled) | currentComposer.M(this.onSelect) | currentComposer.m(this.style) | currentComposer.M(this.label);
                        Object rememberedValue = currentComposer.h();
                        if (changed || rememberedValue == emptyPolicy) {
                            // Cover chips use task variant 4, and the cover constant is captured
                            // as the option.
                            CalendarActionTask task = new CalendarActionTask(coverStyle, selectionState, this.enabled, this.onSelect, this.style, this.palette, this.label, 4);
                            currentComposer.G(task);
                            rememberedValue = task;
                        }

                        ExportScopeOption.Chip(chipLabel, selected, (a_2) rememberedValue, null, false, disabled, currentComposer, 0, 24);
                    }
                } else {
                    // When E returns false, no cover chips are built and composer.y() is called
                    // instead.
                    currentComposer.y();
                }
                break;
            }
        }
        return unit;
    }
}
