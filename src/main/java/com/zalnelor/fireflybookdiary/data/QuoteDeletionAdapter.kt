/*
 * Deletes one row from quotes by primary key; bind supplies only the entity's id for the single
 * placeholder, and other fields are ignored.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class QuoteDeletionAdapter() : EntityDeleteOrUpdateAdapter<Quote>() {
  protected override fun createQuery(): String = "DELETE FROM `quotes` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, `entity`: Quote) {
    statement.bindLong(1, entity.id)
  }
}
