/*
 * Renders an intro card and one export-style option for a screen, configured by three constructor
 * values. The variant number picks which option to draw. The click callback is shared by the intro
 * button and by every option. The enabled flag goes to the intro icon and to every option. The
 * intro section stacks a row with an icon and title, then body text, then a full-width button.
 * Each option path builds an ExportScopeOption with an empty second argument.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import app.calendar.ExportScopeOption
import graphics.MoreIcons
import icons.EmptyStateIcons
import app.resources.AppHelpers

/**
 * variant only matters in Option; content is the one click action reused by every clickable
 * element here, so all of them trigger the same callback.
 */
private class ComposableLambda(
    private val variant: Int,
    private val content: () -> Unit,
    private val enabled: Boolean
) {
    @Composable
    private fun ColumnScope.IntroSection() {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passes both a resource name and a preview glyph, and forwards the enabled flag
                // so the icon follows the same state as the options.
                drawableIcon(
                    name = "ic_firefly_dashboard_widgets",
                    previewIcon = "✨",
                    enabled = enabled,
                    modifier = Modifier.size(44.dp)
                )
                // weight(1f) gives the title whatever row width the 44dp icon and the 12dp gap
                // leave, so the icon keeps its size.
                Text(
                    text = stringResource(R.string.dashboard_widgets_intro_title),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Text(
                text = stringResource(R.string.dashboard_widgets_intro_body),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // The button runs the same content callback as the options, so the intro button and an
            // option do the same thing.
            Button(
                onClick = content,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                )
            ) {
                Text(stringResource(R.string.dashboard_widgets_add_customize))
            }
        }
    }

    @Composable
    fun Option(modifier: Modifier) {
        // Values 1 and 2 draw channel options with fixed, untranslated labels, 3 draws the save
        // option, and any other value, including 0 or negative numbers, falls back to the more
        // option.
        when (variant) {
            1 -> ChannelOption("Instagram", modifier)
            2 -> ChannelOption("Telegram", modifier)
            3 -> SaveOption(modifier)
            else -> MoreOption(modifier)
        }
    }

    @Composable
    fun ChannelOption(label: String, modifier: Modifier) {
        // Only channel options set opensExternalApp to true; the save and more options leave that
        // argument unset.
        ExportScopeOption(label, "", EmptyStateIcons.shareIcon(), content, modifier, enabled = enabled, opensExternalApp = true)
    }

    @Composable
    fun SaveOption(modifier: Modifier) {
        ExportScopeOption(stringResource(R.string.action_save), "", AppHelpers.getDownload(), content, modifier, enabled = enabled)
    }

    @Composable
    fun MoreOption(modifier: Modifier) {
        ExportScopeOption(stringResource(R.string.nav_more), "", MoreIcons.moreIcon(), content, modifier, enabled = enabled)
    }
}
