/*
 * Renders one dashboard widget card: a padded column holding a header row (type icon, a column
 * with title and description, an enable switch), an optional reading-mode block, a per-type
 * variant block and a status row with two buttons. All type-dependent content is picked by `when`
 * over `widgetConfig.type`. The variant and action fields are read only in the branch for their
 * own type. Every layout node opens with the same composer sequence: read `H()` and `C()`, pass
 * the modifier through `kotlin.text.p_2.C`, call `u()`, then `g(factory)` or `D()`, then apply the
 * values named `setMeasurePolicy`, `setDensity`, `setLayoutDirection` and `setModifier`. Each node
 * is later closed by `L()`, so openings and closings must stay balanced and in nesting order.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.calendar.FireflySwitch
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant
import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig
import com.zalnelor.fireflybookdiary.data.DashboardWidgetType

/**
 * Карточка виджета дашборда: иконка, заголовок, описание, переключатель,
 * настройки варианта для типа виджета, статус и две кнопки действий.
 */
class DashboardWidgetContent2(
    val widgetConfig: DashboardWidgetConfig,
    val readingMode: DashboardCurrentReadingMode,
    val readingModeAction: kh.l_2,
    val dailyGoalVariant: DashboardDailyGoalVariant,
    val dailyGoalAction: kh.l_2,
    val todayVariant: DashboardTodayVariant,
    val todayAction: kh.l_2,
    val shelvesVariant: DashboardShelvesVariant,
    val shelvesAction: kh.l_2,
    val miniStatsVariant: DashboardMiniStatsVariant,
    val miniStatsAction: kh.l_2,
    val highlighted: Boolean,
    val toggleAction: kh.l_2,
    val firstButtonDisabled: Boolean,
    val firstButtonAction: kh.a_2,
    val secondButtonDisabled: Boolean,
    val secondButtonAction: kh.a_2,
) : kh.q_2 {
    /**
     * `p2` is the composer and `p3` the changed-bit mask. The card is emitted only when `E`
     * returns true; otherwise the else branch calls `y()`. Both paths return `qg.m0_2.a`.
     */
    override fun e(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val composer = p2 as n2.v_2
        val changed = p3 as Int
        // The first argument is bit 0 of `changed` alone. The second is true unless the bits under
        // mask `0x11` equal exactly 16. For example, `changed = 0x10` gives 16 and so false, while
        // `0x11` gives 17 and `0x01` gives 1, both true.
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            val emptyModifier =
                b3.r_2.a
            // корневая колонка с отступами
            val modifier =
                androidx.compose.foundation.layout.k_2.w(
                    emptyModifier,
                    14f
                )
            // This one 12f value feeds both the root column arrangement and the header row
            // arrangement, so changing it changes the spacing in both.
            val spacing = 12f
            val arrangement =
                androidx.compose.foundation.layout.j_2.g(
                    spacing
                )
            val alignment =
                b3.c_2.m
            val density =
                androidx.compose.foundation.layout.b0_2.a(
                    arrangement,
                    alignment,
                    composer,
                    6
                )
            val hash =
                composer.H()
            val context =
                composer.C()
            val modifier2 =
                kotlin.text.p_2.C(
                    modifier,
                    composer
                )
            // `factory` and the four setter values below are read once and reused by all four
            // layout nodes in this method: root column, header row, text column and status row.
            val factory =
                b4.l_2.b
            // This is the opening sequence repeated for every node: null check on `w()`, then
            // `u()`, then `g(factory)` when `p()` is true or `D()` otherwise. The copies must keep
            // this order.
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(
                    factory
                )
            } else {
                composer.D()
            }
            val setMeasurePolicy =
                b4.l_2.f
            n2.b_2.q(
                density,
                setMeasurePolicy,
                composer
            )
            val setDensity =
                b4.l_2.e
            n2.b_2.q(
                context,
                setDensity,
                composer
            )
            val setLayoutDirection =
                b4.l_2.g
            // Unlike the three unconditional `q` calls, the `setLayoutDirection` step runs only
            // when `p()` is true or `h()` differs from the hash read at the start of this node.
            if (composer.p() || composer.h() != hash) {
                j0.f0_2.t(
                    hash,
                    composer,
                    hash,
                    setLayoutDirection
                )
            }
            val setModifier =
                b4.l_2.d
            n2.b_2.q(
                modifier2,
                setModifier,
                composer
            )
            // строка заголовка: иконка, тексты и переключатель
            val fillWidth =
                androidx.compose.foundation.layout.s2_2.e(
                    emptyModifier,
                    1.0f
                )
            // The header row reuses the column's 12f spacing but passes `alignment2` and flag 54,
            // where the root column passed `alignment` and 6.
            val rowArrangement =
                androidx.compose.foundation.layout.j_2.g(
                    spacing
                )
            val alignment2 =
                b3.c_2.k
            val hash2 =
                androidx.compose.foundation.layout.m2_2.a(
                    rowArrangement,
                    alignment2,
                    composer,
                    54
                )
            val hash3 =
                composer.H()
            val context2 =
                composer.C()
            val modifier3 =
                kotlin.text.p_2.C(
                    fillWidth,
                    composer
                )
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(
                    factory
                )
            } else {
                composer.D()
            }
            n2.b_2.q(
                hash2,
                setMeasurePolicy,
                composer
            )
            n2.b_2.q(
                context2,
                setDensity,
                composer
            )
            if (composer.p() || composer.h() != hash3) {
                j0.f0_2.t(
                    hash3,
                    composer,
                    hash3,
                    setLayoutDirection
                )
            }
            n2.b_2.q(
                modifier3,
                setModifier,
                composer
            )
            // Both `when` expressions have no `else`, so together they cover all ten
            // `DashboardWidgetType` values. Adding a type fails to compile until it gets a
            // drawable name and a fallback emoji here, plus a title and description resource
            // below.
            val drawableName =
                when (widgetConfig.type) {
                    DashboardWidgetType.DAILY_GOAL -> "ic_firefly_daily_goal"
                    DashboardWidgetType.TODAY -> "ic_firefly_dashboard_today"
                    DashboardWidgetType.SHELVES -> "ic_firefly_dashboard_shelves"
                    DashboardWidgetType.MINI_STATS -> "ic_firefly_dashboard_mini_stats"
                    DashboardWidgetType.CURRENT_READING -> "ic_firefly_continue_reading"
                    DashboardWidgetType.QUICK_ACTIONS -> "ic_firefly_glow"
                    DashboardWidgetType.RECOMMENDATIONS -> "ic_firefly_recommendation"
                    DashboardWidgetType.SMART_SECTIONS -> "ic_firefly_surprise"
                    DashboardWidgetType.ACHIEVEMENTS -> "ic_firefly_achievements"
                    DashboardWidgetType.FIREFLY_MESSAGE -> "ic_firefly_message"
                }
            val fallbackIcon =
                when (widgetConfig.type) {
                    DashboardWidgetType.DAILY_GOAL -> "🎯"
                    DashboardWidgetType.TODAY -> "☀\uFE0F"
                    DashboardWidgetType.SHELVES -> "🗂\uFE0F"
                    DashboardWidgetType.MINI_STATS -> "📊"
                    DashboardWidgetType.CURRENT_READING -> "📖"
                    DashboardWidgetType.QUICK_ACTIONS -> "⚡"
                    DashboardWidgetType.RECOMMENDATIONS -> "✨"
                    DashboardWidgetType.SMART_SECTIONS -> "🧠"
                    DashboardWidgetType.ACHIEVEMENTS -> "🏅"
                    DashboardWidgetType.FIREFLY_MESSAGE -> "💬"
                }
            // The drawable name, the emoji in `fallbackIcon` and `highlighted` go to
            // `drawableIcon` together with a modifier sized 60f, which fixes the icon's footprint
            // in the header row.
            drawableIcon(
                drawableName,
                fallbackIcon,
                highlighted,
                androidx.compose.foundation.layout.s2_2.o(
                    emptyModifier,
                    60f
                ),
                composer,
                0xC00
            )
            // Modifier.weight(1f)
            if (!(1.0f > 0.0)) {
                t0.a_2.a("invalid weight; must be greater than zero")
            }
            // The text column gets weight 1 with fill set to true, so it takes the row width left
            // over after the 60f icon and the switch. The positivity check above passes for 1.0f,
            // and the `Float.MAX_VALUE` clamp keeps 1.0f.
            val weight =
                LayoutWeightElement(
                    if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                    true
                )
            // The text column is a column node using `j_2.c` with the root's `alignment` and flag
            // 0. Its children are the title, a 3f gap and the description.
            val density2 =
                androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.c,
                    alignment,
                    composer,
                    0
                )
            val hash5 =
                composer.H()
            val context5 =
                composer.C()
            val modifier10 =
                kotlin.text.p_2.C(
                    weight,
                    composer
                )
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(
                    factory
                )
            } else {
                composer.D()
            }
            n2.b_2.q(
                density2,
                setMeasurePolicy,
                composer
            )
            n2.b_2.q(
                context5,
                setDensity,
                composer
            )
            if (composer.p() || composer.h() != hash5) {
                j0.f0_2.t(
                    hash5,
                    composer,
                    hash5,
                    setLayoutDirection
                )
            }
            n2.b_2.q(
                modifier10,
                setModifier,
                composer
            )
            // The resource id is chosen per type and passed with the composer to `a.a_2.A`. The
            // returned text becomes the title.
            val titleText =
                a.a_2.A(
                    when (widgetConfig.type) {
                        DashboardWidgetType.DAILY_GOAL -> {
                            R.string.dashboard_widget_daily_goal_title
                        }

                        DashboardWidgetType.TODAY -> {
                            R.string.dashboard_widget_today_title
                        }

                        DashboardWidgetType.SHELVES -> {
                            R.string.dashboard_widget_shelves_title
                        }

                        DashboardWidgetType.MINI_STATS -> {
                            R.string.dashboard_widget_mini_stats_title
                        }

                        DashboardWidgetType.CURRENT_READING -> {
                            R.string.dashboard_widget_current_reading_title
                        }

                        DashboardWidgetType.QUICK_ACTIONS -> {
                            R.string.dashboard_widget_quick_actions_title
                        }

                        DashboardWidgetType.RECOMMENDATIONS -> {
                            R.string.dashboard_widget_recommendations_title
                        }

                        DashboardWidgetType.SMART_SECTIONS -> {
                            R.string.dashboard_widget_smart_sections_title
                        }

                        DashboardWidgetType.ACHIEVEMENTS -> {
                            R.string.dashboard_widget_achievements_title
                        }

                        DashboardWidgetType.FIREFLY_MESSAGE -> {
                            R.string.dashboard_widget_firefly_message_title
                        }
                    },
                    composer
                )
            val typographyLocal =
                u1.gd.a
            // The title reads slot `i` of the typography local and slot `q` of the colors local,
            // with font weight `o4.n.q`. The description and status below use typography slots `l`
            // and `n`, and both use color slot `s`.
            val titleStyle =
                (composer.x(
                    typographyLocal
                ) as u1.fd_2).i
            val fontWeight =
                o4.n.q
            val colorsLocal =
                u1.u1_2.a
            u1.mc_2.b(
                titleText,
                null,
                (composer.x(
                    colorsLocal
                ) as u1.t1_2).q,
                0L,
                null,
                fontWeight,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                titleStyle,
                composer,
                1572864,
                24960,
                110522
            )
            // `k_2.e` receives only a modifier here, sized 3f, which places a gap between title
            // and description. The same call forms the weighted gap and the 8f gap in the status
            // row.
            androidx.compose.foundation.layout.k_2.e(
                androidx.compose.foundation.layout.s2_2.g(
                    emptyModifier,
                    3f
                ),
                composer
            )
            val descriptionText =
                a.a_2.A(
                    when (widgetConfig.type) {
                        DashboardWidgetType.DAILY_GOAL -> {
                            R.string.dashboard_widget_daily_goal_desc
                        }

                        DashboardWidgetType.TODAY -> {
                            R.string.dashboard_widget_today_desc
                        }

                        DashboardWidgetType.SHELVES -> {
                            R.string.dashboard_widget_shelves_desc
                        }

                        DashboardWidgetType.MINI_STATS -> {
                            R.string.dashboard_widget_mini_stats_desc
                        }

                        DashboardWidgetType.CURRENT_READING -> {
                            R.string.dashboard_widget_current_reading_desc
                        }

                        DashboardWidgetType.QUICK_ACTIONS -> {
                            R.string.dashboard_widget_quick_actions_desc
                        }

                        DashboardWidgetType.RECOMMENDATIONS -> {
                            R.string.dashboard_widget_recommendations_desc
                        }

                        DashboardWidgetType.SMART_SECTIONS -> {
                            R.string.dashboard_widget_smart_sections_desc
                        }

                        DashboardWidgetType.ACHIEVEMENTS -> {
                            R.string.dashboard_widget_achievements_desc
                        }

                        DashboardWidgetType.FIREFLY_MESSAGE -> {
                            R.string.dashboard_widget_firefly_message_desc
                        }
                    },
                    composer
                )
            val descriptionStyle =
                (composer.x(
                    typographyLocal
                ) as u1.fd_2).l
            u1.mc_2.b(
                descriptionText,
                null,
                (composer.x(
                    colorsLocal
                ) as u1.t1_2).s,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                descriptionStyle,
                composer,
                0,
                0,
                131066
            )
            // This `L()` closes the text column, so the switch that follows is a sibling of the
            // icon and text column inside the header row, not a child of the text column.
            composer.L()
            // The switch shows `widgetConfig.isEnabled` and hands changes to `toggleAction`. The
            // status text further down is chosen from the same flag, so both reflect one value
            // within a single pass.
            FireflySwitch(
                widgetConfig.isEnabled,
                toggleAction,
                null,
                false,
                composer,
                0
            )
            // Closes the header row; everything after this is a child of the root column.
            composer.L()
            // Only `CURRENT_READING` gets the reading-mode block. Each branch calls `N` with its
            // own key, and the single `F()` after the `if` closes whichever ran, so both paths
            // keep one `N` per `F`.
            if (widgetConfig.type == DashboardWidgetType.CURRENT_READING) {
                composer.N(
                    -1790138466
                )
                currentReadingMode(
                    readingMode,
                    readingModeAction,
                    composer,
                    0
                )
            } else {
                composer.N(
                    -1801631127
                )
            }
            composer.F()
            // настройки варианта для конкретного типа виджета
            when (widgetConfig.type) {
                // Each branch reads only its own variant and action pair. For `DAILY_GOAL`, for
                // example, `todayVariant`, `shelvesVariant` and `miniStatsVariant` are not read in
                // this pass.
                DashboardWidgetType.DAILY_GOAL -> {
                    composer.N(
                        -1997399868
                    )
                    dailyGoal(
                        dailyGoalVariant,
                        dailyGoalAction,
                        composer,
                        0
                    )
                    composer.F()
                }

                DashboardWidgetType.TODAY -> {
                    composer.N(
                        -1997392936
                    )
                    today(
                        todayVariant,
                        todayAction,
                        composer,
                        0
                    )
                    composer.F()
                }

                DashboardWidgetType.SHELVES -> {
                    composer.N(
                        -1997386306
                    )
                    shelves(
                        shelvesVariant,
                        shelvesAction,
                        composer,
                        0
                    )
                    composer.F()
                }

                DashboardWidgetType.MINI_STATS -> {
                    composer.N(
                        -1997379388
                    )
                    miniStats(
                        miniStatsVariant,
                        miniStatsAction,
                        composer,
                        0
                    )
                    composer.F()
                }

                else -> {
                    // Calling `N` and `F` with no content keeps the open and close calls balanced
                    // for types without a variant block.
                    composer.N(
                        -1997373283
                    )
                    composer.F()
                }
            }
            // строка статуса и кнопок
            val fillWidth2 =
                androidx.compose.foundation.layout.s2_2.e(
                    emptyModifier,
                    1.0f
                )
            // The status row uses arrangement `j_2.b` with the header row's `alignment2` and flag
            // 54. Its children are the status text, a weighted gap, the first button, an 8f gap
            // and the second button.
            val hash4 =
                androidx.compose.foundation.layout.m2_2.a(
                    androidx.compose.foundation.layout.j_2.b,
                    alignment2,
                    composer,
                    54
                )
            val hash6 =
                composer.H()
            val context4 =
                composer.C()
            val modifier5 =
                kotlin.text.p_2.C(
                    fillWidth2,
                    composer
                )
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(
                    factory
                )
            } else {
                composer.D()
            }
            n2.b_2.q(
                hash4,
                setMeasurePolicy,
                composer
            )
            n2.b_2.q(
                context4,
                setDensity,
                composer
            )
            if (composer.p() || composer.h() != hash6) {
                j0.f0_2.t(
                    hash6,
                    composer,
                    hash6,
                    setLayoutDirection
                )
            }
            n2.b_2.q(
                modifier5,
                setModifier,
                composer
            )
            // The key and the resource are chosen together. Enabled gives
            // `dashboard_widgets_enabled` with key 2144312428; disabled gives
            // `dashboard_widgets_disabled` with 2144415627. Both are passed to `v9.b_2.g` along
            // with the composer.
            val groupKey: Int
            val statusRes: Int
            if (widgetConfig.isEnabled) {
                groupKey = 2144312428
                statusRes = R.string.dashboard_widgets_enabled
            } else {
                groupKey = 2144415627
                statusRes = R.string.dashboard_widgets_disabled
            }
            val statusText =
                v9.b_2.g(
                    composer,
                    groupKey,
                    statusRes,
                    composer
                )
            val statusStyle =
                (composer.x(
                    typographyLocal
                ) as u1.fd_2).n
            u1.mc_2.b(
                statusText,
                null,
                (composer.x(
                    colorsLocal
                ) as u1.t1_2).s,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                statusStyle,
                composer,
                0,
                0,
                131066
            )
            val weightValue = 1.0f
            // Modifier.weight(1f)
            if (!(1.0f > 0.0)) {
                t0.a_2.a("invalid weight; must be greater than zero")
            }
            // A gap with weight 1 and fill true takes the row width not used by the status text
            // and the buttons, so the two buttons end up at the end of the row.
            androidx.compose.foundation.layout.k_2.e(
                LayoutWeightElement(
                    if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weightValue,
                    true
                ),
                composer
            )
            // The button flags are stored negated. `firstButtonDisabled = true` passes false as
            // the enabled argument to `u1.h8_2.g`, and the second button follows the same rule.
            val firstEnabled = !firstButtonDisabled
            val contentPadding =
                u1.m0_2.a
            // The button content comes from shared `ComposableSingletons3` entries rather than
            // from any field of this class. Both buttons use the same `contentPadding` taken from
            // `u1.m0_2.a`.
            val firstContent =
                ComposableSingletons3.composable226
            u1.h8_2.g(
                firstButtonAction,
                null,
                firstEnabled,
                null,
                null,
                null,
                contentPadding,
                firstContent,
                composer,
                805306368,
                378
            )
            // An 8f gap built from `s2_2.s` separates the two buttons.
            androidx.compose.foundation.layout.k_2.e(
                androidx.compose.foundation.layout.s2_2.s(
                    emptyModifier,
                    8f
                ),
                composer
            )
            val secondEnabled = !secondButtonDisabled
            val secondContent =
                ComposableSingletons3.composable227
            // The second button mirrors the first exactly, with only its action, enabled flag and
            // content entry differing.
            u1.h8_2.g(
                secondButtonAction,
                null,
                secondEnabled,
                null,
                null,
                null,
                contentPadding,
                secondContent,
                composer,
                805306368,
                378
            )
            // The first `L()` closes the status row and the second closes the root column. This
            // matches the four `u()` openings in reverse nesting order, since the text column and
            // header row were already closed above.
            composer.L()
            composer.L()
        } else {
            composer.y()
        }
        // Both the emitting path and the `y()` path return this same `qg.m0_2.a` value.
        return qg.m0_2.a
    }
}
