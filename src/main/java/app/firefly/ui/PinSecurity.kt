/*
 * Shows a form that sets or replaces the app-lock PIN and, when a PIN exists, a button that opens
 * a confirmation dialog for removing it. PinScreen keeps the two entries, the error text and the
 * dialog flag in remembered state, and reads from viewModel.pinState whether a PIN exists. A valid
 * submit calls viewModel.setPin before onBack, and the dialog's confirm calls viewModel.disablePin
 * before onBack. isValidPin is the length and digit rule that the submit button applies to both
 * entries.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Setting, changing and removing the app-lock PIN (route pin_setup). Kotlin twin of
 * PinSecurity.java, with the form of ContentLambda5.kt (kind 1) and the reset dialog.
 */
object PinSecurity {

    /**
     * onBack is the only way out: the back arrow, Cancel, a successful save and a confirmed
     * removal all call it, and only the last two change the stored PIN first.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PinScreen(viewModel: BookViewModel, onBack: () -> Unit) {
        // Until the flow emits, the initial false makes the screen show the create wording and
        // hide the remove button.
        val pinState = viewModel.pinState.collectAsState(initial = false)
        val currentPin = remember { mutableStateOf("") }
        val confirmPin = remember { mutableStateOf("") }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val showResetConfirmation = remember { mutableStateOf(false) }
        val lengthError = stringResource(R.string.security_pin_length_error)
        // Both messages are resolved here during composition because stringResource cannot be
        // called inside the onClick lambda that assigns them.
        val mismatchError = stringResource(R.string.security_pin_mismatch_error)
        // An existing PIN picks the change wording and offers the remove button.
        val isChanging = pinState.value == true
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.security_pin_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    },
                )
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Icon(Icons.Filled.Lock, contentDescription = null)
                    Text(
                        stringResource(if (isChanging) R.string.security_pin_change_explanation else R.string.security_pin_create_explanation),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The NumberPassword keyboard is only a hint, and pasted text can still hold other
                // characters, so the digit check happens on submit, not while typing.
                OutlinedTextField(
                    value = currentPin.value,
                    onValueChange = {
                        currentPin.value = it
                        // Typing clears any shown error.
                        errorMessage.value = null
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.security_pin_enter)) },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                )
                // The repeat field also clears the error on each change, so an old message does
                // not stay beside edited input.
                OutlinedTextField(
                    value = confirmPin.value,
                    onValueChange = {
                        confirmPin.value = it
                        errorMessage.value = null
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.security_pin_repeat_label)) },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                )
                // The error line takes space only while a message is set, between the fields and
                // the submit button.
                errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button(
                    onClick = {
                        val pin = currentPin.value
                        // Both entries must be 4 to 6 digits before they are compared, so two equal
                        // short entries show the length error.
                        when {
                            // Worked cases: "123" twice fails here with the length error, and so
                            // does "12a4" because of the letter. "1234" against "1235" passes this
                            // check and reaches the mismatch branch, and "1234" twice is saved.
                            !isValidPin(pin) || !isValidPin(confirmPin.value) -> errorMessage.value = lengthError
                            pin != confirmPin.value -> errorMessage.value = mismatchError
                            else -> {
                                // Stored before leaving, so leaving never skips saving.
                                viewModel.setPin(pin)
                                onBack()
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The label follows the same isChanging flag as the explanation text, so both
                    // switch together when pinState changes.
                    Text(stringResource(if (isChanging) R.string.security_pin_change_button else R.string.security_pin_create_button))
                }
                // Cancel discards both entries without saving and leaves just as the back arrow
                // does.
                TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.action_cancel))
                }
                // The remove option is offered only when an existing pin is being changed.
                if (isChanging) {
                    // This button does not remove the PIN; it only raises the dialog flag, so a
                    // single tap cannot clear the PIN.
                    OutlinedButton(
                        onClick = { showResetConfirmation.value = true },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    ) { Text(stringResource(R.string.security_pin_disable_action)) }
                }
            }
        }
        // The dialog is placed after the Scaffold so it draws over the whole screen, and it exists
        // only while the flag is set.
        if (showResetConfirmation.value) {
            // Tapping outside or pressing Cancel only lowers the flag. The confirm button is the
            // one path that calls disablePin, and it lowers the flag before leaving.
            AlertDialog(
                onDismissRequest = { showResetConfirmation.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.disablePin()
                        showResetConfirmation.value = false
                        onBack()
                    }) { Text(stringResource(R.string.security_pin_disable_confirm)) }
                },
                dismissButton = {
                    TextButton(onClick = { showResetConfirmation.value = false }) { Text(stringResource(R.string.action_cancel)) }
                },
                title = { Text(stringResource(R.string.security_pin_disable_title)) },
                text = { Text(stringResource(R.string.security_pin_disable_body)) },
            )
        }
    }

    /** Accepts 4 to 6 characters, all digits. */
    fun isValidPin(pin: String): Boolean = pin.length in 4..6 && pin.all { Character.isDigit(it) }
}
