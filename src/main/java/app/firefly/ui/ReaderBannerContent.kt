/*
 * ReaderBannerContent is a composable callable with two behaviours chosen by kind. Its four
 * payload fields are typed Any and cast inside invoke, so which constructor built the instance
 * decides which casts hold. Kind 0 forwards the payloads as Function0 values to actionSheet. Any
 * other kind emits a column node. The column holds a rounded box node, which shows either a
 * backdrop with a watermark image or two placeholder cards, plus an optional badge card. Title and
 * subtitle texts follow the box inside the column.
 */
package app.firefly.ui

import android.support.v4.media.session.h_2
import androidx.camera.core.impl.utils.executor.i_2
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.foundation.layout.v_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.ScreenContentLambda3
import composables.ComposableLambdas
import decor.BannerBackdrop
import draw.DrawModifiers
import font.FontWeights
import graphics.Color2
import graphics.FillBrush
import keys.CompositeKeys
import kotlin.text.p_2
import app.material.AppCard
import app.material.AppTypography
import app.material.ColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import node.NodeSetters
import resources.PainterResources
import runtime.ComposeRuntime
import runtime.UiComposer
import ui.Alignments
import ui.ModifierRoot

// kind 0 shows the action sheet, kind 1 draws the reader banner.
class ReaderBannerContent private constructor(
    val kind: Int,
    val expanded: Boolean,
    val showBadge: Boolean,
    val content: Any,
    val state: Any,
    val title: Any,
    val subtitle: Any
) : Function2<UiComposer, Int, Unit> {
    /**
     * Only the banner path reads changed; the kind 0 path passes
     * ComposeRuntime.updateChangedFlags(1) in its place.
     */
    override operator fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            // These casts hold only for instances built through the Function0 constructor, which
            // always sets kind 0.
            0 -> actionSheet(
                expanded,
                showBadge,
                (content as Function0<Unit>),
                (state as Function0<Unit>),
                (title as Function0<Unit>),
                (subtitle as Function0<Unit>),
                composer,
                ComposeRuntime.updateChangedFlags(1)
            )
            else -> {
                // The banner constructor stores background in content, colors in state, and the
                // two strings in title and subtitle, so these casts mirror that layout.
                val background = content as FillBrush
                val colors = state as ColorScheme
                val titleText = title as String
                val subtitleText = subtitle as String
                // For example, changed = 3 passes (1, true) and changed = 2 passes (0, false);
                // when the check fails the else branch calls skipToGroupEnd and emits nothing.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The same 10f goes to the column's k_2.w call, to both placeholder cards'
                    // k_2.w calls and to the top bar's corner shape.
                    val padding = 10f
                    val root = ModifierRoot.empty
                    val columnModifier = k_2.w(root, padding)
                    val columnPolicy = b0_2.a(j_2.c, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHash()
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = p_2.C(columnModifier, composer)
                    val factory = NodeSetters.factory
                    // Without an applier, the failure is reported through invalidApplier and then
                    // thrown as a NullPointerException, so no node is started.
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    // Inserting creates a node from factory; otherwise the existing node is
                    // reused, and the setters below overwrite its policy, locals, key hash and
                    // modifier.
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.measurePolicy
                    ComposeRuntime.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeSetters.localMap
                    ComposeRuntime.set(columnLocals, setLocalMap, composer)
                    val setKeyHash = NodeSetters.keyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current one.
                    if (composer.isInserting() || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.modifier
                    ComposeRuntime.set(columnMaterialized, setModifier, composer)

                    // The value passed to the outer s2_2.g call is 94f when expanded and 78f
                    // otherwise.
                    val boxSized = s2_2.g(s2_2.e(root, 1.0f), if (expanded) 94f else 78f)
                    val cornerRadius = 18f
                    val boxModifier = a_2.a(h_2.n(boxSized, Shapes.rounded(cornerRadius)), background, null, 6)
                    val topStart = Alignments.topStart
                    // The box node repeats the column's start, set and key-hash sequence, reusing
                    // the same factory and setters.
                    val boxPolicy = q_2.d(topStart, false)
                    val boxKeyHash = composer.compositeKeyHash()
                    val boxLocals = composer.currentLocals()
                    val boxMaterialized = p_2.C(boxModifier, composer)
                    if (composer.applier() == null) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(boxPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.set(boxLocals, setLocalMap, composer)
                    if (composer.isInserting() || composer.rememberedValue() != boxKeyHash) {
                        CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(boxMaterialized, setModifier, composer)
                    val boxScope = v_2.a
                    // Each branch sits in its own replace group with a distinct key, so toggling
                    // expanded swaps the group contents instead of diffing one branch against the
                    // other.
                    if (expanded) {
                        composer.startReplaceGroup(-1169542384)
                        BannerBackdrop.draw(boxScope.d(), composer, 0)
                        // The watermark is placed at bottomEnd inside the box, with 88f passed to
                        // s2_2.o and alpha 0.92.
                        i_2.d(
                            PainterResources.load(R.drawable.lumi_reader_watermark, 0, composer),
                            null,
                            DrawModifiers.alpha(
                                s2_2.o(k_2.A(boxScope.c(root, Alignments.bottomEnd), 0.0f, 0.0f, 2f, 0.0f, 11), 88f),
                                0.92f
                            ),
                            null,
                            null,
                            0.0f,
                            composer,
                            48,
                            120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1169019290)
                        // The top bar reuses cornerRadius (18f) as an s2_2.g argument and padding
                        // (10f) as its shape radius.
                        val barModifier = s2_2.g(s2_2.e(k_2.w(boxScope.c(root, topStart), padding), 0.68f), cornerRadius)
                        val barShape = Shapes.rounded(padding)
                        val white = Color2.white
                        AppCard.draw(
                            barModifier, barShape, Color2.withAlpha(0.78f, white), 0L, 0.0f, 0.0f, null,
                            BannerPlaceholders.titleBar, composer, 12583296, 120
                        )
                        // The second card sits at bottomStart with a 999f radius and white at 0.56
                        // alpha, compared with 0.78 for the top bar.
                        AppCard.draw(
                            s2_2.g(s2_2.s(k_2.w(boxScope.c(root, Alignments.bottomStart), padding), 44f), 7f),
                            Shapes.rounded(999f), Color2.withAlpha(0.56f, white), 0L, 0.0f, 0.0f, null,
                            BannerPlaceholders.subtitleBar, composer, 12583296, 120
                        )
                        composer.endReplaceGroup()
                    }
                    // When showBadge is false, an empty group with another key is still started,
                    // so the single endReplaceGroup below closes either branch.
                    if (showBadge) {
                        composer.startReplaceGroup(-1168157335)
                        // The badge is placed at topEnd, filled with colors.accent at 0.92 alpha,
                        // and its content lambda is remembered under a fixed key with colors
                        // captured.
                        AppCard.draw(
                            k_2.w(boxScope.c(root, Alignments.topEnd), 8f),
                            Shapes.rounded(999f),
                            Color2.withAlpha(0.92f, colors.accent),
                            0L, 0.0f, 0.0f, null,
                            ComposableLambdas.remember(1804931040, ScreenContentLambda3(colors, 10), composer),
                            composer, 12582912, 120
                        )
                    } else {
                        composer.startReplaceGroup(-1261048401)
                    }
                    composer.endReplaceGroup()
                    // This closes the box node; the column stays open for the title and subtitle.
                    composer.endNode()

                    k_2.e(s2_2.g(root, 9f), composer)
                    val typographyKey = LocalTypography.key
                    // The title and the subtitle each consume the LocalTypography value
                    // separately, taking titleStyle and bodyStyle in turn.
                    val titleStyle = (composer.consume(typographyKey) as AppTypography).titleStyle
                    // The title uses colors.titleColor and FontWeights.title; the subtitle below
                    // uses colors.subtitleColor and passes no weight.
                    TextComposables.text(
                        titleText, null, colors.titleColor, 0L, null, FontWeights.title, 0L, null, 0L, 2, false, 1, 0,
                        titleStyle, composer, 1572864, 24960, 110522
                    )
                    k_2.e(s2_2.g(root, 2f), composer)
                    val bodyStyle = (composer.consume(typographyKey) as AppTypography).bodyStyle
                    TextComposables.text(
                        subtitleText, null, colors.subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                        bodyStyle, composer, 0, 24960, 110586
                    )
                    // This closes the column node opened by the first startReusableNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * This builds kind 0 and stores the four callbacks in content, state, title and subtitle, in
     * that order.
     */
    constructor(
        expanded: Boolean,
        showBadge: Boolean,
        content: Function0<Unit>,
        state: Function0<Unit>,
        title: Function0<Unit>,
        subtitle: Function0<Unit>,
        flags: Int
    ) : this(
        0,
        expanded,
        showBadge,
        content,
        state,
        title,
        subtitle
    )

    /**
     * This builds kind 1. Its parameter order differs from the field order: background goes to
     * content, colors to state, and showBadge to the third field.
     */
    constructor(
        expanded: Boolean,
        background: FillBrush,
        colors: ColorScheme,
        title: String,
        subtitle: String,
        showBadge: Boolean
    ) : this(
        1,
        expanded,
        showBadge,
        background,
        colors,
        title,
        subtitle
    )
}
