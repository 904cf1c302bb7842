/*
 * Draws one of four dashboard summary layouts into the composer passed as the second argument,
 * choosing the layout from `page` and filling it from the constructor values `minutes`, `planned`,
 * `completed` and `books`. Pages 0, 1 and 2 each open an outer column holding a title and a row of
 * tiles or chips; every other page value builds a single row with a title and chips. Each layout
 * node is emitted by the same fixed sequence of composer calls, and nested nodes must be closed in
 * reverse order before their parent. `showIcons` decides whether tiles get drawable resource ids
 * or null, with each tile also given a fallback glyph string. `theme` supplies the title and
 * accent colours.
 */
package app.firefly.ui

/**
 * Composable lambda for the dashboard stat rows, selected by page.
 */
class DashboardLambda(
    val theme: u1.t1_2,
    val minutes: Int,
    val showIcons: Boolean,
    val planned: Int,
    val completed: Int,
    val books: Int,
    val page: Int,
) : kh.q_2 {
    /**
     * Entry point of the lambda: `o` is never read, `o1` must be the composer and `o2` the Int
     * change mask, so both casts throw if a caller passes another type or null. The `when` picks
     * exactly one layout, and every branch either builds that layout or takes the skip path
     * through `y()`. The method returns the same `qg.m0_2.a` value whichever branch runs.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        // These alignment, unit and base-modifier values are read once, before the `when`, and
        // shared by all four branches. `topAlignment` is used only by the stat rows of pages 0 to
        // 2, and `centerAlignment` only by the header rows and the else-branch row.
        val centerAlignment = b3.c_2.k
        val topAlignment = b3.c_2.j
        val columnAlignment = b3.c_2.m
        val unit = qg.m0_2.a
        val baseModifier = b3.r_2.a
        // Only 0, 1 and 2 get their own layouts. Any other Int, including negatives and values
        // above 2, falls through to the `else` layout.
        when (page) {
            0 -> {
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                // The body runs only when `E` returns true. `E` receives the low bit of `changed`
                // and whether the 0x11 bits differ from 16. For example, changed = 16 gives (16
                // and 0x11) = 16, so the second argument is false; changed = 17 gives 17 != 16, so
                // it is true. When `E` returns false, the `else` at 228 calls `y()` and nothing is
                // emitted.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val cardPadding = androidx.compose.foundation.layout.k_2.x(baseModifier, 16f, 14f)
                    // The 12f spacing is used twice: as the gap between the column's children, and
                    // as the argument to `b1.e_2.b` when the streak chip's modifier is built at
                    // 92.
                    val cardSpacing = 12f
                    // The column's measure policy is built from the 12f arrangement and
                    // `columnAlignment`. It is stored on the node at 49, so it has to exist before
                    // emission begins.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(cardSpacing),
                        columnAlignment, composer, 6
                    )
                    // The key, locals and materialized modifier are all captured before `u()` at
                    // 42. The same three-value pattern repeats before every node emitted below,
                    // and each value is later written to the node by its own setter.
                    val columnKey = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(cardPadding, composer)
                    // A single node factory is reused for every node this branch emits: column,
                    // header row, streak box, chip row and stats row.
                    val nodeFactory = b4.l_2.b
                    // Emits a layout node: create or reuse it, then set its measure policy, locals, key hash and modifier.
                    if (composer.w() == null) {
                        // When `w()` returns null, `n2.b_2.k()` is called and a
                        // NullPointerException is thrown, so no node setup runs without that
                        // value. The same guard comes before every node in the method.
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // `p()` picks between `g(nodeFactory)` and `D()` here, and is checked again at
                    // 53. Whenever `p()` is true, the key hash is therefore always written,
                    // whatever `h()` currently returns.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // The four setters (measure policy, locals, key hash, modifier) are read once
                    // here and reused for the header, box, chip row and stats row, so changing one
                    // changes it for all nodes in this branch.
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only when `p()` is true or the stored `h()` value is
                    // not equal to `columnKey` under `l_2.c`. If `h()` already equals the key on a
                    // pass where `p()` is false, the `f0_2.t` call is skipped.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnKey)) {
                        j0.f0_2.t(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)
                    // Header row: it shares the column's factory and setters, and is arranged with
                    // `j_2.g` and centred with `centerAlignment`. It holds the title and, when
                    // minutes are positive, the streak chip.
                    val headerModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val headerPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g,
                        centerAlignment, composer, 54
                    )
                    val headerKey = composer.H()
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
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), headerKey)) {
                        j0.f0_2.t(headerKey, composer, headerKey, setKeyHash)
                    }
                    n2.b_2.q(headerMaterialized, setModifier, composer)
                    val title = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_title, composer)
                    val typography = u1.gd.a
                    // Page 0 and page 2 take the `h` style from the typography value for their
                    // titles, while page 1 and the else branch take `i`. All four pass `theme.q`
                    // as the title colour and `o4.n.V` as the weight.
                    val titleStyle = (composer.x(typography) as u1.fd_2).h
                    val fontWeight = o4.n.V
                    u1.mc_2.b(
                        title, null, theme.q, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131002
                    )
                    // The streak chip exists only for minutes > 0, so zero or negative minutes
                    // leave the header with just the title. Both paths open a group with `N` under
                    // a different integer key, and the single `F()` at 171 closes whichever one
                    // was opened.
                    if (minutes > 0) {
                        composer.N(-1520339003)
                        // The chip modifier is built inside out: `b1.e_2.b(cardSpacing)` is
                        // applied to `baseModifier`, then `a_2.b` is applied with a colour made
                        // from 0.12f and `theme.a` plus `i3.o0_2.a`, and finally `k_2.x` with 10f
                        // and 4f wraps the result.
                        val chipModifier = androidx.compose.foundation.layout.k_2.x(
                            androidx.compose.foundation.a_2.b(
                                android.support.v4.media.session.h_2.n(baseModifier, b1.e_2.b(cardSpacing)),
                                i3.q_2.c(0.12f, theme.a), i3.o0_2.a
                            ), 10f, 4f
                        )
                        // The box uses alignment `b3.c_2.a` and `false`. It wraps the chip row
                        // below, and both get their own key, locals and modifier before emission.
                        val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                        val boxKey = composer.H()
                        val boxLocals = composer.C()
                        val boxMaterialized = kotlin.text.p_2.C(chipModifier, composer)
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
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), boxKey)) {
                            j0.f0_2.t(boxKey, composer, boxKey, setKeyHash)
                        }
                        n2.b_2.q(boxMaterialized, setModifier, composer)
                        // The chip row places its icon and text 6f apart, centred vertically with
                        // `centerAlignment`, inside the box emitted just above.
                        val chipRowPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(6f),
                            centerAlignment, composer, 54
                        )
                        val chipRowKey = composer.H()
                        val chipRowLocals = composer.C()
                        val chipRowMaterialized = kotlin.text.p_2.C(baseModifier, composer)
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
                        n2.b_2.q(chipRowPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(chipRowLocals, setLocals, composer)
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), chipRowKey)) {
                            j0.f0_2.t(chipRowKey, composer, chipRowKey, setKeyHash)
                        }
                        n2.b_2.q(chipRowMaterialized, setModifier, composer)
                        // With icons on, the streak drawable is drawn at size 27f. With icons off,
                        // a glyph string is drawn in the typography's `n` style instead. Each case
                        // has its own `N` key and is closed by its own `F()`.
                        if (showIcons) {
                            composer.N(-1345211813)
                            androidx.camera.core.impl.utils.executor.i_2.d(
                                z.d_2.L(com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_streak, 0, composer),
                                null, androidx.compose.foundation.layout.s2_2.o(baseModifier, 27f), null, null,
                                0.0f, composer, 432, 120
                            )
                            composer.F()
                        } else {
                            composer.N(-1344876176)
                            u1.mc_2.b(
                                "\u2728", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.x(typography) as u1.fd_2).n, composer, 6, 0, 131070
                            )
                            composer.F()
                        }
                        // The streak text comes from a format resource with `minutes` as its only
                        // argument. It is drawn in `theme.a`, the same colour used for the chip
                        // background.
                        val streakText = a.a_2.B(
                            com.zalnelor.fireflybookdiary.R.string.dashboard_streak_firefly,
                            arrayOf<Any>(minutes), composer
                        )
                        val streakStyle = (composer.x(typography) as u1.fd_2).n
                        u1.mc_2.b(
                            streakText, null, theme.a, 0L, null, fontWeight, 0L, null, 0L, 2, false, 1, 0,
                            streakStyle, composer, 1572864, 24960, 110522
                        )
                        // These two `L()` calls pair with the `u()` calls for the chip row (129)
                        // and the box (106), closing the inner node first. Moving them would
                        // mismatch the pairing.
                        composer.L()
                        composer.L()
                    } else {
                        composer.N(-1643290893)
                    }
                    composer.F()
                    // This `L()` closes the header row opened at 70. It comes after the group
                    // close at 171 so that the optional streak-chip group sits entirely inside the
                    // header.
                    composer.L()
                    // Stats row: the three goal tiles sit 8f apart and are top-aligned. This row
                    // is emitted as a sibling of the header, inside the outer column.
                    val statsModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val statsPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f),
                        topAlignment, composer, 6
                    )
                    val statsKey = composer.H()
                    val statsLocals = composer.C()
                    val statsMaterialized = kotlin.text.p_2.C(statsModifier, composer)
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
                    n2.b_2.q(statsPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(statsLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), statsKey)) {
                        j0.f0_2.t(statsKey, composer, statsKey, setKeyHash)
                    }
                    n2.b_2.q(statsMaterialized, setModifier, composer)
                    // The icon id is null when `showIcons` is false. `goalTile` then receives null
                    // together with the glyph string passed a few arguments later.
                    val minutesIcon = if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_minutes else null
                    val minutesLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_minutes, composer)
                    val minutesValue = a.a_2.B(
                        com.zalnelor.fireflybookdiary.R.string.dashboard_goal_value_minutes,
                        arrayOf<Any>(planned), composer
                    )
                    val rowScope = androidx.compose.foundation.layout.q2_2.a
                    // Each tile receives the same `rowScope.a(baseModifier, 1.0f)` modifier and
                    // flag 24576, so the three tiles are configured alike. The last argument is
                    // true only for a strictly positive count, so 0 passes false.
                    DashboardComposables.goalTile(
                        24576, rowScope.a(baseModifier, 1.0f), minutesIcon, minutesLabel, minutesValue,
                        "\u23f1", composer, planned > 0
                    )
                    val pagesIcon = if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_pages else null
                    val pagesLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_pages, composer)
                    val pagesValue = a.a_2.B(
                        com.zalnelor.fireflybookdiary.R.string.dashboard_goal_value_pages,
                        arrayOf<Any>(completed), composer
                    )
                    DashboardComposables.goalTile(
                        24576, rowScope.a(baseModifier, 1.0f), pagesIcon, pagesLabel, pagesValue,
                        "\ud83d\udcc4", composer, completed > 0
                    )
                    val booksIcon = if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_books else null
                    val booksLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_books, composer)
                    // The books count is shown through `toString()` with no format resource,
                    // unlike the two tiles before it, so it appears as a bare number.
                    val booksValue = books.toString()
                    DashboardComposables.goalTile(
                        24576, rowScope.a(baseModifier, 1.0f), booksIcon, booksLabel, booksValue,
                        "\ud83d\udcda", composer, books > 0
                    )
                    // These close the stats row (185) and then the outer column (42), in that
                    // order. That leaves five `u()` and five `L()` calls in this branch.
                    composer.L()
                    composer.L()
                } else {
                    // Skip path used when `E` returns false: no nodes or text are emitted in this
                    // pass.
                    composer.y()
                }
            }

            // Page 1 uses smaller padding (14f, 12f) and 10f column spacing, and replaces the goal
            // tiles with four compact stat chips. It has no header row and no streak chip.
            1 -> {
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val cardPadding = androidx.compose.foundation.layout.k_2.x(baseModifier, 14f, 12f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10f),
                        columnAlignment, composer, 6
                    )
                    val columnKey = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(cardPadding, composer)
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
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnKey)) {
                        j0.f0_2.t(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)
                    // Pages 1 and 2 share the `dashboard_mini_stats` title resource and differ
                    // only in style and text arguments. Here the `i` style is used, with arguments
                    // 2, 1 and mask 110522, matching the streak text call on page 0.
                    val title = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_mini_stats, composer)
                    val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).i
                    val fontWeight = o4.n.V
                    u1.mc_2.b(
                        title, null, theme.q, 0L, null, fontWeight, 0L, null, 0L, 2, false, 1, 0,
                        titleStyle, composer, 1572864, 24960, 110522
                    )
                    // The chip row's modifier is built with `r_2.J` from a `s2_2.e(…, 1.0f)`
                    // modifier, the value returned by `r_2.I(composer)`, and `false`. The same
                    // combination appears on the else branch.
                    val scrollModifier = androidx.work.impl.r_2.J(
                        androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f),
                        androidx.work.impl.r_2.I(composer), false
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f),
                        topAlignment, composer, 6
                    )
                    val rowKey = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(scrollModifier, composer)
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
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowKey)) {
                        j0.f0_2.t(rowKey, composer, rowKey, setKeyHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    val readingLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.status_reading, composer)
                    val readingValue = minutes.toString()
                    // All four chips get flag 3072 and a null modifier. Each has a drawable only
                    // when `showIcons` is true, plus a glyph string, and the last argument is true
                    // only when its count is above zero. Each value is the raw `toString()` of one
                    // constructor field.
                    DashboardComposables.statChip(
                        3072, null,
                        if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_reading else null,
                        readingLabel, readingValue, "\ud83d\udcd6", composer, minutes > 0
                    )
                    val planLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_plan, composer)
                    val planValue = planned.toString()
                    DashboardComposables.statChip(
                        3072, null,
                        if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_planned else null,
                        planLabel, planValue, "\ud83d\udd16", composer, planned > 0
                    )
                    val doneLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.action_done, composer)
                    val doneValue = completed.toString()
                    DashboardComposables.statChip(
                        3072, null,
                        if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_completed else null,
                        doneLabel, doneValue, "\u2705", composer, completed > 0
                    )
                    val libraryLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.library_mode_library_short, composer)
                    val libraryValue = books.toString()
                    DashboardComposables.statChip(
                        3072, null,
                        if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_library else null,
                        libraryLabel, libraryValue, "\ud83c\udfe0", composer, books > 0
                    )
                    // These close the chip row (287) and then the column (249), pairing the two
                    // `u()` calls in this branch.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }

            // Page 2 has the same column, title and four values as page 1. It uses `statTile`
            // instead of `statChip`, takes the `h` title style, and gives the row a plain `s2_2.e`
            // modifier without `r_2.J`.
            2 -> {
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val cardPadding = androidx.compose.foundation.layout.k_2.x(baseModifier, 16f, 14f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f),
                        columnAlignment, composer, 6
                    )
                    val columnKey = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(cardPadding, composer)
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
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnKey)) {
                        j0.f0_2.t(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)
                    val title = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_mini_stats, composer)
                    val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).h
                    val fontWeight = o4.n.V
                    u1.mc_2.b(
                        title, null, theme.q, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131002
                    )
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f),
                        topAlignment, composer, 6
                    )
                    val rowKey = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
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
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowKey)) {
                        j0.f0_2.t(rowKey, composer, rowKey, setKeyHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    val readingLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.status_reading, composer)
                    val readingValue = minutes.toString()
                    val readingIcon = if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_reading else null
                    val readingColor = theme.a
                    val rowScope = androidx.compose.foundation.layout.q2_2.a
                    // `statTile` takes no boolean flag. Instead each tile gets its own colour from
                    // `theme`: `a` for reading, `j` for plan, `f` for done and `s` for library.
                    // Every tile uses the same `rowScope.a(baseModifier, 1.0f)` modifier.
                    DashboardComposables.statTile(
                        readingLabel, readingValue, rowScope.a(baseModifier, 1.0f), "\ud83d\udcd6",
                        readingIcon, readingColor, composer, 3072
                    )
                    val planLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_plan, composer)
                    val planValue = planned.toString()
                    val planIcon = if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_planned else null
                    val planColor = theme.j
                    DashboardComposables.statTile(
                        planLabel, planValue, rowScope.a(baseModifier, 1.0f), "\ud83d\udd16",
                        planIcon, planColor, composer, 3072
                    )
                    val doneLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.action_done, composer)
                    val doneValue = completed.toString()
                    val doneIcon = if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_completed else null
                    val doneColor = theme.f
                    DashboardComposables.statTile(
                        doneLabel, doneValue, rowScope.a(baseModifier, 1.0f), "\u2705",
                        doneIcon, doneColor, composer, 3072
                    )
                    val libraryLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.library_mode_library_short, composer)
                    val libraryValue = books.toString()
                    val libraryIcon = if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_library else null
                    val libraryColor = theme.s
                    DashboardComposables.statTile(
                        libraryLabel, libraryValue, rowScope.a(baseModifier, 1.0f), "\ud83c\udfe0",
                        libraryIcon, libraryColor, composer, 3072
                    )
                    // Closes the row (386) and then the column (351), the same two-level pairing
                    // as page 1.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }

            else -> {
                // Fallback layout for any `page` outside 0 to 2: a single row with no outer
                // column, so this branch has exactly one `u()`/`L()` pair.
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // `k_2.x` with 14f and 12f is applied last, wrapping the `r_2.J` modifier that
                    // was itself built on the `s2_2.e(…, 1.0f)` modifier. The row's children are
                    // spaced 8f apart and centred.
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.work.impl.r_2.J(
                            androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f),
                            androidx.work.impl.r_2.I(composer), false
                        ), 14f, 12f
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f),
                        centerAlignment, composer, 54
                    )
                    val rowKey = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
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
                    // The setters are read inline here rather than stored in locals as on the
                    // other pages. Only the key-hash setter is kept, for the conditional write at
                    // 469.
                    n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                    n2.b_2.q(rowLocals, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowKey)) {
                        j0.f0_2.t(rowKey, composer, rowKey, setKeyHash)
                    }
                    n2.b_2.q(rowMaterialized, b4.l_2.d, composer)
                    val title = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_title, composer)
                    val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).i
                    val fontWeight = o4.n.V
                    // The title uses `dashboard_today_title` with the `i` style. Its last three
                    // numeric arguments differ from page 0's header title call.
                    u1.mc_2.b(
                        title, null, theme.q, 0L, null, fontWeight, 0L, null, 0L, 0, false, 1, 0,
                        titleStyle, composer, 1572864, 24576, 114618
                    )
                    val minutesLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_minutes, composer)
                    val minutesValue = a.a_2.B(
                        com.zalnelor.fireflybookdiary.R.string.dashboard_goal_value_minutes,
                        arrayOf<Any>(minutes), composer
                    )
                    // The minutes chip's value comes from the minutes format resource applied to
                    // `minutes`. The chip's flag is true only for minutes > 0.
                    DashboardComposables.statChip(
                        3072, null,
                        if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_minutes else null,
                        minutesLabel, minutesValue, "\u23f1", composer, minutes > 0
                    )
                    val pagesLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_pages, composer)
                    val pagesValue = a.a_2.B(
                        com.zalnelor.fireflybookdiary.R.string.dashboard_goal_value_pages,
                        arrayOf<Any>(planned), composer
                    )
                    DashboardComposables.statChip(
                        3072, null,
                        if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_pages else null,
                        pagesLabel, pagesValue, "\ud83d\udcc4", composer, planned > 0
                    )
                    val booksLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_books, composer)
                    val booksValue = completed.toString()
                    DashboardComposables.statChip(
                        3072, null,
                        if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_books else null,
                        booksLabel, booksValue, "\ud83d\udcda", composer, completed > 0
                    )
                    // The extra chip appears only when books > 0, so its flag is the literal true.
                    // It also passes 27648 rather than 3072 as its first argument. When books is 0
                    // or less, only an empty `N` group is opened.
                    if (books > 0) {
                        composer.N(1789391572)
                        val streakLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.dashboard_today_streak, composer)
                        val streakValue = books.toString()
                        DashboardComposables.statChip(
                            27648, null,
                            if (showIcons) com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_streak else null,
                            streakLabel, streakValue, "\u2728", composer, true
                        )
                    } else {
                        composer.N(1661154306)
                    }
                    // `F()` closes whichever `N` group 507 opened, and `L()` then closes the row
                    // from 460. Keep that order so the group stays inside the row.
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
            }
        }
        // The same unit value is returned for every page and for the skip path; nothing the
        // branches build is passed back to the caller.
        return unit
    }
}
