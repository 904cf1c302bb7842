/*
 * Deletes one row from book_notes by primary key; bind supplies only the entity's id for the
 * single placeholder, and other fields are ignored.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class BookNoteDeletionAdapter() : EntityDeleteOrUpdateAdapter<BookNote>() {
  protected override fun createQuery(): String = "DELETE FROM `book_notes` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, `entity`: BookNote) {
    statement.bindLong(1, entity.id)
  }
}
