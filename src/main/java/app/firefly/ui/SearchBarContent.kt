/*
 * Draws a search form made of a single-line text field, a row holding a clear button and a search
 * button, and a fixed hint line beneath them. Variant 0 calls this same function again with
 * variant 1 inside a rounded surface, so the form is written once and only the outer frame
 * differs. The function keeps no state: the query text and the enabled and active flags come from
 * the caller, and each edit, tap and keyboard action is passed back through the callbacks.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/** Search field with clear and search buttons; variant 0 wraps variant 1 in a tinted surface. */
@Composable
fun SearchBarContent(
    variant: Int,
    colors: ColorScheme,
    enabled: Boolean,
    onClick: () -> Unit,
    hint: String,
    onQueryChanged: (String) -> Unit,
    onSubmit: (String) -> Unit,
    query: String,
    onClear: () -> Unit,
    active: Boolean,
) {
    // Any variant other than 0, negative values included, renders the bare form without the
    // surface.
    when (variant) {
        0 -> {

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(22.dp),
                color = colors.surfaceVariant.copy(alpha = 0.2f),
            ) {
                // The recursion stops after one level because variant 1 takes the else branch;
                // every other argument is forwarded unchanged.
                SearchBarContent(1, colors, enabled, onClick, hint, onQueryChanged, onSubmit, query, onClear, active)
            }
        }
        else -> {
            Column(
                modifier = Modifier
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Every keystroke reports the new text twice, first to onQueryChanged and then to
                // onSubmit, so typing submits as it goes; the field only shows the query the
                // caller passes back, so a caller that ignores onQueryChanged leaves the text
                // unchanged.
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        onQueryChanged(it)
                        onSubmit(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Icon(Icons.Filled.Edit, contentDescription = null) },
                    placeholder = { Icon(Icons.Filled.Search, contentDescription = null) },
                    leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = colors.primary) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
                    // The keyboard's search action only fires while searching is enabled.
                    keyboardActions = KeyboardActions(onSearch = { if (enabled) onClick() }),
                    singleLine = true,
                    shape = RoundedCornerShape(18.dp),
                )
                // Both buttons take weight 1f, so they split the row's width evenly at a fixed 48
                // dp height.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Clear stays tappable even when enabled is false, unlike the search button
                    // beside it.
                    OutlinedButton(
                        onClick = onClear,
                        modifier = Modifier.weight(1f).height(48.dp),
                        shape = RoundedCornerShape(16.dp),
                        contentPadding = PaddingValues(10.dp, 0.dp, 10.dp, 0.dp),
                    ) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                    // This button and the keyboard's search action read the same enabled flag, so
                    // both are off together.
                    Button(
                        onClick = onClick,
                        modifier = Modifier.weight(1f).height(48.dp),
                        enabled = enabled,
                        shape = RoundedCornerShape(16.dp),
                        contentPadding = PaddingValues(10.dp, 0.dp, 10.dp, 0.dp),
                    ) {
                        // Active only swaps the icon from Search to Close; the same onClick runs
                        // in either state.
                        Icon(
                            if (active) Icons.Filled.Close else Icons.Filled.Search,
                            contentDescription = null,
                            tint = colors.onPrimary,
                        )
                    }
                }
                // The hint comes from a fixed string resource and shows in every state, whatever
                // the query or active flag holds.
                Text(
                    stringResource(R.string.abrw_smart_search_hint_v9),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
