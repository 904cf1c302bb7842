/*
 * Edits a list of taxonomy values as free text, showing chips for the parsed entries and tappable
 * suggestions. The text is parsed with parseTaxonomyValues and suggestions come from
 * mergeTaxonomySuggestions; both results are cached with remember and recomputed only when their
 * inputs change. The caller owns the text: every change goes out through onValueChange. The parsed
 * list goes out through onChange on each edit, on focus loss and on each suggestion tap.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.calendar.CatalogComponents.themedChip
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.data.mergeTaxonomySuggestions
import com.zalnelor.fireflybookdiary.data.parseTaxonomyValues

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun taxonomyChipSection(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    hint: String,
    kind: CatalogTaxonomyKind,
    locale: List<String>,
    existing: List<String>,
    onChange: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Focus is tracked locally only to decide whether the suggestion row is visible.
    var isFocused by remember { mutableStateOf(false) }
    val rawList = remember(value) { parseTaxonomyValues(value, kind) }
    val options = remember(value, locale, existing) {
        mergeTaxonomySuggestions(value, kind, locale, existing)
    }
    // The field grows with the number of entered values.
    val minLines = if (rawList.size >= 8) 4 else if (rawList.size >= 4) 3 else 2

    Column(modifier.fillMaxWidth()) {
        // minLines grows with the entry count: for example, 5 parsed values give 3 lines, 8 or
        // more give 4 and fewer than 4 give 2, while maxLines stays at 8.
        OutlinedTextField(
            value = value,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { state ->
                    isFocused = state.isFocused
                    // Leaving the field re-sends the parsed current text, so the caller ends with
                    // the final list even when no edit has called onChange.
                    if (!state.isFocused) {
                        onChange(parseTaxonomyValues(value, kind))
                    }
                },
            onValueChange = { text ->
                onValueChange(text)
                onChange(parseTaxonomyValues(text, kind))
            },
            label = { Text(label) },
            supportingText = { Text(hint) },
            singleLine = false,
            maxLines = 8,
            minLines = minLines,
            shape = RoundedCornerShape(18.dp),
        )
        // Chips appear only for two or more entries and do nothing when tapped; they only echo the
        // parsed values.
        if (rawList.size > 1) {
            FlowRow(
                Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                rawList.forEach { entry ->
                    themedChip(selected = true, label = entry, icon = null, onClick = {})
                }
            }
        }
        // Suggestions show only while the field has focus and the merged list is non-empty.
        if (isFocused && options.isNotEmpty()) {
            FlowRow(
                Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A tap appends the suggestion to the parsed current text, then rewrites the field
                // joined with a comma and space; for example, if parsing gives [a, b], tapping c
                // writes "a, b, c".
                options.forEach { suggestion ->
                    themedChip(
                        selected = false,
                        label = suggestion,
                        icon = null,
                        onClick = {
                            val updated = parseTaxonomyValues(value, kind) + suggestion
                            onValueChange(updated.joinToString(", "))
                            onChange(updated)
                        },
                    )
                }
            }
        }
    }
}
