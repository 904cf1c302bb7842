/*
 * Overwrites all six columns of the book_notes row whose id matches the entity. If no row has that
 * id, nothing changes, and a constraint failure aborts the statement.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class BookNoteUpdateAdapter() : EntityDeleteOrUpdateAdapter<BookNote>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `book_notes` SET `id` = ?,`bookId` = ?,`title` = ?,`text` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, `entity`: BookNote) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.bookId)
    statement.bindText(3, entity.title)
    statement.bindText(4, entity.text)
    statement.bindLong(5, entity.createdAt)
    statement.bindLong(6, entity.updatedAt)
    // Slot 7 is the WHERE key. Slot 1 gets this same id, so the row's id never changes through
    // this adapter.
    statement.bindLong(7, entity.id)
  }
}
