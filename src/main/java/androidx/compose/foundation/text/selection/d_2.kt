/*
 * One two-argument composable function object stands in for nine different bodies. A constructor
 * fixes index and stores two arguments in primary and secondary, plus flag and number. invoke
 * casts those arguments back and runs the body that index selects. Indices 0, 1, 3, 5, 6 and 7,
 * and the fallback case, forward to another composable with number's lowest bit set. Index 2 emits
 * a month card: a title row with a badge, a grid of day cells and a footer string. Index 4 emits a
 * label row with a badge. invoke always needs a composer n2.v_2 as its first argument, and
 * branches 2 and 4 also read the second argument as an Int of change bits.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.s2_2
import app.firefly.ui.BookDetailComposables
import app.firefly.ui.StatusContentLambda
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookEdition
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambda4
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenKt
import com.zalnelor.fireflybookdiary.ui.calendar.YearMonthOverviewUi
import labels.LabelComposables
import listing.ListingComposables
import listing.ListingItem
import sections.SectionComposables
import app.theme.ColorPalette
import theme.ThemeComposables
import app.theme.ThemeStyle
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2

/**
 * invoke casts primary and secondary with unchecked `as` casts, so they must have the types that
 * index's branch expects. A mismatch throws ClassCastException when invoke runs.
 */
class d_2 : kh.p_2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value outside 0 to 7 falls to the final branch, which
     * expects a ThemeStyle and a w2.c_2.
     */
    @JvmField
    val index: Int

    /**
     * First argument of the selected body, and its type depends on index. For example, it is a
     * b3.s_2 modifier for 0 and 6, a YearMonthOverviewUi for 2, a BookEdition for 3 and a String
     * for 7.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val flag: Boolean

    /**
     * The forwarding branches pass this on after `or 1`, so 6 becomes 7 and 7 stays 7. Branch 2
     * shows it in the badge and as the format argument of the days-count string. Branch 4 hands it
     * to StatusContentLambda.
     */
    @JvmField
    val number: Int

    /**
     * Always builds the index 0 variant, which forwards modifier, onClick and flag to h0_2.c.
     */
    constructor(number: Int, modifier: b3.s_2, onClick: kh.a_2<*>, flag: Boolean) {
        this.index = 0
        this.primary = modifier
        this.secondary = onClick
        this.flag = flag
        this.number = number
    }

    /**
     * General form in which the caller supplies index directly.
     */
    constructor(flag: Boolean, primary: Any?, secondary: Any?, number: Int, index: Int) {
        this.index = index
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
        this.number = number
    }

    /**
     * Always builds the index 2 month card. days must be a list whose groups from g0(days, 7) are
     * lists of Numbers.
     */
    constructor(number: Int, overview: YearMonthOverviewUi, flag: Boolean, days: List<*>) {
        this.index = 2
        this.number = number
        this.primary = overview
        this.flag = flag
        this.secondary = days
    }

    /**
     * Like the general constructor but with the content typed as qg.m_2. Its parameters come in a
     * different order, so check which overload a call resolves to.
     */
    constructor(primary: Any?, flag: Boolean, content: qg.m_2<*>, number: Int, index: Int) {
        this.index = index
        this.primary = primary
        this.flag = flag
        this.secondary = content
        this.number = number
    }

    /**
     * The three values read up front are shared by branches 2 and 4, and every branch returns the
     * same unit value.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val centerVertically = b3.c_2.k
        val modifierCompanion = b3.r_2.a
        val unit = qg.m0_2.a
        return when (this.index) {
            0 -> {
                val modifier = this.primary as b3.s_2
                val onClick = this.secondary as kh.a_2<*>
                val composer = composerArg as n2.v_2
                // Sets the lowest bit of number before passing it on, so 4 becomes 5; the other
                // forwarding branches do the same.
                h0_2.c(n2.b_2.t(this.number or 1), modifier, onClick, composer, this.flag)
                unit
            }
            1 -> {
                val state = this.primary as v4.j_2
                val manager = this.secondary as r1
                val composer = composerArg as n2.v_2
                h0_2.e(this.flag, state, manager, composer, n2.b_2.t(this.number or 1))
                unit
            }
            2 -> {
                val overview = this.primary as YearMonthOverviewUi
                val days = this.secondary as List<*>
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // E receives the lowest change bit and whether the two low bits differ from 2.
                // When it returns false, the whole card is skipped and composer.y() is called
                // instead.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The outer column takes full width through s2_2.e with 1.0f, then k_2.x with
                    // 7f and 8f. Its children are spaced by j_2.g(6f) and aligned to
                    // startAlignment.
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(s2_2.e(modifierCompanion, 1.0f), 7f, 8f)
                    val columnArrangement = androidx.compose.foundation.layout.j_2.g(6f)
                    val startAlignment = b3.c_2.m
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(columnArrangement, startAlignment, composer, 6)
                    val columnKeyHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // The same sequence repeats for every node this file emits: read the key hash
                    // and locals, materialize the modifier, throw NPE if w() is null, call u(),
                    // then g(nodeFactory) when p() is true or D() otherwise, then write policy,
                    // locals, key hash and modifier. A change to one copy should be matched in the
                    // others.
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
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only while p() is true or when the stored value h()
                    // differs from it, so an unchanged key causes no write.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnKeyHash)) {
                        j0.f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    // The header row is full width, spaced by j_2.g(4f) and uses the vertical
                    // alignment read at the top of invoke.
                    val headerModifier = s2_2.e(modifierCompanion, 1.0f)
                    val headerPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(4f), centerVertically, composer, 54)
                    val headerKeyHash = composer.H()
                    val headerLocals = composer.C()
                    val headerMaterialized = kotlin.text.p_2.C(headerModifier, composer)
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
                    n2.b_2.q(headerPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(headerLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), headerKeyHash)) {
                        j0.f0_2.t(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    n2.b_2.q(headerMaterialized, setModifier, composer)
                    val title = overview.title
                    val titleStyle = (composer.x(gd.a) as fd_2).m
                    val mediumWeight = o4.n.q
                    val localColorScheme = u1.u1_2.a
                    val titleColor = (composer.x(localColorScheme) as u1.t1_2).q
                    // Weight validation carried over from the weight modifier
                    val weight = 1.0
                    if (!(weight > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) lets the title take the row width the badge
                    // leaves free.
                    mc_2.b(title, LayoutWeightElement(1.0f, true), titleColor, 0L, null, mediumWeight, 0L, null, 0L, 2, false, 1, 0,
                        titleStyle, composer, 1572864, 24960, 110520)
                    // The badge shape comes from b1.e_2.b(99), its color depends on flag, and its
                    // content is a CalendarComposeLambda4 built from number.
                    val badgeShape = b1.e_2.b(99)
                    val badgeColor: Long
                    // Each flag branch opens its own group with a distinct key and closes it with
                    // F(). The false branch closes its group before computing its color, because
                    // that color reads no composer value.
                    if (this.flag) {
                        composer.N(-15652555)
                        badgeColor = i3.q_2.c(0.18f, (composer.x(localColorScheme) as u1.t1_2).a)
                        composer.F()
                    } else {
                        composer.N(-15651371)
                        composer.F()
                        badgeColor = i3.q_2.c(0.16f, ColorPalette.accent)
                    }
                    bb_2.a(null, badgeShape, badgeColor, 0L, 0.0f, 0.0f, null,
                        w2.p_2.d(-1696271235, CalendarComposeLambda4(this.number, 1, 0.toByte()), composer), composer, 12582912,
                        121)
                    // Closes the header row node; the outer column stays open until the last L()
                    // of this branch.
                    composer.L()
                    // The same spacing is used vertically between week rows and horizontally
                    // between the cells of a week.
                    val weekSpacing = 2f
                    val gridPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(weekSpacing),
                        startAlignment, composer, 6)
                    val gridKeyHash = composer.H()
                    val gridLocals = composer.C()
                    val gridMaterialized = kotlin.text.p_2.C(modifierCompanion, composer)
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
                    n2.b_2.q(gridPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(gridLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), gridKeyHash)) {
                        j0.f0_2.t(gridKeyHash, composer, gridKeyHash, setKeyHash)
                    }
                    n2.b_2.q(gridMaterialized, setModifier, composer)
                    // This group wraps the week loop and is closed by the first F() after the
                    // loop, so the number of week rows may differ between compositions.
                    composer.N(1355287985)
                    // Each element from g0(days, 7) is cast to a List and becomes one row node.
                    val weeks = kotlin.collections.p_2.g0(days, 7)
                    val weekCount = weeks.size
                    var weekIndex = 0
                    while (weekIndex < weekCount) {
                        val week = weeks[weekIndex] as List<*>
                        weekIndex++
                        val weekModifier = s2_2.e(modifierCompanion, 1.0f)
                        val weekPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(weekSpacing), b3.c_2.j, composer, 6)
                        val weekKeyHash = composer.H()
                        val weekLocals = composer.C()
                        val weekMaterialized = kotlin.text.p_2.C(weekModifier, composer)
                        val weekNodeFactory = b4.l_2.b
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(weekNodeFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(weekPolicy, b4.l_2.f, composer)
                        n2.b_2.q(weekLocals, b4.l_2.e, composer)
                        val weekSetKeyHash = b4.l_2.g
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), weekKeyHash)) {
                            j0.f0_2.t(weekKeyHash, composer, weekKeyHash, weekSetKeyHash)
                        }
                        // Returns an iterator over the week's entries. Every entry must be a
                        // Number, and each one becomes a dayCell with an equal LayoutWeightElement
                        // share of the row.
                        val dayIterator = CommonHelpers.applyModifierAndIterate(composer, weekMaterialized, b4.l_2.d, -1801227341,
                            week)
                        while (dayIterator.hasNext()) {
                            val day = (dayIterator.next() as Number).toInt()
                            if (!(weight > 0.0)) {
                                t0.a_2.a("invalid weight; must be greater than zero")
                            }
                            CalendarScreenKt.dayCell(day, 0, LayoutWeightElement(1.0f, true), composer)
                        }
                        // F() and then L() end the per-week group and row node, in that order.
                        composer.F()
                        composer.L()
                    }
                    // Closes the loop group first, then the grid column.
                    composer.F()
                    composer.L()
                    // The footer string comes from R.string.calendar_year_days_count, with number
                    // as its only format argument.
                    val daysLabel = a.a_2.B(R.string.calendar_year_days_count, arrayOf<Any>(this.number), composer)
                    val footerStyle = (composer.x(gd.a) as fd_2).o
                    mc_2.b(daysLabel, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        footerStyle, composer, 0, 24960, 110586)
                    // Closes the outer column node opened at the start of this branch.
                    composer.L()
                } else {
                    composer.y()
                }
                unit
            }
            3 -> {
                val edition = this.primary as BookEdition
                val onClick = this.secondary as kh.a_2<*>
                val composer = composerArg as n2.v_2
                BookDetailComposables.editionRow(edition, this.flag, onClick, composer, n2.b_2.t(1 or this.number))
                unit
            }
            // Index 4 emits a padded row spaced by j_2.g(7f). flag picks the label color (b versus
            // s) and the badge color (b with 0.18f versus a with 0.1f), both taken from colors.
            4 -> {
                val colors = this.primary as u1.t1_2
                val label = this.secondary as String
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(modifierCompanion, 13f, 8f)
                    val rowPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(7f), centerVertically, composer, 54)
                    val keyHash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(rowModifier, composer)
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
                    n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                    n2.b_2.q(locals, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), keyHash)) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val labelStyle = (composer.x(gd.a) as fd_2).m
                    val mediumWeight = o4.n.q
                    mc_2.b(label, null, if (this.flag) colors.b else colors.s, 0L, null, mediumWeight, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 1572864, 0, 131002)
                    // The badge content is a StatusContentLambda that receives number, colors and
                    // flag.
                    bb_2.a(null, b1.e_2.a, if (this.flag) i3.q_2.c(0.18f, colors.b) else i3.q_2.c(0.1f, colors.a), 0L, 0.0f, 0.0f,
                        null, w2.p_2.d(-1358628174, StatusContentLambda(this.number, colors, this.flag), composer), composer,
                        12582912, 121)
                    composer.L()
                } else {
                    composer.y()
                }
                unit
            }
            5 -> {
                val item = this.primary as ListingItem
                val onClick = this.secondary as kh.a_2<*>
                val composer = composerArg as n2.v_2
                ListingComposables.listingRow(this.flag, item, onClick, composer, n2.b_2.t(1 or this.number))
                unit
            }
            6 -> {
                val modifier = this.primary as b3.s_2
                val content = this.secondary as w2.c_2
                val composer = composerArg as n2.v_2
                SectionComposables.section(modifier, this.flag, content, composer, n2.b_2.t(1 or this.number))
                unit
            }
            7 -> {
                val first = this.primary as String
                val second = this.secondary as String
                val composer = composerArg as n2.v_2
                LabelComposables.labelPair(n2.b_2.t(1 or this.number), first, second, composer, this.flag)
                unit
            }
            else -> {
                // Reached for any index other than 0 to 7. The ThemeStyle and w2.c_2 casts fail if
                // the object was built for another branch.
                val style = this.primary as ThemeStyle
                val content = this.secondary as w2.c_2
                val composer = composerArg as n2.v_2
                ThemeComposables.themeOption(this.flag, style, content, composer, n2.b_2.t(1 or this.number))
                unit
            }
        }
    }
}
