/*
 * Holds one nullable Book and exposes several composable lambdas, each typed with a Row, Column or
 * FlowRow receiver so that a caller can drop it into the matching layout slot. Each lambda reads
 * the book when it is composed and keeps no state of its own beyond the reference passed to the
 * constructor. Only the title block accepts a null book and falls back to an unknown-book string.
 * Every other block uses book!! and throws if the class was built with null, so callers must
 * compose those blocks only once a book is present.
 */
package app.firefly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book

// Composable content blocks for the sections that show a book's details.
class BookDetailSections(private val book: Book?) {

    /**
     * The title is cut to two lines with an ellipsis, so a long title cannot push the rest of the
     * row out of place.
     */
    val titleComposable: @Composable RowScope.() -> Unit =
        {
            val titleText = book?.title ?: stringResource(R.string.all_quotes_unknown_book)
            Text(
                text = titleText, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }

    /**
     * The same blank test picks both the text and its alpha. A real description is drawn at 0.82
     * opacity, while a null or blank one becomes the no-description string at a dimmer 0.58.
     */
    val overviewComposable: @Composable ColumnScope.() -> Unit =
        {
            val book = book!!
            val desc = book.description.takeIf { !it.isNullOrBlank() }
                ?: stringResource(R.string.bd31_overview_no_description)
            Text(
                text = desc, style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (!book.description.isNullOrBlank()) 0.82f else 0.58f),
                lineHeight = 20.sp
            )
        }

    /**
     * Each chip appears only when its field holds a usable value: page count above zero, a
     * non-blank language code, a non-blank book type, a minimum age above zero, or a non-empty
     * translator list. Each chip uses weight(1f), so chips that land on the same flow line share
     * its width equally. For example, a book with pageCount 0, language "de" and no other data
     * shows just the language chip.
     */
    @OptIn(ExperimentalLayoutApi::class)
    val metadataComposable: @Composable FlowRowScope.() -> Unit =
        {
            val book = book!!
            if (book.pageCount > 0) {
                // The page count is passed as the format argument of the pages string.
                FireflyDetailChip(
                    text = stringResource(R.string.bd2_pages_count, book.pageCount),
                    iconRes = R.drawable.ic_firefly_today_pages,
                    imageVector = Icons.AutoMirrored.Filled.MenuBook,
                    modifier = Modifier.weight(1f)
                )
            }
            book.languageCode?.takeIf { it.isNotBlank() }?.let { code ->
                val languageLabel = when (code) {
                    "en" -> stringResource(R.string.bdx_language_native_en)
                    "pt" -> stringResource(R.string.bdx_language_native_pt)
                    "es" -> stringResource(R.string.bdx_language_native_es)
                    "fr" -> stringResource(R.string.bdx_language_native_fr)
                    "it" -> stringResource(R.string.bdx_language_native_it)
                    "nl" -> stringResource(R.string.bdx_language_native_nl)
                    "sv" -> stringResource(R.string.bdx_language_native_sv)
                    "de" -> stringResource(R.string.bdx_language_native_de)
                    "pl" -> stringResource(R.string.bdx_language_native_pl)
                    "cs" -> stringResource(R.string.bdx_language_native_cs)
                    "sk" -> stringResource(R.string.bdx_language_native_sk)
                    "ro" -> stringResource(R.string.bdx_language_native_ro)
                    "tr" -> stringResource(R.string.bdx_language_native_tr)
                    "uk" -> stringResource(R.string.bdx_language_native_uk)
                    "hu" -> stringResource(R.string.bdx_language_native_hu)
                    else -> code.uppercase()
                }
                // languageLabel comes from the when above. The fifteen listed codes map to their
                // own native-name strings, and any other code is shown uppercased, so "ja" becomes
                // "JA". Matching is case-sensitive, so "EN" takes the else branch and shows "EN".
                FireflyDetailChip(
                    text = languageLabel,
                    iconRes = R.drawable.ic_firefly_highlight,
                    imageVector = Icons.Filled.Language,
                    modifier = Modifier.weight(1f)
                )
            }
            book.bookType?.takeIf { it.isNotBlank() }?.let { type ->
                FireflyDetailChip(
                    text = bookTypeLabel(type),
                    iconRes = R.drawable.ic_firefly_book_details,
                    imageVector = Icons.Filled.Category,
                    modifier = Modifier.weight(1f)
                )
            }
            (book.ageMin)?.takeIf { it > 0 }?.let { age ->
                FireflyDetailChip(
                    text = stringResource(R.string.bd32_age_rating_value, age),
                    iconRes = R.drawable.ic_firefly_security,
                    imageVector = Icons.Filled.Security,
                    modifier = Modifier.weight(1f)
                )
            }
            if (book.translators.isNotEmpty()) {
                // Only the number of translators goes into the chip text, not their names.
                FireflyDetailChip(
                    text = stringResource(R.string.bd32_translators_chip, book.translators.size),
                    iconRes = R.drawable.ic_firefly_edit_book,
                    imageVector = Icons.Filled.Translate,
                    modifier = Modifier.weight(1f)
                )
            }
        }

    /**
     * The label reads as an edit action when a non-blank review exists and as a write action
     * otherwise.
     */
    val myReviewComposable: @Composable RowScope.() -> Unit =
        {
            val book = book!!
            val label = stringResource(
                if (!book.review.isNullOrBlank()) R.string.bd36_review_edit
                else R.string.bd36_review_write
            )
            Text(text = label)
        }

    /**
     * Shows a flat placeholder when the book has no cover source at all, and the async image
     * otherwise.
     */
    val coverComposable: @Composable ColumnScope.() -> Unit =
        {
            val book = book!!
            if (book.coverUrl.isNullOrBlank() && book.localCoverPath.isNullOrBlank()) {
                // This branch runs only when both the cover URL and the local cover path are null
                // or blank. It fills the area with surfaceVariant, so no image load is attempted.
                Box(
                    modifier = Modifier.fillMaxSize().background(
                        MaterialTheme.colorScheme.surfaceVariant,
                        androidx.compose.ui.graphics.RectangleShape
                    )
                )
            } else {
                // Both cover sources go to rememberCoverModel, which builds the model. The same
                // placeholder drawable is shown while loading and after a failed load. Crop fills
                // the bounds and trims whatever overflows.
                AsyncImage(
                    model = rememberCoverModel(book.coverUrl, book.localCoverPath), contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.cover_placeholder),
                    error = painterResource(R.drawable.cover_placeholder),
                    contentScale = ContentScale.Crop
                )
            }
        }

    /**
     * Places the surprise icon, drawn at 19dp, before a text with the book title inserted into the
     * string as its argument.
     */
    val surpriseMeComposable: @Composable RowScope.() -> Unit =
        {
            val book = book!!
            FireflyIcon(appIconRes = R.drawable.ic_firefly_surprise, size = 48, modifier = Modifier.size(19.dp))
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.smart_library_surprise_me, book.title)
            )
        }

    /**
     * Card row for a book flagged as long absent: a cover thumbnail, then a text column, then a
     * trailing chevron, spaced 12dp apart inside 12dp padding.
     */
    val longAbsentComposable: @Composable ColumnScope.() -> Unit =
        {
            val book = book!!
            Row(
                Modifier
                    .padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed size pair 48 to 68 is passed straight to BookCoverThumbnail.
                BookCoverThumbnail(book, 48 to 68)
                // weight(1f) gives this column whatever width the thumbnail and chevron leave. A
                // long title therefore wraps or ellipsizes instead of pushing the chevron off the
                // row.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    // A tertiary-coloured caption that marks the card's purpose above the title.
                    Text(
                        stringResource(R.string.dashboard_long_absent),
                        style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.tertiary
                    )
                    // The title may take two lines before it is cut with an ellipsis.
                    Text(
                        book.title, style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.SemiBold, maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // A blank author skips this line entirely, so the column holds only the
                    // caption and the title.
                    if (book.author.isNotBlank()) {
                        // The author is kept to a single line.
                        Text(
                            book.author, style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1
                        )
                    }
                }
                // The chevron has a null content description and is tinted with the primary
                // colour.
                Icon(
                    Icons.Outlined.ChevronRight, null, Modifier.size(18.dp),
                    MaterialTheme.colorScheme.primary
                )
            }
        }
}
