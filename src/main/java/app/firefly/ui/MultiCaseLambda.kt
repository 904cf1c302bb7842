/*
 * Packs up to five captured values, a changed integer and a case index into one two-argument
 * callback that a composer can call back to run the matching composable. invoke switches on
 * caseIndex, casts the captured slots back to the types that case expects, takes the composer from
 * the first argument and forwards everything to one composable call. The secondary constructors
 * reorder their arguments into the primary slots and fix the case index at 0, 1 or 6, so every
 * other case must be built through the primary constructor. Case 3 is the only one that reads the
 * second argument and builds its UI inline.
 */
package app.firefly.ui

import app.animation.ChildContent
import app.animation.ChildSlot
import app.animation.ChildTransition
import app.animation.updateAnimatedChild
import app.compose.Composer
import app.compose.ComposerDefaults
import app.compose.ReadableState
import app.compose.SnapshotIntState
import app.compose.SnapshotState
import app.compose.invalidApplier
import app.compose.setNodeValue
import app.compose.updateChangedFlags
import app.font.TextWeight
import app.graphics.OutlineShape
import app.graphics.argbColor
import app.helpers.applyCompositeKeyHash
import app.lambdas.ComposableLambda
import app.material.AppButton
import app.material.AppButtonColors
import app.material.AppButtonElevation
import app.material.Button
import app.material.ButtonStyleDefaults
import app.material.CircularProgress
import app.material.ColorScheme
import app.material.LinearProgress
import app.material.LocalTypeStyles
import app.material.Text
import app.material.TextComposables
import app.material.ThemeMotion
import app.material.ThemeShapes
import app.material.TypeStyles
import app.menu.ContextMenuItem
import app.menu.MenuItemState
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.Modifier
import app.node.NodeOps
import app.resources.AppHelpers
import app.shape.roundedShape
import app.style.TextAlignment
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ModifierHelpers

/**
 * value0 to value4 are untyped slots whose meaning depends on caseIndex. In cases 0, 1, 3 and 6,
 * changed is used as a plain argument rather than passed through updateChangedFlags, so the same
 * field means different things per case.
 */
class MultiCaseLambda(val value0: Any?, val value1: Any?, val value2: Any?, val value3: Any?, val value4: Any?, val changed: Int, val caseIndex: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Fixes case 0 and maps the arguments to the slots case 0 reads: value0 and value1 hold the
     * two texts, value2 and value3 the callbacks, and value4 the share target. unusedFlag is not
     * stored.
     */
    constructor(value0: String?, value2: Function1<Any?, Unit>?, value4: ShareTarget?, value3: Function1<Any?, Unit>?, changed: Int, value1: String?, unusedFlag: Int): this(value0, value1, value2, value3, value4, changed, 0) {
    }

    /**
     * Fixes case 1, with count placed in value3 as a nullable Int and the composable content in
     * value4. unusedFlag is not stored.
     */
    constructor(value0: String?, value2: Modifier?, value1: String?, value3: Int?, value4: ComposableLambda?, unusedFlag: Int, changed: Int): this(value0, value1, value2, value3, value4, changed, 1) {
    }

    // The first argument is widened to Any? so that the call resolves to the primary constructor.
    constructor(value0: Modifier?, value1: OutlineShape?, value2: AppButtonColors?, value3: AppButtonElevation?, value4: ComposableLambda?, unusedFlag: Int, changed: Int): this(value0 as Any?, value1, value2, value3, value4, changed, 6) {
    }

    /**
     * Every case casts p1 to Composer. p2 is read only in case 3, where it carries the caller's
     * changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when(caseIndex)
        {
            0 -> {
                // Each cast throws if the slots were filled for a different case, so caseIndex and
                // the slot contents must be set together.
                val firstText = value0 as String
                val firstCallback = value2 as Function1<Any?, Unit>
                val shareTarget = value4 as ShareTarget
                val secondCallback = value3 as Function1<Any?, Unit>
                val secondText = value1 as String
                val composer = p1 as Composer
                // The fixed 3121 goes through updateChangedFlags as this call's own flags. The
                // changed field is handed over as an ordinary argument between the second callback
                // and the second text.
                NotesToolbar(firstText,
                firstCallback,
                shareTarget,
                secondCallback,
                changed,
                secondText,
                composer,
                updateChangedFlags(3121))
                return
            }
            1 -> {
                val title = value0 as String
                val modifier = value2 as Modifier
                val subtitle = value1 as String
                // count is the only nullable cast here. A null in value3 reaches BookCoverCard
                // unchanged, while a null in any other slot makes its cast throw.
                val count = value3 as Int?
                val content = value4 as ComposableLambda
                val composer = p1 as Composer
                // A fixed value, 24577, is converted by updateChangedFlags, and changed travels as
                // the last argument.
                BookCoverCard(title,
                modifier,
                subtitle,
                count,
                content,
                composer,
                updateChangedFlags(24577),
                changed)
                return
            }
            2 -> {
                val modifier = value0 as Modifier
                val selected = value1 as Int?
                val items = value2 as List<*>
                val firstAction = value3 as Function0<Unit>
                val secondAction = value4 as Function0<Unit>
                val composer = p1 as Composer
                // OR-ing 1 into changed sets the lowest bit of the value given to
                // updateChangedFlags; for example, changed 4 becomes 5.
                ChipRow(modifier,
                selected,
                items,
                firstAction,
                secondAction,
                composer,
                updateChangedFlags(changed or 1))
                return
            }
            3 -> {
                val colors = value0 as ColorScheme
                val progressState = value1 as ReadableState<*>
                val uriHandler = value2 as androidx.compose.ui.platform.i3_2
                val isLoading = value3 as SnapshotState<*>
                val collectedCount = value4 as SnapshotIntState
                val composer = p1 as Composer
                val flags = p2 as Int

                // The body runs only when shouldExecute agrees. Its second argument is false
                // exactly when the low two bits of flags equal 2: flags 2 or 6 give false, flags 3
                // gives true. Its first argument carries only bit 0.
                if (composer.shouldExecute(1 and flags, (flags and 3) != 2)) {
                    val description = AppHelpers.stringResource(R.string.support_server_desc, composer)
                    val typeStylesLocal = LocalTypeStyles
                    val bodyStyle = (composer.consume(typeStylesLocal) as TypeStyles).body
                    val descriptionColor = colors.textColor
                    val base = EmptyModifier.INSTANCE
                    Text(description, androidx.compose.foundation.layout.s2_2.e(base, 1.0f), descriptionColor, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064)
                    val rowModifier = ModifierHelpers.spacedFullWidth(base, 16f, composer, base, 1.0f)
                    val arrangement = androidx.compose.foundation.layout.j_2.g
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(arrangement, centerVertically, composer, 54)
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val rowNodeModifier = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = NodeOps.Constructor
                    // Builds a layout node by hand. The applier must exist before any node is
                    // created, and this startReusableNode is closed by the second endNode further
                    // down.
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition the node is created from NodeOps.Constructor. On later
                    // passes the existing node is reused, and only its properties are set again
                    // below.
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.SetMeasurePolicy
                    setNodeValue(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeOps.SetCompositionLocalMap
                    setNodeValue(localMap, setLocalMap, composer)
                    val setKeyHash = NodeOps.SetCompositeKeyHash
                    // The key hash is applied only when inserting or when the remembered value
                    // differs from the current key hash, so an unchanged reused node skips that
                    // update.
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.SetModifier
                    setNodeValue(rowNodeModifier, setModifier, composer)

                    val collectedText: String
                    // The two branches use different replace-group keys so the composer keeps the
                    // loading and loaded versions of this text apart. While isLoading is true, the
                    // format argument is the fixed 843 rather than collectedCount.
                    if (isLoading.value as Boolean) {
                        composer.startReplaceGroup(1352411836)
                        collectedText = AppHelpers.stringResourceWithArgs(R.string.support_server_collected,
                            arrayOf<Any>(843), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1352415215)
                        collectedText = AppHelpers.stringResourceWithArgs(R.string.support_server_collected,
                            arrayOf<Any>(collectedCount.intValue), composer)
                        composer.endReplaceGroup()
                    }
                    val collectedStyle = (composer.consume(typeStylesLocal) as TypeStyles).label
                    val collectedWeight = TextWeight.countWeight
                    Text(collectedText, null, argbColor(4279592384L), 0L, null, collectedWeight, 0L, null, 0L, 0, false, 0, 0,
                        collectedStyle, composer, 1573248, 0, 131002)

                    // A second node nested inside the first holds the spinner and the percent
                    // text. It repeats the same create-or-reuse and property steps with its own
                    // measure policy and key hash.
                    val innerRowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.a,
                        centerVertically, composer, 48)
                    val innerKeyHash = composer.currentCompositeKeyHash()
                    val innerLocalMap = composer.currentCompositionLocalMap()
                    val innerNodeModifier = kotlin.text.p_2.C(base, composer)
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(innerRowPolicy, setMeasurePolicy, composer)
                    setNodeValue(innerLocalMap, setLocalMap, composer)
                    if (composer.inserting() || composer.rememberedValue() != innerKeyHash) {
                        applyCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    setNodeValue(innerNodeModifier, setModifier, composer)
                    // Both branches open a replace group with distinct keys and share the single
                    // endReplaceGroup below. The not-loading branch emits nothing inside its
                    // group, which keeps the group structure matched either way.
                    if (isLoading.value as Boolean) {
                        composer.startReplaceGroup(1176624055)
                        CircularProgress(androidx.compose.foundation.layout.s2_2.o(base, 12f), argbColor(4279592384L),
                            1.5f, 0L, 0, 0.0f, composer, 438, 56)
                        androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(base, 4f),
                            composer)
                    } else {
                        composer.startReplaceGroup(1156253614)
                    }
                    composer.endReplaceGroup()
                    // The changed field is the format argument of the percent text, so in case 3
                    // it carries a number to display rather than flags.
                    val percentText = AppHelpers.stringResourceWithArgs(R.string.stats_percent_value, arrayOf<Any>(changed),
                        composer)
                    val percentStyle = (composer.consume(typeStylesLocal) as TypeStyles).label
                    val percentWeight = TextWeight.percentWeight
                    Text(percentText, null, argbColor(4279592384L), 0L, null, percentWeight, 0L, null, 0L, 0, false, 0, 0,
                        percentStyle, composer, 1573248, 0, 131002)
                    // The first endNode closes the inner row and the second closes the outer one.
                    // Dropping either would leave the node tree unbalanced for the content that
                    // follows.
                    composer.endNode()
                    composer.endNode()
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 8f), composer)

                    // The progress lambda is remembered. It is rebuilt and stored only when
                    // progressState changed or nothing was remembered yet, meaning the slot holds
                    // the Empty marker; otherwise the stored instance is reused across
                    // recompositions.
                    val progressChanged = composer.changed(progressState)
                    var progressLambda = composer.rememberedValue()
                    val empty = ComposerDefaults.Empty
                    if (progressChanged || progressLambda === empty) {
                        progressLambda = androidx.compose.foundation.text.selection.v0_2(progressState, 5)
                        composer.updateRememberedValue(progressLambda)
                    }
                    LinearProgress(progressLambda as Function0<*>,
                        android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.g(androidx.compose.foundation.layout.s2_2.e(base,
                        1.0f), 10f), roundedShape(999f)), argbColor(4279592384L), argbColor(4290502395L), 1, 0.0f,
                        null, composer, 3456, 96)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, 6f), composer)
                    val goalText = AppHelpers.stringResourceWithArgs(R.string.support_server_goal,
                        arrayOf<Any>(15450), composer)
                    val goalStyle = (composer.consume(typeStylesLocal) as TypeStyles).smallLabel
                    val goalColor = colors.textColor
                    Text(goalText, androidx.compose.foundation.layout.s2_2.e(base, 1.0f), goalColor, 0L, null, null, 0L,
                        TextAlignment(6), 0L, 0, false, 0, 0, goalStyle, composer, 48, 0, 130040)
                    val spacing = 14f
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(base, spacing), composer)

                    // The click action follows the same remember pattern, keyed on the uriHandler
                    // instance through changedInstance. A new UriHandlerAction is created only
                    // when the handler object differs from the last one.
                    val handlerChanged = composer.changedInstance(uriHandler)
                    var openLink = composer.rememberedValue()
                    if (handlerChanged || openLink === empty) {
                        openLink = UriHandlerAction(uriHandler, 0)
                        composer.updateRememberedValue(openLink)
                    }
                    val onClick = openLink as Function0<Unit>
                    val buttonModifier = androidx.compose.foundation.layout.s2_2.g(androidx.compose.foundation.layout.s2_2.e(base,
                        1.0f), 52f)
                    // The button corners reuse the spacing value of 14 as the rounded-shape size.
                    val buttonShape = roundedShape(spacing)
                    val contentPadding = ButtonStyleDefaults.contentPadding
                    Button(onClick, buttonModifier, false, buttonShape,
                        ButtonStyleDefaults.buttonColors(argbColor(4279592384L), 0L, 0L, 0L, composer, 14), null, null,
                        null, ComposableContents.supportButtonContent, composer, 805306416, 484)
                } else {
                    // When shouldExecute declines, the rest of the group is skipped and its
                    // earlier output is kept.
                    composer.skipToGroupEnd()
                    return
                }
            }
            4 -> {
                val transition = value0 as ChildTransition
                val slot = value1 as ChildSlot
                val childContent = value4 as ChildContent
                val composer = p1 as Composer
                // value2 and value3 are forwarded without casts, so any type reaches
                // updateAnimatedChild in those positions.
                updateAnimatedChild(transition,
                slot,
                value2,
                value3,
                childContent,
                composer,
                updateChangedFlags(changed or 1))
                return
            }
            5 -> {
                val label = value0 as String
                val itemState = value1 as MenuItemState
                val modifier = value2 as Modifier
                val leading = value3 as Function3<Any?, Any?, Any?, Unit>
                val onClick = value4 as Function0<Unit>
                val composer = p1 as Composer
                ContextMenuItem(label,
                itemState,
                modifier,
                leading,
                onClick,
                composer,
                updateChangedFlags(changed or 1))
                return
            }
            6 -> {
                val modifier = value0 as Modifier
                val shape = value1 as OutlineShape
                val buttonColors = value2 as AppButtonColors
                val elevation = value3 as AppButtonElevation
                val content = value4 as ComposableLambda
                val composer = p1 as Composer
                // As in case 1, a fixed value goes through updateChangedFlags and changed is
                // passed last.
                AppButton(modifier,
                shape,
                buttonColors,
                elevation,
                content,
                composer,
                updateChangedFlags(24583),
                changed)
                return
            }
            7 -> {
                val colors = value0 as ColorScheme
                val motion = value1 as ThemeMotion
                val shapes = value2 as ThemeShapes
                val typeStyles = value3 as TypeStyles
                val content = value4 as ComposableLambda
                val composer = p1 as Composer
                TextComposables(colors,
                motion,
                shapes,
                typeStyles,
                content,
                composer,
                updateChangedFlags(changed or 1))
                return
            }
            8 -> {
                val content = value0 as ComposableLambda
                val composer = p1 as Composer
                // Unlike the cases above, OR 1 is applied after updateChangedFlags instead of
                // before. The four remaining slots become the content lambda's own arguments.
                content.invoke(value1, value2, value3, value4, composer, updateChangedFlags(changed) or 1)
            }
            else -> {
                val content = value0 as ComposableLambda
                val index = value1 as Int?
                val composer = p1 as Composer
                // Any caseIndex outside 0 to 8 lands here, calling invokeIndexed with value1 as a
                // nullable index.
                content.invokeIndexed(index, value2, value3, value4, composer, updateChangedFlags(changed) or 1)
            }
        }
    }
}
