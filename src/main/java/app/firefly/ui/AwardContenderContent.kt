/*
 * Draws one award contender in one of four layouts chosen by the kind field. Kind 0 is a row with
 * the position, the category name and a position label. Kind 1 is a row with a position badge, a
 * cover image, the title, the author, a metric line, the score and finalist-zone text. Kind 2
 * hands the contender to AwardComposables.awardContender, and any other kind draws only the
 * position text in a centred box. Kind 1 fills its badge by remembering a second instance with
 * kind 3, so the badge colour and the else branch share the same position threshold of 5. Every
 * branch reads only the contender and composition locals such as typography and colour scheme.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import animation.Helpers
import app.annotations2.Unit
import app.awards.AwardComposables
import app.compose.Composer
import app.compose.ComposerKt
import app.compose.lambdas.ComposableLambdas
import app.font.FontWeight
import app.functions.Function2
import app.graphics.Colors
import app.graphics.Shapes
import app.image.Images
import app.layout.ComposeNodeFactories
import app.material.AppTypography
import app.material.ColorScheme
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.Surfaces
import app.material.TextComposables
import app.material.Theme
import app.res.StringResources
import app.resources.Strings
import app.shape.CornerShapes
import app.ui.Alignment
import app.ui.ModifierCompanion
import app.util.Preconditions
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.AwardContenderDto

/**
 * kind alone picks the branch in invoke. The marker argument is taken by the constructor but not
 * kept in any field.
 */
class AwardContenderContent(
    @JvmField val contender: AwardContenderDto,
    @JvmField val kind: Int,
    marker: Byte,
) : Function2<Composer, Int, Unit> {

    /**
     * Always builds a kind 2 instance, whatever Int is passed, so such an instance always
     * delegates to AwardComposables.awardContender.
     */
    constructor(contender: AwardContenderDto, ignoredKind: Int) : this(contender, 2, 0)

    /**
     * Every branch except kind 2 tests shouldExecute with the low bit of changed and whether
     * (changed and 3) differs from 2, and falls back to skipToGroupEnd. Kind 2 never skips here
     * and leaves that to the callee.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        val kind = this.kind
        val start = Alignment.start
        val centerVertically = Alignment.centerVertically
        val modifierCompanion = ModifierCompanion.INSTANCE
        val unit = Unit.INSTANCE
        val contender = this.contender
        when (kind) {
            0 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The row gets 14f and 11f through k_2.x, and its children are spaced by
                    // j_2.g(12f) and centred vertically.
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f),
                        14f,
                        11f,
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f),
                        centerVertically,
                        composer,
                        54,
                    )
                    // The node protocol matches the other branches: read the key hash and locals,
                    // check the applier, create the node only while inserting and otherwise reuse
                    // it, then set the policy, the locals, the key hash when new or changed, and
                    // the modifier.
                    val rowKeyHash = composer.currentCompoundKeyHash()
                    val rowLocals = composer.currentLocals()
                    val rowNodeModifier = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = ComposeNodeFactories.nodeFactory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposerKt.setNodeValue(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeNodeFactories.setLocals
                    ComposerKt.setNodeValue(rowLocals, setLocals, composer)
                    val setKeyHash = ComposeNodeFactories.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != rowKeyHash) {
                        Helpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposerKt.setNodeValue(rowNodeModifier, setModifier, composer)
                    // The position text is bold titleMedium in the fixed AwardColors.highlight
                    // colour rather than a colour taken from the scheme.
                    val positionText = androidx.camera.camera2.internal.i_2.e(contender.position, "#")
                    val typographyLocal = LocalTypography.local
                    val positionStyle = (composer.consume(typographyLocal) as AppTypography).titleMedium
                    val bold = FontWeight.bold
                    TextComposables.text(
                        positionText, null, AwardColors.highlight, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                        positionStyle, composer, 1572864, 0, 131002,
                    )
                    // The weight must be positive or an IllegalArgument error is thrown. With 1.0
                    // and fill set to true, the column takes the width the row has left after the
                    // position text.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        start,
                        composer,
                        0,
                    )
                    val columnKeyHash = composer.currentCompoundKeyHash()
                    val columnLocals = composer.currentLocals()
                    val columnNodeModifier = kotlin.text.p_2.C(weight, composer)
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.setNodeValue(columnPolicy, setMeasurePolicy, composer)
                    ComposerKt.setNodeValue(columnLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != columnKeyHash) {
                        Helpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposerKt.setNodeValue(columnNodeModifier, setModifier, composer)
                    val categoryKey = contender.categoryKey
                    val groupKey: Int
                    val categoryRes: Int
                    // Each known category key has its own string and its own group key, so a
                    // change of category swaps the text group instead of reusing the slot of
                    // another branch. Any other key, for example "romance", falls through to the
                    // all-categories string.
                    when (categoryKey) {
                        "detective" -> {
                            groupKey = -1114044183
                            categoryRes = R.string.awards_contenders_category_detective
                        }
                        "fantasy" -> {
                            groupKey = -1114046713
                            categoryRes = R.string.awards_contenders_category_fantasy
                        }
                        "discovery" -> {
                            groupKey = -1114041591
                            categoryRes = R.string.awards_contenders_category_discovery
                        }
                        "ukrainian" -> {
                            groupKey = -1114049239
                            categoryRes = R.string.awards_contenders_category_ukrainian
                        }
                        else -> {
                            groupKey = -1114039229
                            categoryRes = R.string.awards_contenders_category_all
                        }
                    }
                    // groupedString gets the group key chosen above together with the resource, so
                    // each category string sits in its own group.
                    val categoryText = Strings.groupedString(composer, groupKey, categoryRes, composer)
                    val categoryStyle = (composer.consume(typographyLocal) as AppTypography).bodyMedium
                    val semiBold = FontWeight.semiBold
                    val colorSchemeLocal = LocalColorScheme.local
                    // The category name is semi-bold bodyMedium in onSurface, and the position
                    // label below is in the quieter onSurfaceVariant colour.
                    TextComposables.text(
                        categoryText, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurface, 0L, null,
                        semiBold, 0L, null, 0L, 0, false, 0, 0, categoryStyle, composer, 1572864, 0, 131002,
                    )
                    // The contender's position is the only format argument; for example, position
                    // 7 is passed as 7 to book_award_contender_position.
                    val positionLabel = StringResources.string(
                        R.string.book_award_contender_position,
                        arrayOf<Any?>(contender.position),
                        composer,
                    )
                    val positionLabelStyle = (composer.consume(typographyLocal) as AppTypography).bodySmall
                    TextComposables.text(
                        positionLabel, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, positionLabelStyle, composer, 0, 0, 131066,
                    )
                    // Closes the weighted column, then the outer row.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fillWidth = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                    val spacing = 12f
                    // The same 12f value is passed to the row modifier call and used as the
                    // spacing between children.
                    val rowModifier = androidx.compose.foundation.layout.k_2.w(fillWidth, spacing)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing),
                        centerVertically,
                        composer,
                        54,
                    )
                    val rowKeyHash = composer.currentCompoundKeyHash()
                    val rowLocals = composer.currentLocals()
                    val rowNodeModifier = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = ComposeNodeFactories.nodeFactory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposerKt.setNodeValue(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeNodeFactories.setLocals
                    ComposerKt.setNodeValue(rowLocals, setLocals, composer)
                    val setKeyHash = ComposeNodeFactories.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != rowKeyHash) {
                        Helpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposerKt.setNodeValue(rowNodeModifier, setModifier, composer)
                    val badgeModifier = androidx.compose.foundation.layout.s2_2.o(modifierCompanion, 42f)
                    val badgeShape = CornerShapes.rounded(13f)
                    // the top five positions get a highlighted badge
                    val badgeColor: Long
                    // A position of 5 or less, including 0 or a negative one, gets primary at 0.16
                    // alpha; for example, 5 is tinted and 6 gets surfaceVariant at 0.66. Each
                    // branch has its own replace group key, so a position that crosses the
                    // boundary swaps groups.
                    if (contender.position <= 5) {
                        composer.startReplaceGroup(236904850)
                        badgeColor = Colors.withAlpha(
                            0.16f,
                            (composer.consume(LocalColorScheme.local) as ColorScheme).primary,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(237003275)
                        badgeColor = Colors.withAlpha(
                            0.66f,
                            (composer.consume(LocalColorScheme.local) as ColorScheme).surfaceVariant,
                        )
                        composer.endReplaceGroup()
                    }
                    // The badge content is a remembered AwardContenderContent with kind 3. It runs
                    // through the else branch of this same invoke and draws the position text,
                    // coloured by the same threshold of 5.
                    Surfaces.surface(
                        badgeModifier, badgeShape, badgeColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.remember(1280718296, AwardContenderContent(contender, 3, 0), composer),
                        composer, 12582918, 120,
                    )
                    // The image model comes from AwardComposables.imageModel(coverUrl), and the
                    // title is passed alongside it. The nested modifier calls add 9f rounded
                    // corners and a surfaceVariant background.
                    Images.asyncImage(
                        AwardComposables.imageModel(contender.coverUrl),
                        contender.title,
                        androidx.compose.foundation.a_2.b(
                            android.support.v4.media.session.h_2.n(
                                androidx.compose.foundation.layout.s2_2.p(modifierCompanion, 54f, 78f),
                                CornerShapes.rounded(9f),
                            ),
                            Theme.colorScheme(composer).surfaceVariant,
                            Shapes.rectangle,
                        ),
                        androidx.compose.ui.layout.p_2.a,
                        composer,
                        1572864,
                        4024,
                    )
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // As in kind 0, a weight of 1.0 with fill set to true lets the text column
                    // take the width left after the badge and the cover. The column's children are
                    // spaced by j_2.g(4f).
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(4f),
                        start,
                        composer,
                        6,
                    )
                    val columnKeyHash = composer.currentCompoundKeyHash()
                    val columnLocals = composer.currentLocals()
                    val columnNodeModifier = kotlin.text.p_2.C(weight, composer)
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.setNodeValue(columnPolicy, setMeasurePolicy, composer)
                    ComposerKt.setNodeValue(columnLocals, setLocals, composer)
                    if (composer.inserting() || composer.rememberedValue() != columnKeyHash) {
                        Helpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposerKt.setNodeValue(columnNodeModifier, setModifier, composer)
                    val title = contender.title
                    val titleStyle = Theme.typography(composer).titleSmall
                    // The title is bold titleSmall and takes the colour passed as 0L rather than
                    // an explicit scheme colour.
                    TextComposables.text(
                        title, null, 0L, 0L, null, FontWeight.bold, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer,
                        1572864, 24960, 110526,
                    )
                    // An author that is null, or one that o_2.h0 accepts, is reset to null, and
                    // then no author line is drawn. The null path still opens an empty replace
                    // group (key 992680619), so both paths end at the shared endReplaceGroup
                    // below.
                    var author = contender.author
                    if (author == null || kotlin.text.o_2.h0(author)) {
                        author = null
                    }
                    if (author == null) {
                        composer.startReplaceGroup(992680619)
                    } else {
                        composer.startReplaceGroup(992680620)
                        val authorStyle = Theme.typography(composer).bodySmall
                        TextComposables.text(
                            author, null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L,
                            2, false, 1, 0, authorStyle, composer, 0, 24960, 110586,
                        )
                    }
                    composer.endReplaceGroup()
                    val metric: String
                    // The ratings metric wins when avgRating is present and ratingsCount is
                    // positive. Otherwise the readers metric is used when finishedReadersCount is
                    // positive, and otherwise the forming_short string. For example, avgRating 4.2
                    // with ratingsCount 0 and finishedReadersCount 3 shows the readers metric, and
                    // all counts at 0 show forming_short.
                    if (contender.avgRating != null && contender.ratingsCount > 0) {
                        composer.startReplaceGroup(-1491984032)
                        metric = StringResources.string(
                            R.string.awards_contenders_rating_metric,
                            arrayOf<Any?>(contender.avgRating, contender.ratingsCount),
                            composer,
                        )
                        composer.endReplaceGroup()
                    } else if (contender.finishedReadersCount > 0) {
                        composer.startReplaceGroup(-1491975940)
                        metric = StringResources.string(
                            R.string.awards_contenders_readers_metric,
                            arrayOf<Any?>(contender.finishedReadersCount),
                            composer,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // This fallback keeps its own group through the key passed to
                        // groupedString, while the other two branches open explicit replace
                        // groups.
                        metric = Strings.groupedString(
                            composer,
                            -1491970027,
                            R.string.awards_contenders_forming_short,
                            composer,
                        )
                    }
                    val metricStyle = Theme.typography(composer).labelSmall
                    // The metric is always drawn in semi-bold primary labelSmall, whichever of the
                    // three strings was chosen.
                    TextComposables.text(
                        metric, null, Theme.colorScheme(composer).primary, 0L, null, FontWeight.semiBold, 0L, null, 0L,
                        0, false, 0, 0, metricStyle, composer, 1572864, 0, 131002,
                    )
                    // The score line is drawn on every kind 1 render, whatever the finalist-zone
                    // state.
                    val scoreText = StringResources.string(
                        R.string.awards_transparency_score,
                        arrayOf<Any?>(contender.score),
                        composer,
                    )
                    val scoreStyle = Theme.typography(composer).labelSmall
                    TextComposables.text(
                        scoreText, null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, scoreStyle, composer, 0, 0, 131066,
                    )
                    // finalistLimit is clamped to at least 1 before formatting, so 0 or -3 is
                    // shown as 1. The same clamped value feeds both the zone text and the gap
                    // text.
                    var finalistLimit = contender.finalistLimit
                    if (finalistLimit < 1) {
                        finalistLimit = 1
                    }
                    // Inside the zone only the zone text is drawn, and outside it only the gap
                    // line can appear, so the two are never shown together.
                    if (contender.inFinalistZone) {
                        composer.startReplaceGroup(994299192)
                        val zoneText = StringResources.string(
                            R.string.awards_transparency_in_finalist_zone,
                            arrayOf<Any?>(finalistLimit),
                            composer,
                        )
                        val zoneStyle = Theme.typography(composer).labelSmall
                        TextComposables.text(
                            zoneText, null, Theme.colorScheme(composer).primary, 0L, null, FontWeight.medium, 0L, null,
                            0L, 0, false, 0, 0, zoneStyle, composer, 1572864, 0, 131002,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(994673641)
                        // the gap to the cutoff is shown only when it is positive
                        var scoreGapToCutoff = contender.scoreGapToCutoff
                        // For example, a gap of 0.0 or -1.2 gives no line, while 2.5 is formatted
                        // together with the clamped finalistLimit.
                        if (scoreGapToCutoff == null || !(scoreGapToCutoff.toDouble() > 0.0)) {
                            scoreGapToCutoff = null
                        }
                        // The empty group for the hidden case keeps the group structure the same
                        // shape as in the shown case.
                        if (scoreGapToCutoff == null) {
                            composer.startReplaceGroup(994741313)
                        } else {
                            composer.startReplaceGroup(994741314)
                            val gap = scoreGapToCutoff.toDouble()
                            val gapText = StringResources.string(
                                R.string.awards_transparency_gap_to_cutoff,
                                arrayOf<Any?>(finalistLimit, gap),
                                composer,
                            )
                            val gapStyle = Theme.typography(composer).labelSmall
                            TextComposables.text(
                                gapText, null, Theme.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, gapStyle, composer, 0, 0, 131066,
                            )
                        }
                        // Closes the inner group of the gap line first, then the outer group of
                        // the not-in-zone branch. The in-zone branch closes its single group on
                        // its own path.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                    // Closes the weighted text column, then the outer row.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                // Passes updateChangedFlags(1) instead of forwarding changed, so the callee always
                // gets the same flag whatever this lambda was called with.
                AwardComposables.awardContender(contender, composer, ComposerKt.updateChangedFlags(1))
                return unit
            }

            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A single box node centres the position text. Only one node is opened here,
                    // so one endNode closes it, while the other branches close two.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(Alignment.center, false)
                    val boxKeyHash = composer.currentCompoundKeyHash()
                    val boxLocals = composer.currentLocals()
                    val boxNodeModifier = kotlin.text.p_2.C(modifierCompanion, composer)
                    val nodeFactory = ComposeNodeFactories.nodeFactory
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.setNodeValue(boxPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.setNodeValue(boxLocals, ComposeNodeFactories.setLocals, composer)
                    val setKeyHash = ComposeNodeFactories.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != boxKeyHash) {
                        Helpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposerKt.setNodeValue(boxNodeModifier, ComposeNodeFactories.setModifier, composer)
                    val positionText = androidx.camera.camera2.internal.i_2.e(contender.position, "#")
                    val positionStyle = (composer.consume(LocalTypography.local) as AppTypography).titleSmall
                    val bold = FontWeight.bold
                    val positionColor: Long
                    // This uses the same threshold of 5 as the kind 1 badge it fills: for example,
                    // position 3 is drawn in primary and position 8 in onSurfaceVariant. Each case
                    // has its own replace group key.
                    if (contender.position <= 5) {
                        composer.startReplaceGroup(835474405)
                        positionColor = (composer.consume(LocalColorScheme.local) as ColorScheme).primary
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(835476430)
                        positionColor = (composer.consume(LocalColorScheme.local) as ColorScheme).onSurfaceVariant
                        composer.endReplaceGroup()
                    }
                    TextComposables.text(
                        positionText, null, positionColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                        positionStyle, composer, 1572864, 0, 131002,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
