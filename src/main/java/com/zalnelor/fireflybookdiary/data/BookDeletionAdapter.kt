/*
 * Deletes one row from books by primary key; bind supplies only the entity's id for the single
 * placeholder, and every other field is ignored.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class BookDeletionAdapter() : EntityDeleteOrUpdateAdapter<Book>() {
  protected override fun createQuery(): String = "DELETE FROM `books` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, `entity`: Book) {
    statement.bindLong(1, entity.id)
  }
}
