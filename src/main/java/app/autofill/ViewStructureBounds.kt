/*
 * Packs two four-argument callbacks behind kind; items is a ViewStructure for kind 0 and a list
 * for any other kind. Kind 0 converts edge coordinates into ViewStructure dimensions with zero
 * scroll offsets. Any other kind renders the AwardContenderDto at the given index through
 * AwardsComposables, inside a replace group, or skips to the group end when the composer says
 * nothing needs running.
 */
package app.autofill

import android.view.ViewStructure
import app.compose.Composer
import app.scope.ColumnScope
import app.awards.ui.AwardsComposables
import com.zalnelor.fireflybookdiary.network.AwardContenderDto
import kotlin.jvm.internal.Lambda

class ViewStructureBounds(
    val items: Any?,
    val kind: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any? {
        return when (kind) {
            0 -> {
                val left = (a1 as Number).toInt()
                val top = (a2 as Number).toInt()
                val right = (a3 as Number).toInt()
                val bottom = (a4 as Number).toInt()
                (items as ViewStructure).setDimens(
                    left,
                    top,
                    0,
                    0,
                    right - left,
                    bottom - top
                )
                Unit
            }
            else -> {
                val columnScope = a1 as ColumnScope
                val itemIndex = (a2 as Number).toInt()
                val composer = a3 as Composer
                val changed = (a4 as Number).toInt()
                // Change bits the caller left clear are filled in by asking the composer, with 4
                // or 2 for the scope and 32 or 16 for the index.
                var dirty = if ((changed and 0x6) == 0) {
                    (if (composer.changed(columnScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 0x1, (dirty and 0x93) != 146)) {
                    // itemIndex must lie within items, since it indexes the list directly.
                    val item = (items as List<*>)[itemIndex] as AwardContenderDto
                    composer.startReplaceGroup(40570552)
                    AwardsComposables.showContender(item, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
