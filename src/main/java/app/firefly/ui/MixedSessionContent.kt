/*
 * Supplies the composable body for three screens, chosen by mode. Modes 0 and 1 delegate to
 * PromptContent or ChoiceContent. Any other mode lays out a subtitle, an explanation and three
 * u1.h8_2.g entries whose actions call the shared callback. The second constructor fixes mode at
 * 2, so it always takes that last path. invoke casts its first argument to the composer, and only
 * the last path reads the second argument, as change flags.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.R

class MixedSessionContent : Function2<Any?, Any?, Any?> {
    @JvmField
    val mode: Int

    @JvmField
    val callback: Function1<*, *>

    // The first argument is not used.
    constructor(id: Int, mode: Int, callback: Function1<*, *>) {
        this.mode = mode
        this.callback = callback
    }

    constructor(callback: Function1<*, *>) {
        mode = 2
        this.callback = callback
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val result = Unit
        val callback = this.callback
        when (mode) {
            // Modes 0 and 1 recompose a screen that only takes the callback.
            0 -> {
                val composer = p1 as n2.v_2
                PromptContent.render(callback, composer, n2.b_2.t(1))
                return result
            }
            1 -> {
                val composer = p1 as n2.v_2
                ChoiceContent.render(callback, composer, n2.b_2.t(1))
                return result
            }
            else -> {
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // The work runs only when E returns true. E's second argument is false only when
                // the low two bits of changed equal 2, so changed 0 yields true and changed 2
                // yields false.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(8),
                        b3.c_2.m, composer, 6
                    )
                    val keyHash = composer.H()
                    val locals = composer.C()
                    val modifier = b3.r_2.a
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val constructor = b4.l_2.b
                    // If w returns null, n2.b_2.k runs and a NullPointerException is thrown, so
                    // nothing below runs.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // The result of p decides between g with b4.l_2.b and D, and it gates the
                    // keyHash update below as well.
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(locals, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // j0.f0_2.t receives keyHash when p is true or when h returns a different
                    // value.
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    u1.mc_2.b(
                        a.a_2.A(R.string.rf_mixed_session_subtitle, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                    // The explanation text takes the l style from the u1.gd.a local and the s
                    // colour from the u1.u1_2.a local; the subtitle above passes neither.
                    val explanation = a.a_2.A(R.string.rf_mixed_session_explanation, composer)
                    val explanationStyle = (composer.x(u1.gd.a) as u1.fd_2).l
                    u1.mc_2.b(
                        explanation, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, explanationStyle, composer, 0, 0, 131066
                    )
                    // Each button's click action is remembered until the callback changes.
                    val firstChanged = composer.M(callback)
                    var firstAction = composer.h()
                    val empty = n2.u_2.a
                    // A new CallbackAction is built when M reports that the callback changed or h
                    // returns the n2.u_2.a marker; otherwise the stored object is reused. The
                    // codes 2, 3 and 4 distinguish the three actions.
                    if (firstChanged || firstAction === empty) {
                        firstAction = CallbackAction(callback, 2)
                        composer.G(firstAction)
                    }
                    u1.h8_2.g(
                        firstAction as Function0<*>, androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), false,
                        null, null, null, null, ComposableLambdas.mixedSessionChoiceOne, composer, 805306416, 508
                    )
                    // Same check as above, with code 3. Each entry repeats M and h in order, so
                    // all three checks run on every pass.
                    val secondChanged = composer.M(callback)
                    var secondAction = composer.h()
                    if (secondChanged || secondAction === empty) {
                        secondAction = CallbackAction(callback, 3)
                        composer.G(secondAction)
                    }
                    u1.h8_2.g(
                        secondAction as Function0<*>, androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), false,
                        null, null, null, null, ComposableLambdas.mixedSessionChoiceTwo, composer, 805306416, 508
                    )
                    val thirdChanged = composer.M(callback)
                    var thirdAction = composer.h()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = CallbackAction(callback, 4)
                        composer.G(thirdAction)
                    }
                    u1.h8_2.g(
                        thirdAction as Function0<*>, androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), false,
                        null, null, null, null, ComposableLambdas.mixedSessionChoiceThree, composer, 805306416, 508
                    )
                    composer.L()
                } else {
                    composer.y()
                }
                return result
            }
        }
    }
}
