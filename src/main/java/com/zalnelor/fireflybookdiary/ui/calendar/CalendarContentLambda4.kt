/*
 * Renders one of many small Compose UI bodies, chosen by a fixed case number, each drawn in a pro
 * or non-pro variant. The composition calls invoke with a composer and an int of changed flags.
 * invoke casts both arguments, reads the two fields and branches on caseValue. Most branches first
 * ask the composer whether to run and otherwise skip to the group end. Inside a branch, isPro
 * picks a string resource, tint, icon or painter, and the code opens and closes replace groups
 * around that choice. Three branches instead pass isPro straight to another composable.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import addicons.AddIcons
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.s2_2
import com.zalnelor.fireflybookdiary.R
import app.firefly.ui.AppColors
import common.ComposableSingletons5
import common.SectionComposables
import composeutil.NodeUpdates
import core.UnitValue
import fireflyicons.FireflyIconComposables
import fireflyicons.FireflyIconVariant
import graphics.Color2
import helpers.ComposeHelpers
import icons.AppIcons
import lambdas.TwoArgFunction
import app.material.AppCard
import app.material.IconComposables
import app.material.LocalColorScheme
import material.LocalTypography
import app.material.TextComposables
import app.message.FireflyMessageComposables
import node.NodeSetters
import resources.StringResources
import runtime.AppComposer
import runtime.RuntimeHelpers
import shapes.RoundedShapes
import sharing.ShareIcons
import strings.GroupedStrings
import app.timeline.TimelineUi
import typography.FontWeights
import ui.Alignments
import ui.EmptyModifier
import v4.IconAction

/** Composable content bodies; [caseValue] selects which one runs, [isPro] picks the variant. */
class CalendarContentLambda4 : TwoArgFunction {
    /**
     * Selects the branch invoke runs. Each value from 0 to 20 has its own body. Any other value,
     * negative ones included, falls through to the else branch, which calls TimelineUi.content.
     */
    @JvmField
    val caseValue: Int

    /**
     * Every branch reads this flag. Most use it to choose text, color or an icon. Branches 6 and
     * 17 and the fallback pass it on unchanged as the first argument of another composable.
     */
    @JvmField
    val isPro: Boolean

    /**
     * Stores the two values that invoke reads on every call. Neither can change after
     * construction.
     */
    constructor(isPro: Boolean, caseValue: Int) {
        this.caseValue = caseValue
        this.isPro = isPro
    }

    /**
     * Takes caseValue second and isPro third. Only those two are stored in the fields, exactly as
     * the first constructor does.
     */
    constructor(extra: Int, caseValue: Int, isPro: Boolean) {
        this.caseValue = caseValue
        this.isPro = isPro
    }

    /**
     * The composer argument must be an AppComposer and the changed argument an Int. Otherwise the
     * casts below throw before anything is emitted. The value returned is always
     * UnitValue.INSTANCE, whichever branch ran.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val caseValue = this.caseValue
        // These shared values are read once up front. Branches 7 to 9 choose between the two icon
        // variants, and several branches start from the empty modifier.
        val utility = FireflyIconVariant.Utility
        val adaptive = FireflyIconVariant.Adaptive
        val modifier = EmptyModifier.INSTANCE
        val unit = UnitValue.INSTANCE
        val isPro = this.isPro
        val composer = composerArg as AppComposer
        val changed = changedArg as Int
        // The branches do not share state. Each uses only isPro, the composer and the changed
        // flags, so the order of calls across instances does not matter.
        when (caseValue) {
            0 -> {
                // The second argument is false only when the low two bits of changed are exactly
                // 2. For example, changed = 2 gives shouldExecute(0, false), while changed = 3
                // gives shouldExecute(1, true). When the call returns false, the branch only calls
                // skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    if (isPro) {
                        // Each branch passes its own group key along with its resource id, so the
                        // pro and non-pro strings are fetched under different keys.
                        groupKey = -1158593003
                        resId = R.string.calendar_share_pro_active_badge
                    } else {
                        groupKey = -1158591017
                        resId = R.string.calendar_share_pro_one_time_badge
                    }
                    val label = GroupedStrings.groupedString(composer, groupKey, resId, composer)
                    val paddedModifier = k_2.x(modifier, 9, 5)
                    val style = composer.consume(LocalTypography.local).labelStyle
                    val weight = FontWeights.semiBold
                    val color: Long
                    if (isPro) {
                        // The pro path opens and closes an empty group, because white needs no
                        // composition local. The non-pro path reads secondaryText inside its own
                        // group. Each path therefore keeps a distinct group key.
                        composer.startReplaceGroup(-1158580798)
                        composer.endReplaceGroup()
                        color = Color2.white
                    } else {
                        composer.startReplaceGroup(-1158579610)
                        color = composer.consume(LocalColorScheme.local).secondaryText
                        composer.endReplaceGroup()
                    }
                    // The text gets the badge label, the padded modifier, the chosen color,
                    // semibold weight and the theme's labelStyle. The other style arguments are
                    // left at 0L, null, 0 or false.
                    TextComposables.text(label, paddedModifier, color, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = ShareIcons.share()
                    // The content description comes from a fixed string resource, whichever
                    // variant is drawn.
                    val description = StringResources.stringResource(R.string.notes_export_share_one, composer)
                    val tint: Long
                    // Pro tints the share icon with the scheme's primary color. Non-pro passes
                    // 0.38 and secondaryText to Color2.withAlpha, which gives a dimmed look.
                    if (isPro) {
                        composer.startReplaceGroup(727521612)
                        tint = composer.consume(LocalColorScheme.local).primary
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(727624470)
                        tint = Color2.withAlpha(0.38f, composer.consume(LocalColorScheme.local).secondaryText)
                        composer.endReplaceGroup()
                    }
                    IconComposables.vectorIcon(icon, description, null, tint, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the icon depends on isPro. The tint is always white, and 24 goes with
                    // the empty modifier into the size helper.
                    val icon = if (isPro) AppIcons.activeIcon() else androidx.camera.core.impl.utils.f_2.C()
                    val tint = Color2.white
                    IconComposables.vectorIcon(icon, null, s2_2.o(modifier, 24), tint, composer, 3504, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val label = StringResources.stringResource(R.string.book_detail_info, composer)
                    val color: Long
                    // The color choice is the reverse of branch 0: here pro reads secondaryText
                    // from the scheme, and non-pro uses white. The non-pro group is empty because
                    // it reads nothing from the composer.
                    if (isPro) {
                        composer.startReplaceGroup(-14597567)
                        color = composer.consume(LocalColorScheme.local).secondaryText
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-14596899)
                        composer.endReplaceGroup()
                        color = Color2.white
                    }
                    val weight = FontWeights.semiBold
                    // The font size is ComposeHelpers.toSp(18), and the weight is semibold. No
                    // modifier or text style is given.
                    TextComposables.text(label, null, color, ComposeHelpers.toSp(18), null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        262058)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = org.jsoup.helper.j_2.y()
                    val description = StringResources.stringResource(R.string.bdx_action_edit, composer)
                    val tint: Long
                    // Pro tints the edit icon with accentBlue. Non-pro uses white inside an empty
                    // group.
                    if (isPro) {
                        composer.startReplaceGroup(-578839079)
                        tint = composer.consume(LocalColorScheme.local).accentBlue
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-578838070)
                        composer.endReplaceGroup()
                        tint = Color2.white
                    }
                    IconComposables.vectorIcon(icon, description, null, tint, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = AppIcons.arrowBack()
                    val description = StringResources.stringResource(R.string.bdx_action_back, composer)
                    val tint: Long
                    // Pro takes woodAccent from the color scheme. Non-pro uses the fixed
                    // AppColors.primaryColor, so only the pro path reads a composition local.
                    if (isPro) {
                        composer.startReplaceGroup(-1621680831)
                        tint = composer.consume(LocalColorScheme.local).woodAccent
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1621680345)
                        composer.endReplaceGroup()
                        tint = AppColors.primaryColor
                    }
                    IconComposables.vectorIcon(icon, description, null, tint, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                // This branch has no shouldExecute gate. It passes
                // RuntimeHelpers.updateChangedFlags(1) instead of the incoming changed value, so
                // the section makes its own skip decision.
                SectionComposables.section(isPro, composer, RuntimeHelpers.updateChangedFlags(1))
            }

            7 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Pro uses the adaptive variant and non-pro the utility variant. Branches 8
                    // and 9 repeat this exact call and differ only in the vector icon and the
                    // drawable id.
                    val fireflyIconVariant = if (isPro) adaptive else utility
                    val icon = androidx.datastore.preferences.protobuf.b5_2.u()
                    val tint = composer.consume(LocalColorScheme.local).primary
                    // The drawable resource is passed next to the vector icon, together with the
                    // sizes 51 and 30 and the primary tint.
                    FireflyIconComposables.variantIcon(fireflyIconVariant, icon, null, null, R.drawable.ic_firefly_nav_library,
                        51, 30, tint, composer, 1769856, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fireflyIconVariant2 = if (isPro) adaptive else utility
                    val icon = AddIcons.addBook()
                    val tint = composer.consume(LocalColorScheme.local).primary
                    FireflyIconComposables.variantIcon(fireflyIconVariant2, icon, null, null, R.drawable.ic_firefly_add_book, 51,
                        30, tint, composer, 1769856, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fireflyIconVariant3 = if (isPro) adaptive else utility
                    val icon = androidx.camera.core.impl.utils.f_2.y()
                    val tint = composer.consume(LocalColorScheme.local).primary
                    FireflyIconComposables.variantIcon(fireflyIconVariant3, icon, null, null, R.drawable.ic_firefly_nav_stats, 51,
                        30, tint, composer, 1769856, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Pro shows the mark-read string and non-pro the mark-unread string. Every
                    // other text argument is left at its zero or null value.
                    TextComposables.text(
                        StringResources.stringResource(
                            if (isPro) R.string.firefly_messages_mark_read else R.string.firefly_messages_mark_unread,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Pro draws the reading-streak drawable as a painter with 51 applied to the
                    // empty modifier. Non-pro draws a literal string in the theme's displayStyle
                    // instead. Each path sits in its own replace group.
                    if (isPro) {
                        composer.startReplaceGroup(-217056303)
                        androidx.camera.core.impl.utils.executor.i_2.d(
                            ComposeHelpers.loadPainter(R.drawable.ic_firefly_reading_streak, 0, composer),
                            null,
                            s2_2.o(modifier, 51),
                            null,
                            null,
                            0.0f,
                            composer,
                            432,
                            120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-216742180)
                        TextComposables.text(
                            "\ud83d\udd25",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            composer.consume(LocalTypography.local).displayStyle,
                            composer,
                            6,
                            0,
                            131070
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Pro loads the notifications drawable and tints it with Color2.highlight at
                    // size 51. Non-pro draws a vector icon at size 30 and passes 0L as the tint.
                    if (isPro) {
                        composer.startReplaceGroup(-1558239993)
                        val painter = ComposeHelpers.loadPainter(R.drawable.ic_firefly_notifications, 0, composer)
                        val tint = Color2.highlight
                        IconComposables.painterIcon(
                            painter,
                            null,
                            s2_2.o(modifier, 51),
                            tint,
                            composer,
                            3504,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1558030309)
                        IconComposables.vectorIcon(
                            androidx.datastore.preferences.protobuf.b5_2.v(),
                            null,
                            s2_2.o(modifier, 30),
                            0L,
                            composer,
                            432,
                            8
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 13, 14 and 15 build the same pill card: 46 and 5 go with the empty
                    // modifier and the shape gets 999. They differ only in group keys and in which
                    // ComposableSingletons5 lambda fills the card.
                    val pillModifier = s2_2.p(modifier, 46, 5)
                    val shape = RoundedShapes.rounded(999)
                    val background: Long
                    // Pro passes 0.48 and the primary color to withAlpha. Non-pro passes 0.28 and
                    // subtleText, so the non-pro pill gets the lower alpha value.
                    if (isPro) {
                        composer.startReplaceGroup(598554929)
                        background = Color2.withAlpha(0.48f, composer.consume(LocalColorScheme.local).primary)
                    } else {
                        composer.startReplaceGroup(598557105)
                        background = Color2.withAlpha(0.28f, composer.consume(LocalColorScheme.local).subtleText)
                    }
                    // A single end call here closes whichever group the branch above opened.
                    // Moving it into only one branch would leave the other group unclosed.
                    composer.endReplaceGroup()
                    // The card content is ComposableSingletons5.lambdaB. The elevation-like floats
                    // are 0.0f, and the second color argument is 0L.
                    AppCard.card(pillModifier, shape, background, 0L, 0.0f, 0.0f, null, ComposableSingletons5.lambdaB, composer, 12582918, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            14 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val pillModifier = s2_2.p(modifier, 46, 5)
                    val shape = RoundedShapes.rounded(999)
                    val background: Long
                    if (isPro) {
                        composer.startReplaceGroup(-1678186470)
                        background = Color2.withAlpha(0.48f, composer.consume(LocalColorScheme.local).primary)
                    } else {
                        composer.startReplaceGroup(-1678184294)
                        background = Color2.withAlpha(0.28f, composer.consume(LocalColorScheme.local).subtleText)
                    }
                    composer.endReplaceGroup()
                    // The same pill as branch 13, except the card is filled by
                    // ComposableSingletons5.lambdaC.
                    AppCard.card(pillModifier, shape, background, 0L, 0.0f, 0.0f, null, ComposableSingletons5.lambdaC, composer, 12582918, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val pillModifier = s2_2.p(modifier, 46, 5)
                    val shape = RoundedShapes.rounded(999)
                    val background: Long
                    if (isPro) {
                        composer.startReplaceGroup(-257396167)
                        background = Color2.withAlpha(0.48f, composer.consume(LocalColorScheme.local).primary)
                    } else {
                        composer.startReplaceGroup(-257393991)
                        background = Color2.withAlpha(0.28f, composer.consume(LocalColorScheme.local).subtleText)
                    }
                    composer.endReplaceGroup()
                    // The same pill again, filled by ComposableSingletons5.lambdaD.
                    AppCard.card(pillModifier, shape, background, 0L, 0.0f, 0.0f, null, ComposableSingletons5.lambdaD, composer, 12582918, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // Pro shows the tap-to-open text and non-pro the opening-progress title. Both
                    // are drawn semibold in accentBlue, with 20 and 12 passed alongside the empty
                    // modifier.
                    if (isPro) {
                        groupKey = -295604910
                        resId = R.string.pack_tap_to_open
                    } else {
                        groupKey = -295603395
                        resId = R.string.pack_opening_progress_title
                    }
                    TextComposables.text(
                        GroupedStrings.groupedString(composer, groupKey, resId, composer),
                        k_2.x(modifier, 20, 12),
                        composer.consume(LocalColorScheme.local).accentBlue,
                        0L,
                        null,
                        FontWeights.semiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572912,
                        0,
                        262072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                // Like branch 6, this runs without the local skip check and hands isPro, with
                // fresh changed flags from updateChangedFlags(1), to
                // FireflyMessageComposables.content.
                FireflyMessageComposables.content(isPro, composer, RuntimeHelpers.updateChangedFlags(1))
            }

            18 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This has the same content as branch 10: pro reads the mark-read string and
                    // non-pro the mark-unread string.
                    TextComposables.text(
                        StringResources.stringResource(
                            if (isPro) R.string.firefly_messages_mark_read else R.string.firefly_messages_mark_unread,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // Pro shows the restored title and non-pro the unlocked title. Both are bold,
                    // given 1.0f with the empty modifier, and receive IconAction(3) as the eighth
                    // argument.
                    if (isPro) {
                        groupKey = -1917123578
                        resId = R.string.p53_success_restored_title
                    } else {
                        groupKey = -1917027354
                        resId = R.string.p53_success_unlocked_title
                    }
                    TextComposables.text(
                        GroupedStrings.groupedString(composer, groupKey, resId, composer),
                        s2_2.e(modifier, 1.0f),
                        0L,
                        0L,
                        null,
                        FontWeights.bold,
                        0L,
                        IconAction(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572912,
                        0,
                        261052
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Column-style layout node built inline: title, then subtitle when filtered
                    val columnModifier = k_2.w(s2_2.e(modifier, 1.0f), 18)
                    val measurePolicy = b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(6),
                        Alignments.startHorizontal, composer, 6
                    )
                    // The key hash, the local map and the processed modifier are read before the
                    // node is started, so the values set on the node below come from the current
                    // composition position.
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materializedModifier = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = NodeSetters.nodeFactory
                    // If there is no applier, invalidApplier runs and a NullPointerException is
                    // thrown. No node has been started yet, so nothing is left half open.
                    if (composer.applier() == null) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    // This node start must be paired with the endNode call at the end of the
                    // branch. The title and optional subtitle emitted in between become the node's
                    // children.
                    composer.startReusableNode()
                    // On first insertion a new node is made from the factory. On later passes the
                    // existing node is reused and only updated.
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the composition local map are pushed to the node
                    // through their setters before the key hash and the modifier.
                    RuntimeHelpers.updateValue(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    RuntimeHelpers.updateValue(localMap, NodeSetters.setLocalMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash setter runs when inserting, or when the check against the
                    // remembered value fails. Otherwise an unchanged hash is not applied again.
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), keyHash)) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateValue(materializedModifier, NodeSetters.setModifier, composer)
                    val groupKey: Int
                    val resId: Int
                    // A pro caller gets the filtered empty-state title and a non-pro caller the
                    // plain empty title. Each is fetched under its own group key.
                    if (isPro) {
                        groupKey = 1934660317
                        resId = R.string.timeline2_empty_filtered_title
                    } else {
                        groupKey = 1934760230
                        resId = R.string.timeline2_empty_title
                    }
                    val title = GroupedStrings.groupedString(composer, groupKey, resId, composer)
                    val typographyLocal = LocalTypography.local
                    val titleStyle = composer.consume(typographyLocal).titleStyle
                    val colorSchemeLocal = LocalColorScheme.local
                    // The title is drawn in primaryText with the theme's titleStyle. The
                    // typography and color-scheme locals are kept in variables so the subtitle can
                    // read them again.
                    TextComposables.text(title, null, composer.consume(colorSchemeLocal).primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0,
                        0, 131066)
                    // Only pro adds the filtered subtitle, in subtleText with bodyStyle. Non-pro
                    // opens an empty group, so both paths close with the same single end call
                    // below.
                    if (isPro) {
                        composer.startReplaceGroup(1935020134)
                        val subtitle = StringResources.stringResource(R.string.timeline2_empty_filtered_subtitle,
                            composer)
                        val bodyStyle = composer.consume(typographyLocal).bodyStyle
                        TextComposables.text(subtitle, null, composer.consume(colorSchemeLocal).subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                            composer, 0, 0, 131066)
                    } else {
                        composer.startReplaceGroup(1923644188)
                    }
                    composer.endReplaceGroup()
                    // Closes the node started above. After this the branch is done, and control
                    // reaches the shared return.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any caseValue outside 0 to 20 lands here. There is no skip check, and isPro is
                // passed to TimelineUi.content with fresh changed flags.
                TimelineUi.content(isPro, composer, RuntimeHelpers.updateChangedFlags(1))
            }
        }
        // The same unit value comes back whether a branch drew content, skipped, or delegated.
        return unit
    }
}
