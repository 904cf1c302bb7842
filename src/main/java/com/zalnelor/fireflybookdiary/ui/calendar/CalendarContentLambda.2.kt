package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.Context
import actions.StateAction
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
 * Composable content shared by several screens; [variant] selects which one is drawn:
 * 0 the calendar list, 1 the tag input with its hint card, 2 the firefly lab tabs.
 */
class CalendarContentLambda : kh.q_2 {
    /**
     * This is fixed by the constructor that ran: 0 for the calendar list, 1 for the tag input, 2
     * for the lab tabs. e casts the other fields to the types that same constructor took, so a
     * field read under another variant throws ClassCastException.
     */
    @JvmField val variant: Int
    @JvmField val primaryArg: Any?
    @JvmField val secondaryArg: Any?
    @JvmField val action: kh.a_2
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
     * In the lab variant, dataArg is the Context handed to ResetSection. changeArg holds the
     * selected LabTab, extraArg the state for the calendar section action, and lastArg the reset
     * state.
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
     * In the calendar variant, lastArg is the focus value handed to CalendarListContent.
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
     * Every branch returns unitResult. scope must be an e0_2 for variants 0 and 1 and an f2_2 for
     * variant 2, and changedFlags must be an Int; otherwise a cast throws.
     */
    override fun e(scope: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val emptyMarker = n2.u_2.a
        val action = this.action
        val unitResult = qg.m0_2.a
        val baseModifier = b3.r_2.a
        when (variant) {
            0 -> {
                val query = primaryArg as String
                val listState = secondaryArg as CalendarListState
                val entries = dataArg as List<*>
                val onChange = changeArg as kh.l_2
                val onExtra = extraArg as kh.l_2
                val focus = lastArg as y2.v_2
                scope as androidx.compose.foundation.layout.e0_2
                val composer = composerArg as n2.v_2
                val changed = changedFlags as Int
                // For example, changed 16 masks to 16, so the second argument is false; changed 17
                // masks to 17, so it is true.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val listModifier = androidx.compose.foundation.layout.k_2.y(
                        androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f), 16f, 0.0f, 2
                    )
                    val spacing = androidx.compose.foundation.layout.j_2.g(12f)
                    // Kotlin's infix or evaluates both sides, so all six calls run on every pass.
                    // Switching to || would skip the later calls once one returns true.
                    val changedAny = composer.M(query) or composer.M(listState) or composer.M(action) or
                        composer.m(entries) or composer.M(onChange) or composer.M(onExtra)
                    var content: Any? = composer.h()
                    // The content is rebuilt only when a checked input reports a change or the
                    // value read back is emptyMarker. focus is not among the checked inputs, so a
                    // change to focus alone keeps the stored CalendarListContent built with the
                    // earlier focus.
                    if (changedAny || content === emptyMarker) {
                        val listContent = CalendarListContent(entries, query, listState, action, focus, onChange, onExtra, 0)
                        composer.G(listContent)
                        content = listContent
                    }
                    u0.b_2.a(listModifier, null, null, spacing, null, null, false, null, content as kh.l_2, composer, 24582, 494)
                } else {
                    composer.y()
                }
                return unitResult
            }
            1 -> {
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
                    TaxonomyInputs.TaxonomyInput(
                        text, onTextChange,
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bdx_book_detail_tags_input_label, composer),
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.taxonomy_tags_support, composer),
                        CatalogTaxonomyKind.TAG, options, selectedItems, onSelectionChange, null, composer, 24576
                    )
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
                // Every variant other than 0 and 1 reaches this branch, but only 2 is set by a
                // constructor.
                val firstRunPrimary = primaryArg as kh.p_2
                val firstRunSecondary = secondaryArg as kh.p_2
                val context = dataArg as Context
                val tabState = changeArg as n2.g2_2
                val calendarState = extraArg as n2.g2_2
                val resetState = lastArg as n2.g2_2
                val innerPadding = scope as androidx.compose.foundation.layout.f2_2
                val composer = composerArg as n2.v_2
                var flags = changedFlags as Int
                // When bits 2 and 4 are both clear, one of them is set from
                // composer.M(innerPadding): 4 when it returns true, 2 otherwise.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.M(innerPadding)) 4 else 2
                }
                // For example, flags 16 with M false becomes 18, and 18 and 0x13 is 18, so
                // composer.y() runs. With M true it becomes 20, which masks to 16, so the tabs are
                // drawn.
                if (composer.E(flags and 1, (flags and 0x13) != 18)) {
                    val scrollModifier = androidx.work.impl.r_2.J(
                        ScreenModifiers.applyScreenInsets(
                            androidx.compose.foundation.layout.s2_2.c(
                                androidx.compose.foundation.layout.k_2.v(baseModifier, innerPadding), 1.0f
                            ), composer
                        ), androidx.work.impl.r_2.I(composer), true
                    )
                    // The same value is used for both padding arguments.
                    val edge = 16f
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(scrollModifier, edge, edge)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(14f), b3.c_2.m, composer, 6
                    )
                    val columnKey = composer.H()
                    val columnLocals = composer.C()
                    val materializedColumn = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // The NullPointerException is thrown whether or not n2.b_2.k() returns, so
                    // nothing below runs when composer.w() is null.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    // The column here and the row below repeat the same steps in the same order:
                    // u, then g with nodeFactory or D, then policy, locals, key and modifier. The
                    // row reuses nodeFactory and the set values declared in this block, so they
                    // must stay declared before it.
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
                    // The key is applied when composer.p() is true or the value read back differs
                    // from columnKey; otherwise this step is skipped.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnKey)) {
                        j0.f0_2.t(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(materializedColumn, setModifier, composer)
                    val cardModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val cardShape = b1.e_2.b(20f)
                    val localColors = u1.u1_2.a
                    bb_2.a(
                        cardModifier, cardShape, i3.q_2.c(0.58f, (composer.x(localColors) as u1.t1_2).l), 0L, 0.0f, 0.0f,
                        z.d_2.a(1f, i3.q_2.c(0.3f, (composer.x(localColors) as u1.t1_2).j)),
                        LabComposables.headerCard, composer, 12582918, 56
                    )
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

                    val startSelected = (tabState.value as LabTab) == LabTab.START
                    val startLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_first_run, composer)
                    val startIcon = androidx.work.impl.r_2.x()
                    var onStart: Any? = composer.h()
                    // Nothing here is compared against tabState, so the StateAction stored on the
                    // first pass stays in use even if a different tabState arrives later. The same
                    // holds for every chip action below and for both section actions.
                    if (onStart === emptyMarker) {
                        onStart = StateAction(29, tabState)
                        composer.G(onStart)
                    }
                    LabTabs.LabTabChip(
                        startSelected, startLabel, startIcon, onStart as kh.a_2, null, null,
                        com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_loader_waving, composer, 3072, 48
                    )

                    val calendarSelected = (tabState.value as LabTab) == LabTab.CALENDAR
                    val calendarLabel = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.firefly_lab_tab_calendar, composer)
                    val calendarIcon = org.jsoup.helper.j_2.r()
                    var onCalendar: Any? = composer.h()
                    if (onCalendar === emptyMarker) {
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
                    // There are two L calls for the two opening sequences above. This one follows
                    // the last chip, so the section below is emitted after the row and still
                    // inside the column.
                    composer.L()
                    // Sections are picked by ordinal, while the chips above compare named LabTab
                    // constants, so reordering LabTab's constants changes which section each tab
                    // opens: 0 first run, 1 calendar, 2 messages, 3 awards, 4 update, 5 matrix, 6
                    // reset. Any ordinal above 6 throws.
                    when ((tabState.value as LabTab).ordinal) {
                        0 -> {
                            // Each branch opens with N and its own number and calls F before
                            // leaving, so a new branch needs the same pairing.
                            composer.N(-784082614)
                            LabSections.FirstRunSection(firstRunPrimary, firstRunSecondary, composer, 0)
                            composer.F()
                        }
                        1 -> {
                            composer.N(-784076496)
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
                    // This L pairs with the column's opening sequence and comes after the section.
                    composer.L()
                } else {
                    composer.y()
                }
                return unitResult
            }
        }
    }
}
