/*
 * Resolves a book by ISBN into a stream of catalog states. It tries the reader server first and a
 * caller-supplied fetch second. A fallback hit is then posted to the server and emitted again with
 * the server's cover. The two top-level helpers turn server cover paths and ISBNs into absolute
 * URLs on one base host, read from a system property with a built-in default.
 */
package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * VPS-first carga de libro por ISBN con fallback.
 *
 * Flujo:
 * 1. Lookup en VPS (reader-server) — fuente primaria.
 * 2. Si la VPS no tiene el ISBN, resolver con [fallbackFetch].
 * 3. Post a la VPS con el token de [IntegrityTokenProvider.getTokenOrNull].
 * 4. Nuevo lookup en VPS para tomar la portada publicada.
 */
class CatalogRepository(
    private val readerRepo: ReaderServerRepository,
) {

    /**
     * The flow is cold, so every collect repeats the lookups and the post. A blank ISBN emits
     * NotFound without Loading. A server hit emits a single Success, and a fallback hit can emit
     * two.
     */
    fun resolveByIsbn(
        isbn: String,
        vpsReadEnabled: Boolean,
        vpsWriteEnabled: Boolean,
        integrity: IntegrityTokenProvider = NoIntegrityYet,
        fallbackFetch: suspend (String) -> Book?,
    ): Flow<CatalogState> = flow {
        val clean = isbn.trim()
        if (clean.isBlank()) {
            emit(CatalogState.NotFound("catalog_empty_isbn"))
            return@flow
        }
        emit(CatalogState.Loading)

        if (vpsReadEnabled) {
            // Network reads run on the IO dispatcher so collectors on the main thread are not
            // blocked.
            val hit: ReaderBookDto? = withContext(Dispatchers.IO) { readerRepo.getBookOrNull(clean) }
            if (hit != null) {
                emit(
                    CatalogState.Success(
                        book = Book(
                            0,
                            hit.title,
                            hit.author.orEmpty(),
                            hit.description,
                            null,
                            0,
                            1,
                            hit.pageCount ?: 0,
                            1,
                            publisher = hit.publisher,
                            year = hit.year,
                            status = "PLANNING",
                            isbn = hit.isbn,
                            coverUrl = absoluteReaderUrl(hit.coverThumb) ?: vpsThumbUrl(hit.isbn),
                            languageCode = hit.languageCode,
                            workId = hit.workId,
                            editionId = hit.editionId,
                        ),
                        source = Source.VPS,
                    ),
                )
                // Returning here stops the fallback fetch and the post from running for books the
                // server already has.
                return@flow
            }
        }

        val fallback: Book? = fallbackFetch(clean)
        if (fallback == null) {
            emit(CatalogState.NotFound("catalog_book_not_found"))
            return@flow
        }
        // The fallback book is emitted before the write, so collectors can show it without waiting
        // on the post.
        emit(CatalogState.Success(book = fallback, source = Source.FALLBACK))

        if (vpsWriteEnabled) {
            // A null token is passed to the post as it is.
            val token = integrity.getTokenOrNull()
            withContext(Dispatchers.IO) {
                readerRepo.postPublic(fallback, token)
            }

            // When this second read misses, the FALLBACK state stays the last one emitted.
            if (vpsReadEnabled) {
                val fresh: ReaderBookDto? = withContext(Dispatchers.IO) { readerRepo.getBookOrNull(clean) }
                if (fresh != null) {
                    emit(
                        CatalogState.Success(
                            book = fallback.copy(
                                coverUrl = absoluteReaderUrl(fresh.coverThumb) ?: vpsThumbUrl(fresh.isbn),
                            ),
                            source = Source.VPS_AFTER_POST,
                        ),
                    )
                }
            }
        }
    }
}

/** The reader server's public host; the same setting as RetrofitClient's reader API. */
private val READER_BASE_URL = System.getProperty("firefly.readerApiUrl")?.trimEnd('/') ?: "https://books.example"

/**
 * An ISBN of " 978 " gives the base URL followed by "/covers/thumbs/978.webp".
 */
fun vpsThumbUrl(isbn: String): String = "$READER_BASE_URL/covers/thumbs/${isbn.trim()}.webp"

/** Makes a server path absolute on [READER_BASE_URL]; a blank path gives null. */
fun absoluteReaderUrl(path: String?): String? {
    if (path == null || path.isBlank()) return null
    return when {
        path.startsWith("https://") || path.startsWith("http://") -> path
        path.startsWith("//") -> "https:$path"
        path.startsWith("/") -> READER_BASE_URL + path
        else -> "$READER_BASE_URL/$path"
    }
}
