/*
 * Renders one of several Compose UI blocks, picked by an integer case index set when the instance
 * is built. The blocks are a dropdown field, a voice-note list, author search results, reader-book
 * result rows, a quote card, a home search toolbar, an option list, a flippable card view, two
 * suggestion menus and an export-scope section. Each constructor stores up to five untyped
 * captures in fixed slots, and invoke casts those slots back to the types its case expects. So the
 * constructor used and the case index must agree. Inside invoke every case follows the same order:
 * read the captures and the composer, ask whether the body must run or can skip, then emit nodes,
 * remembered lambdas and texts.
 */
package app.firefly.ui

import android.app.Activity
import androidx.compose.foundation.layout.LayoutWeightElement
import cardactions.CardStateAction
import cardui.CardSingletons
import cardui.CardTexts
import checks.Preconditions
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.VoiceNote
import com.zalnelor.fireflybookdiary.data.cards.PowerEngine
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.ui.calendar.ExpandIconContent
import com.zalnelor.fireflybookdiary.ui.calendar.MenuItemsContent
import com.zalnelor.fireflybookdiary.ui.calendar.OptionClickAction
import com.zalnelor.fireflybookdiary.ui.calendar.ScopeOptionsContent
import com.zalnelor.fireflybookdiary.ui.calendar.ValueChangeAction
import composables.ComposableLambdas
import composition.EmptyValue
import composition.MutableValue
import composition.NodeUpdates
import composition.ObservedValue
import composition.Recorder
import fonts.FontWeights
import graphics.PackedColor
import graphics.SolidFill
import material.ColorLocals
import material.Controls
import material.FieldColors
import material.FieldDefaults
import material.Fields
import material.MenuItems
import material.Menus
import material.OutlinedFields
import material.Texts
import material.ThemeColors
import material.TypeLocals
import material.TypeScale
import node.NodeFactories
import outlined.OutlinedCalls
import resources.Strings
import shapes.CornerShapes
import shared.SharedCalls
import sheets.SheetSections
import stateactions.SelectionAction
import stateactions.StateAction
import theme.ThemeLocals
import app.theme.ThemeStyle
import ui.Alignments
import ui.ModifierRoot
import units.Units
import vectors.VectorIconBuilder

/**
 * Composable content blocks; [caseIndex] selects which block [invoke] renders.
 */
class ComposeContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 9 have their own branches. Every other value,
     * negative ones included, falls to the export-scope section.
     */
    @JvmField val caseIndex: Int
    /**
     * The five captures have no fixed meaning. Each case casts them to its own types, and the
     * constructors store arguments in different slot orders, so a slot read in invoke must match
     * the slot the chosen constructor wrote.
     */
    @JvmField val firstCapture: Any?
    @JvmField val secondCapture: Any?
    @JvmField val thirdCapture: Any?
    @JvmField val fourthCapture: Any?
    @JvmField val fifthCapture: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, index: Int, ignored: Boolean) {
        // Stores the second, third and fourth arguments in thirdCapture, fourthCapture and
        // secondCapture, not in the matching slots. The ignored flag is never read and only tells
        // this overload apart from the positional one.
        caseIndex = index
        firstCapture = first
        thirdCapture = second
        fourthCapture = third
        secondCapture = fourth
        fifthCapture = fifth
    }

    /**
     * Purely positional: the nth argument goes to the nth capture, and the caller supplies the
     * case index.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, index: Int) {
        caseIndex = index
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
        fifthCapture = fifth
    }

    /**
     * Always builds case 4, the quote card. onAction goes to secondCapture and colors to
     * fifthCapture, which are the slots case 4 reads back.
     */
    constructor(title: String?, colors: ThemeColors, quote: String, attribution: String?, onAction: Function0<*>) {
        caseIndex = 4
        firstCapture = title
        fifthCapture = colors
        thirdCapture = quote
        fourthCapture = attribution
        secondCapture = onAction
    }

    /**
     * Always builds case 3. The slots hold library ISBNs in firstCapture and results in
     * secondCapture, which is the layout case 3 casts.
     */
    constructor(
        results: List<*>,
        libraryIsbns: Set<String>,
        libraryTitles: Set<String>,
        libraryBooks: List<*>,
        onAdd: Function5<*, *, *, *, *, *>
    ) {
        caseIndex = 3
        secondCapture = results
        firstCapture = libraryIsbns
        thirdCapture = libraryTitles
        fourthCapture = libraryBooks
        fifthCapture = onAdd
    }

    /**
     * kind is taken as any enum, but case 8 casts it to MetadataSuggestionKind and case 9 to
     * CatalogTaxonomyKind. Passing index 8 or 9 with the other enum type throws a
     * ClassCastException when invoke runs.
     */
    constructor(
        options: List<*>,
        onSelect: Function1<*, *>,
        selected: String?,
        kind: Enum<*>,
        onOptionChosen: Function1<*, *>,
        index: Int
    ) {
        caseIndex = index
        secondCapture = options
        thirdCapture = onSelect
        firstCapture = selected
        fourthCapture = kind
        fifthCapture = onOptionChosen
    }

    /**
     * Always builds case 6. The query goes to firstCapture and expanded to thirdCapture for the
     * option-list selection lambda.
     */
    constructor(
        options: List<*>,
        query: ObservedValue,
        viewModel: HomeViewModel,
        activity: Activity,
        expanded: MutableValue
    ) {
        caseIndex = 6
        secondCapture = options
        firstCapture = query
        fourthCapture = viewModel
        fifthCapture = activity
        thirdCapture = expanded
    }

    /**
     * Always builds case 7. cardColors.first must be a PackedColor, because case 7 reads its value
     * for the card border.
     */
    constructor(
        cardColors: Pair<*, *>,
        onClose: Function0<*>,
        showBack: MutableValue,
        card: UnlockedCard,
        power: PowerEngine.CardPower
    ) {
        caseIndex = 7
        firstCapture = cardColors
        fourthCapture = onClose
        thirdCapture = showBack
        secondCapture = card
        fifthCapture = power
    }

    /**
     * Always builds case 0. selected is the text shown in the field, and selection, options,
     * colors and expanded feed the menu content block.
     */
    constructor(
        selected: String?,
        expanded: MutableValue,
        options: List<*>,
        selection: MutableValue,
        colors: ThemeColors
    ) {
        caseIndex = 0
        firstCapture = selected
        thirdCapture = expanded
        secondCapture = options
        fourthCapture = selection
        fifthCapture = colors
    }

    /**
     * Emits one menu item per string in options, in list order. Each item owns a remembered click
     * action built from that option, the current selection, the kind and both callbacks. An empty
     * options list emits nothing but still counts as executed.
     */
    private fun suggestionOptions(p1: Any?, p2: Any?, p3: Any?): Any {
        val options = secondCapture as List<*>
        val onSelect = thirdCapture as Function1<*, *>
        val selected = firstCapture as String?
        val kind = fourthCapture as MetadataSuggestionKind
        val onOptionChosen = fifthCapture as Function1<*, *>
        val composer = p2 as Recorder
        val changed = p3 as Int
        // The body runs only when the composer agrees, given the low force bit and whether the
        // masked flags differ from 16. For example, changed = 16 gives (16 and 0x11) = 16, so the
        // check is false and the low bit is 0, which lets the composer skip. changed = 17 gives
        // 17, so the check is true.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            for (item in options) {
                val option = item as String
                // Uses or, not ||, so every changed call runs for every option. Each call consumes
                // its own comparison slot, and skipping some would shift the slots read later in
                // the loop.
                val optionChanged = composer.changed(onSelect) or composer.changed(selected) or
                    composer.changed(option) or composer.changedInt(kind.ordinal) or composer.changed(onOptionChosen)
                var onClick = composer.rememberedValue()
                // The click action is rebuilt when any input differs from the last pass, or when
                // the slot still holds the empty marker on the first composition. Otherwise the
                // cached action is reused.
                if (optionChanged || onClick === EmptyValue.marker) {
                    onClick = OptionClickAction(onSelect, selected, option, kind, onOptionChosen, 6)
                    composer.updateRememberedValue(onClick)
                }
                // The label lambda is remembered under a fixed key, with LabelContent(option, 22)
                // carrying the option text.
                MenuItems.menuItem(
                    onClick as Function0<*>,
                    ComposableLambdas.remember(1426319458, LabelContent(option, 22), composer),
                    null, false, null, null, null, null, composer, 48, 2044
                )
            }
        } else {
            // Leaves the previously emitted items in place when the composer decides nothing
            // changed.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Mirrors suggestionOptions but casts kind to CatalogTaxonomyKind. It builds OptionClickAction
     * with 7 instead of 6 and the label with LabelContent(option, 26) under its own remember key.
     */
    private fun taxonomyOptions(p1: Any?, p2: Any?, p3: Any?): Any {
        val options = secondCapture as List<*>
        val onSelect = thirdCapture as Function1<*, *>
        val selected = firstCapture as String?
        val kind = fourthCapture as CatalogTaxonomyKind
        val onOptionChosen = fifthCapture as Function1<*, *>
        val composer = p2 as Recorder
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            for (item in options) {
                val option = item as String
                val optionChanged = composer.changed(onSelect) or composer.changed(selected) or
                    composer.changed(option) or composer.changedInt(kind.ordinal) or composer.changed(onOptionChosen)
                var onClick = composer.rememberedValue()
                if (optionChanged || onClick === EmptyValue.marker) {
                    onClick = OptionClickAction(onSelect, selected, option, kind, onOptionChosen, 7)
                    composer.updateRememberedValue(onClick)
                }
                MenuItems.menuItem(
                    onClick as Function0<*>,
                    ComposableLambdas.remember(675865828, LabelContent(option, 26), composer),
                    null, false, null, null, null, null, composer, 48, 2044
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * p1 is the receiver scope, p2 the composer and p3 the change flags. Only case 0 reads p1.
     * Every path returns Unit, including cases 8 and 9 through their helpers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared by the cases. empty is the marker a fresh remember slot returns, and it is
        // compared by identity to detect a first composition.
        val start = Alignments.start
        val empty = EmptyValue.marker
        val base = ModifierRoot.instance
        // Cases 8 and 9 return early through helper methods. The other branches fall through to
        // the shared return at the end.
        when (caseIndex) {
            // Dropdown field case: an outlined field shows the selected value with an expand icon,
            // and a menu bound to expanded lists the options.
            0 -> {
                val selected = firstCapture as String?
                val expanded = thirdCapture as MutableValue
                val options = secondCapture as List<*>
                val selection = fourthCapture as MutableValue
                val colors = fifthCapture as ThemeColors
                val menuScope = p1 as androidx.compose.material3.a_2
                val composer = p2 as Recorder
                var changed = p3 as Int
                // Checks the scope only when bits 2 and 4 are both clear, then records 4 for
                // changed or 2 for unchanged. Bit 8 chooses changedInstance over changed. For
                // example, changed = 0 with a new scope becomes 4.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) composer.changed(menuScope) else composer.changedInstance(menuScope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // The mask includes the scope bits here. For example, changed = 4 gives (4 and
                // 0x13) = 0, which is not 18, so the body runs. A scope recorded as unchanged (2)
                // plus bit 16 gives 18, and the composer may skip.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val fieldModifier = androidx.compose.foundation.layout.s2_2.e(menuScope.b(base), 1.0f)
                    val shape = CornerShapes.rounded(18f)
                    // Remembered with no inputs, so the same ValueChangeAction(8) instance is kept
                    // for as long as this slot lives.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = ValueChangeAction(8)
                        composer.updateRememberedValue(onValueChange)
                    }
                    OutlinedFields.outlinedField(
                        selected, onValueChange as Function1<*, *>, fieldModifier, false, true, null,
                        ContentSingletons.fieldLabel, null, null,
                        ComposableLambdas.remember(748364313, ExpandIconContent(5, expanded), composer),
                        null, false, null, null, null, false, 0, 0, shape, null, composer, 806903856, 0, 6290856
                    )
                    // Reading expanded.value during composition ties this block to that state, so
                    // toggling it reruns the block and opens or closes the menu.
                    val isExpanded = expanded.value as Boolean
                    // Built once and never rebuilt, so the dismiss action keeps the expanded state
                    // from the first composition.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = StateAction(28, expanded)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The last flags argument carries the scope change bits shifted into the next
                    // slot. For example, changed = 4 gives (4 shl 3) and 0x70 = 32, so 6 or 32 =
                    // 38 is passed.
                    menuScope.a(
                        isExpanded, onDismiss as Function0<*>, null, null, false, null, 0L, 0.0f, 0.0f,
                        ComposableLambdas.remember(1061447776, ContentBlock(options, selection, colors, expanded, 2), composer),
                        composer, 48, 6 or ((changed shl 3) and 0x70)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Voice-note case: a record button, a spacer, then either an empty state or a column
            // of note rows with play and delete actions.
            1 -> {
                val onRecord = firstCapture as Function0<*>
                val notes = secondCapture as List<*>
                val playingId = thirdCapture as Int?
                val onPlay = fourthCapture as Function1<*, *>
                val onDelete = fifthCapture as Function1<*, *>
                val composer = p2 as Recorder
                val changed = p3 as Int
                // Same skip rule as the other cases: changed = 16 may skip, and a value with the
                // low bit set forces the body.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Controls.button(
                        onRecord, androidx.compose.foundation.layout.s2_2.e(base, 1.0f), false, CornerShapes.rounded(16f),
                        null, null, null, null, ContentSingletons.voiceNoteButtonContent, composer, 805306416, 500
                    )
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 12f), composer)
                    // Each branch opens a replace group with its own key, so switching between the
                    // empty and filled states discards the other branch's slots instead of
                    // misreading them.
                    if (notes.isEmpty()) {
                        composer.startReplaceGroup(563407405)
                        DiscoveryComposables.emptyState(
                            R.drawable.ic_firefly_reading_timer, 0,
                            Strings.stringResource(R.string.bdx_book_detail_no_voice_notes, composer),
                            Strings.stringResource(R.string.bdx_book_detail_voice_notes_hint, composer),
                            composer
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(563730115)
                        // Column layout with 8 spacing and start alignment, emitted below as a
                        // node by hand.
                        val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.g(8f), start, composer, 6
                        )
                        val keyHash = composer.compoundKeyHash()
                        val locals = composer.currentLocals()
                        val materialized = kotlin.text.p_2.C(base, composer)
                        val constructor = NodeFactories.constructor
                        // Node emission needs an applier. Without one the invalid-applier path is
                        // called before any node is started.
                        if (composer.applier() == null) {
                            NodeUpdates.invalidApplier()
                        }
                        // A node is created on first insertion and reused on later passes. Then
                        // the measure policy, locals, key hash and modifier are applied in that
                        // order before the children are emitted.
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.set(measurePolicy, NodeFactories.setMeasurePolicy, composer)
                        NodeUpdates.set(locals, NodeFactories.setLocals, composer)
                        val setKeyHash = NodeFactories.setKeyHash
                        // The key hash is written only when the node is new or the stored hash
                        // differs, which saves rewriting it on every recomposition.
                        if (composer.inserting() || composer.rememberedValue() != keyHash) {
                            SharedCalls.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        NodeUpdates.set(materialized, NodeFactories.setModifier, composer)
                        composer.startReplaceGroup(975861997)
                        // The rows come from notes combined with NoteComparator(14) and the count
                        // 3. Only that derived list is rendered, not notes directly.
                        val latestNotes = kotlin.collections.p_2.K0(kotlin.collections.p_2.I0(NoteComparator(14), notes), 3)
                        for (item in latestNotes as Iterable<*>) {
                            val note = item as VoiceNote
                            val id = note.id
                            // A row counts as playing only when playingId is set and equals the
                            // note id. For example, playingId = 5 marks just the note with id 5,
                            // and a null playingId marks none.
                            val isPlaying = playingId != null && playingId == id
                            // Each note consumes two remember slots, play then delete. The order
                            // must stay fixed across passes so each note's actions are read back
                            // from the right slots.
                            val playChanged = composer.changed(onPlay) or composer.changed(note)
                            var playAction = composer.rememberedValue()
                            if (playChanged || playAction === empty) {
                                playAction = VoiceNoteAction(onPlay, note, 0)
                                composer.updateRememberedValue(playAction)
                            }
                            val onPlayNote = playAction as Function0<*>
                            val deleteChanged = composer.changed(onDelete) or composer.changed(note)
                            var deleteAction = composer.rememberedValue()
                            if (deleteChanged || deleteAction === empty) {
                                deleteAction = VoiceNoteAction(onDelete, note, 1)
                                composer.updateRememberedValue(deleteAction)
                            }
                            DiscoveryComposables.voiceNoteRow(note, isPlaying, onPlayNote, deleteAction as Function0<*>, composer, 0)
                        }
                        // Closes the inner row group, then the column node, then the outer replace
                        // group. This is the reverse of the order they were opened.
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Author search case: a help header, then placeholders while loading, a result list
            // when there are authors, or an empty message otherwise.
            2 -> {
                val searchState = firstCapture as AuthorSearchState?
                val libraryIsbns = thirdCapture as Set<String>
                val libraryTitles = fourthCapture as Set<String>
                val libraryBooks = secondCapture as List<*>
                val onAdd = fifthCapture as Function5<*, *, *, *, *, *>
                val composer = p2 as Recorder
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    DiscoveryComposables.sectionHeader(
                        Strings.stringResource(R.string.bds13615_author_hint, composer),
                        Strings.stringResource(R.string.bds13615_author_help_title, composer),
                        Strings.stringResource(R.string.bds13615_author_help_body, composer),
                        composer, 0
                    )
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 10f), composer)
                    // A null searchState counts as not loading and falls through to the empty
                    // message, because its results are then null as well.
                    if (searchState != null && searchState.isLoading) {
                        composer.startReplaceGroup(-548904597)
                        // Three placeholder rows are drawn with a spacer after only the first two
                        // (i = 0 and 1). The third pass opens an empty group so every iteration
                        // still closes exactly one group.
                        for (i in 0 until 3) {
                            DiscoveryComposables.placeholderRow(0, composer)
                            if (i < 2) {
                                composer.startReplaceGroup(-1395173254)
                                androidx.compose.foundation.layout.k_2.e(
                                    androidx.compose.foundation.layout.s2_2.g(base, 8f), composer
                                )
                            } else {
                                composer.startReplaceGroup(-517292432)
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        val results: Collection<*>? = searchState?.results
                        // Both null and empty results lead to the empty message. Only a non-empty
                        // collection builds the list.
                        if (results != null && !results.isEmpty()) {
                            composer.startReplaceGroup(-547878807)
                            val authors = searchState!!.results
                            // The list is given the author count and a remembered ComposeContent
                            // built with the five-argument constructor, which fixes case 3 for
                            // each rendered batch.
                            DiscoveryComposables.resultList(
                                authors.size,
                                ComposableLambdas.remember(
                                    -59092905,
                                    ComposeContent(authors, libraryIsbns, libraryTitles, libraryBooks, onAdd),
                                    composer
                                ),
                                composer, 48
                            )
                            composer.endReplaceGroup()
                        } else {
                            // The empty state is a bodySmall title at 0.72 alpha of onSurface and
                            // a body text at 0.48 alpha with an 18 sp line value. Both read
                            // typography and colors from the composition locals.
                            composer.startReplaceGroup(-548646925)
                            val emptyTitle = Strings.stringResource(R.string.bds_author_empty_title, composer)
                            val typographyLocal = TypeLocals.localTypography
                            val titleStyle = (composer.consume(typographyLocal) as TypeScale).bodySmall
                            val titleWeight = FontWeights.medium
                            val colorLocal = ColorLocals.localColors
                            Texts.text(
                                emptyTitle, null,
                                PackedColor.withAlpha(0.72f, (composer.consume(colorLocal) as ThemeColors).onSurface),
                                0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002
                            )
                            val emptyBody = OutlinedCalls.spacedString(base, 4f, composer, R.string.bds_author_empty_body, composer)
                            val bodyStyle = (composer.consume(typographyLocal) as TypeScale).bodySmall
                            Texts.text(
                                emptyBody, null,
                                PackedColor.withAlpha(0.48f, (composer.consume(colorLocal) as ThemeColors).onSurface),
                                0L, null, null, 0L, null, Units.sp(18f), 0, false, 0, 0, bodyStyle, composer, 0, 48, 129018
                            )
                            composer.endReplaceGroup()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Reader-book result rows: each result is checked against the library, labelled with
            // its reading status if found, and given an add action only when absent.
            3 -> {
                val results = secondCapture as List<*>
                val libraryIsbns = firstCapture as Set<String>
                val libraryTitles = thirdCapture as Set<String>
                val libraryBooks = fourthCapture as List<*>
                val onAdd = fifthCapture as Function5<*, *, *, *, *, *>
                val composer = p2 as Recorder
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    results.forEachIndexed { index, item ->
                        val dto = item as ReaderBookDto
                        val isbn = dto.isbn
                        // A null ISBN stays null. Otherwise the ISBN passes through the same
                        // helper chain later applied to each library book's ISBN, so both sides
                        // compare in the same form.
                        val normalizedIsbn = if (isbn != null) {
                            kotlin.text.v_2.Q(false, kotlin.text.o_2.z0(isbn).toString(), "-", "")
                        } else {
                            null
                        }
                        // In the library if the processed ISBN is in libraryIsbns, or the
                        // normalized title is in libraryTitles. A null ISBN can only match by
                        // title.
                        val inLibrary = normalizedIsbn != null && libraryIsbns.contains(normalizedIsbn) ||
                            libraryTitles.contains(DiscoveryComposables.normalizeTitle(dto.title))
                        // Scans libraryBooks in order and stops at the first book whose processed
                        // ISBN equals the result's, or whose normalized title matches. If the list
                        // runs out, match is null.
                        val libraryIterator = libraryBooks.iterator()
                        var match: Any?
                        do {
                            if (!libraryIterator.hasNext()) {
                                match = null
                                break
                            }
                            match = libraryIterator.next()
                            val book = match as Book
                            val bookIsbn = book.isbn
                            val normalizedBookIsbn = if (bookIsbn != null) {
                                kotlin.text.v_2.Q(false, kotlin.text.o_2.z0(bookIsbn).toString(), "-", "")
                            } else {
                                null
                            }
                        } while ((normalizedIsbn == null || normalizedBookIsbn != normalizedIsbn) &&
                            DiscoveryComposables.normalizeTitle(book.title) != DiscoveryComposables.normalizeTitle(dto.title)
                        )
                        // This lookup is separate from the set check above. When no listed book
                        // matches, libraryBook is null even if inLibrary is true, its status is
                        // null, and the generic in-library label is chosen.
                        val libraryBook = match as Book?
                        val authors = DiscoveryComposables.authorsLabel(dto, composer)
                        val year = dto.year
                        // The details text is built from the year, when present, and the authors
                        // label, with a newline as separator.
                        val details = kotlin.collections.p_2.u0(
                            kotlin.collections.m_2.P(arrayOf<String?>(year?.toString(), authors)),
                            "\n", null, null, null, 62
                        )
                        // subtitle is null when the helper check on details rejects it, so rows
                        // without year or authors get no subtitle line.
                        val subtitle = if (!kotlin.text.o_2.h0(details)) details else null
                        val statusLabel: String?
                        if (inLibrary) {
                            composer.startReplaceGroup(2138264443)
                            val status = libraryBook?.status
                            val groupKey: Int
                            val statusRes: Int
                            // Status strings map to labels: "PLANNING", "COMPLETED" and "READING"
                            // each get their own resource. Any other value, or null, shows the
                            // plain in-library label. Each choice uses its own group key.
                            when (status) {
                                "PLANNING" -> {
                                    groupKey = -1316488873
                                    statusRes = R.string.bds_status_planning
                                }
                                "COMPLETED" -> {
                                    groupKey = -1316491976
                                    statusRes = R.string.bds_status_completed
                                }
                                "READING" -> {
                                    groupKey = -1316495018
                                    statusRes = R.string.bds_status_reading
                                }
                                else -> {
                                    groupKey = -1316485799
                                    statusRes = R.string.bds_status_in_library
                                }
                            }
                            statusLabel = OutlinedCalls.groupedString(composer, groupKey, statusRes, composer)
                            composer.endReplaceGroup()
                        } else {
                            // Opens and closes an empty group so the in-library and absent paths
                            // keep the same group shape in the slot table.
                            composer.startReplaceGroup(2138731922)
                            composer.endReplaceGroup()
                            statusLabel = null
                        }
                        val onAddBook: Function4<*, *, *, *, *>?
                        if (!inLibrary) {
                            // The add lambda is rebuilt when onAdd changes or the dto is a
                            // different instance. Rows already in the library get null and no add
                            // action.
                            composer.startReplaceGroup(2138995516)
                            val addChanged = composer.changed(onAdd) or composer.changedInstance(dto)
                            var addAction = composer.rememberedValue()
                            if (addChanged || addAction === empty) {
                                addAction = AddBookAction(onAdd, dto, 0)
                                composer.updateRememberedValue(addAction)
                            }
                            onAddBook = addAction as Function4<*, *, *, *, *>
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(2139273554)
                            composer.endReplaceGroup()
                            onAddBook = null
                        }
                        // The row receives inLibrary both directly and through the null add
                        // action, together with the status label and subtitle.
                        DiscoveryComposables.readerBookRow(dto, statusLabel, false, inLibrary, subtitle, onAddBook, composer, 384)
                        // Dividers go only between rows. For example, 3 results draw dividers
                        // after index 0 and 1 but not after index 2, whose branch opens an empty
                        // group instead.
                        if (index < results.size - 1) {
                            composer.startReplaceGroup(2139372259)
                            Controls.divider(
                                androidx.compose.foundation.layout.k_2.y(base, 0.0f, 8f, 1), 0.0f,
                                PackedColor.withAlpha(0.08f, (composer.consume(ColorLocals.localColors) as ThemeColors).outline),
                                composer, 6, 2
                            )
                        } else {
                            composer.startReplaceGroup(1919661495)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Quote card case: a sparkle heading, the quote wrapped by a string resource, an
            // optional attribution and a text action button, all in one padded column node.
            4 -> {
                var title = firstCapture as String?
                val colors = fifthCapture as ThemeColors
                val quote = thirdCapture as String
                var attribution = fourthCapture as String?
                val onAction = secondCapture as Function0<*>
                val composer = p2 as Recorder
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val padded = androidx.compose.foundation.layout.k_2.w(base, 20f)
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10f), start, composer, 6
                    )
                    val keyHash = composer.compoundKeyHash()
                    val locals = composer.currentLocals()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val constructor = NodeFactories.constructor
                    if (composer.applier() == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(measurePolicy, NodeFactories.setMeasurePolicy, composer)
                    NodeUpdates.set(locals, NodeFactories.setLocals, composer)
                    val setKeyHash = NodeFactories.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        SharedCalls.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(materialized, NodeFactories.setModifier, composer)
                    // A null title, or one rejected by the helper check, is replaced by the
                    // default notifications title resource. A usable title opens an empty group so
                    // both paths stay balanced.
                    if (title == null || kotlin.text.o_2.h0(title)) {
                        title = null
                    }
                    if (title == null) {
                        title = OutlinedCalls.groupedString(
                            composer, 1674998586, R.string.dashboard_notifications_firefly_title, composer
                        )
                    } else {
                        composer.startReplaceGroup(1674997129)
                        composer.endReplaceGroup()
                    }
                    val heading = androidx.camera.camera2.internal.i_2.h("\u2728 ", title)
                    val typographyLocal = TypeLocals.localTypography
                    val headingStyle = (composer.consume(typographyLocal) as TypeScale).labelLarge
                    val headingWeight = FontWeights.semiBold
                    Texts.text(
                        heading, null, colors.primary, 0L, null, headingWeight, 0L, null, 0L, 0, false, 0, 0,
                        headingStyle, composer, 1572864, 0, 131002
                    )
                    // The quote is placed into the dashboard_quote_wrap format string as its
                    // single argument.
                    val wrappedQuote = Strings.formatted(R.string.dashboard_quote_wrap, arrayOf<Any?>(quote), composer)
                    // The attribution is hidden when it is missing, rejected by the helper check,
                    // or normalizes to the same key as the wrapped or raw quote. For example,
                    // quote "Be brave" with attribution "Be brave" gives equal keys, so no
                    // attribution line is shown.
                    if (attribution != null) {
                        if (kotlin.text.o_2.h0(attribution)) {
                            attribution = null
                        }
                        if (attribution == null ||
                            TextKeys.normalize(attribution) == TextKeys.normalize(wrappedQuote) ||
                            TextKeys.normalize(attribution) == TextKeys.normalize(quote)
                        ) {
                            attribution = null
                        }
                    } else {
                        attribution = null
                    }
                    val quoteStyle = (composer.consume(typographyLocal) as TypeScale).bodyLarge
                    Texts.text(
                        wrappedQuote, null, colors.onSurface, 0L, null, FontWeights.normal, 0L, null, 0L, 0, false, 0, 0,
                        quoteStyle, composer, 1572864, 0, 131002
                    )
                    // Either branch opens a group with its own key, and the shared endReplaceGroup
                    // below closes whichever one was opened.
                    if (attribution != null) {
                        composer.startReplaceGroup(386586477)
                        val attributionStyle = (composer.consume(typographyLocal) as TypeScale).bodyMedium
                        Texts.text(
                            attribution, null, colors.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            attributionStyle, composer, 0, 0, 131066
                        )
                    } else {
                        composer.startReplaceGroup(288312230)
                    }
                    composer.endReplaceGroup()
                    val zero = 0f
                    // Uses the shared action content from DashboardSingletons, with onAction as
                    // the click handler.
                    Controls.textButton(
                        onAction, null, false, null, null,
                        androidx.compose.foundation.layout.h2_2(zero, zero, zero, zero),
                        DashboardSingletons.actionContent, composer, 817889280, 382
                    )
                    // Only one node was opened in this case, so a single endNode closes the
                    // column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Home toolbar case: a row holding a weighted search field, a filters toggle button,
            // and a box with the sorting button and its dropdown menu.
            5 -> {
                val viewModel = firstCapture as HomeViewModel
                val query = secondCapture as ObservedValue
                val filtersExpanded = thirdCapture as MutableValue
                val sortingExpanded = fourthCapture as MutableValue
                val sortOption = fifthCapture as ObservedValue
                val composer = p2 as Recorder
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The row fills the width and then gets 6 and 4 from the k_2.x call, which are
                    // used as the row modifier.
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(base, 1.0f), 6f, 4f
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a, Alignments.centerVertically, composer, 48
                    )
                    val keyHash = composer.compoundKeyHash()
                    val locals = composer.currentLocals()
                    val materialized = kotlin.text.p_2.C(rowModifier, composer)
                    val constructor = NodeFactories.constructor
                    if (composer.applier() == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.setMeasurePolicy
                    NodeUpdates.set(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeFactories.setLocals
                    NodeUpdates.set(locals, setLocals, composer)
                    val setKeyHash = NodeFactories.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        SharedCalls.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeFactories.setModifier
                    NodeUpdates.set(materialized, setModifier, composer)
                    val queryText = query.value as String
                    // The weight is the constant 1.0, so this precondition always passes and the
                    // throw is never reached.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with fill set to true lets the search field take the row space
                    // left over by the two buttons.
                    val weight = LayoutWeightElement(1.0f, true)
                    val fieldColors: FieldColors
                    // Under the LUMI_FOREST theme style the field colors use transparent values
                    // together with primary, secondary and onSurfaceVariant from the theme. Any
                    // other style passes only transparent values and 0L.
                    if (composer.consume(ThemeLocals.style) == ThemeStyle.LUMI_FOREST) {
                        composer.startReplaceGroup(-1951909861)
                        val colors = composer.consume(ColorLocals.localColors) as ThemeColors
                        val transparent = PackedColor.transparent
                        val primary = colors.primary
                        fieldColors = FieldDefaults.colors(
                            transparent, transparent, transparent, primary, transparent, transparent, transparent,
                            primary, colors.secondary, primary, colors.onSurfaceVariant, composer, 2145797775
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1951271943)
                        val transparent = PackedColor.transparent
                        fieldColors = FieldDefaults.colors(
                            transparent, transparent, transparent, 0L, transparent, transparent, 0L, 0L, 0L, 0L, 0L,
                            composer, 2147477391
                        )
                        composer.endReplaceGroup()
                    }
                    val fieldStyle = (composer.consume(TypeLocals.localTypography) as TypeScale).bodyLarge
                    // The query-change lambda is rebuilt only when the view model is a different
                    // instance, and it always writes through HomeAction(viewModel, 10).
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onQueryChange = composer.rememberedValue()
                    if (viewModelChanged || onQueryChange === empty) {
                        onQueryChange = HomeAction(viewModel, 10)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    Fields.field(
                        queryText, onQueryChange as Function1<*, *>, weight, false, fieldStyle,
                        ContentSingletons.searchLabel, ContentSingletons.searchIcon, null, null, null, true, 0, 0, null,
                        fieldColors, composer, 113246208
                    )
                    // The filter icon is built once and cached in a shared static field.
                    var filterIcon = kotlin.text.p_2.g
                    // The path commands are recorded on a new path, closed twice, extended by the
                    // two shared bar helpers, and added with a solid black fill before the icon is
                    // built.
                    if (filterIcon == null) {
                        val builder = VectorIconBuilder("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidFill(PackedColor.black)
                        val path = androidx.camera.core.impl.g2_2()
                        path.k(10.0f, 18.0f)
                        path.h(4.0f)
                        path.p(-2.0f)
                        path.h(-4.0f)
                        path.p(2.0f)
                        path.b()
                        path.k(3.0f, 6.0f)
                        path.p(2.0f)
                        path.h(18.0f)
                        path.i(21.0f, 6.0f)
                        path.i(3.0f, 6.0f)
                        path.b()
                        SharedCalls.pathBar(path, 6.0f, 13.0f, 12.0f, -2.0f)
                        SharedCalls.pathBarEnd(path, 6.0f, 11.0f, 2.0f)
                        VectorIconBuilder.addPath(builder, path.a, fill)
                        filterIcon = builder.build()
                        kotlin.text.p_2.g = filterIcon
                    }
                    val filtersLabel = Strings.stringResource(R.string.home_filters, composer)
                    // Reading filtersExpanded here makes the button's open state recompose when
                    // the flag flips. The toggle lambda is remembered once with no inputs.
                    val filtersOpen = filtersExpanded.value as Boolean
                    var onFiltersClick = composer.rememberedValue()
                    if (onFiltersClick === empty) {
                        onFiltersClick = ToggleAction(15, filtersExpanded)
                        composer.updateRememberedValue(onFiltersClick)
                    }
                    HomeToolbar.toolbarButton(filterIcon, filtersLabel, filtersOpen, onFiltersClick as Function0<*>, composer, 3072)
                    // A top-start box nested inside the row. It reuses the row's node constructor
                    // and setters, and holds the sorting button together with its dropdown menu.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = kotlin.text.p_2.C(base, composer)
                    if (composer.applier() == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(boxPolicy, setMeasurePolicy, composer)
                    NodeUpdates.set(boxLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != boxKeyHash) {
                        SharedCalls.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(boxModifier, setModifier, composer)
                    val sortIcon = androidx.camera.core.impl.utils.executor.i_2.w()
                    val sortingLabel = Strings.stringResource(R.string.home_sorting, composer)
                    // The button state, the toggle action (16) and the dismiss action (17) all
                    // work on sortingExpanded. Both actions are remembered once, in this order.
                    val sortingOpen = sortingExpanded.value as Boolean
                    var onSortingClick = composer.rememberedValue()
                    if (onSortingClick === empty) {
                        onSortingClick = ToggleAction(16, sortingExpanded)
                        composer.updateRememberedValue(onSortingClick)
                    }
                    HomeToolbar.toolbarButton(sortIcon, sortingLabel, sortingOpen, onSortingClick as Function0<*>, composer, 3072)
                    val sortMenuOpen = sortingExpanded.value as Boolean
                    var onSortingDismiss = composer.rememberedValue()
                    if (onSortingDismiss === empty) {
                        onSortingDismiss = ToggleAction(17, sortingExpanded)
                        composer.updateRememberedValue(onSortingDismiss)
                    }
                    // The menu items come from MenuItemsContent(14, ...) with the view model,
                    // sortOption and sortingExpanded, remembered under a fixed key.
                    Menus.dropdownMenu(
                        sortMenuOpen, onSortingDismiss as Function0<*>, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        ComposableLambdas.remember(
                            467536708, MenuItemsContent(14, viewModel, sortOption, sortingExpanded), composer
                        ),
                        composer, 48, 2044
                    )
                    // The first endNode closes the box and the second closes the row. Swapping or
                    // dropping one would leave the node tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Option list case: renders options filtered against the current query text and
            // reports a picked option through a remembered selection action.
            6 -> {
                val options = secondCapture as List<*>
                val query = firstCapture as ObservedValue
                val viewModel = fourthCapture as HomeViewModel
                val activity = fifthCapture as Activity
                val expanded = thirdCapture as MutableValue
                val composer = p2 as Recorder
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val queryText = query.value as String
                    // The selection action is rebuilt when query, viewModel or activity changes.
                    // expanded is captured but is not part of this check.
                    val selectChanged = composer.changed(query) or composer.changedInstance(viewModel) or
                        composer.changedInstance(activity)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        onSelect = SelectionAction(viewModel, activity, query, expanded, 8)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The list receives the query string read during composition, so editing the
                    // query recomposes it.
                    OptionPicker.optionList(options, queryText, onSelect as Function1<*, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Card detail case: a column with a header row (side title and flip button), a
            // clickable card, a tap hint and a close button.
            7 -> {
                val cardColors = firstCapture as Pair<*, *>
                val onClose = fourthCapture as Function0<*>
                val showBack = thirdCapture as MutableValue
                val card = secondCapture as UnlockedCard
                val power = fifthCapture as PowerEngine.CardPower
                val composer = p2 as Recorder
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The column fills the width, goes through the two r_2 calls with the composer
                    // and true, and then gets 14 and 16.
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.work.impl.r_2.J(
                            androidx.compose.foundation.layout.s2_2.e(base, 1.0f), androidx.work.impl.r_2.I(composer), true
                        ),
                        14f, 16f
                    )
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f), start, composer, 6
                    )
                    val keyHash = composer.compoundKeyHash()
                    val locals = composer.currentLocals()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val constructor = NodeFactories.constructor
                    if (composer.applier() == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.setMeasurePolicy
                    NodeUpdates.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeFactories.setLocals
                    NodeUpdates.set(locals, setLocals, composer)
                    val setKeyHash = NodeFactories.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        SharedCalls.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeFactories.setModifier
                    NodeUpdates.set(materialized, setModifier, composer)
                    val headerModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    // Header row nested in the column. It reuses the column's node constructor and
                    // setters for its own node.
                    val headerPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g, Alignments.centerVertically, composer, 54
                    )
                    val headerKeyHash = composer.compoundKeyHash()
                    val headerLocals = composer.currentLocals()
                    val headerMaterialized = kotlin.text.p_2.C(headerModifier, composer)
                    if (composer.applier() == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(headerPolicy, setMeasurePolicy, composer)
                    NodeUpdates.set(headerLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != headerKeyHash) {
                        SharedCalls.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(headerMaterialized, setModifier, composer)
                    val groupKey: Int
                    val sideRes: Int
                    // showBack chooses the back or front side title. Each side uses its own group
                    // key, so switching between them does not reuse the other side's string slot.
                    if (showBack.value as Boolean) {
                        groupKey = 1125808011
                        sideRes = R.string.cards_back_side
                    } else {
                        groupKey = 1125809484
                        sideRes = R.string.cards_front_side
                    }
                    CardTexts.sideTitle(OutlinedCalls.groupedString(composer, groupKey, sideRes, composer), composer, 0)
                    // Two separate remembered actions flip showBack: one for the icon button (16)
                    // and one for tapping the card (17). Each is created once.
                    var onFlip = composer.rememberedValue()
                    if (onFlip === empty) {
                        onFlip = CardStateAction(16, showBack)
                        composer.updateRememberedValue(onFlip)
                    }
                    Controls.iconButton(
                        onFlip as Function0<*>, null, false, null, null, null, null,
                        CardSingletons.flipButtonContent, composer, 805306374, 510
                    )
                    // Closes the header row. The rest of the content stays inside the column until
                    // the final endNode.
                    composer.endNode()
                    val cardModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    var onCardClick = composer.rememberedValue()
                    if (onCardClick === empty) {
                        onCardClick = CardStateAction(17, showBack)
                        composer.updateRememberedValue(onCardClick)
                    }
                    // Makes the whole full-width card clickable with the card-tap action.
                    val clickableModifier = androidx.compose.foundation.a_2.f(cardModifier, false, null, onCardClick as Function0<*>, 7)
                    val shape = CornerShapes.rounded(28f)
                    val colorLocal = ColorLocals.localColors
                    // The card background is surface at 0.92 alpha, and the border is 1 wide using
                    // cardColors.first at 0.18 alpha. Its content is a remembered ContentBlock
                    // with showBack, colors, card and power.
                    Controls.card(
                        clickableModifier, shape,
                        Controls.cardColors(
                            PackedColor.withAlpha(0.92f, (composer.consume(colorLocal) as ThemeColors).surface),
                            0L, composer, 0, 14
                        ),
                        null,
                        Units.border(1f, PackedColor.withAlpha(0.18f, (cardColors.first as PackedColor).value)),
                        ComposableLambdas.remember(1306693329, ContentBlock(showBack, cardColors, card, power, 17), composer),
                        composer, 196608, 8
                    )
                    // The hint passes 2 and 1 among the text arguments with labelMedium style and
                    // onSurfaceVariant color.
                    val tapHint = Strings.stringResource(R.string.cards_tap_to_flip, composer)
                    val hintStyle = (composer.consume(TypeLocals.localTypography) as TypeScale).labelMedium
                    Texts.text(
                        tapHint, null, (composer.consume(colorLocal) as ThemeColors).onSurfaceVariant, 0L, null, null, 0L,
                        null, 0L, 2, false, 1, 0, hintStyle, composer, 0, 24960, 110586
                    )
                    // The close button fills the width and gets 50 through the s2_2.i call, and
                    // invokes onClose directly.
                    Controls.button(
                        onClose,
                        androidx.compose.foundation.layout.s2_2.i(androidx.compose.foundation.layout.s2_2.e(base, 1.0f), 50f, 0.0f, 2),
                        false, null, null, null, null, null, CardSingletons.closeButtonContent, composer, 805306416, 508
                    )
                    // Closes the outer column opened at the start of this case.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Cases 8 and 9 move to their helpers, which use the same slot layout as the
            // six-argument constructor.
            8 -> return suggestionOptions(p1, p2, p3)
            9 -> return taxonomyOptions(p1, p2, p3)
            else -> {
                // Default branch: an option section titled by the export-scope strings, whose
                // content is ScopeOptionsContent over the book title and the four state holders.
                val bookTitle = firstCapture as String?
                val scopeState = thirdCapture as MutableValue
                val optionState = fourthCapture as MutableValue
                val bookState = secondCapture as MutableValue
                val sheetState = fifthCapture as MutableValue
                val composer = p2 as Recorder
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SheetSections.optionSection(
                        Strings.stringResource(R.string.notes_export_scope_title, composer),
                        Strings.stringResource(R.string.notes_export_scope_subtitle, composer),
                        null,
                        ComposableLambdas.remember(
                            -858151096,
                            ScopeOptionsContent(bookTitle, scopeState, optionState, bookState, sheetState),
                            composer
                        ),
                        composer, 3072, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Shared exit for every case except 8 and 9, which returned their helper's Unit result
        // already.
        return Unit
    }
}
