/*
 * Renders one of six composable bodies from a single class. Each constructor fixes caseIndex and
 * stores its six arguments in the same five Any? fields plus expanded, and e() switches on
 * caseIndex to cast those fields back and draw that body through the composer it receives. The six
 * bodies are a collapsible section, a book card with a voice note, a dashboard motivation card, a
 * daily reminder settings row, a row of buttons and a gradient card. Every body follows the same
 * order: test the changed flags, build each layout node from a policy, a hash, locals and a
 * modifier, draw the children, then call L() once per node in reverse order. Lambdas kept between
 * calls are rebuilt only when their inputs report a change or the stored slot is the empty
 * sentinel.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.VoiceNote
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarShareOrTimeAction
import theme.AppColors

/**
 * Lambda carrying the screen content for one of several case indices.
 */
class ScreenContentLambda8 : kh.q_2 {
    /**
     * Chooses the branch of e(). Only the constructors set it, to values 0 through 5, and 5 is
     * handled by the else branch. Each constructor puts its arguments into different fields, so a
     * new case needs both a constructor and a branch whose casts match that placement.
     */
    @JvmField val caseIndex: Int
    /**
     * callback, first, secondary, label and state are generic slots whose contents depend on
     * caseIndex. For example, state is a Book for case 1, a w2.c_2 for case 0 and a n2.q4_2 for
     * case 3. The casts in e() must match the constructor that filled the slots, or they throw a
     * ClassCastException.
     */
    @JvmField val callback: Any?
    @JvmField val first: Any?
    @JvmField val secondary: Any?
    @JvmField val expanded: Boolean
    /**
     * Holds a kh.a_2 in case 1 and a String in the other cases, for example timeText in case 3.
     */
    @JvmField val label: Any?
    @JvmField val state: Any?

    constructor(onClick: kh.a_2?, note: VoiceNote?, expanded: Boolean, firstAction: kh.a_2?, secondAction: kh.a_2?, book: Book?) {
        // For case 1, note goes to first, firstAction to label, secondAction to secondary and book
        // to state. Branch 1 of e() reads them back from exactly these slots.
        caseIndex = 1
        callback = onClick
        first = note
        this.expanded = expanded
        label = firstAction
        secondary = secondAction
        state = book
    }

    /**
     * For case 5, collapsedText is stored in first and expandedText in secondary. The else branch
     * therefore shows secondary when expanded is true and first otherwise.
     */
    constructor(onAction: kh.a_2?, expanded: Boolean, title: String?, expandedText: String?, collapsedText: String?, note: String?) {
        caseIndex = 5
        callback = onAction
        this.expanded = expanded
        label = title
        secondary = expandedText
        first = collapsedText
        state = note
    }

    /**
     * For case 0, colors and content are stored as nullable values, but branch 0 reads them with
     * non-null casts. Passing null for either makes e() throw.
     */
    constructor(onToggle: kh.a_2?, expanded: Boolean, colors: u1.t1_2?, title: String?, subtitle: String?, content: w2.c_2?) {
        caseIndex = 0
        callback = onToggle
        this.expanded = expanded
        first = colors
        label = title
        secondary = subtitle
        state = content
    }

    /**
     * For case 2, the secondary callback is stored in state and the quote in first, not in
     * callback and label.
     */
    constructor(expanded: Boolean, onPrimaryAction: kh.a_2?, title: String?, subtitle: String?, quote: String?, onSecondaryAction: kh.a_2?) {
        caseIndex = 2
        this.expanded = expanded
        callback = onPrimaryAction
        label = title
        secondary = subtitle
        first = quote
        state = onSecondaryAction
    }

    /**
     * For case 4, expanded decides whether the onExtra button is drawn. onAction, context and text
     * are combined into a new action inside e().
     */
    constructor(expanded: Boolean, onExtra: kh.a_2?, onAction: kh.a_2?, context: Context?, text: String?, onDismiss: kh.a_2?) {
        caseIndex = 4
        this.expanded = expanded
        callback = onExtra
        first = onAction
        secondary = context
        label = text
        state = onDismiss
    }

    /**
     * For case 3, callback holds a Context rather than a callback. reminderState must be non-null,
     * because branch 3 casts state with a non-null cast and calls getValue() on it.
     */
    constructor(context: Context?, viewModel: BookViewModel?, pickerState: n2.g2_2?, expanded: Boolean, timeText: String?, reminderState: n2.q4_2?) {
        caseIndex = 3
        callback = context
        first = viewModel
        secondary = pickerState
        this.expanded = expanded
        label = timeText
        state = reminderState
    }

    /**
     * Every branch casts composerArg to n2.v_2 and changedArg to Int, so callers must pass those
     * types. Every branch returns unitResult whatever it draws. When composer.E(...) returns
     * false, a branch only calls composer.y() and draws nothing.
     */
    override fun e(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // A sentinel compared by identity with the result of composer.h() in cases 0, 3 and 4. It
        // decides whether a stored lambda must be built anew.
        val empty = n2.u_2.a
        // rowAlignment and columnAlignment are the cross-axis values reused by most rows and
        // columns below. Case 2 uses b3.c_2.j for its rows instead.
        val rowAlignment = b3.c_2.k
        val columnAlignment = b3.c_2.m
        val baseModifier = b3.r_2.a
        // The single value returned from every case of e().
        val unitResult = qg.m0_2.a
        when (caseIndex) {
            0 -> {
                // Collapsible section: clickable header, then divider and content while expanded
                val onToggle = callback as kh.a_2?
                val colors = first as u1.t1_2
                val title = label as String?
                val subtitle = secondary as String?
                val content = state as w2.c_2
                // A composerArg of any other type makes this cast throw before anything is drawn.
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // The second argument is (changed and 0x11) != 16. With changed = 0 this is 0 !=
                // 16, true; with 16 it is 16 != 16, false; with 17 it is 17 != 16, true. The first
                // argument keeps only bit 0, so changed = 17 passes 1 and changed = 16 passes 0.
                // Every other branch uses the same test.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The outer column spans baseModifier with factor 1.0f. It holds the clickable
                    // header row and, while expanded, the divider and the content column.
                    val columnModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                            columnAlignment, composer, 0)
                    // This node setup repeats for every layout in this method. It takes the
                    // policy, the H() value, the C() locals and the modifier from
                    // kotlin.text.p_2.C, then applies them through n2.b_2.q with the b4.l_2
                    // setters f, e and d, in that order.
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnNodeModifier = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    // u() comes before the p() test. When p() is true the node is created from
                    // nodeFactory through g(); otherwise D() is called. Every node opened in this
                    // method begins with the same three steps.
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    // The hash setter g runs only when p() is true or h() differs from the H()
                    // value taken for this node. Otherwise that step is skipped.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnNodeModifier, setModifier, composer)
                    val headerModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    // toggleAction is rebuilt as ActionLambda(2, onToggle) only when M(onToggle)
                    // returns true or h() returned the empty sentinel. Otherwise the lambda
                    // returned by h() is reused.
                    val toggleChanged = composer.M(onToggle)
                    var toggleAction = composer.h()
                    if (toggleChanged || toggleAction === empty) {
                        toggleAction = ActionLambda(2, onToggle)
                        composer.G(toggleAction)
                    }
                    // The whole padded header row carries toggleAction, not just the icon. padding
                    // 14f is used again for the expanded content, so the header and the body share
                    // the same inset value.
                    val clickableModifier = androidx.compose.foundation.a_2.f(headerModifier, false, null, toggleAction as kh.a_2, 7)
                    val padding = 14f
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(clickableModifier, padding)
                    // Header row with 12f spacing between the weighted text column and the
                    // trailing icon.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                            rowAlignment, composer, 54)
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowNodeModifier = kotlin.text.p_2.C(paddedModifier, composer)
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
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowHash)) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowNodeModifier, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill true lets the title and subtitle column take the row
                    // width left over after the icon.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val textPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(3f),
                            columnAlignment, composer, 6)
                    val textHash = composer.H()
                    val textLocals = composer.C()
                    val textNodeModifier = kotlin.text.p_2.C(weightElement, composer)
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
                    n2.b_2.q(textPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(textLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), textHash)) {
                        j0.f0_2.t(textHash, composer, textHash, setHash)
                    }
                    n2.b_2.q(textNodeModifier, setModifier, composer)
                    val typographyLocal = u1.gd.a
                    val titleStyle = (composer.x(typographyLocal) as u1.fd_2).i
                    val titleWeight = o4.n.q
                    // The title uses typography field i, weight o4.n.q and colors.q. The subtitle
                    // below uses field l and colors.s.
                    u1.mc_2.b(title, null, colors.q, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131002)
                    val subtitleStyle = (composer.x(typographyLocal) as u1.fd_2).l
                    u1.mc_2.b(subtitle, null, colors.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer,
                            0, 0, 131066)
                    // This L() matches the text column. The L() after the icon matches the header
                    // row, which leaves the outer column open for the expanded part.
                    composer.L()
                    // Both the icon and its description follow expanded. With true it uses
                    // androidx.work.impl.r_2.u() and R.string.abrw_collapse_section_cd; with false
                    // it uses db.d_2.o() and abrw_expand_section_cd. Both are tinted with
                    // colors.a.
                    u1.r5_2.b(if (expanded) androidx.work.impl.r_2.u() else db.d_2.o(),
                            a.a_2.A(if (expanded) R.string.abrw_collapse_section_cd else R.string.abrw_expand_section_cd, composer),
                            null, colors.a, composer, 0, 4)
                    composer.L()
                    // Each branch calls N() with its own constant before the shared F(). Any new
                    // branch needs its own constant and must also reach that F().
                    if (expanded) {
                        composer.N(-2058453157)
                        // Drawn only while expanded, before the content column, using colors.A
                        // passed through i3.q_2.c with 0.08f.
                        u1.h8_2.i(null, 0.0f, i3.q_2.c(0.08f, colors.A), composer, 0, 3)
                        val contentModifier = androidx.compose.foundation.layout.k_2.w(baseModifier, padding)
                        val contentPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                                columnAlignment, composer, 6)
                        val contentHash = composer.H()
                        val contentLocals = composer.C()
                        val contentNodeModifier = kotlin.text.p_2.C(contentModifier, composer)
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
                        n2.b_2.q(contentPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(contentLocals, setLocals, composer)
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), contentHash)) {
                            j0.f0_2.t(contentHash, composer, contentHash, setHash)
                        }
                        n2.b_2.q(contentNodeModifier, setModifier, composer)
                        // content is invoked with this composer and 0 inside a column with 10f
                        // spacing and 14f padding, so its children form the section body.
                        content.invoke(composer, 0)
                        composer.L()
                    } else {
                        composer.N(2123148627)
                    }
                    // F() matches the N() of whichever branch ran. The final L() matches the outer
                    // column opened at the top of this branch.
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
                return unitResult
            }
            1 -> {
                // Book card followed by the voice note row
                val onCardClick = callback as kh.a_2?
                val note = first as VoiceNote?
                val firstAction = label as kh.a_2?
                val secondAction = secondary as kh.a_2?
                val book = state as Book?
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Column with 14f padding and 10f spacing that holds two children: the card
                    // from u1.h8_2.x and the voice note row.
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(baseModifier, 14f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                            columnAlignment, composer, 6)
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnNodeModifier = kotlin.text.p_2.C(columnModifier, composer)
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
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(columnLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnNodeModifier, b4.l_2.d, composer)
                    val zero = 0f
                    // onCardClick goes to the card call. The four zero values build the h2_2
                    // passed in sixth position. The card body is BookContentLambda(book, 0)
                    // wrapped by w2.p_2.d with key 1960920723, and a null book is passed on as is.
                    u1.h8_2.x(onCardClick, null, false, null, null,
                            androidx.compose.foundation.layout.h2_2(zero, zero, zero, zero),
                            w2.p_2.d(1960920723, BookContentLambda(book, 0), composer), composer, 817889280, 382)
                    // showVoiceNote receives the same expanded flag and the two actions read from
                    // label and secondary. note may be null here.
                    BookDetailScreen.showVoiceNote(note, expanded, firstAction, secondAction, composer, 0)
                    // One L() for the one column node this branch opens.
                    composer.L()
                } else {
                    composer.y()
                }
                return unitResult
            }
            2 -> {
                // Dashboard motivation card with logo, texts and action buttons
                val onPrimaryAction = callback as kh.a_2?
                val title = label as String?
                val subtitle = secondary as String?
                val quote = first as String?
                val onSecondaryAction = state as kh.a_2?
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // rowPadding 18f is also the corner value given to b1.e_2.b for the logo box,
                    // so changing it changes both.
                    val rowPadding = 18f
                    val rowModifier = androidx.compose.foundation.layout.k_2.w(baseModifier, rowPadding)
                    val rowArrangement = androidx.compose.foundation.layout.j_2.g(14f)
                    val topAlignment = b3.c_2.j
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(rowArrangement, topAlignment,
                            composer, 54)
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowNodeModifier = kotlin.text.p_2.C(rowModifier, composer)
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
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(rowLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowHash)) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowNodeModifier, setModifier, composer)
                    // The logo box is 56f from s2_2.o and shaped with rowPadding. Its background
                    // comes from colour scheme field c with 0.9f and i3.o0_2.a. Inside it, a 40f
                    // image uses R.drawable.logo_book_diary.
                    val logoModifier = android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.o(baseModifier,
                            56f), b1.e_2.b(rowPadding))
                    val colorSchemeLocal = u1.u1_2.a
                    val logoBackground = androidx.compose.foundation.a_2.b(logoModifier,
                            i3.q_2.c(0.9f, (composer.x(colorSchemeLocal) as u1.t1_2).c), i3.o0_2.a)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxNodeModifier = kotlin.text.p_2.C(logoBackground, composer)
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
                    n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(boxLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), boxHash)) {
                        j0.f0_2.t(boxHash, composer, boxHash, setHash)
                    }
                    n2.b_2.q(boxNodeModifier, setModifier, composer)
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.logo_book_diary, 0, composer), null,
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 40f), null, null, 0.0f, composer, 432, 120)
                    // This L() matches the logo box, so the text column that follows is the row's
                    // second child.
                    composer.L()
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill true gives the text column the row width left over
                    // after the 56f logo box.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val textPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(8f),
                            columnAlignment, composer, 6)
                    val textHash = composer.H()
                    val textLocals = composer.C()
                    val textNodeModifier = kotlin.text.p_2.C(weightElement, composer)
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
                    n2.b_2.q(textPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(textLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), textHash)) {
                        j0.f0_2.t(textHash, composer, textHash, setHash)
                    }
                    n2.b_2.q(textNodeModifier, setModifier, composer)
                    // The motivation headline appears in both states; what follows it depends on
                    // expanded.
                    val motivation = a.a_2.A(R.string.dashboard_motivation, composer)
                    val typographyLocal = u1.gd.a
                    val headlineStyle = (composer.x(typographyLocal) as u1.fd_2).h
                    u1.mc_2.b(motivation, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer,
                            1572864, 0, 131006)
                    // With expanded false, only a hint in scheme colour s and one button wired to
                    // onPrimaryAction with startButtonContent are drawn. title, subtitle, quote
                    // and onSecondaryAction are then ignored.
                    if (!expanded) {
                        composer.N(393651736)
                        u1.mc_2.b(a.a_2.A(R.string.dashboard_motivation_hint, composer),
                                null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.x(typographyLocal) as u1.fd_2).j, composer, 0, 0, 131066)
                        u1.h8_2.g(onPrimaryAction, null, false, b1.e_2.b(16f), null, null, null,
                                DashboardComposables.startButtonContent, composer, 805306368, 502)
                        composer.F()
                    } else {
                        composer.N(394170676)
                        // title, subtitle and quote each appear only when non-null and h0 returns
                        // false. For example, title = null takes the branch with key 172196540,
                        // the key shared by all three skip branches.
                        if (title != null && !kotlin.text.o_2.h0(title)) {
                            composer.N(394183541)
                            val titleStyle = (composer.x(typographyLocal) as u1.fd_2).i
                            u1.mc_2.b(title, null, 0L, 0L, null, o4.n.f, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer,
                                    1572864, 24960, 110526)
                        } else {
                            composer.N(172196540)
                        }
                        composer.F()
                        if (subtitle != null && !kotlin.text.o_2.h0(subtitle)) {
                            composer.N(394585146)
                            u1.mc_2.b(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    (composer.x(typographyLocal) as u1.fd_2).j, composer, 0, 0, 131070)
                        } else {
                            composer.N(172196540)
                        }
                        composer.F()
                        // The quote is never shown on its own. It is the only format argument to
                        // R.string.dashboard_quote_wrap, drawn in style k and scheme colour s.
                        if (quote != null && !kotlin.text.o_2.h0(quote)) {
                            composer.N(394830108)
                            u1.mc_2.b(a.a_2.B(R.string.dashboard_quote_wrap, arrayOf<Any?>(quote), composer), null,
                                    (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    (composer.x(typographyLocal) as u1.fd_2).k, composer, 0, 0, 131066)
                        } else {
                            composer.N(172196540)
                        }
                        composer.F()
                        // Button row with 10f spacing holding two buttons with corner 16f:
                        // onPrimaryAction with firstActionContent, then onSecondaryAction with
                        // secondActionContent. onPrimaryAction is therefore wired in both states.
                        val buttonRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                                topAlignment, composer, 6)
                        val buttonRowHash = composer.H()
                        val buttonRowLocals = composer.C()
                        val buttonRowNodeModifier = kotlin.text.p_2.C(baseModifier, composer)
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
                        n2.b_2.q(buttonRowPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(buttonRowLocals, setLocals, composer)
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), buttonRowHash)) {
                            j0.f0_2.t(buttonRowHash, composer, buttonRowHash, setHash)
                        }
                        n2.b_2.q(buttonRowNodeModifier, setModifier, composer)
                        val buttonCorner = 16f
                        u1.h8_2.g(onPrimaryAction, null, false, b1.e_2.b(buttonCorner), null, null, null,
                                DashboardComposables.firstActionContent, composer, 805306368, 502)
                        u1.h8_2.g(onSecondaryAction, null, false, b1.e_2.b(buttonCorner), null, null, null,
                                DashboardComposables.secondActionContent, composer, 805306368, 502)
                        // This L() matches the button row, and F() matches N(394170676) of the
                        // expanded branch.
                        composer.L()
                        composer.F()
                    }
                    // These two L() calls match the text column and then the outer row. The logo
                    // box was already matched at the earlier L().
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                return unitResult
            }
            3 -> {
                // Daily reading reminder settings row with switch and time button
                val context = callback as Context?
                val viewModel = first as BookViewModel?
                val pickerState = secondary as n2.g2_2?
                val timeText = label as String?
                val reminderState = state as n2.q4_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Outer column with 16f padding and factor 1.0f. It holds the settings row
                    // and, while the reminder is on, the time button.
                    val columnModifier = androidx.compose.foundation.layout.s2_2.e(androidx.compose.foundation.layout.k_2.w(baseModifier,
                            16f), 1.0f)
                    val verticalArrangement = androidx.compose.foundation.layout.j_2.c
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(verticalArrangement, columnAlignment,
                            composer, 0)
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnNodeModifier = kotlin.text.p_2.C(columnModifier, composer)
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
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnNodeModifier, setModifier, composer)
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g,
                            rowAlignment, composer, 54)
                    val rowHash = composer.H()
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
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowHash)) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowNodeModifier, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill true is set on the inner row holding the icon, a 12f
                    // spacer and the two texts, so the switch stays outside the weighted part.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val innerRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.a,
                            rowAlignment, composer, 48)
                    val innerRowHash = composer.H()
                    val innerRowLocals = composer.C()
                    val innerRowNodeModifier = kotlin.text.p_2.C(weightElement, composer)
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
                    n2.b_2.q(innerRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(innerRowLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), innerRowHash)) {
                        j0.f0_2.t(innerRowHash, composer, innerRowHash, setHash)
                    }
                    n2.b_2.q(innerRowNodeModifier, setModifier, composer)
                    val reminderIcon = androidx.datastore.preferences.protobuf.b5_2.v()
                    val iconTint: Long
                    // The tint follows the expanded field, not reminderState. With expanded true
                    // it reads scheme field a; with false it uses AppColors.inactiveTint. The else
                    // branch calls N() and F() before the assignment, so no composer read falls
                    // between them.
                    if (expanded) {
                        composer.N(86875899)
                        iconTint = (composer.x(u1.u1_2.a) as u1.t1_2).a
                        composer.F()
                    } else {
                        composer.N(86876323)
                        composer.F()
                        iconTint = AppColors.inactiveTint
                    }
                    u1.r5_2.b(reminderIcon, null, null, iconTint, composer, 48, 4)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(baseModifier, 12f), composer)
                    val textPolicy = androidx.compose.foundation.layout.b0_2.a(verticalArrangement, columnAlignment,
                            composer, 0)
                    val textHash = composer.H()
                    val textLocals = composer.C()
                    val textNodeModifier = kotlin.text.p_2.C(baseModifier, composer)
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
                    n2.b_2.q(textPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(textLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), textHash)) {
                        j0.f0_2.t(textHash, composer, textHash, setHash)
                    }
                    n2.b_2.q(textNodeModifier, setModifier, composer)
                    // The title takes weight o4.n.q and no explicit style; the time line below
                    // uses typography field l.
                    u1.mc_2.b(a.a_2.A(R.string.settings_daily_reminder_title, composer),
                            null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                    // timeText is the only format argument of
                    // R.string.settings_daily_reminder_time, and a null value is passed as is.
                    u1.mc_2.b(a.a_2.B(R.string.settings_daily_reminder_time, arrayOf<Any?>(timeText), composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.x(u1.gd.a) as u1.fd_2).l, composer, 0, 0, 131070)
                    // These two L() calls match the text column and the inner row, in that order.
                    // The spacer and the switch then belong to the outer row.
                    composer.L()
                    composer.L()
                    val spacing = 8f
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(baseModifier, spacing), composer)
                    // reminderState must hold a Boolean, or this cast throws.
                    val reminderEnabled = reminderState.getValue() as Boolean
                    // toggleReminder is rebuilt only when m(viewModel) returns true or h()
                    // returned the empty sentinel. Otherwise the reference returned by h() is
                    // reused.
                    val viewModelChanged = composer.m(viewModel)
                    var toggleReminder = composer.h()
                    if (viewModelChanged || toggleReminder === empty) {
                        // A reference to BookViewModel.setDailyReadingReminderEnabled with
                        // descriptor (Z)V, meaning one boolean argument and no result. The value
                        // the kh.l_2 callback is invoked with is passed straight to the view
                        // model.
                        toggleReminder = androidx.room.c0_2(1, viewModel, BookViewModel::class.java, "setDailyReadingReminderEnabled",
                                "setDailyReadingReminderEnabled(Z)V", 0, 25)
                        composer.G(toggleReminder)
                    }
                    androidx.compose.material3.b_2.a(reminderEnabled, toggleReminder as kh.l_2, null, false,
                            null, composer, 0, 124)
                    // This L() matches the outer row, so the time button below is added to the
                    // outer column.
                    composer.L()
                    // getValue() is read again here. The time button appears only while
                    // reminderState holds true.
                    if (reminderState.getValue() as Boolean) {
                        composer.N(-400157041)
                        // An 8f spacer from s2_2.g comes first, then the button aligned by
                        // HorizontalAlignElement with b3.c_2.o.
                        androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(baseModifier, spacing),
                                composer)
                        val alignElement = HorizontalAlignElement(b3.c_2.o)
                        // pickTime is rebuilt when any check on context, viewModel or pickerState
                        // returns true or the slot holds the sentinel. CalendarShareOrTimeAction
                        // receives all three plus the trailing 1.
                        val inputsChanged = composer.m(context) or composer.m(viewModel) or composer.M(pickerState)
                        var pickTime = composer.h()
                        if (inputsChanged || pickTime === empty) {
                            pickTime = CalendarShareOrTimeAction(context, viewModel, pickerState, 1)
                            composer.G(pickTime)
                        }
                        u1.h8_2.x(pickTime as kh.a_2, alignElement, false, null, null, null,
                                SettingsComposables.reminderTimeButtonContent, composer, 805306368, 508)
                    } else {
                        composer.N(-423053114)
                    }
                    // F() matches the N() of the reminder check, and L() matches the outer column.
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
                return unitResult
            }
            4 -> {
                // Row of text buttons; the first one only when the flag is set
                val onExtra = callback as kh.a_2?
                val onAction = first as kh.a_2?
                val context = secondary as Context?
                val text = label as String?
                val onDismiss = state as kh.a_2?
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // No layout node is opened here. The buttons go straight into the caller's layout
                // in the order extra, action, dismiss, and no L() is needed.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // onExtra's button is drawn only when expanded is true. Either branch is
                    // followed by the same F().
                    if (expanded) {
                        composer.N(1428373254)
                        u1.h8_2.j(onExtra, null, false, null, null, DialogComposables.extraButtonContent, composer, 1572864, 62)
                    } else {
                        composer.N(1399185390)
                    }
                    composer.F()
                    // action is rebuilt as ActionLambda(onAction, context, text) when any part of
                    // this combined check returns true or the slot is empty. composer.d(true) is
                    // also part of the check.
                    val inputsChanged = composer.d(true) or composer.M(onAction) or composer.m(context) or composer.M(text)
                    var action = composer.h()
                    if (inputsChanged || action === empty) {
                        action = ActionLambda(onAction, context, text)
                        composer.G(action)
                    }
                    // The middle button is wired to the built action, not to onAction itself.
                    u1.h8_2.j(action as kh.a_2, null, false, null, null, DialogComposables.actionButtonContent, composer, 1572864, 62)
                    // onDismiss is passed to the last button unwrapped.
                    u1.h8_2.j(onDismiss, null, false, null, null, DialogComposables.dismissButtonContent, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unitResult
            }
            else -> {
                // Gradient card with title, state text, optional note and optional button
                val onAction = callback as kh.a_2?
                val title = label as String?
                val expandedText = secondary as String?
                val collapsedText = first as String?
                val note = state as String?
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // Only caseIndex 5 reaches this branch, since the constructors set no other value
                // that the branches above leave unhandled.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val cardModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    // Two-stop gradient: scheme field r with 0.68f, then field p with 0.88f. It is
                    // wrapped through h_2.J and hd.a_2.n and applied with corner 24f.
                    val gradientColors = arrayOfNulls<i3.q_2>(2)
                    val colorSchemeLocal = u1.u1_2.a
                    val startColor = i3.q_2.c(0.68f, (composer.x(colorSchemeLocal) as u1.t1_2).r)
                    gradientColors[0] = i3.q_2(startColor)
                    val endColor = i3.q_2.c(0.88f, (composer.x(colorSchemeLocal) as u1.t1_2).p)
                    gradientColors[1] = i3.q_2(endColor)
                    val backgroundModifier = androidx.compose.foundation.a_2.a(cardModifier,
                            hd.a_2.n(android.support.v4.media.session.h_2.J(gradientColors)), b1.e_2.b(24f), 4)
                    // Box aligned by b3.c_2.a that holds the padded column. The padding value 16f
                    // is reused below as the button corner.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxNodeModifier = kotlin.text.p_2.C(backgroundModifier, composer)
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
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(boxLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), boxHash)) {
                        j0.f0_2.t(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(boxNodeModifier, setModifier, composer)
                    val padding = 16f
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(baseModifier, padding)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                            columnAlignment, composer, 6)
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnNodeModifier = kotlin.text.p_2.C(columnModifier, composer)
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
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnNodeModifier, setModifier, composer)
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g,
                            rowAlignment, composer, 54)
                    val rowHash = composer.H()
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
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowHash)) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowNodeModifier, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill true gives the text column the row width not taken by
                    // the optional button.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val textPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(4f),
                            columnAlignment, composer, 6)
                    val textHash = composer.H()
                    val textLocals = composer.C()
                    val textNodeModifier = kotlin.text.p_2.C(weightElement, composer)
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
                    n2.b_2.q(textPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(textLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), textHash)) {
                        j0.f0_2.t(textHash, composer, textHash, setHash)
                    }
                    n2.b_2.q(textNodeModifier, setModifier, composer)
                    val typographyLocal = u1.gd.a
                    val titleStyle = (composer.x(typographyLocal) as u1.fd_2).i
                    u1.mc_2.b(title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                            131006)
                    // For example, with expanded = true, expandedText "A" and collapsedText "B",
                    // this shows "A"; with expanded = false it shows "B". A null choice is passed
                    // to the text call as null.
                    val stateText = if (expanded) expandedText else collapsedText
                    val stateStyle = (composer.x(typographyLocal) as u1.fd_2).l
                    u1.mc_2.b(stateText, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            stateStyle, composer, 0, 0, 131066)
                    // note appears, in style n and scheme colour s, only when it is non-null and
                    // h0 returns false.
                    if (note != null && !kotlin.text.o_2.h0(note)) {
                        composer.N(103562285)
                        val noteStyle = (composer.x(typographyLocal) as u1.fd_2).n
                        u1.mc_2.b(note, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                noteStyle, composer, 0, 0, 131066)
                    } else {
                        composer.N(65378686)
                    }
                    composer.F()
                    // This L() matches the text column, so the optional button below becomes the
                    // row's second child.
                    composer.L()
                    // The button is drawn only when onAction is non-null. It gets !expanded as its
                    // third argument, a corner built from padding 16f, and
                    // ToggleContentLambda(expanded, 2) wrapped by w2.p_2.d as its content.
                    if (onAction != null) {
                        composer.N(-1168034993)
                        u1.h8_2.n(onAction, null, !expanded, b1.e_2.b(padding), null, null, null,
                                w2.p_2.d(131700923, ToggleContentLambda(expanded, 2), composer), composer, 805306368, 498)
                    } else {
                        composer.N(-1206593196)
                    }
                    composer.F()
                    // These three L() calls match the row, the column and the box, in reverse
                    // order of opening.
                    composer.L()
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                return unitResult
            }
        }
    }
}
