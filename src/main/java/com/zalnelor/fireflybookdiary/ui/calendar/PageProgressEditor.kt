/*
 * Renders a card for editing one calendar reading entry, plus a row with minus and plus buttons
 * around a label. The card shows the previous values from CalendarUiState, then numeric text
 * fields that write straight into MutableState holders owned by the caller. The editor keeps no
 * state of its own: each recomposition reads pagesValue and durationValue, and each edit
 * overwrites them, with no parsing or range check here. WeightRow only forwards its two clicks to
 * the callbacks it is given.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Declared as an extension on AnimatedVisibilityScope, so it can only be called from inside an
 * animated-visibility content block.
 */
@Composable
fun AnimatedVisibilityScope.PageProgressEditor(
    state: CalendarUiState,
    showPageField: Boolean,
    pagesValue: MutableState<String>,
    durationValue: MutableState<String>,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.55f),
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.calendar_edit_current_entry),
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = state.previousProgressText?.let {
                    // A non-null previousProgressText picks the two-value format, even when it is
                    // blank. A null one falls back to the duration-only string, so a duration-only
                    // entry still shows its previous time.
                    stringResource(R.string.reading_progress_calendar_previous_values, it, state.previousDuration)
                } ?: stringResource(R.string.reading_progress_duration_only, state.previousDuration),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // With the page field hidden, the hint appears only when previousProgressText has
            // non-blank content. When it is null or blank, nothing is drawn between the summary
            // and the duration field.
            if (showPageField) {
                // KeyboardType.Number only asks for a numeric keyboard and does not filter input,
                // so pagesValue can still receive any text, including an empty string.
                OutlinedTextField(
                    value = pagesValue.value,
                    onValueChange = { pagesValue.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = {
                        Text(
                            text = stringResource(R.string.reading_progress_pages_read_required),
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(18.dp),
                )
            } else if (!state.previousProgressText.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.reading_progress_calendar_non_page_edit_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Shown whatever the value of showPageField, so every edit exposes the duration field.
            OutlinedTextField(
                value = durationValue.value,
                onValueChange = { durationValue.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(
                        text = stringResource(R.string.reading_progress_time_spent_required),
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(18.dp),
            )
        }
    }
}

/**
 * A stateless row: it holds no count and does no arithmetic, and the caller decides what the minus
 * and plus clicks change.
 */
@Composable
fun WeightRow(
    label: String,
    leadingAction: () -> Unit,
    trailingAction: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = leadingAction) {
            Icon(imageVector = Icons.Default.Remove, contentDescription = null)
        }
        // weight(1f) gives the label all the width left between the two icon buttons. A long label
        // wraps to two lines and is then cut off with an ellipsis, so the buttons keep their
        // place.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium,
        )
        IconButton(onClick = trailingAction) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    }
}
