/*
 * Deletes one row from voice_notes by primary key; bind supplies only the entity's id for the
 * single placeholder, and every other field is ignored.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class VoiceNoteDeletionAdapter() : EntityDeleteOrUpdateAdapter<VoiceNote>() {
  protected override fun createQuery(): String = "DELETE FROM `voice_notes` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, `entity`: VoiceNote) {
    statement.bindLong(1, entity.id)
  }
}
