/*
 * Stores one logged reading entry per row: pages and seconds, how progress was measured and the
 * optional session details the user filled in. ReadingProgressCanonical.delta turns a log into
 * progress: end minus start when both values are set, otherwise pagesRead for a PAGE log.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the book deletes its logs. workId and editionId are indexed for lookups but have no
 * foreign key, so a log keeps them after the edition row is gone.
 */
@Entity(
    tableName = "reading_logs",
    foreignKeys = [
        ForeignKey(entity = Book::class, parentColumns = ["id"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("bookId"), Index("workId"), Index("editionId")],
)
/**
 * The column defaults fill logs that already exist when these columns are added: progressKind
 * becomes 'PAGE' and the progress values become NULL. Example: start 40.0 and end 75.5 give a
 * delta of 35.5 in the log's unit.
 */
data class ReadingLog(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val bookId: Int,
    val date: Long = System.currentTimeMillis(),
    val pagesRead: Int = 0,
    val durationSeconds: Long = 0,
    @ColumnInfo(defaultValue = "NULL") val bookFormat: String? = null,
    @ColumnInfo(defaultValue = "'PAGE'") val progressKind: String = "PAGE",
    @ColumnInfo(defaultValue = "NULL") val startProgressValue: Double? = null,
    @ColumnInfo(defaultValue = "NULL") val endProgressValue: Double? = null,
    val sessionNote: String? = null,
    val sessionMood: String? = null,
    val sessionTimeOfDay: String? = null,
    val sessionPlace: String? = null,
    val sessionRemembered: String? = null,
    val sessionFavoriteMoment: String? = null,
    @ColumnInfo(defaultValue = "NULL") val workId: String? = null,
    @ColumnInfo(defaultValue = "NULL") val editionId: String? = null,
)
