/*
 * Saves a VoiceNote into voice_notes with INSERT OR REPLACE, binding five non-null values in
 * column order; a row with a conflicting id is replaced.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class VoiceNoteInsertionAdapter() : EntityInsertAdapter<VoiceNote>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `voice_notes` (`id`,`bookId`,`filePath`,`durationSeconds`,`dateAdded`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, `entity`: VoiceNote) {
    // An id of 0 becomes NULL via nullif.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.bookId)
    statement.bindText(3, entity.filePath)
    // durationSeconds is an Int widened to Long, so 90 binds as 90L.
    statement.bindLong(4, entity.durationSeconds.toLong())
    statement.bindLong(5, entity.dateAdded)
  }
}
