/*
 * Shows the server's book recommendations in a dashboard card, loads them once when nothing is
 * held yet, and offers a manual refresh that forces a reload. Each row either opens the book
 * already in the library through onOpenBook or stores the pick in the adding state. While that
 * state is set, a dialog appears that adds the pick as planned or as currently reading. The add
 * runs in the view model's scope, and the dialog's buttons stay disabled until the add fails or
 * the dialog is dismissed.
 */
package app.firefly.ui

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation
import kotlinx.coroutines.launch

/**
 * The dashboard's recommendations widget (DashboardComposables.RecommendationSection of
 * DashboardWidgetContent.java 4): the server's picks, each with its reason (serverRecommendationContent)
 * and whether the library holds it; a pick the library holds opens its book, any other opens the
 * add flow (AddRecommendedBookAction: 0 adds to plans, 1 starts reading).
 */
@Composable
fun RecommendationSection(viewModel: BookViewModel, onOpenBook: (Int) -> Unit) {
    // Holds the item list and the loading flag; every branch below reads both, so a change to
    // either recomposes the card.
    val state by viewModel.serverRecommendationsState.collectAsState()
    // The pick whose add dialog is open, or null when no dialog shows; it uses remember, not
    // rememberSaveable, so it is not kept across activity recreation.
    val adding = remember { mutableStateOf<ServerBookRecommendation?>(null) }
    // Keyed on the view model, so this runs once per view model in the composition rather than on
    // every recomposition. It fetches only when the list is empty and nothing is loading, so
    // coming back to a dashboard that already holds picks does not refetch.
    LaunchedEffect(viewModel) {
        if (state.items.isEmpty() && !state.isLoading) viewModel.loadServerRecommendations()
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.72f)),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.smart_recommendations_preview_title), Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // The spinner sits beside the title only while loading; the refresh button stays
                // in place but is disabled.
                if (state.isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                // forceRefresh asks for a reload even when items are already held; disabling the
                // button while loading stops this button from starting a second overlapping load.
                TextButton(onClick = { viewModel.loadServerRecommendations(forceRefresh = true) }, enabled = !state.isLoading) {
                    Text(stringResource(R.string.smart_library_recommendations_refresh))
                }
            }
            // The hint shows only once loading has finished with no items, so during the first
            // load only the spinner is visible.
            if (state.items.isEmpty() && !state.isLoading) {
                Text(stringResource(R.string.dashboard_widget_recommendations_desc), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            state.items.forEach { rec ->
                RecommendationRow(rec) {
                    // The id is copied into a val so the null check smart-casts it to Int for
                    // onOpenBook; a property from another module cannot be smart-cast directly.
                    val local = rec.localBookId
                    if (local != null) onOpenBook(local) else adding.value = rec
                }
            }
        }
    }
    // The dialog lives outside the card and appears whenever a pick is stored; its dismiss
    // callback clears the pick, and that is also how it closes after a successful add.
    adding.value?.let { rec -> AddRecommendationDialog(viewModel, rec) { adding.value = null } }
}

@Composable
private fun RecommendationRow(rec: ServerBookRecommendation, onClick: () -> Unit) {
    // The whole row and its chip call the same onClick, so tapping either opens the book or starts
    // the add.
    Column(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(rec.title, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
        // The author line is left out entirely when it is null or blank, instead of showing an
        // empty line.
        rec.author?.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
        // A blank reason falls back to the default reason.
        Text(
            rec.reason?.takeUnless { it.isBlank() } ?: stringResource(R.string.smart_recommendations_reason_server_default),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Medium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium,
        )
        // The chip's label tells the user which way a tap goes: in the library when a local book
        // id exists, otherwise from the catalog.
        AssistChip(
            onClick = onClick,
            label = { Text(stringResource(if (rec.localBookId != null) R.string.smart_recommendations_in_library else R.string.smart_recommendations_from_catalog)) },
        )
    }
}

/** The add flow: plans or reading; the book takes its place through AddRecommendationToLibrary. */
@Composable
private fun AddRecommendationDialog(viewModel: BookViewModel, rec: ServerBookRecommendation, onDismiss: () -> Unit) {
    // Captured during composition so the error callback, which runs later in a coroutine, can
    // still show a Toast.
    val context = LocalContext.current
    // Set when an add starts and cleared only in the error callback; on success the dialog is
    // dismissed instead, so the flag does not need resetting.
    val busy = remember { mutableStateOf(false) }
    // Launched in viewModelScope rather than a composition scope, so the add keeps running even if
    // the dialog leaves the composition. The trailing Unit makes the lambda return Unit instead of
    // the launched Job. Both callbacks passed before the recommendation close the dialog. The
    // error callback re-enables the buttons and shows the exception's message, or its class name
    // when the message is null.
    val add = { status: ReadingStatus2 ->
        busy.value = true
        viewModel.viewModelScope.launch {
            AddRecommendationToLibrary()(
                this, viewModel,
                { onDismiss() },
                { onDismiss() },
                rec, status, null, CompletionDatePrecision.UNKNOWN,
                { error ->
                    busy.value = false
                    // For example, an IllegalStateException with a null message shows as
                    // "IllegalStateException".
                    Toast.makeText(context, error.message ?: error.javaClass.simpleName, Toast.LENGTH_SHORT).show()
                },
            )
        }
        Unit
    }
    // The confirm slot is empty because the two add actions are full-width buttons inside the
    // body.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.bds_add_flow_title), fontWeight = FontWeight.Bold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.bds_add_flow_body), color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(rec.title, fontWeight = FontWeight.SemiBold)
                // The description is shown only when it is non-blank and is cut to six lines, so a
                // long text cannot push the add buttons off screen.
                rec.description?.takeIf { it.isNotBlank() }?.let { Text(it, maxLines = 6, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall) }
                // Adds the pick with PLANNING status; it is disabled together with the other
                // buttons while an add is running.
                Button(onClick = { add(ReadingStatus2.PLANNING) }, enabled = !busy.value, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.bds_add_as_planning))
                }
                // Same add path as the plans button, but with READING status.
                FilledTonalButton(onClick = { add(ReadingStatus2.READING) }, enabled = !busy.value, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.bds_add_as_reading))
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss, enabled = !busy.value) { Text(stringResource(R.string.smart_recommendations_later)) } },
    )
}
