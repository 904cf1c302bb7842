/*
 * Draws one of several small pieces of home and settings content into a composer, chosen by the
 * index fixed at construction. The single invoke entry point casts its two arguments to a composer
 * and a change mask, then asks the composer whether to run the chosen branch; if not, it skips
 * that group. Indices 0 to 3 build a layout node and place a firefly icon inside it. Indices 4 to
 * 6 use the compact flag to choose between a drawable image and a vector icon, and every other
 * index builds a node holding a theme title and subtitle. The colour scheme and compact flag are
 * read-only state that all branches share.
 */
package app.firefly.ui

import app.compose.Composer
import app.compose.ComposerKt
import app.dispatch.Unit
import app.firefly.icons.FireflyIcon
import app.firefly.icons.IconMode
import app.functions.Function2
import app.icons.ReadingIcons
import app.layout.ComposeUiNodeSetters
import app.material.AppTypography
import app.material.ColorScheme
import app.material.IconComposables
import app.material.LocalTypography
import app.material.TextComposables
import app.nodes.CompositeKeyHashes
import app.resources.AppHelpers
import app.support.AudioQuoteIcons
import app.support.EmptyStateIcons
import app.support.ModifierFactory
import app.support.PaintFactory
import app.text.FontWeight
import app.ui.Alignments
import app.ui.EmptyModifier
import com.zalnelor.fireflybookdiary.R

/**
 * A two-argument function object whose constructor values decide what each call draws: index picks
 * the branch, colors supplies every tint and text colour, and compact switches tints, sizes,
 * padding and the kind of image used. None of the three fields is ever reassigned, so every call
 * on one instance takes the same branch.
 */
class HomeSectionContent2(
    @JvmField val index: Int,
    @JvmField val colors: ColorScheme,
    @JvmField val compact: Boolean
) :
    Function2<Any?, Any?, Any?> {
    /**
     * o is cast to Composer and o1 to Int inside every branch, so an argument of another type
     * throws ClassCastException. Nothing is returned except Unit.INSTANCE; all output is what gets
     * emitted into the composer.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // These values are read once before the when; center is used only by indices 0 to 3, and
        // modifier is the empty starting modifier that every branch builds on.
        val center = Alignments.center
        val unit = Unit.INSTANCE
        val modifier = EmptyModifier.INSTANCE
        val colorScheme = colors
        val compact = this.compact
        // Any index other than 0 to 6, negative values included, falls through to the final branch
        // and draws the theme header.
        when (index) {
            // Cases 0-3: an adaptive firefly icon inside a centered box
            0 -> {
                val composer = o as Composer
                val changed = o1 as Int
                // The first argument is the low bit of the mask, and the second is true unless the
                // two low bits equal binary 10. For example, changed = 2 gives (0, false), while
                // changed = 0 gives (0, true) and changed = 3 gives (1, true). When shouldExecute
                // returns false, the else branch calls skipToGroupEnd and nothing below is emitted
                // again.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The center alignment and false go into the value later set as this node's
                    // measure policy, so changing either one changes the policy the node receives.
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    // The key hash and the local map are read before startReusableNode and written
                    // to the node afterwards, so they describe this call site rather than the new
                    // node.
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = ComposeUiNodeSetters.factory
                    // A node can only be created or reused through an applier; without one,
                    // invalidApplier is called and the NullPointerException that follows ends this
                    // branch.
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode opens the node that endNode closes. Whatever is emitted
                    // between the two calls, here the FireflyIcon, belongs to this node, so the
                    // pair must stay together and in this order.
                    composer.startReusableNode()
                    // On first composition a fresh node is built from nodeFactory; on later passes
                    // the existing node is reused and only its setters run again.
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node is configured in a fixed order: measure policy, local map, key
                    // hash, then the materialized modifier, each value handed to updateNode with
                    // its matching setter.
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeUiNodeSetters.setLocalMap, composer)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only when the node is new, or when the call that
                    // compares the remembered value with compositeKeyHash returns false. This
                    // avoids rewriting an unchanged hash on every pass.
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), compositeKeyHash)) {
                        CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    val icon = AudioQuoteIcons.notesIcon()
                    val size = 56f
                    val iconSize = 30f
                    // The tint depends only on compact: compact = true gives colorScheme.primary,
                    // and compact = false gives colorScheme.onPrimary.
                    val tint = if (compact) colorScheme.primary else colorScheme.onPrimary
                    val drawable: Int? = R.drawable.ic_firefly_notes
                    // FireflyIcon.show receives the Adaptive mode, the vector, two nulls, the
                    // drawable id, the outer size 56f, the icon size 30f and the tint, followed by
                    // the composer and two trailing integers passed through as they stand.
                    FireflyIcon.show(
                        IconMode.Adaptive,
                        icon,
                        null,
                        null,
                        drawable,
                        size,
                        iconSize,
                        tint,
                        composer,
                        1769862,
                        8
                    )
                    // This closes the node opened by startReusableNode; without it, the caller's
                    // next emissions would land inside this box.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // The node setup is identical to index 0, but this branch shows
            // EmptyStateIcons.quotesIcon together with the quotes drawable.
            1 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = ComposeUiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeUiNodeSetters.setLocalMap, composer)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), compositeKeyHash)) {
                        CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    val icon = EmptyStateIcons.quotesIcon()
                    val size = 56f
                    val iconSize = 30f
                    val tint = if (compact) colorScheme.primary else colorScheme.onPrimary
                    val drawable: Int? = R.drawable.ic_firefly_quotes
                    FireflyIcon.show(
                        IconMode.Adaptive,
                        icon,
                        null,
                        null,
                        drawable,
                        size,
                        iconSize,
                        tint,
                        composer,
                        1769862,
                        8
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 2 repeats index 0 step for step, with the same notes vector, notes drawable,
            // sizes and tint.
            2 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = ComposeUiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeUiNodeSetters.setLocalMap, composer)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), compositeKeyHash)) {
                        CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    val icon = AudioQuoteIcons.notesIcon()
                    val size = 56f
                    val iconSize = 30f
                    val tint = if (compact) colorScheme.primary else colorScheme.onPrimary
                    val drawable: Int? = R.drawable.ic_firefly_notes
                    FireflyIcon.show(
                        IconMode.Adaptive,
                        icon,
                        null,
                        null,
                        drawable,
                        size,
                        iconSize,
                        tint,
                        composer,
                        1769862,
                        8
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 3 repeats index 1 step for step, with the quotes vector and quotes drawable.
            3 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeFactory = ComposeUiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeUiNodeSetters.setLocalMap, composer)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), compositeKeyHash)) {
                        CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    val icon = EmptyStateIcons.quotesIcon()
                    val size = 56f
                    val iconSize = 30f
                    val tint = if (compact) colorScheme.primary else colorScheme.onPrimary
                    val drawable: Int? = R.drawable.ic_firefly_quotes
                    FireflyIcon.show(
                        IconMode.Adaptive,
                        icon,
                        null,
                        null,
                        drawable,
                        size,
                        iconSize,
                        tint,
                        composer,
                        1769862,
                        8
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Cases 4-6: a drawable image when compact, otherwise a tinted vector icon
            4 -> {
                val composer = o as Composer
                val changed = o1 as Int
                // No layout node is opened here; the image or icon is emitted directly into the
                // caller's current group.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (compact) {
                        // The compact and regular branches use different replace-group keys, so
                        // the composer treats their content as separate groups and never reuses
                        // one for the other.
                        composer.startReplaceGroup(-1254184644)
                        // The painter comes from ModifierFactory.painterResource for the
                        // continue-reading drawable, and 51f goes into its modifier, compared with
                        // 34f in the regular branch.
                        androidx.camera.core.impl.utils.executor.i_2.d(
                            ModifierFactory.painterResource(
                                R.drawable.ic_firefly_continue_reading,
                                0,
                                composer
                            ), null, androidx.compose.foundation.layout.s2_2.o(modifier, 51.0f), null, null, 0.0f, composer,
                            432, 120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1253837320)
                        // ReadingIcons.continueReading is always tinted colorScheme.primary;
                        // compact only decides whether this icon or the drawable above is shown.
                        IconComposables.icon(
                            ReadingIcons.continueReading(),
                            null,
                            androidx.compose.foundation.layout.s2_2.o(modifier, 34.0f),
                            colorScheme.primary,
                            composer,
                            432,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Index 5 follows the same pattern as index 4, using the daily-goal drawable
                    // when compact and its own replace-group keys.
                    if (compact) {
                        composer.startReplaceGroup(-240901204)
                        androidx.camera.core.impl.utils.executor.i_2.d(
                            ModifierFactory.painterResource(R.drawable.ic_firefly_daily_goal, 0, composer),
                            null,
                            androidx.compose.foundation.layout.s2_2.o(modifier, 51.0f),
                            null,
                            null,
                            0.0f,
                            composer,
                            432,
                            120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-240583857)
                        // In the regular branch the vector comes from a separate call rather than
                        // ReadingIcons, and it keeps the same 34f value and primary tint as index
                        // 4.
                        IconComposables.icon(
                            androidx.camera.core.impl.utils.f_2.A(),
                            null,
                            androidx.compose.foundation.layout.s2_2.o(modifier, 34.0f),
                            colorScheme.primary,
                            composer,
                            432,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Index 6 follows the same pattern again, using the reading-session drawable
                    // when compact and a third pair of group keys.
                    if (compact) {
                        composer.startReplaceGroup(686159567)
                        androidx.camera.core.impl.utils.executor.i_2.d(
                            ModifierFactory.painterResource(R.drawable.ic_firefly_reading_session, 0, composer),
                            null,
                            androidx.compose.foundation.layout.s2_2.o(modifier, 51.0f),
                            null,
                            null,
                            0.0f,
                            composer,
                            432,
                            120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(686481626)
                        IconComposables.icon(
                            androidx.camera.core.impl.utils.f_2.y(),
                            null,
                            androidx.compose.foundation.layout.s2_2.o(modifier, 34.0f),
                            colorScheme.primary,
                            composer,
                            432,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Theme settings header: title and subtitle in a column
            else -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // In compact mode 16f goes into this modifier, and otherwise 0f. The derived
                    // modifier, not the plain empty one, is what gets materialized for the node.
                    val applyModifier = androidx.compose.foundation.layout.k_2.w(
                        modifier,
                        if (compact) 16.0f else 0.0f
                    )
                    // This policy uses Alignments.start instead of center, and it is set on the
                    // node in the same setter order as indices 0 to 3.
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        Alignments.start,
                        composer,
                        0
                    )
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(applyModifier, composer)
                    val nodeFactory = ComposeUiNodeSetters.factory
                    // This is the same applier guard as the icon branches, and it fails in the
                    // same way.
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeUiNodeSetters.setLocalMap, composer)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), compositeKeyHash)) {
                        CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeUiNodeSetters.setModifier, composer)
                    // The title is looked up from resources each time this branch executes, so it
                    // follows the current locale on every pass.
                    val title = AppHelpers.stringResource(
                        R.string.settings_theme_style_title,
                        composer
                    )
                    val typographyLocal = LocalTypography.local
                    // Typography is read from the LocalTypography composition local, so the header
                    // follows whatever typography the surrounding tree provides. The cast throws
                    // if that local holds another type.
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).headlineSmall
                    // The title uses onSurface, SemiBold weight and the headlineSmall style. The
                    // remaining zero, null and false arguments are passed as they stand, along
                    // with three trailing integers.
                    TextComposables.text(
                        title,
                        null,
                        colorScheme.onSurface,
                        0L,
                        null,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // The subtitle comes from stringAfterSpacer, which is given the empty
                    // modifier, the value 3, the composer twice and the subtitle resource id.
                    // Because emission follows source order, the subtitle comes after the title in
                    // the node.
                    val subtitle = PaintFactory.stringAfterSpacer(
                        modifier, 3, composer, R.string.settings_theme_choose_subtitle, composer
                    )
                    // The same typography local is read a second time, this time for bodyMedium.
                    val subtitleStyle = (composer.consume(typographyLocal) as AppTypography).bodyMedium
                    // The subtitle uses onSurfaceVariant and passes null for the weight, where the
                    // title passes SemiBold.
                    TextComposables.text(
                        subtitle,
                        null,
                        colorScheme.onSurfaceVariant,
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
                        subtitleStyle,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // This closes the header node after both texts; moving it earlier would place
                    // the texts outside the node.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here, including those that skipped their group, so the result never
        // depends on index.
        return unit
    }
}
