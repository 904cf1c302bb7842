/*
 * Room row for one audio note attached to a book: a file path, its length in seconds and when it
 * was added.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a Book deletes its voice notes through the cascading foreign key; the bookId index
 * serves lookups by book.
 */
@Entity(
    tableName = "voice_notes",
    foreignKeys = [
        ForeignKey(entity = Book::class, parentColumns = ["id"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("bookId")],
)
data class VoiceNote(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val bookId: Int,
    val filePath: String,
    val durationSeconds: Int = 0,
    val dateAdded: Long = System.currentTimeMillis(),
)
