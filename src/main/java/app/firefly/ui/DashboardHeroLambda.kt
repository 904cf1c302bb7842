/*
 * Renders either the dashboard's hero card for the current book or the items of the hero's
 * overflow menu, as one object that can be called as a column-scope composable. Which of the two
 * it draws is fixed by the constructor used. Each constructor writes its arguments into the same
 * shared untyped fields (payload, label, onAction, extra) and sets mode. heroBook or heroMenu
 * later casts those fields back to the types that constructor stored. invoke forwards the scope,
 * composer and change flags to content, which picks the renderer from mode.
 */
package app.firefly.ui

import androidx.camera.core.impl.utils.executor.i_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import app.message.MenuItemLabels

/**
 * The fields mean different things per variant, so read payload, label, onAction or extra only
 * after checking mode.
 */
class DashboardHeroLambda : (ColumnScope, Composer, Int) -> Unit {
    /**
     * 0 selects the book hero and 1 the menu items; content sends any value other than 0 to the
     * menu.
     */
    val mode: Int
    /**
     * Holds a nullable Book in mode 0 and the menu's MutableState<Boolean> expanded flag in mode
     * 1.
     */
    val payload: Any?
    val label: Any?
    val onAction: Function<*>
    /**
     * In mode 0 it picks the continue button colours and whether session status shows; in mode 1
     * it picks which menu items appear.
     */
    val hasBook: Boolean
    val showDetails: Boolean
    /**
     * In mode 1 it gates the optional menu item; in mode 0 it is only passed on to
     * HeroSessionStatus and ContinueButtonContent.
     */
    val showProgress: Boolean
    /**
     * Holds the status label String in mode 0 and the last menu item's callback in mode 1.
     */
    val extra: Any?
    val onEmptyAction: () -> Unit
    /**
     * Runs from the outlined button in the empty hero, and from the details menu item when
     * showDetails is true.
     */
    val onSecondaryAction: () -> Unit

    /**
     * mode never changes after construction, so every composition of one instance takes the same
     * branch.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        when (mode) {
            // Adding a third variant needs its own branch here, because else catches every
            // non-zero mode.
            0 -> heroBook()
            else -> heroMenu()
        }
    }

    /**
     * Book-hero variant: the ColorScheme is stored in label and the status string in extra, and
     * heroBook reads them back from there.
     */
    constructor(
        book: Book?,
        colors: ColorScheme,
        onBookClick: (Book) -> Unit,
        hasBook: Boolean,
        showDetails: Boolean,
        showProgress: Boolean,
        statusLabel: String,
        onEmptyAction: () -> Unit,
        onSecondaryAction: () -> Unit,
    ) {
        mode = 0
        this.payload = book
        this.label = colors
        this.onAction = onBookClick
        this.hasBook = hasBook
        this.showDetails = showDetails
        this.showProgress = showProgress
        this.extra = statusLabel
        this.onEmptyAction = onEmptyAction
        this.onSecondaryAction = onSecondaryAction
    }

    /**
     * Menu variant: the parameter order differs from the field order. menuExpanded goes to
     * payload, onToggle to label, onOptional to onAction and onLast to extra.
     */
    constructor(
        hasBook: Boolean,
        menuExpanded: MutableState<Boolean>,
        onEmptyAction: () -> Unit,
        showDetails: Boolean,
        onSecondaryAction: () -> Unit,
        onToggle: () -> Unit,
        showProgress: Boolean,
        onOptional: () -> Unit,
        onLast: () -> Unit,
    ) {
        mode = 1
        this.hasBook = hasBook
        this.payload = menuExpanded
        this.onEmptyAction = onEmptyAction
        this.showDetails = showDetails
        this.onSecondaryAction = onSecondaryAction
        this.label = onToggle
        this.showProgress = showProgress
        this.onAction = onOptional
        this.extra = onLast
    }

    /**
     * changed is handed on untouched, so content sees the same change flags the caller supplied.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // At runtime a composable lambda takes the composer and change flags as trailing arguments.
        @Suppress("UNCHECKED_CAST")
        (content as (ColumnScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    /**
     * Draws a heading and then one of two layouts: a book row with a full-width continue button,
     * or an empty-state message with two buttons.
     */
    @Composable
    private fun heroBook() {
        // These casts succeed because content calls heroBook only when mode is 0, and the first
        // constructor stored exactly these types.
        val book = payload as Book?
        val colors = label as ColorScheme
        // The generic parameter is erased, so this cast checks only that onAction is a function,
        // not its parameter type.
        @Suppress("UNCHECKED_CAST")
        val onBookClick = onAction as (Book) -> Unit
        val statusLabel = extra as String
        // Local copies let the click lambdas below capture plain values instead of the instance
        // fields.
        val hasBook = hasBook
        val showProgress = showProgress
        val onEmptyAction = onEmptyAction
        val onSecondaryAction = onSecondaryAction
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The heading depends on whether book is null, not on hasBook, so a non-null book
            // always gets the now-reading title.
            Text(
                text = if (book != null) {
                    stringResource(R.string.dashboard_now_reading_title)
                } else {
                    stringResource(R.string.dashboard_start_space_title)
                },
                color = colors.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // book is a local val, so this check smart-casts it to non-null Book for the whole
            // branch, including the button's click lambda.
            if (book != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null model from rememberBookCover shows the placeholder box instead of
                    // AsyncImage.
                    val coverModel = rememberBookCover(book.coverUrl, book.localCoverPath)
                    if (coverModel != null) {
                        // The shadow and the clip use the same 20.dp rounded shape, so the shadow
                        // follows the cropped cover's corners.
                        AsyncImage(
                            model = coverModel,
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 86.dp, height = 124.dp)
                                .shadow(8.dp, RoundedCornerShape(20.dp))
                                .clip(RoundedCornerShape(20.dp)),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // The placeholder keeps the cover's 86 by 124 dp footprint, so the text
                        // column sits in the same place with or without an image.
                        Box(
                            modifier = Modifier
                                .size(width = 86.dp, height = 124.dp)
                                .clip(RoundedCornerShape(20.dp))
                                .background(colors.surfaceVariant),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = i_2.q(),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                    // weight(1f) gives the text column all the row width left after the 86.dp
                    // cover and the 16.dp gap.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(
                            text = book.title,
                            color = colors.onSurface,
                            fontWeight = FontWeight.Bold,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        // Blank or whitespace-only authors are skipped, so the column shows two
                        // lines or three before any session status.
                        if (!book.author.isBlank()) {
                            Text(
                                text = book.author,
                                color = colors.onSurfaceVariant,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                        Text(
                            text = readingProgressText(book),
                            color = colors.primary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        val showDetails = showDetails
                        // Session status is drawn only when hasBook is true, even though a
                        // non-null book is already on screen.
                        if (hasBook) {
                            HeroSessionStatus(showDetails, showProgress, statusLabel)
                        }
                    }
                }
                val showDetails = showDetails
                // With hasBook the button uses primary and onPrimary, otherwise secondary and
                // onSecondary; either way a click passes the non-null book to onBookClick.
                Button(
                    onClick = { onBookClick(book) },
                    modifier = Modifier.fillMaxWidth().height(54.dp),
                    shape = RoundedCornerShape(22.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (hasBook) colors.primary else colors.secondary,
                        contentColor = if (hasBook) colors.onPrimary else colors.onSecondary,
                    ),
                ) {
                    ContinueButtonContent(showDetails, hasBook, showProgress)
                }
            } else {
                // Empty state, reached only when book is null.
                Text(
                    text = stringResource(R.string.dashboard_empty_hero_body),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Both buttons take weight(1f), so they split the row width equally after the
                // 12.dp gap.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // This filled button runs onEmptyAction and takes its label content from
                    // HeroButtonLabels.primary.
                    Button(
                        onClick = onEmptyAction,
                        modifier = Modifier.weight(1f).height(52.dp),
                        shape = RoundedCornerShape(22.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colors.secondary,
                            contentColor = colors.onSecondary,
                        ),
                        content = HeroButtonLabels.primary,
                    )
                    OutlinedButton(
                        onClick = onSecondaryAction,
                        modifier = Modifier.weight(1f).height(52.dp),
                        shape = RoundedCornerShape(22.dp),
                        content = HeroButtonLabels.secondary,
                    )
                }
            }
        }
    }

    /**
     * Every item sets menuExpanded to false before running its callback, so any choice closes the
     * menu first.
     */
    @Composable
    private fun heroMenu() {
        // These casts rely on content calling heroMenu only for non-zero mode, which only the
        // second constructor sets.
        @Suppress("UNCHECKED_CAST")
        val menuExpanded = payload as MutableState<Boolean>
        @Suppress("UNCHECKED_CAST")
        val onToggle = label as () -> Unit
        @Suppress("UNCHECKED_CAST")
        val onOptional = onAction as () -> Unit
        @Suppress("UNCHECKED_CAST")
        val onLast = extra as () -> Unit
        // With hasBook the menu has two items: primary and last. Without it, the menu has the
        // details item, the optional item when showProgress is true, and last, which makes two or
        // three items.
        if (hasBook) {
            val onEmptyAction = onEmptyAction
            DropdownMenuItem(
                text = MenuItemLabels.primary,
                onClick = {
                    menuExpanded.value = false
                    onEmptyAction()
                },
            )
        } else {
            val showDetails = showDetails
            val onSecondaryAction = onSecondaryAction
            // This one item has two behaviours: with showDetails true it calls onSecondaryAction,
            // otherwise onToggle, and DetailsToggleText gets the same flag for its label.
            DropdownMenuItem(
                text = { DetailsToggleText(showDetails) },
                onClick = {
                    menuExpanded.value = false
                    if (showDetails) onSecondaryAction() else onToggle()
                },
            )
            if (showProgress) {
                DropdownMenuItem(
                    text = MenuItemLabels.optional,
                    onClick = {
                        menuExpanded.value = false
                        onOptional()
                    },
                )
            }
        }
        // Shown in every case, always as the final item.
        DropdownMenuItem(
            text = MenuItemLabels.last,
            onClick = {
                menuExpanded.value = false
                onLast()
            },
        )
    }
}
