package com.zalnelor.fireflybookdiary.data

/**
 * One format's figures (BookFormatStatsCollector builds them): books of that format, pages and
 * whole minutes of its logs, and the audio minutes listened; format is null for the total row.
 */
data class BookFormatStats(
    val format: BookFormat?,
    val booksCount: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val audioMinutes: Int = 0
)
