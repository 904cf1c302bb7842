/*
 * Stores an InventoryPack in inventory_packs with INSERT OR REPLACE, so a row sharing its id is
 * replaced. Fields bind in the column order of the query, and the two nullable fields become SQL
 * NULL when absent.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack

public class InventoryPackInsertionAdapter() : EntityInsertAdapter<InventoryPack>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `inventory_packs` (`id`,`packType`,`sourceType`,`sourceRef`,`grantedAt`,`openedAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, `entity`: InventoryPack) {
    // An id of 0 becomes NULL through nullif in the query.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.packType)
    statement.bindText(3, entity.sourceType)
    // sourceRef is optional: null binds NULL in slot 4, and any string binds as text.
    val _tmpSourceRef: String? = entity.sourceRef
    if (_tmpSourceRef == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpSourceRef)
    }
    statement.bindLong(5, entity.grantedAt)
    // openedAt maps to slot 6: null gives NULL, and otherwise the Long value is bound unchanged.
    val _tmpOpenedAt: Long? = entity.openedAt
    if (_tmpOpenedAt == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpOpenedAt)
    }
  }
}
