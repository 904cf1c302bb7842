/*
 * Packs one of many screen renderers into a two-argument function object. A constructor fixes
 * switchCase, a flag integer and up to four untyped argument slots. Later, invoke casts those
 * slots back to the types its branch expects and passes them, with the first invoke argument as
 * composer, to a calendar, book detail, import, export, statistics or summary function. Cases 1
 * and 13 do not forward: they lay out a column in place and read the second invoke argument as an
 * integer. The file-level suppressions permit the unchecked casts and access to members not
 * normally visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.LayoutWeightElement

import app.cards.BookFinishedUiKt
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportDateRange
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences
import app.export.ExportCenterComposables
import app.export.NotesExportKt
import screens.ActionComposables
import app.firefly.ui.BookDetailComposables
import app.firefly.ui.BookDiaryComposables
import screens.BookStatsBreakdown
import screens.BookViewModel
import app.firefly.ui.CalendarComposables
import app.firefly.ui.ComposableSingletons
import app.firefly.ui.DashboardComposables
import app.firefly.ui.LibraryImportScreens
import app.firefly.ui.StatsContentLambda
import app.stats.ui.StatisticsExportKt
import app.stats.ui.StatisticsPanelsKt
import app.summary.SummaryComposables
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import app.material.xc

/** Composable bodies and recomposition callbacks of several screens, selected by [switchCase]. */
class ComposeLambdaWrapper : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch of invoke. Each typed constructor sets its own value, and the three
     * generic constructors take it from the caller. A value outside 0 to 24 reaches the else
     * branch.
     */
    @JvmField
    val switchCase: Int

    /**
     * Forwarded on every branch, in most with its low bit set first (4 becomes 5). Cases 2, 8, 9,
     * 10, 16 and 23 pass it unchanged beside a separate n2.b_2.t result. Case 1 turns it into the
     * title through a.a_2.A, and case 13 also compares it with zero.
     */
    @JvmField
    val changedFlags: Int

    /**
     * The four slots have no fixed meaning. Each constructor fills them in its own order, and the
     * matching invoke branch must read the same slot back. In case 12, for example, secondArg
     * holds addAsSecondList, not existingBook.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val fourthArg: Any?

    constructor(changedFlags: Int, colors: u1.t1_2?, format: BookFormat?, label: String?, onValueChange: Function1<*, *>?) {
        // Used by case 1: colors and format go to the first two slots, label to thirdArg and the
        // callback to fourthArg, which is where that branch reads them.
        switchCase = 1
        this.changedFlags = changedFlags
        firstArg = colors
        secondArg = format
        thirdArg = label
        fourthArg = onValueChange
    }

    /**
     * Feeds case 12. existingBook goes to thirdArg and addAsSecondList to secondArg. Both are
     * no-argument functions, so swapping these assignments would still pass the casts and would
     * silently exchange the two callbacks.
     */
    constructor(
        candidate: LibraryCsvImporter.ImportCandidate?,
        existingBook: Function0<*>?,
        addAsSecondRead: Function1<*, *>?,
        addAsSecondList: Function0<*>?,
        changedFlags: Int,
    ) {
        switchCase = 12
        firstArg = candidate
        thirdArg = existingBook
        fourthArg = addAsSecondRead
        secondArg = addAsSecondList
        this.changedFlags = changedFlags
    }

    /**
     * Feeds case 13, which like case 1 also reads the second invoke argument.
     */
    constructor(
        selection: LibraryImportSelection?,
        preview: LibraryCsvImporter.ImportPreview?,
        changedFlags: Int,
        onConfirm: Function0<*>?,
        onCancel: Function0<*>?,
    ) {
        switchCase = 13
        firstArg = selection
        secondArg = preview
        this.changedFlags = changedFlags
        thirdArg = onConfirm
        fourthArg = onCancel
    }

    /**
     * Feeds case 20, which casts secondArg to StatisticsSnapshot; the visual priority list sits in
     * firstArg and the modifier in thirdArg.
     */
    constructor(
        snapshot: StatisticsSnapshot?,
        preferences: StatisticsVisualizationPreferences?,
        visualPriority: List<*>?,
        modifier: b3.s_2?,
        changedFlags: Int,
    ) {
        switchCase = 20
        secondArg = snapshot
        fourthArg = preferences
        firstArg = visualPriority
        thirdArg = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Feeds case 24. The two w2.c_2 values sit in secondArg (content) and thirdArg (action), and
     * since they share a type a swapped assignment would not fail at the cast.
     */
    constructor(state: g5.a0_2?, content: w2.c_2?, dialog: xc?, action: w2.c_2?, changedFlags: Int) {
        switchCase = 24
        firstArg = state
        secondArg = content
        fourthArg = dialog
        thirdArg = action
        this.changedFlags = changedFlags
    }

    /**
     * Generic form for callers that supply switchCase themselves. Its parameter list puts
     * fourthArg before thirdArg, so callers must pass them in that order.
     */
    constructor(firstArg: Any?, secondArg: Any?, fourthArg: Any?, thirdArg: Any?, changedFlags: Int, switchCase: Int) {
        this.switchCase = switchCase
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.thirdArg = thirdArg
        this.changedFlags = changedFlags
    }

    /**
     * Generic form taking the slots in declaration order, thirdArg before fourthArg, unlike the
     * constructor above.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        changedFlags: Int,
        switchCase: Int,
        overloadMarker: Boolean,
    ) {
        this.switchCase = switchCase
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Generic form that takes secondArg first and requires firstArg to be a List and fourthArg a
     * qg.m_2.
     */
    constructor(secondArg: Any?, firstArg: List<*>?, thirdArg: Any?, fourthArg: qg.m_2?, changedFlags: Int, switchCase: Int) {
        this.switchCase = switchCase
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Feeds case 8, whose branch passes changedFlags unchanged to showHeaderCard next to an
     * n2.b_2.t(1) result.
     */
    constructor(cover: String?, icon: String?, changedFlags: Int, image: p3.e_2?, modifier: b3.s_2?, extra: Int) {
        switchCase = 8
        firstArg = cover
        secondArg = icon
        this.changedFlags = changedFlags
        fourthArg = image
        thirdArg = modifier
    }

    /**
     * Feeds case 16, where value is read back from fourthArg and content from thirdArg.
     */
    constructor(color: String?, icon: String?, value: String?, content: w2.c_2?, extra: Int, changedFlags: Int) {
        switchCase = 16
        firstArg = color
        secondArg = icon
        fourthArg = value
        thirdArg = content
        this.changedFlags = changedFlags
    }

    /**
     * Feeds case 9, whose branch passes changedFlags last to NoteEditor, after an n2.b_2.t(1)
     * result.
     */
    constructor(icon: String?, text: String?, onDismiss: Function0<*>?, onSave: Function2<*, *, *>?, extra: Int, changedFlags: Int) {
        switchCase = 9
        firstArg = icon
        secondArg = text
        thirdArg = onDismiss
        fourthArg = onSave
        this.changedFlags = changedFlags
    }

    /**
     * Feeds case 2: value to firstArg, onValueChange to fourthArg, format to secondArg and
     * modifier to thirdArg.
     */
    constructor(value: String?, onValueChange: Function1<*, *>?, changedFlags: Int, format: BookFormat?, modifier: b3.s_2?, extra: Int) {
        switchCase = 2
        firstArg = value
        fourthArg = onValueChange
        this.changedFlags = changedFlags
        secondArg = format
        thirdArg = modifier
    }

    /**
     * Feeds case 23: items to firstArg, startPadding to secondArg, item to thirdArg and
     * eventsState to fourthArg.
     */
    constructor(
        items: List<*>?,
        changedFlags: Int,
        eventsState: Function1<*, *>?,
        startPadding: Function2<*, *, *>?,
        item: Function0<*>?,
        extra: Int,
    ) {
        switchCase = 23
        firstArg = items
        this.changedFlags = changedFlags
        fourthArg = eventsState
        secondArg = startPadding
        thirdArg = item
    }

    /**
     * Feeds case 18, which hands onClick, modifier, state and content to u1.m_2.d in that order,
     * whatever slot each is stored in here.
     */
    constructor(onClick: Function0<*>?, modifier: b3.s_2?, state: g5.s_2?, content: w2.c_2?, changedFlags: Int) {
        switchCase = 18
        thirdArg = onClick
        firstArg = modifier
        secondArg = state
        fourthArg = content
        this.changedFlags = changedFlags
    }

    /**
     * Feeds case 10, where changedFlags becomes the first argument of renderBookDetail.
     */
    constructor(
        changedFlags: Int,
        viewModel: BookViewModel?,
        bottomNav: Function0<*>?,
        onOpenBook: Function2<*, *, *>?,
        onBottomNavChange: Function1<*, *>?,
        extra: Int,
    ) {
        switchCase = 10
        this.changedFlags = changedFlags
        firstArg = viewModel
        thirdArg = bottomNav
        secondArg = onOpenBook
        fourthArg = onBottomNavChange
    }

    /**
     * p1 is cast to n2.v_2 in every branch, while p2 is read only by cases 1 and 13. A slot of the
     * wrong type makes its cast throw, and non-null casts throw on null, so a constructor and its
     * branch must agree on both slot and type. Function-type casts check only the arity.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read on every call, though only cases 1 and 13 use these two values.
        val horizontalStart: b3.g_2 = b3.c_2.m
        val baseModifier = b3.r_2.a
        when (switchCase) {
            0 -> {
                val sets = firstArg as List<*>
                // The only nullable cast in this branch: a null secondArg is passed on, while a
                // null list in firstArg would throw.
                val selectedCount = secondArg as Int?
                val onSetSizeChange = fourthArg as (Int) -> Unit
                val onDismiss = thirdArg as () -> Unit
                val composer = p1 as n2.v_2
                // Example: changedFlags 6 reaches n2.b_2.t as 7, since OR with 1 sets only the low
                // bit.
                CalendarScreenKt.BookPicker(n2.b_2.t(changedFlags or 1), selectedCount, sets, onDismiss, onSetSizeChange, composer)
            }
            1 -> {
                val colors = firstArg as u1.t1_2
                val format = secondArg as BookFormat
                val label = thirdArg as String
                val onValueChange = fourthArg as (String) -> Unit
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // With changed equal to 2 the second argument is false, and with 3 it is true.
                // When E returns false, nothing is laid out and only composer.y() runs, in the
                // else branch below.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Column modifier made from baseModifier with the values 14 and 11, then
                    // passed through kotlin.text.p_2.C below.
                    val padded = androidx.compose.foundation.layout.k_2.x(baseModifier, 14, 11)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        horizontalStart,
                        composer,
                        0,
                    )
                    // keyHash and localMap are read before the node is opened, then written into
                    // it by the q calls that follow.
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val columnModifier = kotlin.text.p_2.C(padded, composer)
                    val nodeFactory: b4.k_2 = b4.l_2.b
                    // A null from composer.w() stops the branch: n2.b_2.k() runs and a
                    // NullPointerException is thrown, so nothing below emits.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // composer.p() chooses between creating a node from nodeFactory and calling
                    // D(); the setter calls below run in both cases.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setPolicy: b4.j_2 = b4.l_2.f
                    n2.b_2.q(columnPolicy, setPolicy, composer)
                    val setLocalMap: b4.j_2 = b4.l_2.e
                    n2.b_2.q(localMap, setLocalMap, composer)
                    val setKeyHash: b4.j_2 = b4.l_2.g
                    // The key hash goes through setKeyHash only when p() is true or h() returns a
                    // different value, so an unchanged hash is not written again.
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier: b4.j_2 = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)
                    // The title text is computed by a.a_2.A from changedFlags.
                    val title = a.a_2.A(changedFlags, composer)
                    val typography = gd.a
                    val titleStyle = (composer.x(typography) as fd_2).o
                    // The title uses colors.s and style o from the typography read through
                    // composer.x.
                    mc_2.b(title, null, colors.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
                    // A call on baseModifier with 3 is emitted between the title and the row.
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(baseModifier, 3), composer)
                    // The row is opened with the same sequence as the column: read the key hash
                    // and local map, check w(), create or reuse through nodeFactory, then set
                    // policy, map, hash and modifier.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        b3.c_2.k,
                        composer,
                        48,
                    )
                    val rowKeyHash = composer.H()
                    val rowLocalMap = composer.C()
                    val rowModifier = kotlin.text.p_2.C(baseModifier, composer)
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
                    n2.b_2.q(rowPolicy, setPolicy, composer)
                    n2.b_2.q(rowLocalMap, setLocalMap, composer)
                    if (composer.p() || composer.h() != rowKeyHash) {
                        j0.f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    n2.b_2.q(rowModifier, setModifier, composer)
                    // Decimal input for e-books, whole numbers otherwise.
                    val keyboardOptions = c1.l1_2(if (format == BookFormat.EBOOK) 9 else 3, 0, 123)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set to true, passed as the text field's modifier so the
                    // field shares the row with the suffix text.
                    val element = LayoutWeightElement(1.0f, true)
                    val baseStyle = (composer.x(typography) as fd_2).g
                    val valueColor = colors.q
                    val valueWeight = o4.n.V
                    // The value style copies typography entry g with colors.q, z.d_2.G(22) and
                    // o4.n.V; the other parameters stay null or zero.
                    val valueStyle = l4.x0_2.a(baseStyle, valueColor, z.d_2.G(22), valueWeight, null, 0L, 0L, null, null, 16777208)
                    val cursorBrush = i3.u0_2(colors.a)
                    // Remembered wrapper: a new a2_2 around onValueChange is built and stored with
                    // G only when M reports a changed lambda or h() returns the n2.u_2.a marker.
                    // Later recompositions reuse the stored wrapper.
                    val callbackChanged = composer.M(onValueChange)
                    var callback = composer.h()
                    if (callbackChanged || callback === n2.u_2.a) {
                        callback = androidx.compose.foundation.layout.a2_2(onValueChange, 1)
                        composer.G(callback)
                    }
                    // label is the field's first argument and the cached callback its second; the
                    // cursor brush comes from colors.a.
                    c1.n.a(
                        label, callback as (String) -> Unit, element, false, false, valueStyle, keyboardOptions, null, true, 0, 0,
                        null, null, null, cursorBrush, null, composer, 100663296, 0, 48792,
                    )
                    // Example: an AUDIO book gives AUDIO_MINUTE and the minutes suffix, an EBOOK
                    // gives PERCENT and "%", and any other format gives PAGE and the pages suffix.
                    val kind = when (format) {
                        BookFormat.EBOOK -> ReadingProgressKind.PERCENT
                        BookFormat.AUDIO -> ReadingProgressKind.AUDIO_MINUTE
                        else -> ReadingProgressKind.PAGE
                    }
                    // PERCENT uses a literal "%" inside an N/F group keyed 1786196769. The other
                    // two kinds load a string resource through v9.b_2.g, each with its own key.
                    val suffix = when (kind) {
                        ReadingProgressKind.PERCENT -> {
                            composer.N(1786196769)
                            composer.F()
                            "%"
                        }
                        ReadingProgressKind.AUDIO_MINUTE ->
                            v9.b_2.g(composer, -1466399945, R.string.reading_moment_minutes_suffix, composer)
                        else ->
                            v9.b_2.g(composer, -1466397803, R.string.reading_moment_pages_suffix, composer)
                    }
                    val suffixStyle = (composer.x(typography) as fd_2).n
                    mc_2.b(suffix, null, colors.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, suffixStyle, composer, 0, 0, 131066)
                    // The two L calls match the two nodes opened above, row first and then column;
                    // one more or one fewer would leave them unbalanced.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            2 -> {
                val value = firstArg as String
                val onValueChange = fourthArg as (String) -> Unit
                val format = secondArg as BookFormat
                val modifier = thirdArg as b3.s_2
                val composer = p1 as n2.v_2
                // FormatCard receives changedFlags unchanged in third position and the n2.b_2.t(1)
                // result last.
                val t = n2.b_2.t(1)
                CalendarScreenKt.FormatCard(value, onValueChange, changedFlags, format, modifier, composer, t)
            }
            3 -> {
                val text = firstArg as String
                val subtitle = secondArg as String
                val onClick = thirdArg as () -> Unit
                val modifier = fourthArg as b3.s_2
                val composer = p1 as n2.v_2
                ActionComposables.ActionButton(n2.b_2.t(changedFlags or 1), modifier, text, subtitle, onClick, composer)
            }
            4 -> {
                // book comes from secondArg and books from firstArg. onDeleteSet is cast only to a
                // raw Function1, so its parameter type is not checked here.
                val book = secondArg as Book
                val books = firstArg as List<*>
                val viewModel = thirdArg as BookViewModel
                val onDeleteSet = fourthArg as Function1<*, *>
                val composer = p1 as n2.v_2
                BookDetailComposables.BookListSection(book, books, viewModel, onDeleteSet, composer, n2.b_2.t(changedFlags or 1))
            }
            5 -> {
                val book = secondArg as Book
                val books = firstArg as List<*>
                val onClick = thirdArg as () -> Unit
                val onValueChange = fourthArg as Function1<*, *>
                val composer = p1 as n2.v_2
                BookDetailComposables.EditionsSection(book, books, onClick, onValueChange, composer, n2.b_2.t(changedFlags or 1))
            }
            6 -> {
                val onClick = secondArg as String
                val lastReadLabel = fourthArg as String
                val onLongClick = thirdArg as () -> Unit
                val composer = p1 as n2.v_2
                val t = n2.b_2.t(changedFlags or 1)
                // firstArg is passed without a cast, so any value reaches showCalendarItem.
                BookDetailComposables.showCalendarItem(firstArg, onClick, lastReadLabel, onLongClick, composer, t)
            }
            7 -> {
                val book = firstArg as Book
                val breakdown = secondArg as BookStatsBreakdown
                val onClick = thirdArg as () -> Unit
                val onOpenHistory = fourthArg as () -> Unit
                val composer = p1 as n2.v_2
                BookDetailComposables.showBookStatsPlaceholder(book, breakdown, onClick, onOpenHistory, composer, n2.b_2.t(changedFlags or 1))
            }
            8 -> {
                val cover = firstArg as String
                val icon = secondArg as String
                val image = fourthArg as p3.e_2
                val modifier = thirdArg as b3.s_2
                val composer = p1 as n2.v_2
                val t = n2.b_2.t(1)
                BookDetailComposables.showHeaderCard(cover, icon, changedFlags, image, modifier, composer, t)
            }
            9 -> {
                val icon = firstArg as String
                val onClick = secondArg as String
                val value = thirdArg as () -> Unit
                val onSave = fourthArg as Function2<*, *, *>
                val composer = p1 as n2.v_2
                // changedFlags goes last, after an n2.b_2.t(1) result, unlike the branches that OR
                // it with 1.
                CalendarComposables.NoteEditor(icon, onClick, value, onSave, composer, n2.b_2.t(1), changedFlags)
            }
            10 -> {
                val viewModel = firstArg as BookViewModel
                val bottomNav = thirdArg as () -> Unit
                val onOpenBook = secondArg as Function2<*, *, *>
                val onBottomNavChange = fourthArg as Function1<*, *>
                val composer = p1 as n2.v_2
                val t = n2.b_2.t(1)
                // changedFlags leads the argument list here, and the n2.b_2.t(1) result comes
                // last.
                BookDiaryComposables.renderBookDetail(changedFlags, viewModel, bottomNav, onOpenBook, onBottomNavChange, composer, t)
            }
            11 -> {
                val modifier = firstArg as b3.s_2
                val icon = secondArg as w2.c_2
                val label = fourthArg as String
                val onClick = thirdArg as () -> Unit
                val composer = p1 as n2.v_2
                DashboardComposables.NavItem(modifier, icon, label, onClick, composer, n2.b_2.t(changedFlags or 1))
            }
            12 -> {
                val candidate = firstArg as LibraryCsvImporter.ImportCandidate
                val existingBook = thirdArg as () -> Unit
                val addAsSecondRead = fourthArg as (String) -> Unit
                val addAsSecondList = secondArg as () -> Unit
                val composer = p1 as n2.v_2
                // The low-bit-set flags come last, after the candidate and its three callbacks.
                LibraryImportScreens.candidateDialog(
                    candidate, existingBook, addAsSecondRead, addAsSecondList, composer, n2.b_2.t(changedFlags or 1),
                )
            }
            13 -> {
                val selection = firstArg as LibraryImportSelection
                val preview = secondArg as LibraryCsvImporter.ImportPreview
                val onConfirm = thirdArg as () -> Unit
                val onCancel = fourthArg as () -> Unit
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // Same gate on the second invoke argument as in case 1.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Padding 12 on baseModifier here, and j_2.g(8) as the arrangement in the
                    // column policy below.
                    val padded = androidx.compose.foundation.layout.k_2.w(baseModifier, 12)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(8),
                        horizontalStart,
                        composer,
                        6,
                    )
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val columnModifier = kotlin.text.p_2.C(padded, composer)
                    val nodeFactory: b4.k_2 = b4.l_2.b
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
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash: b4.j_2 = b4.l_2.g
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(columnModifier, b4.l_2.d, composer)
                    // With importDuplicatesAsSeparate set, the flag is true only when
                    // preview.candidates is non-empty. Otherwise it is true when changedFlags is
                    // positive, so 0 gives false.
                    val duplicateCandidatesAvailable = if (selection.importDuplicatesAsSeparate) {
                        preview.candidates.isNotEmpty()
                    } else {
                        changedFlags > 0
                    }
                    val fullWidth = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val cornerRadius = 20f
                    // Confirm button: full width, corners from b1.e_2.b(20f) and the computed flag
                    // third. Its content is a StatsContentLambda over selection, preview and
                    // changedFlags, wrapped by w2.p_2.d with key -1536038970.
                    h8_2.b(
                        onConfirm, fullWidth, duplicateCandidatesAvailable, b1.e_2.b(cornerRadius), null, null, null, null,
                        w2.p_2.d(-1536038970, StatsContentLambda(selection, preview, changedFlags, 1), composer),
                        composer, 805306416, 496,
                    )
                    // Cancel button: same width and corners, false in third position, and fixed
                    // content from ComposableSingletons.secondaryButtonContent.
                    h8_2.n(
                        onCancel, androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f), false, b1.e_2.b(cornerRadius),
                        null, null, null, ComposableSingletons.secondaryButtonContent, composer, 805306416, 500,
                    )
                    // One L here because this branch opens a single node, the column.
                    composer.L()
                } else {
                    composer.y()
                }
            }
            14 -> {
                val onToggleFavorite = fourthArg as () -> Unit
                val list = firstArg as List<*>
                val onOpenListData = thirdArg as () -> Unit
                val payload = secondArg as BookFinishRewardPayload
                val composer = p1 as n2.v_2
                // payload comes from secondArg and list from firstArg; the two callbacks come from
                // thirdArg and fourthArg.
                BookFinishedUiKt.BookFinishReward(payload, list, onOpenListData, onToggleFavorite, composer, n2.b_2.t(changedFlags or 1))
            }
            15 -> {
                val image = firstArg as p3.e_2
                val name = secondArg as String
                val subtitle = fourthArg as String
                val onClick = thirdArg as () -> Unit
                val composer = p1 as n2.v_2
                NotesExportKt.ExportOptionRow(image, name, subtitle, onClick, composer, n2.b_2.t(changedFlags or 1))
            }
            16 -> {
                val color = firstArg as String
                val icon = secondArg as String
                val value = fourthArg as String
                val content = thirdArg as w2.c_2
                val composer = p1 as n2.v_2
                // Uses n2.b_2.t(3073), not a value derived from changedFlags, which is passed
                // separately as the last argument.
                ExportCenterComposables.ExportSection(color, icon, value, content, composer, n2.b_2.t(3073), changedFlags)
            }
            17 -> {
                // trig is cast as nullable, so null is allowed. secondArg is passed on without a
                // cast.
                val trig = firstArg as Boolean?
                val lifecycleOwner = thirdArg as androidx.lifecycle.x_2
                val onFadeChange = fourthArg as (Boolean) -> Unit
                val composer = p1 as n2.v_2
                val t = n2.b_2.t(changedFlags or 1)
                androidx.datastore.preferences.protobuf.b5_2.b(trig, secondArg, lifecycleOwner, onFadeChange, composer, t)
            }
            18 -> {
                val onClick = thirdArg as () -> Unit
                val modifier = firstArg as b3.s_2
                val state = secondArg as g5.s_2
                val content = fourthArg as w2.c_2
                val composer = p1 as n2.v_2
                u1.m_2.d(onClick, modifier, state, content, composer, n2.b_2.t(changedFlags or 1))
            }
            19 -> {
                val period = firstArg as StatisticsExportPeriod
                val availableRange = secondArg as StatisticsExportDateRange
                // The cast checks only that onRangeChange is a one-parameter function; its
                // parameter type is not verified here.
                val onRangeChange = fourthArg as (StatisticsExportDateRange) -> Unit
                val modifier = thirdArg as b3.s_2
                val composer = p1 as n2.v_2
                StatisticsExportKt.ExportRangeSelector(period, availableRange, onRangeChange, modifier, composer, n2.b_2.t(changedFlags or 1))
            }
            20 -> {
                val snapshot = secondArg as StatisticsSnapshot
                val preferences = fourthArg as StatisticsVisualizationPreferences
                val visualPriority = firstArg as List<*>
                val modifier = thirdArg as b3.s_2
                val composer = p1 as n2.v_2
                StatisticsPanelsKt.StatisticsSections(snapshot, preferences, visualPriority, modifier, composer, n2.b_2.t(changedFlags or 1))
            }
            21 -> {
                val name = firstArg as String
                val block = secondArg as StatisticsPremiumBlock
                val preferences = fourthArg as StatisticsVisualizationPreferences
                // onPurchasePremium is checked only as a two-parameter function.
                val onPurchasePremium = thirdArg as Function2<*, *, *>
                val composer = p1 as n2.v_2
                StatisticsPanelsKt.PremiumBlockPanel(name, block, preferences, onPurchasePremium, composer, n2.b_2.t(changedFlags or 1))
            }
            22 -> {
                val snapshot = firstArg as StatisticsSnapshot
                val visualKind = secondArg as StatisticsActivityVisualization
                val metric = fourthArg as StatisticsActivityMetric
                val modifier = thirdArg as b3.s_2
                val composer = p1 as n2.v_2
                StatisticsPanelsKt.ActivityPanel(snapshot, visualKind, metric, modifier, composer, n2.b_2.t(changedFlags or 1))
            }
            23 -> {
                val items = firstArg as List<*>
                val eventsState = fourthArg as Function1<*, *>
                val startPadding = secondArg as Function2<*, *, *>
                val item = thirdArg as () -> Unit
                val composer = p1 as n2.v_2
                val t = n2.b_2.t(1)
                // changedFlags goes second, after items, with the n2.b_2.t(1) result last.
                SummaryComposables.SummaryList(items, changedFlags, eventsState, startPadding, item, composer, t)
            }
            24 -> {
                val state = firstArg as g5.a0_2
                val content = secondArg as w2.c_2
                val dialog = fourthArg as xc
                val action = thirdArg as w2.c_2
                val composer = p1 as n2.v_2
                w1.v0_2.b(state, content, dialog, action, composer, n2.b_2.t(changedFlags or 1))
            }
            else -> {
                // Any other switchCase: firstArg must be a w2.c_2, and its j receives the slots in
                // the order second, fourth, third.
                val content = firstArg as w2.c_2
                val composer = p1 as n2.v_2
                // Here the OR with 1 is applied after n2.b_2.t, not before it as in the numbered
                // branches.
                val flags = n2.b_2.t(changedFlags) or 1
                content.j(secondArg, fourthArg, thirdArg, composer, flags)
            }
        }
        // No branch yields a value of its own; the result of invoke is always Unit.
        return Unit
    }
}
