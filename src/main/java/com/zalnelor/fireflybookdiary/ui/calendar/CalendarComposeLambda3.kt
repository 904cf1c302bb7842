/*
 * Renders one of seven Compose UI bodies, picked by an integer id that the chosen secondary
 * constructor fixes. Each constructor packs its arguments into the same generic slots: capture1 to
 * capture5, capture6 typed as a Function, and the Boolean param5. invoke casts those slots back in
 * the order its id expects, so a constructor's slot mapping and its invoke branch must change
 * together. invoke takes the composer as its first argument and an Int flags value as its second,
 * and returns Unit. Ids 0 to 3 pass straight to screen composables elsewhere, ids 4 and 6 build
 * their layouts inline and cache callbacks between passes, and id 5 wraps a single ActionButton.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.dispatch.ToggleAction
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.ManualShelf
import app.calendar.Components
import app.firefly.ui.BookScreens
import screens.CallbackLambda
import app.firefly.ui.ComposableSingletons3
import app.firefly.ui.ContentLambda4
import app.firefly.ui.LazyItemsBlock
import app.firefly.ui.NotesScreenKt
import app.firefly.ui.ScreenContentLambda8
import app.firefly.ui.SetValueAction
import app.firefly.ui.ShelfStatusOption
import app.firefly.ui.ShelfUi
import screens.StateActionLambda
import app.firefly.ui.StateUpdateLambda
import app.material.f8_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2

/**
 * Composable lambda bodies shared by several screens (calendar setup summary, book edit form,
 * note item, manual shelf card, shelf picker, stats screen and an expandable settings row).
 * The body that runs is selected by [id].
 */
class CalendarComposeLambda3 private constructor(
    @JvmField val id: Int,
    @JvmField val capture1: Any? = null,
    @JvmField val capture2: Any? = null,
    @JvmField val capture3: Any? = null,
    @JvmField val capture4: Any? = null,
    @JvmField val param5: Boolean = false,
    @JvmField val capture5: Any? = null,
    @JvmField val capture6: Function<*>? = null,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the id 3 manual shelf card. The slot order differs from the parameter order:
     * onMoveToGraveyardClick goes into capture2 and onTapShelfCard into capture6, which is where
     * branch 3 reads them back. The trailing arity value is ignored and not stored.
     */
    constructor(
        shelf: ManualShelf,
        showSelectionLabel: Boolean,
        onUpdateShelfClick: Function0<Unit>,
        onDeleteShelfClick: Function0<Unit>,
        onEditBooksClick: Function0<Unit>,
        onMoveToGraveyardClick: Function0<Unit>,
        onTapShelfCard: Function0<Unit>,
        @Suppress("UNUSED_PARAMETER") arity: Int,
    ) : this(
        id = 3,
        capture1 = shelf,
        param5 = showSelectionLabel,
        capture3 = onUpdateShelfClick,
        capture4 = onDeleteShelfClick,
        capture5 = onEditBooksClick,
        capture2 = onMoveToGraveyardClick,
        capture6 = onTapShelfCard,
    )

    /**
     * Builds the id 4 shelf picker. capture1 must hold only ShelfStatusOption elements, since
     * branch 4 casts each one. capture6 may be null, which hides the status section. The three
     * n2.g2_2 values are read through .value, as a Set for capture2 and as Strings for capture4
     * and capture5.
     */
    constructor(
        capture1: List<*>,
        capture6: Function1<*, *>?,
        capture2: n2.g2_2,
        param5: Boolean,
        capture3: List<*>,
        capture4: n2.g2_2,
        capture5: n2.g2_2,
    ) : this(
        id = 4,
        capture1 = capture1,
        capture6 = capture6,
        capture2 = capture2,
        param5 = param5,
        capture3 = capture3,
        capture4 = capture4,
        capture5 = capture5,
    )

    /**
     * Builds the id 5 stats screen. The Context and the String are not used directly by invoke;
     * they are handed to ScreenContentLambda8 together with three of the callbacks.
     */
    constructor(
        capture3: Function0<Unit>,
        param5: Boolean,
        capture4: Function0<Unit>,
        capture5: Function0<Unit>,
        capture1: Context,
        capture2: String,
        capture6: Function0<Unit>,
    ) : this(
        id = 5,
        capture3 = capture3,
        param5 = param5,
        capture4 = capture4,
        capture5 = capture5,
        capture1 = capture1,
        capture2 = capture2,
        capture6 = capture6,
    )

    /**
     * Builds id 0, which forwards param5, both CalendarShareEditorState values and the four
     * callbacks to CalendarHelpers.SetupSummary. The arity value is ignored.
     */
    constructor(
        param5: Boolean,
        capture1: CalendarShareEditorState,
        capture2: CalendarShareEditorState,
        capture6: Function1<*, *>,
        capture3: Function0<Unit>,
        capture4: Function0<Unit>,
        capture5: Function0<Unit>,
        @Suppress("UNUSED_PARAMETER") arity: Int,
    ) : this(
        id = 0,
        param5 = param5,
        capture1 = capture1,
        capture2 = capture2,
        capture6 = capture6,
        capture3 = capture3,
        capture4 = capture4,
        capture5 = capture5,
    )

    /**
     * Builds id 1 for BookScreens.BookEditForm. The two Strings go to capture1 and capture2, and
     * the two Function1 callbacks go to capture6 and capture5, in that order of parameters.
     */
    constructor(
        param5: Boolean,
        capture1: String,
        capture6: Function1<*, *>,
        capture2: String,
        capture5: Function1<*, *>,
        capture3: Function0<Unit>,
        capture4: Function0<Unit>,
        @Suppress("UNUSED_PARAMETER") arity: Int,
    ) : this(
        id = 1,
        param5 = param5,
        capture1 = capture1,
        capture6 = capture6,
        capture2 = capture2,
        capture5 = capture5,
        capture3 = capture3,
        capture4 = capture4,
    )

    /**
     * Builds id 6, the expandable row, which has no explicit branch in invoke and is served by the
     * else branch. Because the primary constructor is private and the secondary constructors set
     * only ids 0 to 6, no other id can reach that branch. capture1 may be null, and then the
     * expanded area stays empty.
     */
    constructor(
        param5: Boolean,
        capture1: Function2<Any?, Any?, Any?>?,
        capture6: Function1<*, *>,
        capture2: String,
        capture3: String,
        capture4: String,
        capture5: String,
    ) : this(
        id = 6,
        param5 = param5,
        capture1 = capture1,
        capture6 = capture6,
        capture2 = capture2,
        capture3 = capture3,
        capture4 = capture4,
        capture5 = capture5,
    )

    /**
     * Builds id 2 for NotesScreenKt.NoteItem. param5 ends up as NoteItem's fifth argument, between
     * onEdit and the last two callbacks.
     */
    constructor(
        capture1: BookNote,
        capture2: Book,
        capture3: Function0<Unit>,
        capture4: Function0<Unit>,
        param5: Boolean,
        capture5: Function0<Unit>,
        capture6: Function0<Unit>,
        @Suppress("UNUSED_PARAMETER") arity: Int,
    ) : this(
        id = 2,
        capture1 = capture1,
        capture2 = capture2,
        capture3 = capture3,
        capture4 = capture4,
        param5 = param5,
        capture5 = capture5,
        capture6 = capture6,
    )

    /**
     * A p1 or p2 of any other type throws ClassCastException before anything is emitted. The
     * unchecked casts of the capture slots rely on the constructor that set id having stored
     * exactly those types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The sentinel is compared by identity with values read through composer.h() to decide
        // whether a cached callback must be built. The two alignments and the base modifier are
        // read once here and shared by the branches below.
        val empty = n2.u_2.a
        val rowAlignment = b3.c_2.k
        val columnAlignment = b3.c_2.m
        val modifier = b3.r_2.a
        val composer = p1 as n2.v_2
        val flags = p2 as Int
        when (id) {
            // Branches 0 to 3 make no flags check of their own. They pass n2.b_2.t(1) as the last
            // argument, or n2.b_2.t(3073) in branch 3.
            0 -> {
                val state = capture1 as CalendarShareEditorState
                val currentState = capture2 as CalendarShareEditorState
                val setState = capture6 as Function1<CalendarShareEditorState, Unit>
                val setCurrentState = capture3 as Function0<Unit>
                val setShowEditor = capture4 as Function0<Unit>
                val onSave = capture5 as Function0<Unit>
                CalendarHelpers.SetupSummary(param5, state, currentState, setState, setCurrentState, setShowEditor, onSave, composer, n2.b_2.t(1))
            }
            1 -> {
                val value = capture1 as String
                val showEditor = capture6 as Function1<String, Unit>
                val labelName = capture2 as String
                val setShowEditor = capture5 as Function1<String, Unit>
                val screenId = capture3 as Function0<Unit>
                val libraryId = capture4 as Function0<Unit>
                BookScreens.BookEditForm(param5, value, showEditor, labelName, setShowEditor, screenId, libraryId, composer, n2.b_2.t(1))
            }
            2 -> {
                val note = capture1 as BookNote
                val book = capture2 as Book
                val onDelete = capture3 as Function0<Unit>
                val onEdit = capture4 as Function0<Unit>
                val imeHelper = capture5 as Function0<Unit>
                val hasLocation = capture6 as Function0<Unit>
                NotesScreenKt.NoteItem(note, book, onDelete, onEdit, param5, imeHelper, hasLocation, composer, n2.b_2.t(1))
            }
            3 -> {
                val shelf = capture1 as ManualShelf
                val onUpdateShelfClick = capture3 as Function0<Unit>
                val onDeleteShelfClick = capture4 as Function0<Unit>
                val onEditBooksClick = capture5 as Function0<Unit>
                val onMoveToGraveyardClick = capture2 as Function0<Unit>
                val onTapShelfCard = capture6 as Function0<Unit>
                ShelfUi.ManualShelfCard(shelf, param5, onUpdateShelfClick, onDeleteShelfClick, onEditBooksClick, onMoveToGraveyardClick, onTapShelfCard, composer, n2.b_2.t(3073))
            }
            4 -> {
                // Despite its name, this list supplies the status options that the loop below
                // casts to ShelfStatusOption. The shelf list that is displayed is capture3.
                val allShelves = capture1 as List<*>
                val onStatusSelected = capture6 as Function1<*, *>?
                val moveToBooksState = capture2 as n2.g2_2
                val isNewShelf = param5
                val existingShelves = capture3 as List<*>
                val shelfNameState = capture4 as n2.g2_2
                val selectedStatusState = capture5 as n2.g2_2
                // flags and 1 is passed on as it is, and the second argument is true unless the
                // low two bits equal 2. For example, flags = 2 gives false, while flags = 3 or 0
                // gives true. When composer.E returns false, composer.y() at the end of this
                // branch runs instead of the picker.
                if (composer.E(flags and 1, (flags and 3) != 2)) {
                    // Outer column
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f), columnAlignment, composer, 6
                    )
                    // Every layout node built here follows the same sequence: read composer.H()
                    // and composer.C(), materialize the modifier, check composer.w(), call
                    // composer.u(), then call composer.g(constructor) or composer.D(). After that
                    // come the measure policy, local map, composite key and modifier setters, in
                    // that order. Each composer.u() has exactly one matching composer.L() on every
                    // path.
                    val columnKey = composer.H()
                    val columnLocalMap = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(modifier, composer)
                    val constructor = b4.l_2.b
                    // A null from composer.w() calls n2.b_2.k() and then throws
                    // NullPointerException, so the node is never started.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = b4.l_2.e
                    n2.b_2.q(columnLocalMap, setLocalMap, composer)
                    val setCompositeKey = b4.l_2.g
                    // The composite-key setter runs only when composer.p() is true or composer.h()
                    // differs from the key read above. An unchanged key is not written again.
                    if (composer.p() || composer.h() != columnKey) {
                        j0.f0_2.t(columnKey, composer, columnKey, setCompositeKey)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    // The status section appears only when the options list has at least one
                    // element and capture6 is non-null. Otherwise the else branch still calls
                    // composer.N, so the composer.F after the if/else is paired on both paths.
                    if (!allShelves.isEmpty() && onStatusSelected != null) {
                        composer.N(984682024)
                        val statusTitle = a.a_2.A(R.string.shelf_picker_status_section, composer)
                        val statusTitleStyle = (composer.x(gd.a) as fd_2).m
                        val statusTitleWeight = o4.n.q
                        // Both section titles use the same style, color and weight lookup; only
                        // the string resource differs.
                        mc_2.b(statusTitle, null, (composer.x(u1.u1_2.a) as u1.t1_2).a, 0L, null, statusTitleWeight, 0L, null, 0L, 0, false, 0, 0,
                            statusTitleStyle, composer, 1572864, 0, 131002)
                        val optionSpacing = 2f
                        // Column of status options
                        val optionsPolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.g(optionSpacing), columnAlignment, composer, 6
                        )
                        val optionsKey = composer.H()
                        val optionsLocalMap = composer.C()
                        val optionsMaterialized = kotlin.text.p_2.C(modifier, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(constructor)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(optionsPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(optionsLocalMap, setLocalMap, composer)
                        if (composer.p() || composer.h() != optionsKey) {
                            j0.f0_2.t(optionsKey, composer, optionsKey, setCompositeKey)
                        }
                        // The options column's last setup step goes through
                        // CommonHelpers.applyModifierAndIterate. It receives the materialized
                        // modifier, the setter, a fixed key and the list, and returns the iterator
                        // the loop walks.
                        val iterator: Iterator<*> = CommonHelpers.applyModifierAndIterate(composer, optionsMaterialized, setModifier, -868626810, allShelves)
                        while (iterator.hasNext()) {
                            // Any element that is not a ShelfStatusOption throws
                            // ClassCastException partway through composition.
                            val option = iterator.next() as ShelfStatusOption
                            val rowBase = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                            // Kotlin's or on Booleans does not short-circuit, so both composer.M
                            // and composer.m run on every pass. The action is rebuilt when either
                            // returns true or the slot still holds the sentinel; otherwise the
                            // stored one is reused.
                            val selectChanged = composer.M(shelfNameState) or composer.m(option)
                            var selectAction = composer.h()
                            if (selectChanged || selectAction === empty) {
                                // Tag 0 marks the action attached to the whole row's click
                                // modifier. The radio button builds its own action with tag 1 over
                                // the same option and state.
                                selectAction = SetValueAction(option, shelfNameState, 0)
                                composer.G(selectAction)
                            }
                            val rowModifier = androidx.compose.foundation.layout.k_2.y(
                                androidx.compose.foundation.a_2.f(rowBase, false, null, selectAction as Function0<*>, 7),
                                0.0f, optionSpacing, 1
                            )
                            // Row with radio button and label
                            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                                androidx.compose.foundation.layout.j_2.a, rowAlignment, composer, 48
                            )
                            val rowKey = composer.H()
                            val rowLocalMap = composer.C()
                            val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                            val rowConstructor = b4.l_2.b
                            if (composer.w() == null) {
                                n2.b_2.k()
                                throw NullPointerException()
                            }
                            composer.u()
                            if (composer.p()) {
                                composer.g(rowConstructor)
                            } else {
                                composer.D()
                            }
                            n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                            n2.b_2.q(rowLocalMap, b4.l_2.e, composer)
                            val rowSetCompositeKey = b4.l_2.g
                            if (composer.p() || composer.h() != rowKey) {
                                j0.f0_2.t(rowKey, composer, rowKey, rowSetCompositeKey)
                            }
                            n2.b_2.q(rowMaterialized, b4.l_2.d, composer)
                            // The checked flag is recomputed on each pass from shelfNameState's
                            // current String and option.key, so it follows state changes without a
                            // cached value of its own.
                            val selected = kotlin.text.v_2.N(shelfNameState.value as String, option.key, true)
                            val radioChanged = composer.M(shelfNameState) or composer.m(option)
                            var radioAction = composer.h()
                            if (radioChanged || radioAction === empty) {
                                radioAction = SetValueAction(option, shelfNameState, 1)
                                composer.G(radioAction)
                            }
                            f8_2.a(selected, radioAction as Function0<*>, null, false, null, composer, 0)
                            mc_2.b(option.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.x(gd.a) as fd_2).j, composer, 0, 0, 131070)
                            // Closes this option's row. After the loop, composer.F and composer.L
                            // close the options group and the options column.
                            composer.L()
                        }
                        composer.F()
                        composer.L()
                        val shelvesTitle = a.a_2.A(R.string.shelf_picker_shelves_section, composer)
                        val shelvesTitleStyle = (composer.x(gd.a) as fd_2).m
                        val shelvesTitleWeight = o4.n.q
                        mc_2.b(shelvesTitle, null, (composer.x(u1.u1_2.a) as u1.t1_2).a, 0L, null, shelvesTitleWeight, 0L, null, 0L, 0, false, 0, 0,
                            shelvesTitleStyle, composer, 1572864, 0, 131002)
                    } else {
                        composer.N(977803589)
                    }
                    composer.F()
                    val nameValue = selectedStatusState.value as String
                    val fieldModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // This callback is cached only on the sentinel check, with no change keys. It
                    // is built once and keeps the selectedStatusState captured at that time.
                    var onValueChange = composer.h()
                    if (onValueChange === empty) {
                        onValueChange = StateUpdateLambda(25, selectedStatusState)
                        composer.G(onValueChange)
                    }
                    u1.s7_2.a(nameValue, onValueChange as Function1<*, *>, fieldModifier, false, false, null, ComposableSingletons3.pickerFieldLabel, null, null,
                        ComposableSingletons3.pickerFieldIcon, null, false, null, null, null, true, 0, 0, null, null, composer,
                        806879664, 12582912, 8256952)
                    // The create action is rebuilt only when composer.M reports moveToBooksState
                    // as changed. It receives both selectedStatusState and moveToBooksState, with
                    // tag 29.
                    val createChanged = composer.M(moveToBooksState)
                    var createAction = composer.h()
                    if (createChanged || createAction === empty) {
                        createAction = StateActionLambda(selectedStatusState, moveToBooksState, 29)
                        composer.G(createAction)
                    }
                    val buttonModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // param5 is passed as the button's third argument; the content comes from
                    // ComposableSingletons3.
                    h8_2.n(createAction as Function0<*>, buttonModifier, isNewShelf, null, null, null, null,
                        ComposableSingletons3.createButtonContent, composer, 805306416, 504)
                    // The hint replaces the list only when existingShelves and the Set in
                    // moveToBooksState are both empty. For example, no existing shelves but one
                    // entry in the set still shows the list, 220f high.
                    if (existingShelves.isEmpty() && (moveToBooksState.value as Set<*>).isEmpty()) {
                        composer.N(987431848)
                        val hint = a.a_2.A(R.string.shelf_picker_empty_hint, composer)
                        val hintStyle = (composer.x(gd.a) as fd_2).k
                        mc_2.b(hint, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            hintStyle, composer, 0, 0, 131066)
                        composer.F()
                    } else {
                        composer.N(987748575)
                        val listModifier = androidx.compose.foundation.layout.s2_2.g(modifier, 220f)
                        // Both inputs are checked without short-circuit. A new LazyItemsBlock is
                        // made when either the list or the state reports a change.
                        val itemsChanged = composer.m(existingShelves) or composer.M(moveToBooksState)
                        var items = composer.h()
                        if (itemsChanged || items === empty) {
                            items = LazyItemsBlock(existingShelves, moveToBooksState, 0)
                            composer.G(items)
                        }
                        u0.b_2.a(listModifier, null, null, null, null, null, false, null, items as Function1<*, *>, composer, 6, 510)
                        composer.F()
                    }
                    composer.L()
                } else {
                    composer.y()
                }
            }
            5 -> {
                val onFindNewBook = capture3 as Function0<Unit>
                val onReviewLibrary = capture4 as Function0<Unit>
                val onOpenCalendar = capture5 as Function0<Unit>
                val context = capture1 as Context
                val filterOnlyEnabled = capture2 as String
                val onDismissFilterOnly = capture6 as Function0<Unit>
                // Same flags rule as branch 4. When it passes, ActionButton gets the stats title
                // and two lambdas wrapped by w2.p_2.d with fixed keys. The second lambda carries
                // param5, the Context, the String and three callbacks; the first carries only
                // capture3.
                if (composer.E(flags and 1, (flags and 3) != 2)) {
                    Components.ActionButton(
                        a.a_2.A(R.string.stats_screen_title, composer), null, null, true, 0,
                        w2.p_2.d(1752808317, CallbackLambda(25, onFindNewBook), composer),
                        w2.p_2.d(1903379764, ScreenContentLambda8(param5, onReviewLibrary, onOpenCalendar, context, filterOnlyEnabled, onDismissFilterOnly), composer),
                        composer, 1772928, 18
                    )
                } else {
                    // Reached when composer.E returns false; no button is emitted.
                    composer.y()
                }
            }
            else -> {
                // Slot names here do not match their use. capture2 is the title text, capture3 is
                // the subtitle shown only while collapsed, and capture4 and capture5 go to
                // ContentLambda4. capture1 is an optional composable drawn only when expanded.
                val drawable = capture1 as Function2<Any?, Any?, Any?>?
                val onDismiss = capture6 as Function1<*, *>
                val size = capture2 as String
                val options = capture3 as String
                val selectedOption = capture4 as String
                val onDismissSelected = capture5 as String
                if (composer.E(flags and 1, (flags and 3) != 2)) {
                    val verticalPadding = 12f
                    // The padding arguments are 16f, verticalPadding, 10f, verticalPadding, so
                    // both vertical values share 12f.
                    val outerModifier = androidx.compose.foundation.layout.k_2.z(modifier, 16f, verticalPadding, 10f, verticalPadding)
                    val spacing = 8f
                    // Outer column
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing), columnAlignment, composer, 6
                    )
                    val columnKey = composer.H()
                    val columnLocalMap = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(outerModifier, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = b4.l_2.e
                    n2.b_2.q(columnLocalMap, setLocalMap, composer)
                    val setCompositeKey = b4.l_2.g
                    if (composer.p() || composer.h() != columnKey) {
                        j0.f0_2.t(columnKey, composer, columnKey, setCompositeKey)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    // Header row
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // The header row uses the same 8f spacing as the outer column and centers its
                    // children through rowAlignment.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing), rowAlignment, composer, 54
                    )
                    val rowKey = composer.H()
                    val rowLocalMap = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocalMap, setLocalMap, composer)
                    if (composer.p() || composer.h() != rowKey) {
                        j0.f0_2.t(rowKey, composer, rowKey, setCompositeKey)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weighted column holding the title and subtitle
                    val weight = LayoutWeightElement(1.0f, true)
                    val textColumnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, columnAlignment, composer, 0
                    )
                    val textColumnKey = composer.H()
                    val textColumnLocalMap = composer.C()
                    val textColumnMaterialized = kotlin.text.p_2.C(weight, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(textColumnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(textColumnLocalMap, setLocalMap, composer)
                    if (composer.p() || composer.h() != textColumnKey) {
                        j0.f0_2.t(textColumnKey, composer, textColumnKey, setCompositeKey)
                    }
                    n2.b_2.q(textColumnMaterialized, setModifier, composer)
                    val typography = gd.a
                    val titleStyle = (composer.x(typography) as fd_2).i
                    val titleWeight = o4.n.V
                    val colorScheme = u1.u1_2.a
                    // The title is shown in both states. The subtitle below is drawn only while
                    // collapsed, and the expanded path calls composer.N with a different key so
                    // both reach the shared composer.F.
                    mc_2.b(size, null, (composer.x(colorScheme) as u1.t1_2).a, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        1572864, 0, 131002)
                    val expanded = param5
                    if (!expanded) {
                        composer.N(-502838778)
                        val subtitleStyle = (composer.x(typography) as fd_2).l
                        mc_2.b(options, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                            composer, 0, 0, 131066)
                    } else {
                        composer.N(-513907080)
                    }
                    composer.F()
                    composer.L()
                    // The toggle is rebuilt when onDismiss or the expanded flag changes. This
                    // matters because ToggleAction captures expanded: a flip of param5 would
                    // otherwise leave a cached action holding the old value.
                    val toggleChanged = composer.M(onDismiss) or composer.d(expanded)
                    var toggleAction = composer.h()
                    if (toggleChanged || toggleAction === empty) {
                        toggleAction = ToggleAction(3, onDismiss, expanded)
                        composer.G(toggleAction)
                    }
                    // The button gets the toggle action and a content lambda built from the
                    // expanded flag and the two trailing Strings.
                    h8_2.j(toggleAction as Function0<*>, null, false, null, null,
                        w2.p_2.d(-770513422, ContentLambda4(expanded, selectedOption, onDismissSelected, 3), composer),
                        composer, 1572864, 62)
                    composer.L()
                    // When expanded, capture1 is invoked with the composer and 0, but only if it
                    // is non-null; a null still gets a composer.N call so the inner composer.F
                    // stays paired. The collapsed path uses its own key before the outer
                    // composer.F.
                    if (expanded) {
                        composer.N(-1318315240)
                        if (drawable == null) {
                            composer.N(2081900521)
                        } else {
                            composer.N(-1318315240)
                            drawable.invoke(composer, 0)
                        }
                        composer.F()
                    } else {
                        composer.N(2069965522)
                    }
                    composer.F()
                    // Closes the outer column opened at the start of this branch.
                    composer.L()
                } else {
                    // Reached when composer.E returns false; nothing in the row is emitted.
                    composer.y()
                }
            }
        }
        // Every branch falls through to here, so callers always get Unit.
        return Unit
    }
}
