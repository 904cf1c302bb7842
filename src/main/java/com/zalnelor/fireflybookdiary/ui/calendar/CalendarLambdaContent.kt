/*
 * One class serves as four different composable content lambdas, one per constructor. Each
 * constructor sets mode and packs its arguments into the same untyped fields. Invoke switches on
 * mode and casts those fields back. Which type a field holds depends on mode: label is a String in
 * modes 0 to 2 but carries the interaction source in mode 3. A constructor and its invoke branch
 * must agree on every slot, or the cast fails at composition time.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import components.CountBadgeContent
import components.ReaderBookItem

/**
 * Fields are shared across modes and have no fixed meaning of their own. Read them only together
 * with mode.
 */
class CalendarLambdaContent : Function2<Composer, Int, Unit> {
    // Selects which content invoke draws.
    val mode: Int
    /**
     * Main object for the mode: cell state (0), book (1), nullable badge count (2) or modifier
     * (3).
     */
    val target: Any?
    val flag: Boolean
    /**
     * In mode 2 this switches the tile between selected and unselected colors and font weight. In
     * the other modes it is passed through unchanged.
     */
    val selected: Boolean
    /**
     * Holds the accent (0), the subtitle (1), the icon (2) or the colors (3).
     */
    val detail: Any?
    val label: Any?
    val extra: Any?
    val number: Int

    /**
     * Mode 1, a reader book row. The book goes to target, the subtitle to detail and the callback
     * with four parameters to extra.
     */
    constructor(
        book: ReaderBookDto,
        label: String,
        flag: Boolean,
        selected: Boolean,
        subtitle: String,
        onAction: Function4<*, *, *, *, *>,
        changed: Int,
    ) {
        mode = 1
        target = book
        this.label = label
        this.flag = flag
        this.selected = selected
        detail = subtitle
        extra = onAction
        number = changed
    }

    /**
     * Mode 0, a calendar day cell. The accent goes to detail, isPreviewMonth to flag, isInRange to
     * selected and the click callback to extra.
     */
    constructor(
        cellState: CalendarCellState,
        accent: Accent,
        label: String,
        isPreviewMonth: Boolean,
        isInRange: Boolean,
        containerColor: () -> Unit,
        startDate: Int,
    ) {
        mode = 0
        target = cellState
        detail = accent
        this.label = label
        flag = isPreviewMonth
        selected = isInRange
        extra = containerColor
        number = startDate
    }

    /**
     * Mode 2, a labelled tile. A null badgeCount means no badge. imageRes lands in number and is
     * drawn only when showImage is true.
     */
    constructor(
        badgeCount: Int?,
        showImage: Boolean,
        imageRes: Int,
        icon: ImageVector,
        selected: Boolean,
        colorScheme: ColorScheme,
        label: String,
    ) {
        mode = 2
        target = badgeCount
        flag = showImage
        number = imageRes
        detail = icon
        this.selected = selected
        extra = colorScheme
        this.label = label
    }

    /**
     * Mode 3. The colors go to detail, the interaction source to label and the shape to extra, so
     * label does not hold text in this mode.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        selected: Boolean,
        colors: u1.cb_2,
        interactionSource: r0.l_2,
        shape: i3.s0_2,
        changed: Int,
    ) {
        mode = 3
        target = modifier
        this.flag = flag
        this.selected = selected
        detail = colors
        label = interactionSource
        extra = shape
        number = changed
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Only modes 0 to 3 are set by the constructors. Any other value also falls through to the
        // final branch.
        when (mode) {
            0 -> CalendarDayCell(
                target as CalendarCellState,
                detail as Accent,
                label as String,
                flag,
                selected,
                extra as () -> Unit,
            )

            1 -> ReaderBookItem(
                target as ReaderBookDto,
                label as String,
                flag,
                selected,
                detail as String,
                extra as Function4<*, *, *, *, *>,
            )

            2 -> {
                // The cast is to a nullable Int, so a null badge count passes through without an
                // exception.
                val badgeCount = target as Int?
                val icon = detail as ImageVector
                val colorScheme = extra as ColorScheme
                val text = label as String
                // The Box fills its slot so the content column can be centered while the badge is
                // pinned to the top-end corner over it.
                Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 6.dp, vertical = 7.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // With flag set, number must be a drawable resource id for
                        // painterResource. The image is drawn at 29.dp, larger than the 21.dp
                        // vector icon used otherwise.
                        if (flag) {
                            Image(
                                painterResource(number),
                                contentDescription = null,
                                modifier = Modifier.size(29.dp),
                            )
                        } else {
                            // The icon and the text below it both take onPrimaryContainer when
                            // selected and onSurfaceVariant when not.
                            Icon(
                                icon,
                                contentDescription = null,
                                modifier = Modifier.size(21.dp),
                                tint = if (selected) colorScheme.onPrimaryContainer else colorScheme.onSurfaceVariant,
                            )
                        }
                        Spacer(Modifier.height(3.dp))
                        // The label keeps one line and ellipsizes, so long text cannot change the
                        // tile height.
                        Text(
                            text,
                            color = if (selected) colorScheme.onPrimaryContainer else colorScheme.onSurfaceVariant,
                            fontWeight = if (selected) o4.n.V else o4.n.f,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    // Only null hides the badge: a count of 0 still draws a badge.
                    if (badgeCount != null) {
                        Surface(
                            modifier = Modifier.align(Alignment.TopEnd),
                            shape = CircleShape,
                            color = colorScheme.primary,
                            content = CountBadgeContent(badgeCount, colorScheme, 2),
                        )
                    }
                }
            }

            else -> androidx.compose.material3.b_2.b(
                target as Modifier,
                flag,
                selected,
                detail as u1.cb_2,
                label as r0.l_2,
                extra as i3.s0_2,
            )
        }
    }
}
