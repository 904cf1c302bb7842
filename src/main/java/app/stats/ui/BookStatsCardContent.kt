/*
 * Renders one book row as a composable function object: the class implements @Composable () ->
 * Unit, so a caller builds it with the book's stats and a progress fraction and then invokes it
 * during composition. The layout is a padded row with a fixed-size cover on the left and a
 * weighted column that takes the remaining width. That column puts a title and caption block
 * beside a pages count, with a thin progress bar below them. Blank title and author fall back to
 * the supplied strings, and progress is clamped before drawing.
 */
package app.stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.BookStats
import app.material.gd
import app.material.u1_2

/**
 * Карточка книги в списке лидеров: обложка, название, автор, время чтения, сессии,
 * прочитанные страницы и полоса прогресса.
 */
class BookStatsCardContent(
    val stats: BookStats,
    val progress: Float,
    val fallbackTitle: String,
    val fallbackAuthor: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The cover size is fixed in dp, so it does not stretch with the text, and the Row
            // centres it vertically against the text column.
            BookCoverImage(stats = stats, widthDp = 40, heightDp = 58)
            // weight(1f) gives this column all the width left after the cover and the 10.dp gap,
            // which lets the inner texts ellipsize instead of widening the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This weighted column absorbs the width the pages text does not need, so the
                    // pages value keeps its natural width and a long title or caption is truncated
                    // to one line.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        // ifBlank treats an empty or whitespace-only title as missing, so a title
                        // of "  " shows fallbackTitle.
                        Text(
                            text = stats.title.ifBlank { fallbackTitle },
                            style = gd.a.current.k,
                            color = u1_2.a.current.q,
                            fontWeight = o4.n.f,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The caption is one formatted resource with three arguments in order: the
                        // author with the same blank fallback, the minutes passed through
                        // formatMinutes, and the raw session count. Reordering them means changing
                        // the resource placeholders too.
                        Text(
                            text = stringResource(
                                R.string.stats3_book_leader_caption,
                                stats.author.ifBlank { fallbackAuthor },
                                formatMinutes(stats.readingMinutes),
                                stats.sessions,
                            ),
                            style = gd.a.current.o,
                            color = u1_2.a.current.s,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // The pages value is shown exactly as stats.pagesRead, with no clamping or
                    // formatting.
                    Text(
                        text = stringResource(
                            R.string.stats3_book_pages_value,
                            stats.pagesRead,
                        ),
                        style = gd.a.current.n,
                        color = u1_2.a.current.q,
                        fontWeight = o4.n.q,
                    )
                }
                // coerceIn keeps out-of-range fractions within the bar, so 1.4f draws as full and
                // -0.2f as empty. Clipping to a large corner radius rounds the 6.dp-high bar into
                // a pill shape.
                LinearProgressIndicator(
                    progress = progress.coerceIn(0f, 1f),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .clip(RoundedCornerShape(99)),
                    color = u1_2.a.current.a,
                    trackColor = u1_2.a.current.r,
                )
            }
        }
    }
}
