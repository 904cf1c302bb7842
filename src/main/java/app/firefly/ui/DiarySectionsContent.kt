/*
 * Builds the diary's lazy list as a function object that is invoked on a LazyListScope. Each call
 * adds items in a fixed order: quote stats, an optional header, note stats and the section header.
 * After those comes one of three empty states or the quote groups, and finally an audio quotes
 * block when that list has entries. All inputs come in through the constructor. The state holders
 * are only read here or passed on to child composables, so the caller owns them and decides what
 * the next invoke sees.
 */
package app.firefly.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.Quote

/** Lazy list content of the diary: summary items, an empty state or the quotes grouped by
 *  section, followed by the audio quotes. */
class DiarySectionsContent(
    private val showHeader: Boolean,
    private val notes: List<BookNote>,
    private val audioQuotes: List<Quote>,
    private val sections: List<QuoteGroup>,
    private val rangeStart: Int,
    private val rangeEnd: Int,
    private val spanCount: Int,
    private val firstCount: Int,
    private val secondCount: Int,
    private val sectionItems: List<QuoteListItem>,
    private val sectionTitle: String,
    private val noteCountState: MutableState<List<BookNote>>,
    private val quoteCountState: MutableState<List<Quote>>,
    private val noteEmptyState: MutableState<Boolean>,
    private val quoteEmptyState: MutableState<Boolean>,
    private val bookmarkState: MutableState<Boolean>,
    private val noteListState: MutableState<List<BookNote>>,
    private val quoteListState: MutableState<List<Quote>>,
    private val sectionState: State<List<String>>,
    private val expandedSections: SnapshotStateMap<String, Boolean>,
    private val tagsMap: Map<String, String>,
    private val selectionState: BookViewModel,
    private val onSectionClick: (Int, Quote) -> Unit,
    private val onItemClick: (Quote) -> Unit,
    private val pendingState: MutableState<String?>,
) : (LazyListScope) -> Unit {
    /**
     * Items appear on screen in the order of the scope calls below.
     */
    override fun invoke(scope: LazyListScope) {
        var tagsMap = tagsMap
        val selectionState = selectionState

        // Both stats items use rangeStart and rangeEnd. The quote count comes from spanCount and
        // the note count from firstCount.
        scope.item(
            content = {
                QuoteStatsContent(
                    adjustedStart = rangeStart,
                    adjustedEnd = rangeEnd,
                    quoteCount = spanCount,
                )
            }
        )


        if (showHeader) {
            scope.item(content = { DiaryHeaderContent() })
        }

        scope.item(
            content = {
                NoteStatsContent(
                    adjustedStart = rangeStart,
                    adjustedEnd = rangeEnd,
                    noteCount = firstCount,
                )
            }
        )


        // The header receives the count and empty-flag holders. The branch below reads
        // noteEmptyState's current value, so this header and that check share one flag.
        scope.item(
            content = {
                DiarySectionHeader(
                    secondCount,
                    sectionItems,
                    notes,
                    audioQuotes,
                    sectionTitle,
                    noteCountState,
                    quoteCountState,
                    noteEmptyState,
                    quoteEmptyState,
                    bookmarkState,
                )
            }
        )


        // Empty states for notes or quotes
        if (noteListState.value.isEmpty() && quoteListState.value.isEmpty()) {
            // This check runs first: when both stored lists are empty, neither the sections case
            // nor the no-match case is shown.
            scope.item(content = { DiaryEmptyState() })
        } else if (noteEmptyState.value && sectionState.value.isEmpty()) {
            // Reached only when at least one stored list has data. It requires noteEmptyState to
            // be true and sectionState to hold no names.
            scope.item(content = { SectionsEmptyState() })
        } else if (notes.isEmpty() && audioQuotes.isEmpty()) {
            // Here notes and audioQuotes are both empty, which also means the audio block at the
            // end adds nothing.
            scope.item(content = { FilteredEmptyState() }, key = null)
        } else {

            // Quotes by section
            sections.forEach { section ->
                scope.item(
                    key = "header_${section.key}",
                    content = { QuoteGroupHeader(section, expandedSections) },
                )
                // A section marked true in the map shows only its header
                if (expandedSections.get(section.key) != true) {
                    // Quote ids are used as item keys. They must be unique across every section
                    // and the audio list in the same lazy list, because Compose rejects duplicate
                    // keys.
                    val quotes = section.quotes
                    scope.items(quotes, key = { it.id }) { quote ->
                        QuoteItem(quote, tagsMap, selectionState, onSectionClick, onItemClick, sectionTitle)
                    }
                }
            }

        }

        // Audio quotes section
        if (audioQuotes.isNotEmpty()) {
            // This block runs after every branch above, so audio quotes can appear below
            // DiaryEmptyState or SectionsEmptyState.
            scope.item(
                key = "audio_quotes_header",
                content = {
                    AudioQuotesHeader(audioQuotes)
                },
            )
            // Every audio item receives the same pendingState holder.
            scope.items(audioQuotes, key = { it.id }) { quote ->
                AudioQuoteItem(quote, tagsMap, selectionState, onItemClick, pendingState)
            }
        }
    }
}
