/*
 * Renders one of two composable bodies, chosen by mode, from four untyped constructor values that
 * each branch casts to its own types. Mode 0 remembers an increment callback and an optional
 * submit callback, then hands both to BookProgressRow. Any other mode emits a box layout node
 * whose modifier reports its global position to a callback bound to a MutableState, then composes
 * the content lambda and an overlay inside it. Both branches depend on the composer's slot order,
 * so remembered values and groups must be read in the same sequence on every recomposition.
 */
package app.firefly.ui

import actions.StateAction
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.ui.calendar.BookCallbackAction
import overlay.OverlayContent

/**
 * In mode 0, book is a Book, callback is a (Book) -> Unit, title is an optional page-input String
 * and extra is a BookViewModel; otherwise book is a Modifier, callback a MutableState, title a
 * ComposableLambda and extra an OverlayContent, and a mismatch throws ClassCastException.
 */
class BookScreenContent(
    private val mode: Int,
    private val book: Any,
    private val callback: Any,
    private val title: Any?,
    private val extra: Any?,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Unit {
        when (mode) {
            0 -> {
                val onBookAction = callback as (Book) -> Unit
                // When the low two bits of changed equal 2, the first argument is false and the
                // composer may skip; for example changed = 6 gives 6 and 3 = 2.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The non-short-circuit or makes both change checks run, because each check
                    // consumes a composer slot and skipping one would shift every later slot read.
                    val incrementInvalid = composer.changed(onBookAction) or composer.changedInstance(book as Book)
                    // A new action is built on first composition (Composer.Empty) or when the
                    // callback or book changed; otherwise the stored instance is reused, so
                    // BookProgressRow receives a stable lambda.
                    val onIncrement = composer.rememberedValue().let { rememberedValue ->
                        if (incrementInvalid || rememberedValue == Composer.Empty) {
                            BookCallbackAction(mode = 2, callback = onBookAction, book = (book as Book)).also { composer.updateRememberedValue(value = it) }
                        } else {
                            rememberedValue
                        }
                    } as () -> Unit
                    val currentPageInput = title as String?
                    val onSubmitProgress: (() -> Unit)?
                    if (currentPageInput == null) {
                        // Each branch gets its own replace group, so the submit callback's
                        // remembered slot exists only while input is present.
                        composer.startReplaceGroup(1065466667)
                        composer.endReplaceGroup()
                        onSubmitProgress = null
                    } else {
                        composer.startReplaceGroup(1065466668)
                        val viewModel = extra as BookViewModel
                        // The submit action is rebuilt when the view model, the book or the input
                        // text changes.
                        val submitInvalid = composer.changedInstance(viewModel) or composer.changedInstance(book as Book) or composer.changed(currentPageInput)
                        onSubmitProgress = composer.rememberedValue().let { rememberedValue ->
                            if (submitInvalid || rememberedValue == Composer.Empty) {
                                SubmitBookAction(mode = 0, viewModel = viewModel, book = (book as Book), currentPageInput = currentPageInput).also { composer.updateRememberedValue(value = it) }
                            } else {
                                rememberedValue
                            }
                        } as () -> Unit
                        composer.endReplaceGroup()
                    }
                    // A changed value of 0 passes no change information, so BookProgressRow
                    // compares its arguments itself.
                    BookProgressRow(
                        book = (book as Book),
                        onIncrement = onIncrement,
                        onSubmitProgress = onSubmitProgress,
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val state = callback as MutableState<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This callback has no keys: it is created on first composition and reused
                    // afterwards.
                    val onPositioned = composer.rememberedValue().let { rememberedValue ->
                        if (rememberedValue == Composer.Empty) {
                            StateChangeCallback(7, state).also { composer.updateRememberedValue(value = it) }
                        } else {
                            rememberedValue
                        }
                    } as (LayoutCoordinates) -> Unit
                    // The caller's modifier is extended to report layout coordinates after each
                    // global placement.
                    val positionedModifier = (book as Modifier).onGloballyPositioned(onPositioned)
                    val content = title as ComposableLambda
                    val overlay = extra as OverlayContent

                    // Box layout with top-start alignment that propagates min constraints.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(positionedModifier)
                    val factory = ComposeUiNode.Constructor
                    // The node can only be emitted into a composer whose applier is present.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set writes the property to the node only when inserting or when
                    // the value differs from the stored one.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept in a remembered slot and written to the node only on
                    // insert or when it changes.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                    // The content is composed before the overlay, so the overlay comes later among
                    // this box's children and is placed above the content.
                    content.invoke(composer, 0)
                    val onOverlayAction = composer.rememberedValue().let { rememberedValue ->
                        if (rememberedValue == Composer.Empty) {
                            StateAction(20, state).also { composer.updateRememberedValue(value = it) }
                        } else {
                            rememberedValue
                        }
                    } as () -> Unit
                    overlay.Content(onOverlayAction, composer, 6)
                    // This closes the node opened by startReusableNode, so every path between them
                    // must emit a balanced set of groups.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
