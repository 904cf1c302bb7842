/*
 * Implements one function object whose invoke branches on lambdaIndex: indexes 0 to 5 take a
 * composer and an Int of changed flags and emit screen content, while 6 onward take a scope and a
 * value and turn that value into a saveable form by packing fields through h_2.h and nesting
 * l4.k0_2.a calls with a saver per field. The branches share no state; each reads only p1 and p2.
 * Every composable branch returns Unit. The secondary constructor always builds index 5, the
 * preview branch.
 */
package app.export

import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.o2_2
import androidx.compose.foundation.layout.s2_2
import com.zalnelor.fireflybookdiary.R
import app.compose.b3_2
import app.compose.h2_2
import app.compose.r4_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2
import app.material.r5_2
import app.material.t1_2
import app.material.u1_2

// Composable content and saver lambdas of the notes export screen, selected by lambdaIndex.
class NotesExportLambda(@JvmField val lambdaIndex: Int, marker: Byte) : (Any?, Any?) -> Any? {

    /**
     * Fixes lambdaIndex to 5 and marker to 0; the Int argument is ignored, so every instance built
     * this way runs the preview branch.
     */
    constructor(unused: Int) : this(5, 0)

    /**
     * p1 and p2 mean different things per branch: for 0 to 5, p1 is the composer and p2 the
     * changed flags; for 6 onward, p1 is the scope used for nested fields and p2 the value to
     * convert. Pairing an index with the wrong argument types fails with ClassCastException at the
     * first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composable branches return this Unit; saver branches return early with their own value
        // instead.
        val result = Unit
        when (lambdaIndex) {
            0 -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // Bit 0 of changed is passed through, and the second argument is false only when
                // the low two bits equal binary 10. For example, changed = 2 gives (2 and 3) == 2,
                // so false is passed. When E returns false, y is called and nothing is emitted.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Passes mh.a_2.C() and the action_back string resolved through the composer;
                    // the trailing 0 and 12 are flag ints for r5_2.b.
                    r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.y()
                }
                return result
            }

            1 -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // This modifier is reused below: padded by 18f for the row, sized 36f for the
                    // icon, and bare for the column.
                    val modifier = b3.r_2.a
                    val rowModifier = androidx.compose.foundation.layout.k_2.w(modifier, 18f)
                    // The row's policy is built from 14f spacing and b3.c_2.k with flag 54; the
                    // column below repeats the same sequence: hash, locals, materialized modifier,
                    // create or reuse, setters, then L.
                    val rowPolicy: o2_2 = m2_2.a(androidx.compose.foundation.layout.j_2.g(14f), b3.c_2.k, composer, 54)
                    val rowHash = composer.H()
                    val rowLocals: b3_2 = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // If w() returns null, n2.b_2.k() is called and a NullPointerException is
                    // thrown, so nothing after this point runs.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // p() chooses between g(nodeFactory) and D(); the same nodeFactory is used
                    // again for the column.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setPolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setPolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(rowLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    // The hash setter runs only when p() is true or h() differs from rowHash, so
                    // an unchanged hash skips the call to t.
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    // The modifier is applied last, after policy, locals and hash, in the same
                    // order for both nodes.
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    val icon = z.d_2.A()
                    val colorSchemeLocal: r4_2 = u1_2.a
                    // Reads field a of the t1_2 obtained through x from u1_2.a; the same local
                    // later supplies field s for the body text.
                    val iconTint = (composer.x(colorSchemeLocal) as t1_2).a
                    // The icon gets no second argument, a 36f-sized modifier, the tint read above,
                    // and flag ints 432 and 0.
                    r5_2.b(icon, null, s2_2.o(modifier, 36f), iconTint, composer, 432, 0)
                    // The column uses 5f spacing, b3.c_2.m and flag 6, plus its own hash, locals
                    // and bare modifier, and sits nested inside the row.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(5f),
                        b3.c_2.m, composer, 6)
                    val columnHash = composer.H()
                    val columnLocals: b3_2 = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(modifier, composer)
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
                    n2.b_2.q(columnPolicy, setPolicy, composer)
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    val title = a.a_2.A(R.string.notes_export_intro_title, composer)
                    val typographyLocal: r4_2 = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).g
                    // The title uses o4.n.q and style g from the fd_2 read through gd.a; 1572864
                    // and 131006 are flag ints for mc_2.b.
                    mc_2.b(title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
                    val body = a.a_2.A(R.string.notes_export_intro_body, composer)
                    val bodyStyle = (composer.x(typographyLocal) as fd_2).k
                    // The body uses style k and color s from the same two locals, with flags 0, 0
                    // and 131066.
                    mc_2.b(body, null, (composer.x(colorSchemeLocal) as t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                        0, 131066)
                    // There are two L calls, one for each node opened above: first the column,
                    // then the row.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                return result
            }

            2 -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Branches 2, 3 and 4 differ only in the string resource; each passes default
                    // arguments and mask 262142 to mc_2.b.
                    mc_2.b(a.a_2.A(R.string.notes_export_choose_book, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return result
            }

            3 -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.notes_export_choose_books, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return result
            }

            4 -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.notes_export_choose_shelf, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return result
            }

            5 -> {
                // Ignores p2 and passes n2.b_2.t(1) and the composer to NotesExportPreview.
                NotesExportPreview(n2.b_2.t(1), p1 as n2.v_2)
                return result
            }

            6 -> {
                // Packs item.b as is and item.a through saver l4.k0_2.b, in that slot order.
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as x2.l_2
                val item = p2 as l4.g_2
                values[0] = item.b
                values[1] = l4.k0_2.a(item.a, l4.k0_2.b, scope)
                return android.support.v4.media.session.h_2.h(*values)
            }

            // Saves only field a of the v4.l_2.
            7 -> return (p2 as v4.l_2).a

            8 -> {
                // Copies a and b into a two-slot array, then spreads it into h_2.h.
                val floats = arrayOfNulls<Float>(2)
                val pair = p2 as v4.p_2
                floats[0] = pair.a
                floats[1] = pair.b
                return android.support.v4.media.session.h_2.h(*floats)
            }

            9 -> {
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as x2.l_2
                val pair = p2 as v4.q_2
                // Each field is wrapped in c5.r_2 before going through saver l4.k0_2.s, the same
                // saver that branches 25 and 26 use for their c5.r_2 fields.
                values[0] = l4.k0_2.a(c5.r_2(pair.a), l4.k0_2.s, scope)
                values[1] = l4.k0_2.a(c5.r_2(pair.b), l4.k0_2.s, scope)
                return android.support.v4.media.session.h_2.h(*values)
            }

            // Saves field a of o4.n, the type whose q value branch 1 passes for the title.
            10 -> return (p2 as o4.n).a

            11 -> {
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as x2.l_2
                val item = p2 as l4.n
                values[0] = item.a
                values[1] = l4.k0_2.a(item.b, l4.k0_2.j, scope)
                return android.support.v4.media.session.h_2.h(*values)
            }

            // Saves field a of v4.a_2. The else branch does the same for v4.e_2 and catches every
            // other index, including negative ones.
            12 -> return (p2 as v4.a_2).a

            13 -> {
                val scope = p1 as x2.l_2
                val ranges = p2 as List<*>
                // Saves each element with l4.k0_2.c and keeps list order; an empty list yields an
                // empty ArrayList. Any element that is not an l4.e_2 fails its cast.
                val saved = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                for (index in 0 until size) {
                    saved.add(l4.k0_2.a(ranges[index] as l4.e_2, l4.k0_2.c, scope))
                }
                return saved
            }

            14 -> {
                val ints = arrayOfNulls<Int>(2)
                val packed = p2 as l4.w0_2
                // Splits the Long a into its high and low 32 bits. For example, a =
                // 0x0000000500000003 gives 5 and 3.
                ints[0] = (packed.a shr 32).toInt()
                ints[1] = (0xffffffffL and packed.a).toInt()
                return android.support.v4.media.session.h_2.h(*ints)
            }

            15 -> {
                val values = arrayOfNulls<Any>(3)
                val scope = p1 as x2.l_2
                val item = p2 as i3.r0_2
                // Fields a and b are wrapped in i3.q_2 and h3.a_2 before going through their
                // savers; c is stored as is.
                values[0] = l4.k0_2.a(i3.q_2(item.a), l4.k0_2.r, scope)
                values[1] = l4.k0_2.a(h3.a_2(item.b), l4.k0_2.t, scope)
                values[2] = item.c
                return android.support.v4.media.session.h_2.h(*values)
            }

            16 -> {
                val unit = p2 as c5.r_2?
                val unspecified = c5.r_2.c
                val saved: Any?
                // The unspecified value is saved as false.
                if (unit != null && c5.r_2.a(unit.a, unspecified)) {
                    saved = false
                } else {
                    // Otherwise the pair holds c5.r_2.c(a), then c5.r_2.b(a) wrapped in c5.s_2.
                    val values = arrayOfNulls<Any>(2)
                    values[0] = c5.r_2.c(unit!!.a)
                    values[1] = c5.s_2(c5.r_2.b(unit.a))
                    saved = android.support.v4.media.session.h_2.h(*values)
                }
                return saved
            }

            17 -> {
                // Any other value has its packed Long split into high and low 32 bits, and each
                // half is reinterpreted with Float.fromBits; for example, high bits 0x3F800000
                // give 1.0f.
                val offset = p2 as h3.a_2?
                // The sentinel packed value is saved as false.
                return if (offset != null && h3.a_2.c(offset.a, 9205357640488583168L)) false
                else android.support.v4.media.session.h_2.h(*arrayOf(Float.fromBits((offset!!.a
                        shr 32).toInt()), Float.fromBits((0xffffffffL and offset.a).toInt())))
            }

            18 -> {
                val scope = p1 as x2.l_2
                // Takes field a of the r4.b_2 as a list and saves each element with l4.k0_2.v, in
                // order.
                val locales = (p2 as r4.b_2).a as List<*>
                val saved = ArrayList<Any?>(locales.size)
                val size = locales.size
                for (index in 0 until size) {
                    saved.add(l4.k0_2.a(locales[index] as r4.a_2, l4.k0_2.v, scope))
                }
                return saved
            }

            // Stores the locale in field a as a BCP 47 tag via toLanguageTag.
            19 -> return (p2 as r4.a_2).a.toLanguageTag()

            20 -> {
                val values = arrayOfNulls<Any>(3)
                val item = p2 as v4.i_2
                // Saves a and b wrapped in v4.f_2 and v4.h_2; the third slot always holds a fresh
                // v4.g_2().
                values[0] = v4.f_2(item.a)
                values[1] = v4.h_2(item.b)
                values[2] = v4.g_2()
                return android.support.v4.media.session.h_2.h(*values)
            }

            21 -> {
                val scope = p1 as x2.l_2
                val range = p2 as l4.e_2
                val item = range.a
                val type: l4.i_2
                // The checks run in this order, so a value matching several types takes the first
                // match. l4.p0_2 is the last accepted type; anything else calls l4.q0_2.x() and
                // returns null.
                if (item is l4.a0_2) {
                    type = l4.i_2.Paragraph
                } else if (item is l4.n0_2) {
                    type = l4.i_2.Span
                } else if (item is l4.z0_2) {
                    type = l4.i_2.VerbatimTts
                } else if (item is l4.y0_2) {
                    type = l4.i_2.Url
                } else if (item is l4.n) {
                    type = l4.i_2.Link
                } else if (item is l4.m_2) {
                    type = l4.i_2.Clickable
                } else {
                    if (item !is l4.p0_2) {
                        l4.q0_2.x()
                        return null
                    }
                    type = l4.i_2.String
                }
                val saved: Any?
                when (type.ordinal) {
                    0 -> saved = l4.k0_2.a(item as l4.a0_2, l4.k0_2.h, scope)
                    1 -> saved = l4.k0_2.a(item as l4.n0_2, l4.k0_2.i, scope)
                    2 -> saved = l4.k0_2.a(item as l4.z0_2, l4.k0_2.d, scope)
                    3 -> saved = l4.k0_2.a(item as l4.y0_2, l4.k0_2.e, scope)
                    4 -> saved = l4.k0_2.a(item as l4.n, l4.k0_2.f, scope)
                    5 -> saved = l4.k0_2.a(item as l4.m_2, l4.k0_2.g, scope)
                    6 -> saved = (item as l4.p0_2).a
                    else -> {
                        ti.e_2.b()
                        return null
                    }
                }
                // The result has five values: the type, the saved item, then range fields b, c and
                // d.
                return android.support.v4.media.session.h_2.h(type, saved, range.b, range.c, range.d)
            }

            22 -> {
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as x2.l_2
                val item = p2 as l4.m_2
                // Same layout as branch 11: field a plain and field b through saver l4.k0_2.j.
                values[0] = item.a
                values[1] = l4.k0_2.a(item.b, l4.k0_2.j, scope)
                return android.support.v4.media.session.h_2.h(*values)
            }

            23 -> return (p2 as l4.z0_2).a

            24 -> return (p2 as l4.y0_2).a

            25 -> {
                // Nine slots in a fixed order; a, b and h are only wrapped, while the rest nest
                // through their own savers.
                val values = arrayOfNulls<Any>(9)
                val scope = p1 as x2.l_2
                val style = p2 as l4.a0_2
                values[0] = v4.k_2(style.a)
                values[1] = v4.m_2(style.b)
                values[2] = l4.k0_2.a(c5.r_2(style.c), l4.k0_2.s, scope)
                values[3] = l4.k0_2.a(style.d, l4.k0_2.m, scope)
                values[4] = l4.k0_2.a(style.e, l4.m0_2.a, scope)
                values[5] = l4.k0_2.a(style.f, l4.k0_2.w, scope)
                values[6] = l4.k0_2.a(v4.e_2(style.g), l4.m0_2.b, scope)
                values[7] = v4.d_2(style.h)
                values[8] = l4.k0_2.a(style.i, l4.m0_2.c, scope)
                return android.support.v4.media.session.h_2.h(*values)
            }

            26 -> {
                val values = arrayOfNulls<Any>(14)
                val scope = p1 as x2.l_2
                val style = p2 as l4.n0_2
                // style.a.c() is wrapped in i3.q_2 and saved like field l; slot 5 is always -1,
                // and field f is never read.
                values[0] = l4.k0_2.a(i3.q_2(style.a.c()), l4.k0_2.r, scope)
                values[1] = l4.k0_2.a(c5.r_2(style.b), l4.k0_2.s, scope)
                values[2] = l4.k0_2.a(style.c, l4.k0_2.n, scope)
                values[3] = style.d
                values[4] = style.e
                values[5] = -1
                values[6] = style.g
                values[7] = l4.k0_2.a(c5.r_2(style.h), l4.k0_2.s, scope)
                values[8] = l4.k0_2.a(style.i, l4.k0_2.o, scope)
                values[9] = l4.k0_2.a(style.j, l4.k0_2.l, scope)
                values[10] = l4.k0_2.a(style.k, l4.k0_2.u, scope)
                values[11] = l4.k0_2.a(i3.q_2(style.l), l4.k0_2.r, scope)
                values[12] = l4.k0_2.a(style.m, l4.k0_2.k, scope)
                values[13] = l4.k0_2.a(style.n_2, l4.k0_2.q, scope)
                return android.support.v4.media.session.h_2.h(*values)
            }

            27 -> {
                val values = arrayOfNulls<Any>(4)
                val scope = p1 as x2.l_2
                val styles = p2 as l4.v0_2
                // All four fields share one saver, l4.k0_2.i, which branch 21 also uses for the
                // Span type.
                val spanSaver: h2_2 = l4.k0_2.i
                values[0] = l4.k0_2.a(styles.a, spanSaver, scope)
                values[1] = l4.k0_2.a(styles.b, spanSaver, scope)
                values[2] = l4.k0_2.a(styles.c, spanSaver, scope)
                values[3] = l4.k0_2.a(styles.d, spanSaver, scope)
                return android.support.v4.media.session.h_2.h(*values)
            }

            28 -> {
                val values = arrayOfNulls<Any>(2)
                // Saves field a of the l4.c0_2 together with a new l4.j_2().
                values[0] = (p2 as l4.c0_2).a
                values[1] = l4.j_2()
                return android.support.v4.media.session.h_2.h(*values)
            }

            else -> return (p2 as v4.e_2).a
        }
    }
}
