/*
 * Three Compose sections for a book form and a lock screen: a list of cover sources, the
 * completion date, rating and notes fields, and a PIN or biometric unlock screen. None of them
 * holds its own state. Each reads values and MutableState holders passed in by the caller and
 * writes the user's choices back into those holders or through callbacks. The camera, permission
 * and content launchers come from the caller, so the results of those activities are handled
 * outside these functions. The unlock screen checks a typed PIN by hashing it with the stored salt
 * and comparing the hex result to the stored hash.
 */
package app.firefly.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Lists the cover sources (camera, gallery, link) and, when a cover exists, a remove action. Every
 * choice first closes the options by setting showCoverOptions to false. The actual picking happens
 * in the launchers or in the URL dialog that the caller owns.
 */
@Composable
internal fun BookCoverSection(
    context: Context,
    cameraLauncher: ActivityResultLauncher<Void?>,
    cameraPermissionLauncher: ActivityResultLauncher<String>,
    getContentLauncher: ActivityResultLauncher<String>,
    selectedCoverUrl: String?,
    coverSearchQuery: String?,
    onSelectedCoverUrlChange: (String?) -> Unit,
    onCoverSearchQueryChange: (String?) -> Unit,
    showCoverOptions: MutableState<Boolean>,
    coverUrlInput: MutableState<String>,
    showCoverUrlDialog: MutableState<Boolean>,
    colorScheme: ColorScheme,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CoverSourceOption(
            Icons.Filled.PhotoCamera,
            stringResource(R.string.abrw_cover_camera),
            {
                showCoverOptions.value = false
                // Asks for the camera permission only when it is not yet granted. In that branch
                // only the permission request is made, and this lambda does not open the camera
                // afterwards.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // The launcher's input type is Void?, so null is the only value that can be
                    // passed.
                    cameraLauncher.launch(null)
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        )
        CoverSourceOption(
            Icons.Filled.PhotoLibrary,
            stringResource(R.string.add_book_pick_gallery),
            {
                showCoverOptions.value = false
                // The MIME filter limits the picker to images of any subtype.
                getContentLauncher.launch("image/*")
            }
        )
        CoverSourceOption(
            Icons.Filled.Link,
            stringResource(R.string.add_book_url_cover),
            {
                // Prefills the dialog with the current cover URL, or with an empty string when
                // none is set, so editing starts from the existing value.
                coverUrlInput.value = selectedCoverUrl.orEmpty()
                showCoverOptions.value = false
                // The options are hidden before the dialog flag is raised, so only the dialog
                // remains open.
                showCoverUrlDialog.value = true
            }
        )

        // Removing is only offered when a cover is currently set
        if (!selectedCoverUrl.isNullOrBlank() || !coverSearchQuery.isNullOrBlank()) {
            // Clears both the URL and the search query, because either one alone keeps this button
            // visible. For example, a blank URL with a query of "dune" still counts as a cover.
            TextButton(
                onClick = {
                    onSelectedCoverUrlChange(null)
                    onCoverSearchQueryChange(null)
                    showCoverOptions.value = false
                }
            ) {
                Text("Remove cover", color = colorScheme.error)
            }
        }
    }
}

/**
 * Builds the completion form: a precision picker, start and finish dates, month and year text, a
 * star rating and notes. The layout follows the precision argument, while the chips only write
 * precisionState, so a new choice shows once the caller passes it back in as precision. Typed
 * month and year are kept as raw strings, with no parsing or range check here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CompletionDetailsFields(
    notes: MutableState<String>,
    colorScheme: ColorScheme,
    precision: CompletionDatePrecision,
    precisionState: MutableState<CompletionDatePrecision>,
    dateFormat: SimpleDateFormat,
    startDate: State<Long?>,
    showStartDatePicker: MutableState<Boolean>,
    finishDate: State<Long>,
    showFinishDatePicker: MutableState<Boolean>,
    monthText: MutableState<String>,
    yearText: MutableState<String>,
    rating: MutableState<Int>,
) {
    SectionHint(stringResource(R.string.abrw_completed_no_session_hint_v6))
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            stringResource(R.string.hc_completion_date_question),
            color = colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Draws one chip per enum constant, in declaration order, and marks the chip that
            // equals the current precision as selected.
            CompletionDatePrecision.values().forEach { option ->
                FilterChip(
                    selected = option == precision,
                    onClick = { precisionState.value = option },
                    label = { Text(option.name) }
                )
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null start date shows the empty-date text instead of a formatted value.
            DatePickerField(
                label = stringResource(R.string.library_completed_start_date_label),
                value = startDate.value?.let { dateFormat.format(Date(it)) }
                    ?: stringResource(R.string.library_completed_start_date_empty),
                onClick = { showStartDatePicker.value = true },
                modifier = Modifier.weight(1f)
            )
            // For MONTH and YEAR the finish slot is a Spacer with the same weight as the start
            // field, so the start field keeps half the row in every case.
            when (precision) {
                // finishDate is a non-null Long of epoch milliseconds, so EXACT always shows a
                // formatted date.
                CompletionDatePrecision.EXACT -> DatePickerField(
                    label = stringResource(R.string.library_completed_finish_date_label),
                    value = dateFormat.format(Date(finishDate.value)),
                    onClick = { showFinishDatePicker.value = true },
                    modifier = Modifier.weight(1f)
                )
                // With an unknown date, tapping the field switches precision to EXACT instead of
                // opening the picker. Once in EXACT, a later tap raises the picker flag.
                CompletionDatePrecision.UNKNOWN -> DatePickerField(
                    label = stringResource(R.string.library_completed_finish_date_label),
                    value = stringResource(R.string.hc_date_unknown_value),
                    onClick = { precisionState.value = CompletionDatePrecision.EXACT },
                    modifier = Modifier.weight(1f)
                )
                else -> Spacer(Modifier.weight(1f))
            }
        }
        // Month and year entry appear only for the two partial precisions, and YEAR shows just the
        // year field.
        if (precision == CompletionDatePrecision.MONTH || precision == CompletionDatePrecision.YEAR) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (precision == CompletionDatePrecision.MONTH) {
                    // With weights of 0.8 and 1, the month field gets 0.8/1.8 of the row, about 44
                    // percent, and the year field gets the rest.
                    OutlinedTextField(
                        value = monthText.value,
                        onValueChange = { monthText.value = it },
                        modifier = Modifier.weight(0.8f),
                        label = { Text("Month") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        shape = RoundedCornerShape(18.dp)
                    )
                }
                OutlinedTextField(
                    value = yearText.value,
                    onValueChange = { yearText.value = it },
                    modifier = Modifier.weight(1f),
                    label = { Text("Year") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(18.dp)
                )
            }
        }
        // The when covers all four precisions with no else, so a new enum constant would stop this
        // from compiling until a hint is added for it.
        SectionHint(
            when (precision) {
                CompletionDatePrecision.EXACT -> stringResource(R.string.hc_exact_hint)
                CompletionDatePrecision.MONTH -> stringResource(R.string.hc_month_hint)
                CompletionDatePrecision.YEAR -> stringResource(R.string.hc_year_hint)
                CompletionDatePrecision.UNKNOWN -> stringResource(R.string.hc_unknown_hint)
            }
        )
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            stringResource(R.string.library_completed_rating_label),
            color = colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge
        )
        StarRatingBar(rating.value, { rating.value = it }, 24.dp, 2.dp)
        // A rating of 0 counts as unrated and shows the empty text. Any positive value is passed
        // into the formatted string.
        val ratingText = if (rating.value > 0) {
            stringResource(R.string.library_completed_rating_value, rating.value)
        } else {
            stringResource(R.string.library_completed_rating_empty)
        }
        Text(ratingText, color = colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    // The notes field grows from 2 to 5 visible lines, after which its content scrolls.
    OutlinedTextField(
        value = notes.value,
        onValueChange = { notes.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Notes") },
        maxLines = 5,
        minLines = 2,
        shape = RoundedCornerShape(18.dp)
    )
}

/**
 * Shows an unlock screen that starts in biometric mode and can switch to PIN entry through
 * showPinInput. A PIN is accepted when the salted digest of the typed text, in lowercase hex,
 * matches pinHash. On a match the error is cleared and onUnlocked runs. On a mismatch,
 * wrongPinMessage is stored in pinError and the input is emptied.
 */
@Composable
internal fun PinUnlockContent(
    title: String,
    message: String,
    onBiometricUnlock: (() -> Unit)?,
    showPinInput: MutableState<Boolean>,
    pinInput: MutableState<String>,
    pinHash: String,
    pinSalt: String,
    hashAlgorithm: String,
    onUnlocked: () -> Unit,
    wrongPinMessage: String,
    initialError: String?,
    pinError: MutableState<String?>,
) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(6.dp))
        Text(
            message,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(20.dp))
        if (!showPinInput.value) {
            // When onBiometricUnlock is null, this button is disabled, which leaves Use PIN as the
            // only way forward.
            Button(onClick = { onBiometricUnlock?.invoke() }, enabled = onBiometricUnlock != null) {
                Text("Unlock with biometrics")
            }
            Spacer(Modifier.height(8.dp))
            TextButton(onClick = { showPinInput.value = true }) {
                Text("Use PIN")
            }
        } else {
            // Each keystroke clears pinError, which lets initialError show again, if there is one,
            // until the next failed check.
            OutlinedTextField(
                value = pinInput.value,
                onValueChange = {
                    pinInput.value = it
                    pinError.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("PIN") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true
            )
            Spacer(Modifier.height(12.dp))
            // The salt is Base64-decoded and fed to the digest before the PIN's UTF-8 bytes, so
            // the hash covers the salt followed by the PIN. Each digest byte becomes two lowercase
            // hex digits, so an N-byte digest yields 2N characters. pinHash must be stored in the
            // same lowercase form, and with the same length, for MessageDigest.isEqual to report a
            // match.
            Button(
                onClick = {
                    val enteredHash = MessageDigest.getInstance(hashAlgorithm)
                        .apply { update(android.util.Base64.decode(pinSalt, android.util.Base64.NO_WRAP)) }
                        .digest(pinInput.value.toByteArray())
                        .joinToString("") { "%02x".format(it) }
                    if (MessageDigest.isEqual(enteredHash.toByteArray(), pinHash.toByteArray())) {
                        pinError.value = null
                        onUnlocked()
                    } else {
                        pinError.value = wrongPinMessage
                        // The field is emptied so that the next attempt starts from nothing.
                        pinInput.value = ""
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Unlock")
            }
            Spacer(Modifier.height(8.dp))
            // The switch back to biometrics appears only when a biometric callback exists. It
            // hides the PIN field before invoking that callback.
            if (onBiometricUnlock != null) {
                TextButton(
                    onClick = {
                        showPinInput.value = false
                        onBiometricUnlock()
                    }
                ) {
                    Text("Use biometrics")
                }
            }
        }

        // A fresh error from the PIN check takes precedence over the one passed in
        val error = pinError.value ?: initialError
        // Blank errors are treated like none, so an empty initialError shows nothing.
        if (!error.isNullOrBlank()) {
            Spacer(Modifier.height(12.dp))
            Text(error, color = MaterialTheme.colorScheme.error)
        }
    }
}
