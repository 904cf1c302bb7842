/*
 * Snapshot of the messages screen that pairs the fetched list with locally stored id sets. Its
 * derived properties recompute the archived, active, dialog and unread views on each read.
 */
package app.message

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

data class FireflyMessagesUiState(
    val isLoading: Boolean,
    val messages: List<FireflyMessageDto>,
    val readIds: Set<Long>,
    val archivedIds: Set<Long>,
    val deletedIds: Set<Long>,
    val dismissedDialogIds: Set<Long>,
    val homeDismissedUntil: Map<Long, Long>,
    val error: Boolean,
    val loadedForCalendarPro: Boolean?,
    val loadedLocaleTag: String?
) {
    /**
     * A deleted id wins over an archived one, so a message in both sets is hidden here.
     */
    val archivedMessages: List<FireflyMessageDto>
        get() = messages.filter {
            it.id in archivedIds && it.id !in deletedIds
        }

    val activeMessages: List<FireflyMessageDto>
        get() = messages.filter {
            it.id !in archivedIds && it.id !in deletedIds
        }

    /**
     * Picks the first active message flagged for a dialog whose dialog was not yet dismissed, or
     * null when there is none.
     */
    val dialogMessage: FireflyMessageDto?
        get() = activeMessages.firstOrNull {
            it.showAsDialog && it.id !in dismissedDialogIds
        }

    /**
     * Counts only active messages, so unread messages that are archived or deleted add nothing.
     */
    val unreadCount: Int
        get() = activeMessages.count { it.id !in readIds }
}
