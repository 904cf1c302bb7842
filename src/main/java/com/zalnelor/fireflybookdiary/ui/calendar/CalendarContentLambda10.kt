/*
 * Draws one of five small calendar list layouts, chosen by caseIndex, from a colour scheme, a text
 * and a flag. invoke hands the composer to a composable lambda that calls Content, which branches
 * on caseIndex. The flag changes what each layout shows: a trailing icon, an error or primary
 * colour, bold weight, an "active" label, or dimmed text. Any caseIndex outside 0–3 uses the
 * centred two-line label.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Row and label contents for calendar list items; [caseIndex] selects the layout.
 */
class CalendarContentLambda10(
    private val p0: Boolean,
    private val p1: ColorScheme,
    private val p2: String,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {

    /**
     * Accepts the colour scheme first and swaps it with the flag into the primary constructor's
     * order. caseIndex is passed through unchanged.
     */
    constructor(colors: ColorScheme, flag: Boolean, text: String, caseIndex: Int) : this(flag, colors, text, caseIndex)

    // A composable lambda is compiled to a (Composer, Int) -> Unit function object
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Forwards the caller's composer and change flags unchanged to the stored lambda, so
     * recomposition tracking stays with the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        when (caseIndex) {
            0 -> {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The leading icon always uses the primary colour. The trailing icon below
                    // appears only when the flag is true.
                    Icon(org.jsoup.helper.j_2.r(), contentDescription = null, tint = p1.primary)
                    // Weight 1f makes the label column take all the width left over, which pushes
                    // the optional trailing icon to the row's end.
                    Column(Modifier.weight(1f)) {
                        Text(
                            stringResource(R.string.reading_moment_date_label),
                            color = p1.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(p2, fontWeight = FontWeight.SemiBold)
                    }
                    if (p0) {
                        Icon(a.a_2.l(), contentDescription = null, tint = p1.onSurfaceVariant)
                    }
                }
            }
            // Full-width body text that turns onErrorContainer when the flag is true and stays
            // onSurfaceVariant otherwise.
            1 -> {
                Text(
                    p2,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 9.dp),
                    color = if (p0) p1.onErrorContainer else p1.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Without fillMaxWidth this label is only as wide as its text. When the flag is true,
            // both colour and weight switch, to primary and SemiBold.
            2 -> {
                Text(
                    p2,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    color = if (p0) p1.primary else p1.onSurfaceVariant,
                    fontWeight = if (p0) FontWeight.SemiBold else FontWeight.Normal,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            3 -> {
                // SpaceBetween places the title at the start and the optional "active" label at
                // the far end of the full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        p2,
                        color = p1.onSurface,
                        fontWeight = if (p0) FontWeight.Bold else FontWeight.Medium,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The active label appears only with the flag set, and the title becomes Bold
                    // at the same time.
                    if (p0) {
                        Text(
                            stringResource(R.string.common_active),
                            color = p1.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            else -> {
                // Default layout for every other caseIndex. The flag dims the text to 72% of
                // onSurfaceVariant's alpha instead of using onSurface.
                Box(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        p2,
                        color = if (p0) p1.onSurfaceVariant.copy(alpha = 0.72f) else p1.onSurface,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}
