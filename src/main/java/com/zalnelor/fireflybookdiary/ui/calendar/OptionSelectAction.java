/*
 * Maps an index fixed at construction to one option value and passes that value to the callback
 * when invoked, so one class serves many option menus. Indices 0 to 28 each name a single value:
 * image scale, photo markers, shelf names, sort and entry modes, book formats and several
 * dashboard variants. Any other index, including 29, negatives and larger numbers, falls through
 * to FireflyViewMode.GRID. Each invoke makes exactly one callback call and returns qg.m0_2.a.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode;
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant;
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant;
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant;
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant;
import com.zalnelor.fireflybookdiary.data.FireflyViewMode;

import content.ImageScale;
import app.firefly.ui.EntryKind;
import app.firefly.ui.SortMode;

public final class OptionSelectAction implements kh.a_2 {
    public final int index;
    public final kh.l_2 callback;

    public OptionSelectAction(kh.l_2 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        qg.m0_2 unit = qg.m0_2.a;
        kh.l_2 callback = this.callback;
        // Indices come in groups by value type, so a callback must accept its group's type: 0-1
        // ImageScale, 2-5 marker singletons, 6-9 plain strings, 10-12 SortMode, 13-14 EntryKind,
        // 15-17 BookFormat, 18-19 DashboardCurrentReadingMode, 20-21 DashboardMiniStatsVariant,
        // 22-23 DashboardShelvesVariant, 24-25 DashboardDailyGoalVariant, 26-27
        // DashboardTodayVariant, and 28 or any unlisted index FireflyViewMode.
        switch (this.index) {
            case 0:
                callback.invoke(ImageScale.FIT);
                return unit;
            case 1:
                callback.invoke(ImageScale.FILL);
                return unit;
            case 2:
                callback.invoke(ClearPhotoMarker.INSTANCE);
                return unit;
            case 3:
                callback.invoke(CenterFocusMarker.INSTANCE);
                return unit;
            case 4:
                callback.invoke(ZoomInMarker.INSTANCE);
                return unit;
            case 5:
                callback.invoke(ResetFocusMarker.INSTANCE);
                return unit;
            case 6:
                // Shelf choices are passed as string literals rather than enum constants, so the
                // receiver must match these exact spellings.
                callback.invoke("LIBRARY");
                return unit;
            case 7:
                callback.invoke("PLANNING");
                return unit;
            case 8:
                callback.invoke("READING");
                return unit;
            case 9:
                callback.invoke("COMPLETED");
                return unit;
            case 10:
                callback.invoke(SortMode.NEWEST);
                return unit;
            case 11:
                callback.invoke(SortMode.OLDEST);
                return unit;
            case 12:
                callback.invoke(SortMode.BOOK);
                return unit;
            case 13:
                callback.invoke(EntryKind.DATE);
                return unit;
            case 14:
                callback.invoke(EntryKind.BOOK);
                return unit;
            case 15:
                // Only PAPER, EBOOK and AUDIO have an index; MIXED and OTHER cannot be produced
                // here.
                callback.invoke(BookFormat.PAPER);
                return unit;
            case 16:
                callback.invoke(BookFormat.EBOOK);
                return unit;
            case 17:
                callback.invoke(BookFormat.AUDIO);
                return unit;
            case 18:
                callback.invoke(DashboardCurrentReadingMode.LAST_ACTIVE);
                return unit;
            case 19:
                callback.invoke(DashboardCurrentReadingMode.ALL_READING);
                return unit;
            case 20:
                callback.invoke(DashboardMiniStatsVariant.GRID);
                return unit;
            case 21:
                callback.invoke(DashboardMiniStatsVariant.CHIPS);
                return unit;
            case 22:
                callback.invoke(DashboardShelvesVariant.HORIZONTAL);
                return unit;
            case 23:
                callback.invoke(DashboardShelvesVariant.COMPACT_ROW);
                return unit;
            case 24:
                callback.invoke(DashboardDailyGoalVariant.LARGE);
                return unit;
            case 25:
                callback.invoke(DashboardDailyGoalVariant.COMPACT);
                return unit;
            case 26:
                callback.invoke(DashboardTodayVariant.FULL);
                return unit;
            case 27:
                callback.invoke(DashboardTodayVariant.COMPACT);
                return unit;
            case 28:
                callback.invoke(FireflyViewMode.LIST);
                return unit;
            // Every index not listed above lands here, so a new option needs its own case number;
            // routing it through this default would turn it into GRID.
            default:
                callback.invoke(FireflyViewMode.GRID);
                return unit;
        }
    }
}
