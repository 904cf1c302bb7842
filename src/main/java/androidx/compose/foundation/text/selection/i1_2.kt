/*
 * Coroutine body with two variants that share one state machine. It suspends first in owner.r and
 * then in r1.b(owner, this), and variant 1 also sets owner.C to true once both calls finish. label
 * records the resume point. invoke does not run the receiver itself: it builds a fresh copy
 * through create and starts that copy with the unit value, so each call has its own label.
 * Whenever a call returns the suspended marker, invokeSuspend returns that marker and continues on
 * resume from the stored label.
 */
package androidx.compose.foundation.text.selection

class i1_2(
    @JvmField val owner: r1,
    completion: wg.d_2<*>?,
    @JvmField val variant: Int
) : yg.j_2(1, completion as wg.d_2<Any?>?), kh.l_2<Any?, Any?> {

    /**
     * Starts at 0 and is set to 1 before owner.r and to 2 before r1.b, so a resume continues after
     * whichever call suspended. Any other value reaches the error path, which reports through
     * l4.q0_2.z and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Copies owner and normalizes variant: 0 stays 0, and any other value, such as 5, becomes 1,
     * which runs the same branch.
     */
    override fun create(completion: wg.d_2<*>): wg.d_2<qg.m0_2> {
        return when (variant) {
            0 -> i1_2(owner, completion, 0)
            else -> i1_2(owner, completion, 1)
        }
    }

    override fun invoke(arg: Any?): Any? {
        val completion = arg as wg.d_2<*>
        return when (variant) {
            0 -> (create(completion) as i1_2).invokeSuspend(qg.m0_2.a)
            else -> (create(completion) as i1_2).invokeSuspend(qg.m0_2.a)
        }
    }

    /**
     * f_2.M is applied to result on every entry before the next step runs.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val state = this.label
                val owner = this.owner
                val suspended: Any? = xg.a_2.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            androidx.camera.core.impl.utils.f_2.M(result)
                            return qg.m0_2.a
                        }
                        l4.q0_2.z("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    androidx.camera.core.impl.utils.f_2.M(result)
                } else {
                    androidx.camera.core.impl.utils.f_2.M(result)
                    this.label = 1
                    if (owner.r(this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when owner.r completes without suspending and on a resume at label
                // 1.
                this.label = 2
                if (r1.b(owner, this) === suspended) {
                    return suspended
                }
                return qg.m0_2.a
            }
            else -> {
                val state = this.label
                val owner = this.owner
                val suspended: Any? = xg.a_2.COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            androidx.camera.core.impl.utils.f_2.M(result)
                            owner.C = true
                            return qg.m0_2.a
                        }
                        l4.q0_2.z("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    androidx.camera.core.impl.utils.f_2.M(result)
                } else {
                    androidx.camera.core.impl.utils.f_2.M(result)
                    this.label = 1
                    if (owner.r(this) === suspended) {
                        return suspended
                    }
                }
                this.label = 2
                if (r1.b(owner, this) === suspended) {
                    return suspended
                }
                // Only variant 1 sets C, either here on the direct path or on a resume at label 2.
                owner.C = true
                return qg.m0_2.a
            }
        }
    }
}
