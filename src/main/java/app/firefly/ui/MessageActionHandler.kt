/*
 * Turns an integer code into a message callback. Codes 0–4 pass the message id to the matching
 * view model action. Any other code hides a dismissible message from home until a computed expiry,
 * storing that expiry both in the repository and in the state's homeDismissedUntil map; a
 * non-dismissible message is left untouched.
 */
package app.firefly.ui

import app.message.FireflyMessagesViewModel
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto
import kotlinx.coroutines.flow.update

/** Wraps a [FireflyMessagesViewModel] action, selected by [kind], as a (FireflyMessageDto) -> Unit callback. */
fun FireflyMessagesViewModel.onMessageAction(kind: Int): (FireflyMessageDto) -> Unit = { msg ->
    when (kind) {
        0 -> markRead(msg.id)
        1 -> markUnread(msg.id)
        2 -> archiveMessage(msg.id)
        3 -> restoreMessage(msg.id)
        4 -> deleteMessage(msg.id)
        else -> if (msg.dismissible) {
            // The pinned check comes first, so a pinned message gets one day whatever its type.
            // Among unpinned messages, only type "update" reaches the three-day branch.
            val extraMillis = if (msg.pinned) {
                24L * 60L * 60L * 1000L
            } else if (msg.type == "calendar_pro") {
                30L * 24L * 60L * 60L * 1000L
            } else if (msg.type == "awards" || msg.type != "update") {
                7L * 24L * 60L * 60L * 1000L
            } else {
                3L * 24L * 60L * 60L * 1000L
            }
            val until = System.currentTimeMillis() + extraMillis
            repository.dismissFromHome(msg.id, until)
            _state.update { s ->
                s.copy(homeDismissedUntil = if (s.homeDismissedUntil.isEmpty()) {
                    java.util.Collections.singletonMap(msg.id, until)
                } else {
                    s.homeDismissedUntil.toMutableMap().also { it[msg.id] = until }
                })
            }
        }
    }
}
