/*
 * Maps a fixed set of message keys to string resources and shows the chosen text in a snackbar.
 * The text is resolved through the given Context only when it is displayed.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.zalnelor.fireflybookdiary.R

internal enum class HostMessage(val stringRes: Int) {
    ADD_BOOK_SAVE_ERROR(R.string.add_book_save_error),
    QUOTE_SHARE_COPIED(R.string.quote_share_copied),
    QUOTE_STUDIO_RESET_DONE(R.string.quote_studio_reset_done),
    QUOTE_STUDIO_PRESET_SAVED(R.string.quote_studio_preset_saved),
}

internal suspend fun showMessage(
    message: HostMessage,
    snackbarHost: SnackbarHostState,
    context: Context,
) {
    // showSnackbar suspends until the snackbar is dismissed, so the caller's coroutine waits here.
    snackbarHost.showSnackbar(context.getString(message.stringRes))
}
