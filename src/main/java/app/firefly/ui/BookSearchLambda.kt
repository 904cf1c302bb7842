/*
 * Resolves a search query to one Book by trying sources in turn. The order is the scraped cache
 * (only when autoSearchEnabled is on), then the catalog, the cloud copy and Chytomo, and finally a
 * parallel sweep of three scrapers, Google Books and Open Library. Results are published through
 * the view model's bookState, messageState and isLoading fields. Every suspension is followed by a
 * comparison of the caller's generation with viewModel.currentGeneration, so a result from a
 * search that is no longer current is thrown away instead of overwriting newer state.
 */
package app.firefly.ui

import app.firefly.util.normalizeIsbn13
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.SeriesNumberValue
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Looks a book up by the search query: the scraped cache first, then the catalog, the cloud copy,
 * Chytomo and finally the open sources. Results of an outdated search generation are dropped.
 */
internal suspend fun CoroutineScope.bookSearchLambda(
    generation: Long,
    viewModel: BookViewModel,
    query: String,
) {
    // Loading is switched on and the previous book and message are cleared before any lookup
    // suspends, so the screen never shows an old result during a new search.
    viewModel.isLoading.value = true
    viewModel.bookState.value = null
    viewModel.messageState.value = null
    val normalizedQuery = viewModel.buildQuery(query)
    if (viewModel.autoSearchEnabled.value) {
        val localCache = viewModel.scrapeSearch(normalizedQuery)
        // A stale cache hit returns without touching state, leaving it to the current search.
        if (generation != viewModel.currentGeneration) return
        if (localCache != null) {
            viewModel.bookState.value = Book(
                title = localCache.title,
                author = localCache.author,
                description = localCache.description,
                pageCount = localCache.pageCount,
                publisher = localCache.publisher,
                year = localCache.year,
                coverUrl = localCache.coverUrl,
                isbn13 = normalizedQuery,
            )
            viewModel.messageState.value = "__ABR_SEARCH_FOUND_CACHE__"
            viewModel.isLoading.value = false
            // This path returns before the try block, so the finally that normally calls
            // finishSearch never runs here; it has to be called explicitly.
            viewModel.finishSearch()
            return
        }
    }
    try {
        val fireflyCatalog = withContext(Dispatchers.IO) {
            viewModel.fetchReaderBook(normalizedQuery)
        }
        // Returns inside the try still run the finally, but its generation check then skips the
        // reset.
        if (generation != viewModel.currentGeneration) return

        if (fireflyCatalog == null) {
            val siteBook = withContext(Dispatchers.IO) {
                viewModel.fetchCloudBook(normalizedQuery)
            }
            if (generation != viewModel.currentGeneration) return

            if (siteBook != null) {
                viewModel.bookState.value = Book(
                    title = siteBook.title,
                    author = siteBook.author,
                    description = siteBook.description,
                    pageCount = siteBook.pageCount,
                    publisher = siteBook.publisher,
                    year = siteBook.year,
                    coverUrl = siteBook.coverUrl,
                    isbn13 = siteBook.isbn,
                    languageCode = siteBook.languageCode,
                    tags = BookHelpers.normalizeTags(siteBook.tags),
                )
                viewModel.messageState.value = "__ABR_SEARCH_FOUND_CLOUD__"
                viewModel.isLoading.value = false
                // The finally still runs after this return and calls finishSearch.
                return
            }

            try {
                // Only the first entry of the response data is used; a null or empty data list
                // yields null and falls through.
                val legacyCatalogBook = RetrofitClient.chytomoApi.getBookByISBN(normalizedQuery).data?.firstOrNull()
                if (generation != viewModel.currentGeneration) return
                if (legacyCatalogBook != null) {
                    val searchedBook = Book(
                        title = legacyCatalogBook.title ?: "",
                        author = legacyCatalogBook.author ?: "",
                        description = legacyCatalogBook.description,
                        publisher = legacyCatalogBook.publisher,
                        year = legacyCatalogBook.year,
                        coverUrl = viewModel.normalizeCover(legacyCatalogBook.cover),
                        isbn13 = normalizedQuery,
                    )
                    viewModel.bookState.value = searchedBook
                    // Both jobs are launched in the receiver scope without being awaited, so the
                    // search finishes, and the finally resets loading, while they may still be
                    // running.
                    launch(Dispatchers.IO) { viewModel.updateBook(searchedBook, INTERNET) }
                    launch(Dispatchers.IO) { viewModel.runBookAction(searchedBook, BUTTON) }
                    viewModel.isLoading.value = false
                    return
                }
            } catch (exception: Exception) {
                // A failing Chytomo lookup falls back to the open sources.
            }

            // Any exception from the open-source sweep propagates to the outer catch below and is
            // reported as a network error.
            searchOpenSources(generation, viewModel, normalizedQuery)
            return
        }

        // When normalizeIsbn13 returns null, a raw 13-character isbn is kept as is; for example, a
        // 10-character isbn gives a null fallback here but becomes isbn10 below when isbn10 is
        // missing or blank.
        val normalizedIsbn13 = normalizeIsbn13(fireflyCatalog.isbn)
            ?: fireflyCatalog.isbn?.takeIf { it.length == 13 }
        val normalizedIsbn10 = fireflyCatalog.isbn10?.trim()?.takeIf { it.isNotEmpty() }
            ?: fireflyCatalog.isbn?.takeIf { it.length == 10 }
        // Missing counts default to 0, blank text fields become null, and avgRating is parsed from
        // text, so an unparsable rating becomes null.
        viewModel.bookState.value = Book(
            title = fireflyCatalog.title,
            author = fireflyCatalog.author ?: "",
            description = fireflyCatalog.description,
            pageCount = fireflyCatalog.pageCount ?: 0,
            publisher = fireflyCatalog.publisher,
            year = fireflyCatalog.year,
            coverUrl = viewModel.normalizeCover(fireflyCatalog.coverUrl),
            isbn13 = normalizedIsbn13,
            isbn10 = normalizedIsbn10,
            udc = fireflyCatalog.udc?.trim()?.takeIf { it.isNotEmpty() },
            ageMinimum = fireflyCatalog.ageMin,
            tags = BookHelpers.normalizeTags(fireflyCatalog.tags ?: emptyList()),
            truyenHinhText = viewModel.bindingList(fireflyCatalog),
            bookFormat = BookFormat.normalizedOrNull(fireflyCatalog.bookType),
            genres = BookHelpers.normalizeTags(fireflyCatalog.genres.orEmpty() + listOfNotNull(fireflyCatalog.genre)).joinToString(", ").takeIf { it.isNotBlank() },
            languageCode = fireflyCatalog.languageCode,
            workId = fireflyCatalog.workId,
            series = fireflyCatalog.series,
            seriesNumber = fireflyCatalog.seriesNumber,
            seriesNumberText = SeriesNumberValue.display(fireflyCatalog.seriesNumberText, fireflyCatalog.seriesNumber),
            editionId = fireflyCatalog.editionId,
            binding = fireflyCatalog.binding?.trim()?.takeIf { it.isNotEmpty() },
            avgRating = fireflyCatalog.avgRating?.toDoubleOrNull(),
            ratingsCount = fireflyCatalog.ratingsCount ?: 0,
        )
        viewModel.messageState.value = "__ABR_SEARCH_FOUND_CATALOG__"
        viewModel.isLoading.value = false
    } catch (exception: Exception) {
        // Errors from a superseded search are swallowed so they cannot overwrite the current
        // search's message.
        if (generation == viewModel.currentGeneration) {
            exception.printStackTrace()
            viewModel.messageState.value = "__ABR_SEARCH_NETWORK_ERROR__"
        }
    } finally {
        // Loading is reset and finishSearch is called only for the current generation; a newer
        // search owns these fields otherwise.
        if (generation == viewModel.currentGeneration) {
            viewModel.isLoading.value = false
            viewModel.finishSearch()
        }
    }
}

/**
 * Starts all five lookups concurrently on the IO dispatcher and builds one Book from whichever
 * sources answered. It publishes that Book or a not-found message, then stores the result in the
 * scraped cache.
 */
private suspend fun CoroutineScope.searchOpenSources(
    generation: Long,
    viewModel: BookViewModel,
    query: String,
) {
    val firstSite = async(Dispatchers.IO) { viewModel.scrapeFirstSite(query) }
    val secondSite = async(Dispatchers.IO) { viewModel.scrapeSecondSite(query) }
    val thirdSite = async(Dispatchers.IO) { viewModel.scrapeThirdSite(query) }
    val google = async(Dispatchers.IO) { lookupGoogleVolume(query) }
    val openLibrary = async(Dispatchers.IO) { lookupOpenLibraryDoc(query) }
    // The scrapers are awaited in a fixed order (first, second, third), and that list order
    // decides priority below; null results are dropped.
    val scrapedBooks = listOf(firstSite, secondSite, thirdSite).awaitAll().filterNotNull()
    val googleBook = google.await()
    val openLibraryBook = openLibrary.await()
    if (generation != viewModel.currentGeneration) return

    // The preferred site has both a cover and a description, then a site with only a cover, then
    // any site; for example, if only the third site has both, it wins over a first site that lacks
    // a description.
    var chosenSite = scrapedBooks.firstOrNull { !it.coverUrl.isNullOrBlank() && !it.description.isNullOrBlank() }
    if (chosenSite == null) {
        chosenSite = scrapedBooks.firstOrNull { !it.coverUrl.isNullOrBlank() } ?: scrapedBooks.firstOrNull()
    }
    // The site's own fields win, and gaps are filled from Google Books, then Open Library. The
    // year takes the first four characters of publishedDate, so "2019-05-01" gives 2019, while
    // "May 2019" gives "May ", which does not parse and falls through to firstPublishYear.
    val searchedBook = if (chosenSite != null) {
        Book(
            title = chosenSite.title,
            author = chosenSite.author,
            description = chosenSite.description?.takeIf { it.isNotBlank() } ?: googleBook?.description,
            pageCount = chosenSite.pageCount.takeIf { it > 0 } ?: googleBook?.pageCount ?: 0,
            publisher = chosenSite.publisher ?: openLibraryBook?.publisher?.firstOrNull(),
            year = chosenSite.year.takeIf { it > 0 } ?: googleBook?.publishedDate?.take(4)?.toIntOrNull() ?: openLibraryBook?.firstPublishYear ?: 0,
            coverUrl = viewModel.normalizeCover(
                chosenSite.coverUrl?.takeIf { it.isNotBlank() } ?: viewModel.coverFallback(googleBook) ?: viewModel.coverFromDoc(openLibraryBook),
            ),
            isbn13 = query,
        )
    } else if (googleBook != null) {
        Book(
            title = googleBook.title,
            author = googleBook.authors?.joinToString(", ") ?: "",
            description = googleBook.description,
            pageCount = googleBook.pageCount ?: openLibraryBook?.pageCount ?: 0,
            publisher = openLibraryBook?.publisher?.firstOrNull(),
            year = googleBook.publishedDate?.take(4)?.toIntOrNull() ?: openLibraryBook?.firstPublishYear ?: 0,
            coverUrl = viewModel.normalizeCover(viewModel.coverFallback(googleBook) ?: viewModel.coverFromDoc(openLibraryBook)),
            isbn13 = query,
        )
    } else if (openLibraryBook != null) {
        Book(
            title = openLibraryBook.title ?: "",
            author = openLibraryBook.authorName?.firstOrNull() ?: "",
            pageCount = openLibraryBook.pageCount ?: 0,
            publisher = openLibraryBook.publisher?.firstOrNull(),
            year = openLibraryBook.firstPublishYear ?: 0,
            coverUrl = viewModel.normalizeCover(viewModel.coverFromDoc(openLibraryBook)),
            isbn13 = query,
        )
    } else {
        null
    }

    // The generation is checked again immediately before state is published.
    if (generation != viewModel.currentGeneration) return
    viewModel.bookState.value = searchedBook
    if (searchedBook != null) {
        // As in the Chytomo path, these jobs are fire-and-forget children of the receiver scope.
        launch(Dispatchers.IO) { viewModel.updateBook(searchedBook, GOOGLE_BOOKS) }
        launch(Dispatchers.IO) { viewModel.runBookAction(searchedBook, OFFLINE) }
        // The label is the chosen site's source; otherwise it is Google Books when Google
        // answered, else OpenLibrary, which is the only remaining source that can have produced a
        // book.
        val searchSource = chosenSite?.source
            ?: if (googleBook != null) "Google Books" else "OpenLibrary"
        // The merged Book is copied back into a ScrapedBook, and a null year becomes 0, so the
        // cache holds the combined result rather than any single source.
        val siteCandidate = ScrapedBook(
            title = searchedBook.title,
            author = searchedBook.author,
            description = searchedBook.description,
            pageCount = searchedBook.pageCount,
            coverUrl = searchedBook.coverUrl,
            publisher = searchedBook.publisher,
            year = searchedBook.year ?: 0,
            source = searchSource,
        )
        // Saving uses the same autoSearchEnabled flag that gates the cache lookup and the same
        // normalized query string it was passed.
        if (viewModel.autoSearchEnabled.value) {
            launch(Dispatchers.IO) {
                viewModel.saveScrapedCache(query, siteCandidate)
            }
        }
    } else {
        // isLoading is not reset here; the caller's finally block handles it for the current
        // generation.
        viewModel.messageState.value = "__ABR_SEARCH_NOT_FOUND__"
    }
}
