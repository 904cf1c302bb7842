/*
 * Parses and autocompletes lists of tags or genres typed into one text field. Text is split on
 * kind-specific separators, each value is trimmed with inner whitespace collapsed, and
 * case-insensitive duplicates are dropped, keeping the first spelling. The text after the last
 * separator is the active query. Suggestions are filtered against it and against values already
 * entered, and a chosen one replaces it in the rebuilt list.
 */
package com.zalnelor.fireflybookdiary.data

import java.util.Locale

fun normalizeTaxonomyValue(raw: String): String {
    // Any run of whitespace, tabs and newlines included, becomes one space, so "  Sci \t Fi "
    // gives "Sci Fi".
    return raw.trim().replace(Regex("""\s+"""), " ")
}

fun normalizeTaxonomyValues(values: Iterable<String>): List<String> {
    return values
        .map { normalizeTaxonomyValue(it) }
        .filter { it.isNotBlank() }
        .distinctBy { it.lowercase(Locale.ROOT) }
}

fun parseTagValues(raw: String?): List<String> {
    return normalizeTaxonomyValues((raw ?: "").split(tagSeparators))
}

fun parseGenreValues(raw: String?): List<String> {
    return normalizeTaxonomyValues((raw ?: "").split(genreSeparators))
}

fun parseTaxonomyValues(raw: String?, kind: CatalogTaxonomyKind): List<String> {
    return when (kind) {
        CatalogTaxonomyKind.TAG -> parseTagValues(raw)
        CatalogTaxonomyKind.GENRE -> parseGenreValues(raw)
    }
}

fun activeTaxonomyQuery(raw: String, kind: CatalogTaxonomyKind): String {
    val separators = when (kind) {
        CatalogTaxonomyKind.TAG -> setOf(',', ';', '\n')
        CatalogTaxonomyKind.GENRE -> setOf(',', ';', '/', '|', '\n')
    }
    // Text after the last separator is the value currently being typed
    val separatorIndex = raw.indexOfLast { it in separators }
    return normalizeTaxonomyValue(raw.substring(separatorIndex + 1))
}

fun replaceActiveTaxonomyQuery(raw: String, suggestion: String, kind: CatalogTaxonomyKind): String {
    val separators = when (kind) {
        CatalogTaxonomyKind.TAG -> setOf(',', ';', '\n')
        CatalogTaxonomyKind.GENRE -> setOf(',', ';', '/', '|', '\n')
    }
    val separatorIndex = raw.indexOfLast { it in separators }
    // Everything before the last separator is kept. For example, GENRE "Horror, sc" with "Sci-Fi"
    // gives "Horror, Sci-Fi"; with no separator, only the suggestion remains.
    val prefix = if (separatorIndex >= 0) raw.substring(0, separatorIndex) else ""
    val values = (parseTaxonomyValues(prefix, kind) + suggestion)
    // The result is always rejoined with ", ", so a genre list typed with "/" comes back
    // comma-separated.
    return normalizeTaxonomyValues(values).joinToString(", ")
}

fun mergeTaxonomySuggestions(
    raw: String,
    kind: CatalogTaxonomyKind,
    localSuggestions: List<String>,
    serverSuggestions: List<String>,
    limit: Int = 8
): List<String> {
    val query = activeTaxonomyQuery(raw, kind).lowercase(Locale.ROOT)
    val alreadyUsed = parseTaxonomyValues(raw, kind).map { it.lowercase(Locale.ROOT) }.toSet()
    // Local suggestions get sourceRank 0 and come first in the list. So the later distinctBy keeps
    // a local spelling over a server duplicate, and ties within a tier favour local suggestions.
    val candidates = localSuggestions.mapIndexed { index, value -> TaxonomyCandidate(value = value, sourceRank = 0, sourceIndex = index) } +
        serverSuggestions.mapIndexed { index, value -> TaxonomyCandidate(value = value, sourceRank = 1, sourceIndex = index) }
    return candidates
        .asSequence()
        .filter { it.value.isNotBlank() }
        .map { it.copy(value = normalizeTaxonomyValue(it.value)) }
        .filterNot { it.value.lowercase(Locale.ROOT) in alreadyUsed }
        .distinctBy { it.value.lowercase(Locale.ROOT) }
        .filter { query.isBlank() || it.value.lowercase(Locale.ROOT).contains(query) }
        // Exact matches first, then prefix matches, then the rest; ties keep source order
        .sortedWith(
            compareBy<TaxonomyCandidate> { candidate ->
                val lower = candidate.value.lowercase(Locale.ROOT)
                when {
                    // A blank query puts every candidate in one tier, so the order depends only on
                    // source rank and index.
                    query.isBlank() -> 1
                    lower == query -> 0
                    lower.startsWith(query) -> 1
                    else -> 2
                }
            }
                .thenBy { it.sourceRank }
                .thenBy { it.sourceIndex }
        )
        .map { it.value }
        .take(limit.coerceIn(1, 20))
        .toList()
}

/**
 * These must match the separator sets in activeTaxonomyQuery and replaceActiveTaxonomyQuery.
 */
private val tagSeparators = Regex("""[,;\n]""")

private val genreSeparators = Regex("""[,;/|\n]""")
