/*
 * Renders one of several blocks of composable content, chosen by the constructor's variant,
 * through a single three-argument invoke that branches on that value with 29 numbered cases and a
 * fallback. Every branch except 19 casts the second argument to the ComposeContext. Every branch
 * except 3 and 19 also reads the third argument as an Int of change flags, and asks shouldRender
 * whether to emit content or call skipGroup instead. Most branches emit one localized text label.
 * Others emit a tinted rounded card, a loading indicator, a title and body pair, or a column node
 * that holds a title and body. Branch 19 is a layout step: it takes a scope, a measurable and
 * constraints from the three arguments and returns whatever the scope's c0 call returns.
 */
package app.menu

import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.ui.layout.b1_2
import androidx.compose.ui.layout.f1_2
import app.compose.ComposeContext
import app.compose.NodeUpdates
import app.composition.ComposeHelpers
import app.font.TextWeight
import app.functions.TriFunction
import app.graphics.ColorMath
import app.material.AppCard
import app.material.AppColors
import app.material.AppTypeStyles
import app.material.Palette
import app.material.TextComposables
import app.material.TypeScale
import app.node.NodeSetters
import app.panel.PanelContent
import app.panel.PanelLambdas
import app.resources.AppHelpers
import app.shape.CornerShapes
import app.summary.MonthlySummaryScreens
import app.ui.Alignments
import app.ui.EmptyModifier
import app.unit.LayoutConstraints
import com.zalnelor.fireflybookdiary.R
import kotlin.text.p_2

/**
 * Composable content blocks; [variant] selects which block [invoke] renders.
 */
class PromptContent(val variant: Int) : TriFunction {

    /**
     * The arguments are untyped, so each branch casts the ones it needs, and a wrong type throws
     * at the cast. In branch 0, for example, a null or non-Int third argument fails at the Int
     * cast before anything is drawn. The first argument is read only by branch 19; every other
     * branch ignores it.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // The when is the function's result, so each branch's last expression is what invoke
        // returns. Any variant not listed, such as 29 or -1, falls through to the else branch and
        // renders the archive subtitle.
        return when (variant) {
            0 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                // The second argument is false only when bit 0x10 of changed is set and bit 0x01
                // is clear. For changed = 16: 16 and 1 = 0, and 16 and 0x11 = 16, which gives
                // false. For changed = 17: 17 and 0x11 = 17, which gives true. For changed = 0 the
                // result is also true. Every branch guarded like this uses the same two
                // expressions.
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // Only the string is chosen here. The rest are placeholder arguments: nulls,
                    // 0L, zeros and false, with the trailing 0, 0, 262142. All of the plain-label
                    // branches pass this same set.
                    TextComposables.text(AppHelpers.string(R.string.firefly_lab_open_promo, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    // This runs only when shouldRender returns false. The label is then not
                    // emitted on this pass, and the group is skipped through the composer.
                    composer.skipGroup()
                }
                // The branch yields Unit explicitly, because the if/else above is a statement and
                // the when needs a value for this case.
                Unit
            }
            1 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.firefly_lab_copy, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            2 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 2, 7 and 10 render the same firefly_messages_close string with
                    // identical arguments.
                    TextComposables.text(AppHelpers.string(R.string.firefly_messages_close, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            3 -> {
                val composer = second as ComposeContext
                // This branch has no shouldRender guard and never reads the third argument, so the
                // text is emitted on every call. It reads the palette from the composer each time
                // and passes bodyColor in the colour position. Its trailing integer is 262138
                // instead of the 262142 used by the uncoloured labels.
                TextComposables.text(AppHelpers.string(R.string.awards_contenders_explanation, composer), null,
                    (composer.read(AppColors.localPalette) as Palette).bodyColor, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262138)
                Unit
            }
            4 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.firefly_lab_update_install, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            5 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.firefly_lab_update_retry, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            6 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.firefly_lab_update_start, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            7 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.firefly_messages_close, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            8 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.firefly_messages_retry, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            9 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // The card gets 14 as its corner value and the palette's cardColor with an
                    // alpha factor of 0.72 applied through ColorMath.withAlpha. Its inner content
                    // comes from PanelContent.cardBody, not from this class. The trailing integers
                    // 12582912 and 121 belong to this call only.
                    AppCard.render(null, CornerShapes.rounded(14),
                        ColorMath.withAlpha(0.72f, (composer.read(AppColors.localPalette) as Palette).cardColor), 0L,
                        0.0f, 0.0f, null, PanelContent.cardBody, composer, 12582912, 121)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            10 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.firefly_messages_close, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            11 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 11 to 13 pass a TextWeight in the weight position. They also use
                    // 1572864 and 262078 as the trailing integers, where the plain labels use 0
                    // and 262142.
                    TextComposables.text(AppHelpers.string(R.string.p53_restore_action, composer), null, 0L, 0L,
                        null, TextWeight.emphasis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            12 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // This is the one label among branches 11 to 13 that uses strongEmphasis;
                    // branches 11 and 13 use emphasis.
                    TextComposables.text(AppHelpers.string(R.string.p53_success_continue, composer), null, 0L, 0L,
                        null, TextWeight.strongEmphasis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                        262078)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            13 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.p53_success_stay, composer), null, 0L, 0L, null,
                        TextWeight.emphasis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            14 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 14 to 18 are unweighted labels built the same way as branch 0, each
                    // with its own string resource.
                    TextComposables.text(AppHelpers.string(R.string.security_unlock_biometric, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            15 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.security_pin_enter, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            16 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.security_unlock, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            17 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.security_try_biometric, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            18 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.security_pin_disable, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            19 -> {
                // Measures the single child with the incoming constraints and lays it out at its own size.
                val scope = first as f1_2
                val placeable = (second as b1_2).J((third as LayoutConstraints).packed)
                val width = placeable.a
                val height = placeable.b
                // This block is built fresh on every layout pass and is passed to c0 together with
                // the placement block.
                val rulersBlock = PanelLambdas(13)
                val placementBlock = l_2(placeable, 11)
                // Unlike every other branch, this one ends with the c0 call, not Unit. Its return
                // value is therefore what invoke returns for variant 19.
                scope.c0(width, height, emptyMap(), rulersBlock, placementBlock)
            }
            20 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // The title and body are emitted one after the other, with no wrapping node.
                    val title = AppHelpers.string(R.string.stats3_share_intro_title, composer)
                    // The type-scale and palette locals are fetched once into variables. Each text
                    // call then reads its own style and colour through the composer.
                    val typeLocal = AppTypeStyles.localTypeScale
                    val titleStyle = (composer.read(typeLocal) as TypeScale).title
                    val titleWeight = TextWeight.strongEmphasis
                    val paletteLocal = AppColors.localPalette
                    // The title uses the title style, strongEmphasis weight and the palette's
                    // titleColor, with trailing integers 1572864, 0, 131002.
                    TextComposables.text(title, null, (composer.read(paletteLocal) as Palette).titleColor, 0L, null,
                        titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    val body = AppHelpers.string(R.string.stats3_share_intro_body, composer)
                    val bodyStyle = (composer.read(typeLocal) as TypeScale).body
                    // The body uses the body style and bodyColor with no weight, with trailing
                    // integers 0, 0, 131066.
                    TextComposables.text(body, null, (composer.read(paletteLocal) as Palette).bodyColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            21 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 21 and 22 are unweighted single labels, like branch 0.
                    TextComposables.text(AppHelpers.string(R.string.stats3_export_pro_cta, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            22 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.stats3_export_pro_dismiss, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            23 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // Branch 26 repeats this setup with 20 in place of 16.
                    val modifier = k_2.w(EmptyModifier.instance, 16)
                    // The column's measure policy is computed before the node is started, so it is
                    // ready to set right after creation or reuse.
                    val measurePolicy = b0_2.a(j_2.g(8), Alignments.start, composer, 6)
                    // The key hash and locals map are captured from the composer before startNode.
                    // They are then compared with or written to the node.
                    val keyHash = composer.keyHash()
                    val locals = composer.localsMap()
                    val materialized = p_2.C(modifier, composer)
                    val factory = NodeSetters.nodeFactory
                    // This check runs before startNode. A composer with no applier goes to
                    // NodeUpdates.invalidApplier before any node work begins.
                    if (composer.applier() == null) {
                        NodeUpdates.invalidApplier()
                    }
                    // Emits a column node and sets its measure policy, locals, key hash and modifier.
                    composer.startNode()
                    // The composer creates a node from NodeSetters.nodeFactory on first
                    // composition, and reuses the existing one on later passes. The setters below
                    // run in both cases.
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    // The measure policy and locals go through NodeUpdates.update, which receives
                    // the value, the setter and the composer.
                    NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    NodeUpdates.update(locals, NodeSetters.setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is applied in only two cases: while inserting, or when the
                    // remembered value differs from the current hash. When the hash is unchanged
                    // on recomposition, the setter is not called again.
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is set last, after the key hash, in the same order used in
                    // branch 26.
                    NodeUpdates.update(materialized, NodeSetters.setModifier, composer)
                    // The title and body texts are emitted after startNode and before endNode, so
                    // they are composed inside this node.
                    val title = AppHelpers.string(R.string.stats3_view_appearance_title, composer)
                    val typeLocal = AppTypeStyles.localTypeScale
                    val titleStyle = (composer.read(typeLocal) as TypeScale).title
                    val titleWeight = TextWeight.strongEmphasis
                    val paletteLocal = AppColors.localPalette
                    // These text calls use the same arguments as branch 20's title and body, but
                    // with the stats3_view_appearance strings.
                    TextComposables.text(title, null, (composer.read(paletteLocal) as Palette).titleColor, 0L, null,
                        titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    val body = AppHelpers.string(R.string.stats3_view_appearance_body, composer)
                    val bodyStyle = (composer.read(typeLocal) as TypeScale).body
                    TextComposables.text(body, null, (composer.read(paletteLocal) as Palette).bodyColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
                    // This closes the node opened by startNode. Removing it, or moving a text call
                    // past it, would leave the node unbalanced or move that text outside the
                    // column.
                    composer.endNode()
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            24 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.monthly_summary_prompt_open, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            25 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(AppHelpers.string(R.string.monthly_summary_prompt_dismiss, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            26 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // This branch differs from branch 23 in three ways: it passes 20 here instead
                    // of 16, styles the title with largeTitle, and gives the title no colour.
                    val modifier = k_2.w(EmptyModifier.instance, 20)
                    val measurePolicy = b0_2.a(j_2.g(8), Alignments.start, composer, 6)
                    val keyHash = composer.keyHash()
                    val locals = composer.localsMap()
                    val materialized = p_2.C(modifier, composer)
                    val factory = NodeSetters.nodeFactory
                    if (composer.applier() == null) {
                        NodeUpdates.invalidApplier()
                    }
                    // Emits a column node and sets its measure policy, locals, key hash and modifier.
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    NodeUpdates.update(locals, NodeSetters.setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.update(materialized, NodeSetters.setModifier, composer)
                    val title = AppHelpers.string(R.string.monthly_summary_empty_title, composer)
                    val typeLocal = AppTypeStyles.localTypeScale
                    // The title uses the largeTitle entry of the type scale, not title as in
                    // branches 20 and 23.
                    val titleStyle = (composer.read(typeLocal) as TypeScale).largeTitle
                    // The title gets 0L for colour and emphasis for weight. Its trailing integer
                    // is 131006, against 131002 for the coloured titles.
                    TextComposables.text(title, null, 0L, 0L, null, TextWeight.emphasis, 0L, null, 0L, 0, false, 0,
                        0, titleStyle, composer, 1572864, 0, 131006)
                    val body = AppHelpers.string(R.string.monthly_summary_empty_body, composer)
                    val bodyStyle = (composer.read(typeLocal) as TypeScale).body
                    // Only the body takes a palette colour here; it reads AppColors.localPalette
                    // directly and uses bodyColor.
                    TextComposables.text(body, null, (composer.read(AppColors.localPalette) as Palette).bodyColor,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
                    // This pairs with the startNode call above, so the two texts stay children of
                    // this column.
                    composer.endNode()
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            27 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // This is the shared common_ok label, with the same plain arguments as branch
                    // 0.
                    TextComposables.text(AppHelpers.string(R.string.common_ok, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            28 -> {
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // The loading indicator is delegated to MonthlySummaryScreens with 0 as its
                    // first argument, under the same shouldRender guard as the labels.
                    MonthlySummaryScreens.loadingIndicator(0, composer)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            else -> {
                // This is the fallback for every variant outside 0 to 28. It also reads the third
                // argument as an Int, so it fails in the same way as branch 0 on a bad argument.
                val composer = second as ComposeContext
                val changed = third as Int
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    val subtitle = AppHelpers.string(R.string.monthly_summary_archive_subtitle, composer)
                    // The subtitle style and bodyColor are read from the composer's type-scale and
                    // palette locals. They are passed with trailing integers 0, 0, 131066, the
                    // same as the body texts.
                    val subtitleStyle = (composer.read(AppTypeStyles.localTypeScale) as TypeScale).subtitle
                    TextComposables.text(subtitle, null,
                        (composer.read(AppColors.localPalette) as Palette).bodyColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
        }
    }
}
