/*
 * Implements a two-argument callback whose invoke picks one of six branches by kind and casts the
 * first, second and third fields to types fixed per branch. Each branch casts its first argument
 * to v_2 and its second to a Number. It does work only when composer.E returns true and otherwise
 * calls y(). Branches 0, 3 and the default share one node sequence: a key hash, C(), p_2.C on a
 * modifier, u(), g or D, three n2.b_2.q writes and a conditional f0_2.t, then content. Branches 1,
 * 2 and 4 hand their fields to a single call.
 */
package app.actions

import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.ui.layout.c1_2
import androidx.compose.ui.layout.h0_2
import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.layout.l1_2
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import app.firefly.ui.bw
import animation.f0_2
import app.animation.a2_2
import app.animation.c0_2
import app.export.a0_2
import app.compose.g2_2
import app.compose.u_2
import app.compose.v3_2
import app.compose.v_2
import app.material.n2_2
import app.material.q2_2
import app.material.t8_2
import app.material.v2_2
import app.material.w3_2
import app.material.wc_2
import app.material.x3_2
import app.material.x8_2
import vh.g0_2

// Lambda //

class ComposeContent : (Any?, Any?) -> Unit {
    /**
     * Values 0 to 4 each have a branch in invoke; any other value, negatives included, takes the
     * default branch.
     */
    @JvmField val kind: Int
    /**
     * The fields are untyped, so a value of the wrong type only fails with ClassCastException when
     * invoke casts it.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: Any?, third: w2.c_2, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 4, whose branch casts first, second and third to exactly these parameter
     * types.
     */
    constructor(third: w2.c_2, first: Function2<*, *, *>, second: Function3<*, *, *, *>) {
        this.kind = 4
        this.third = third
        this.first = first
        this.second = second
    }

    override operator fun invoke(obj1: Any?, obj2: Any?): Unit {
        val composer = obj1 as v_2
        val changeFlags = (obj2 as Number).toInt()
        val alignment = b3.c_2.a
        val empty = u_2.a
        val modifiers = b3.r_2.a
        when (kind) {
            0 -> {
                var classifier = first as b3.s_2
                val state = second as g2_2
                // E gets bit 0 and whether the low two bits differ from 2. For example,
                // changeFlags 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true).
                if (composer.E(changeFlags and 1, (changeFlags and 3) != 2)) {
                    var value = composer.h()
                    // bw(3, state) is built and passed to G only when h() returns the very u_2.a
                    // object; otherwise the earlier value is reused.
                    if (value === empty) {
                        value = bw(3, state)
                        composer.G(value)
                    }
                    classifier = h0_2.m(classifier, value as (Any?) -> Unit)
                    val measure = third as w2.c_2
                    val boxMeasurePolicy = androidx.compose.foundation.layout.q_2.d(alignment, true)
                    // Branch 0 folds the Long from A() into an Int hash; branches 3 and default
                    // use H() directly.
                    val currentCompositeKeyHash = java.lang.Long.hashCode(composer.A())
                    val compositionLocalMap = composer.C()
                    val materialize = kotlin.text.p_2.C(classifier, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) n2.b_2.k()
                    composer.u()
                    // The p() result picks g(constructor) or D() and also forces the f0_2.t call
                    // below.
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    // The three q writes pair the measure policy, the C() map and the p_2.C result
                    // with keys f, e and d of b4.l_2.
                    n2.b_2.q(boxMeasurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(compositionLocalMap, b4.l_2.e, composer)
                    val setter = b4.l_2.g
                    // h() returns Any?, so a stored value of a type other than Int compares
                    // unequal and also triggers f0_2.t.
                    if (composer.p() || composer.h() != currentCompositeKeyHash) {
                        f0_2.t(currentCompositeKeyHash, composer, currentCompositeKeyHash, setter)
                    }
                    n2.b_2.q(materialize, b4.l_2.d, composer)
                    CommonHelpers.emitContent(0, composer, measure)
                } else {
                    composer.y()
                }
                return Unit
            }
            1 -> {
                val holder = first as x3_2
                if (composer.E(changeFlags and 1, (changeFlags and 3) != 2)) {
                    // Only the c property of the third field is passed on; the modifier is k_2.v
                    // applied to b3.r_2.a and w3_2.f.
                    q2_2.a.a(
                        holder.f(),
                        holder.b(),
                        second as v2_2,
                        androidx.compose.foundation.layout.k_2.v(modifiers, w3_2.f),
                        (third as n2_2).c,
                        composer,
                        199680,
                    )
                } else {
                    composer.y()
                }
                return Unit
            }
            2 -> {
                if (composer.E(changeFlags and 1, (changeFlags and 3) != 2)) {
                    // The fields go to x8_2.b in the order first, third, second.
                    x8_2.b(
                        first as (Any?, Any?) -> Unit,
                        third as w2.c_2,
                        second as f2_2,
                        composer,
                        0,
                    )
                } else {
                    composer.y()
                }
                return Unit
            }
            3 -> {
                if (composer.E(changeFlags and 1, (changeFlags and 3) != 2)) {
                    // Three h() reads run in a row, and each value is rebuilt and stored with G
                    // only when it is identical to u_2.a. They are a v3_2 over B(), a t8_2 over
                    // that value and the second field, and an l1_2 over the t8_2. Each builds on
                    // the one before, so their order is fixed.
                    var holder = composer.h()
                    if (holder === empty) {
                        val context = composer.B()
                        holder = v3_2(context)
                        composer.G(holder)
                    }
                    val scope = holder as g0_2
                    val state = second as c0_2
                    holder = composer.h()
                    if (holder === empty) {
                        holder = t8_2(scope, state)
                        composer.G(holder)
                    }
                    val modifier = holder as t8_2
                    val classifier = androidx.compose.foundation.layout.k_2.o(modifiers, t1_2.Min)
                    // first and third go into one array for h_2.J, which is then wrapped in l0_2
                    // and w2.c_2; that wrapper is what emitContent receives.
                    val composable = android.support.v4.media.session.h_2.J(
                        arrayOf<Function2<*, *, *>>(first as Function2<*, *, *>, third as w2.c_2),
                    )
                    val policy = l0_2(composable, 0)
                    val measure = w2.c_2(policy, true, 1271844412)
                    holder = composer.h()
                    if (holder === empty) {
                        holder = l1_2(modifier)
                        composer.G(holder)
                    }
                    val measureBlocks = holder as c1_2
                    val currentCompositeKeyHash = composer.H()
                    val compositionLocalMap = composer.C()
                    val materialize = kotlin.text.p_2.C(classifier, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) n2.b_2.k()
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measureBlocks, b4.l_2.f, composer)
                    n2.b_2.q(compositionLocalMap, b4.l_2.e, composer)
                    val setter = b4.l_2.g
                    if (composer.p() || composer.h() != currentCompositeKeyHash) {
                        f0_2.t(currentCompositeKeyHash, composer, currentCompositeKeyHash, setter)
                    }
                    n2.b_2.q(materialize, b4.l_2.d, composer)
                    CommonHelpers.emitContent(0, composer, measure)
                } else {
                    composer.y()
                }
                return Unit
            }
            4 -> {
                val scope = third as w2.c_2
                val state = first as Function2<*, *, *>
                val child = second as Function3<*, *, *, *>
                if (composer.E(changeFlags and 1, (changeFlags and 3) != 2)) {
                    val modifier = s2_2.e(modifiers, 1f)
                    // or evaluates every M call even after one returns true, which || would skip.
                    // Any true result, or an h() value identical to u_2.a, rebuilds the a0_2.
                    val changed = composer.M(scope) or composer.M(state) or composer.M(child)
                    var function = composer.h()
                    if (changed || function === empty) {
                        function = a0_2(scope, state, child, 7)
                        composer.G(function)
                    }
                    h0_2.b(modifier, function as (Any?, Any?) -> Unit, composer, 6, 0)
                } else {
                    composer.y()
                }
                return Unit
            }
            else -> {
                if (composer.E(changeFlags and 1, (changeFlags and 3) != 2)) {
                    val companion = first as a2_2
                    // The default branch wraps b3_2(companion, 11) into b3.r_2.a via p_2.h and
                    // passes false to q_2.d, where branch 0 passes true.
                    val classifier = kotlin.text.p_2.h(
                        modifiers,
                        androidx.compose.foundation.layout.b3_2(companion, 11),
                    )
                    val measure = third as w2.c_2
                    val composable = second as wc_2
                    val policy = androidx.compose.foundation.layout.q_2.d(alignment, false)
                    val currentCompositeKeyHash = composer.H()
                    val compositionLocalMap = composer.C()
                    val materialize = kotlin.text.p_2.C(classifier, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) n2.b_2.k()
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(policy, b4.l_2.f, composer)
                    n2.b_2.q(compositionLocalMap, b4.l_2.e, composer)
                    val setter = b4.l_2.g
                    if (composer.p() || composer.h() != currentCompositeKeyHash) {
                        f0_2.t(currentCompositeKeyHash, composer, currentCompositeKeyHash, setter)
                    }
                    n2.b_2.q(materialize, b4.l_2.d, composer)
                    // Content comes from calling e on the third field with the second field as
                    // wc_2 and 6, followed by L().
                    measure.e(composable, composer, 6)
                    composer.L()
                } else {
                    composer.y()
                }
                return Unit
            }
        }
    }
}
