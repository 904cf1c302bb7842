package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The book's community part of its details screen: other readers' impressions
 * (communityImpressionsContent in ui/calendar/CalendarContentLambda5.kt) and the panel that
 * publishes, updates or removes this reader's own rating and review (PublishImpressionPanel.java,
 * its button label ScreenContentLambda9 0, publish PageLoadAction, remove BookUpdateAction 1).
 */
@Composable
fun BookCommunitySection(book: Book, viewModel: BookViewModel) {
    val impressions by viewModel.impressionStates.collectAsState()
    val publishes by viewModel.publishStates.collectAsState()
    val state = impressions[book.id] ?: BookCommunityImpressionsState()
    val publish = publishes[book.id] ?: BookCommunityPublishState()
    val workId = book.workId.orEmpty()
    val isbn = book.isbn.orEmpty()
    LaunchedEffect(book.id) { loadCommunityImpressions(viewModel, workId, isbn, book.id) }
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp)) {
        Column(Modifier.padding(14.dp)) {
            CommunityImpressions(state) { loadCommunityImpressions(viewModel, workId, isbn, book.id) }
            Spacer(Modifier.height(12.dp))
            // Publishing needs a rating or a review; the text is trimmed and cut at 2000 characters.
            val text = book.review.orEmpty().trim().take(2000)
            PublishImpressionPanel(
                state = publish,
                published = publish.isPublished,
                enabled = text.isNotBlank() || book.rating > 0,
                onPublish = {
                    markPublishing(viewModel, book.id)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SubmitReviewCoroutine(viewModel, workId, isbn, text, book.rating, book.id, publish)
                    }
                },
                onRemove = {
                    markPublishing(viewModel, book.id)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        DeleteReviewCoroutine(viewModel, workId, isbn, book.id, publish).invoke(this)
                    }
                },
            )
        }
    }
}

/** Lists the book's reviews again (ReviewSyncCoroutine 1); a failed load keeps them and records the error. */
private fun loadCommunityImpressions(viewModel: BookViewModel, workId: String, isbn: String, bookId: Int) {
    val states = viewModel.impressionStates
    states.value = states.value + (bookId to (states.value[bookId] ?: BookCommunityImpressionsState()).copy(isLoading = true))
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        runCatching { ReviewSyncCoroutine(1, viewModel, workId, isbn, bookId).run() }.onFailure { error ->
            states.value = states.value + (bookId to (states.value[bookId] ?: BookCommunityImpressionsState())
                .copy(isLoading = false, errorMessage = error.message ?: "load_failed"))
        }
    }
}

/** The in-progress entry is written before the request starts, so the button shows "sending" at once. */
private fun markPublishing(viewModel: BookViewModel, bookId: Int) {
    val states = viewModel.publishStates
    val current = states.value[bookId] ?: BookCommunityPublishState()
    states.value = states.value + (bookId to current.copy(isPublishing = true, errorMessage = null))
}

@Composable
private fun CommunityImpressions(state: BookCommunityImpressionsState, onRefresh: () -> Unit) {
    val impressions = state.reviews
    if (state.isLoading && impressions.isEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            Text(stringResource(R.string.bd37_community_impressions_loading), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    } else if (impressions.isEmpty()) {
        Text(stringResource(R.string.bd37_community_impressions_empty), color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = 20.sp, style = MaterialTheme.typography.bodyMedium)
    } else {
        // Long lists get a hint and a bounded, scrollable area.
        val scrollState = rememberScrollState()
        if (impressions.size > 5) {
            Text(stringResource(R.string.bd37_community_impressions_more_hint), color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.78f), style = MaterialTheme.typography.labelSmall)
            Spacer(Modifier.height(8.dp))
        }
        Column(
            modifier = if (impressions.size > 5) Modifier.fillMaxWidth().heightIn(max = 520.dp).verticalScroll(scrollState) else Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            impressions.forEach { CommunityImpressionRow(it) }
        }
    }
    Spacer(Modifier.height(10.dp))
    TextButton(onClick = onRefresh, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.bd37_community_impressions_refresh)) }
}

@Composable
private fun CommunityImpressionRow(impression: BookCommunityImpression) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(impression.displayName, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
            if (impression.rating > 0) Text("★".repeat(impression.rating.coerceAtMost(5)), color = MaterialTheme.colorScheme.primary)
        }
        if (impression.text.isNotBlank()) Text(impression.text, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun PublishImpressionPanel(
    state: BookCommunityPublishState,
    published: Boolean,
    enabled: Boolean,
    onPublish: () -> Unit,
    onRemove: () -> Unit,
) {
    Column {
        Text(stringResource(R.string.bd38_publish_impression_body), color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = 20.sp, style = MaterialTheme.typography.bodyMedium)
        if (published) {
            Spacer(Modifier.height(10.dp))
            Text(stringResource(R.string.bd38_publish_impression_success), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelLarge)
        }
        if (state.errorMessage != null) {
            Spacer(Modifier.height(10.dp))
            Text(stringResource(R.string.bd38_publish_impression_error), color = MaterialTheme.colorScheme.error, lineHeight = 18.sp, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(12.dp))
        // Publish needs the panel enabled and no request in flight.
        Button(onClick = onPublish, modifier = Modifier.fillMaxWidth(), enabled = enabled && !state.isPublishing, shape = RoundedCornerShape(16.dp)) {
            if (state.isPublishing) {
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                Spacer(Modifier.size(8.dp))
                Text(stringResource(R.string.bd38_publish_impression_sending))
            } else {
                Text(stringResource(if (published) R.string.bd388_update_impression_button else R.string.bd38_publish_impression_button))
            }
        }
        // Removing is offered once the impression is published.
        if (published) {
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = onRemove, modifier = Modifier.fillMaxWidth(), enabled = !state.isPublishing, shape = RoundedCornerShape(16.dp)) {
                Text(stringResource(R.string.bd388_unpublish_impression_button))
            }
        }
        if (!enabled) {
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.bd38_publish_impression_disabled_hint), color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.76f), lineHeight = 16.sp, style = MaterialTheme.typography.labelSmall)
        }
    }
}
