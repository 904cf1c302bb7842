/*
 * Saves a ReadingLog into reading_logs with INSERT OR REPLACE, binding seventeen values whose slot
 * numbers must stay in the same order as the column list in createQuery. Required fields bind
 * directly, Int values are widened to Long, progress values go in as doubles, and each nullable
 * field is checked and bound as SQL NULL when absent. Adding or reordering a column means changing
 * both the query and these indexes together.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class ReadingLogInsertionAdapter() : EntityInsertAdapter<ReadingLog>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reading_logs` (`id`,`bookId`,`date`,`pagesRead`,`durationSeconds`,`bookFormat`,`progressKind`,`startProgressValue`,`endProgressValue`,`sessionNote`,`sessionMood`,`sessionTimeOfDay`,`sessionPlace`,`sessionRemembered`,`sessionFavoriteMoment`,`workId`,`editionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, `entity`: ReadingLog) {
    // An id of 0 becomes NULL through nullif, so the table decides the key; a non-zero id that
    // already exists replaces that row.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.bookId)
    statement.bindLong(3, entity.date)
    // pagesRead is an Int widened to Long; for example, 42 binds as 42L in slot 4.
    statement.bindLong(4, entity.pagesRead.toLong())
    statement.bindLong(5, entity.durationSeconds)
    val _tmpBookFormat: String? = entity.bookFormat
    if (_tmpBookFormat == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpBookFormat)
    }
    // progressKind is non-null and is always bound as text, unlike the nullable format and
    // progress values around it.
    statement.bindText(7, entity.progressKind)
    // Start and end progress use bindDouble, so fractional values such as 37.5 keep their
    // fraction; null binds NULL.
    val _tmpStartProgressValue: Double? = entity.startProgressValue
    if (_tmpStartProgressValue == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpStartProgressValue)
    }
    val _tmpEndProgressValue: Double? = entity.endProgressValue
    if (_tmpEndProgressValue == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpEndProgressValue)
    }
    // Slots 10 to 15 hold the optional session text fields, and each binds NULL when the entity
    // leaves it null.
    val _tmpSessionNote: String? = entity.sessionNote
    if (_tmpSessionNote == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpSessionNote)
    }
    val _tmpSessionMood: String? = entity.sessionMood
    if (_tmpSessionMood == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpSessionMood)
    }
    val _tmpSessionTimeOfDay: String? = entity.sessionTimeOfDay
    if (_tmpSessionTimeOfDay == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpSessionTimeOfDay)
    }
    val _tmpSessionPlace: String? = entity.sessionPlace
    if (_tmpSessionPlace == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpSessionPlace)
    }
    val _tmpSessionRemembered: String? = entity.sessionRemembered
    if (_tmpSessionRemembered == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpSessionRemembered)
    }
    val _tmpSessionFavoriteMoment: String? = entity.sessionFavoriteMoment
    if (_tmpSessionFavoriteMoment == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpSessionFavoriteMoment)
    }
    // workId and editionId fill the last two slots, 16 and 17, and each is NULL when missing.
    val _tmpWorkId: String? = entity.workId
    if (_tmpWorkId == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpWorkId)
    }
    val _tmpEditionId: String? = entity.editionId
    if (_tmpEditionId == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpEditionId)
    }
  }
}
