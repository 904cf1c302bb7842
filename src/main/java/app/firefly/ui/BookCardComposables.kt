/*
 * Renders the pieces of a book grid cell and a small status badge. BookGridItem lays out a
 * clickable column with a cover card, then either a shelf line (bookcase style) or a title, an
 * optional author and an optional progress bar. The LUMI_FOREST theme variant changes the card's
 * fill, elevation and border. Reading progress is looked up only for books whose status is
 * READING, and the same value feeds both BookCardCover and the progress bar. statusFilterChip maps
 * a status string to a pill label and draws nothing for unknown statuses.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle
import java.util.Locale
import theme.LocalThemeVariant
import theme.ThemeVariant

// Thin rounded bar drawn under the cover in bookcase style.
@Composable
fun BookcaseShelfLine() {
    val colors = MaterialTheme.colorScheme
    // A 999dp corner radius on a 7dp-high box turns the ends into full semicircles, and the 0.22
    // alpha keeps the primary tint faint.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(7.dp)
            .padding(horizontal = 3.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(colors.primary.copy(alpha = 0.22f))
    )
}

/**
 * The whole column reacts to onClick. onLongClick is not a press gesture here: it is shown as a
 * separate More button, and only when it is non-null. A null style is handled the same as any
 * non-bookcase style.
 */
@Composable
fun BookGridItem(book: Book, size: FireflyGridSize, onClick:()->Unit, modifier: Modifier = Modifier, style: FireflyGridStyle?, onLongClick:(() -> Unit)? = null) {
    val colors = MaterialTheme.colorScheme
    val isLumiForest = LocalThemeVariant.current == ThemeVariant.LUMI_FOREST
    // The status match ignores case, so "reading" also counts. Any other status gives null, which
    // means no progress bar and a null progress passed to the cover.
    val readingProgress = if (book.status.equals("READING", ignoreCase = true)) rememberReadingProgress(book) else null
    val useBookcase = style == FireflyGridStyle.BOOKCASE
    // The author is hidden in bookcase style and at SMALL size. For example, a MEDIUM cell in a
    // non-bookcase style shows the author if it is not blank.
    val showAuthor = !useBookcase && size != FireflyGridSize.SMALL
    val cornerRadius = when (size) {
        FireflyGridSize.SMALL -> 12
        FireflyGridSize.MEDIUM -> 14
        FireflyGridSize.LARGE -> 18
    }
    // Elevation is 10 for LUMI_FOREST with bookcase, 6 for LUMI_FOREST otherwise, 4 for other
    // themes without bookcase and 8 for other themes with bookcase.
    val cardElevation = when {
        isLumiForest -> if (useBookcase) 10 else 6
        !useBookcase -> 4
        else -> 8
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(if (useBookcase) 4.dp else 7.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        // aspectRatio 0.68 sets height as width / 0.68, so a 100dp-wide cell gets a cover about
        // 147dp tall. The border appears only under LUMI_FOREST and is drawn at alpha 0.48 instead
        // of 0.24 while the book is being read.
        Card(
            modifier = Modifier.fillMaxWidth().aspectRatio(0.68f),
            shape = RoundedCornerShape(cornerRadius.dp),
            colors = CardDefaults.cardColors(containerColor = if (isLumiForest) colors.surface.copy(alpha = 0.82f) else colors.surfaceVariant.copy(alpha = 0.62f)),
            elevation = CardDefaults.cardElevation(defaultElevation = cardElevation.dp),
            border = if (isLumiForest) BorderStroke(1.dp, colors.primary.copy(alpha = if (book.status.equals("READING", ignoreCase = true)) 0.48f else 0.24f)) else null
        ) {
            BookCardCover(book, colors, readingProgress, isLumiForest)
        }
        // The bookcase branch drops the title, author and progress bar and keeps only the shelf
        // line and the optional More button.
        if (useBookcase) {
            BookcaseShelfLine()
            if (onLongClick != null) TextButton(onClick = onLongClick, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Filled.MoreHoriz, contentDescription = null)
            }
        } else Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                book.title,
                modifier = Modifier.fillMaxWidth(),
                color = colors.onSurface,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (size == FireflyGridSize.SMALL) MaterialTheme.typography.labelMedium else MaterialTheme.typography.bodyMedium
            )
            // isBlank treats both empty and whitespace-only authors as missing.
            if (showAuthor && !book.author.isBlank()) Text(
                book.author,
                modifier = Modifier.fillMaxWidth(),
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
            // fraction is null when the book is not READING or when the progress object has no
            // fraction, so the spacer and bar are skipped together.
            val fraction = readingProgress?.fraction
            if (fraction != null) {
                Spacer(Modifier.height(2.dp))
                LinearProgressIndicator(
                    progress = { fraction },
                    modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(999.dp)),
                    color = colors.primary,
                    trackColor = if (isLumiForest) colors.secondaryContainer.copy(alpha = 0.48f) else colors.surfaceVariant
                )
            }
            if (onLongClick != null) TextButton(onClick = onLongClick, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Filled.MoreHoriz, contentDescription = null)
            }
        }
    }
}

// Status badge; statuses without a label draw nothing.
@Composable
fun statusFilterChip(filter: String, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    // Locale.ROOT keeps the uppercase match independent of the device language. Synonym pairs such
    // as PLANNING/PLANNED share one label. The else branch returns from the composable before the
    // Surface is built.
    val label = when (filter.uppercase(Locale.ROOT)) {
        "LIBRARY" -> stringResource(R.string.library_mode_library_short)
        "PLANNING", "PLANNED" -> stringResource(R.string.home_filter_planning)
        "READING" -> stringResource(R.string.home_filter_reading)
        "FINISHED", "COMPLETED" -> stringResource(R.string.home_filter_completed)
        else -> return
    }
    Surface(modifier = modifier, shape = RoundedCornerShape(999.dp), color = colors.scrim.copy(alpha = 0.58f), contentColor = Color.White) {
        Text(label)
    }
}
