/*
 * Renders the calendar share screens from two caller-owned MutableState holders: a preview that
 * shows a spinner, a failure message or the finished bitmap, and a PIN entry body with an optional
 * error line. The composable only reads shareStateHolder. It writes back only through
 * flagOrPinHolder, storing false when the preview is closed and the typed text when the PIN
 * changes. The full-screen case builds a new instance over the same two holders with caseIndex 0,
 * so the preview inside it shares the caller's state.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Content selected by [caseIndex]: 0 is the share preview, 1 the PIN confirmation body,
 * anything else the full-screen surface hosting the share preview.
 */
class CalendarShareLambda(val flagOrPinHolder: MutableState<Any?>, val shareStateHolder: MutableState<*>, private val caseIndex: Int) {
    @Composable
    operator fun invoke() {
        // The slots change meaning with caseIndex. In case 0, flagOrPinHolder holds a flag and
        // shareStateHolder a CalendarPreviewState. In case 1, flagOrPinHolder holds the PIN String and
        // shareStateHolder a nullable error String. Other holder contents throw ClassCastException
        // on the casts below.
        when (caseIndex) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxSize().systemBarsPadding().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the title the width left beside the close button, so a
                        // long title is cut to one ellipsized line and cannot push the button off
                        // screen.
                        Text(
                            text = stringResource(R.string.calendar_share_preview_title),
                            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // Only the flag is set to false here. shareStateHolder is left as it is,
                        // so a preview shown again starts from whatever state remains in it.
                        IconButton(onClick = { flagOrPinHolder.value = false }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                    // weight(1f) lets the content box take all the column height below the header
                    // row.
                    Box(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // Loading and failed are matched by equality and ready by type. Reading
                        // the holder here recomposes the box whenever the caller replaces the
                        // state.
                        when (val shareState = shareStateHolder.value as CalendarPreviewState) {
                            ShareLoadingState -> {
                                CircularProgressIndicator()
                            }
                            ShareFailedState -> {
                                Text(
                                    text = stringResource(R.string.calendar_share_failed),
                                    modifier = Modifier.padding(24.dp),
                                    color = MaterialTheme.colorScheme.error,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            is CalendarPreviewReady -> {
                                // The bitmap is converted on every composition of this branch.
                                // fillMaxSize with Image's default Fit scaling keeps the preview's
                                // aspect ratio inside the box.
                                Image(
                                    bitmap = shareState.bitmap.asImageBitmap(),
                                    contentDescription = stringResource(R.string.calendar_share_preview_fullscreen_content_description),
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                Column {
                    Text(text = stringResource(R.string.session_pin_confirm_body))
                    Spacer(modifier = Modifier.height(12.dp))
                    // Only null counts as no error, so an empty error string still marks the field
                    // red while showing blank text below it.
                    val hasError = (shareStateHolder.value as String?) != null
                    // The field is controlled: each edit is written to flagOrPinHolder, and the
                    // next recomposition feeds it back as value. A null PIN makes the String cast
                    // throw.
                    OutlinedTextField(
                        value = flagOrPinHolder.value as String,
                        onValueChange = { flagOrPinHolder.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "PIN") },
                        isError = hasError,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true
                    )
                    // The error is read again here so the message and its 8dp spacer appear only
                    // when an error string is present.
                    val errorText = shareStateHolder.value as String?
                    if (errorText != null) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = errorText,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            else -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Nests the case 0 preview in a background-coloured full-size surface. It
                    // reuses the same holders, so closing it and state updates still reach the
                    // caller.
                    CalendarShareLambda(flagOrPinHolder, shareStateHolder, 0)()
                }
            }
        }
    }
}
