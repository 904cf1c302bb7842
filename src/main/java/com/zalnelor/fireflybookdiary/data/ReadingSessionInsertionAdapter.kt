/*
 * Saves a ReadingSession into reading_sessions with INSERT OR REPLACE, so an existing row with the
 * same id is replaced wholesale. The seventeen bindings follow the createQuery column order
 * exactly: nullable fields become SQL NULL, Int fields are widened to Long, and progress values
 * bind as doubles.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class ReadingSessionInsertionAdapter() : EntityInsertAdapter<ReadingSession>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reading_sessions` (`id`,`bookId`,`startedAt`,`endedAt`,`startPage`,`endPage`,`bookFormat`,`progressKind`,`startProgressValue`,`endProgressValue`,`durationSeconds`,`pauseCount`,`workId`,`editionId`,`status`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, `entity`: ReadingSession) {
    // An id of 0 is turned into NULL by nullif in the query.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.bookId)
    statement.bindLong(3, entity.startedAt)
    // endedAt may be null, in which case slot 4 gets NULL instead of a timestamp value.
    val _tmpEndedAt: Long? = entity.endedAt
    if (_tmpEndedAt == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpEndedAt)
    }
    statement.bindLong(5, entity.startPage.toLong())
    val _tmpEndPage: Int? = entity.endPage
    if (_tmpEndPage == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpEndPage.toLong())
    }
    val _tmpBookFormat: String? = entity.bookFormat
    if (_tmpBookFormat == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpBookFormat)
    }
    statement.bindText(8, entity.progressKind)
    // Progress values bind as doubles, so 12.5 is kept exactly rather than truncated.
    val _tmpStartProgressValue: Double? = entity.startProgressValue
    if (_tmpStartProgressValue == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpStartProgressValue)
    }
    val _tmpEndProgressValue: Double? = entity.endProgressValue
    if (_tmpEndProgressValue == null) {
      statement.bindNull(10)
    } else {
      statement.bindDouble(10, _tmpEndProgressValue)
    }
    statement.bindLong(11, entity.durationSeconds)
    // pauseCount is an Int widened to Long, so 2 pauses bind as 2L in slot 12.
    statement.bindLong(12, entity.pauseCount.toLong())
    val _tmpWorkId: String? = entity.workId
    if (_tmpWorkId == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpWorkId)
    }
    val _tmpEditionId: String? = entity.editionId
    if (_tmpEditionId == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpEditionId)
    }
    // The last three slots are non-null: status binds as text, then createdAt and updatedAt bind
    // as longs.
    statement.bindText(15, entity.status)
    statement.bindLong(16, entity.createdAt)
    statement.bindLong(17, entity.updatedAt)
  }
}
