/*
 * Completes a deferred autofill entry: when called with four bounds, it builds a fresh Rect and
 * reports the captured virtual id as entered for the helper's view, so (10, 20, 110, 70) gives a
 * 100 by 50 rect at (10, 20).
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

class ViewEnteredCallback(
    val owner: AutofillHelper,
    val viewId: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any? {
        val left = (a1 as Number).toInt()
        val top = (a2 as Number).toInt()
        val right = (a3 as Number).toInt()
        val bottom = (a4 as Number).toInt()
        val helper = owner
        val delegatingAutofillContext = helper.autofillContext
        val view = helper.view
        val rect = Rect(left, top, right, bottom)
        (delegatingAutofillContext.delegate as AutofillManager).notifyViewEntered(
            view,
            viewId,
            rect
        )
        return Unit
    }
}
