/*
 * Renders one of four Compose screen pieces from a single callable object: a note card with title,
 * body, book link, date and three buttons; a manual shelf card; the shelves screen body; or a
 * monthly summary header. The constructor used fixes caseIndex and packs its arguments into value
 * through value5 and flag. e later casts those slots back to the types the chosen branch expects,
 * so each slot must hold the type its branch reads. Each branch builds its click actions, reuses
 * them until their inputs report a change, and passes them to BookListScreen, ShelvesScreen or
 * MonthlySummaryScreens.
 */
package app.firefly.ui

import app.support.ActionRunner
import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot
import com.zalnelor.fireflybookdiary.ui.calendar.ToggleIconContent
import monthlysummary.MonthShiftAction
import app.summary.MonthlySummaryScreens
import shelves.ShelvesAction
import shelves.ShelvesScreen
import shelves.ShelvesUiState
import shelves.ShelvesViewModel
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Composable content for a note card, a manual shelf item, the shelf list and the
 * monthly summary header; [caseIndex] selects which one is emitted.
 */
class ScreenContent4 : kh.q_2 {
    /**
     * Selects the branch of e: 0 is the note card, 1 the manual shelf, 2 the shelves body, and any
     * other value the month header. The typed constructors set 0 and 3, while the general
     * constructor takes the index from its caller.
     */
    val caseIndex: Int
    /**
     * The slots value through value5 have no fixed meaning of their own. Their type depends on
     * caseIndex, and a mismatch shows up only as a ClassCastException inside e.
     */
    val value: Any?
    val value1: Any?
    val value2: Any?
    val value3: Any?
    val flag: Boolean
    val value4: Any?
    val value5: Any?

    constructor(
        value: Any?,
        flag: Boolean,
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        value5: n2.g2_2,
        caseIndex: Int
    ) {
        // The general constructor serves branches 1 and 2. Its value5 is typed n2.g2_2, which
        // matches both branches: branch 1 reads it as shelfPendingLeave and branch 2 as
        // rememberElement.
        this.caseIndex = caseIndex
        this.value = value
        // flag is read by every branch. It reaches the open-note button, ManualShelfCard, the
        // empty-shelves action key or MonthHeader, depending on caseIndex.
        this.flag = flag
        this.value1 = value1
        this.value2 = value2
        this.value3 = value3
        this.value4 = value4
        this.value5 = value5
    }

    /**
     * The month header constructor sets caseIndex 3, which routes to the else branch of e. The
     * title argument is stored in value, and that branch reads it as currentMonthIdentifier.
     */
    constructor(
        title: String,
        period: ReadingSummaryPeriod.Month,
        snapshot: ReadingSummarySnapshot,
        onMonthSelected: kh.p_2,
        safeVisibleMonth: YearMonth,
        lastMonth: YearMonth,
        flag: Boolean
    ) {
        this.caseIndex = 3
        this.value = title
        this.value1 = period
        this.value2 = snapshot
        this.value3 = onMonthSelected
        this.value4 = safeVisibleMonth
        this.value5 = lastMonth
        this.flag = flag
    }

    /**
     * The note card constructor accepts a null book; the book link then shows a default string
     * instead of a title.
     */
    constructor(
        note: BookNote,
        book: Book?,
        onOpenBooks: kh.a_2,
        onOpenNote: kh.a_2,
        flag: Boolean,
        onQuickEdit: kh.a_2,
        onDelete: kh.a_2
    ) {
        this.caseIndex = 0
        this.value = note
        this.value1 = book
        this.value2 = onOpenBooks
        this.value3 = onOpenNote
        this.flag = flag
        this.value4 = onQuickEdit
        this.value5 = onDelete
    }

    /**
     * Takes the scope, the composer and the changed-bit Int, and always returns unit. Only branch
     * 2 reads scope. Every branch casts composerArg and changedArg first, so arguments of other
     * types throw.
     */
    override fun e(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = b3.r_2.a
        val unit = qg.m0_2.a
        // Cached values are compared with emptyMarker by identity. A match means the action has to
        // be built and stored.
        val emptyMarker = n2.u_2.a
        when (caseIndex) {
            0 -> {
                val note = value as BookNote
                val book = value1 as Book?
                val onOpenBooks = value2 as kh.a_2
                val onOpenNote = value3 as kh.a_2
                val onQuickEdit = value4 as kh.a_2
                val onDelete = value5 as kh.a_2
                val composer = composerArg as n2.v_2
                val changedFlags = changedArg as Int
                // The body runs only when composer.E returns true. Its second argument is true
                // unless the bits in 0x11 equal exactly 16: changedArg 16 gives false, while 0 or
                // 17 give true. When the body is skipped, composer.y() runs instead and unit is
                // still returned.
                if (composer.E(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Card column
                    val cardModifier = androidx.compose.foundation.layout.k_2.w(
                        androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f), 16f
                    )
                    val cardSpacing = androidx.compose.foundation.layout.j_2.g(9f)
                    val alignStart = b3.c_2.m
                    val cardPolicy = androidx.compose.foundation.layout.b0_2.a(cardSpacing, alignStart, composer, 6)
                    val cardKeyHash = composer.H()
                    val cardLocals = composer.C()
                    val cardNodeModifier = kotlin.text.p_2.C(cardModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // If composer.w() returns null, n2.b_2.k() runs and a NullPointerException is
                    // thrown before the node starts. The same guard is repeated before every node
                    // below.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // composer.p() chooses between composer.g(nodeFactory) and composer.D(). The
                    // same test also forces the key-hash write a few lines down.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(cardPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(cardLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash is written when composer.p() is true or when composer.h()
                    // differs from cardKeyHash. An existing node with an unchanged hash is not
                    // written again.
                    if (composer.p() || composer.h() != cardKeyHash) {
                        j0.f0_2.t(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(cardNodeModifier, setModifier, composer)

                    composer.N(-1803783364)
                    val title = note.title
                    // isBlank also counts whitespace-only titles as blank, so a title of three
                    // spaces falls back to all_notes_default_note_title. That lookup sits between
                    // composer.N and composer.F.
                    val noteTitle = if (title.isBlank()) {
                        a.a_2.A(R.string.all_notes_default_note_title, composer)
                    } else {
                        title
                    }
                    composer.F()
                    val typographyLocal = u1.gd.a
                    val titleStyle = (composer.x(typographyLocal) as u1.fd_2).h
                    u1.mc_2.b(
                        noteTitle, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 2, false, 2, 0, titleStyle,
                        composer, 1572864, 24960, 110526
                    )
                    val text = note.text
                    val bodyStyle = (composer.x(typographyLocal) as u1.fd_2).j
                    val colorSchemeLocal = u1.u1_2.a
                    u1.mc_2.b(
                        text, null, (composer.x(colorSchemeLocal) as u1.t1_2).q, 0L, null, null, 0L, null, 0L, 2,
                        false, 8, 0, bodyStyle, composer, 0, 24960, 110586
                    )

                    // Footer row
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g, b3.c_2.k, composer, 54
                    )
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.C()
                    val rowNodeModifier = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != rowKeyHash) {
                        j0.f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    n2.b_2.q(rowNodeModifier, setModifier, composer)

                    // Weighted column with the book link and the date
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0f with fill true lets this column take the footer row width
                    // that the actions row, emitted after it in the same row, leaves free.
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val infoPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, alignStart, composer, 0
                    )
                    val infoKeyHash = composer.H()
                    val infoLocals = composer.C()
                    val infoNodeModifier = kotlin.text.p_2.C(weightModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(infoPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(infoLocals, setLocals, composer)
                    if (composer.p() || composer.h() != infoKeyHash) {
                        j0.f0_2.t(infoKeyHash, composer, infoKeyHash, setKeyHash)
                    }
                    n2.b_2.q(infoNodeModifier, setModifier, composer)

                    val bookTitle = book?.title
                    // book?.title is null when book is null, and the link then reads
                    // dashboard_open_book. The title path still calls N with its own number and
                    // then F, so both paths go through a numbered group.
                    val linkText = if (bookTitle == null) {
                        v9.b_2.g(composer, 548402573, R.string.dashboard_open_book, composer)
                    } else {
                        composer.N(548402108)
                        composer.F()
                        bookTitle
                    }
                    val linkStyle = (composer.x(typographyLocal) as u1.fd_2).m
                    val linkColor = (composer.x(colorSchemeLocal) as u1.t1_2).a
                    val linkWeight = o4.n.f
                    // InvokeAction(4, onOpenBooks) is built only when onOpenBooks reports a change
                    // or the read value is emptyMarker. Otherwise the object from composer.h() is
                    // kept and passed, with modifierCompanion, into
                    // androidx.compose.foundation.a_2.f for the link text.
                    val openBooksChanged = composer.M(onOpenBooks)
                    var openBooksAction = composer.h()
                    if (openBooksChanged || openBooksAction === emptyMarker) {
                        openBooksAction = InvokeAction(4, onOpenBooks)
                        composer.G(openBooksAction)
                    }
                    u1.mc_2.b(
                        linkText,
                        androidx.compose.foundation.a_2.f(modifierCompanion, false, null, openBooksAction as kh.a_2, 7),
                        linkColor, 0L, null, linkWeight, 0L, null, 0L, 2, false, 1, 0, linkStyle,
                        composer, 1572864, 24960, 110520
                    )

                    // The later of the update and creation times is shown
                    val time = maxOf(note.updatedAt, note.createdAt)
                    // A new formatter is created on each pass using the default locale, so month
                    // names follow the device language and hours print as 24-hour HH:mm.
                    // Date(time) takes the value as epoch milliseconds.
                    val formatter = SimpleDateFormat(
                        "d MMMM yyyy, HH:mm",
                        Locale.getDefault()
                    )
                    val formattedDate = formatter.format(Date(time))
                    val dateStyle = (composer.x(typographyLocal) as u1.fd_2).l
                    u1.mc_2.b(
                        formattedDate, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 131066
                    )
                    // This L pairs with the weighted info column opened above. The actions row
                    // that follows is its sibling inside the footer row.
                    composer.L()

                    // Action buttons row
                    val actionsPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(2f), b3.c_2.j, composer, 6
                    )
                    val actionsKeyHash = composer.H()
                    val actionsLocals = composer.C()
                    val actionsNodeModifier = kotlin.text.p_2.C(modifierCompanion, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(actionsPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(actionsLocals, setLocals, composer)
                    if (composer.p() || composer.h() != actionsKeyHash) {
                        j0.f0_2.t(actionsKeyHash, composer, actionsKeyHash, setKeyHash)
                    }
                    n2.b_2.q(actionsNodeModifier, setModifier, composer)
                    // flag feeds ToggleIconContent inside the first button and is also that
                    // button's third argument. The quick edit and delete calls always pass false
                    // in that position.
                    val enabled = this.flag
                    val toggleIcon = w2.p_2.d(-921798315, ToggleIconContent(enabled, 1), composer)
                    u1.h8_2.j(onOpenNote, null, enabled, null, null, toggleIcon, composer, 1572864, 58)
                    u1.h8_2.j(
                        onQuickEdit, null, false, null, null, ScreenComposableSingletons.quickEditIcon,
                        composer, 1572864, 62
                    )
                    u1.h8_2.j(
                        onDelete, null, false, null, null, ScreenComposableSingletons.deleteIcon,
                        composer, 1572864, 62
                    )
                    // These three L calls pair, innermost first, with the actions row, the footer
                    // row and the card column opened above, so their order must match those
                    // openings.
                    composer.L()
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }

            1 -> {
                val shelf = value as ManualShelf
                val vm = value1 as BookViewModel
                val detailsTitleFallback = value2 as String
                val isEditingShelf = value3 as n2.g2_2
                val shelfPendingDelete = value4 as n2.g2_2
                val shelfPendingLeave = value5 as n2.g2_2
                val composer = composerArg as n2.v_2
                val changedFlags = changedArg as Int
                if (composer.E(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // addBook and moveBook are keyed on shelf alone. A change only to
                    // isEditingShelf or shelfPendingLeave keeps the earlier ShelfSelectAction. The
                    // two actions differ in the state they wrap and in index 0 or 1.
                    val shelfChanged = composer.M(shelf)
                    var addBook = composer.h()
                    if (shelfChanged || addBook === emptyMarker) {
                        addBook = ShelfSelectAction(shelf, isEditingShelf, 0)
                        composer.G(addBook)
                    }
                    // removeBook has no input check. Its ToggleLambda over shelfPendingDelete is
                    // built only when the read value is emptyMarker.
                    var removeBook = composer.h()
                    if (removeBook === emptyMarker) {
                        removeBook = ToggleLambda(17, shelfPendingDelete)
                        composer.G(removeBook)
                    }
                    // The checks are joined with or, not ||, so every input is checked on each
                    // pass even when the first already reports a change.
                    val createChanged = composer.m(vm) or composer.M(shelf)
                    var createBook = composer.h()
                    if (createChanged || createBook === emptyMarker) {
                        createBook = ActionRunner(11, vm, shelf)
                        composer.G(createBook)
                    }
                    val upsertChanged = composer.M(detailsTitleFallback) or composer.m(vm)
                    var upsertBook = composer.h()
                    if (upsertChanged || upsertBook === emptyMarker) {
                        upsertBook = LambdaAdapter3(detailsTitleFallback, vm, 1)
                        composer.G(upsertBook)
                    }
                    val moveChanged = composer.M(shelf)
                    var moveBook = composer.h()
                    if (moveChanged || moveBook === emptyMarker) {
                        moveBook = ShelfSelectAction(shelf, shelfPendingLeave, 1)
                        composer.G(moveBook)
                    }
                    // After shelf and flag, the five actions are passed in the order add, remove,
                    // create, upsert, move, followed by composer and 3072.
                    BookListScreen.ManualShelfCard(
                        shelf,
                        this.flag,
                        addBook as kh.a_2,
                        removeBook as kh.a_2,
                        createBook as kh.a_2,
                        upsertBook as kh.a_2,
                        moveBook as kh.a_2,
                        composer,
                        3072
                    )
                } else {
                    composer.y()
                }
                return unit
            }

            2 -> {
                val viewModel = value as ShelvesViewModel
                val draggedBookId = value1 as n2.g2_2
                val uiState: n2.q4_2 = value2 as n2.g2_2
                val shelfItems = value3 as ArrayList<*>
                val onBookClick = value4 as kh.l_2
                val rememberElement = value5 as n2.g2_2
                // Only this branch reads scope, and it uses it as the padding values applied to
                // the screen box.
                val paddingValues = scope as androidx.compose.foundation.layout.f2_2
                val composer = composerArg as n2.v_2
                var changedFlags = changedArg as Int
                // When neither bit of mask 6 is set, bit 4 or bit 2 is added depending on
                // composer.M(paddingValues). For example, changedArg 0 becomes 4 or 2, and (flags
                // and 0x13) != 18 is then true, so E gets true. changedArg 18 already has bit 2,
                // stays 18 and gives false.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.M(paddingValues)) 4 else 2)
                }
                if (composer.E(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // Screen box
                    val boxModifier = jf.r_2.f(
                        androidx.compose.foundation.layout.s2_2.c(
                            androidx.compose.foundation.layout.k_2.v(modifierCompanion, paddingValues), 1.0f
                        ),
                        composer
                    )
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    val boxKeyHash = composer.H()
                    val boxLocals = composer.C()
                    val boxNodeModifier = kotlin.text.p_2.C(boxModifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                    n2.b_2.q(boxLocals, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != boxKeyHash) {
                        j0.f0_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    n2.b_2.q(boxNodeModifier, b4.l_2.d, composer)

                    // Three cases are tested in order. Loading with no shelves shows u1.c8_2.a at
                    // center. No shelves while not loading shows EmptyShelves. Any non-empty shelf
                    // list shows the list, even while isLoading is true: isLoading true with three
                    // shelves reaches the list branch.
                    val isLoading = (uiState.value as ShelvesUiState).isLoading
                    val center = b3.c_2.e
                    val boxScope = androidx.compose.foundation.layout.v_2.a
                    if (isLoading && (uiState.value as ShelvesUiState).shelves.isEmpty()) {
                        composer.N(1812122196)
                        u1.c8_2.a(boxScope.c(modifierCompanion, center), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62)
                        composer.F()
                    } else if ((uiState.value as ShelvesUiState).shelves.isEmpty()) {
                        composer.N(1812272267)
                        val emptyStateFlag = (uiState.value as ShelvesUiState).emptyStateFlag
                        val viewModelChanged = composer.m(viewModel)
                        val flag = this.flag
                        // emptyAction is rebuilt when viewModel or the class field flag reports a
                        // change. emptyStateFlag, read from the state, goes to EmptyShelves as its
                        // last argument.
                        val emptyChanged = viewModelChanged or composer.d(flag)
                        var emptyAction = composer.h()
                        if (emptyChanged || emptyAction === emptyMarker) {
                            emptyAction = ShelvesAction(viewModel, flag, 0)
                            composer.G(emptyAction)
                        }
                        ShelvesScreen.EmptyShelves(
                            0, boxScope.c(modifierCompanion, center), emptyAction as kh.a_2, composer, emptyStateFlag
                        )
                        composer.F()
                    } else {
                        composer.N(1812764423)
                        val listModifier = androidx.compose.foundation.layout.s2_2.c(modifierCompanion, 1.0f)
                        val padding = 16f
                        // The list content gets 16 on all four sides, with 12 between items.
                        val contentPadding = androidx.compose.foundation.layout.h2_2(padding, padding, padding, padding)
                        val spacing = androidx.compose.foundation.layout.j_2.g(12f)
                        // rememberElement is passed into the content lambda but is not among the
                        // checks. A different rememberElement alone therefore keeps the earlier
                        // listContent, while a change in any of the other five inputs rebuilds it.
                        val listChanged = composer.M(draggedBookId) or composer.M(uiState) or
                            composer.m(shelfItems) or composer.m(viewModel) or composer.M(onBookClick)
                        var listContent = composer.h()
                        if (listChanged || listContent === emptyMarker) {
                            val content = androidx.compose.foundation.layout.s_2(
                                shelfItems, draggedBookId, uiState, viewModel, onBookClick, rememberElement, 4
                            )
                            composer.G(content)
                            listContent = content
                        }
                        u0.b_2.a(
                            listModifier, null, contentPadding, spacing, null, null, false, null,
                            listContent as kh.l_2, composer, 24966, 490
                        )
                        composer.F()
                    }
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }

            else -> {
                // Any caseIndex outside 0 to 2 lands here, not only 3. value must then hold the
                // String stored by the month constructor.
                val currentMonthIdentifier = value as String
                val period = value1 as ReadingSummaryPeriod.Month
                val snapshot = value2 as ReadingSummarySnapshot
                val onMonthSelected = value3 as kh.p_2
                val safeVisibleMonth = value4 as YearMonth
                val lastMonth = value5 as YearMonth
                val composer = composerArg as n2.v_2
                val changedFlags = changedArg as Int
                if (composer.E(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val year = period.year
                    val lifecycle: ReadingSummaryLifecycle = snapshot.lifecycle
                    // Both MonthShiftAction objects share onMonthSelected but carry different
                    // months: index 0 with safeVisibleMonth, index 1 with lastMonth. Each is
                    // rebuilt only when onMonthSelected or its own month reports a change.
                    val previousChanged = composer.M(onMonthSelected) or composer.m(safeVisibleMonth)
                    var showVisibleMonth = composer.h()
                    if (previousChanged || showVisibleMonth === emptyMarker) {
                        showVisibleMonth = MonthShiftAction(onMonthSelected, safeVisibleMonth, 0)
                        composer.G(showVisibleMonth)
                    }
                    val lastChanged = composer.M(onMonthSelected) or composer.m(lastMonth)
                    var showLastMonth = composer.h()
                    if (lastChanged || showLastMonth === emptyMarker) {
                        showLastMonth = MonthShiftAction(onMonthSelected, lastMonth, 1)
                        composer.G(showLastMonth)
                    }
                    // MonthHeader receives the identifier, the year taken from period, the
                    // snapshot's lifecycle, both month actions and this.flag.
                    MonthlySummaryScreens.MonthHeader(
                        currentMonthIdentifier,
                        year,
                        lifecycle,
                        showVisibleMonth as kh.a_2,
                        showLastMonth as kh.a_2,
                        this.flag,
                        composer,
                        0
                    )
                } else {
                    composer.y()
                }
                return unit
            }
        }
    }
}
