/*
 * Holds the arguments of one of several settings, option, card, stat and item widgets in six
 * generic fields, and draws the chosen widget when invoked with a composer and a change mask.
 * caseId decides both how a constructor fills the fields and how invoke casts them back, so each
 * constructor and its branch must agree on which field holds what. Most branches forward straight
 * to a composable in another object, passing a fixed flags value and ignoring p2. Cases 2, 6 and 8
 * read the change mask from p2 and either draw or call composer.y(). Case 6 builds a row holding a
 * preview box and a text column by hand, opening and configuring each layout node before filling
 * it.
 */
package ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.SelectionAction
import items.ItemRows
import items.ItemState
import stats.StatRows

/**
 * Builds one composable body for the given case id.
 */
class TemplateStyle private constructor(
    val caseId: Int,
    val primary: Any?,
    val enabled: Boolean,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * This general constructor takes caseId as given. It is therefore the only way to reach cases
     * 3, 5 and 9, which no other constructor sets. tertiary is typed Function0 here, matching how
     * those branches read it: as a confirm handler in case 3 and as a click handler in cases 5 and
     * 9.
     */
    constructor(
        primary: Any?,
        enabled: Boolean,
        secondary: Any?,
        tertiary: Function0<*>,
        quaternary: Any?,
        flags: Int,
        caseId: Int,
    ) : this(
        caseId = caseId,
        primary = primary,
        enabled = enabled,
        secondary = secondary,
        tertiary = tertiary,
        quaternary = quaternary,
    )

    /**
     * Case 0 stores title and subtitle in primary and secondary, onClick in tertiary and content
     * in quaternary.
     */
    constructor(
        title: String,
        subtitle: String,
        enabled: Boolean,
        onClick: Function0<*>,
        content: w2.c_2,
        flags: Int,
    ) : this(
        caseId = 0,
        primary = title,
        enabled = enabled,
        secondary = subtitle,
        tertiary = onClick,
        quaternary = content,
    )

    /**
     * Case 1 stores value in primary and onSubmit in quaternary, with onValueChange and fieldStyle
     * in between.
     */
    constructor(
        value: String,
        onValueChange: Function1<*, *>,
        fieldStyle: OptionFieldStyle,
        enabled: Boolean,
        onSubmit: Function1<*, *>,
        flags: Int,
    ) : this(
        caseId = 1,
        primary = value,
        enabled = enabled,
        secondary = onValueChange,
        tertiary = fieldStyle,
        quaternary = onSubmit,
    )

    /**
     * Case 2 stores the handler in primary and the three states in secondary through quaternary.
     * This is the order in which the SelectionAction in invoke takes them.
     */
    constructor(
        onAction: Function3<*, *, *, *>,
        firstState: n2.g2_2<*>,
        secondState: n2.g2_2<*>,
        thirdState: n2.g2_2<*>,
        enabled: Boolean,
    ) : this(
        caseId = 2,
        primary = onAction,
        enabled = enabled,
        secondary = firstState,
        tertiary = secondState,
        quaternary = thirdState,
    )

    /**
     * Case 6 keeps selected in enabled. In that branch enabled therefore means selected, and it
     * picks the border color, the preview content and the label color.
     */
    constructor(
        background: i3.m_2,
        selected: Boolean,
        colors: u1.t1_2,
        title: String,
        description: String,
    ) : this(
        caseId = 6,
        primary = title,
        enabled = selected,
        secondary = description,
        tertiary = background,
        quaternary = colors,
    )

    /**
     * Case 8 keeps compact in enabled, which picks the close control's shape and its background
     * factor. onClose may be null, and then no close control is drawn.
     */
    constructor(
        content: w2.c_2,
        onClose: Function0<*>?,
        compact: Boolean,
        colors: u1.t1_2,
        label: String,
    ) : this(
        caseId = 8,
        primary = label,
        enabled = compact,
        secondary = colors,
        tertiary = onClose,
        quaternary = content,
    )

    /**
     * Case 7 keeps value and count nullable and hands them to StatRows.statRow unchanged.
     */
    constructor(
        enabled: Boolean,
        value: Long?,
        count: Int?,
        label: String,
        onClick: Function0<*>,
        flags: Int,
    ) : this(
        caseId = 7,
        primary = label,
        enabled = enabled,
        secondary = value,
        tertiary = onClick,
        quaternary = count,
    )

    /**
     * Case 4 stores modifier in secondary and content in quaternary. Case 5 differs: it reads its
     * modifier from quaternary.
     */
    constructor(
        enabled: Boolean,
        label: String,
        onClick: Function0<*>,
        modifier: b3.s_2,
        content: w2.c_2,
        flags: Int,
    ) : this(
        caseId = 4,
        primary = label,
        enabled = enabled,
        secondary = modifier,
        tertiary = onClick,
        quaternary = content,
    )

    /**
     * Case 10 stores owner in primary, and owner is also the receiver of the call made in invoke.
     */
    constructor(
        owner: u1.ac_2,
        enabled: Boolean,
        source: r0.l_2,
        style: u1.xb_2,
        shape: i3.s0_2,
        flags: Int,
    ) : this(
        caseId = 10,
        primary = owner,
        enabled = enabled,
        secondary = source,
        tertiary = style,
        quaternary = shape,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are read once, before the branch. Only cases 6 and 8 use them.
        val boxScope = androidx.compose.foundation.layout.v_2.a
        val centerAlignment = b3.c_2.a
        when (caseId) {
            0 -> {
                val title = primary as String
                val subtitle = secondary as String
                val onClick = tertiary as () -> Unit
                val content = quaternary as w2.c_2
                val composer = p1 as n2.v_2
                // Forwarding branches ignore p2 and pass the value that n2.b_2.t returns for a
                // constant fixed per branch.
                val flags = n2.b_2.t(24577)
                SettingsRows.settingsRow(title, subtitle, enabled, onClick, content, composer, flags)
            }
            1 -> {
                val value = primary as String
                val onValueChange = secondary as (Any?) -> Unit
                val fieldStyle = tertiary as OptionFieldStyle
                val onSubmit = quaternary as (Any?) -> Unit
                val composer = p1 as n2.v_2
                val flags = n2.b_2.t(1)
                OptionControls.optionField(value, onValueChange, fieldStyle, enabled, onSubmit, composer, flags)
            }
            2 -> {
                val onAction = primary as (Any?, Any?, Any?) -> Unit
                val firstState = secondary as n2.g2_2<*>
                val secondState = tertiary as n2.g2_2<*>
                val thirdState = quaternary as n2.g2_2<*>
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // changed and 3 equals 2 only when bit 1 is set and bit 0 is clear, as with
                // changed = 2, and then the second argument is false. changed = 0 or changed = 3
                // gives true.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The SelectionAction is rebuilt when any of the four checks is true or the
                    // value read back equals the n2.u_2.a sentinel. Otherwise the value returned
                    // by composer.h() is used as the click handler.
                    val invalid = composer.M(onAction) or composer.M(firstState) or
                        composer.M(secondState) or composer.M(thirdState)
                    var action = composer.h()
                    if (invalid || action == n2.u_2.a) {
                        // The four inputs keep the constructor's field order, and the trailing 7
                        // is passed as given.
                        val selection = SelectionAction(onAction, firstState, secondState, thirdState, 7)
                        composer.G(selection)
                        action = selection
                    }
                    val onClick = action as () -> Unit
                    val icon = ButtonContents.actionIcon
                    // enabled and the click handler are passed together with
                    // ButtonContents.actionIcon. The remaining optional slots are null.
                    u1.h8_2.b(onClick, null, enabled, null, null, null, null, null, icon, composer, 805306368, 506)
                } else {
                    composer.y()
                }
            }
            3 -> {
                // Case 3 reads primary as the field value, tertiary as the confirm handler and
                // quaternary as the dismiss handler. It can only be built through the general
                // constructor.
                val value = primary as String
                val onValueChange = secondary as (Any?) -> Unit
                val onConfirm = tertiary as () -> Unit
                val onDismiss = quaternary as () -> Unit
                val composer = p1 as n2.v_2
                val flags = n2.b_2.t(3457)
                EntryFields.entryField(value, enabled, onValueChange, onConfirm, onDismiss, composer, flags)
            }
            4 -> {
                val label = primary as String
                val onClick = tertiary as () -> Unit
                val modifier = secondary as b3.s_2
                val content = quaternary as w2.c_2
                val composer = p1 as n2.v_2
                val flags = n2.b_2.t(24577)
                ChoiceCards.choiceCard(enabled, label, onClick, modifier, content, composer, flags)
            }
            5 -> {
                // Case 5 reads its modifier from quaternary, whereas case 4 reads it from
                // secondary.
                val title = primary as String
                val detail = secondary as String
                val onClick = tertiary as () -> Unit
                val modifier = quaternary as b3.s_2
                val composer = p1 as n2.v_2
                val flags = n2.b_2.t(1)
                ChoiceCards.detailChoiceCard(title, enabled, detail, onClick, modifier, composer, flags)
            }
            6 -> {
                val background = tertiary as i3.m_2
                val colors = quaternary as u1.t1_2
                val title = primary as String
                val description = secondary as String
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // This is the same p2 test as in case 2: drawing is skipped only when changed and
                // 3 equals 2.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // gap serves twice, as the row's padding and as the corner value of the
                    // unselected placeholder block.
                    val gap = 12f
                    val modifier = b3.r_2.a
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, gap)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        b3.c_2.k, composer, 48
                    )
                    // This branch opens three layout nodes, and each follows the same order. It
                    // reads composer.H() and composer.C() and builds the modifier, and throws
                    // NullPointerException after n2.b_2.k() if composer.w() is null. It then calls
                    // composer.u(), followed by composer.g(nodeFactory) or composer.D() depending
                    // on composer.p(). Finally it applies the policy, locals, key and modifier
                    // through n2.b_2.q.
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.C()
                    val rowModifier = kotlin.text.p_2.C(paddedModifier, composer)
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
                    val setKeyHash = b4.l_2.g
                    // The key hash is written only when composer.p() is true or the value read
                    // back differs from rowKeyHash.
                    if (composer.p() || composer.h() != rowKeyHash) {
                        j0.f0_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowModifier, setModifier, composer)
                    // The preview gets the sizes 104f and 70f. cornerRadius 18f shapes both its
                    // background and its border, so the two outlines match.
                    val previewModifier = androidx.compose.foundation.layout.s2_2.p(modifier, 104f, 70f)
                    val cornerRadius = 18f
                    val backgroundModifier = androidx.compose.foundation.a_2.a(
                        previewModifier, background,
                        b1.e_2.b(cornerRadius), 4
                    )
                    val borderWidth = 1f
                    val borderColor: Long
                    // enabled carries the selected flag here. When selected, the border comes from
                    // colors.a passed through i3.q_2.c with 0.34f; otherwise colors.B is used as
                    // it is.
                    if (enabled) {
                        borderColor = i3.q_2.c(0.34f, colors.a)
                    } else {
                        borderColor = colors.B
                    }
                    val previewFrame = ub.b_2.h(borderWidth, borderColor, backgroundModifier, b1.e_2.b(cornerRadius))
                    // The preview box aligns its children with centerAlignment, the same value
                    // case 8 uses for its box.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(centerAlignment, false)
                    val boxKeyHash = composer.H()
                    val boxLocals = composer.C()
                    val boxModifier = kotlin.text.p_2.C(previewFrame, composer)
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
                        j0.f0_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    n2.b_2.q(boxModifier, setModifier, composer)
                    // A selected preview shows the watermark image and the previewBadge element,
                    // and an unselected one shows two placeholder shapes. Each path starts with
                    // its own composer.N call and ends with composer.F(), so the pair stays
                    // matched on both paths.
                    if (enabled) {
                        composer.N(-1800979995)
                        androidx.camera.core.impl.utils.executor.i_2.d(
                            z.d_2.L(R.drawable.lumi_reader_watermark, 0, composer), null,
                            ad.q0_2.f(
                                androidx.compose.foundation.layout.s2_2.o(boxScope.c(modifier, b3.c_2.i), 72f),
                                0.86f
                            ),
                            null, null, 0.0f, composer, 48, 120
                        )
                        // The badge is placed with centerAlignment inside the box, padded by 10f.
                        // It uses a corner value of 999f and colors.a passed through i3.q_2.c with
                        // 0.88f.
                        u1.bb_2.a(
                            androidx.compose.foundation.layout.s2_2.g(
                                androidx.compose.foundation.layout.s2_2.s(
                                    androidx.compose.foundation.layout.k_2.w(boxScope.c(modifier, centerAlignment), 10f),
                                    42f
                                ),
                                6f
                            ),
                            b1.e_2.b(999f), i3.q_2.c(0.88f, colors.a), 0L, 0.0f, 0.0f, null,
                            PreviewContents.previewBadge, composer, 12582912, 120
                        )
                        composer.F()
                    } else {
                        composer.N(-1800185930)
                        // The unselected placeholder draws a block passed 0.62f and 20f, then a
                        // line inset by 10f and 36f. Both take their color from i3.q_2.e at 0.78f
                        // and 0.58f, not from colors.
                        val placeholderPadding = 10f
                        val blockModifier = androidx.compose.foundation.layout.s2_2.g(
                            androidx.compose.foundation.layout.s2_2.e(
                                androidx.compose.foundation.layout.k_2.w(modifier, placeholderPadding),
                                0.62f
                            ),
                            20f
                        )
                        val blockShape = b1.e_2.b(gap)
                        val baseColor = i3.q_2.e
                        u1.bb_2.a(
                            blockModifier, blockShape, i3.q_2.c(0.78f, baseColor), 0L, 0.0f, 0.0f, null,
                            PreviewContents.previewBlock, composer, 12583302, 120
                        )
                        u1.bb_2.a(
                            androidx.compose.foundation.layout.s2_2.g(
                                androidx.compose.foundation.layout.s2_2.s(
                                    androidx.compose.foundation.layout.k_2.A(modifier, placeholderPadding, 36f, 0.0f, 0.0f, 12),
                                    38f
                                ),
                                8f
                            ),
                            b1.e_2.b(6f), i3.q_2.c(0.58f, baseColor), 0L, 0.0f, 0.0f,
                            null, PreviewContents.previewLine, composer, 12583302, 120
                        )
                        composer.F()
                    }
                    // This ends the preview box. The two later composer.L() calls end the text
                    // column and then the row, in reverse of the order they were opened.
                    composer.L()
                    // A spacer passed 14f separates the preview from the text column.
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(modifier, 14f), composer)
                    // LayoutWeightElement needs a weight above zero, and 1.0f passes. With fill
                    // set to true, the column takes the width left after the preview and the
                    // spacer.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        b3.c_2.m, composer, 0
                    )
                    val columnKeyHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(element, composer)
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
                    if (composer.p() || composer.h() != columnKeyHash) {
                        j0.f0_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    n2.b_2.q(columnModifier, setModifier, composer)
                    // The label uses colors.a when selected and colors.s otherwise, so selection
                    // shows in the text as well as in the border.
                    val themeTitle = a.a_2.A(R.string.settings_theme_style_title, composer)
                    val typographyLocal = u1.gd.a
                    // The label, title and description each read a different style, m, h and l,
                    // from the same typography object fetched through composer.x.
                    val labelStyle = (composer.x(typographyLocal) as u1.fd_2).m
                    val labelWeight = o4.n.q
                    u1.mc_2.b(
                        themeTitle, null, if (enabled) colors.a else colors.s, 0L, null, labelWeight, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 1572864, 0, 131002
                    )
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 2f), composer)
                    val titleStyle = (composer.x(typographyLocal) as u1.fd_2).h
                    val titleWeight = o4.n.V
                    u1.mc_2.b(
                        title, null, colors.q, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                        131002
                    )
                    val descriptionStyle = (composer.x(typographyLocal) as u1.fd_2).l
                    // The description passes 2 in two integer slots that the label and title calls
                    // leave at 0, and it also uses a different set of trailing flags.
                    u1.mc_2.b(
                        description, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, descriptionStyle, composer, 0, 24960,
                        110586
                    )
                    composer.L()
                    // A trailing element tinted with colors.s comes after the column and before
                    // the row is closed.
                    u1.r5_2.b(ub.b_2.o(), null, null, colors.s, composer, 48, 4)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            // Case 7 passes value and count on as they are, including null.
            7 -> {
                val value = secondary as Long?
                val count = quaternary as Int?
                val label = primary as String
                val onClick = tertiary as () -> Unit
                val composer = p1 as n2.v_2
                val flags = n2.b_2.t(1)
                StatRows.statRow(enabled, value, count, label, onClick, composer, flags)
            }
            8 -> {
                val content = quaternary as w2.c_2
                val onClose = tertiary as (() -> Unit)?
                val colors = secondary as u1.t1_2
                val label = primary as String
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // This is the same p2 test as in cases 2 and 6.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val modifier = b3.r_2.a
                    // The box is given fillModifier and uses the same node-opening order as the
                    // nodes in case 6.
                    val fillModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(centerAlignment, false)
                    val keyHash = composer.H()
                    val locals = composer.C()
                    val boxModifier = kotlin.text.p_2.C(fillModifier, composer)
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
                    n2.b_2.q(locals, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(boxModifier, b4.l_2.d, composer)
                    // content is emitted first, so the close control that follows comes after it
                    // inside the same box, aligned with b3.c_2.c and padded by 7f.
                    content.invoke(composer, 0)
                    // Both paths call composer.N with their own constant, so the single
                    // composer.F() below matches either one. The null path draws nothing.
                    if (onClose != null) {
                        composer.N(661603489)
                        // compact picks the shape, either 13f corners or b1.e_2.a, and the factor
                        // applied to colors.r, either 0.48f or 0.92f. The label reaches the
                        // control through TintedContent.
                        u1.h8_2.j(
                            onClose,
                            androidx.compose.foundation.a_2.b(
                                android.support.v4.media.session.h_2.n(
                                    androidx.compose.foundation.layout.s2_2.o(
                                        androidx.compose.foundation.layout.k_2.w(boxScope.c(modifier, b3.c_2.c), 7f),
                                        40f
                                    ),
                                    if (enabled) b1.e_2.b(13f) else b1.e_2.a
                                ),
                                i3.q_2.c(if (enabled) 0.48f else 0.92f, colors.r), i3.o0_2.a
                            ),
                            false, null, null,
                            w2.p_2.d(2117340741, TintedContent(colors, label, 4), composer), composer, 1572864, 60
                        )
                    } else {
                        composer.N(657786180)
                    }
                    composer.F()
                    // This ends the box opened at the start of the branch.
                    composer.L()
                } else {
                    composer.y()
                }
            }
            9 -> {
                // Case 9 can only be built through the general constructor. In that case tertiary
                // is the click handler and quaternary the change handler.
                val item = primary as ItemState
                val value = secondary as Long?
                val onClick = tertiary as () -> Unit
                val onChange = quaternary as (Any?) -> Unit
                val composer = p1 as n2.v_2
                val flags = n2.b_2.t(9)
                ItemRows.itemRow(item, enabled, value, onClick, onChange, composer, flags)
            }
            else -> {
                // Case 10 and any unknown caseId land here. A caseId whose primary is not a
                // u1.ac_2 throws ClassCastException on this cast.
                val owner = primary as u1.ac_2
                val source = secondary as r0.l_2
                val style = tertiary as u1.xb_2
                val shape = quaternary as i3.s0_2
                val composer = p1 as n2.v_2
                val flags = n2.b_2.t(114822145)
                owner.a(enabled, source, style, shape, composer, flags)
            }
        }
        // Every branch ends here and returns Unit, so the result carries no data.
        return Unit
    }
}
