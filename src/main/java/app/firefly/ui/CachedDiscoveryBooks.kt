/*
 * Holds discovery books with their update time and a freshness flag.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book

data class CachedDiscoveryBooks(
    val books: List<Book>,
    val updatedAt: Long,
    val isFresh: Boolean,
)
