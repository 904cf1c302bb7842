/*
 * Stores one timed reading session per row, from start to end, with pages or progress values,
 * pauses and a status.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the book deletes its sessions. The status and startedAt indexes serve queries that look
 * for sessions in a given state or order them by start time.
 */
@Entity(
    tableName = "reading_sessions",
    foreignKeys = [
        ForeignKey(entity = Book::class, parentColumns = ["id"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("bookId"), Index("status"), Index("startedAt"), Index("workId"), Index("editionId")],
)
/**
 * The id is a Long, and Quote.sessionId points to it. endedAt and endPage stay null until set,
 * status starts as "ACTIVE", and the three timestamps default to the moment of construction.
 */
data class ReadingSession(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bookId: Int,
    val startedAt: Long = System.currentTimeMillis(),
    val endedAt: Long? = null,
    val startPage: Int = 0,
    val endPage: Int? = null,
    @ColumnInfo(defaultValue = "NULL") val bookFormat: String? = null,
    @ColumnInfo(defaultValue = "'PAGE'") val progressKind: String = "PAGE",
    @ColumnInfo(defaultValue = "NULL") val startProgressValue: Double? = null,
    @ColumnInfo(defaultValue = "NULL") val endProgressValue: Double? = null,
    val durationSeconds: Long = 0,
    val pauseCount: Int = 0,
    @ColumnInfo(defaultValue = "NULL") val workId: String? = null,
    @ColumnInfo(defaultValue = "NULL") val editionId: String? = null,
    val status: String = "ACTIVE",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
