/*
 * Draws one of three contents from two states whose meaning depends on mode. For the profile, the
 * states are read as a PlayerProfile and a list. For the two Drive buttons, cards holds the name
 * of the running operation, and the busy label appears only when isConnected(profile) holds and
 * that name matches the button.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.firefly.icons.RestoreIcon
import kotlin.jvm.functions.Function3

/**
 * Composable content selected by [mode]: the profile cards (0), the Google Drive restore
 * button label (1) or the Google Drive backup button label (other values).
 */
class GoogleDriveSyncContent(
    val profile: State<*>,
    val cards: State<*>,
    val mode: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val kind = mode
         when (kind) {
            0 -> {
                // Both casts throw ClassCastException if the state values are not a PlayerProfile
                // and a List.
                PlayerProfileCards(profile.value as PlayerProfile, cards.value as List<*>, Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }


            1 -> {
                Icon(imageVector = RestoreIcon, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // A connected profile with cards equal to "restore" shows the preparing label; any
                // other value, null included, shows the plain restore label, ellipsized to one
                // line.
                Text(text = stringResource(
                    (if (isConnected(profile) && (cards.value as String?) == "restore")
                        R.string.settings_backup_google_drive_preparing_restore
                    else R.string.settings_backup_google_drive_restore)), overflow = TextOverflow.Ellipsis, maxLines = 1)
            }


            else -> {
                Icon(imageVector = Icons.Filled.CloudUpload, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // Same rule for backups: only "backup" with a connected profile shows the syncing
                // label, otherwise the create label.
                Text(text = stringResource(
                    (if (isConnected(profile) && (cards.value as String?) == "backup")
                        R.string.settings_backup_google_drive_syncing
                    else R.string.settings_backup_google_drive_create)), overflow = TextOverflow.Ellipsis, maxLines = 1)
            }


        }
    }
}
