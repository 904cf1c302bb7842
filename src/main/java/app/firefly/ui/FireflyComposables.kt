/*
 * Draws a horizontally scrolling toolbar of theme-aware toggle pills that switch a shelf view
 * between its view modes, grid sizes and grid styles, plus an optional labelled on/off toggle.
 * FireflyShelfToolbar lays ToolbarPill containers in a row and fills each one with a
 * FireflyIconToggle or FireflyTextToggle per enum entry, reporting taps through the caller's
 * callbacks. It keeps no state of its own, so what shows as selected comes only from the values
 * passed in. The icon composables build their shapes from boxes and take their color from the
 * toggle, which picks fill, tint, height and corner radius by whether LocalThemeStyle is
 * LUMI_FOREST.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalThemeStyle
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle
import com.zalnelor.fireflybookdiary.data.FireflyViewMode

// Three upright spines standing on a shelf line.
@Composable
fun ShelfIcon(color: Color) {
    // Bottom arrangement pushes the spines down so they rest on the shelf bar drawn last.
    Column(
        modifier = Modifier.width(24.dp).height(24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.width(22.dp).height(18.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Spine heights are index*2+12, giving 12, 14 and 16 dp, all within the 18 dp row;
            // bottom alignment lines up their bases. Three 5 dp spines plus two 3 dp gaps take 21
            // of the row's 22 dp.
            for (index in 0 until 3) {
                Box(
                    modifier = Modifier
                        .width(5.dp)
                        .height((index * 2 + 12).dp)
                        .background(color.copy(alpha = 0.88f), RoundedCornerShape(2.dp))
                )
            }
        }
        // The shelf bar spans the full 24 dp icon width, wider than the spine row above it.
        Box(
            modifier = Modifier
                .width(24.dp)
                .height(3.dp)
                .background(color, RoundedCornerShape(2.dp))
        )
    }
}

// A book cover with two title lines below it.
@Composable
fun CoverIcon(color: Color) {
    Column(
        modifier = Modifier.width(22.dp).height(24.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The border modifier draws the stroke over its inner content, so the outline stays
        // visible on top of the 15% tinted fill.
        Box(
            modifier = Modifier
                .size(width = 14.dp, height = 15.dp)
                .border(1.4.dp, color, RoundedCornerShape(3.dp))
                .background(color.copy(alpha = 0.15f), RoundedCornerShape(3.dp))
        )
        Box(
            modifier = Modifier
                .width(20.dp)
                .height(3.dp)
                .background(color, RoundedCornerShape(2.dp))
        )
        // This line is shorter and fainter than the one above it, so the two read as title and
        // subtitle.
        Box(
            modifier = Modifier
                .width(14.dp)
                .height(2.dp)
                .background(color.copy(alpha = 0.72f), RoundedCornerShape(2.dp))
        )
    }
}

// Two by two grid of outlined cells.
@Composable
fun GridIcon(color: Color) {
    // Two rows of two 8 dp cells leave 6 dp spare each way; SpaceEvenly splits that into three 2
    // dp gaps on both axes.
    Column(
        modifier = Modifier.size(22.dp),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        for (row in 0 until 2) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                for (column in 0 until 2) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .border(1.5.dp, color, RoundedCornerShape(3.dp))
                            .background(color.copy(alpha = 0.18f), RoundedCornerShape(3.dp))
                    )
                }
            }
        }
    }
}

/**
 * Shares its sizing, colors, clipping and forest border with FireflyTextToggle, but draws a
 * caller-supplied icon and passes it the tint chosen here.
 */
@Composable
fun FireflyIconToggle(
    selected: Boolean,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: @Composable (Color) -> Unit
) {
    val colors = MaterialTheme.colorScheme
    val forest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    val background = if (selected) {
        // When selected, forest uses a translucent secondary container while other themes use the
        // opaque primary container.
        if (forest) colors.secondaryContainer.copy(alpha = 0.42f) else colors.primaryContainer
    } else {
        // Unselected toggles stay transparent so the surrounding ToolbarPill color shows through.
        Color.Transparent
    }
    val tint = if (selected) {
        if (forest) colors.primary else colors.onPrimaryContainer
    } else {
        colors.onSurfaceVariant
    }
    // Clip comes before clickable and background, so the press ripple and the fill both keep the
    // rounded shape. The forest outline uses a 15 dp radius to match the forest clip.
    Box(
        modifier = modifier
            .height(if (forest) 40.dp else 42.dp)
            .clip(RoundedCornerShape(if (forest) 15.dp else 20.dp))
            .clickable(onClick = onClick)
            .semantics { contentDescription = description }
            .background(background)
            .then(
                if (forest && selected) {
                    Modifier.border(1.dp, colors.primary.copy(alpha = 0.34f), RoundedCornerShape(15.dp))
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon receives the tint, so its drawing follows the selected state without knowing
        // it.
        icon(tint)
    }
}

// Three rows of a bullet followed by a line.
@Composable
fun ListIcon(color: Color) {
    // Each of the three rows holds a 4 dp bullet and a bar.
    Column(
        modifier = Modifier.width(24.dp).height(20.dp),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        for (row in 0 until 3) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(4.dp)
                        .background(color, RoundedCornerShape(2.dp))
                )
                // weight(1f) gives the bar whatever width is left: 24 dp minus the 4 dp bullet and
                // 4 dp gap leaves 16 dp.
                Box(
                    modifier = Modifier
                        .height(3.dp)
                        .weight(1f)
                        .background(color, RoundedCornerShape(2.dp))
                )
            }
        }
    }
}

/**
 * Container for a group of toggles. Its 40 or 42 dp height matches the toggle heights so toggles
 * fill it; in forest it is more transparent and has no tonal elevation.
 */
@Composable
fun ToolbarPill(modifier: Modifier, content: @Composable () -> Unit) {
    val forest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    val containerColor = if (forest) {
        MaterialTheme.colorScheme.surface.copy(alpha = 0.56f)
    } else {
        MaterialTheme.colorScheme.surface.copy(alpha = 0.96f)
    }
    val borderColor = if (forest) {
        MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
    } else {
        MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.55f)
    }
    Surface(
        modifier = modifier.height(if (forest) 40.dp else 42.dp),
        shape = RoundedCornerShape(if (forest) 18.dp else 22.dp),
        color = containerColor,
        tonalElevation = if (forest) 0.dp else 1.dp,
        border = BorderStroke(1.dp, borderColor)
    ) {
        content()
    }
}

/**
 * Same shape, colors and click handling as FireflyIconToggle, but shows a text label instead of an
 * icon.
 */
@Composable
fun FireflyTextToggle(
    text: String,
    selected: Boolean,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val colors = MaterialTheme.colorScheme
    val forest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    val background = if (selected) {
        if (forest) colors.secondaryContainer.copy(alpha = 0.42f) else colors.primaryContainer
    } else {
        Color.Transparent
    }
    val textColor = if (selected) {
        if (forest) colors.primary else colors.onPrimaryContainer
    } else {
        colors.onSurfaceVariant
    }
    Box(
        modifier = modifier
            .height(if (forest) 40.dp else 42.dp)
            .clip(RoundedCornerShape(if (forest) 15.dp else 20.dp))
            .clickable(onClick = onClick)
            .semantics { contentDescription = description }
            .background(background)
            .then(
                if (forest && selected) {
                    Modifier.border(1.dp, colors.primary.copy(alpha = 0.34f), RoundedCornerShape(15.dp))
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Selected text is drawn semibold, unselected medium, on top of the color change.
        Text(
            text,
            color = textColor,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Stateless: the caller owns mode, size, style and the toggle value and must feed updated values
 * back after each callback for the selection to move.
 */
@Composable
fun FireflyShelfToolbar(
    mode: FireflyViewMode,
    size: FireflyGridSize,
    onModeChange: (FireflyViewMode) -> Unit,
    onSizeChange: (FireflyGridSize) -> Unit,
    modifier: Modifier = Modifier,
    style: FireflyGridStyle? = null,
    onStyleChange: ((FireflyGridStyle) -> Unit)? = null,
    toggleValue: Boolean? = null,
    onToggle: (() -> Unit)? = null,
    toggleLabel: String? = null
) {
    val isGrid = mode == FireflyViewMode.GRID
    // Horizontal scroll lets the fixed-width pills overflow narrow screens instead of being
    // squeezed.
    Row(
        modifier = modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 104 dp pill is split evenly by weight among all FireflyViewMode entries; GRID gets
        // the grid icon and every other entry the list icon, with the entry name as accessibility
        // description.
        ToolbarPill(Modifier.width(104.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                FireflyViewMode.entries.forEach { option ->
                    FireflyIconToggle(
                        selected = option == mode,
                        description = option.name,
                        onClick = { onModeChange(option) },
                        modifier = Modifier.weight(1f)
                    ) { tint ->
                        if (option == FireflyViewMode.GRID) GridIcon(tint) else ListIcon(tint)
                    }
                }
            }
        }
        // Size and style pills appear only in grid mode; in any other mode the row shows just the
        // mode pill and the optional toggle.
        if (isGrid) {
            ToolbarPill(Modifier.width(136.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only the first character of each entry name is shown as the label, while the
                    // full name becomes the description.
                    FireflyGridSize.entries.forEach { option ->
                        FireflyTextToggle(
                            text = option.name.take(1),
                            selected = option == size,
                            description = option.name,
                            onClick = { onSizeChange(option) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
            // The style pill needs both a current style and a callback; if either is null it is
            // left out.
            if (style != null && onStyleChange != null) {
                ToolbarPill(Modifier.width(104.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The entry with ordinal 0 gets the shelf icon and every other entry the
                        // cover icon, so the icon follows declaration order rather than the entry
                        // name.
                        FireflyGridStyle.entries.forEach { option ->
                            FireflyIconToggle(
                                selected = option == style,
                                description = option.name,
                                onClick = { onStyleChange(option) },
                                modifier = Modifier.weight(1f)
                            ) { tint ->
                                if (option.ordinal == 0) ShelfIcon(tint) else CoverIcon(tint)
                            }
                        }
                    }
                }
            }
        }
        // The extra toggle appears only when both its value and its callback are given; a null
        // label becomes an empty string for both the text and the description.
        if (toggleValue != null && onToggle != null) {
            ToolbarPill(Modifier.width(52.dp)) {
                // A single toggle fills the whole 52 dp pill, so the entire pill is the tap
                // target.
                FireflyTextToggle(
                    text = toggleLabel.orEmpty(),
                    selected = toggleValue,
                    description = toggleLabel.orEmpty(),
                    onClick = onToggle,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
