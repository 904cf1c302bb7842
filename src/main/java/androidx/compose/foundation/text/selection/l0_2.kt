/*
 * A continuation frame for h0_2.h: invokeSuspend saves the resumed value in d, sets the sign bit
 * of e, and re-enters h0_2.h with this frame.
 */
package androidx.compose.foundation.text.selection

class l0_2(completion: wg.d_2<*>?) : yg.c_2(completion) {
    @JvmField var a: w3.b_2? = null
    @JvmField var b: n? = null
    @JvmField var c: kotlin.jvm.internal.b0_2<*>? = null
    @JvmField var d: Any? = null
    @JvmField var e: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.d = value
        e = e or Int.MIN_VALUE
        return h0_2.h(null, null, null, null, this)
    }
}
