package com.zalnelor.fireflybookdiary.ui.calendar

import kotlin.jvm.internal.Lambda

class IndexGetterLambda(
    @JvmField val items: List<*>,
    @JvmField val switchId: Int
) : Lambda<Any?>(1), kh.l_2 {
    override fun invoke(o: Any?): Any? {
        // Every variant only reads the element at the given index.
        val index: Int = (o as Number).toInt()
        // Throws IndexOutOfBoundsException outside 0..size-1. The element read is discarded.
        items.get(index)
        return null
    }
}
