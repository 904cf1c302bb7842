/*
 * Builds the shelves screen with Compose: a dashboard of built-in shelves, user-made manual
 * shelves and smart status collections, plus a detail list for one selected shelf. ShelvesScreen
 * collects the view model's state flows and slugs the incoming route key. It resolves that slug
 * against all three shelf kinds, derives the matching books, narrows them by a search query and
 * sorts them with a comparator chosen from the sort mode. Dashboard order and in-shelf book order
 * are saved by the view model under prefixed string keys and read back through sortByPosition and
 * the manual-order map. Dialog visibility lives in local remembered flags that the header card
 * sets. The helpers at the top are plain functions that the composables share.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ManualShelf
import app.theme.ThemeStyle
import app.theme.BookDiaryTheme.rippleTheme as LocalThemeStyle

/**
 * Holds no mutable state of its own; the only stored value is the shelfSpecs list, and every
 * composable reads its data from its parameters or from the view model passed to ShelvesScreen.
 */
object ShelfUi {

    /**
     * Icon choices for manual shelves. Each key is the string saved in ManualShelf.iconImagePath,
     * next to a drawable and a title string. The editor dialog shows them in this list order and
     * getShelfIcon looks keys up here, so renaming a key leaves shelves saved with the old key on
     * the fallback icon.
     */
    val shelfSpecs = listOf(
        ShelfIconSpec("ic_firefly_shelf_firefly", R.drawable.ic_firefly_shelf_firefly, R.string.dashboard_shelf_firefly_picks),
        ShelfIconSpec("ic_firefly_shelf_reading", R.drawable.ic_firefly_shelf_reading, R.string.dashboard_shelf_now_reading),
        ShelfIconSpec("ic_firefly_shelf_completed", R.drawable.ic_firefly_shelf_completed, R.string.dashboard_shelf_completed),
        ShelfIconSpec("ic_firefly_shelf_planning", R.drawable.ic_firefly_shelf_planning, R.string.dashboard_shelf_planned),
        ShelfIconSpec("ic_firefly_shelf_favorites", R.drawable.ic_firefly_shelf_favorites, R.string.dashboard_shelf_favorites),
        ShelfIconSpec("ic_firefly_shelf_detective", R.drawable.ic_firefly_shelf_detective, R.string.dashboard_shelf_detective),
        ShelfIconSpec("ic_firefly_shelf_fantasy", R.drawable.ic_firefly_shelf_fantasy, R.string.dashboard_shelf_fantasy),
        ShelfIconSpec("ic_firefly_shelf_horror", R.drawable.ic_firefly_shelf_horror, R.string.dashboard_shelf_horror),
        ShelfIconSpec("ic_firefly_shelf_scifi", R.drawable.ic_firefly_shelf_scifi, R.string.dashboard_shelf_scifi),
        ShelfIconSpec("ic_firefly_shelf_astronomy", R.drawable.ic_firefly_shelf_astronomy, R.string.dashboard_shelf_astronomy)
    )

    // ── Icon resolution ───────────────────────────────────────────────────────

    fun getShelfIcon(shelf: ManualShelf): Int {
        // Exact, case-sensitive match on the stored path; the first spec whose key is equal wins.
        val spec = shelfSpecs.firstOrNull { it.key == shelf.iconImagePath }
        // A null or unknown iconImagePath falls back to the default shelf drawable, so the caller
        // always gets a drawable id back.
        return spec?.iconRes ?: R.drawable.ic_firefly_shelf_firefly
    }

    // ── Progress & statistics ─────────────────────────────────────────────────

    fun getProgressPercent(book: Book): Int {
        // A page count of zero or below yields 0 before any division happens, so the float
        // division below never runs with a zero divisor.
        if (book.pageCount <= 0) return 0
        // A negative current page counts as 0 and a page past the end is clamped to pageCount,
        // which keeps the result within 0..100.
        val progress = (book.currentPage.takeIf { it >= 0 } ?: 0)
            .coerceAtMost(book.pageCount)
        // The cast to Int truncates: 199 of 200 pages is 99.5, reported as 99, and 100 appears
        // only once currentPage reaches pageCount.
        return ((progress.toFloat() / book.pageCount.toFloat()) * 100f).toInt()
    }

    /**
     * Joins the searchable fields with single spaces into one string, lowercased with Kotlin's
     * locale-independent lowercase(). Both the search box and the keyword shelves match substrings
     * against this text, so a multi-word keyword such as "science fiction" can also match across
     * two neighbouring fields or tags.
     */
    fun buildSearchText(book: Book): String {
        return buildString {
            append(book.title).append(' ')
            append(book.author).append(' ')
            // A null genre, publisher or ISBN adds an empty segment, leaving two spaces in a row
            // rather than the text "null".
            append(book.genre ?: "").append(' ')
            append(book.publisher ?: "").append(' ')
            append(book.isbn ?: "").append(' ')
            // Tags and collection names take part in search, so naming a manual shelf with a genre
            // word puts its books on the matching keyword shelf too.
            append(book.tags.joinToString(" ")).append(' ')
            append(book.collections.joinToString(" "))
        }.lowercase()
    }

    /**
     * Maps each status to the title of its smart collection. The when is used as an expression
     * over the enum, so a new BookStatus constant stops compilation until it gets a branch here
     * and in getSmartCollectionIconRes.
     */
    fun getSmartCollectionTitleRes(status: BookStatus): Int =
        when (status) {
            BookStatus.READING -> R.string.smart_collection_reading
            BookStatus.PLANNING -> R.string.smart_collection_planning
            BookStatus.COMPLETED -> R.string.smart_collection_completed
            BookStatus.PAUSED -> R.string.smart_collection_paused
            BookStatus.WITHOUT_RATING -> R.string.smart_collection_without_rating
            BookStatus.WITHOUT_DESCRIPTION -> R.string.smart_collection_without_description
            BookStatus.WITHOUT_COVER -> R.string.smart_collection_without_cover
            BookStatus.LONG_ABSENT -> R.string.smart_collection_long_absent
            BookStatus.WITHOUT_LANGUAGE -> R.string.smart_collection_without_language
            BookStatus.WITHOUT_TAGS -> R.string.smart_collection_without_tags
        }

    /**
     * Key under which a smart collection appears in shelfOrder and in hiddenSmartCollections; for
     * example, READING becomes "smart:reading".
     */
    fun getSmartCollectionKey(status: BookStatus): String =
        "smart:${status.name.lowercase()}"

    /** Orders [items] by the position of their key in [order]; unknown keys go last. */
    fun <T> sortByPosition(items: List<T>, order: List<String>, key: (T) -> String): List<T> {
        // If a key appears twice in order, associate keeps its later index. Items missing from
        // order share Int.MAX_VALUE, and thenBy(key) sorts them, and any ties, by key string.
        // Example: order [b, a] with items a, c, b gives b (0), a (1), c (MAX).
        val posMap = order.withIndex().associate { it.value to it.index }
        return items.sortedWith(
            compareBy<T> { item -> posMap[key(item)] ?: Int.MAX_VALUE }.thenBy(key)
        )
    }

    /**
     * Trims and lowercases but keeps the inner spaces, so " My Books " becomes "manual:my books";
     * slug() would have turned that space into a dash.
     */
    fun getManualKey(shelf: ManualShelf): String =
        "manual:${shelf.name.trim().lowercase()}"

    /**
     * The route key goes through slug(), so "Sci Fi" and "sci fi" both give "firefly:sci-fi".
     */
    fun getFireflyKey(shelf: FireflyShelf): String =
        "firefly:${shelf.routeKey.slug()}"

    /**
     * Preview list for a smart tile: the books that pass the status filter, newest updatedAt
     * first, cut to four.
     */
    fun filterBySmartCollection(
        books: List<Book>,
        status: BookStatus,
        lastOpenedByBookId: Map<Int, Long>
    ): List<Book> {
        // One timestamp for the whole pass, so every book is judged against the same instant by
        // matchesFilter.
        val now = System.currentTimeMillis()
        return books.filter { book ->
            BookHelpers.matchesFilter(book, status, lastOpenedByBookId[book.id], now)
        }
            .sortedByDescending { it.updatedAt }
            .take(4)
    }

    /**
     * Picks a drawable for each status from the shelf icon set. Like the title mapping it is an
     * exhaustive when, so both have to change together when statuses are added.
     */
    fun getSmartCollectionIconRes(status: BookStatus): Int =
        when (status) {
            BookStatus.READING ->
                R.drawable.ic_firefly_shelf_reading

            BookStatus.PLANNING ->
                R.drawable.ic_firefly_shelf_planning

            BookStatus.COMPLETED ->
                R.drawable.ic_firefly_shelf_completed

            BookStatus.PAUSED ->
                R.drawable.ic_firefly_shelf_dark

            BookStatus.WITHOUT_RATING ->
                R.drawable.ic_firefly_shelf_favorites

            BookStatus.WITHOUT_DESCRIPTION ->
                R.drawable.ic_firefly_bookmark

            BookStatus.WITHOUT_COVER ->
                R.drawable.ic_firefly_shelf_firefly

            BookStatus.LONG_ABSENT ->
                R.drawable.ic_firefly_shelf_cozy

            BookStatus.WITHOUT_LANGUAGE ->
                R.drawable.ic_firefly_shelf_history

            BookStatus.WITHOUT_TAGS ->
                R.drawable.ic_firefly_shelf_adventure
        }

    /**
     * Counts exactly what filterByKeywords returns, so a tile count equals the opened shelf's size
     * only when the keyword list passed here is the same as the one used in filterByShelfKey for
     * that shelf.
     */
    fun countMatchingKeywords(books: List<Book>, vararg keywords: String): Int =
        filterByKeywords(books, *keywords).size

    /**
     * A book matches when any lowercased keyword is a substring of its search text. With no
     * keywords, any() is false and nothing matches. Short stems also hit longer words: "biograph"
     * matches both "biography" and "biographical".
     */
    fun filterByKeywords(books: List<Book>, vararg keywords: String): List<Book> =
        books.filter { book ->
            val text = buildSearchText(book)
            // The search text is built once per book, before the keyword loop, not once per
            // keyword.
            keywords.any { keyword -> text.contains(keyword.lowercase()) }
        }

    /**
     * Matches the collection name case-insensitively but does no trimming or slugging, then keeps
     * the four books updated most recently for a manual shelf's preview.
     */
    fun takeRecentInCollection(collectionKey: String, books: List<Book>): List<Book> =
        books
            .filter { it.collections.any { col -> col.equals(collectionKey, ignoreCase = true) } }
            .sortedByDescending { it.updatedAt }
            .take(4)

    /** Books of a built-in Firefly shelf, matched by status or by genre keywords. */
    fun filterByShelfKey(key: String, books: List<Book>): List<Book> =
        when (key.slug()) {
            "detective" -> filterByKeywords(
                books, "\u0434\u0435\u0442\u0435\u043a\u0442\u0438\u0432", "detective", "mystery",
                "\u043a\u0440\u0438\u043c\u0456\u043d\u0430\u043b", "crime", "thriller",
                "\u0442\u0440\u0438\u043b\u0435\u0440", "krymina\u0142", "policiac"
            )
            "favorites" -> filterByKeywords(books, "\u0443\u043b\u044e\u0431", "favorite", "favourite", "favorito", "ulubione")
            "astronomy" -> filterByKeywords(
                books, "\u0430\u0441\u0442\u0440\u043e\u043d\u043e\u043c",
                "\u043a\u043e\u0441\u043c\u043e\u0441", "space", "astronomy", "cosmos", "kosmos"
            )
            "completed" -> books.filter { it.status == "COMPLETED" }
            "horror" -> filterByKeywords(
                books, "\u0436\u0430\u0445", "horror", "\u0443\u0436\u0430\u0441",
                "\u0441\u0442\u0440\u0430\u0445", "groza", "terror"
            )
            "fantasy" -> filterByKeywords(
                books, "\u0444\u0435\u043d\u0442\u0435\u0437\u0456", "fantasy", "fantastyka", "fantas\u00eda",
                "fantasia"
            )
            "firefly" -> books
            "adventure" -> filterByKeywords(books, "\u043f\u0440\u0438\u0433\u043e\u0434", "adventure", "aventura", "aventures")
            "cozy" -> filterByKeywords(books, "\u0437\u0430\u0442\u0438\u0448", "cozy", "comfort", "ciep", "acollidor")
            "dark" -> filterByKeywords(books, "\u0442\u0435\u043c\u043d", "dark", "noir", "gothic", "\u0433\u043e\u0442\u0438\u0447")
            "biography" -> filterByKeywords(books, "\u0431\u0456\u043e\u0433\u0440\u0430\u0444", "biograph", "biografia")
            "scifi" -> filterByKeywords(
                books, "sci-fi", "scifi", "science fiction",
                "\u043d\u0430\u0443\u043a\u043e\u0432\u0430 \u0444\u0430\u043d\u0442\u0430\u0441\u0442\u0438\u043a\u0430",
                "\u0444\u0430\u043d\u0442\u0430\u0441\u0442\u0438\u043a\u0430", "ciencia ficci\u00f3n",
                "ci\u00e8ncia-ficci\u00f3"
            )
            "history" -> filterByKeywords(books, "\u0456\u0441\u0442\u043e\u0440", "history", "historia", "hist\u00f2ria")
            "reading" -> books.filter { it.status == "READING" }
            "romance" -> filterByKeywords(
                books, "\u0440\u043e\u043c\u0430\u043d\u0442\u0438\u043a\u0430", "romance",
                "\u0440\u043e\u043c\u0430\u043d", "romans", "rom\u00e1ntica", "rom\u00e0ntica"
            )
            "children" -> filterByKeywords(books, "\u0434\u0438\u0442\u044f\u0447", "children", "kids", "dzieci", "infantil")
            "planning" -> books.filter { it.status == "PLANNING" }
            "emotional" -> filterByKeywords(
                books, "\u0435\u043c\u043e\u0446\u0456", "emotional", "drama", "\u0434\u0440\u0430\u043c\u0430",
                "wzrusz"
            )
            else -> emptyList()
        }

    // ── Screen ────────────────────────────────────────────────────────────────

    @Composable
    fun ShelvesScreen(
        viewModel: BookViewModel,
        initialShelfKey: String?,
        onBack: () -> Unit,
        onSelectShelf: (String?) -> Unit,
        onOpenCollection: (String) -> Unit,
        onOpenTag: (String) -> Unit,
        onBookClick: (Int) -> Unit
    ) {
        // Each collected flow drives recomposition. Any new emission reruns this function and
        // re-derives the shelves, the selection and the visible books below.
        val books by viewModel.books.collectAsState()
        val manualShelfList by viewModel.manualShelves.collectAsState()
        val showSmartCollections by viewModel.showSmartCollections.collectAsState()
        // Collection of smart keys in the getSmartCollectionKey form; matching collections are
        // left off the dashboard row but still appear in smartKeys.
        val hiddenSmartCollections by viewModel.hiddenSmartCollections.collectAsState()
        // Last-opened time per book id, passed to BookHelpers.matchesFilter together with the
        // current time; a book without an entry gets null.
        val lastOpenedByBookId by viewModel.lastOpenedByBookId.collectAsState()
        val showFireflyShelves by viewModel.showFireflyShelves.collectAsState()
        val showManualShelves by viewModel.showManualShelves.collectAsState()
        val isSearchPinned by viewModel.isSearchPinned.collectAsState()
        val isReorderEnabled by viewModel.isReorderEnabled.collectAsState()
        val isManualReorderEnabled by viewModel.isManualReorderEnabled.collectAsState()
        // Saved book-id order per shelf, looked up below by the trimmed, lowercased selected key
        // and then by the manual shelf name.
        val manualBookOrder by viewModel.manualBookOrder.collectAsState()
        // One ordered list of prefixed keys ("firefly:", "manual:", "smart:") used to sort all
        // three dashboard sections.
        val shelfOrder by viewModel.shelfOrder.collectAsState()

        // Null means the dashboard. Otherwise the route key is slugged once, for example "Now
        // Reading" becomes "now-reading", and every shelf kind below is compared against this
        // value.
        val selectedSlug = initialShelfKey?.slug()

        // Rebuilt with fresh counts on each recomposition. The first tile counts the whole
        // library, the status tiles count exact status strings, and the rest count keyword
        // matches. Each keyword list here has to stay identical to the one filterByShelfKey uses
        // for the same routeKey, or a tile's count will differ from the list shown when it is
        // opened.
        val allFireflyShelves = listOf(
            FireflyShelf(R.string.dashboard_shelf_firefly_picks, R.drawable.ic_firefly_shelf_firefly, books.size, "firefly"),
            FireflyShelf(R.string.dashboard_shelf_now_reading, R.drawable.ic_firefly_shelf_reading, books.count { it.status == "READING" }, "reading"),
            FireflyShelf(R.string.dashboard_shelf_planned, R.drawable.ic_firefly_shelf_planning, books.count { it.status == "PLANNING" }, "planning"),
            FireflyShelf(R.string.dashboard_shelf_completed, R.drawable.ic_firefly_shelf_completed, books.count { it.status == "COMPLETED" }, "completed"),
            FireflyShelf(
                R.string.dashboard_shelf_favorites, R.drawable.ic_firefly_shelf_favorites,
                countMatchingKeywords(books, "\u0443\u043b\u044e\u0431", "favorite", "favourite", "favorito", "ulubione"), "favorites"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_detective, R.drawable.ic_firefly_shelf_detective,
                countMatchingKeywords(
                    books, "\u0434\u0435\u0442\u0435\u043a\u0442\u0438\u0432", "detective", "mystery",
                    "\u043a\u0440\u0438\u043c\u0456\u043d\u0430\u043b", "crime", "thriller",
                    "\u0442\u0440\u0438\u043b\u0435\u0440", "krymina\u0142", "policiac"
                ), "detective"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_horror, R.drawable.ic_firefly_shelf_horror,
                countMatchingKeywords(
                    books, "\u0436\u0430\u0445", "horror", "\u0443\u0436\u0430\u0441",
                    "\u0441\u0442\u0440\u0430\u0445", "groza", "terror"
                ), "horror"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_fantasy, R.drawable.ic_firefly_shelf_fantasy,
                countMatchingKeywords(
                    books, "\u0444\u0435\u043d\u0442\u0435\u0437\u0456", "fantasy", "fantastyka", "fantas\u00eda",
                    "fantasia"
                ), "fantasy"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_scifi, R.drawable.ic_firefly_shelf_scifi,
                countMatchingKeywords(
                    books, "sci-fi", "scifi", "science fiction",
                    "\u043d\u0430\u0443\u043a\u043e\u0432\u0430 \u0444\u0430\u043d\u0442\u0430\u0441\u0442\u0438\u043a\u0430",
                    "\u0444\u0430\u043d\u0442\u0430\u0441\u0442\u0438\u043a\u0430", "ciencia ficci\u00f3n",
                    "ci\u00e8ncia-ficci\u00f3"
                ), "scifi"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_romance, R.drawable.ic_firefly_shelf_romance,
                countMatchingKeywords(
                    books, "\u0440\u043e\u043c\u0430\u043d\u0442\u0438\u043a\u0430", "romance",
                    "\u0440\u043e\u043c\u0430\u043d", "romans", "rom\u00e1ntica", "rom\u00e0ntica"
                ), "romance"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_history, R.drawable.ic_firefly_shelf_history,
                countMatchingKeywords(books, "\u0456\u0441\u0442\u043e\u0440", "history", "historia", "hist\u00f2ria"), "history"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_adventure, R.drawable.ic_firefly_shelf_adventure,
                countMatchingKeywords(books, "\u043f\u0440\u0438\u0433\u043e\u0434", "adventure", "aventura", "aventures"), "adventure"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_biography, R.drawable.ic_firefly_shelf_biography,
                countMatchingKeywords(books, "\u0431\u0456\u043e\u0433\u0440\u0430\u0444", "biograph", "biografia"), "biography"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_children, R.drawable.ic_firefly_shelf_children,
                countMatchingKeywords(books, "\u0434\u0438\u0442\u044f\u0447", "children", "kids", "dzieci", "infantil"), "children"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_astronomy, R.drawable.ic_firefly_shelf_astronomy,
                countMatchingKeywords(
                    books, "\u0430\u0441\u0442\u0440\u043e\u043d\u043e\u043c", "\u043a\u043e\u0441\u043c\u043e\u0441",
                    "space", "astronomy", "cosmos", "kosmos"
                ), "astronomy"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_cozy, R.drawable.ic_firefly_shelf_cozy,
                countMatchingKeywords(books, "\u0437\u0430\u0442\u0438\u0448", "cozy", "comfort", "ciep", "acollidor"), "cozy"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_dark, R.drawable.ic_firefly_shelf_dark,
                countMatchingKeywords(books, "\u0442\u0435\u043c\u043d", "dark", "noir", "gothic", "\u0433\u043e\u0442\u0438\u0447"),
                "dark"
            ),
            FireflyShelf(
                R.string.dashboard_shelf_emotional, R.drawable.ic_firefly_shelf_emotional,
                countMatchingKeywords(
                    books, "\u0435\u043c\u043e\u0446\u0456", "emotional", "drama", "\u0434\u0440\u0430\u043c\u0430",
                    "wzrusz"
                ), "emotional"
            )
        )

        // Built-in shelves in saved order. Shelves not yet in shelfOrder follow the listed ones,
        // sorted by their key string rather than by the order declared above.
        val fireflyShelves = remember(allFireflyShelves, shelfOrder) {
            sortByPosition(allFireflyShelves, shelfOrder) { getFireflyKey(it) }
        }
        // Manual shelves in saved order, sorted by their "manual:" keys the same way as the
        // built-in shelves.
        val manualShelves = remember(manualShelfList, shelfOrder) {
            sortByPosition(manualShelfList, shelfOrder) { getManualKey(it) }
        }
        // BookStatus.values() is fixed, so only a change to shelfOrder re-sorts the smart
        // collections.
        val smartCollections = remember(shelfOrder) {
            sortByPosition(BookStatus.values().toList(), shelfOrder) { getSmartCollectionKey(it) }
        }

        // A slug can match more than one kind. The route "reading" slug-matches both the built-in
        // reading shelf and BookStatus.READING, and the same holds for "planning" and "completed".
        // Which one wins is decided separately for the key, the books and the header.
        val selectedFirefly = allFireflyShelves.firstOrNull { it.routeKey.slug() == selectedSlug }
        // A smart tile routes with status.name, so "WITHOUT_TAGS" arrives as the slug
        // "without_tags"; slug() keeps underscores.
        val selectedSmart = smartCollections.firstOrNull { it.name.slug() == selectedSlug }
        // The first manual shelf whose slugged name equals the selection, in saved order. Two
        // names that slug alike resolve to whichever is listed first.
        val selectedManual = manualShelves.firstOrNull { it.name.slug() == selectedSlug }
        val selectedManualName = selectedManual?.name
        val manualNames = manualShelves.map { it.name }

        // Precedence for the key is manual, then built-in, then smart, then the raw slug. An
        // unknown route such as "unknown" still gets a header titled with that slug and a list
        // from filterByShelfKey, which is empty for unknown slugs.
        val selectedKey = when {
            !selectedManualName.isNullOrBlank() -> selectedManual?.let { getManualKey(it) }
            selectedFirefly != null -> getFireflyKey(selectedFirefly)
            selectedSmart != null -> getSmartCollectionKey(selectedSmart)
            !selectedSlug.isNullOrBlank() -> selectedSlug
            else -> null
        }
        // A blank route therefore counts as no selection and shows the dashboard, the same as
        // null.
        val noSelection = selectedKey.isNullOrBlank()
        val hasSelection = !noSelection

        // These dialog flags are remembered without keys, so they survive a change of the selected
        // shelf.
        var showCreateDialog by remember { mutableStateOf(false) }
        var editingShelf by remember { mutableStateOf<ManualShelf?>(null) }
        var showAddBooks by remember { mutableStateOf(false) }
        var deletingShelf by remember { mutableStateOf<ManualShelf?>(null) }
        // Keyed on the selection, so opening another shelf closes the search field and clears the
        // query.
        var searchVisible by remember(selectedSlug) { mutableStateOf(false) }
        var query by remember(selectedSlug) { mutableStateOf("") }
        // A freshly opened shelf starts in MANUAL sort and the dashboard in RECENT. Either one
        // resets whenever the selection or its key changes.
        var sortMode by remember(selectedSlug, selectedKey) {
            mutableStateOf(if (!noSelection) CollectionSort.MANUAL else CollectionSort.RECENT)
        }

        // The books come from a different order of checks than the key: manual is checked first,
        // then smart, then the keyword shelves. A manual shelf matches a book's collection by
        // slug, so "My  Books" and "my books" count as the same shelf here.
        val shelfBooks = remember(books, selectedSlug, selectedSmart, selectedManualName, lastOpenedByBookId) {
            // One timestamp per derivation, so every book is judged against the same instant by
            // the smart filter.
            val now = System.currentTimeMillis()
            when {
                // No selection means no books, which skips every filter while the dashboard is
                // shown.
                selectedSlug.isNullOrBlank() -> emptyList()
                !selectedManualName.isNullOrBlank() -> books.filter { book ->
                    book.collections.any { it.slug() == selectedManualName.slug() }
                }
                // Reached only when no manual shelf matched. It comes before filterByShelfKey, so
                // for "reading" the books come from the READING status filter while the header
                // shows the built-in reading shelf.
                selectedSmart != null -> books.filter { book ->
                    BookHelpers.matchesFilter(book, selectedSmart, lastOpenedByBookId[book.id], now)
                }
                else -> filterByShelfKey(selectedSlug, books)
            }
        }

        // Saved manual order: by the selected key first, then by the manual shelf name.
        val manualOrder = remember(selectedKey, selectedManualName, manualBookOrder) {
            // selectedKey already carries its prefix, for example "manual:my books", and is
            // trimmed and lowercased before the map lookup.
            val byKey = selectedKey?.let { manualBookOrder[it.trim().lowercase()] }.orEmpty()
            // The bare shelf name is tried only when nothing is stored under the prefixed key. For
            // non-manual shelves selectedManualName is null, so an empty byKey stays empty.
            byKey.ifEmpty {
                selectedManualName?.let { manualBookOrder[it.trim().lowercase()] }.orEmpty()
            }
        }
        // Lets non-manual shelves offer the MANUAL sort chip once a saved order exists for them.
        val hasManualOrder = manualOrder.isNotEmpty()

        val visibleBooks = remember(shelfBooks, query, sortMode, selectedKey, manualOrder) {
            // Manual order puts saved ids first by position. Books missing from the saved order
            // follow, newest first, then by title. Example: saved [7, 3] with books 3, 9 and 7
            // gives 7, 3, 9. With no saved order every book ties on MAX_VALUE and the list falls
            // back to newest first.
            val comparator: Comparator<Book> = if (!noSelection && sortMode == CollectionSort.MANUAL) {
                val positions = manualOrder.withIndex().associate { it.value to it.index }
                compareBy<Book> { positions[it.id] ?: Int.MAX_VALUE }
                    .thenByDescending { it.updatedAt }
                    .thenBy { it.title.lowercase() }
            } else {
                // The MANUAL branch here is reached only on the dashboard, where shelfBooks is
                // empty anyway, so title order is only a placeholder.
                when (sortMode) {
                    CollectionSort.RECENT -> compareByDescending { it.updatedAt }
                    CollectionSort.TITLE -> compareBy { it.title.lowercase() }
                    // Compares truncated whole percentages, so 99.2% and 99.8% tie. Because
                    // sortedWith is stable, tied books keep their order from shelfBooks.
                    CollectionSort.PROGRESS -> compareByDescending { getProgressPercent(it) }
                    CollectionSort.MANUAL -> compareBy { it.title.lowercase() }
                }
            }
            // A blank or whitespace-only query keeps every book; otherwise the trimmed, lowercased
            // query must appear in the book's search text.
            shelfBooks.filter { book ->
                val normalizedQuery = query.trim().lowercase()
                // Plain substring matching: the query "ann" also finds "Joanne", and a space in
                // the query can span two fields.
                normalizedQuery.isBlank() || buildSearchText(book).contains(normalizedQuery)
            }.sortedWith(comparator)
        }

        // Ids in on-screen order, after search and sort; the book drag callback passes this list
        // to the view model.
        val visibleIds = remember(visibleBooks) { visibleBooks.map { it.id } }
        // Key lists in displayed order, one per shelf kind, handed to moveShelf so each drag only
        // reorders shelves of its own kind.
        val fireflyKeys = remember(fireflyShelves) { fireflyShelves.map { getFireflyKey(it) } }
        val manualKeys = remember(manualShelves) { manualShelves.map { getManualKey(it) } }
        val smartKeys = remember(smartCollections) { smartCollections.map { getSmartCollectionKey(it) } }

        // Recreated whenever the key list changes, so its callback always closes over the current
        // order rather than a stale list.
        val fireflyReorder = remember(fireflyKeys) {
            DragReorderState { from, to -> viewModel.moveShelf(fireflyKeys, from, to) }
        }
        val manualReorder = remember(manualKeys) {
            DragReorderState { from, to -> viewModel.moveShelf(manualKeys, from, to) }
        }
        val smartReorder = remember(smartKeys) {
            DragReorderState { from, to -> viewModel.moveShelf(smartKeys, from, to) }
        }
        // Recreated when the selection or the visible ids change, including when a query narrows
        // the list, so a drag reports positions against the list as it is currently shown.
        val bookReorder = remember(selectedKey, visibleIds) {
            DragReorderState { from, to -> viewModel.moveBookInShelf(selectedKey, visibleIds, from, to) }
        }

        Scaffold(
            topBar = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Dashboard: the summary card, the empty-library card when there are no books,
                // then the built-in, manual and smart sections, each gated by its own view-model
                // flag.
                if (!hasSelection) {
                    item { ShelvesSummaryCard(books.size) }
                    if (books.isEmpty()) {
                        item { EmptyShelvesCard() }
                    }
                    if (showFireflyShelves) {
                        item {
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // Each tile reruns filterByShelfKey over the whole library for its
                                // preview on every recomposition of this row; selected is always
                                // false on the dashboard.
                                fireflyShelves.forEach { shelf ->
                                    ReorderableItem(getFireflyKey(shelf), fireflyReorder, isReorderEnabled) {
                                        // The tile hands back routeKey unchanged; the value comes
                                        // back in as initialShelfKey and is slugged there.
                                        FireflyShelfTile(
                                            title = stringResource(shelf.titleRes),
                                            iconRes = shelf.iconRes,
                                            count = shelf.count,
                                            selected = false,
                                            previewBooks = filterByShelfKey(shelf.routeKey, books).take(4),
                                            onClick = { onSelectShelf(shelf.routeKey) },
                                            modifier = Modifier
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The create card is not wrapped in ReorderableItem and is emitted before the
                    // shelves, so it always sits first in this section.
                    if (showManualShelves) {
                        item { CreateShelfCard(enabled = true, onClick = { showCreateDialog = true }) }
                        // Lazy item keys reuse the same prefixed manual key that the reorder state
                        // and shelfOrder use.
                        items(manualShelves, key = { getManualKey(it) }) { shelf ->
                            ReorderableItem(getManualKey(shelf), manualReorder, isReorderEnabled) {
                                // The count uses a case-insensitive equality check against
                                // collection names, and the preview uses takeRecentInCollection
                                // with the raw name. Opening the shelf instead compares slugs in
                                // shelfBooks.
                                ShelfCard(
                                    title = shelf.name,
                                    subtitle = shelf.description,
                                    painter = painterResource(getShelfIcon(shelf)),
                                    selected = false,
                                    count = books.count { book ->
                                        book.collections.any { it.equals(shelf.name, ignoreCase = true) }
                                    },
                                    previewBooks = takeRecentInCollection(shelf.name, books),
                                    onClick = { onSelectShelf(shelf.name) }
                                )
                            }
                        }
                    }
                    // Smart collections follow saved order. Hidden ones are dropped only here at
                    // render time; smartKeys still lists every status.
                    if (showSmartCollections) {
                        item {
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                smartCollections
                                    .filterNot { getSmartCollectionKey(it) in hiddenSmartCollections }
                                    .forEach { status ->
                                        ReorderableItem(getSmartCollectionKey(status), smartReorder, isReorderEnabled) {
                                            // Timestamp taken inside each tile's composition,
                                            // shared by that tile's count; the preview helper
                                            // reads the clock again on its own.
                                            val now = System.currentTimeMillis()
                                            FireflyShelfTile(
                                                title = stringResource(getSmartCollectionTitleRes(status)),
                                                iconRes = getSmartCollectionIconRes(status),
                                                count = books.count { book ->
                                                    BookHelpers.matchesFilter(book, status, lastOpenedByBookId[book.id], now)
                                                },
                                                selected = false,
                                                previewBooks = filterBySmartCollection(books, status, lastOpenedByBookId),
                                                onClick = { onSelectShelf(status.name) },
                                                modifier = Modifier
                                            )
                                        }
                                    }
                            }
                        }
                    }
                } else {
                    item {
                        when {
                            // A manual shelf gets the editable header with search, add, edit,
                            // delete and close actions. The other kinds get a read-only header
                            // showing the filtered count.
                            selectedManual != null -> ManualShelfHeaderCard(
                                shelf = selectedManual,
                                searchVisible = searchVisible,
                                onToggleSearch = { searchVisible = !searchVisible },
                                onAddBooks = { showAddBooks = true },
                                onEdit = { editingShelf = selectedManual },
                                onDelete = { deletingShelf = selectedManual },
                                onClose = { onSelectShelf(null) }
                            )
                            // Checked before the smart case, so "reading", "planning" and
                            // "completed" are titled as built-in shelves.
                            selectedFirefly != null -> ShelfHeaderCard(
                                stringResource(selectedFirefly.titleRes),
                                selectedFirefly.iconRes,
                                shelfBooks.size
                            )
                            selectedSmart != null -> ShelfHeaderCard(
                                stringResource(getSmartCollectionTitleRes(selectedSmart)),
                                getSmartCollectionIconRes(selectedSmart),
                                shelfBooks.size
                            )
                            else -> ShelfHeaderCard(
                                selectedKey.orEmpty(),
                                R.drawable.ic_firefly_shelf_firefly,
                                shelfBooks.size
                            )
                        }
                    }
                    // On a manual shelf the search row appears only when toggled or pinned. Every
                    // other selected shelf shows it unconditionally.
                    if (searchVisible || isSearchPinned || selectedManual == null) {
                        item {
                            // MANUAL is offered on manual shelves, and on other shelves only once
                            // a saved order exists. sortMode can still be MANUAL by its default
                            // while the chip is hidden; with no saved order that sorts newest
                            // first, then by title.
                            SearchAndSortRow(
                                query = query,
                                onQueryChange = { query = it },
                                sortMode = sortMode,
                                allowManual = hasManualOrder || selectedManual != null,
                                onSortChange = { sortMode = it }
                            )
                        }
                    }
                    // After a non-blank query an empty list shows the no-results text; otherwise
                    // it shows the empty-shelf text.
                    if (visibleBooks.isEmpty()) {
                        item { EmptyBooksCard(isFiltered = query.isNotBlank()) }
                    } else {
                        // Drag handles appear only while sorting manually with manual reordering
                        // switched on, because other sorts would immediately undo a dragged
                        // position.
                        items(visibleBooks, key = { it.id }) { book ->
                            ReorderableItem(
                                book.id,
                                bookReorder,
                                sortMode == CollectionSort.MANUAL && isManualReorderEnabled
                            ) {
                                // The row and its play button both open the book by id.
                                BookRow(
                                    book = book,
                                    onClick = { onBookClick(book.id) },
                                    onContinueReading = { onBookClick(book.id) }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Passing a null shelf starts the editor empty with the default icon. The flag is cleared
        // right after the view-model call, without waiting for its result.
        if (showCreateDialog) {
            ShelfEditorDialog(
                shelf = null,
                onDismiss = { showCreateDialog = false },
                onConfirm = { name, description, iconKey ->
                    viewModel.createShelf(name, description, iconKey)
                    showCreateDialog = false
                }
            )
        }

        // Editing is driven by the shelf itself rather than a boolean, so the dialog reseeds its
        // fields from whichever shelf was set.
        editingShelf?.let { shelf ->
            ShelfEditorDialog(
                shelf = shelf,
                onDismiss = { editingShelf = null },
                onConfirm = { name, description, iconKey ->
                    viewModel.updateShelf(shelf, name, description, iconKey)
                    editingShelf = null
                }
            )
        }

        // Shown only while a manual shelf is selected. showAddBooks itself is not cleared when the
        // selection changes.
        if (showAddBooks) {
            if (selectedManual != null) {
                AddBooksToShelfDialog(
                    shelf = selectedManual,
                    books = books,
                    onDismiss = { showAddBooks = false },
                    onAddBook = { book -> viewModel.addBookToShelf(selectedManual, book) }
                )
            }
        }

        // Confirming deletes the shelf, then selects null to return to the dashboard, and only
        // then clears the pending shelf.
        deletingShelf?.let { shelf ->
            AlertDialog(
                onDismissRequest = { deletingShelf = null },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.deleteShelf(shelf)
                        onSelectShelf(null)
                        deletingShelf = null
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { deletingShelf = null }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(stringResource(R.string.shelf_delete_title)) },
                text = { Text(stringResource(R.string.shelf_delete_message, shelf.name)) }
            )
        }
    }

    // ── Dialogs ───────────────────────────────────────────────────────────────

    @Composable
    fun AddBooksToShelfDialog(
        shelf: ManualShelf,
        books: List<Book>,
        onDismiss: () -> Unit,
        onAddBook: (Book) -> Unit
    ) {
        // Books that are not on the shelf yet.
        val candidates = remember(books, shelf.name) {
            // Books already on the shelf are excluded by a case-insensitive name match, and the
            // rest are sorted by lowercase title. Because books comes from the collected flow, an
            // added book drops out of the list once the view model emits the updated library.
            books.filter { book ->
                book.collections.none { it.equals(shelf.name, ignoreCase = true) }
            }.sortedBy { it.title.lowercase() }
        }
        // The only button just dismisses; books are added one tap at a time, so there is nothing
        // to confirm.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = { Text(stringResource(R.string.shelf_add_books_title)) },
            text = {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tapping a row adds that book and leaves the dialog open so several books can
                    // be added in a row.
                    items(candidates, key = { it.id }) { book ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAddBook(book) }
                                .padding(vertical = 6.dp)
                        ) {
                            Text(book.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Text(
                                book.author,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Shared by create (null shelf) and edit. Fields are seeded from the shelf, and onConfirm
     * receives the trimmed name, the trimmed description and the icon key.
     */
    @Composable
    fun ShelfEditorDialog(
        shelf: ManualShelf?,
        onDismiss: () -> Unit,
        onConfirm: (String, String, String) -> Unit
    ) {
        // Keyed on the shelf, so opening the editor for a different shelf reseeds all three fields
        // instead of keeping the previous text.
        var name by remember(shelf) { mutableStateOf(shelf?.name ?: "") }
        var description by remember(shelf) { mutableStateOf(shelf?.description ?: "") }
        // A new shelf starts on the first spec's key. An existing shelf keeps its stored path even
        // if no spec matches it, in which case no icon is highlighted.
        var iconKey by remember(shelf) { mutableStateOf(shelf?.iconImagePath ?: "ic_firefly_shelf_firefly") }
        // A name of only whitespace disables OK, so a shelf is never saved with a blank name from
        // this dialog.
        val canSave = name.trim().isNotEmpty()
        val colors = MaterialTheme.colorScheme
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = { onConfirm(name.trim(), description.trim(), iconKey) },
                    enabled = canSave
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = {
                Text(
                    stringResource(if (shelf == null) R.string.shelf_create_title else R.string.shelf_edit_title)
                )
            },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        label = { Text(stringResource(R.string.shelf_name_label)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = description,
                        onValueChange = { description = it },
                        label = { Text(stringResource(R.string.shelf_description_label)) },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // One 48dp tappable tile per spec. The chosen key gets a translucent
                        // primary background, and tapping replaces the key.
                        shelfSpecs.forEach { spec ->
                            val selected = spec.key == iconKey
                            Surface(
                                modifier = Modifier
                                    .size(48.dp)
                                    .clickable { iconKey = spec.key },
                                shape = RoundedCornerShape(14.dp),
                                color = if (selected) colors.primary.copy(alpha = 0.16f) else Color.Transparent
                            ) {
                                Image(
                                    painter = painterResource(spec.iconRes),
                                    contentDescription = stringResource(spec.titleRes),
                                    modifier = Modifier.padding(6.dp)
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    // ── Cards ─────────────────────────────────────────────────────────────────

    @Composable
    fun ShelfCard(
        title: String,
        subtitle: String?,
        painter: Painter,
        selected: Boolean,
        count: Int?,
        previewBooks: List<Book>,
        showPreview: Boolean = false,
        onClick: () -> Unit,
        trailing: (@Composable () -> Unit)? = null
    ) {
        // Row card with a 72dp preview, title and optional subtitle. Selection only changes fill
        // and border alpha, and an optional trailing slot sits at the end.
        val colors = MaterialTheme.colorScheme
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(22.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (selected) colors.primary.copy(alpha = 0.08f) else colors.surface.copy(alpha = 0.94f)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(
                1.dp,
                if (selected) colors.primary.copy(alpha = 0.24f) else colors.outline.copy(alpha = 0.08f)
            )
        ) {
            Row(
                modifier = Modifier.padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The preview shows up to four titles, or the painter when there are none, with
                // the count overlaid.
                ShelfPreview(previewBooks, count, painter, Modifier.size(72.dp))
                // weight(1f) gives the text column the remaining width, which keeps the trailing
                // content pinned to the end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        title,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Null or blank descriptions leave no empty line behind.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            subtitle,
                            style = MaterialTheme.typography.bodySmall,
                            color = colors.onSurfaceVariant,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // The extra title list is off by default, and ShelvesScreen never turns it on.
                    if (showPreview) {
                        previewBooks.forEach { book ->
                            Text(book.title, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                        }
                    }
                }
                // Drawn only when a trailing composable is supplied.
                trailing?.invoke()
            }
        }
    }

    /**
     * Dashboard header showing only the total number of books next to the default shelf icon.
     */
    @Composable
    fun ShelvesSummaryCard(bookCount: Int) {
        val colors = MaterialTheme.colorScheme
        // The LUMI_FOREST theme style gets a smaller icon; every other style uses 52dp.
        val isLumiForest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Row(
                modifier = Modifier.padding(20.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_firefly_shelf_firefly),
                    contentDescription = null,
                    modifier = Modifier.size(if (isLumiForest) 44.dp else 52.dp)
                )
                Text(
                    bookCount.toString(),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.primary
                )
            }
        }
    }

    /**
     * Shown on the dashboard only when the library is empty.
     */
    @Composable
    fun EmptyShelvesCard() {
        val colors = MaterialTheme.colorScheme
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(22.dp),
            colors = CardDefaults.cardColors(containerColor = colors.surface.copy(alpha = 0.92f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.08f))
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_firefly_shelf_firefly),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                Text(stringResource(R.string.shelf_empty), color = colors.onSurfaceVariant)
            }
        }
    }

    /**
     * Shared empty state for the shelf list; isFiltered switches between the no-results text and
     * the empty-shelf text.
     */
    @Composable
    fun EmptyBooksCard(isFiltered: Boolean) {
        val colors = MaterialTheme.colorScheme
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = colors.surface.copy(alpha = 0.92f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.08f))
        ) {
            Text(
                stringResource(if (isFiltered) R.string.shelf_no_results else R.string.shelf_empty),
                modifier = Modifier.padding(20.dp),
                color = colors.onSurfaceVariant
            )
        }
    }

    /** Wraps [content] so it can be dragged by its handle and reordered through [state]. */
    @Composable
    fun ReorderableItem(
        key: Any,
        state: DragReorderState,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        val colors = MaterialTheme.colorScheme
        // Looked up on each composition from the state's keys, comparing by equals, so the key
        // type must match the one used in startDrag.
        val isDragged = state.draggedKey.value == key
        // An item counts as the target only while some drag is in progress.
        val isTarget = state.targetKey.value == key && state.draggedKey.value != null
        val handleModifier = if (enabled) {
            // Keyed on key and state, so the gesture detector restarts when either changes, for
            // example when bookReorder is recreated after a search.
            Modifier.pointerInput(key, state) {
                // Each change is consumed so the enclosing list or row does not scroll during a
                // drag. Both horizontal and vertical movement are passed to the state.
                detectDragGestures(
                    onDragStart = { state.startDrag(key) },
                    onDragEnd = { state.endDrag() },
                    onDragCancel = { state.endDrag() },
                    onDrag = { change, amount ->
                        change.consume()
                        state.dragBy(amount)
                    }
                )
            }
        } else {
            // When disabled the handle carries no gesture handling and is not drawn at all.
            Modifier
        }
        // Every item reports its layout coordinates to the state after placement, even while
        // dragging is off. The dragged item is lifted above the target, and the target above the
        // rest.
        val itemModifier = modifier
            .onGloballyPositioned { coordinates -> state.updateItemBounds(key, coordinates) }
            .zIndex(if (isDragged) 2f else if (isTarget) 1f else 0f)
            .graphicsLayer {
                // graphicsLayer translation only shifts drawing: the dragged item follows the
                // accumulated drag while its layout slot stays put until the state reorders.
                translationX = if (isDragged) state.dragOffset.x else 0f
                translationY = if (isDragged) state.dragOffset.y else 0f
            }
            .then(
                if (isTarget) {
                    // The target gets a 1.5dp primary outline with the same 24dp corners used by
                    // most cards here.
                    Modifier.border(1.5.dp, colors.primary.copy(alpha = 0.52f), RoundedCornerShape(24.dp))
                } else {
                    Modifier
                }
            )
        // Content first, handle second, so the handle draws over the card's top-right corner.
        Box(modifier = itemModifier) {
            content()
            if (enabled) {
                // The 32dp handle is the only place a drag can start, so taps elsewhere still
                // reach the card's own click handler.
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(32.dp)
                        .then(handleModifier),
                    shape = RoundedCornerShape(999.dp),
                    color = colors.primaryContainer.copy(alpha = 0.94f),
                    contentColor = colors.onPrimaryContainer,
                    tonalElevation = 2.dp
                ) {
                    Icon(Icons.Default.Menu, contentDescription = null, modifier = Modifier.padding(6.dp))
                }
            }
        }
    }

    /**
     * Fixed-width tile for the horizontal dashboard rows, with the caller's modifier applied
     * before width and click.
     */
    @Composable
    fun FireflyShelfTile(
        title: String,
        iconRes: Int,
        count: Int,
        selected: Boolean,
        previewBooks: List<Book>,
        showPreview: Boolean = false,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        val colors = MaterialTheme.colorScheme
        Card(
            modifier = modifier
                .width(150.dp)
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (selected) colors.primary.copy(alpha = 0.08f) else colors.surface.copy(alpha = 0.94f)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(
                1.dp,
                if (selected) colors.primary.copy(alpha = 0.28f) else colors.outline.copy(alpha = 0.08f)
            )
        ) {
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
                Text(
                    title,
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    count.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.onSurfaceVariant
                )
                // Off by default; ShelvesScreen passes previewBooks but never enables showPreview,
                // so the tile shows only icon, title and count.
                if (showPreview) {
                    previewBooks.forEach { book ->
                        Text(book.title, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                    }
                }
            }
        }
    }

    /**
     * Full-width add button for the manual section; ShelvesScreen passes enabled = true.
     */
    @Composable
    fun CreateShelfCard(enabled: Boolean, onClick: () -> Unit) {
        val colors = MaterialTheme.colorScheme
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(22.dp),
            colors = CardDefaults.cardColors(containerColor = colors.primary.copy(alpha = 0.07f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, colors.primary.copy(alpha = 0.14f))
        ) {
            TextButton(
                onClick = onClick,
                enabled = enabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
                Text(stringResource(R.string.shelf_create), modifier = Modifier.padding(start = 8.dp))
            }
        }
    }

    /**
     * Header for an opened manual shelf. It draws nothing itself beyond the shelf's icon, name and
     * description and forwards each button to a callback that sets a flag in ShelvesScreen.
     */
    @Composable
    fun ManualShelfHeaderCard(
        shelf: ManualShelf,
        searchVisible: Boolean,
        onToggleSearch: () -> Unit,
        onAddBooks: () -> Unit,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
        onClose: () -> Unit
    ) {
        val colors = MaterialTheme.colorScheme
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = colors.surface.copy(alpha = 0.94f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, colors.primary.copy(alpha = 0.16f))
        ) {
            Column(
                modifier = Modifier.padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Goes through getShelfIcon, so an unknown icon key still shows the fallback
                    // drawable.
                    Image(
                        painter = painterResource(getShelfIcon(shelf)),
                        contentDescription = null,
                        modifier = Modifier.size(44.dp)
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            shelf.name,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold
                        )
                        val description = shelf.description
                        // Copied to a local first so the smart cast from String? to String applies
                        // inside the check.
                        if (!description.isNullOrBlank()) {
                            Text(
                                description,
                                style = MaterialTheme.typography.bodySmall,
                                color = colors.onSurfaceVariant
                            )
                        }
                    }
                    // Close selects null in ShelvesScreen, which returns to the dashboard.
                    IconButton(onClick = onClose) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The tint mirrors searchVisible, the only sign in the header that the search
                    // row is toggled on.
                    IconButton(onClick = onToggleSearch) {
                        Icon(
                            Icons.Default.Search,
                            contentDescription = null,
                            tint = if (searchVisible) colors.primary else colors.onSurfaceVariant
                        )
                    }
                    IconButton(onClick = onAddBooks) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                    IconButton(onClick = onEdit) {
                        Icon(Icons.Default.Edit, contentDescription = null)
                    }
                    IconButton(onClick = onDelete) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
    }

    /**
     * Title with an optional secondary line that is skipped when blank.
     */
    @Composable
    fun SectionTitle(title: String, subtitle: String?, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                title,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            if (!subtitle.isNullOrBlank()) {
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    /**
     * Read-only header for non-manual shelves; a null count hides the second line, though
     * ShelvesScreen always passes a number.
     */
    @Composable
    fun ShelfHeaderCard(title: String, iconRes: Int, count: Int?) {
        val colors = MaterialTheme.colorScheme
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = colors.surface.copy(alpha = 0.96f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.1f))
        ) {
            Row(
                modifier = Modifier.padding(18.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
                Column {
                    Text(
                        title,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold
                    )
                    if (count != null) {
                        Text(
                            count.toString(),
                            style = MaterialTheme.typography.bodySmall,
                            color = colors.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun BookRow(book: Book, onClick: () -> Unit, onContinueReading: () -> Unit) {
        val colors = MaterialTheme.colorScheme
        // Computed once and shared by the bar and the label.
        val progress = getProgressPercent(book)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = colors.surface.copy(alpha = 0.94f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.08f))
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        book.title,
                        style = MaterialTheme.typography.titleSmall,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        book.author,
                        style = MaterialTheme.typography.bodySmall,
                        color = colors.onSurfaceVariant
                    )
                    // Progress UI is hidden when the page count is zero or below, where
                    // getProgressPercent returns 0 anyway.
                    if (book.pageCount > 0) {
                        // The percentage is scaled back to 0..1 for the indicator's lambda form.
                        LinearProgressIndicator(
                            progress = { progress / 100f },
                            modifier = Modifier.fillMaxWidth(),
                            color = colors.primary
                        )
                        Text("$progress%", style = MaterialTheme.typography.labelSmall)
                    }
                }
                // ShelvesScreen wires this to the same handler as the row click.
                IconButton(onClick = onContinueReading) {
                    Icon(Icons.Default.PlayArrow, contentDescription = null, tint = colors.primary)
                }
            }
        }
    }

    @Composable
    fun ShelfPreview(books: List<Book>, count: Int?, painter: Painter, modifier: Modifier) {
        val colors = MaterialTheme.colorScheme
        // Caps the preview at four titles whatever the caller passes.
        val previewBooks = books.take(4)
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(18.dp),
            color = colors.primary.copy(alpha = 0.08f),
            border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.08f))
        ) {
            Box(modifier = Modifier.padding(8.dp), contentAlignment = Alignment.Center) {
                // With no books, the shelf painter fills the tile instead of titles.
                if (previewBooks.isEmpty()) {
                    Image(painter = painter, contentDescription = null, modifier = Modifier.size(40.dp))
                } else {
                    Column {
                        previewBooks.forEach { book ->
                            Text(
                                book.title,
                                style = MaterialTheme.typography.labelSmall,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
                // Aligned bottom-end inside the Box, so the count sits over the titles or the
                // icon.
                if (count != null) {
                    Text(
                        count.toString(),
                        modifier = Modifier.align(Alignment.BottomEnd),
                        style = MaterialTheme.typography.labelSmall,
                        color = colors.primary
                    )
                }
            }
        }
    }

    // ── Search & sorting ──────────────────────────────────────────────────────

    @Composable
    fun SearchAndSortRow(
        query: String,
        onQueryChange: (String) -> Unit,
        sortMode: CollectionSort,
        allowManual: Boolean,
        onSortChange: (CollectionSort) -> Unit
    ) {
        val colors = MaterialTheme.colorScheme
        // LUMI_FOREST changes the field's corners, fill alpha and border colours; other styles
        // share one look.
        val isLumiForest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.shelf_search_hint)) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(if (isLumiForest) 16.dp else 22.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = colors.surface.copy(alpha = if (isLumiForest) 0.52f else 0.88f),
                    unfocusedContainerColor = colors.surface.copy(alpha = if (isLumiForest) 0.34f else 0.88f),
                    cursorColor = colors.primary,
                    focusedBorderColor = if (isLumiForest) colors.primary.copy(alpha = 0.72f) else colors.primary,
                    unfocusedBorderColor = if (isLumiForest) colors.secondary.copy(alpha = 0.24f) else colors.outline
                )
            )
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Chips follow CollectionSort declaration order, with MANUAL removed unless
                // allowed; the other modes always appear.
                CollectionSort.values()
                    .filter { allowManual || it != CollectionSort.MANUAL }
                    .forEach { mode ->
                        SortChip(
                            label = stringResource(mode.labelRes),
                            selected = sortMode == mode,
                            onClick = { onSortChange(mode) }
                        )
                    }
            }
        }
    }

    @Composable
    fun SortChip(label: String, selected: Boolean, onClick: () -> Unit) {
        val colors = MaterialTheme.colorScheme
        val isLumiForest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
        // Checks theme style before selection. LUMI_FOREST uses 14dp corners and its own colours;
        // other styles get a pill shape through the 999dp radius.
        Surface(
            modifier = Modifier.clickable(onClick = onClick),
            shape = RoundedCornerShape(if (isLumiForest) 14.dp else 999.dp),
            color = when {
                isLumiForest && selected -> colors.secondaryContainer.copy(alpha = 0.44f)
                isLumiForest -> colors.surface.copy(alpha = 0.42f)
                selected -> colors.primary.copy(alpha = 0.16f)
                else -> colors.surface.copy(alpha = 0.82f)
            },
            border = BorderStroke(
                1.dp,
                when {
                    isLumiForest && selected -> colors.primary.copy(alpha = 0.34f)
                    isLumiForest -> colors.secondary.copy(alpha = 0.12f)
                    selected -> colors.primary.copy(alpha = 0.36f)
                    else -> colors.outline.copy(alpha = 0.1f)
                }
            )
        ) {
            Text(
                label,
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                color = if (selected) colors.primary else colors.onSurface,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Shared normalization for route keys, shelf names and collection names: trims, lowercases and
 * turns each whitespace run into one dash, so "  Sci  Fi " becomes "sci-fi". Underscores and other
 * punctuation stay, so "WITHOUT_TAGS" becomes "without_tags".
 */
fun String.slug(): String =
    trim().lowercase().replace(Regex("\\s+"), "-")
