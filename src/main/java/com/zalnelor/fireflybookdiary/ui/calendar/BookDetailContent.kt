/*
 * Renders a book's detail view as a full-width box with a three-colour gradient background and a
 * padded, vertically scrolling list inside it. The class holds every value and editable state the
 * view needs. Its invoke has the shape of a column's composable content, so an instance can be
 * passed wherever that content is expected. On each composition invoke builds a BookDetailSetup
 * from the constructor fields, caches it with remember and hands it to the LazyColumn as the list
 * content.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import app.helpers.AppHelpers

/**
 * The MutableState fields are held as the state objects themselves, not their current values, and
 * the same objects are handed on to BookDetailSetup. So any write made through them is seen by
 * whoever created those states.
 */
class BookDetailContent(
    val scoreValue: Double,
    val pageCount: Int,
    val context: Context,
    val book: Book,
    val format: BookFormat,
    val minValue: Double?,
    val maxValue: Double?,
    val progressValue: Double?,
    val maxPages: Int?,
    val minPages: Int?,
    val notesText: String,
    val entries: List<Any>,
    val onDismiss: () -> Unit,
    val onPick: (Any?) -> Unit,
    val titleState: MutableState<String>,
    val notesState: MutableState<String>,
    val dateState: MutableState<String?>,
    val showPages: MutableState<Boolean>,
    val startPage: MutableState<Int?>,
    val timeState: MutableState<String?>,
    val reminderState: MutableState<String?>,
    val tagState: MutableState<String>,
    val colorScheme: ColorScheme,
    val allowEdit: Boolean,
    val readOnly: Boolean,
    val isCompact: Boolean,
    val hasCover: Boolean,
    val hasProgress: Boolean
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * None of invoke's scope, composer or change-flag parameters is read, and the suppression
     * covers all three. The box is therefore laid out without any of the column scope's modifiers.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    override fun invoke(rowScope: ColumnScope, composer: Composer, rowChanged: Int) {
        // The gradient goes from the primary colour at 28% opacity, through the fully opaque
        // surface colour, to the tertiary colour at 34% opacity. Top-start alignment keeps a list
        // shorter than the box at the top-left corner instead of centring it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppHelpers.createLinearGradientAt(
                        listOf(
                            colorScheme.primary.copy(alpha = 0.28f),
                            colorScheme.surface,
                            colorScheme.tertiary.copy(alpha = 0.34f)
                        ),
                        0.0f,
                        0.0f,
                        14
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The list content is rebuilt only when one of these inputs changes; tagState is a key.
            val content = remember(
                onDismiss,
                titleState,
                allowEdit,
                context,
                book,
                readOnly,
                entries,
                format,
                notesState,
                dateState,
                showPages,
                startPage,
                isCompact,
                pageCount,
                colorScheme,
                notesText,
                timeState,
                reminderState,
                hasCover,
                scoreValue,
                minValue,
                onPick,
                maxValue,
                progressValue,
                maxPages,
                minPages,
                hasProgress,
                tagState
            ) {
                // BookDetailSetup takes tagState right after titleState, which is not the order
                // this constructor declares it in. Because tagState is a remember key, a new
                // tagState object rebuilds the cached builder.
                BookDetailSetup(
                    scoreValue,
                    pageCount,
                    context,
                    book,
                    format,
                    minValue,
                    maxValue,
                    progressValue,
                    maxPages,
                    minPages,
                    notesText,
                    entries,
                    onDismiss,
                    onPick,
                    titleState,
                    tagState,
                    notesState,
                    dateState,
                    showPages,
                    startPage,
                    timeState,
                    reminderState,
                    colorScheme,
                    allowEdit,
                    readOnly,
                    isCompact,
                    hasCover,
                    hasProgress
                )
            }
            // The list is inset 20dp on the left and right and 16dp at the top and bottom, with
            // 16dp between items. For example, three items get two gaps, or 32dp of spacing in
            // total. Its content is the cached builder from remember, so the same builder is
            // reused until one of the keys changes.
            LazyColumn(
                modifier = androidx.compose.foundation.layout.k_2.p(Modifier.fillMaxWidth())
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = content
            )
        }
    }
}
