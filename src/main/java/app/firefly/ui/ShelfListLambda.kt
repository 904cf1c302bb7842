/*
 * ShelfListLambda is a two-argument function object over a list of strings whose kind field
 * chooses between four rendering paths and a text search. Kind 0 emits one line listing the
 * strings or a hint, and kind 1 emits a column with one row per string, a marker and the string
 * side by side. Kinds 2 and 3 hand the list to RewardListSection and RewardListSummary. Any other
 * kind reads p1 as text and p2 as a start index and returns the earliest match's position and
 * length, or null, while the rendering kinds return Unit.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.cards.BookFinishedUiKt
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers

class ShelfListLambda(
    @JvmField val shelves: List<String>,
    unused: Int,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Sets the middle Int to 0 and keeps kind as given, so ShelfListLambda(list, 4) builds a
     * search instance.
     */
    constructor(shelves: List<String>, kind: Int) : this(shelves, 0, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // A non-empty list fills abfc_available_shelves with at most its first six
                    // strings joined by ", ", so seven names A to G show as "A, B, C, D, E, F"; an
                    // empty list shows abrw_shelves_hint instead.
                    if (shelves.isNotEmpty()) {
                        // Each branch sits between its own composer.N key and composer.F(), so the
                        // two branches never share a key.
                        composer.N(2007849418)
                        u1.mc_2.b(
                            a.a_2.B(
                                R.string.abfc_available_shelves,
                                arrayOf<Any?>(shelves.take(6).joinToString()),
                                composer
                            ),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142
                        )
                        composer.F()
                    } else {
                        composer.N(2008026552)
                        u1.mc_2.b(
                            a.a_2.A(R.string.abrw_shelves_hint, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142
                        )
                        composer.F()
                    }
                } else {
                    composer.y()
                }
            }
            1 -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val spacing = 10f
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing), b3.c_2.m, composer, 6
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val modifierCompanion = b3.r_2.a
                    val columnModifier = kotlin.text.p_2.C(modifierCompanion, composer)
                    val columnNodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(columnNodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(columnLocals, b4.l_2.e, composer)
                    val setColumnHash = b4.l_2.g
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setColumnHash)
                    }
                    // Applies the column modifier and opens the group holding one row per shelf
                    val iterator = CommonHelpers.iterateInGroup(composer, columnModifier, b4.l_2.d, -1269637502, shelves)
                    // Each string yields one row built with the same node steps as the column and
                    // ended by composer.L() inside the loop; an empty list emits a column with no
                    // rows.
                    while (iterator.hasNext()) {
                        val shelf = iterator.next() as String
                        val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                        val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(spacing), b3.c_2.j, composer, 54
                        )
                        val rowHash = composer.H()
                        val rowLocals = composer.C()
                        val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                        val rowNodeFactory = b4.l_2.b
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(rowNodeFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                        n2.b_2.q(rowLocals, b4.l_2.e, composer)
                        val setRowHash = b4.l_2.g
                        if (composer.p() || composer.h() != rowHash) {
                            j0.f0_2.t(rowHash, composer, rowHash, setRowHash)
                        }
                        n2.b_2.q(rowMaterialized, b4.l_2.d, composer)
                        val typographyLocal = u1.gd.a
                        val bulletStyle = (composer.x(typographyLocal) as u1.fd_2).k
                        val colorSchemeLocal = u1.u1_2.a
                        // The marker uses colour field a and o4.n.q, while the shelf text below
                        // uses colour field s; both take typography field k.
                        u1.mc_2.b(
                            "\u2022", null, (composer.x(colorSchemeLocal) as u1.t1_2).a, 0L, null, o4.n.q, 0L, null,
                            0L, 0, false, 0, 0, bulletStyle, composer, 1572870, 0, 131002
                        )
                        val shelfStyle = (composer.x(typographyLocal) as u1.fd_2).k
                        val shelfColor = (composer.x(colorSchemeLocal) as u1.t1_2).s
                        val weight = 1.0f
                        // weight is fixed at 1.0f, so this check passes and t0.a_2.a is not
                        // reached; the shelf text gets weight 1 with fill true through
                        // LayoutWeightElement, taking the row width left after the marker.
                        if (!(weight > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        u1.mc_2.b(
                            shelf, LayoutWeightElement(weight, true), shelfColor, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, shelfStyle, composer, 0, 0, 131064
                        )
                        composer.L()
                    }
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            // Kinds 2 and 3 pass the whole list on with the fixed last argument n2.b_2.t(1).
            2 -> {
                val composer = p1 as n2.v_2
                p2 as Int
                BookFinishedUiKt.RewardListSection(shelves, composer, n2.b_2.t(1))
            }
            3 -> {
                val composer = p1 as n2.v_2
                p2 as Int
                BookFinishedUiKt.RewardListSummary(shelves, composer, n2.b_2.t(1))
            }
            else -> {
                // Finds the earliest occurrence of any of the strings at or after the start index
                val charSequence = p1 as CharSequence
                // p1 must be a CharSequence and p2 an Int; the result is a Pair of match index and
                // matched length, or null when nothing matches.
                val startIndex = p2 as Int
                // With exactly one string, indexOf searches case-sensitively from startIndex and
                // its first hit is the answer.
                val foundPair: Pair<Int, String>? = if (shelves.size == 1) {
                    val single = shelves.single()
                    val idx = charSequence.indexOf(single, startIndex, false)
                    if (idx >= 0) {
                        idx to single
                    } else {
                        null
                    }
                } else {
                    // A negative start is clamped to 0 and i runs up to the text length inclusive;
                    // a start past the end leaves the range empty, giving null.
                    val firstIndex = if (startIndex < 0) 0 else startIndex
                    val lastIndex = charSequence.length
                    // Stays null when the list is empty or no string matches at any position.
                    var winner: Pair<Int, String>? = null
                    if (charSequence is String) {
                        loop@ for (i in firstIndex..lastIndex) {
                            // Position beats length: at each i the strings are tried in list order
                            // and the first match ends both loops, so in "abcd" from 0 with ["bc",
                            // "b"] the result is index 1, length 2, and with the list reversed it
                            // is index 1, length 1; regionMatches returns false when a string
                            // would run past the end.
                            for (shelf in shelves) {
                                if (shelf.regionMatches(0, charSequence, i, shelf.length, false)) {
                                    winner = i to shelf
                                    break@loop
                                }
                            }
                        }
                    } else {
                        loop@ for (i in firstIndex..lastIndex) {
                            for (shelf in shelves) {
                                if (shelf.regionMatches(0, charSequence, i, shelf.length, false)) {
                                    winner = i to shelf
                                    break@loop
                                }
                            }
                        }
                    }
                    winner
                }
                // Replaces the matched string with its length, so (1, "bc") becomes (1, 2), and
                // returns straight out of invoke without reaching the Unit return.
                return foundPair?.let { it.first to it.second.length }
            }
        }
        return Unit
    }
}
