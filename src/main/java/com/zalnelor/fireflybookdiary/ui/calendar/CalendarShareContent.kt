/*
 * Supplies one of 30 branches of content, picked by a fixed integer index: one each for 0 through
 * 28 and a fallback for any other value. An instance fits wherever a function taking a composer of
 * type n2.v_2 and an Int flags value is expected. Each invoke call runs only the branch for
 * contentIndex, which is set at construction and never changes. Every branch except 16, 17 and 18
 * first passes bits of changed to composer.E and calls composer.y when that returns false.
 * Branches 7, 8, 9, 14, 15 and 20 also build a node before their inner call and end with
 * composer.L.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import com.zalnelor.fireflybookdiary.R
import app.firefly.ui.f8_2
import app.firefly.ui.og_2
import app.material.gd
import app.material.mc_2

/** Composable content blocks used by the calendar share screens, selected by [contentIndex]. */
class CalendarShareContent(
    @JvmField val contentIndex: Int,
) : (n2.v_2, Int) -> Unit {

    /**
     * Takes an extra leading Int and discards it, so CalendarShareContent(5, 3) behaves exactly
     * like CalendarShareContent(3).
     */
    constructor(ignored: Int, contentIndex: Int) : this(contentIndex)

    /**
     * Dispatches on contentIndex alone, and composer and changed are read only inside the chosen
     * branch. Any index outside 0 to 28, including negative ones, reaches the else branch, so
     * invoke never throws for an unknown index and always returns Unit.
     */
    override fun invoke(composer: n2.v_2, changed: Int) {
        // Both values are read on every call, though only some branches use them. Alignment feeds
        // the measure policy in branches 7, 8, 9, 14, 15 and 20, and modifier is the base for
        // those nodes and for the padded or sized modifiers built in branches 5, 11, 12, 14, 15
        // and 20.
        val alignment = b3.c_2.e
        val modifier = b3.r_2.a
        when (contentIndex) {
            0 -> {
                // The first argument keeps only bit 0 of changed, and the second is false only
                // when the low two bits equal 2. For example, changed = 2 or 6 gives (0, false),
                // changed = 3 gives (1, true) and changed = 0 gives (0, true). When composer.E
                // returns false the branch calls composer.y instead of its content, and every
                // guarded branch below repeats this exact test.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Passes the icon from mh.a_2.C() and the R.string.action_back resource,
                    // resolved through a.a_2.A with the composer, with trailing flags 0 and 12;
                    // branches 10 and 19 keep this same argument shape.
                    u1.r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.y()
                }
            }
            1 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Branches 1 to 4, 6, 13, 22, 24, 26 to 28 and the fallback share this call
                    // shape. Only the first argument, a resource string, differs, while every
                    // other slot holds null, zero or false and the trailing values are 0, 0 and
                    // 262142.
                    mc_2.b(a.a_2.A(R.string.calendar_share_option_stats, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            2 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_option_footer, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            3 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_option_background, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            4 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_option_decor, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            5 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Unlike the plain text branches, this one fills three more slots. It passes a
                    // modifier built from modifier with 10 and 8, a color taken from field s of
                    // composer.x(u1.u1_2.a), and the style field n of composer.x(gd.a). These go
                    // with flag 48 and mask 131064 instead of 0 and 262142.
                    val hint = a.a_2.A(R.string.calendar_share_options_pro_hint, composer)
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 10, 8)
                    val style = composer.x(gd.a).n
                    mc_2.b(hint, padded, composer.x(u1.u1_2.a).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 48, 0, 131064)
                } else {
                    composer.y()
                }
            }
            6 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_pro_code_label, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            7 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Emits a centred box node and composes the icon inside it.
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(alignment, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = b4.l_2.b
                    // When composer.w() returns null, n2.b_2.k() runs before the node is started;
                    // every node-building branch has this same guard ahead of composer.u().
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    // The same composer.p() test chooses between composer.g(nodeFactory) and
                    // composer.D() here and is checked again before the key hash is written, so
                    // both decisions depend on one value.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // The measure policy, local map and materialized modifier each go to n2.b_2.q
                    // with a different b4.l_2 field: f, then e, then d after the key hash step.
                    // All six node branches keep this order.
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only when composer.p() is true or composer.h()
                    // differs from the hash read at the start of the branch; an unchanged hash
                    // skips j0.f0_2.t.
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    // The materialized modifier is computed from the bare modifier before
                    // composer.u() but is applied last, after the key hash step.
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val icon = a.a_2.p()
                    val tint = composer.x(u1.u1_2.a).s
                    // Draws R.drawable.ic_firefly_settings with lf.c_2.Adaptive, the numbers 33
                    // and 22, and the tint from field s. The flags 1769862 and 8 come after the
                    // composer.
                    lf.b_2.a(lf.c_2.Adaptive, icon, null, null, R.drawable.ic_firefly_settings, 33, 22, tint, composer,
                            1769862, 8)
                    // Each pass through a node branch makes exactly one composer.L() call, which
                    // pairs with the composer.u() above it. Adding an early exit between them
                    // would break that pairing.
                    composer.L()
                } else {
                    composer.y()
                }
            }
            8 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(alignment, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val style = composer.x(gd.a).h
                    val weight = o4.n.V
                    // Shows a fixed literal in CalendarHelpers.accentColor with weight o4.n.V and
                    // style field h. The color, weight and style slots are filled here, alongside
                    // flag 1573254 and mask 131002.
                    mc_2.b("\u2726", null, CalendarHelpers.accentColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0,
                            style, composer, 1573254, 0, 131002)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            9 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(alignment, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val style = composer.x(gd.a).o
                    val weight = o4.n.q
                    // Has the same shape as branch 8, with a different literal, weight o4.n.q and
                    // style field o; the flags are identical.
                    mc_2.b("\u2713", null, CalendarHelpers.accentColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0,
                            style, composer, 1573254, 0, 131002)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            10 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Matches branch 0 except that the icon comes from
                    // android.support.v4.media.session.h_2.w() and the description is
                    // R.string.calendar_share_preview_close.
                    u1.r5_2.b(android.support.v4.media.session.h_2.w(),
                            a.a_2.A(R.string.calendar_share_preview_close, composer), null,
                            0L, composer, 0, 12)
                } else {
                    composer.y()
                }
            }
            11 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val icon = androidx.datastore.preferences.protobuf.b5_2.t()
                    val description = a.a_2.A(R.string.calendar_share_previous_month, composer)
                    val tint = composer.x(u1.u1_2.a).q
                    // Branches 11 and 12 differ only in icon source and description. Both size
                    // modifier through s2_2.o with 28, take the tint from field q, and pass flags
                    // 384 and 0.
                    u1.r5_2.b(icon, description, androidx.compose.foundation.layout.s2_2.o(modifier, 28), tint,
                            composer, 384, 0)
                } else {
                    composer.y()
                }
            }
            12 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val icon = ra.f_2.s()
                    val description = a.a_2.A(R.string.calendar_share_next_month, composer)
                    val tint = composer.x(u1.u1_2.a).q
                    u1.r5_2.b(icon, description, androidx.compose.foundation.layout.s2_2.o(modifier, 28), tint,
                            composer, 384, 0)
                } else {
                    composer.y()
                }
            }
            13 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_header_shadow, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            14 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Branches 14 and 15 pass modifier through s2_2.o with 36 before the node is
                    // set up. The node therefore materializes from this sized value, where
                    // branches 7 to 9 and 20 use the bare modifier.
                    val sized = androidx.compose.foundation.layout.s2_2.o(modifier, 36)
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(alignment, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(sized, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // The inner call passes null where branch 0 passes a description, plus the
                    // tint from field q and flags 48 and 4. Branch 15 is identical apart from the
                    // icon source.
                    u1.r5_2.b(mh.a_2.C(), null, null, composer.x(u1.u1_2.a).q, composer, 48, 4)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            15 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val sized = androidx.compose.foundation.layout.s2_2.o(modifier, 36)
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(alignment, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(sized, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    u1.r5_2.b(org.jsoup.helper.j_2.q(), null, null, composer.x(u1.u1_2.a).q, composer, 48, 4)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            // Branches 16 to 18 skip the changed test entirely, and each passes n2.b_2.t(1) and
            // the composer straight to another function. On these paths changed is never read and
            // composer.y is never called.
            16 -> ff.b3_2.j(n2.b_2.t(1), composer)
            17 -> f8_2.w0(n2.b_2.t(1), composer)
            18 -> og_2.f(n2.b_2.t(1), composer)
            19 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Matches branch 0 except that the icon comes from u3.c_2.p() instead of
                    // mh.a_2.C().
                    u1.r5_2.b(u3.c_2.p(), a.a_2.A(R.string.action_back, composer), null, 0L,
                            composer, 0, 12)
                } else {
                    composer.y()
                }
            }
            20 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(alignment, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // Loads R.drawable.ff_support through z.d_2.L with 0 and the composer, then
                    // passes it on with modifier sized through s2_2.o with 56 and flags 432 and
                    // 120.
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ff_support, 0, composer), null,
                            androidx.compose.foundation.layout.s2_2.o(modifier, 56), null, null, 0.0f, composer,
                            432, 120)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            21 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Branches 21, 23 and 25 pass fixed literal strings instead of resources, and
                    // use flag 6 where the resource branches use 0.
                    mc_2.b("978\u2026", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142)
                } else {
                    composer.y()
                }
            }
            22 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Index 22 uses R.string.add_book_field_isbn10 and index 24 uses
                    // R.string.add_book_field_udc. In index order, each is followed by the literal
                    // at the next odd index.
                    mc_2.b(a.a_2.A(R.string.add_book_field_isbn10, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            23 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b("0-\u2026", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142)
                } else {
                    composer.y()
                }
            }
            24 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.add_book_field_udc, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            25 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b("821.161.2-31", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142)
                } else {
                    composer.y()
                }
            }
            26 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Indices 26 to 28 reuse the plain text shape with resources from outside the
                    // calendar_share group.
                    mc_2.b(a.a_2.A(R.string.rf_audio_current_minute_label, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            27 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.rf_audio_progress_hint, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            28 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.abfc_start_page_label, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            else -> {
                // The fallback shows R.string.abrw_start_page_hint_v5 for every index not matched
                // above, for example 29 or -1. An out-of-range contentIndex therefore still goes
                // through the changed test and text call instead of failing.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.abrw_start_page_hint_v5, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
        }
    }
}
