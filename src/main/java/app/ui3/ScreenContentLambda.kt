/*
 * Picks one of thirty small bodies by caseIndex, all behind a single two-argument invoke. Most
 * cases treat p1 as a UiComposer and p2 as an Int of change bits. They then either emit UI (an
 * icon, a text, or a layout node wrapping them) or call skipToGroupEnd, and return
 * EmptyResult.INSTANCE. Cases 2, 3 and 20 copy values out of a scroll or date state in p2 and hand
 * them to h_2.J. Cases 4 and 9 unwrap a held state value, the a0_2 cases forward p2 to a method of
 * p1, and case 19 returns GridSpan(1). Because caseIndex is fixed at construction, an instance
 * always runs the same body.
 */
package app.ui3

import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.ui.layout.a0_2
import androidx.datastore.preferences.protobuf.b5_2
import app.actionicons.ActionIcons
import app.arrows.ArrowIcons
import app.compose.ComposerHelpers
import app.compose.UiComposer
import app.core.EmptyResult
import app.belvadex.FitResult
import app.font.FontWeightValues
import app.functions.TwoArgFunction
import app.grid.GridScrollState
import app.grid.GridSpan
import app.keys.KeyHashHelper
import app.layout.ComposeNodeFactories
import app.lazylist.ListScrollState
import app.material.AppTypography
import app.material.AppTypographyLocals
import app.material.DateSelectionState
import app.material.DismissPosition
import app.material.IconComposables
import app.material.PanelValue
import app.material.SwipeStateHolder
import app.material.TextComposables
import app.material.ValueStateHolder
import app.modifier.AlignmentValues
import app.modifier.EmptyModifier
import app.painter.PainterResources
import app.resources.AppHelpers
import app.statusicons.StatusIcons
import app.theme.ColorPalette
import com.zalnelor.fireflybookdiary.R

/**
 * caseIndex selects the body in invoke. Values 0 to 28 each have their own branch, and any other
 * value, negatives included, falls to the else branch that shows the explanation body text.
 */
class ScreenContentLambda(@JvmField val caseIndex: Int) : TwoArgFunction {
    /**
     * Each branch casts p1 and p2 to the types it expects, so arguments of the wrong type throw at
     * the cast before anything is emitted or read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both are read once up front. Every modifier chain below then starts from the same empty
        // modifier, and every UI branch returns the same EmptyResult instance.
        val emptyModifier = EmptyModifier.INSTANCE
        val result = EmptyResult.INSTANCE
        when (this.caseIndex) {
            0 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The two gate arguments come from the change bits: bit 0 of changed, and whether
                // the low two bits differ from 2. For changed = 2 they are 0 and false, for
                // changed = 3 they are 1 and true, and for changed = 0 they are 0 and true. When
                // shouldExecute returns false, the else branch calls skipToGroupEnd and nothing is
                // emitted.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The modifier from k_2.x (empty modifier, 12, 7) is not used directly; it is
                    // first passed through p_2.C with the composer, and that result is what gets
                    // stored on the node.
                    val padded = androidx.compose.foundation.layout.k_2.x(emptyModifier, 12, 7)
                    // The measure policy comes from m2_2.a with j_2.g(6) and
                    // AlignmentValues.centerVertically and is written onto the node further down.
                    val rowPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(6), AlignmentValues.centerVertically, composer, 54)
                    // The key hash and local map are captured before the node is opened, so they
                    // describe the calling position, and both are then written onto the node.
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val nodeConstructor = ComposeNodeFactories.nodeConstructor
                    // Without an applier no node can be created, so invalidApplier is called and a
                    // NullPointerException is thrown; none of the node code below runs in that
                    // case.
                    if (composer.currentApplier() == null) {
                        ComposerHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode opens the node that endNode closes further down. The icon
                    // and text emitted in between become its children, so the two calls must stay
                    // paired.
                    composer.startReusableNode()
                    // On insertion a new node is built from nodeConstructor; otherwise the
                    // existing node is reused and only the setNodeValue calls below update it.
                    if (composer.inserting()) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Node properties are written in a fixed order: measure policy, local map,
                    // composite key hash, then modifier. Every node built in ScreenContentLambda
                    // and SummaryRowLambda uses this same order.
                    ComposerHelpers.setNodeValue(rowPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, ComposeNodeFactories.setLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    // The key hash is written only when inserting, or when l_2.c returns false for
                    // the remembered value and keyHash. This keeps an unchanged node from having
                    // it rewritten on every pass.
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), keyHash)) {
                        KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(materialized, ComposeNodeFactories.setModifier, composer)
                    val successIcon = StatusIcons.getSuccessIcon()
                    val gold = ColorPalette.gold
                    // The success icon gets a null content description, the s2_2.o(emptyModifier,
                    // 17) modifier and the gold color from ColorPalette.
                    IconComposables.icon(successIcon, null, s2_2.o(emptyModifier, 17), gold, composer, 432, 0)
                    val label = AppHelpers.stringResource(R.string.p53_success_permanent_access, composer)
                    // The style comes from the AppTypographyLocals composition local, so it
                    // follows whatever AppTypography is provided above; if the provided value is
                    // not an AppTypography, the cast throws.
                    val style = (composer.consume(AppTypographyLocals.LOCAL) as AppTypography).labelMedium
                    // labelMedium is passed as the style, and FontWeightValues.primaryWeight is
                    // passed as a separate weight argument alongside it.
                    TextComposables.text(label, null, 0L, 0L, null, FontWeightValues.primaryWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131006)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            1 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Uses the same gate as case 0 and emits only the security PIN format string as
                // text, with no style, color or weight passed.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.security_pin_format, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            2 -> {
                // p1 is not read here. Index goes to slot 0 and offset to slot 1, so a list
                // scrolled to item 4 with 30 offset gives h_2.J the values 4 then 30.
                val integers = arrayOfNulls<Int>(2)
                val listState = p2 as ListScrollState
                integers[0] = listState.firstVisibleIndex()
                integers[1] = listState.firstVisibleOffset()
                return android.support.v4.media.session.h_2.J(*integers)
            }
            3 -> {
                // Five values are stored in a fixed order: selected date millis, displayed month
                // millis, first and last year of yearRange, then display mode. For a yearRange of
                // 1900..2100, slots 2 and 3 hold 1900 and 2100; reordering these lines changes
                // what h_2.J receives.
                val values = arrayOfNulls<Any>(5)
                val dateState = p2 as DateSelectionState
                values[0] = dateState.selectedDateMillis()
                values[1] = dateState.displayedMonthMillis()
                val yearRange = dateState.yearRange
                values[2] = yearRange.first
                values[3] = yearRange.last
                values[4] = dateState.displayMode()
                return android.support.v4.media.session.h_2.J(*values)
            }
            4 -> {
                // Reads the current value through anchoredState.currentValueState and casts it to
                // PanelValue; a held value of any other type throws at the cast.
                return (p2 as ValueStateHolder).anchoredState.currentValueState.value as PanelValue
            }
            5 -> {
                // These a0_2 cases only forward p2 as an Int to one method of p1. Cases 5 and 12
                // both call d0, 6 and 11 both call I, 7 and 13 both call t, and 8 and 10 both call
                // F.
                return (p1 as a0_2).d0(p2 as Int)
            }
            6 -> {
                return (p1 as a0_2).I(p2 as Int)
            }
            7 -> {
                return (p1 as a0_2).t(p2 as Int)
            }
            8 -> {
                return (p1 as a0_2).F(p2 as Int)
            }
            9 -> {
                // Same shape as case 4, but the value comes from swipeState.positionState and is
                // cast to DismissPosition.
                return (p2 as SwipeStateHolder).swipeState.positionState.value as DismissPosition
            }
            10 -> {
                return (p1 as a0_2).F(p2 as Int)
            }
            11 -> {
                return (p1 as a0_2).I(p2 as Int)
            }
            12 -> {
                return (p1 as a0_2).d0(p2 as Int)
            }
            13 -> {
                return (p1 as a0_2).t(p2 as Int)
            }
            14 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon bodies such as this one pass a vector and a localized content
                    // description, and leave the modifier null, the tint 0L and the flags 0 and
                    // 12.
                    IconComposables.icon(ArrowIcons.getArrowBack(), AppHelpers.stringResource(R.string.stats3_back, composer), null, 0L,
                        composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            15 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(b5_2.t(), AppHelpers.stringResource(R.string.stats_export_5b_previous, composer),
                        null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            16 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(ActionIcons.getNextIcon(), AppHelpers.stringResource(R.string.stats_export_5b_next, composer),
                        null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            17 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Builds one node around the stats painter. The measure policy comes from
                    // q_2.d with AlignmentValues.center and false, and the create-or-reuse and
                    // property steps match case 0.
                    val boxPolicy = q_2.d(AlignmentValues.center, false)
                    val keyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val materialized = kotlin.text.p_2.C(emptyModifier, composer)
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
                    ComposerHelpers.setNodeValue(boxPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(localMap, ComposeNodeFactories.setLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting() || !kotlin.jvm.internal.l_2.c(composer.rememberedValue(), keyHash)) {
                        KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setNodeValue(materialized, ComposeNodeFactories.setModifier, composer)
                    // The ic_firefly_nav_stats painter is passed to i_2.d with the
                    // s2_2.o(emptyModifier, 51) modifier. Case 21 uses the same drawable with 58
                    // and no wrapping node.
                    androidx.camera.core.impl.utils.executor.i_2.d(PainterResources.painterResource(R.drawable.ic_firefly_nav_stats,
                        0, composer), null, s2_2.o(emptyModifier, 51), null, null, 0.0F, composer, 432, 120)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            18 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Matches case 14 exactly: the back arrow described by the stats3_back string.
                    IconComposables.icon(ArrowIcons.getArrowBack(), AppHelpers.stringResource(R.string.stats3_back, composer), null, 0L,
                        composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            19 -> {
                // Reads neither argument and returns a new GridSpan(1) on every call.
                return GridSpan(1)
            }
            20 -> {
                val integers = arrayOfNulls<Int>(2)
                val gridState = p2 as GridScrollState
                // Unlike case 2, index and offset are read through currentInt on the
                // scrollPosition's indexState and offsetState, in the same index-then-offset
                // order.
                integers[0] = gridState.scrollPosition.indexState.currentInt()
                integers[1] = gridState.scrollPosition.offsetState.currentInt()
                return android.support.v4.media.session.h_2.J(*integers)
            }
            21 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    androidx.camera.core.impl.utils.executor.i_2.d(PainterResources.painterResource(R.drawable.ic_firefly_nav_stats,
                        0, composer), null, s2_2.o(emptyModifier, 58), null, null, 0.0F, composer, 432, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            22 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title passes titleWeight as its weight but no style, so it takes
                    // whatever the text composable uses when the style is null.
                    TextComposables.text(AppHelpers.stringResource(R.string.monthly_summary_prompt_title, composer), null,
                        0L, 0L, null, FontWeightValues.titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            23 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The same back arrow as case 14, but described by the general action_back
                    // string rather than stats3_back.
                    IconComposables.icon(ArrowIcons.getArrowBack(), AppHelpers.stringResource(R.string.action_back, composer), null, 0L,
                        composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            24 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(AppHelpers.getChevronRight(),
                        AppHelpers.stringResource(R.string.monthly_summary_next_month, composer), null,
                        0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            25 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(FitResult.getShareIcon(),
                        AppHelpers.stringResource(R.string.monthly_summary_share_open_action, composer),
                        null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            26 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(ActionIcons.getArchiveIcon(),
                        AppHelpers.stringResource(R.string.monthly_summary_archive_open_action, composer),
                        null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            27 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(FitResult.getExplanationIcon(),
                        AppHelpers.stringResource(R.string.monthly_summary_explanation_action, composer),
                        null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            28 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.monthly_summary_explanation_title, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            else -> {
                // Reached for caseIndex 29 and for every value outside 0 to 28; shows the monthly
                // summary explanation body as plain text.
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.monthly_summary_explanation_body, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
        }
    }
}
