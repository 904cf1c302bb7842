/*
 * A titled free-text note the user writes about one book; a book can have many.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a book deletes its notes through the cascade. The bookId index keeps that cascade and
 * per-book queries from scanning the whole table.
 */
@Entity(
    tableName = "book_notes",
    foreignKeys = [
        ForeignKey(entity = Book::class, parentColumns = ["id"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("bookId")],
)
/**
 * Both timestamps default to the moment of construction; copy() keeps the old updatedAt unless a
 * new one is passed.
 */
data class BookNote(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val bookId: Int,
    val title: String = "",
    val text: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
