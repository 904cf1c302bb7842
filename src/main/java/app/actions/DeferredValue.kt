/*
 * Computes a value per kind from owner and source. Kinds 0 and 1 pass owner.observer.d a name, an
 * owner listener and a gf.d_2 over an empty Ref, then return what d left there; kind 1 hands over
 * a kind-2 instance. Other kinds map the owner's layout coordinates through source.
 */
package app.actions

import androidx.compose.ui.layout.g0_2
import kotlin.jvm.internal.Ref

// Lambda //

class DeferredValue(@JvmField val owner: MenuHost, @JvmField val source: j1.d_2, @JvmField val kind: Int) :
    () -> Any? {
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> {
                val scope = owner.dataListener
                val finisher = a1.f_2(source, 20)
                val state = Ref.ObjectRef<Any?>()
                owner.observer.d("dataBuilder", scope, gf.d_2(1, state, finisher))
                // A Ref that is still null after d returns throws
                // UninitializedPropertyAccessException instead of yielding null.
                val result = state.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                result as f1.c_2
            }

            1 -> {
                val scope = owner.positionerListener
                val finisher = DeferredValue(owner, source, 2)
                val state = Ref.ObjectRef<Any?>()
                owner.observer.d("positioner", scope, gf.d_2(1, state, finisher))
                val result = state.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                result as h3.b_2
            }

            else -> {
                val coordinates = owner.layoutProvider.invoke() as g0_2
                source.v1(coordinates).i(coordinates.Y(0L))
            }
        }
}
