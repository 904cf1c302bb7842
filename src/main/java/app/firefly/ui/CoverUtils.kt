/*
 * Turns stored cover paths into image sources and draws book covers, a swipe-to-act row and
 * reading progress. resolveSource maps a raw path to null, a web URL string, a content Uri or a
 * File by its prefix; isReadable checks that resolved source; firstReadableSource tries the
 * preferred path before the fallback; rememberCover caches that chain for one composition.
 * SwipeActions shares one Animatable offset between the revealed background, its action buttons,
 * the dragged content's position and the drag and click handlers. progressOf clamps page counts
 * before deriving a percentage.
 */
package app.firefly.ui

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.data.Book
import app.ui.ScrollActionLambda
import java.io.File

@Composable
fun CoverImage(path: String?, title: String, size: Float = 76f, modifier: Modifier) {
    val model = when {
        path.isNullOrBlank() -> null
        path.startsWith("/") -> "file://$path"
        else -> path
    }
    Surface(
        modifier = modifier.clip(CircleShape),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        AsyncImage(model = model, contentDescription = title)
    }
}

@Composable
fun SwipeActions(
    modifier: Modifier,
    onAccent: () -> Unit,
    onDefault: () -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // This single offset drives the background tint, which button shows, where the content is
    // drawn, and the drag and click handlers.
    val offset = remember { Animatable(0f) }
    // Stays 0 until onSizeChanged reports the first measured width.
    var width by remember { mutableFloatStateOf(0f) }
    // For example, a width of 1000px gives a threshold of 150px.
    val dismissThreshold = width * 0.15f
    val trigger = with(density) { 72.dp.toPx() }
    // Before measurement the full 72dp is used; after it, the distance is capped at 35% of the
    // width. At density 3 that is 216px, and a 400px row caps it at 140px.
    val triggerPx = if (width == 0f) trigger else trigger.coerceAtMost(width * 0.35f)
    // Keyed on triggerPx, so the handler is rebuilt once the measured width changes the trigger
    // distance.
    val dragState = remember(offset, triggerPx, scope) {
        ScrollActionLambda(offset, triggerPx, scope, 1)
    }
    val draggableState = rememberDraggableState(dragState)
    Box(modifier = Modifier.fillMaxWidth().onSizeChanged { width = it.width.toFloat() }) {
        // Background revealed behind the swiped content
        Box(
            modifier = Modifier.fillMaxSize().background(
                when {
                    // The sign of the offset picks the side. A positive offset shows a green tint
                    // with the onAccent button at the start, a negative one shows a red tint with
                    // the onDefault button at the end, and zero shows nothing.
                    offset.value > 0f -> Color(0xFFE8F5E9)
                    offset.value < 0f -> Color(0xFFFDECEA)
                    else -> Color.Transparent
                },
            ),
        ) {
            if (offset.value > 0f) {
                IconButton(
                    onClick = remember(scope, offset, onAccent) { ScheduleLaunchAction(scope, offset, onAccent, 0) },
                    modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp),
                    content = CoverComposables.swipeStartIcon,
                )
            } else if (offset.value < 0f) {
                IconButton(
                    onClick = remember(scope, offset, onDefault) { ScheduleLaunchAction(scope, offset, onDefault, 1) },
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp),
                    content = CoverComposables.swipeEndIcon,
                )
            }
        }

        // Declared after the background, so it draws on top and uncovers the buttons only as far
        // as it is dragged.
        Box(
            modifier = Modifier
                .offset(remember(offset) { ScaleSizeFactory(offset, 0) })
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    onDragStopped = remember(offset, dismissThreshold, triggerPx, scope) {
                        // Rebuilt whenever either threshold changes, so a drag release always sees
                        // the current width-derived values.
                        ScrollAdjustCoroutine(offset, dismissThreshold, triggerPx, scope, null)
                    },
                ),
        ) {
            content()
        }
    }
}

@Composable
fun rememberCover(path: String?, preferredPath: String? = null): Any? {
    val context = LocalContext.current
    // Results are remembered per context and both paths. The readability checks run again only
    // when one of those keys changes. If neither candidate is readable, the result is null.
    return remember(context, path, preferredPath) {
        resolveSource(context, firstReadableSource(context, path, preferredPath))
    }
}

// Tries preferredPath first, then path
fun firstReadableSource(context: Context, path: String?, preferredPath: String?): String? =
    sequenceOf(preferredPath, path).mapNotNull { candidate -> candidate?.trim()?.takeIf { it.isNotEmpty() } }
        .firstOrNull { isReadable(context, it) }

/**
 * Null or negative counts become 0, and a total of 0 gives 0% instead of dividing by zero. The
 * percentage is truncated and clamped: 37 of 120 gives 30, and 150 of 100 gives 100.
 */
fun progressOf(book: Book?): BookReadingStats {
    val total = book?.pageCount?.coerceAtLeast(0) ?: 0
    val current = book?.currentPage?.coerceAtLeast(0) ?: 0
    val progress = if (total > 0) ((current * 100.0) / total).toInt().coerceIn(0, 100) else 0
    return BookReadingStats(
        currentPage = current,
        pageCount = total,
        progressPercent = progress,
        remainingPages = BookProgressCalculator.currentProgress(book),
    )
}

/**
 * A File must be a regular, readable, non-empty file. A Uri must open read-only, and a length of
 * -1 (unknown) still passes. Any exception counts as unreadable. A URL string is accepted without
 * any network check.
 */
fun isReadable(context: Context, path: String?): Boolean =
    when (val source = resolveSource(context, path)) {
        is File -> source.isFile && source.canRead() && source.length() > 0L
        is Uri -> runCatching {
            context.contentResolver.openAssetFileDescriptor(source, "r")
                ?.use { it.length != 0L } ?: false
        }.getOrDefault(false)
        is String -> source.isNotBlank()
        else -> false
    }

fun resolveSource(context: Context, path: String?): Comparable<*>? {
    val clean = path?.trim().orEmpty()
    return when {
        clean.isBlank() -> null
        clean.startsWith("https://") || clean.startsWith("http://") -> clean
        clean.startsWith("content://") -> Uri.parse(clean)
        clean.startsWith("file://") -> Uri.parse(clean).path?.let(::File)
        clean.startsWith("local://") -> File(context.filesDir, clean.removePrefix("local://").removePrefix("/"))
        clean.startsWith("covers/") -> File(context.filesDir, clean)
        clean.startsWith("/covers/") -> "https://api.example$clean"
        File(clean).isAbsolute -> File(clean)
        else -> File(context.filesDir, clean)
    }
}
