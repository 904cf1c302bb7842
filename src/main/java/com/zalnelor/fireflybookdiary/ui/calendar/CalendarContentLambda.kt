/*
 * Supplies composable content for several screens from one class whose instances carry either a
 * slot number with a single state holder, or a fixed set of arguments for one of three variants.
 * The override e takes three arguments (a scope or modifier, the composer and an Int of flags). It
 * routes to slotContent when variant is negative and to variantContent otherwise, and both paths
 * cast the stored fields back to the types each branch expects. Handlers and content objects are
 * created only when composer.h() returns the empty marker, in some branches also when a change
 * flag is set, and are then handed to composer.G. Nested layout blocks open with one fixed
 * sequence of composer calls, and each is matched by a later composer.L(), so the nesting order
 * must be kept when editing.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import app.support.OptionSelectAction
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.StateToggleAction
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.Reward
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingUiState
import df.ShareImageFormat
import app.firefly.ui.NotesHeaderUi
import app.firefly.ui.RewardsUi
import app.firefly.ui.SharedComposables
import app.firefly.ui.ShelfUi
import app.firefly.ui.StateAction
import app.firefly.ui.StateClickAction
import app.firefly.ui.StateContentLambda
import app.awards.ui.ExportOptionAction
import app.calendar.LocaleStrings
import app.calendar.OptionChips
import app.export.ExportPeriod
import app.export.ExportScope
import app.export.NotesExportUi
import app.export.QuoteShareFontStyle
import app.export.QuoteShareStyle
import lf.AdaptiveIcons
import lf.IconResource
import app.message.MessageFilter
import app.message.NoteFilterUi
import app.material.c8_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import v9.ComposeOutlines
import android.content.Context
import actions.StateAction as LabStateAction
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import firefly.CardContent
import firefly.StateConsumer
import lab.LabAction
import app.menu.LabComposables
import lab.LabSections
import lab.LabTab
import app.material.bb_2
import widgets.LabTabs
import widgets.ScreenModifiers
import widgets.TaxonomyInputs

/**
 * Composable content lambdas. Built with a [slot] and a single [state], [slot] selects which
 * content is emitted (variant -1). Built with one of the other constructors, [variant] selects:
 * 0 the calendar list, 1 the tag input with its hint card, 2 the firefly lab tabs.
 */
class CalendarContentLambda : kh.q_2 {
    /**
     * Selects the branch of slotContent. It only matters for instances built with the slot
     * constructor, because the other constructors store -1 and never reach slotContent.
     */
    @JvmField val slot: Int
    /**
     * Holder read through .value by every slot branch and helper. The slot constructor always sets
     * it and the other constructors leave it null. The type of value must match the chosen slot,
     * for example Boolean for slot 2 and List for slot 5, or the cast in that branch throws
     * ClassCastException.
     */
    @JvmField val state: n2.g2_2?

    constructor(slot: Int, state: n2.g2_2) {
        // Marks slot mode: a negative variant makes e route to slotContent. Every per-variant
        // argument field is cleared because that path reads only slot and state.
        variant = -1
        this.slot = slot
        this.state = state
        primaryArg = null
        secondaryArg = null
        action = null
        dataArg = null
        changeArg = null
        extraArg = null
        lastArg = null
    }

    /**
     * 0, 1 or 2 for the argument constructors and -1 for the slot constructor. e only compares it
     * with zero, and variantContent sends every non-negative value other than 0 and 1 to the
     * lab-tabs branch.
     */
    @JvmField val variant: Int
    /**
     * The seven argument fields are untyped and mean different things per variant. Each
     * constructor decides which value goes where and variantContent casts them back in the same
     * pairing, so a constructor and its branch must be changed together. For example, primaryArg
     * is the query String in variant 0, the input text in variant 1, and the first kh.p_2 handed
     * to FirstRunSection in variant 2.
     */
    @JvmField val primaryArg: Any?
    @JvmField val secondaryArg: Any?
    @JvmField val action: kh.a_2?
    @JvmField val dataArg: Any?
    @JvmField val changeArg: Any?
    @JvmField val extraArg: Any?
    @JvmField val lastArg: Any?

    constructor(
        primaryArg: String,
        changeArg: kh.l_2,
        dataArg: List<*>,
        secondaryArg: List<*>,
        extraArg: kh.l_2,
        lastArg: String,
        action: kh.a_2,
    ) {
        // Variant 1 stores the text with its change handler, the options and selected items with
        // their selection handler, and a hint String that goes with action into CardContent below
        // the input.
        slot = -1
        state = null
        variant = 1
        this.primaryArg = primaryArg
        this.changeArg = changeArg
        this.dataArg = dataArg
        this.secondaryArg = secondaryArg
        this.extraArg = extraArg
        this.lastArg = lastArg
        this.action = action
    }

    /**
     * Variant 2 stores two kh.p_2 values for the first-run section, a Context and action for the
     * reset section, and three state holders: the selected LabTab, the calendar section handler's
     * state and the reset section handler's state.
     */
    constructor(
        primaryArg: kh.p_2,
        secondaryArg: kh.p_2,
        dataArg: Context,
        action: kh.a_2,
        changeArg: n2.g2_2,
        extraArg: n2.g2_2,
        lastArg: n2.g2_2,
    ) {
        slot = -1
        state = null
        variant = 2
        this.primaryArg = primaryArg
        this.secondaryArg = secondaryArg
        this.dataArg = dataArg
        this.action = action
        this.changeArg = changeArg
        this.extraArg = extraArg
        this.lastArg = lastArg
    }

    /**
     * Variant 0 stores the query, list state, entries, two handlers and a y2.v_2 value, all
     * forwarded to CalendarListContent. action is required here as in the other argument
     * constructors.
     */
    constructor(
        primaryArg: String,
        secondaryArg: CalendarListState,
        action: kh.a_2,
        dataArg: List<*>,
        changeArg: kh.l_2,
        extraArg: kh.l_2,
        lastArg: y2.v_2,
    ) {
        slot = -1
        state = null
        variant = 0
        this.primaryArg = primaryArg
        this.secondaryArg = secondaryArg
        this.action = action
        this.dataArg = dataArg
        this.changeArg = changeArg
        this.extraArg = extraArg
        this.lastArg = lastArg
    }

    /**
     * Renders the content chosen by variant after casting scope, composer and flags. action is
     * dereferenced with !! before the switch, which holds for all three argument constructors
     * because each takes a non-null action. Every branch returns the same unit value, and each one
     * skips its body with composer.y() when composer.E(...) returns false.
     */
    private fun variantContent(scope: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        // emptyMarker is compared by identity with the value from composer.h() before any handler
        // or content object is created. unitResult is the value every branch returns.
        val emptyMarker = n2.u_2.a
        val action = this.action!!
        val unitResult = qg.m0_2.a
        val baseModifier = b3.r_2.a
        when (variant) {
            0 -> {
                // These casts mirror the parameter order of the variant-0 constructor. A mismatch
                // fails here with ClassCastException, not when the instance is built.
                val query = primaryArg as String
                val listState = secondaryArg as CalendarListState
                val entries = dataArg as List<*>
                val onChange = changeArg as kh.l_2
                val onExtra = extraArg as kh.l_2
                val focus = lastArg as y2.v_2
                scope as androidx.compose.foundation.layout.e0_2
                val composer = composerArg as n2.v_2
                val changed = changedFlags as Int
                // The body runs when composer.E gets the low flag bit and the test (changed and
                // 0x11) != 16 and returns true. For changed = 16 the masked value is 16, so the
                // second argument is false. For changed = 17 it is 17, so it is true. Branches
                // that add no parameter bits of their own use this same test.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val listModifier = androidx.compose.foundation.layout.k_2.y(
                        androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f), 16f, 0.0f, 2
                    )
                    val spacing = androidx.compose.foundation.layout.j_2.g(12f)
                    // Any change reported for these six inputs, or an empty marker from
                    // composer.h(), builds a new CalendarListContent. entries is checked with
                    // composer.m rather than composer.M. Otherwise the object returned by
                    // composer.h() is used as it stands.
                    val changedAny = composer.M(query) or composer.M(listState) or composer.M(action) or
                        composer.m(entries) or composer.M(onChange) or composer.M(onExtra)
                    var content: Any? = composer.h()
                    if (changedAny || content === emptyMarker) {
                        val listContent = CalendarListContent(entries, query, listState, action, focus, onChange, onExtra, 0)
                        composer.G(listContent)
                        content = listContent
                    }
                    // content is cast to kh.l_2 here, so whatever composer.h() returned on a reuse
                    // must be that same content type. The width-filling listModifier and the 12f
                    // arrangement are passed with it.
                    u0.b_2.a(listModifier, null, null, spacing, null, null, false, null, content as kh.l_2, composer, 24582, 494)
                } else {
                    composer.y()
                }
                return unitResult
            }
            1 -> {
                // Variant 1 reads its arguments in the constructor's order. hint is the only one
                // used outside the taxonomy input, and action is used only inside the card
                // content.
                val text = primaryArg as String
                val onTextChange = changeArg as kh.l_2
                val options = dataArg as List<*>
                val selectedItems = secondaryArg as List<*>
                val onSelectionChange = extraArg as kh.l_2
                val hint = lastArg as String
                scope as androidx.compose.foundation.layout.e0_2
                val composer = composerArg as n2.v_2
                val changed = changedFlags as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Label and support text come from string resources through a.a_2.A, and the
                    // kind is fixed to CatalogTaxonomyKind.TAG. options and selectedItems pass
                    // through exactly as read from the untyped fields.
                    TaxonomyInputs.TaxonomyInput(
                        text, onTextChange,
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bdx_book_detail_tags_input_label, composer),
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.taxonomy_tags_support, composer),
                        CatalogTaxonomyKind.TAG, options, selectedItems, onSelectionChange, null, composer, 24576
                    )
                    // Emitted after the input at full width with an 18f corner value. Its content
                    // is CardContent(hint, action, 0) under key -1921956716, and i3.q_2.c gets
                    // 0.42f and field r of the value from composer.x(u1.u1_2.a).
                    bb_2.a(
                        androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f), b1.e_2.b(18f),
                        i3.q_2.c(0.42f, (composer.x(u1.u1_2.a) as u1.t1_2).r), 0L, 0.0f, 0.0f, null,
                        w2.p_2.d(-1921956716, CardContent(hint, action, 0), composer), composer, 12582918, 120
                    )
                } else {
                    composer.y()
                }
                return unitResult
            }
            else -> {
                // Every variant other than 0 and 1 lands here, so it expects the variant-2 field
                // layout. The scope is cast to f2_2 instead of the e0_2 used by the other two
                // branches, and is used as inner padding.
                val firstRunPrimary = primaryArg as kh.p_2
                val firstRunSecondary = secondaryArg as kh.p_2
                val context = dataArg as Context
                val tabState = changeArg as n2.g2_2
                val calendarState = extraArg as n2.g2_2
                val resetState = lastArg as n2.g2_2
                val innerPadding = scope as androidx.compose.foundation.layout.f2_2
                val composer = composerArg as n2.v_2
                var flags = changedFlags as Int
                // When the bits under mask 6 are clear, this branch sets them itself: 4 if
                // composer.M(innerPadding) is true, else 2. For example, flags 0 becomes 4 or 2.
                // (4 and 0x13) is 0 and (2 and 0x13) is 2, both differ from 18, so the body runs.
                // Flags 18 already has a mask-6 bit (value 2), stays 18, and (18 and 0x13) == 18
                // gives false.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.M(innerPadding)) 4 else 2
                }
                if (composer.E(flags and 1, (flags and 0x13) != 18)) {
                    // baseModifier is padded by innerPadding and given factor 1.0f through s2_2.c.
                    // It then passes through ScreenModifiers.applyScreenInsets and r_2.J with
                    // r_2.I(composer) and true. The tab row below uses r_2.J with false instead.
                    val scrollModifier = androidx.work.impl.r_2.J(
                        ScreenModifiers.applyScreenInsets(
                            androidx.compose.foundation.layout.s2_2.c(
                                androidx.compose.foundation.layout.k_2.v(baseModifier, innerPadding), 1.0f
                            ), composer
                        ), androidx.work.impl.r_2.I(composer), true
                    )
                    val edge = 16f
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(scrollModifier, edge, edge)
                    // Column arrangement with 14f between children and alignment b3.c_2.m. The
                    // node block that follows applies this policy through the setter b4.l_2.f.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(14f), b3.c_2.m, composer, 6
                    )
                    // Node block sequence used throughout the file. First composer.H(),
                    // composer.C() and the materialized modifier are captured and composer.w()
                    // must be non-null. Then composer.u() runs, followed by
                    // composer.g(nodeFactory) when composer.p() is true or composer.D() otherwise.
                    // Last, n2.b_2.q applies policy, locals, the key (only when needed) and the
                    // modifier, in that order. The column opened here is matched by the second
                    // composer.L() at the end of this branch.
                    val columnKey = composer.H()
                    val columnLocals = composer.C()
                    val materializedColumn = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // A null result calls n2.b_2.k() and then throws NullPointerException, so this
                    // content can only run where composer.w() returns a value.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setPolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setPolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKey = b4.l_2.g
                    // The key setter runs when composer.p() is true or when
                    // kotlin.jvm.internal.l_2.c finds that composer.h() differs from columnKey.
                    // Otherwise nothing is written for the key.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnKey)) {
                        j0.f0_2.t(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(materializedColumn, setModifier, composer)
                    val cardModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val cardShape = b1.e_2.b(20f)
                    val localColors = u1.u1_2.a
                    // Header above the tabs: full width, 20f corner value and content
                    // LabComposables.headerCard. The two i3.q_2.c calls take 0.58f and 0.3f with
                    // fields l and j of the value from composer.x(localColors), and the second
                    // result goes into z.d_2.a together with 1f.
                    bb_2.a(
                        cardModifier, cardShape, i3.q_2.c(0.58f, (composer.x(localColors) as u1.t1_2).l), 0L, 0.0f, 0.0f,
                        z.d_2.a(1f, i3.q_2.c(0.3f, (composer.x(localColors) as u1.t1_2).j)),
                        LabComposables.headerCard, composer, 12582918, 56
                    )
                    // The tab row uses r_2.J with false where the outer column used true, and
                    // places chips with 8f between them. Its node block is matched by the first
                    // composer.L() after the chips.
                    val rowModifier = androidx.work.impl.r_2.J(
                        androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f),
                        androidx.work.impl.r_2.I(composer), false
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f), b3.c_2.j, composer, 6
                    )
                    val rowKey = composer.H()
                    val rowLocals = composer.C()
                    val materializedRow = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setPolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), rowKey)) {
                        j0.f0_2.t(rowKey, composer, rowKey, setKey)
                    }
                    n2.b_2.q(materializedRow, setModifier, composer)

                    // Each chip's selected flag compares the current tabState.value with one
                    // LabTab constant. The seven comparisons use seven different constants, so at
                    // most one chip is selected. A value of another type throws
                    // ClassCastException.
                    val startSelected = (tabState.value as LabTab) == LabTab.START
                    val startLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_first_run, composer)
                    val startIcon = androidx.work.impl.r_2.x()
                    // Tab handlers are created only when composer.h() returns emptyMarker, with no
                    // change check on tabState, unlike the variant-0 content. The start tab uses
                    // LabStateAction (actions.StateAction) with code 29. The others use LabAction
                    // with codes 1, 5, 8, 10, 12 and 15.
                    var onStart: Any? = composer.h()
                    if (onStart === emptyMarker) {
                        onStart = LabStateAction(29, tabState)
                        composer.G(onStart)
                    }
                    // Chips are emitted in this fixed order: start, calendar, messages, awards,
                    // update, matrix, reset. Each chip gets both an icon from an accessor call and
                    // a drawable resource id, here ic_firefly_loader_waving.
                    LabTabs.LabTabChip(
                        startSelected, startLabel, startIcon, onStart as kh.a_2, null, null,
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_loader_waving, composer, 3072, 48
                    )

                    val calendarSelected = (tabState.value as LabTab) == LabTab.CALENDAR
                    val calendarLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_calendar, composer)
                    val calendarIcon = org.jsoup.helper.j_2.r()
                    var onCalendar: Any? = composer.h()
                    if (onCalendar === emptyMarker) {
                        // The integer code is the only argument that differs between the LabAction
                        // handlers, so each code stays tied to its chip's LabTab constant.
                        onCalendar = LabAction(1, tabState)
                        composer.G(onCalendar)
                    }
                    LabTabs.LabTabChip(
                        calendarSelected, calendarLabel, calendarIcon, onCalendar as kh.a_2, null, null,
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_premium, composer, 3072, 48
                    )

                    val messagesSelected = (tabState.value as LabTab) == LabTab.MESSAGES
                    val messagesLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_messages, composer)
                    val messagesIcon = androidx.datastore.preferences.protobuf.b5_2.v()
                    var onMessages: Any? = composer.h()
                    if (onMessages === emptyMarker) {
                        onMessages = LabAction(5, tabState)
                        composer.G(onMessages)
                    }
                    LabTabs.LabTabChip(
                        messagesSelected, messagesLabel, messagesIcon, onMessages as kh.a_2, null, null,
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_notifications, composer, 3072, 48
                    )

                    val awardsSelected = (tabState.value as LabTab) == LabTab.AWARDS
                    val awardsLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_awards, composer)
                    val awardsIcon = androidx.camera.core.impl.utils.f_2.A()
                    var onAwards: Any? = composer.h()
                    if (onAwards === emptyMarker) {
                        onAwards = LabAction(8, tabState)
                        composer.G(onAwards)
                    }
                    LabTabs.LabTabChip(
                        awardsSelected, awardsLabel, awardsIcon, onAwards as kh.a_2, null, null,
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_achievements, composer, 3072, 48
                    )

                    val updateSelected = (tabState.value as LabTab) == LabTab.UPDATE
                    val updateLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_update, composer)
                    val updateIcon = ad.q0_2.u()
                    var onUpdate: Any? = composer.h()
                    if (onUpdate === emptyMarker) {
                        onUpdate = LabAction(10, tabState)
                        composer.G(onUpdate)
                    }
                    LabTabs.LabTabChip(
                        updateSelected, updateLabel, updateIcon, onUpdate as kh.a_2, null, null,
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_sync, composer, 3072, 48
                    )

                    val matrixSelected = (tabState.value as LabTab) == LabTab.MATRIX
                    val matrixLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_matrix, composer)
                    val matrixIcon = ra.f_2.x()
                    var onMatrix: Any? = composer.h()
                    if (onMatrix === emptyMarker) {
                        onMatrix = LabAction(12, tabState)
                        composer.G(onMatrix)
                    }
                    LabTabs.LabTabChip(
                        matrixSelected, matrixLabel, matrixIcon, onMatrix as kh.a_2, null, null,
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_theme, composer, 3072, 48
                    )

                    val resetSelected = (tabState.value as LabTab) == LabTab.RESET
                    val resetLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_reset, composer)
                    val resetIcon = z.d_2.E()
                    var onReset: Any? = composer.h()
                    if (onReset === emptyMarker) {
                        onReset = LabAction(15, tabState)
                        composer.G(onReset)
                    }
                    LabTabs.LabTabChip(
                        resetSelected, resetLabel, resetIcon, onReset as kh.a_2, null, null,
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_cache, composer, 3072, 48
                    )
                    // Matches the tab row's node block. The section below is emitted after it,
                    // still inside the outer column.
                    composer.L()
                    // Matches on the ordinal of the current LabTab, so the section shown for each
                    // constant depends on LabTab's declaration order, not on the chip order above.
                    // Each branch wraps its section in composer.N with its own key and a closing
                    // composer.F(). An ordinal above 6 throws the value built by v9.b_2.c with key
                    // -784083699.
                    when ((tabState.value as LabTab).ordinal) {
                        0 -> {
                            composer.N(-784082614)
                            LabSections.FirstRunSection(firstRunPrimary, firstRunSecondary, composer, 0)
                            composer.F()
                        }
                        1 -> {
                            composer.N(-784076496)
                            // The calendar section handler wraps calendarState in LabAction with
                            // code 16. Like the chip handlers, it is created only when
                            // composer.h() returns emptyMarker.
                            var onCalendarAction: Any? = composer.h()
                            if (onCalendarAction === emptyMarker) {
                                onCalendarAction = LabAction(16, calendarState)
                                composer.G(onCalendarAction)
                            }
                            LabSections.CalendarSection(onCalendarAction as kh.a_2, composer, 6)
                            composer.F()
                        }
                        2 -> {
                            composer.N(-784073212)
                            // The messages, awards, update and matrix sections receive only a 0
                            // and the composer, so they take no state from this instance.
                            LabSections.MessagesSection(0, composer)
                            composer.F()
                        }
                        3 -> {
                            composer.N(-784071358)
                            LabSections.AwardsSection(0, composer)
                            composer.F()
                        }
                        4 -> {
                            composer.N(-784069566)
                            LabSections.UpdateSection(0, composer)
                            composer.F()
                        }
                        5 -> {
                            composer.N(-784067771)
                            LabSections.MatrixSection(0, composer)
                            composer.F()
                        }
                        6 -> {
                            composer.N(-784065764)
                            // The reset section gets a StateConsumer over resetState with code 15
                            // as its kh.l_2 handler. It also gets the Context from dataArg and
                            // this instance's action, the only place variant 2 uses action.
                            var onResetChange: Any? = composer.h()
                            if (onResetChange === emptyMarker) {
                                onResetChange = StateConsumer(15, resetState)
                                composer.G(onResetChange)
                            }
                            LabSections.ResetSection(context, onResetChange as kh.l_2, action, composer, 48)
                            composer.F()
                        }
                        else -> throw v9.b_2.c(-784083699, composer)
                    }
                    composer.L()
                } else {
                    composer.y()
                }
                return unitResult
            }
        }
    }

    /**
     * Overrides kh.q_2's e. Variant -1 from the slot constructor goes to slotContent and 0, 1 or 2
     * goes to variantContent, with all three arguments passed through unchanged.
     */
    override fun e(o1: Any?, o2: Any?, o3: Any?): Any? =
        if (variant < 0) slotContent(o1, o2, o3) else variantContent(o1, o2, o3)

    /**
     * Slot 19. o1 must be a b3.s_2 and is the chip's modifier, whereas most slots ignore o1. The
     * chip is selected when state.value equals ExportScope.ALL. Its handler is
     * ExportOptionAction(24, state), created only when composer.h() returns the empty marker.
     */
    private fun exportScopeAllChip(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = o1 as b3.s_2
        val composer = o2 as n2.v_2
        var changed = o3 as Int
        // Same mask-6 rule as the lab-tabs branch, here decided by composer.M(modifier): flags 0
        // become 4 or 2 before the 0x13 test.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(modifier)) 4 else 2
        }
        // selected starts true and is cleared only on the rendering path when the value is another
        // ExportScope. When the body is skipped it is never used.
        var selected = true
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            val label = a.a_2.A(R.string.notes_export_scope_all, composer)
            val st = state!!
            if ((st.value as ExportScope) != ExportScope.ALL) {
                selected = false
            }
            var onClick = composer.h()
            if (onClick === n2.u_2.a) {
                onClick = ExportOptionAction(24, st)
                composer.G(onClick)
            }
            // The flag word for ExportScopeOption shifts changed left by 9 bits, keeps mask 0x1c00
            // and adds 0x180. For changed = 4: 4 shl 9 = 0x800, which survives the mask, giving
            // 0x980. For changed = 2 the result is 0x580.
            OptionChips.ExportScopeOption(
                label, selected, onClick as kh.a_2, modifier, false, false, composer,
                ((changed shl 9) and 0x1c00) or 0x180, 48
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    /**
     * Slot 20: same shape as slot 19, but state.value must be an ExportPeriod. The chip is
     * selected for LAST_30_DAYS, and the handler is ExportOptionAction(23, state).
     */
    private fun exportPeriod30DaysChip(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = o1 as b3.s_2
        val composer = o2 as n2.v_2
        var changed = o3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(modifier)) 4 else 2
        }
        var selected = true
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            val label = a.a_2.A(R.string.notes_export_period_30_days, composer)
            val st = state!!
            if ((st.value as ExportPeriod) != ExportPeriod.LAST_30_DAYS) {
                selected = false
            }
            var onClick = composer.h()
            if (onClick === n2.u_2.a) {
                onClick = ExportOptionAction(23, st)
                composer.G(onClick)
            }
            OptionChips.ExportScopeOption(
                label, selected, onClick as kh.a_2, modifier, false, false, composer,
                ((changed shl 9) and 0x1c00) or 0x180, 48
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    /**
     * Slot 21: selected for ExportPeriod.THIS_YEAR, with handler ExportOptionAction(25, state). If
     * slots 20 and 21 are given the same holder, at most one of the two chips is selected, since
     * the value can equal only one constant.
     */
    private fun exportPeriodYearChip(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = o1 as b3.s_2
        val composer = o2 as n2.v_2
        var changed = o3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(modifier)) 4 else 2
        }
        var selected = true
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            val label = a.a_2.A(R.string.notes_export_period_year, composer)
            val st = state!!
            if ((st.value as ExportPeriod) != ExportPeriod.THIS_YEAR) {
                selected = false
            }
            var onClick = composer.h()
            if (onClick === n2.u_2.a) {
                onClick = ExportOptionAction(25, st)
                composer.G(onClick)
            }
            OptionChips.ExportScopeOption(
                label, selected, onClick as kh.a_2, modifier, false, false, composer,
                ((changed shl 9) and 0x1c00) or 0x180, 48
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    /**
     * Slot 22: state.value must be a Boolean. true shows awards_explanation_collapse and false
     * shows awards_explanation_expand. o1 is not read.
     */
    private fun awardsExplanationToggleText(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as n2.v_2
        val changed = o3 as Int
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            mc_2.b(
                a.a_2.A(
                    if (state!!.value as Boolean) R.string.awards_explanation_collapse
                    else R.string.awards_explanation_expand,
                    composer
                ), null, 0L, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    /**
     * Slot 23: passes true to NoteFilterToggle only when the filter equals MessageFilter.ARCHIVE.
     * Every other MessageFilter value passes false.
     */
    private fun archiveFilterToggle(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as n2.v_2
        val changed = o3 as Int
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            NoteFilterUi.NoteFilterToggle((state!!.value as MessageFilter) == MessageFilter.ARCHIVE, composer, 0)
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    /**
     * Slot 24: a Boolean state picks both the leading element and the label. true emits c8_2.a at
     * 22f with monthly_summary_share_preparing. false emits the icon from ad.q0_2.t() with
     * monthly_summary_share_action. Each leading element has its own N/F group, and the label
     * passes a key that changes with the string.
     */
    private fun monthlySummaryShareContent(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as n2.v_2
        val changed = o3 as Int
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            val st: n2.q4_2 = state!!
            val sharing = st.value as Boolean
            val base = b3.r_2.a
            if (sharing) {
                composer.N(-1554177430)
                c8_2.a(androidx.compose.foundation.layout.s2_2.o(base, 22f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                composer.F()
            } else {
                composer.N(-1553987958)
                u1.r5_2.b(ad.q0_2.t(), null, null, 0L, composer, 48, 12)
                composer.F()
            }
            val groupKey: Int
            val labelRes: Int
            // The value is read a second time to choose the group key and label together: true
            // gives -1553833826 with the preparing string, false gives -1553724799 with the action
            // string.
            if (st.value as Boolean) {
                groupKey = -1553833826
                labelRes = R.string.monthly_summary_share_preparing
            } else {
                groupKey = -1553724799
                labelRes = R.string.monthly_summary_share_action
            }
            mc_2.b(
                ComposeOutlines.groupedString(composer, groupKey, labelRes, composer),
                androidx.compose.foundation.layout.k_2.A(base, 8f, 0.0f, 0.0f, 0.0f, 14), 0L,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    /**
     * Renders the content for slot using only state. Shared values (alignments, the empty marker,
     * base modifier and unit) are read once up front. state is dereferenced with !! before the
     * switch, so a null holder fails for every slot, including the delegated ones. Slots 0 to 18
     * and the final else fall through to return unit, while slots 19 to 24 return the helper's
     * result.
     */
    private fun slotContent(o1: Any?, o2: Any?, o3: Any?): Any? {
        val slot = this.slot
        val centerVertically: b3.h_2 = b3.c_2.k
        val start: b3.g_2 = b3.c_2.m
        val empty: n2.j2_2 = n2.u_2.a
        val baseModifier: b3.r_2 = b3.r_2.a
        val unit: qg.m0_2 = qg.m0_2.a
        val st = state!!
        when (slot) {
            // Slot 0: a header row with title and subtitle in a weighted column, followed by a
            // button. The button's handler is StateToggleAction(9, state). state.value is not read
            // here; the holder is only passed to the handler.
            0 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Row node holding the title column and the edit button
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g,
                        centerVertically, composer, 54
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(rowLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    // Compares composer.h() with rowHash using !=, where the variant-2 branch uses
                    // kotlin.jvm.internal.l_2.c. In both forms the key setter runs when
                    // composer.p() is true or the two differ.
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weighted column with title and subtitle
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        start, composer, 0
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(element, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    // The title uses field f of the value from composer.x(gd.a) with o4.n.V. The
                    // subtitle below uses field l of that value and field s of the value from
                    // composer.x(u1.u1_2.a).
                    val title = a.a_2.A(R.string.calendar_edit_session_title, composer)
                    val typographyLocal = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).f
                    mc_2.b(
                        title, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572864, 0, 131006
                    )
                    val subtitle = a.a_2.A(R.string.calendar_edit_session_subtitle, composer)
                    val subtitleStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(
                        subtitle, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer, 0, 0, 131066
                    )
                    // Matches the weighted column's node block, so the button below is emitted
                    // inside the row block only. The row is matched by the next composer.L().
                    composer.L()
                    // The toggle handler is created only when composer.h() returns the empty
                    // marker, with no check on whether state changed.
                    var onClick = composer.h()
                    if (onClick === empty) {
                        onClick = StateToggleAction(9, st)
                        composer.G(onClick)
                    }
                    h8_2.x(
                        onClick as kh.a_2, null, false, null, null, null,
                        CalendarSingletons.editSessionButtonContent, composer, 805306374, 510
                    )
                    composer.L()
                } else {
                    composer.y()
                }
            }

            // Slot 1: state.value must be a FireflyProBillingUiState. When isLoading is true,
            // c8_2.a at 18f with field b of the value from composer.x(u1.u1_2.a) and an 8f k_2.e
            // come before the label. When false, an empty group is opened. Both paths share the
            // composer.F() after the if, so each path must open exactly one group with composer.N.
            1 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    if ((st.value as FireflyProBillingUiState).isLoading) {
                        composer.N(1122785876)
                        c8_2.a(
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 18f),
                            (composer.x(u1.u1_2.a) as u1.t1_2).b, 2f,
                            0L, 0, 0.0f, composer, 390, 56
                        )
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.s(baseModifier, 8f),
                            composer
                        )
                    } else {
                        composer.N(1094224026)
                    }
                    composer.F()
                    mc_2.b(
                        a.a_2.A(R.string.calendar_share_pro_purchase_action, composer),
                        null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 2, false, 1, 0, null, composer, 1572864, 24960,
                        241598
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 2: Boolean state. true emits c8_2.a at 18f. false emits an AdaptiveIcon built
            // from ad.q0_2.t() and ic_firefly_share with sizes 30f and 22f. Each case has its own
            // N/F pair, and the 8f k_2.e and the label follow in both cases.
            2 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    if (st.value as Boolean) {
                        composer.N(-1165721686)
                        c8_2.a(
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 18f), 0L, 2f, 0L, 0, 0.0f,
                            composer, 390, 58
                        )
                        composer.F()
                    } else {
                        composer.N(-1165500594)
                        val shareIcon = ad.q0_2.t()
                        val tint = (composer.x(u1.u1_2.a) as u1.t1_2).b
                        val drawable: Int? = R.drawable.ic_firefly_share
                        AdaptiveIcons.AdaptiveIcon(
                            IconResource.Adaptive, shareIcon, null, null, drawable, 30f, 22f, tint,
                            composer, 1769862, 8
                        )
                        composer.F()
                    }
                    androidx.compose.foundation.layout.k_2.e(
                        androidx.compose.foundation.layout.s2_2.s(baseModifier, 8f),
                        composer
                    )
                    // Key and string id change together: true gives 1486443161 with
                    // calendar_share_preparing, and false gives 1486444927 with
                    // calendar_share_generate_action.
                    val groupKey: Int
                    val labelRes: Int
                    if (st.value as Boolean) {
                        groupKey = 1486443161
                        labelRes = R.string.calendar_share_preparing
                    } else {
                        groupKey = 1486444927
                        labelRes = R.string.calendar_share_generate_action
                    }
                    mc_2.b(
                        ComposeOutlines.groupedString(composer, groupKey, labelRes, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 3: Boolean state. true adds c8_2.a and an 8f k_2.e before the label, and false
            // opens an empty group that the shared composer.F() closes. The label text is
            // cover_submit_catalog_action in both cases.
            3 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    if (st.value as Boolean) {
                        composer.N(-1826477751)
                        c8_2.a(
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 18f), 0L, 2f, 0L, 0, 0.0f,
                            composer, 390, 58
                        )
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.s(baseModifier, 8f),
                            composer
                        )
                    } else {
                        composer.N(-1888128722)
                    }
                    composer.F()
                    mc_2.b(
                        a.a_2.A(R.string.cover_submit_catalog_action, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 4: Boolean state picks bd36_audio_stop_save when true and bd36_audio_start when
            // false. Nothing else in this slot depends on the value.
            4 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    mc_2.b(
                        a.a_2.A(
                            if (st.value as Boolean) R.string.bd36_audio_stop_save
                            else R.string.bd36_audio_start,
                            composer
                        ), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 5: state.value must be a List, and its size is the only format argument of the
            // subtitle. A list of 4 formats the subtitle with 4, and an empty list formats it with
            // 0.
            5 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    NotesHeaderUi.NotesHeaderIcon(
                        0, null, a.a_2.A(R.string.notes_screen_title, composer),
                        a.a_2.B(
                            R.string.qn20_book_notes_hero_subtitle,
                            arrayOf<Any?>((st.value as List<*>).size), composer
                        ),
                        composer
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 6: passes the List size to ShelfIcon. The elements themselves are not read.
            6 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    ShelfUi.ShelfIcon((st.value as List<*>).size, 0, composer)
                } else {
                    composer.y()
                }
            }

            // Slot 7: a row with 12f between children, holding a weighted ShelfTitleRow and a
            // button. The button's handler is StateAction(19, state), created only when
            // composer.h() returns the empty marker. state.value is never read here.
            7 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Row node with the shelves header and its action button
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f),
                        centerVertically, composer, 54
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                    n2.b_2.q(rowLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.collections_my_shelves, composer)
                    val subtitle = a.a_2.A(R.string.home_collections_all, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) is the title row's whole modifier, the
                    // weight 1 with fill true that Compose's row weight uses, so the title takes
                    // the width the button leaves.
                    ShelfUi.ShelfTitleRow(0, 0, LayoutWeightElement(1.0f, true), title, subtitle, composer)
                    var onClick = composer.h()
                    if (onClick === empty) {
                        onClick = StateAction(19, st)
                        composer.G(onClick)
                    }
                    h8_2.b(
                        onClick as kh.a_2, null, false, b1.e_2.b(16f), null, null, null, null,
                        SharedComposables.shelfHeaderButtonContent, composer, 805306374,
                        502
                    )
                    composer.L()
                } else {
                    composer.y()
                }
            }

            // Slot 8: String state. ShelfBackground receives the negation of kotlin.text.o_2.h0
            // applied to that string.
            8 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    ShelfUi.ShelfBackground(!kotlin.text.o_2.h0(st.value as String), composer, 0)
                } else {
                    composer.y()
                }
            }

            // Slot 9: like slot 5 but for the picks shelf, passing 4 as ShelfTitleRow's second
            // argument. The subtitle is formatted with the List size.
            9 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    ShelfUi.ShelfTitleRow(
                        0, 4, null,
                        a.a_2.A(R.string.dashboard_shelf_firefly_picks, composer),
                        a.a_2.B(
                            R.string.dashboard_shelf_firefly_picks_subtitle,
                            arrayOf<Any?>((st.value as List<*>).size), composer
                        ),
                        composer
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 10: String state, passed with language_selection_continue and an empty argument
            // array to LocaleStrings.localizedStringResource. The label therefore depends on that
            // string as well as on the resource id, and is drawn with field h of the value from
            // composer.x(gd.a).
            10 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val label = LocaleStrings.localizedStringResource(
                        R.string.language_selection_continue,
                        st.value as String, arrayOf<Any?>(), composer, 0
                    )
                    val labelStyle = (composer.x(gd.a) as fd_2).h
                    mc_2.b(
                        label, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                        composer, 1572864, 0, 131006
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 11: Boolean state. true adds c8_2.a and a 10f k_2.e (slots 1 to 3 use 8f) and
            // switches the label to p52_10_access_code_checking_action. false shows only
            // p52_access_code_activate_action.
            11 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    if (st.value as Boolean) {
                        composer.N(-2104602134)
                        c8_2.a(
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 18f), 0L, 2f, 0L, 0, 0.0f,
                            composer, 390, 58
                        )
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.s(baseModifier, 10f),
                            composer
                        )
                    } else {
                        composer.N(-2113630605)
                    }
                    composer.F()
                    mc_2.b(
                        a.a_2.A(
                            if (st.value as Boolean) R.string.p52_10_access_code_checking_action
                            else R.string.p52_access_code_activate_action,
                            composer
                        ), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 12: the only slot whose handler is also replaced when composer.M(st) returns
            // true, not only when composer.h() returns empty. The new handler is
            // StateClickAction(19, state).
            12 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val stateChanged = composer.M(st)
                    var onClick = composer.h()
                    if (stateChanged || onClick === empty) {
                        onClick = StateClickAction(19, st)
                        composer.G(onClick)
                    }
                    h8_2.j(
                        onClick as kh.a_2, androidx.compose.foundation.layout.s2_2.c(baseModifier, 1.0f), false,
                        null, null, SharedComposables.fullHeightButtonContent, composer, 1572912, 60
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 13: one chip per QuoteShareFontStyle constant, in declaration order. Ordinals
            // 0, 1 and 2 map to the classic, modern and soft labels, each with its own group key.
            // Any further constant throws ComposeOutlines.missingBranch, so a new font style needs
            // a branch here. A value with ordinal 1 selects only the modern chip.
            13 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    for (font in QuoteShareFontStyle.entries) {
                        val ordinal = font.ordinal
                        val groupKey: Int
                        val labelRes: Int
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw ComposeOutlines.missingBranch(-1465895185, composer)
                                }
                                groupKey = -1465888925
                                labelRes = R.string.quote_share_font_soft
                            } else {
                                groupKey = -1465891387
                                labelRes = R.string.quote_share_font_modern
                            }
                        } else {
                            groupKey = -1465893946
                            labelRes = R.string.quote_share_font_classic
                        }
                        val label = ComposeOutlines.groupedString(composer, groupKey, labelRes, composer)
                        val selected = (st.value as QuoteShareFontStyle) == font
                        // The handler is rebuilt when composer.j reports a change for this
                        // constant's ordinal or composer.h() returns empty. It captures both the
                        // constant and the holder in OptionSelectAction with code 21.
                        val fontChanged = composer.j(font.ordinal)
                        var onClick = composer.h()
                        if (fontChanged || onClick === empty) {
                            onClick = OptionSelectAction(21, font, st)
                            composer.G(onClick)
                        }
                        OptionChips.ExportScopeOption(label, selected, onClick as kh.a_2, null, false, false, composer, 0, 56)
                    }
                } else {
                    composer.y()
                }
            }

            14 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Slot 14: one chip per ShareImageFormat constant with a literal label: PNG
                    // for ShareImageFormat.PNG and JPEG for every other constant. Handlers are
                    // OptionSelectAction with code 22 and follow the same rebuild rule as slot 13.
                    for (format in ShareImageFormat.entries) {
                        val label = if (format == ShareImageFormat.PNG) "PNG" else "JPEG"
                        val selected = (st.value as ShareImageFormat) == format
                        val formatChanged = composer.j(format.ordinal)
                        var onClick = composer.h()
                        if (formatChanged || onClick === empty) {
                            onClick = OptionSelectAction(22, format, st)
                            composer.G(onClick)
                        }
                        OptionChips.ExportScopeOption(label, selected, onClick as kh.a_2, null, false, false, composer, 0, 56)
                    }
                } else {
                    composer.y()
                }
            }

            15 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Slot 15: QuoteShareStyle ordinals 0 to 4 map to the minimal, dark, light,
                    // warm and night labels. A sixth constant throws
                    // ComposeOutlines.missingBranch. Handlers are OptionSelectAction with code 20,
                    // rebuilt on composer.j(ordinal) or an empty marker.
                    for (quoteStyle in QuoteShareStyle.entries) {
                        val ordinal = quoteStyle.ordinal
                        val groupKey: Int
                        val labelRes: Int
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw ComposeOutlines.missingBranch(-447327954, composer)
                                        }
                                        groupKey = -447317106
                                        labelRes = R.string.quote_share_style_night
                                    } else {
                                        groupKey = -447319539
                                        labelRes = R.string.quote_share_style_warm
                                    }
                                } else {
                                    groupKey = -447321970
                                    labelRes = R.string.quote_share_style_light
                                }
                            } else {
                                groupKey = -447324403
                                labelRes = R.string.quote_share_style_dark
                            }
                        } else {
                            groupKey = -447326896
                            labelRes = R.string.quote_share_style_minimal
                        }
                        val label = ComposeOutlines.groupedString(composer, groupKey, labelRes, composer)
                        val selected = (st.value as QuoteShareStyle) == quoteStyle
                        val styleChanged = composer.j(quoteStyle.ordinal)
                        var onClick = composer.h()
                        if (styleChanged || onClick === empty) {
                            onClick = OptionSelectAction(20, quoteStyle, st)
                            composer.G(onClick)
                        }
                        OptionChips.ExportScopeOption(label, selected, onClick as kh.a_2, null, false, false, composer, 0, 56)
                    }
                } else {
                    composer.y()
                }
            }

            // Slot 16: state.value must be a List of Reward. The column, each row and each reward
            // cell open their own node blocks, matched by composer.L() calls in reverse order.
            16 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Column of reward rows, two rewards per row
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f), 16f, 4f
                    )
                    // The 12f spacing is used both between rows in the column and between cells in
                    // each row.
                    val spacing = 12f
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing),
                        start, composer, 6
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(columnLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, b4.l_2.d, composer)
                    // Group around the whole row loop, closed by the composer.F() just before the
                    // column's composer.L().
                    composer.N(-1055530669)
                    // Splits the list with chunk size 2, and each element is itself a List. For
                    // five rewards the rows have sizes 2, 2 and 1, and only the last row takes the
                    // single-item path below. An empty list gives no rows, so only the column is
                    // emitted.
                    val rows = kotlin.collections.p_2.g0(st.value as List<*>, 2)
                    val size = rows.size
                    var index = 0
                    while (index < size) {
                        val item = rows.get(index)
                        index++
                        val row = item as List<*>
                        // Each row fills the width and passes t1_2.Max to k_2.o. The cells below
                        // add s2_2.b after their weight.
                        val rowModifier = androidx.compose.foundation.layout.k_2.o(
                            androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f),
                            androidx.compose.foundation.layout.t1_2.Max
                        )
                        val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(spacing),
                            b3.c_2.j, composer, 6
                        )
                        val rowHash = composer.H()
                        val rowLocals = composer.C()
                        val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                        val rowFactory = b4.l_2.b
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(rowFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                        n2.b_2.q(rowLocals, b4.l_2.e, composer)
                        val setRowHash = b4.l_2.g
                        if (composer.p() || composer.h() != rowHash) {
                            j0.f0_2.t(rowHash, composer, rowHash, setRowHash)
                        }
                        // beginRowItems receives the materialized row modifier, the setter
                        // b4.l_2.d, key -24082166 and the row, and returns the iterator over its
                        // rewards. The composer.F() after the loop follows this call.
                        val iterator: Iterator<*> = CommonHelpers.beginRowItems(
                            composer, rowMaterialized, b4.l_2.d, -24082166,
                            row
                        )
                        while (iterator.hasNext()) {
                            // Each element is cast to Reward, so any other element type throws
                            // ClassCastException.
                            val reward = iterator.next() as Reward
                            if (!(1.0f > 0.0)) {
                                t0.a_2.a("invalid weight; must be greater than zero")
                            }
                            // Weighted box that stretches to the row height
                            val cellModifier = LayoutWeightElement(
                                if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                                true
                            ).D(androidx.compose.foundation.layout.s2_2.b)
                            val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                            val boxHash = composer.H()
                            val boxLocals = composer.C()
                            val boxMaterialized = kotlin.text.p_2.C(cellModifier, composer)
                            val boxFactory = b4.l_2.b
                            if (composer.w() == null) {
                                n2.b_2.k()
                                throw NullPointerException()
                            }
                            composer.u()
                            if (composer.p()) {
                                composer.g(boxFactory)
                            } else {
                                composer.D()
                            }
                            n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                            n2.b_2.q(boxLocals, b4.l_2.e, composer)
                            val setBoxHash = b4.l_2.g
                            if (composer.p() || composer.h() != boxHash) {
                                j0.f0_2.t(boxHash, composer, boxHash, setBoxHash)
                            }
                            n2.b_2.q(boxMaterialized, b4.l_2.d, composer)
                            RewardsUi.RewardCard(reward, composer, 0)
                            // Matches the box node block opened for this reward, one per reward.
                            composer.L()
                        }
                        composer.F()
                        // A row of size 1 gets one more weighted element, so the lone reward gets
                        // the same weight share as in a full row. Both branches open one group and
                        // share the composer.F() after them.
                        if (row.size == 1) {
                            composer.N(-24072720)
                            if (!(1.0f > 0.0)) {
                                t0.a_2.a("invalid weight; must be greater than zero")
                            }
                            // Fills the empty second cell of an odd last row
                            androidx.compose.foundation.layout.k_2.e(
                                LayoutWeightElement(
                                    if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true
                                ), composer
                            )
                        } else {
                            composer.N(-758955731)
                        }
                        composer.F()
                        // Matches this row's node block, one per chunk.
                        composer.L()
                    }
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
            }

            // Slot 17: state.value must be a Number. It is converted with toInt() as the format
            // argument of pack_open_another, so 3.7 is shown as 3 because toInt truncates. The
            // icon from org.jsoup.helper.j_2.x() and an 8f k_2.e come first.
            17 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    u1.r5_2.b(org.jsoup.helper.j_2.x(), null, null, 0L, composer, 48, 12)
                    androidx.compose.foundation.layout.k_2.e(
                        androidx.compose.foundation.layout.s2_2.s(baseModifier, 8f),
                        composer
                    )
                    mc_2.b(
                        a.a_2.B(
                            R.string.pack_open_another,
                            arrayOf<Any?>((st.value as Number).toInt()), composer
                        ), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
            }

            // Slot 18: the export period preview gets its title and subtitle strings and content
            // StateContentLambda(24, state) under key 185636873. The holder is only handed on, not
            // read.
            18 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    NotesExportUi.NotesExportPreview(
                        a.a_2.A(R.string.notes_export_period_title, composer),
                        a.a_2.A(R.string.notes_export_period_subtitle, composer), null,
                        w2.p_2.d(185636873, StateContentLambda(24, st), composer), composer, 3072, 4
                    )
                } else {
                    composer.y()
                }
            }

            // Slots 19 to 24 return their helper's result directly. Each helper dereferences state
            // with !! again, which the check before the switch already requires.
            19 -> return exportScopeAllChip(o1, o2, o3)
            20 -> return exportPeriod30DaysChip(o1, o2, o3)
            21 -> return exportPeriodYearChip(o1, o2, o3)
            22 -> return awardsExplanationToggleText(o1, o2, o3)
            23 -> return archiveFilterToggle(o1, o2, o3)
            24 -> return monthlySummaryShareContent(o1, o2, o3)

            else -> {
                // Every other slot, 25 and above or negative, shows the yearly summary share
                // content. It has the same structure as slot 24, with yearly strings and its own
                // group keys (1270784500 and 1270906702 for the leading element).
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val sharing = st.value as Boolean
                    val base = b3.r_2.a
                    if (sharing) {
                        composer.N(1270784500)
                        c8_2.a(androidx.compose.foundation.layout.s2_2.o(base, 22f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                        composer.F()
                    } else {
                        composer.N(1270906702)
                        u1.r5_2.b(ad.q0_2.t(), null, null, 0L, composer, 48, 12)
                        composer.F()
                    }
                    val groupKey: Int
                    val labelRes: Int
                    // true gives key 1271060803 with yearly_summary_share_preparing, and false
                    // gives 1271168838 with yearly_summary_share_action.
                    if (st.value as Boolean) {
                        groupKey = 1271060803
                        labelRes = R.string.yearly_summary_share_preparing
                    } else {
                        groupKey = 1271168838
                        labelRes = R.string.yearly_summary_share_action
                    }
                    mc_2.b(
                        ComposeOutlines.groupedString(composer, groupKey, labelRes, composer),
                        androidx.compose.foundation.layout.k_2.A(base, 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140
                    )
                } else {
                    composer.y()
                }
            }
        }
        // Reached by slots 0 to 18 and by the yearly else branch. The helpers for 19 to 24 have
        // already returned.
        return unit
    }
}
