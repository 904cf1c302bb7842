package com.zalnelor.fireflybookdiary.stats

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import java.time.LocalDate

fun ComposeTestRule.onAllNodesWithTextCount(text: String, substring: Boolean = false): Int =
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().size

/**
 * Taps [day]'s cell of the overview's heat map of the last 30 days, as a reader does: the grid of
 * 12 dp cells 3 dp apart, one column per week from Monday, is centred over its legend ("Less"),
 * which sits 22 dp under it.
 */
fun ComposeTestRule.tapHeatmapDay(day: LocalDate) {
    onNodeWithText("best streak", substring = true).performScrollTo()
    val legend = onNodeWithText("Less").fetchSemanticsNode().boundsInRoot
    val width = onRoot().fetchSemanticsNode().size.width
    val first = LocalDate.now().minusDays(29)
    val offset = (first.dayOfWeek.value + 6) % 7
    val cell = offset + (day.toEpochDay() - first.toEpochDay()).toInt()
    with(density) {
        val step = 15.dp.toPx()
        val grid = (offset + 36) / 7 * step - 3.dp.toPx()
        val left = legend.left + (width - 2 * legend.left - grid) / 2f
        val top = legend.top - 22.dp.toPx() - 102.dp.toPx()
        onRoot().performTouchInput { click(Offset(left + cell / 7 * step + 6.dp.toPx(), top + cell % 7 * step + 6.dp.toPx())) }
    }
}
