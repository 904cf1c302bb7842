/*
 * Draws one of five Compose screens or blocks, chosen by the variant number fixed at construction:
 * a book header editor with cover card, title field, author suggestions and status chips (0), a
 * profile edit form with a live preview (1), the library import flow with its dialogs (2), a
 * calendar month header with step buttons above the book content (3), and a yearly summary share
 * screen (4). Each constructor stores its thirteen arguments in the shared first…thirteenth slots
 * in its own order. e casts the slots back in that same order for the active variant. Callback
 * objects are rebuilt only when the listed composer checks return true or composer.h() yields the
 * n2.u_2.a marker.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.firefly.components.ComponentSingletons
import app.calendar.FireflyBackground
import app.firefly.components.SuggestionField
import app.firefly.export.ExportFileWriter
import app.firefly.export.FileStorage
import app.firefly.quote.QuoteData
import app.firefly.render.BitmapSource
import app.firefly.summary.ShareSummaryAction
import app.firefly.theme.FireflyColors
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import com.zalnelor.fireflybookdiary.data.pro.ShareExportCapability
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarStateContentLambda
import com.zalnelor.fireflybookdiary.ui.calendar.MonthStepAction
import com.zalnelor.fireflybookdiary.ui.calendar.StateCallbackAction
import java.util.Calendar

/**
 * Composable content shared by several screens; [variant] selects which one is drawn
 * and how the captured values are read.
 */
class ScreenContentLambda : kh.q_2 {
    /**
     * Set once by the constructor to a value from 0 to 4. e branches on it, and any value other
     * than 0 to 3 falls into the share-screen branch.
     */
    @JvmField val variant: Int
    /**
     * The thirteen slots are untyped and every variant reuses them. What a slot holds depends on
     * which constructor filled it. e must cast each slot exactly as that variant's constructor
     * stored it, or the cast fails with ClassCastException during composition. There is no primary
     * constructor, so each constructor has to assign all fourteen vals.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val ninth: Any?
    @JvmField val tenth: Any?
    @JvmField val eleventh: Any?
    @JvmField val twelfth: Any?
    @JvmField val thirteenth: Any?

    constructor(
        metaLine: String,
        nameState: n2.g2_2,
        dateState: n2.g2_2,
        avatarState: n2.g2_2,
        avatarStyleState: n2.g2_2,
        launcher: g.j_2,
        firstDataState: n2.g2_2,
        context: Context,
        secondDataState: n2.g2_2,
        thirdDataState: n2.g2_2,
        firstText: String,
        secondText: String,
        thirdText: String
    ) {
        // Variant 1, profile editing. The date state goes in first and the name state in third.
        // The avatar state goes in eighth and its style state in seventh, with launcher in ninth.
        // The three trailing texts fill fourth to sixth, and the three data states fill tenth,
        // twelfth and thirteenth around context in eleventh.
        variant = 1
        second = metaLine
        third = nameState
        first = dateState
        eighth = avatarState
        seventh = avatarStyleState
        ninth = launcher
        tenth = firstDataState
        eleventh = context
        twelfth = secondDataState
        thirteenth = thirdDataState
        fourth = firstText
        fifth = secondText
        sixth = thirdText
    }

    /**
     * Variant 4, yearly summary sharing. The coroutine scope goes in first, the bitmap source in
     * second and the entitlement state in third. Context goes in seventh and file storage in
     * eighth. The five state holders fill ninth to thirteenth in the order loading, preview data,
     * preview image, exporting, result.
     */
    constructor(
        state: ShareExportEntitlementState,
        coroutineScope: vh.g0_2,
        bitmapSource: BitmapSource,
        quoteData: QuoteData,
        fileWriter: ExportFileWriter,
        year: ReadingSummaryPeriod.Year,
        fileStorage: FileStorage,
        context: Context,
        loadingState: n2.g2_2,
        previewDataState: n2.g2_2,
        previewImageState: n2.g2_2,
        exportingState: n2.g2_2,
        resultState: n2.g2_2
    ) {
        variant = 4
        third = state
        first = coroutineScope
        second = bitmapSource
        fourth = quoteData
        fifth = fileWriter
        sixth = year
        eighth = fileStorage
        seventh = context
        ninth = loadingState
        tenth = previewDataState
        eleventh = previewImageState
        twelfth = exportingState
        thirteenth = resultState
    }

    /**
     * Variant 2, library import. The arguments go into the slots in parameter order, so state is
     * first, backupViewModel second and onUpdateSelection thirteenth. The five state holders
     * occupy eighth to twelfth.
     */
    constructor(
        state: LibraryImportState,
        backupViewModel: g.j_2,
        onConfirmImport: kh.a_2,
        onSelectCandidate: kh.p_2,
        onCancelCandidate: kh.a_2,
        onRetrySkipped: kh.a_2,
        onShowImportResultDetail: kh.l_2,
        textDialogState: n2.g2_2,
        infoDialogState: n2.g2_2,
        selectionState: n2.g2_2,
        candidateState: n2.g2_2,
        textState: n2.g2_2,
        onUpdateSelection: kh.p_2
    ) {
        variant = 2
        first = state
        second = backupViewModel
        third = onConfirmImport
        fourth = onSelectCandidate
        fifth = onCancelCandidate
        sixth = onRetrySkipped
        seventh = onShowImportResultDetail
        eighth = textDialogState
        ninth = infoDialogState
        tenth = selectionState
        eleventh = candidateState
        twelfth = textState
        thirteenth = onUpdateSelection
    }

    /**
     * Variant 3, calendar month. today goes in first and currentMonth in third, the selected-day
     * state in fifth and onMonthChange in seventh. bookMap (eighth) and extraMap (thirteenth) get
     * no named local in e; they are cast straight from their slots where CalendarBooksContent is
     * built.
     */
    constructor(
        currentMonth: Calendar,
        today: Calendar,
        onMonthChange: kh.l_2,
        selectedDayState: n2.g2_2,
        monthFormat: String,
        books: List<*>,
        context: Context,
        bookMap: Map<*, *>,
        bookKeys: Set<*>,
        language: String,
        extraMap: Map<*, *>,
        onBookClick: kh.l_2,
        onDaySelected: kh.l_2
    ) {
        variant = 3
        third = currentMonth
        first = today
        seventh = onMonthChange
        fifth = selectedDayState
        second = monthFormat
        twelfth = books
        sixth = context
        eighth = bookMap
        eleventh = bookKeys
        fourth = language
        thirteenth = extraMap
        ninth = onBookClick
        tenth = onDaySelected
    }

    /**
     * Variant 0, book header. colors goes in first and title in second, with the cover click in
     * third and coverData in eighth. The text values titleInput, author and status fill fourth to
     * sixth. Their change callbacks fill seventh, ninth and eleventh, and the two author lists
     * fill twelfth and thirteenth.
     */
    constructor(
        onCoverClick: kh.a_2,
        colors: u1.t1_2,
        title: String,
        coverData: Any?,
        titleInput: String,
        onTitleChange: kh.l_2,
        author: String,
        onAuthorChange: kh.l_2,
        authorSuggestions: List<*>,
        recentAuthors: List<*>,
        onSuggestionSelected: kh.l_2,
        status: String,
        onStatusChange: kh.l_2
    ) {
        variant = 0
        third = onCoverClick
        first = colors
        second = title
        eighth = coverData
        fourth = titleInput
        seventh = onTitleChange
        fifth = author
        ninth = onAuthorChange
        twelfth = authorSuggestions
        thirteenth = recentAuthors
        tenth = onSuggestionSelected
        sixth = status
        eleventh = onStatusChange
    }

    /**
     * Composes the branch for variant, using changedArg as the change bit mask. Variants 1, 2 and
     * 4 cast receiver to androidx.compose.foundation.layout.f2_2 and pass it to the padding or
     * content calls, while variants 0 and 3 ignore receiver. Every branch returns qg.m0_2.a,
     * whether or not it emitted anything.
     */
    override fun e(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? = when (variant) {
            0 -> {
                // Variant 0 builds an outer column. It holds a row, with the cover card beside a
                // weighted details column, followed by a status column. modifier is the starting
                // value from which every child modifier in this branch is derived.
                val modifier = b3.r_2.a
                val onCoverClick = third as kh.a_2
                val colors = first as u1.t1_2
                val accentColor = colors.r
                val title = second as String
                val titleInput = fourth as String
                val onTitleChange = seventh as kh.l_2
                val author = fifth as String
                val onAuthorChange = ninth as kh.l_2
                val authorSuggestions = twelfth as List<*>
                val recentAuthors = thirteenth as List<*>
                val onSuggestionSelected = tenth as kh.l_2
                val status = sixth as String
                val onStatusChange = eleventh as kh.l_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // Only bit 1 and the 0x11 mask are checked, since this variant tracks no receiver.
                // For changed = 16 the masked value equals 16, so the second argument is false.
                // For changed = 17 it is 17, so the argument is true. When composer.E returns
                // false, the else branch calls composer.y() and no node or callback is created.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // spacing (14) is used three times: for the outer column padding, for the
                    // row's gap between cover and details, and for the status card's corner
                    // radius.
                    val spacing = 14f
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, spacing)
                    val columnArrangement = androidx.compose.foundation.layout.j_2.g(12f)
                    val start = b3.c_2.m
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(columnArrangement, start,
                            composer, 6)
                    // The hash, the locals and the modifier are all read before the node is
                    // opened. They are then written into it through the b4.l_2 setters. Every
                    // layout node in this method repeats this sequence.
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    // A node can only be emitted while an applier is present.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // When composer.p() is true the node comes from nodeConstructor through
                    // composer.g. In that case the hash is also written below even if it matches.
                    // Otherwise composer.D() is called on the path that does not construct a node.
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    // setHash runs only when composer.p() holds, or when kotlin.jvm.internal.l_2.c
                    // finds that the value from composer.h() differs from columnHash.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)
                    // The row starts from modifier, not paddedModifier, so the padding is applied
                    // once, by the outer column.
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                            b3.c_2.k, composer, 54)
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowHash)) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    val coverModifier = androidx.compose.foundation.layout.s2_2.p(modifier, 96f, 140f)
                    // The CallbackAction wrapping onCoverClick is rebuilt only when
                    // composer.M(onCoverClick) is true or composer.h() returns the n2.u_2.a
                    // marker. Otherwise the earlier instance read back from composer.h() is
                    // reused.
                    val callbackChanged = composer.M(onCoverClick)
                    var onClick = composer.h()
                    if (callbackChanged || onClick === n2.u_2.a) {
                        onClick = CallbackAction(1, onCoverClick)
                        composer.G(onClick)
                    }
                    // onClick is attached to coverModifier through
                    // androidx.compose.foundation.a_2.f. The card has corner radius 22 and is
                    // tinted from accentColor (colors.r) with factor 0.42. Its body is
                    // CalendarContentLambda over title, colors and the eighth slot (coverData),
                    // with selector 2.
                    u1.h8_2.c(androidx.compose.foundation.a_2.f(coverModifier, false, null, onClick as kh.a_2, 7),
                            b1.e_2.b(22f), u1.h8_2.y(i3.q_2.c(0.42f, accentColor), 0L, composer, 0, 14),
                            u1.h8_2.z(62, 0), null,
                            w2.p_2.d(1564032803, CalendarContentLambda(title, colors, eighth, 2), composer),
                            composer, 196608, 16)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true lets the details column take the row width left over
                    // after the cover card.
                    val element = LayoutWeightElement(1.0f, true)
                    val detailsPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(10f),
                            start, composer, 6)
                    val detailsHash = composer.H()
                    val detailsLocals = composer.C()
                    val detailsModifier = kotlin.text.p_2.C(element, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(detailsPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(detailsLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), detailsHash)) {
                        j0.f0_2.t(detailsHash, composer, detailsHash, setHash)
                    }
                    n2.b_2.q(detailsModifier, setModifier, composer)
                    // The details column stacks the kicker text, the title field and the author
                    // suggestion field with a 10 gap. The kicker uses colors.a and typography
                    // field m.
                    val kicker = a.a_2.A(R.string.abrw_hero_kicker, composer)
                    val typography = u1.gd.a
                    val kickerStyle = (composer.x(typography) as u1.fd_2).m
                    u1.mc_2.b(kicker, null, colors.a, 0L, null, o4.n.f, 0L, null, 0L, 0, false, 0, 0, kickerStyle,
                            composer, 1572864, 0, 131002)
                    val titleModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val keyboardOptions = c1.l1_2(0, 6, 119)
                    val fieldShape = b1.e_2.b(18f)
                    // titleInput and onTitleChange drive the field. Its label comes from
                    // SharedComposables.titleLabel and its shape has radius 18.
                    u1.s7_2.a(titleInput, onTitleChange, titleModifier, false, false, null,
                            SharedComposables.titleLabel, null, null, null, null, false, null, keyboardOptions, null,
                            true, 0, 0, fieldShape, null, composer, 1573248, 12779520, 6127544)
                    // The author field receives author and onAuthorChange as its value and change
                    // callback. It also receives both authorSuggestions and recentAuthors for
                    // MetadataSuggestionKind.AUTHOR. A chosen suggestion is reported through
                    // onSuggestionSelected.
                    SuggestionField.suggestionTextField(author, onAuthorChange,
                            a.a_2.A(R.string.book_detail_author, composer), MetadataSuggestionKind.AUTHOR,
                            authorSuggestions, recentAuthors, onSuggestionSelected,
                            androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), 0, false, composer, 12585984,
                            768)
                    // The first close ends the details column and the second ends the row. This
                    // makes the status column below a direct child of the outer column.
                    composer.L()
                    composer.L()
                    val statusPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(8f),
                            start, composer, 6)
                    val statusHash = composer.H()
                    val statusLocals = composer.C()
                    val statusModifier = kotlin.text.p_2.C(modifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(statusPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(statusLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), statusHash)) {
                        j0.f0_2.t(statusHash, composer, statusHash, setHash)
                    }
                    n2.b_2.q(statusModifier, setModifier, composer)
                    // The status column holds its title, the chips and a full-width card, with an
                    // 8 gap between them. The title uses colors.q and typography field i.
                    val statusTitle = a.a_2.A(R.string.abrw_status_title, composer)
                    val statusTitleStyle = (composer.x(typography) as u1.fd_2).i
                    val titleWeight = o4.n.q
                    u1.mc_2.b(statusTitle, null, colors.q, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                            statusTitleStyle, composer, 1572864, 0, 131002)
                    // The chips receive status and onStatusChange. The card below is built from
                    // the same status value through StatusContent.
                    StatusSelection.statusChips(0, status, onStatusChange, composer)
                    // The card is tinted from accentColor with factor 0.28, which is lighter than
                    // the cover's 0.42, and uses corner radius spacing (14).
                    u1.bb_2.a(androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), b1.e_2.b(spacing),
                            i3.q_2.c(0.28f, accentColor), 0L, 0.0f, 0.0f, null,
                            w2.p_2.d(-566077560, StatusContent(status, colors, 0), composer), composer, 12582918, 120)
                    // These two closes end the status column and then the outer column opened at
                    // the start of this branch.
                    composer.L()
                    composer.L()
                } else {
                    // Reached when composer.E returns false. No layout node is opened on this
                    // pass, so no composer.L() call is needed here.
                    composer.y()
                }
                qg.m0_2.a
            }
            1 -> {
                // Variant 1 draws a single padded column over the firefly background. It holds the
                // preview and three sections with a 14 gap, then a trailing element.
                val modifier = b3.r_2.a
                val metaLine = second as String
                val nameState = third as n2.g2_2
                val dateState = first as n2.g2_2
                val avatarState = eighth as n2.g2_2
                val avatarStyleState = seventh as n2.g2_2
                val launcher = ninth as g.j_2
                val firstDataState = tenth as n2.g2_2
                val context = eleventh as Context
                val secondDataState = twelfth as n2.g2_2
                val thirdDataState = thirteenth as n2.g2_2
                val firstText = fourth as String
                val secondText = fifth as String
                val thirdText = sixth as String
                val paddingScope = receiver as androidx.compose.foundation.layout.f2_2
                val composer = composerArg as n2.v_2
                var changed = changedArg as Int
                // When bits 0b110 are clear, changed gains 4 if composer.M(paddingScope) is true
                // and 2 otherwise. For example, changed = 1 becomes 5 or 3. If those bits are
                // already set, changed is left as it is.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(paddingScope)) 4 else 2
                }
                // The 0x13 mask keeps bit 1, the receiver bits and bit 16. For example, changed =
                // 18 masks to 18 and passes false. changed = 20 masks to 16 and passes true.
                if (composer.E(changed and 1, (changed and 0x13) != 18)) {
                    // The chain is built inside out. s2_2.c(1.0) is applied to modifier, then the
                    // padding from paddingScope, then the firefly background, then r_2.J with
                    // r_2.I(composer) and true, and finally k_2.x with 16 and 12.
                    val contentModifier = androidx.compose.foundation.layout.k_2.x(androidx.work.impl.r_2.J(androidx.compose.foundation.layout.k_2.p(FireflyBackground.fireflyBackground(androidx.compose.foundation.layout.k_2.v(androidx.compose.foundation.layout.s2_2.c(modifier,
                            1.0f), paddingScope), composer)), androidx.work.impl.r_2.I(composer), true), 16f, 12f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(14f),
                            b3.c_2.m, composer, 6)
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(contentModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(columnLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnModifier, b4.l_2.d, composer)
                    composer.N(-1606272507)
                    // When kotlin.text.o_2.h0 holds for the stored name, the preview shows the
                    // no-name resource string. nameState itself keeps its raw value.
                    val name = nameState.value as String
                    val displayName = if (kotlin.text.o_2.h0(name))
                        a.a_2.A(R.string.edit_profile_preview_no_name, composer)
                    else
                        name
                    composer.F()
                    composer.N(-1606268379)
                    val date = dateState.value as String
                    // The date uses the same fallback rule as the name, with the no-date resource
                    // string. dateState is never written here.
                    val displayDate = if (kotlin.text.o_2.h0(date))
                        a.a_2.A(R.string.edit_profile_preview_no_date, composer)
                    else
                        date
                    composer.F()
                    // displayDate and metaLine are passed as a two-element array to
                    // kotlin.collections.p_2.u0 with the separator " · ". The avatar value and its
                    // style are passed as the raw contents of their states.
                    ProfileEditContent.profilePreview(displayName,
                            kotlin.collections.p_2.u0(android.support.v4.media.session.h_2.J(arrayOf(displayDate, metaLine)),
                            " \u00b7 ", null, null, null, 62), avatarState.value as String,
                            avatarStyleState.value as String, composer, 0)
                    // The avatar section body gets the same avatarState and avatarStyleState that
                    // the preview above reads, plus launcher, all through CalendarContentLambda.
                    ProfileEditContent.profileSection(a.a_2.A(R.string.edit_profile_avatar_section_title, composer),
                            a.a_2.A(R.string.edit_profile_avatar_section_subtitle, composer),
                            w2.p_2.d(-362415520, CalendarContentLambda(avatarState, avatarStyleState, launcher),
                            composer), composer, 384)
                    // ProfileDataContent receives the raw nameState and dateState, not displayName
                    // or displayDate. The fallback strings computed above therefore reach only the
                    // preview.
                    ProfileEditContent.profileSection(a.a_2.A(R.string.edit_profile_data_section_title, composer),
                            a.a_2.A(R.string.edit_profile_data_section_subtitle, composer),
                            w2.p_2.d(1762952009, ProfileDataContent(nameState, firstDataState, context, dateState,
                            secondDataState, thirdDataState, firstText, secondText, thirdText), composer), composer,
                            384)
                    // The privacy section shows two resource strings and the shared
                    // SharedComposables.privacySectionContent body, with no captured state.
                    ProfileEditContent.profileSection(a.a_2.A(R.string.edit_profile_privacy_section_title, composer),
                            a.a_2.A(R.string.edit_profile_privacy_section_text, composer),
                            SharedComposables.privacySectionContent, composer, 384)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 104f),
                            composer)
                    // Closes the single column opened for this branch, after the trailing element
                    // built from s2_2.g(modifier, 104).
                    composer.L()
                } else {
                    composer.y()
                }
                qg.m0_2.a
            }
            2 -> {
                // Variant 2 emits one box over the firefly background. Inside it come the content
                // for the current import state, then the text dialog, the info dialog and the
                // candidate dialog, each emitted only when its state calls for it.
                val modifier = b3.r_2.a
                val state = first as LibraryImportState
                val backupViewModel = second as g.j_2
                val onConfirmImport = third as kh.a_2
                val onSelectCandidate = fourth as kh.p_2
                val onCancelCandidate = fifth as kh.a_2
                val onRetrySkipped = sixth as kh.a_2
                val onShowImportResultDetail = seventh as kh.l_2
                val textDialogState = eighth as n2.g2_2
                val infoDialogState = ninth as n2.g2_2
                val selectionState = tenth as n2.g2_2
                val candidateState = eleventh as n2.g2_2
                val textState = twelfth as n2.g2_2
                val onUpdateSelection = thirteenth as kh.p_2
                val boxScope = receiver as androidx.compose.foundation.layout.f2_2
                val composer = composerArg as n2.v_2
                var changed = changedArg as Int
                // Same receiver bit handling as variant 1, applied to boxScope. The resulting bits
                // are later passed on as changed and 0xe.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(boxScope)) 4 else 2
                }
                if (composer.E(changed and 1, (changed and 0x13) != 18)) {
                    val backgroundModifier = FireflyBackground.fireflyBackground(androidx.compose.foundation.layout.s2_2.c(modifier,
                            1.0f), composer)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxModifier = kotlin.text.p_2.C(backgroundModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                    n2.b_2.q(boxLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), boxHash)) {
                        j0.f0_2.t(boxHash, composer, boxHash, setHash)
                    }
                    n2.b_2.q(boxModifier, b4.l_2.d, composer)
                    // Idle, Analyzing and Error all go to the idle content. Preview, Importing and
                    // Done each get their own content. Any other state throws.
                    val isIdle = state is LibraryImportState.Idle
                    val empty = n2.u_2.a
                    if (!isIdle && state !is LibraryImportState.Analyzing && state !is LibraryImportState.Error) {
                        if (state is LibraryImportState.Preview) {
                            composer.N(1924435149)
                            val preview = state.preview
                            // selection is read from selectionState, not from the Preview state
                            // object.
                            val selection = selectionState.value as LibraryImportSelection
                            // Created from selectionState the first time the marker is read, then
                            // reused. No input is compared before reuse.
                            var onSelectionChange = composer.h()
                            if (onSelectionChange === empty) {
                                onSelectionChange = StateUpdateAction(6, selectionState)
                                composer.G(onSelectionChange)
                            }
                            // Besides the marker case, onCandidateOpen is also rebuilt whenever
                            // composer.d(true) returns true.
                            val flagChanged = composer.d(true)
                            var onCandidateOpen = composer.h()
                            if (flagChanged || onCandidateOpen === empty) {
                                onCandidateOpen = StateUpdateAction(7, candidateState)
                                composer.G(onCandidateOpen)
                            }
                            // The import action is rebuilt when composer.M is true for either
                            // onSelectCandidate or state. It wraps both of them together with
                            // selectionState in a StateCallbackAction with selector 15.
                            val importChanged = composer.M(onSelectCandidate) or composer.M(state)
                            var onImport = composer.h()
                            if (importChanged || onImport === empty) {
                                onImport = StateCallbackAction(15, onSelectCandidate, state, selectionState)
                                composer.G(onImport)
                            }
                            // The flag argument keeps the boxScope bits (changed and 0xe), sets
                            // 0xc00, and adds ImportPreview.$stable shifted left by 3. For
                            // example, with $stable 0 and changed 4, the result is 0xc04.
                            LibraryImportContent.previewContent(boxScope, preview, selection,
                                    onSelectionChange as kh.l_2, onCandidateOpen as kh.l_2, onImport as kh.a_2,
                                    onCancelCandidate, composer,
                                    (changed and 0xe) or 0xc00 or (LibraryCsvImporter.ImportPreview.`$stable` shl 3))
                            composer.F()
                        } else if (state is LibraryImportState.Importing) {
                            composer.N(1924453436)
                            // Importing content shows state.done out of state.total and also
                            // receives onConfirmImport.
                            LibraryImportContent.importingContent(boxScope, state.done, state.total, onConfirmImport,
                                    composer, changed and 0xe)
                            composer.F()
                        } else {
                            if (state !is LibraryImportState.Done) {
                                // Done is the last state this branch accepts. Any other
                                // LibraryImportState reaching this point throws what v9.b_2.c
                                // builds from the group key and composer.
                                throw v9.b_2.c(1924405241, composer)
                            }
                            composer.N(1924462391)
                            // Done content gets the imported, skipped-duplicate, failed and
                            // session counts plus failedItems. Its two actions are onRetrySkipped
                            // and onCancelCandidate.
                            LibraryImportContent.doneContent(boxScope, state.importedCount,
                                    state.skippedDuplicateCount, state.failedCount, state.importedSessionCount,
                                    state.failedItems, onRetrySkipped, onCancelCandidate, composer, changed and 0xe)
                            composer.F()
                        }
                    } else {
                        composer.N(-472869063)
                        // analyzing is true only for Analyzing, and reason is non-null only for
                        // Error. Idle therefore shows the idle content with false and null.
                        val analyzing = state is LibraryImportState.Analyzing
                        val error = if (state is LibraryImportState.Error) state else null
                        val reason = error?.reason
                        // The file-pick action is rebuilt when composer.m(backupViewModel) is true
                        // or the marker is read. It is a LauncherAction with selector 2.
                        val launcherChanged = composer.m(backupViewModel)
                        var onPickFile = composer.h()
                        if (launcherChanged || onPickFile === empty) {
                            onPickFile = LauncherAction(backupViewModel, 2)
                            composer.G(onPickFile)
                        }
                        // Both openers are created once from their state holders, textDialogState
                        // and infoDialogState, and are never rebuilt.
                        var onShowTextDialog = composer.h()
                        if (onShowTextDialog === empty) {
                            onShowTextDialog = StateAction(22, textDialogState)
                            composer.G(onShowTextDialog)
                        }
                        var onShowInfo = composer.h()
                        if (onShowInfo === empty) {
                            onShowInfo = StateAction(23, infoDialogState)
                            composer.G(onShowInfo)
                        }
                        // The flags keep the boxScope bits and set 0x1b0000.
                        LibraryImportContent.idleContent(boxScope, analyzing, reason, onPickFile as kh.a_2,
                                onShowTextDialog as kh.a_2, onShowInfo as kh.a_2, onConfirmImport, composer,
                                (changed and 0xe) or 0x1b0000)
                        composer.F()
                    }
                    // Each dialog is wrapped in an N/F group. When a dialog is hidden, an empty
                    // group with key -479010907 is opened instead, so the single composer.F()
                    // after each if/else always has a group to close.
                    if (textDialogState.value as Boolean) {
                        composer.N(-470632878)
                        val text = textState.value as String
                        // The text dialog reads its analyzing flag from the same state as the idle
                        // content, so both agree while analysis runs.
                        val analyzing = state is LibraryImportState.Analyzing
                        // The change and dismiss actions are created once from textState and
                        // textDialogState and then reused.
                        var onTextChange = composer.h()
                        if (onTextChange === empty) {
                            onTextChange = StateUpdateAction(8, textState)
                            composer.G(onTextChange)
                        }
                        var onDismissText = composer.h()
                        if (onDismissText === empty) {
                            onDismissText = StateAction(19, textDialogState)
                            composer.G(onDismissText)
                        }
                        // Submit is a SubmitTextAction over onShowImportResultDetail,
                        // textDialogState and textState. It is rebuilt only when
                        // composer.M(onShowImportResultDetail) is true or the marker is read.
                        val submitChanged = composer.M(onShowImportResultDetail)
                        var onSubmit = composer.h()
                        if (submitChanged || onSubmit === empty) {
                            onSubmit = SubmitTextAction(onShowImportResultDetail, textDialogState, textState, 1)
                            composer.G(onSubmit)
                        }
                        LibraryImportContent.textImportDialog(text, analyzing, onTextChange as kh.l_2,
                                onDismissText as kh.a_2, onSubmit as kh.a_2, composer, 3456)
                    } else {
                        composer.N(-479010907)
                    }
                    composer.F()
                    if (infoDialogState.value as Boolean) {
                        composer.N(-470113411)
                        // The only action the info dialog needs is its dismiss action over
                        // infoDialogState, created once.
                        var onDismissInfo = composer.h()
                        if (onDismissInfo === empty) {
                            onDismissInfo = StateAction(20, infoDialogState)
                            composer.G(onDismissInfo)
                        }
                        LibraryImportContent.infoDialog(onDismissInfo as kh.a_2, composer, 6)
                    } else {
                        composer.N(-479010907)
                    }
                    composer.F()
                    // The candidate dialog sits inside an extra group with key 1924503375, around
                    // an inner group keyed on null or non-null. That is why two composer.F() calls
                    // follow it.
                    composer.N(1924503375)
                    // A null candidateState value hides the dialog. A non-null value is the
                    // candidate passed to candidateDialog.
                    val candidate = candidateState.value as LibraryCsvImporter.ImportCandidate?
                    if (candidate == null) {
                        composer.N(-469937518)
                    } else {
                        composer.N(-469937517)
                        var onDismissCandidate = composer.h()
                        if (onDismissCandidate === empty) {
                            onDismissCandidate = StateAction(21, candidateState)
                            composer.G(onDismissCandidate)
                        }
                        // The choice and confirm actions are each rebuilt when
                        // composer.M(onUpdateSelection) or composer.m(candidate) is true, so
                        // switching to a different candidate rebinds them. Both also capture
                        // candidateState.
                        val choiceChanged = composer.M(onUpdateSelection) or composer.m(candidate)
                        var onCandidateChoice = composer.h()
                        if (choiceChanged || onCandidateChoice === empty) {
                            onCandidateChoice = androidx.compose.foundation.text.selection.j0_2(onUpdateSelection,
                                    candidate, candidateState, 11)
                            composer.G(onCandidateChoice)
                        }
                        val confirmChanged = composer.M(onUpdateSelection) or composer.m(candidate)
                        var onCandidateConfirm = composer.h()
                        if (confirmChanged || onCandidateConfirm === empty) {
                            onCandidateConfirm = StateCallbackAction(14, onUpdateSelection, candidate, candidateState)
                            composer.G(onCandidateConfirm)
                        }
                        LibraryImportContent.candidateDialog(candidate, onDismissCandidate as kh.a_2,
                                onCandidateChoice as kh.l_2, onCandidateConfirm as kh.a_2, composer,
                                LibraryCsvImporter.ImportCandidate.`$stable` or 0x30)
                    }
                    // Closes the inner candidate group, then the 1924503375 group. The following
                    // composer.L() ends the box node.
                    composer.F()
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
                qg.m0_2.a
            }
            3 -> {
                // Variant 3 draws a padded box with a gradient background. It contains a column:
                // first a row with the previous button, the month label and the next button, then
                // the book content.
                val modifier = b3.r_2.a
                val currentMonth = third as Calendar
                val today = first as Calendar
                val onMonthChange = seventh as kh.l_2
                val selectedDayState = fifth as n2.g2_2
                val monthFormat = second as String
                val books = twelfth as List<*>
                val context = sixth as Context
                val bookKeys = eleventh as Set<*>
                val language = fourth as String
                val onBookClick = ninth as kh.l_2
                val onDaySelected = tenth as kh.l_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // Same mask check as variant 0, since this variant also ignores receiver.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // Three stops are used: the accent tint with factor 0.1, then the surface
                    // value (scheme field p) twice. The last two stops are therefore equal.
                    val gradientColors = arrayOfNulls<i3.q_2>(3)
                    val accent = FireflyColors.accent
                    val tint = i3.q_2.c(0.1f, accent)
                    gradientColors[0] = i3.q_2(tint)
                    val colorScheme = u1.u1_2.a
                    val surface = (composer.x(colorScheme) as u1.t1_2).p
                    gradientColors[1] = i3.q_2(surface)
                    // Reads scheme field p a second time from composer.x(colorScheme), instead of
                    // reusing surface.
                    val surfaceAgain = (composer.x(colorScheme) as u1.t1_2).p
                    gradientColors[2] = i3.q_2(surfaceAgain)
                    val backgroundModifier = androidx.compose.foundation.a_2.a(fullWidth,
                            hd.a_2.p(android.support.v4.media.session.h_2.J(gradientColors), 0.0f, 0.0f, 14), null, 6)
                    // padding 14 is passed for both arguments of k_2.x, after the background has
                    // been applied.
                    val padding = 14f
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(backgroundModifier, padding, padding)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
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
                    n2.b_2.q(boxModifier, setModifier, composer)
                    // spacing (10) serves as both the column gap and the row gap.
                    val spacing = 10f
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                            b3.c_2.m, composer, 6)
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(modifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnModifier, setModifier, composer)
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val centerVertically = b3.c_2.k
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                            centerVertically, composer, 54)
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowHash)) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    // The previous-month action is rebuilt when composer.m is true for
                    // currentMonth or today, or composer.M is true for onMonthChange.
                    // selectedDayState is captured but never compared. The final MonthStepAction
                    // argument, 2 here and 3 for the next button, is the only difference between
                    // the two actions.
                    val previousChanged = composer.m(currentMonth) or composer.m(today) or composer.M(onMonthChange)
                    var onPrevious = composer.h()
                    val empty = n2.u_2.a
                    if (previousChanged || onPrevious === empty) {
                        onPrevious = MonthStepAction(currentMonth, today, onMonthChange, selectedDayState, 2)
                        composer.G(onPrevious)
                    }
                    val circle = b1.e_2.a
                    val buttonColor = (composer.x(colorScheme) as u1.t1_2).p
                    val borderWidth = 1f
                    // The round button uses the surface value, a border of width 1 tinted from
                    // scheme field B with factor 0.22, and ComponentSingletons.previousMonthIcon
                    // as its content.
                    u1.bb_2.c(onPrevious as kh.a_2, null, false, circle, buttonColor, 0L, 0.0f, 0.0f,
                            z.d_2.a(borderWidth, i3.q_2.c(0.22f, (composer.x(colorScheme) as u1.t1_2).B)), null,
                            ComponentSingletons.previousMonthIcon, composer, 0, 742)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The month label sits in a weighted surface with radius 18. It is tinted from
                    // accent with factor 0.12 and bordered from accent with factor 0.24. Its body
                    // is LabelContent over monthFormat with selector 23.
                    u1.bb_2.a(LayoutWeightElement(1.0f, true), b1.e_2.b(18f), i3.q_2.c(0.12f, accent), 0L, 0.0f,
                            0.0f, z.d_2.a(borderWidth, i3.q_2.c(0.24f, accent)),
                            w2.p_2.d(-782888563, LabelContent(monthFormat, 23), composer), composer, 14156160, 56)
                    // The rebuild check is the same as for the previous button, so both step
                    // actions are refreshed together.
                    val nextChanged = composer.m(currentMonth) or composer.m(today) or composer.M(onMonthChange)
                    var onNext = composer.h()
                    if (nextChanged || onNext === empty) {
                        onNext = MonthStepAction(currentMonth, today, onMonthChange, selectedDayState, 3)
                        composer.G(onNext)
                    }
                    u1.bb_2.c(onNext as kh.a_2, null, false, circle, (composer.x(colorScheme) as u1.t1_2).p, 0L,
                            0.0f, 0.0f, z.d_2.a(borderWidth, i3.q_2.c(0.22f, (composer.x(colorScheme) as u1.t1_2).B)),
                            null, ComponentSingletons.nextMonthIcon, composer, 0, 742)
                    // Ends the row. The book content then follows as the next child of the column.
                    composer.L()
                    // CalendarBooksContent receives books, context, both maps, bookKeys, language,
                    // onBookClick and onDaySelected.
                    androidx.compose.foundation.layout.k_2.a(androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                            null,
                            w2.p_2.d(-2028347155,
                            CalendarBooksContent(books, context, eighth as Map<*, *>, bookKeys, language,
                            thirteenth as Map<*, *>, onBookClick, onDaySelected), composer), composer, 3078, 6)
                    // The first close ends the column and the second ends the box, matching the
                    // two nodes opened before the row.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                qg.m0_2.a
            }
            else -> {
                // Share variant: a padded column holding a titled preview card, a full-width share
                // button and, when the entitlement is missing, a note.
                val modifier = b3.r_2.a
                val state = third as ShareExportEntitlementState
                val coroutineScope = first as vh.g0_2
                val bitmapSource = second as BitmapSource
                val quoteData = fourth as QuoteData
                val fileWriter = fifth as ExportFileWriter
                val year = sixth as ReadingSummaryPeriod.Year
                val fileStorage = eighth as FileStorage
                val context = seventh as Context
                val loadingState = ninth as n2.g2_2
                val previewDataState = tenth as n2.g2_2
                val previewImageState = eleventh as n2.g2_2
                val exportingState = twelfth as n2.g2_2
                val resultState = thirteenth as n2.g2_2
                val paddingScope = receiver as androidx.compose.foundation.layout.f2_2
                val composer = composerArg as n2.v_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // Same receiver bit handling as variant 1, applied to paddingScope.
                    changed = changed or if (composer.M(paddingScope)) 4 else 2
                }
                if (composer.E(changed and 1, (changed and 0x13) != 18)) {
                    // Order of the chain: padding from paddingScope is applied to modifier, then
                    // s2_2.c(1.0), then the firefly background, then r_2.J with r_2.I(composer).
                    // k_2.z then adds 16 on three sides and 32 on the fourth.
                    val scrollModifier = androidx.work.impl.r_2.J(FireflyBackground.fireflyBackground(androidx.compose.foundation.layout.s2_2.c(androidx.compose.foundation.layout.k_2.v(modifier,
                            paddingScope), 1.0f), composer), androidx.work.impl.r_2.I(composer), true)
                    val padding = 16f
                    val contentModifier = androidx.compose.foundation.layout.k_2.z(scrollModifier, padding, padding,
                            padding, 32f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(14f),
                            b3.c_2.m, composer, 6)
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(contentModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(columnLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnModifier, b4.l_2.d, composer)
                    val previewTitle = a.a_2.A(R.string.yearly_summary_share_preview_title, composer)
                    val typography = u1.gd.a
                    val previewTitleStyle = (composer.x(typography) as u1.fd_2).h
                    u1.mc_2.b(previewTitle, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0,
                            previewTitleStyle, composer, 1572864, 0, 131006)
                    val previewModifier = androidx.compose.foundation.layout.k_2.h(androidx.compose.foundation.layout.s2_2.e(modifier,
                            1.0f), 0.8f)
                    val previewShape = b1.e_2.b(24f)
                    val colorScheme = u1.u1_2.a
                    // The preview card uses scheme field r and radius 24. Its body is
                    // SummaryPreviewContent over loadingState, previewDataState and
                    // previewImageState with selector 5.
                    u1.bb_2.a(previewModifier, previewShape, (composer.x(colorScheme) as u1.t1_2).r, 0L, 0.0f, 0.0f,
                            null, w2.p_2.d(-1361104989, SummaryPreviewContent(loadingState, previewDataState,
                            previewImageState, 5), composer), composer, 12582918, 120)
                    // Sharing is enabled only when both flags are false. For example, exporting
                    // false and loading true gives false, and exporting true and loading false
                    // also gives false.
                    val shareEnabled = !(exportingState.value as Boolean) && !(loadingState.value as Boolean)
                    val buttonModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // The share action is rebuilt if any of these eight checks returns true.
                    // resultState and exportingState are passed to ShareSummaryAction but are not
                    // part of the check.
                    val inputsChanged = composer.M(state) or composer.m(coroutineScope) or composer.m(bitmapSource) or
                            composer.m(quoteData) or composer.m(fileWriter) or composer.M(year) or
                            composer.m(fileStorage) or composer.m(context)
                    var onShare = composer.h()
                    if (inputsChanged || onShare === n2.u_2.a) {
                        onShare = ShareSummaryAction(state, coroutineScope, resultState, exportingState, bitmapSource,
                                quoteData, fileWriter, year, context, fileStorage)
                        composer.G(onShare)
                    }
                    // The button content is CalendarStateContentLambda with selector 25 over
                    // exportingState. Enablement comes only from shareEnabled.
                    u1.h8_2.b(onShare as kh.a_2, buttonModifier, shareEnabled, null, null, null, null, null,
                            w2.p_2.d(-784674440, CalendarStateContentLambda(25, exportingState), composer),
                            composer, 805306416, 504)
                    // The note appears only when
                    // state.canUse(ShareExportCapability.YEARLY_SUMMARY_IMAGE) is false. The
                    // button above stays enabled regardless, because shareEnabled does not look at
                    // the entitlement.
                    if (!state.canUse(ShareExportCapability.YEARLY_SUMMARY_IMAGE)) {
                        composer.N(-164181015)
                        val proNote = a.a_2.A(R.string.yearly_summary_share_pro_note, composer)
                        val noteStyle = (composer.x(typography) as u1.fd_2).l
                        u1.mc_2.b(proNote, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, noteStyle, composer, 0, 0, 131066)
                    } else {
                        // Opens an empty group with its own key when the note is hidden, so the
                        // composer.F() below closes a group either way.
                        composer.N(-176930726)
                    }
                    composer.F()
                    // Closes the single column node opened for this branch.
                    composer.L()
                } else {
                    composer.y()
                }
                qg.m0_2.a
            }
        }

}
