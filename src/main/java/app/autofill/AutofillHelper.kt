/*
 * Connects semantics and focus changes to the Android AutofillManager for the virtual children of
 * one host view. A focus change reports an exit for the node losing focus. It reports an entry for
 * the node gaining focus once its bounds come back through the RectDispatcher callback. Only nodes
 * whose collapsed semantics carry the OnFocus action take part. Semantics updates turn the
 * appearance or removal of Autofill text into visibility notices and text edits into value
 * changes, and they track focused ids in virtualIds.
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.compose.ui.platform.z_2
import app.collection.VirtualIdSet
import app.focus.FocusEvent
import app.focus.FocusListener
import app.focus.SelectionNode
import app.layout.LayoutNode
import app.layout.ModifierNodeHelpers
import app.rects.RectDispatcher
import app.semantics.SemanticsActions
import app.semantics.SemanticsConfiguration
import app.semantics.SemanticsListener
import app.semantics.SemanticsOwner
import app.semantics.SemanticsProperties
import app.semantics.SemanticsUtils
import app.textcore.AnnotatedText
import app.version.DelegatingCallback

class AutofillHelper(
    val autofillContext: DelegatingCallback,
    val semantics: SemanticsOwner,
    val view: z_2,
    val dispatcher: RectDispatcher,
    val tag: String
) : PlatformAutofill(), SemanticsListener, FocusListener {
    var notified = false

    /**
     * Shared, mutable rectangle that AutofillRequestCallback overwrites before each
     * requestAutofill call, so it holds only the latest request's bounds.
     */
    val visibleRect: Rect = Rect()

    val autofillId: AutofillId

    init {
        // Must run before autofillId is read; construction fails when the view reports no
        // autofillId.
        view.setImportantForAutofill(1)
        autofillId = view.autofillId ?: throw androidx.work.impl.m_2.d("Required value was null.")
    }

    /**
     * Semantics ids of nodes whose configuration gained the Focused property; an id leaves again
     * when that property disappears.
     */
    val virtualIds: VirtualIdSet = VirtualIdSet()

    override fun onFocusEvent(focusEventNode: SelectionNode?, focusEvent: FocusEvent?) {
        if (focusEventNode != null) {
            val node = ModifierNodeHelpers.layoutNodeOf(focusEventNode)
            if (node != null) {
                val configuration = node.collapsedSemantics()
                if (configuration != null && configuration.entries.containsKey(SemanticsActions.OnFocus)) {
                    // The exit is reported at once, before any entry below, with the node's
                    // semantics id as the virtual child id.
                    val notifyViewExited = node.semanticsId
                    (autofillContext.delegate as AutofillManager).notifyViewExited(view, notifyViewExited)
                }
            }
        }
        if (focusEvent != null) {
            val node = ModifierNodeHelpers.layoutNodeOf(focusEvent)
            if (node != null) {
                val configuration = node.collapsedSemantics()
                if (configuration != null && configuration.entries.containsKey(SemanticsActions.OnFocus)) {
                    val notifyViewEntered = node.semanticsId
                    // The entry waits for bounds: ViewEnteredCallback turns the four coordinates
                    // it receives into the Rect passed to notifyViewEntered.
                    dispatcher.rects.requestBounds(
                        notifyViewEntered,
                        ViewEnteredCallback(this, notifyViewEntered)
                    )
                }
            }
        }
    }

    override fun applySemantics(layoutNode: LayoutNode, oldConfig: SemanticsConfiguration?) {
        val newConfig = layoutNode.collapsedSemantics()
        val nodeId = layoutNode.semanticsId
        val oldText: String? = if (oldConfig != null) {
            (oldConfig.entries.get(SemanticsProperties.Autofill) as AnnotatedText?)?.text
        } else {
            null
        }
        val newText: String? = if (newConfig != null) {
            (newConfig.entries.get(SemanticsProperties.Autofill) as AnnotatedText?)?.text
        } else {
            null
        }
        // Compares the text instances, not their contents.
        if (oldText !== newText) {
            // Example: no old Autofill text and new text "abc" reports visible; old text and none
            // now reports hidden; two different text instances report a value change only for the
            // Text data type.
            if (oldText == null) {
                autofillContext.notifyViewVisibilityChanged(view, nodeId, true)
            } else if (newText == null) {
                autofillContext.notifyViewVisibilityChanged(view, nodeId, false)
            } else if ((SemanticsUtils.getOrNull(newConfig, SemanticsProperties.Text) as AutofillDataType?) == AutofillDataTypes.Text) {
                val value = AutofillValue.forText(newText.toString())
                (autofillContext.delegate as AutofillManager).notifyValueChanged(view, nodeId, value)
            }
        }
        // Only the presence of the Focused key decides the transition, not its value; unchanged
        // presence leaves virtualIds alone.
        val wasFocused = oldConfig != null && oldConfig.entries.containsKey(SemanticsProperties.Focused)
        val isNowFocused = newConfig != null && newConfig.entries.containsKey(SemanticsProperties.Focused)
        if (wasFocused != isNowFocused) {
            if (isNowFocused) {
                virtualIds.add(nodeId)
                return
            }
            virtualIds.remove(nodeId)
        }
    }
}
