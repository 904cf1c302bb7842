/*
 * Draws one of eight small composable bodies, chosen by sceneId: a support button row, a
 * clear-data label, a remove-cover label, a clear-data confirmation, an empty-collections message,
 * a completion-date question, a rate-app row with an open-in-new icon, and a collapse row for any
 * other id. Each call receives an untyped scope, composer and flags and casts them. It then either
 * renders its content or skips the group when the composer's render check fails. Colors come from
 * palette, and text styles come from the typography local read through the composer. Scenes 4 and
 * 5 also build a layout node themselves and emit their two texts inside it.
 */
package app.firefly.ui

import app.resources.StringResources
import androidx.camera.core.impl.g2_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.p2_2
import androidx.compose.foundation.layout.s2_2
import b3.Alignments
import b3.EmptyModifier
import app.layout.NodeOps
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ComposeHelpers
import i3.Colors
import i3.SolidBrush
import animation.KeyHashes
import mh.SupportIcons
import app.compose.ComposeRuntime
import app.compose.UiComposer
import o4.Weights
import p3.FillTypes
import p3.VectorIconBuilder
import ra.IconCache
import app.material.ColorPalette
import app.material.IconComponent
import app.material.TextComponent
import app.material.TextStyles
import app.material.TypographyLocal
import u3.CollapseIcons

/**
 * Content lambdas for several buttons, empty states and hints; [sceneId] selects which one is drawn.
 */
class SettingsSectionContent(@JvmField val palette: ColorPalette, @JvmField val sceneId: Int) :
    (Any?, Any?, Any?) -> Any? {
    /**
     * Returns Unit for every scene. The casts throw if the caller passes a scope of the wrong type
     * or flags that are not an Int. Scenes 4 and 5 expect e0_2; all other scenes expect p2_2.
     */
    override fun invoke(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        // The alignment and modifier are fetched once and shared by whichever branch runs. Only
        // scenes 4 and 5 use the alignment.
        val alignment = Alignments.horizontal
        val modifier = EmptyModifier.instance
        // Any sceneId outside 0 to 6, including a negative one, takes the else branch.
        when (sceneId) {
            0 -> {
                scope as p2_2
                val composer = rawComposer as UiComposer
                val flags = rawFlags as Int
                // The second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 gives 16 and false, 17 gives 17 and true, and 0 gives 0 and
                // true. The first argument is just bit 0.
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    val icon = SupportIcons.supportIcon()
                    val tint = palette.accent
                    IconComponent.render(icon, null, s2_2.o(modifier, 20), tint, composer, 432, 0)
                    // The label is built by ComposeHelpers.spacedString from the support string
                    // with the value 8. It is drawn in the accent color with emphasized weight,
                    // matching the icon's tint.
                    TextComponent.render(
                        ComposeHelpers.spacedString(modifier, 8, composer, R.string.about_support_btn, composer),
                        null, palette.accent, 0L, null, Weights.emphasized, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572864, 0, 262074
                    )
                } else {
                    // Taken when shouldRender returns false, so nothing is drawn in this call.
                    composer.skipGroup()
                }
            }
            1 -> {
                scope as p2_2
                val composer = rawComposer as UiComposer
                val flags = rawFlags as Int
                // Same flag test as scene 0; every branch repeats it.
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    val label = StringResources.string(R.string.abrw_clear_data_button, composer)
                    val color = palette.danger
                    // Scene 1 draws the clear-data button label in the danger color, using the
                    // typography's buttonLabel style and emphasized weight.
                    val style = (composer.consume(TypographyLocal.key) as TextStyles).buttonLabel
                    TextComponent.render(
                        label, null, color, 0L, null, Weights.emphasized, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1572864, 0, 131002
                    )
                } else {
                    composer.skipGroup()
                }
            }
            2 -> {
                scope as p2_2
                val composer = rawComposer as UiComposer
                val flags = rawFlags as Int
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    // Scenes 2 and 3 differ only in their string. Both use the danger color and
                    // pass no weight and no style.
                    TextComponent.render(
                        StringResources.string(R.string.abfc_remove_cover, composer), null, palette.danger, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipGroup()
                }
            }
            3 -> {
                scope as p2_2
                val composer = rawComposer as UiComposer
                val flags = rawFlags as Int
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    TextComponent.render(
                        StringResources.string(R.string.abrw_clear_data_confirm, composer), null,
                        palette.danger, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipGroup()
                }
            }
            4 -> {
                scope as e0_2
                val composer = rawComposer as UiComposer
                val flags = rawFlags as Int
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    val padded = k_2.w(modifier, 16)
                    // The measure policy is built from j_2.g(6) and the shared alignment, then
                    // stored on the node below.
                    val measurePolicy = b0_2.a(j_2.g(6), alignment, composer, 6)
                    val keyHash = composer.compoundKeyHash()
                    val locals = composer.currentLocals()
                    val nodeModifier = kotlin.text.p_2.C(padded, composer)
                    val factory = NodeOps.nodeFactory
                    // A missing applier is reported first and then raises NullPointerException, so
                    // no node is started without an applier.
                    if (composer.applier() == null) {
                        ComposeRuntime.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    // This startNode must be matched by the endNode after both texts. A new node
                    // is created only while inserting; otherwise the existing node is reused.
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    // Properties are applied only after the node is created or reused, in this
                    // order: measure policy, composition locals, key hash and then modifier.
                    ComposeRuntime.applyUpdate(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    ComposeRuntime.applyUpdate(locals, NodeOps.setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written when inserting, or when the remembered value
                    // differs. For example, a reused node whose remembered hash no longer equals
                    // compoundKeyHash gets the new hash.
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.applyUpdate(nodeModifier, NodeOps.setModifier, composer)
                    val title = StringResources.string(R.string.collections_empty_title, composer)
                    // The typography key is read once and consumed twice, once for the title style
                    // and once for the hint style.
                    val typographyKey = TypographyLocal.key
                    val titleStyle = (composer.consume(typographyKey) as TextStyles).emptyTitle
                    // The title passes 0L as its color, unlike the hint, which uses palette.muted.
                    TextComponent.render(
                        title, null, 0L, 0L, null, Weights.emphasized, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572864, 0, 131006
                    )
                    val hint = StringResources.string(R.string.collections_empty_hint, composer)
                    val hintStyle = (composer.consume(typographyKey) as TextStyles).emptyHint
                    TextComponent.render(
                        hint, null, palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle,
                        composer, 0, 0, 131066
                    )
                    // Closes the node opened by startNode. The title and hint rendered above are
                    // emitted inside it.
                    composer.endNode()
                } else {
                    composer.skipGroup()
                }
            }
            5 -> {
                scope as e0_2
                val composer = rawComposer as UiComposer
                val flags = rawFlags as Int
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    // Scene 5 repeats scene 4's node steps, but uses k_2.x(modifier, 16, 14) and
                    // its own texts.
                    val padded = k_2.x(modifier, 16, 14)
                    val measurePolicy = b0_2.a(j_2.g(6), alignment, composer, 6)
                    val keyHash = composer.compoundKeyHash()
                    val locals = composer.currentLocals()
                    val nodeModifier = kotlin.text.p_2.C(padded, composer)
                    val factory = NodeOps.nodeFactory
                    if (composer.applier() == null) {
                        ComposeRuntime.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeRuntime.applyUpdate(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    ComposeRuntime.applyUpdate(locals, NodeOps.setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.applyUpdate(nodeModifier, NodeOps.setModifier, composer)
                    val question = StringResources.string(R.string.hc_completion_date_question, composer)
                    val typographyKey = TypographyLocal.key
                    val questionStyle = (composer.consume(typographyKey) as TextStyles).questionTitle
                    val weight = Weights.strong
                    // The question uses the heading color with Weights.strong, the only scene here
                    // that uses that weight.
                    TextComponent.render(
                        question, null, palette.heading, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0,
                        questionStyle, composer, 1572864, 0, 131002
                    )
                    val hint = StringResources.string(R.string.hc_unknown_hint, composer)
                    val hintStyle = (composer.consume(typographyKey) as TextStyles).questionHint
                    TextComponent.render(
                        hint, null, palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle,
                        composer, 0, 0, 131066
                    )
                    composer.endNode()
                } else {
                    composer.skipGroup()
                }
            }
            6 -> {
                scope as p2_2
                val composer = rawComposer as UiComposer
                val flags = rawFlags as Int
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    // The icon is built once and cached for later compositions.
                    var icon = IconCache.openInNew
                    // The vector is built only when the cache is empty. Any later call that finds
                    // IconCache.openInNew already set skips this whole block.
                    if (icon == null) {
                        // The builder is named Filled.OpenInNew and receives 24 for each size
                        // value. The path is drawn with a SolidBrush of Colors.iconFill, and the
                        // default fill type is fetched alongside it.
                        val builder = VectorIconBuilder("Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = FillTypes.defaultFill
                        val brush = SolidBrush(Colors.iconFill)
                        val path = g2_2()
                        path.k(19.0f, 19.0f)
                        path.g(5.0f)
                        path.o(5.0f)
                        path.h(7.0f)
                        path.o(3.0f)
                        path.g(5.0f)
                        path.e(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.p(14.0f)
                        path.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.h(14.0f)
                        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.p(-7.0f)
                        path.h(-2.0f)
                        path.p(7.0f)
                        path.b()
                        path.k(14.0f, 3.0f)
                        path.p(2.0f)
                        path.h(3.59f)
                        path.j(-9.83f, 9.83f)
                        path.j(1.41f, 1.41f)
                        path.i(19.0f, 6.41f)
                        path.o(10.0f)
                        path.h(2.0f)
                        path.o(3.0f)
                        path.h(-7.0f)
                        path.b()
                        // The path is added only after all its segments are appended. The built
                        // icon is then stored for reuse.
                        VectorIconBuilder.addPath(builder, path.a, brush)
                        icon = builder.build()
                        IconCache.openInNew = icon
                    }
                    // Unlike scenes 0 and the fallback, the icon here gets no modifier; it is
                    // tinted with the accent color.
                    IconComponent.render(icon, null, null, palette.accent, composer, 48, 4)
                    // The label uses the value 8 and accent emphasized text, the same arrangement
                    // as scene 0's support row.
                    TextComponent.render(
                        ComposeHelpers.spacedString(modifier, 8, composer, R.string.rate_app_open_google_play, composer),
                        null, palette.accent, 0L, null, Weights.emphasized, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572864, 0, 262074
                    )
                } else {
                    composer.skipGroup()
                }
            }
            else -> {
                scope as p2_2
                val composer = rawComposer as UiComposer
                val flags = rawFlags as Int
                if (composer.shouldRender(flags and 1, (flags and 0x11) != 16)) {
                    // The fallback row draws the collapse icon with s2_2.o(modifier, 18) and a 0L
                    // tint. Its label uses the value 4, the muted color and the collapseLabel
                    // style.
                    IconComponent.render(CollapseIcons.collapseIcon(), null, s2_2.o(modifier, 18), 0L, composer, 432, 8)
                    val label = ComposeHelpers.spacedString(modifier, 4, composer, R.string.support_collapse, composer)
                    val labelStyle = (composer.consume(TypographyLocal.key) as TextStyles).collapseLabel
                    TextComponent.render(
                        label, null, palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                        composer, 0, 0, 131066
                    )
                } else {
                    composer.skipGroup()
                }
            }
        }
        // Unit is returned explicitly because the class implements a function type whose result is
        // Any?.
        return Unit
    }
}
