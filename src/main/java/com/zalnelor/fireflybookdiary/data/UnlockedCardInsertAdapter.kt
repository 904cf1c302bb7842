/*
 * Writes UnlockedCard rows into unlocked_cards with INSERT OR IGNORE, so when a row conflicts the
 * stored row is kept and the new one is dropped. createQuery gives the 14-column statement, and
 * bind fills placeholders 1 to 14 in the same column order, using NULL for absent optional text
 * and 1/0 for the two flags.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UnlockedCardInsertAdapter() : EntityInsertAdapter<UnlockedCard>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `unlocked_cards` (`cardId`,`name`,`type`,`rarity`,`setId`,`description`,`flavorText`,`imageUrl`,`bookIsbn`,`bookTitle`,`unlockedAt`,`isNew`,`pendingServerSync`,`serverSyncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each index must match its column's position in createQuery; a new column needs both places
   * changed, along with the replace adapter and the DAO's row readers.
   */
  protected override fun bind(statement: SQLiteStatement, entity: UnlockedCard) {
    statement.bindText(1, entity.cardId)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.type)
    statement.bindText(4, entity.rarity)
    statement.bindText(5, entity.setId)
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpDescription)
    }
    val _tmpFlavorText: String? = entity.flavorText
    if (_tmpFlavorText == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpFlavorText)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpImageUrl)
    }
    val _tmpBookIsbn: String? = entity.bookIsbn
    if (_tmpBookIsbn == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpBookIsbn)
    }
    val _tmpBookTitle: String? = entity.bookTitle
    if (_tmpBookTitle == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpBookTitle)
    }
    statement.bindLong(11, entity.unlockedAt)
    // true is stored as 1 and false as 0; the DAO reads any non-zero value back as true.
    val _tmp: Int = if (entity.isNew) 1 else 0
    statement.bindLong(12, _tmp.toLong())
    val _tmp_1: Int = if (entity.pendingServerSync) 1 else 0
    statement.bindLong(13, _tmp_1.toLong())
    statement.bindLong(14, entity.serverSyncedAt)
  }
}
