/*
 * Emits one of thirteen small pieces of Compose UI, chosen by an integer index that a single
 * function object holds, plus a default for any other index. Each instance carries a ColorScheme
 * and the index. The runtime calls invoke with a Composer and a change mask, and the chosen branch
 * either emits its content or skips to the end of its group. Several branches open layout nodes by
 * hand with the same fixed call sequence and emit children between the node's start and end, while
 * others call text, icon or badge composables straight into the caller's current node. Branch 12
 * builds a vector icon on first use and caches it in a static field, so every instance shares it.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import app.brush.SolidBrush
import app.color.Color2
import app.compose.Composer
import app.compose.ComposerKt
import app.firefly.FireflyBadge
import app.firefly.FireflyBadgeMode
import app.firefly.ui.AppComposables
import app.firefly.ui.ComposableSingletons2
import app.graphics.Close
import app.graphics.CurveTo
import app.graphics.IconResources
import app.graphics.ImageVectorBuilder
import app.graphics.MoveTo
import app.graphics.RelativeCurveTo
import app.graphics.RelativeHorizontalTo
import app.graphics.RelativeVerticalTo
import app.graphics.VectorDefaults
import app.icons.ReadingIcons
import app.icons.ShelfIcons
import animation.Helpers
import app.material.AppCard
import app.material.AppTypography
import app.material.ColorScheme
import app.material.IconComposables
import app.material.LocalTypography
import app.material.TextComposables
import app.resources.AppHelpers
import app.shape.ShapeDefaults
import app.text.TextOverflow
import app.ui.Alignment
import app.layout.ComposeNodeFactories
import app.layout.ComposeUiNode
import app.ui.ModifierCompanion
import app.ui.PaintFactory
import app.ui.modifier.IconAction
import com.zalnelor.fireflybookdiary.R

/**
 * Shared composable content lambdas; [classId] selects which piece of UI is emitted.
 */
class ScreenContentLambda3(palette: ColorScheme, classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 through 12 have their own branch, and any other value,
     * negatives included, falls to the default branch. The value is fixed at construction, so one
     * instance always emits the same content.
     */
    @JvmField
    val classId: Int = classId

    /**
     * Every color used by invoke comes from this scheme. Some colors are used as they are, and
     * others go through Color2.withAlpha first. The field is a val, so a new palette takes a new
     * instance.
     */
    @JvmField
    val palette: ColorScheme = palette

    /**
     * Expects a Composer in p1 and an Int change mask in p2. Each branch casts both, so other
     * types throw ClassCastException before anything is emitted. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val forceExecute = false
        // A local copy of the palette that all branches below read.
        val colorScheme = this.palette
        // A classId of 7 and a classId of, say, 20 give the same output: the close icon with its
        // content description, tinted onPrimaryContainer.
        when (this.classId) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is the low bit of the mask, and the second is true unless the
                // low two bits equal 2. For changed = 6, 6 and 3 = 2 gives false. For changed = 1,
                // both the bit and the flag are set. When shouldExecute returns false, the branch
                // calls skipToGroupEnd instead.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.s2_2.o(ModifierCompanion, 52f)
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(Alignment.Center, false)
                    // The key hash and the composition-local map are read before the node is
                    // opened, and then written into it by the setters below.
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    // The modifier is resolved against the composer before the node starts, so it
                    // can be handed to SetModifier once the node exists.
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    ComposeUiNode.Constructor.javaClass
                    val nodeFactory = ComposeNodeFactories.Constructor
                    // Without an applier, invalidApplier is called and then a NullPointerException
                    // is thrown. No node is ever started without an applier.
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // This opens the node. On first composition (inserting) a new node comes from
                    // the factory. Otherwise the node already in the slot table is reused, and
                    // only the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in a fixed order: measure policy, composition locals, key
                    // hash when needed, then modifier. Every node-emitting branch repeats this
                    // order.
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.SetResolvedCompositionLocals, composer)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered value
                    // differs from the current hash. A recomposition at the same position with an
                    // equal hash skips the write.
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        Helpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeNodeFactories.SetModifier, composer)
                    // Because the icon is emitted after SetModifier and before endNode, it becomes
                    // the only child of this centered node.
                    IconComposables.Icon(ReadingIcons.accentIcon(), null, null, colorScheme.primary, composer, 48, 4)
                    // Closes the node opened by startReusableNode. The two calls must stay paired,
                    // or later content would nest in the wrong node.
                    composer.endNode()
                } else {
                    // Nothing is emitted, and the composer jumps past this group's recorded
                    // content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The modifier chains two calls on ModifierCompanion, one taking 1.0f and the
                    // other 18f.
                    val modifier = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.e(ModifierCompanion, 1.0f), 18f)
                    // The row's measure policy takes 12f and vertical centering. The trailing 54
                    // is passed through as the composer flag.
                    val measurePolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(12f), Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    ComposeUiNode.Constructor.javaClass
                    val nodeFactory = ComposeNodeFactories.Constructor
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
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.SetResolvedCompositionLocals, composer)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        Helpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeNodeFactories.SetModifier, composer)
                    // The icon in the error color and the no-books message in onErrorContainer are
                    // both children of the row opened above, so they share its arrangement.
                    IconComposables.Icon(androidx.work.impl.r_2.w(), null, null, colorScheme.error, composer, 48, 4)
                    // The text takes its string from the reading_moment_no_books resource. All
                    // styling arguments are left at defaults except the color.
                    TextComposables.Text(AppHelpers.stringResource(R.string.reading_moment_no_books, composer), null, colorScheme.onErrorContainer, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.a, Alignment.CenterVertically, composer, 48)
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(ModifierCompanion, composer)
                    ComposeUiNode.Constructor.javaClass
                    val nodeFactory = ComposeNodeFactories.Constructor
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
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.SetResolvedCompositionLocals, composer)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        Helpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeNodeFactories.SetModifier, composer)
                    // The languages icon is tinted with palette.primary, and its own modifier
                    // takes 20f.
                    IconComposables.Icon(IconResources.languagesIcon(), null, androidx.compose.foundation.layout.s2_2.o(ModifierCompanion, 20f), colorScheme.primary, composer, 432, 0)
                    // The subtitle text is built by passing a single space and the
                    // about_languages_subtitle string to i_2.h.
                    val subtitle = androidx.camera.camera2.internal.i_2.h(" ", AppHelpers.stringResource(R.string.about_languages_subtitle, composer))
                    // The typography local is read once here and consumed twice: titleSmall for
                    // the subtitle, bodySmall for the help text.
                    val typographyLocal = LocalTypography.local
                    TextComposables.Text(subtitle, null, colorScheme.onSurface, 0L, null, TextOverflow.medium, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppTypography).titleSmall, composer, 1572864, 0, 131002)
                    // The header node closes here, so the language rows and help text that follow
                    // are emitted as siblings in the caller's node, not inside this header row.
                    composer.endNode()
                    // The first row's label comes through PaintFactory.spacedString, while the
                    // other rows pass literal names. The first row passes 0 as its last argument,
                    // and the others pass 6.
                    AppComposables.LanguageRow(PaintFactory.spacedString(ModifierCompanion, 12f, composer, R.string.about_language_uk, composer), AppHelpers.stringResource(R.string.about_language_owner, composer), composer, 0)
                    // This row and the three after it use the about_language_owner string, so five
                    // rows in total carry that string.
                    AppComposables.LanguageRow("Español", AppHelpers.stringResource(R.string.about_language_owner, composer), composer, 6)
                    AppComposables.LanguageRow("English", AppHelpers.stringResource(R.string.about_language_owner, composer), composer, 6)
                    AppComposables.LanguageRow("Polski", AppHelpers.stringResource(R.string.about_language_owner, composer), composer, 6)
                    AppComposables.LanguageRow("Català", AppHelpers.stringResource(R.string.about_language_owner, composer), composer, 6)
                    // From here on, the six remaining rows use the planned string instead of the
                    // owner string.
                    AppComposables.LanguageRow("Français", AppHelpers.stringResource(R.string.planned, composer), composer, 6)
                    AppComposables.LanguageRow("Português", AppHelpers.stringResource(R.string.planned, composer), composer, 6)
                    AppComposables.LanguageRow("Deutsch", AppHelpers.stringResource(R.string.planned, composer), composer, 6)
                    AppComposables.LanguageRow("Svenska", AppHelpers.stringResource(R.string.planned, composer), composer, 6)
                    AppComposables.LanguageRow("Italiano", AppHelpers.stringResource(R.string.planned, composer), composer, 6)
                    AppComposables.LanguageRow("Čeština", AppHelpers.stringResource(R.string.planned, composer), composer, 6)
                    // The closing help text uses the about_languages_help resource, with
                    // onSurfaceVariant and bodySmall.
                    TextComposables.Text(PaintFactory.spacedString(ModifierCompanion, 12f, composer, R.string.about_languages_help, composer), null, colorScheme.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppTypography).bodySmall, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // No node is opened in this branch, so the badge text lands directly in
                    // whatever node the caller has open.
                    val badgeText = AppHelpers.stringResource(R.string.abrw_grouped_work_badge, composer)
                    val modifier = androidx.compose.foundation.layout.k_2.x(ModifierCompanion, 8f, 3f)
                    // labelSmall style on onSecondaryContainer, with modifier values 8f and 3f.
                    TextComposables.Text(badgeText, modifier, colorScheme.onSecondaryContainer, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, (composer.consume(LocalTypography.local) as AppTypography).labelSmall, composer, 48, 24576, 114680)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The same accent icon and tint as branch 0, but without the wrapping centered
                    // node, so its placement depends on the caller's layout.
                    IconComposables.Icon(ReadingIcons.accentIcon(), null, null, colorScheme.primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A centered box policy whose modifier is the bare companion; its only child
                    // is the badge below.
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(Alignment.Center, false)
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(ModifierCompanion, composer)
                    ComposeUiNode.Constructor.javaClass
                    val nodeFactory = ComposeNodeFactories.Constructor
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
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.SetResolvedCompositionLocals, composer)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        Helpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeNodeFactories.SetModifier, composer)
                    // The badge is drawn in Adaptive mode with both the shelf firefly vector and
                    // the firefly drawable resource, plus sizes 60f and 32f and the palette's
                    // primary color.
                    FireflyBadge.render(FireflyBadgeMode.Adaptive, ShelfIcons.fireflyIcon(), null, null, R.drawable.ic_firefly_shelf_firefly, 60f, 32f, colorScheme.primary, composer, 1769862, 8)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the accent icon branches, this icon passes a content description from
                    // firefly_messages_actions, tinted onSurfaceVariant.
                    IconComposables.Icon(org.jsoup.helper.j_2.y(), AppHelpers.stringResource(R.string.firefly_messages_actions, composer), null, colorScheme.onSurfaceVariant, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The close icon is labelled by firefly_messages_close. The default branch
                    // emits exactly the same thing.
                    IconComposables.Icon(android.support.v4.media.session.h_2.w(), AppHelpers.stringResource(R.string.firefly_messages_close, composer), null, colorScheme.onPrimaryContainer, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.k_2.x(ModifierCompanion, 20f, 24f)
                    // The outer column policy takes 14f and horizontal centering. The card, title
                    // and body below are its three children, in that order.
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(14f), Alignment.CenterHorizontally, composer, 54)
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    ComposeUiNode.Constructor.javaClass
                    val nodeFactory = ComposeNodeFactories.Constructor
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
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.SetResolvedCompositionLocals, composer)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        Helpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materialized, ComposeNodeFactories.SetModifier, composer)
                    // The card is drawn as a circle, in surface at 0.36 alpha. Its inner content
                    // comes from ComposableSingletons2.rateHeroCardContent, not from this lambda.
                    AppCard.Card(androidx.compose.foundation.layout.s2_2.o(ModifierCompanion, 86f), ShapeDefaults.circle, Color2.withAlpha(0.36f, colorScheme.surface), 0L, 0.0f, 0.0f, null, ComposableSingletons2.rateHeroCardContent, composer, 12582918, 120)
                    val title = AppHelpers.stringResource(R.string.rate_app_hero_title, composer)
                    val typographyLocal = LocalTypography.local
                    // The title uses headlineSmall on onPrimaryContainer and passes IconAction(3)
                    // in the same argument slot as the body text.
                    TextComposables.Text(title, null, colorScheme.onPrimaryContainer, 0L, null, TextOverflow.strong, 0L, IconAction(3), 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppTypography).headlineSmall, composer, 1572864, 0, 129978)
                    val body = AppHelpers.stringResource(R.string.rate_app_hero_body, composer)
                    // The body text is dimmed by drawing onPrimaryContainer at 0.84 alpha.
                    TextComposables.Text(body, null, Color2.withAlpha(0.84f, colorScheme.onPrimaryContainer), 0L, null, null, 0L, IconAction(3), 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppTypography).bodyMedium, composer, 0, 0, 130042)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 9 and 10 show the same common_active label. They differ in modifier
                    // values (10f, 6f against 8f, 4f), color (primary against onPrimary) and style
                    // (labelMedium against labelSmall).
                    val label = AppHelpers.stringResource(R.string.common_active, composer)
                    val modifier = androidx.compose.foundation.layout.k_2.x(ModifierCompanion, 10f, 6f)
                    TextComposables.Text(label, modifier, colorScheme.primary, 0L, null, TextOverflow.strong, 0L, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as AppTypography).labelMedium, composer, 1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val label = AppHelpers.stringResource(R.string.common_active, composer)
                    val modifier = androidx.compose.foundation.layout.k_2.x(ModifierCompanion, 8f, 4f)
                    // The onPrimary color here contrasts with the primary used by branch 9.
                    TextComposables.Text(label, modifier, colorScheme.onPrimary, 0L, null, TextOverflow.strong, 0L, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as AppTypography).labelSmall, composer, 1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.k_2.w(ModifierCompanion, 24f)
                    // This branch nests two nodes. The outer one uses this column policy, and a
                    // circular box opened inside it holds the image.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.c, Alignment.CenterHorizontally, composer, 48)
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    ComposeUiNode.Constructor.javaClass
                    val nodeFactory = ComposeNodeFactories.Constructor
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
                    // The setter objects are kept in locals so that the inner box node below can
                    // reuse them, along with nodeFactory.
                    val setMeasurePolicy = ComposeNodeFactories.SetMeasurePolicy
                    ComposerKt.updateNode(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeNodeFactories.SetResolvedCompositionLocals
                    ComposerKt.updateNode(localMap, setLocals, composer)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        Helpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.SetModifier
                    ComposerKt.updateNode(materialized, setModifier, composer)
                    val circleSize = androidx.compose.foundation.layout.s2_2.o(ModifierCompanion, 88f)
                    val circleColor = Color2.withAlpha(0.12f, colorScheme.primary)
                    val circle = ShapeDefaults.circle
                    // The inner box's modifier combines the 88f modifier, palette.primary at 0.12
                    // alpha, and the circle shape, which the image below also uses.
                    val circleModifier = androidx.compose.foundation.a_2.b(circleSize, circleColor, circle)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(Alignment.Center, false)
                    val boxKeyHash = composer.currentCompositeKeyHash()
                    val boxLocalMap = composer.currentCompositionLocalMap()
                    val boxMaterialized = kotlin.text.p_2.C(circleModifier, composer)
                    // The inner node repeats the applier check, because it is opened independently
                    // of the outer one.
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
                    ComposerKt.updateNode(boxPolicy, setMeasurePolicy, composer)
                    ComposerKt.updateNode(boxLocalMap, setLocals, composer)
                    // The inner node's key hash is compared on its own. It can be written even
                    // when the outer node's write was skipped.
                    if (composer.inserting() || composer.rememberedValue() != boxKeyHash) {
                        Helpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(boxMaterialized, setModifier, composer)
                    // The ff_support drawable is loaded as a painter and drawn inside the circular
                    // box, with a modifier built from 72f and the shared circle shape.
                    androidx.camera.core.impl.utils.executor.i_2.d(IconResources.painter(R.drawable.ff_support, 0, composer), null, android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.o(ModifierCompanion, 72f), circle), null, null, 0.0f, composer, 48, 120)
                    // This closes only the inner box, so the title and description that follow
                    // become children of the outer column.
                    composer.endNode()
                    val title = PaintFactory.spacedString(ModifierCompanion, 16f, composer, R.string.support_hero_title, composer)
                    val typographyLocal = LocalTypography.local
                    // The title string comes through spacedString with 16f, and the description
                    // through spacedString with 10f, before each is rendered.
                    TextComposables.Text(title, null, colorScheme.onPrimaryContainer, 0L, null, TextOverflow.strong, 0L, IconAction(3), 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppTypography).headlineSmall, composer, 1572864, 0, 129978)
                    val description = PaintFactory.spacedString(ModifierCompanion, 10f, composer, R.string.support_hero_desc, composer)
                    val descriptionStyle = (composer.consume(typographyLocal) as AppTypography).bodyMedium
                    val descriptionColor = Color2.withAlpha(0.85f, colorScheme.onPrimaryContainer)
                    // Only the description gets a modifier (one built from 1.0f), and its color is
                    // onPrimaryContainer at 0.85 alpha.
                    TextComposables.Text(description, androidx.compose.foundation.layout.s2_2.e(ModifierCompanion, 1.0f), descriptionColor, 0L, null, null, 0L, IconAction(3), 0L, 0, false, 0, 0, descriptionStyle, composer, 48, 0, 130040)
                    // Closes the outer column opened at the start of the branch, matching its
                    // startReusableNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon vector is built once and cached in a static field.
                    var imageVector = android.support.v4.media.session.h_2.V
                    // The vector is built only when the shared field is still null. The first call
                    // builds and stores it, and every later call from any instance reuses the
                    // stored vector.
                    if (imageVector == null) {
                        // The builder is named "Filled.VolunteerActivism". Its remaining arguments
                        // are passed as literals.
                        val builder = ImageVectorBuilder("Filled.VolunteerActivism", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.DefaultFillType
                        val fillColor = Color2.Black
                        val firstFill = SolidBrush(fillColor)
                        // The first two paths are plain command lists, added to the builder in
                        // order. The single Close object is appended to both lists.
                        val firstPath = ArrayList<Any>(32)
                        firstPath.add(MoveTo(1.0f, 11.0f))
                        firstPath.add(RelativeHorizontalTo(4.0f))
                        firstPath.add(RelativeVerticalTo(11.0f))
                        firstPath.add(RelativeHorizontalTo(-4.0f))
                        val close = Close
                        firstPath.add(close)
                        ImageVectorBuilder.addPath(builder, firstPath, firstFill)
                        val secondFill = SolidBrush(fillColor)
                        val secondPath = ArrayList<Any>(32)
                        secondPath.add(MoveTo(16.0f, 3.25f))
                        secondPath.add(CurveTo(16.65f, 2.49f, 17.66f, 2.0f, 18.7f, 2.0f))
                        secondPath.add(CurveTo(20.55f, 2.0f, 22.0f, 3.45f, 22.0f, 5.3f))
                        secondPath.add(RelativeCurveTo(0.0f, 2.27f, -2.91f, 4.9f, -6.0f, 7.7f))
                        secondPath.add(RelativeCurveTo(-3.09f, -2.81f, -6.0f, -5.44f, -6.0f, -7.7f))
                        secondPath.add(CurveTo(10.0f, 3.45f, 11.45f, 2.0f, 13.3f, 2.0f))
                        secondPath.add(CurveTo(14.34f, 2.0f, 15.35f, 2.49f, 16.0f, 3.25f))
                        secondPath.add(close)
                        ImageVectorBuilder.addPath(builder, secondPath, secondFill)
                        val thirdFill = SolidBrush(fillColor)
                        // The third path is built through a separate path builder. Its accumulated
                        // list, field a, is what gets added to the vector.
                        val pathBuilder = androidx.camera.core.impl.g2_2()
                        pathBuilder.k(20.0f, 17.0f)
                        pathBuilder.h(-7.0f)
                        pathBuilder.j(-2.09f, -0.73f)
                        pathBuilder.j(0.33f, -0.94f)
                        pathBuilder.i(13.0f, 16.0f)
                        pathBuilder.h(2.82f)
                        pathBuilder.e(0.65f, 0.0f, 1.18f, -0.53f, 1.18f, -1.18f)
                        pathBuilder.p(0.0f)
                        pathBuilder.e(0.0f, -0.49f, -0.31f, -0.93f, -0.77f, -1.11f)
                        pathBuilder.i(8.97f, 11.0f)
                        pathBuilder.g(7.0f)
                        pathBuilder.p(9.02f)
                        pathBuilder.i(14.0f, 22.0f)
                        pathBuilder.j(8.01f, -3.0f)
                        pathBuilder.p(0.0f)
                        pathBuilder.d(22.0f, 17.9f, 21.11f, 17.0f, 20.0f, 17.0f)
                        pathBuilder.b()
                        ImageVectorBuilder.addPath(builder, pathBuilder.a, thirdFill)
                        // The finished vector is stored in the static field, so the null check
                        // above fails on every later call.
                        imageVector = builder.build()
                        android.support.v4.media.session.h_2.V = imageVector
                    }
                    // The cached vector is drawn with a modifier taking 22f, tinted
                    // palette.primary, with no content description.
                    IconComposables.Icon(imageVector, null, androidx.compose.foundation.layout.s2_2.o(ModifierCompanion, 22f), colorScheme.primary, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached for any classId outside 0 through 12. It emits the same close icon as
                // branch 7.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2 || forceExecute)) {
                    IconComposables.Icon(android.support.v4.media.session.h_2.w(), AppHelpers.stringResource(R.string.firefly_messages_close, composer), null, colorScheme.onPrimaryContainer, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
