/*
 * Renders one of several small pieces of calendar UI, chosen by an integer case index and fed a
 * single optional string. The class is itself a (Composer, Int) -> Unit function. Callers build it
 * with text and caseIndex, then invoke it with a composer, and invoke forwards to a composable
 * lambda that calls Content. Content switches on caseIndex to emit a styled text, a captioned
 * picture card, a cover image or an error block. Any index outside 0 to 28 falls into the error
 * layout, and both fields are fixed at construction, so an instance always draws the same branch.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnelor.fireflybookdiary.R
import components.ChipTextColor
import components.HintText
import components.InfoLabel
import components.InfoValue
import components.SectionSubtitle
import components.SectionTitle
import components.StatusText
import images.CoverImage

/**
 * caseIndex picks the when branch in Content. Every branch except 1 and 18 reads text through !!,
 * so a null text there throws NullPointerException during composition.
 */
class CalendarScreenContent4(
    @JvmField val text: String?,
    @JvmField val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * The middle Int is dropped, so the result behaves exactly as if built from text and caseIndex
     * alone; for example, CalendarScreenContent4(s, 7, 2) draws branch 2.
     */
    constructor(text: String?, unusedIndex: Int, caseIndex: Int) : this(text, caseIndex)

    // A composable lambda compiles to a (Composer, Int) function, so it can be run with the given composer.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The compiler cannot check this cast, hence the suppression. composer and changed are passed
     * through as received, so the caller's change flags reach the lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // Theme colors and typography come from the MaterialTheme in scope, so the same index can
        // look different under another theme.
        when (caseIndex) {
            // Inserts text as the format argument of calendar_filter_book, then cuts the result to
            // one line with an ellipsis.
            0 -> Text(
                text = stringResource(R.string.calendar_filter_book, text!!),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null text shows the add_book_choose_book string instead; for example, text = null
            // renders that prompt, while text = "X" renders X.
            1 -> Text(
                text = text ?: stringResource(R.string.add_book_choose_book),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            2 -> Text(
                text = text!!,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                style = MaterialTheme.typography.labelMedium,
            )
            3 -> CalendarLabel(text!!)
            4 -> Text(
                text = text!!,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            5 -> CalendarCaption(text!!)
            // fillMaxWidth together with Arrangement.Center centers the bold title across the full
            // available width rather than at the start.
            6 -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text!!,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            7 -> InfoLabel(text!!)
            8 -> InfoValue(text!!)
            // Branches 9, 10, 11, 14, 15, 19 and 24 to 26 all emit the text with default Text
            // styling, so they render identically.
            9 -> Text(text = text!!)
            10 -> Text(text = text!!)
            11 -> Text(text = text!!)
            12 -> Text(
                text = text!!,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge,
            )
            // Picture on the left, two lines of text on the right. For example, in a 360dp-wide
            // parent, 16dp padding on each side leaves 328dp; after the 60dp image and the 12dp
            // gap, the weighted column gets 256dp.
            13 -> Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_firefly_loader_waving),
                    contentDescription = null,
                    modifier = Modifier.size(60.dp),
                )
                // weight(1f) gives the column whatever width the image, gap and padding leave, so
                // long text wraps inside it instead of pushing the image aside.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(R.string.bd33_firefly_says_title),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    // The caller's text sits under the fixed title, drawn at 72% of onSurface
                    // opacity with an 18sp line height.
                    Text(
                        text = text!!,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f),
                        lineHeight = 18.sp,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            14 -> Text(text = text!!)
            15 -> Text(text = text!!)
            16 -> Text(
                text = text!!,
                modifier = Modifier.padding(horizontal = 11.dp, vertical = 6.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelMedium,
            )
            17 -> SectionTitle(text!!)
            // Here text is handed to CoverImage rather than displayed, cropped to fill the parent;
            // a null text draws a placeholder icon instead.
            18 -> if (text != null) {
                CoverImage(
                    text,
                    null,
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The placeholder icon is centered in the full-size box and tinted
                    // onSurfaceVariant at 55% alpha.
                    Icon(
                        imageVector = androidx.camera.core.impl.utils.executor.i_2.q(),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f),
                    )
                }
            }
            19 -> Text(text = text!!)
            20 -> Text(
                text = text!!,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Single-line chip label in ChipTextColor. With no overflow argument, text longer than
            // the chip is clipped rather than ellipsized.
            21 -> Text(
                text = text!!,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = ChipTextColor,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
            22 -> SectionSubtitle(text!!)
            23 -> StatusText(text!!)
            24 -> Text(text = text!!)
            25 -> Text(text = text!!)
            26 -> Text(text = text!!)
            27 -> HintText(text!!)
            // Same one-line ellipsis treatment as branch 0, but the text is shown as given,
            // without a format string.
            28 -> Text(
                text = text!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            else -> Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // Reached for any caseIndex other than 0 to 28, negative ones included. It shows a
                // fixed import_library_error_title heading above the text, both in
                // onErrorContainer.
                Text(
                    text = stringResource(R.string.import_library_error_title),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                // text is still required here, so an unknown index with a null text throws instead
                // of showing the heading alone.
                Text(
                    text = text!!,
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
