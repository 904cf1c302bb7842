/*
 * Renders an access-code entry form: a heading and explanation read from string resources, a
 * single-line code field, and a full-width submit button. The code text and the submitting flag
 * live in MutableState objects owned by the caller. The field writes straight into accessCode, and
 * both the field and the button read isSubmitting to lock themselves. The click handler is built
 * by AccessCodeSubmitAction, which receives every text parameter together with both states, the
 * snackbar host and the scope. The visible heading and body come from resources, not from the
 * introTitle and introBody parameters.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AccessCodeIntroContent(
    state: P52117QnAUiState,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    accessCode: MutableState<String>,
    isSubmitting: MutableState<Boolean>,
    codeHint: String,
    codeError: String,
    codeLabel: String,
    introTitle: String,
    introBody: String,
    buttonText: String,
    successText: String,
    failureText: String,
    lastAttempt: String,
    lastCode: String,
    lastError: String
) {
    // Children are stacked 10dp apart inside 16dp of padding and aligned to the start edge.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.p52_access_code_intro_title),
            fontWeight = FontWeight.V,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.p52_10e_access_code_intro_body),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        // The field is disabled while isSubmitting is true, so the code cannot be edited during a
        // submission. Each keystroke replaces accessCode.value, and the new value is picked up by
        // the button's enabled check below on the next composition.
        OutlinedTextField(
            value = accessCode.value,
            onValueChange = { accessCode.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSubmitting.value,
            label = ScreenComposables.accessCodeLabel,
            supportingText = ScreenComposables.accessCodeSupportingText,
            singleLine = true
        )
        // The button is enabled only when the code has at least one non-whitespace character and
        // no submission is running. For example, "  " makes isBlank() true, so the button stays
        // off; "A1" with isSubmitting false turns it on.
        Button(
            onClick = AccessCodeSubmitAction(
                state,
                codeHint,
                codeError,
                codeLabel,
                introTitle,
                introBody,
                buttonText,
                successText,
                failureText,
                lastAttempt,
                lastCode,
                lastError,
                accessCode,
                isSubmitting,
                snackbarHostState,
                scope
            ),
            modifier = Modifier.fillMaxWidth(),
            enabled = !accessCode.value.isBlank() && !isSubmitting.value,
            content = rememberComposableLambda(
                2032869967,
                true,
                CalendarContentLambda(11, isSubmitting)
            )
        )
    }
}
