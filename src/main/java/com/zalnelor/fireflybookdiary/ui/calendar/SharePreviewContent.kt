/*
 * Shows a share preview as a rounded box. The box's height comes from the aspect ratio of
 * `previewSize.size`, and its content depends on `shareState`. When `invoke` runs inside a
 * `BoxWithConstraints` content block, the box is sized from the available width. The box shows a
 * spinner, an error message or the ready bitmap. Tap and long-press handlers are attached only
 * when `interactive` is set.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import model.QuoteData

class SharePreviewContent(
    val previewSize: QuoteData,
    val interactive: Boolean,
    val onTap: State<Any?>,
    val onLongPress: State<Any?>,
    val shareState: State<CalendarPreviewState>,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Height follows the preview's aspect ratio, capped at 520dp
        val ratio = previewSize.size.width.toFloat() / previewSize.size.height
        // For example, a 1080×1920 preview gives a ratio of 0.5625, so a 360dp width yields 640dp,
        // which is then capped to 520dp. A zero height makes the ratio infinite, so the box gets
        // 0dp height.
        val previewHeight = (scope.maxWidth / ratio).coerceAtMost(520.dp)
        val sizeModifier = Modifier.fillMaxWidth(1f).height(previewHeight)
        // Each handler is remembered against its own `State`, so it is rebuilt only when a
        // different `State` object is passed in.
        val gestureModifier = if (interactive) {
            Modifier
                .pointerInput(Unit, remember(onTap) { CalendarPointerHandler(0, onTap) })
                .pointerInput(Unit, remember(onLongPress) { CalendarPointerHandler(1, onLongPress) })
        } else {
            Modifier
        }
        // The size comes first, so both the gesture area and the background cover the full sized
        // box.
        Box(
            modifier = sizeModifier
                .then(gestureModifier)
                .background(
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                    RoundedCornerShape(24.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The content is chosen from `shareState.value` on each recomposition.
            when (val state = shareState.value) {
                ShareLoadingState -> CircularProgressIndicator()
                ShareFailedState -> Text(
                    text = stringResource(R.string.calendar_share_failed),
                    modifier = Modifier.padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
                is CalendarPreviewReady -> Image(
                    bitmap = state.bitmap.asImageBitmap(),
                    contentDescription = stringResource(R.string.calendar_share_preview_fullscreen_content_description),
                    modifier = Modifier.fillMaxSize(1f),
                )
            }
        }
    }
}
