/*
 * Bundles a book with its reading logs, quotes and voice notes into one immutable value that can
 * be passed around whole.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.VoiceNote

internal data class DeletedBookSnapshot(
    val book: Book,
    val logs: List<ReadingLog>,
    val quotes: List<Quote>,
    val voiceNotes: List<VoiceNote>,
)
