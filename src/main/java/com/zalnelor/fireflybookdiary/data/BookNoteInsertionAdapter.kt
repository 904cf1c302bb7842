/*
 * Writes a BookNote into book_notes, binding its six fields in column order. Because of INSERT OR
 * REPLACE, a row with a conflicting id is replaced rather than rejected.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class BookNoteInsertionAdapter() : EntityInsertAdapter<BookNote>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `book_notes` (`id`,`bookId`,`title`,`text`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, `entity`: BookNote) {
    // An id of 0 passes through nullif in the query and is stored as NULL, which leaves the key to
    // the table's own rules.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.bookId)
    statement.bindText(3, entity.title)
    statement.bindText(4, entity.text)
    statement.bindLong(5, entity.createdAt)
    statement.bindLong(6, entity.updatedAt)
  }
}
