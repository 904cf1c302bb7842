/*
 * Renders a quote card to a bitmap, saves it to the gallery and reports the outcome in a snackbar.
 * isSharingState stays true for the whole run. The nested finally blocks reset the flag and
 * recycle the bitmap even when rendering or saving throws.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.zalnelor.fireflybookdiary.R
import quotes.QuoteCardStyle
import quotes.QuoteData
import sharing.BitmapSource

/**
 * Рендерит карточку цитаты, сохраняет её в галерею и сообщает результат в snackbar.
 */
internal suspend fun SaveQuoteImage(
    context: Context,
    styleIndex: Int,
    snackbarState: SnackbarHostState,
    isSharingState: MutableState<Boolean>,
    repository: QuoteData,
    styleRequestState: BitmapSource?,
    viewMode: String,
    fontStyleState: MutableState<QuoteCardStyle>
) {
    // The flag is raised before rendering starts, so it covers both the render and the save.
    isSharingState.value = true
    try {
        val bitmap = renderAndSaveCard(repository, styleRequestState, snackbarState, viewMode)
        // When there is no bitmap, nothing is saved and this function shows no message of its own.
        if (bitmap != null) {
            try {
                try {
                    saveBitmapToGallery(
                        context,
                        bitmap,
                        styleIndex,
                        fontStyleState.value
                    )
                    snackbarState.showSnackbar(
                        context.getString(R.string.quote_share_saved_to_gallery)
                    )
                } catch (error: Exception) {
                    snackbarState.showSnackbar(
                        context.getString(R.string.quote_share_save_failed)
                    )
                }
            } finally {
                // The bitmap is recycled only after saving and the message have finished, on both
                // the success path and the failure path.
                bitmap.recycle()
            }
        }
    } finally {
        // The flag is reset on every exit, including when renderAndSaveCard throws.
        isSharingState.value = false
    }
}
