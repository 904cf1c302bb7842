// Stand-in for the app's reader server (RetrofitClient's reader host: ReaderServerApi, FireflyMessagesApi,
// FireflyPushApi, PremiumAccessCodeApi, AwardsApi), and, through MetadataStandIn.kt, for the public
// metadata services (Google Books, Open Library, Chytomo). A local HTTP server on a free loopback port:
// it keeps what it is sent or handed (award seasons, inbox messages) in memory and answers from that and
// from the catalogue file it is handed.
// Access-code redemption always refuses. The quotes, card-catalogue and donation hosts (FamousQuotesRepository,
// CardRepository, DonationStatsFetcher) point here too. Routes it does not know answer 404, as an unknown route would.
package com.zalnelor.fireflybookdiary.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.util.Base64
import java.util.UUID

object ReaderServerStandIn {
    private val gson = Gson()
    private var server: HttpServer? = null
    private lateinit var baseUrl: String

    /** The catalogue: the books of the file handed to [start], then those the app posts. */
    internal val books = LinkedHashMap<String, ReaderBookDto>()
    private val reviews = mutableListOf<JsonObject>()
    private val ratings = LinkedHashMap<Pair<String, String>, Int>()
    private val events = mutableListOf<JsonObject>()
    private val pushTokens = LinkedHashMap<String, JsonObject>()
    private val messages = mutableListOf<JsonObject>()
    private val awardSeasons = LinkedHashMap<String, JsonObject>()
    /** Votes by season, then by the voter's installation, then by category: the nominee id. */
    private val awardVotes = HashMap<String, HashMap<String, LinkedHashMap<String, JsonObject>>>()
    private val raffleEntries = HashMap<Pair<String, String>, JsonObject>()
    /** Installation challenges issued and not yet used: challenge id to (installation id, challenge). */
    private val awardChallenges = HashMap<String, Pair<String, String>>()
    /** The awards API tokens issued, each to the installation it registered. */
    private val awardTokens = HashMap<String, String>()
    /** The cloud project the integrity tokens are asked for. */
    private const val AWARDS_PROJECT_NUMBER = "402718281828"
    private var authorization: String? = null

    /**
     * Keeps an award season: a JSON object with the fields of AwardsSeasonDto (id, title, year, status:
     * "voting" opens the vote, "published" publishes results), an optional "raffle": true, an optional
     * "finalistLimit" (finalists a category gets while nominations are open, 5 if left out), and
     * "categories", each with the fields of AwardCategoryDto and its "nominees" (AwardNomineeDto): the
     * finalists, once chosen.
     */
    @JvmStatic
    @Synchronized
    fun addAwardSeason(json: String) {
        val season = JsonParser.parseString(json).asJsonObject
        awardSeasons[season.str("id")!!] = season
    }

    /** Keeps a message for the inbox: a JSON object with the fields of FireflyMessageDto. */
    @JvmStatic
    @Synchronized
    fun addMessage(json: String) {
        messages += JsonParser.parseString(json).asJsonObject
    }

    /**
     * Starts the server once per class loader (later calls reload the catalogue and keep the rest),
     * points the app's base-URL settings at it and returns its base URL. [catalogFile] is a JSON
     * array of books with the fields of ReaderBookDto (isbn, title, author, genres, ...).
     */
    @JvmStatic
    @Synchronized
    fun start(catalogFile: File?): String {
        books.clear()
        catalogFile?.takeIf { it.exists() }?.let { file ->
            val type = object : TypeToken<List<ReaderBookDto>>() {}.type
            gson.fromJson<List<ReaderBookDto>>(file.readText(), type).forEach { books[clean(it.isbn)] = it }
        }
        if (server == null) {
            val loopback = InetAddress.getLoopbackAddress()
            // A free port, unless the run reserved one in firefly.standInPort.
            server = HttpServer.create(InetSocketAddress(loopback, Integer.getInteger("firefly.standInPort", 0)), 0).apply {
                createContext("/") { exchange -> handle(exchange) }
                start()
            }
            baseUrl = "http://${loopback.hostAddress}:${server!!.address.port}"
        }
        System.setProperty("firefly.readerApiUrl", "$baseUrl/")
        System.setProperty("firefly.googleBooksUrl", "$baseUrl/books/v1/")
        System.setProperty("firefly.openLibraryUrl", "$baseUrl/openlibrary/")
        System.setProperty("firefly.chytomoUrl", "$baseUrl/chytomo/")
        System.setProperty("firefly.quotesApiUrl", baseUrl)
        System.setProperty("firefly.cardsApiUrl", baseUrl)
        System.setProperty("firefly.donationApiUrl", baseUrl)
        return baseUrl
    }

    internal fun clean(isbn: String?) = isbn.orEmpty().replace("-", "").replace(" ", "").trim()

    private class Reply(val status: Int, val body: Any?)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) {
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
                authorization = exchange.requestHeaders.getFirst("Authorization")
                route(exchange.requestMethod, exchange.requestURI.path.split('/').filter { it.isNotEmpty() }, query, body)
            }
        } catch (e: Exception) {
            Reply(400, mapOf("ok" to false, "error" to e.toString()))
        }
        val bytes = (if (reply.body == null) "" else gson.toJson(reply.body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(body: Any?) = Reply(200, body)

    private val notFound = Reply(404, mapOf("error" to "not_found"))

    private fun route(method: String, p: List<String>, q: Map<String, String>, body: JsonElement): Reply {
        val first = p.firstOrNull()
        if (first in setOf("books", "openlibrary", "chytomo")) {
            return MetadataStandIn.answer(p, q)?.let(::ok) ?: notFound
        }
        if (first != "api") return notFound
        val o = if (body.isJsonObject) body.asJsonObject else JsonObject()
        val path = p.drop(1)
        return when {
            path == listOf("ping") -> ok(null)
            path == listOf("events") -> ok(mapOf("inserted" to addEvents(o)))
            path == listOf("books-public") -> { addBook(o); ok(null) }
            path == listOf("works-public") -> {
                val book = addBook(o)
                ok(mapOf("ok" to true, "workId" to workIdOf(book), "editionId" to editionIdOf(book)))
            }
            path == listOf("top-books") -> ok(topBooks(q))
            path == listOf("trending") -> ok(trending(q))
            path == listOf("recommendations") || path == listOf("books", "recommendations") ->
                ok(mapOf("items" to recommend(o)))
            path == listOf("catalog", "taxonomy", "suggestions") -> ok(mapOf("items" to taxonomy(q)))
            path == listOf("works", "grouped-search") -> search(q["q"].orEmpty()).let { found ->
                ok(mapOf("items" to found.map { workItem(it) }, "totalCount" to found.size))
            }
            path in listOf(listOf("books"), listOf("search", "books"), listOf("books", "search")) && method == "GET" ->
                ok(search(q["query"] ?: q["q"], q["author"], q["series"], q["genre"]).take(q["limit"]?.toIntOrNull() ?: 50))
            path.size == 2 && path[0] == "books" -> books[clean(path[1])]?.let(::ok) ?: notFound
            path.size >= 2 && path[0] == "works" && path.getOrNull(2) in setOf(null, "full", "editions") -> workRoute(path)
            path.size == 3 && path[0] in setOf("books", "works") -> community(method, path[0], path[1], path[2], q, o)
            path.size == 3 && path[0] == "editions" && path[1] == "by-isbn" ->
                books[clean(path[2])]?.let { ok(mapOf("edition" to edition(it), "work" to work(it))) } ?: notFound
            path.size == 2 && path[0] == "editions" ->
                books.values.firstOrNull { editionIdOf(it) == path[1] }?.let { ok(mapOf("edition" to edition(it), "work" to work(it))) } ?: notFound
            path == listOf("firefly", "messages") ->
                ok(mapOf("ok" to true, "messages" to messages.take(q["limit"]?.toIntOrNull() ?: 30)))
            path == listOf("firefly", "push", "register") -> { pushTokens[o.str("token").orEmpty()] = o; ok(mapOf("ok" to true)) }
            path == listOf("firefly", "push", "unregister") -> { pushTokens.remove(o.str("token")); ok(mapOf("ok" to true)) }
            // A licence-like check: no access code is ever accepted.
            path == listOf("premium", "access-codes", "redeem") -> Reply(403, mapOf("ok" to false, "error" to "invalid_code"))
            path == listOf("premium", "access-codes", "grants") -> ok(mapOf("ok" to true, "grants" to emptyList<Any>()))
            path == listOf("awards", "contenders") -> ok(contenders(q))
            path.size == 4 && path.take(3) == listOf("awards", "contenders", "work") -> ok(mapOf("matches" to contenderMatches(path[3], q)))
            path.firstOrNull() == "awards" -> awards(method, path.drop(1), o)
            path == listOf("donors") || path == listOf("support") -> donationRoute(path)
            else -> notFound
        }
    }

    private fun seasonDto(season: JsonObject) = JsonObject().apply {
        season.entrySet().filter { it.key !in setOf("categories", "raffle") }.forEach { add(it.key, it.value) }
    }

    private fun categoriesOf(season: JsonObject) = season.getAsJsonArray("categories")?.map { it.asJsonObject }.orEmpty()

    private fun nomineesOf(category: JsonObject) = category.getAsJsonArray("nominees")?.map { it.asJsonObject }.orEmpty()

    /** The current season: the last one handed that is not published, else the last one. */
    private fun currentSeason() = awardSeasons.values.lastOrNull { it.str("status") != "published" } ?: awardSeasons.values.lastOrNull()

    /** A one-time challenge for an installation, which its integrity token must be bound to. */
    private fun installationChallenge(o: JsonObject): Reply {
        val installationId = o.str("installationId")?.takeIf { it.isNotBlank() } ?: return Reply(400, mapOf("error" to "installation_required"))
        val challengeId = UUID.randomUUID().toString()
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(SecureRandom()::nextBytes))
        awardChallenges[challengeId] = installationId to challenge
        return ok(mapOf("challengeId" to challengeId, "challenge" to challenge, "cloudProjectNumber" to AWARDS_PROJECT_NUMBER))
    }

    /**
     * Registers an installation: the challenge must be the one issued to it and unused, and the integrity
     * verdict must carry the hash of that challenge (as AwardsRepository forms it) and this project. Issues
     * the installation's API token; an earlier token of the installation stops counting.
     */
    private fun registerInstallation(o: JsonObject): Reply {
        val installationId = o.str("installationId").orEmpty()
        val issued = awardChallenges.remove(o.str("challengeId"))
        val requestHash = MessageDigest.getInstance("SHA-256").digest(
            listOf("firefly-awards-install-v1", o.str("challengeId"), o.str("challenge"), installationId).joinToString("\n").toByteArray()
        ).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
        val verdict = runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(o.str("integrityToken")))).asJsonObject }.getOrNull()
        if (issued != (installationId to o.str("challenge")) || verdict?.str("requestHash") != requestHash ||
            verdict?.str("cloudProjectNumber") != AWARDS_PROJECT_NUMBER
        ) {
            return Reply(403, mapOf("error" to "integrity_check_failed"))
        }
        awardTokens.values.remove(installationId)
        val token = UUID.randomUUID().toString()
        awardTokens[token] = installationId
        return ok(mapOf("apiToken" to token))
    }

    /**
     * The awards routes: the seasons handed to [addAwardSeason]; votes and raffle entries are kept per
     * installation, known by the bearer token issued to it. A vote for a nominee the category does not
     * hold, or outside a voting season, is refused; a later vote in a category replaces the earlier one.
     */
    private fun awards(method: String, p: List<String>, o: JsonObject): Reply {
        val voter = authorization?.removePrefix("Bearer ")?.let(awardTokens::get)
        if (p == listOf("installations", "challenge") && method == "POST") return installationChallenge(o)
        if (p == listOf("installations", "register") && method == "POST") return registerInstallation(o)
        if (p == listOf("current")) return ok(mapOf("season" to currentSeason()?.let(::seasonDto)))
        if (p == listOf("archive")) return ok(mapOf("seasons" to awardSeasons.values.filter { it.str("status") == "published" }.map { season ->
            val votes = awardVotes[season.str("id")].orEmpty()
            mapOf(
                "id" to season.str("id"), "title" to season.str("title"), "year" to season.get("year")?.asInt,
                "categoriesCount" to categoriesOf(season).size, "finalistsCount" to categoriesOf(season).sumOf { nomineesOf(it).size },
                "totalVotes" to votes.values.sumOf { it.size }, "uniqueVoters" to votes.size,
            )
        }))
        val season = awardSeasons[p.firstOrNull()] ?: return notFound
        val seasonId = season.str("id")!!
        val votes = awardVotes.getOrPut(seasonId) { HashMap() }
        val rest = p.drop(1)
        return when {
            rest == listOf("categories") -> ok(mapOf("season" to seasonDto(season), "categories" to categoriesOf(season).map { c ->
                JsonObject().apply { c.entrySet().filter { it.key != "nominees" }.forEach { add(it.key, it.value) } }
            }))
            rest.size == 3 && rest[0] == "categories" && rest[2] == "nominees" ->
                categoriesOf(season).firstOrNull { it.str("id") == rest[1] }?.let { ok(mapOf("nominees" to nomineesOf(it))) } ?: notFound
            voter == null && rest.firstOrNull() in setOf("me", "categories", "raffle") -> Reply(401, mapOf("error" to "unauthorized"))
            rest == listOf("me") -> ok(mapOf(
                "eligible" to true, "votingOpen" to (season.str("status") == "voting"),
                "votes" to votes[voter].orEmpty().values,
            ))
            rest.size == 3 && rest[0] == "categories" && rest[2] == "vote" && method == "PUT" -> {
                val category = categoriesOf(season).firstOrNull { it.str("id") == rest[1] } ?: return notFound
                val nomineeId = o.str("nomineeId")
                when {
                    season.str("status") != "voting" -> ok(mapOf("ok" to false, "errorCode" to "voting_not_open"))
                    nomineesOf(category).none { it.str("id") == nomineeId } -> ok(mapOf("ok" to false, "errorCode" to "unknown_nominee"))
                    else -> {
                        val now = java.time.Instant.now().toString()
                        votes.getOrPut(voter!!) { LinkedHashMap() }[rest[1]] = JsonObject().apply {
                            addProperty("categoryId", rest[1]); addProperty("nomineeId", nomineeId); addProperty("votedAt", now)
                        }
                        ok(mapOf("ok" to true, "serverTime" to now))
                    }
                }
            }
            rest == listOf("results") -> {
                val cast = votes.values.flatMap { it.values }
                ok(mapOf(
                    "results" to categoriesOf(season).flatMap { c ->
                        nomineesOf(c).map { n -> n.str("id") to cast.count { it.str("categoryId") == c.str("id") && it.str("nomineeId") == n.str("id") } }
                            .sortedByDescending { it.second }
                            .mapIndexed { i, (id, count) -> mapOf("categoryId" to c.str("id"), "nomineeId" to id, "rank" to i + 1, "voteCount" to count, "status" to if (i == 0) "winner" else "finalist") }
                    },
                    "summary" to mapOf("seasonYear" to season.get("year")?.asInt, "totalVotes" to cast.size, "uniqueVoters" to votes.size),
                ))
            }
            rest == listOf("raffle") -> {
                val configured = season.get("raffle")?.asBoolean == true
                val key = seasonId to voter!!
                when (method) {
                    "GET" -> ok(mapOf("raffleConfigured" to configured, "canParticipate" to (configured && votes[voter].orEmpty().isNotEmpty()), "entry" to raffleEntries[key]))
                    "PUT" -> if (!configured || votes[voter].isNullOrEmpty() || o.get("termsAccepted")?.asBoolean != true) {
                        ok(mapOf("ok" to false, "error" to "not_eligible"))
                    } else {
                        val contact = o.str("contact").orEmpty()
                        val entry = JsonObject().apply {
                            addProperty("status", "entered")
                            addProperty("publicCode", raffleEntries[key]?.str("publicCode") ?: "R-" + (raffleEntries.size + 1))
                            addProperty("maskedContact", contact.take(2) + "***")
                        }
                        raffleEntries[key] = entry
                        ok(mapOf("ok" to true, "entry" to entry))
                    }
                    "DELETE" -> ok(mapOf("ok" to (raffleEntries.remove(key) != null)))
                    else -> notFound
                }
            }
            else -> notFound
        }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun addBook(o: JsonObject): ReaderBookDto {
        val book = gson.fromJson(o, ReaderBookDto::class.java).let { it.copy(isbn = clean(it.isbn), pageCount = o.get("pages")?.asInt ?: it.pageCount) }
        val key = book.isbn.ifBlank { "work-" + UUID.nameUUIDFromBytes(book.title.toByteArray()) }
        books[key] = book.copy(workId = book.workId ?: key)
        return books.getValue(key)
    }

    private fun workIdOf(book: ReaderBookDto) = book.workId ?: "w${book.isbn}"

    private fun editionIdOf(book: ReaderBookDto) = book.editionId ?: "e${book.isbn}"

    private fun addEvents(o: JsonObject): Int {
        val device = o.str("deviceId") ?: return 0
        val items = o.getAsJsonArray("items") ?: JsonArray()
        items.forEach { item -> events += item.asJsonObject.deepCopy().apply { addProperty("deviceId", device) } }
        return items.size()
    }

    /** Books by their ratings from rateBook and reviews; [q] may narrow to a genre or language. */
    private fun topBooks(q: Map<String, String>): List<Map<String, Any?>> {
        val minRatings = q["min_ratings"]?.toIntOrNull() ?: 3
        return books.values
            .filter { book -> q["genre"]?.let { g -> g in book.genres.orEmpty() || book.genre == g } ?: true }
            .filter { book -> q["lang"]?.let { it == book.languageCode } ?: true }
            .map { it to ratingsOf(it.isbn) }
            .filter { it.second.size >= minRatings && it.second.isNotEmpty() }
            .sortedByDescending { it.second.average() }
            .take(q["limit"]?.toIntOrNull() ?: 20)
            .map { (book, rated) -> topBook(book, mapOf("avgRating" to "%.1f".format(java.util.Locale.ROOT, rated.average()))) }
    }

    /** Books by the number of events the app reported for them in the last `days` days. */
    private fun trending(q: Map<String, String>): List<Map<String, Any?>> {
        val since = LocalDate.now().minusDays((q["days"]?.toLongOrNull() ?: 30)).toString()
        return events.filter { (it.str("eventDate") ?: "") >= since }
            .groupingBy { clean(it.str("isbn")) }.eachCount()
            .mapNotNull { (isbn, count) -> books[isbn]?.let { it to count } }
            .filter { (book, _) -> q["genre"]?.let { it in book.genres.orEmpty() } ?: true }
            .sortedByDescending { it.second }
            .take(q["limit"]?.toIntOrNull() ?: 20)
            .map { (book, count) -> topBook(book, mapOf("eventCount" to count)) }
    }

    private fun topBook(book: ReaderBookDto, extra: Map<String, Any?>): Map<String, Any?> {
        val rated = ratingsOf(book.isbn)
        return mapOf(
            "isbn" to book.isbn, "title" to book.title, "author" to book.author, "coverThumb" to book.coverThumb,
            "genres" to book.genres, "genre" to book.genre, "ratingsCount" to rated.size,
            "readersCount" to events.filter { clean(it.str("isbn")) == book.isbn }.map { it.str("deviceId") }.distinct().size,
        ) + extra
    }

    private fun ratingsOf(isbn: String): List<Int> =
        ratings.filterKeys { it.first == isbn }.values + reviews.filter { it.str("isbn") == isbn }.mapNotNull { it.get("rating")?.takeUnless { r -> r.isJsonNull }?.asInt }

    /** Catalogue books the profile does not hold, ranked by shared authors, genres, tags and language. */
    private fun recommend(profile: JsonObject): List<Map<String, Any?>> {
        fun list(key: String) = profile.getAsJsonArray(key)?.map { it.asString.lowercase() }.orEmpty()
        val held = (list("completedBookIds") + list("readingBookIds") + list("planningBookIds") + list("ownedBookIds") + list("excludedIsbns")).map(::clean).toSet()
        val heldTitles = (list("excludedTitles") + list("previousTitles")).toSet()
        val authors = list("favoriteAuthors"); val genres = list("favoriteGenres")
        val tags = list("favoriteTags"); val languages = list("favoriteLanguages")
        return books.values
            .filter { it.isbn !in held && it.title.lowercase() !in heldTitles }
            .map { book ->
                val author = book.author.orEmpty().lowercase()
                val bookGenres = (book.genres.orEmpty() + listOfNotNull(book.genre)).map { it.lowercase() }
                val reasons = listOfNotNull(
                    "author".takeIf { authors.any { it.isNotBlank() && author.contains(it) } },
                    "genre".takeIf { bookGenres.any { it in genres } },
                    "tag".takeIf { book.tags.orEmpty().any { it.lowercase() in tags } },
                    "language".takeIf { book.languageCode?.lowercase() in languages },
                )
                val score = reasons.sumOf { mapOf("author" to 4, "genre" to 3, "tag" to 2, "language" to 1).getValue(it) }
                Triple(book, score, reasons)
            }
            .filter { it.second > 0 }
            .sortedByDescending { it.second }
            .take(profile.get("limit")?.asInt ?: 10)
            .map { (book, score, reasons) ->
                mapOf(
                    "isbn" to book.isbn, "serverBookId" to book.isbn, "title" to book.title, "author" to book.author,
                    "coverUrl" to book.coverUrl, "description" to book.description, "genres" to book.genres,
                    "languageCode" to book.languageCode, "score" to score / 10.0, "reason" to reasons.joinToString(","),
                )
            }
    }

    private fun taxonomy(q: Map<String, String>): List<Map<String, Any>> {
        val text = q["q"].orEmpty().lowercase()
        val values = books.values.flatMap { if (q["kind"] == "tag") it.tags.orEmpty() else it.genres.orEmpty() + listOfNotNull(it.genre) }
        return values.filter { it.lowercase().contains(text) }.groupingBy { it }.eachCount()
            .entries.sortedByDescending { it.value }.take(q["limit"]?.toIntOrNull() ?: 20)
            .map { mapOf("value" to it.key, "count" to it.value) }
    }

    internal fun search(text: String?, author: String? = null, series: String? = null, genre: String? = null): List<ReaderBookDto> {
        fun String?.has(part: String?) = part.isNullOrBlank() || orEmpty().lowercase().contains(part.trim().lowercase())
        return books.values.filter { book ->
            (text.isNullOrBlank() || book.title.has(text) || book.author.has(text) || book.isbn == clean(text)) &&
                book.author.has(author) && book.series.has(series) &&
                (genre.isNullOrBlank() || book.genres.orEmpty().any { it.has(genre) })
        }
    }

    private fun work(book: ReaderBookDto) = mapOf(
        "workId" to workIdOf(book), "canonicalTitle" to book.title, "canonicalAuthor" to book.author,
        "authors" to book.authors, "description" to book.description, "mainCover" to book.coverUrl,
        "genres" to book.genres, "series" to book.series, "seriesNumber" to book.seriesNumber,
        "tags" to book.tags, "primaryEditionId" to editionIdOf(book), "editionsCount" to 1,
    )

    private fun edition(book: ReaderBookDto) = mapOf(
        "editionId" to editionIdOf(book), "workId" to workIdOf(book), "isbn13" to book.isbn,
        "isbn10" to book.isbn10, "publisher" to book.publisher, "publicationYear" to book.year,
        "pageCount" to book.pageCount, "coverUrl" to book.coverUrl, "languageCode" to book.languageCode,
        "isPrimary" to true,
    )

    private fun workItem(book: ReaderBookDto) = mapOf("work" to work(book), "primaryEdition" to edition(book), "totalEditionCount" to 1)

    private fun workRoute(path: List<String>): Reply {
        val book = books.values.firstOrNull { workIdOf(it) == path[1] } ?: return notFound
        return when (path.getOrNull(2)) {
            null -> ok(work(book))
            "full" -> ok(mapOf("work" to work(book), "editions" to listOf(edition(book))))
            "editions" -> ok(listOf(edition(book)))
            else -> notFound
        }
    }

    /** Ratings, reviews and their summary of a book (by ISBN) or a work (by work id). */
    private fun community(method: String, kind: String, id: String, action: String, q: Map<String, String>, o: JsonObject): Reply {
        val key = if (kind == "books") clean(id) else id
        fun matches(r: JsonObject) = if (kind == "books") r.str("isbn") == key else r.str("workId") == key
        return when {
            action == "rate" && method == "POST" -> {
                ratings[key to (o.str("deviceId") ?: return Reply(400, null))] = o.get("rating").asInt
                ok(null)
            }
            action in setOf("review", "community-reviews") && method == "POST" -> {
                val device = o.str("deviceId") ?: return Reply(400, null)
                val now = System.currentTimeMillis()
                val old = reviews.firstOrNull { matches(it) && it.str("deviceId") == device }
                reviews.remove(old)
                reviews += o.deepCopy().apply {
                    addProperty("id", old?.str("id") ?: UUID.randomUUID().toString())
                    if (kind == "books") addProperty("isbn", key) else addProperty("workId", key)
                    addProperty("createdAt", old?.get("createdAt")?.asLong ?: now)
                    addProperty("updatedAt", now)
                }
                ok(null)
            }
            action in setOf("review", "community-reviews") && method == "DELETE" ->
                if (reviews.removeAll { matches(it) && it.str("deviceId") == q["deviceId"] }) ok(null) else notFound
            action in setOf("reviews", "community-reviews") && method == "GET" -> {
                val device = q["deviceId"]
                val listed = reviews.filter(::matches).sortedByDescending { it.get("updatedAt").asLong }
                    .take(q["limit"]?.toIntOrNull() ?: 20)
                    .map { r -> r.deepCopy().apply { addProperty("isMine", device != null && r.str("deviceId") == device); remove("deviceId") } }
                ok(mapOf("reviews" to listed, "myReview" to listed.firstOrNull { it.get("isMine").asBoolean }, "summary" to summary(key, kind)))
            }
            action == "community-summary" && method == "GET" -> ok(summary(key, kind))
            else -> notFound
        }
    }

    private fun summary(key: String, kind: String): Map<String, Any?> {
        val isbn = if (kind == "books") key else books.values.firstOrNull { workIdOf(it) == key }?.isbn.orEmpty()
        val rated = ratingsOf(isbn)
        val bookEvents = events.filter { clean(it.str("isbn")) == isbn }
        fun readers(vararg types: String) = bookEvents.filter { it.str("eventType") in types }.map { it.str("deviceId") }.distinct().size
        return mapOf(
            "avgRating" to rated.takeIf { it.isNotEmpty() }?.average(), "ratingsCount" to rated.size,
            "readersCount" to bookEvents.map { it.str("deviceId") }.distinct().size,
            "readingCount" to readers("reading"), "completedCount" to readers("finish", "finished"),
            "planningCount" to readers("planning"),
            "impressionsCount" to reviews.count { (it.str("isbn") == isbn || it.str("workId") == key) && !it.str("text").isNullOrBlank() },
        )
    }

    /** A contender: a catalogue book or a finalist, with its ratings and the readers who finished it. */
    private class Contender(val workId: String?, val title: String, val author: String?, val coverUrl: String?, val rated: List<Int>, val finished: Int) {
        val score get() = rated.sum() + 2.0 * finished
    }

    private fun contender(book: ReaderBookDto) = Contender(
        workIdOf(book), book.title, book.author, book.coverThumb, ratingsOf(book.isbn),
        events.filter { clean(it.str("isbn")) == book.isbn && it.str("eventType") in setOf("finish", "finished") }.map { it.str("deviceId") }.distinct().size,
    )

    /**
     * The award contenders of a category ("all", a genre key or a category of the season) in the season
     * handed for the year asked (the current one when no year is asked). While its nominations are open (no
     * category holds nominees yet) they are catalogue books that readers rated or finished, scored by the
     * sum of their ratings plus two points a finished reader, and the first finalistLimit of the season are
     * in the finalist zone; once the finalists are chosen, the stage is the season's status and the
     * contenders are its nominees, each category's all in the finalist zone.
     */
    private fun contenders(q: Map<String, String>): Map<String, Any?> {
        val year = q["year"]?.toIntOrNull()
        val season = if (year == null) currentSeason() else awardSeasons.values.lastOrNull { it.get("year")?.asInt == year }
        val category = q["category"] ?: "all"
        val finalistCategories = season?.let(::categoriesOf).orEmpty().filter { nomineesOf(it).isNotEmpty() }
        val open = finalistCategories.isEmpty()
        val scored = books.values.map { it to contender(it) }.filter { (_, c) -> c.rated.isNotEmpty() || c.finished > 0 }
        val pool = if (open) {
            val limit = season?.get("finalistLimit")?.asInt ?: 5
            scored.filter { (book, _) -> category == "all" || (book.genres.orEmpty() + listOfNotNull(book.genre)).any { it.equals(category, ignoreCase = true) } }
                .map { it.second to limit }
        } else {
            finalistCategories.filter { category == "all" || category == it.str("id") || category == it.str("key") }.flatMap { c ->
                nomineesOf(c).sortedBy { it.get("sortOrder")?.asInt ?: 0 }.map { n ->
                    val standing = books.values.firstOrNull { workIdOf(it) == n.str("workId") }?.let(::contender)
                    Contender(
                        n.str("workId"), n.str("title").orEmpty(), n.str("author") ?: standing?.author, n.str("coverUrl") ?: standing?.coverUrl,
                        standing?.rated.orEmpty(), standing?.finished ?: 0,
                    ) to nomineesOf(c).size
                }
            }
        }
        val listed = pool.sortedByDescending { it.first.score }.take(q["limit"]?.toIntOrNull() ?: 20)
        val cutoff = listed.firstOrNull()?.let { (_, limit) -> listed.getOrNull(limit - 1)?.first?.score }
        return mapOf(
            "year" to (season?.get("year")?.asInt ?: year ?: LocalDate.now().year),
            "stage" to if (open) "nominations_open" else season?.str("status"),
            "categories" to listOf(mapOf("id" to "all", "key" to "all", "title" to "all")) + if (open) {
                scored.flatMap { it.first.genres.orEmpty() }.map { it.lowercase() }.distinct().map { mapOf("id" to it, "key" to it, "title" to it) }
            } else {
                finalistCategories.map { mapOf("id" to it.str("id"), "key" to (it.str("key") ?: it.str("id")), "title" to it.str("title")) }
            },
            "contenders" to listed.mapIndexed { i, (c, limit) ->
                mapOf(
                    "workId" to c.workId, "categoryKey" to category, "position" to i + 1, "title" to c.title,
                    "author" to c.author, "coverUrl" to c.coverUrl, "avgRating" to c.rated.takeIf { it.isNotEmpty() }?.average(),
                    "ratingsCount" to c.rated.size, "finishedReadersCount" to c.finished, "score" to c.score, "finalistLimit" to limit,
                    "inFinalistZone" to (!open || i < limit), "scoreGapToCutoff" to cutoff?.takeIf { open }?.let { c.score - it },
                )
            },
            "generatedAt" to java.time.OffsetDateTime.now().toString(), "totalEligible" to pool.size,
        )
    }

    /** The contenders, in every category of the year, that stand for the work. */
    @Suppress("UNCHECKED_CAST")
    private fun contenderMatches(workId: String, q: Map<String, String>): List<Map<String, Any?>> =
        (contenders(q)["categories"] as List<Map<String, Any?>>).flatMap { c ->
            contenders(q + ("category" to c["key"].toString()))["contenders"] as List<Map<String, Any?>>
        }.filter { it["workId"] == workId }

    // --- donations: the support screen's donors and collected amount

    private val donations = mutableListOf<JsonObject>()

    /** Keeps a donation: a JSON object with the donor's "name" and "amountUah". */
    @JvmStatic
    @Synchronized
    fun addDonation(json: String) {
        donations += JsonParser.parseString(json).asJsonObject
    }

    /** The donors as they were handed in, and the amount collected: the sum of their amounts. */
    private fun donationRoute(path: List<String>): Reply = when (path) {
        listOf("donors") -> ok(mapOf("donors" to donations))
        else -> ok(mapOf("collectedUah" to donations.sumOf { it.get("amountUah")?.asInt ?: 0 }))
    }
}
