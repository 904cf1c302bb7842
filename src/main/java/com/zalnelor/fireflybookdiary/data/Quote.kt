/*
 * Stores the quotes the user saved from a book, with page, note and favourite flag, optionally
 * linked to the reading session in which they were noted.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the book deletes its quotes, while deleting the session only sets sessionId to null, so
 * the quote survives. Both link columns are indexed.
 */
@Entity(
    tableName = "quotes",
    foreignKeys = [
        ForeignKey(entity = Book::class, parentColumns = ["id"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ReadingSession::class, parentColumns = ["id"], childColumns = ["sessionId"], onDelete = ForeignKey.SET_NULL),
    ],
    indices = [Index("bookId"), Index("sessionId")],
)
/**
 * sessionId is a Long to match ReadingSession's Long key; dateAdded defaults to the time of
 * construction.
 */
data class Quote(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val bookId: Int,
    val sessionId: Long? = null,
    val text: String,
    val page: Int? = null,
    val note: String? = null,
    val isFavorite: Boolean = false,
    val dateAdded: Long = System.currentTimeMillis(),
)
