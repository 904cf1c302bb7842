/*
 * Saves a RewardEvent into reward_events with INSERT OR REPLACE, binding five values in column
 * order. The payload is stored as plain text, and presentedAt is the only optional field.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent

public class RewardEventInsertionAdapter() : EntityInsertAdapter<RewardEvent>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reward_events` (`id`,`type`,`payloadJson`,`createdAt`,`presentedAt`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, `entity`: RewardEvent) {
    // An id of 0 becomes NULL through nullif in the query.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.type)
    statement.bindText(3, entity.payloadJson)
    statement.bindLong(4, entity.createdAt)
    // A null presentedAt binds NULL in slot 5; otherwise its Long value is bound.
    val _tmpPresentedAt: Long? = entity.presentedAt
    if (_tmpPresentedAt == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpPresentedAt)
    }
  }
}
