/*
 * Builds the composable content for the calendar share screen's option cards, label chips and
 * image preview. Each internal builder takes plain values, such as an option plus selected and
 * locked flags or the preview state, and returns a `@Composable () -> Unit` lambda. Callers can
 * pass that lambda into a card or chip slot, and nothing is composed until the slot invokes it.
 * The four card builders follow one pattern: a sample box with an optional check badge and lock
 * badge drawn over it, then a title, and in three of them a two-line description. No state is kept
 * here; every value comes from the parameters, the Material theme or string resources.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import app.firefly.ui.SelectedChipTextColor

/**
 * The sample gradient always uses WARM tone, PINK accent and a null last argument, so the preview
 * changes only with `style` and not with any tone or accent chosen elsewhere on the screen.
 */
internal fun layoutStyleCardContent(
    style: LayoutStyle,
    selected: Boolean,
    locked: Boolean,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(82.dp)
                .background(
                    Brush.verticalGradient(
                        layoutStyleGradientColors(style, StyleTone.WARM, StyleAccent.PINK, null),
                    ),
                    RoundedCornerShape(16.dp),
                ),
        ) {
            // The selected badge sits top-start and the locked badge sits top-end, so both can
            // show at once without covering each other; each is padded 7dp in from the rounded
            // corner.
            if (selected) {
                Surface(
                    modifier = Modifier.align(Alignment.TopStart).padding(7.dp),
                    shape = RoundedCornerShape(12.dp),
                    color = ShareHighlightColor.copy(alpha = 0.92f),
                ) {
                    SelectedBadgeIcon()
                }
            }
            if (locked) {
                Surface(
                    modifier = Modifier.align(Alignment.TopEnd).padding(7.dp),
                    shape = RoundedCornerShape(12.dp),
                    color = Color.Black.copy(alpha = 0.55f),
                ) {
                    LockedBadgeIcon()
                }
            }
        }
        // The title is a single line and is clipped rather than wrapped, so every card keeps the
        // same header height.
        Text(
            text = layoutStyleLabel(style),
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
        // This `when` is an expression over the enum with no else branch, so adding a
        // `LayoutStyle` value fails to compile here until it gets a description. Setting both
        // minLines and maxLines to 2 gives every card the same text height; longer text ends in an
        // ellipsis.
        Text(
            text = when (style) {
                LayoutStyle.CLASSIC -> stringResource(R.string.calendar_share_style_classic_desc)
                LayoutStyle.DAWN -> stringResource(R.string.calendar_share_style_dawn_desc)
                LayoutStyle.FOREST -> stringResource(R.string.calendar_share_style_forest_desc)
                LayoutStyle.MIDNIGHT -> stringResource(R.string.calendar_share_style_midnight_desc)
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The padding (9dp), spacing (7dp) and sample height (48dp) are smaller than in the other cards,
 * and there is one label with no description.
 */
internal fun emptyDayStyleCardContent(
    emptyDayStyle: EmptyDayStyle,
    selected: Boolean,
    locked: Boolean,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(9.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f),
                    RoundedCornerShape(12.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Sample of how an empty day is drawn in this style
            when (emptyDayStyle) {
                // Draws a ring. The outer 28dp box is filled with the highlight colour, then 2.5dp
                // of padding shrinks the next background to 28 − 2×2.5 = 23dp. That opaque
                // surfaceVariant fill with 7dp corners leaves a 2.5dp highlight border showing
                // around it.
                EmptyDayStyle.OUTLINE -> Box(
                    modifier = Modifier
                        .size(28.dp)
                        .background(ShareHighlightColor.copy(alpha = 0.55f), RoundedCornerShape(9.dp))
                        .padding(2.5.dp)
                        .background(
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 1.0f),
                            RoundedCornerShape(7.dp),
                        ),
                )
                // NONE draws nothing, which leaves the sample area blank apart from any badges.
                EmptyDayStyle.NONE -> Unit
                // A solid tinted square with no border, shown at 28% alpha so it reads lighter
                // than the other samples.
                EmptyDayStyle.BLOB -> Box(
                    modifier = Modifier
                        .size(28.dp)
                        .background(ShareHighlightColor.copy(alpha = 0.28f), RoundedCornerShape(9.dp)),
                )
                // A flat 20×4dp bar; its 2dp corner radius is half its height, so the ends are
                // fully round.
                EmptyDayStyle.DASH -> Box(
                    modifier = Modifier
                        .width(20.dp)
                        .height(4.dp)
                        .background(ShareHighlightColor.copy(alpha = 0.6f), RoundedCornerShape(2.dp)),
                )
                // The corner radius is half the 10dp size, so the shape is a circle, not a rounded
                // square.
                EmptyDayStyle.SYMBOL -> Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(ShareHighlightColor.copy(alpha = 0.55f), RoundedCornerShape(5.dp)),
                )
                // This is the only sample drawn as text rather than as a shape; its size follows
                // the titleMedium type scale instead of a fixed dp value.
                EmptyDayStyle.TRANSPARENT -> Text(
                    text = "\u00b7",
                    color = ShareHighlightColor.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // Unlike the other cards, both badges sit on the right edge, selected at the top and
            // locked at the bottom, with no extra padding.
            if (selected) {
                Surface(
                    modifier = Modifier.align(Alignment.TopEnd),
                    shape = RoundedCornerShape(10.dp),
                    color = ShareHighlightColor.copy(alpha = 0.92f),
                ) {
                    SelectedBadgeIcon()
                }
            }
            if (locked) {
                Surface(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    shape = RoundedCornerShape(10.dp),
                    color = Color.Black.copy(alpha = 0.55f),
                ) {
                    LockedBadgeIcon()
                }
            }
        }
        // Selection shows here as a bolder weight, in addition to the badge. With maxLines 1 and
        // the default overflow, long labels are clipped without an ellipsis.
        Text(
            text = when (emptyDayStyle) {
                EmptyDayStyle.OUTLINE -> stringResource(R.string.calendar_share_empty_day_outline)
                EmptyDayStyle.NONE -> stringResource(R.string.calendar_share_empty_day_none)
                EmptyDayStyle.BLOB -> stringResource(R.string.calendar_share_empty_day_blob)
                EmptyDayStyle.DASH -> stringResource(R.string.calendar_share_empty_day_dash)
                EmptyDayStyle.SYMBOL -> stringResource(R.string.calendar_share_empty_day_symbol)
                EmptyDayStyle.TRANSPARENT -> stringResource(R.string.calendar_share_empty_day_transparent)
            },
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * The background is a theme gradient from surfaceVariant at 52% alpha down to surface. The
 * trailing 9dp padding insets both the thumbnail and the badges, so the badges need no padding of
 * their own.
 */
internal fun calendarLayoutCardContent(
    layout: CalendarLayout,
    selected: Boolean,
    locked: Boolean,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.52f),
                            MaterialTheme.colorScheme.surface,
                        ),
                    ),
                    RoundedCornerShape(16.dp),
                )
                .padding(9.dp),
        ) {
            // The thumbnail is declared before the badges, so it draws underneath them in the
            // Box's stacking order.
            CalendarLayoutThumbnail(layout)
            if (selected) {
                Surface(
                    modifier = Modifier.align(Alignment.TopStart),
                    shape = RoundedCornerShape(12.dp),
                    color = ShareHighlightColor.copy(alpha = 0.92f),
                ) {
                    SelectedBadgeIcon()
                }
            }
            if (locked) {
                Surface(
                    modifier = Modifier.align(Alignment.TopEnd),
                    shape = RoundedCornerShape(12.dp),
                    color = Color.Black.copy(alpha = 0.55f),
                ) {
                    LockedBadgeIcon()
                }
            }
        }
        Text(
            text = calendarLayoutLabel(layout),
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
        // This is an exhaustive `when` over the six layouts: a new `CalendarLayout` value needs
        // its own description string here before the code compiles.
        Text(
            text = when (layout) {
                CalendarLayout.FULL -> stringResource(R.string.calendar_share_layout_full_desc)
                CalendarLayout.MINIMAL -> stringResource(R.string.calendar_share_layout_minimal_desc)
                CalendarLayout.COVERS -> stringResource(R.string.calendar_share_layout_covers_desc)
                CalendarLayout.SUMMARY -> stringResource(R.string.calendar_share_layout_summary_desc)
                CalendarLayout.POSTER -> stringResource(R.string.calendar_share_layout_poster_desc)
                CalendarLayout.DIARY -> stringResource(R.string.calendar_share_layout_diary_desc)
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * This builder differs from the others in two ways: its title strings come from a local `when`
 * rather than a shared label function, and its backdrop colours are fixed per preset.
 */
internal fun sharePresetCardContent(
    preset: SharePreset,
    selected: Boolean,
    locked: Boolean,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // These colour pairs are hard-coded, not taken from the theme, so a preset's backdrop
        // looks the same in light and dark app themes. The first colour is the top of the vertical
        // gradient and the second is the bottom.
        val gradientColors = when (preset) {
            SharePreset.MINIMAL -> listOf(Color(0xFFF8FAFC), Color(0xFFE2E8F0))
            SharePreset.PHOTO -> listOf(Color(0xFF57728A), Color(0xFFCEA786))
            SharePreset.COVERS -> listOf(Color(0xFFFFF8EF), Color(0xFFE8CBA9))
            SharePreset.DARK -> listOf(Color(0xFF101528), Color(0xFF342650))
            SharePreset.LIGHT -> listOf(Color(0xFFFCF8FF), Color(0xFFE9D7FF))
            SharePreset.FIREFLY -> listOf(Color(0xFF16382D), Color(0xFF7C9C47))
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp)
                .background(Brush.verticalGradient(gradientColors), RoundedCornerShape(16.dp))
                .padding(9.dp),
        ) {
            // The thumbnail is drawn first so the badges declared after it stay visible on top.
            SharePresetThumbnail(preset)
            if (selected) {
                Surface(
                    modifier = Modifier.align(Alignment.TopStart),
                    shape = RoundedCornerShape(12.dp),
                    color = ShareHighlightColor.copy(alpha = 0.92f),
                ) {
                    SelectedBadgeIcon()
                }
            }
            if (locked) {
                Surface(
                    modifier = Modifier.align(Alignment.TopEnd),
                    shape = RoundedCornerShape(12.dp),
                    color = Color.Black.copy(alpha = 0.55f),
                ) {
                    LockedBadgeIcon()
                }
            }
        }
        // Title and description use separate exhaustive `when` blocks, so a new `SharePreset`
        // needs two strings and a colour pair before this compiles.
        Text(
            text = when (preset) {
                SharePreset.MINIMAL -> stringResource(R.string.calendar_share_preset_minimal)
                SharePreset.PHOTO -> stringResource(R.string.calendar_share_preset_photo)
                SharePreset.COVERS -> stringResource(R.string.calendar_share_preset_covers)
                SharePreset.DARK -> stringResource(R.string.calendar_share_preset_dark)
                SharePreset.LIGHT -> stringResource(R.string.calendar_share_preset_light)
                SharePreset.FIREFLY -> stringResource(R.string.calendar_share_preset_firefly)
            },
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
        Text(
            text = when (preset) {
                SharePreset.MINIMAL -> stringResource(R.string.calendar_share_preset_minimal_desc)
                SharePreset.PHOTO -> stringResource(R.string.calendar_share_preset_photo_desc)
                SharePreset.COVERS -> stringResource(R.string.calendar_share_preset_covers_desc)
                SharePreset.DARK -> stringResource(R.string.calendar_share_preset_dark_desc)
                SharePreset.LIGHT -> stringResource(R.string.calendar_share_preset_light_desc)
                SharePreset.FIREFLY -> stringResource(R.string.calendar_share_preset_firefly_desc)
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The text colour is chosen in priority order. `selected` wins over `highlighted`, so a chip that
 * is both uses SelectedChipTextColor. A chip that is neither uses onSurface at 60% alpha.
 */
internal fun shareChipLabelContent(
    selected: Boolean,
    highlighted: Boolean,
    label: String,
): @Composable () -> Unit = {
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
        color = if (selected) {
            SelectedChipTextColor
        } else if (highlighted) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        },
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * The box has a fixed 0.675 width-to-height ratio in every state, so height = width ÷ 0.675; for
 * example, 360dp wide gives about 533dp tall. Because the size never changes, the layout does not
 * jump when the bitmap arrives or rendering fails.
 */
internal fun sharePreviewContent(
    previewBitmap: Bitmap?,
    rendering: Boolean,
    failed: Boolean,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.675f),
        contentAlignment = Alignment.Center,
    ) {
        // The bitmap is checked first, so a usable image is shown even while `rendering` or
        // `failed` is true. A recycled bitmap is skipped because Android throws when asked to draw
        // one.
        if (previewBitmap != null && !previewBitmap.isRecycled) {
            // Crop fills the rounded 26dp frame completely and trims the edges when the bitmap's
            // ratio differs from 0.675.
            Image(
                bitmap = previewBitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.stats_share_5c_preview_content_description),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(26.dp)),
                contentScale = ContentScale.Crop,
            )
        } else if (rendering) {
            // The spinner and its caption appear only when there is no usable bitmap and
            // `rendering` is true.
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
                Text(
                    text = stringResource(R.string.stats_share_5c_preview_rendering),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        } else if (failed) {
            // The error text shows only when there is no usable bitmap and `rendering` is false.
            // If both flags are false and no bitmap is present, the box stays empty but keeps its
            // size.
            Text(
                text = stringResource(R.string.stats_share_5c_preview_failed),
                modifier = Modifier.padding(24.dp),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * A 12dp white check with 4dp padding on each side, giving a 20dp badge inside the caller's
 * Surface. The null contentDescription keeps this decorative mark out of accessibility
 * announcements.
 */
@Composable
private fun SelectedBadgeIcon() {
    Icon(
        imageVector = Icons.Rounded.Check,
        contentDescription = null,
        modifier = Modifier.padding(4.dp).size(12.dp),
        tint = Color.White,
    )
}

/**
 * Same sizing and tint as the selected badge, with a lock glyph, so both badges have matching 20dp
 * footprints on the cards.
 */
@Composable
private fun LockedBadgeIcon() {
    Icon(
        imageVector = Icons.Rounded.Lock,
        contentDescription = null,
        modifier = Modifier.padding(4.dp).size(12.dp),
        tint = Color.White,
    )
}
