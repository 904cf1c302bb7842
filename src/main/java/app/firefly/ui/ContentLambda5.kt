/*
 * Renders one of four Compose sections from a single Function3 object, choosing the layout by the
 * kind code each constructor sets: 1 for a PIN create or change form, 0 for profile-editing
 * fields, 2 for a profile header card, and any other value (3 from the quote constructor) for a
 * quote card. Each constructor stores its arguments in the same untyped slots, state and
 * firstState through sixthState. invoke then casts those slots back to the types its branch
 * expects, so the slot a constructor writes and the cast a branch reads must stay paired. Only the
 * kind 1 branch reads the scope argument, as PaddingValues.
 */
package app.firefly.ui

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.R
import java.time.LocalDate
import theme.HighlightColor

/**
 * Implements Function3 directly, taking a scope value, the Composer and a changed bitmask. invoke
 * never reads the bitmask itself and passes nothing from it to its children.
 */
class ContentLambda5 :
    Function3<Any, Composer, Int, Unit> {
    /**
     * Kind 1 constructor for the PIN form. title and subtitle become the error messages for an
     * empty PIN and for a mismatched confirmation. viewModel and onBack go to the fourth and fifth
     * slots, and state goes to sixthState, where invoke reads it as the change-mode flag. stateD
     * through stateG hold the PIN text, the error message, the confirmation text and the
     * remove-PIN flag.
     */
    constructor(
        title: String?,
        subtitle: String?,
        viewModel: BookViewModel,
        onBack: () -> Unit,
        state: MutableState<*>,
        stateD: MutableState<*>,
        stateE: MutableState<*>,
        stateF: MutableState<*>,
        stateG: MutableState<*>
    ) {
        kind = 1
        this.title = title
        this.subtitle = subtitle
        fourthState = viewModel
        fifthState = onBack
        sixthState = state
        this.state = stateD
        this.firstState = stateE
        this.secondState = stateF
        this.thirdState = stateG
    }

    /**
     * Kind 0 constructor for profile editing. stateD holds the name text, stateE the picked
     * LocalDate, stateF the date text shown in the date field, stateG an error message and stateH
     * the selected gender key. title, subtitle and otherLabel label the three gender chips.
     */
    constructor(
        stateD: MutableState<*>,
        stateE: MutableState<*>,
        context: Context,
        stateF: MutableState<*>,
        stateG: MutableState<*>,
        stateH: MutableState<*>,
        title: String?, subtitle: String?, otherLabel: String?
    ) {
        kind = 0
        this.state = stateD
        this.firstState = stateE
        this.fifthState = context
        this.secondState = stateF
        this.thirdState = stateG
        this.fourthState = stateH
        this.title = title
        this.subtitle = subtitle
        this.sixthState = otherLabel
    }

    /**
     * Kind 2 constructor for the profile header. The two State values feed ProfileAvatar, and age
     * selects the plural age text, with null hiding it. dobText fills the date-of-birth line,
     * stateD's value is shown in a chip, and onA and onB back the two action buttons.
     */
    constructor(
        nameState: State<*>,
        photoState: State<*>,
        title: String?,
        age: Int?,
        subtitle: String?,
        dobText: String?,
        stateD: MutableState<*>,
        onA: () -> Unit,
        onB: () -> Unit
    ) {
        kind = 2
        this.firstState = nameState
        this.secondState = photoState
        this.title = title
        this.thirdState = age
        this.subtitle = subtitle
        this.sixthState = dobText
        this.state = stateD
        this.fourthState = onA
        this.fifthState = onB
    }

    /**
     * Kind 3 constructor for a quote card. title and author form the heading, and subtitle is
     * passed to every highlightedText call. onA and onB may be null, which drops the heading click
     * and the favorite button. onC and onD back edit and delete, and the share button sets stateD
     * to true.
     */
    constructor(
        title: String?,
        quote: Quote,
        subtitle: String?,
        author: String?,
        onA: (() -> Unit)?,
        onB: (() -> Unit)?,
        onC: () -> Unit,
        onD: () -> Unit,
        stateD: MutableState<*>
    ) {
        kind = 3
        this.title = title
        this.firstState = quote
        this.subtitle = subtitle
        this.sixthState = author
        this.secondState = onA
        this.thirdState = onB
        this.fourthState = onC
        this.fifthState = onD
        this.state = stateD
    }

    /**
     * Selects the branch in invoke. Kinds 0, 1 and 2 are matched explicitly, and every other value
     * renders the quote card.
     */
    val kind: Int
    val title: String?
    val subtitle: String?
    val state: MutableState<*>
    /**
     * These slots mean different things for each kind. A slot whose constructor value does not
     * match the branch's cast only fails when invoke runs that branch.
     */
    val firstState: Any?
    val secondState: Any?
    val thirdState: Any?
    val fourthState: Any?
    val fifthState: Any?
    val sixthState: Any?

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Each branch first rebuilds typed locals from the slots and only then emits UI.
        when (kind) {
            1 -> {
                val padding = scope as PaddingValues
                val stateD = state as MutableState<String>
                val stateE = firstState as MutableState<String?>
                val stateF = secondState as MutableState<String>
                val stateG = thirdState as MutableState<Boolean>
                val viewModel = fourthState as BookViewModel
                val onBack = fifthState as () -> Unit
                // In this branch sixthState is the State passed as state. When it is true, the
                // texts switch to the change wording and the remove-PIN button appears.
                val isChanging = sixthState as State<Boolean>
                // The padding received as scope is applied before scrolling, and then the column
                // adds its own 16 dp inset inside the scrolled area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Icon(android.support.v4.media.session.h_2.B(), contentDescription = null)
                        Text(
                            stringResource(if (isChanging.value) R.string.security_pin_change_explanation else R.string.security_pin_create_explanation),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // Typing in either PIN field resets stateE to null, so an earlier error
                    // disappears as soon as the input changes.
                    OutlinedTextField(
                        value = stateD.value,
                        onValueChange = remember {
                            { value: String ->
                                stateD.value = value
                                stateE.value = null
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = ComposableContent.pinLabel,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = stateF.value,
                        onValueChange = remember {
                            { value: String ->
                                stateF.value = value
                                stateE.value = null
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = ComposableContent.confirmPinLabel,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true
                    )
                    // The error line exists only while stateE holds a message, which happens only
                    // after a failed submit.
                    if (stateE.value != null) {
                        Text(stateE.value!!, color = MaterialTheme.colorScheme.error)
                    }
                    // The checks run in a fixed order, so an empty PIN reports title before the
                    // confirmation is compared; an empty PIN with an empty confirmation therefore
                    // gives the empty-PIN message rather than passing as a match. For example, PIN
                    // 1234 with confirmation 1243 sets stateE to subtitle. PIN 1234 with
                    // confirmation 1234 calls viewModel.setPin and then onBack.
                    Button(
                        onClick = remember(title, subtitle, viewModel, onBack) {
                            {
                                val pin = stateD.value
                                when {
                                    pin.isEmpty() -> stateE.value = title
                                    pin != stateF.value -> stateE.value = subtitle
                                    else -> {
                                        // The PIN is handed to the view model before onBack runs,
                                        // so the value is stored before navigation leaves this
                                        // form.
                                        viewModel.setPin(pin)
                                        onBack()
                                    }
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(stringResource(if (isChanging.value) R.string.security_pin_change_button else R.string.security_pin_create_button))
                    }
                    // Cancel calls onBack directly, without saving and without touching the error
                    // state.
                    TextButton(
                        onClick = onBack,
                        modifier = Modifier.fillMaxWidth(),
                        content = ComposableContent.cancelText
                    )
                    // The remove-PIN button appears only in change mode. Its click just sets
                    // stateG to true and leaves the actual removal to whatever observes that flag.
                    if (isChanging.value) {
                        OutlinedButton(
                            onClick = remember { { stateG.value = true } },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                            content = ComposableContent.removePinText
                        )
                    }
                }
            }

            // This branch has no wrapping layout, so its fields stack inside whichever layout the
            // caller composes this content in.
            0 -> {
                val stateD = state as MutableState<String>
                val stateE = firstState as MutableState<LocalDate?>
                val context = fifthState as Context
                val stateF = secondState as State<String?>
                val stateG = thirdState as MutableState<String?>
                val stateH = fourthState as MutableState<String>
                // In this branch sixthState carries the label text for the third gender chip.
                val sVal = sixthState as String?
                OutlinedTextField(
                    value = stateD.value,
                    onValueChange = remember(stateD) {
                        { value: String ->
                            stateD.value = value
                            // Editing the name clears any error held in stateG, the same way
                            // picking a date does.
                            stateG.value = null
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = ComposableContent.nameLabel,
                    singleLine = true,
                    shape = RoundedCornerShape(18.dp)
                )
                // DateField receives the label, the current text from stateF (which may be null),
                // the no-date string and a click action that opens the picker.
                DateField(
                    stringResource(R.string.edit_profile_dob_label),
                    stateF.value,
                    stringResource(R.string.edit_profile_preview_no_date),
                    remember(stateE, context, stateF) {
                        {
                            // Opens a date picker preset to the current date of birth, or today
                            val date = stateE.value ?: LocalDate.now()
                            // DatePickerDialog months are zero-based while LocalDate months run
                            // from 1 to 12. That is why the preset subtracts 1 and the callback
                            // adds 1: a date in March opens the picker at month index 2, and
                            // picking index 2 stores March again.
                            DatePickerDialog(
                                context,
                                { _, year, month, day ->
                                    stateE.value = LocalDate.of(year, month + 1, day)
                                    // Picking a date also clears the error, so a date-related
                                    // message goes away once a date is chosen.
                                    stateG.value = null
                                },
                                date.year,
                                date.monthValue - 1,
                                date.dayOfMonth
                            ).show()
                        }
                    }
                )
                Text(
                    stringResource(R.string.edit_profile_gender_label),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge
                )
                // Each chip writes a fixed key into stateH and shows as selected when stateH
                // equals that key. Exactly one chip is selected for male, female or other, and
                // none is selected for any other value, such as an empty string. Equal weights
                // split the row into three equal widths.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    FilterChip(
                        selected = stateH.value == "male",
                        onClick = remember(stateH) { { stateH.value = "male" } },
                        label = { Text(title ?: "") },
                        modifier = Modifier.weight(1f)
                    )
                    FilterChip(
                        selected = stateH.value == "female",
                        onClick = remember(stateH) { { stateH.value = "female" } },
                        label = { Text(subtitle ?: "") },
                        modifier = Modifier.weight(1f)
                    )
                    FilterChip(
                        selected = stateH.value == "other",
                        onClick = remember(stateH) { { stateH.value = "other" } },
                        label = { Text(sVal ?: "") },
                        modifier = Modifier.weight(1f)
                    )
                }
                // The error appears below the chips whenever stateG is non-null.
                if (stateG.value != null) {
                    Text(stateG.value!!, color = MaterialTheme.colorScheme.error)
                }
            }

            2 -> {
                val value = firstState as State<String?>
                val stateF = secondState as State<String?>
                val age = thirdState as Int?
                val stateG = sixthState as String?
                val onA = fourthState as () -> Unit
                val onB = fifthState as () -> Unit
                Column(
                    modifier = Modifier.padding(18.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The same 92 dp value is passed to ProfileAvatar and used for the
                        // modifier size, so the two always agree.
                        val avatarSize = 92.dp
                        ProfileAvatar(value.value, stateF.value, avatarSize, Modifier.size(avatarSize))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                title ?: "",
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleLarge
                            )
                            Spacer(Modifier.size(2.dp))
                            // pluralStringResource receives age twice: once to choose the plural
                            // form and once as the format argument. A null age skips the resource
                            // lookup entirely.
                            val ageText = if (age == null) null else pluralStringResource(
                                R.plurals.profile_age_years_count,
                                age,
                                age
                            )
                            // listOfNotNull drops a missing age text or subtitle, so the
                            // middle-dot separator appears only when both are present. With only
                            // one of them, that part stands alone, and with neither, the line is
                            // empty.
                            Text(
                                listOfNotNull(ageText, subtitle).joinToString(" \u00b7 "),
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            // A null dobText is passed as an empty format argument, so the line
                            // still shows rather than being hidden.
                            Text(
                                stringResource(R.string.profile_dob_value, stateG ?: ""),
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.72f),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // The chip shows state's value as text. Its click does nothing, and
                        // remember keeps the same empty lambda across recompositions.
                        AssistChip(
                            onClick = remember { {} },
                            label = { Text(state.value.toString()) }
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Equal weights give the two action buttons half the row each.
                        FilledTonalButton(
                            onClick = onA,
                            modifier = Modifier.weight(1f),
                            content = ComposableContent.profileFirstAction
                        )
                        FilledTonalButton(
                            onClick = onB,
                            modifier = Modifier.weight(1f),
                            content = ComposableContent.profileSecondAction
                        )
                    }
                }
            }

            else -> {
                // Any kind that is not 0, 1 or 2 lands here; the quote constructor sets 3.
                val quote = firstState as Quote
                val sVal = sixthState as String?
                val onA = secondState as (() -> Unit)?
                val onB = thirdState as (() -> Unit)?
                val onC = fourthState as () -> Unit
                val onD = fifthState as () -> Unit
                val stateD = state as MutableState<Boolean>
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // The heading appears only when title is set. The author is appended after an
                    // em dash, so title X with author Y gives "X — Y", and without an author the
                    // heading is just X.
                    if (title != null) {
                        val heading = title + (if (sVal != null) " \u2014 $sVal" else "")
                        val headingText = highlightedText(
                            heading,
                            subtitle,
                            HighlightColor.copy(alpha = 0.35f),
                            MaterialTheme.colorScheme.onSurface
                        )
                        // The heading is clickable only when onA was given. Keying remember on onA
                        // rebuilds the wrapper lambda if a different callback arrives.
                        val headingModifier = if (onA != null) {
                            Modifier.clickable(onClick = remember(onA) { { onA() } })
                        } else {
                            Modifier
                        }
                        Text(
                            headingText,
                            modifier = headingModifier,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelLarge
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    // The quote is wrapped in curly quotation marks before highlighting. Each
                    // highlightedText call in this card uses its own alpha on HighlightColor: 0.35
                    // for the heading, 0.28 for the quote and 0.25 for the note.
                    val quoteText = highlightedText(
                        "\u201c" + quote.text + "\u201d",
                        subtitle,
                        HighlightColor.copy(alpha = 0.28f),
                        MaterialTheme.colorScheme.onSurface
                    )
                    Text(
                        quoteText,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The gap before the chip row is added only when at least one chip below will
                    // show. The condition mirrors the page and note checks inside the row, so
                    // changing one test means changing the other.
                    if (quote.page != null || !quote.note.isNullOrBlank()) {
                        Spacer(Modifier.height(8.dp))
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        val pageNumber = quote.page
                        if (pageNumber != null) {
                            // The chips are disabled, so their empty onClick never fires; they
                            // serve only as read-only badges for the page number and for the
                            // presence of a note.
                            AssistChip(
                                onClick = remember { {} },
                                label = { Text(pageNumber.toString()) },
                                enabled = false
                            )
                        }
                        val note = quote.note
                        if (note != null && !note.isBlank()) {
                            AssistChip(
                                onClick = remember { {} },
                                label = ComposableContent.noteChipLabel,
                                enabled = false
                            )
                        }
                    }
                    // A blank note counts as absent, using the same test as the note chip, so the
                    // note badge and the note text always appear together.
                    val noteText = quote.note?.takeUnless { it.isBlank() }
                    if (noteText != null) {
                        Spacer(Modifier.height(8.dp))
                        Box {
                            Text(
                                highlightedText(
                                    noteText,
                                    subtitle,
                                    HighlightColor.copy(alpha = 0.25f),
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                ),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    // The action buttons are right-aligned. The favorite button exists only when
                    // onB is non-null, and its icon reflects quote.isFavorite: filled when true,
                    // outlined when false.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        if (onB != null) {
                            IconButton(onClick = onB) {
                                Icon(
                                    if (quote.isFavorite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                                    contentDescription = null
                                )
                            }
                        }
                        IconButton(onClick = onC, content = ComposableContent.editIcon)
                        // Share does not act by itself. It only sets stateD to true and leaves the
                        // caller to react to that flag.
                        IconButton(
                            onClick = remember { { stateD.value = true } },
                            content = ComposableContent.shareIcon
                        )
                        // Delete calls onD directly, with no confirmation step in this card.
                        IconButton(onClick = onD, content = ComposableContent.deleteIcon)
                    }
                }
            }
        }
    }
}
