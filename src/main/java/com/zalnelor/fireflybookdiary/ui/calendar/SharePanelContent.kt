/*
 * Two Compose panels that draw state handed in by their callers and report user choices back,
 * keeping no data of their own besides a scroll position. SharePanelContent shows a thumbnail and
 * pick or remove buttons for the calendar share background photo. Only when a non-blank photo URI
 * is set does it add scale-mode chips, rotate and reset buttons and a gesture area. Every edit
 * leaves through a callback, so the caller must pass the updated PhotoTransform back in before the
 * controls reflect it. BackupRestoreOptions lays out warnings and details from a BackupPreview and
 * binds six checkboxes directly to MutableState flags that the caller owns and reads when it
 * restores.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import backup.BackupPreview
import backup.BackupSource
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import photo.PhotoScaleMode
import photo.PhotoTransform

// User-photo background controls for the calendar share panel.
@Composable
internal fun SharePanelContent(
    photoUri: String?,
    enabled: Boolean,
    transform: PhotoTransform,
    onTransformChange: (Float, Offset) -> Unit,
    onPickPhoto: () -> Unit,
    onRemovePhoto: () -> Unit,
    onScaleModeChange: (PhotoScaleMode) -> Unit,
    onRotatePhoto: () -> Unit,
    onResetTransform: () -> Unit,
) {
    // Read once so both FilterChips compare against the same mode, and the chip that matches it
    // shows as selected.
    val scaleMode = transform.scaleMode
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null, empty or whitespace-only URI all count as no photo, here and in every later
            // check. In that case the thumbnail falls back to the brush of the user-photo
            // background option and shows an upload icon.
            val thumbnailBackground = if (!photoUri.isNullOrBlank()) {
                Brush.verticalGradient(listOf(Color.Green, Color.Green))
            } else {
                calendarShareBackgroundBrush(CalendarShareBackground.USER_PHOTO)
            }
            // RoundedCornerShape with an Int takes a percent of the size, so 18 gives corners of
            // about 12.6dp on this 70dp box.
            Box(
                modifier = Modifier
                    .size(70.dp)
                    .background(thumbnailBackground, RoundedCornerShape(18)),
                contentAlignment = Alignment.Center,
            ) {
                if (!photoUri.isNullOrBlank()) {
                    // Crop fills the 70dp square and cuts off whatever overflows. The thumbnail
                    // never uses the transform, so it ignores the chosen scale mode, rotation and
                    // offsets.
                    AsyncImage(
                        model = photoUri,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_firefly_background_upload),
                        contentDescription = null,
                        modifier = Modifier.size(51.dp),
                    )
                }
            }
            // Weight 1f gives this column all the width left after the thumbnail and the 12dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(R.string.calendar_share_background_user_photo_controls_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = stringResource(R.string.calendar_share_background_user_photo_controls_desc),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The locked badge only informs. The choose, change and remove buttons below take
                // no enabled flag, while the fit and fill chips, rotate, reset and the gesture
                // area are all gated by it.
                if (!enabled) {
                    // 99 percent corners turn the surface into a pill around the short label.
                    Surface(
                        shape = RoundedCornerShape(99),
                        color = Color.Black.copy(alpha = 0.1f),
                    ) {
                        Text(
                            text = stringResource(R.string.calendar_share_background_photo_locked),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                // Scrolls sideways so both buttons stay reachable when the weighted column is
                // narrow or the translated labels are long.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    OutlinedButton(onClick = onPickPhoto) {
                        Text(
                            stringResource(
                                if (photoUri.isNullOrBlank()) {
                                    R.string.calendar_share_background_choose_photo
                                } else {
                                    R.string.calendar_share_background_change_photo
                                },
                            ),
                        )
                    }
                    // Remove appears only when there is a photo to remove.
                    if (!photoUri.isNullOrBlank()) {
                        OutlinedButton(onClick = onRemovePhoto) {
                            Text(stringResource(R.string.calendar_share_background_remove_photo))
                        }
                    }
                }
            }
        }

        // Every control below acts on a photo, so none of them is composed until a URI is set.
        // Removing the photo drops them all at once.
        if (!photoUri.isNullOrBlank()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FilterChip(
                    selected = scaleMode == PhotoScaleMode.FIT,
                    onClick = { onScaleModeChange(PhotoScaleMode.FIT) },
                    label = { Text(stringResource(R.string.calendar_share_photo_fit)) },
                    enabled = enabled,
                )
                FilterChip(
                    selected = scaleMode == PhotoScaleMode.FILL,
                    onClick = { onScaleModeChange(PhotoScaleMode.FILL) },
                    label = { Text(stringResource(R.string.calendar_share_photo_fill)) },
                    enabled = enabled,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedButton(onClick = onRotatePhoto, enabled = enabled) {
                    Text(stringResource(R.string.calendar_share_photo_rotate))
                }
                // The spacer pushes Reset to the far edge. In the check below, mod stays
                // non-negative for a divisor of 4. So 4 quarter turns give 0 and count as default,
                // while -1 gives 3 and enables Reset. Floats are compared exactly, so a scale of
                // 1.0001f also enables it.
                Spacer(Modifier.weight(1f))
                // Reset is only offered while the transform differs from its defaults.
                OutlinedButton(
                    onClick = onResetTransform,
                    enabled = enabled && (
                        transform.scale != 1f ||
                            transform.offsetX != 0f ||
                            transform.offsetY != 0f ||
                            transform.quarterTurns.mod(4) != 0 ||
                            transform.pivotX != 0.5f ||
                            transform.pivotY != 0.5f
                        ),
                ) {
                    Text(stringResource(R.string.calendar_share_photo_reset))
                }
            }
            // Receives the same enabled flag and transform as the buttons above. Changes it
            // reports reach the caller through onTransformChange as a Float and an Offset. They
            // show here only once the caller passes a new transform back in.
            PhotoGestureArea(enabled, transform, onTransformChange)
            Text(
                text = stringResource(R.string.calendar_share_photo_gesture_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

// Restore confirmation: warnings, backup details and what to restore.
@Composable
internal fun BackupRestoreOptions(
    preview: BackupPreview,
    colors: ColorScheme,
    emphasized: Boolean,
    restoreBooks: MutableState<Boolean>,
    restoreQuotes: MutableState<Boolean>,
    restoreLogs: MutableState<Boolean>,
    restoreVoiceNotes: MutableState<Boolean>,
    restoreBookNotes: MutableState<Boolean>,
    restoreShelves: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.backup_restore_warning))
        // Previews from Google Drive get an extra error-coloured warning. Other sources show only
        // the general warning above.
        if (preview.source == BackupSource.GOOGLE_DRIVE) {
            Text(
                text = stringResource(R.string.backup_restore_google_drive_preview_warning),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        HorizontalDivider(color = colors.outlineVariant.copy(alpha = 0.46f))
        // Emphasized mode uses 20 percent corners, a lighter fill and a thin secondary-coloured
        // border. Otherwise the corners are 16 percent, the fill is 0.54 alpha and there is no
        // border.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(if (emphasized) 20 else 16),
            color = colors.surfaceVariant.copy(alpha = if (emphasized) 0.42f else 0.54f),
            border = if (emphasized) BorderStroke(1.dp, colors.secondary.copy(alpha = 0.24f)) else null,
        ) {
            // Shows the enum constant name as it stands, for example GOOGLE_DRIVE, rather than a
            // translated label.
            Text(
                text = preview.source.name,
                modifier = Modifier.padding(12.dp),
            )
        }
        HorizontalDivider(color = colors.outlineVariant.copy(alpha = 0.46f))
        // The schema version is formatted into the string resource as its argument.
        Text(stringResource(R.string.backup_restore_schema, preview.schemaVersion))
        // Copying the value into a local lets the null check below smart-cast it for the string
        // argument.
        val appVersion = preview.appVersion
        // When the backup records no app version, the line is left out rather than shown empty.
        if (appVersion != null) {
            Text(stringResource(R.string.backup_restore_app_version, appVersion))
        }
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each checkbox writes directly into its caller-owned flag, which recomposes this
            // panel. The six flags are independent, so any mix can be chosen, including none. Only
            // the box toggles, because the label next to it has no click handler.
            Checkbox(
                checked = restoreBooks.value,
                onCheckedChange = { restoreBooks.value = it },
            )
            Text(stringResource(R.string.backup_action_restore_books))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = restoreQuotes.value,
                onCheckedChange = { restoreQuotes.value = it },
            )
            Text(stringResource(R.string.backup_action_restore_quotes))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = restoreLogs.value,
                onCheckedChange = { restoreLogs.value = it },
            )
            Text(stringResource(R.string.backup_action_restore_logs))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = restoreVoiceNotes.value,
                onCheckedChange = { restoreVoiceNotes.value = it },
            )
            Text(stringResource(R.string.backup_action_restore_voice_notes))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = restoreBookNotes.value,
                onCheckedChange = { restoreBookNotes.value = it },
            )
            Text(stringResource(R.string.backup_action_restore_book_notes))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = restoreShelves.value,
                onCheckedChange = { restoreShelves.value = it },
            )
            Text(stringResource(R.string.backup_action_restore_shelves))
        }
        // Shown whatever the shelves checkbox holds, so the warning stays visible even when
        // shelves are not being restored.
        Text(
            text = stringResource(R.string.backup_restore_shelves_metadata_warning),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
