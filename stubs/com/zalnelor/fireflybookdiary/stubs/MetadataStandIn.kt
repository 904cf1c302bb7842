// Stand-in for the public metadata services the app looks books up in: Google Books (volumes),
// Open Library (search.json and api/books) and Chytomo (books). Served by ReaderServerStandIn under
// /books/v1/, /openlibrary/ and /chytomo/, each answering from the same catalogue: a book is found
// only when the catalogue holds it.
package com.zalnelor.fireflybookdiary.stubs

import com.zalnelor.fireflybookdiary.network.ReaderBookDto

internal object MetadataStandIn {
    /** The reply to a metadata request, or null for a route these services do not have. */
    fun answer(p: List<String>, q: Map<String, String>): Any? = when (p.joinToString("/")) {
        "books/v1/volumes" -> mapOf("items" to find(q["q"]).map { book ->
            mapOf(
                "id" to book.isbn,
                "volumeInfo" to mapOf(
                    "title" to book.title, "authors" to authors(book), "description" to book.description,
                    "publishedDate" to book.year?.toString(), "publisher" to book.publisher, "pageCount" to book.pageCount,
                    "imageLinks" to book.coverUrl?.let { mapOf("thumbnail" to it) },
                    "industryIdentifiers" to listOf(mapOf("type" to "ISBN_13", "identifier" to book.isbn)),
                ),
            )
        })
        "openlibrary/search.json" -> find(q["isbn"]?.let { "isbn:$it" } ?: q["title"] ?: q["q"]).let { found ->
            mapOf("numFound" to found.size, "docs" to found.map { book ->
                mapOf(
                    "title" to book.title, "author_name" to authors(book), "isbn" to listOf(book.isbn),
                    "number_of_pages_median" to book.pageCount, "publisher" to listOfNotNull(book.publisher),
                    "first_publish_year" to book.year,
                )
            })
        }
        "openlibrary/api/books" -> q["bibkeys"].orEmpty().split(',').mapNotNull { key ->
            val book = ReaderServerStandIn.books[ReaderServerStandIn.clean(key.substringAfter(':'))] ?: return@mapNotNull null
            key to mapOf(
                "title" to book.title, "authors" to authors(book).map { mapOf("name" to it) },
                "number_of_pages" to book.pageCount, "publishers" to listOfNotNull(book.publisher).map { mapOf("name" to it) },
                "publish_date" to book.year?.toString(), "cover" to book.coverUrl?.let { mapOf("medium" to it) },
            )
        }.toMap()
        "chytomo/books" -> mapOf("data" to find(q["isbn"]?.let { "isbn:$it" }).map { book ->
            mapOf(
                "title" to book.title, "author" to book.author, "description" to book.description,
                "publisher" to book.publisher, "year" to book.year, "cover" to book.coverUrl,
            )
        })
        else -> null
    }

    /** "isbn:X" finds the book with that ISBN; other text is searched in titles and authors. */
    private fun find(query: String?): List<ReaderBookDto> {
        if (query.isNullOrBlank()) return emptyList()
        if (query.startsWith("isbn:")) {
            val isbn = ReaderServerStandIn.clean(query.removePrefix("isbn:"))
            return ReaderServerStandIn.books.values.filter { it.isbn == isbn || ReaderServerStandIn.clean(it.isbn10) == isbn }
        }
        return ReaderServerStandIn.search(query)
    }

    private fun authors(book: ReaderBookDto) = book.authors ?: listOfNotNull(book.author)
}
