/*
 * Turns two untyped MutableState holders and a fixed case number into one of eleven Compose
 * bodies. These are book-format or message-action menu items, a button with its dropdown, an icon,
 * export-scope options, or a row of message filter tabs. The two states carry different types per
 * case, so each branch casts their values where it uses them, and a caller passing the wrong types
 * gets a ClassCastException during composition. Click handlers are built from the same two states
 * plus a numeric code, and are wrapped in remember so recomposition reuses them. Case 4 nests a
 * second instance set to case 3 inside its dropdown, so one object drives the other.
 */
package app.firefly.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Drafts
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.isMessageRead
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarActionTask2
import app.calendar.ExportScopeOption
import components.FilterTab
import messagefilter.FilterSelectLambda
import messages.FireflyMessagesState
import app.message.MessageFilter
import app.export.ExportScope

// Renders one of several small composable bodies, chosen by caseIndex.
class FireflyContentLambda(
    val filterState: MutableState<*>,
    val messagesState: MutableState<*>,
    val caseIndex: Int
) {
    /**
     * argument is read only by cases 7 to 9, which require it to be a Modifier. Every other case
     * ignores it, which is why case 4 can pass the DropdownMenu scope.
     */
    @Composable
    fun Content(argument: Any) {
        // caseIndex is fixed at construction, so an instance always takes the same branch. The
        // order of its remember calls therefore stays stable between recompositions, which Compose
        // relies on to match remembered values by position.
        when (caseIndex) {
        0 -> {
            // Builds one menu item per BookFormat constant, in declaration order, with the label
            // drawn by BookFormatContent.
            for (format in BookFormat.values()) {
                // The handler is rebuilt only when filterState or format changes. messagesState
                // and the code 3 are passed through as they stand.
                DropdownMenuItem(
                    text = { BookFormatContent(format, 0).Content() },
                    onClick = remember(filterState, format) {
                        CalendarActionTask2(
                            format,
                            filterState,
                            messagesState,
                            3
                        )
                    }
                )
            }
        }

        // The three items share the same two states and differ only in their label and the code 1,
        // 2 or 3 given to MessageActionLambda.
        1 -> {
            DropdownMenuItem(
                text = ComposableSingletons3.composable59,
                onClick = remember {
                    // This remember has no keys, so the handler built on first composition is kept
                    // for as long as this call stays in the composition.
                    MessageActionLambda(
                        filterState,
                        messagesState,
                        1
                    )
                }
            )
            DropdownMenuItem(
                text = ComposableSingletons3.composable60,
                onClick = remember {
                    MessageActionLambda(
                        filterState,
                        messagesState,
                        2
                    )
                }
            )
            DropdownMenuItem(
                text = ComposableSingletons3.composable61,
                onClick = remember {
                    MessageActionLambda(
                        filterState,
                        messagesState,
                        3
                    )
                }
            )
        }

        2 -> {
            // The handlers are remembered into locals before each item rather than inline, with
            // codes 4 and 5. Their remember calls still run in a fixed order.
            val firstAction = remember {
                MessageActionLambda(
                    filterState,
                    messagesState,
                    4
                )
            }
            DropdownMenuItem(
                text = CalendarComposables2.lambda1587942941,
                onClick = firstAction
            )
            val secondAction = remember {
                MessageActionLambda(
                    filterState,
                    messagesState,
                    5
                )
            }
            DropdownMenuItem(
                text = CalendarComposables2.lambda1889037587,
                onClick = secondAction
            )
        }

        // This is the dropdown body of case 4, where the states arrive swapped. Codes 14 and 15
        // therefore receive the outer messagesState as their first state.
        3 -> {
            DropdownMenuItem(
                text = ComposableSingletons3.composable190,
                onClick = remember {
                    MessageActionLambda(
                        filterState,
                        messagesState,
                        14
                    )
                }
            )
            DropdownMenuItem(
                text = ComposableSingletons3.composable191,
                onClick = remember {
                    MessageActionLambda(
                        filterState,
                        messagesState,
                        15
                    )
                }
            )
        }

        4 -> {
            Box {
                // The button handler (code 15) and the dismiss handler (code 12) are both built on
                // filterState alone, the same holder that drives expanded.
                IconButton(
                    onClick = remember { ToggleLambda(15, filterState) },
                    content = ComposableSingletons3.composable189
                )
                // filterState must hold a Boolean here, otherwise the cast throws when the menu
                // composes.
                DropdownMenu(
                    expanded = filterState.value as Boolean,
                    onDismissRequest = remember { ToggleLambda(12, filterState) }
                ) {
                    // The menu body swaps the two states for its own items.
                    FireflyContentLambda(messagesState, filterState, 3).Content(this)
                }
            }
        }

        // Three items with codes 21, 22 and 23, each handler remembered once for its position.
        5 -> {
            DropdownMenuItem(
                text = ComposableSingletons3.composable263,
                onClick = remember {
                    MessageActionLambda(
                        filterState,
                        messagesState,
                        21
                    )
                }
            )
            DropdownMenuItem(
                text = ComposableSingletons3.composable264,
                onClick = remember {
                    MessageActionLambda(
                        filterState,
                        messagesState,
                        22
                    )
                }
            )
            DropdownMenuItem(
                text = ComposableSingletons3.composable265,
                onClick = remember {
                    MessageActionLambda(
                        filterState,
                        messagesState,
                        23
                    )
                }
            )
        }

        // The && short-circuits, so messagesState is cast to Long only when filterState is false.
        // Example: false with 5L gives Pause, while false with 0L, or true with any value, takes
        // the else icon.
        6 -> {
            // Pause while running with a non-zero value, otherwise the start icon.
            val icon = if (!(filterState.value as Boolean) && (messagesState.value as Long) != 0L) {
                Icons.Filled.Pause
            } else {
                androidx.camera.core.impl.utils.f_2.C()
            }
            // The icon has no content description and is drawn at 30 dp square.
            Icon(icon, null, Modifier.size(30.dp))
        }

        // Cases 7, 8 and 9 differ only in their label, the ExportScope they compare and their code
        // (4, 2, 3). In each, filterState must hold an ExportScope and argument must be a
        // Modifier.
        7 -> {
            // Each option compares against a different constant, so for a given ExportScope value
            // at most one of the three options is marked selected.
            ExportScopeOption(
                stringResource(R.string.notes_export_scope_one_book),
                (filterState.value as ExportScope) == ExportScope.ONE_BOOK,
                remember {
                    ExportScopeLambda(
                        filterState,
                        messagesState,
                        4
                    )
                },
                argument as Modifier
            )
        }

        8 -> {
            ExportScopeOption(
                stringResource(R.string.notes_export_scope_selected_books),
                (filterState.value as ExportScope) == ExportScope.SELECTED_BOOKS,
                remember {
                    ExportScopeLambda(
                        filterState,
                        messagesState,
                        2
                    )
                },
                argument as Modifier
            )
        }

        9 -> {
            ExportScopeOption(
                stringResource(R.string.notes_export_scope_shelf),
                (filterState.value as ExportScope) == ExportScope.SHELF,
                remember {
                    ExportScopeLambda(
                        filterState,
                        messagesState,
                        3
                    )
                },
                argument as Modifier
            )
        }

        else -> {
            // Reached by any caseIndex outside 0 to 9, negatives included, with filterState
            // holding a MessageFilter and messagesState a FireflyMessagesState. horizontalScroll
            // lets the four tabs run past the screen width instead of being squeezed.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Tab counts are recomputed on every recomposition from the current messagesState
                // value, and the All count is the size of activeMessages(). Each tab's click
                // handler is keyed on filterState with its own code from 17 to 20.
                FilterTab(
                    selected = (filterState.value as MessageFilter) == MessageFilter.ALL,
                    label = stringResource(R.string.firefly_messages_filter_all),
                    icon = Icons.Filled.Inbox,
                    onClick = remember(filterState) { FilterSelectLambda(17, filterState) },
                    count = (messagesState.value as FireflyMessagesState).activeMessages().size,
                    iconRes = R.drawable.ic_firefly_notifications
                )
                // Unread takes its count straight from unreadCount() instead of filtering here.
                FilterTab(
                    selected = (filterState.value as MessageFilter) == MessageFilter.UNREAD,
                    label = stringResource(R.string.firefly_messages_filter_unread),
                    icon = androidx.camera.core.impl.utils.executor.i_2.u(),
                    onClick = remember(filterState) { FilterSelectLambda(18, filterState) },
                    count = (messagesState.value as FireflyMessagesState).unreadCount(),
                    iconRes = R.drawable.ic_firefly_message
                )
                val readSelected = (filterState.value as MessageFilter) == MessageFilter.READ
                val readLabel = stringResource(R.string.firefly_messages_filter_read)
                val readIcon = Icons.Filled.Drafts
                // Counts active messages that isMessageRead accepts against readIds, and the state
                // value is reread inside the predicate for each message. Example: if isMessageRead
                // accepts two of three active messages, the tab shows 2.
                val readCount = (messagesState.value as FireflyMessagesState).activeMessages().count {
                    isMessageRead(it, (messagesState.value as FireflyMessagesState).readIds)
                }
                FilterTab(
                    selected = readSelected,
                    label = readLabel,
                    icon = readIcon,
                    onClick = remember(filterState) { FilterSelectLambda(19, filterState) },
                    count = readCount,
                    iconRes = R.drawable.ic_firefly_quotes
                )
                // Archive counts archivedMessages() instead of activeMessages().
                FilterTab(
                    selected = (filterState.value as MessageFilter) == MessageFilter.ARCHIVE,
                    label = stringResource(R.string.firefly_messages_tab_archive),
                    icon = Icons.Filled.Archive,
                    onClick = remember(filterState) { FilterSelectLambda(20, filterState) },
                    count = (messagesState.value as FireflyMessagesState).archivedMessages().size,
                    iconRes = R.drawable.ic_firefly_bookmark
                )
            }
        }
        }
    }
}
