package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import image.ImageSettings
import lookup.StyleKeys
import model.CalendarSettings
import model.CalendarStyle
import model.ColorOptions
import model.DensityEvent
import model.QuoteData
import model.RenderOptions
import app.material.h8_2

/**
 * Scaffold content of the calendar share editor: header, preview, tab row,
 * the sections of the selected tab, a reset row and the save button.
 */
class CalendarPanelContent(
    val title: String,
    val expandedState: n2.g2_2,
    val bookingSpec: QuoteData,
    val dateRange: ImageSettings,
    val pageType: BackgroundCodec,
    val photoUrl: String?,
    val onSelect: kh.l_2,
    val tab: CalendarWeekStart,
    val dialogState: n2.g2_2,
    val loadingState: n2.g2_2,
    val onBack: kh.a_2,
    val selectedDayState: n2.g2_2,
    val chosenDateState: n2.g2_2,
    val pickerLauncher: g.j_2,
    val context: Context,
    val layoutMode: CalendarFieldType,
    val sectionMode: CardStyle,
    val syncMode: FontStyle,
    val priceFormat: RenderOptions,
    val filterMode: LayoutStyle,
    val sortMode: CalendarCellState,
    val listState: Accent,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val userId: String,
    val colorScheme: ColorOptions,
    val sheetMode: BalanceLevel,
    val eventFilter: DensityEvent,
    val isEditable: Boolean,
    val isLoading: Boolean,
    val isSaving: Boolean,
    val isVisible: Boolean,
    val isExpanded: Boolean,
    val isEnabled: Boolean,
    val headerStyle: CalendarSettings,
    val textStyle: CalendarStyle,
    val scope: vh.g0_2,
    val sheetState: n2.g2_2,
    val drawerState: n2.g2_2,
    val snackbarState: n2.g2_2,
    val refreshState: n2.g2_2,
) : kh.q_2 {

    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as androidx.compose.foundation.layout.f2_2
        val composer = p2 as n2.v_2
        var changed = p3 as Int
        // Bits 1–2 (mask 6) are filled in only when the caller left them at zero: 4 if
        // composer.M(innerPadding) is true, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(innerPadding)) 4 else 2
        }
        // Runs the body unless the masked flags equal 18: changed = 18 gives 18 and 0x13 = 18, so
        // it goes to y() below, while changed = 20 gives 16 and runs the body.
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            // Narrow screens get less horizontal padding
            val horizontalPadding: Float =
                if ((composer.x(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp < 360) 10f else 16f
            val modifier = b3.r_2.a
            val fullWidth = androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f)
            // Three gradient stops. The second and third read the same scheme field n, so only the
            // first, built from field r with 0.22f, differs.
            val gradientColors = arrayOfNulls<i3.q_2>(3)
            val colorSchemeLocal = u1.u1_2.a
            val tintedTop = i3.q_2.c(0.22f, (composer.x(colorSchemeLocal) as u1.t1_2).r)
            gradientColors[0] = i3.q_2(tintedTop)
            val middleColor = (composer.x(colorSchemeLocal) as u1.t1_2).n
            gradientColors[1] = i3.q_2(middleColor)
            val bottomColor = (composer.x(colorSchemeLocal) as u1.t1_2).n
            gradientColors[2] = i3.q_2(bottomColor)
            val background = androidx.compose.foundation.layout.k_2.v(
                androidx.compose.foundation.a_2.a(
                    fullWidth,
                    hd.a_2.p(android.support.v4.media.session.h_2.J(gradientColors), 0.0f, 0.0f, 14),
                    null,
                    6,
                ),
                innerPadding,
            )
            // Box setup order: policy, locals, key, then modifier. The column below repeats the
            // same order and must stay in step with it.
            val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.b, false)
            val boxKey = composer.H()
            val boxLocals = composer.C()
            val boxModifier = kotlin.text.p_2.C(background, composer)
            val nodeFactory = b4.l_2.b
            // w() must be non-null here; the null case throws instead of building the node.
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
            n2.b_2.q(boxPolicy, setPolicy, composer)
            val setLocals = b4.l_2.e
            n2.b_2.q(boxLocals, setLocals, composer)
            val setKey = b4.l_2.g
            // The key setter runs on the first pass (p() true) or when h() no longer equals the
            // key read at 97.
            if (composer.p() || composer.h() != boxKey) {
                j0.f0_2.t(boxKey, composer, boxKey, setKey)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(boxModifier, setModifier, composer)

            val scrollModifier = androidx.compose.foundation.layout.k_2.s(
                androidx.work.impl.r_2.J(
                    androidx.compose.foundation.layout.s2_2.e(
                        androidx.compose.foundation.layout.s2_2.t(modifier, 0.0f, 640f, 1),
                        1.0f,
                    ),
                    androidx.work.impl.r_2.I(composer),
                    true,
                ),
            )
            // 14 is both the column's vertical padding and the gap between sections, so changing
            // it moves both.
            val sectionSpacing = 14f
            // horizontalPadding is 16 at exactly 360 dp; only widths below 360 get 10.
            val columnModifier = androidx.compose.foundation.layout.k_2.x(scrollModifier, horizontalPadding, sectionSpacing)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(sectionSpacing),
                b3.c_2.m,
                composer,
                6,
            )
            val columnKey = composer.H()
            val columnLocals = composer.C()
            val materializedColumn = kotlin.text.p_2.C(columnModifier, composer)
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
            n2.b_2.q(columnPolicy, setPolicy, composer)
            n2.b_2.q(columnLocals, setLocals, composer)
            if (composer.p() || composer.h() != columnKey) {
                j0.f0_2.t(columnKey, composer, columnKey, setKey)
            }
            n2.b_2.q(materializedColumn, setModifier, composer)

            // Every remembered handler in this body follows one rule: the constructor runs only
            // when its invalid check is true or the slot holds empty. Otherwise the stored object,
            // with the values it captured then, is reused. A captured value left out of the check
            // stays stale.
            val expanded = expandedState
            // Both header actions depend only on expandedState and differ in their tag, 20 and 16.
            // Reordering these two blocks would swap the slots each reads back.
            val primaryInvalid = composer.M(expanded)
            var primaryRemembered = composer.h()
            val empty = n2.u_2.a
            if (primaryInvalid || primaryRemembered === empty) {
                primaryRemembered = c1.p_2(20, expanded)
                composer.G(primaryRemembered)
            }
            val headerPrimaryAction = primaryRemembered as kh.a_2
            val secondaryInvalid = composer.M(expanded)
            var secondaryRemembered = composer.h()
            if (secondaryInvalid || secondaryRemembered === empty) {
                secondaryRemembered = c1.p_2(16, expanded)
                composer.G(secondaryRemembered)
            }
            val headerSecondaryAction = secondaryRemembered as kh.a_2
            CalendarShareHeader(title, headerPrimaryAction, headerSecondaryAction, composer, 0)

            val editingPreview = loadingState.getValue() as Boolean
            // The photo shows only when loadingState is true, the background is USER_PHOTO and
            // photoUrl is non-null. A null photoUrl stops the chain before h0 is called with it.
            val showPhoto = editingPreview && pageType == BackgroundCodec.USER_PHOTO && photoUrl != null &&
                !kotlin.text.o_2.h0(photoUrl)
            // Preview callbacks depend only on onSelect; loadingState is read fresh each pass for
            // showPhoto instead.
            val previewChangeInvalid = composer.M(onSelect)
            var previewChangeRemembered = composer.h()
            if (previewChangeInvalid || previewChangeRemembered === empty) {
                previewChangeRemembered = c1.k2_2(onSelect, 1)
                composer.G(previewChangeRemembered)
            }
            val onPreviewChange = previewChangeRemembered as kh.q_2
            val previewClickInvalid = composer.M(onSelect)
            var previewClickRemembered = composer.h()
            if (previewClickInvalid || previewClickRemembered === empty) {
                previewClickRemembered = SelectAction(onSelect, 4)
                composer.G(previewClickRemembered)
            }
            val onPreviewClick = previewClickRemembered as kh.a_2
            CalendarSharePreview(bookingSpec, dateRange, showPhoto, onPreviewChange, onPreviewClick, composer, 72)

            val tabInvalid = composer.M(dialogState)
            var tabRemembered = composer.h()
            if (tabInvalid || tabRemembered === empty) {
                tabRemembered = c1.t_2(18, dialogState)
                composer.G(tabRemembered)
            }
            val onTabSelected = tabRemembered as kh.l_2
            CalendarShareTabs(tab, onTabSelected, composer, 0)

            // Tabs map to ordinals 0 to 4. Any other ordinal throws rather than drawing an empty
            // panel. Each branch opens with its own integer key in N and ends with F(), so their
            // remembered slots stay apart.
            when (tab.ordinal) {
                0 -> {
                    composer.N(1876894562)
                    val editing = loadingState.getValue() as Boolean
                    // The preset section gets the working draft from selectedDayState and the
                    // saved one from sheetState, so it can compare them.
                    val draft = selectedDayState.getValue() as CalendarDraft
                    val savedDraft = sheetState.getValue() as CalendarDraft
                    val draftBaseInvalid = composer.M(loadingState) or composer.M(onBack) or composer.M(selectedDayState)
                    val draftInvalid = draftBaseInvalid or composer.M(chosenDateState) or composer.m(pickerLauncher)
                    var draftRemembered = composer.h()
                    if (draftInvalid || draftRemembered === empty) {
                        draftRemembered = androidx.compose.foundation.layout.s_2(
                            pickerLauncher, loadingState, onBack, drawerState, selectedDayState, chosenDateState, 2,
                        )
                        composer.G(draftRemembered)
                    }
                    val onDraftChange = draftRemembered as kh.l_2
                    val restoreInvalid = composer.M(loadingState) or composer.M(onBack) or composer.M(selectedDayState)
                    var restoreRemembered = composer.h()
                    if (restoreInvalid || restoreRemembered === empty) {
                        restoreRemembered = PanelAction(loadingState, onBack, drawerState, sheetState, selectedDayState)
                        composer.G(restoreRemembered)
                    }
                    val onRestore = restoreRemembered as kh.a_2
                    val contextInvalid = composer.M(loadingState) or composer.M(onBack) or composer.m(context) or
                        composer.M(selectedDayState)
                    var contextRemembered = composer.h()
                    if (contextInvalid || contextRemembered === empty) {
                        contextRemembered = ContextAction(
                            context, loadingState, onBack, drawerState, selectedDayState, sheetState,
                        )
                        composer.G(contextRemembered)
                    }
                    val onContextAction = contextRemembered as kh.a_2
                    val openInvalid = composer.m(context)
                    var openRemembered = composer.h()
                    if (openInvalid || openRemembered === empty) {
                        openRemembered = DraftContextAction(context, sheetState, 1)
                        composer.G(openRemembered)
                    }
                    val onOpen = openRemembered as kh.a_2
                    PresetSection(editing, draft, savedDraft, onDraftChange, onRestore, onContextAction, onOpen, composer, 0)
                    // The trailing number of OptionChangeAction tells the fields apart. Tags 0 to
                    // 18 each appear once in this panel; a new field needs an unused tag.
                    val fieldEditing = loadingState.getValue() as Boolean
                    val fieldInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var fieldRemembered = composer.h()
                    if (fieldInvalid || fieldRemembered === empty) {
                        fieldRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 13)
                        composer.G(fieldRemembered)
                    }
                    FieldTypeSection(fieldEditing, layoutMode, fieldRemembered as kh.l_2, composer, 0)
                    val cardEditing = loadingState.getValue() as Boolean
                    val cardInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var cardRemembered = composer.h()
                    if (cardInvalid || cardRemembered === empty) {
                        cardRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 14)
                        composer.G(cardRemembered)
                    }
                    CardStyleSection(cardEditing, sectionMode, cardRemembered as kh.l_2, composer, 0)
                    composer.F()
                }

                1 -> {
                    composer.N(1880968861)
                    val fontEditing = loadingState.getValue() as Boolean
                    val fontInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var fontRemembered = composer.h()
                    if (fontInvalid || fontRemembered === empty) {
                        fontRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 15)
                        composer.G(fontRemembered)
                    }
                    FontSection(fontEditing, syncMode, fontRemembered as kh.l_2, composer, 0)
                    val renderEditing = loadingState.getValue() as Boolean
                    val options = priceFormat
                    val style = options.style
                    val tone = options.tone
                    val edge = options.edge
                    val showEdge = options.showEdge
                    // optionsKey is parsed on every pass, not remembered, so the parsed value
                    // always matches the current draft.
                    val optionsKey = (selectedDayState.getValue() as CalendarDraft).optionsKey
                    val parsedOptions = io.valnetra.d_2.e(optionsKey)
                    val spacing = options.spacing
                    val styleInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var styleRemembered = composer.h()
                    if (styleInvalid || styleRemembered === empty) {
                        styleRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 16)
                        composer.G(styleRemembered)
                    }
                    val onStyleChange = styleRemembered as kh.l_2
                    val toneInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var toneRemembered = composer.h()
                    if (toneInvalid || toneRemembered === empty) {
                        toneRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 17)
                        composer.G(toneRemembered)
                    }
                    val onToneChange = toneRemembered as kh.l_2
                    val edgeInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var edgeRemembered = composer.h()
                    if (edgeInvalid || edgeRemembered === empty) {
                        edgeRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 18)
                        composer.G(edgeRemembered)
                    }
                    val onEdgeChange = edgeRemembered as kh.l_2
                    // This handler captures the whole options object, so options joins its check.
                    // The per-field handlers above capture only onSelect, loadingState, onBack and
                    // drawerState.
                    val edgeToggleInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(options) or
                        composer.M(onBack)
                    var edgeToggleRemembered = composer.h()
                    if (edgeToggleInvalid || edgeToggleRemembered === empty) {
                        edgeToggleRemembered = PanelAction(onSelect, options, loadingState, onBack, drawerState)
                        composer.G(edgeToggleRemembered)
                    }
                    val onEdgeToggle = edgeToggleRemembered as kh.a_2
                    val parsedInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var parsedRemembered = composer.h()
                    if (parsedInvalid || parsedRemembered === empty) {
                        parsedRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 0)
                        composer.G(parsedRemembered)
                    }
                    val onParsedChange = parsedRemembered as kh.l_2
                    val spacingInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var spacingRemembered = composer.h()
                    if (spacingInvalid || spacingRemembered === empty) {
                        spacingRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 1)
                        composer.G(spacingRemembered)
                    }
                    RenderOptionsSection(
                        renderEditing, style, tone, edge, showEdge, parsedOptions, spacing, onStyleChange, onToneChange,
                        onEdgeChange, onEdgeToggle, onParsedChange, spacingRemembered as kh.l_2, composer, 0,
                    )
                    val layoutEditing = loadingState.getValue() as Boolean
                    val layoutInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var layoutRemembered = composer.h()
                    if (layoutInvalid || layoutRemembered === empty) {
                        layoutRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 2)
                        composer.G(layoutRemembered)
                    }
                    LayoutSection(layoutEditing, filterMode, layoutRemembered as kh.l_2, composer, 0)
                    val cellEditing = loadingState.getValue() as Boolean
                    val cellInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var cellRemembered = composer.h()
                    if (cellInvalid || cellRemembered === empty) {
                        cellRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 3)
                        composer.G(cellRemembered)
                    }
                    val onCellChange = cellRemembered as kh.l_2
                    val accentInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var accentRemembered = composer.h()
                    if (accentInvalid || accentRemembered === empty) {
                        accentRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 4)
                        composer.G(accentRemembered)
                    }
                    val onAccentChange = accentRemembered as kh.l_2
                    val startBaseInvalid = composer.M(loadingState) or composer.M(onSelect)
                    val startTopInvalid = startBaseInvalid or composer.i(paddingTop)
                    val startInvalid = startTopInvalid or composer.i(paddingEnd) or composer.M(onBack)
                    var startRemembered = composer.h()
                    if (startInvalid || startRemembered === empty) {
                        // Each padding handler captures the two other padding values, not its own.
                        // It is rebuilt when either of those two changes, and its check lists
                        // exactly those two, e.g. the start handler keys on paddingTop and
                        // paddingEnd.
                        startRemembered = ValueChangeAction(onSelect, paddingTop, paddingEnd, loadingState, onBack, drawerState, 0)
                        composer.G(startRemembered)
                    }
                    val onStartChange = startRemembered as kh.l_2
                    val topBaseInvalid = composer.M(loadingState) or composer.M(onSelect)
                    val topInvalid = topBaseInvalid or composer.i(paddingStart) or composer.i(paddingEnd) or composer.M(onBack)
                    var topRemembered = composer.h()
                    if (topInvalid || topRemembered === empty) {
                        topRemembered = ValueChangeAction(onSelect, paddingStart, paddingEnd, loadingState, onBack, drawerState, 1)
                        composer.G(topRemembered)
                    }
                    val onTopChange = topRemembered as kh.l_2
                    val endInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.i(paddingStart) or
                        composer.i(paddingTop) or composer.M(onBack)
                    var endRemembered = composer.h()
                    if (endInvalid || endRemembered === empty) {
                        endRemembered = ValueChangeAction(onSelect, paddingStart, paddingTop, loadingState, onBack, drawerState, 2)
                        composer.G(endRemembered)
                    }
                    CellSection(
                        cellEditing, sortMode, listState, paddingStart, paddingTop, paddingEnd, userId, onCellChange,
                        onAccentChange, onStartChange, onTopChange, endRemembered as kh.l_2, composer, 0,
                    )
                    composer.F()
                }

                2 -> {
                    composer.N(1889143375)
                    val backgroundEditing = loadingState.getValue() as Boolean
                    val photoInvalid = composer.M(loadingState) or composer.M(photoUrl) or composer.m(pickerLauncher) or
                        composer.M(onSelect) or composer.M(onBack)
                    var photoRemembered = composer.h()
                    if (photoInvalid || photoRemembered === empty) {
                        photoRemembered = androidx.compose.foundation.layout.s_2(
                            photoUrl, pickerLauncher, onSelect, loadingState, onBack, drawerState, 1,
                        )
                        composer.G(photoRemembered)
                    }
                    val onPhotoChange = photoRemembered as kh.l_2
                    val pickInvalid = composer.M(loadingState) or composer.m(pickerLauncher) or composer.M(onBack)
                    var pickRemembered = composer.h()
                    if (pickInvalid || pickRemembered === empty) {
                        pickRemembered = PanelClickAction(pickerLauncher, loadingState, onBack, drawerState, 2)
                        composer.G(pickRemembered)
                    }
                    val onPickPhoto = pickRemembered as kh.a_2
                    val firstSelectInvalid = composer.M(onSelect)
                    var firstSelectRemembered = composer.h()
                    if (firstSelectInvalid || firstSelectRemembered === empty) {
                        firstSelectRemembered = SelectAction(onSelect, 2)
                        composer.G(firstSelectRemembered)
                    }
                    val onFirstSelect = firstSelectRemembered as kh.a_2
                    val codecInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var codecRemembered = composer.h()
                    if (codecInvalid || codecRemembered === empty) {
                        codecRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 5)
                        composer.G(codecRemembered)
                    }
                    val onCodecChange = codecRemembered as kh.l_2
                    val clearInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var clearRemembered = composer.h()
                    if (clearInvalid || clearRemembered === empty) {
                        clearRemembered = PanelClickAction(onSelect, loadingState, onBack, drawerState, 3)
                        composer.G(clearRemembered)
                    }
                    val onClear = clearRemembered as kh.a_2
                    val pairInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var pairRemembered = composer.h()
                    if (pairInvalid || pairRemembered === empty) {
                        pairRemembered = PairChangeAction(2, onSelect, onBack, drawerState, loadingState)
                        composer.G(pairRemembered)
                    }
                    val onPairChange = pairRemembered as kh.p_2
                    val secondSelectInvalid = composer.M(onSelect)
                    var secondSelectRemembered = composer.h()
                    if (secondSelectInvalid || secondSelectRemembered === empty) {
                        secondSelectRemembered = SelectAction(onSelect, 3)
                        composer.G(secondSelectRemembered)
                    }
                    val onSecondSelect = secondSelectRemembered as kh.a_2
                    BackgroundSection(
                        backgroundEditing, pageType, photoUrl, colorScheme, onPhotoChange, onPickPhoto, onFirstSelect,
                        onCodecChange, onClear, onPairChange, onSecondSelect, composer, 0,
                    )
                    val balanceEditing = loadingState.getValue() as Boolean
                    // The balance section only needs to know whether the background is the user
                    // photo, not the full pageType.
                    val userPhoto = pageType == BackgroundCodec.USER_PHOTO
                    val balanceInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var balanceRemembered = composer.h()
                    if (balanceInvalid || balanceRemembered === empty) {
                        balanceRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 6)
                        composer.G(balanceRemembered)
                    }
                    val onBalanceChange = balanceRemembered as kh.l_2
                    val densityInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var densityRemembered = composer.h()
                    if (densityInvalid || densityRemembered === empty) {
                        densityRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 7)
                        composer.G(densityRemembered)
                    }
                    val onDensityChange = densityRemembered as kh.l_2
                    val editableInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.d(isEditable) or
                        composer.M(onBack)
                    var editableRemembered = composer.h()
                    if (editableInvalid || editableRemembered === empty) {
                        // isEditable has two toggle handlers, tag 0 here and tag 6 on the
                        // visibility tab. Each sits in its own tab group, so the duplicated
                        // variable name does not share a slot.
                        editableRemembered = ToggleChangeAction(onSelect, isEditable, loadingState, onBack, drawerState, 0)
                        composer.G(editableRemembered)
                    }
                    BalanceSection(
                        balanceEditing, userPhoto, sheetMode, eventFilter, isEditable, onBalanceChange, onDensityChange,
                        editableRemembered as kh.a_2, composer, 0,
                    )
                    composer.F()
                }

                3 -> {
                    composer.N(1894475964)
                    val visibilityEditing = loadingState.getValue() as Boolean
                    val loadingInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.d(isLoading) or
                        composer.M(onBack)
                    var loadingRemembered = composer.h()
                    if (loadingInvalid || loadingRemembered === empty) {
                        loadingRemembered = ToggleChangeAction(onSelect, isLoading, loadingState, onBack, drawerState, 1)
                        composer.G(loadingRemembered)
                    }
                    val onLoadingToggle = loadingRemembered as kh.a_2
                    val savingInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.d(isSaving) or
                        composer.M(onBack)
                    var savingRemembered = composer.h()
                    if (savingInvalid || savingRemembered === empty) {
                        savingRemembered = ToggleChangeAction(onSelect, isSaving, loadingState, onBack, drawerState, 2)
                        composer.G(savingRemembered)
                    }
                    val onSavingToggle = savingRemembered as kh.a_2
                    val visibleInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.d(isVisible) or
                        composer.M(onBack)
                    var visibleRemembered = composer.h()
                    if (visibleInvalid || visibleRemembered === empty) {
                        visibleRemembered = ToggleChangeAction(onSelect, isVisible, loadingState, onBack, drawerState, 3)
                        composer.G(visibleRemembered)
                    }
                    val onVisibleToggle = visibleRemembered as kh.a_2
                    val expandedInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.d(isExpanded) or
                        composer.M(onBack)
                    var expandedRemembered = composer.h()
                    if (expandedInvalid || expandedRemembered === empty) {
                        expandedRemembered = ToggleChangeAction(onSelect, isExpanded, loadingState, onBack, drawerState, 4)
                        composer.G(expandedRemembered)
                    }
                    val onExpandedToggle = expandedRemembered as kh.a_2
                    val enabledInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.d(isEnabled) or
                        composer.M(onBack)
                    var enabledRemembered = composer.h()
                    if (enabledInvalid || enabledRemembered === empty) {
                        enabledRemembered = ToggleChangeAction(onSelect, isEnabled, loadingState, onBack, drawerState, 5)
                        composer.G(enabledRemembered)
                    }
                    val onEnabledToggle = enabledRemembered as kh.a_2
                    val editableInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.d(isEditable) or
                        composer.M(onBack)
                    var editableRemembered = composer.h()
                    if (editableInvalid || editableRemembered === empty) {
                        editableRemembered = ToggleChangeAction(onSelect, isEditable, loadingState, onBack, drawerState, 6)
                        composer.G(editableRemembered)
                    }
                    VisibilitySection(
                        visibilityEditing, isLoading, isSaving, isVisible, isExpanded, isEnabled, isEditable,
                        onLoadingToggle, onSavingToggle, onVisibleToggle, onExpandedToggle, onEnabledToggle,
                        editableRemembered as kh.a_2, composer, 0,
                    )
                    val settingsEditing = loadingState.getValue() as Boolean
                    val mode = headerStyle.mode
                    val order = headerStyle.order
                    val selected = headerStyle.selected
                    val modeInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var modeRemembered = composer.h()
                    if (modeInvalid || modeRemembered === empty) {
                        modeRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 8)
                        composer.G(modeRemembered)
                    }
                    val onModeChange = modeRemembered as kh.l_2
                    val orderInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var orderRemembered = composer.h()
                    if (orderInvalid || orderRemembered === empty) {
                        orderRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 9)
                        composer.G(orderRemembered)
                    }
                    val onOrderChange = orderRemembered as kh.l_2
                    // headerStyle is captured by this handler, which is why only this check
                    // includes it.
                    val selectionInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.m(headerStyle) or
                        composer.M(onBack)
                    var selectionRemembered = composer.h()
                    if (selectionInvalid || selectionRemembered === empty) {
                        selectionRemembered = c1.x1_2(onSelect, headerStyle, loadingState, onBack, drawerState, 1)
                        composer.G(selectionRemembered)
                    }
                    SettingsSection(
                        settingsEditing, isVisible, mode, order, selected, onModeChange, onOrderChange,
                        selectionRemembered as kh.l_2, composer, 0,
                    )
                    val summaryEditing = loadingState.getValue() as Boolean
                    val summaryInvalid = composer.M(onSelect)
                    var summaryRemembered = composer.h()
                    if (summaryInvalid || summaryRemembered === empty) {
                        summaryRemembered = SelectAction(onSelect, 5)
                        composer.G(summaryRemembered)
                    }
                    // Unlike the other sections, SummarySection takes the editing flag near the
                    // end, after the thirteen option values. Keep this argument order when adding
                    // fields.
                    SummarySection(
                        filterMode, layoutMode, sortMode, listState, userId, pageType, photoUrl, sheetMode, isLoading,
                        isSaving, isEditable, isEnabled, isVisible, isExpanded, summaryEditing,
                        summaryRemembered as kh.a_2, composer, 0,
                    )
                    composer.F()
                }

                4 -> {
                    composer.N(1899924741)
                    val styleEditing = loadingState.getValue() as Boolean
                    val shape = textStyle.shape
                    val fill = textStyle.fill
                    val styleKey = (selectedDayState.getValue() as CalendarDraft).styleKey
                    // styleKey is parsed on every pass, so the section always gets the value for
                    // the current draft.
                    val parsedStyle = StyleKeys.parse(styleKey)
                    // The two counts come from bookingSpec as first and second and are passed to
                    // StyleSection unchanged.
                    val counts = bookingSpec.counts
                    val first = counts.first
                    val second = counts.second
                    val shapeInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var shapeRemembered = composer.h()
                    if (shapeInvalid || shapeRemembered === empty) {
                        shapeRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 10)
                        composer.G(shapeRemembered)
                    }
                    val onShapeChange = shapeRemembered as kh.l_2
                    val fillInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var fillRemembered = composer.h()
                    if (fillInvalid || fillRemembered === empty) {
                        fillRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 11)
                        composer.G(fillRemembered)
                    }
                    val onFillChange = fillRemembered as kh.l_2
                    val parsedInvalid = composer.M(loadingState) or composer.M(onSelect) or composer.M(onBack)
                    var parsedRemembered = composer.h()
                    if (parsedInvalid || parsedRemembered === empty) {
                        parsedRemembered = OptionChangeAction(onSelect, loadingState, onBack, drawerState, 12)
                        composer.G(parsedRemembered)
                    }
                    StyleSection(
                        styleEditing, shape, fill, parsedStyle, first, second, onShapeChange, onFillChange,
                        parsedRemembered as kh.l_2, composer, 0,
                    )
                    composer.F()
                }

                else -> throw v9.b_2.c(-1879099424, composer)
            }

            // The reset row is shown on every tab, after the tab's sections. Its handler is
            // rebuilt only when onBack changes.
            val resetEditing = loadingState.getValue() as Boolean
            val resetInvalid = composer.M(onBack)
            var resetRemembered = composer.h()
            if (resetInvalid || resetRemembered === empty) {
                resetRemembered = ResetConfirmAction(snackbarState, onBack, drawerState)
                composer.G(resetRemembered)
            }
            ResetSection(resetEditing, resetRemembered as kh.a_2, composer, 0)
            // The save button is full width and 54 high, with 24 of space after it.
            val buttonModifier = androidx.compose.foundation.layout.s2_2.g(
                androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                54f,
            )
            val buttonShape = b1.e_2.b(18)
            // The button is disabled while refreshState is true. The same state is passed to
            // SaveAction and ButtonLabel, so the label can follow it.
            val saveEnabled = !(refreshState.getValue() as Boolean)
            // The save handler captures 27 values. Any value added to SaveAction needs its own
            // check in this chain, or the button keeps saving the values from the last rebuild.
            // Enum arguments are checked by ordinal through j.
            val stateInvalid = composer.M(selectedDayState) or composer.M(loadingState) or composer.M(onBack)
            val dataInvalid = stateInvalid or composer.m(scope) or composer.m(context) or composer.m(dateRange) or
                composer.m(bookingSpec) or composer.d(isVisible) or composer.m(headerStyle) or composer.M(textStyle)
            val saveInvalid = composer.j(filterMode.ordinal) or dataInvalid or composer.j(layoutMode.ordinal) or
                composer.j(sortMode.ordinal) or composer.M(userId) or composer.j(pageType.ordinal) or
                composer.j(sheetMode.ordinal) or composer.j(eventFilter.ordinal) or composer.d(isEnabled) or
                composer.d(isEditable) or composer.d(isLoading) or composer.d(isSaving) or composer.d(isExpanded) or
                composer.j(sectionMode.ordinal) or composer.j(syncMode.ordinal) or composer.M(expanded)
            var saveRemembered = composer.h()
            if (saveInvalid || saveRemembered === empty) {
                saveRemembered = SaveAction(
                    scope, selectedDayState, loadingState, onBack, drawerState, context, dateRange, bookingSpec,
                    isVisible, headerStyle, textStyle, filterMode, layoutMode, sortMode, userId, pageType, sheetMode,
                    eventFilter, isEnabled, isEditable, isLoading, isSaving, isExpanded, sectionMode, syncMode,
                    refreshState, expanded,
                )
                composer.G(saveRemembered)
            }
            h8_2.b(
                saveRemembered as kh.a_2, buttonModifier, saveEnabled, buttonShape, null, null, null, null,
                w2.p_2.d(-1893423224, ButtonLabel(2, refreshState), composer), composer, 805306416, 496,
            )
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 24f), composer)
            // Two calls, one for each of the box and the column started above; dropping either
            // leaves them unbalanced.
            composer.L()
            composer.L()
        } else {
            // The body is skipped here, so nothing in this panel is recomputed on this pass.
            composer.y()
        }
        // Both branches return the same value.
        return qg.m0_2.a
    }
}
