/*
 * Runs one of thirty bodies from a single two-argument invoke, picked by the fileName integer
 * fixed at construction. Branches 0 to 2 handle an accumulator and an element and react only when
 * the element is an s2_2. Branches 3 and 4 turn a size and a direction into a rounded offset.
 * Branches 5 and 8 pack values into android.support.v4.media.session.h_2.J. Every other branch
 * casts first to n2.v_2 and second to Int, and does its work only when composer.E accepts the low
 * bits of that Int; otherwise it calls composer.y(). The instance holds no state apart from
 * fileName, so one instance can be invoked any number of times.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.m2_2

import app.ui.i2_2

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarFormState
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarLambdas
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarPanelKt
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenKt

import animation.f0_2

import app.gesture.p1_2

import qg.m0_2

import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2
import app.material.r5_2
import app.material.t1_2
import app.material.u1_2

import vh.s2_2

// Each value of fileName selects one lambda body.
class ComposableLambda(
    val fileName: Int
) : kh.p_2<Any?, Any?, Any?> {

    /**
     * The variant argument is dropped and only fileName is kept, so two instances built with
     * different variants but the same fileName behave the same.
     */
    constructor(variant: Int, fileName: Int) : this(fileName)

    /**
     * The meaning of first and second depends on the branch. Each branch casts them with as, so an
     * argument of the wrong type throws ClassCastException before any work is done.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // These four locals are computed on every call, even though most branches read only one of
        // them or none.
        val ltr = c5.p_2.Ltr
        val boxAlignment = b3.c_2.e
        val emptyModifier = b3.r_2.a
        val unitValue = m0_2.a
        // Any fileName outside 0 to 28, negatives included, falls to the else branch, which shows
        // the badge text.
        when (fileName) {
            0 -> {
                // second must be a non-null wg.h_2.a_2; a null or a value of another type makes
                // this cast throw.
                val element = second as wg.h_2.a_2
                var result: Any? = first
                if (element is s2_2) {
                    // A first value that is null or not an Int counts as 1. Worked cases:
                    // first=null gives 2, first=4 gives 5, and first=0 returns the element itself.
                    // If first is an element from an earlier call, it also counts as 1, so the
                    // result is 2.
                    val count = (first as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                // When the element is not an s2_2, first comes back unchanged, whatever its type.
                return result
            }
            // Returns first when it is a non-null s2_2, otherwise second if that is an s2_2,
            // otherwise null. A non-null first of another type throws here instead of falling
            // through to second.
            1 -> return (first as s2_2?) ?: (second as? s2_2)
            2 -> {
                // The same c0_2 object is changed in place and returned, so a caller can pass the
                // result back in as first for the next element.
                val state = first as c0_2
                val element = second as wg.h_2.a_2
                if (element is s2_2) {
                    val value = element.n0()
                    // d is read once, before it is incremented, so b and c are written at the same
                    // slot. For example, with d=3, b[3] gets element.n0(), c[3] gets element, and
                    // d becomes 4. Elements that are not s2_2 leave d, b and c untouched. Both
                    // stores need room at index d.
                    val index = state.d
                    state.b[index] = value
                    val elements = state.c
                    state.d = index + 1
                    elements[index] = element
                }
                return state
            }
            3 -> {
                // Any direction other than Ltr gives (1 - 1) * size/2 = 0, and Ltr gives 2 *
                // size/2. Worked case: size=101 gives round(101.0) = 101 for Ltr and 0 otherwise.
                val size = first as Int
                return Math.round((1 + (if (second as c5.p_2 != ltr) -1.0f else 1.0f)) * (size / 2.0f))
            }
            4 -> {
                val size = first as Int
                // The signs are the reverse of branch 3: Ltr gives 0, and any other direction
                // gives the whole size. For example, size=40 gives 0 for Ltr and 40 otherwise.
                return Math.round((1 + (if (second as c5.p_2 != ltr) 1.0f else -1.0f)) * (size / 2.0f))
            }
            5 -> {
                // first is ignored. J receives position.a.c() and a flag that is true only when
                // position.f.value equals p1_2.Vertical.
                val position = second as i2_2
                return android.support.v4.media.session.h_2.J(
                    position.a.c(),
                    position.f.value == p1_2.Vertical
                )
            }
            6 -> {
                val composer = first as n2.v_2
                // second is ignored. The value from n2.b_2.t(1) goes in together with the
                // composer, and Unit is returned.
                CalendarScreenKt.CalendarScreen(n2.b_2.t(1), composer)
                return unitValue
            }
            7 -> {
                val composer = first as n2.v_2
                // This branch has the same shape as branch 6 but calls CalendarPanel instead of
                // CalendarScreen.
                CalendarPanelKt.CalendarPanel(n2.b_2.t(1), composer)
                return unitValue
            }
            8 -> {
                // first is ignored. Only the CalendarFormState in second is read.
                val state = second as CalendarFormState
                // A null backgroundImage is replaced before it goes into the array, so a null
                // image and an empty one produce the same entry.
                val backgroundImage = state.backgroundImage ?: ""
                val values = arrayOf<Any?>(
                    state.title,
                    state.subtitle,
                    state.caption,
                    state.footer,
                    state.fontName,
                    state.themeName,
                    state.titleScale,
                    state.bodyScale,
                    state.cornerRadius,
                    state.backgroundColor,
                    backgroundImage,
                    state.layout,
                    state.palette,
                    state.fontStyle,
                    state.headerStyle,
                    state.coverStyle,
                    state.statsStyle,
                    state.streakStyle,
                    state.pagesStyle,
                    state.minutesStyle,
                    state.notesStyle,
                    state.quoteStyle,
                    state.dateStyle,
                    state.authorStyle,
                    state.ratingStyle,
                    state.startDate,
                    state.endDate,
                    state.month,
                    state.year,
                    state.books,
                    state.filter,
                    state.sortOrder,
                    state.period,
                    state.range,
                    state.format,
                    state.aspectRatio,
                    state.selectedBook,
                    state.badge,
                    state.watermark,
                    state.language,
                    state.timeZone
                )
                // The 41 values are spread as positional varargs. Reordering, adding or removing a
                // field changes what J receives in every later position.
                return android.support.v4.media.session.h_2.J(*values)
            }
            9 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                // E gets bit 0 of changed and a flag that is false only when the two low bits are
                // exactly binary 10. Worked cases: changed=2 or 6 give false, while 0, 1 and 3
                // give true.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Uses the value from h_2.w() together with text looked up from
                    // R.string.action_close through a.a_2.A; the null, 0L, 0 and 12 are passed as
                    // they stand.
                    r5_2.b(
                        android.support.v4.media.session.h_2.w(),
                        a.a_2.A(R.string.action_close, composer), null, 0L, composer, 0, 12
                    )
                } else {
                    // On this path nothing else is called and the branch returns Unit.
                    composer.y()
                }
                return unitValue
            }
            10 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                // This body is identical to branch 9, so editing one does not change the other.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    r5_2.b(
                        android.support.v4.media.session.h_2.w(),
                        a.a_2.A(R.string.action_close, composer), null, 0L, composer, 0, 12
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            11 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    // Only the text comes from the resource. The remaining arguments up to the
                    // trailing 262142 are the same set repeated in most plain-text branches below.
                    mc_2.b(
                        a.a_2.A(R.string.notes_delete, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            12 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    // Same call shape as branch 11, using R.string.calendar_delete_log_confirm as
                    // the text.
                    mc_2.b(
                        a.a_2.A(R.string.calendar_delete_log_confirm, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            13 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The number 34f is applied to emptyModifier through s2_2.o, and the result
                    // becomes this block's modifier after p_2.C.
                    val modifier = androidx.compose.foundation.layout.s2_2.o(emptyModifier, 34f)
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(boxAlignment, false)
                    // The hash from H() is captured before u() and compared with h() further down,
                    // so it must be read first.
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materializedModifier = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = b4.l_2.b
                    // When w() returns null, n2.b_2.k() runs, and then the sequence carries on.
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    // When p() is true, g(nodeFactory) is called; otherwise D() is called. The
                    // same p() result also forces the key-hash update below.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // The measure policy, the local map and the materialized modifier are passed
                    // to n2.b_2.q together with the b4.l_2.f, e and d values, in that order around
                    // the key-hash step.
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // f0_2.t runs when p() is true or when h() no longer matches the hash captured
                    // earlier.
                    if (composer.p() || composer.h() != keyHash) {
                        f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materializedModifier, b4.l_2.d, composer)
                    // The fourth argument is the q field of the value that composer.x(u1_2.a)
                    // returns. If that value is not a t1_2, the cast throws.
                    r5_2.b(mh.a_2.C(), null, null, (composer.x(u1_2.a) as t1_2).q, composer, 48, 4)
                    // Every branch here with a u() call also has a later L() call, so statements
                    // added in between stay inside that pairing.
                    composer.L()
                } else {
                    composer.y()
                }
                return unitValue
            }
            14 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // This body is the same as branch 13 except for the source of the first r5_2.b
                    // argument.
                    val modifier = androidx.compose.foundation.layout.s2_2.o(emptyModifier, 34f)
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(boxAlignment, false)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materializedModifier = kotlin.text.p_2.C(modifier, composer)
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
                    if (composer.p() || composer.h() != keyHash) {
                        f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materializedModifier, b4.l_2.d, composer)
                    // org.jsoup.helper.j_2.q() is used here in place of mh.a_2.C().
                    r5_2.b(org.jsoup.helper.j_2.q(), null, null, (composer.x(u1_2.a) as t1_2).q, composer, 48, 4)
                    composer.L()
                } else {
                    composer.y()
                }
                return unitValue
            }
            15 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Same call shape as branch 11, with text from
                    // R.string.session_pin_confirm_title.
                    mc_2.b(
                        a.a_2.A(R.string.session_pin_confirm_title, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            16 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Same call shape as branch 11, with the pages label text.
                    mc_2.b(
                        a.a_2.A(R.string.calendar_edit_pages_label, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            17 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Same call shape as branch 11, with the PIN field label text.
                    mc_2.b(
                        a.a_2.A(R.string.pin_field_label, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            18 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Unlike branches 9 and 10, this call passes a modifier built from 24f and the
                    // trailing values 384 and 8.
                    r5_2.b(
                        ad.q0_2.t(), a.a_2.A(R.string.action_share, composer),
                        androidx.compose.foundation.layout.s2_2.o(emptyModifier, 24f), 0L, composer, 384, 8
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            19 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Same call shape as branch 11, with the all-books filter text.
                    mc_2.b(
                        a.a_2.A(R.string.calendar_filter_all_books, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            20 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // This is the only plain-text branch that passes 2, false, 1 and the trailing
                    // values 24960 and 241662 in place of the repeated defaults.
                    mc_2.b(
                        a.a_2.A(R.string.calendar_filter_current, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            21 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(boxAlignment, false)
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    // emptyModifier is materialized directly, so this block gets no 34f modifier,
                    // unlike branches 13 and 14.
                    val materializedModifier = kotlin.text.p_2.C(emptyModifier, composer)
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
                    if (composer.p() || composer.h() != keyHash) {
                        f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materializedModifier, b4.l_2.d, composer)
                    // The fourth argument is the constant wf.a_2.c, not a value read through
                    // composer.x.
                    r5_2.b(ad.q0_2.t(), null, null, wf.a_2.c, composer, 48, 4)
                    composer.L()
                } else {
                    composer.y()
                }
                return unitValue
            }
            22 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // inset goes both into the row's k_2.x and into b1.e_2.b for the icon box.
                    // spacing goes both into k_2.x and into j_2.g. Changing either number
                    // therefore changes two places.
                    val inset = 14f
                    val spacing = 12f
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(emptyModifier, inset, spacing)
                    val rowPolicy = m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing), b3.c_2.k, composer, 54
                    )
                    val rowKeyHash = composer.H()
                    val rowLocalMap = composer.C()
                    val rowMaterializedModifier = kotlin.text.p_2.C(rowModifier, composer)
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
                    // These setter values are captured once and reused by the nested column block,
                    // so the row and the column go through the same four b4.l_2 keys.
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = b4.l_2.e
                    n2.b_2.q(rowLocalMap, setLocalMap, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != rowKeyHash) {
                        f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterializedModifier, setModifier, composer)
                    // The icon box uses the 42f modifier, the inset-derived value, 0.14f with
                    // wf.a_2.c, and CalendarLambdas.shareCardIcon as its content.
                    bb_2.a(
                        androidx.compose.foundation.layout.s2_2.o(emptyModifier, 42f), b1.e_2.b(inset),
                        i3.q_2.c(0.14f, wf.a_2.c), 0L, 0.0f, 0.0f, null, CalendarLambdas.shareCardIcon,
                        composer, 12582918, 120
                    )
                    // The weight here is the constant 1.0f, so the check is false and t0.a_2.a is
                    // not called.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) serves as the column's modifier, a weight of
                    // 1 with fill set to true.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(3f), b3.c_2.m, composer, 6
                    )
                    // The column captures its own key hash and local map before its u(), just as
                    // the row did.
                    val columnKeyHash = composer.H()
                    val columnLocalMap = composer.C()
                    val columnMaterializedModifier = kotlin.text.p_2.C(element, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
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
                        f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    n2.b_2.q(columnMaterializedModifier, setModifier, composer)
                    val title = a.a_2.A(R.string.calendar_main_share_card_title, composer)
                    val typographyLocal = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).i
                    // The title and the action text share the weight o4.n.q and the flag 1572864,
                    // while the body passes null and 0 in those places.
                    val weight = o4.n.q
                    val colorSchemeLocal = u1_2.a
                    mc_2.b(
                        title, null, (composer.x(colorSchemeLocal) as t1_2).q, 0L, null, weight, 0L, null, 0L,
                        0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002
                    )
                    val body = a.a_2.A(R.string.calendar_main_share_card_body, composer)
                    val bodyStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(
                        body, null, (composer.x(colorSchemeLocal) as t1_2).s, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, bodyStyle, composer, 0, 0, 131066
                    )
                    // This L() follows the column's u(). The title and body texts come before it,
                    // and the action text comes after it.
                    composer.L()
                    // The action text reads the a field of the value from composer.x, while the
                    // title uses q and the body uses s.
                    val action = a.a_2.A(R.string.calendar_main_share_card_action, composer)
                    val actionStyle = (composer.x(typographyLocal) as fd_2).m
                    mc_2.b(
                        action, null, (composer.x(colorSchemeLocal) as t1_2).a, 0L, null, weight, 0L, null, 0L,
                        0, false, 0, 0, actionStyle, composer, 1572864, 0, 131002
                    )
                    // This last L() pairs with the row's u(), so the action text is the final call
                    // made before it.
                    composer.L()
                } else {
                    composer.y()
                }
                return unitValue
            }
            23 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Same call shape as branch 11, with the minutes label text.
                    mc_2.b(
                        a.a_2.A(R.string.calendar_edit_minutes_label, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            24 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The padding values 10f and 5f and the style field o go with the flag value
                    // 1572912.
                    val text = a.a_2.A(R.string.calendar_share_pro_not_subscription_badge, composer)
                    val modifier = androidx.compose.foundation.layout.k_2.x(emptyModifier, 10f, 5f)
                    val style = (composer.x(gd.a) as fd_2).o
                    val weight = o4.n.q
                    mc_2.b(
                        text, modifier, (composer.x(u1_2.a) as t1_2).q, 0L, null, weight, 0L, null, 0L,
                        0, false, 0, 0, style, composer, 1572912, 0, 131000
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            25 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The text is a fixed literal rather than an R.string lookup, so the resource
                    // lookup through a.a_2.A is not involved.
                    val modifier = androidx.compose.foundation.layout.k_2.x(emptyModifier, 6f, 2f)
                    val color = i3.q_2.e
                    val style = (composer.x(gd.a) as fd_2).o
                    mc_2.b(
                        "\u2713", modifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1573302, 0, 131000
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            26 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // This branch is like 24 but uses padding 14f and 11f, style field n and
                    // weight o4.n.f.
                    val text = a.a_2.A(R.string.calendar_share_pro_one_time_line, composer)
                    val modifier = androidx.compose.foundation.layout.k_2.x(emptyModifier, 14f, 11f)
                    val style = (composer.x(gd.a) as fd_2).n
                    val weight = o4.n.f
                    mc_2.b(
                        text, modifier, (composer.x(u1_2.a) as t1_2).q, 0L, null, weight, 0L, null, 0L,
                        0, false, 0, 0, style, composer, 1572912, 0, 131000
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            27 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Compared with branch 25, the text comes from a resource and the flag is
                    // 1573296 instead of 1573302.
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    val modifier = androidx.compose.foundation.layout.k_2.x(emptyModifier, 6f, 2f)
                    val color = i3.q_2.e
                    val style = (composer.x(gd.a) as fd_2).o
                    mc_2.b(
                        text, modifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1573296, 0, 131000
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            28 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // This body is identical to branch 25.
                    val modifier = androidx.compose.foundation.layout.k_2.x(emptyModifier, 6f, 2f)
                    val color = i3.q_2.e
                    val style = (composer.x(gd.a) as fd_2).o
                    mc_2.b(
                        "\u2713", modifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1573302, 0, 131000
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
            else -> {
                // The else body matches branch 27, so every unlisted fileName shows the badge
                // text.
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    val modifier = androidx.compose.foundation.layout.k_2.x(emptyModifier, 6f, 2f)
                    val color = i3.q_2.e
                    val style = (composer.x(gd.a) as fd_2).o
                    mc_2.b(
                        text, modifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1573296, 0, 131000
                    )
                } else {
                    composer.y()
                }
                return unitValue
            }
        }
    }
}
