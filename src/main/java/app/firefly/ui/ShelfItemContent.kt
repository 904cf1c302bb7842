/*
 * Renders one cell of the shelf grid as a composable lambda, choosing by kind between a book card
 * and a manual shelf entry. Each branch reads its state values and builds click callbacks cached
 * in the composer's remembered slots, so they are rebuilt only when their keys change. It then
 * hands everything to a card composable. The constructor fields are shared by position:
 * countsState holds either the grid size or the per-shelf count map, and styleState and repo hold
 * either the style state and view model or the active slug and recent-books state.
 */
package app.firefly.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.ui.calendar.BoundCallback

// Composable content for a book card or a manual shelf entry in the shelf grid.
class ShelfItemContent private constructor(
    private val kind: Int,
    private val name: String?,
    private val onClick: Function1<*, *>,
    private val countsState: State<*>,
    private val item: Any,
    private val styleState: Any?,
    private val repo: Any?,
) : (Composer, Int) -> Unit {

    /** Shelf entry: name, shelf, active slug, click handler, book counts per shelf, recent books. */
    constructor(
        name: String,
        shelf: ManualShelf,
        activeSlug: String,
        onClick: Function1<*, *>,
        countsState: State<*>,
        recentState: MutableState<*>,
    ) : this(1, name, onClick, countsState, shelf, activeSlug, recentState)

    /** Book card: shelf id (null outside a shelf), book, click handler, grid size, grid style, view model. */
    constructor(
        shelfId: String?,
        book: Book,
        onClick: Function1<*, *>,
        sizeState: State<*>,
        styleState: State<*>,
        viewModel: BookViewModel,
    ) : this(0, shelfId, onClick, sizeState, book, styleState, viewModel)

    /**
     * The casts depend on kind. Kind 0 expects a Book item, State values and a BookViewModel. Any
     * other kind expects a ManualShelf, a String slug and a MutableState holding a List<Book>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
            val book = item as Book
            // When the low two bits of changed equal 2, the caller reports its inputs as
            // unchanged, so the composer may skip this body and keep the previous output.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val canonical = countsState.value as FireflyGridSize
                val value = (styleState as State<*>).value as FireflyGridStyle
                val modifierCompanion = androidx.compose.foundation.layout.s2_2.e(Modifier, 1.0f)
                // A long-click handler is offered only inside a shelf. Outside one (name null),
                // the card gets none.
                val onLongClick: (() -> Unit)?
                if (name == null) {
                    // Each branch opens a replace group with its own key, so the remembered slot
                    // below exists only in the shelf branch. This keeps slot positions aligned
                    // when name switches between null and non-null.
                    composer.startReplaceGroup(1451875482)
                    composer.endReplaceGroup()
                    onLongClick = null
                } else {
                    composer.startReplaceGroup(1451875483)
                    val repository = repo as BookViewModel
                    // The long-click action is rebuilt when the view model instance, the book
                    // instance or the shelf id changes. Otherwise the remembered one is reused,
                    // which keeps the lambda identity stable across recompositions.
                    val invalid = composer.changedInstance(repository) or composer.changedInstance(book) or
                        composer.changed(name)
                    var longClickAction = composer.rememberedValue()
                    if (invalid || longClickAction === Composer.Empty) {
                        longClickAction = ShelfBookAction(repository, book, name, 1)
                        composer.updateRememberedValue(longClickAction)
                    }
                    onLongClick = longClickAction as () -> Unit
                    composer.endReplaceGroup()
                }
                // The open action uses the same caching, keyed on the click handler and the book
                // instance.
                val invalid = composer.changed(onClick) or composer.changedInstance(book)
                var openAction = composer.rememberedValue()
                if (invalid || openAction === Composer.Empty) {
                    openAction = BoundCallback(onClick, book, 3)
                    composer.updateRememberedValue(openAction)
                }
                BookCardComposables.bookGridItem(
                    book,
                    canonical,
                    openAction as () -> Unit,
                    modifierCompanion,
                    value,
                    onLongClick,
                    composer,
                    3072,
                    192
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
            else -> {
            val shelf = item as ManualShelf
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val shelfName = name as String
                val stringIntMap = countsState.value as Map<String, Int>
                // A shelf missing from the counts map falls back to its stored bookCount. For
                // example, with the map {"Fantasy" to 4}, "Fantasy" shows 4 and any other name
                // shows shelf.bookCount.
                val value = stringIntMap[shelfName] ?: shelf.bookCount
                val shelfIcon = ShelfUi.getShelfIcon(shelf)
                // The active slug is compared with the slug of this shelf's name rather than with
                // the raw name.
                val isActive = styleState as String? == ShelfUi.toSlug(shelfName)
                val recentBooks = ShelfUi.takeRecentInCollection(shelfName, (repo as MutableState<*>).value as List<Book>)
                val isPinned = shelf.isPinned
                // The select action is keyed only on the click handler and shelf name, so changes
                // to the count, icon or recent books do not recreate it.
                val invalid = composer.changed(onClick) or composer.changed(shelfName)
                var orderValue = composer.rememberedValue()
                if (invalid || orderValue === Composer.Empty) {
                    orderValue = ShelfSelectAction(onClick, shelfName, 1)
                    composer.updateRememberedValue(orderValue)
                }
                val modifierCompanion = androidx.compose.foundation.layout.s2_2.e(Modifier, 1.0f)
                ShelfUi.ShelfEntryCard(
                    shelfName,
                    value,
                    shelfIcon,
                    isActive,
                    recentBooks,
                    isPinned,
                    orderValue as () -> Unit,
                    modifierCompanion,
                    composer,
                    12582912,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        }
    }
}
