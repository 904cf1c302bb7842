/*
 * Shows a read-only profile page with the stored name and birth date, the Google sign-in state and
 * a button to sign in or out. Two further buttons hand off to the edit and access-code screens
 * through caller callbacks. showProfileScreen collects the name, account session, auth message and
 * birth date from BookViewModel and asks it to refresh the account once per view model. It also
 * routes the sign-in activity result back into the view model.
 */
package app.firefly.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The `profile` route: the reader's name and birth date, the Google account, and the ways on to
 * editing the profile and to access codes. Kotlin form of ProfileUi.showProfileScreen, which
 * MainContentLambda.java and DiaryScreenContent.java call.
 */
object ProfileUi {
    /**
     * Navigation is left to the caller: the three lambdas are invoked as given, and the screen
     * keeps no state beyond what it collects from the view model.
     */
    @Composable
    fun showProfileScreen(
        viewModel: BookViewModel,
        onEditProfile: () -> Unit,
        onAccessCode: () -> Unit,
        onBack: () -> Unit,
    ) {
        val name by viewModel.name.collectAsState()
        val account by viewModel.accountSession.collectAsState()
        val authMessage by viewModel.authMessage.collectAsState()
        // The result's data is handed to handleSignInResult whatever the result code, so a
        // cancelled sign-in also reaches the view model.
        val signInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.handleSignInResult(result.data)
        }
        // The stored session follows the account Google sign-in holds when the screen opens.
        LaunchedEffect(viewModel) { viewModel.refreshAccount() }
        // The birth date is used as epoch milliseconds for Date, and null means none is stored.
        val dateOfBirth by viewModel.dateOfBirth.collectAsState()
        Scaffold(topBar = { DetailLambda(stringResource(R.string.profile_title), onBack) }) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // A missing name or date shows the preview's placeholders.
                Text(
                    text = name?.takeIf { it.isNotBlank() } ?: stringResource(R.string.edit_profile_preview_no_name),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(
                    text = dateOfBirth?.let {
                        // This uses the same dd.MM.yyyy pattern that parseBirthDate reads on the
                        // edit form, so the shown value matches what would be typed there.
                        stringResource(R.string.profile_dob_value, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it)))
                    } ?: stringResource(R.string.edit_profile_preview_no_date),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(stringResource(R.string.account_google_title), fontWeight = FontWeight.SemiBold)
                Text(
                    if (account.isSignedIn) {
                        // The email is preferred. Without it the display name is used, and without
                        // both an empty string fills the placeholder.
                        stringResource(R.string.account_more_signed_in, account.email ?: account.displayName.orEmpty())
                    } else {
                        stringResource(R.string.account_more_signed_out)
                    },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The message is shown whenever the view model holds one, whatever the sign-in
                // state.
                authMessage?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                if (account.isSignedIn) {
                    OutlinedButton(onClick = { viewModel.signOut() }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.account_status_signed_out))
                    }
                } else {
                    // When signInIntent returns null, the tap does nothing and no launcher starts.
                    OutlinedButton(
                        onClick = { viewModel.signInIntent()?.let { signInLauncher.launch(it) } },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.account_status_signed_in))
                    }
                }
                // These two buttons only call the caller's lambdas and pass no profile data along.
                OutlinedButton(onClick = onEditProfile, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.profile_edit)) }
                OutlinedButton(onClick = onAccessCode, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.p52_access_code_title)) }
            }
        }
    }
}
