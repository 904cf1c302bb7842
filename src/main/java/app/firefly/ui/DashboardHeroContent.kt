/*
 * Builds the dashboard hero section as a ColumnScope lambda that the caller runs inside its own
 * container. A header picks its title by whether the book list is empty, and adds a count line for
 * two or more books. With books, it shows a BookListContent pager driven by the caller's
 * PagerState, plus a dot indicator that reads the same state, and then stops composing early. With
 * no books, it shows a body text and two buttons wired to onStartReading and onAddBook instead.
 */
package app.firefly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book

/**
 * The function is not itself composable: it returns a composable lambda, so nothing is drawn until
 * the caller invokes it in a ColumnScope. The suppression silences the naming inspection for the
 * capitalized name.
 */
@Suppress("FunctionName")
internal fun DashboardHeroContent(
    books: List<Book>,
    colors: ColorScheme,
    pagerState: PagerState,
    showCovers: Boolean,
    compact: Boolean,
    initialIndex: Int,
    loading: Boolean,
    title: String,
    onBookClick: (Book) -> Unit,
    onStartReading: () -> Unit,
    onAddBook: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
            // The title depends only on whether the list is empty, not on the loading flag.
            Text(
                stringResource(
                    if (books.isNotEmpty()) {
                        R.string.dashboard_now_reading_title
                    } else {
                        R.string.dashboard_start_space_title
                    }
                ),
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // The count line needs at least two books; with 3 books it formats the count string
            // with 3, and with one book only the title shows.
            if (books.size > 1) {
                Text(
                    stringResource(
                        R.string.dashboard_current_reading_all_count,
                        books.size
                    ),
                    color = colors.onSurface.copy(alpha = .76f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The branches are exclusive: a non-empty list gets the pager and indicator, and an empty
        // list gets the body text and buttons.
        if (books.isNotEmpty()) {
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                // The caller's pager state, index, flags and click handler pass through unchanged,
                // and the hero title is forwarded as the empty-state text.
                BookListContent(
                    pagerState = pagerState,
                    items = books,
                    showCovers = showCovers,
                    compact = compact,
                    initialIndex = initialIndex,
                    loading = loading,
                    emptyText = title,
                    onBookClick = onBookClick
                )
            }
            // One dot per book, drawn only for two or more books. Because it reads
            // pagerState.currentPage, swiping recomposes it: with 3 books on page 1, the second
            // dot is 9dp in primary and the others are 7dp.
            if (books.size > 1) {
                // Page indicator: the current page gets a larger dot in the primary color
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    books.forEachIndexed { index, _ ->
                        val selected = index == pagerState.currentPage
                        Spacer(
                            Modifier
                                .padding(horizontal = 3.dp)
                                .size(if (selected) 9.dp else 7.dp)
                                .clip(CircleShape)
                                .background(
                                    if (selected) colors.primary else colors.outlineVariant.copy(alpha = .72f)
                                )
                        )
                    }
                }
            }
            // Leaves the Column lambda here, so the button row below is composed only when the
            // list is empty.
            return@Column
        } else {
            Text(
                stringResource(R.string.dashboard_empty_hero_body),
                color = colors.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // Both buttons take weight 1f, so the row splits its width evenly between them at a fixed
        // 52dp height.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Runs onStartReading and uses the secondary and onSecondary color pair rather than
            // the default button colors.
            Button(
                onClick = onStartReading,
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp),
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.secondary,
                    contentColor = colors.onSecondary
                )
            ) { Text("") }
            // Runs onAddBook, with the same shape, height and weight as the filled button beside
            // it.
            OutlinedButton(
                onClick = onAddBook,
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp),
                shape = RoundedCornerShape(22.dp)
            ) { Text("") }
        }
    }
}
