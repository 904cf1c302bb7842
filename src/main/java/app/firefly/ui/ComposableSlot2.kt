/*
 * Stores the arguments for one UI piece and, when invoke is called with a composer and a change
 * mask, emits the piece that caseIndex selects. Each constructor fixes caseIndex, or takes it as a
 * parameter, and spreads its arguments over five untyped slots plus one Boolean. The matching
 * branch of invoke casts those slots back, so a constructor and its branch must agree on which
 * slot holds what. Branches 0, 2, 7, 9 and the else branch pass the slots straight to another
 * function, and branch 6 first picks header strings from a section key. Branches 1, 3, 4, 5 and 8
 * lay out rows and columns themselves, emitting each layout node through the same fixed sequence
 * of composer calls, and every branch returns the same value.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.VoiceNote
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarActionLambda
import components.InfoCard

/**
 * invoke completes only when caseIndex and the slot contents come from the same constructor,
 * because a slot holding another type fails its cast inside the branch.
 */
class ComposableSlot2 : kh.p_2 {
    /**
     * Set once by the constructor and read only by the when in invoke. Values 0 to 8 come from
     * fixed constructors. The button constructor stores whatever index it is given; invoke treats
     * 9 as one button form and any value outside 0 to 9 as the other.
     */
    @JvmField
    val caseIndex: Int

    /**
     * C, D, E, F and Q are untyped slots whose meaning changes with caseIndex. Each constructor
     * chooses the slot for each argument, and only the branch with the same caseIndex knows how to
     * read them back.
     */
    @JvmField
    val capturedC: Any?

    @JvmField
    val capturedD: Any?

    @JvmField
    val capturedE: Any?

    @JvmField
    val capturedF: Any?

    @JvmField
    val capturedQ: Any?

    @JvmField
    val capturedFlag: Boolean

    /**
     * Voice-note card, caseIndex 0. The note goes in C and the book in D. The three callbacks fill
     * E, F and Q in the order onClick, onDelete, onPlay, which is also the order branch 0 passes
     * them on.
     */
    constructor(
        note: VoiceNote,
        book: Book,
        flag: Boolean,
        onClick: kh.a_2,
        onDelete: kh.a_2,
        onPlay: kh.a_2,
        @Suppress("UNUSED_PARAMETER") unused: Int,
    ) {
        caseIndex = 0
        capturedC = note
        capturedD = book
        capturedFlag = flag
        capturedE = onClick
        capturedF = onDelete
        capturedQ = onPlay
    }

    /**
     * Message card, caseIndex 3. body goes to F and signature to Q while onAction takes E, and
     * branch 3 reads them back by those slots.
     */
    constructor(
        message: FireflyMessageDto,
        colors: u1.t1_2,
        body: String,
        signature: String,
        onAction: kh.a_2,
        flag: Boolean,
    ) {
        caseIndex = 3
        capturedC = message
        capturedD = colors
        capturedF = body
        capturedQ = signature
        capturedE = onAction
        capturedFlag = flag
    }

    /**
     * Icon row, caseIndex 1. C holds a nullable iconRes; when it is null, branch 1 shows iconText
     * instead. highlighted becomes the shared flag that picks the title colour.
     */
    constructor(
        iconRes: Int?,
        iconText: String,
        highlighted: Boolean,
        colors: u1.t1_2,
        title: String,
        subtitle: String,
    ) {
        caseIndex = 1
        capturedC = iconRes
        capturedD = iconText
        capturedFlag = highlighted
        capturedE = colors
        capturedF = title
        capturedQ = subtitle
    }

    /**
     * Button arguments. Unlike the other constructors, this one stores the caller's index as
     * caseIndex. invoke reads Q as an m0.s_2 when the index is 9, and as a w2.c_2 when the index
     * lies outside 0 to 9. enabled becomes the shared flag.
     */
    constructor(
        onClick: kh.a_2,
        modifier: b3.s_2,
        enabled: Boolean,
        shape: i3.s0_2,
        colors: u1.p5_2,
        content: Any?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
        index: Int,
    ) {
        caseIndex = index
        capturedE = onClick
        capturedC = modifier
        capturedFlag = enabled
        capturedD = shape
        capturedF = colors
        capturedQ = content
    }

    /**
     * Two-field form, caseIndex 4. onConfirm and both nullable bounds are kept so branch 4 can
     * hand them to CalendarActionLambda. The two n2.g2_2 values back the text fields, and enabled
     * decides the submit button's enabled argument.
     */
    constructor(
        onConfirm: kh.l_2,
        startValue: Int?,
        endValue: Int?,
        enabled: Boolean,
        firstText: n2.g2_2,
        secondText: n2.g2_2,
    ) {
        caseIndex = 4
        capturedC = onConfirm
        capturedD = startValue
        capturedE = endValue
        capturedFlag = enabled
        capturedF = firstText
        capturedQ = secondText
    }

    /**
     * Metric row, caseIndex 2. The slots are filled in a different order from the parameters:
     * value in C, modifier in E, iconRes in F. Branch 2 unpacks them by slot, not by parameter
     * position.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") unused: Int,
        modifier: b3.s_2,
        iconRes: Int?,
        value: String,
        subtitle: String,
        label: String,
        flag: Boolean,
    ) {
        caseIndex = 2
        capturedC = value
        capturedD = subtitle
        capturedE = modifier
        capturedF = iconRes
        capturedQ = label
        capturedFlag = flag
    }

    /**
     * Section header, caseIndex 6. section chooses the title and subtitle text, and firstState and
     * secondState feed only the security hint. onBack goes into the back content, while flag and
     * slotState go into the action content.
     */
    constructor(
        section: n2.g2_2,
        firstState: n2.g2_2,
        secondState: n2.g2_2,
        onBack: kh.a_2,
        flag: Boolean,
        slotState: n2.g2_2,
    ) {
        caseIndex = 6
        capturedC = section
        capturedD = firstState
        capturedF = secondState
        capturedE = onBack
        capturedFlag = flag
        capturedQ = slotState
    }

    /**
     * Share actions, caseIndex 7. The five callbacks go to E, F, Q, C and D in that order, and
     * branch 7 reads them back in the same order, so QuoteShareComposables.Content receives them
     * as given.
     */
    constructor(
        flag: Boolean,
        firstAction: kh.a_2,
        secondAction: kh.a_2,
        thirdAction: kh.a_2,
        fourthAction: kh.a_2,
        fifthAction: kh.a_2,
        @Suppress("UNUSED_PARAMETER") unused: Int,
    ) {
        caseIndex = 7
        capturedFlag = flag
        capturedE = firstAction
        capturedF = secondAction
        capturedQ = thirdAction
        capturedC = fourthAction
        capturedD = fifthAction
    }

    /**
     * Clickable cover row, caseIndex 5. dimmed becomes the shared flag that switches the
     * background from plain colour p to the 0.34 variant. Both states reach only the cover surface
     * content.
     */
    constructor(
        dimmed: Boolean,
        onClick: kh.a_2,
        coverState: n2.q4_2,
        secondState: n2.q4_2,
        title: String,
        subtitle: String,
    ) {
        caseIndex = 5
        capturedFlag = dimmed
        capturedE = onClick
        capturedC = coverState
        capturedD = secondState
        capturedF = title
        capturedQ = subtitle
    }

    /**
     * Detail row, caseIndex 8. A null trailingContent makes branch 8 draw a default icon, and a
     * null detail makes description the only body line.
     */
    constructor(
        trailingContent: kh.p_2?,
        highlighted: Boolean,
        colors: u1.t1_2,
        title: String,
        detail: String?,
        description: String,
    ) {
        caseIndex = 8
        capturedC = trailingContent
        capturedFlag = highlighted
        capturedD = colors
        capturedE = title
        capturedF = detail
        capturedQ = description
    }

    /**
     * Every branch casts mComposer to n2.v_2. Branches 1, 3, 4, 5, 6 and 8 also cast mChanged to
     * Int. Branches 0, 2, 7, 9 and else ignore mChanged and pass a fixed value built by n2.b_2.t
     * instead.
     */
    override fun invoke(mComposer: Any?, mChanged: Any?): Any? {
        // These values are read once before the switch. columnAlignment feeds the columns in
        // branches 3, 5 and 8, and rowAlignment feeds the rows in branches 1, 3, 5 and 8; branch 4
        // uses b3.c_2.j instead. Every modifier chain built in the inline branches starts from
        // baseModifier.
        val columnAlignment = b3.c_2.m
        val rowAlignment = b3.c_2.k
        val baseModifier = b3.r_2.a
        // flag holds the same value as capturedFlag; some branches read one and some the other,
        // with no difference in result.
        val flag = capturedFlag
        val unit = qg.m0_2.a
        // Values 0 to 9 each have their own branch. Any other value reaches the else branch, which
        // expects the button constructor's slot layout.
        when (caseIndex) {
            0 -> {
                val note = capturedC as VoiceNote
                val book = capturedD as Book
                val onClick = capturedE as kh.a_2
                val onDelete = capturedF as kh.a_2
                val onPlay = capturedQ as kh.a_2
                val composer = mComposer as n2.v_2
                // n2.b_2.t(1) is passed in place of the incoming mChanged, so the change value
                // this call passes on stays the same whatever the caller sends.
                QuotesUi.VoiceNoteCard(note, book, capturedFlag, onClick, onDelete, onPlay, composer, n2.b_2.t(1))
            }

            1 -> {
                val iconRes = capturedC as Int?
                val iconText = capturedD as String
                val colors = capturedE as u1.t1_2
                val title = capturedF as String
                val subtitle = capturedQ as String
                val composer = mComposer as n2.v_2
                val changed = mChanged as Int
                // The row is built only when composer.E returns true. E receives bit 0 of changed
                // and whether the low two bits differ from 2. For changed = 2 that is (0, false);
                // for changed = 3 it is (1, true). When E returns false, only composer.y() runs.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // k_2.x applies 10 and 7 to the base modifier. Children are spaced through
                    // j_2.g(6f) and aligned by rowAlignment.
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(baseModifier, 10f, 7f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(6f),
                        rowAlignment,
                        composer,
                        54,
                    )
                    // The hash and locals are read before composer.u() so that the apply steps
                    // below can compare against, and write, these earlier values.
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Emits the row layout node.
                    if (composer.w() == null) {
                        // When composer.w() returns null, n2.b_2.k() is called and a
                        // NullPointerException is thrown, so nothing after this check runs for
                        // this call.
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // composer.p() decides between passing nodeFactory to g and calling D. A true
                    // p() result also forces the hash step below.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // Every node in this class applies its measure policy, locals, hash and
                    // modifier in this order. Each value is paired with the same b4.l_2 member (f,
                    // e, g, d) every time.
                    n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                    n2.b_2.q(rowLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    // The hash step runs when p() is true or when h() no longer returns rowHash;
                    // otherwise it is skipped.
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, b4.l_2.d, composer)
                    // iconRes takes priority over iconText. A non-null iconRes draws the image at
                    // size 20 and ignores iconText; only a null iconRes shows the text.
                    if (iconRes != null) {
                        // Each side of a conditional that emits content starts with composer.N and
                        // its own integer, then ends with composer.F. Both paths therefore make
                        // one N and one F call.
                        composer.N(341024395)
                        androidx.camera.core.impl.utils.executor.i_2.d(
                            z.d_2.L(iconRes, 0, composer),
                            null,
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 20f),
                            null,
                            androidx.compose.ui.layout.p_2.b,
                            0.0f,
                            composer,
                            25008,
                            104,
                        )
                        composer.F()
                    } else {
                        composer.N(341288918)
                        u1.mc_2.b(
                            iconText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.x(u1.gd.a) as u1.fd_2).m, composer, 0, 0, 131070,
                        )
                        composer.F()
                    }
                    val typography = u1.gd.a
                    val titleStyle = (composer.x(typography) as u1.fd_2).m
                    // The title is drawn with weight o4.n.V. Its colour is colors.a when the flag
                    // is set and colors.q when it is not, and the subtitle below always uses
                    // colors.s.
                    val titleWeight = o4.n.V
                    u1.mc_2.b(
                        title, null, if (flag) colors.a else colors.q, 0L, null, titleWeight, 0L, null, 0L, 0,
                        false, 1, 0, titleStyle, composer, 1572864, 24576, 114618,
                    )
                    val subtitleStyle = (composer.x(typography) as u1.fd_2).o
                    u1.mc_2.b(
                        subtitle, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle,
                        composer, 0, 24960, 110586,
                    )
                    // Closes the row opened by composer.u(). Every u() in this class is followed
                    // by exactly one L() after that node's children.
                    composer.L()
                } else {
                    // Reached when composer.E returns false; no node is emitted on this path.
                    composer.y()
                }
            }

            2 -> {
                val value = capturedC as String
                val subtitle = capturedD as String
                val modifier = capturedE as b3.s_2
                val iconRes = capturedF as Int?
                val label = capturedQ as String
                val composer = mComposer as n2.v_2
                // Arguments follow metricRow's order rather than the slot order: the change value
                // first, then modifier, iconRes, value, subtitle, label, the composer, and finally
                // the flag. n2.b_2.t(24577) takes the place of mChanged.
                DashboardComposables.metricRow(
                    n2.b_2.t(24577),
                    modifier,
                    iconRes,
                    value,
                    subtitle,
                    label,
                    composer,
                    capturedFlag,
                )
            }

            3 -> {
                val message = capturedC as FireflyMessageDto
                val colors = capturedD as u1.t1_2
                val body = capturedF as String
                val signature = capturedQ as String
                val onAction = capturedE as kh.a_2
                val composer = mComposer as n2.v_2
                val changed = mChanged as Int
                // Uses the same composer.E gate as branch 1. If it returns false, only
                // composer.y() runs and no card is emitted.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val fullWidth = androidx.compose.foundation.layout.s2_2.c(baseModifier, 1.0f)
                    val padding = 18f
                    // The third padding value depends on message.dismissible. For a dismissible
                    // message, k_2.z receives 18, 18, 48 and 12; otherwise it receives 18, 18, 18
                    // and 12.
                    val columnModifier = androidx.compose.foundation.layout.k_2.z(
                        fullWidth,
                        padding,
                        padding,
                        if (message.dismissible) 48f else padding,
                        12f,
                    )
                    // The outer column is spaced by 7. It holds, in order, the title row, the
                    // body, the signature, the k_2.e element and the action.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(7f),
                        columnAlignment,
                        composer,
                        6,
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Emits the outer column node.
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
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    // The title row is a child of the column above. It reuses the column's
                    // nodeFactory and b4.l_2 members, so its emission steps match the column's.
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val dotSize = 8f
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(dotSize),
                        rowAlignment,
                        composer,
                        54,
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    // Emits the title row node.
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
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    val typography = u1.gd.a
                    val quoteStyle = (composer.x(typography) as u1.fd_2).e
                    // accentColor (colors.j) colours the quote mark, the dot, the signature and
                    // the read-more label.
                    val accentColor = colors.j
                    val boldWeight = o4.n.V
                    // A literal opening quote mark is drawn first in the row, before the title, in
                    // accentColor with bold weight.
                    u1.mc_2.b(
                        "“", null, accentColor, 0L, null, boldWeight, 0L, null, 0L, 0, false, 0, 0, quoteStyle,
                        composer, 1572870, 0, 131002,
                    )
                    val title = message.title
                    val titleStyle = (composer.x(typography) as u1.fd_2).h
                    // With the constant weight 1.0 this condition is false, so the error call is
                    // skipped. The title gets LayoutWeightElement(1.0, true) and takes the row's
                    // width left over after the quote mark and the dot.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    u1.mc_2.b(
                        title, LayoutWeightElement(1.0f, true), 0L, 0L, null, boldWeight, 0L, null, 0L, 2, false,
                        2, 0, titleStyle, composer, 1572864, 24960, 110524,
                    )
                    // The 8-unit dot in colors.j is drawn only when the flag is set. Without the
                    // flag, the row holds just the quote mark and the title.
                    if (flag) {
                        composer.N(367877027)
                        androidx.compose.foundation.layout.q_2.a(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.s2_2.o(baseModifier, dotSize),
                                colors.j,
                                b1.e_2.a,
                            ),
                            composer,
                            0,
                        )
                    } else {
                        composer.N(308250604)
                    }
                    composer.F()
                    // Ends the title row. The body and signature below are children of the outer
                    // column again.
                    composer.L()
                    val bodyStyle = (composer.x(typography) as u1.fd_2).l
                    u1.mc_2.b(
                        body, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, bodyStyle, composer, 0,
                        24960, 110586,
                    )
                    // signatureText is built by i_2.h from the dash prefix and the signature, and
                    // is drawn in accentColor.
                    val signatureText = androidx.camera.camera2.internal.i_2.h("— ", signature)
                    val signatureStyle = (composer.x(typography) as u1.fd_2).n
                    u1.mc_2.b(
                        signatureText, null, colors.j, 0L, null, o4.n.q, 0L, null, 0L, 2, false, 1, 0,
                        signatureStyle, composer, 1572864, 24960, 110522,
                    )
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.e0_2.b(), composer)
                    // Only the exact string none counts as no action. Any other actionType,
                    // including none in different letter case, shows a button that calls onAction
                    // and holds MessageButtonContent(message, 2).
                    val hasNoAction = message.actionType == "none"
                    val actionAlignment = b3.c_2.o
                    if (!hasNoAction) {
                        composer.N(844259840)
                        u1.h8_2.x(
                            onAction,
                            HorizontalAlignElement(actionAlignment),
                            false,
                            null,
                            null,
                            null,
                            w2.p_2.d(854457698, MessageButtonContent(message, 2), composer),
                            composer,
                            805306368,
                            508,
                        )
                        composer.F()
                    } else {
                        // With no action, the card ends with the read-more label from
                        // R.string.firefly_messages_read_more. The label is aligned by b3.c_2.o,
                        // the same as the button, so the last line sits in the same place either
                        // way.
                        composer.N(844592191)
                        val readMore = a.a_2.A(R.string.firefly_messages_read_more, composer)
                        val readMoreStyle = (composer.x(typography) as u1.fd_2).m
                        val readMoreColor = colors.j
                        u1.mc_2.b(
                            readMore, HorizontalAlignElement(actionAlignment), readMoreColor, 0L, null, boldWeight,
                            0L, null, 0L, 0, false, 0, 0, readMoreStyle, composer, 1572864, 0, 131000,
                        )
                        composer.F()
                    }
                    // Closes the outer column opened at the start of this branch.
                    composer.L()
                } else {
                    composer.y()
                }
            }

            4 -> {
                val onConfirm = capturedC as kh.l_2
                val startValue = capturedD as Int?
                val endValue = capturedE as Int?
                val firstText = capturedF as n2.g2_2
                val secondText = capturedQ as n2.g2_2
                val composer = mComposer as n2.v_2
                val changed = mChanged as Int
                // Same composer.E gate as the other inline branches; when it fails, neither the
                // fields nor the button are emitted.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    // A row spaced by 10 holds the two text fields side by side. It is closed
                    // before the button, so the button is a sibling of the row rather than a
                    // child.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(10f),
                        b3.c_2.j,
                        composer,
                        6,
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Emits the row holding both text fields.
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
                    n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                    n2.b_2.q(rowLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, b4.l_2.d, composer)
                    // firstText.value is read as a nullable String each time this branch runs, so
                    // the field always shows the current state value.
                    val firstValue = firstText.value as String?
                    val firstKeyboard = c1.l1_2(3, 0, 123)
                    // 0.9 passes the positive check and is not above Float.MAX_VALUE, so the first
                    // field keeps weight 0.9 against the second field's 1.0. Of 19 equal shares of
                    // the row's free width, the first field takes 9 and the second takes 10.
                    val firstWeight = 0.9f
                    if (!(0.9f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val firstFieldModifier = LayoutWeightElement(
                        if (0.9f > Float.MAX_VALUE) Float.MAX_VALUE else firstWeight,
                        true,
                    )
                    val cornerRadius = 16f
                    val firstShape = b1.e_2.b(cornerRadius)
                    // The change handler is reused from composer.h() unless M reports firstText as
                    // changed or h() returns n2.u_2.a. In either of those cases a new
                    // StateSetterLambda(25, firstText) is built and stored with G.
                    val firstChanged = composer.M(firstText)
                    var firstOnChange = composer.h()
                    // empty is compared by identity (===), so only that exact n2.u_2.a object
                    // triggers a rebuild.
                    val empty = n2.u_2.a
                    if (firstChanged || firstOnChange === empty) {
                        firstOnChange = StateSetterLambda(25, firstText)
                        composer.G(firstOnChange)
                    }
                    u1.s7_2.a(
                        firstValue, firstOnChange as kh.l_2, firstFieldModifier, false, false, null,
                        ComposableRefs.firstFieldLabel, null, null, null, null, false, null, firstKeyboard, null, true,
                        0, 0, firstShape, null, composer, 1572864, 12779520, 6127544,
                    )
                    val secondValue = secondText.value as String?
                    val secondKeyboard = c1.l1_2(3, 0, 123)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondFieldModifier = LayoutWeightElement(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                        true,
                    )
                    val secondShape = b1.e_2.b(cornerRadius)
                    // Follows the same rule as the first field, using id 26 and secondText, so
                    // each field's handler depends only on its own state value.
                    val secondChanged = composer.M(secondText)
                    var secondOnChange = composer.h()
                    if (secondChanged || secondOnChange === empty) {
                        secondOnChange = StateSetterLambda(26, secondText)
                        composer.G(secondOnChange)
                    }
                    u1.s7_2.a(
                        secondValue, secondOnChange as kh.l_2, secondFieldModifier, false, false, null,
                        ComposableRefs.secondFieldLabel, null, null, null, null, false, null, secondKeyboard, null,
                        true, 0, 0, secondShape, null, composer, 1572864, 12779520, 6127544,
                    )
                    // Ends the field row; the submit button that follows fills the full width
                    // under it.
                    composer.L()
                    val buttonModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val buttonShape = b1.e_2.b(18f)
                    // Uses or rather than ||, so M runs for onConfirm, startValue and endValue on
                    // every call, even after an earlier one returns true. A change to any of the
                    // three rebuilds CalendarActionLambda(onConfirm, startValue, endValue, 13).
                    val confirmChanged = composer.M(onConfirm) or composer.M(startValue) or composer.M(endValue)
                    var onClick = composer.h()
                    if (confirmChanged || onClick === empty) {
                        onClick = CalendarActionLambda(onConfirm, startValue, endValue, 13)
                        composer.G(onClick)
                    }
                    val buttonContent = ComposableRefs.submitButtonContent
                    // The button's enabled argument is capturedFlag, taken from the constructor's
                    // enabled parameter. Its content is the fixed
                    // ComposableRefs.submitButtonContent.
                    u1.h8_2.g(
                        onClick as kh.a_2, buttonModifier, capturedFlag, buttonShape, null, null, null,
                        buttonContent, composer, 805306416, 496,
                    )
                } else {
                    composer.y()
                }
            }

            5 -> {
                val onClick = capturedE as kh.a_2
                val coverState = capturedC as n2.q4_2
                val secondState = capturedD as n2.q4_2
                val title = capturedF as String
                val subtitle = capturedQ as String
                val composer = mComposer as n2.v_2
                val changed = mChanged as Int
                // Same composer.E gate as the other inline branches; when it fails, the clickable
                // row is not emitted.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val fullWidth = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val background: Long
                    // With dimmed set, the background is i3.q_2.c(0.34, p) from the scheme read
                    // through u1.u1_2.a; otherwise p is used as it is. Each path has its own N and
                    // F pair.
                    if (flag) {
                        composer.N(1449151807)
                        background = i3.q_2.c(0.34f, (composer.x(u1.u1_2.a) as u1.t1_2).p)
                        composer.F()
                    } else {
                        composer.N(1449154323)
                        background = (composer.x(u1.u1_2.a) as u1.t1_2).p
                        composer.F()
                    }
                    val withBackground = androidx.compose.foundation.a_2.b(fullWidth, background, i3.o0_2.a)
                    // CallbackAdapter(6, onClick) is rebuilt only when M reports that onClick
                    // changed or when nothing is stored yet. Repeated calls with the same onClick
                    // reuse the stored handler.
                    val clickChanged = composer.M(onClick)
                    var clickHandler = composer.h()
                    if (clickChanged || clickHandler === n2.u_2.a) {
                        clickHandler = CallbackAdapter(6, onClick)
                        composer.G(clickHandler)
                    }
                    // withBackground is wrapped first by a_2.f with clickHandler, and that result
                    // is wrapped by k_2.w with 16.
                    val rowModifier = androidx.compose.foundation.layout.k_2.w(
                        androidx.compose.foundation.a_2.f(withBackground, false, null, clickHandler as kh.a_2, 7),
                        16f,
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(14f),
                        rowAlignment,
                        composer,
                        54,
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Emits the clickable row node.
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
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    // A 72-unit circle surface takes colour p at factor 0.35. Its content is
                    // w_2(16, coverState, secondState), the only place either state is used.
                    val coverModifier = androidx.compose.foundation.layout.s2_2.o(baseModifier, 72f)
                    val circle = b1.e_2.a
                    val colorScheme = u1.u1_2.a
                    u1.bb_2.a(
                        coverModifier,
                        circle,
                        i3.q_2.c(0.35f, (composer.x(colorScheme) as u1.t1_2).p),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        w2.p_2.d(1350263437, androidx.compose.foundation.layout.w_2(16, coverState, secondState), composer),
                        composer,
                        12582918,
                        120,
                    )
                    // Weight 1.0 passes the check, so the text column fills the width between the
                    // 72-unit cover and the 34-unit trailing circle.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val textColumnModifier = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(4f),
                        columnAlignment,
                        composer,
                        6,
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(textColumnModifier, composer)
                    // Emits the text column node.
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
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    val typography = u1.gd.a
                    val titleStyle = (composer.x(typography) as u1.fd_2).g
                    val boldWeight = o4.n.V
                    // The title uses the scheme's a colour with bold weight, and the subtitle
                    // below uses s. Both colours are read through composer.x at the point of use.
                    u1.mc_2.b(
                        title, null, (composer.x(colorScheme) as u1.t1_2).a, 0L, null, boldWeight, 0L, null, 0L, 2,
                        false, 1, 0, titleStyle, composer, 1572864, 24960, 110522,
                    )
                    val subtitleStyle = (composer.x(typography) as u1.fd_2).k
                    u1.mc_2.b(
                        subtitle, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 2,
                        false, 2, 0, subtitleStyle, composer, 0, 24960, 110586,
                    )
                    // Ends the text column so that the trailing circle is placed in the row after
                    // it.
                    composer.L()
                    // The trailing 34-unit circle uses colour r at factor 0.58 and the fixed
                    // ComposableRefs.trailingSurfaceContent. It does not depend on any captured
                    // value.
                    u1.bb_2.a(
                        androidx.compose.foundation.layout.s2_2.o(baseModifier, 34f),
                        circle,
                        i3.q_2.c(0.58f, (composer.x(colorScheme) as u1.t1_2).r),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableRefs.trailingSurfaceContent,
                        composer,
                        12582918,
                        120,
                    )
                    // Closes the clickable row opened at the start of this branch.
                    composer.L()
                } else {
                    composer.y()
                }
            }

            6 -> {
                val section = capturedC as n2.g2_2
                val firstState = capturedD as n2.q4_2
                val secondState = capturedF as n2.q4_2
                val onBack = capturedE as kh.a_2
                val slotState = capturedQ as n2.g2_2
                val composer = mComposer as n2.v_2
                val changed = mChanged as Int
                // Same composer.E gate; when it fails, no header is emitted and no strings are
                // resolved.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val titleKey: Int
                    val titleRes: Int
                    // section.value is read as a nullable String. null, and any value not listed,
                    // fall to the else case with R.string.profile_title. Each case passes its
                    // resource and its own integer together to v9.b_2.g.
                    when (section.value as String?) {
                        "pro" -> {
                            titleKey = -2128581066
                            titleRes = R.string.profile2_premium_hub_title
                        }
                        "data" -> {
                            titleKey = -2128578440
                            titleRes = R.string.profile2_data_transfer_title
                        }
                        "cards" -> {
                            titleKey = -2128575724
                            titleRes = R.string.profile2_cards_hub_title
                        }
                        "goals" -> {
                            titleKey = -2128583441
                            titleRes = R.string.profile_goals_title
                        }
                        "security" -> {
                            titleKey = -2128585780
                            titleRes = R.string.profile_security
                        }
                        else -> {
                            titleKey = -2128573239
                            titleRes = R.string.profile_title
                        }
                    }
                    val title = v9.b_2.g(composer, titleKey, titleRes, composer)
                    // The subtitle uses the same section keys. Only security also looks at state,
                    // so for goals the subtitle is profile_goals_supporting whatever firstState
                    // and secondState hold.
                    val subtitle: String = when (section.value as String?) {
                        "pro" -> v9.b_2.g(composer, -2128560485, R.string.profile2_premium_hub_supporting, composer)
                        "data" -> v9.b_2.g(composer, -2128557699, R.string.profile2_data_transfer_supporting, composer)
                        "cards" -> v9.b_2.g(composer, -2128554823, R.string.profile2_cards_hub_supporting, composer)
                        "goals" -> v9.b_2.g(composer, -2128563020, R.string.profile_goals_supporting, composer)
                        "security" -> {
                            // The security hint is resolved inside one N and F pair that covers
                            // both hint choices.
                            composer.N(-2128568371)
                            val hintKey: Int
                            val hintRes: Int
                            // Nothing enabled yet: ask for setup; otherwise report partial protection.
                            if (!StateHelpers.hasPrimaryProtection(firstState) &&
                                !StateHelpers.hasSecondaryProtection(secondState)
                            ) {
                                // The setup hint needs both StateHelpers checks to be false. With
                                // primary protection present and secondary absent, for example,
                                // the partial hint is used instead.
                                hintKey = -2128565550
                                hintRes = R.string.profile_security_setup
                            } else {
                                hintKey = -2128567308
                                hintRes = R.string.profile_security_partial
                            }
                            val hint = v9.b_2.g(composer, hintKey, hintRes, composer)
                            composer.F()
                            hint
                        }
                        else -> v9.b_2.g(composer, -2128552176, R.string.profile_pro_subtitle, composer)
                    }
                    // The fourth argument is true only when section.value is null. An unknown
                    // non-null section still gets the default title but passes false.
                    // SectionBackContent receives section and onBack, and ActionButtonContent
                    // receives flag and slotState.
                    InfoCard.Header(
                        title,
                        null,
                        subtitle,
                        (section.value as String?) == null,
                        0,
                        w2.p_2.d(1610436170, SectionBackContent(section, onBack), composer),
                        w2.p_2.d(276853441, ActionButtonContent(flag, slotState), composer),
                        composer,
                        1769472,
                        18,
                    )
                } else {
                    composer.y()
                }
            }

            7 -> {
                val firstAction = capturedE as kh.a_2
                val secondAction = capturedF as kh.a_2
                val thirdAction = capturedQ as kh.a_2
                val fourthAction = capturedC as kh.a_2
                val fifthAction = capturedD as kh.a_2
                val composer = mComposer as n2.v_2
                // The five callbacks are passed in the order they were given to the constructor.
                // capturedFlag goes first and n2.b_2.t(1) takes the place of mChanged.
                QuoteShareComposables.Content(
                    capturedFlag,
                    firstAction,
                    secondAction,
                    thirdAction,
                    fourthAction,
                    fifthAction,
                    composer,
                    n2.b_2.t(1),
                )
            }

            8 -> {
                val trailingContent = capturedC as kh.p_2?
                val colors = capturedD as u1.t1_2
                val title = capturedE as String
                val detail = capturedF as String?
                val description = capturedQ as String
                val composer = mComposer as n2.v_2
                val changed = mChanged as Int
                // Same composer.E gate; when it fails, the row, its text and the trailing element
                // are all skipped.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val padding = 14f
                    // A row padded by 14 and 14 holds the weighted text column, a 12-unit spacer
                    // and the trailing element, in that order.
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(baseModifier, padding, padding)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        rowAlignment,
                        composer,
                        48,
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Emits the row node.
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
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    // Weight 1.0 passes the check, so the text column takes all row width not used
                    // by the spacer and the trailing element.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val textColumnModifier = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        columnAlignment,
                        composer,
                        0,
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(textColumnModifier, composer)
                    // Emits the text column node.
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
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    val typography = u1.gd.a
                    val titleStyle = (composer.x(typography) as u1.fd_2).i
                    // The title uses weight o4.n.f and passes 0L as its colour, unlike the body
                    // lines, which take scheme colour s.
                    u1.mc_2.b(
                        title, null, 0L, 0L, null, o4.n.f, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        1572864, 0, 131006,
                    )
                    val gap = 2f
                    androidx.compose.foundation.layout.k_2.e(
                        androidx.compose.foundation.layout.s2_2.g(baseModifier, gap),
                        composer,
                    )
                    // When detail is present, it becomes the first body line and description moves
                    // to a second line at factor 0.82. With detail = null, description is the
                    // first line and appears only once.
                    val primaryText = detail ?: description
                    val primaryStyle = (composer.x(typography) as u1.fd_2).l
                    val colorScheme = u1.u1_2.a
                    u1.mc_2.b(
                        primaryText, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 1,
                        false, 4, 0, primaryStyle, composer, 0, 24960, 110586,
                    )
                    // The second gap and the faded description exist only when detail is non-null;
                    // the other path emits an empty N and F pair.
                    if (detail != null) {
                        composer.N(2056478406)
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.g(baseModifier, gap),
                            composer,
                        )
                        val descriptionStyle = (composer.x(typography) as u1.fd_2).l
                        u1.mc_2.b(
                            description, null, i3.q_2.c(0.82f, (composer.x(colorScheme) as u1.t1_2).s), 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066,
                        )
                    } else {
                        composer.N(1974171360)
                    }
                    composer.F()
                    // Ends the text column, so the spacer and trailing element sit beside it in
                    // the row.
                    composer.L()
                    androidx.compose.foundation.layout.k_2.e(
                        androidx.compose.foundation.layout.s2_2.s(baseModifier, 12f),
                        composer,
                    )
                    // A provided trailingContent is called with the composer and 0. Otherwise icon
                    // ub.b_2.o() is drawn, tinted colors.a when the flag is set and colors.s when
                    // it is not.
                    if (trailingContent != null) {
                        composer.N(-1736924458)
                        trailingContent.invoke(composer, 0)
                    } else {
                        composer.N(-1736923764)
                        u1.r5_2.b(ub.b_2.o(), null, null, if (flag) colors.a else colors.s, composer, 48, 4)
                    }
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
            }

            // Reached through the button constructor with index 9, and Q must hold an m0.s_2. The
            // slots keep their roles: E click, C modifier, D shape, F colours, plus the flag.
            // n2.b_2.t(12582961) is passed as the change value.
            9 -> {
                val onClick = capturedE as kh.a_2
                val modifier = capturedC as b3.s_2
                val shape = capturedD as i3.s0_2
                val colors = capturedF as u1.p5_2
                val interactionSource = capturedQ as m0.s_2
                val composer = mComposer as n2.v_2
                u1.h8_2.p(onClick, modifier, capturedFlag, shape, colors, interactionSource, composer, n2.b_2.t(12582961))
            }

            else -> {
                // Every caseIndex outside 0 to 9 lands here and expects the button constructor's
                // layout, with a w2.c_2 in Q. The call uses h instead of the p used for index 9,
                // and passes n2.b_2.t(1572919).
                val onClick = capturedE as kh.a_2
                val modifier = capturedC as b3.s_2
                val shape = capturedD as i3.s0_2
                val colors = capturedF as u1.p5_2
                val content = capturedQ as w2.c_2
                val composer = mComposer as n2.v_2
                u1.h8_2.h(onClick, modifier, capturedFlag, shape, colors, content, composer, n2.b_2.t(1572919))
            }
        }
        // Every branch falls through to this line, so invoke always returns qg.m0_2.a, read before
        // the switch.
        return unit
    }
}
