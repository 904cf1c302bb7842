package com.zalnelor.fireflybookdiary.data

/** Where a catalogue lookup found its book. */
enum class Source { VPS, FALLBACK, VPS_AFTER_POST }

/** The states CatalogRepository.resolveByIsbn emits. */
sealed class CatalogState {
    object Loading : CatalogState()

    data class Success(val book: Book, val source: Source) : CatalogState()

    data class NotFound(val code: String) : CatalogState()
}
