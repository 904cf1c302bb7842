/*
 * Renders a short preview inside a column. For kind 0 the items are treated as quotes; any other
 * kind treats them as book notes. A non-empty list is sorted newest first by createdAt and cut to
 * three entries. An empty list shows an icon block with a title and a body string instead. Both
 * branches end with a 14 dp spacer and a full-width button that calls onClick, so the button
 * appears even when the list is empty.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.material.AppButton
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.R

/** Preview body for quotes (kind 0) or notes: an empty state or the first three entries,
 *  followed by a full-width button. */
class NoteListContent(
    private val items: List<Any>,
    private val onClick: () -> kotlin.Unit,
    private val kind: Int,
) : @Composable ColumnScope.() -> kotlin.Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Kind decides which cast is used below. The casts are unchecked, so a list of the wrong
        // element type fails with ClassCastException only when an element is read.
        if (kind == 0) {
            if (items.isEmpty()) {
                EmptyInfoBlock(
                    R.drawable.ic_firefly_quotes,
                    stringResource(R.string.bd31_quotes_empty_title),
                    stringResource(
                        R.string.bd31_quotes_empty_body,
                    ),
                )
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    val quotes = items as List<Quote>
                    // Example: five quotes created at times 1 to 5 show the ones from 5, 4 and 3
                    // in that order; with fewer than three quotes, all of them are shown.
                    quotes.sortedByDescending { it.createdAt }.take(n = 3).forEach { quote ->
                        val page = quote.page
                        // A null page gives a null subtitle. Otherwise the page is formatted into
                        // the page string resource.
                        InfoBlock(
                            quote.text,
                            if (page != null) stringResource(
                                R.string.bd31_quote_page_value,
                                page,
                            ) else null,
                        )
                    }
                }
            }
            Spacer(Modifier.height(14.dp))
            AppButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                content = { QuotesButtonLabel() },
            )
        } else {

            if (items.isEmpty()) {
                EmptyInfoBlock(
                    R.drawable.ic_firefly_notes,
                    stringResource(R.string.bd31_notes_empty_title),
                    stringResource(
                        R.string.bd31_notes_empty_body,
                    ),
                )
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    val notes = items as List<BookNote>
                    // Blank titles, including whitespace-only ones, become null, so no title is
                    // passed for them.
                    notes.sortedByDescending { it.createdAt }.take(n = 3).forEach { note ->
                        InfoBlock(
                            note.text,
                            note.title.takeUnless { it.isBlank() })
                    }
                }
            }
            Spacer(Modifier.height(14.dp))
            AppButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                content = { NotesButtonLabel() },
            )
        }
    }
}
