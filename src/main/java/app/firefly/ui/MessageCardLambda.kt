/*
 * Renders one of two composable bodies, chosen by `kind`. The first constructor sets `kind` to 1
 * and the second sets it to 0. Both constructors write into the same `Any?`-typed fields, so each
 * field holds a different type per kind, and `invoke` casts the fields back before use. Kind 0
 * lays out a card for a `FireflyMessageDto`: a header row, an optional image and a footer row.
 * Across that card, `menuExpanded` is shared by the menu button, the dropdown and
 * `MenuContentLambda`. Kind 1 passes all its fields on to a `BoxContentLambda` placed inside a
 * full-width layout.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda

/**
 * Compose lambda for a message card (kind 0) and for a full-width box that hosts
 * [BoxContentLambda] (kind 1).
 */
class MessageCardLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in `invoke`: 0 gives the message card and any other value gives the box
     * branch. The constructors only ever set 0 or 1.
     */
    @JvmField
    val kind: Int
    /**
     * Holds a `FireflyMessageDto` for kind 0 and a `Function1` callback for kind 1. `invoke` casts
     * it to the type for its kind, so a value of the other type throws `ClassCastException`.
     */
    @JvmField
    val message: Any?
    @JvmField
    val highlighted: Boolean
    @JvmField
    val muted: Boolean
    /**
     * The colour set is used by both kinds. Kind 0 reads `j`, `a`, `q` and `s` from it and also
     * passes it to `CalendarContentLambda` for the menu button.
     */
    @JvmField
    val colors: u1.t1_2
    /**
     * Holds the `String` subtitle for kind 0 and the `Int?` `firstNumber` for kind 1. The
     * `signature` field is split the same way, holding a `String` or `secondNumber`.
     */
    @JvmField
    val subtitle: Any?
    @JvmField
    val menuExpanded: n2.g2_2
    /**
     * The three menu actions are `Function0` in both kinds. They are handed unchanged to
     * `MenuContentLambda` or `BoxContentLambda`.
     */
    @JvmField
    val leadingMenuAction: Function0<*>
    @JvmField
    val middleMenuAction: Function0<*>
    @JvmField
    val trailingMenuAction: Function0<*>
    /**
     * Holds `Function0` callbacks for kind 0. For kind 1 it holds the `n2.g2_2` states
     * `firstState` (here) and `secondState` (in `messageMenuExtra`).
     */
    @JvmField
    val messageMenuAction: Any?
    @JvmField
    val messageMenuExtra: Any?
    @JvmField
    val signature: Any?
    @JvmField
    val onAction: Function<*>
    /**
     * For kind 0 this is the click used instead of `onAction` when the message's `actionType` is
     * "none". For kind 1 it holds `thirdNumber`.
     */
    @JvmField
    val onDefault: Any?

    constructor(colors: u1.t1_2, leadingMenuAction: Function0<*>, middleMenuAction: Function0<*>, callback: Function1<*, *>,
            firstNumber: Int?, secondNumber: Int?, highlighted: Boolean, menuExpanded: n2.g2_2, firstState: n2.g2_2,
            secondState: n2.g2_2, onChange: Function1<*, *>, thirdNumber: Int?, muted: Boolean, trailingMenuAction: Function0<*>) {
        // Box variant: `firstNumber` and `secondNumber` go to `subtitle` and `signature`, the two
        // states go to the message-menu fields, and `onChange` goes to `onAction`. These
        // assignments match the casts in `invoke`'s else branch.
        kind = 1
        this.colors = colors
        this.leadingMenuAction = leadingMenuAction
        this.middleMenuAction = middleMenuAction
        message = callback
        subtitle = firstNumber
        signature = secondNumber
        this.highlighted = highlighted
        this.menuExpanded = menuExpanded
        messageMenuAction = firstState
        messageMenuExtra = secondState
        onAction = onChange
        onDefault = thirdNumber
        this.muted = muted
        this.trailingMenuAction = trailingMenuAction
    }

    constructor(message: FireflyMessageDto, highlighted: Boolean, muted: Boolean, colors: u1.t1_2, subtitle: String,
            menuExpanded: n2.g2_2, leadingMenuAction: Function0<*>, middleMenuAction: Function0<*>,
            trailingMenuAction: Function0<*>, messageMenuAction: Function0<*>, messageMenuExtra: Function0<*>,
            signature: String, onAction: Function0<*>, onDefault: Function0<*>) {
        // Card variant: every argument is stored in the field of the same name.
        kind = 0
        this.message = message
        this.highlighted = highlighted
        this.muted = muted
        this.colors = colors
        this.subtitle = subtitle
        this.menuExpanded = menuExpanded
        this.leadingMenuAction = leadingMenuAction
        this.middleMenuAction = middleMenuAction
        this.trailingMenuAction = trailingMenuAction
        this.messageMenuAction = messageMenuAction
        this.messageMenuExtra = messageMenuExtra
        this.signature = signature
        this.onAction = onAction
        this.onDefault = onDefault
    }

    /**
     * In both branches `p1` is cast to `n2.v_2` and `p2` to `Int`, and the result is always
     * `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // All casts run before any layout call, so a field of the wrong type throws before
                // the card node is started.
                val dto = message as FireflyMessageDto
                val subtitleText = subtitle as String
                val menuAction = messageMenuAction as Function0<*>
                val menuExtra = messageMenuExtra as Function0<*>
                val signatureText = signature as String
                val actionClick = onAction as Function0<*>
                val defaultClick = onDefault as Function0<*>
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // The body runs only when `composer.E` returns true for these bits of `changed`.
                // With `changed` = 2 it gets (2 and 1) = 0 and false, because (2 and 3) equals 2.
                // With `changed` = 3 it gets 1 and true. Otherwise only `composer.y()` is called.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val base = b3.r_2.a
                    // 16f goes with the base modifier into `k_2.w`. 10f is the spacing shared by
                    // the card and the header row.
                    val cardModifier = androidx.compose.foundation.layout.k_2.w(base, 16f)
                    val spacing = 10f
                    val spacedArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                    val startAlignment = b3.c_2.m
                    val cardPolicy = androidx.compose.foundation.layout.b0_2.a(spacedArrangement, startAlignment,
                            composer, 6)
                    val cardKeyHash = composer.H()
                    val cardLocals = composer.C()
                    val cardMaterialized = kotlin.text.p_2.C(cardModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Every layout node here follows the same order. First comes the
                    // `composer.w()` null check, then `composer.u()`, then
                    // `composer.g(nodeFactory)` when `composer.p()` is true or `composer.D()`
                    // otherwise. Next, the policy, locals, key hash and modifier are passed
                    // through the `b4.l_2` setters. The key-hash step runs only if `composer.p()`
                    // is true or `composer.h()` differs from the hash read earlier. Each node is
                    // later closed by one `composer.L()`.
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
                    n2.b_2.q(cardPolicy, setPolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(cardLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != cardKeyHash) {
                        j0.f0_2.t(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(cardMaterialized, setModifier, composer)
                    // Header row: quote mark, title and subtitle, unread dot and menu
                    val headerModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val topAlignment = b3.c_2.j
                    val headerPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing),
                            topAlignment, composer, 54)
                    val headerKeyHash = composer.H()
                    val headerLocals = composer.C()
                    val headerMaterialized = kotlin.text.p_2.C(headerModifier, composer)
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
                    n2.b_2.q(headerPolicy, setPolicy, composer)
                    n2.b_2.q(headerLocals, setLocals, composer)
                    if (composer.p() || composer.h() != headerKeyHash) {
                        j0.f0_2.t(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    n2.b_2.q(headerMaterialized, setModifier, composer)
                    val typographyLocal = u1.gd.a
                    val quoteStyle = (composer.x(typographyLocal) as u1.fd_2).e
                    val isHighlighted = highlighted
                    val isMuted = muted
                    val cardColors = colors
                    val quoteColor: Long
                    // The quote mark uses accent colour `j` only when the message is highlighted
                    // and not muted. A highlighted but muted message falls back to `a`. The marker
                    // and the signature use the same rule.
                    if (isHighlighted && !isMuted) {
                        quoteColor = cardColors.j
                    } else {
                        quoteColor = cardColors.a
                    }
                    val medium = o4.n.V
                    u1.mc_2.b("\u201c", null, quoteColor, 0L, null, medium, 0L, null, 0L, 0, false, 0, 0, quoteStyle, composer, 1572870, 0,
                            131002)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The `Float.MAX_VALUE` cap leaves the weight at 1.0. With fill true, the
                    // title area takes the header width left over after the quote mark and the
                    // menu box.
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE
                            else 1.0f, true)
                    val textPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c,
                            startAlignment, composer, 0)
                    val textKeyHash = composer.H()
                    val textLocals = composer.C()
                    val textMaterialized = kotlin.text.p_2.C(element, composer)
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
                    n2.b_2.q(textPolicy, setPolicy, composer)
                    n2.b_2.q(textLocals, setLocals, composer)
                    if (composer.p() || composer.h() != textKeyHash) {
                        j0.f0_2.t(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    n2.b_2.q(textMaterialized, setModifier, composer)
                    val title = dto.title
                    val titleStyle = (composer.x(typographyLocal) as u1.fd_2).h
                    val titleColor = cardColors.q
                    val accentColor = cardColors.j
                    u1.mc_2.b(title, null, titleColor, 0L, null, medium, 0L, null, 0L, 2, false, 3, 0, titleStyle, composer, 1572864, 24960,
                            110522)
                    // A blank subtitle such as "" or "   " is not drawn. Each branch opens
                    // `composer.N` with its own key, and both are closed by the `composer.F()`
                    // below.
                    if (!subtitleText.isBlank()) {
                        composer.N(1401573550)
                        val subtitleStyle = (composer.x(typographyLocal) as u1.fd_2).k
                        u1.mc_2.b(subtitleText, null, cardColors.s, 0L, null, null, 0L, null, 0L, 2, false, 4, 0, subtitleStyle, composer, 0, 24960,
                                110586)
                    } else {
                        composer.N(1290073494)
                    }
                    composer.F()
                    // Closes the title and subtitle node. The nodes still open are the card and
                    // the header row.
                    composer.L()
                    // The 9f marker, offset 8f from the top and drawn in the accent colour,
                    // appears only for highlighted, unmuted messages.
                    if (isHighlighted && !isMuted) {
                        composer.N(-255968342)
                        androidx.compose.foundation.layout.q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.s2_2.o(androidx.compose.foundation.layout.k_2.A(base,
                                0.0f, 8f, 0.0f, 0.0f, 13), 9f), accentColor, b1.e_2.a), composer, 0)
                    } else {
                        composer.N(-367881876)
                    }
                    composer.F()
                    // Box holding the menu button and its dropdown
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                    val boxKeyHash = composer.H()
                    val boxLocals = composer.C()
                    val boxMaterialized = kotlin.text.p_2.C(base, composer)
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
                    n2.b_2.q(boxPolicy, setPolicy, composer)
                    n2.b_2.q(boxLocals, setLocals, composer)
                    if (composer.p() || composer.h() != boxKeyHash) {
                        j0.f0_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    n2.b_2.q(boxMaterialized, setModifier, composer)
                    // One `menuExpanded` object is read here and handed to both `MenuStateLambda`
                    // instances and to `MenuContentLambda`, so they all act on the same value.
                    val expandedState = menuExpanded
                    val openChanged = composer.M(expandedState)
                    var openMenu = composer.h()
                    val emptySlot = n2.u_2.a
                    // A new `MenuStateLambda` of kind 24 is built and stored through `composer.G`
                    // only when `composer.M` reports true for the state or `composer.h()` returns
                    // `n2.u_2.a`. Otherwise the object returned by `composer.h()` is reused.
                    if (openChanged || openMenu == emptySlot) {
                        openMenu = MenuStateLambda(24, expandedState)
                        composer.G(openMenu)
                    }
                    u1.h8_2.j(openMenu as Function0<*>, androidx.compose.foundation.layout.s2_2.o(base, 38f), false, null, null,
                            w2.p_2.d(-1988025702, CalendarContentLambda(cardColors, 6), composer), composer,
                            1572912, 60)
                    // The state's value is cast to `Boolean`, so `menuExpanded` must hold a
                    // `Boolean` here.
                    val expanded = expandedState.value as Boolean
                    val closeChanged = composer.M(expandedState)
                    var closeMenu = composer.h()
                    // Under the same condition, a kind 25 `MenuStateLambda` is created. It becomes
                    // the dismiss callback passed to `u1.q_2.a`.
                    if (closeChanged || closeMenu == emptySlot) {
                        closeMenu = MenuStateLambda(25, expandedState)
                        composer.G(closeMenu)
                    }
                    val dismissMenu = closeMenu as Function0<*>
                    // `MenuContentLambda` receives the muted and highlighted flags, the three menu
                    // actions, the message and the two message-menu callbacks.
                    val menuContent = w2.p_2.d(-984760479, MenuContentLambda(isMuted, expandedState, leadingMenuAction, isHighlighted, middleMenuAction, trailingMenuAction, dto, menuAction, menuExtra), composer)
                    val fullWeight = 1.0f
                    u1.q_2.a(expanded, dismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f, menuContent, composer, 0, 2044)
                    // These two calls close the menu box and then the header row, in reverse order
                    // of opening.
                    composer.L()
                    composer.L()
                    var imageUrl = dto.imageUrl
                    // Null and blank URLs both mean no image. For example, "  " becomes null, so
                    // the 156f-high, full-width image branch is skipped.
                    if (imageUrl == null || imageUrl.isBlank()) {
                        imageUrl = null
                    }
                    if (imageUrl == null) {
                        composer.N(-342132887)
                        composer.F()
                    } else {
                        composer.N(-342132886)
                        // The stored URL passes through `HomeComponents.resolveImageUrl` before it
                        // is given to `g8.m_2.c`.
                        g8.m_2.c(HomeComponents.resolveImageUrl(imageUrl), null,
                                android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.g(androidx.compose.foundation.layout.s2_2.e(base,
                                1.0f), 156f), b1.e_2.b(18f)), androidx.compose.ui.layout.p_2.a, composer, 1572912, 4024)
                        composer.F()
                    }
                    // Footer row: signature and action button
                    val footerModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
                    val centerAlignment = b3.c_2.k
                    val footerPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g,
                            centerAlignment, composer, 54)
                    val footerKeyHash = composer.H()
                    val footerLocals = composer.C()
                    val footerMaterialized = kotlin.text.p_2.C(footerModifier, composer)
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
                    n2.b_2.q(footerPolicy, setPolicy, composer)
                    n2.b_2.q(footerLocals, setLocals, composer)
                    if (composer.p() || composer.h() != footerKeyHash) {
                        j0.f0_2.t(footerKeyHash, composer, footerKeyHash, setKeyHash)
                    }
                    n2.b_2.q(footerMaterialized, setModifier, composer)
                    // Prefixes an em dash and a space, so the signature "Reader" is shown as "—
                    // Reader".
                    val signatureLine = "\u2014 " + signatureText
                    val signatureStyle = (composer.x(typographyLocal) as u1.fd_2).n
                    // Same colour rule as the quote mark: accent only when highlighted and not
                    // muted, otherwise `a`.
                    val signatureColor = if (isHighlighted && !isMuted) accentColor else cardColors.a
                    val normal = o4.n.q
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    u1.mc_2.b(signatureLine, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true), signatureColor,
                            0L, null, normal, 0L, null, 0L, 2, false, 1, 0, signatureStyle, composer, 1572864, 24960, 110520)
                    // Any `actionType` other than the exact string "none" makes the button call
                    // `onAction`; "none" makes it call `onDefault`. The label comes from
                    // `ActionLabelLambda` of kind 0 with the message.
                    u1.h8_2.x(if (dto.actionType != "none") actionClick else defaultClick, null, false, null,
                            null, null, w2.p_2.d(1982948714, ActionLabelLambda(dto, 0), composer), composer, 805306368, 510)
                    // Closes the footer row and then the card, balancing the first `composer.u()`
                    // of this branch.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }
            else -> {
                // The reused fields are read back as the types the first constructor stored. A
                // card-variant instance would fail these casts.
                val callback = message as Function1<*, *>
                val firstNumber = subtitle as Int?
                val secondNumber = signature as Int?
                val firstState = messageMenuAction as n2.g2_2
                val secondState = messageMenuExtra as n2.g2_2
                val onChange = onAction as Function1<*, *>
                val thirdNumber = onDefault as Int?
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // Same gate as the card branch: the box is built only when `composer.E` returns
                // true, otherwise `composer.y()` runs.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f)
                    // Every stored value, including `menuExpanded`, both flags and the three menu
                    // actions, is passed through unchanged, with a trailing 0.
                    val content = BoxContentLambda(colors, leadingMenuAction, middleMenuAction, callback, firstNumber, secondNumber, highlighted, menuExpanded, firstState, secondState, onChange, thirdNumber, muted, trailingMenuAction, 0)
                    val contentLambda = w2.p_2.d(-421235129, content, composer)
                    androidx.compose.foundation.layout.k_2.a(modifier, b3.c_2.e, contentLambda, composer, 3126, 4)
                } else {
                    composer.y()
                }
            }
        }
        return Unit
    }
}
