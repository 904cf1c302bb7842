/*
 * Draws a row with two buttons for one manual shelf. The first callback captures the view model,
 * name and shelf, and that button's content is built per shelf. The second callback captures the
 * shelf and navigation and uses shared content. Each callback is reused unless a change check
 * reports true or h returns n2.u_2.a.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.ui.calendar.CallbackAction

class ManualShelfSection(
    val viewModel: BookViewModel,
    val shelfName: String,
    val shelf: ManualShelf,
    val navigation: n2.g2_2,
) : Function2<n2.v_2, Int, Unit> {
    /**
     * For example, changed = 2 gives (2 and 3) = 2, so E's second argument is false, while changed
     * = 3 gives true.
     */
    override operator fun invoke(
        composer: n2.v_2,
        changed: Int,
    ) {
        // Skips the content when nothing changed
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.a,
                b3.c_2.k, composer, 48)
            val rowKey = composer.H()
            val rowLocals = composer.C()
            val rowModifier = kotlin.text.p_2.C(b3.r_2.a, composer)
            val nodeConstructor = b4.l_2.b
            if (composer.w() == null) {
                n2.b_2.k()
                throw NullPointerException()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeConstructor)
            } else {
                composer.D()
            }
            n2.b_2.q(rowPolicy, b4.l_2.f, composer)
            n2.b_2.q(rowLocals, b4.l_2.e, composer)
            val setCompositeKey = b4.l_2.g
            if (composer.p() || composer.h() != rowKey) {
                j0.f0_2.t(rowKey, composer, rowKey, setCompositeKey)
            }
            n2.b_2.q(rowModifier, b4.l_2.d, composer)
            val model = viewModel
            val modelChanged = composer.m(model)
            val name = shelfName
            // Kotlin's or on Booleans evaluates both sides, so M still runs for the name and the
            // shelf when m already reported a change.
            val nameChanged = modelChanged or composer.M(name)
            val currentShelf = shelf
            val anyChanged = nameChanged or composer.M(currentShelf)
            var enterAction = composer.h()
            val empty = n2.u_2.a
            if (anyChanged || enterAction === empty) {
                enterAction = ActionLambda(model, name, currentShelf, 0)
                composer.G(enterAction)
            }
            u1.h8_2.j(enterAction as () -> Unit, null, false, null, null,
                w2.p_2.d(1390896773, ShelfButtonContent(currentShelf, 0), composer), composer, 1572864, 62)
            val shelfChanged = composer.M(currentShelf)
            var secondAction = composer.h()
            // Only the shelf is checked here, so for the same shelf the earlier CallbackAction,
            // and the navigation it captured, is reused.
            if (shelfChanged || secondAction === empty) {
                secondAction = CallbackAction(6, currentShelf, navigation)
                composer.G(secondAction)
            }
            // Unlike the first button, this content is a shared reference that is not given the
            // shelf.
            u1.h8_2.j(secondAction as () -> Unit, null, false, null, null, ComposableRefs.shelfSecondButtonContent,
                composer, 1572864, 62)
            // Pairs with the row set-up above, after both buttons.
            composer.L()
        } else {
            composer.y()
        }
    }
}
