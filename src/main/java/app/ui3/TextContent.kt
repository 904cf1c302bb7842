/*
 * Turns one string into one of eleven when-branch layouts, chosen by an integer mode fixed at
 * construction, and exposes the result as a composable lambda. Modes 0 to 9 each have their own
 * branch, and every other value falls to a mood-filter row with a trailing arrow. Modes 1 and 4
 * insert the string into a string resource instead of showing it raw. The marker byte is accepted
 * but never read, so it has no effect on the output.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.MoodBadge
import app.theme.ColorPalette
import com.zalnelor.fireflybookdiary.R

/** Renders [text] in one of several layouts, chosen by [mode]. */
class TextContent(
    val text: String,
    val mode: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : @Composable () -> Unit {

    /** Always shows the mood badge; the second argument has no effect. */
    constructor(text: String, @Suppress("UNUSED_PARAMETER") ignored: Int) : this(text, 8, 0)

    /**
     * The mode is a val, so a given instance keeps the same layout on every recomposition.
     */
    @Composable
    override fun invoke() {
        // For example, TextContent("Calm", 1) delegates with mode 8, not 1, so it draws
        // MoodBadge("Calm").
        when (mode) {
            0 -> {
                // The Box has only a plain Modifier, so it is sized by its text, which it centers.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center,
                    content = {
                        Text(
                            text = text,
                            color = MaterialTheme.colorScheme.q,
                            fontWeight = FontWeight.V,
                            style = MaterialTheme.typography.n
                        )
                    }
                )
            }
            1 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The string is the format argument of the success body resource, so the
                    // resource decides where it appears in the sentence.
                    Text(
                        text = stringResource(
                            R.string.p53_success_module_body,
                            text
                        ),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.k
                    )
                    // A 99 percent corner radius gives a capsule shape. Its content is the shared
                    // successPillContent lambda and is not built from text, so it is the same for
                    // every string.
                    Surface(
                        shape = RoundedCornerShape(percent = 99),
                        color = ColorPalette.gold.copy(alpha = 0.12f),
                        content = ComposableLambdas.successPillContent
                    )
                }
            }
            // The text is held to one line, and a longer string ends in an ellipsis instead of
            // wrapping.
            2 -> Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            3 -> {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    color = MaterialTheme.colorScheme.s,
                    style = MaterialTheme.typography.l
                )
            }
            // As in mode 1, the string fills an argument of a resource, here the monthly summary
            // prompt.
            4 -> Text(
                text = stringResource(
                    id = R.string.monthly_summary_prompt_body,
                    text
                ),
                style = MaterialTheme.typography.j
            )
            5 -> Text(
                text = text,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = MaterialTheme.colorScheme.i,
                fontWeight = FontWeight.q,
                style = MaterialTheme.typography.n
            )
            // This has the same arguments as mode 5, so modes 5 and 6 draw identical padded
            // labels.
            6 -> Text(
                text = text,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = MaterialTheme.colorScheme.i,
                fontWeight = FontWeight.q,
                style = MaterialTheme.typography.n
            )
            7 -> Text(
                text = text,
                fontWeight = FontWeight.V
            )
            // Layout is left entirely to MoodBadge, which receives only the string.
            8 -> MoodBadge(text = text)
            9 -> {
                // This is padded more tightly than modes 3, 5 and 6, at 8 by 3 dp.
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.s,
                    fontWeight = FontWeight.f,
                    style = MaterialTheme.typography.o
                )
            }
            else -> Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed filter label sits above the string. The Row's SpaceBetween arrangement
                // pushes the arrow to the far edge.
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        text = stringResource(R.string.timeline2_mood_filter),
                        color = MaterialTheme.colorScheme.s,
                        style = MaterialTheme.typography.n
                    )
                    Text(
                        text = text,
                        fontWeight = FontWeight.f,
                        style = MaterialTheme.typography.j
                    )
                }
                // The arrow is decorative and has no content description.
                Icon(
                    imageVector = Icons.Outlined.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
    }
}
