/*
 * Renders one of two composable sections, chosen by which constructor built the instance: a titled
 * reading-moment-time section or a monthly summary header. Both constructors write into the same
 * untyped fields, so each field's meaning depends on kind, and invoke casts the fields back to the
 * types its branch expects. The header branch shows a title, a number, previous/next buttons, a
 * lifecycle badge and a subtitle matched to the lifecycle state. The other branch forwards its
 * three state objects, color scheme, integer and flag to nested content objects.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle
import summary.SummaryComposableSingletons
import summary.SummaryLifecycleBadge

/**
 * Implements a one-argument composable function type. The fields are typed Any so both variants
 * can share one set of fields, which makes kind the only guide to how each field must be cast.
 */
internal class ReadingSummaryContent : @Composable (Any) -> Unit {

    /**
     * Header variant (kind 1): the two callbacks go into onBack and onMenu, the title string into
     * year, and the integer shown beneath the title into verticalScroll. canHome gates the next
     * button.
     */
    constructor(
        state: ReadingSummaryLifecycle,
        onBack: () -> Unit,
        onMenu: () -> Unit,
        canHome: Boolean,
        year: String,
        verticalScroll: Int
    ) {
        this.kind = 1
        this.state = state
        this.onBack = onBack
        this.onMenu = onMenu
        this.canHome = canHome
        this.year = year
        this.verticalScroll = verticalScroll
    }

    /**
     * Section variant (kind 0): the fields are reused, with colorScheme stored in year, the second
     * and third states in onBack and onMenu, value in verticalScroll and enabled in canHome.
     */
    constructor(
        value: Int,
        firstState: n2.g2_2,
        secondState: n2.g2_2,
        thirdState: n2.g2_2,
        colorScheme: ColorScheme,
        enabled: Boolean
    ) {
        this.kind = 0
        this.state = firstState
        this.canHome = enabled
        this.verticalScroll = value
        this.year = colorScheme
        this.onBack = secondState
        this.onMenu = thirdState
    }

    private val kind: Int
    private val state: Any
    private val canHome: Boolean
    private val verticalScroll: Int
    private val year: Any
    private val onBack: Any
    private val onMenu: Any

    @Composable
    override fun invoke(scope: Any) {
        // Each branch's casts hold only for instances built by the matching constructor, because
        // kind never changes after construction. Mismatched fields would throw ClassCastException
        // at these casts.
        when (kind) {
            0 -> {
                val firstState = state as n2.g2_2
                val colorScheme = year as ColorScheme
                val secondState = onBack as n2.g2_2
                val thirdState = onMenu as n2.g2_2
                // The first state goes both to the icon content and to the body content. The body
                // also receives the other two states, the color scheme, the integer and the
                // enabled flag.
                IconTitleSection(
                    androidx.datastore.preferences.protobuf.b5_2.x(),
                    stringResource(R.string.reading_moment_time_title),
                    StateIconContent(0, firstState),
                    ReadingMomentTimeContent(
                        verticalScroll,
                        firstState,
                        secondState,
                        thirdState,
                        colorScheme,
                        canHome
                    )
                )
            }
            else -> {
                val lifecycle = state as ReadingSummaryLifecycle
                // Only the lambda's function interface can be checked at runtime; its Unit return
                // type is erased by generics, hence the suppression.
                @Suppress("UNCHECKED_CAST")
                val previous = onBack as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val next = onMenu as () -> Unit
                val title = year as String
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Firefly",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = o4.n.q,
                        style = MaterialTheme.typography.labelLarge
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(
                            onClick = previous,
                            content = SummaryComposableSingletons.previousMonthIcon
                        )
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = title,
                                fontWeight = o4.n.V,
                                style = MaterialTheme.typography.headlineSmall
                            )
                            // The stored integer is printed as plain text beneath the title; for
                            // example, 7 becomes "7".
                            Text(
                                text = verticalScroll.toString(),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                        // Only the next button honors canHome; the previous button is always
                        // enabled.
                        IconButton(
                            onClick = next,
                            enabled = canHome,
                            content = SummaryComposableSingletons.nextMonthIcon
                        )
                    }
                    SummaryLifecycleBadge(lifecycle)
                    Text(
                        text = when (lifecycle) {
                            ReadingSummaryLifecycle.IN_PROGRESS -> stringResource(R.string.monthly_summary_in_progress_subtitle)
                            ReadingSummaryLifecycle.PREVIEW -> stringResource(R.string.monthly_summary_preview_subtitle)
                            ReadingSummaryLifecycle.FINAL -> stringResource(R.string.monthly_summary_final_subtitle)
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
