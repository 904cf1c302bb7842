/*
 * Provides a two-argument composable body whose behaviour and return type depend on variant, with
 * one captured value cast to a different type per variant. Variant 0 draws a pin or unpin icon for
 * a ManualShelf. Variants 1 to 3 return a String label taken from an f1.d_2, a TextClassification
 * or a RemoteAction, each read between composer.N and composer.F. Variant 5 and the default branch
 * each build a layout node, then hand their captured content to ContentEmitter.emit.
 */
package app.firefly.ui

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.FillElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ContentEmitter
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarStringLambda

class ShelfContentLambda(
    @JvmField val captured: Any?,
    @JvmField val variant: Int,
) : kh.p_2 {
    /**
     * Returns qg.m0_2.a for variants 0, 4, 5 and the default, but a String for variants 1 to 3, so
     * callers must expect either.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val modifier = b3.r_2.a
        val unit = qg.m0_2.a
        return when (variant) {
            0 -> {
                val composer = composerArg as n2.v_2
                // Here changed is read through Number.toInt, and the gate is false only when the
                // low two bits equal 2: changed = 2 gives false, while 0, 1 or 3 give true.
                val changed = (changedArg as Number).toInt()
                val shelf = captured as ManualShelf
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val icon = androidx.work.impl.r_2.A()
                    val label =
                        a.a_2.A(
                            if (shelf.isPinned) {
                                R.string.collections_unpin_shelf
                            } else {
                                R.string.collections_pin_shelf
                            },
                            composer,
                        )
                    val tint: Long
                    // A pinned shelf is tinted with colour-scheme field a. An unpinned one gets
                    // i3.q_2.c applied to 0.56f and field s. Each case sits in its own N/F group,
                    // and the one F() after the if closes whichever group was opened.
                    if (shelf.isPinned) {
                        composer.N(916981964)
                        tint = (composer.x(u1.u1_2.a) as u1.t1_2).a
                    } else {
                        composer.N(916983768)
                        tint = i3.q_2.c(0.56f, (composer.x(u1.u1_2.a) as u1.t1_2).s)
                    }
                    composer.F()
                    // The pin or unpin string is passed as the icon's second argument, next to the
                    // icon from r_2.A().
                    u1.r5_2.b(icon, label, null, tint, composer, 0, 4)
                } else {
                    composer.y()
                }
                unit
            }
            1 -> {
                val composer = composerArg as n2.v_2
                (changedArg as Number).toInt()
                composer.N(666084174)
                // Field b of the captured f1.d_2 is returned unchanged as the label.
                val label: String = (captured as f1.d_2).b
                composer.F()
                label
            }
            2 -> {
                val composer = composerArg as n2.v_2
                (changedArg as Number).toInt()
                composer.N(950061013)
                val title: CharSequence? = (captured as TextClassification).label
                // TextClassification.label may be null, and Kotlin's toString on a null reference
                // yields the text "null" rather than throwing.
                val label = title.toString()
                composer.F()
                label
            }
            3 -> {
                val composer = composerArg as n2.v_2
                (changedArg as Number).toInt()
                composer.N(-1376593684)
                // RemoteAction.title is converted with toString, so any CharSequence styling is
                // dropped from the returned label.
                val label = (captured as RemoteAction).title.toString()
                composer.F()
                label
            }
            4 -> {
                val composer = composerArg as n2.v_2
                val changed = (changedArg as Number).toInt()
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.y()
                unit
            }
            5 -> {
                val composer = composerArg as n2.v_2
                val changed = (changedArg as Number).toInt()
                // Both of the captured object's fields are read: c becomes the node's base
                // modifier and e becomes the emitted content.
                val dialogSlots = captured as com.google.firebase.messaging.v_2
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The pane title string is looked up through w1.v0_2.l using the m3c_dialog
                    // resource.
                    val paneTitle = w1.v0_2.l(R.string.m3c_dialog, composer)
                    val sized =
                        androidx.compose.foundation.layout.s2_2.r(
                            dialogSlots.c as b3.s_2,
                            u1.m_2.a,
                            0.0f,
                            u1.m_2.b,
                            10,
                        )
                    // A new CalendarStringLambda is built and stored with G only when M(paneTitle)
                    // reports a change or h() still holds the n2.u_2.a sentinel; otherwise the
                    // stored value is reused.
                    val titleChanged = composer.M(paneTitle)
                    var semantics = composer.h()
                    if (titleChanged || semantics === n2.u_2.a) {
                        semantics = CalendarStringLambda(paneTitle, 16)
                        composer.G(semantics)
                    }
                    val withSemantics = sized.D(i4.o_2.b(modifier, false, semantics as kh.l_2))
                    // Unlike the default branch, this node's measure policy is built from b3.c_2.a
                    // with true.
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, true)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(withSemantics, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    // Emit the layout node and set its measure policy, locals and modifier
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKeyHash)) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // The dialog content is emitted only after the measure policy, locals, key
                    // hash and modifier have been set on the node.
                    ContentEmitter.emit(0, composer, dialogSlots.e as w2.c_2)
                } else {
                    composer.y()
                }
                unit
            }
            else -> {
                val composer = composerArg as n2.v_2
                val changed = (changedArg as Number).toInt()
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val padding = y1.m0_2.c
                    // The first argument is y1.m0_2.d plus twice y1.m0_2.c. For example, if c were
                    // 4 and d 10, it would be 18. The second argument is y1.m0_2.a.
                    val packedSize = androidx.datastore.preferences.protobuf.b5_2.a(y1.m0_2.d + (padding + padding), y1.m0_2.a)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.s2_2.a
                    // The two values that c5.h_2.b and c5.h_2.a unpack from packedSize are passed,
                    // in that order, as the box's size arguments.
                    val sized =
                        androidx.compose.foundation.layout.s2_2.p(
                            modifier,
                            c5.h_2.b(packedSize),
                            c5.h_2.a(packedSize),
                        )
                    val content = captured as w2.c_2
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(sized, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    // Emit the layout node and set its measure policy, locals and modifier
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKeyHash)) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // The captured content, cast to w2.c_2, is emitted inside the node, and the
                    // cast throws if the captured value has any other type.
                    ContentEmitter.emit(0, composer, content)
                } else {
                    composer.y()
                }
                unit
            }
        }
    }
}
