/*
 * Turns free-text book format labels (English, Ukrainian or transliterated) into a fixed set of
 * formats and picks a reading-progress unit for each. Callers pass raw input to from, then store
 * the enum name or choose a progress kind.
 */
package com.zalnelor.fireflybookdiary.data

import java.util.Locale

enum class BookFormat {
    PAPER,
    EBOOK,
    AUDIO,
    MIXED,
    OTHER;

    companion object {
        fun from(raw: String?): BookFormat? {
            // Normalizing case and turning hyphens and spaces into underscores lets "E-Book" and
            // "e book" both match "e_book"; null or blank input yields null.
            val value = raw?.trim()?.lowercase(Locale.ROOT)?.replace("-", "_")?.replace(" ", "_")?.takeIf { it.isNotBlank() } ?: return null
            return when (value) {
                "паперова", "друкована", "друкована_книга", "paper", "paperback", "hardcover", "hard_cover", "softcover", "soft_cover", "print", "printed", "physical", "physical_book", "paper_book", "papery", "papirova", "paperova", "паперова_книга" -> PAPER
                "електронна", "електронна_книга", "ebook", "e_book", "digital", "electronic", "electronic_book", "e_book_format", "digital_book", "pdf", "epub", "fb2", "mobi", "цифрова", "цифрова_книга", "kindle", "elektronna", "electronicna" -> EBOOK
                "аудіо", "аудіокнига", "audio", "audiobook", "audio_book", "audio_book_format", "audio_knyha", "слухаю", "listening", "listen", "spoken", "аудіо_книга", "aud\u0456o" -> AUDIO
                "змішана", "multi", "multiple", "multiple_formats", "mixed", "hybrid", "combined", "multi_format", "zmishana", "zmisana", "змішана_книга", "кілька_форматів" -> MIXED
                "unknown", "невідомо", "інше", "інший", "other" -> OTHER
                else -> BookFormat.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: OTHER
            }
        }

        /**
         * For example, " Hard Cover " becomes "PAPER".
         */
        fun normalizedOrNull(raw: String?): String? = from(raw)?.name

        /**
         * MIXED has no single unit, so it gets UNKNOWN.
         */
        fun progressKindFor(format: BookFormat?): ReadingProgressKind = when (format) {
            PAPER -> ReadingProgressKind.PAGE
            EBOOK -> ReadingProgressKind.PERCENT
            AUDIO -> ReadingProgressKind.AUDIO_MINUTE
            MIXED -> ReadingProgressKind.UNKNOWN
            OTHER, null -> ReadingProgressKind.PAGE
        }
    }
}
