/*
 * Lays out the book metadata inputs of an edit screen. BookEditForm holds only the values,
 * suggestion lists and change callbacks its caller supplies. Calling an instance as a function
 * inside a composable emits the fields in a fixed order, and each edit is reported through the
 * matching callback rather than stored here. The exception is the three MutableState<Boolean>
 * flags: the caller owns them, and the dropdown boxes read and write them directly. Every value
 * stays a plain String, so no parsing of year, numbers or ISBNs happens in this form.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind
import app.calendar.AutocompleteField
import metadata.taxonomyChipSection

/**
 * The form never writes a value itself; a field shows only what the caller passes in, so the
 * caller must feed each new value back for the field to change on screen.
 */
class BookEditForm(
    val udc: String,
    val onUdcChange: (String) -> Unit,
    val genre: String,
    val onGenreChange: (String) -> Unit,
    val genreOptions: List<String>,
    val selectedGenres: List<String>,
    val onGenreSelect: (String) -> Unit,
    val publisher: String,
    val onPublisherChange: (String) -> Unit,
    val publisherOptions: List<String>,
    val selectedPublishers: List<String>,
    val onPublisherSelect: (String) -> Unit,
    val year: String,
    val onYearChange: (String) -> Unit,
    val ageRating: String,
    val onAgeRatingChange: (String) -> Unit,
    val translators: String,
    val onTranslatorsChange: (String) -> Unit,
    val isbn13: String,
    val onIsbn13Change: (String) -> Unit,
    val isbn10: String,
    val onIsbn10Change: (String) -> Unit,
    val genreManualEdit: MutableState<Boolean>,
    val genreManualValue: String,
    val onGenreManualChange: (String) -> Unit,
    val publisherManualEdit: MutableState<Boolean>,
    val publisherManualValue: String,
    val onPublisherManualChange: (String) -> Unit,
    val seriesManualEdit: MutableState<Boolean>,
    val seriesManualValue: String,
    val onSeriesManualChange: (String) -> Unit,
    val seriesName: String,
    val onSeriesNameChange: (String) -> Unit,
    val seriesOptions: List<String>,
    val selectedSeries: List<String>,
    val onSeriesSelect: (String) -> Unit,
    val seriesNumber: String,
    val onSeriesNumberChange: (String) -> Unit,
) {
    /**
     * Called as form(scope) from the caller's layout; children are emitted in code order, which is
     * the on-screen order. The ExperimentalMaterial3Api opt-in is needed for
     * ExposedDropdownMenuBox.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            text = stringResource(id = R.string.add_book_identifiers_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // Both ISBN fields have weight 1f, so they split the width left after the 10dp gap
        // equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            QuickSetHintField(
                value = isbn13,
                onChange = onIsbn13Change,
                label = stringResource(id = R.string.add_book_field_isbn13),
                modifier = Modifier.weight(1f),
            )
            QuickSetHintField(
                value = isbn10,
                onChange = onIsbn10Change,
                label = stringResource(id = R.string.add_book_field_isbn10),
                modifier = Modifier.weight(1f),
            )
        }
        QuickSetHintField(
            value = udc,
            onChange = onUdcChange,
            label = stringResource(id = R.string.add_book_field_udc),
        )
        // The typed genre, the chosen genres and the suggestion list are separate inputs, reported
        // through onGenreChange and onGenreSelect respectively.
        taxonomyChipSection(
            value = genre,
            onValueChange = onGenreChange,
            label = stringResource(id = R.string.add_book_field_genre),
            supportingExample = stringResource(id = R.string.taxonomy_genre_support),
            kind = CatalogTaxonomyKind.GENRE,
            suggestions = genreOptions,
            selected = selectedGenres,
            onSelect = onGenreSelect,
            null,
        )
        // The box holds only its text field and no menu items, so expanding flips genreManualEdit
        // and the arrow icon; because the flag is caller state, the caller can also read or reset
        // it.
        ExposedDropdownMenuBox(
            expanded = genreManualEdit.value,
            onExpandedChange = { genreManualEdit.value = it },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // menuAnchor ties this field to the box, so taps on it reach onExpandedChange.
            OutlinedTextField(
                value = genreManualValue,
                onValueChange = onGenreManualChange,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = genreManualEdit.value) },
                modifier = Modifier.menuAnchor().fillMaxWidth(),
            )
        }
        Text(
            text = stringResource(id = R.string.rf_format_manual_edit_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // Same pattern as the genre box but driven by publisherManualEdit; the series box below
        // uses seriesManualEdit, so each box opens and closes on its own.
        ExposedDropdownMenuBox(
            expanded = publisherManualEdit.value,
            onExpandedChange = { publisherManualEdit.value = it },
            modifier = Modifier.fillMaxWidth(),
        ) {
            OutlinedTextField(
                value = publisherManualValue,
                onValueChange = onPublisherManualChange,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = publisherManualEdit.value) },
                modifier = Modifier.menuAnchor().fillMaxWidth(),
            )
        }
        ExposedDropdownMenuBox(
            expanded = seriesManualEdit.value,
            onExpandedChange = { seriesManualEdit.value = it },
            modifier = Modifier.fillMaxWidth(),
        ) {
            OutlinedTextField(
                value = seriesManualValue,
                onValueChange = onSeriesManualChange,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = seriesManualEdit.value) },
                modifier = Modifier.menuAnchor().fillMaxWidth(),
            )
        }
        // This edits publisher through onPublisherChange, a different value from
        // publisherManualValue in the manual box above; the two are never synced here.
        AutocompleteField(
            value = publisher,
            onValueChange = onPublisherChange,
            label = stringResource(id = R.string.book_detail_publisher),
            kind = MetadataSuggestionKind.PUBLISHER,
            suggestions = publisherOptions,
            selectedSuggestions = selectedPublishers,
            onSuggestionPicked = onPublisherSelect,
        )
        // The Number keyboard type only picks the on-screen keyboard; year is still passed on as
        // raw text.
        QuickSetHintField(
            value = year,
            onChange = onYearChange,
            label = stringResource(id = R.string.bdx_book_detail_year),
            keyboardType = androidx.compose.ui.text.input.KeyboardType.Number,
        )
        // Series name has weight 1f against 0.72f for the number, so the name gets 1/1.72, about
        // 58% of the width after the gap, and the number about 42%.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            AutocompleteField(
                value = seriesName,
                onValueChange = onSeriesNameChange,
                label = stringResource(id = R.string.bdx_book_detail_series),
                kind = MetadataSuggestionKind.SERIES,
                suggestions = seriesOptions,
                selectedSuggestions = selectedSeries,
                onSuggestionPicked = onSeriesSelect,
                modifier = Modifier.weight(1f),
            )
            // The Decimal keyboard also offers a decimal separator, so a value such as 2.5 can be
            // typed; it is still handed on unparsed.
            QuickSetHintField(
                value = seriesNumber,
                onChange = onSeriesNumberChange,
                label = stringResource(id = R.string.be2_series_number_label),
                modifier = Modifier.weight(0.72f),
                keyboardType = androidx.compose.ui.text.input.KeyboardType.Decimal,
            )
        }
        // Like the year, the age rating is entered with a number keyboard but kept as a String.
        QuickSetHintField(
            value = ageRating,
            onChange = onAgeRatingChange,
            label = stringResource(id = R.string.be2_age_rating_label),
            keyboardType = androidx.compose.ui.text.input.KeyboardType.Number,
        )
        // All translators are kept as one string; nothing in this form splits it into names.
        QuickSetHintField(
            value = translators,
            onChange = onTranslatorsChange,
            label = stringResource(id = R.string.bd32_translators_label),
            hint = stringResource(id = R.string.be2_comma_hint),
        )
    }
}
