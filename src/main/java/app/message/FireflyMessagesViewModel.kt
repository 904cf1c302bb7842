/*
 * Loads remote messages through a repository and keeps one state flow that joins them with the
 * locally stored read, archived, deleted and dismissed id sets. Each user action writes to the
 * repository first and then updates the in-memory sets, so the UI sees the change without a
 * reload. A load is skipped while another is running, or when messages for the same flavour and
 * locale are already present, unless forced. A failed load keeps the old list only when flavour
 * and locale match.
 */
package app.message

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.data.messages.FireflyMessagesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class FireflyMessagesViewModel(application: Application) : AndroidViewModel(application) {
    internal val repository = FireflyMessagesRepository(application)

    /**
     * Starts with no messages but with the stored id sets, so anything derived from them is
     * correct before the first load.
     */
    internal val _state = MutableStateFlow(
        FireflyMessagesUiState(
            isLoading = false,
            messages = emptyList(),
            readIds = repository.readIds(),
            archivedIds = repository.archivedIds(),
            deletedIds = repository.deletedIds(),
            dismissedDialogIds = repository.dismissedDialogIds(),
            homeDismissedUntil = emptyMap(),
            error = false,
            loadedForCalendarPro = null,
            loadedLocaleTag = null
        )
    )
    val uiState: StateFlow<FireflyMessagesUiState> = _state.asStateFlow()

    /**
     * Reads the installed version code, narrowed to Int; any failure in the lookup yields 0.
     */
    private fun appVersionCode(): Int = runCatching {
        val app = getApplication<Application>()
        PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0)).toInt()
    }.getOrDefault(0)

    fun loadMessages(forCalendarPro: Boolean, force: Boolean) {
        val current = _state.value
        val localeTag = Locale.getDefault().toLanguageTag()
        // A request made while a load is in flight is dropped, not queued.
        if (current.isLoading) return
        // Example: a second call with force false, the same flavour and the same locale tag
        // returns here once messages are non-empty, while a changed locale tag starts a new load.
        if (!force &&
            current.loadedForCalendarPro == forCalendarPro &&
            current.loadedLocaleTag == localeTag &&
            current.messages.isNotEmpty()
        ) return

        viewModelScope.launch {
            // Clearing error at the start keeps an earlier failure from showing during the retry.
            _state.update {
                it.copy(
                    isLoading = true,
                    error = false
                )
            }
            // A response with ok false still replaces the list but sets error, while an exception
            // from the repository goes to the failure branch instead.
            runCatching {
                repository.loadMessages(locale = localeTag, versionCode = appVersionCode(), calendarPro = forCalendarPro)
            }.onSuccess { response ->
                _state.update {
                    // Shown messages have content and are unique by id; the stored id sets are read again, and the
                    // home dismissal times are looked up for every returned id.
                    it.copy(
                        isLoading = false,
                        messages = response.messages.filter(MessageDefaults::hasContent).distinctBy { message -> message.id },
                        readIds = repository.readIds(),
                        archivedIds = repository.archivedIds(),
                        deletedIds = repository.deletedIds(),
                        dismissedDialogIds = repository.dismissedDialogIds(),
                        homeDismissedUntil = repository.homeDismissedUntil(response.messages.map { message -> message.id }),
                        error = !response.ok,
                        loadedForCalendarPro = forCalendarPro,
                        loadedLocaleTag = localeTag
                    )
                }
            }.onFailure {
                // The previous list survives only if it was loaded for the same flavour and
                // locale; otherwise it is cleared so that messages for another flavour or language
                // are not shown.
                _state.update {
                    it.copy(
                        isLoading = false,
                        messages = if (it.loadedForCalendarPro == forCalendarPro && it.loadedLocaleTag == localeTag) it.messages else emptyList(),
                        error = true,
                        loadedForCalendarPro = forCalendarPro,
                        loadedLocaleTag = localeTag
                    )
                }
            }
        }
    }

    /** Loads the list again for the flavour loaded last (the plain app's before any load). */
    fun refresh() = loadMessages(forCalendarPro = _state.value.loadedForCalendarPro ?: false, force = true)

    /**
     * Storage is written first, then state; because readIds is a set, repeated calls add no
     * duplicates.
     */
    fun markRead(id: Long) {
        repository.markRead(id)
        _state.update { current -> current.copy(readIds = current.readIds + id) }
    }

    /**
     * Removing an id that is not in the set leaves state unchanged apart from the storage call.
     */
    fun markUnread(id: Long) {
        repository.markUnread(id)
        _state.update { current -> current.copy(readIds = current.readIds - id) }
    }

    /**
     * A message that is in the list and marked not archivable is left untouched, while an id
     * missing from the current list is still archived. Archiving also marks the message read.
     */
    fun archiveMessage(id: Long) {
        val message = _state.value.messages.firstOrNull { it.id == id }
        if (message != null && !message.archivable) return
        repository.archive(id)
        _state.update { current ->
            current.copy(
                archivedIds = current.archivedIds + id,
                readIds = current.readIds + id
            )
        }
    }

    /**
     * Only the archived mark is removed; the read mark added by archiving stays.
     */
    fun restoreMessage(id: Long) {
        repository.restore(id)
        _state.update { current -> current.copy(archivedIds = current.archivedIds - id) }
    }

    /**
     * Deleting drops the archived mark and adds the id to the deleted set, which hides the message
     * from both the archived and the active lists.
     */
    fun deleteMessage(id: Long) {
        repository.delete(id)
        _state.update { current ->
            current.copy(
                archivedIds = current.archivedIds - id,
                deletedIds = current.deletedIds + id
            )
        }
    }

    /**
     * The dismissal and a read mark are recorded in storage and state, so dialogMessage moves on
     * to the next candidate and the message no longer counts as unread.
     */
    fun dismissDialogMessage(id: Long) {
        repository.dismissDialog(id)
        repository.markRead(id)
        _state.update { current ->
            current.copy(
                dismissedDialogIds = current.dismissedDialogIds + id,
                readIds = current.readIds + id
            )
        }
    }
}
