/*
 * Provides the inbox's building blocks: the rule for which messages are shown, the filter tabs,
 * the top bar, the list and a single message card. FireflyMessagesList reads counts and read,
 * archived and loading state from FireflyMessagesUiState and shows the already-filtered messages
 * it is given. Per-message actions go straight to FireflyMessagesViewModel, except selecting and
 * archiving, which are left to the caller. MessageCard holds no state: its menu's expansion and
 * every action come in as parameters.
 */
package app.message

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Drafts
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Markunread
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.isMessageRead
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

// The inbox pieces FireflyMessagesScreen and MessageItem call by name (MessageCard.kt,
// MessageDetail.kt and the filter row of FireflyContentLambda.kt are their specification).

/**
 * The inbox's visibility rule (twin of MessageDefaults.hasContent; that file's composable slots are
 * artifacts of the lowered message cards). Any actionType other than exactly "none" counts as
 * content, even with no summary, body or image.
 */
object MessageDefaults {
    // A message is shown only with a title and at least one other piece of content or an action.
    fun hasContent(dto: FireflyMessageDto): Boolean =
        !dto.title.isBlank() &&
            (!dto.summary.isNullOrBlank() || !dto.body.isNullOrBlank() || !dto.imageUrl.isNullOrBlank() || dto.actionType != "none")
}

/** The inbox tabs. */
enum class MessageFilter { ALL, UNREAD, READ, ARCHIVE }

/**
 * A bold title and a back arrow calling onBack. While uiState.isLoading is true, the actions slot
 * holds a small spinner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FireflyMessagesTopBar(
    uiState: FireflyMessagesUiState,
    onBack: () -> Unit,
    viewModel: FireflyMessagesViewModel,
    visible: Boolean,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.firefly_messages_title), fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.a11y_back))
            }
        },
        actions = {
            if (uiState.isLoading) CircularProgressIndicator(Modifier.size(22.dp).padding(end = 4.dp), strokeWidth = 2.dp)
        },
    )
}

/**
 * Two lists are in play: uiState.messages decides whether anything is loaded at all, while
 * messages is the filtered list the rows are built from. The filter tabs therefore appear as soon
 * as any message exists, even when the current filter matches none.
 */
@Composable
fun FireflyMessagesList(
    viewModel: FireflyMessagesViewModel,
    visible: Boolean,
    filter: MessageFilter,
    onFilterChange: (MessageFilter) -> Unit,
    uiState: FireflyMessagesUiState,
    messages: List<FireflyMessageDto>,
    onArchive: (FireflyMessageDto) -> Unit,
    onSelect: (FireflyMessageDto) -> Unit,
    contentPadding: PaddingValues,
) {
    // Nothing loaded yet: the spinner, then the empty or failed state with its retry.
    if (uiState.messages.isEmpty()) {
        // The box fills the screen, minus the scaffold's padding, and centres either the spinner
        // or the empty state.
        Box(Modifier.fillMaxSize().padding(contentPadding), contentAlignment = Alignment.Center) {
            if (uiState.isLoading) {
                CircularProgressIndicator()
            } else {
                // The empty state receives uiState.error so it can show a failure. Its retry calls
                // viewModel.refresh().
                MessagesEmptyState(uiState.error, { viewModel.refresh() }, Modifier.fillMaxWidth())
            }
        }
        // This early return skips the LazyColumn, so no filter tabs are shown until at least one
        // message is loaded.
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The tabs are the first lazy item, so they scroll away with the messages rather than
        // staying pinned.
        item { MessageFilterTabs(filter, onFilterChange, uiState) }
        if (messages.isEmpty()) {
            // An empty filtered list shows its own notice, which is told whether the Archive tab
            // is the current one.
            item { FilteredMessagesEmptyState(filter == MessageFilter.ARCHIVE) }
        }
        // Keying rows by id keeps each row's state with its message when the list changes.
        // Compose's lazy lists require these keys to be unique, so two messages with the same id
        // cannot appear together.
        items(messages, key = { it.id }) { dto ->
            val archived = dto.id in uiState.archivedIds
            // Pinned messages are highlighted, and a message whose id is in archivedIds is dimmed.
            // isNew is the inverse of isMessageRead against the stored read ids.
            MessageItem(
                dto = dto,
                highlighted = dto.pinned,
                dimmed = archived,
                isNew = !isMessageRead(dto, uiState.readIds),
                onClick = {
                    // Opening a message reads it.
                    viewModel.markRead(dto.id)
                    onSelect(dto)
                },
                onLongClick = { onSelect(dto) },
                onArchive = { onArchive(dto) },
                onDelete = { viewModel.deleteMessage(dto.id) },
                onRestore = { viewModel.restoreMessage(dto.id) },
                onMarkRead = { viewModel.markRead(dto.id) },
                onMarkUnread = { viewModel.markUnread(dto.id) },
            )
        }
    }
}

/** The four tabs with their counts; the row scrolls sideways when they don't fit. */
@Composable
private fun MessageFilterTabs(filter: MessageFilter, onFilterChange: (MessageFilter) -> Unit, uiState: FireflyMessagesUiState) {
    // The horizontal scroll lets the four chips stay at full size on narrow screens instead of
    // squeezing.
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The All count covers only active messages, so archived ones are counted only under
        // Archive.
        FilterTab(filter == MessageFilter.ALL, stringResource(R.string.firefly_messages_filter_all), Icons.Filled.Inbox, uiState.activeMessages.size) {
            onFilterChange(MessageFilter.ALL)
        }
        // The unread count is taken as computed in uiState rather than recounted here.
        FilterTab(filter == MessageFilter.UNREAD, stringResource(R.string.firefly_messages_filter_unread), Icons.Filled.Markunread, uiState.unreadCount) {
            onFilterChange(MessageFilter.UNREAD)
        }
        // Archived messages are never counted as read here.
        val readCount = uiState.activeMessages.count { isMessageRead(it, uiState.readIds) }
        // The read count is recomputed from activeMessages on each recomposition, using the same
        // isMessageRead check that drives isNew.
        FilterTab(filter == MessageFilter.READ, stringResource(R.string.firefly_messages_filter_read), Icons.Filled.Drafts, readCount) {
            onFilterChange(MessageFilter.READ)
        }
        // The Archive chip counts uiState.archivedMessages.
        FilterTab(filter == MessageFilter.ARCHIVE, stringResource(R.string.firefly_messages_tab_archive), Icons.Filled.Archive, uiState.archivedMessages.size) {
            onFilterChange(MessageFilter.ARCHIVE)
        }
    }
}

@Composable
private fun FilterTab(selected: Boolean, label: String, icon: ImageVector, count: Int, onClick: () -> Unit) {
    // The chip shows the label and the count separated by a space, so a count of 3 appears as the
    // label followed by " 3".
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text("$label $count") },
        leadingIcon = { Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp)) },
    )
}

/**
 * One card of the inbox: header with the menu, the preview, an image, then the sender and the
 * button. Unread colouring holds only while the message is new and not archived.
 */
@Composable
fun MessageCard(
    dto: FireflyMessageDto,
    subtitle: String,
    highlighted: Boolean,
    archived: Boolean,
    colors: ColorScheme,
    preview: String,
    menuExpanded: Boolean,
    setMenuExpanded: (Boolean) -> Unit,
    delete: () -> Unit,
    archive: () -> Unit,
    markRead: () -> Unit,
    isNew: Boolean,
    restore: () -> Unit,
    markUnread: () -> Unit,
    authorName: String,
    onLongClick: () -> Unit,
    onContentClick: () -> Unit,
) {
    // The tertiary accent is used only for a new message that is not archived. A new but archived
    // message, like any read one, takes the primary colour.
    val accent = if (isNew && !archived) colors.tertiary else colors.primary
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The leading icon is chosen from dto.type and tinted with the same accent as the
            // title and the author.
            Icon(iconForMessageType(dto.type), contentDescription = null, tint = accent)
            Column(Modifier.weight(1f)) {
                Text(dto.title, color = accent, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // A blank subtitle is left out entirely, so the title sits alone in its column.
                if (subtitle.isNotBlank()) Text(subtitle, color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
            Box {
                // Tapping the icon only asks the caller to expand the menu. Whether it opens
                // depends on the menuExpanded value passed back in.
                IconButton(onClick = { setMenuExpanded(true) }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.firefly_messages_actions))
                }
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { setMenuExpanded(false) }) {
                    // close turns an action into a click handler that first collapses the menu and
                    // then runs the action.
                    val close = { action: () -> Unit -> { setMenuExpanded(false); action() } }
                    // Only one of "mark read" and "mark unread" appears, chosen by isNew.
                    if (isNew) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.firefly_messages_mark_read)) }, onClick = close(markRead))
                    } else {
                        DropdownMenuItem(text = { Text(stringResource(R.string.firefly_messages_mark_unread)) }, onClick = close(markUnread))
                    }
                    // An archived message offers "restore". An active one offers "archive" only
                    // when dto.archivable is true, so a non-archivable active message has neither
                    // entry.
                    if (archived) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.firefly_messages_restore)) }, onClick = close(restore))
                    } else if (dto.archivable) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.firefly_messages_archive)) }, onClick = close(archive))
                    }
                    // "Delete" is offered in every state.
                    DropdownMenuItem(text = { Text(stringResource(R.string.firefly_messages_delete)) }, onClick = close(delete))
                }
            }
        }
        // A blank preview is skipped. A long one is cut to four lines with an ellipsis.
        if (preview.isNotBlank()) {
            Text(preview, color = colors.onSurfaceVariant, maxLines = 4, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        }
        // A blank URL counts as absent, so no image space is reserved.
        dto.imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
            AsyncImage(
                model = toAbsoluteUrl(url),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(148.dp).clip(RoundedCornerShape(18.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        // The author text takes the remaining width on one line, so a long name is clipped while
        // the button keeps its full size.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("— $authorName", Modifier.weight(1f), color = accent, fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.labelMedium)
            // The button's own label wins; otherwise "read more" opens the message.
            Button(onClick = onContentClick) {
                Text(dto.buttonLabel?.takeIf { it.isNotBlank() } ?: stringResource(R.string.firefly_messages_read_more))
            }
        }
    }
}
