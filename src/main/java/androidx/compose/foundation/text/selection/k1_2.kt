/*
 * Runs one of three coroutine bodies, picked by the kind in a. Kind 0 works on an r1 owner: it
 * feeds owner.h an entry built from owner.m(), and with the flag set it pushes owner.c a value
 * whose range starts and ends at one offset. Kind 1 waits and then sets a Boolean state. Kind 2
 * stores the flag through the StatisticsViewModel's UserPreferences. create copies the fields into
 * a new instance, and invoke runs that copy with Unit.
 */
package androidx.compose.foundation.text.selection

import com.zalnelor.fireflybookdiary.data.UserPreferences
import app.compose.g2_2
import app.stats.ui.StatisticsViewModel

// Three coroutine bodies share this class; [a] selects which one runs and [b] holds the resume label.
class k1_2 : yg.j_2, kh.p_2<vh.g0_2, wg.d_2<Unit>, Any?> {
    /**
     * Label 0 means the body has not started and 1 means it is past its suspending step; any other
     * value reaches the error branch, which returns null.
     */
    @JvmField var b: Int = 0
    @JvmField val a: Int
    @JvmField val d: Any?
    @JvmField val c: Boolean

    /**
     * Used for kinds 0 and 2, where target is cast to r1 or StatisticsViewModel inside
     * invokeSuspend.
     */
    constructor(target: Any?, flag: Boolean, completion: wg.d_2<*>?, kind: Int) : super(2, completion) {
        this.a = kind
        this.d = target
        this.c = flag
    }

    // Waits 200 ms, then sets the given state to true when the flag is on.
    constructor(flag: Boolean, target: g2_2<Boolean>, completion: wg.d_2<*>?) : super(2, completion) {
        this.a = 1
        this.c = flag
        this.d = target
    }

    override fun create(value: Any?, completion: wg.d_2<*>): wg.d_2<*> {
        // Kind 1 goes through the second constructor, and every kind other than 0 or 1 is rebuilt
        // as 2.
        return when (a) {
            0 -> k1_2(d, c, completion, 0)
            1 -> k1_2(c, d as g2_2<Boolean>, completion)
            else -> k1_2(d, c, completion, 2)
        }
    }

    override fun invoke(p1: vh.g0_2, p2: wg.d_2<Unit>): Any? {
        return (create(p1, p2) as k1_2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = xg.a_2.COROUTINE_SUSPENDED
        when (a) {
            0 -> {
                val owner = d as r1
                if (b != 0) {
                    if (b != 1) {
                        l4.q0_2.z("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    androidx.camera.core.impl.utils.f_2.M(result)
                } else {
                    androidx.camera.core.impl.utils.f_2.M(result)
                    // When this test is true, the body returns at once, so neither the receiver
                    // call nor the flag step runs.
                    if (l4.w0_2.c(owner.m().b)) return Unit
                    val receiver = owner.h
                    if (receiver != null) {
                        val entry = s0.c_2.a(androidx.work.impl.r_2.z(owner.m()))
                        b = 1
                        receiver.a(entry)
                    }
                }
                if (c) {
                    val offset = l4.w0_2.e(owner.m().b)
                    // Both ends take the same offset; for example, offset 5 gives a range from 5
                    // to 5.
                    val newValue = r1.e(owner.m().a, l4.m0_2.a(offset, offset))
                    owner.c.invoke(newValue)
                    val range = newValue.b
                    owner.x = l4.w0_2(range)
                    owner.p(c1.y0_2.None)
                }
                return Unit
            }
            1 -> {
                if (b != 0) {
                    if (b != 1) {
                        l4.q0_2.z("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    androidx.camera.core.impl.utils.f_2.M(result)
                } else {
                    androidx.camera.core.impl.utils.f_2.M(result)
                    if (!c) return Unit
                    b = 1
                    // The label is set before the delay so that the resumed call skips straight to
                    // the state write.
                    if (vh.r0_2.b(200L, this) === coroutineSuspended) return coroutineSuspended
                }
                val state = d as g2_2<Boolean>
                state.setValue(java.lang.Boolean.TRUE)
                return Unit
            }
            else -> {
                if (b != 0) {
                    if (b != 1) {
                        l4.q0_2.z("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    androidx.camera.core.impl.utils.f_2.M(result)
                } else {
                    androidx.camera.core.impl.utils.f_2.M(result)
                    val prefs: UserPreferences = (d as StatisticsViewModel).userPreferences
                    b = 1
                    // Label 1 makes a resume after this suspension return Unit without writing the
                    // flag a second time.
                    if (prefs.setStatisticsFireflyInsightsEnabled(c, this) === coroutineSuspended) return coroutineSuspended
                }
                return Unit
            }
        }
    }
}
