/*
 * Shows one of five small card layouts, chosen by an integer mode, each displaying the given text
 * and wiring the same onAction callback to its action. An instance holds its text, callback and
 * mode, and calling it as a composable picks the layout during composition. Modes 0 and 3 build
 * their column here. Mode 1, mode 2 and any other value hand the text and callback to layouts
 * defined elsewhere.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import app.awards.ui.AwardsComposables
import app.awards.ui.AwardsComposables2
import app.awards.ui.GradientCardOwner
import app.calendar.Components

internal class DetailLambda(
    private val text: String,
    private val onAction: () -> Unit,
    private val mode: Int,
) {
    // The leading tag is accepted but not used.
    constructor(tag: Int, mode: Int, text: String, onAction: () -> Unit) : this(text, onAction, mode)

    @Composable
    operator fun invoke() {
        // Mode is fixed for each instance, so a different layout needs a new instance. Any value
        // outside 0 to 3, including negative ones, falls through to the labeled-action layout.
        when (mode) {
            0 -> {
                Column(modifier = Modifier.padding(14.dp)) {
                    Text(
                        text = stringResource(R.string.bdx_book_detail_shelves),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(Modifier.height(4.dp))
                    // A blank text, such as "" or "   ", shows the placeholder string instead, so
                    // the card body is never empty. Long text is cut to three lines with an
                    // ellipsis.
                    Text(
                        text = text.ifBlank {
                            stringResource(R.string.bdx_book_detail_shelves_placeholder)
                        },
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.66f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(12.dp))
                    // The full-width button calls onAction directly. Its label comes from the
                    // shared shelves button content, not from text.
                    Button(
                        onClick = onAction,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        content = ButtonContents.shelvesButtonContent,
                    )
                }
            }

            // Mode 1 passes the text with justification turned on. Its content is ContentLambda4
            // built with the fixed argument 7 and the same callback.
            1 -> Components.SectionCard(
                text = text,
                textJustified = true,
                content = ContentLambda4(7, onAction),
            )

            2 -> GradientCardOwner(text, onAction)
            3 -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // In mode 3 the text is a plain paragraph, and only this text button triggers
                    // onAction.
                    TextButton(
                        onClick = onAction,
                        content = AwardsComposables2.actionButtonContent,
                    )
                }
            }
            else -> AwardsComposables.LabeledAction(text, onAction)
        }
    }
}
