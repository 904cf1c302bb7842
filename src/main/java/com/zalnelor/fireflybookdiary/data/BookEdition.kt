/*
 * Stores one row per edition of a work (publisher, ISBNs, format, cover, translators). An edition
 * ties to its work through the workId string and has no foreign key to the books table. The
 * indexed columns are the ones lookups filter on.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes the columns used to look up editions: by work, by either ISBN, by udc, by primary flag
 * and by update time.
 */
@Entity(
    tableName = "book_editions",
    indices = [Index("workId"), Index("isbn13"), Index("isbn10"), Index("udc"), Index("isPrimary"), Index("updatedAt")],
)
/**
 * The column defaults ('[]' for translators, 0 for isPrimary and cachedAt) fill rows that already
 * exist when these columns are added. createdAt and updatedAt are kept as strings.
 */
data class BookEdition(
    @PrimaryKey val editionId: String,
    val workId: String,
    val isbn13: String? = null,
    val isbn10: String? = null,
    val publisher: String? = null,
    val publicationYear: Int? = null,
    val pageCount: Int? = null,
    val bookType: String? = null,
    val binding: String? = null,
    val coverUrl: String? = null,
    val coverThumb: String? = null,
    val languageCode: String? = null,
    val translator: String? = null,
    @ColumnInfo(defaultValue = "'[]'") val translators: List<String> = emptyList(),
    val ageMin: Int? = null,
    val udc: String? = null,
    val source: String? = null,
    @ColumnInfo(defaultValue = "0") val isPrimary: Boolean = false,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    @ColumnInfo(defaultValue = "0") val cachedAt: Long = 0,
)
