/*
 * Adapts a composable call to Function2 so it can be passed as content. invoke takes the Composer
 * and a numeric argument, selects one of eighteen composable functions by kind, and calls it with
 * the same five arguments in the same order.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import androidx.compose.runtime.Composer;

import badges.BadgeComposables;
import chips.ChipComposables;
import feature.HeaderComposables;
import feature.LabelComposables;
import feature.NotesComposables;
import feature.NotesHeaderComposables;
import feature.PanelComposables;
import feature.QuoteComposables;
import rows.LabelRowComposables;
import stats.StatTileComposables;
import stats.StatsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarTimedAction implements Function2 {
    /**
     * Fixed at construction, so each instance always renders the same target.
     */
    public final int kind;
    public final String label;
    public final String tag;
    public final b3.s_2 modifier2;

    /**
     * The first string becomes label and the second becomes tag; every target receives them in
     * that order, after the modifier.
     */
    public CalendarTimedAction(String str, String str2, b3.s_2 modifier, int i, int i2) {
        this.kind = i2;
        this.modifier2 = modifier;
        this.label = str;
        this.tag = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Each branch passes n2.b_2.t(1) first, then modifier2, label, tag and the
                // composer, so any target added here must accept that parameter order.
                CalendarSummaryComposables.calculateYearSummaryTiles(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 1:
                NotesComposables.NotesEmptyState(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 2:
                NotesComposables.NotesTitleBar(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 3:
                LabelComposables.IconWithLabel(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 4:
                LabelComposables.TitledTextBlock(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 5:
                NotesHeaderComposables.NotesHeaderIcon(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 6:
                QuoteComposables.renderQuoteHeader(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 7:
                PanelComposables.TitledPanel(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 8:
                PanelComposables.TitledPanelOutlined(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 9:
                HeaderComposables.HeaderCard(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 10:
                LabelRowComposables.showLabelValueRow(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 11:
                BadgeComposables.CardInfoBadge(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 12:
                StatTileComposables.drawStatTile(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 13:
                StatsComposables.showTitledCaption(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 14:
                StatsComposables.showSectionTitle(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 15:
                StatsComposables.showInfoCard(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            case 16:
                StatsComposables.showStatRow(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
            // Kind 17 and any value outside 0 to 16 render the InfoChip.
            default:
                ChipComposables.InfoChip(n2.b_2.t(1), this.modifier2, this.label, this.tag, composer);
                break;
        }
        // Every branch falls through to Unit, since Function2 needs a return value.
        return Unit.INSTANCE;
    }
}
