/*
 * Gson-mapped bodies of three public book metadata services. The first returns a list of volumes
 * with volume info, image links and identifiers. The second returns search results as docs and
 * also a book-data record with named authors, publishers and cover sizes. The third returns a list
 * of book records. Nearly every field is nullable with a null default, so code reading these must
 * allow for absent values.
 */
package com.zalnelor.fireflybookdiary.network

import com.google.gson.annotations.SerializedName

// Bodies of the public metadata services: BooksApi (Google Books), OpenLibraryApi and ChytomoApi.
// The JSON names are those of the services.

data class GoogleBooksResponse(
    val items: List<GoogleBookItem>? = null,
)

data class GoogleBookItem(
    val id: String? = null,
    val volumeInfo: GoogleVolumeInfo? = null,
)

/**
 * title is the only non-null field here and defaults to an empty string.
 */
data class GoogleVolumeInfo(
    val title: String = "",
    val authors: List<String>? = null,
    val description: String? = null,
    val publishedDate: String? = null,
    val publisher: String? = null,
    val pageCount: Int? = null,
    val imageLinks: GoogleImageLinks? = null,
    val industryIdentifiers: List<GoogleIndustryIdentifier>? = null,
)

data class GoogleImageLinks(
    val smallThumbnail: String? = null,
    val thumbnail: String? = null,
)

data class GoogleIndustryIdentifier(
    val type: String? = null,
    val identifier: String? = null,
)

data class OpenLibraryResponse(
    val docs: List<OpenLibraryDoc>? = null,
    val numFound: Int? = null,
)

data class OpenLibraryDoc(
    val title: String? = null,
    @SerializedName("author_name") val authorName: List<String>? = null,
    val isbn: List<String>? = null,
    @SerializedName("cover_i") val coverId: Long? = null,
    @SerializedName("number_of_pages_median") val pageCount: Int? = null,
    val publisher: List<String>? = null,
    @SerializedName("first_publish_year") val firstPublishYear: Int? = null,
    val key: String? = null,
    val coverUrl: String? = null,
)

data class OpenLibraryBookDataDto(
    val title: String? = null,
    val authors: List<OpenLibraryNamedDto>? = null,
    val number_of_pages: Int? = null,
    val publishers: List<OpenLibraryNamedDto>? = null,
    val publish_date: String? = null,
    val cover: OpenLibraryCoverDto? = null,
)

data class OpenLibraryNamedDto(
    val name: String? = null,
)

data class OpenLibraryCoverDto(
    val small: String? = null,
    val medium: String? = null,
    val large: String? = null,
)

data class ChytomoResponse(
    val data: List<ChytomoBookDto>? = null,
)

data class ChytomoBookDto(
    val title: String? = null,
    val author: String? = null,
    val description: String? = null,
    val publisher: String? = null,
    val year: Int? = null,
    val cover: String? = null,
)
