/*
 * Draws a confirmation bar for voice capture: it shows the transcript text in the error color when
 * one is set, and below it a full-width button. The button's click handler is a ConfirmAction
 * built from the book id, view model, source, entry id, onDone and the four MutableState holders,
 * so the bar and the action share those same state objects. Variant 0 draws the bare bar, and any
 * other variant draws the same bar inside an elevated surface.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.material.AppButton
import app.material.AppButtonDefaults
import app.material.AppSurface
import app.material.LocalColorScheme
import app.material.TextComposables
import app.theme.ColorPalette

/**
 * The MutableState fields are passed to ConfirmAction as they are, so the handler and this
 * composable share one set of holders, and only transcript is read here.
 */
class VoiceCaptureHandler(
    val bookId: String,
    val viewModel: BookViewModel,
    val source: Int,
    val entryId: Long?,
    val onDone: () -> Unit,
    val transcript: MutableState<String?>,
    val isRecording: MutableState<*>,
    val retryCount: MutableState<*>,
    val isDone: MutableState<*>,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Only 0 picks the bare layout; every other value, including negatives, picks the wrapped
        // layout.
        when (variant) {
            0 -> {
                Column(
                    modifier =
                        androidx.compose.foundation.layout.k_2.p(
                            androidx.compose.foundation.layout.k_2.s(Modifier.fillMaxWidth()),
                        ).padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Reading transcript.value during composition subscribes this column to it, so
                    // a change redraws it; null hides the text line completely.
                    val value = transcript.value
                    if (value != null) {
                        TextComposables.Text(
                            text = value,
                            color = LocalColorScheme.current.error,
                        )
                    }
                    AppButton(
                        onClick =
                            remember(bookId, viewModel, source, entryId, onDone) {
                                // ConfirmAction is rebuilt only when one of the five remember keys
                                // changes; the MutableState holders are not keys, so they are
                                // captured at the first build and are expected to remain the same
                                // objects afterwards.
                                ConfirmAction(
                                    bookId,
                                    viewModel,
                                    source,
                                    entryId,
                                    onDone,
                                    isRecording,
                                    transcript,
                                    retryCount,
                                    isDone,
                                )
                            },
                        modifier = Modifier.fillMaxWidth(),
                        colors =
                            AppButtonDefaults.buttonColors(
                                containerColor = ColorPalette.buttonContainer,
                                contentColor = ColorPalette.buttonContent,
                            ),
                        contentPadding = PaddingValues(vertical = 14.dp),
                        content = ButtonLabels.confirmLabel,
                    )
                }
            }

            else -> {
                // Same bar content as variant 0, wrapped in an elevated surface
                AppSurface(shadowElevation = 6.dp) {
                    // A new instance is built with variant fixed at 0 and invoked at once, which
                    // reuses the bare layout; passing this instance's own variant instead would
                    // recurse without end.
                    VoiceCaptureHandler(
                        bookId,
                        viewModel,
                        source,
                        entryId,
                        onDone,
                        transcript,
                        isRecording,
                        retryCount,
                        isDone,
                        0,
                    )()
                }
            }
        }
    }
}
