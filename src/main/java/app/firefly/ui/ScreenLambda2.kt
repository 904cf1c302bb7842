/*
 * Renders one of several small composables chosen by variant. Variant 0 is an icon button, 1 a
 * dialog text button, 2 a full-size search screen with a close button, 3 a primary prompt button,
 * and any other value a secondary prompt button. Click handlers are built with remember as
 * ActionStateLambda or StateUpdateLambda objects that carry the action and the shared
 * MutableState, so each recomposition reuses them until their keys change.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import controls.CloseButton
import dialogs.DialogButtonLabels
import prompts.PromptButtonLabels

class ScreenLambda(
    val variant: Int,
    val action: () -> Unit,
    val state: MutableState<*>,
) {
    /**
     * Shorthand for variant 0, the icon button.
     */
    constructor(state: MutableState<*>, action: () -> Unit) : this(0, action, state)

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // Keyed on both state and action; variants 3 and up key only on action and keep
                // the old state after it changes.
                val onClick = remember(state, action) { ActionStateLambda(4, action, state) }
                IconButton(onClick = onClick, content = ScreenSlots.iconContent)
            }
            1 -> {
                val onClick = remember(state, action) { ActionStateLambda(5, action, state) }
                TextButton(onClick = onClick, content = DialogButtonLabels.label)
            }
            2 -> {
                Box(Modifier.fillMaxSize()) {
                    // Here the state must hold a non-null String, or the as cast throws. The same
                    // value feeds both query and text.
                    val query = state.value as String
                    val text = state.value as String
                    // Keyed on state, so it always writes to the current state instance it
                    // was given.
                    val onQueryChange = remember(state) { StateUpdateLambda(16, state) }
                    SearchScreen(
                        onBack = action,
                        query = query,
                        onQueryChange = onQueryChange,
                        autoFocus = true,
                        text = text,
                    )
                    // It is drawn after SearchScreen, so it sits on top in the Box at the
                    // top-right corner below the status bar, and it calls the same action as
                    // onBack.
                    CloseButton(
                        Modifier
                            .align(Alignment.TopEnd)
                            .statusBarsPadding()
                            .padding(14.dp),
                        action,
                    )
                }
            }
            3 -> {
                val onClick = remember(action) { ActionStateLambda(12, action, state) }
                TextButton(onClick = onClick, content = PromptButtonLabels.primaryLabel)
            }
            else -> {
                // This branch is reached for 4 and for any other value, negatives included, not
                // just 4.
                val onClick = remember(action) { ActionStateLambda(13, action, state) }
                TextButton(onClick = onClick, content = PromptButtonLabels.secondaryLabel)
            }
        }
    }
}
