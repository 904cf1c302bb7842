/*
 * Draws a short text label in one of five styles chosen by the size field, all colored from one
 * Long. The Long goes through Color(ULong), so it must hold a packed Compose color value such as
 * Color.value, not an ARGB int. The secondary constructors only reorder arguments or supply a
 * default style before delegating to the primary one.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import labels.LabelChip
import labels.displayLabel

/**
 * One object per label. Invoke reads only these three fields.
 */
class TextLabelContent(
    val text: String,
    val color: Long,
    // Selects which label variant invoke draws.
    val size: Int,
) : Function2<Composer, Int, Unit> {
    // The first argument is not used.
    constructor(ignored: Int, size: Int, color: Long, text: String) : this(text, color, size)

    /**
     * With no style given, the label uses variant 0, a colored dot followed by text.
     */
    constructor(text: String, color: Long) : this(text, color, 0)

    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Any size outside 0 to 3, including negative values, falls through to LabelChip.
        when (size) {
            0 -> {
                // Variant 0 colors only the dot. The text keeps its default color from the
                // labelSmall style.
                Row(
                    modifier = Modifier.padding(horizontal = 7.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A corner radius of 99.dp on an 8.dp box goes past half the side, so the dot
                    // is drawn as a circle.
                    Box(
                        Modifier.size(8.dp).background(Color(color.toULong()), RoundedCornerShape(99.dp)),
                    )
                    Text(
                        text,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // Variant 1 passes the text and the converted color straight to ColorLabel.
            1 -> ColorLabel(text, Color(color.toULong()))
            // Variant 2 colors the text itself and sets no line limit or overflow, so long text
            // can wrap.
            2 -> Text(
                text,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                color = Color(color.toULong()),
                fontWeight = o4.n.q,
                style = MaterialTheme.typography.labelLarge,
            )

            // Variant 3 shows displayLabel(text) rather than the raw text, at a fixed 11.sp on a
            // single ellipsized line.
            3 -> Text(
                displayLabel(text),
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                color = Color(color.toULong()),
                fontSize = 11.sp,
                fontWeight = o4.n.f,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            else -> LabelChip(text, Color(color.toULong()))
        }
    }
}
