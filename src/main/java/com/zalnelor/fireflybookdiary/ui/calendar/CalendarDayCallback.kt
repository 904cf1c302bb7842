/*
 * Runs one of several dialog actions from a single no-argument callable: checking an entered PIN
 * against a stored SHA-256 hex digest, saving a new session PIN, parsing manual reading progress,
 * sharing notes, building restore options and exporting a book. Each secondary constructor fixes a
 * case number and packs its own arguments into the same eight slots, so a slot such as inputState
 * means something different in each case. invoke casts the slots back according to caseIndex.
 * Results go back through the Compose states it writes and through the callbacks it is given.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.firefly.ui.BookDetailComposables
import app.BookViewModel
import app.firefly.ui.PinSecurity
import app.RestoreOptions
import app.shareNotes
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.material.oa_2
import java.security.MessageDigest

/**
 * Click handler shared by several dialogs (PIN checks, manual progress, notes sharing,
 * restore options and book export); [caseIndex] selects which action runs.
 */
class CalendarDayCallback private constructor(
    private val caseIndex: Int,
    private val primaryArg: Any?,
    private val secondaryArg: Any?,
    private val inputState: MutableState<Any?>,
    private val confirmState: MutableState<Any?>,
    private val resultState: Any?,
    private val tertiaryArg: Any?,
    private val extraArg: Any?,
) : () -> Unit {
    /**
     * Takes caseIndex as its last parameter. Cases 0, 3 and 4 have no dedicated constructor and
     * can only be built through this one, so the caller must order the arguments the way that
     * case's branch casts them.
     */
    constructor(
        primaryArg: Any?,
        secondaryArg: Any?,
        inputState: MutableState<Any?>,
        confirmState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        tertiaryArg: MutableState<Any?>,
        extraArg: Any?,
        caseIndex: Int,
    ) : this(caseIndex, primaryArg, secondaryArg, inputState, confirmState, resultState, tertiaryArg, extraArg)

    /**
     * Builds case 6. The new PIN goes in inputState, its confirmation in confirmState, and the
     * error state in the resultState slot.
     */
    constructor(
        invalidPinMessage: String?,
        mismatchMessage: String?,
        bookViewModel: BookViewModel,
        onPinSaved: () -> Unit,
        newPinState: MutableState<Any?>,
        confirmPinState: MutableState<Any?>,
        errorState: MutableState<Any?>,
    ) : this(6, invalidPinMessage, mismatchMessage, newPinState, confirmPinState, errorState, bookViewModel, onPinSaved)

    /**
     * Builds case 7, which invoke handles in its else branch. The slots are swapped relative to
     * their names: the error state goes in inputState and the typed PIN in confirmState.
     */
    constructor(
        storedHash: String?,
        noPinMessage: String?,
        tooShortMessage: String?,
        onUnlocked: () -> Unit,
        wrongPinMessage: String?,
        errorState: MutableState<Any?>,
        pinInputState: MutableState<Any?>,
    ) : this(7, storedHash, noPinMessage, errorState, pinInputState, tooShortMessage, onUnlocked, wrongPinMessage)

    /**
     * Builds case 2. The export-backup state goes in secondaryArg and the other five states fill
     * the remaining slots in order.
     */
    constructor(
        onConfirm: (RestoreOptions) -> Unit,
        clearExistingState: MutableState<Any?>,
        requireConfirmationState: MutableState<Any?>,
        includeCoverResourcesState: MutableState<Any?>,
        mergeLibraryState: MutableState<Any?>,
        mergePossibleDiaryDuplicatesState: MutableState<Any?>,
        exportEncryptedBackupState: MutableState<Any?>,
    ) : this(
        2,
        onConfirm,
        exportEncryptedBackupState,
        clearExistingState,
        requireConfirmationState,
        includeCoverResourcesState,
        mergeLibraryState,
        mergePossibleDiaryDuplicatesState,
    )

    /**
     * Builds case 1. The title goes in primaryArg, and the status state goes in confirmState,
     * which shareNotes receives.
     */
    constructor(
        notesState: MutableState<Any?>,
        scope: CoroutineScope,
        statusState: MutableState<Any?>,
        context: Context,
        strings: Map<*, *>,
        title: String?,
        subtitle: String?,
    ) : this(1, title, scope, notesState, statusState, context, strings, subtitle)

    /**
     * Builds case 5. The book awaiting confirmation is in inputState, and confirmState holds the
     * status that exportBook writes.
     */
    constructor(
        context: Context,
        bookViewModel: BookViewModel,
        pendingBookState: MutableState<Any?>,
        statusState: MutableState<Any?>,
        dialogVisibleState: MutableState<Any?>,
        exportTarget: oa_2,
        scope: CoroutineScope,
    ) : this(5, scope, bookViewModel, pendingBookState, statusState, dialogVisibleState, exportTarget, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any caseIndex outside 0 to 6 falls into the final else branch and is treated as case 7.
        when (caseIndex) {
            0 -> {
                val wrongPinMessage = primaryArg as String?
                val storedHashState = secondaryArg as State<*>
                val dialogVisibleState = resultState as MutableState<Any?>
                val pendingActionState = tertiaryArg as MutableState<Any?>
                val errorState = extraArg as MutableState<Any?>
                // With no stored hash, control skips the check and reaches the wrong-PIN error
                // below.
                if (storedHashState.value as String? != null) {
                    val storedHash = storedHashState.value as String?
                    val candidate = inputState.value as String
                    // Hashes the UTF-8 bytes and turns each byte into two lowercase hex digits.
                    // The 0xff mask stops negative bytes from sign-extending, so byte -1 becomes
                    // 255 and prints as "ff". A 32-byte digest gives 64 characters, which is the
                    // form the stored hash is compared in.
                    val hash = MessageDigest.getInstance("SHA-256").digest(candidate.toByteArray(Charsets.UTF_8)).joinToString("") { byte -> "%02x".format(byte.toInt() and 0xff) }
                    if (storedHash == hash) {
                        confirmState.value = true
                        dialogVisibleState.value = false
                        // The pending action is read and cleared before it runs, so it executes at
                        // most once even if the callback fires again. The dialog is hidden and the
                        // input and error are reset first, so the action sees a closed dialog.
                        val pendingAction = pendingActionState.value as (() -> Unit)?
                        pendingActionState.value = null
                        inputState.value = ""
                        errorState.value = null
                        pendingAction?.invoke()
                        return
                    }
                }
                // Reached both when no PIN hash is stored and when the digest does not match.
                errorState.value = wrongPinMessage
            }

            1 -> {
                // Hands the notes list and the status state to shareNotes with the fixed
                // "firefly_notes" argument. A null notes value is passed on unchanged.
                val scope = secondaryArg as CoroutineScope
                val context = resultState as Context
                val strings = tertiaryArg as Map<*, *>
                val title = primaryArg as String?
                val subtitle = extraArg as String?
                val notes = inputState.value as List<*>?
                shareNotes(scope, confirmState, context, strings, title, subtitle, notes, "firefly_notes")
            }

            // The constructor slots map to RestoreOptions fields out of order: inputState is
            // clearExisting, confirmState is requireConfirmation, and secondaryArg is
            // exportEncryptedBackup. Each value may be null.
            2 -> {
                (primaryArg as (RestoreOptions) -> Unit).invoke(
                    RestoreOptions(
                        clearExisting = inputState.value as Boolean?,
                        requireConfirmation = confirmState.value as Boolean?,
                        includeCoverResources = (resultState as State<*>).value as Boolean?,
                        mergeLibrary = (tertiaryArg as State<*>).value as Boolean?,
                        mergePossibleDiaryDuplicates = (extraArg as State<*>).value as Boolean?,
                        exportEncryptedBackup = (secondaryArg as State<*>).value as Boolean?,
                    ),
                )
            }

            3 -> {
                val context = primaryArg as Context
                val book = secondaryArg as Book
                val progressDraftState = resultState as MutableState<Any?>
                val isEditingState = tertiaryArg as MutableState<Any?>
                val bookViewModel = extraArg as BookViewModel
                // Trims the draft and accepts a comma as the decimal separator. For example, "
                // 42,5 " becomes "42.5" and then 42.5. Blank or non-numeric text gives null.
                val parsedProgress = (inputState.value as String).trim().replace(',', '.').toDoubleOrNull()
                when {
                    parsedProgress == null -> confirmState.value = context.getString(R.string.rf_ebook_manual_progress_error_empty)
                    // The range check is inclusive, so 0 and 100 are both accepted.
                    parsedProgress < 0.0 || parsedProgress > 100.0 -> confirmState.value = context.getString(R.string.rf_ebook_manual_progress_error_range)
                    // For a book whose status is COMPLETED in any letter case, a value below 100
                    // is only stored as the draft and editing is closed. Nothing is saved through
                    // the view model.
                    book.status.equals("COMPLETED", ignoreCase = true) && parsedProgress < 100.0 -> {
                        progressDraftState.value = parsedProgress
                        isEditingState.value = false
                    }
                    else -> {
                        // Every other valid value, including any value on a non-completed book or
                        // 100 on a completed one, is saved through saveBookChanges along with the
                        // editing and draft states.
                        BookDetailComposables.saveBookChanges(
                            book,
                            bookViewModel,
                            isEditingState,
                            progressDraftState,
                            confirmState,
                            parsedProgress,
                            false,
                        )
                    }
                }
            }

            4 -> {
                val storedHash = primaryArg as String?
                val context = secondaryArg as Context
                val disableDialogState = resultState as MutableState<Any?>
                val errorState = tertiaryArg as MutableState<Any?>
                val disablePendingState = extraArg as MutableState<Any?>
                // The digest is computed even when no hash is stored. The null check below then
                // forces the error path.
                val submitted = (inputState.value as String)
                    .let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray(Charsets.UTF_8)).joinToString("") { it.toInt().and(0xff).let { value -> "%02x".format(value) } } }
                if (storedHash != null && submitted == storedHash) {
                    confirmState.value = true
                    disableDialogState.value = false
                    inputState.value = ""
                    errorState.value = null
                    // On success this closes the disable dialog and sets the pending-disable flag
                    // instead of running a callback, leaving the follow-up to whoever watches that
                    // state.
                    disablePendingState.value = true
                } else {
                    errorState.value = context.getString(R.string.session_pin_wrong)
                }
            }

            5 -> {
                val scope = primaryArg as CoroutineScope
                val bookViewModel = secondaryArg as BookViewModel
                val exportTarget = tertiaryArg as oa_2
                val context = extraArg as Context
                val dialogVisibleState = resultState as MutableState<Any?>
                val confirmedBook = inputState.value as Book?
                if (confirmedBook != null) {
                    // The export runs asynchronously in the given scope. The dialog below is
                    // closed and the pending book cleared right away, without waiting for the
                    // export to finish.
                    scope.launch {
                        bookViewModel.exportBook(confirmedBook, exportTarget, context, confirmState)
                    }
                }
                // Runs whether or not a book was pending, so dismissing with no book still hides
                // the dialog.
                dialogVisibleState.value = false
                inputState.value = null
            }

            6 -> {
                val invalidPinMessage = primaryArg as String?
                val mismatchMessage = secondaryArg as String?
                val bookViewModel = tertiaryArg as BookViewModel
                val onPinSaved = extraArg as () -> Unit
                val errorState = resultState as MutableState<Any?>
                // Both entries must pass isValidPin before they are compared. If either fails, the
                // invalid-PIN message is shown instead of the mismatch message.
                if (PinSecurity.isValidPin(inputState.value as String?) && PinSecurity.isValidPin(confirmState.value as String?)) {
                    if (inputState.value as String? != confirmState.value as String?) {
                        errorState.value = mismatchMessage
                    } else {
                        val newPin = inputState.value as String
                        // setSessionPin is launched in the view model's scope. onPinSaved is
                        // called straight after the launch, not after the save completes.
                        bookViewModel.viewModelScope.launch {
                            bookViewModel.setSessionPin(newPin)
                        }
                        onPinSaved()
                    }
                } else {
                    errorState.value = invalidPinMessage
                }
            }

            else -> {
                val storedHash = primaryArg as String?
                val noPinMessage = secondaryArg as String?
                val tooShortMessage = resultState as String?
                val onUnlocked = tertiaryArg as () -> Unit
                val wrongPinMessage = extraArg as String?
                if (storedHash != null && !storedHash.isBlank()) {
                    // Entries shorter than four characters are rejected before hashing. The cast
                    // assumes the PIN state holds a non-null String.
                    if ((confirmState.value as String).length < 4) {
                        inputState.value = tooShortMessage
                    } else {
                        val candidate = confirmState.value as String
                        val hash = MessageDigest.getInstance("SHA-256").digest(candidate.toByteArray(Charsets.UTF_8)).joinToString("") { byte -> "%02x".format(byte.toInt() and 0xff) }
                        if (hash == storedHash) {
                            // Clears the typed PIN and the error before onUnlocked runs, so a
                            // dialog that reopens starts empty.
                            confirmState.value = ""
                            inputState.value = null
                            onUnlocked()
                        } else {
                            inputState.value = wrongPinMessage
                        }
                    }
                } else {
                    // A null or blank stored hash counts as no PIN being set.
                    inputState.value = noPinMessage
                }
            }
        }
    }
}
