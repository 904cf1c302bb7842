/*
 * Rewrites every column of the quotes row whose id equals the entity's, using UPDATE OR ABORT so
 * that a constraint violation aborts the statement. When no row matches, nothing changes.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class QuoteUpdateAdapter() : EntityDeleteOrUpdateAdapter<Quote>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `quotes` SET `id` = ?,`bookId` = ?,`sessionId` = ?,`text` = ?,`page` = ?,`note` = ?,`isFavorite` = ?,`dateAdded` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, `entity`: Quote) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.bookId)
    // sessionId is nullable; a null value clears the column to NULL rather than keeping the old
    // value.
    val _tmpSessionId: Long? = entity.sessionId
    if (_tmpSessionId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpSessionId)
    }
    statement.bindText(4, entity.text)
    val _tmpPage: Int? = entity.page
    if (_tmpPage == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpPage.toLong())
    }
    val _tmpNote: String? = entity.note
    if (_tmpNote == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpNote)
    }
    // isFavorite is converted to 1 or 0, the same encoding the insert adapter uses.
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    statement.bindLong(8, entity.dateAdded)
    // Slot 9 feeds the WHERE clause. Slot 1 binds the same id, so the key is left as it was.
    statement.bindLong(9, entity.id)
  }
}
