package app.notification

object IsbnUtils {
    /**
     * Digits (and a final X of an ISBN-10) without hyphens or spaces, or null when the result is
     * neither 13 digits nor an ISBN-10.
     */
    fun normalizeIsbn(raw: String?): String? {
        val clean = raw?.replace("-", "")?.replace(" ", "")?.trim()?.uppercase() ?: return null
        return clean.takeIf { it.matches(Regex("\\d{13}|\\d{9}[\\dX]")) }
    }

    /** Whether [raw] reads as an ISBN-13 or ISBN-10 once hyphens and spaces are dropped. */
    fun isIsbn(raw: String?): Boolean = normalizeIsbn(raw) != null
}
