/*
 * Builds the list body for a tabbed screen: when invoked with a scope (cast to u0.z_2), it adds
 * items through u0.z_2.b, first a header item and a tab row item, then items that depend on
 * selectedTab. Tab 0 shows an empty-state item, or an entry-count header plus a selectable list
 * drawn from bookEntries. Tab 1 shows an empty-state item or a list drawn from noteEntries, and
 * tab 2 shows a chart only when chartEnabled holds true. All inputs are captured in the
 * constructor, and the held state objects are read on each invoke, so the chosen items follow
 * their values at that moment.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.ui.calendar.StateListContent;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentsList implements Function1 {
    public final int selectedTab;
    public final int sortOrder;
    public final int filterOption;
    public final n2.g2_2 bookEntries;
    public final n2.g2_2 chartEnabled;
    public final n2.g2_2 noteEntries;
    public final n2.q4_2 chartData;
    public final n2.q4_2 chartLabels;
    public final List tabs;
    public final n2.e2_2 tabIndex;
    public final Set selectedIds;

    /**
     * Only stores its arguments; no state holder is read until invoke runs.
     */
    public ContentsList(int selectedTab, int sortOrder, int filterOption, n2.g2_2 bookEntries, n2.g2_2 chartEnabled,
            n2.g2_2 noteEntries, n2.q4_2 chartData, n2.q4_2 chartLabels, List tabs, n2.e2_2 tabIndex,
            Set selectedIds) {
        this.selectedTab = selectedTab;
        this.sortOrder = sortOrder;
        this.filterOption = filterOption;
        this.bookEntries = bookEntries;
        this.chartEnabled = chartEnabled;
        this.noteEntries = noteEntries;
        this.chartData = chartData;
        this.chartLabels = chartLabels;
        this.tabs = tabs;
        this.tabIndex = tabIndex;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object o) {
        u0.z_2 scope = (u0.z_2) o;
        int sortOrder = this.sortOrder;
        int selectedTab = this.selectedTab;
        n2.g2_2 bookEntries = this.bookEntries;
        n2.g2_2 chartEnabled = this.chartEnabled;
        n2.g2_2 noteEntries = this.noteEntries;
        n2.q4_2 chartData = this.chartData;
        n2.q4_2 chartLabels = this.chartLabels;
        TabHeaderContent header = new TabHeaderContent(sortOrder, selectedTab, filterOption, bookEntries, chartEnabled,
                noteEntries, chartData, chartLabels, 1);
        // The header and tab row are added before any tab-specific item, so they come first
        // whatever selectedTab is. Each item is wrapped in w2.c_2 with its own fixed int.
        u0.z_2.b(scope, null, new w2.c_2(header, true, -1574802886), 3);
        TabListContent tabList = new TabListContent(selectedTab, tabs, tabIndex, 2);
        u0.z_2.b(scope, null, new w2.c_2(tabList, true, -1995317725), 3);
        // The three tab checks are separate ifs, not else-ifs; because selectedTab holds one
        // value, at most one branch adds items. For example, selectedTab 1 skips both the book
        // branch and the chart branch.
        if (selectedTab == 0) {
            // The held value is cast to List, so it must be a non-null List when tab 0 is active.
            if (((List) bookEntries.getValue()).isEmpty()) {
                u0.z_2.b(scope, null, ComposableSingletons.emptyFirstTabItem, 3);
            } else {
                EntryCountHeader countHeader = new EntryCountHeader(sortOrder, bookEntries, 1);
                u0.z_2.b(scope, null, new w2.c_2(countHeader, true, -1140653733), 3);
                SelectableEntryList entryList = new SelectableEntryList(15, selectedIds, bookEntries);
                u0.z_2.b(scope, null, new w2.c_2(entryList, true, 523152644), 3);
            }
        }
        // The same empty-or-list choice as tab 0, but with no count header and no selection set.
        if (selectedTab == 1) {
            if (((List) noteEntries.getValue()).isEmpty()) {
                u0.z_2.b(scope, null, ComposableSingletons.emptySecondTabItem, 3);
            } else {
                StateListContent noteList = new StateListContent(16, noteEntries);
                u0.z_2.b(scope, null, new w2.c_2(noteList, true, -1389809404), 3);
            }
        }
        // The chart is added only when the flag is true and tab 2 is active; with the flag false,
        // tab 2 shows nothing beyond the header and the tab row.
        if ((Boolean) chartEnabled.getValue() && selectedTab == 2) {
            ChartSection chart = new ChartSection(chartData, chartLabels, 0);
            u0.z_2.b(scope, null, new w2.c_2(chart, true, -1065089017), 3);
        }
        return Unit.INSTANCE;
    }
}
