/*
 * Emits a card-collection summary inside a full-width box whose background is built from two
 * color-scheme colors. The single method e opens nested layout nodes in a fixed order: the box,
 * then a column, then a header row. The header row holds an inner title row and an optional
 * new-cards badge. A row of four rarity counts and a row of two level figures follow. The nodes
 * are closed in reverse order. Every shown value comes from the five constructor properties, and
 * rarity counts are found by fixed uppercase keys. When composer.E rejects the number argument, e
 * only calls composer.y.
 */
package app.cards

import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.q2_2
import androidx.compose.foundation.layout.s2_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambda4
import animation.f0_2
import qg.m0_2
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2
import app.material.r5_2
import app.material.t1_2
import app.material.u1_2

/**
 * Holds precomputed values. newCount drives the badge, collectedCount the header text,
 * rarityCounts the four rarity items, and averageLevel and maxLevel the level row. Nothing here
 * checks their ranges.
 */
class CardStatsContent(
    val newCount: Int,
    val collectedCount: Int,
    val rarityCounts: Map<String?, Int?>,
    val averageLevel: Float,
    val maxLevel: Int
) : kh.q_2<e0_2, n2.v_2, Int, m0_2> {
    override fun e(columnScope: e0_2, composer: n2.v_2, number: Int): m0_2 {
        // The gate tests bits 0 and 4. Number 16 gives (16 and 0x11) = 16, so E receives false as
        // its second argument; 17 gives 17 and true; 1 gives E(1, true).
        if (composer.E(number and 1, (number and 0x11) != 16)) {
            val modifier = b3.r_2.a
            val fullWidth = s2_2.e(modifier, 1.0f)
            val colorSchemeLocal = u1_2.a
            // hd.a_2.n builds the brush from a two-element list holding scheme colors c and h, in
            // that order, each wrapped in i3.q_2.
            val brush = hd.a_2.n(
                android.support.v4.media.session.h_2.J(
                    i3.q_2((composer.x(colorSchemeLocal) as t1_2).c),
                    i3.q_2((composer.x(colorSchemeLocal) as t1_2).h)
                )
            )
            // size is shared: 24 feeds both the b1.e_2.b shape of the background and the icon size
            // further down, so changing it changes both.
            val size = 24f
            val background = androidx.compose.foundation.a_2.a(fullWidth, brush, b1.e_2.b(size), 4)

            // Outer box with the gradient background
            val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
            val boxHash = composer.H()
            val boxLocals = composer.C()
            val boxModifier = kotlin.text.p_2.C(background, composer)
            // The constructor, and the b4.l_2 setters f, e, g and d read just below, are fetched
            // once and reused by all six nodes in this method.
            val constructor = b4.l_2.b
            if (composer.w() == null) {
                n2.b_2.k()
                throw kotlin.KotlinNothingValueException()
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
            n2.b_2.q(boxLocals, setLocals, composer)
            val setKeyHash = b4.l_2.g
            // The hash write runs only on a composer.p() pass, or when kotlin.jvm.internal.l_2.c
            // does not match composer.h() with boxHash. Every nested node repeats this check with
            // its own hash.
            if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), boxHash)) {
                f0_2.t(boxHash, composer, boxHash, setKeyHash)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(boxModifier, setModifier, composer)

            // The column inside the box gets padding 16, the j_2.g(10f) arrangement and alignment
            // b3.c_2.m, the same alignment as the card details column.
            val columnModifier = androidx.compose.foundation.layout.k_2.w(modifier, 16f)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(10f),
                b3.c_2.m,
                composer,
                6
            )
            val columnHash = composer.H()
            val columnLocals = composer.C()
            val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
            if (composer.w() == null) {
                n2.b_2.k()
                throw kotlin.KotlinNothingValueException()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
            n2.b_2.q(columnLocals, setLocals, composer)
            if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                f0_2.t(columnHash, composer, columnHash, setKeyHash)
            }
            n2.b_2.q(columnMaterialized, setModifier, composer)

            // Header row: collection count and optional new-cards badge
            val headerModifier = s2_2.e(modifier, 1.0f)
            // Here j_2.g is taken as a value rather than called. The title row inside this header
            // calls j_2.g(8f) instead.
            val spaceBetween = androidx.compose.foundation.layout.j_2.g
            val centerVertically = b3.c_2.k
            val headerPolicy = m2_2.a(spaceBetween, centerVertically, composer, 54)
            val headerHash = composer.H()
            val headerLocals = composer.C()
            val headerMaterialized = kotlin.text.p_2.C(headerModifier, composer)
            if (composer.w() == null) {
                n2.b_2.k()
                throw kotlin.KotlinNothingValueException()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(headerPolicy, setMeasurePolicy, composer)
            n2.b_2.q(headerLocals, setLocals, composer)
            if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), headerHash)) {
                f0_2.t(headerHash, composer, headerHash, setKeyHash)
            }
            n2.b_2.q(headerMaterialized, setModifier, composer)

            // spacing 8 is reused by the title row and both stat rows, so one change affects all
            // three.
            val spacing = 8f
            val titlePolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing), centerVertically, composer, 54)
            val titleHash = composer.H()
            val titleLocals = composer.C()
            val titleMaterialized = kotlin.text.p_2.C(modifier, composer)
            if (composer.w() == null) {
                n2.b_2.k()
                throw kotlin.KotlinNothingValueException()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(titlePolicy, setMeasurePolicy, composer)
            n2.b_2.q(titleLocals, setLocals, composer)
            if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), titleHash)) {
                f0_2.t(titleHash, composer, titleHash, setKeyHash)
            }
            n2.b_2.q(titleMaterialized, setModifier, composer)

            // The icon is sized with the shared size of 24 and colored with scheme color a. Its
            // second argument is null.
            val icon = kotlin.text.p_2.x()
            val iconColor = (composer.x(colorSchemeLocal) as t1_2).a
            r5_2.b(icon, null, s2_2.o(modifier, size), iconColor, composer, 432, 0)
            // collectedCount is the single element of the argument array passed with
            // R.string.cards_collection_count.
            val countText = a.a_2.B(
                R.string.cards_collection_count,
                arrayOf<Any>(collectedCount),
                composer
            )
            val countStyle = (composer.x(gd.a) as fd_2).h
            mc_2.b(
                countText,
                null,
                0L,
                0L,
                null,
                o4.n.V,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                countStyle,
                composer,
                1572864,
                0,
                131006
            )
            // This composer.L() closes the title row. The next one, after the badge, closes the
            // header row, so the badge becomes a child of the header row next to the title row.
            composer.L()
            val newCount = this.newCount
            // The badge is emitted only for a positive newCount. Zero or a negative count emits
            // nothing. The two paths pass different constants to composer.N before the shared
            // composer.F.
            if (newCount > 0) {
                composer.N(
                    438399122
                )
                // The badge uses shape b1.e_2.b(999f) and scheme color l. Its content comes from
                // w2.p_2.d wrapping a CalendarComposeLambda4 built from newCount, 10 and a zero
                // byte.
                bb_2.a(
                    null,
                    b1.e_2.b(999f),
                    (composer.x(colorSchemeLocal) as t1_2).l,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    w2.p_2.d(
                        1591938713,
                        CalendarComposeLambda4(newCount, 10, 0.toByte()),
                        composer
                    ),
                    composer,
                    12582912,
                    121
                )
            } else {
                composer.N(
                    422792947
                )
            }
            composer.F()
            composer.L()

            // Per-rarity counts
            val rowSpacing = androidx.compose.foundation.layout.j_2.g(spacing)
            val rarityModifier = s2_2.e(modifier, 1.0f)
            val top = b3.c_2.j
            val rarityPolicy = m2_2.a(rowSpacing, top, composer, 6)
            val rarityHash = composer.H()
            val rarityLocals = composer.C()
            val rarityMaterialized = kotlin.text.p_2.C(rarityModifier, composer)
            if (composer.w() == null) {
                n2.b_2.k()
                throw kotlin.KotlinNothingValueException()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(rarityPolicy, setMeasurePolicy, composer)
            n2.b_2.q(rarityLocals, setLocals, composer)
            if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rarityHash)) {
                f0_2.t(rarityHash, composer, rarityHash, setKeyHash)
            }
            n2.b_2.q(rarityMaterialized, setModifier, composer)

            // rowScope q2_2.a provides rowScope.a(modifier, 1.0f), which is passed unchanged to
            // all four rarity items and both level items.
            val rowScope = q2_2.a
            val commonLabel = a.a_2.A(R.string.cards_filter_common, composer)
            // Lookups use exact uppercase keys. A missing key or a null value shows "0", and keys
            // other than these four are never shown. For example, a map of "RARE" to 3 and
            // "common" to 2 shows 0, 3, 0, 0.
            var m = rarityCounts["COMMON"]
            // statItem receives 0 first, then the shared modifier, the label, the count text and
            // composer. The count is always the decimal string of an Int.
            CardCounterKt.statItem(
                0,
                rowScope.a(modifier, 1.0f),
                commonLabel,
                (if (m == null) 0 else m).toString(),
                composer
            )
            val rareLabel = a.a_2.A(R.string.cards_filter_rare, composer)
            m = rarityCounts["RARE"]
            CardCounterKt.statItem(
                0,
                rowScope.a(modifier, 1.0f),
                rareLabel,
                (if (m == null) 0 else m).toString(),
                composer
            )
            val epicLabel = a.a_2.A(R.string.cards_filter_epic, composer)
            m = rarityCounts["EPIC"]
            CardCounterKt.statItem(
                0,
                rowScope.a(modifier, 1.0f),
                epicLabel,
                (if (m == null) 0 else m).toString(),
                composer
            )
            val legendaryLabel = a.a_2.A(R.string.cards_filter_legendary, composer)
            m = rarityCounts["LEGENDARY"]
            CardCounterKt.statItem(
                0,
                rowScope.a(modifier, 1.0f),
                legendaryLabel,
                (if (m == null) 0 else m).toString(),
                composer
            )
            // Closes the rarity row. The level row that follows is opened as a sibling inside the
            // column.
            composer.L()

            // Level statistics
            val levelSpacing = androidx.compose.foundation.layout.j_2.g(spacing)
            val levelModifier = s2_2.e(modifier, 1.0f)
            val levelPolicy = m2_2.a(levelSpacing, top, composer, 6)
            val levelHash = composer.H()
            val levelLocals = composer.C()
            val levelMaterialized = kotlin.text.p_2.C(levelModifier, composer)
            if (composer.w() == null) {
                n2.b_2.k()
                throw kotlin.KotlinNothingValueException()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(levelPolicy, setMeasurePolicy, composer)
            n2.b_2.q(levelLocals, setLocals, composer)
            if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), levelHash)) {
                f0_2.t(levelHash, composer, levelHash, setKeyHash)
            }
            n2.b_2.q(levelMaterialized, setModifier, composer)
            val averageLabel = a.a_2.A(R.string.cards_avg_level, composer)
            // String.format with "%.1f" rounds to one decimal in the default locale. For example,
            // 3.46f becomes "3.5", or "3,5" in locales that use a decimal comma, and NaN prints as
            // "NaN".
            CardCounterKt.statItem(
                0,
                rowScope.a(modifier, 1.0f),
                averageLabel,
                String.format("%.1f", averageLevel),
                composer
            )
            val maxLabel = a.a_2.A(R.string.cards_max_level, composer)
            // maxLevel is shown as its plain decimal value, and nothing checks it against
            // averageLevel.
            CardCounterKt.statItem(
                0,
                rowScope.a(modifier, 1.0f),
                maxLabel,
                maxLevel.toString(),
                composer
            )
            // These three calls close the level row, the column and the box, in that order. With
            // them, each of the six composer.u() calls above is matched by exactly one
            // composer.L(), in reverse order of opening.
            composer.L()
            composer.L()
            composer.L()
        } else {
            // When the gate fails, only composer.y() runs, and the method still returns m0_2.a.
            composer.y()
        }
        return m0_2.a
    }
}
