/*
 * Draws one of several small Compose UI pieces, chosen by the variant code: a list card, an about
 * header with a tappable version line, a book item, save, quote and log buttons, an icon button,
 * and a two-field form with a dropdown. Each secondary constructor puts its arguments into the six
 * generic slots (subject, state, payload, handler, extra, callback) in a fixed order. invoke then
 * casts those slots back to concrete types for the matching branch. Every branch except the book
 * item can skip its body when the change flags allow it, and click handlers are wrapped in
 * remember so recompositions reuse them.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import shared.AccentColors
import shared.ComposableContent
import shared.DropdownContent
import shared.ExpandToggle
import shared.ReaderBookItem
import shared.ReaderBookState
import shared.ReadingViewModel
import shared.TextStateUpdate
import support.ActionScope
import theme.Palette

/**
 * Composable content shared by several screens; [variant] selects what is drawn and
 * how the captured values are read.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CalendarContentLambda3 private constructor(
    val variant: Int,
    val subject: Any?,
    val state: Any?,
    val payload: Any?,
    val handler: Any?,
    val extra: Any?,
    val callback: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Generic entry that accepts any variant and moves the trailing state argument into the second
     * slot. Branches 0 and 6 have no dedicated constructor, so callers must follow their casts.
     * For 0 that order is colorScheme, item list, select handler, selected index (or null),
     * dismiss action, then the expanded state.
     */
    constructor(
        variant: Int,
        subject: Any?,
        payload: Any?,
        handler: Any?,
        extra: Any?,
        callback: Any?,
        state: MutableState<*>,
    ) : this(variant, subject, state, payload, handler, extra, callback)

    /**
     * Builds variant 2 so that the branch can pass the actions to ReaderBookItem in the order they
     * arrive here: primaryAction goes to callback, secondaryAction to payload, tertiaryAction to
     * handler and trailingContent to extra.
     */
    constructor(
        book: ReaderBookDto,
        bookState: ReaderBookState,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        tertiaryAction: () -> Unit,
        trailingContent: Function2<*, *, *>,
        flags: Int,
    ) : this(2, book, bookState, secondaryAction, tertiaryAction, trailingContent, primaryAction)

    /**
     * Builds variant 7, which the else branch draws: log goes to payload, scope to handler, and
     * openState, detailState and extraState go to state, extra and callback.
     */
    constructor(
        viewModel: ReadingViewModel,
        log: ReadingLog,
        scope: ActionScope,
        openState: MutableState<*>,
        detailState: MutableState<*>,
        extraState: MutableState<*>,
    ) : this(7, viewModel, openState, log, scope, detailState, extraState)

    /**
     * Builds variant 5: quote goes to subject, editingState to state, textState to payload, onSave
     * to handler, authorState to extra and extraState to callback.
     */
    constructor(
        editingState: MutableState<*>,
        onSave: Function1<*, *>,
        quote: Quote,
        textState: MutableState<*>,
        authorState: MutableState<*>,
        extraState: MutableState<*>,
    ) : this(5, quote, editingState, textState, onSave, authorState, extraState)

    /**
     * Builds variant 4: errorMessage takes the subject slot and firstField the state slot, and the
     * plain selection string is stored in extra.
     */
    constructor(
        firstField: MutableState<String>,
        errorMessage: MutableState<String?>,
        secondField: MutableState<String>,
        expanded: MutableState<Boolean>,
        selection: String,
        selectionState: MutableState<*>,
    ) : this(4, errorMessage, firstField, secondField, expanded, selection, selectionState)

    /**
     * Builds variant 1: revealed goes to state, version to payload, context to handler, tapCount
     * to extra and onReveal to callback.
     */
    constructor(
        colorScheme: ColorScheme,
        version: String,
        onReveal: () -> Unit,
        context: Context,
        revealed: MutableState<Boolean>,
        tapCount: MutableIntState,
    ) : this(1, colorScheme, revealed, version, context, tapCount, onReveal)

    /**
     * Builds variant 3: context goes to subject, openState to state, onSave to payload, nameState
     * to handler, and the last two states go to extra and callback.
     */
    constructor(
        context: Context,
        onSave: Function3<*, *, *, *>,
        openState: MutableState<*>,
        nameState: MutableState<String>,
        detailState: MutableState<*>,
        extraState: MutableState<*>,
    ) : this(3, context, openState, onSave, nameState, detailState, extraState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Each branch first casts the slots back to the types its constructor stored. A variant
        // paired with slots of other types fails with ClassCastException at the cast, before
        // anything is drawn.
        when (variant) {
            0 -> {
                val colorScheme = subject as ColorScheme
                val expandedState = state as MutableState<*>
                val items = payload as List<*>
                val onSelect = handler as Function1<*, *>
                // Nullable cast, so a null selected index is passed through to the list content
                // unchanged.
                val selectedIndex = extra as Int?
                val onDismiss = callback as () -> Unit
                // If the low two bits of $changed equal 2, the caller marks every argument as
                // unchanged, and shouldExecute may return false so the card is skipped. Any other
                // value, such as 0 for unknown, always runs the body.
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    // The card fills the space inset by 12dp, then pads for the navigation bar and
                    // the keyboard so its content stays above both. The body is delegated to
                    // CardListContent inside the card's column scope.
                    Card(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(12.dp)
                            .navigationBarsPadding()
                            .imePadding(),
                        shape = RoundedCornerShape(30.dp),
                        colors = CardDefaults.cardColors(containerColor = colorScheme.surface),
                        content = {
                            CardListContent(0, items, onSelect, selectedIndex, colorScheme, onDismiss, expandedState)
                                .invoke(this, currentComposer, 0)
                        },
                    )
                } else {
                    // Keeps what was emitted last time. Without this call the skipped group would
                    // leave the composer's group structure unbalanced.
                    `$composer`.skipToGroupEnd()
                }
            }
            // About header: a hero icon, the app name, a tappable version line, an optional reveal
            // button and a description, stacked and centred.
            1 -> {
                val colorScheme = subject as ColorScheme
                val version = payload as String
                val onReveal = callback as () -> Unit
                val context = handler as Context
                val revealed = state as MutableState<Boolean>
                val tapCount = extra as MutableIntState
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier = Modifier.size(84.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // A transparent, rounded surface fills the 84dp box, so only the
                            // shared hero icon content is visible.
                            Surface(
                                modifier = Modifier.fillMaxSize(),
                                shape = RoundedCornerShape(24.dp),
                                color = Color.Transparent,
                                content = ComposableContent.aboutHeroIcon,
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.about_app_name),
                            color = colorScheme.onPrimaryContainer,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The version label is formatted from the version string. Tapping it runs
                        // a VersionTapAction, which is also given the revealed flag and the tap
                        // counter.
                        Text(
                            text = stringResource(R.string.about_version_label, version),
                            modifier = Modifier.clickable(
                                onClick = remember(onReveal, context) {
                                    // Keyed on onReveal and context, so one action instance
                                    // survives recompositions until either of those changes.
                                    VersionTapAction(onReveal, context, revealed, tapCount)
                                },
                            ),
                            color = colorScheme.onPrimaryContainer.copy(alpha = 0.82f),
                            style = MaterialTheme.typography.labelLarge,
                        )
                        // Reading revealed.value during composition subscribes this scope. The
                        // reveal button appears as soon as the flag turns true and goes away when
                        // it turns false.
                        if (revealed.value) {
                            Spacer(modifier = Modifier.height(10.dp))
                            TextButton(onClick = onReveal, content = ComposableContent.aboutRevealButton)
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = stringResource(R.string.about_hero_desc),
                            color = colorScheme.onPrimaryContainer,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            // This branch has no skip check, so ReaderBookItem is called on every invocation. Its
            // lambdas are passed as primary, secondary, tertiary, then the trailing content, which
            // undoes the slot mapping of the book constructor.
            2 -> {
                // Always redraws the book item with the captured arguments.
                ReaderBookItem(
                    subject as ReaderBookDto,
                    state as ReaderBookState,
                    callback as () -> Unit,
                    payload as () -> Unit,
                    handler as () -> Unit,
                    extra as Function2<*, *, *>,
                )
            }
            3 -> {
                val context = subject as Context
                val onSave = payload as Function3<*, *, *, *>
                val openState = state as MutableState<*>
                val nameState = handler as MutableState<String>
                val detailState = extra as MutableState<*>
                val extraState = callback as MutableState<*>
                // Same skip rule as the other branches: the save button is redrawn only when the
                // flags do not mark every argument as unchanged.
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    Button(
                        onClick = remember(context, onSave) {
                            // Keyed on context and onSave. The four state holders are captured
                            // once, when the handler is created.
                            ScreenActions(context, onSave, openState, nameState, detailState, extraState)
                        },
                        enabled = nameState.value.isNotBlank(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Palette.buttonContainer,
                            contentColor = AccentColors.onAccent,
                        ),
                        content = ComposableContent.saveButton,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            // Form with two text fields, a dropdown and an inline error line, all stacked in one
            // column.
            4 -> {
                val firstField = state as MutableState<String>
                val errorMessage = subject as MutableState<String?>
                val secondField = payload as MutableState<String>
                val expanded = handler as MutableState<Boolean>
                val selection = extra as String
                val selectionState = callback as MutableState<*>
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    Column {
                        Text(text = stringResource(R.string.welcome_dialog_subtitle))
                        Spacer(modifier = Modifier.height(16.dp))
                        OutlinedTextField(
                            value = firstField.value,
                            onValueChange = remember { TextStateUpdate(firstField, errorMessage, 10) },
                            modifier = Modifier.fillMaxWidth(),
                            label = ComposableContent.firstFieldLabel,
                            singleLine = true,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        OutlinedTextField(
                            value = secondField.value,
                            onValueChange = remember { TextStateUpdate(secondField, errorMessage, 11) },
                            modifier = Modifier.fillMaxWidth(),
                            label = ComposableContent.secondFieldLabel,
                            placeholder = ComposableContent.secondFieldPlaceholder,
                            singleLine = true,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The expanded flag drives the menu, and the toggle that flips it is
                        // remembered once. The menu body comes from DropdownContent, built with
                        // the current selection and the expanded and selection states.
                        ExposedDropdownMenuBox(
                            expanded = expanded.value,
                            onExpandedChange = remember { ExpandToggle(4, expanded) },
                            content = {
                                DropdownContent(selection, expanded, selectionState, 1)
                                    .invoke(this, currentComposer, 0)
                            },
                        )
                        // The error line is shown only while a message is set. The !! below relies
                        // on this check, and both reads happen in the same composition.
                        if (errorMessage.value != null) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = errorMessage.value!!,
                                color = MaterialTheme.colorScheme.error,
                            )
                        }
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            // Quote save button, styled with the theme's primaryContainer colours.
            5 -> {
                val editingState = state as MutableState<*>
                val onSave = handler as Function1<*, *>
                val quote = subject as Quote
                val textState = payload as MutableState<*>
                val authorState = extra as MutableState<*>
                val extraState = callback as MutableState<*>
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    Button(
                        onClick = remember(editingState, onSave, quote, textState, authorState) {
                            ScreenActions(onSave, quote, editingState, textState, authorState, extraState, 4)
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        ),
                        content = ComposableContent.quoteButton,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            // Icon button for the reading screen, built through the generic constructor.
            6 -> {
                val viewModel = subject as ReadingViewModel
                val openState = state as MutableState<*>
                val textState = payload as MutableState<*>
                val detailState = handler as MutableState<*>
                val authorState = extra as MutableState<*>
                val extraState = callback as MutableState<*>
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    IconButton(
                        onClick = remember(viewModel) {
                            ScreenActions(viewModel, openState, textState, detailState, authorState, extraState)
                        },
                        content = ComposableContent.iconButtonContent,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            else -> {
                // Catches variant 7 and any other value not matched above, reading the slots in
                // the layout of the log constructor.
                val viewModel = subject as ReadingViewModel
                val log = payload as ReadingLog
                val scope = handler as ActionScope
                val openState = state as MutableState<*>
                val detailState = extra as MutableState<*>
                val extraState = callback as MutableState<*>
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    Button(
                        onClick = remember(viewModel, log, scope) {
                            ScreenActions(viewModel, log, scope, openState, detailState, extraState)
                        },
                        content = ComposableContent.logButton,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
        }
    }
}
