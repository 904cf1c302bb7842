/*
 * Continuation that keeps a request, a scope and the resumed result between suspensions. Each
 * resume stores the result, flags stateFlags, and re-enters h_2.j with itself.
 */
package image.loader

import android.support.v4.media.session.h_2
import app.support.Lifecycle
import kotlin.jvm.internal.f0_2

internal class RequestContinuation(completion: continuation.Continuation<Any?>?) : coroutine.ContinuationImpl(completion) {
    var request: Lifecycle? = null
    var scope: f0_2? = null

    @Suppress("ClassVariableName")
    var result: Any? = null
    var stateFlags: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // OR-ing in the sign bit keeps any lower flag bits intact.
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return h_2.j(null, this)
    }
}
