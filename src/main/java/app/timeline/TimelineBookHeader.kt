/*
 * Builds the composable body for one timeline diary entry as a lambda. A semibold,
 * secondary-coloured label sits 4 dp above the session's note, and both are inside 12 dp
 * horizontal and 10 dp vertical padding.
 */
package app.timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Content of [TimelineBookHeader]: the diary-entry label above the session note.
 */
internal fun timelineBookHeaderContent(timelineSession: TimelineSessionUi): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The label is looked up with stringResource, so its text follows the current
        // configuration's resources.
        Text(
            text = stringResource(R.string.timeline2_diary_entry_label),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.secondary,
        )
        // Only pass sessions whose note is set; a null sessionNote makes the !! throw
        // NullPointerException.
        Text(
            text = timelineSession.sessionNote!!,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}
