/*
 * Draws a message dialog card in two variants, a raised bordered card and a flat card whose header
 * icon follows the message type. Both share one layout: a header row with icon, title and back
 * button, an optional scroll hint, a scrollable quoted body with optional image and author line,
 * and action buttons. The caller owns the ScrollState and passes the same instance to both the
 * hint check and the body, so the hint reacts to scrolling. The action row depends only on the
 * message's actionType, and both dismiss paths call the same onDismiss.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.firefly.message.messageImageModel
import app.firefly.message.messageTypeIcon
import coil3.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

/**
 * Raised variant with tonal and shadow elevation plus a faint outline border; the header icon sits
 * on a tinted rounded tile and the image URL is resolved with toAbsoluteUrl.
 */
@Composable
fun FireflyMessageCard(
    colorScheme: ColorScheme,
    body: String,
    message: FireflyMessageDto,
    scrollState: ScrollState,
    onDismiss: () -> Unit,
    authorName: String,
    onAction: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .widthIn(max = 680.dp),
        shape = RoundedCornerShape(30.dp),
        color = colorScheme.surface,
        contentColor = colorScheme.onSurface,
        tonalElevation = 4.dp,
        shadowElevation = 12.dp,
        border = BorderStroke(1.dp, colorScheme.outlineVariant.copy(alpha = 0.46f)),
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(colorScheme.primary.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = androidx.datastore.preferences.protobuf.b5_2.v(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colorScheme.primary,
                    )
                }
                // weight(1f) makes the title take all width left between the icon tile and the
                // back button, so the button stays at the end however long the title is.
                Text(
                    text = message.title,
                    modifier = Modifier.weight(1f),
                    color = colorScheme.onSurface,
                    fontWeight = o4.n.V,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The back button calls the same onDismiss as the Cancel or OK button below, so
                // every way of closing the card runs one callback.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(colorScheme.primaryContainer),
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = colorScheme.primary,
                    )
                }
            }
            // The scroll state is read during composition here, so the card recomposes as the body
            // scrolls and the hint vanishes once the end is reached.
            if (showsScrollHint(body, message, scrollState)) {
                ScrollHint(colorScheme)
            }
            // takeIf turns a blank imageUrl into null, so a blank URL shows no image, matching the
            // isNullOrBlank test in showsScrollHint.
            MessageBody(
                body = body,
                imageModel = message.imageUrl?.takeIf { it.isNotBlank() }?.toAbsoluteUrl(),
                authorName = authorName,
                scrollState = scrollState,
                colorScheme = colorScheme,
            )
            MessageActions(
                message = message,
                onDismiss = onDismiss,
                onAction = onAction,
            )
        }
    }
}

/**
 * Flat variant: no elevation and no border, the icon comes from messageTypeIcon(message.type)
 * without a tinted tile, and the image model is built by messageImageModel instead of
 * toAbsoluteUrl.
 */
@Composable
fun FireflyMessageTypeCard(
    colorScheme: ColorScheme,
    body: String,
    message: FireflyMessageDto,
    scrollState: ScrollState,
    onDismiss: () -> Unit,
    authorName: String,
    onAction: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .widthIn(max = 680.dp),
        shape = RoundedCornerShape(30.dp),
        color = colorScheme.surface,
        contentColor = colorScheme.onSurface,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.size(30.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = messageTypeIcon(message.type),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colorScheme.primary,
                    )
                }
                // No color is passed here, so the title takes the onSurface content color set on
                // the Surface above.
                Text(
                    text = message.title,
                    modifier = Modifier.weight(1f),
                    fontWeight = o4.n.V,
                    style = MaterialTheme.typography.titleLarge,
                )
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(colorScheme.surfaceVariant.copy(alpha = 0.92f)),
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = colorScheme.primary,
                    )
                }
            }
            if (showsScrollHint(body, message, scrollState)) {
                ScrollHint(colorScheme)
            }
            MessageBody(
                body = body,
                imageModel = message.imageUrl?.takeIf { it.isNotBlank() }?.let { messageImageModel(it) },
                authorName = authorName,
                scrollState = scrollState,
                colorScheme = colorScheme,
            )
            MessageActions(
                message = message,
                onDismiss = onDismiss,
                onAction = onAction,
            )
        }
    }
}

// Long or illustrated messages show a hint until the body has been scrolled to its end.
private fun showsScrollHint(body: String, message: FireflyMessageDto, scrollState: ScrollState): Boolean {
    // Example: a 300-character body without an image returns false at once; a 500-character body
    // at value 0 with maxValue 240 returns true, and the same body returns false once value
    // reaches 240.
    if (body.length <= 420 && message.imageUrl.isNullOrBlank()) return false
    // The hint shows until the scroll position reaches the end. A maxValue of 0 means the body
    // does not scroll, so it shows no hint.
    return scrollState.value < scrollState.maxValue
}

/**
 * Centred icon and label row placed above the body; it has no click handling and only prompts the
 * reader to scroll.
 */
@Composable
private fun ScrollHint(colorScheme: ColorScheme) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = qd.f_2.D(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colorScheme.primary,
        )
        Text(
            text = stringResource(R.string.firefly_messages_dialog_scroll_hint),
            color = colorScheme.primary,
            fontWeight = o4.n.q,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

// Scrollable body: optional image, quote mark, message text and author line.
@Composable
private fun ColumnScope.MessageBody(
    body: String,
    imageModel: Any?,
    authorName: String,
    scrollState: ScrollState,
    colorScheme: ColorScheme,
) {
    // weight(1f, fill = false) lets the body take at most the height left after the header and
    // actions, so the buttons stay visible, while a short body shrinks to its content. The weight
    // needs the ColumnScope receiver, which is why this is only called inside the cards' Columns.
    Column(
        modifier = Modifier
            .weight(1f, fill = false)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null model from either card skips the image entirely, so no 180dp gap is left for
        // text-only messages.
        if (imageModel != null) {
            AsyncImage(
                model = imageModel,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(20.dp)),
                contentScale = androidx.compose.ui.layout.p_2.b,
            )
        }

        // A large opening curly quotation mark drawn in the primary color above the message text.
        Text(
            text = "\u201c",
            color = colorScheme.primary,
            fontWeight = o4.n.V,
            style = MaterialTheme.typography.displaySmall,
        )
        Text(
            text = body,
            color = colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The author line starts with an em dash and is pushed to the trailing edge by
        // align(Alignment.End), which is available inside this Column.
        Text(
            text = "\u2014 $authorName",
            modifier = Modifier.align(Alignment.End),
            color = colorScheme.primary,
            fontWeight = o4.n.q,
            style = MaterialTheme.typography.labelLarge,
        )
        // Adds a little extra room after the author line at the bottom of the scroll content, on
        // top of the 12dp item spacing.
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Picks the button layout from message.actionType alone; only the exact string "none" selects the
 * single-button form.
 */
@Composable
private fun MessageActions(
    message: FireflyMessageDto,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    // Any other actionType, including an empty or unknown one, shows Cancel, which dismisses, and
    // a primary button labelled with primaryButtonLabel that calls onAction.
    if (message.actionType != "none") {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.common_cancel))
            }
            Button(onClick = onAction) {
                Text(text = message.primaryButtonLabel)
            }
        }
    } else {
        // With no action there is one full-width OK button, and it only dismisses, so onAction is
        // never reachable on this path.
        Button(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.common_ok))
        }
    }
}
