/*
 * Builds one of three screen bodies from a single function object whose integer `kind` picks the
 * branch in `invoke`: kind 0 lays out the about screen, kind 1 hands an `ItemDetails` and its
 * callbacks to `ItemDetailsView.show`, and kind 2 lays out the pack opening screen for its current
 * `PackPhase`. Each secondary constructor packs its arguments into the same eleven generic fields
 * in its own order, and `invoke` casts them back in that order. `invoke` takes padding, composer
 * and a changed-flag integer as `p1`, `p2` and `p3`. The kind 2 branch only reads and writes the
 * state holders it was given, so the pack phase, card list, index, count and message live outside
 * this class.
 */
package screens

import android.content.Context
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.LayoutOutlines
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.ui.calendar.AboutHeaderContent
import com.zalnelor.fireflybookdiary.ui.calendar.CountLabelContent
import com.zalnelor.fireflybookdiary.ui.calendar.LanguagesSectionContent
import com.zalnelor.fireflybookdiary.ui.calendar.PackSummaryContent
import com.zalnelor.fireflybookdiary.ui.calendar.ResetPackStateAction
import items.ItemDetails
import items.ItemDetailsView
import legal.LegalSectionContent
import packs.PackComposables
import packs.PackDesign
import packs.PackPhase
import packs.PackViews
import styling.ScreenModifiers

/**
 * Composable content lambda shared by the about screen (kind 0), an item row (kind 1)
 * and the pack opening screen (kind 2).
 */
class ScreenContentLambda3 private constructor(
    @JvmField val kind: Int,
    @JvmField val value1: Any?,
    @JvmField val label: Any?,
    @JvmField val onBack: Function0<*>,
    @JvmField val holder: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val onAction: Any?,
    @JvmField val handler: Any?,
    @JvmField val state: Function<*>,
    @JvmField val onSelect: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 2 constructor: `design` goes to `value1`, `packKey` to `label`, `messageState` to
     * `holder`, `phaseState` to `value2`, `cardsState` to `value3`, `packCountState` to
     * `onAction`, `scope` to `handler`, `onOpened` to `state` and `indexState` to `onSelect`. The
     * `else` branch of `invoke` casts each field back to exactly these types, so moving an
     * argument here without changing that branch causes a ClassCastException on the first call.
     */
    constructor(
        phaseState: n2.g2_2,
        design: PackDesign,
        packCountState: n2.g2_2,
        scope: vh.g0_2,
        onOpened: Function1<*, *>,
        packKey: String,
        messageState: n2.g2_2,
        cardsState: n2.g2_2,
        indexState: n2.g2_2,
        onBack: Function0<*>,
    ) : this(
        2,
        design,
        packKey,
        onBack,
        messageState,
        phaseState,
        cardsState,
        packCountState,
        scope,
        onOpened,
        indexState,
    )

    /**
     * Kind 0 constructor: the colors, header text, context, the two states and the four callbacks
     * fill the generic fields in order, so that `onSecondLegal` lands in `state` and `uriHandler`
     * lands in `onSelect`. Branch 0 of `invoke` reads the fields in this same layout.
     */
    constructor(
        colors: u1.t1_2,
        headerText: String,
        onBack: Function0<*>,
        context: Context,
        firstState: n2.g2_2,
        secondState: n2.e2_2,
        onSupport: Function0<*>,
        onFirstLegal: Function0<*>,
        onSecondLegal: Function0<*>,
        uriHandler: androidx.compose.ui.platform.i3_2,
    ) : this(
        0,
        colors,
        headerText,
        onBack,
        context,
        firstState,
        secondState,
        onSupport,
        onFirstLegal,
        onSecondLegal,
        uriHandler,
    )

    /**
     * Kind 1 constructor: the four one-argument handlers fill `label`, `holder`, `value2` and
     * `value3`, and the four zero-argument actions fill `onAction`, `handler`, `state` and
     * `onSelect`. `onBack` sits in the shared slot that every kind uses.
     */
    constructor(
        details: ItemDetails,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdHandler: Function1<*, *>,
        fourthHandler: Function1<*, *>,
        onBack: Function0<*>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        fourthAction: Function0<*>,
    ) : this(
        1,
        details,
        firstHandler,
        onBack,
        secondHandler,
        thirdHandler,
        fourthHandler,
        firstAction,
        secondAction,
        thirdAction,
        fourthAction,
    )

    /**
     * Dispatches on `kind`. `p2` is always the composer and `p3` the changed flags, while `p1` is
     * read as padding only by kinds 0 and 2. Any `kind` other than 0 or 1 takes the pack branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // `centerHorizontally` and `base` are read once here and reused by every branch and nested
        // layout below.
        val centerHorizontally = b3.c_2.n
        val base = b3.r_2.a
        when (kind) {
            0 -> {
                // Each cast mirrors the kind 0 constructor's field layout. A field filled by a
                // different constructor fails here with a ClassCastException.
                val colors = value1 as u1.t1_2
                val headerText = label as String
                val context = holder as Context
                val firstState = value2 as n2.g2_2
                val secondState = value3 as n2.e2_2
                val onSupport = onAction as Function0<*>
                val onFirstLegal = handler as Function0<*>
                val onSecondLegal = state as Function0<*>
                val uriHandler = onSelect as androidx.compose.ui.platform.i3_2
                val padding = p1 as androidx.compose.foundation.layout.f2_2
                val composer = p2 as n2.v_2
                var changed = p3 as Int
                // When bits 1 and 2 of `changed` are both clear, the padding argument is checked
                // with `composer.M` and the result is recorded as 4 or 2. For example, `changed` 0
                // becomes 4 or 2 before the skip test below.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(padding)) 4 else 2
                }
                // `changed and 0x13` keeps bits 1, 2 and 16. The second argument is false only
                // when the result is exactly 18 (bit 16 plus bit 2). With `changed` 18 it is
                // false, and with 20 (bit 16 plus bit 4) it is true. When `composer.E` returns
                // false, nothing is laid out and only `composer.y()` runs.
                if (composer.E(changed and 1, (changed and 0x13) != 18)) {
                    // The padding is applied before `ScreenModifiers.screenBackground`, and the
                    // result is then passed to `r_2.J` together with `r_2.I(composer)` and `true`.
                    val scrolled = androidx.work.impl.r_2.J(
                        ScreenModifiers.screenBackground(
                            androidx.compose.foundation.layout.s2_2.c(
                                androidx.compose.foundation.layout.k_2.v(base, padding), 1.0f
                            ), composer
                        ), androidx.work.impl.r_2.I(composer), true
                    )
                    val spacing = 16f
                    // 16 horizontally and 20 vertically around the scrolled column, and the same
                    // 16 is used as the gap between its children.
                    val padded = androidx.compose.foundation.layout.k_2.x(scrolled, spacing, 20f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing), centerHorizontally, composer, 54
                    )
                    val hash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val constructor = b4.l_2.b
                    // A null from `composer.w()` ends the call with a NullPointerException after
                    // `n2.b_2.k()`, before any node is opened.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    // Opens the outer column node. It is created with `constructor` on the branch
                    // where `composer.p()` is true and reused otherwise, and the last
                    // `composer.L()` of this branch closes it.
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    // Measure policy, then locals, then hash, then modifier are written in this
                    // order for every node in this file.
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(locals, setLocals, composer)
                    val setHash = b4.l_2.g
                    // The hash is written on the branch where `composer.p()` is true, and
                    // otherwise only when `composer.h()` differs from `hash`.
                    if (composer.p() || composer.h() != hash) {
                        j0.f0_2.t(hash, composer, hash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(materialized, setModifier, composer)
                    val headerModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val corner = 24f
                    // The same 24 radius is reused as the height of the bottom spacer, so the
                    // header corner and the trailing gap change together.
                    val headerShape = b1.e_2.b(corner)
                    val headerColor = colors.c
                    val outline = colors.A
                    // The header surface fills the width, has a border of `outline` at 0.14 alpha
                    // and contains `AboutHeaderContent`, which receives `onBack`, `context` and
                    // both state holders.
                    u1.bb_2.a(
                        headerModifier, headerShape, headerColor, 0L, 2f, 0.0f,
                        z.d_2.a(1f, i3.q_2.c(0.14f, outline)),
                        w2.p_2.d(
                            -1609213142,
                            AboutHeaderContent(colors, headerText, onBack, context, firstState, secondState),
                            composer
                        ), composer, 12607494, 40
                    )
                    // The four sections appear top to bottom as support, languages, legal and
                    // social, each with a title loaded from a string resource. Reordering these
                    // calls reorders the screen.
                    AboutSections.section(
                        a.a_2.A(R.string.about_support_title, composer),
                        w2.p_2.d(-1562041713, SupportSectionContent(colors, onSupport, 0), composer), composer, 48
                    )
                    // `LanguagesSectionContent` gets only the colors and no callback.
                    AboutSections.section(
                        a.a_2.A(R.string.about_languages_title, composer),
                        w2.p_2.d(1285841976, LanguagesSectionContent(colors, 2), composer),
                        composer, 48
                    )
                    AboutSections.section(
                        a.a_2.A(R.string.about_legal_title, composer),
                        w2.p_2.d(1168205207, LegalSectionContent(onFirstLegal, onSecondLegal, colors, 5), composer),
                        composer, 48
                    )
                    // `uriHandler` reaches the social section only, and no other section receives
                    // it.
                    AboutSections.section(
                        a.a_2.A(R.string.about_social_title, composer),
                        w2.p_2.d(1050568438, SocialSectionContent(colors, uriHandler, 0), composer), composer, 48
                    )
                    // The footer is a second column nested inside the outer one, with its own
                    // policy, locals, hash and modifier written in the same order as the outer
                    // column.
                    val footerPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, centerHorizontally, composer, 48
                    )
                    val footerHash = composer.H()
                    val footerLocals = composer.C()
                    val footerModifier = kotlin.text.p_2.C(base, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(footerPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(footerLocals, setLocals, composer)
                    if (composer.p() || composer.h() != footerHash) {
                        j0.f0_2.t(footerHash, composer, footerHash, setHash)
                    }
                    n2.b_2.q(footerModifier, setModifier, composer)
                    // Full-width element that uses the same 0.14 alpha `outline` value as the
                    // header border, so both follow one color.
                    u1.h8_2.i(
                        androidx.compose.foundation.layout.s2_2.e(base, 1.0f), 0.0f, i3.q_2.c(0.14f, outline),
                        composer, 6, 2
                    )
                    val developerText = v9.b_2.f(base, spacing, composer, R.string.about_developer, composer)
                    val typographyLocal = u1.gd.a
                    val developerStyle = (composer.x(typographyLocal) as u1.fd_2).m
                    u1.mc_2.b(
                        developerText, null, colors.q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        developerStyle, composer, 0, 0, 131066
                    )
                    val copyrightText = a.a_2.A(R.string.settings_copyright, composer)
                    val copyrightStyle = (composer.x(typographyLocal) as u1.fd_2).n
                    u1.mc_2.b(
                        copyrightText, null, colors.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        copyrightStyle, composer, 0, 0, 131066
                    )
                    // Closes the footer column. The spacer that follows therefore sits in the
                    // outer column after the footer.
                    composer.L()
                    androidx.compose.foundation.layout.k_2.e(
                        androidx.compose.foundation.layout.s2_2.g(base, corner), composer
                    )
                    // Closes the outer column opened before the header.
                    composer.L()
                } else {
                    // Skip path: runs when the check above returns false.
                    composer.y()
                }
            }
            1 -> {
                // Casts mirror the kind 1 constructor. `p1` is never read in this branch.
                val details = value1 as ItemDetails
                val firstHandler = label as Function1<*, *>
                val secondHandler = holder as Function1<*, *>
                val thirdHandler = value2 as Function1<*, *>
                val fourthHandler = value3 as Function1<*, *>
                val firstAction = onAction as Function0<*>
                val secondAction = handler as Function0<*>
                val thirdAction = state as Function0<*>
                val fourthAction = onSelect as Function0<*>
                val composer = p2 as n2.v_2
                val changed = p3 as Int
                // This branch only tests `changed and 0x11` against 16 (bit 16 set, bit 1 clear).
                // No padding bits are added here because no padding is read.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // All ten values plus `onBack` are forwarded unchanged, so this branch adds no
                    // layout of its own.
                    ItemDetailsView.show(
                        details, firstHandler, secondHandler, thirdHandler, fourthHandler, onBack,
                        firstAction, secondAction, thirdAction, fourthAction, composer, 0
                    )
                } else {
                    composer.y()
                }
            }
            else -> {
                // Casts mirror the kind 2 constructor's field layout, including `onOpened` read
                // from the `state` field.
                val phaseState = value2 as n2.g2_2
                val design = value1 as PackDesign
                val packCountState = onAction as n2.g2_2
                val scope = handler as vh.g0_2
                val onOpened = state as Function1<*, *>
                val packKey = label as String
                val messageState = holder as n2.g2_2
                val cardsState = value3 as n2.g2_2
                val indexState = onSelect as n2.g2_2
                val padding = p1 as androidx.compose.foundation.layout.f2_2
                val composer = p2 as n2.v_2
                var changed = p3 as Int
                // Same padding-flag step as in kind 0.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(padding)) 4 else 2
                }
                if (composer.E(changed and 1, (changed and 0x13) != 18)) {
                    val styled = ScreenModifiers.screenBackground(
                        androidx.compose.foundation.layout.k_2.v(
                            androidx.compose.foundation.layout.s2_2.c(base, 1.0f), padding
                        ), composer
                    )
                    val spacing = 16f
                    // A single 16 value on every side of the styled area, and the same `spacing`
                    // is reused below for gaps.
                    val padded = androidx.compose.foundation.layout.k_2.w(styled, spacing)
                    val boxAlignment = b3.c_2.a
                    // The outer box holds exactly one of the three phase layouts, chosen by the
                    // phase ordinal.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(boxAlignment, false)
                    val hash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(locals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != hash) {
                        j0.f0_2.t(hash, composer, hash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(materialized, setModifier, composer)
                    // 0: pack ready, 1: opening animation, 2: revealed cards
                    val phase = (phaseState.value as PackPhase).ordinal
                    val empty = n2.u_2.a
                    // The checks are nested, so ordinal 0 reaches the final `else`, ordinal 1 the
                    // middle `else`, and ordinal 2 the innermost block.
                    if (phase != 0) {
                        if (phase != 1) {
                            if (phase != 2) {
                                // Any ordinal other than 0, 1 or 2 throws whatever `v9.b_2.c`
                                // returns, so adding a phase value requires a new branch here.
                                throw v9.b_2.c(-805671198, composer)
                            }
                            // Each phase calls `composer.N` with its own key, and the
                            // `composer.F()` at the end of that phase's block closes it.
                            composer.N(798549424)
                            val cards = cardsState.value as List<UnlockedCard>
                            // An out-of-range index gives null instead of throwing. With 3 cards,
                            // index 3 yields null and the card details are skipped.
                            val card = cards.getOrNull((indexState.value as Number).toInt())
                            // Only cards whose `isNew` is false count toward the score. With
                            // rarity scores 1, 3 and 5 and only the 5-point card new, the score is
                            // 4.
                            val collected = (cardsState.value as List<UnlockedCard>).filter { !it.isNew }
                            val score = collected.sumOf { PackViews.rarityScore(it.rarity) }
                            // Counts the same cards as `collected`, so it always equals
                            // `collected.size`.
                            val collectedCount = (cardsState.value as List<UnlockedCard>).count { !it.isNew }
                            val scrolled = androidx.work.impl.r_2.J(
                                androidx.compose.foundation.layout.s2_2.c(base, 1.0f),
                                androidx.work.impl.r_2.I(composer), true
                            )
                            // The result column uses alignment `b3.c_2.m` rather than
                            // `centerHorizontally` and adds no gap of its own. Gaps come from the
                            // spacers.
                            val resultPolicy = androidx.compose.foundation.layout.b0_2.a(
                                androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0
                            )
                            val resultHash = composer.H()
                            val resultLocals = composer.C()
                            val resultModifier = kotlin.text.p_2.C(scrolled, composer)
                            val resultConstructor = b4.l_2.b
                            if (composer.w() == null) {
                                n2.b_2.k()
                                throw NullPointerException()
                            }
                            composer.u()
                            if (composer.p()) {
                                composer.g(resultConstructor)
                            } else {
                                composer.D()
                            }
                            n2.b_2.q(resultPolicy, b4.l_2.f, composer)
                            n2.b_2.q(resultLocals, b4.l_2.e, composer)
                            val resultSetHash = b4.l_2.g
                            if (composer.p() || composer.h() != resultHash) {
                                j0.f0_2.t(resultHash, composer, resultHash, resultSetHash)
                            }
                            n2.b_2.q(resultModifier, b4.l_2.d, composer)
                            val summaryModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                            val summaryShape = b1.e_2.b(24f)
                            val colorLocal = u1.u1_2.a
                            // The summary surface fills the width with color `p` at 0.86 alpha and
                            // shows `PackSummaryContent`, which receives the score, the card list
                            // state and the collected count.
                            u1.bb_2.a(
                                summaryModifier, summaryShape,
                                i3.q_2.c(0.86f, (composer.x(colorLocal) as u1.t1_2).p), 0L, 0.0f, 0.0f, null,
                                w2.p_2.d(
                                    -1583968984,
                                    PackSummaryContent(score, cardsState, collectedCount), composer
                                ), composer,
                                12582918, 120
                            )
                            androidx.compose.foundation.layout.k_2.e(
                                androidx.compose.foundation.layout.s2_2.g(base, spacing), composer
                            )
                            // The position is shown one-based: index 0 of 3 cards is passed as 1
                            // and 3.
                            if (card != null) {
                                composer.N(1601308205)
                                PackViews.cardDetails(
                                    card, (indexState.value as Number).toInt() + 1,
                                    (cardsState.value as List<*>).size, composer, 0
                                )
                            } else {
                                // The null case still calls `composer.N` with its own key, so the
                                // `composer.F()` below is paired on both paths.
                                composer.N(1588934741)
                            }
                            composer.F()
                            // The choice row appears only when there are at least two cards. With
                            // a single card only the details and buttons remain.
                            if ((cardsState.value as List<*>).size > 1) {
                                composer.N(1601511565)
                                val chooseText = v9.b_2.f(base, 14f, composer, R.string.pack_choose_card, composer)
                                val chooseStyle = (composer.x(u1.gd.a) as u1.fd_2).i
                                val chooseWeight = o4.n.f
                                u1.mc_2.b(
                                    chooseText, null, (composer.x(colorLocal) as u1.t1_2).q, 0L, null, chooseWeight,
                                    0L, null, 0L, 0, false, 0,
                                    0, chooseStyle, composer, 1572864, 0, 131002
                                )
                                val gap = 10f
                                androidx.compose.foundation.layout.k_2.e(
                                    androidx.compose.foundation.layout.s2_2.g(base, gap), composer
                                )
                                val rowArrangement = androidx.compose.foundation.layout.j_2.g(gap)
                                // Whatever `composer.h()` returns is reused unless it is the
                                // `empty` sentinel. Only then is a new `CardChoiceRowContent`
                                // built over `cardsState` and `indexState` and handed to
                                // `composer.G`.
                                var rowContent = composer.h()
                                if (rowContent === empty) {
                                    rowContent = CardChoiceRowContent(cardsState, indexState, 19)
                                    composer.G(rowContent)
                                }
                                // The row's items come from the cached content, and cards sit 10
                                // apart from `rowArrangement`.
                                u0.b_2.b(
                                    null, null, null, rowArrangement, null, null, false, null,
                                    rowContent as Function1<*, *>, composer, 805330944,
                                    495
                                )
                            } else {
                                composer.N(1588934741)
                            }
                            composer.F()
                            // Button modifier from `LayoutOutlines.spacedFillMaxWidth`, given
                            // `spacing` and a 1.0 fraction.
                            val buttonModifier = LayoutOutlines.spacedFillMaxWidth(base, spacing, composer, base, 1.0f)
                            val buttonColors = u1.m0_2.a(
                                (composer.x(colorLocal) as u1.t1_2).a, 0L, 0L, 0L, composer, 14
                            )
                            val buttonContent = PackComposables.buttonContent
                            // This button calls `onBack` and shows the shared
                            // `PackComposables.buttonContent`.
                            u1.h8_2.b(
                                onBack, buttonModifier, false, null, buttonColors, null, null, null,
                                buttonContent, composer, 805306416, 492
                            )
                            androidx.compose.foundation.layout.k_2.e(
                                androidx.compose.foundation.layout.s2_2.g(base, 10f), composer
                            )
                            // Built once in the same `empty`-sentinel way. `ResetPackStateAction`
                            // receives the card, index, message and phase states.
                            var resetAction = composer.h()
                            if (resetAction === empty) {
                                resetAction = ResetPackStateAction(cardsState, indexState, messageState, phaseState, 6)
                                composer.G(resetAction)
                            }
                            // The reset button's third argument is true only when the pack count
                            // is above 0. With a count of 0 it is false. Its label comes from
                            // `CountLabelContent` reading `packCountState`.
                            u1.h8_2.n(
                                resetAction as Function0<*>, androidx.compose.foundation.layout.s2_2.e(base, 1.0f),
                                (packCountState.value as Number).toInt() > 0, null, null, null, null,
                                w2.p_2.d(-1624881089, CountLabelContent(17, packCountState), composer), composer,
                                805306422, 504
                            )
                            // Closes the result column, and `composer.F()` then closes the reveal
                            // phase group.
                            composer.L()
                            composer.F()
                        } else {
                            composer.N(797134739)
                            // Animated scale with target 1.08, built from `k0.d_2.k(450, 0, null,
                            // 6)` under the label "opening_scale".
                            val scale = k0.e_2.b(
                                1.08f, k0.d_2.k(450, 0, null, 6), "opening_scale", composer, 3126, 20
                            )
                            val fullSize = androidx.compose.foundation.layout.s2_2.c(base, 1.0f)
                            val openingPolicy = androidx.compose.foundation.layout.b0_2.a(
                                androidx.compose.foundation.layout.j_2.e, centerHorizontally, composer, 54
                            )
                            val openingHash = composer.H()
                            val openingLocals = composer.C()
                            val openingModifier = kotlin.text.p_2.C(fullSize, composer)
                            if (composer.w() == null) {
                                n2.b_2.k()
                                throw NullPointerException()
                            }
                            composer.u()
                            if (composer.p()) {
                                composer.g(constructor)
                            } else {
                                composer.D()
                            }
                            n2.b_2.q(openingPolicy, setMeasurePolicy, composer)
                            n2.b_2.q(openingLocals, setLocals, composer)
                            if (composer.p() || composer.h() != openingHash) {
                                j0.f0_2.t(openingHash, composer, openingHash, setHash)
                            }
                            n2.b_2.q(openingModifier, setModifier, composer)
                            // The animated value is applied equally to both axes, so the pack
                            // keeps its proportions while scaling.
                            val scaleValue = (scale.value as Number).toFloat()
                            val scaled = androidx.camera.core.impl.utils.executor.i_2.M(base, scaleValue, scaleValue)
                            val packBoxPolicy = androidx.compose.foundation.layout.q_2.d(boxAlignment, false)
                            val packBoxHash = composer.H()
                            val packBoxLocals = composer.C()
                            val packBoxModifier = kotlin.text.p_2.C(scaled, composer)
                            if (composer.w() == null) {
                                n2.b_2.k()
                                throw NullPointerException()
                            }
                            composer.u()
                            if (composer.p()) {
                                composer.g(constructor)
                            } else {
                                composer.D()
                            }
                            n2.b_2.q(packBoxPolicy, setMeasurePolicy, composer)
                            n2.b_2.q(packBoxLocals, setLocals, composer)
                            if (composer.p() || composer.h() != packBoxHash) {
                                j0.f0_2.t(packBoxHash, composer, packBoxHash, setHash)
                            }
                            n2.b_2.q(packBoxModifier, setModifier, composer)
                            // An `EmptyAction` is created once through the `empty` sentinel and
                            // then reused.
                            var idleAction = composer.h()
                            if (idleAction === empty) {
                                idleAction = EmptyAction(22)
                                composer.G(idleAction)
                            }
                            // Passes false where the ready phase passes `canOpen`, and the stored
                            // no-op action where it passes `openAction`.
                            PackViews.packButton(false, design, idleAction as Function0<*>, composer, 390)
                            // Closes only the scaled pack box, so the two texts below belong to
                            // the opening column, not the scaled box.
                            composer.L()
                            val progressTitle = v9.b_2.f(
                                base, 24f, composer, R.string.pack_opening_progress_title, composer
                            )
                            val colorLocal = u1.u1_2.a
                            val titleColor = (composer.x(colorLocal) as u1.t1_2).q
                            val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).f
                            // The title uses typography field `f` with color `q`. The body below
                            // has no explicit style and uses color `s`.
                            u1.mc_2.b(
                                progressTitle, null, titleColor, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 1572864,
                                0, 131002
                            )
                            u1.mc_2.b(
                                v9.b_2.f(base, 8f, composer, R.string.pack_opening_progress_body, composer), null,
                                (composer.x(colorLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer,
                                0, 0, 262138
                            )
                            // Closes the opening column, then the phase group.
                            composer.L()
                            composer.F()
                        }
                    } else {
                        // Ready phase: a centred column with the counter, the open button, a hint
                        // and an optional message.
                        composer.N(793844957)
                        val fullSize = androidx.compose.foundation.layout.s2_2.c(base, 1.0f)
                        val readyPolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.e, centerHorizontally, composer, 54
                        )
                        val readyHash = composer.H()
                        val readyLocals = composer.C()
                        val readyModifier = kotlin.text.p_2.C(fullSize, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(constructor)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(readyPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(readyLocals, setLocals, composer)
                        if (composer.p() || composer.h() != readyHash) {
                            j0.f0_2.t(readyHash, composer, readyHash, setHash)
                        }
                        n2.b_2.q(readyModifier, setModifier, composer)
                        // The counter reads the current pack count as an Int.
                        PackViews.packCounter((packCountState.value as Number).toInt(), design, composer, 0)
                        // The open button gets true only when `LayoutOutlines.spacedStateValue`
                        // given 28 and `packCountState` returns a positive number.
                        val canOpen = (LayoutOutlines.spacedStateValue(base, 28f, composer, packCountState) as Number)
                            .toInt() > 0
                        // Plain `or` instead of `||` means all four comparisons run on every pass,
                        // even when an earlier one is already true.
                        val inputsChanged = composer.M(packCountState) or composer.m(scope) or
                            composer.m(onOpened) or composer.M(packKey)
                        var openAction = composer.h()
                        // Rebuilt whenever any input differs, or when nothing is stored yet, so
                        // the action never keeps an old `scope`, `onOpened` or `packKey`.
                        if (inputsChanged || openAction === empty) {
                            openAction = OpenPackAction(
                                scope, packCountState, packKey, messageState, phaseState, onOpened, cardsState,
                                indexState
                            )
                            composer.G(openAction)
                        }
                        PackViews.packButton(canOpen, design, openAction as Function0<*>, composer, 0)
                        val hintKey: Int
                        val hintText: Int
                        // A positive value from `spacedStateValue` given 20 picks the ready hint
                        // and key. Zero or negative picks the empty hint. Each text has its own
                        // key.
                        if ((LayoutOutlines.spacedStateValue(base, 20f, composer, packCountState) as Number)
                                .toInt() > 0
                        ) {
                            hintKey = 134427797
                            hintText = R.string.pack_opening_hint_ready
                        } else {
                            hintKey = 134429525
                            hintText = R.string.pack_opening_hint_empty
                        }
                        val hint = v9.b_2.g(composer, hintKey, hintText, composer)
                        val colorLocal = u1.u1_2.a
                        val hintColor = (composer.x(colorLocal) as u1.t1_2).s
                        val hintStyle = (composer.x(u1.gd.a) as u1.fd_2).j
                        // The hint takes 0.9 of the width and passes `v4.k_2(3)` in the slot after
                        // the two `0L` values.
                        u1.mc_2.b(
                            hint, androidx.compose.foundation.layout.s2_2.e(base, 0.9f), hintColor, 0L, null, null,
                            0L, v4.k_2(3), 0L, 0, false, 0, 0, hintStyle, composer, 48, 0, 130040
                        )
                        // A null message adds nothing. A non-null one adds a spacer and a rounded
                        // surface with `MessageContent`. Each path calls `composer.N` with its own
                        // key.
                        val message = messageState.value as String?
                        if (message == null) {
                            composer.N(-127242448)
                        } else {
                            composer.N(-127242447)
                            androidx.compose.foundation.layout.k_2.e(
                                androidx.compose.foundation.layout.s2_2.g(base, spacing), composer
                            )
                            u1.bb_2.a(
                                null, b1.e_2.b(18f), i3.q_2.c(0.92f, (composer.x(colorLocal) as u1.t1_2).y), 0L,
                                0.0f, 0.0f,
                                null, w2.p_2.d(-134342452, MessageContent(message, 20), composer), composer,
                                12582912, 121
                            )
                        }
                        // Closes the message group, then `composer.L()` closes the ready column
                        // and `composer.F()` closes the phase group.
                        composer.F()
                        composer.L()
                        composer.F()
                    }
                    // Closes the outer box, so it ends after whichever phase layout ran.
                    composer.L()
                } else {
                    composer.y()
                }
            }
        }
        // Every path that does not throw returns Unit, including the skip paths.
        return Unit
    }
}
