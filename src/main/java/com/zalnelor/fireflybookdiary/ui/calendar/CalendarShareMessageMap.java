/*
 * Builds, during class initialization, one int table per enum that maps a constant's ordinal to a
 * 1-based case number for switch statements. Each table is sized by the enum's values() length, so
 * a constant with no entry reads 0, outside the numbers assigned. The tables are filled one after
 * another in the static block. The billing message table, built last, is the only one assigned to
 * the public field.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode;

/**
 * Switch tables for enums used by the calendar screens.
 */
public abstract class CalendarShareMessageMap {
    // Holds the billing message table; the other tables are built and then dropped.
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$ui$calendar$CalendarLayoutMode;

    static {
        // Slot i gets i + 1, so the first constant maps to 1 and 0 stays free for constants with
        // no entry; every literal-index table here follows this rule except bookFormats.
        int[] calendarLayoutModes = new int[CalendarLayoutMode.values().length];
        // Each literal index must be below the enum's constant count. An out-of-range index throws
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError handler does not catch, so
        // initializing this class would fail.
        try { calendarLayoutModes[0] = 1; } catch (NoSuchFieldError e) { }
        try { calendarLayoutModes[1] = 2; } catch (NoSuchFieldError e) { }
        // Five entries, so DayLabelStyle ordinals 0 to 4 map to 1 to 5; a sixth constant would
        // read 0.
        int[] dayLabelStyles = new int[DayLabelStyle.values().length];
        try { dayLabelStyles[0] = 1; } catch (NoSuchFieldError e) { }
        try { dayLabelStyles[1] = 2; } catch (NoSuchFieldError e) { }
        try { dayLabelStyles[2] = 3; } catch (NoSuchFieldError e) { }
        try { dayLabelStyles[3] = 4; } catch (NoSuchFieldError e) { }
        try { dayLabelStyles[4] = 5; } catch (NoSuchFieldError e) { }
        // HeaderAlignment ordinals 0 to 2 map to 1 to 3.
        int[] headerAlignments = new int[HeaderAlignment.values().length];
        try { headerAlignments[0] = 1; } catch (NoSuchFieldError e) { }
        try { headerAlignments[1] = 2; } catch (NoSuchFieldError e) { }
        try { headerAlignments[2] = 3; } catch (NoSuchFieldError e) { }
        // Six entries: ordinal 5, the last filled, maps to 6.
        int[] fontStyles = new int[FontStyle.values().length];
        try { fontStyles[0] = 1; } catch (NoSuchFieldError e) { }
        try { fontStyles[1] = 2; } catch (NoSuchFieldError e) { }
        try { fontStyles[2] = 3; } catch (NoSuchFieldError e) { }
        try { fontStyles[3] = 4; } catch (NoSuchFieldError e) { }
        try { fontStyles[4] = 5; } catch (NoSuchFieldError e) { }
        try { fontStyles[5] = 6; } catch (NoSuchFieldError e) { }
        // The prefs tables from here keep the i + 1 rule; for example, prefs.StartScreen ordinal 2
        // maps to 3 and prefs.ListLayout ordinal 1 maps to 2.
        int[] themeModes = new int[prefs.ThemeMode.values().length];
        try { themeModes[0] = 1; } catch (NoSuchFieldError e) { }
        try { themeModes[1] = 2; } catch (NoSuchFieldError e) { }
        try { themeModes[2] = 3; } catch (NoSuchFieldError e) { }
        int[] textSizes = new int[prefs.TextSize.values().length];
        try { textSizes[0] = 1; } catch (NoSuchFieldError e) { }
        try { textSizes[1] = 2; } catch (NoSuchFieldError e) { }
        try { textSizes[2] = 3; } catch (NoSuchFieldError e) { }
        int[] listLayouts = new int[prefs.ListLayout.values().length];
        try { listLayouts[0] = 1; } catch (NoSuchFieldError e) { }
        try { listLayouts[1] = 2; } catch (NoSuchFieldError e) { }
        int[] startScreens = new int[prefs.StartScreen.values().length];
        try { startScreens[0] = 1; } catch (NoSuchFieldError e) { }
        try { startScreens[1] = 2; } catch (NoSuchFieldError e) { }
        try { startScreens[2] = 3; } catch (NoSuchFieldError e) { }
        // Two entries: prefs.CoverDisplay ordinal 1 maps to 2.
        int[] coverDisplays = new int[prefs.CoverDisplay.values().length];
        try { coverDisplays[0] = 1; } catch (NoSuchFieldError e) { }
        try { coverDisplays[1] = 2; } catch (NoSuchFieldError e) { }
        // DateNumberStyle gets six entries, ordinals 0 to 5 mapping to 1 to 6.
        int[] dateNumberStyles = new int[DateNumberStyle.values().length];
        try { dateNumberStyles[0] = 1; } catch (NoSuchFieldError e) { }
        try { dateNumberStyles[1] = 2; } catch (NoSuchFieldError e) { }
        try { dateNumberStyles[2] = 3; } catch (NoSuchFieldError e) { }
        try { dateNumberStyles[3] = 4; } catch (NoSuchFieldError e) { }
        try { dateNumberStyles[4] = 5; } catch (NoSuchFieldError e) { }
        try { dateNumberStyles[5] = 6; } catch (NoSuchFieldError e) { }
        // MarkerStyle declares six constants, so OUTLINE maps to 1, BLOB to 3 and TRANSPARENT to
        // 6, covering every constant.
        int[] markerStyles = new int[MarkerStyle.values().length];
        try { markerStyles[0] = 1; } catch (NoSuchFieldError e) { }
        try { markerStyles[1] = 2; } catch (NoSuchFieldError e) { }
        try { markerStyles[2] = 3; } catch (NoSuchFieldError e) { }
        try { markerStyles[3] = 4; } catch (NoSuchFieldError e) { }
        try { markerStyles[4] = 5; } catch (NoSuchFieldError e) { }
        try { markerStyles[5] = 6; } catch (NoSuchFieldError e) { }
        // BackgroundPattern and CellShape below each get six entries mapped to 1 to 6.
        int[] backgroundPatterns = new int[BackgroundPattern.values().length];
        try { backgroundPatterns[0] = 1; } catch (NoSuchFieldError e) { }
        try { backgroundPatterns[1] = 2; } catch (NoSuchFieldError e) { }
        try { backgroundPatterns[2] = 3; } catch (NoSuchFieldError e) { }
        try { backgroundPatterns[3] = 4; } catch (NoSuchFieldError e) { }
        try { backgroundPatterns[4] = 5; } catch (NoSuchFieldError e) { }
        try { backgroundPatterns[5] = 6; } catch (NoSuchFieldError e) { }
        int[] cellShapes = new int[CellShape.values().length];
        try { cellShapes[0] = 1; } catch (NoSuchFieldError e) { }
        try { cellShapes[1] = 2; } catch (NoSuchFieldError e) { }
        try { cellShapes[2] = 3; } catch (NoSuchFieldError e) { }
        try { cellShapes[3] = 4; } catch (NoSuchFieldError e) { }
        try { cellShapes[4] = 5; } catch (NoSuchFieldError e) { }
        try { cellShapes[5] = 6; } catch (NoSuchFieldError e) { }
        // prefs.ReadingStatus, prefs.ShelfFilter and prefs.CoverSize each get three entries, 1 to
        // 3.
        int[] readingStatuses = new int[prefs.ReadingStatus.values().length];
        try { readingStatuses[0] = 1; } catch (NoSuchFieldError e) { }
        try { readingStatuses[1] = 2; } catch (NoSuchFieldError e) { }
        try { readingStatuses[2] = 3; } catch (NoSuchFieldError e) { }
        int[] shelfFilters = new int[prefs.ShelfFilter.values().length];
        try { shelfFilters[0] = 1; } catch (NoSuchFieldError e) { }
        try { shelfFilters[1] = 2; } catch (NoSuchFieldError e) { }
        try { shelfFilters[2] = 3; } catch (NoSuchFieldError e) { }
        int[] coverSizes = new int[prefs.CoverSize.values().length];
        try { coverSizes[0] = 1; } catch (NoSuchFieldError e) { }
        try { coverSizes[1] = 2; } catch (NoSuchFieldError e) { }
        try { coverSizes[2] = 3; } catch (NoSuchFieldError e) { }
        // prefs.SortField gets four entries, ordinal 3 mapping to 4.
        int[] sortFields = new int[prefs.SortField.values().length];
        try { sortFields[0] = 1; } catch (NoSuchFieldError e) { }
        try { sortFields[1] = 2; } catch (NoSuchFieldError e) { }
        try { sortFields[2] = 3; } catch (NoSuchFieldError e) { }
        try { sortFields[3] = 4; } catch (NoSuchFieldError e) { }
        // Ordinals 2 and 3 are crossed here: ordinal 3 maps to 3 and ordinal 2 maps to 4, while 0,
        // 1 and 4 map to 1, 2 and 5, so the case numbers for this enum do not follow declaration
        // order.
        int[] bookFormats = new int[prefs.BookFormat.values().length];
        try { bookFormats[0] = 1; } catch (NoSuchFieldError e) { }
        try { bookFormats[1] = 2; } catch (NoSuchFieldError e) { }
        try { bookFormats[3] = 3; } catch (NoSuchFieldError e) { }
        try { bookFormats[2] = 4; } catch (NoSuchFieldError e) { }
        try { bookFormats[4] = 5; } catch (NoSuchFieldError e) { }
        // prefs.DateRange ordinals 0 to 2 map to 1 to 3.
        int[] dateRanges = new int[prefs.DateRange.values().length];
        try { dateRanges[0] = 1; } catch (NoSuchFieldError e) { }
        try { dateRanges[1] = 2; } catch (NoSuchFieldError e) { }
        try { dateRanges[2] = 3; } catch (NoSuchFieldError e) { }
        // Seven entries: PaperTone ordinal 6 maps to 7.
        int[] paperTones = new int[PaperTone.values().length];
        try { paperTones[0] = 1; } catch (NoSuchFieldError e) { }
        try { paperTones[1] = 2; } catch (NoSuchFieldError e) { }
        try { paperTones[2] = 3; } catch (NoSuchFieldError e) { }
        try { paperTones[3] = 4; } catch (NoSuchFieldError e) { }
        try { paperTones[4] = 5; } catch (NoSuchFieldError e) { }
        try { paperTones[5] = 6; } catch (NoSuchFieldError e) { }
        try { paperTones[6] = 7; } catch (NoSuchFieldError e) { }
        // Nine entries, the longest literal table: ColorTheme ordinal 8 maps to 9.
        int[] colorThemes = new int[ColorTheme.values().length];
        try { colorThemes[0] = 1; } catch (NoSuchFieldError e) { }
        try { colorThemes[1] = 2; } catch (NoSuchFieldError e) { }
        try { colorThemes[2] = 3; } catch (NoSuchFieldError e) { }
        try { colorThemes[3] = 4; } catch (NoSuchFieldError e) { }
        try { colorThemes[4] = 5; } catch (NoSuchFieldError e) { }
        try { colorThemes[5] = 6; } catch (NoSuchFieldError e) { }
        try { colorThemes[6] = 7; } catch (NoSuchFieldError e) { }
        try { colorThemes[7] = 8; } catch (NoSuchFieldError e) { }
        try { colorThemes[8] = 9; } catch (NoSuchFieldError e) { }
        // CalendarTheme declares four constants, so CLASSIC maps to 1 and MIDNIGHT to 4, covering
        // every constant.
        int[] calendarThemes = new int[CalendarTheme.values().length];
        try { calendarThemes[0] = 1; } catch (NoSuchFieldError e) { }
        try { calendarThemes[1] = 2; } catch (NoSuchFieldError e) { }
        try { calendarThemes[2] = 3; } catch (NoSuchFieldError e) { }
        try { calendarThemes[3] = 4; } catch (NoSuchFieldError e) { }
        // Indexes here come from each named constant's ordinal(), so reordering
        // FireflyProBillingMessageCode does not change its numbers: NONE gets 1 and
        // PURCHASE_FAILED gets 11 wherever they are declared.
        int[] billingMessageCodes = new int[FireflyProBillingMessageCode.values().length];
        // If a named constant is missing at run time, the reference throws NoSuchFieldError, which
        // is caught; that slot stays 0 while later entries are still filled.
        try { billingMessageCodes[FireflyProBillingMessageCode.NONE.ordinal()] = 1; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.ALREADY_ACTIVE.ordinal()] = 2; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.ACTIVATED_FROM_CODE.ordinal()] = 3; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.ACTIVATED_FROM_PURCHASE.ordinal()] = 4; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY.ordinal()] = 5; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.PRODUCT_NOT_FOUND.ordinal()] = 6; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.PURCHASE_PENDING.ordinal()] = 7; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.RESTORE_NOT_FOUND.ordinal()] = 8; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.BILLING_CLIENT_NOT_CONNECTED.ordinal()] = 9; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.BILLING_UNAVAILABLE.ordinal()] = 10; } catch (NoSuchFieldError e) { }
        try { billingMessageCodes[FireflyProBillingMessageCode.PURCHASE_FAILED.ordinal()] = 11; } catch (NoSuchFieldError e) { }
        // Assigned only after all eleven entries are written, so code reading the field after
        // initialization sees the complete table.
        $SwitchMap$com$zalnelor$fireflybookdiary$ui$calendar$CalendarLayoutMode = billingMessageCodes;
    }
}
