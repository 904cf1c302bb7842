/*
 * Draws one opened message as a rounded, bordered card of the given colours. The caller owns the
 * ScrollState, so the scroll hint and the scrolling body read the same position. The caller also
 * passes the body text and the author apart from the message, and decides what closing and
 * archiving do. From top to bottom the card holds the header row, the optional hint, the body
 * column taking the height that is left, then the buttons.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.message.toAbsoluteUrl
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

/**
 * The opened message in its dialog (Kotlin twin of FireflyMessageCard in FireflyMessageContent.kt):
 * a header with the icon, the title and the back button, a scroll hint for long or illustrated
 * messages, the scrolling body signed by the author, then the action buttons.
 */
@Composable
fun FireflyMessageContent(
    colors: ColorScheme,
    body: String,
    message: FireflyMessageDto,
    scrollState: ScrollState,
    onClose: () -> Unit,
    author: String,
    onArchive: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).widthIn(max = 680.dp),
        shape = RoundedCornerShape(30.dp),
        color = colors.surface,
        contentColor = colors.onSurface,
        tonalElevation = 4.dp,
        shadowElevation = 12.dp,
        border = BorderStroke(1.dp, colors.outlineVariant.copy(alpha = 0.46f)),
    ) {
        // The 12 dp spacing separates each of the header, hint, body and button rows.
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The title's weight(1f) gives it the width left between the 44 dp icon box and the 44
            // dp back button, so a long title wraps instead of pushing the button out of the row.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(44.dp).clip(RoundedCornerShape(14.dp)).background(colors.primary.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Notifications, contentDescription = null, modifier = Modifier.size(24.dp), tint = colors.primary)
                }
                Text(message.title, Modifier.weight(1f), color = colors.onSurface, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                // The back button runs onClose, the same as the cancel and OK buttons below.
                IconButton(onClick = onClose, modifier = Modifier.size(44.dp).clip(CircleShape).background(colors.primaryContainer)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.primary)
                }
            }
            // Short text with no image never shows the hint (420 characters); otherwise it shows
            // until the body is scrolled to its end.
            if (!(body.length <= 420 && message.imageUrl.isNullOrBlank()) && scrollState.value < scrollState.maxValue) {
                // Reading scrollState here recomposes the card as the body scrolls. When the body
                // fits without scrolling, maxValue is 0 and value < maxValue is false, so even a
                // long or illustrated message shows no hint. For example, a 300-character body
                // with an image shows the hint only while there is still room to scroll.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = Modifier.size(18.dp), tint = colors.primary)
                    Text(stringResource(R.string.firefly_messages_dialog_scroll_hint), color = colors.primary, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelMedium)
                }
            }
            // weight(1f, fill = false) lets the body shrink to the height left after the header
            // and the buttons, which keeps the buttons on screen. A short body keeps its natural
            // height instead of stretching.
            Column(Modifier.weight(1f, fill = false).verticalScroll(scrollState), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // An image is drawn only for a non-blank URL, passed through toAbsoluteUrl first.
                // It is 180 dp high and cropped to fill the width.
                message.imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
                    AsyncImage(
                        model = toAbsoluteUrl(url),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(180.dp).clip(RoundedCornerShape(20.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The large opening quotation mark is decorative, in the primary colour above the
                // body.
                Text("\u201c", color = colors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
                Text(body, color = colors.onSurface, style = MaterialTheme.typography.bodyLarge)
                // The author is signed at the end edge, after an em dash.
                Text("\u2014 $author", Modifier.align(Alignment.End), color = colors.primary, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
                // The 4 dp spacer adds room below the signature at the bottom of the scroll.
                Spacer(Modifier.height(4.dp))
            }
            // Any actionType other than the string "none" gets two buttons. A null
            // primaryButtonLabel becomes empty text through orEmpty.
            if (message.actionType != "none") {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedButton(onClick = onClose) { Text(stringResource(R.string.common_cancel)) }
                    Button(onClick = onArchive) { Text(message.primaryButtonLabel.orEmpty()) }
                }
            } else {
                // With no action, a single full-width OK button only closes.
                Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_ok)) }
            }
        }
    }
}
