/*
 * Renders the messages feature in Compose: one card per message, a full-screen detail dialog,
 * placeholders for empty and failed states, and the screen that ties them together.
 * FireflyMessagesScreen collects the view model's uiState, picks the visible subset by the saved
 * filter and passes it to FireflyMessagesList. Selecting a message stores it in local state, and
 * that state shows MessageDetail over the list. The card and the detail both get the author with
 * resolveAuthorName and strip that name's trailing signature with removeSignature, so the two
 * views clean text the same way.
 */
package app.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.calendar.CatalogComponents
import app.calendar.ChipKind
import app.firefly.ui.FireflyMessageContent
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.isMessageRead
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.regex.Pattern

/**
 * Одно сообщение в списке.
 * Превью — краткое описание или первая непустая строка тела (до 280 символов) без подписи автора.
 */
@Composable
fun MessageItem(
    dto: FireflyMessageDto,
    highlighted: Boolean,
    dimmed: Boolean,
    isNew: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onArchive: () -> Unit,
    onDelete: () -> Unit,
    onRestore: () -> Unit,
    onMarkRead: () -> Unit,
    onMarkUnread: () -> Unit,
) {
    // Keyed on dto.id, so the menu's open state resets when this slot starts showing a different
    // message instead of carrying over.
    var menuExpanded by remember(dto.id) { mutableStateOf(false) }
    val colors = MaterialTheme.colorScheme
    val authorName = resolveAuthorName(dto)
    // A non-blank trimmed summary wins and is not shortened; otherwise the first non-blank body
    // line is used, cut to 280 characters. For example, a blank summary with body
    // "\n\nHello\nWorld" gives "Hello".
    val rawPreview =
        dto.summary?.trim()?.takeIf { it.isNotBlank() }
            ?: dto.body.orEmpty().trim().lineSequence().firstOrNull { it.isNotBlank() }.orEmpty().take(280)
    // Strips a trailing "— Author" using the same name the card shows, so the preview does not
    // repeat it.
    val preview = removeSignature(
        text = rawPreview,
        signature = authorName,
    )
    val pinnedToday = dto.pinned
    val pinnedLabel = if (pinnedToday) stringResource(R.string.firefly_messages_pinned) else null
    // Parses an ISO offset timestamp and formats it as a medium localized date in the default
    // locale; if parsing throws, it falls back to the raw string's first ten characters.
    val publishedLabel = dto.publishedAt?.let { raw ->
        runCatching {
            OffsetDateTime.parse(raw).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        }.getOrElse { raw.take(10) }
    }
    // Missing parts are dropped, so the subtitle is the date alone, the pinned label alone, both
    // joined with " · ", or empty.
    val subtitle = listOfNotNull(
        publishedLabel,
        pinnedLabel,
    )
        .joinToString(" · ")
    // The highlight colour applies only when the item is not dimmed, so a dimmed item stays
    // neutral even when highlighted.
    CatalogComponents.themedSheet(
        modifier = Modifier.fillMaxWidth(),
        kind = if (highlighted && !dimmed) ChipKind.QUOTE else ChipKind.NEUTRAL,
        onClick = onClick,
    ) {
        // onClick is passed both to the sheet and as the content click, so tapping either area
        // opens the message.
        MessageCard(
            dto = dto,
            subtitle = subtitle,
            highlighted = highlighted,
            archived = dimmed,
            colors = colors,
            preview = preview,
            menuExpanded = menuExpanded,
            setMenuExpanded = { menuExpanded = it },
            delete = onDelete,
            archive = onArchive,
            markRead = onMarkRead,
            isNew = isNew,
            restore = onRestore,
            markUnread = onMarkUnread,
            authorName = authorName,
            onLongClick = onLongClick,
            onContentClick = onClick,
        )
    }
}

@Composable
fun MessageDetail(
    message: FireflyMessageDto,
    onBack: () -> Unit,
    onArchive: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val scrollState = rememberScrollState()
    val authorName = resolveAuthorName(message)
    // The detail prefers the full body and falls back to the summary when the body is null or
    // blank; unlike the list preview, it is not truncated.
    val content = removeSignature(
        text = message.body?.takeIf { it.isNotBlank() } ?: message.summary.orEmpty(),
        signature = authorName,
    )
    // Turning off the platform default width lets the content set its own width; back or an
    // outside tap dismisses through onBack.
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        FireflyMessageContent(
            colors = colors,
            body = content,
            message = message,
            scrollState = scrollState,
            onClose = onBack,
            author = authorName,
            onArchive = onArchive,
        )
    }
}

/** Пустой список сообщений или ошибка загрузки (с кнопкой повтора). */
@Composable
fun MessagesEmptyState(
    failed: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = null,
            modifier = Modifier.size(62.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            text = stringResource(if (failed) R.string.firefly_messages_load_failed else R.string.firefly_messages_empty),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(
                if (failed) R.string.firefly_messages_load_failed_body else R.string.firefly_messages_empty_body,
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Only the error state offers a retry; an empty list shows text only.
        if (failed) {
            Button(onClick = onRetry) {
                Text(stringResource(R.string.firefly_messages_retry))
            }
        }
    }
}

/** Пустой результат фильтра или пустой архив. */
@Composable
fun FilteredMessagesEmptyState(archive: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 36.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = null,
            modifier = Modifier.size(54.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            text = stringResource(
                if (archive) R.string.firefly_messages_archive_empty else R.string.firefly_messages_filtered_empty,
            ),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(
                if (archive) R.string.firefly_messages_archive_empty_body
                else R.string.firefly_messages_filtered_empty_body,
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun FireflyMessagesScreen(
    viewModel: FireflyMessagesViewModel,
    visible: Boolean,
    highlightId: Long?,
    onBack: () -> Unit,
    onArchive: (FireflyMessageDto) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    // selected uses plain remember, so an open detail is not restored after a configuration
    // change, while filter and handledHighlightId survive through rememberSaveable.
    var selected by remember { mutableStateOf<FireflyMessageDto?>(null) }
    var filter by rememberSaveable { mutableStateOf(MessageFilter.ALL) }
    var handledHighlightId by rememberSaveable { mutableStateOf<Long?>(null) }

    // Refreshes each time visible becomes true; becoming hidden does nothing.
    LaunchedEffect(visible) {
        if (visible) viewModel.refresh()
    }

    // Открываем сообщение, на которое пришли по ссылке, один раз для каждого id.
    LaunchedEffect(highlightId, uiState.messages) {
        val id = highlightId ?: return@LaunchedEffect
        if (handledHighlightId == id) return@LaunchedEffect
        // If the message has not loaded yet, this returns without marking it handled; the effect
        // runs again when uiState.messages changes and opens the message once it arrives.
        val target = uiState.messages.firstOrNull { it.id == id } ?: return@LaunchedEffect
        // Stored in saveable state before opening, so rotation or later list updates do not reopen
        // the same id.
        handledHighlightId = id
        // Resets the list behind the dialog to all active messages.
        filter = MessageFilter.ALL
        // Opened from its link, the message is read, as a click in the list reads it.
        viewModel.markRead(target.id)
        selected = target
    }

    // UNREAD and READ are both derived from activeMessages with readIds through isMessageRead;
    // archived messages appear only under ARCHIVE.
    val visibleMessages = when (filter) {
        MessageFilter.ALL -> uiState.activeMessages
        MessageFilter.UNREAD -> uiState.activeMessages.filter { !isMessageRead(it, uiState.readIds) }
        MessageFilter.READ -> uiState.activeMessages.filter { isMessageRead(it, uiState.readIds) }
        MessageFilter.ARCHIVE -> uiState.archivedMessages
    }

    // Keyed on sizes and the unread count rather than on the lists, so the check reruns when
    // messages are archived, restored or read.
    LaunchedEffect(
        filter,
        uiState.activeMessages.size,
        uiState.archivedMessages.size,
        uiState.unreadCount,
    ) {
        // Leaves the archive tab once the archive is empty, for example after its last message is
        // restored.
        if (filter == MessageFilter.ARCHIVE && visibleMessages.isEmpty() && uiState.archivedMessages.isEmpty()) {
            filter = MessageFilter.ALL
        }
    }

    // Zero content insets mean the Scaffold adds no system-bar padding; the padding passed to the
    // list covers only the top bar.
    Scaffold(
        topBar = {
            FireflyMessagesTopBar(
                uiState = uiState,
                onBack = onBack,
                viewModel = viewModel,
                visible = visible,
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        FireflyMessagesList(
            viewModel = viewModel,
            visible = visible,
            filter = filter,
            onFilterChange = { filter = it },
            uiState = uiState,
            messages = visibleMessages,
            onArchive = onArchive,
            onSelect = { selected = it },
            contentPadding = padding,
        )
    }

    // The local copy allows the smart cast on the delegated var. Archiving from the detail calls
    // onArchive and then clears the selection, which closes the dialog.
    val message = selected
    if (message != null) {
        MessageDetail(
            message = message,
            onBack = { selected = null },
            onArchive = {
                onArchive(message)
                selected = null
            },
        )
    }
}

@Composable
fun resolveAuthorName(message: FireflyMessageDto): String {
    val raw = message.authorName.orEmpty()
    // A non-blank authorName is returned untrimmed; otherwise authorType picks a localized label,
    // and null or unknown types fall back to the team label.
    if (raw.isNotBlank()) return raw
    return when (message.authorType) {
        "developer" -> stringResource(R.string.firefly_messages_author_developer)
        "update" -> stringResource(R.string.firefly_messages_author_update)
        "awards" -> stringResource(R.string.firefly_messages_author_awards)
        "news" -> stringResource(R.string.firefly_messages_author_news)
        else -> stringResource(R.string.firefly_messages_author_team)
    }
}

/**
 * Type strings are compared exactly; null and unknown types get AccountCircle. "news" has no icon
 * of its own here, while "calendar_pro" and "important" have icons but no author label in
 * resolveAuthorName.
 */
fun iconForMessageType(type: String?): ImageVector =
    when (type) {
        "awards" -> Icons.Filled.EmojiEvents
        "update" -> Icons.Filled.SystemUpdate
        "calendar_pro" -> Icons.Filled.CalendarMonth
        "important" -> Icons.Filled.Campaign
        "developer" -> Icons.Filled.Code
        else -> Icons.Filled.AccountCircle
    }

/**
 * Absolute URL for a relative path.
 */
fun toAbsoluteUrl(path: String): String {
    // Input is trimmed. http and https URLs are returned unchanged. A leading slash is appended
    // directly to the API host, and any other path gets a slash inserted, so "img/a.png" and
    // "/img/a.png" produce the same URL.
    val p = path.trim()
    return when {
        p.startsWith("http://") || p.startsWith("https://") -> p
        p.startsWith("/") -> "https://api.app-host.example$p"
        else -> "https://api.app-host.example/$p"
    }
}

/** Убирает подпись автора («— Имя») в конце строк текста. */
fun removeSignature(text: String, signature: String): String {
    // Guards against a blank signature, which would otherwise make the pattern strip any dash at a
    // line's end.
    if (text.isBlank() || signature.isBlank()) return text.trim()
    // Quoting makes names containing regex characters, such as "A.B", match literally.
    val escapedSignature = Pattern.quote(signature.trim())
    // Case-insensitive and multiline, so $ matches at each line end. It accepts an em dash, an en
    // dash or a hyphen, with any whitespace around it. The leading \s* also takes the preceding
    // newline, so "Thanks!\n— Team" with signature "team" becomes "Thanks!".
    val regex = Pattern.compile(
        "(?im)\\s*(?:—|–|-)\\s*$escapedSignature\\s*$",
    )
    // Every matching line ending is removed, not just the last one, and then the outer whitespace
    // is trimmed.
    return regex.matcher(text).replaceAll("").trim()
}
