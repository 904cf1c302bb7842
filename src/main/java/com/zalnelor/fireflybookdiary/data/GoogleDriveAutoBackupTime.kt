package com.zalnelor.fireflybookdiary.data

/** The time of day the automatic Google Drive backup runs; [rawValue] is what is stored. */
enum class GoogleDriveAutoBackupTime(val rawValue: String, val hour: Int, val minute: Int) {
    NIGHT_2_AM("night_2am", 2, 0),
    MORNING_9_AM("morning_9am", 9, 0),
    DAY_1_PM("day_1pm", 13, 0),
    EVENING_9_PM("evening_9pm", 21, 0);

    companion object {
        /** Null or unknown values mean NIGHT_2_AM. */
        fun fromRaw(value: String?): GoogleDriveAutoBackupTime = entries.firstOrNull { it.rawValue == value } ?: NIGHT_2_AM
    }
}
