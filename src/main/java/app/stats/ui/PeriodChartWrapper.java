/*
 * Holds every argument of a StatisticsCharts.chartCard call so that the call can be replayed later
 * as a two-argument function. invoke receives a Composer and an Integer, derives a flags word from
 * the stored one, and calls chartCard with the stored values and that composer.
 */
package app.stats.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import core.Unit;
import app.functions.Function2;
import icons.IconResource;
import modifiers.Modifier;

import java.util.ArrayList;

public final class PeriodChartWrapper implements Function2 {
    public final String label;
    public final String subtitle;
    public final ArrayList items;
    public final IconResource state;
    public final Integer selectedIndex;
    public final String description;
    public final Modifier modifier;
    /**
     * These are flags words passed through to chartCard; only the first is altered before the
     * call, and the second goes through unchanged.
     */
    public final int changedBits;
    public final int changedBits1;

    public PeriodChartWrapper(String label, String subtitle, ArrayList items, IconResource state, Integer selectedIndex, String description, Modifier modifier, int changedBits, int changedBits1) {
        this.label = label;
        this.subtitle = subtitle;
        this.items = items;
        this.state = state;
        this.selectedIndex = selectedIndex;
        this.description = description;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the stored flags before ComposerKt.updateChangedFlags, so a stored 4
        // goes in as 5.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.changedBits | 1);
        StatisticsCharts.chartCard(this.label, this.subtitle, this.items, this.state, this.selectedIndex, this.description, this.modifier, composer, updateChangedFlags, this.changedBits1);
        return Unit.INSTANCE;
    }
}
