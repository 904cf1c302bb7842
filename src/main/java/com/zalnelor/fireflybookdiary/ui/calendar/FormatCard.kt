package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind

/**
 * A progress value in a card (ComposeLambdaWrapper 1): the label, then the field with the unit of
 * the book's format after it; e-books take a decimal percent, audiobooks minutes, others pages.
 */
@Composable
fun FormatCard(
    value: String,
    onValueChange: (String) -> Unit,
    labelResId: Int,
    format: BookFormat,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 11.dp)) {
            Text(text = stringResource(labelResId), color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Spacer(modifier = Modifier.height(3.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.weight(1f),
                    textStyle = MaterialTheme.typography.titleLarge.copy(color = colors.onSurface, fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
                    keyboardOptions = KeyboardOptions(keyboardType = if (format == BookFormat.EBOOK) KeyboardType.Decimal else KeyboardType.Number),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.primary),
                )
                val kind = when (format) {
                    BookFormat.EBOOK -> ReadingProgressKind.PERCENT
                    BookFormat.AUDIO -> ReadingProgressKind.AUDIO_MINUTE
                    else -> ReadingProgressKind.PAGE
                }
                val suffix = when (kind) {
                    ReadingProgressKind.PERCENT -> "%"
                    ReadingProgressKind.AUDIO_MINUTE -> stringResource(R.string.reading_moment_minutes_suffix)
                    else -> stringResource(R.string.reading_moment_pages_suffix)
                }
                Text(text = suffix, color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/** A line under a form: in the error colour when it warns, muted otherwise. */
@Composable
fun TitleText(text: String, isError: Boolean) {
    Text(
        text = text,
        color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.78f),
        style = MaterialTheme.typography.bodySmall,
    )
}
