/*
 * Renders one of four rating controls chosen by variant, all reporting through the same onSelect
 * callback with an integer rating. Variant 0 draws a labelled row of ten tappable stars, variants
 * 1 and 2 hand rating and onSelect straight to RatingStars and RatingPicker, and any other value
 * shows a check button. The function keeps no state of its own, so the caller must feed the chosen
 * value back in as rating for the highlight to move.
 */
package app.firefly.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/** Rating UI pieces, selected by [variant]. */
@Composable
fun RatingStarsContent(variant: Int, rating: Int, onSelect: (Int) -> Unit) {
    // Any variant outside 0 to 2, negative ones included, falls through to the check button.
    when (variant) {
        0 -> Column(Modifier.padding(14.dp)) {
            Text(
                text = stringResource(R.string.be2_rating_label),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Star n reports n when tapped, so choices run from 1 to 10; with rating 7, stars
                // 1 to 7 take RatingStarColor and 8 to 10 the faint tint, rating 0 leaves all ten
                // faint and any rating above 10 lights all ten.
                for (value in 1..10) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clickable { onSelect(value) },
                        tint = if (value <= rating) RatingStarColor
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.18f),
                    )
                }
            }
        }
        1 -> RatingStars(rating, onSelect)
        2 -> RatingPicker(rating, onSelect)
        else -> FloatingActionButton(
            onClick = { onSelect(rating) },
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        ) {
            // The button sends back the unchanged rating, so it confirms the current value instead
            // of choosing a new one.
            Icon(Icons.Filled.Check, contentDescription = null)
        }
    }
}
