/*
 * Packs a case number, an integer flags value and three untyped arguments into one object. Its
 * invoke takes a composer and an int, switches on the case number, casts the arguments to that
 * case's types and forwards them to one target call. The convenience constructors differ only in
 * parameter order and types, and each funnels into the primary one: some fix the case number,
 * others take it as input. Cases 2 and 4 lay out a row or column inline instead, opening nodes on
 * the composer and writing measure policy, local map, key hash and modifier in a fixed order.
 * Every path returns qg.m0_2.a.
 */
package androidx.compose.foundation.text.selection

import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.o2_2
import androidx.compose.foundation.layout.s2_2
import androidx.datastore.preferences.protobuf.b5_2
import app.ui.n2_2
import chips.ChipStyle
import chips.Chips
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.RecommendationSource
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto
import app.compose.b3_2
import app.compose.f3_2
import app.compose.g2_2
import app.compose.r4_2
import app.cards.PackScreens
import app.firefly.ui.BookDetailComposables
import app.firefly.ui.DashboardComposables
import app.firefly.ui.PremiumScreensKt
import app.firefly.ui.ShelfUi
import app.timeline.TimelineDayUi
import app.timeline.TimelineTab
import app.timeline.TimelineUi
import app.timeline.TimelineViewModel
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import app.material.r5_2
import app.material.w3_2
import app.material.xc

// Shared body for several composable lambdas; caseIndex selects which one runs.
class a_2 : kh.p_2<n2.v_2, Int, qg.m0_2> {
    /**
     * Set once by a constructor and never changed; values 0 to 24 each have their own branch in
     * invoke, and any other value falls to the else branch.
     */
    val caseIndex: Int
    /**
     * Used in three ways. Most branches pass n2.b_2.t(changedFlags or 1). Cases 3, 12, 14, 17, 19,
     * 24 and else hand it to the callee as a plain argument and give n2.b_2.t a constant. Cases 2
     * and 4 read it directly.
     */
    val changedFlags: Int
    /**
     * The three payload slots are untyped, so each invoke branch casts them. A value of the wrong
     * type for the chosen case fails with ClassCastException when invoke runs, not at
     * construction.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(changedFlags: Int, arg1: String, arg3: String, arg2: u1.t1_2) : this(changedFlags, 2, arg1, arg2, arg3)
    /**
     * Fixes case 12; the trailing Int is not stored.
     */
    constructor(changedFlags: Int, arg1: kh.l_2<*, *>, arg2: kh.a_2<*>, arg3: kh.a_2<*>, unused: Int) : this(changedFlags, 12, arg1, arg2, arg3)

    /**
     * Every other constructor delegates here, so these five assignments are the only place state
     * is set.
     */
    constructor(changedFlags: Int, caseIndex: Int, arg1: Any?, arg2: Any?, arg3: Any?) {
        this.caseIndex = caseIndex
        this.changedFlags = changedFlags
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Fixes case 14, whose branch passes changedFlags as the last argument to o0.g_2.b; the fourth
     * Int is not stored.
     */
    constructor(arg1: b3.s_2, arg2: o0.c_2, arg3: kh.l_2<*, *>, unused: Int, changedFlags: Int) : this(changedFlags, 14, arg1, arg2, arg3)
    /**
     * Generic forms that take the case number last and differ only in where changedFlags sits; the
     * fifth Int is not stored.
     */
    constructor(arg1: Any?, changedFlags: Int, arg2: Any?, arg3: Any?, unused: Int, caseIndex: Int) : this(changedFlags, caseIndex, arg1, arg2, arg3)
    constructor(arg1: Any?, arg2: Any?, changedFlags: Int, arg3: Any?, unused: Int, caseIndex: Int) : this(changedFlags, caseIndex, arg1, arg2, arg3)
    /**
     * Fixes case 4: icon, then title, then description.
     */
    constructor(arg1: p3.e_2, changedFlags: Int, arg2: String, arg3: String) : this(changedFlags, 4, arg1, arg2, arg3)
    /**
     * Fixes case 21.
     */
    constructor(arg1: xc, arg2: g2_2, arg3: w2.c_2, changedFlags: Int) : this(changedFlags, 21, arg1, arg2, arg3)
    /**
     * Takes the w2.c_2 first but stores it in arg3, the slot that cases such as 0, 20, 22 and 23
     * cast back to w2.c_2.
     */
    constructor(arg3: w2.c_2, arg1: Any?, arg2: Any?, changedFlags: Int, caseIndex: Int) : this(changedFlags, caseIndex, arg1, arg2, arg3)
    /**
     * Fixes case 13.
     */
    constructor(arg1: b3.s_2, arg2: f3_2, arg3: w2.c_2, changedFlags: Int) : this(changedFlags, 13, arg1, arg2, arg3) {
        val defaultContent = h1.j_2.a
    }

    /**
     * Only cases 2 and 4 read intValue; every branch then falls through to the same return.
     */
    override fun invoke(composer: n2.v_2, intValue: Int): qg.m0_2 {
        // Starting modifier that cases 2 and 4 extend with padding, sizing and spacing.
        val baseModifier = b3.r_2.a
        val flags = changedFlags
        val third = arg3
        val second = arg2
        val unit = qg.m0_2.a
        val first = arg1

        when (caseIndex) {
            0 -> {
                val owner = first as o_2
                val alignment = second as b3.d_2
                val content = third as w2.c_2
                // The or 1 sets the lowest bit before n2.b_2.t; for changedFlags 6 the call
                // receives 7.
                h0_2.a(owner, alignment, content, composer, n2.b_2.t(flags or 1))
            }
            1 -> {
                val stateHolder = first as n2_2
                val inputs = second as Array<Any?>
                val callback = third as kh.l_2<*, *>
                stateHolder.b(inputs, callback, composer, n2.b_2.t(flags or 1))
            }
            2 -> {
                val title = first as String
                val colors = second as u1.t1_2
                val subtitle = third as String
                // The body runs only when composer.E returns true. For intValue 2 it gets 0 and
                // false, for intValue 3 it gets 1 and true. Otherwise composer.y() runs instead.
                if (composer.E(intValue and 1, (intValue and 3) != 2)) {
                    val spacing: Float = 12f
                    // Padding of 14f and 12f; the 12f is reused for the spacer between the icon
                    // and the text column.
                    val paddedModifier: b3.s_2 = androidx.compose.foundation.layout.k_2.x(baseModifier, 14f, spacing)
                    val rowPolicy: o2_2 = m2_2.a(androidx.compose.foundation.layout.j_2.a, b3.c_2.k, composer, 48)
                    // Key hash and local map are captured before the node exists so they can be
                    // written onto it below.
                    val keyHash: Int = composer.H()
                    val localMap: b3_2 = composer.C()
                    val materialized: b3.s_2 = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // A null from composer.w() calls n2.b_2.k() and then throws
                    // NullPointerException, so no node is opened without it.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // When composer.p() is true a new node is made through nodeFactory; otherwise
                    // composer.D() is called.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    // Measure policy, local map, key hash and modifier are written in this order
                    // through the b4.l_2 setters, and the column below repeats the same order.
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = b4.l_2.e
                    n2.b_2.q(localMap, setLocalMap, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash setter runs only when composer.p() is true or composer.h()
                    // differs from the captured keyHash.
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(materialized, setModifier, composer)
                    // A nonzero changedFlags goes to z.d_2.L and is drawn with r5_2.a in tint
                    // i3.q_2.i. Zero falls back to z.d_2.y() drawn with r5_2.b in colors.a. For
                    // changedFlags 0, the second branch runs.
                    if (flags != 0) {
                        // Each branch sits inside its own N/F pair with a distinct integer key.
                        composer.N(1518186061)
                        val painter: n3.b_2 = z.d_2.L(flags, 0, composer)
                        val tint: Long = i3.q_2.i
                        r5_2.a(painter, title, s2_2.o(baseModifier, 26f), tint, composer, 3456, 0)
                        composer.F()
                    } else {
                        composer.N(1518452382)
                        val icon: p3.e_2 = z.d_2.y()
                        val tint: Long = colors.a
                        r5_2.b(icon, title, s2_2.o(baseModifier, 26f), tint, composer, 384, 0)
                        composer.F()
                    }
                    androidx.compose.foundation.layout.k_2.e(s2_2.s(baseModifier, spacing), composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill true lets the text column take the row's space left
                    // after the icon and spacer.
                    val element = LayoutWeightElement(1.0f, true)
                    // The column opened inside the row follows the same w, u, p, g or D and setter
                    // sequence as the row above.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0)
                    val columnKeyHash = composer.H()
                    val columnLocalMap = composer.C()
                    val columnModifier: b3.s_2 = kotlin.text.p_2.C(element, composer)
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
                    n2.b_2.q(columnLocalMap, setLocalMap, composer)
                    if (composer.p() || composer.h() != columnKeyHash) {
                        j0.f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    n2.b_2.q(columnModifier, setModifier, composer)
                    val typographyLocal: r4_2 = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).k
                    val weight = o4.n.f
                    // The title uses style k, weight o4.n.f and color colors.q; the subtitle below
                    // uses style l and colors.s with no weight.
                    mc_2.b(title, null, colors.q, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    val subtitleStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(subtitle, null, colors.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                    // These two L() calls close the column and then the row, pairing with the two
                    // u() calls above.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            3 -> {
                val label = first as String
                val icon = second as p3.e_2
                val modifier = third as b3.s_2
                val updatedFlags = n2.b_2.t(1)
                // changedFlags is passed as a plain argument here, and n2.b_2.t gets the constant
                // 1 instead of flags or 1.
                BookDetailComposables.IconStat(label, changedFlags, icon, modifier, composer, updatedFlags)
            }
            4 -> {
                val icon = first as p3.e_2
                val title = second as String
                val description = third as String
                if (composer.E(intValue and 1, (intValue and 3) != 2)) {
                    // The column is sized with s2_2.e(baseModifier, 1.0f), padded with 8f and 10f,
                    // and spaced 4f between children.
                    val paddedModifier: b3.s_2 = androidx.compose.foundation.layout.k_2.x(s2_2.e(baseModifier, 1.0f), 8f, 10f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(4f), b3.c_2.n, composer, 54)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized: b3.s_2 = kotlin.text.p_2.C(paddedModifier, composer)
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
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val colorSchemeLocal = u1.u1_2.a
                    val primaryColor = (composer.x(colorSchemeLocal) as u1.t1_2).a
                    // changedFlags is handed to Chips.IconChip as the Int? parameter named
                    // iconResId; since it comes from an Int, it is never null here.
                    val iconResId: Int? = flags
                    Chips.IconChip(ChipStyle.Adaptive, icon, null, null, iconResId, 36, 24, primaryColor, composer, 1769862, 8)
                    val typographyLocal = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).i
                    val weight = o4.n.q
                    // Title and description colors are read fresh from
                    // composer.x(colorSchemeLocal) rather than from a stored value.
                    mc_2.b(title, null, (composer.x(colorSchemeLocal) as u1.t1_2).q, 0L, null, weight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110522)
                    val descriptionStyle = (composer.x(typographyLocal) as fd_2).o
                    mc_2.b(description, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, v4.k_2(3), 0L, 2, false, 2, 0, descriptionStyle, composer, 0, 24960, 109562)
                    // A single L() closes the one column opened by u() above.
                    composer.L()
                } else {
                    composer.y()
                }
            }
            5 -> {
                val shelf = first as ManualShelf
                val onClick = second as kh.a_2<*>
                val content = third as kh.q_2<*, *, *, *>
                ShelfUi.ManualShelfItem(shelf, onClick, content, composer, n2.b_2.t(flags or 1))
            }
            6 -> {
                val content = third as w2.c_2
                val onClick = first as kh.a_2<*>
                val title = second as String
                DashboardComposables.SectionCard(content, onClick, title, composer, n2.b_2.t(flags or 1))
            }
            7 -> {
                val book = first as Book
                val source = second as RecommendationSource
                val onSelect = third as kh.l_2<*, *>
                DashboardComposables.RecommendationCard(book, source, onSelect, composer, n2.b_2.t(flags or 1))
            }
            8 -> {
                val modifier = first as b3.s_2
                val onFirst = second as kh.a_2<*>
                val onSecond = third as kh.a_2<*>
                DashboardComposables.ActionRow(modifier, onFirst, onSecond, composer, n2.b_2.t(flags or 1))
            }
            9 -> {
                val dto = first as FireflyMessageDto
                val onFirst = second as kh.a_2<*>
                val onSecond = third as kh.a_2<*>
                DashboardComposables.FireflyMessageCard(dto, onFirst, onSecond, composer, n2.b_2.t(flags or 1))
            }
            10 -> {
                val text1 = first as String
                val text2 = second as String
                val text3 = third as String
                PremiumScreensKt.InfoText(text1, text2, text3, composer, n2.b_2.t(flags or 1))
            }
            11 -> {
                val stateValue = first as f1.g_2
                val resource = second as j1.d_2
                val onClick = third as kh.a_2<*>
                h1.l_2.c(stateValue, resource, onClick, composer, n2.b_2.t(flags or 1))
            }
            12 -> {
                val onSelect = first as kh.l_2<*, *>
                val onFirst = second as kh.a_2<*>
                val onSecond = third as kh.a_2<*>
                val updatedFlags = n2.b_2.t(1)
                // PackSelector receives changedFlags as its first argument, and n2.b_2.t gets the
                // constant 1.
                PackScreens.PackSelector(changedFlags, onSelect, onFirst, onSecond, composer, updatedFlags)
            }
            13 -> {
                val modifier = first as b3.s_2
                val stateValue = second as f3_2
                val defaultContent = h1.j_2.a
                val content = third as w2.c_2
                kotlin.text.p_2.b(modifier, stateValue, content, composer, n2.b_2.t(flags or 1))
            }
            14 -> {
                val modifier = first as b3.s_2
                val colors = second as o0.c_2
                val callback = third as kh.l_2<*, *>
                // Unlike other branches, changedFlags comes after the n2.b_2.t(1) result as the
                // final argument.
                o0.g_2.b(modifier, colors, callback, composer, n2.b_2.t(1), changedFlags)
            }
            15 -> {
                val colors = first as o0.c_2
                val modifier = second as b3.s_2
                val content = third as w2.c_2
                o0.g_2.a(colors, modifier, content, composer, n2.b_2.t(flags or 1))
            }
            16 -> {
                val lifecycleOwner = first as androidx.lifecycle.x_2
                val options = second as s6.d_2
                val callback = third as kh.l_2<*, *>
                b5_2.c(lifecycleOwner, options, callback, composer, n2.b_2.t(flags or 1))
            }
            17 -> {
                val modifier = first as b3.s_2
                val callback = second as kh.l_2<*, *>
                val colors = third as u1.n2_2
                val updatedFlags = n2.b_2.t(7)
                // n2.b_2.t gets the constant 7 here, while changedFlags is passed as the second
                // argument to w3_2.f.
                w3_2.f(modifier, changedFlags, callback, colors, composer, updatedFlags)
            }
            18 -> {
                val view = first as View
                val properties = second as c5.c_2
                val onDismiss = third as kh.a_2<*>
                h8_2.t(view, properties, onDismiss, composer, n2.b_2.t(flags or 1))
            }
            19 -> {
                val layoutState = first as w0.x_2
                val updatedFlags = n2.b_2.t(1)
                // arg2 and arg3 are forwarded without casts; only arg1 is cast.
                w0.d0_2.h(layoutState, arg2, changedFlags, arg3, composer, updatedFlags)
            }
            20 -> {
                val stateProvider = first as w0.x0_2
                val content = third as w2.c_2
                // second is forwarded uncast; only first and third are cast.
                stateProvider.a(second, content, composer, n2.b_2.t(flags or 1))
            }
            21 -> {
                val style = first as xc
                val state = second as g2_2
                val content = third as w2.c_2
                w1.v0_2.f(style, state, content, composer, n2.b_2.t(flags or 1))
            }
            22 -> {
                val content = third as w2.c_2
                // Here or 1 is applied to the result of n2.b_2.t(flags), not to flags before the
                // call; for flags 6, n2.b_2.t receives 6.
                content.k(first, second, composer, n2.b_2.t(flags) or 1)
            }
            23 -> {
                val stateProvider = first as x2.d_2
                val content = third as w2.c_2
                stateProvider.a(second, content, composer, n2.b_2.t(flags or 1))
            }
            24 -> {
                val day = first as TimelineDayUi
                val tab = second as TimelineTab
                val onSelect = third as kh.l_2<*, *>
                val updatedFlags = n2.b_2.t(1)
                TimelineUi.TimelineDay(day, tab, changedFlags, onSelect, composer, updatedFlags)
            }
            else -> {
                // Any caseIndex not matched above, including 25 or a negative value, lands here
                // and casts arg1 to TimelineViewModel.
                val viewModel = first as TimelineViewModel
                val onBack = second as kh.a_2<*>
                val onOpen = third as kh.l_2<*, *>
                val updatedFlags = n2.b_2.t(9)
                // n2.b_2.t gets the constant 9, and changedFlags is passed as the second argument
                // to TimelineScreen.
                TimelineUi.TimelineScreen(viewModel, changedFlags, onBack, onOpen, composer, updatedFlags)
            }
        }
        return unit
    }
}
