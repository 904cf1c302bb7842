/*
 * Builds one of eleven pieces of Compose content from a single string: e switches on the
 * constructor's index, so 0 to 9 each pick their own branch and any other value takes the last
 * one. Every branch casts the three arguments to a scope, a composer and an Int bitmask, runs its
 * body only when composer.E accepts the bitmask test, and otherwise calls only composer.y(). The
 * branches pass text to mc_2.b with different weights, padding or styles. One branch turns an
 * import error code into a string resource shown on a rounded surface, and another emits a row, a
 * box and a column by hand with paired openings and composer.L() closings.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2

/**
 * text is the only data every branch uses, and it may be null: branch 0 tests it with
 * isNullOrBlank, and branch 3 sends null to its generic case.
 */
class CalendarSheetContent(@JvmField val text: String?, @JvmField val index: Int) : kh.q_2 {
    override fun e(o: Any?, o1: Any?, o2: Any?): Any {
        // Every modifier chain below (size, padding, fill, weight) starts from this one base
        // value.
        val modifier = b3.r_2.a
        when (index) {
            0 -> {
                o as androidx.compose.foundation.layout.p2_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                // The guard passes the low bit of changed and whether bits 0x11 differ from 16;
                // for example changed = 16 gives (16 and 0x11) = 16, so the second argument is
                // false.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The "change" resource is picked only when text has a non-whitespace
                    // character; null, "" and "  " all pick the "choose" resource.
                    mc_2.b(
                        a.a_2.A(
                            if (!text.isNullOrBlank()) R.string.calendar_share_background_user_photo_change
                            else R.string.calendar_share_background_user_photo_choose,
                            composer
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662
                    )
                } else {
                    composer.y()
                }
            }
            1 -> {
                o as androidx.compose.foundation.layout.p2_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val fontWeight = o4.n.q
                    // Matches branch 2 except that it passes fontWeight o4.n.q and uses different
                    // int arguments at the end.
                    mc_2.b(this.text, null, 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.y()
                }
            }
            2 -> {
                o as androidx.compose.foundation.layout.p2_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Index 2 and index 4 make exactly the same call, so a change to one does not
                    // reach the other.
                    mc_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            3 -> {
                o as u0.c_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Map the import error code to its message resource and group key
                    val groupKey: Int
                    val messageRes: Int
                    // Only exact matches on these codes count; any other string, including null or
                    // a code with different case, falls to the generic message.
                    when (text) {
                        "unsupported_firefly_json_version" -> {
                            // Each groupKey stays paired with its messageRes; the two archive size
                            // codes deliberately share both key and resource.
                            groupKey = 1490302201
                            messageRes = R.string.import_library_error_firefly_json_version
                        }
                        "empty_file" -> {
                            groupKey = 1490288682
                            messageRes = R.string.import_library_error_empty
                        }
                        "unsupported_format" -> {
                            groupKey = 1490295376
                            messageRes = R.string.import_library_error_unsupported
                        }
                        "too_many_books" -> {
                            groupKey = 1490315603
                            messageRes = R.string.import_library_error_too_many_books
                        }
                        "text_too_large" -> {
                            groupKey = 1490312243
                            messageRes = R.string.import_library_error_text_too_large
                        }
                        "archive_too_large" -> {
                            groupKey = 1490323415
                            messageRes = R.string.import_library_error_archive_safe_limit
                        }
                        "invalid_xlsx" -> {
                            groupKey = 1490298569
                            messageRes = R.string.import_library_error_xlsx
                        }
                        "xlsx_too_wide" -> {
                            groupKey = 1490330578
                            messageRes = R.string.import_library_error_xlsx_too_wide
                        }
                        "unrecognized_text" -> {
                            groupKey = 1490305833
                            messageRes = R.string.import_library_error_text
                        }
                        "file_too_large" -> {
                            groupKey = 1490308883
                            messageRes = R.string.import_library_error_file_too_large
                        }
                        "unrecognized_columns" -> {
                            groupKey = 1490291953
                            messageRes = R.string.import_library_error_unrecognized
                        }
                        "archive_entry_too_large" -> {
                            // Same key and resource as "archive_too_large", so both codes show one
                            // message.
                            groupKey = 1490323415
                            messageRes = R.string.import_library_error_archive_safe_limit
                        }
                        "too_much_history" -> {
                            groupKey = 1490319029
                            messageRes = R.string.import_library_error_too_much_history
                        }
                        "archive_too_many_entries" -> {
                            groupKey = 1490327220
                            messageRes = R.string.import_library_error_archive_entries
                        }
                        else -> {
                            // Catch-all pair for unknown codes, kept distinct from every listed
                            // key.
                            groupKey = 1490333516
                            messageRes = R.string.import_library_error_generic
                        }
                    }
                    // groupKey and messageRes go to v9.b_2.g together, so adding a code means
                    // adding both values in its case.
                    val message = v9.b_2.g(composer, groupKey, messageRes, composer)
                    // The surface gets a fill of 1.0f on top of the base modifier, with corner
                    // shape b1.e_2.b(20).
                    val fillModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val shape = b1.e_2.b(20)
                    val colors = u1.u1_2.a
                    // The surface colour is colors.y combined with 0.68f, the border is width 1
                    // with colors.w combined with 0.28f, and the message goes into
                    // SheetTextContent with 29, wrapped by w2.p_2.d under key -1937182350.
                    bb_2.a(
                        fillModifier,
                        shape,
                        i3.q_2.c(0.68f, (composer.x(colors) as u1.t1_2).y),
                        0L,
                        0.0f,
                        0.0f,
                        z.d_2.a(1, i3.q_2.c(0.28f, (composer.x(colors) as u1.t1_2).w)),
                        w2.p_2.d(-1937182350, SheetTextContent(message, 29), composer),
                        composer,
                        12582918,
                        56
                    )
                } else {
                    composer.y()
                }
            }
            4 -> {
                o as androidx.compose.foundation.layout.p2_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    mc_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            5 -> {
                o as androidx.compose.foundation.layout.e0_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Padding of 14 around the base modifier and typography field k; the 48 flag
                    // goes with passing a modifier.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, 14)
                    val textStyle = (composer.x(gd.a) as fd_2).k
                    mc_2.b(this.text, paddedModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131068)
                } else {
                    composer.y()
                }
            }
            6 -> {
                o as androidx.compose.foundation.layout.e0_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Row: sparkle badge followed by a column with title and message
                    val rowModifier = androidx.compose.foundation.layout.k_2.w(modifier, 14)
                    // The row policy takes arrangement j_2.a and alignment b3.c_2.k; the same node
                    // sequence then repeats for the badge box and the column.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        b3.c_2.k,
                        composer,
                        48
                    )
                    // Hash, locals and materialized modifier are read before the node opens,
                    // because the setters below apply them to that node.
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // A null composer.w() aborts with NullPointerException before any node is
                    // opened.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // composer.p() picks between creating a node from nodeFactory and
                    // composer.D(); the setters run after either path.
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
                    // The hash setter runs only when composer.p() is true or the stored
                    // composer.h() differs from rowHash.
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)

                    // Badge: size 36 from s2_2.o, then h_2.n with b1.e_2.a, then a_2.b with
                    // wf.a_2.c combined with 0.22f and i3.o0_2.a.
                    val badgeModifier = androidx.compose.foundation.a_2.b(
                        android.support.v4.media.session.h_2.n(
                            androidx.compose.foundation.layout.s2_2.o(modifier, 36),
                            b1.e_2.a
                        ),
                        i3.q_2.c(0.22f, wf.a_2.c),
                        i3.o0_2.a
                    )
                    // The box reuses the row's nodeFactory and setters; only its policy, hash,
                    // locals and modifier are its own.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxMaterialized = kotlin.text.p_2.C(badgeModifier, composer)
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
                    if (composer.p() || composer.h() != boxHash) {
                        j0.f0_2.t(boxHash, composer, boxHash, setHash)
                    }
                    n2.b_2.q(boxMaterialized, setModifier, composer)
                    // The sparkle is the box's only child, at size z.d_2.G(16), so composer.L()
                    // closes the box right after it.
                    mc_2.b("\u2728", null, 0L, z.d_2.G(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126)
                    composer.L()

                    // k_2.e receives s2_2.s(modifier, 12) between the closed badge box and the
                    // column.
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(modifier, 12), composer)
                    // The weight must be above zero; with the constant 1.0f this message is never
                    // reached.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // With weight 1.0f and fill true, the column takes the width the row has left
                    // after the badge and the gap.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        b3.c_2.m,
                        composer,
                        0
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(element, composer)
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
                    // Title uses typography m, colour s and weight o4.n.q; s2_2.g(modifier, 2)
                    // then separates it from the body.
                    val title = a.a_2.A(R.string.rewards_firefly_says, composer)
                    val typography = gd.a
                    val titleStyle = (composer.x(typography) as fd_2).m
                    val fontWeight = o4.n.q
                    val colors = u1.u1_2.a
                    mc_2.b(title, null, (composer.x(colors) as u1.t1_2).s, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 2), composer)
                    val bodyStyle = (composer.x(typography) as fd_2).k
                    val bodyColor = i3.q_2.c(0.9f, (composer.x(colors) as u1.t1_2).s)
                    val lineHeight = z.d_2.G(18)
                    // Body colour is colour s combined with 0.9f, and z.d_2.G(18) goes in the slot
                    // the other calls leave as 0L.
                    mc_2.b(this.text, null, bodyColor, 0L, null, null, 0L, null, lineHeight, 0, false, 0, 0, bodyStyle, composer, 0, 48, 129018)
                    // These two closings end the column and then the row, the reverse of their
                    // opening order; swapping them would pair each closing with the wrong node.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            7 -> {
                val scope = o as androidx.compose.foundation.layout.p2_2
                val composer = o1 as n2.v_2
                var changed = o2 as Int
                // When bits 6 are unset, changed gains 4 if composer.M(scope) is true and 2 if
                // not; for example 0 becomes 4, and (4 and 0x13) = 0 differs from 18, so the body
                // runs.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.M(scope)) 2 else 4
                }
                if (composer.E(changed and 1, (changed and 0x13) != 18)) {
                    // The text takes weight 1.0f from the scope, leaving the rest of the space to
                    // u1.r5_2.b after it.
                    val weightedModifier = scope.a(modifier, 1.0f)
                    mc_2.b(this.text, weightedModifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241660)
                    u1.r5_2.b(ub.b_2.o(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.y()
                }
            }
            8 -> {
                val scope = o as androidx.compose.foundation.layout.p2_2
                val composer = o1 as n2.v_2
                var changed = o2 as Int
                // Branch 8 repeats branch 7 call for call, with the same bitmask update and
                // weighted text.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.M(scope)) 2 else 4
                }
                if (composer.E(changed and 1, (changed and 0x13) != 18)) {
                    val weightedModifier = scope.a(modifier, 1.0f)
                    mc_2.b(this.text, weightedModifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241660)
                    u1.r5_2.b(ub.b_2.o(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.y()
                }
            }
            9 -> {
                o as u0.c_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // text goes through gf.a0_2.t and becomes the single format argument of the
                    // resource.
                    val message = a.a_2.B(
                        R.string.awards_contenders_updated,
                        arrayOf<Any?>(gf.a0_2.t(text)),
                        composer
                    )
                    // Typography o and colour s, with a fill of 1.0f on the base modifier.
                    val textStyle = (composer.x(gd.a) as fd_2).o
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).s
                    mc_2.b(
                        message,
                        androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                        color,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064
                    )
                } else {
                    composer.y()
                }
            }
            else -> {
                o as androidx.compose.foundation.layout.p2_2
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Any index outside 0 to 9 lands here: u1.r5_2.b gets mh.a_2.F() with size 18,
                    // then k_2.e gets size 6 before the text.
                    u1.r5_2.b(mh.a_2.F(), null, androidx.compose.foundation.layout.s2_2.o(modifier, 18), 0L, composer, 432, 8)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.o(modifier, 6), composer)
                    mc_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
        }
        // Every branch, whether it ran or went to composer.y(), returns Unit.
        return Unit
    }
}
