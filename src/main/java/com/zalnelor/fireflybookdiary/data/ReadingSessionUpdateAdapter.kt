/*
 * Rewrites every column of the reading_sessions row whose id equals the entity's, using UPDATE OR
 * ABORT so that a constraint violation aborts the statement. Bindings 1 to 17 mirror the insert
 * adapter's order, and a missing row means nothing is changed.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class ReadingSessionUpdateAdapter() : EntityDeleteOrUpdateAdapter<ReadingSession>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `reading_sessions` SET `id` = ?,`bookId` = ?,`startedAt` = ?,`endedAt` = ?,`startPage` = ?,`endPage` = ?,`bookFormat` = ?,`progressKind` = ?,`startProgressValue` = ?,`endProgressValue` = ?,`durationSeconds` = ?,`pauseCount` = ?,`workId` = ?,`editionId` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, `entity`: ReadingSession) {
    // Slot 1 sets id to the same value bound in slot 18, so the key stays unchanged.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.bookId)
    statement.bindLong(3, entity.startedAt)
    // A null endedAt writes NULL, so clearing the field on the entity also clears the stored
    // value.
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
    // pauseCount is widened from Int to Long before binding.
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
    statement.bindText(15, entity.status)
    statement.bindLong(16, entity.createdAt)
    statement.bindLong(17, entity.updatedAt)
    // Slot 18 is the WHERE key; dropping it or shifting the earlier slots would update the wrong
    // column or leave a placeholder unbound.
    statement.bindLong(18, entity.id)
  }
}
