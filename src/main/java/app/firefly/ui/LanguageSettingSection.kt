/*
 * Draws two language-picker pieces from a LanguageOption and ColorScheme supplied by the caller: a
 * settings row and a sheet header. The row shows an icon tile, the localized title, the option's
 * name beside its upper-cased code badge, a subtitle and a trailing icon. The row's selected flag
 * changes only colors and alpha levels, not the layout. The header pairs a larger title and the
 * sheet subtitle with an icon tile, and its inset flag adds side padding and a stronger tile
 * border. Neither function handles clicks or keeps state, so selection comes from the caller.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calendar.LanguageOption
import app.material.ChannelFactory
import androidx.compose.ui.res.stringResource
import com.zalnelor.fireflybookdiary.R

/**
 * Colors come from the passed palette rather than MaterialTheme.colorScheme, while text styles
 * still read MaterialTheme.typography.
 */
@Composable
internal fun LanguageSettingSection(
    option: LanguageOption,
    selected: Boolean,
    palette: ColorScheme
) {
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each if-expression picks the base color before the alpha is applied. Selected gives
        // surface at 0.58 with a primary border at 0.26. Unselected gives surfaceVariant at 0.7
        // with an outlineVariant border at 0.44.
        Surface(
            shape = RoundedCornerShape(11.dp),
            color = if (selected) {
                palette.surface
            } else {
                palette.surfaceVariant
            }.copy(alpha = if (selected) 0.58f else 0.7f),
            border = BorderStroke(
                1.dp,
                if (selected) {
                    palette.primary
                } else {
                    palette.outlineVariant
                }.copy(alpha = if (selected) 0.26f else 0.44f)
            )
        ) {
            // contentDescription is null, so accessibility services skip the icon and the title
            // text carries the meaning. The 9 dp padding around the 18 dp glyph makes a 36 dp
            // tile.
            Icon(
                imageVector = ChannelFactory.languageIcon(),
                contentDescription = null,
                modifier = Modifier.padding(9.dp).size(18.dp),
                tint = if (selected) {
                    palette.primary
                } else {
                    palette.onSurfaceVariant
                }
            )
        }

        // weight(1f) gives this column the width left after the tile, the two 13 dp gaps and the
        // trailing icon.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.settings_language_title),
                color = palette.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    option.name,
                    color = if (selected) {
                        palette.primary
                    } else {
                        palette.onSurfaceVariant
                    },
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Language code badge
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = if (selected) {
                        palette.primary.copy(alpha = 0.1f)
                    } else {
                        palette.surfaceVariant
                    }
                ) {
                    // The code is upper-cased only for display: for example, "en" shows as EN. The
                    // badge's 999 dp corners exceed half its height, and Compose clamps them,
                    // giving a pill shape.
                    Text(
                        option.code.uppercase(),
                        modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                        color = if (selected) {
                            palette.primary
                        } else {
                            palette.onSurfaceVariant
                        },
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // The subtitle ignores selected and always uses onSurfaceVariant at 0.78 alpha.
            Text(
                stringResource(R.string.settings_language_subtitle),
                color = palette.onSurfaceVariant.copy(alpha = 0.78f),
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Uses the same icon and tint rule as the leading tile and is also hidden from
        // accessibility.
        Icon(
            imageVector = ChannelFactory.languageIcon(),
            contentDescription = null,
            tint = if (selected) {
                palette.primary
            } else {
                palette.onSurfaceVariant
            }
        )
    }
}

/**
 * inset adds 16 dp of padding on each side and raises the tile border alpha from 0.18 to 0.3.
 */
@Composable
internal fun LanguageSheetHeader(
    option: LanguageOption,
    inset: Boolean,
    palette: ColorScheme
) {
    Row(
        modifier = Modifier.padding(horizontal = if (inset) 16.dp else 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.settings_language_title),
                color = palette.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(Modifier.height(3.dp))

            Text(
                stringResource(R.string.settings_language_sheet_subtitle),
                color = palette.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // A fixed 12 dp gap separates the weighted text column from the icon tile.
        Spacer(Modifier.width(12.dp))

        // Unlike the row's tile, this tile's fill and tint do not depend on any flag; only the
        // border alpha follows inset.
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = palette.surface.copy(alpha = 0.66f),
            border = BorderStroke(
                1.dp,
                palette.primary.copy(alpha = if (inset) 0.3f else 0.18f)
            )
        ) {
            Icon(
                imageVector = ChannelFactory.languageIcon(),
                contentDescription = null,
                modifier = Modifier.padding(9.dp).size(18.dp),
                tint = palette.primary
            )
        }
    }
}
