/*
 * Builds several pieces of export and onboarding UI by packing the arguments for one of four
 * composable bodies into a single callable object. Each constructor writes its arguments into the
 * same shared fields and fixes kind at 0, 1, 2 or 3. Later, invoke reads those fields back, casts
 * them to the types that constructor received and dispatches on kind. Kinds 0, 1 and 3 forward to
 * ExportSettingsSection, OnboardingUi.showOnboarding and u1.h8_2.j with a mask derived from
 * number. Kind 2 lays out the year export panel itself: a header row with icon and title, a
 * subtitle, a year picker with a dropdown menu, and a create-and-share tile.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import components.ActionTile
import components.PickerRow
import app.export.UiState
import nodes.NodeOutlines
import screens.BookViewModel
import screens.CallbackAction
import app.firefly.ui.IntCallbackAction
import app.firefly.ui.OnboardingUi
import screens.YearMenuContent
import strings.StringOutlines

// Several composable bodies share this class; kind selects which one runs.
class ExportDialogContent : kh.p_2 {
    /**
     * Chooses the branch in invoke: 0 runs export settings, 1 runs onboarding, 2 runs the year
     * panel, and any other value runs the u1.h8_2.j call. Only the constructors set it, and they
     * only use 0 through 3.
     */
    val kind: Int
    /**
     * The slots first, second, third, items and action are untyped and hold different arguments
     * per constructor. Each branch of invoke must cast a slot to the exact type its constructor
     * stored there, or it throws ClassCastException, so a change to one side needs the matching
     * change on the other.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val enabled: Boolean
    /**
     * Holds a callback in kinds 0, 1 and 3, but the year list in kind 2.
     */
    val items: Any?
    val action: Any?
    val number: Int
    /**
     * Holds the defaults mask in kinds 0, 1 and 3, and the menu flags in kind 2, which are
     * forwarded to YearMenuContent.
     */
    val extra: Int

    /**
     * Kind 0 takes a view model, an optional year and month, and import and export callbacks. The
     * visible argument is stored in enabled.
     */
    constructor(
        bookViewModel: BookViewModel,
        year: Int?,
        month: Int?,
        visible: Boolean,
        onImportFile: kh.a_2,
        onExportFile: kh.a_2,
        changed: Int,
        defaults: Int,
    ) {
        kind = 0
        first = bookViewModel
        second = year
        third = month
        enabled = visible
        items = onImportFile
        action = onExportFile
        number = changed
        extra = defaults
    }

    /**
     * Kind 1 uses a different slot order from kind 0: the settings callback goes to items, the
     * modifier to first, and the label to action.
     */
    constructor(
        onOpenSettings: kh.a_2,
        modifier: b3.s_2,
        lang: String,
        onRequestRestart: kh.l_2,
        showOnboarding: Boolean,
        label: String,
        changed: Int,
        defaults: Int,
    ) {
        kind = 1
        items = onOpenSettings
        first = modifier
        second = lang
        third = onRequestRestart
        enabled = showOnboarding
        action = label
        number = changed
        extra = defaults
    }

    /**
     * Kind 2 stores the year in number, so this kind has no changed mask. Its branch reads
     * changedArg instead.
     */
    constructor(
        exportState: UiState,
        onCreateShare: kh.l_2,
        year: Int,
        onYearMenuEvent: kh.l_2,
        menuExpanded: Boolean,
        years: List<*>,
        onYearSelected: kh.l_2,
        menuFlags: Int,
    ) {
        kind = 2
        first = exportState
        second = onCreateShare
        number = year
        third = onYearMenuEvent
        enabled = menuExpanded
        items = years
        action = onYearSelected
        extra = menuFlags
    }

    /**
     * Kind 3 stores a click handler, modifier, colors, shape and content slot, all for a
     * pass-through call to u1.h8_2.j.
     */
    constructor(
        onClick: kh.a_2,
        modifier: b3.s_2,
        enabled: Boolean,
        colors: u1.p5_2,
        shape: i3.s0_2,
        content: kh.p_2,
        changed: Int,
        defaults: Int,
    ) {
        kind = 3
        items = onClick
        first = modifier
        this.enabled = enabled
        second = colors
        third = shape
        action = content
        number = changed
        extra = defaults
    }

    /**
     * Every branch returns the same unit value from qg.m0_2.a. Only kind 2 uses changedArg; the
     * other kinds just cast it.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = qg.m0_2.a
        return when (kind) {
            0 -> {
                val bookViewModel = first as BookViewModel
                val year = second as Int?
                val month = third as Int?
                val onImportFile = items as kh.a_2
                val onExportFile = action as kh.a_2
                val composer = composerArg as n2.v_2
                changedArg as Int
                // The low bit of the stored mask is set before n2.b_2.t is applied; for example,
                // number 6 becomes 7.
                val flags = n2.b_2.t(1 or number)
                ExportSettingsSection(bookViewModel, year, month, enabled, onImportFile, onExportFile, composer, flags, extra)
                unit
            }
            1 -> {
                val onOpenSettings = items as kh.a_2
                val modifier = first as b3.s_2
                val lang = second as String
                val onRequestRestart = third as kh.l_2
                val label = action as String
                val composer = composerArg as n2.v_2
                changedArg as Int
                val flags = n2.b_2.t(1 or number)
                OnboardingUi.showOnboarding(onOpenSettings, modifier, lang, onRequestRestart, enabled, label, composer, flags, extra)
                unit
            }
            2 -> {
                val exportState = first as UiState
                val onCreateShare = second as kh.l_2
                val onYearMenuEvent = third as kh.l_2
                val years = items as List<*>
                val onYearSelected = action as kh.l_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // The panel is built only when composer.E accepts. Its second argument is false
                // exactly when the low two bits of changed equal 2: changed 2 gives false, while
                // changed 3 or 0 gives true.
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    val modifier = b3.r_2.a
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, 16f)
                    val spacing = 10f
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing),
                        b3.c_2.m, composer, 6,
                    )
                    // Each layout node below repeats one order of steps. It captures the key hash
                    // and locals, materializes the modifier, and then calls composer.g or
                    // composer.D depending on composer.p(). After that it sets the measure policy,
                    // the locals, the key hash and the modifier.
                    val columnKeyHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // A null from composer.w() stops the panel with NullPointerException before
                    // any node is added.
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
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    // The key hash setter runs only when composer.p() is true or composer.h()
                    // differs from the captured hash.
                    if (composer.p() || composer.h() != columnKeyHash) {
                        NodeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)

                    // Header row: icon and title
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        b3.c_2.k, composer, 48,
                    )
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.C()
                    val rowModifier = kotlin.text.p_2.C(modifier, composer)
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
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != rowKeyHash) {
                        NodeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    n2.b_2.q(rowModifier, setModifier, composer)
                    val headerIcon = ad.q0_2.t()
                    val localColorScheme = u1.u1_2.a
                    u1.r5_2.b(headerIcon, null, null, (composer.x(localColorScheme) as u1.t1_2).a, composer, 48, 4)
                    // The title text comes from CommonHelpers.spacedString with the
                    // export_pdf_year resource, receiving the same spacing of 10 that the column
                    // uses.
                    val title = CommonHelpers.spacedString(modifier, spacing, composer, R.string.export_pdf_year, composer)
                    val titleWeight = o4.n.q
                    val localTypography = u1.gd.a
                    u1.mc_2.b(
                        title, null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                        (composer.x(localTypography) as u1.fd_2).h, composer,
                        1572864, 0, 131006,
                    )
                    composer.L()
                    val subtitle = a.a_2.A(R.string.release_export_year_pdf_subtitle, composer)
                    val subtitleStyle = (composer.x(localTypography) as u1.fd_2).k
                    u1.mc_2.b(
                        subtitle, null, (composer.x(localColorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer,
                        0, 0, 131066,
                    )

                    // Year picker with its dropdown menu
                    val boxModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    val boxKeyHash = composer.H()
                    val boxLocals = composer.C()
                    val materializedBox = kotlin.text.p_2.C(boxModifier, composer)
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
                    n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(boxLocals, setLocals, composer)
                    if (composer.p() || composer.h() != boxKeyHash) {
                        NodeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materializedBox, setModifier, composer)
                    val yearLabel = a.a_2.A(R.string.release_export_year_label, composer)
                    // The year is shown as plain decimal text; for example, number 7 becomes "7".
                    val yearText = number.toString()
                    // The open-menu wrapper is cached in the composer slot. It is rebuilt only
                    // when composer.M reports onYearMenuEvent as changed or the slot holds
                    // n2.u_2.a; otherwise the stored object is reused.
                    val openMenuChanged = composer.M(onYearMenuEvent)
                    var openMenu = composer.h()
                    val empty = n2.u_2.a
                    if (openMenuChanged || openMenu == empty) {
                        // The two wrappers of onYearMenuEvent differ only in their code: 10 here
                        // for opening, and 11 below for dismissing.
                        openMenu = CallbackAction(onYearMenuEvent, 10)
                        composer.G(openMenu)
                    }
                    PickerRow.pickerRow(0, null, yearLabel, yearText, openMenu as kh.a_2, composer)
                    val dismissMenuChanged = composer.M(onYearMenuEvent)
                    var dismissMenu = composer.h()
                    if (dismissMenuChanged || dismissMenu == empty) {
                        dismissMenu = CallbackAction(onYearMenuEvent, 11)
                        composer.G(dismissMenu)
                    }
                    val onDismissMenu = dismissMenu as kh.a_2
                    // The dropdown items come from YearMenuContent, built from extra, the year
                    // list, onYearSelected and onYearMenuEvent. The menu's open flag is the
                    // enabled field, which this kind fills from menuExpanded.
                    val menuContent = w2.p_2.d(
                        162346874,
                        YearMenuContent(extra, 4, years, onYearSelected, onYearMenuEvent),
                        composer,
                    )
                    u1.q_2.a(enabled, onDismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f, menuContent, composer, 0, 2044)
                    composer.L()

                    // Create and share action
                    val groupKey: Int
                    val buttonTextRes: Int
                    // isWorking picks both the label resource and its group key, so each of the
                    // two labels is passed to StringOutlines.groupString under its own key.
                    if (exportState.isWorking) {
                        groupKey = -1483835266
                        buttonTextRes = R.string.release_export_working
                    } else {
                        groupKey = -1483832925
                        buttonTextRes = R.string.release_export_create_share
                    }
                    val buttonText = StringOutlines.groupString(composer, groupKey, buttonTextRes, composer)
                    val buttonSubtitle = a.a_2.A(R.string.release_export_year_pdf_subtitle, composer)
                    val buttonIcon = z.d_2.A()
                    val working = exportState.isWorking
                    val notWorking = !working
                    // The share wrapper is keyed on both onCreateShare and the year, so a new year
                    // rebuilds it instead of reusing a wrapper that holds the old one.
                    val shareChanged = composer.M(onCreateShare) or composer.j(number)
                    var onShare = composer.h()
                    if (shareChanged || onShare == empty) {
                        onShare = IntCallbackAction(number, 11, onCreateShare)
                        composer.G(onShare)
                    }
                    // The tile receives notWorking and then working in adjacent positions. For
                    // example, isWorking false passes true then false, and isWorking true passes
                    // false then true.
                    ActionTile.actionTile(
                        buttonText, buttonSubtitle, buttonIcon, onShare as kh.a_2, null, notWorking, working, true,
                        null, null, composer, 12582912, 784,
                    )
                    composer.L()
                } else {
                    // When composer.E declines, no layout is emitted; only composer.y() runs, and
                    // unit is still returned.
                    composer.y()
                }
                unit
            }
            else -> {
                val onClick = items as kh.a_2
                val modifier = first as b3.s_2
                val colors = second as u1.p5_2
                val shape = third as i3.s0_2
                val content = action as kh.p_2
                val composer = composerArg as n2.v_2
                changedArg as Int
                // The same low-bit mask step as kinds 0 and 1 is applied, written here as number
                // or 1.
                val flags = n2.b_2.t(number or 1)
                u1.h8_2.j(onClick, modifier, enabled, colors, shape, content, composer, flags, extra)
                unit
            }
        }
    }
}
