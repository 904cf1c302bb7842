/*
 * Builds one of two share-panel sections from a single class: a preview section or a saved-preset
 * section. Each public constructor stores its arguments in the same five untyped slots and tags
 * the instance with kind. Content() then reads kind, casts the slots back and lays out the
 * matching section. Because the primary constructor is private, only those two constructors can
 * pair a kind with slot values, and that is what keeps the casts valid. The preview section reads
 * the preview state to decide whether the expand button appears. The preset section picks its
 * buttons by whether a saved preset exists.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import preview.SharePreviewConfig

// kind 0 renders the preview section, kind 1 the saved preset section
class CalendarSharePanelContent private constructor(
    val kind: Int,
    val subject: Any?,
    val isPro: Boolean,
    val primaryInput: Any?,
    val secondaryInput: Any?,
    val previewInput: Any?,
    val extraInput: Any?
) {
    /**
     * Sets kind 0 and stores config, optionsState, styleState, previewState and expandedState in
     * subject and the four input slots, in that order. The casts in the first branch of Content()
     * depend on this order.
     */
    constructor(
        config: SharePreviewConfig,
        isPro: Boolean,
        optionsState: MutableState<*>,
        styleState: MutableState<*>,
        previewState: MutableState<CalendarPreviewState>,
        expandedState: MutableState<Boolean>
    ) : this(0, config, isPro, optionsState, styleState, previewState, expandedState)

    /**
     * Sets kind 1 and stores preset, save, apply, current preset and delete in slot order. That
     * order differs from the parameter order because isPro, the fourth parameter, has its own
     * field, and the second branch of Content() casts by slot.
     */
    constructor(
        preset: CalendarSharePreset?,
        onSavePreset: () -> Unit,
        onApplyPreset: () -> Unit,
        isPro: Boolean,
        currentPreset: CalendarSharePreset?,
        onDeletePreset: () -> Unit
    ) : this(1, preset, isPro, onSavePreset, onApplyPreset, currentPreset, onDeletePreset)

    /**
     * The casts to generic MutableState and function types cannot check their type arguments at
     * runtime. A slot holding the wrong kind of value would therefore fail where it is used, not
     * at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        if (kind == 0) {
            val config = subject as SharePreviewConfig
            val optionsState = primaryInput as MutableState<*>
            val styleState = secondaryInput as MutableState<*>
            val previewState = previewInput as MutableState<CalendarPreviewState>
            val expandedState = extraInput as MutableState<Boolean>
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = stringResource(R.string.calendar_share_preview_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    CalendarSharePreviewBox(config, isPro, optionsState, styleState, previewState)
                }
                // Reading previewState.value here makes this section recompose when the state
                // changes. The expand button appears only once a bitmap is ready, not while
                // loading or after a failure.
                if (previewState.value is CalendarPreviewReady) {
                    // The remembered lambda sets expandedState to true. It is created once with no
                    // keys, so the same instance is reused on every recomposition.
                    TextButton(
                        onClick = remember { { expandedState.value = true } },
                        modifier = Modifier.align(Alignment.End)
                    ) {
                        Text(text = stringResource(R.string.calendar_share_preview_expand))
                    }
                }
            }
        } else {
            // A null preset means nothing has been saved, and both null checks below then choose
            // the empty layout.
            val preset = subject as CalendarSharePreset?
            val onSavePreset = primaryInput as () -> Unit
            val onApplyPreset = secondaryInput as () -> Unit
            val currentPreset = previewInput as CalendarSharePreset?
            val onDeletePreset = extraInput as () -> Unit
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.calendar_share_my_preset_title),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Text(
                            text = stringResource(
                                if (preset == null) {
                                    R.string.calendar_share_my_preset_empty
                                } else {
                                    R.string.calendar_share_my_preset_ready
                                }
                            ),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // isPro only decides whether the badge shows; the buttons below are built the
                    // same way in both cases.
                    if (!isPro) {
                        Text(
                            text = stringResource(R.string.calendar_share_pro_badge),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                if (preset == null) {
                    Button(
                        onClick = onSavePreset,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.calendar_share_my_preset_save))
                    }
                } else {
                    // With a saved preset, the main button applies it, and its label comes from
                    // CalendarSharePresetLabel, which receives both the saved preset and
                    // currentPreset.
                    Button(
                        onClick = onApplyPreset,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        CalendarSharePresetLabel(preset, currentPreset)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Update calls onSavePreset, the same callback as the save button shown
                        // when no preset exists.
                        TextButton(onClick = onSavePreset) {
                            Text(text = stringResource(R.string.calendar_share_my_preset_update))
                        }
                        TextButton(onClick = onDeletePreset) {
                            Text(text = stringResource(R.string.calendar_share_my_preset_delete))
                        }
                    }
                }
            }
        }
    }
}
