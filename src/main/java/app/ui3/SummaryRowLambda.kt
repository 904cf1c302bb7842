/*
 * Either draws a summary card or calls BackupEnableCard, depending on which public constructor
 * built the instance. The kind 0 path fills an outer column with a vertical gradient from a faint
 * gold tint to the theme surface. Inside it, a title and subtitle column is followed by a
 * full-width row of three SummaryStat cells. Each node is opened with startReusableNode and closed
 * with endNode, innermost first. The kind 1 path forwards the same eight captured values to
 * BackupEnableCard. Both paths return EmptyResult.INSTANCE.
 */
package app.ui3

import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.q2_2
import androidx.compose.foundation.layout.s2_2
import app.brush.GradientBrushes
import app.compose.ComposerHelpers
import app.compose.UiComposer
import app.core.EmptyResult
import app.font.FontWeightValues
import app.functions.TwoArgFunction
import app.graphics.ColorValue
import app.keys.KeyHashHelper
import app.layout.ComposeNodeFactories
import app.material.AppColorLocals
import app.material.AppColorScheme
import app.material.AppTypography
import app.material.AppTypographyLocals
import app.material.TextComposables
import app.modifier.AlignmentValues
import app.modifier.EmptyModifier
import app.theme.ColorPalette

/**
 * The primary constructor is private, so kind is only ever 0 or 1, set by the two public
 * constructors. Each label resource and text pair is passed together, in order, to the matching
 * SummaryStat call or to BackupEnableCard.
 */
class SummaryRowLambda private constructor(@JvmField val kind: Int, @JvmField val title: String, @JvmField val subtitle: String, @JvmField val firstLabelRes: Int, @JvmField val firstLabelText: String, @JvmField val secondLabelRes: Int, @JvmField val secondLabelText: String, @JvmField val thirdLabelRes: Int, @JvmField val thirdLabelText: String) : TwoArgFunction {
    /**
     * The constructor that also takes a trailing changed Int sets kind 1, which sends invoke to
     * the BackupEnableCard branch.
     */
    constructor(title: String, subtitle: String, firstLabelRes: Int, firstLabelText: String, secondLabelRes: Int, secondLabelText: String, thirdLabelRes: Int, thirdLabelText: String, changed: Int) : this(1, title, subtitle, firstLabelRes, firstLabelText, secondLabelRes, secondLabelText, thirdLabelRes, thirdLabelText)

    /**
     * The constructor without the changed Int sets kind 0, which sends invoke to the card-building
     * branch.
     */
    constructor(title: String, subtitle: String, firstLabelRes: Int, firstLabelText: String, secondLabelRes: Int, secondLabelText: String, thirdLabelRes: Int, thirdLabelText: String) : this(0, title, subtitle, firstLabelRes, firstLabelText, secondLabelRes, secondLabelText, thirdLabelRes, thirdLabelText)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Uses the same gate as ScreenContentLambda. For changed = 2 the arguments are 0
                // and false, so skipToGroupEnd runs instead of emitting the card.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val colors = arrayOfNulls<ColorValue>(2)
                    // colors[0] is gold at alpha 0.08 and colors[1] is the current surface color.
                    // Their order decides which end of verticalGradient each color takes.
                    val tint = ColorValue.withAlpha(0.08F, ColorPalette.gold)
                    colors[0] = ColorValue(tint)
                    val colorLocal = AppColorLocals.LOCAL
                    val surface = (composer.consume(colorLocal) as AppColorScheme).surface
                    colors[1] = ColorValue(surface)
                    // The two colors go through h_2.J into verticalGradient with 0.0F, 0.0F and
                    // 14. The brush then goes into a_2.a on the empty modifier, and that result
                    // into k_2.w with 18.
                    val brush = GradientBrushes.verticalGradient(android.support.v4.media.session.h_2.J(*colors), 0.0F, 0.0F, 14)
                    val emptyModifier = EmptyModifier.INSTANCE
                    val padded = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.a_2.a(emptyModifier, brush,
                        null, 6), 18)
                    val outerSpacing = androidx.compose.foundation.layout.j_2.g(14)
                    val start = AlignmentValues.start
                    // The outer node uses b0_2.a with j_2.g(14) and AlignmentValues.start. It
                    // stays open until the last endNode, so the inner column and the row both
                    // become its children.
                    val outerPolicy = androidx.compose.foundation.layout.b0_2.a(outerSpacing, start, composer, 6)
                    val outerKeyHash = composer.currentCompositeKeyHash()
                    val outerLocals = composer.currentLocalMap()
                    val outerModifier = kotlin.text.p_2.C(padded, composer)
                    val nodeConstructor = ComposeNodeFactories.nodeConstructor
                    if (composer.currentApplier() == null) {
                        ComposerHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The setter references and nodeConstructor are kept in locals so the inner
                    // and row nodes reuse the same ones.
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposerHelpers.setNodeValue(outerPolicy, setMeasurePolicy, composer)
                    val setLocalMap = ComposeNodeFactories.setLocalMap
                    ComposerHelpers.setNodeValue(outerLocals, setLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), outerKeyHash)) {
                        KeyHashHelper.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposerHelpers.setNodeValue(outerModifier, setModifier, composer)
                    // The inner node, built from j_2.g(4) and start, holds only the title and
                    // subtitle. It is closed by the endNode just after the subtitle text.
                    val innerPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(4),
                        start, composer, 6)
                    val innerKeyHash = composer.currentCompositeKeyHash()
                    val innerLocals = composer.currentLocalMap()
                    val innerModifier = kotlin.text.p_2.C(emptyModifier, composer)
                    if (composer.currentApplier() == null) {
                        ComposerHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(innerPolicy, setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(innerLocals, setLocalMap, composer)
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), innerKeyHash)) {
                        KeyHashHelper.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(innerModifier, setModifier, composer)
                    // The typography local is read twice, once for titleMedium and once for
                    // bodySmall. The color local read for the gradient is read again for
                    // onSurfaceVariant.
                    val typographyLocal = AppTypographyLocals.LOCAL
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleMedium
                    val titleWeight = FontWeightValues.titleWeight
                    TextComposables.text(this.title, null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
                    val subtitleStyle = (composer.consume(typographyLocal) as AppTypography).bodySmall
                    val subtitleColor = (composer.consume(colorLocal) as AppColorScheme).onSurfaceVariant
                    TextComposables.text(this.subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                    // Closes the inner column; it must run before the row starts, or the row would
                    // be nested inside the column.
                    composer.endNode()
                    // The row modifier comes from s2_2.e(emptyModifier, 1.0F), and its policy from
                    // m2_2.a with j_2.g(8) and AlignmentValues.top.
                    val fullWidth = s2_2.e(emptyModifier, 1.0F)
                    val rowPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(8), AlignmentValues.top, composer, 6)
                    val rowKeyHash = composer.currentCompositeKeyHash()
                    val rowLocals = composer.currentLocalMap()
                    val rowModifier = kotlin.text.p_2.C(fullWidth, composer)
                    if (composer.currentApplier() == null) {
                        ComposerHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(rowPolicy, setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(rowLocals, setLocalMap, composer)
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), rowKeyHash)) {
                        KeyHashHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(rowModifier, setModifier, composer)
                    // Each stat gets its own modifier from weightScope.a with the same 1.0F, and
                    // each passes 0 as its second argument, so the three SummaryStat calls differ
                    // only in their labels.
                    val weightScope = q2_2.a
                    val firstWeight = weightScope.a(emptyModifier, 1.0F)
                    SummaryStat(this.firstLabelRes, 0, firstWeight, firstLabelText, composer)
                    val secondWeight = weightScope.a(emptyModifier, 1.0F)
                    SummaryStat(this.secondLabelRes, 0, secondWeight, secondLabelText, composer)
                    val thirdWeight = weightScope.a(emptyModifier, 1.0F)
                    SummaryStat(thirdLabelRes, 0, thirdWeight, thirdLabelText, composer)
                    // The first endNode closes the row and the second closes the outer container.
                    // Removing either one leaves a node open on the composer.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return EmptyResult.INSTANCE
            }
            else -> {
                val composer = p1 as UiComposer
                // Restart of the card composition with fresh change flags
                val changedFlags = ComposerHelpers.updateChangedFlags(1)
                // The eight captured values are passed unchanged in constructor order, followed by
                // the composer and the flags from updateChangedFlags(1).
                BackupEnableCard(this.title, this.subtitle, this.firstLabelRes, firstLabelText, this.secondLabelRes, secondLabelText, thirdLabelRes, thirdLabelText, composer, changedFlags)
                return EmptyResult.INSTANCE
            }
        }
    }
}
