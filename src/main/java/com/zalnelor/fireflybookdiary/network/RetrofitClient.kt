/*
 * Builds Retrofit clients, one per remote service, each created lazily the first time its property
 * is read and then reused. Google Books, Open Library and Chytomo each get their own host and
 * Retrofit's default HTTP client. The five reader-server interfaces share one base URL and pick
 * between two OkHttp clients with different timeouts. Every interface parses responses with Gson.
 * Host overrides are system properties read once, when this object is first initialized, so they
 * must be set before any property here is touched.
 */
package com.zalnelor.fireflybookdiary.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Retrofit requires a base URL that ends with "/", so every URL here keeps its trailing slash.
     * Each host can be replaced through a system property (runs and tests point them at a local
     * server, see stubs/).
     */
    private val GOOGLE_URL = System.getProperty("firefly.googleBooksUrl") ?: "https://www.googleapis.com/books/v1/"

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
     * instance, and later reads return that same one.
     */
    val googleApi: BooksApi by lazy { obtainGoogleApi() }

    /**
     * No client is set, so Retrofit builds its own OkHttpClient with default timeouts; the Open
     * Library and Chytomo builders below do the same. Builder calls change the builder in place,
     * so their return values need not be kept.
     */
    private fun obtainGoogleApi(): BooksApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(GOOGLE_URL)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(BooksApi::class.java)
    }

    private val OPEN_LIBRARY_URL = System.getProperty("firefly.openLibraryUrl") ?: "https://openlibrary.org/"

    val openLibraryApi: OpenLibraryApi by lazy { obtainOpenLibraryApi() }

    private fun obtainOpenLibraryApi(): OpenLibraryApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(OPEN_LIBRARY_URL)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(OpenLibraryApi::class.java)
    }

    private val CHYTOMO_URL = System.getProperty("firefly.chytomoUrl") ?: "https://api.chytomo.com/"

    val chytomoApi: ChytomoApi by lazy { obtainChytomoApi() }

    private fun obtainChytomoApi(): ChytomoApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(CHYTOMO_URL)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(ChytomoApi::class.java)
    }

    /**
     * Короткі таймаути для клієнта API читалки.
     */
    private fun obtainReaderOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(7L, TimeUnit.SECONDS)
        builder.readTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(10L, TimeUnit.SECONDS)
        // The call timeout bounds the whole request, so it can end a call before the per-phase
        // limits do: if connecting takes 6 s, only 6 s remain for writing and reading, even though
        // the read timeout is 10 s.
        builder.callTimeout(12L, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * Shared by the reader, messages, premium-code and push interfaces, so they share one
     * connection pool and one set of timeouts.
     */
    private val readerOkHttpClient: OkHttpClient by lazy { obtainReaderOkHttpClient() }

    /**
     * All five reader-server interfaces use this host, so one override redirects awards, catalog
     * covers, messages, premium codes and push together.
     */
    private val READER_API_URL = System.getProperty("firefly.readerApiUrl") ?: "https://api-reader.example/"

    val readerApi: ReaderServerApi by lazy { obtainReaderApi() }

    private fun obtainReaderApi(): ReaderServerApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(READER_API_URL)
        retrofit.client(readerOkHttpClient)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(ReaderServerApi::class.java)
    }

    /**
     * Довші таймаути для клієнта нагород і обкладинок каталогу.
     */
    private fun obtainAwardsOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.readTimeout(35L, TimeUnit.SECONDS)
        builder.writeTimeout(20L, TimeUnit.SECONDS)
        // With the 45 s call limit, a request that spends 10 s connecting and 20 s writing has
        // only 15 s left to read, not the full 35 s.
        builder.callTimeout(45L, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * Shared by the awards and catalog-cover interfaces, which reach the reader host but may wait
     * longer per call.
     */
    private val awardsOkHttpClient: OkHttpClient by lazy { obtainAwardsOkHttpClient() }

    val awardsApi: AwardsApi by lazy { obtainAwardsApi() }

    private fun obtainAwardsApi(): AwardsApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(READER_API_URL)
        retrofit.client(awardsOkHttpClient)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(AwardsApi::class.java)
    }

    val catalogCoverApi: CatalogCoverApi by lazy { obtainCatalogCoverApi() }

    private fun obtainCatalogCoverApi(): CatalogCoverApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(READER_API_URL)
        retrofit.client(awardsOkHttpClient)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(CatalogCoverApi::class.java)
    }

    val fireflyMessagesApi: FireflyMessagesApi by lazy { obtainFireflyMessagesApi() }

    private fun obtainFireflyMessagesApi(): FireflyMessagesApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(READER_API_URL)
        retrofit.client(readerOkHttpClient)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(FireflyMessagesApi::class.java)
    }

    val premiumAccessCodeApi: PremiumAccessCodeApi by lazy { obtainPremiumAccessCodeApi() }

    private fun obtainPremiumAccessCodeApi(): PremiumAccessCodeApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(READER_API_URL)
        retrofit.client(readerOkHttpClient)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(PremiumAccessCodeApi::class.java) as PremiumAccessCodeApi
    }

    val fireflyPushApi: FireflyPushApi by lazy { obtainFireflyPushApi() }

    private fun obtainFireflyPushApi(): FireflyPushApi {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(READER_API_URL)
        retrofit.client(readerOkHttpClient)
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(FireflyPushApi::class.java)
    }
}
