/*
 * Turns a plain-text raw resource into a screen of titled sections with light markdown styling.
 * ShowTextResource reads the resource, splits it into LegalSection blocks at lines like "1)
 * Title", and hands them to LegalSectionList inside a Scaffold. MarkdownLine renders each line as
 * a note box, a nested or top-level bullet, or plain text. All three paths end in MarkdownText,
 * which turns [label](target) pairs into underlined spans that open their target through the URI
 * handler.
 */
package app.firefly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import java.util.regex.Pattern

@Composable
fun MarkdownText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier
) {
    val uriHandler = LocalUriHandler.current
    val linkColor = MaterialTheme.colorScheme.primary

    val annotated = remember(text, linkColor) {
        // A label cannot contain ']' and a target cannot contain ')', so a target ends at its
        // first ')'. Brackets with no matching pair stay as literal text.
        val regex = Regex("\\[([^\\]]+)]\\(([^)]+)\\)")
        val builder = AnnotatedString.Builder()
        var lastIndex = 0

        for (match in regex.findAll(text)) {
            builder.append(text.substring(lastIndex, match.range.first))
            val label = match.groupValues[1]
            val targetRaw = match.groupValues[2].trim()
            val target = when {
                targetRaw.startsWith("http://") || targetRaw.startsWith("https://") ||
                    targetRaw.startsWith("mailto:") || targetRaw.startsWith("tel:") -> targetRaw
                targetRaw.contains("@") && !targetRaw.contains("/") -> "mailto:$targetRaw"
                else -> "https://$targetRaw"
            }

            // Offsets come from the builder, not from text, because each replaced match makes the
            // output shorter than the source.
            val start = builder.length
            builder.append(label)
            val end = builder.length

            builder.addStringAnnotation("LEGAL_LINK", target, start, end)
            builder.addStyle(
                SpanStyle(
                    color = linkColor,
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline
                ),
                start,
                end
            )

            // range.last is inclusive, so +1 moves past the closing ')'.
            lastIndex = match.range.last + 1
        }

        // Appends the tail after the last link; with no links at all, this is the whole text.
        builder.append(text.substring(lastIndex))
        builder.toAnnotatedString()
    }

    // A click gives a character offset, and the zero-width lookup finds a link span covering it.
    // Clicks outside links do nothing.
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.copy(color = color),
        onClick = { offset ->
            annotated.getStringAnnotations("LEGAL_LINK", offset, offset)
                .firstOrNull()
                ?.let { uriHandler.openUri(it.item) }
        }
    )
}

@Composable
fun BulletItem(text: String, nested: Boolean) {
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (nested) 18.dp else 0.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Bullet marker; nested items get a smaller, fainter dot.
        Box(
            modifier = Modifier
                .padding(top = if (nested) 8.dp else 7.dp)
                .size(if (nested) 5.dp else 7.dp)
                .background(
                    color = if (nested) colorScheme.primary.copy(alpha = 0.52f) else colorScheme.primary,
                    shape = CircleShape
                )
        )
        Spacer(Modifier.width(10.dp))
        val style = if (nested) {
            MaterialTheme.typography.bodySmall
        } else {
            MaterialTheme.typography.bodyMedium
        }
        // weight(1f) gives the text the width left after the dot and spacer, so long lines wrap
        // inside the row.
        MarkdownText(
            text = text,
            style = style,
            color = colorScheme.onSurfaceVariant,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun NoteText(text: String) {
    val colorScheme = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorScheme.primary.copy(alpha = 0.09f),
                shape = RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        MarkdownText(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            color = colorScheme.onSurfaceVariant
        )
    }
}

@Composable
fun MarkdownLine(text: String) {
    val trimmedEnd = text.trimEnd()
    val trimmed = trimmedEnd.trim()
    when {
        trimmed.startsWith("NOTE:") -> {
            val noteText = trimmed.removePrefix("NOTE:").trim()
            NoteText(noteText)
        }
        trimmedEnd.startsWith("  - ") -> BulletItem(trimmedEnd.removePrefix("  - ").trim(), true)
        trimmed.startsWith("- ") -> BulletItem(trimmed.removePrefix("- ").trim(), false)
        else -> {
            MarkdownText(
                text = trimmed,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
fun ShowTextResource(
    document: LegalDocument,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val resources = context.resources

    val title = stringResource(document.titleRes)
    val config = resources.configuration
    // Keyed on configuration as well, so a configuration change such as a locale switch rereads
    // the resource.
    val rawText = remember(document.rawRes, config) {
        resources.openRawResource(document.rawRes).bufferedReader().use { it.readText() }.trim()
    }

    val sections = remember(rawText) {
        // Структура берётся из файлов: строки вида "1) Название" начинают новый блок.
        val headingRegex = Pattern.compile("^\\d+\\)\\s+.+")

        val blocks = ArrayList<LegalSection>()
        var currentTitle: String? = null
        val currentBody = ArrayList<String>()

        // A titled block keeps all its body lines. Text before the first heading has no title, so
        // its first body line becomes the title. A block with neither title nor body is dropped.
        fun flushCurrent() {
            val headingTitle = currentTitle?.trim().orEmpty()
            val body = currentBody
                .map { it.trimEnd() }
                .filter { it.isNotBlank() }

            when {
                headingTitle.isNotBlank() -> blocks += LegalSection(headingTitle, body)
                body.isNotEmpty() -> blocks += LegalSection(body.first(), body.drop(1))
            }

            currentBody.clear()
        }

        rawText.lines().forEach { line ->
            val trimmedEnd = line.trimEnd()
            // Blank lines are skipped, so they never split a section or add empty body lines.
            if (trimmedEnd.isBlank()) return@forEach

            val trimmed = trimmedEnd.trim()
            // A heading needs digits, ')', whitespace and then text: "1) Terms" matches, while
            // "1)Terms" and "1. Terms" stay body lines.
            if (headingRegex.matcher(trimmed).matches()) {
                flushCurrent()
                currentTitle = trimmedEnd.trim()
            } else {
                // Leading spaces are kept so MarkdownLine can still detect nested bullets.
                currentBody += trimmedEnd
            }
        }

        // Emits the last block, which no following heading would flush.
        flushCurrent()
        blocks
    }

    // With zero content insets, innerPadding reflects the top bar only and not the system bars.
    Scaffold(
        topBar = {
            DetailLambda(
                title = title,
                onBack = onBack
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        LegalSectionList(
            sections = sections,
            innerPadding = innerPadding
        )
    }
}

@Composable
fun FaqSectionView(section: LegalSection) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
        content = legalSectionContent(section)
    )
}
