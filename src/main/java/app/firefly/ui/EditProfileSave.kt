/*
 * Acts as the form's save callback. It checks the name and a dd.MM.yyyy date, and the first
 * failing check writes its message into nameError. Valid input starts cover and avatar save
 * actions, saves the profile and calls onDone.
 */
package app.firefly.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.ui.BookViewModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

private class EditProfileSave(
    private val viewModel: BookViewModel,
    private val name: State<String>,
    private val dateTextState: MutableState<String>,
    private val nameError: MutableState<String>,
    private val note: MutableState<String>,
    private val coverPath: MutableState<String?>,
    private val avatarPath: MutableState<String?>,
    private val blankNameMessage: String,
    private val invalidDateMessage: String,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val text = dateTextState.value.trim()
        // An empty field gives null, which the when below treats as invalid, so a date is
        // required.
        val parsedDate = if (text.isEmpty()) {
            null
        } else {
            // Non-lenient parsing throws on out-of-range fields, such as day 31 in a 30-day month,
            // and runCatching turns that into null.
            runCatching {
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { isLenient = false }.parse(text)?.time
            }.getOrNull()
        }

        when {
            // The name is checked first, so a blank name hides a bad date. Both messages share
            // nameError.
            name.value.isBlank() -> nameError.value = blankNameMessage
            parsedDate == null -> nameError.value = invalidDateMessage
            else -> {
                // Neither launch is awaited, so saveProfile and onDone run before the cover and
                // avatar actions finish.
                viewModel.viewModelScope.launch { viewModel.runRepositoryAction(RepositoryAction.SAVE_BOOK_COVER, coverPath.value) }
                viewModel.viewModelScope.launch { viewModel.runRepositoryAction(RepositoryAction.SAVE_AVATAR, avatarPath.value) }
                viewModel.saveProfile(name.value.trim(), note.value, parsedDate)
                onDone()
            }
        }
    }
}
