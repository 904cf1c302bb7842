/*
 * Turns the book edit form's Compose states into a stream of drafts that are autosaved. The
 * companion invoke builds a fresh collector and forwards every argument in the same order, so
 * callers use it like a function. The instance invoke returns at once when disabled. Otherwise
 * snapshotFlow re-runs buildBookEditDraft after any state it read changes and emits the draft only
 * when it differs from the previous one. Each draft goes to autoSaveEdit with editingBookId.
 * collect suspends until the calling coroutine is cancelled, so the caller's scope bounds how long
 * autosave stays active.
 */
package app.firefly.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * While [enabled] is true, collects the book edit snapshot built from the form states
 * and hands each one to [BookViewModel].
 */
internal class LibraryStateCollector private constructor() {
    /**
     * The states are star-projected, so reading and typing each value is left to
     * buildBookEditDraft.
     */
    suspend operator fun invoke(
        enabled: Boolean,
        title: MutableState<*>,
        author: MutableState<*>,
        isbn: MutableState<*>,
        year: MutableState<*>,
        totalPages: MutableState<*>,
        sizeCm: MutableState<*>,
        status: MutableState<*>,
        format: MutableState<*>,
        completedDate: MutableState<*>,
        customShelf: MutableState<*>,
        genres: MutableState<*>,
        publicationYear: MutableState<*>,
        summary: MutableState<*>,
        keyQuotes: MutableState<*>,
        keyMoments: MutableState<*>,
        noteByMe: MutableState<*>,
        noteByMeTopics: MutableState<*>,
        mentionedQuotes: MutableState<*>,
        topicBlocks: MutableState<*>,
        wantToRead: MutableState<*>,
        wantToReadPrivate: MutableState<*>,
        customLibraries: MutableState<*>,
        preDownloadTitle: MutableState<*>,
        preDownloadUrl: MutableState<*>,
        preDownloadedCoverAt: MutableState<*>,
        savedToLibraryAt: MutableState<*>,
        reactedAt: MutableState<*>,
        reactionType: MutableState<*>,
        aiEditedFields: MutableState<*>,
        referencesOriginalBook: MutableState<*>,
        rating: MutableState<*>,
        review: MutableState<*>,
        coverUrl: MutableState<*>,
        viewModel: BookViewModel,
        editingBookId: Int,
    ) {
        // When disabled, nothing is collected and no autosave happens for this call. A later
        // change to enabled needs a new call.
        if (!enabled) return
        // snapshotFlow tracks which states the block reads. Only changes to those states trigger a
        // new draft.
        snapshotFlow {
            // Every argument has the same type MutableState<*>, so a swapped pair still compiles.
            // The order must match buildBookEditDraft's parameter list.
            buildBookEditDraft(
                title, author, isbn, year, totalPages, sizeCm, status, format, completedDate, customShelf,
                genres, publicationYear, summary, keyQuotes, keyMoments, noteByMe, noteByMeTopics,
                mentionedQuotes, topicBlocks, wantToRead, wantToReadPrivate, customLibraries,
                preDownloadTitle, preDownloadUrl, preDownloadedCoverAt, savedToLibraryAt,
                reactedAt, reactionType, aiEditedFields, referencesOriginalBook, rating, review, coverUrl,
            )
        }.collect { draft ->
            viewModel.autoSaveEdit(editingBookId, draft)
        }
    }

    /**
     * The constructor is private, so this is the only entry point, and each call creates a new
     * instance.
     */
    companion object {
        /**
         * The forwarding below must keep the instance invoke's parameter order, because the shared
         * type MutableState<*> would let a swapped pair compile silently.
         */
        suspend operator fun invoke(
            enabled: Boolean,
            title: MutableState<*>,
            author: MutableState<*>,
            isbn: MutableState<*>,
            year: MutableState<*>,
            totalPages: MutableState<*>,
            sizeCm: MutableState<*>,
            status: MutableState<*>,
            format: MutableState<*>,
            completedDate: MutableState<*>,
            customShelf: MutableState<*>,
            genres: MutableState<*>,
            publicationYear: MutableState<*>,
            summary: MutableState<*>,
            keyQuotes: MutableState<*>,
            keyMoments: MutableState<*>,
            noteByMe: MutableState<*>,
            noteByMeTopics: MutableState<*>,
            mentionedQuotes: MutableState<*>,
            topicBlocks: MutableState<*>,
            wantToRead: MutableState<*>,
            wantToReadPrivate: MutableState<*>,
            customLibraries: MutableState<*>,
            preDownloadTitle: MutableState<*>,
            preDownloadUrl: MutableState<*>,
            preDownloadedCoverAt: MutableState<*>,
            savedToLibraryAt: MutableState<*>,
            reactedAt: MutableState<*>,
            reactionType: MutableState<*>,
            aiEditedFields: MutableState<*>,
            referencesOriginalBook: MutableState<*>,
            rating: MutableState<*>,
            review: MutableState<*>,
            coverUrl: MutableState<*>,
            viewModel: BookViewModel,
            editingBookId: Int,
        ) = LibraryStateCollector()(
            enabled, title, author, isbn, year, totalPages, sizeCm, status, format, completedDate,
            customShelf, genres, publicationYear, summary, keyQuotes, keyMoments, noteByMe,
            noteByMeTopics, mentionedQuotes, topicBlocks, wantToRead, wantToReadPrivate,
            customLibraries, preDownloadTitle, preDownloadUrl, preDownloadedCoverAt,
            savedToLibraryAt, reactedAt, reactionType, aiEditedFields, referencesOriginalBook,
            rating, review, coverUrl,
            viewModel, editingBookId,
        )
    }
}
