/*
 * Normalizes a book's series number, which is kept either as free text that may hold a decimal
 * with '.' or ',' or as an older positive integer. display prefers the text, and sortValue turns
 * the shown value into a Double for ordering.
 */
package com.zalnelor.fireflybookdiary.data

object SeriesNumberValue {
    /**
     * Matches digits with an optional separator and more digits: "3", "3." and "2,5" pass, while
     * ".5" does not.
     */
    private val decimalInput = "\\d+(?:[.,]\\d*)?".toRegex()

    // Trimmed text without trailing separators, or null when nothing is left.
    fun textOrNull(raw: String?): String? {
        return raw
            ?.trim()
            ?.trimEnd('.', ',')
            ?.takeIf { it.isNotEmpty() }
    }

    fun isValidInput(raw: String): Boolean {
        val normalized = raw.trim()
        return normalized.isEmpty() || normalized.matches(decimalInput)
    }

    fun legacyIntOrNull(raw: String?): Int? {
        val normalized = textOrNull(raw) ?: return null
        if (normalized.contains('.') || normalized.contains(',')) return null
        return normalized.toIntOrNull()?.takeIf { it > 0 }
    }

    fun display(
        text: String?,
        legacy: Int?,
    ): String? {
        return textOrNull(text)
            ?: legacy?.takeIf { it > 0 }?.toString()
    }

    // Values without a usable number sort last.
    fun sortValue(
        text: String?,
        legacy: Int?,
    ): Double {
        return display(text, legacy)
            ?.replace(',', '.')
            ?.toDoubleOrNull()
            ?: Double.POSITIVE_INFINITY
    }
}
