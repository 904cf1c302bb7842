package com.zalnelor.fireflybookdiary.data

/** The taxonomy a catalogue suggestion belongs to; [apiValue] is the server's `kind`. */
enum class CatalogTaxonomyKind(val apiValue: String) {
    GENRE("genre"),
    TAG("tag"),
}

/** A suggestion with its source (0 local, 1 server) and position there, for ranking. */
internal data class TaxonomyCandidate(val value: String, val sourceRank: Int, val sourceIndex: Int)
