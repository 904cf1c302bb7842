/*
 * Runs the app's network repositories against ReaderServerStandIn seeded from a catalog.json
 * resource. The covered jobs are ISBN lookup with a fallback source and publishing, community
 * reviews, recommendations, event queueing with trending, and premium code redemption.
 * ReaderServerRepository and RecommendationRepository use RetrofitClient.readerApi. The googleApi
 * and premiumAccessCodeApi clients are called directly. A fresh server start and repository are
 * set up before every test.
 */
package com.zalnelor.fireflybookdiary.network

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.CatalogRepository
import com.zalnelor.fireflybookdiary.data.CatalogState
import com.zalnelor.fireflybookdiary.data.EventQueueRepository
import com.zalnelor.fireflybookdiary.data.LocalRecommendationProfile
import com.zalnelor.fireflybookdiary.data.ReaderServerRepository
import com.zalnelor.fireflybookdiary.data.RecommendationRepository
import com.zalnelor.fireflybookdiary.data.Source
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** The network jobs through the app's own repositories, against the local reader server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReaderServerJobsTest {
    private lateinit var repo: ReaderServerRepository

    @Before
    fun startServer() {
        // The !! fails the setup at once if the resource is missing from the test classpath.
        ReaderServerStandIn.start(File(javaClass.getResource("/network/catalog.json")!!.toURI()))
        repo = ReaderServerRepository(RetrofitClient.readerApi)
    }

    @Test
    fun bookIsLookedUpByIsbnOnlyWhenTheCatalogueHoldsIt() = runBlocking {
        val catalog = CatalogRepository(repo)
        // resolveByIsbn yields a flow of states; toList collects them all and the last one is the
        // outcome. The hyphenated ISBN has the same digits as 9780000000017, and the fallback
        // lambda returns null, so the VPS catalogue supplies the book.
        val found = catalog.resolveByIsbn("978-0-00-000001-7", vpsReadEnabled = true, vpsWriteEnabled = false) { null }.toList()
        val success = found.last() as CatalogState.Success
        assertEquals("Forest Song" to Source.VPS, success.book.title to success.source)
        assertEquals(120, success.book.pageCount)

        val missing = catalog.resolveByIsbn("9789999999999", vpsReadEnabled = true, vpsWriteEnabled = false) { null }.toList()
        // A code the catalogue lacks ends in NotFound with the key catalog_book_not_found;
        // googleApi finds nothing for it either, but does find the catalogued ISBN.
        assertEquals(CatalogState.NotFound("catalog_book_not_found"), missing.last())
        assertTrue(RetrofitClient.googleApi.searchBooks("isbn:9789999999999").items.isNullOrEmpty())
        assertEquals("Forest Song", RetrofitClient.googleApi.searchBooks("isbn:9780000000017").items!!.single().volumeInfo!!.title)
    }

    @Test
    fun bookFoundElsewhereIsPublishedToTheCatalogue() = runBlocking {
        val isbn = "9780000000048"
        // With writing enabled, the book from the fallback lambda is emitted first as FALLBACK,
        // then as VPS_AFTER_POST once posted, and getBookOrNull reads it back from the server.
        val states = CatalogRepository(repo).resolveByIsbn(isbn, vpsReadEnabled = true, vpsWriteEnabled = true) {
            Book(title = "Kobzar", author = "Taras Shevchenko", isbn = it, pageCount = 300)
        }.toList()
        assertEquals(listOf(Source.FALLBACK, Source.VPS_AFTER_POST), states.filterIsInstance<CatalogState.Success>().map { it.source })
        assertEquals("Kobzar" to 300, repo.getBookOrNull(isbn)?.let { it.title to it.pageCount })
    }

    @Test
    fun communityReviewIsPostedListedAndDeleted() = runBlocking {
        val isbn = "9780000000024"
        // The first review has surrounding spaces, and the listing below expects them trimmed; the
        // second uses named arguments with a rating of 15.
        assertTrue(repo.submitReview(null, isbn, "  A drama in verse.  ", "device-a", 9))
        assertTrue(repo.submitReview(isbn = isbn, text = "Too long for me", deviceId = "device-b", rating = 15))

        val payload = repo.getCommunityReviews(null, isbn, "device-a", 20)
        assertEquals(setOf("A drama in verse.", "Too long for me"), payload.reviews.map { it.text }.toSet())
        assertEquals("A drama in verse.", payload.myReview?.text)
        // 9.5 is the mean of 9 and 10, so the rating of 15 is expected to count as 10.
        assertEquals(9.5, payload.summary?.avgRating)

        // Deleting as device-a removes only that device's review.
        assertTrue(repo.deleteReview(null, isbn, "device-a"))
        assertEquals(listOf("Too long for me"), repo.getCommunityReviews(isbn).map { it.text })
    }

    @Test
    fun reviewWithoutTextOrRatingIsNotSent() = runBlocking {
        // A blank text with no rating, and a blank ISBN, both make submitReview return false, and
        // no review is listed afterwards.
        assertFalse(repo.submitReview(null, "9780000000031", "   ", "device-a", null))
        assertFalse(repo.submitReview(null, " ", "Fine", "device-a", 4))
        assertTrue(repo.getCommunityReviews("9780000000031").isEmpty())
    }

    @Test
    fun recommendationsAreFetchedForTheReadersProfile() = runBlocking {
        val profile = LocalRecommendationProfile(
            favoriteAuthors = listOf("Lesya Ukrainka"), favoriteGenres = listOf("drama"), ownedIsbns = listOf("9780000000017"),
        )
        val local = listOf(Book(id = 4, title = "Forest Song", isbn = "9780000000017"))
        // The local book list gives server items a localBookId; a title matching a local book must
        // carry its id 4. all() on an empty filter also passes, so this does not require that
        // title to appear.
        val items = RecommendationRepository(RetrofitClient.readerApi).loadServerRecommendations(profile, "device-r", "1.40.6", local, limit = 5)
        assertEquals("The Stone Master" to 70, items.first().let { it.title to it.matchScore })
        assertTrue(items.filter { it.title == "Forest Song" }.all { it.localBookId == 4 })
    }

    @Test
    fun eventIsQueuedAndFlushed() = runBlocking {
        val queue = EventQueueRepository(RuntimeEnvironment.getApplication())
        queue.enqueue("978-0-00-000003-1", "finished")
        queue.enqueue("9780000000031", "finished")
        // The two ISBNs differ only by hyphens, and a count of 1 expects both enqueues to collapse
        // into one pending event.
        assertEquals(1, queue.pendingCount())

        // drainAll empties the queue, and sendEvents reports the one event accepted.
        assertEquals(1, repo.sendEvents("device-e", queue.drainAll()))
        assertEquals(0, queue.pendingCount())
        val trending = repo.getTrending(limit = 5, days = 30, genre = null)
        assertEquals(1, trending.single { it.isbn == "9780000000031" }.eventCount)
    }

    @Test
    fun accessCodeIsAlwaysRefused() = runBlocking {
        val refused = runCatching {
            // Any code is refused; the call throws retrofit's HttpException, which runCatching
            // captures so its status, 403, can be checked.
            RetrofitClient.premiumAccessCodeApi.redeem("Bearer t", PremiumAccessCodeRedeemRequest("ANY-CODE"))
        }.exceptionOrNull()
        assertEquals(403, (refused as HttpException).code())
    }

    @Test
    fun topRatedFallbackBooksScoreByTheirAverageRating() = runBlocking {
        (1..3).forEach { reader ->
            repo.rateBook("9780000000017", 1, "rater-$reader")
            // Three readers each give 1 and 9, so the averages are 1 and 9; the expected scores,
            // 10 and 90, are the average times ten.
            repo.rateBook("9780000000031", 9, "rater-$reader")
        }
        val items = RecommendationRepository(RetrofitClient.readerApi).loadServerRecommendations(LocalRecommendationProfile(), "device-t", "1.40.6", emptyList(), limit = 5)
        val scores = items.associate { it.title to it.matchScore }
        assertEquals(10 to 90, scores["Forest Song"] to scores["Shadows of Forgotten Ancestors"])
    }
}
