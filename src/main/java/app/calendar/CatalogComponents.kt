/*
 * Builds the catalogue's shared Compose pieces: a switch card, a general card, a labelled row, a
 * selectable chip and a sheet. statusCard places its row and optional body inside themedCard, so
 * both share the same tone colours and shape. themedCard and themedChip read LocalThemeStyle as
 * well as MaterialTheme colours. When the style is LUMI_FOREST they use lighter, more translucent
 * fills, smaller corners and, for cards, less padding. None of these pieces hold state; every
 * visual choice is recomputed from parameters and the current theme on each composition.
 */
package app.calendar

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import app.icons.AppIcon
import app.icons.IconStyle
import theme.LocalThemeStyle
import app.theme.ThemeStyle


/** The catalogue's cards, rows and chips, under the name their callers use. */
object CatalogComponents {
/**
 * Shows a title, a subtitle and an optional state label beside a switch, on a neutral card. The
 * switch only reports taps through onCheckedChange, so the caller must update checked for the
 * switch, the label and the body to change.
 */
@Composable
fun statusCard(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checkedLabel: String?,
    uncheckedLabel: String?,
    content: (@Composable () -> Unit)?,
) {
    // animateContentSize animates the card's height when the body below appears or disappears as
    // checked flips.
    themedCard(
        modifier = modifier.animateContentSize(),
        tone = CardTone.NEUTRAL,
    ) {
        val colors = MaterialTheme.colorScheme
        val typography = MaterialTheme.typography
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(title, style = typography.titleSmall, color = colors.onSurface)
                Text(subtitle, style = typography.bodySmall, color = colors.onSurfaceVariant)
                // Picks the label for the current state; for example, checked = false with
                // uncheckedLabel = null shows no third line.
                val stateLabel = if (checked) checkedLabel else uncheckedLabel
                if (stateLabel != null) {
                    Text(stateLabel, style = typography.labelSmall, color = colors.primary)
                }
            }
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
        // The extra body is drawn only while checked, below the row and inside the card's spaced
        // column.
        if (checked && content != null) {
            content()
        }
    }
}

/**
 * Wraps content in a flat Surface with a 1 dp border, taking its fill and border tint from tone.
 * The card is clickable only when onClick is given. An end-aligned text button follows the content
 * only when both onAction and actionLabel are non-null.
 */
@Composable
fun themedCard(
    modifier: Modifier,
    tone: CardTone = CardTone.NEUTRAL,
    onClick: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    actionLabel: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val isLumi = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    // Tones by position: surface, secondary, primary, error and tertiary palettes.
    val containerColor = when (tone.ordinal) {
        // Colours are chosen by the tone's ordinal, so reordering the tone constants changes which
        // palette each tone gets; an ordinal above 4 reaches the else branch and throws.
        0 -> if (isLumi) colors.surface.copy(alpha = 0.56f) else colors.surface
        1 -> colors.secondaryContainer.copy(alpha = if (isLumi) 0.5f else 0.86f)
        2 -> colors.primaryContainer.copy(alpha = if (isLumi) 0.38f else 0.54f)
        3 -> colors.errorContainer.copy(alpha = if (isLumi) 0.34f else 0.44f)
        4 -> colors.tertiaryContainer.copy(alpha = if (isLumi) 0.36f else 0.48f)
        else -> throw NoWhenBranchMatchedException()
    }
    // Borders use the matching accent at 28 to 42 percent alpha, the same under both theme styles.
    val borderColor = when (tone.ordinal) {
        0 -> colors.outlineVariant.copy(alpha = 0.42f)
        1 -> colors.secondary.copy(alpha = 0.34f)
        2 -> colors.primary.copy(alpha = 0.28f)
        3 -> colors.error.copy(alpha = 0.3f)
        4 -> colors.tertiary.copy(alpha = 0.3f)
        else -> throw NoWhenBranchMatchedException()
    }
    val shape = RoundedCornerShape(if (isLumi) 20.dp else 24.dp)
    // Kept as one lambda so both Surface branches below share the same padded column and action
    // button.
    val cardContent: @Composable () -> Unit = {
        Column(
            Modifier.padding(if (isLumi) 14.dp else 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            content()
            // A label without a handler, or a handler without a label, shows no button.
            if (onAction != null && actionLabel != null) {
                TextButton(onClick = onAction, modifier = Modifier.align(Alignment.End)) {
                    Text(actionLabel, color = colors.primary)
                }
            }
        }
    }
    // Two calls are needed because the clickable Surface overload takes a non-null onClick;
    // without a handler the card gets no click handling.
    if (onClick != null) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            color = containerColor,
            contentColor = colors.onSurface,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = BorderStroke(1.dp, borderColor),
            content = cardContent,
        )
    } else {
        Surface(
            modifier = modifier,
            shape = shape,
            color = containerColor,
            contentColor = colors.onSurface,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = BorderStroke(1.dp, borderColor),
            content = cardContent,
        )
    }
}

/**
 * Lays out a fixed 32 dp icon slot, a label with an optional secondary value, and trailing
 * content. The icon slot keeps its size even when empty, so labels in stacked rows stay aligned.
 * The weighted column takes the remaining width and pushes trailing to the row's end.
 */
@Composable
fun labelledRow(
    label: String,
    modifier: Modifier = Modifier,
    value: String?,
    icon: ImageVector?,
    iconRes: Int?,
    tint: Color = MaterialTheme.colorScheme.primary,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(32.dp), contentAlignment = Alignment.Center) {
            // Adaptive draws the drawable when one is given, else the vector; with neither, nothing.
            if (iconRes != null || icon != null) {
                // The fallbacks only fill required arguments: a null vector becomes the filled
                // image icon and a null drawable becomes 0.
                AppIcon(IconStyle.Adaptive, icon ?: Icons.Filled.Image, null, iconRes = iconRes ?: 0, size = 25.dp, tint = tint)
            }
        }
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                label,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // Blank values are skipped as well as null, so the row shrinks to the label alone.
            if (!value.isNullOrBlank()) {
                Text(
                    value,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        trailing()
    }
}

/**
 * Draws a clickable rounded chip with an optional icon and count. Selection changes the fill, the
 * content colour, the border width (1.2 dp against 1 dp) and the label weight.
 */
@Composable
fun themedChip(
    selected: Boolean,
    label: String,
    icon: ImageVector?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: Int? = null,
    iconRes: Int? = null,
) {
    val colors = MaterialTheme.colorScheme
    val isLumi = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    val shape = RoundedCornerShape(if (isLumi) 14.dp else 17.dp)
    // Under LUMI_FOREST the fill stays translucent whether or not the chip is selected; the
    // default style uses opaque container or surface colours.
    val containerColor = when {
        isLumi && selected -> colors.secondaryContainer.copy(alpha = 0.44f)
        isLumi -> colors.surface.copy(alpha = 0.42f)
        selected -> colors.primaryContainer
        else -> colors.surface
    }
    val contentColor = when {
        isLumi && selected -> colors.primary
        selected -> colors.onPrimaryContainer
        else -> colors.onSurfaceVariant
    }
    val border = BorderStroke(
        if (selected) 1.2.dp else 1.dp,
        when {
            isLumi && selected -> colors.primary.copy(alpha = 0.34f)
            isLumi -> colors.secondary.copy(alpha = 0.12f)
            selected -> colors.primary.copy(alpha = 0.64f)
            else -> colors.outlineVariant.copy(alpha = 0.64f)
        },
    )
    // Only the default theme lifts a selected chip.
    val elevated = !isLumi && selected
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = if (elevated) 3.dp else 0.dp,
        shadowElevation = if (elevated) 2.dp else 0.dp,
        border = border,
    ) {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A drawable resource wins over the vector when both are given; with neither, the row
            // starts with the label.
            when {
                iconRes != null -> Icon(
                    painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                icon != null -> Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
            }
            Text(
                label,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            )
            // A count of zero is still shown; only null hides it.
            if (count != null) {
                Text(
                    count.toString(),
                    style = MaterialTheme.typography.labelMedium,
                    color = if (isLumi) colors.primary else LocalContentColor.current.copy(alpha = 0.72f),
                )
            }
        }
    }
}

/** A clickable rounded sheet; QUOTE sheets take the primary container tone. */
@Composable
fun themedSheet(modifier: Modifier, kind: ChipKind, onClick: () -> Unit, content: @Composable () -> Unit) {
    // Every kind other than QUOTE gets the plain surface colour and 1 dp tonal elevation.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(22.dp),
        color = if (kind == ChipKind.QUOTE) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f) else MaterialTheme.colorScheme.surface,
        tonalElevation = if (kind == ChipKind.QUOTE) 3.dp else 1.dp,
        content = content,
    )
}
}
