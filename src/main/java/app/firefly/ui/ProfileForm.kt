package app.firefly.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

// The parts of editProfileForm (ProfileScreens.kt) that stand only in decompiled form: the card
// text block (SessionTextContent.kt), the top bar, the form body, the save bar with the checks of
// EditProfileSave.kt, and the avatar pick of AvatarUriHandler.java (kind 0).

/** A card's text block: its title, the subtitle under it, then the content. */
@Composable
internal fun SessionTextContent(kind: String, title: String, subtitle: String, content: @Composable () -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        content()
    }
}

@Composable
internal fun AppTopBar(onBack: () -> Unit) = DetailLambda(stringResource(R.string.edit_profile_title), onBack)

/**
 * Copies the picked picture into app storage under a fixed name, so each pick replaces the last,
 * and stores its path; on failure the picked location itself is stored. A null pick changes nothing.
 */
internal fun onAvatarPicked(context: Context, avatarUri: MutableState<String?>, uri: Uri?) {
    if (uri == null) return
    avatarUri.value = try {
        val file = File(context.filesDir, "avatar_profile.jpg")
        file.outputStream().use { out -> context.contentResolver.openInputStream(uri)?.use { it.copyTo(out) } }
        file.absolutePath
    } catch (e: Exception) {
        uri.toString()
    }
}

/** Name, date of birth (dd.MM.yyyy), gender chips, note and avatar, with the error line. */
@Composable
internal fun ProfileFormBody(
    genderLabel: String,
    name: MutableState<String>,
    dob: MutableState<String>,
    avatarUri: MutableState<String?>,
    bio: MutableState<String>,
    avatarPicker: ManagedActivityResultLauncher<String, Uri?>,
    dobMillis: MutableState<Long>,
    context: Context,
    errorMessage: MutableState<String?>,
    gender: MutableState<String>,
    male: String,
    female: String,
    other: String,
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.edit_profile_hero_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant)
        showMessage(stringResource(R.string.edit_profile_data_section_title), stringResource(R.string.edit_profile_data_section_subtitle)) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it; errorMessage.value = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.profile_name_hint)) },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = dob.value,
                    onValueChange = { dob.value = it; errorMessage.value = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.edit_profile_dob_label)) },
                    placeholder = { Text("dd.MM.yyyy") },
                    singleLine = true,
                )
                Text("${stringResource(R.string.edit_profile_gender_label)}: $genderLabel", style = MaterialTheme.typography.bodyMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("male" to male, "female" to female, "other" to other).forEach { (key, label) ->
                        androidx.compose.material3.FilterChip(
                            selected = gender.value == key,
                            onClick = { gender.value = key },
                            label = { Text(label) },
                        )
                    }
                }
            }
        }
        showMessage(stringResource(R.string.edit_profile_avatar_section_title), stringResource(R.string.edit_profile_avatar_section_subtitle)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { avatarPicker.launch("image/*") }) { Text(stringResource(R.string.edit_profile_pick_photo)) }
                if (avatarUri.value != null) {
                    OutlinedButton(onClick = { avatarUri.value = null }) { Text(stringResource(R.string.edit_profile_remove_photo)) }
                }
            }
        }
        OutlinedTextField(
            value = bio.value,
            onValueChange = { bio.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.profile_about)) },
        )
        errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        showLabeledField(
            stringResource(R.string.edit_profile_privacy_section_title),
            stringResource(R.string.edit_profile_privacy_section_text),
            stringResource(R.string.edit_profile_privacy_section_title),
            stringResource(R.string.edit_profile_privacy_section_text),
        )
    }
}

/**
 * The save button. A blank name or a date that does not parse strictly as dd.MM.yyyy (31.02 is
 * refused, an empty date too) shows its error; otherwise avatar, note and profile are saved and
 * the form closes.
 */
@Composable
internal fun ProfileSaveBar(
    dob: MutableState<String>,
    name: MutableState<String>,
    nameError: String,
    dobError: String,
    viewModel: BookViewModel,
    avatarUri: MutableState<String?>,
    bio: MutableState<String>,
    gender: MutableState<String>,
    onBack: () -> Unit,
    errorMessage: MutableState<String?>,
) {
    Button(
        onClick = {
            when (val error = profileFormError(name.value, dob.value, nameError, dobError)) {
                null -> {
                    viewModel.saveAvatarUri(avatarUri.value)
                    viewModel.bio.value = bio.value
                    viewModel.saveProfile(name.value.trim(), gender.value, parseBirthDate(dob.value)!!)
                    onBack()
                }
                else -> errorMessage.value = error
            }
        },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(stringResource(R.string.edit_profile_save_button))
    }
}

/** The strict dd.MM.yyyy reading of a birth date; null when empty or not a real date. */
internal fun parseBirthDate(text: String): Long? = text.trim().takeIf { it.isNotEmpty() }?.let {
    val pos = ParsePosition(0)
    runCatching { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { isLenient = false }.parse(it, pos)?.takeIf { _ -> pos.index == it.length }?.time }.getOrNull()
}

/** The name is checked first, then the date; null when both pass. */
internal fun profileFormError(name: String, dob: String, nameError: String, dobError: String): String? = when {
    name.isBlank() -> nameError
    parseBirthDate(dob) == null -> dobError
    else -> null
}
