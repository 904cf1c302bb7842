/*
 * Draws one of two sections of four counts, chosen by `kind`: 0 gives a titled grid of rarity
 * tiles, and any other value gives a section header over four captioned stat tiles. Both branches
 * build the same shape. It is a column with 16f padding and 12f spacing, holding a heading and two
 * full-width rows of two tiles. Every column and row is emitted by the same sequence: read the
 * key, locals and modifier, open with `u()`, apply four setters, then balance with `L()`. The
 * counts are fixed when the object is constructed and are only read, so every call shows the same
 * numbers.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.R
import app.stats.ui.StatsWidgets

/**
 * `reading`, `completed`, `planning` and `abandoned` are the numbers drawn; `kind` only selects
 * the branch and never appears on screen.
 */
class StatsContent3(val reading: Int, val completed: Int, val planning: Int, val abandoned: Int, val kind: Int) : kh.q_2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both branches share these: `unit` is what `e` returns, and the alignments and `base`
        // feed every column and row below.
        val unit = qg.m0_2.a
        val rowScope = androidx.compose.foundation.layout.q2_2.a
        val rowAlignment = b3.c_2.j
        val columnAlignment = b3.c_2.m
        val base = b3.r_2.a
        // Only 0 is tested, so every other `kind`, negatives included, takes the stat-tile branch.
        when (kind) {
            0 -> {
                // `p1` is only type-checked; the row scope used for tile modifiers comes from
                // `q2_2.a`, not from `p1`.
                p1 as androidx.compose.foundation.layout.e0_2
                val composer = p2 as n2.v_2
                val changed = p3 as Int
                // `changed and 0x11` keeps only bits 1 and 16. For `changed` = 16 the masked value
                // is 16, so `E`'s second argument is false. For 0 or 17 it is 0 or 17, so that
                // argument is true. When `E` returns false, `y()` is the only call made.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(base, 16f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                        columnAlignment, composer, 6)
                    // The key, locals and materialized modifier are read before `u()`. They are
                    // then applied after `g` or `D` in this order: measure policy, locals, key
                    // hash, modifier.
                    val columnKey = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
                    val constructor = b4.l_2.b
                    // This null check comes before each of the three nodes, so when `w()` is null
                    // no node is opened.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // When `p()` is true, `g` receives the shared constructor; otherwise `D` is
                    // called. A true `p()` also forces the key-hash step below.
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    // `j0.f0_2.t` runs only on that `p()` path, or when `h()` differs from
                    // `columnKey`; a matching key skips it.
                    if (composer.p() || composer.h() != columnKey) {
                        j0.f0_2.t(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    // The heading text comes from a string resource, with typography field `h`,
                    // colour field `a` and weight `o4.n.V`.
                    val title = a.a_2.A(R.string.rewards_rpg_rarity_title, composer)
                    val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).h
                    val titleWeight = o4.n.V
                    u1.mc_2.b(title, null, (composer.x(u1.u1_2.a) as u1.t1_2).a, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131002)
                    // Both rows reuse this 8f spacing, while the column keeps 12f between the
                    // heading and the rows.
                    val spacing = 8f
                    val firstArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                    val firstRowModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val firstRowPolicy = androidx.compose.foundation.layout.m2_2.a(firstArrangement, rowAlignment, composer, 6)
                    val firstRowKey = composer.H()
                    val firstRowLocals = composer.C()
                    val firstRowMaterialized = kotlin.text.p_2.C(firstRowModifier, composer)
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
                    n2.b_2.q(firstRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(firstRowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != firstRowKey) {
                        j0.f0_2.t(firstRowKey, composer, firstRowKey, setKeyHash)
                    }
                    n2.b_2.q(firstRowMaterialized, setModifier, composer)
                    val commonLabel = a.a_2.A(R.string.rewards_rpg_common, composer)
                    // Counts go to tiles in constructor order: `reading` to common, `completed` to
                    // rare, `planning` to epic and `abandoned` to legendary. Each tile gets
                    // `rowScope.a(base, 1.0f)` as its modifier.
                    RarityTiles.rarityTile(reading, 0, rowScope.a(base, 1.0f), commonLabel, composer)
                    val rareLabel = a.a_2.A(R.string.rewards_rpg_rare, composer)
                    RarityTiles.rarityTile(completed, 0, rowScope.a(base, 1.0f), rareLabel, composer)
                    // Each `u()` block has one matching `L()`. This one follows the first row's
                    // two tiles and comes before the second row's block starts.
                    composer.L()
                    val secondArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                    val secondRowModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val secondRowPolicy = androidx.compose.foundation.layout.m2_2.a(secondArrangement, rowAlignment, composer, 6)
                    val secondRowKey = composer.H()
                    val secondRowLocals = composer.C()
                    val secondRowMaterialized = kotlin.text.p_2.C(secondRowModifier, composer)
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
                    n2.b_2.q(secondRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(secondRowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != secondRowKey) {
                        j0.f0_2.t(secondRowKey, composer, secondRowKey, setKeyHash)
                    }
                    n2.b_2.q(secondRowMaterialized, setModifier, composer)
                    val epicLabel = a.a_2.A(R.string.rewards_rpg_epic, composer)
                    RarityTiles.rarityTile(planning, 0, rowScope.a(base, 1.0f), epicLabel, composer)
                    val legendaryLabel = a.a_2.A(R.string.rewards_rpg_legendary, composer)
                    RarityTiles.rarityTile(abandoned, 0, rowScope.a(base, 1.0f), legendaryLabel, composer)
                    // These two `L()` calls match the second row and then the column, in that
                    // order.
                    composer.L()
                    composer.L()
                } else {
                    // On this path `unit` is still returned, so callers see the same result either
                    // way.
                    composer.y()
                }
                return unit
            }
            else -> {
                // This branch uses the same casts, change check and column as kind 0; only the
                // heading, spacing and tiles differ.
                p1 as androidx.compose.foundation.layout.e0_2
                val composer = p2 as n2.v_2
                val changed = p3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(base, 16f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                        columnAlignment, composer, 6)
                    val columnKey = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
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
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != columnKey) {
                        j0.f0_2.t(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    // The header gets the library icon, a localized title and subtitle, and null
                    // as its fourth argument.
                    StatsWidgets.sectionHeader(R.drawable.ic_firefly_stat_library,
                        a.a_2.A(R.string.stats34_book_picture_title, composer),
                        a.a_2.A(R.string.stats34_book_picture_subtitle, composer), null,
                        composer, 0)
                    val firstRowModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    // Rows in this branch use 10f spacing instead of 8f, shared by both row
                    // policies below.
                    val spacing = 10f
                    val firstRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                        rowAlignment, composer, 6)
                    val firstRowKey = composer.H()
                    val firstRowLocals = composer.C()
                    val firstRowMaterialized = kotlin.text.p_2.C(firstRowModifier, composer)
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
                    n2.b_2.q(firstRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(firstRowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != firstRowKey) {
                        j0.f0_2.t(firstRowKey, composer, firstRowKey, setKeyHash)
                    }
                    n2.b_2.q(firstRowMaterialized, setModifier, composer)
                    // Counts are shown through `toString()`, so zero or negative values appear as
                    // given, for example 0 as "0" and -3 as "-3".
                    StatsWidgets.statTile(a.a_2.A(R.string.stats34_reading, composer),
                        reading.toString(),
                        a.a_2.A(R.string.stats34_reading_caption, composer),
                        rowScope.a(base, 1.0f), composer, 0)
                    StatsWidgets.statTile(a.a_2.A(R.string.stats34_completed, composer),
                        completed.toString(),
                        a.a_2.A(R.string.stats34_completed_caption, composer),
                        rowScope.a(base, 1.0f), composer, 0)
                    // Matches the first row's `u()` block before the second row is built.
                    composer.L()
                    val secondRowModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val secondRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                        rowAlignment, composer, 6)
                    val secondRowKey = composer.H()
                    val secondRowLocals = composer.C()
                    val secondRowMaterialized = kotlin.text.p_2.C(secondRowModifier, composer)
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
                    n2.b_2.q(secondRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(secondRowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != secondRowKey) {
                        j0.f0_2.t(secondRowKey, composer, secondRowKey, setKeyHash)
                    }
                    n2.b_2.q(secondRowMaterialized, setModifier, composer)
                    StatsWidgets.statTile(a.a_2.A(R.string.stats34_planning, composer),
                        planning.toString(),
                        a.a_2.A(R.string.stats34_planning_caption, composer),
                        rowScope.a(base, 1.0f), composer, 0)
                    StatsWidgets.statTile(a.a_2.A(R.string.stats34_abandoned, composer),
                        abandoned.toString(),
                        a.a_2.A(R.string.stats34_abandoned_caption, composer),
                        rowScope.a(base, 1.0f), composer, 0)
                    // Match the second row and then the column.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }
        }
    }
}
