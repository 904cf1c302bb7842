/*
 * Saves a Quote into quotes with INSERT OR REPLACE, binding eight values whose slot numbers must
 * match the column list. The nullable sessionId, page and note bind as SQL NULL when absent.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class QuoteInsertionAdapter() : EntityInsertAdapter<Quote>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `quotes` (`id`,`bookId`,`sessionId`,`text`,`page`,`note`,`isFavorite`,`dateAdded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, `entity`: Quote) {
    // An id of 0 is passed through nullif and stored as NULL.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.bookId)
    val _tmpSessionId: Long? = entity.sessionId
    if (_tmpSessionId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpSessionId)
    }
    statement.bindText(4, entity.text)
    // page is an Int widened to Long, so page 12 binds as 12L; null binds NULL.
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
    // isFavorite is stored as 1 for true and 0 for false in slot 7.
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    statement.bindLong(8, entity.dateAdded)
  }
}
