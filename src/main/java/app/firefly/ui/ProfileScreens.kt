/*
 * Compose helpers for profile screens: two cards, an outlined button, a filter chip and the
 * edit-profile form. The first three each render through SessionTextContent. The form reads the
 * stored profile from BookViewModel's flows and keeps editable copies in local state. It passes
 * those same state holders to ProfileFormBody and ProfileSaveBar, so both work on one shared set
 * of edit values. Stored values that change overwrite the local copies.
 */
package app.firefly.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun showMessage(
    title: String,
    description: String,
    content: @Composable () -> Unit,
) {
    // RoundedCornerShape with an Int takes a percentage, so the corners scale with the card's
    // size. Zero elevation leaves the card flat against the surface colour.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(28),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The title is passed both as kind and as title.
        SessionTextContent(
            kind = title,
            title = title,
            subtitle = description,
            content = content
        )
    }
}

@Composable
fun showActionDialog(title: String, description: String, actionLabel: String, onAction: () -> Unit) {
    // The whole full-width outlined button is clickable and runs onAction. No dialog is shown.
    OutlinedButton(
        onClick = onAction,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18),
    ) {
        // actionLabel goes in as kind, and the button has no extra content.
        SessionTextContent(
            kind = actionLabel,
            title = title,
            subtitle = description,
            content = {}
        )
    }
}

@Composable
fun showLabeledField(
    title: String,
    value: String,
    label: String,
    hint: String,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(30),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The label and hint are shown as title and subtitle, and the value is shown below them as
        // plain text. Here title only fills kind.
        SessionTextContent(
            kind = title,
            title = label, // Label
            subtitle = hint, // Hint
            content = { Text(text = value) }
        )
    }
}


@Composable
fun editProfileForm(
    viewModel: BookViewModel,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val name by viewModel.name.collectAsState()
    val dateOfBirth by viewModel.dateOfBirth.collectAsState()
    val gender by viewModel.gender.collectAsState()
    val savedAvatarUri by viewModel.avatarUri.collectAsState()
    val savedBio by viewModel.bio.collectAsState()

    // The editable avatar and bio copies use rememberSaveable, so unsaved edits survive
    // recreation. The synced copies record which stored values those edits were started from.
    val avatarUriState = rememberSaveable { mutableStateOf(savedAvatarUri) }
    val bioState = rememberSaveable { mutableStateOf(savedBio) }
    val syncedAvatarUri = rememberSaveable { mutableStateOf(savedAvatarUri) }
    val syncedBio = rememberSaveable { mutableStateOf(savedBio) }

    // Keep the local copies in sync with the stored values when those values change
    LaunchedEffect(savedAvatarUri, savedBio) {
        // An edit is overwritten only when a stored value really differs from the last synced one.
        // Both fields reset together, so a new stored avatar also discards an unsaved bio edit.
        if (savedAvatarUri != syncedAvatarUri.value || savedBio != syncedBio.value) {
            syncedAvatarUri.value = savedAvatarUri
            syncedBio.value = savedBio
            avatarUriState.value = savedAvatarUri
            bioState.value = savedBio
        }
    }

    // Plain remember, keyed on the stored value: the copy resets whenever the stored name changes
    // and is lost on recreation. A null name becomes an empty string.
    val nameState = remember(name) { mutableStateOf(name.orEmpty()) }
    // 0L stands for "no date of birth".
    val dobMillisState = remember(dateOfBirth) { mutableStateOf(dateOfBirth ?: 0L) }
    // A new holder is made each time the millisecond value changes, so text written into the old
    // holder is replaced. Values of 0 or less give "". In a UTC default time zone, 86400000
    // formats as 02.01.1970.
    val dobFormatted = remember(dobMillisState.value) {
        val value = dobMillisState.value
        mutableStateOf(
            if (value > 0L) {
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(value))
            } else {
                ""
            }
        )
    }
    // A null gender defaults to "male".
    val genderState = remember(gender) { mutableStateOf(gender ?: "male") }
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // GetContent returns a nullable Uri, and the result goes to onAvatarPicked with the context
    // and the avatar state.
    val avatarPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
        onAvatarPicked(context, avatarUriState, result)
    }

    // The strings are resolved here, in composition, and then handed down as plain values.
    val male = stringResource(R.string.edit_profile_gender_male)
    val female = stringResource(R.string.edit_profile_gender_female)
    val other = stringResource(R.string.edit_profile_gender_other)
    val nameRequiredError = stringResource(R.string.edit_profile_error_name_required)
    val invalidDateError = stringResource(R.string.edit_profile_error_invalid_dob)

    // Any value other than "female" or "other", including unknown stored strings, is shown with
    // the male label.
    val genderLabel = when (genderState.value) {
        "female" -> female
        "other" -> other
        else -> male
    }

    Scaffold(
        topBar = {
            AppTopBar(
                onBack = onBack,
            )
        },
        bottomBar = {
            ProfileSaveBar(
                dob = dobFormatted,
                name = nameState,
                nameError = nameRequiredError,
                dobError = invalidDateError,
                viewModel = viewModel,
                avatarUri = avatarUriState,
                bio = bioState,
                gender = genderState,
                onBack = onBack,
                errorMessage = errorMessage,
            )
        },
        content = { padding ->
            ProfileFormBody(
                genderLabel = genderLabel,
                name = nameState,
                dob = dobFormatted,
                avatarUri = avatarUriState,
                bio = bioState,
                avatarPicker = avatarPicker,
                dobMillis = dobMillisState,
                context = context,
                errorMessage = errorMessage,
                gender = genderState,
                male = male,
                female = female,
                other = other,
                padding = padding
            )
        }
    )
}

@Composable
fun toggleRow(checked: Boolean, onAction: () -> Unit, titleRes: Int) {
    // titleRes must be a string resource id, because stringResource resolves it.
    FilterChip(
        selected = checked,
        onClick = onAction,
        label = { Text(stringResource(titleRes)) },
    )
}
