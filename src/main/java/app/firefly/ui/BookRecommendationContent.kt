/*
 * Renders one of two composable bodies for a ServerBookRecommendation, chosen by index at
 * construction. Both bodies get the composer and change flags through e and run only when
 * composer.E passes. When it does not, they call composer.y and draw nothing. Index 0 draws a
 * compact row with the surprise icon, a spacer element and a formatted line containing the title.
 * Every other index builds a column node by hand and fills it, in order, with the cover, title,
 * author, reason, a weighted element and a source chip. Both bodies only read the shared
 * recommendation.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation

class BookRecommendationContent(
    @JvmField val recommendation: ServerBookRecommendation,
    // Selects which of the two composable bodies this instance runs
    @JvmField val index: Int
) : kh.q_2<Any?, Any?, Any?, Any?> {
    /**
     * The first argument o is never read. o1 must be an n2.v_2 and o2 an Int, or the casts throw
     * ClassCastException. Both branches return the same qg.m0_2.a value.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        val unit = qg.m0_2.a
        // Only 0 selects the row; any other index, including a negative one, falls into the card
        // branch.
        when (index) {
            0 -> {
                // "Surprise me" row content
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                // The gate passes bit 0 of changed, plus whether bits 0x11 differ from 16. For
                // changed = 17, 17 and 1 is 1 and 17 and 0x11 is 17, so the second argument is
                // true. For changed = 16 they are 0 and false, and the else branch calls
                // composer.y instead.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = b3.r_2.a
                    // The icon uses size argument 48 and an s2_2.o modifier of 19f. A separate
                    // element built from s2_2.s(modifier, 8f) goes between it and the text.
                    DashboardComposables.DrawableIcon(
                        R.drawable.ic_firefly_surprise,
                        48,
                        androidx.compose.foundation.layout.s2_2.o(modifier, 19f),
                        composer
                    )
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(modifier, 8f), composer)
                    // The recommendation title is the single format argument of the surprise-me
                    // string resource.
                    u1.mc_2.b(
                        a.a_2.B(R.string.smart_library_surprise_me, arrayOf<Any?>(recommendation.title), composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            else -> {
                // Recommendation card column
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The column is assembled by hand. The key hash, local map and materialized
                    // modifier are read from the composer before the node starts. The node then
                    // gets the measure policy, local map, key hash and modifier, in that order.
                    val modifier = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.b, 10f)
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(7f),
                        b3.c_2.m, composer, 6
                    )
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materializedModifier = kotlin.text.p_2.C(modifier, composer)
                    val factory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    // The node is created from factory only when composer.p() is true; otherwise
                    // composer.D() runs and factory is not used.
                    if (composer.p()) {
                        composer.g(factory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    // The key hash is written only on the p() path, or when composer.h() no longer
                    // equals the hash captured above.
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materializedModifier, b4.l_2.d, composer)
                    val coverUrl = recommendation.coverUrl
                    // The cover is sized with s2_2.s at 70f and s2_2.g at 100f, on top of
                    // horizontal alignment b3.c_2.n.
                    DashboardComposables.BookCover(
                        0,
                        androidx.compose.foundation.layout.s2_2.g(
                            androidx.compose.foundation.layout.s2_2.s(HorizontalAlignElement(b3.c_2.n), 70f),
                            100f
                        ),
                        coverUrl,
                        composer
                    )
                    val title = recommendation.title
                    val typographyLocal = u1.gd.a
                    // Each style is read anew through composer.x with the same typographyLocal.
                    // The title uses field k, while the author and reason lines both use field o.
                    val titleStyle = (composer.x(typographyLocal) as u1.fd_2).k
                    u1.mc_2.b(
                        title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 1572864,
                        24960, 110526
                    )
                    // A null or blank author becomes an em dash, so the author line is never
                    // empty. Null goes straight to the else branch; a value like "  " is first
                    // cleared to null and then replaced.
                    var author = recommendation.author
                    if (author != null) {
                        if (author.isBlank()) {
                            author = null
                        }
                        if (author == null) {
                            author = "\u2014"
                        }
                    } else {
                        author = "\u2014"
                    }
                    val authorStyle = (composer.x(typographyLocal) as u1.fd_2).o
                    val colorSchemeLocal = u1.u1_2.a
                    u1.mc_2.b(
                        author, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        authorStyle, composer, 0, 24960, 110586
                    )
                    // A non-blank server reason is shown as is. A null or blank one is replaced by
                    // the default-reason string resource read through v9.b_2.g. On the non-default
                    // path, composer.N and composer.F run back to back instead.
                    val reason = recommendation.reason
                    var reasonText: String? = null
                    if (reason != null && !reason.isBlank()) {
                        reasonText = reason
                    }
                    if (reasonText == null) {
                        reasonText = v9.b_2.g(
                            composer, 842368989,
                            R.string.smart_recommendations_reason_server_default,
                            composer
                        )
                    } else {
                        composer.N(842366726)
                        composer.F()
                    }
                    val reasonStyle = (composer.x(typographyLocal) as u1.fd_2).o
                    u1.mc_2.b(
                        reasonText, null, (composer.x(colorSchemeLocal) as u1.t1_2).a, 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                        reasonStyle, composer, 0, 24960, 110586
                    )
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // This element has weight 1.0f and fill set to true. It sits between the
                    // reason text and the source chip.
                    androidx.compose.foundation.layout.k_2.e(LayoutWeightElement(1.0f, true), composer)
                    composer.N(842383712)
                    // A blank source label, including an empty one, falls back to the from-catalog
                    // string. The chip's second argument is true only when the recommendation has
                    // no localBookId.
                    val sourceLabel = DashboardComposables.recommendationSourceLabel(recommendation, composer)
                    val chipLabel = if (sourceLabel.isBlank())
                        a.a_2.A(R.string.smart_recommendations_from_catalog, composer)
                    else
                        sourceLabel
                    composer.F()
                    DashboardComposables.SourceChip(chipLabel, recommendation.localBookId == null, composer, 0)
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }
        }
    }
}
