/*
 * Holds two static tab sets built once during class initialization. visibleTabs keeps OVERVIEW,
 * ACTIVITY, GENRES and AUTHORS in that insertion order, because it is a LinkedHashSet. allTabs is
 * built from ChartMetric.ENTRIES through p_2.U0.
 */
package app.stats.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class StatsTabs {
    public static final LinkedHashSet visibleTabs;
    public static final Set allTabs;

    static {
        ChartMetric[] tabs = new ChartMetric[4];
        tabs[0] = ChartMetric.OVERVIEW;
        tabs[1] = ChartMetric.ACTIVITY;
        tabs[2] = ChartMetric.GENRES;
        tabs[3] = ChartMetric.AUTHORS;
        // The set's initial capacity is derived by e0_2.W from the four entries that are added
        // next.
        LinkedHashSet set = new LinkedHashSet<>(kotlin.collections.e0_2.W(4));
        kotlin.collections.m_2.Y(tabs, set);
        visibleTabs = set;
        allTabs = kotlin.collections.p_2.U0(ChartMetric.ENTRIES);
    }
}
