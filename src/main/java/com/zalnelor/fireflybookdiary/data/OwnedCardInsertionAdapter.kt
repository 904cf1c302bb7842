/*
 * Saves an OwnedCard into owned_cards with INSERT OR REPLACE, binding seven values in the query's
 * column order. Booleans and Ints are converted to longs because the statement binds integers only
 * as Long.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard

public class OwnedCardInsertionAdapter() : EntityInsertAdapter<OwnedCard>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `owned_cards` (`id`,`cardId`,`obtainedAt`,`sourceType`,`sourceRef`,`isNew`,`duplicateCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, `entity`: OwnedCard) {
    // An id of 0 is turned into NULL by nullif, so a row with that id is never matched.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.cardId)
    statement.bindLong(3, entity.obtainedAt)
    statement.bindText(4, entity.sourceType)
    val _tmpSourceRef: String? = entity.sourceRef
    if (_tmpSourceRef == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpSourceRef)
    }
    // isNew is stored as an integer: true binds 1 and false binds 0 in slot 6.
    val _tmp: Int = if (entity.isNew) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    // duplicateCount widens from Int to Long; for example, 3 binds as 3L.
    statement.bindLong(7, entity.duplicateCount.toLong())
  }
}
