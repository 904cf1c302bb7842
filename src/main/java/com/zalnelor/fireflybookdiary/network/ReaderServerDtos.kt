/*
 * Bodies exchanged with the reader server. They cover book, work and edition records with their
 * search and lookup wrappers, community reviews with a summary, and review, rating, ping and event
 * requests. They also cover public catalog upserts, the recommendation profile and its results,
 * taxonomy suggestions and collectible cards. Works and editions both carry a workId, and grouped
 * search items pair a work with several edition views. Fields whose JSON shape varies are held as
 * Gson JsonElement.
 */
package com.zalnelor.fireflybookdiary.network

import com.google.gson.JsonElement

// Bodies of ReaderServerApi. Field names are the JSON names.

data class ReaderBookDto(
    val isbn: String = "",
    val workId: String? = null,
    val editionId: String? = null,
    val title: String = "",
    val author: String? = null,
    val authors: List<String>? = null,
    val publisher: String? = null,
    val year: Int? = null,
    val pageCount: Int? = null,
    val description: String? = null,
    val coverUrl: String? = null,
    val coverThumb: String? = null,
    val languageCode: String? = null,
    val languageOriginal: String? = null,
    val genres: List<String>? = null,
    val genre: String? = null,
    val series: String? = null,
    val seriesNumber: Int? = null,
    val seriesNumberText: String? = null,
    val tags: List<String>? = null,
    val binding: String? = null,
    val ageMin: Int? = null,
    val translators: JsonElement? = null,
    val translator: String? = null,
    val isbn10: String? = null,
    val udc: String? = null,
    val bookType: String? = null,
    val avgRating: String? = null,
    val ratingsCount: Int? = null,
    val readersCount: Int? = null,
)

/**
 * Unlike the grouped search response, this wrapper has no asList helper, so callers must handle a
 * null items list themselves.
 */
data class ReaderBookSearchResponse(
    val items: List<ReaderBookDto>? = null,
    val total: Int? = null,
)

/**
 * avgRating is a String, as in ReaderBookDto, so it needs parsing before any numeric use; isbn
 * defaults to an empty string, while every other field is nullable.
 */
data class TopBookDto(
    val isbn: String = "",
    val title: String? = null,
    val author: String? = null,
    val coverThumb: String? = null,
    val genres: List<String>? = null,
    val genre: String? = null,
    val avgRating: String? = null,
    val ratingsCount: Int? = null,
    val readersCount: Int? = null,
    val eventCount: Int? = null,
)

/**
 * Every field is nullable; the work carries three separate counts (groupedEditionCount,
 * editionsCount and holdingLibraryCount) and two cover fields (explicitMainCover and mainCover).
 */
data class ReaderWorkDto(
    val workId: String? = null,
    val canonicalTitle: String? = null,
    val canonicalAuthor: String? = null,
    val authors: List<String>? = null,
    val description: String? = null,
    val explicitMainCover: String? = null,
    val mainCover: String? = null,
    val languageOriginal: String? = null,
    val genres: List<String>? = null,
    val series: String? = null,
    val seriesNumber: Int? = null,
    val seriesNumberText: String? = null,
    val tags: List<String>? = null,
    val primaryEditionId: String? = null,
    val groupedEditionCount: Int? = null,
    val editionsCount: Int? = null,
    val holdingLibraryCount: Int? = null,
)

/**
 * translators is a raw JsonElement, so whatever JSON shape arrives is kept unparsed next to the
 * single translator string. isPrimary is a nullable Boolean, so null, true and false are distinct.
 * createdAt and updatedAt are strings here, whereas review timestamps are Longs.
 */
data class ReaderEditionDto(
    val editionId: String? = null,
    val workId: String? = null,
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
    val translators: JsonElement? = null,
    val ageMin: Int? = null,
    val udc: String? = null,
    val source: String? = null,
    val isPrimary: Boolean? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)

/**
 * One grouped search hit: the work with up to three nullable edition views (matchedEdition,
 * primaryEdition and the editions list), plus two separate counts.
 */
data class ReaderWorkSearchItemDto(
    val work: ReaderWorkDto? = null,
    val matchedEdition: ReaderEditionDto? = null,
    val primaryEdition: ReaderEditionDto? = null,
    val editions: List<ReaderEditionDto>? = null,
    val editionsCount: Int? = null,
    val totalEditionCount: Int? = null,
)

data class ReaderGroupedWorkSearchResponse(
    val items: List<ReaderWorkSearchItemDto>? = null,
    val totalCount: Int? = null,
    val count: Int? = null,
) {
    // Turns a missing items list into an empty one, so callers can iterate without a null check;
    // totalCount and count are not consulted.
    fun asList(): List<ReaderWorkSearchItemDto> = items.orEmpty()
}

data class ReaderWorkFullResponse(
    val work: ReaderWorkDto? = null,
    val editions: List<ReaderEditionDto>? = null,
)

data class ReaderEditionLookupResponse(
    val edition: ReaderEditionDto? = null,
    val work: ReaderWorkDto? = null,
)

/**
 * createdAt and updatedAt are Long values here, unlike the string timestamps of edition records;
 * isMine and isAnonymous are nullable flags.
 */
data class ReaderCommunityReviewDto(
    val id: String? = null,
    val workId: String? = null,
    val isbn: String? = null,
    val displayName: String? = null,
    val isAnonymous: Boolean? = null,
    val isMine: Boolean? = null,
    val rating: Int? = null,
    val text: String? = null,
    val languageCode: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
)

data class ReaderCommunitySummaryDto(
    val avgRating: Double? = null,
    val ratingsCount: Int? = null,
    val readersCount: Int? = null,
    val readingCount: Int? = null,
    val completedCount: Int? = null,
    val planningCount: Int? = null,
    val impressionsCount: Int? = null,
    val topPosition: Int? = null,
    val trendingRank: Int? = null,
    val trendingEventCount: Int? = null,
)

data class ReaderCommunityReviewsResponse(
    val reviews: List<ReaderCommunityReviewDto>? = null,
    val myReview: ReaderCommunityReviewDto? = null,
    val summary: ReaderCommunitySummaryDto? = null,
) {
    fun asList(): List<ReaderCommunityReviewDto> = reviews.orEmpty()

    /**
     * A missing summary becomes a ReaderCommunitySummaryDto with every field null, so it reads the
     * same as a summary that reports nothing; for example, ratingsCount is null in both cases.
     */
    fun asSummary(): ReaderCommunitySummaryDto = summary ?: ReaderCommunitySummaryDto()
}

/**
 * Only deviceId and text are required; workId and isbn are both optional, so nothing in this type
 * ensures that the review names a book.
 */
data class ReviewRequest(
    val deviceId: String,
    val text: String,
    val rating: Int? = null,
    val isAnonymous: Boolean = false,
    val displayName: String? = null,
    val workId: String? = null,
    val isbn: String? = null,
)

/**
 * Unlike in ReviewRequest, rating is a required Int here.
 */
data class RateRequest(
    val deviceId: String,
    val rating: Int,
)

/**
 * device_id and app_version are named in snake_case, unlike the camelCase deviceId of the other
 * requests in this file.
 */
data class PingRequest(
    val device_id: String,
    val app_version: String,
)

/**
 * eventType is a free string and eventDate an optional string; neither is checked here.
 */
data class EventItem(
    val isbn: String,
    val eventType: String,
    val eventDate: String? = null,
)

/**
 * Sends many events under one deviceId; the response reports only an optional inserted count.
 */
data class EventsBatchRequest(
    val deviceId: String,
    val items: List<EventItem>,
)

data class EventsBatchResponse(
    val inserted: Int? = null,
)

/**
 * title is the only field without a default, so it is the one value a caller must give.
 * translators is a List<String> here, while the edition and book records hold it as a JsonElement.
 * rating is an Int, unlike the string avgRating of the records.
 */
data class BooksPublicRequest(
    val isbn: String? = null,
    val isbn10: String? = null,
    val udc: String? = null,
    val workId: String? = null,
    val editionId: String? = null,
    val title: String,
    val author: String? = null,
    val publisher: String? = null,
    val year: Int? = null,
    val pages: Int? = null,
    val description: String? = null,
    val coverUrl: String? = null,
    val languageCode: String? = null,
    val genres: List<String>? = null,
    val genre: String? = null,
    val series: String? = null,
    val seriesNumber: Int? = null,
    val seriesNumberText: String? = null,
    val tags: List<String>? = null,
    val coverType: String? = null,
    val ageMin: Int? = null,
    val translators: List<String>? = null,
    val dateAdded: Long? = null,
    val rating: Int? = null,
    val integrityToken: String? = null,
    val bookType: String? = null,
    val moderationFields: List<String>? = null,
)

data class PublicWorkUpsertResponse(
    val ok: Boolean = false,
    val workId: String? = null,
    val editionId: String? = null,
)

/**
 * deviceId and appVersion are required. Every list defaults to empty, limit defaults to 10, and
 * averageRating, lastReadAt, refreshSeed and mode default to null. So a profile built from only
 * the two ids sends limit 10 and empty history lists.
 */
data class RecommendationProfileRequest(
    val deviceId: String,
    val appVersion: String,
    val favoriteAuthors: List<String> = emptyList(),
    val favoriteGenres: List<String> = emptyList(),
    val favoriteTags: List<String> = emptyList(),
    val favoriteLanguages: List<String> = emptyList(),
    val completedBookIds: List<String> = emptyList(),
    val readingBookIds: List<String> = emptyList(),
    val planningBookIds: List<String> = emptyList(),
    val ownedBookIds: List<String> = emptyList(),
    val excludedTitles: List<String> = emptyList(),
    val averageRating: Double? = null,
    val totalBooks: Int = 0,
    val completedBooks: Int = 0,
    val readingBooks: Int = 0,
    val planningBooks: Int = 0,
    val totalReadingSessions: Int = 0,
    val totalPagesRead: Int = 0,
    val lastReadAt: Long? = null,
    val limit: Int = 10,
    val refreshSeed: Long? = null,
    val mode: String? = null,
    val excludedIsbns: List<String> = emptyList(),
    val previousTitles: List<String> = emptyList(),
)

/**
 * Every field is nullable; avgRating is again a String, while score is a Double.
 */
data class ServerRecommendationDto(
    val isbn: String? = null,
    val serverBookId: String? = null,
    val title: String? = null,
    val author: String? = null,
    val authors: List<String>? = null,
    val coverUrl: String? = null,
    val description: String? = null,
    val genres: List<String>? = null,
    val genre: String? = null,
    val languageCode: String? = null,
    val score: Double? = null,
    val reason: String? = null,
    val avgRating: String? = null,
    val ratingsCount: Int? = null,
    val readersCount: Int? = null,
)

data class ServerRecommendationResponse(
    val items: List<ServerRecommendationDto>? = null,
)

/**
 * value has no default, so unlike most response types here this one cannot be built without
 * arguments.
 */
data class CatalogTaxonomySuggestionDto(
    val value: String,
    val count: Int? = null,
)

data class CatalogTaxonomySuggestionsResponse(
    val items: List<CatalogTaxonomySuggestionDto> = emptyList(),
)

// Cards

data class UserCardDto(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val rarity: String = "",
    val setId: String? = null,
    val description: String? = null,
    val flavorText: String? = null,
    val imageUrl: String? = null,
    val duplicate: Boolean = false,
    val isNew: Boolean = true,
)

/**
 * Cards arrive as UserCardDto, where isNew defaults to true and duplicate defaults to false.
 */
data class UserCardsResponse(
    val ok: Boolean = false,
    val cards: List<UserCardDto> = emptyList(),
)

data class OpenPackRequest(
    val device_id: String,
)

data class OpenPackResponse(
    val ok: Boolean = false,
    val cards: List<UserCardDto> = emptyList(),
)

data class MarkSeenRequest(
    val device_id: String,
    val card_ids: List<String>,
)

data class MigrateDeviceRequest(
    val old_device_id: String,
    val new_device_id: String,
)

data class SimpleOkResponse(
    val ok: Boolean = false,
)

/**
 * Has the same fields as UserCardDto, but without duplicate and isNew.
 */
data class CardCatalogItemDto(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val rarity: String = "",
    val setId: String? = null,
    val description: String? = null,
    val flavorText: String? = null,
    val imageUrl: String? = null,
)

data class CardCatalogResponse(
    val ok: Boolean = false,
    val cards: List<CardCatalogItemDto> = emptyList(),
)

/**
 * ok is a nullable Boolean with a null default, unlike SimpleOkResponse, so null, true and false
 * are three distinct outcomes.
 */
data class CardCheckUnlockResponse(
    val ok: Boolean? = null,
)
