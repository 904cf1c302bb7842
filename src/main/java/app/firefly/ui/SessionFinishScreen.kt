/*
 * Builds the end-of-session sheet as a fixed header above a scrollable form, then hands the
 * entered values to the caller's save callback. All input lives in MutableState holders that the
 * caller owns, so this composable only reads and writes them and keeps no state of its own. The
 * pages-read value is checked only when the save button is pressed, and any edit to that field
 * clears the error the check set. The session metadata parameters are neither displayed nor
 * changed here; they go to onSave in the same order, together with the parsed page count, the
 * chosen mood and the four text entries.
 */
package app.firefly.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import com.zalnelor.fireflybookdiary.data.Book
import kotlinx.coroutines.CoroutineScope
import theme.AccentColor

/**
 * Sheet content shown when a reading session ends: pages read, a mood picker
 * laid out three per row, the reflection fields and the cancel / save buttons.
 */
@Composable
fun ColumnScope.SessionFinishScreen(
    scrollState: ScrollState,
    onDismiss: () -> Unit,
    pagesRequester: BringIntoViewRequester,
    scope: CoroutineScope,
    pagesText: MutableState<String>,
    pagesError: MutableState<String?>,
    reflectionRequester: BringIntoViewRequester,
    reflectionText: MutableState<String>,
    learnedRequester: BringIntoViewRequester,
    learnedText: MutableState<String>,
    nextStepRequester: BringIntoViewRequester,
    nextStepText: MutableState<String>,
    summaryRequester: BringIntoViewRequester,
    summaryText: MutableState<String>,
    pagesLabel: String,
    pagesRequired: Boolean,
    book: Book?,
    showBookProgress: Boolean,
    moods: List<Pair<String, String>>,
    selectedMood: MutableState<String?>,
    pagesErrorMessage: String,
    sessionId: String,
    bookId: String,
    sessionDate: String,
    startTime: String,
    endTime: String,
    durationMinutes: Int,
    startPage: String,
    endPage: String,
    readingFormat: String,
    startPercent: Int?,
    sessionTitle: String,
    duration: String,
    totalPagesRead: String,
    isSaving: MutableState<Boolean>,
    onSave: (
        sessionId: String,
        bookId: String,
        sessionDate: String,
        startTime: String,
        endTime: String,
        durationMinutes: Int,
        startPage: String,
        endPage: String,
        readingFormat: String,
        startPercent: Int?,
        sessionTitle: String,
        duration: String,
        totalPagesRead: String,
        showBookProgress: Boolean,
        pagesRead: Int?,
        mood: String?,
        reflection: String,
        keyLearning: String,
        nextStep: String,
        sessionSummary: String,
    ) -> Unit,
) {
    // Fills the whole sheet. The header row sits outside the scrolling column, so it stays in
    // place while the form below it scrolls.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // Header: title on the left, close button on the right
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 14.dp, end = 8.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title is held to one line and ends in an ellipsis when it is too long, so the
            // header never grows taller than one row.
            Text(
                text = stringResource(R.string.rf_session_finish_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
            // This weighted spacer takes the free width between the title and the close button,
            // which pushes the button to the right edge.
            Spacer(Modifier.weight(1f))
            // Closing from the header calls the same onDismiss as the Cancel button, so both exits
            // behave the same way.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(40.dp),
            ) {
                // The content description is null, so the icon is not announced separately from
                // its button.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        // weight(1f) gives this column the height left below the header, and verticalScroll then
        // scrolls the form within that height. The padding comes after the scroll modifier, so it
        // applies inside the scrolling content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The pages field is the only input that is validated. Each of the five text fields
            // passes its own requester, together with the shared scope, to bringIntoViewOnFocus.
            OutlinedTextField(
                value = pagesText.value,
                onValueChange = {
                    pagesText.value = it
                    pagesError.value = null
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewOnFocus(pagesRequester, scope),
                label = { Text(text = pagesLabel) },
                leadingIcon = { Icon(imageVector = Icons.Default.Edit, contentDescription = null) },
                supportingText = {
                    val error = pagesError.value
                    if (error != null) {
                        // A pending validation error takes priority over the book title in the
                        // supporting slot.
                        Text(text = error)
                    } else if (pagesRequired && showBookProgress && book != null) {
                        // The book title appears only when the pages value is required, book
                        // progress is shown and a book is present. If any of these is false and
                        // there is no error, the slot stays empty.
                        Text(text = book.title)
                    }
                },
                isError = pagesError.value != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(24.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = AccentColor,
                    unfocusedBorderColor = AccentColor.copy(alpha = 0.55f),
                ),
            )

            // Mood
            Text(
                text = stringResource(R.string.rf_session_mood_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleSmall,
            )
            // Lays the moods out in rows of at most three. For example, seven moods give rows of
            // 3, 3 and 1.
            Column(verticalArrangement = Arrangement.spacedBy(7.dp)) {
                moods.chunked(3).forEach { row ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                    ) {
                        // Each pair is destructured as (key, emoji). The key is both the visible
                        // label and the value stored in selectedMood, so two moods with the same
                        // key would both show as selected.
                        row.forEach { (key, emoji) ->
                            val isSelected = selectedMood.value == key
                            // Tapping a card always sets its key, so tapping the selected card
                            // again keeps it selected. Nothing on this screen clears the mood back
                            // to null.
                            Card(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(68.dp)
                                    .clickable { selectedMood.value = key },
                                shape = RoundedCornerShape(18.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = if (isSelected) {
                                        // The selected card uses the primaryContainer colour, the
                                        // same pair the save button uses.
                                        MaterialTheme.colorScheme.primaryContainer
                                    } else {
                                        // Unselected cards get a slightly translucent
                                        // surfaceVariant background, along with the lower
                                        // elevation set below.
                                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.92f)
                                    },
                                    contentColor = if (isSelected) {
                                        MaterialTheme.colorScheme.onPrimaryContainer
                                    } else {
                                        MaterialTheme.colorScheme.onSurface
                                    },
                                ),
                                elevation = CardDefaults.cardElevation(
                                    defaultElevation = if (isSelected) 6.dp else 2.dp,
                                ),
                            ) {
                                // Centres the emoji above its label within the fixed 68 dp card
                                // height.
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Text(text = emoji)
                                    Text(text = key, style = MaterialTheme.typography.labelSmall)
                                }
                            }
                        }
                        // Keep the last row's cells the same width as full rows
                        repeat(3 - row.size) {
                            // Pads a short final row with empty weighted cells. In the seven-mood
                            // example, the last row gets two spacers, so its single card stays one
                            // third wide.
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }

            // The reflection field grows from one line up to three and is marked optional. Its
            // text is passed to onSave as it stands, even when empty.
            OutlinedTextField(
                value = reflectionText.value,
                onValueChange = { reflectionText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewOnFocus(reflectionRequester, scope),
                label = { Text(text = "Reflection") },
                placeholder = { Text(text = "How did this session go?") },
                supportingText = { Text(text = "Optional") },
                maxLines = 3,
                minLines = 1,
                shape = RoundedCornerShape(22.dp),
            )

            // Key learning is the only free-text field limited to a single line.
            OutlinedTextField(
                value = learnedText.value,
                onValueChange = { learnedText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewOnFocus(learnedRequester, scope),
                label = { Text(text = "Key learning") },
                placeholder = { Text(text = "One thing to remember") },
                leadingIcon = { Icon(imageVector = Icons.Default.Star, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(22.dp),
            )

            // Next step grows from one line up to three, the same as the reflection field.
            OutlinedTextField(
                value = nextStepText.value,
                onValueChange = { nextStepText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewOnFocus(nextStepRequester, scope),
                label = { Text(text = "Next step") },
                placeholder = { Text(text = "What comes next?") },
                maxLines = 3,
                minLines = 1,
                shape = RoundedCornerShape(22.dp),
            )

            // Summary also grows from one line up to three, and its text goes to onSave unchanged.
            OutlinedTextField(
                value = summaryText.value,
                onValueChange = { summaryText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewOnFocus(summaryRequester, scope),
                label = { Text(text = "Summary") },
                placeholder = { Text(text = "Sum up the session") },
                maxLines = 3,
                minLines = 1,
                shape = RoundedCornerShape(22.dp),
            )

            // Adds 6 dp of space on top of the column's 10 dp spacing, which separates the buttons
            // a little more from the last field.
            Spacer(Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The two buttons split the row equally through weight(1f) each.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(20.dp),
                ) {
                    // Both button labels come from the platform's android.R strings, not from the
                    // app's resources.
                    Text(text = stringResource(android.R.string.cancel))
                }
                // Surrounding whitespace is trimmed before parsing, so "12 " gives 12. Blank or
                // non-numeric text gives null.
                Button(
                    onClick = {
                        val pagesRead = pagesText.value.trim().toIntOrNull()
                        if (pagesRequired && pagesRead == null) {
                            // Save is blocked only when a page count is required and the text did
                            // not parse. Setting the error also turns the field's error state on
                            // and replaces the book title with the message.
                            pagesError.value = pagesErrorMessage
                        } else {
                            // When pages are not required, a blank field is accepted and a null
                            // page count is passed on.
                            pagesError.value = null
                            // isSaving is raised before the callback runs. Nothing on this screen
                            // lowers it again.
                            isSaving.value = true
                            // The arguments are positional and must follow the callback's
                            // parameter order exactly. The values up to showBookProgress are
                            // forwarded unchanged, and the last six come from this screen's state.
                            onSave(
                                sessionId,
                                bookId,
                                sessionDate,
                                startTime,
                                endTime,
                                durationMinutes,
                                startPage,
                                endPage,
                                readingFormat,
                                startPercent,
                                sessionTitle,
                                duration,
                                totalPagesRead,
                                showBookProgress,
                                pagesRead,
                                selectedMood.value,
                                reflectionText.value,
                                learnedText.value,
                                nextStepText.value,
                                summaryText.value,
                            )
                        }
                    },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                ) {
                    // The save button uses the platform's generic OK label rather than a
                    // save-specific string.
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}
