/*
 * Packs two unrelated four-argument callbacks behind kind, and source and node mean different
 * things for each kind. Kind 0 receives left, top, right and bottom and stores them in the
 * AutofillHelper's shared visibleRect. It then asks AutofillManager to autofill the LayoutNode's
 * semantics id within that rect. Any other kind is a list item body that looks up the
 * MonthlySummaryArchiveItem at the given index in source and renders it with a remembered click
 * callback.
 */
package app.autofill

import android.view.autofill.AutofillManager
import app.compose.Composer
import app.compose.ComposerEmpty
import app.layout.LayoutNode
import app.scope.ColumnScope
import app.summary.ArchiveItemCallback
import app.summary.SummaryComposables
import com.zalnelor.fireflybookdiary.data.summary.MonthlySummaryArchiveItem
import kotlin.jvm.internal.Lambda

class AutofillRequestCallback(
    val kind: Int,
    val source: Any?,
    val node: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any? {
        return when (kind) {
            0 -> {
                val left = (a1 as Number).toInt()
                val top = (a2 as Number).toInt()
                val right = (a3 as Number).toInt()
                val bottom = (a4 as Number).toInt()
                val helper = source as AutofillHelper
                // visibleRect is reused, so a later call overwrites the bounds written here.
                helper.visibleRect.set(left, top, right, bottom)
                val autofillContext = helper.autofillContext
                val view = helper.view
                val nodeId = (node as LayoutNode).semanticsId
                val rect = helper.visibleRect
                (autofillContext.delegate as AutofillManager).requestAutofill(view, nodeId, rect)
                Unit
            }
            else -> {
                val columnScope = a1 as ColumnScope
                val itemIndex = (a2 as Number).toInt()
                val composer = a3 as Composer
                val changed = (a4 as Number).toInt()
                val update = node as Function2<Any?, Any?, Any?>
                // When the caller left bits 0x6 of changed clear, the composer decides whether
                // columnScope changed and 4 or 2 is added; bits 0x30 do the same for itemIndex
                // with 32 or 16.
                var dirty = if ((changed and 0x6) == 0) {
                    (if (composer.changed(columnScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 0x1, (dirty and 0x93) != 146)) {
                    // itemIndex must lie within the source list.
                    val item = (source as List<*>)[itemIndex] as MonthlySummaryArchiveItem
                    composer.startReplaceGroup(1888506884)
                    // The non-short-circuit or runs both changed() checks on every pass; a new
                    // ArchiveItemCallback is built when update or item changed, or when nothing
                    // was remembered yet.
                    val snapshotStateList = composer.changed(update) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (snapshotStateList || onClick === ComposerEmpty.Empty) {
                        onClick = ArchiveItemCallback(update, item)
                        composer.updateRememberedValue(onClick)
                    }
                    SummaryComposables.archiveItem(item, onClick as Function0<Any?>, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
