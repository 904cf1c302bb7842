/*
 * Two stateless Compose screens whose state and callbacks all come from the caller.
 * BookTaxonomyFields shows a genre section, a tag section and a read-only selection field. That
 * selection field changes only through a picker, which it opens by setting a caller-owned
 * MutableState flag. AwardsRaffleContent draws a raffle card: a header, an optional rules link,
 * one body picked by an ordered `when`, and an error line underneath. The body depends on the
 * loading flag, the raffle status, the user's entry and the form-visibility flag. Every user
 * action goes back out through the lambdas passed in, so nothing is changed locally except the
 * visibility flags.
 */
package app.firefly.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.awards.ui.AwardsUiState
import app.awards.ui.EntryError
import awards.InfoRow
import awards.RaffleScreen
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.network.AwardRaffleEntryDto
import com.zalnelor.fireflybookdiary.network.AwardRaffleStatusResponse
import app.calendar.TaxonomySection

/**
 * Lays out the genre and tag sections, then the picked value and its trigger. pickerVisible
 * belongs to the caller, and this code only ever sets it to true, so whatever shows the picker
 * must set it back to false.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BookTaxonomyFields(
    genre: String,
    onGenreChange: (String) -> Unit,
    genreOptions: List<String>,
    genreSuggestions: List<String>,
    onGenreQueryChange: (String) -> Unit,
    tags: String,
    onTagChange: (String) -> Unit,
    tagOptions: List<String>,
    tagSuggestions: List<String>,
    onTagQueryChange: (String) -> Unit,
    pickedValue: String,
    pickedHints: List<String>,
    pickerVisible: MutableState<Boolean>,
) {
    // The arguments are positional, so their order must match TaxonomySection's parameters: value,
    // change callback, label, supporting text, kind, full options, suggestions and query callback.
    TaxonomySection(
        genre,
        onGenreChange,
        stringResource(R.string.add_book_field_genre),
        stringResource(R.string.taxonomy_genre_support),
        CatalogTaxonomyKind.GENRE,
        genreOptions,
        genreSuggestions,
        onGenreQueryChange,
    )
    // Same order as the genre section, with the TAG kind. Tags arrive as one String rather than a
    // list, so any splitting is left to the caller.
    TaxonomySection(
        tags,
        onTagChange,
        stringResource(R.string.abfc_tags_label),
        stringResource(R.string.taxonomy_tags_support),
        CatalogTaxonomyKind.TAG,
        tagOptions,
        tagSuggestions,
        onTagQueryChange,
    )
    // Read-only field; the value is only changed through the picker below
    OutlinedTextField(
        value = pickedValue,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { Text("Selection") },
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
        supportingText = { Text(pickedHints.joinToString()) },
        shape = RoundedCornerShape(18.dp),
    )
    // Only raises the flag; the picker itself is drawn wherever the caller watches pickerVisible.
    Button(
        onClick = { pickerVisible.value = true },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
    ) {
        Text("Choose")
    }
    // A blank value such as "" or "  " hides the chip. A non-blank one shows it, and tapping the
    // chip reopens the picker the same way the button does.
    if (pickedValue.isNotBlank()) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AssistChip(onClick = { pickerVisible.value = true }, label = { Text(pickedValue) })
        }
    }
}

/**
 * Shows the raffle card. Entry actions such as participate, save, cancel and withdraw go out
 * through callbacks, and the caller-owned editContactVisible flag is raised to request contact
 * editing.
 */
@Composable
internal fun AwardsRaffleContent(
    status: AwardRaffleStatusResponse?,
    ui: AwardsUiState,
    entry: AwardRaffleEntryDto?,
    onParticipate: () -> Unit,
    onContactChange: (String) -> Unit,
    onConsentChange: (Boolean) -> Unit,
    onRulesAcceptedChange: (Boolean) -> Unit,
    onAgeConfirmedChange: (Boolean) -> Unit,
    context: Context,
    onSaveContact: () -> Unit,
    onCancelEdit: () -> Unit,
    onWithdraw: () -> Unit,
    editContactVisible: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.CardGiftcard, null, tint = MaterialTheme.colorScheme.primary)
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.awards_raffle_title), fontWeight = o4.n.V, style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.awards_raffle_optional), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        Text(stringResource(R.string.awards_raffle_rules_summary), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        // The link shows only when rulesUrl is non-null and non-blank. It opens through an
        // ACTION_VIEW intent on the passed Context.
        status?.rulesUrl?.takeIf { it.isNotBlank() }?.let { url ->
            TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }) {
                Text("view full rules")
            }
        }
        when {
            // Branches are tried top to bottom, so loading hides everything else. Cases no branch
            // matches reach the RaffleScreen form: no entry with participation open, a visible
            // form, or an entry status other than "active" or "withdrawn". For example, entry ==
            // null and canParticipate == true skips the three branches below and shows the form.
            ui.raffleLoading -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            }
            // Past this branch, status is smart-cast to non-null, which is why later branches read
            // its fields without a null check.
            status == null || !status.raffleConfigured -> Text(stringResource(R.string.awards_raffle_unavailable), color = MaterialTheme.colorScheme.onSurfaceVariant)
            // This branch matches only a missing entry with participation closed. An existing
            // entry still reaches its own view even when canParticipate is false.
            entry == null && !status.canParticipate -> Text(stringResource(R.string.awards_raffle_entries_closed), color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The status is compared against the exact string "active". Any other spelling or case
            // matches neither this branch nor the withdrawn one, and falls to the form.
            entry != null && entry.status == "active" && !ui.raffleFormVisible -> {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(u3.c_2.q(), null, tint = MaterialTheme.colorScheme.primary)
                    Text(stringResource(R.string.awards_raffle_active), color = MaterialTheme.colorScheme.primary, fontWeight = o4.n.q)
                }
                InfoRow(stringResource(R.string.awards_raffle_code_label), entry.publicCode)
                InfoRow(stringResource(R.string.awards_raffle_contact_label), entry.maskedContact)
                if (ui.raffleSaved) Text(stringResource(R.string.awards_raffle_saved), color = MaterialTheme.colorScheme.primary, fontWeight = o4.n.q, style = MaterialTheme.typography.bodyMedium)
                // Withdraw and edit are offered only while participation is open. Edit is disabled
                // during a submit, but withdraw is not.
                if (status.canParticipate) Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = onWithdraw, modifier = Modifier.weight(1f)) { Text("withdraw from raffle") }
                    TextButton(onClick = { editContactVisible.value = true }, modifier = Modifier.weight(1f), enabled = !ui.raffleSubmitting) { Text("edit contact") }
                }
            }
            // The raffleWithdrawn flag picks between the "withdrawn now" message and the plain
            // withdrawn message, while the entry status stays the same.
            entry != null && entry.status == "withdrawn" && !ui.raffleFormVisible -> {
                Text(
                    if (ui.raffleWithdrawn) stringResource(R.string.awards_raffle_withdrawn_now) else stringResource(R.string.awards_raffle_withdrawn),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                InfoRow(stringResource(R.string.awards_raffle_code_label), entry.publicCode)
                // Re-entry reuses onParticipate, the same callback given for participation, and is
                // offered only while participation is open.
                if (status.canParticipate) OutlinedButton(onClick = onParticipate, modifier = Modifier.fillMaxWidth()) { Text("add yourself again") }
            }
            else -> RaffleScreen(
                ui,
                status.rulesUrl,
                entry?.maskedContact,
                onContactChange,
                onConsentChange,
                onRulesAcceptedChange,
                onAgeConfirmedChange,
                { value -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value))) },
                onSaveContact,
                onCancelEdit,
            )
        }
        // The error line sits outside the `when`, so it appears under every branch, including the
        // loading spinner. The inner `when` has no else branch, so it must cover every EntryError
        // value, and adding a value requires a new string mapping here.
        ui.raffleError?.let { error ->
            Text(
                stringResource(
                    when (error) {
                        EntryError.LOAD -> R.string.awards_raffle_load_failed
                        EntryError.SAVE -> R.string.awards_raffle_save_failed
                        EntryError.CONFLICT -> R.string.awards_raffle_conflict
                        EntryError.WITHDRAW -> R.string.awards_raffle_withdraw_failed
                    }
                ),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
