/*
 * Draws one of six Compose UI blocks from a single Function3 object, chosen by its kind field: a
 * row with a small card beside two text lines, a book row with cover and reading progress, a card
 * row with an icon and a details hint, a cards grid, a run of menu items, and a lazy column.
 * Constructors store up to three payload objects and an integer value. Each render method casts
 * those payloads back to the types its kind expects, so the constructor used and the kind must
 * agree. Every branch either emits nested layout nodes, each opened with startReusableNode and
 * closed with endNode, or calls skipToGroupEnd, and then returns App.INSTANCE.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import animation.Helpers
import app.cards.CardsScreenKt
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import components.CardsComponents
import core.App
import font.FontWeights
import app.functions.Function0
import app.functions.Function1
import functions.Function2
import app.functions.Function3
import graphics.Color2
import graphics.ColorKt
import icons.IconSource
import image.AsyncImageComponents
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import app.material.AppSection
import lists.LazyItemScope
import app.material.AppButton
import app.material.AppCard
import app.material.AppTypography
import app.material.ColorScheme
import app.material.IconComposables
import app.material.LocalColorScheme
import app.material.LocalTypography
import material.MenuComposables
import app.material.TextComposables
import modifier.ModifierFactory
import app.layout.ComposeNodeFactories
import app.resources.AppHelpers
import app.compose.Composer
import runtime.ComposerCompanion
import app.compose.ComposerKt
import shapes.ShapeDefaults
import support.Preconditions2
import ui.Alignment
import ui.ModifierCompanion
import vector.IconResource

/**
 * One callable that renders whichever block its kind names; the three invoke arguments are the
 * layout scope, the Composer and the changed bitmask, in that order.
 */
class ComposableBlock : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the render branch in invoke; 0 to 4 pick their own branch and any other number falls
     * through to target5.
     */
    @JvmField val kind: Int
    /**
     * Payload slots whose runtime types depend on kind; a mismatch surfaces as a
     * ClassCastException at the cast in the render method, not at construction.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val value: Int

    /**
     * General constructor and the only one that can produce kinds 0, 1 and 4; the caller must pass
     * payloads in the order the matching target method casts them.
     */
    constructor(value: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.value = value
    }

    /**
     * Builds kind 3: first is the list whose size sizes the grid, and second and third are the two
     * maps target3 passes on.
     */
    constructor(first: List<*>?, value: Int, second: Map<*, *>?, third: Map<*, *>?) {
        kind = 3
        this.first = first
        this.value = value
        this.second = second
        this.third = third
    }

    /**
     * Builds kind 2; the content argument is not stored, first becomes the icon, third the title
     * line and second the subtitle line that target2 reads.
     */
    constructor(content: ComposableLambda?, first: IconResource?, value: Int, third: String?, second: String?) {
        kind = 2
        this.first = first
        this.value = value
        this.third = third
        this.second = second
    }

    /**
     * Builds kind 5 with the selection callback in first and the list in second, matching the
     * casts in target5.
     */
    constructor(value: Int, second: List<*>?, first: Function1<Int, App>?, third: Function2<Int, Function0<App>, App>?) {
        kind = 5
        this.value = value
        this.first = first
        this.second = second
        this.third = third
    }

    // Each kind renders a different block of content
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Every kind returns App.INSTANCE, so callers can treat the result as a unit value.
        return when (this.kind) {
            0 -> target0(scope, composer, changed)
            1 -> target1(scope, composer, changed)
            2 -> target2(scope, composer, changed)
            3 -> target3(scope, composer, changed)
            4 -> target4(scope, composer, changed)
            else -> target5(scope, composer, changed)
        }
    }

    /**
     * Emits a full-width row holding a 62-unit card and a weighted column with a semi-bold title
     * and a label formatted from value; first must be a ColorScheme, third a non-null String.
     */
    private fun target0(scope: Any?, composer: Any?, changed: Any?): Any? {
        val colorScheme = first as ColorScheme
        val cardValue = second as Int?
        val subtitle = third as String
        val columnScope = scope as androidx.compose.foundation.layout.e0_2
        val composer = composer as Composer
        val bitsChanged = changed as Int
        // The low bit of changed is passed through, and the second argument is false only when
        // bits 1 and 16 read exactly 16; for example changed 16 gives 16 and 17 = 16, so false,
        // while changed 0 gives true.
        if (composer.shouldExecute(bitsChanged and 1, (bitsChanged and 17) != 16)) {
            val fillWidth = androidx.compose.foundation.layout.s2_2.e(ModifierCompanion.INSTANCE, 1.0f)
            val spacing = 12f
            // Starts from the full-width modifier and adds 14 and the shared 12 spacing, so the
            // row's arrangement gap and this second value stay equal while spacing is shared.
            val modifier = androidx.compose.foundation.layout.k_2.x(fillWidth, 14f, spacing)

            // Row node: card on the left, text column on the right
            val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(spacing),
                Alignment.centerVertically,
                composer,
                54
            )
            // Key hash and local map are captured before the node starts so they can be written
            // into it by the updateNode calls below.
            val keyHash = composer.compoundKeyHash()
            val localMap = composer.currentLocalMap()
            val modifierOf = kotlin.text.p_2.C(modifier, composer)
            val nodeFactory = ComposeNodeFactories.nodeFactory
            // A node cannot be emitted without an applier, so this path reports it and aborts with
            // a NullPointerException instead of building a detached tree.
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            // On first composition a new node is created from the factory; on recomposition the
            // existing node in that slot is reused and only updated.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            // Updates run in a fixed order: measure policy, local map, key hash, then modifier;
            // target1 and target2 repeat the same sequence for each node.
            ComposerKt.updateNode(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = ComposeNodeFactories.setLocalMap
            ComposerKt.updateNode(localMap, setLocalMap, composer)
            val setKeyHash = ComposeNodeFactories.setKeyHash
            // The key hash is rewritten only when inserting or when the remembered value differs,
            // which avoids redundant writes on recomposition.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeNodeFactories.setModifier
            ComposerKt.updateNode(modifierOf, setModifier, composer)
            // The card is a child of the row because it is emitted before the row's endNode;
            // cardValue and colorScheme reach its content through a remembered lambda keyed by a
            // fixed number.
            AppCard.card(
                androidx.compose.foundation.layout.s2_2.o(ModifierCompanion.INSTANCE, 62f),
                ShapeDefaults.rounded(16f),
                Color2.withAlpha(0.34f, colorScheme.surfaceVariant),
                0L,
                0.0f,
                0.0f,
                ModifierFactory.borderStroke(1f, Color2.withAlpha(0.08f, colorScheme.outline)),
                ComposableLambdas.rememberLambda(
                    1590324969,
                    androidx.compose.foundation.layout.w_2(8, cardValue, colorScheme),
                    composer
                ),
                composer,
                12582918,
                56
            )

            if (!(1.0f > 0.0f)) {
                Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true lets the text column take whatever row width the 62-unit
            // card leaves.
            val layoutWeightElement = LayoutWeightElement(
                1.0f,
                true
            )
            val measurePolicy2 = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(2f),
                Alignment.start,
                composer,
                6
            )
            val keyHash2 = composer.compoundKeyHash()
            val localMap2 = composer.currentLocalMap()
            val modifierOf2 = kotlin.text.p_2.C(layoutWeightElement, composer)
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerKt.updateNode(measurePolicy2, setMeasurePolicy, composer)
            ComposerKt.updateNode(localMap2, setLocalMap, composer)
            if (composer.isInserting() || composer.rememberedValue() != keyHash2) {
                Helpers.updateKeyHash(keyHash2, composer, keyHash2, setKeyHash)
            }
            ComposerKt.updateNode(modifierOf2, setModifier, composer)
            val typographyKey = LocalTypography.key
            // Typography is read from the composition local, not from the payload, so the text
            // follows whatever theme encloses this block.
            val titleStyle = (composer.consume(typographyKey) as AppTypography).titleMedium
            val semiBold = FontWeights.SemiBold
            TextComposables.text(
                subtitle, null, colorScheme.onSurface, 0L, null, semiBold, 0L, null, 0L, 2, false, 1, 0,
                titleStyle, composer, 1572864, 24960, 110522
            )
            // The label string resource receives value as its only format argument, so a value of
            // 3 yields that resource's text with 3 substituted.
            val label = AppHelpers.formatString(
                R.string.collections_books_label,
                arrayOf<Any?>(value),
                composer
            )
            val bodyStyle = (composer.consume(typographyKey) as AppTypography).bodySmall
            TextComposables.text(
                label, null, colorScheme.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                bodyStyle, composer, 0, 24960, 110586
            )
            // First endNode closes the text column and the second closes the row; dropping either
            // would nest later siblings inside the wrong node.
            composer.endNode()
            composer.endNode()
        } else {
            // Taken when shouldExecute returns false; the whole group is skipped and the
            // previously emitted nodes stay as they are.
            composer.skipToGroupEnd()
        }
        return App.INSTANCE
    }

    /**
     * Emits a row with a 52 by 74 cover box, a weighted column of title, author and progress text,
     * and an icon button only when second holds a callback; third must be a non-null Book.
     */
    private fun target1(scope: Any?, composer: Any?, changed: Any?): Any? {
        val colorScheme = first as ColorScheme
        val function0 = second as Function0<App>?
        val book = third as Book
        val columnScope = scope as androidx.compose.foundation.layout.e0_2
        val composer = composer as Composer
        val bitsChanged = changed as Int
        if (composer.shouldExecute(bitsChanged and 1, (bitsChanged and 17) != 16)) {
            val fillWidth = androidx.compose.foundation.layout.s2_2.e(ModifierCompanion.INSTANCE, 1.0f)
            val spacing = 12f
            // This row uses a different padding helper from target0 with only the 12 spacing
            // value, while the arrangement gap below is also 12.
            val modifier = androidx.compose.foundation.layout.k_2.w(fillWidth, spacing)

            // Row node: cover, book details and an optional action
            val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(spacing),
                Alignment.centerVertically,
                composer,
                54
            )
            val keyHash = composer.compoundKeyHash()
            val localMap = composer.currentLocalMap()
            val modifierOf = kotlin.text.p_2.C(modifier, composer)
            val nodeFactory = ComposeNodeFactories.nodeFactory
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            ComposerKt.updateNode(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = ComposeNodeFactories.setLocalMap
            ComposerKt.updateNode(localMap, setLocalMap, composer)
            val setKeyHash = ComposeNodeFactories.setKeyHash
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeNodeFactories.setModifier
            ComposerKt.updateNode(modifierOf, setModifier, composer)

            // Cover box
            val applyBackgroundAndClip = androidx.compose.foundation.a_2.b(
                android.support.v4.media.session.h_2.n(
                    androidx.compose.foundation.layout.s2_2.p(ModifierCompanion.INSTANCE, 52f, 74f),
                    ShapeDefaults.rounded(14f)
                ),
                Color2.withAlpha(0.48f, colorScheme.surfaceVariant),
                ColorKt.rectangleShape
            )
            // A centered box layout, so the cover image is centered inside the clipped area.
            val boxPolicy = androidx.compose.foundation.layout.q_2.d(Alignment.center, false)
            val keyHash2 = composer.compoundKeyHash()
            val localMap2 = composer.currentLocalMap()
            val modifierOf2 = kotlin.text.p_2.C(applyBackgroundAndClip, composer)
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerKt.updateNode(boxPolicy, setMeasurePolicy, composer)
            ComposerKt.updateNode(localMap2, setLocalMap, composer)
            if (composer.isInserting() || composer.rememberedValue() != keyHash2) {
                Helpers.updateKeyHash(keyHash2, composer, keyHash2, setKeyHash)
            }
            ComposerKt.updateNode(modifierOf2, setModifier, composer)
            // The image model is built from both the remote cover URL and the local cover path, so
            // either source can supply the picture.
            val coverModel = CoverUtils.coverModel(
                0,
                0,
                book.coverUrl,
                book.localCoverPath,
                composer
            )
            val fillMaxSize = androidx.compose.foundation.layout.s2_2.c(ModifierCompanion.INSTANCE, 1.0f)
            val errorPainter = ModifierFactory.painter(R.drawable.cover_placeholder, 0, composer)
            // The placeholder drawable is passed twice, once built inline and once as
            // errorPainter, so the same picture shows while loading and on failure.
            AsyncImageComponents.asyncImage(
                coverModel,
                null,
                fillMaxSize,
                ModifierFactory.painter(R.drawable.cover_placeholder, 0, composer),
                errorPainter,
                composer,
                432,
                64480
            )
            // Closes the cover box, so the column that follows becomes the row's second child
            // rather than a child of the box.
            composer.endNode()

            if (!(1.0f > 0.0f)) {
                Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true gives the text column all width not taken by the cover and
            // the optional button.
            val layoutWeightElement = LayoutWeightElement(
                1.0f,
                true
            )
            val measurePolicy2 = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(4f),
                Alignment.start,
                composer,
                6
            )
            val keyHash3 = composer.compoundKeyHash()
            val localMap3 = composer.currentLocalMap()
            val modifierOf3 = kotlin.text.p_2.C(layoutWeightElement, composer)
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerKt.updateNode(measurePolicy2, setMeasurePolicy, composer)
            ComposerKt.updateNode(localMap3, setLocalMap, composer)
            if (composer.isInserting() || composer.rememberedValue() != keyHash3) {
                Helpers.updateKeyHash(keyHash3, composer, keyHash3, setKeyHash)
            }
            ComposerKt.updateNode(modifierOf3, setModifier, composer)
            val title = book.title
            val typographyKey = LocalTypography.key
            val titleStyle = (composer.consume(typographyKey) as AppTypography).titleSmall
            TextComposables.text(
                title, null, 0L, 0L, null, FontWeights.Bold, 0L, null, 0L, 2, false, 2, 0,
                titleStyle, composer, 1572864, 24960, 110526
            )
            val author = book.author
            val bodyStyle = (composer.consume(typographyKey) as AppTypography).bodySmall
            TextComposables.text(
                author, null, colorScheme.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                bodyStyle, composer, 0, 24960, 110586
            )
            // Progress text takes three format arguments in this order: current page, page count,
            // then value; for example 40, 200 and 20 fill the resource's placeholders in that
            // sequence.
            val progress = AppHelpers.formatString(
                R.string.collections_book_progress,
                arrayOf<Any?>(book.currentPage, book.pageCount, value),
                composer
            )
            val labelStyle = (composer.consume(typographyKey) as AppTypography).labelMedium
            TextComposables.text(
                progress, null, colorScheme.primary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                labelStyle, composer, 0, 24960, 110586
            )
            // Closes the text column so the optional button lands directly in the row.
            composer.endNode()
            composer.startReplaceGroup(1225794823)
            composer.endReplaceGroup()
            // Both branches open a replace group because the single endReplaceGroup after them
            // closes whichever was started; the null branch emits nothing inside its group.
            if (function0 != null) {
                composer.startReplaceGroup(1272744633)
                // The button content comes from a shared singleton, and clicking calls the
                // function0 taken from second.
                AppButton.iconButton(
                    function0, null, false, null, null, null,
                    ComposableSingletons3.iconButtonContent, composer, 805306368, 510
                )
            } else {
                composer.startReplaceGroup(1225794823)
            }
            composer.endReplaceGroup()
            // Closes the row started at the top of this branch.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return App.INSTANCE
    }

    /**
     * Emits a padded column containing a row with a 60-unit icon card, a weighted column of title
     * and subtitle, and a 26-unit details icon; colors come from LocalColorScheme rather than from
     * a payload.
     */
    private fun target2(scope: Any?, composer: Any?, changed: Any?): Any? {
        val icon = first as IconResource
        val label = third as String
        val subtitle = second as String
        val columnScope = scope as androidx.compose.foundation.layout.e0_2
        val composer = composer as Composer
        val bitsChanged = changed as Int
        if (composer.shouldExecute(bitsChanged and 1, (bitsChanged and 17) != 16)) {
            // The 18 value is reused as the padding argument and as the icon card's corner radius,
            // so changing it moves both.
            val edge = 18f
            val paddedModifier = androidx.compose.foundation.layout.k_2.x(ModifierCompanion.INSTANCE, edge, 14f)

            // Outer column node
            val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(10f),
                Alignment.start,
                composer,
                6
            )
            val keyHash = composer.compoundKeyHash()
            val localMap = composer.currentLocalMap()
            val modifierOf = kotlin.text.p_2.C(paddedModifier, composer)
            val nodeFactory = ComposeNodeFactories.nodeFactory
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            ComposerKt.updateNode(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = ComposeNodeFactories.setLocalMap
            ComposerKt.updateNode(localMap, setLocalMap, composer)
            val setKeyHash = ComposeNodeFactories.setKeyHash
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeNodeFactories.setModifier
            ComposerKt.updateNode(modifierOf, setModifier, composer)

            // Row node with the icon card, texts and the details icon
            val fillWidth = androidx.compose.foundation.layout.s2_2.e(ModifierCompanion.INSTANCE, 1.0f)
            // The inner row fills the width and centers its children vertically with a 12 gap.
            val measurePolicy2 = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(12f),
                Alignment.centerVertically,
                composer,
                54
            )
            val keyHash2 = composer.compoundKeyHash()
            val localMap2 = composer.currentLocalMap()
            val modifierOf2 = kotlin.text.p_2.C(fillWidth, composer)
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerKt.updateNode(measurePolicy2, setMeasurePolicy, composer)
            ComposerKt.updateNode(localMap2, setLocalMap, composer)
            if (composer.isInserting() || composer.rememberedValue() != keyHash2) {
                Helpers.updateKeyHash(keyHash2, composer, keyHash2, setKeyHash)
            }
            ComposerKt.updateNode(modifierOf2, setModifier, composer)

            val iconSize = androidx.compose.foundation.layout.s2_2.o(ModifierCompanion.INSTANCE, 60f)
            val shape = ShapeDefaults.rounded(edge)
            val colorSchemeKey = LocalColorScheme.key
            // Container and border colors are read from the current color scheme at draw time; the
            // icon and value go to a remembered lambda that draws the card content.
            AppCard.card(
                iconSize,
                shape,
                Color2.withAlpha(0.74f, (composer.consume(colorSchemeKey) as ColorScheme).secondaryContainer),
                0L,
                0.0f,
                0.0f,
                ModifierFactory.borderStroke(
                    1f,
                    Color2.withAlpha(0.34f, (composer.consume(colorSchemeKey) as ColorScheme).outlineVariant)
                ),
                ComposableLambdas.rememberLambda(726590631, ProfileRewardLambda(icon, value, 4), composer),
                composer,
                12582918,
                56
            )

            if (!(1.0f > 0.0f)) {
                Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val layoutWeightElement = LayoutWeightElement(
                1.0f,
                true
            )
            val measurePolicy3 = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(3f),
                Alignment.start,
                composer,
                6
            )
            val keyHash3 = composer.compoundKeyHash()
            val localMap3 = composer.currentLocalMap()
            val modifierOf3 = kotlin.text.p_2.C(layoutWeightElement, composer)
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerKt.updateNode(measurePolicy3, setMeasurePolicy, composer)
            ComposerKt.updateNode(localMap3, setLocalMap, composer)
            if (composer.isInserting() || composer.rememberedValue() != keyHash3) {
                Helpers.updateKeyHash(keyHash3, composer, keyHash3, setKeyHash)
            }
            ComposerKt.updateNode(modifierOf3, setModifier, composer)
            val typographyKey = LocalTypography.key
            val titleStyle = (composer.consume(typographyKey) as AppTypography).titleMedium
            val semiBold = FontWeights.SemiBold
            // Title and subtitle text pass 0 where the other blocks pass line limits, with
            // different trailing flag numbers, so they are laid out differently from the text in
            // target0 and target1.
            TextComposables.text(
                label, null, (composer.consume(colorSchemeKey) as ColorScheme).onSurface, 0L, null, semiBold,
                0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002
            )
            val bodyStyle = (composer.consume(typographyKey) as AppTypography).bodySmall
            TextComposables.text(
                subtitle, null, (composer.consume(colorSchemeKey) as ColorScheme).onSurfaceVariant, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066
            )
            // Closes the weighted text column so the details icon becomes the row's last child.
            composer.endNode()
            val detailsIcon = IconSource.detailsIcon()
            // The content description comes from a string resource, so the details icon has an
            // accessible label.
            val description = AppHelpers.string(R.string.profile2_cards_show_details, composer)
            val tint = (composer.consume(colorSchemeKey) as ColorScheme).primary
            IconComposables.icon(
                detailsIcon,
                description,
                androidx.compose.foundation.layout.s2_2.o(ModifierCompanion.INSTANCE, 26f),
                tint,
                composer,
                384,
                0
            )
            // Closes the row; the empty replace group after it is emitted while the outer column
            // is still open.
            composer.endNode()
            composer.startReplaceGroup(-105235654)
            composer.endReplaceGroup()
            // Closes the outer padded column, balancing the first startReusableNode in this
            // branch.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return App.INSTANCE
    }

    /**
     * Draws the cards grid for kind 3, passing the list's size rather than the list plus value and
     * both maps.
     */
    private fun target3(scope: Any?, composer: Any?, changed: Any?): Any? {
        val list = first as List<*>
        // The casts to Map of String to Boolean are unchecked, so wrong element types would only
        // fail later inside the grid code.
        val map = second as Map<String, Boolean>
        val map1 = third as Map<String, Boolean>
        val itemScope = scope as LazyItemScope
        val composer = composer as Composer
        val bitsChanged = changed as Int
        if (composer.shouldExecute(bitsChanged and 1, (bitsChanged and 17) != 16)) {
            // An empty list passes 0 as the count.
            CardsScreenKt.cardsGrid(list.size, value, map, map1, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return App.INSTANCE
    }

    /**
     * Emits one menu item per number in first; a null list throws at the non-null assertion, and
     * an empty list emits nothing.
     */
    private fun target4(scope: Any?, composer: Any?, changed: Any?): Any? {
        val iterable = first as List<*>?
        val firstAction = second as Function1<Int, App>?
        val secondAction = third as Function1<Function0<App>, App>?
        val columnScope = scope as androidx.compose.foundation.layout.e0_2
        val composer = composer as Composer
        val bitsChanged = changed as Int
        if (composer.shouldExecute(bitsChanged and 1, (bitsChanged and 17) != 16)) {
            for (number in iterable!!) {
                // Each element is read as a Number and truncated to Int, so a Long 7 or a Double
                // 7.9 both become 7.
                val itemValue = (number as Number).toInt()
                // The content lambda is remembered inside the loop, so every iteration takes its
                // own composition slot with the same key and is keyed by position in the list.
                val content = ComposableLambdas.rememberLambda(1398413714, PackInfoLambda(itemValue, value, 4), composer)
                // The click handler is rebuilt when either action or this item's number changed;
                // or is used instead of a short-circuit so every changed call runs and keeps the
                // slot sequence the same.
                val invalid = composer.changed(firstAction) or composer.changedInt(itemValue) or composer.changed(secondAction)
                var onClick = composer.rememberedValue()
                // The Empty sentinel means no value is remembered yet, as on first composition, so
                // the handler is created then as well.
                if (invalid || onClick == ComposerCompanion.Empty) {
                    onClick = PhotoFocusChange(firstAction, itemValue, secondAction, 2)
                    composer.updateRememberedValue(onClick)
                }
                // The remembered handler is cast back to a zero-argument function, and it carries
                // both actions and the item number.
                MenuComposables.menuItem(
                    content,
                    onClick as Function0<App>,
                    null,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    6,
                    508
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return App.INSTANCE
    }

    /**
     * Builds a lazy column inside the given inner padding; its item content comes from a
     * remembered builder made from value, the list and both callbacks.
     */
    private fun target5(scope: Any?, composer: Any?, changed: Any?): Any? {
        val onSelect = first as Function1<Int, App>?
        val iterable = second as List<*>?
        val onItemAction = third as Function2<Int, Function0<App>, App>?
        val innerPadding = scope as androidx.compose.foundation.layout.f2_2
        val composer = composer as Composer
        var bitsChanged = changed as Int
        // When neither bit 2 nor bit 4 is set, the padding is checked here: 4 if it changed, 2 if
        // not, so later tests see a definite answer.
        if ((bitsChanged and 6) == 0) {
            bitsChanged = bitsChanged or if (composer.changed(innerPadding)) 4 else 2
        }

        // The mask here is 19 and the target 18, so the padding bits join the test; for example
        // changed 0 with unchanged padding becomes 2, and 2 and 19 = 2, so the second argument is
        // true.
        if (composer.shouldExecute(bitsChanged and 1, (bitsChanged and 19) != 18)) {
            // The screen modifier wraps a modifier that applies innerPadding and then fills the
            // whole size.
            val fillMaxSize = CardsComponents.screenModifier(
                androidx.compose.foundation.layout.s2_2.c(
                    androidx.compose.foundation.layout.k_2.v(ModifierCompanion.INSTANCE, innerPadding),
                    1.0f
                ), composer
            )

            val gap = 16f
            // Built from the 16 gap three times and 112 for the last value, giving the list's
            // content more room on one edge.
            val padding = androidx.compose.foundation.layout.h2_2(gap, gap, gap, 112f)
            val d = androidx.compose.foundation.layout.j_2.g(12f)

            // The builder is recreated when value, either callback or the list instance changes;
            // the list is compared with changedInstance, unlike the other three inputs.
            val invalid = composer.changedInt(value) or composer.changed(onSelect) or
                composer.changedInstance(iterable) or composer.changed(onItemAction)
            var columnCardContent = composer.rememberedValue()
            // On first composition the slot holds Empty, so the builder is always created then and
            // stored for later passes.
            if (invalid || columnCardContent == ComposerCompanion.Empty) {
                columnCardContent = androidx.compose.foundation.layout.n2_2(value, iterable, onSelect, onItemAction)
                composer.updateRememberedValue(columnCardContent)
            }
            // The remembered builder is cast to a one-argument function and passed as the lazy
            // column's content, with the 12 gap as the spacing argument.
            AppSection.lazyColumn(
                fillMaxSize,
                null,
                padding,
                d,
                null,
                null,
                false,
                null,
                columnCardContent as Function1<Any, App>,
                composer,
                24960,
                490
            )
        } else {
            // Skipped groups keep the existing lazy column and its builder untouched.
            composer.skipToGroupEnd()
        }
        return App.INSTANCE
    }
}
