/*
 * Room fills these rows by matching each result column name to a field name, so every query's
 * column aliases must equal the field names here. A null column can only go into a nullable field.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.Embedded

/** Result rows of the [BookDao] queries that return no entity. */
data class LogWithBookTitle(
    @Embedded val log: ReadingLog,
    val bookTitle: String,
    val bookCover: String?,
    val bookLocalCover: String?,
    val bookType: String?,
)

/**
 * Total seconds and session count for one day; the day comes from the query as a string.
 */
data class DayAggregateRow(val day: String, val totalSeconds: Long, val sessions: Int)

/**
 * Same shape as DayAggregateRow, but a separate class, so the two queries can change
 * independently.
 */
data class DailyTrendRow(val day: String, val totalSeconds: Long, val sessions: Int)

data class DayMinutesRow(val day: String, val minutes: Long)

/**
 * Minutes read on one weekday; the numbering of dayOfWeek is set by the query that fills it.
 */
data class WeekdayMinutesRow(val dayOfWeek: Int, val minutes: Long)

data class TotalSecondsAndSessionsRow(val totalSeconds: Long, val sessions: Int)

/**
 * The time of the last session of each book.
 */
data class LastSessionRow(val bookId: Int, val lastSessionAt: Long)

/**
 * Book count per language; languageCode is null for the group of books that have no language.
 */
data class LanguageCountRow(val languageCode: String?, val cnt: Int)

/**
 * year is nullable, so a book with no known year still gets a row.
 */
data class UnavailableCoverYearRow(val bookId: Int, val year: Int?)
