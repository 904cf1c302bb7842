/*
 * Implements a two-argument callback with two branches: kind 0, and every other value. Both
 * branches cast the first argument to v_2 and the second to a Number. They work only when
 * composer.E returns true and otherwise call y(). Branch 0 follows the node sequence of
 * ComposeContent's branch 0, then invokes the third field and slot.b before L(). The other branch
 * reads an x3_2, keeps two j3_2 callbacks and passes them with the remaining fields to w3_2.k.
 */
package app.actions

import androidx.compose.ui.layout.h0_2
import app.firefly.ui.bw
import animation.f0_2
import app.compose.g2_2
import app.compose.u_2
import app.compose.v_2
import app.material.j3_2
import app.material.n2_2
import app.material.v2_2
import app.material.w3_2
import app.material.x3_2

// Lambda //

class ComposeContentSlot(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?, @JvmField val fifth: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Unit {
    override operator fun invoke(obj1: Any?, obj2: Any?): Unit {
        when (kind) {
            0 -> {
                val composer = obj1 as v_2
                val change = (obj2 as Number).toInt()
                // For example, change 2 gives E (0, false) and change 1 gives (1, true).
                if (composer.E(change and 1, (change and 3) != 2)) {
                    val base = first as b3.s_2
                    val note = second as g2_2
                    var setter = composer.h()
                    // Rebuilt only when h() returns the u_2.a object; bw takes 4 here, where
                    // ComposeContent passes 3.
                    if (setter === u_2.a) {
                        setter = bw(4, note)
                        composer.G(setter)
                    }
                    val modifier = h0_2.m(base, setter as (Any?) -> Unit)
                    val scope = third as w2.c_2
                    val slot = fourth as j1.c_2
                    val function = fifth as () -> Unit
                    val policy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, true)
                    val hash = java.lang.Long.hashCode(composer.A())
                    val map = composer.C()
                    val node = kotlin.text.p_2.C(modifier, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) n2.b_2.k()
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(policy, b4.l_2.f, composer)
                    n2.b_2.q(map, b4.l_2.e, composer)
                    val setter2 = b4.l_2.g
                    if (composer.p() || composer.h() != hash) {
                        f0_2.t(hash, composer, hash, setter2)
                    }
                    n2.b_2.q(node, b4.l_2.d, composer)
                    // The third field is invoked with 0 before slot.b gets the fifth field and 6.
                    scope.invoke(composer, 0)
                    slot.b(function, composer, 6)
                    composer.L()
                } else {
                    composer.y()
                }
                return Unit
            }
            else -> {
                val composer = obj1 as v_2
                val change = (obj2 as Number).toInt()
                val marker = first as x3_2
                if (composer.E(change and 1, (change and 3) != 2)) {
                    val selection = marker.f()
                    val time = marker.e()
                    val mode = marker.b()
                    // Each j3_2 is rebuilt when M(marker) is true or h() returns the u_2.a object.
                    // The two differ only in the Int, 1 or 2, and each makes its own M call rather
                    // than sharing changed.
                    val changed = composer.M(marker)
                    var remembered = composer.h()
                    val empty = u_2.a
                    if (changed || remembered === empty) {
                        remembered = j3_2(marker, 1)
                        composer.G(remembered)
                    }
                    val setter = remembered as (Any?) -> Unit
                    val changed2 = composer.M(marker)
                    var remembered2 = composer.h()
                    if (changed2 || remembered2 === empty) {
                        remembered2 = j3_2(marker, 2)
                        composer.G(remembered2)
                    }
                    // The argument order interleaves marker getters and fields: f, e, b, both
                    // callbacks, second, g, third, d, fourth and fifth, then composer and 0.
                    w3_2.k(
                        selection,
                        time,
                        mode,
                        setter,
                        remembered2 as (Any?) -> Unit,
                        second as w1.x_2,
                        marker.g(),
                        third as v2_2,
                        marker.d(),
                        fourth as n2_2,
                        fifth as g3.x_2,
                        composer,
                        0,
                    )
                } else {
                    composer.y()
                }
                return Unit
            }
        }
    }
}
