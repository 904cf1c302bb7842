package app.summary

import kotlin.jvm.internal.Lambda

class ListIndexInvoker(
    private val list: List<*>,
    private val index: Int,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Always returns null. A p1 outside the list makes list[p1] throw instead.
     */
    override fun invoke(p1: Int): Any? {
        // The looked-up item is not used; only the index is checked.
        list[p1]
        return null
    }
}
