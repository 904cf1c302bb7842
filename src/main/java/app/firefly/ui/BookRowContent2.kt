/*
 * Renders one collection item as a shelf card, picking the layout from `variant`: 0 gives a
 * ShelfBookCard and any other value gives a ShelfEntryCard. Both branches resolve the title, mark
 * the card selected when `searchQuery` matches the slug of the item's route key, and pass at most
 * four books from `booksState` filtered by that key. Each branch reuses the stored click handler
 * unless its inputs changed, and calls `composer.y()` instead of rendering when the `composer.E`
 * gate returns false.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.s2_2
import app.resources.AppHelpers
import b3.r_2
import com.zalnelor.fireflybookdiary.R
import db.AudioQuoteIcons
import app.compose.g2_2
import app.compose.u_2
import app.compose.v_2

class BookRowContent2(
    val item: CollectionItem,
    val searchQuery: String,
    val onSelect: (CollectionItem) -> Unit,
    val booksState: g2_2<*>,
    val variant: Int,
) : (v_2, Int) -> Unit {

    override fun invoke(composer: v_2, changed: Int) {
        // Only the value 0 selects the book card; every other value, negative ones included, falls
        // to the entry card.
        when (variant) {
            0 -> {
                // The gate gets the lowest bit of `changed` and whether its two low bits differ
                // from 2; for example, `changed` = 2 passes (0, false) and `changed` = 3 passes
                // (1, true).
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val titleRes = item.titleRes
                    val title = AppHelpers.stringResource(titleRes, composer)
                    val countLabel = AppHelpers.stringResourceWithArgs(
                        R.string.collections_books_label,
                        arrayOf(item.count),
                        composer
                    )
                    val icon = AudioQuoteIcons.collectionIcon()
                    // Selection needs exact equality, so a partial or differently cased query
                    // leaves the card unselected.
                    val selected = searchQuery == toSlug(item.routeKey)
                    // `take(4)` gives fewer or zero books when fewer match, and the cast fails if
                    // the state holds no List.
                    val matchedBooks =
                        filterByShelfKey(item.routeKey, booksState.value as List<*>).take(4)

                    // Keep the remembered click handler unless onSelect or item changed
                    val inputsChanged = composer.M(onSelect) or composer.M(item)
                    var onClick = composer.h()
                    // A new handler is built and stored when either input reports a change or the
                    // value read back is `u_2.a`.
                    if (inputsChanged || onClick === u_2.a) {
                        onClick = BookRowClick(onSelect, item, 0)
                        composer.G(onClick)
                    }

                    // The item's icon resource travels as `shelfKey`.
                    ShelfBookCard(
                        title = title,
                        description = countLabel,
                        icon = icon,
                        selected = selected,
                        shelfKey = item.iconRes,
                        books = matchedBooks,
                        compact = false,
                        onClick = onClick as () -> Unit,
                        modifier = null,
                        composer = composer,
                        changed = 0,
                        changed1 = 320,
                    )
                } else {
                    composer.y()
                }
            }

            else -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val titleRes = item.titleRes
                    val title = AppHelpers.stringResource(titleRes, composer)
                    // Here the raw count is passed, not the formatted label used in the variant-0
                    // branch.
                    val count = item.count
                    val iconRes = item.iconRes
                    val selected = searchQuery == toSlug(item.routeKey)
                    val matchedBooks =
                        filterByShelfKey(item.routeKey, booksState.value as List<*>).take(4)

                    // Keep the remembered click handler unless onSelect or item changed
                    val inputsChanged = composer.M(onSelect) or composer.M(item)
                    var onClick = composer.h()
                    if (inputsChanged || onClick === u_2.a) {
                        // The handler is tagged 1 so it matches this variant.
                        onClick = BookRowClick(onSelect, item, 1)
                        composer.G(onClick)
                    }

                    ShelfEntryCard(
                        title = title,
                        countLabel = count,
                        iconRes = iconRes,
                        selected = selected,
                        books = matchedBooks,
                        compact = false,
                        onClick = onClick as () -> Unit,
                        modifier = s2_2.e(r_2.a, 1.0f),
                        composer = composer,
                        changed = 12582912,
                        changed1 = 32,
                    )
                } else {
                    composer.y()
                }
            }
        }
    }
}
