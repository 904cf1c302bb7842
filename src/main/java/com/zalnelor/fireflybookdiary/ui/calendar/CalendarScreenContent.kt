/*
 * A single function object that keeps four untyped captured values and an Int kind, and whose
 * invoke switches on kind to draw one piece of UI or run one action. Most kinds cast firstArg to
 * the composer (n2.v_2) and secondArg to an Int. They then either pass the cast slots to a
 * composable from another module or build nested layout nodes inline, directly or through a
 * private helper. Kinds 2 and 8 receive data arguments (two Floats, or a timestamp and a
 * precision) and change state instead of drawing. Click handlers are built only when the object
 * returned by h() is n2.u_2.a or a checked input has changed, and are handed to G. The constructor
 * must store slot values whose types match the kind chosen, because every branch casts without
 * checking.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.awards.ui.AwardsComposables
import awards.VotingPanelState
import badges.BadgeIcons
import badges.BadgeSize
import cards.CardTiles
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ComposeOutlines
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.auth.AccountSession
import com.zalnelor.fireflybookdiary.data.cards.PowerEngine
import com.zalnelor.fireflybookdiary.network.AwardPublicRafflePrizeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRaffleResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultsSummaryDto
import links.LinkRows
import logs.LogEditor
import menus.MenuSheets
import outlines.SpacerOutlines
import app.firefly.ui.AppColors
import screens.BookCovers
import screens.BookDialogs
import screens.BookViewModel
import screens.ComposableRefs
import app.firefly.ui.DiaryUiLambda
import screens.LabelContentLambda
import app.firefly.ui.ProfileScreensKt
import app.firefly.ui.ProfileUi
import app.firefly.ui.ReadingStatus2
import app.firefly.ui.SetStringLambda
import app.firefly.ui.SettingsScreensKt
import app.firefly.ui.ShelfUi
import screens.StateSetterLambda
import screens.TitledCards
import state.IntStateLambda
import theme.ThemeColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.material.bb_2
import app.material.c8_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.ib_2
import app.material.mc_2

/**
 * Composable lambda holding four captured values; [kind] selects which content is rendered
 * or which action runs when invoked.
 */
@Suppress("UNCHECKED_CAST")
class QuadCaptureLambda : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own branches, and any other value
     * falls through to the ActionsMenu branch.
     */
    @JvmField val kind: Int
    /**
     * The four slots are untyped and each branch casts them to the types it needs. A slot holding
     * the wrong type for the chosen kind throws ClassCastException on the first invoke, not at
     * construction.
     */
    @JvmField val first: Any?
    @JvmField val fourth: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Assigns the same five fields as the five-argument constructor, taking kind from the last
     * parameter. Callers can therefore pass an extra Int before the kind without changing what is
     * stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Overload with three slots typed as n2.g2_2, so argument types alone separate it from the
     * all-Any? constructors. The stored fields are the same whichever constructor is used.
     */
    constructor(fourth: n2.g2_2, first: Any?, second: n2.g2_2, third: n2.g2_2, kind: Int) {
        this.kind = kind
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Overload that takes kind first and requires the fourth slot to be an n2.g2_2. The resulting
     * object behaves exactly like one built with kind last.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, fourth: n2.g2_2) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * Kind 18 takes a label, a syncing holder, a last-sync holder and a session holder from the
     * slots. It draws the label, adds an extra element while
     * SettingsScreensKt.isActive(syncingState) is true, and adds a formatted last-sync line under
     * the condition checked further down.
     */
    private fun backupSyncStatus(firstArg: Any?, secondArg: Any?): Any? {
        val label = first as String
        val syncingState = second as n2.q4_2
        val lastSyncState = third as n2.q4_2
        val sessionState = fourth as n2.q4_2
        val composer = firstArg as n2.v_2
        val changed = secondArg as Int
        // The second argument to E is true unless the low two bits of changed equal 2. For
        // example, changed = 2 gives false, while changed = 0 or 3 gives true. When E returns
        // false, the method calls only y() and draws nothing.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val modifierCompanion = b3.r_2.a
            val columnModifier = androidx.compose.foundation.layout.k_2.w(modifierCompanion, 12f)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(6f), b3.c_2.m, composer, 6
            )
            val columnHash = composer.H()
            val columnLocals = composer.C()
            val materializedModifier = kotlin.text.p_2.C(columnModifier, composer)
            val nodeFactory = b4.l_2.b
            // If w() returns null, n2.b_2.k() runs and a NullPointerException is thrown, so the
            // setup below never runs without a non-null w().
            if (composer.w() == null) {
                n2.b_2.k()
                throw NullPointerException()
            }
            composer.u()
            // p() chooses between g(nodeFactory) and D(). p() is checked again below, together
            // with h() compared to columnHash, to decide whether j0.f0_2.t runs.
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            // The measure policy, the locals and the materialized modifier are each passed to q
            // with a different b4.l_2 member. The hash step sits between the locals and the
            // modifier, and the same order repeats in every setup sequence in this class.
            n2.b_2.q(columnPolicy, b4.l_2.f, composer)
            n2.b_2.q(columnLocals, b4.l_2.e, composer)
            val setHash = b4.l_2.g
            if (composer.p() || composer.h() != columnHash) {
                j0.f0_2.t(columnHash, composer, columnHash, setHash)
            }
            n2.b_2.q(materializedModifier, b4.l_2.d, composer)
            val typographyLocal = gd.a
            val labelStyle = (composer.x(typographyLocal) as fd_2).l
            val colorSchemeLocal = u1.u1_2.a
            mc_2.b(label, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
            // Both branches call N with different numbers, and both are followed by the single F
            // below. The N/F pattern is therefore the same whichever branch runs.
            if (SettingsScreensKt.isActive(syncingState)) {
                composer.N(-174570435)
                c8_2.d(0.0f, 0, 6, 0L, 0L, androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f), composer)
            } else {
                composer.N(-238625952)
            }
            composer.F()
            // Both conditions must hold. A stored time of 0 or less hides the line even for a
            // signed-in session, and a signed-out session hides it even when the time is positive.
            if ((lastSyncState.value as Number).toLong() > 0L && (sessionState.value as AccountSession).isSignedIn) {
                composer.N(-174337036)
                val formatArgs = arrayOfNulls<Any>(1)
                val lastSync = (lastSyncState.value as Number).toLong()
                // The stored value is read again here as epoch milliseconds. It is formatted in
                // the device's default locale as dotted day, month and four-digit year followed by
                // 24-hour hours and minutes.
                formatArgs[0] = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(lastSync))
                // The formatted date is the only element of formatArgs and fills the placeholder
                // of the last-sync string resource.
                val lastSyncText = a.a_2.B(R.string.settings_backup_google_drive_last_sync, formatArgs, composer)
                val lastSyncStyle = (composer.x(typographyLocal) as fd_2).l
                mc_2.b(lastSyncText, null, i3.q_2.c(0.86f, (composer.x(colorSchemeLocal) as u1.t1_2).s), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    lastSyncStyle, composer, 0, 0, 131066)
            } else {
                composer.N(-238625952)
            }
            composer.F()
            // This class pairs each u() setup sequence with one later L call. Here the single L
            // matches the single column setup above.
            composer.L()
        } else {
            composer.y()
        }
        return Unit
    }

    /**
     * Kind 22 casts the slots in order to the panel state, a selection callback, a confirm
     * callback and a dismiss callback. The flags passed on are n2.b_2.t(3073), not secondArg.
     */
    private fun votingPanel(firstArg: Any?, secondArg: Any?): Any? {
        val panelState = first as VotingPanelState
        val onSelect = second as (Any?) -> Unit
        val onConfirm = third as () -> Unit
        val onDismiss = fourth as () -> Unit
        val composer = firstArg as n2.v_2
        AwardsComposables.VotingPanel(panelState, onSelect, onConfirm, onDismiss, composer, n2.b_2.t(3073))
        return Unit
    }

    /**
     * Kind 23 needs an ArrayList in the second slot; any other List type fails the cast. The
     * fourth slot only has to be a List.
     */
    private fun resultsSummary(firstArg: Any?, secondArg: Any?): Any? {
        val summary = first as AwardResultsSummaryDto
        val entries = second as ArrayList<*>
        val raffleResult = third as AwardPublicRaffleResultDto
        val prizes = fourth as List<*>
        val composer = firstArg as n2.v_2
        AwardsComposables.ResultsSummary(summary, entries, raffleResult, prizes, composer, n2.b_2.t(1))
        return Unit
    }

    /**
     * Kind 24: the selected id may be null, but the list and both callbacks must be non-null to
     * pass their casts.
     */
    private fun nomineePicker(firstArg: Any?, secondArg: Any?): Any? {
        val nominees = first as List<*>
        val selectedId = second as String?
        val onSelect = third as (Any?) -> Unit
        val onDismiss = fourth as () -> Unit
        val composer = firstArg as n2.v_2
        AwardsComposables.NomineePicker(nominees, selectedId, onSelect, onDismiss, composer, n2.b_2.t(3073))
        return Unit
    }

    /**
     * Kind 25 draws the title in bold and a muted subtitle, then chooses the remaining lines from
     * prize.status. keepsakeNumber may be null and is handed unchanged to KeepsakeCard.
     */
    private fun rafflePrizeDetails(firstArg: Any?, secondArg: Any?): Any? {
        val title = first as String
        val subtitle = second as String
        val prize = third as AwardPublicRafflePrizeDto
        val keepsakeNumber = fourth as Int?
        val composer = firstArg as n2.v_2
        val changed = secondArg as Int
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val columnModifier = androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 14f)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(6f), b3.c_2.m, composer, 6
            )
            val columnHash = composer.H()
            val columnLocals = composer.C()
            val materializedModifier = kotlin.text.p_2.C(columnModifier, composer)
            val nodeFactory = b4.l_2.b
            val applier = composer.w()
            // Stays null unless the winner branch finds a non-blank prizeTitle. It is declared
            // before the node setup but assigned only inside that branch.
            var selectedBook: String? = null
            if (applier == null) {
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
            n2.b_2.q(materializedModifier, b4.l_2.d, composer)
            val bold = o4.n.V
            mc_2.b(title, null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
            val subtitleStyle = h8_2.I(composer).l
            mc_2.b(subtitle, null, h8_2.F(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
            // Winner details for drawn prizes, a note when closed without a prize, otherwise pending.
            when (prize.status) {
                "winner_confirmed", "completed" -> {
                    composer.N(-281671462)
                    // A null winner code is formatted as an empty string, so the winner-code line
                    // is still drawn, just without a code.
                    val winnerPublicCode = prize.winnerPublicCode
                    mc_2.b(a.a_2.B(R.string.awards_raffle_prize_winner_code,
                        arrayOf<Any?>(winnerPublicCode ?: ""), composer), null, h8_2.F(composer).a, 0L,
                        null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074)
                    val prizeTitle = prize.prizeTitle
                    // A title made only of spaces counts as absent. For example, "   " leaves
                    // selectedBook null, and the N(-281297665) branch draws nothing.
                    if (prizeTitle != null && !prizeTitle.isBlank()) {
                        selectedBook = prizeTitle
                    }
                    if (selectedBook == null) {
                        composer.N(-281297665)
                    } else {
                        composer.N(-281297664)
                        mc_2.b(a.a_2.B(R.string.awards_raffle_selected_book, arrayOf<Any?>(selectedBook),
                            composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    }
                    composer.F()
                    // Only prizes with includesCalendarPro get a calendar-pro status line.
                    // Otherwise the N(-325849748) branch adds nothing.
                    if (prize.includesCalendarPro) {
                        composer.N(-281085841)
                        // Resource choice: gift_to_other together with delivered gives the gifted
                        // text, and delivered with any other resolution gives the delivered text.
                        // Any other fulfillment value, including null, gives pending. For example,
                        // a resolution other than gift_to_other with delivered yields the
                        // delivered string.
                        val calendarProText = a.a_2.A(
                            if (prize.calendarProResolution == "gift_to_other" && prize.calendarProFulfillment == "delivered")
                                R.string.awards_raffle_calendar_pro_gifted
                            else if (prize.calendarProFulfillment == "delivered")
                                R.string.awards_raffle_calendar_pro_delivered
                            else R.string.awards_raffle_calendar_pro_pending, composer)
                        val calendarProStyle = h8_2.I(composer).l
                        mc_2.b(calendarProText, null, h8_2.F(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, calendarProStyle, composer, 0, 0, 131066)
                    } else {
                        composer.N(-325849748)
                    }
                    composer.F()
                    // fulfillmentStatusRes turns prize.fulfillmentStatus into a string resource
                    // id. Unlike the optional lines around it, this line is drawn for both winner
                    // statuses every time.
                    val fulfillmentText = a.a_2.A(AwardsComposables.fulfillmentStatusRes(prize.fulfillmentStatus), composer)
                    val fulfillmentStyle = h8_2.I(composer).l
                    mc_2.b(fulfillmentText, null, h8_2.F(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, fulfillmentStyle, composer, 0, 0, 131066)
                    // The keepsake card needs both includesKeepsake and a non-blank winner code.
                    // Its third argument is true only when keepsakeStatus equals "issued" exactly.
                    if (prize.includesKeepsake && prize.winnerPublicCode.let { it != null && !it.isBlank() }) {
                        composer.N(-279912429)
                        AwardsComposables.KeepsakeCard(prize.winnerPublicCode, keepsakeNumber, prize.keepsakeStatus == "issued",
                            composer, 0)
                    } else {
                        composer.N(-325849748)
                    }
                    // This F closes the keepsake if/else. The F after it matches N(-281671462) at
                    // the start of the winner branch, so every N in this branch has one F.
                    composer.F()
                    composer.F()
                }
                "closed_without_prize" -> {
                    // A raffle closed without a prize shows a single muted line and no winner,
                    // book, calendar-pro or keepsake details.
                    composer.N(-279574467)
                    val closedText = a.a_2.A(R.string.awards_raffle_closed_without_prize, composer)
                    val closedStyle = h8_2.I(composer).l
                    mc_2.b(closedText, null, h8_2.F(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, closedStyle, composer, 0, 0,
                        131066)
                    composer.F()
                }
                else -> {
                    // Every other status, including unknown or future values, is shown as pending.
                    composer.N(-279312796)
                    val pendingText = a.a_2.A(R.string.awards_raffle_prize_pending, composer)
                    val pendingStyle = h8_2.I(composer).l
                    mc_2.b(pendingText, null, h8_2.F(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, pendingStyle, composer, 0, 0, 131066)
                    composer.F()
                }
            }
            composer.L()
        } else {
            composer.y()
        }
        return Unit
    }

    /**
     * Kind 26 passes the unlocked card, its PowerEngine.CardPower, a modifier and a click callback
     * to CardTiles.UnlockedCardTile.
     */
    private fun unlockedCardTile(firstArg: Any?, secondArg: Any?): Any? {
        val card = first as UnlockedCard
        val power = second as PowerEngine.CardPower
        val modifier = third as b3.s_2
        val onClick = fourth as () -> Unit
        val composer = firstArg as n2.v_2
        CardTiles.UnlockedCardTile(card, power, modifier, onClick, composer, n2.b_2.t(1))
        return Unit
    }

    /**
     * Kind 27 draws one chip per filter string. A chip is selected when selectedFilter holds the
     * same string, and its click handler is a SetStringLambda built with that string and the
     * selectedFilter holder.
     */
    private fun shelfFilterChips(firstArg: Any?, secondArg: Any?): Any? {
        val filters: Iterable<*> = first as List<*>
        val books = second as List<*>
        val countsByFilter = third as Map<*, *>
        val selectedFilter = fourth as n2.g2_2
        val composer = firstArg as n2.v_2
        val changed = secondArg as Int
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            for (item in filters) {
                val filter = item as String
                val count: Int
                // "ALL" counts every book in the list, while other filters read countsByFilter and
                // fall back to 0 when the key is missing. For example, filters [ALL, READING] with
                // 12 books and an empty map give counts 12 and 0.
                if (filter == "ALL") {
                    count = books.size
                } else {
                    val stored = countsByFilter[filter] as Int?
                    count = if (stored != null) stored else 0
                }
                // A null value in selectedFilter matches no filter string, so no chip is shown as
                // selected.
                val selected = (selectedFilter.value as String?) == filter
                // A new handler is built only when M(filter) reports a change or h() returns
                // n2.u_2.a. Otherwise the object from h() is reused as this chip's click handler.
                val filterChanged = composer.M(filter)
                var onClick = composer.h()
                if (filterChanged || onClick === n2.u_2.a) {
                    onClick = SetStringLambda(filter, selectedFilter, 1)
                    composer.G(onClick)
                }
                // The chip label content is a DiaryUiLambda holding the filter and its computed
                // count, so the count is fixed when the chip is drawn.
                ib_2.b(selected, onClick as () -> Unit, null, false, w2.p_2.d(-503631631, DiaryUiLambda(filter, count, 3), composer), 0L, 0L, composer, 24576)
            }
        } else {
            composer.y()
        }
        return Unit
    }

    /**
     * Kind 28: LinkRows.LinkRow takes the flags first and the modifier before title and subtitle,
     * so its argument order differs from the slot order.
     */
    private fun linkRow(firstArg: Any?, secondArg: Any?): Any? {
        val title = first as String
        val subtitle = second as String
        val modifier = third as b3.s_2
        val onClick = fourth as () -> Unit
        val composer = firstArg as n2.v_2
        LinkRows.LinkRow(n2.b_2.t(1), modifier, title, subtitle, onClick, composer)
        return Unit
    }

    /**
     * Dispatches on kind. The values read before the when are shared by several branches, mainly
     * as alignment, shape, modifier base and the identity value for handler reuse.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        val kind = this.kind
        val centerVertically = b3.c_2.k
        val rectangleShape = i3.o0_2.a
        val alignStart = b3.c_2.m
        val modifierCompanion = b3.r_2.a
        // Compared by identity (===) with the object returned by h() to decide whether a click
        // handler has to be built and passed to G.
        val emptySentinel = n2.u_2.a
        when (kind) {
            // Kind 0 draws a button labelled by CalendarComposableSingletons.dangerButtonLabel.
            // Its handler is a CalendarClickLambda over the view model, dialog state, log editor
            // and visible state.
            0 -> {
                val viewModel = first as BookViewModel
                val dialogState = second as CalendarDialogState
                val logEditor = third as LogEditor
                val visibleState = fourth as n2.g2_2
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Uses or, not ||, so all three check calls run on every pass even after one
                    // returns true. visibleState is not checked, so a new holder alone does not
                    // rebuild the handler.
                    val inputsChanged = composer.m(viewModel) or composer.M(dialogState) or composer.m(logEditor)
                    var onClick = composer.h()
                    if (inputsChanged || onClick === emptySentinel) {
                        onClick = CalendarClickLambda(viewModel, dialogState, logEditor, visibleState)
                        composer.G(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    val contentPadding = u1.m0_2.a
                    h8_2.b(onClickAction, null, false, null, u1.m0_2.a((composer.x(u1.u1_2.a) as u1.t1_2).w, 0L, 0L, 0L, composer, 14),
                        null, null, null, CalendarComposableSingletons.dangerButtonLabel, composer, 805306368, 494)
                } else {
                    composer.y()
                }
                return Unit
            }
            // Kind 1 builds a StateResetLambda only when h() returns n2.u_2.a. No input is
            // checked, so the first handler keeps the state holders that were captured with it.
            1 -> {
                val fourthState = fourth as n2.g2_2
                val firstState = first as n2.g2_2
                val secondState = second as n2.g2_2
                val thirdState = third as n2.g2_2
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.h()
                    if (onClick === emptySentinel) {
                        // StateResetLambda receives the fourth slot first, then the first, second
                        // and third, so the slot order does not match its parameter order.
                        val resetAction = StateResetLambda(fourthState, firstState, secondState, thirdState, 0)
                        composer.G(resetAction)
                        onClick = resetAction
                    }
                    h8_2.x(onClick as () -> Unit, null, false, null, null, null, CalendarComposableSingletons.textButtonLabel, composer, 805306374, 510)
                } else {
                    composer.y()
                }
                return Unit
            }
            // Kind 2 is not drawn: invoke receives two Floats. While enabledState holds true they
            // go to onDrag as a PointerDelta; otherwise onDisabled and resetState go to
            // runOrReset. For example, invoke(3f, -2f) with the state true calls
            // onDrag(PointerDelta(3f, -2f)).
            2 -> {
                val onDrag = first as (Any?) -> Unit
                // The fourth holder must contain a Boolean; a null value fails the cast on the
                // first drag.
                val enabledState: n2.q4_2 = fourth as n2.g2_2
                val onDisabled = second as () -> Unit
                val resetState = third as n2.g2_2
                val x = firstArg as Float
                val y = secondArg as Float
                if (enabledState.value as Boolean) {
                    onDrag(PointerDelta(x, y))
                } else {
                    CalendarScreenHelpers.runOrReset(onDisabled, resetState)
                }
                return Unit
            }
            // Kind 3 forwards a title, a subtitle, a modifier and a w2.c_2 content value to
            // TitledCards.TitledCard.
            3 -> {
                val title = first as String
                val subtitle = second as String
                val modifier = third as b3.s_2
                val content = fourth as w2.c_2
                val composer = firstArg as n2.v_2
                TitledCards.TitledCard(title, subtitle, modifier, content, composer, n2.b_2.t(3073))
                return Unit
            }
            // Kind 4 draws a confirm button. Its handler receives the holders as materialState,
            // fourth, second, third, followed by 6.
            4 -> {
                val fourthState = fourth as n2.g2_2
                val materialState = first as u1.x3_2
                val secondState = second as n2.g2_2
                val thirdState = third as n2.g2_2
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // thirdState is captured by the handler but not checked, so swapping only that
                    // holder keeps the old handler.
                    val inputsChanged = composer.M(fourthState) or composer.M(materialState) or composer.M(secondState)
                    var onClick = composer.h()
                    if (inputsChanged || onClick === emptySentinel) {
                        val clickAction = CalendarClickLambda(materialState, fourthState, secondState, thirdState, 6)
                        composer.G(clickAction)
                        onClick = clickAction
                    }
                    h8_2.x(onClick as () -> Unit, null, false, null, null, null, ComposableRefs.confirmLabel, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return Unit
            }
            // Kind 5 forwards the view model and three callbacks to BookDialogs.BookActionsDialog.
            5 -> {
                val viewModel = first as BookViewModel
                val onDismiss = second as () -> Unit
                val onAction = third as (Any?) -> Unit
                val onConfirm = fourth as () -> Unit
                val composer = firstArg as n2.v_2
                BookDialogs.BookActionsDialog(viewModel, onDismiss, onAction, onConfirm, composer, n2.b_2.t(1))
                return Unit
            }
            // Kind 6: the fourth slot must be a two-argument function; it is passed to
            // ConfirmDialog as its content.
            6 -> {
                val title = first as String
                val message = second as String
                val onDismiss = third as () -> Unit
                val content = fourth as (Any?, Any?) -> Unit
                val composer = firstArg as n2.v_2
                BookDialogs.ConfirmDialog(title, message, onDismiss, content, composer, n2.b_2.t(1))
                return Unit
            }
            // Kind 7 draws a cover with a close button over it, next to a weighted text column
            // with a header, the book title, the author and a subtitle. The first slot is never
            // cast and goes straight to the image call as its model.
            7 -> {
                val onClose = second as () -> Unit
                val bookTitle = third as String
                val bookAuthor = fourth as String
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.k_2.w(modifierCompanion, 16f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(14f),
                        centerVertically, composer, 54)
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
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    // The cover part is nested inside the outer sequence started above. It uses
                    // the same node factory and the same b4.l_2 setters as its parent.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.i, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxMaterialized = kotlin.text.p_2.C(modifierCompanion, composer)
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
                    if (composer.p() || composer.h() != boxHash) {
                        j0.f0_2.t(boxHash, composer, boxHash, setHash)
                    }
                    n2.b_2.q(boxMaterialized, setModifier, composer)
                    val coverModifier = android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.g(androidx.compose.foundation.layout.s2_2.s(modifierCompanion,
                        82f), 118f), b1.e_2.b(18f))
                    val colorSchemeLocal = u1.u1_2.a
                    val coverBackground = androidx.compose.foundation.a_2.b(coverModifier, (composer.x(colorSchemeLocal) as u1.t1_2).r, rectangleShape)
                    g8.m_2.c(first, null, coverBackground, androidx.compose.ui.layout.p_2.a, composer, 1572912, 4024)
                    // onClose goes into the close button's modifier chain through a_2.f, and the
                    // button is drawn with AppColors.accent and ComposableRefs.closeIcon.
                    bb_2.a(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.s2_2.o(modifierCompanion, 34f),
                        false, null, onClose, 7), b1.e_2.a, AppColors.accent, 0L, 0.0f, 3f, null, ComposableRefs.closeIcon, composer, 12779520, 88)
                    // This L ends the cover part before the weighted column begins. Together with
                    // the two L calls at the end, each of the three setup sequences is matched
                    // once.
                    composer.L()
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1.0f and fill true gives the text column
                    // whatever width the cover leaves in the outer sequence.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                        alignStart, composer, 0)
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
                    val header = a.a_2.A(R.string.be2_title, composer)
                    val typographyLocal = gd.a
                    val headerStyle = (composer.x(typographyLocal) as fd_2).m
                    val primaryColor = (composer.x(colorSchemeLocal) as u1.t1_2).a
                    val bold = o4.n.q
                    mc_2.b(header, null, primaryColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 1572864, 0, 131002)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifierCompanion, 6f), composer)
                    val titleStyle = (composer.x(typographyLocal) as fd_2).h
                    mc_2.b(bookTitle, null, (composer.x(colorSchemeLocal) as u1.t1_2).q, 0L, null, bold, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer,
                        1572864, 24960, 110522)
                    val authorStyle = (composer.x(typographyLocal) as fd_2).k
                    // The author line uses the same scheme color as the title, passed through
                    // i3.q_2.c with 0.62f, and no bold weight.
                    mc_2.b(bookAuthor, null, i3.q_2.c(0.62f, (composer.x(colorSchemeLocal) as u1.t1_2).q), 0L, null, null, 0L, null, 0L, 2,
                        false, 1, 0, authorStyle, composer, 0, 24960, 110586)
                    // The subtitle string comes from SpacerOutlines.spacedStringResource with the
                    // value 10 and the be2_subtitle resource.
                    val subtitle = SpacerOutlines.spacedStringResource(modifierCompanion, 10, composer, R.string.be2_subtitle, composer)
                    val subtitleStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(subtitle, null, i3.q_2.c(0.52f, (composer.x(colorSchemeLocal) as u1.t1_2).q), 0L, null, null, 0L, null, z.d_2.G(17),
                        0, false, 0, 0, subtitleStyle, composer, 0, 48, 129018)
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                return Unit
            }
            8 -> {
                // Kind 8 receives an optional completion time and a precision, and acts only while
                // statusState is null. It then stores COMPLETED and calls onComplete.g with a
                // CompletionCallback over the holders. Later calls while the status stays set do
                // nothing, so the completion is reported once.
                val onComplete = first as kh.r_2
                val statusState = fourth as n2.g2_2
                val secondState = second as n2.g2_2
                val thirdState = third as n2.g2_2
                val completedAt = firstArg as Long?
                val precision = secondArg as CompletionDatePrecision
                if ((statusState.value as ReadingStatus2?) == null) {
                    val completed = ReadingStatus2.COMPLETED
                    // The status is stored before g is called, so any invoke that happens during g
                    // already sees a non-null status and returns without calling g again.
                    statusState.value = completed
                    onComplete.g(completed, completedAt, precision, CompletionCallback(secondState, statusState, thirdState, 3))
                }
                return Unit
            }
            // Kind 9 shows the page change from book to updatedBook in styled text. Below it sits
            // a checkbox bound to fixLastLogState with its label.
            9 -> {
                val context = first as Context
                val book = second as Book
                val updatedBook = third as Book
                val fixLastLogState = fourth as n2.g2_2
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                        alignStart, composer, 0)
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(modifierCompanion, composer)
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
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    composer.N(1025917036)
                    // The message is built in five parts: prefix, the current page in the scheme
                    // color and bold, middle, the new page in the accent and bold, then suffix.
                    // For example, pages 120 and 95 give prefix, 120, middle, 95, suffix, with
                    // only the numbers styled.
                    val builder = l4.d_2()
                    val prefix = context.getString(R.string.bdx_book_detail_decrease_progress_prefix)
                    builder.a(prefix)
                    val bold = o4.n.q
                    val colorSchemeLocal = u1.u1_2.a
                    val textColor = (composer.x(colorSchemeLocal) as u1.t1_2).q
                    val currentStyleIndex = builder.e(l4.n0_2(textColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65530))
                    // e returns an index that is handed to d in finally, so d still runs if
                    // appending the page number throws and the builder's calls stay paired.
                    try {
                        builder.a(book.currentPage.toString())
                    } finally {
                        builder.d(currentStyleIndex)
                    }
                    val middle = context.getString(R.string.bdx_book_detail_decrease_progress_middle)
                    builder.a(middle)
                    val accent = AppColors.accent
                    val updatedStyleIndex = builder.e(l4.n0_2(accent, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65530))
                    try {
                        builder.a(updatedBook.currentPage.toString())
                    } finally {
                        builder.d(updatedStyleIndex)
                    }
                    val suffix = context.getString(R.string.bdx_book_detail_decrease_progress_suffix)
                    builder.a(suffix)
                    val message = builder.f()
                    // This F matches N(1025917036) before the builder, after the finished text has
                    // been read with f().
                    composer.F()
                    mc_2.c(message, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 524286)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifierCompanion, 16f), composer)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.a,
                        centerVertically, composer, 48)
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(modifierCompanion, composer)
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
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    val checked = fixLastLogState.value as Boolean
                    // Built only once, when h() returns n2.u_2.a. After that, the same
                    // StateSetterLambda keeps writing to the fixLastLogState holder it captured
                    // first.
                    var onCheckedChange = composer.h()
                    if (onCheckedChange === emptySentinel) {
                        onCheckedChange = StateSetterLambda(22, fixLastLogState)
                        composer.G(onCheckedChange)
                    }
                    val onCheckedChangeAction = onCheckedChange as (Any?) -> Unit
                    val checkboxDefault = u1.b1_2.a
                    val borderColor = ThemeColors.checkboxBorder
                    val checkmarkColor = i3.q_2.i
                    val defaults = u1.b1_2.a(composer.x(colorSchemeLocal) as u1.t1_2)
                    val clearColor = i3.q_2.h
                    // 16L is the unspecified color; such slots fall back to the defaults.
                    val checkedCheckmark = if (checkmarkColor != 16L) checkmarkColor else defaults.a
                    val uncheckedCheckmark = if (clearColor != 16L) clearColor else defaults.b
                    val checkedBox = if (accent != 16L) accent else defaults.c
                    val uncheckedBox = if (clearColor != 16L) clearColor else defaults.d
                    val disabledCheckedBox = if (checkmarkColor != 16L) checkmarkColor else defaults.e
                    val disabledUncheckedBox = if (clearColor == 16L) defaults.f else clearColor
                    val disabledIndeterminateBox = if (checkmarkColor != 16L) checkmarkColor else defaults.g
                    val checkedBorder = if (accent != 16L) accent else defaults.h
                    // Only the unchecked border uses ThemeColors.checkboxBorder, while the checked
                    // box and checked border use the accent. For example, if checkboxBorder equals
                    // 16L, the unchecked border falls back to defaults.i.
                    val uncheckedBorder = if (borderColor == 16L) defaults.i else borderColor
                    val disabledBorder = if (checkmarkColor != 16L) checkmarkColor else defaults.j
                    val disabledUncheckedBorder = if (checkmarkColor != 16L) checkmarkColor else defaults.k
                    val disabledIndeterminateBorder = if (checkmarkColor == 16L) defaults.l else checkmarkColor
                    // The twelve resolved colors go to u1.a1_2 in the same order as the defaults
                    // fields a through l that they replace.
                    u1.c1_2.a(checked, onCheckedChangeAction, null, false,
                        u1.a1_2(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox,
                            disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder,
                            disabledIndeterminateBorder), composer, 48, 44)
                    mc_2.b(ComposeOutlines.spacedStringResource(modifierCompanion, 8, composer,
                        R.string.bdx_book_detail_fix_last_log, composer), null,
                        (composer.x(colorSchemeLocal) as u1.t1_2).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262138)
                    // Two L calls close the inner sequence and then the outer one, matching the
                    // two setup sequences of this branch.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                return Unit
            }
            // Kind 10 forwards the shelf, its book list and two callbacks to ShelfUi.ShelfCard.
            10 -> {
                val shelf = first as ManualShelf
                val books = second as List<*>
                val onClick = third as () -> Unit
                val onAction = fourth as (Any?) -> Unit
                val composer = firstArg as n2.v_2
                ShelfUi.ShelfCard(shelf, books, onClick, onAction, composer, n2.b_2.t(385))
                return Unit
            }
            // Kind 11 draws a shelf preview. A non-empty list becomes a grid of covers with filler
            // boxes, and an empty list shows emptyIcon, with a count badge when badgeCount is
            // non-null.
            11 -> {
                val books = first as List<*>
                val badgeCount = second as Int?
                val colorScheme = third as u1.t1_2
                val placeholderColor = colorScheme.r
                val emptyIcon = fourth as p3.e_2
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The non-empty branch returns early after its closing calls, so the
                    // empty-list layout further down runs only for an empty list.
                    if (!books.isEmpty()) {
                        composer.N(2000385541)
                        val columnModifier = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.c(modifierCompanion,
                            1.0f), 4f)
                        val spacing = 3f
                        val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                            alignStart, composer, 6)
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
                        composer.N(883405090)
                        // Covers are laid out two per row.
                        val rows = kotlin.collections.p_2.V0(books, 2, 2)
                        val rowCount = rows.size
                        val alignTop = b3.c_2.j
                        for (rowIndex in 0 until rowCount) {
                            val rowBooks = rows[rowIndex] as List<*>
                            val rowModifier = androidx.compose.foundation.layout.e0_2.b()
                            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                                alignTop, composer, 6)
                            val rowHash = composer.H()
                            val rowLocals = composer.C()
                            val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                            val rowNodeFactory = b4.l_2.b
                            if (composer.w() == null) {
                                n2.b_2.k()
                                throw NullPointerException()
                            }
                            composer.u()
                            if (composer.p()) {
                                composer.g(rowNodeFactory)
                            } else {
                                composer.D()
                            }
                            n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                            n2.b_2.q(rowLocals, b4.l_2.e, composer)
                            val setRowHash = b4.l_2.g
                            if (composer.p() || composer.h() != rowHash) {
                                j0.f0_2.t(rowHash, composer, rowHash, setRowHash)
                            }
                            val bookIterator = ComposeOutlines.applyModifierAndIterate(composer, rowMaterialized, b4.l_2.d,
                                1521604979, rowBooks)
                            while (bookIterator.hasNext()) {
                                val rowBook = bookIterator.next() as Book
                                // Both coverUrl and localCoverPath go to rememberCoverModel. The
                                // two placeholder arguments use the same cover_placeholder
                                // drawable.
                                val coverModel = BookCovers.rememberCoverModel(0, 0, rowBook.coverUrl, rowBook.localCoverPath, composer)
                                val placeholder = z.d_2.L(R.drawable.cover_placeholder, 0, composer)
                                val errorPlaceholder = z.d_2.L(R.drawable.cover_placeholder, 0, composer)
                                if (!(1.0f > 0.0)) {
                                    t0.a_2.a("invalid weight; must be greater than zero")
                                }
                                val weight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                                g8.m_2.b(coverModel, null,
                                    android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.c(LayoutWeightElement(weight, true), 1.0f), b1.e_2.b(6f)),
                                    placeholder, errorPlaceholder, composer, 48, 64480)
                            }
                            composer.F()
                            composer.N(1521628928)
                            // Pads short rows: a row with one book gets one filler box and a full
                            // row gets none, so each row ends with two cells of equal weight.
                            val emptySlots = 2 - rowBooks.size
                            for (slot in 0 until emptySlots) {
                                if (!(1.0f > 0.0)) {
                                    t0.a_2.a("invalid weight; must be greater than zero")
                                }
                                // Filler boxes use the placeholder color passed through i3.q_2.c
                                // with 0.42f, with the same weight, fill and shaping as the cover
                                // images.
                                androidx.compose.foundation.layout.q_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.c(LayoutWeightElement(
                                    if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 1.0f), b1.e_2.b(6f)),
                                    i3.q_2.c(0.42f, placeholderColor), rectangleShape), composer, 0)
                            }
                            composer.F()
                            composer.L()
                        }
                        composer.F()
                        // Lists of one or two books get an extra row of two fillers. With one
                        // book, for example, the first row holds the cover and a filler, and the
                        // next row holds two fillers. Lists of three or more get no extra row.
                        if (books.size <= 2) {
                            composer.N(1617214147)
                            val rowModifier = androidx.compose.foundation.layout.e0_2.b()
                            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                                alignTop, composer, 6)
                            val rowHash = composer.H()
                            val rowLocals = composer.C()
                            val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                            val rowNodeFactory = b4.l_2.b
                            if (composer.w() == null) {
                                n2.b_2.k()
                                throw NullPointerException()
                            }
                            composer.u()
                            if (composer.p()) {
                                composer.g(rowNodeFactory)
                            } else {
                                composer.D()
                            }
                            n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                            n2.b_2.q(rowLocals, b4.l_2.e, composer)
                            val setRowHash = b4.l_2.g
                            if (composer.p() || composer.h() != rowHash) {
                                j0.f0_2.t(rowHash, composer, rowHash, setRowHash)
                            }
                            n2.b_2.q(rowMaterialized, b4.l_2.d, composer)
                            composer.N(-1173870326)
                            for (slot in 0 until 2) {
                                if (!(1.0f > 0.0)) {
                                    t0.a_2.a("invalid weight; must be greater than zero")
                                }
                                androidx.compose.foundation.layout.q_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.c(LayoutWeightElement(1.0f,
                                    true), 1.0f), b1.e_2.b(6f)), i3.q_2.c(0.42f, placeholderColor), rectangleShape), composer, 0)
                            }
                            composer.F()
                            composer.L()
                        } else {
                            composer.N(1558965395)
                        }
                        composer.F()
                        composer.L()
                        // This F matches N(2000385541) at the start of the non-empty branch, just
                        // before the early return.
                        composer.F()
                        return Unit
                    }
                    // Empty-list layout: a single box around the icon, closed by the L and F at
                    // the end of this branch.
                    composer.N(1999692412)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxMaterialized = kotlin.text.p_2.C(modifierCompanion, composer)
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
                    n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                    n2.b_2.q(boxLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != boxHash) {
                        j0.f0_2.t(boxHash, composer, boxHash, setHash)
                    }
                    n2.b_2.q(boxMaterialized, b4.l_2.d, composer)
                    // A non-null badgeCount shows emptyIcon through CountBadgeIcon with that
                    // count; null shows the plain icon. Both use colorScheme.a.
                    if (badgeCount != null) {
                        composer.N(467774597)
                        val primaryColor = colorScheme.a
                        BadgeIcons.CountBadgeIcon(BadgeSize.Adaptive, emptyIcon, null, null, badgeCount, 46, 28, primaryColor, composer, 1769862, 8)
                        composer.F()
                    } else {
                        composer.N(468173102)
                        u1.r5_2.b(emptyIcon, null, null, colorScheme.a, composer, 48, 4)
                        composer.F()
                    }
                    composer.L()
                    composer.F()
                } else {
                    composer.y()
                }
                return Unit
            }
            // Kind 12 forwards the books, the optional badge count, the empty icon and a modifier
            // to ShelfUi.ShelfCoverGrid.
            12 -> {
                val books = first as List<*>
                val badgeCount = second as Int?
                val emptyIcon = third as p3.e_2
                val modifier = fourth as b3.s_2
                val composer = firstArg as n2.v_2
                ShelfUi.ShelfCoverGrid(books, badgeCount, emptyIcon, modifier, composer, n2.b_2.t(3073))
                return Unit
            }
            // Kind 13 draws a shelf button. Its handler is a CalendarClickLambda with 8 first,
            // rebuilt when the view model, the shelf or the callback changes, but not for
            // visibleState.
            13 -> {
                val viewModel = first as BookViewModel
                val shelf = second as ManualShelf
                val onShelfAction = third as (Any?) -> Unit
                val visibleState = fourth as n2.g2_2
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val inputsChanged = composer.m(viewModel) or composer.M(shelf) or composer.M(onShelfAction)
                    var onClick = composer.h()
                    if (inputsChanged || onClick === emptySentinel) {
                        val clickAction = CalendarClickLambda(8, viewModel, shelf, onShelfAction, visibleState)
                        composer.G(clickAction)
                        onClick = clickAction
                    }
                    h8_2.x(onClick as () -> Unit, null, false, null, null, null, ComposableRefs.shelfButtonLabel, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return Unit
            }
            // Kind 14 forwards three strings and a click callback to
            // ProfileScreensKt.ProfileInfoCard.
            14 -> {
                val title = first as String
                val value = second as String
                val detail = third as String
                val onClick = fourth as () -> Unit
                val composer = firstArg as n2.v_2
                ProfileScreensKt.ProfileInfoCard(title, value, detail, onClick, composer, n2.b_2.t(1))
                return Unit
            }
            // Kind 15: the handler is an IntStateLambda built with 19 and both holders, and
            // rebuilt only when one of those holders changes. The button label comes from
            // LabelContentLambda with the label and color scheme.
            15 -> {
                val intState = first as n2.e2_2
                val visibleState = fourth as n2.g2_2
                val label = second as String
                val colorScheme = third as u1.t1_2
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val inputsChanged = composer.M(intState) or composer.M(visibleState)
                    var onClick = composer.h()
                    if (inputsChanged || onClick === emptySentinel) {
                        onClick = IntStateLambda(19, intState, visibleState)
                        composer.G(onClick)
                    }
                    h8_2.j(onClick as () -> Unit, null, false, null, null, w2.p_2.d(1583844544, LabelContentLambda(label, colorScheme, 3), composer),
                        composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return Unit
            }
            // Kind 16 forwards a title, a subtitle, an item list and a modifier to
            // ProfileUi.ProfileSection.
            16 -> {
                val title = first as String
                val subtitle = second as String
                val items = third as List<*>
                val modifier = fourth as b3.s_2
                val composer = firstArg as n2.v_2
                ProfileUi.ProfileSection(title, subtitle, items, modifier, composer, n2.b_2.t(1))
                return Unit
            }
            // Kind 17: the third slot must be a kh.q_2 and is passed to ProfileItemList as its
            // item content.
            17 -> {
                val items = first as List<*>
                val onSelect = second as (Any?) -> Unit
                val itemContent = third as kh.q_2
                val onRemove = fourth as (Any?) -> Unit
                val composer = firstArg as n2.v_2
                ProfileUi.ProfileItemList(items, onSelect, itemContent, onRemove, composer, n2.b_2.t(1))
                return Unit
            }
            18 -> return backupSyncStatus(firstArg, secondArg)
            // Kind 19 passes the third slot without a cast, so its type is checked only by
            // OptionChips.
            19 -> {
                val title = first as String
                val options = second as List<*>
                val onSelect = fourth as (Any?) -> Unit
                val composer = firstArg as n2.v_2
                val changedFlags = n2.b_2.t(1)
                SettingsScreensKt.OptionChips(title, options, this.third, onSelect, composer, changedFlags)
                return Unit
            }
            // Kind 20 draws a log button. Its handler is a CalendarClickLambda with 14 first,
            // rebuilt when the view model, the log or the editor changes.
            20 -> {
                val viewModel = first as BookViewModel
                val log = second as ReadingLog
                val logEditor = third as LogEditor
                val visibleState = fourth as n2.g2_2
                val composer = firstArg as n2.v_2
                val changed = secondArg as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val inputsChanged = composer.m(viewModel) or composer.M(log) or composer.m(logEditor)
                    var onClick = composer.h()
                    if (inputsChanged || onClick === emptySentinel) {
                        val clickAction = CalendarClickLambda(14, viewModel, log, logEditor, visibleState)
                        composer.G(clickAction)
                        onClick = clickAction
                    }
                    h8_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, ComposableRefs.logButtonLabel, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return Unit
            }
            // Kind 21 forwards a modifier, two callbacks and a w2.c_2 content value to
            // BookCovers.CoverActionsBox.
            21 -> {
                val modifier = first as b3.s_2
                val onPrimary = second as () -> Unit
                val onSecondary = third as () -> Unit
                val content = fourth as w2.c_2
                val composer = firstArg as n2.v_2
                BookCovers.CoverActionsBox(modifier, onPrimary, onSecondary, content, composer, n2.b_2.t(3073))
                return Unit
            }
            // Kinds 22 to 28 go to the private methods above, each of which reads and casts the
            // four slots itself.
            22 -> return votingPanel(firstArg, secondArg)
            23 -> return resultsSummary(firstArg, secondArg)
            24 -> return nomineePicker(firstArg, secondArg)
            25 -> return rafflePrizeDetails(firstArg, secondArg)
            26 -> return unlockedCardTile(firstArg, secondArg)
            27 -> return shelfFilterChips(firstArg, secondArg)
            28 -> return linkRow(firstArg, secondArg)
            else -> {
                // Every kind outside 0 to 28, including negative values, ends here and needs four
                // () -> Unit slots for MenuSheets.ActionsMenu.
                val firstAction = first as () -> Unit
                val secondAction = second as () -> Unit
                val thirdAction = third as () -> Unit
                val fourthAction = fourth as () -> Unit
                val composer = firstArg as n2.v_2
                MenuSheets.ActionsMenu(firstAction, secondAction, thirdAction, fourthAction, composer, n2.b_2.t(1))
                return Unit
            }
        }
    }
}
