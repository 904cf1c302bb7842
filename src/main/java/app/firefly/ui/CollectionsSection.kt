/*
 * Draws one smart-collection card for a two-argument composable callback, and variant chooses the
 * card type. Both branches read the collection's count from countsState and its books from
 * booksState and mapState through booksForCollection. Both mark the card selected when filter
 * equals the slug of the collection name. Variant 0 formats the count into a localized label for
 * ShelfBookCard; any other variant passes the raw count, a non-null icon and a full-width modifier
 * to ShelfEntryCard. Each branch keeps one CollectionClick in the composer slot and rebuilds it
 * only under the remember check.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.R

class CollectionsSection(
    val collection: BookStatus,
    val filter: String?,
    val onSelect: kh.l_2,
    val countsState: n2.q4_2,
    val booksState: n2.g2_2,
    val mapState: n2.g2_2,
    val variant: Int,
) : kh.p_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val empty = n2.u_2.a
        val fallbackCount = 0
        when (variant) {
            0 -> {
                val composer = composerArg as n2.v_2
                val changed = (changedArg as Number).toInt()
                // Passes the low bit of changed and whether its two low bits differ from 2:
                // changed 2 gives (0, false), and changed 3 gives (1, true); a false result leads
                // to composer.y.
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    val title = a.a_2.A(getSmartCollectionTitleRes(collection), composer)
                    // A collection missing from the counts map yields null, which the label below
                    // replaces with 0.
                    val bookCount = (countsState.value as Map<*, *>)[collection] as Int?
                    val subtitle = a.a_2.B(
                        R.string.collections_books_label,
                        arrayOf<Any>(bookCount ?: 0),
                        composer
                    )
                    val icon = z.d_2.y()
                    val selected = filter == toSlug(collection.name)
                    val iconRes = getSmartCollectionIconRes(collection)
                    val books = booksForCollection(
                        booksState.value as List<*>,
                        collection,
                        mapState.value as Map<*, *>
                    )
                    // The click handler is remembered per handler and collection.
                    val invalid = composer.M(onSelect) or composer.j(collection.ordinal)
                    var onClick = composer.h()
                    // A new handler is built when either check reports a change or the slot still
                    // holds the empty value; otherwise the stored handler is reused.
                    if (invalid || onClick === empty) {
                        onClick = CollectionClick(onSelect, collection, 0)
                        composer.G(onClick)
                    }
                    ShelfBookCard(
                        title, subtitle, icon, selected, iconRes, books, false,
                        onClick as kh.a_2, null, composer, 0, 320
                    )
                } else {
                    composer.y()
                }
            }
            else -> {
                val composer = composerArg as n2.v_2
                val changed = (changedArg as Number).toInt()
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val title = a.a_2.A(getSmartCollectionTitleRes(collection), composer)
                    val bookCount = (countsState.value as Map<*, *>)[collection] as Int?
                    val count = bookCount ?: fallbackCount
                    // Unlike variant 0, this branch needs an icon: a null from
                    // getSmartCollectionIconRes throws NullPointerException here.
                    val iconRes: Int = getSmartCollectionIconRes(collection)!!
                    val selected = filter == toSlug(collection.name)
                    val books = booksForCollection(
                        booksState.value as List<*>,
                        collection,
                        mapState.value as Map<*, *>
                    )
                    val invalid = composer.M(onSelect) or composer.j(collection.ordinal)
                    var onClick = composer.h()
                    if (invalid || onClick === empty) {
                        // The trailing 1 marks this handler for this branch, where variant 0
                        // builds its handler with 0.
                        onClick = CollectionClick(onSelect, collection, 1)
                        composer.G(onClick)
                    }
                    ShelfEntryCard(
                        title, count, iconRes, selected, books, false, onClick as kh.a_2,
                        androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f),
                        composer, 12582912, 32
                    )
                } else {
                    composer.y()
                }
            }
        }
        return Unit
    }
}
