/*
 * Parses a stored progress kind string into an enum value.
 */
package com.zalnelor.fireflybookdiary.data

enum class ReadingProgressKind {
    PAGE,
    PERCENT,
    AUDIO_MINUTE,
    UNKNOWN;

    companion object {
        /**
         * Null or blank input yields PAGE, and unmatched text yields UNKNOWN; for example, "
         * percent " trims and uppercases to PERCENT.
         */
        fun from(raw: String?): ReadingProgressKind =
            raw?.trim()?.uppercase()?.takeIf { it.isNotBlank() }?.let { value ->
                entries.firstOrNull { it.name == value } ?: UNKNOWN
            } ?: PAGE
    }
}
