package com.zalnelor.fireflybookdiary.data

/**
 * The progress one reading log made, in the unit of its progress kind. A log without a usable
 * kind takes the kind of its format (the log's, else the book's).
 */
object ReadingProgressCanonical {
    data class Delta(val kind: ReadingProgressKind, val value: Double)

    /**
     * End minus start progress; a page log without progress values falls back to its pages read.
     * Null when the log holds neither.
     */
    fun delta(log: ReadingLog, bookType: String?): Delta? {
        val kind = ReadingProgressKind.from(log.progressKind).takeIf { it != ReadingProgressKind.UNKNOWN }
            ?: BookFormat.progressKindFor(BookFormat.from(log.bookFormat) ?: BookFormat.from(bookType))
        val start = log.startProgressValue
        val end = log.endProgressValue
        return when {
            start != null && end != null -> Delta(kind, end - start)
            kind == ReadingProgressKind.PAGE && log.pagesRead > 0 -> Delta(kind, log.pagesRead.toDouble())
            else -> null
        }
    }
}
