/*
 * Renders one of four statistics panels, chosen by the type passed to the constructor, each time e
 * is called. The three constructor params are cast to a different meaning per type: reader profile
 * data and chart lists for 0, the selected export sections and their callbacks for 1, the active
 * export period, a callback holder and a date for 2, and three menu actions for anything else.
 * Each branch draws only when c4.E, fed from the Int flags in o2, returns true, and calls y
 * otherwise. Every N call in a branch is paired with a later F, so the calls must stay balanced
 * when branches are edited.
 */
package app.stats.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.ReaderProfileStats
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarCallback
import animation.ComposeOutlines
import app.calendar.SelectableChips
import java.time.LocalDate
import app.functions.a_2
import app.functions.l_2
import app.functions.q_2
import app.compose.g2_2
import app.compose.v_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import app.material.u1_2
import v9.ComposeGroupOutlines
import app.summary.MenuItemTexts

/**
 * The params are untyped, so a param that does not match what its type branch expects fails with
 * ClassCastException at the cast, before anything is drawn.
 */
class StatsPanelContent(val param1: Any?, val param2: Any?, val param3: Any?, val type: Int) :
    q_2 {

    /**
     * The first argument o is never read. o1 is the v_2 that receives every drawing call and o2
     * carries the change flags. All branches end at the same return value.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        // Types 2 and the default branch compare what h returns against this value by identity, to
        // tell whether a callback object still has to be built.
        val emptySlot = n2.u_2.a
        when (type) {
            0 -> {
                val stats = param1 as ReaderProfileStats
                val diplomaStreak = param2 as ArrayList<*>
                val badgeItems = param3 as ArrayList<*>
                val c4 = o1 as v_2
                val changedFlags = o2 as Int

                // Both checks read the flags. For changedFlags = 16 the masked value equals 16, so
                // the second argument is false. For 17 it is true, and the low bit is passed
                // separately as 1.
                if (c4.E(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val title = a.a_2.A(R.string.stats3_reader_profile_title, c4)
                    val subtitle = a.a_2.A(R.string.stats3_reader_profile_subtitle, c4)
                    val colorSchemeLocal = u1_2.a
                    // The header tint is field j of the color scheme, read through the same local
                    // that the growth hint reads later for field s.
                    StatsCardComponents.sectionHeader(
                        R.drawable.ic_firefly_stats_profile, title, subtitle,
                        (c4.x(colorSchemeLocal) as u1.t1_2).j, null, null, c4, 0, 112
                    )

                    // Without enough data, only the header and the empty message are shown, and
                    // the chart, tiles and growth hint are all skipped.
                    if (!stats.hasEnoughData) {
                        c4.N(1624737166)
                        StatsCardComponents.emptyMessage(
                            0, null,
                            a.a_2.A(R.string.stats3_reader_profile_empty, c4), c4
                        )
                        c4.F()
                    } else {
                        c4.N(1624882618)
                        ReaderProfileComponents.dimensionChart(diplomaStreak, badgeItems, null, 100.0f, c4, 3072, 4)

                        // Row holding the score and strength tiles side by side
                        val rowModifier = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f)
                        val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(10),
                            b3.c_2.j, c4, 6
                        )
                        // The key hash and local map are read before the row node is created or
                        // reused, and are then stored on it through b_2.q along with the row
                        // policy and the modifier.
                        val keyHash = c4.H()
                        val localMap = c4.C()
                        val materializedModifier = kotlin.text.p_2.C(rowModifier, c4)
                        val nodeFactory = b4.l_2.b
                        if (c4.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        c4.u()
                        if (c4.p()) {
                            c4.g(nodeFactory)
                        } else {
                            c4.D()
                        }
                        n2.b_2.q(rowPolicy, b4.l_2.f, c4)
                        n2.b_2.q(localMap, b4.l_2.e, c4)
                        val setKeyHash = b4.l_2.g
                        // The key hash is written again only for a freshly inserted node or when
                        // the value returned by h no longer matches it.
                        if (c4.p() || c4.h() != keyHash) {
                            ComposeOutlines.updateKeyHash(keyHash, c4, keyHash, setKeyHash)
                        }
                        n2.b_2.q(materializedModifier, b4.l_2.d, c4)

                        val scoreLabel = a.a_2.A(R.string.stats3_reader_profile_score, c4)
                        // overallScore is the single format argument of the score string, so the
                        // tile shows that number inside the localized text.
                        val scoreValue = a.a_2.B(
                            R.string.stats3_reader_profile_score_value,
                            arrayOf<Any?>(stats.overallScore), c4
                        )
                        if (!(1.0f > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Each tile gets weight 1.0 with fill true, and the two tiles in the row
                        // have equal weights, so each takes half the row width. The conditional
                        // caps the weight at Float.MAX_VALUE.
                        ReaderProfileComponents.statTile(
                            0,
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                            scoreLabel, scoreValue, c4
                        )

                        val strengthLabel = a.a_2.A(R.string.stats3_reader_profile_strength, c4)
                        val strongestDimension = stats.strongestDimension
                        // strengthName ends up null when there is no strongest dimension or when
                        // dimensionName returns null, and both cases fall through to the not
                        // specified string below.
                        var strengthName: String?
                        if (strongestDimension == null) {
                            c4.N(-151215719)
                            c4.F()
                            strengthName = null
                        } else {
                            c4.N(-1667445912)
                            strengthName = ReaderProfileComponents.dimensionName(strongestDimension, c4)
                            c4.F()
                        }
                        // Both paths make the same number of group calls. The fallback goes
                        // through groupedString with its own key, and the named path runs an empty
                        // N/F pair with a different key.
                        if (strengthName == null) {
                            strengthName = ComposeGroupOutlines.groupedString(
                                c4, -1667444475,
                                R.string.stats3_not_specified, c4
                            )
                        } else {
                            c4.N(-1667446707)
                            c4.F()
                        }
                        if (!(1.0f > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        ReaderProfileComponents.statTile(
                            0,
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                            strengthLabel, strengthName, c4
                        )
                        // L is called after the second tile and before the growth hint, so the
                        // hint is drawn below the row and not inside it.
                        c4.L()

                        val growthDimension = stats.growthDimension
                        // The null and non-null cases open groups whose keys differ by one. Only
                        // the non-null case adds the hint text, styled with body style l and color
                        // field s.
                        if (growthDimension == null) {
                            c4.N(1625847151)
                        } else {
                            c4.N(1625847152)
                            val hint = a.a_2.B(
                                R.string.stats3_reader_profile_growth_hint,
                                arrayOf<Any?>(ReaderProfileComponents.dimensionName(growthDimension, c4)), c4
                            )
                            val bodyStyle = (c4.x(gd.a) as fd_2).l
                            mc_2.b(
                                hint, null, (c4.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, bodyStyle, c4, 0, 0, 131066
                            )
                        }
                        // The first F closes the growth group opened just above. The second closes
                        // the group opened with 1624882618 for the data path.
                        c4.F()
                        c4.F()
                    }
                } else {
                    // When E returns false, y runs instead of any drawing, and that applies to all
                    // four branches.
                    c4.y()
                }
            }

            1 -> {
                // The set holds the currently chosen export sections. diplomaStreak is the
                // select-all action and badgeItems is passed to every toggle row.
                val exportPayload = param1 as Set<*>
                val diplomaStreak = param2 as a_2
                val badgeItems = param3 as l_2
                val c4 = o1 as v_2
                val changedFlags = o2 as Int

                if (c4.E(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val sectionsTitle = a.a_2.A(R.string.stats_export_5a_sections_title, c4)
                    val typographyLocal = gd.a
                    val titleStyle = (c4.x(typographyLocal) as fd_2).i
                    mc_2.b(
                        sectionsTitle, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, c4, 1572864, 0, 131006
                    )

                    val sectionsBody = a.a_2.A(R.string.stats_export_5a_sections_body, c4)
                    val bodyStyle = (c4.x(typographyLocal) as fd_2).l
                    mc_2.b(
                        sectionsBody, null, (c4.x(u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, bodyStyle, c4, 0, 0, 131066
                    )

                    // The chip shows as selected only when the set has as many elements as
                    // StatsExportSection has entries. Sizes are compared, not members.
                    val allSelected = exportPayload.size == StatsExportSection.entries.size
                    SelectableChips.selectableChip(
                        a.a_2.A(R.string.stats_share_select_all_compact, c4),
                        allSelected, diplomaStreak, null, false, false, c4, 0, 56
                    )

                    // The sections are laid out two per row in a fixed order. Each row receives
                    // the whole selection set and decides checked state from it.
                    StatsExportComponents.sectionToggleRow(
                        StatsExportSection.OVERVIEW, StatsExportSection.ACTIVITY,
                        exportPayload, badgeItems, c4, 54
                    )
                    StatsExportComponents.sectionToggleRow(
                        StatsExportSection.GENRES, StatsExportSection.AUTHORS,
                        exportPayload, badgeItems, c4, 54
                    )
                    StatsExportComponents.sectionToggleRow(
                        StatsExportSection.FORMATS, StatsExportSection.BOOKS,
                        exportPayload, badgeItems, c4, 54
                    )
                } else {
                    c4.y()
                }
            }

            2 -> {
                // One chip is drawn per StatsExportPeriod entry, in entry order, and the chip
                // equal to activeRange is marked selected.
                val activeRange = param1 as StatsExportPeriod
                val roleTypeUiState = param2 as l_2
                val currentDate = param3 as LocalDate
                val c5 = o1 as v_2
                val changedFlags = o2 as Int

                if (c5.E(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    for (range in StatsExportPeriod.entries) {
                        val selected = activeRange == range
                        val groupKey: Int
                        val resId: Int
                        // Each ordinal picks its own group key and label. For example, ordinal 2
                        // uses key 1260824932 and the year string. An ordinal outside 0 to 4
                        // throws the exception built by unmatchedBranch.
                        when (range.ordinal) {
                            0 -> {
                                groupKey = 1260819269
                                resId = R.string.stats_export_5b_month
                            }
                            1 -> {
                                groupKey = 1260822119
                                resId = R.string.stats_export_5b_quarter
                            }
                            2 -> {
                                groupKey = 1260824932
                                resId = R.string.stats_export_5b_year
                            }
                            3 -> {
                                groupKey = 1260827784
                                resId = R.string.stats_export_5b_all_time
                            }
                            4 -> {
                                groupKey = 1260830694
                                resId = R.string.stats_export_5b_custom
                            }
                            else -> throw ComposeGroupOutlines.unmatchedBranch(1260817955, c5)
                        }
                        val label = ComposeGroupOutlines.groupedString(c5, groupKey, resId, c5)

                        // The non-short-circuit or runs all three M, j and m calls on every pass,
                        // even after one of them already returned true.
                        val inputsChanged = c5.M(roleTypeUiState) or c5.j(range.ordinal) or c5.m(currentDate)
                        var onClick = c5.h()
                        // A new CalendarCallback is built and handed to G when any of the three
                        // inputs changed or when h returned emptySlot. Otherwise the object
                        // returned by h is reused as the click action.
                        if (inputsChanged || onClick === emptySlot) {
                            onClick = CalendarCallback(roleTypeUiState, range, currentDate, 26)
                            c5.G(onClick)
                        }

                        SelectableChips.selectableChip(
                            label, selected, onClick as a_2, null, false, false, c5, 0, 56
                        )
                    }
                } else {
                    c5.y()
                }
            }

            else -> {
                // Here the three params are actions: the first two go straight to menu items,
                // while range is captured by a StatsStateAction for the third item.
                val currentVal = param1 as a_2
                val newValue = param2 as a_2
                val range = param3 as g2_2
                val c6 = o1 as v_2
                val changedFlags = o2 as Int

                if (c6.E(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    h8_2.j(currentVal, null, false, null, null, MenuItemTexts.firstItemText, c6, 1572864, 62)

                    h8_2.j(newValue, null, false, null, null, MenuItemTexts.secondItemText, c6, 1572864, 62)

                    // No inputs are compared here, so a StatsStateAction is built and stored
                    // through G only when h returns emptySlot. Otherwise the stored object is
                    // passed on.
                    var onClick = c6.h()
                    if (onClick === emptySlot) {
                        onClick = StatsStateAction(5, range)
                        c6.G(onClick)
                    }
                    // Its flags argument is 1572870, where the two item calls above pass 1572864.
                    h8_2.j(onClick as a_2, null, false, null, null, MenuItemTexts.thirdItemText, c6, 1572870, 62)
                } else {
                    c6.y()
                }
            }
        }
        return qg.m0_2.a
    }
}
