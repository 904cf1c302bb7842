/*
 * Builds lookup tables when the class loads that turn an enum constant's ordinal into a small case
 * number: 1 for the first listed constant, 2 for the next, and so on. The static block fills one
 * int array per enum and publishes two of them through the public fields. A reader looks up a
 * constant by indexing a field with its ordinal, and a slot that was never set reads 0.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode;
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupTime;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMode;
import app.theme.ThemeStyle;

public abstract class BackupEnumMaps {
    // Holds the ordinals of GoogleDriveAutoBackupMode.
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$ui$calendar$CalendarMode;
    /**
     * Indexed by GoogleDriveAutoBackupTime ordinal: NIGHT_2_AM maps to 1, MORNING_9_AM to 2,
     * DAY_1_PM to 3 and EVENING_9_PM to 4.
     */
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$GoogleDriveAutoBackupTime;

    static {
        // Sized from CalendarMode.values(), so every ordinal has a slot; positions 0 and 1 receive
        // 1 and 2, and any further position stays 0.
        int[] calendarModeMap = new int[CalendarMode.values().length];
        try {
            calendarModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            calendarModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] backupModeMap = new int[GoogleDriveAutoBackupMode.values().length];
        // Each assignment sits in its own try block. If a constant no longer resolves at run time,
        // its NoSuchFieldError leaves only that slot at 0 and the rest of the table is still
        // filled.
        try {
            backupModeMap[GoogleDriveAutoBackupMode.MANUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if DAILY has ordinal 1, backupModeMap[1] becomes 2; MANUAL, WEEKLY and
            // MONTHLY get 1, 3 and 4 in their own slots.
            backupModeMap[GoogleDriveAutoBackupMode.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            backupModeMap[GoogleDriveAutoBackupMode.WEEKLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            backupModeMap[GoogleDriveAutoBackupMode.MONTHLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$ui$calendar$CalendarMode = backupModeMap;
        int[] backupTimeMap = new int[GoogleDriveAutoBackupTime.values().length];
        try {
            backupTimeMap[GoogleDriveAutoBackupTime.NIGHT_2_AM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backupTimeMap[GoogleDriveAutoBackupTime.MORNING_9_AM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            backupTimeMap[GoogleDriveAutoBackupTime.DAY_1_PM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            backupTimeMap[GoogleDriveAutoBackupTime.EVENING_9_PM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$GoogleDriveAutoBackupTime = backupTimeMap;
        // The first four ThemeStyle positions receive 1 to 4 in order; any position beyond the
        // fourth stays 0.
        int[] themeStyleMap = new int[ThemeStyle.values().length];
        try {
            themeStyleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeStyleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeStyleMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeStyleMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
