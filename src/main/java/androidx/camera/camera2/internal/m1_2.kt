/*
 * Bundles many unrelated orderings into one Comparator type, with the ordering chosen by a at
 * construction. compare casts both arguments to the type its branch expects, so mixing element
 * types throws ClassCastException. Several branches break ties on a second key, and branches 7 and
 * 16 sort in descending order by swapping their arguments.
 */
package androidx.camera.camera2.internal

import android.util.Size
import app.compose.KeyedEntry
import app.items.IndexedItem
import app.items.RankedItem
import app.layout.LayoutItem
import app.util.Pair
import java.util.Comparator

/**
 * Comparator whose ordering is selected by [a].
 */
class m1_2(@JvmField val a: Int) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {
        return when (a) {
            0 -> {
                val size1 = left as Size
                val size2 = right as Size
                // Orders sizes by pixel area. Widths are widened to Long before multiplying so
                // large areas do not overflow Int, and signum reduces the difference to -1, 0 or
                // 1. For example, 640x480 (307200) against 1280x720 (921600) gives -1.
                java.lang.Long.signum(size1.width.toLong() * size1.height - size2.width.toLong() * size2.height)
            }

            1 -> {
                val item1 = left as androidx.camera.core.impl.c_2
                val item2 = right as androidx.camera.core.impl.c_2
                item1.a.compareTo(item2.a)
            }

            2 -> {
                val bar1 = left as Pair<*, *>
                val bar2 = right as Pair<*, *>
                // Orders pairs by second minus first: (2,10) has span 8 and (5,6) has span 1,
                // giving 7, so wider spans sort later.
                val amount1 = (bar1.second as Number).toInt() - (bar1.first as Number).toInt()
                val amount2 = (bar2.second as Number).toInt() - (bar2.first as Number).toInt()
                amount1 - amount2
            }

            3 -> {
                val a = left as ByteArray
                val b = right as ByteArray
                // Shorter arrays sort first whatever their contents. Equal lengths are compared
                // byte by byte as signed values, so 0x80 (-128) sorts before 0x01 (1).
                if (a.size == b.size) {
                    for (i in a.indices) {
                        val x = a[i]
                        val y = b[i]
                        if (x != y) {
                            return x - y
                        }
                    }
                    0
                } else {
                    a.size - b.size
                }
            }

            4 -> {
                val h1 = left as LayoutItem
                val h2 = right as LayoutItem
                val index1 = h1.state.layer.depth
                val index2 = h2.state.layer.depth
                // Depth decides first. Items at the same depth fall back to order(), where
                // compareValues treats null as the smallest value.
                if (index1 == index2) {
                    compareValues(h1.order(), h2.order())
                } else {
                    index1.compareTo(index2)
                }
            }

            5 -> {
                val left1 = left as com.google.firebase.firestore.local.c_2
                val right1 = right as com.google.firebase.firestore.local.c_2
                // Branches 5 and 6 use the same two keys in opposite priority: 5 compares a
                // (through a.b) and then b, while 6 compares b and then a.
                val cmp = left1.a.b(right1.a)
                if (cmp == 0) left1.b.compareTo(right1.b) else cmp
            }

            6 -> {
                val left1 = left as com.google.firebase.firestore.local.c_2
                val right1 = right as com.google.firebase.firestore.local.c_2
                val cmp = left1.b.compareTo(right1.b)
                if (cmp == 0) left1.a.b(right1.a) else cmp
            }

            7 -> {
                val left1 = left as Long
                val right1 = right as Long
                // The arguments are swapped, so larger values come first; comparing 5 with 3
                // yields a negative result.
                right1.compareTo(left1)
            }

            8 -> {
                val left1 = left as com.google.firebase.firestore.model.a_2
                val right1 = right as com.google.firebase.firestore.model.a_2
                // Compares d.a first and falls back to b only on a tie.
                val cmp = left1.d.a.compareTo(right1.d.a)
                if (cmp == 0) left1.b.compareTo(right1.b) else cmp
            }

            9 -> {
                val left1 = left as com.google.firebase.firestore.model.mutation.i_2
                val right1 = right as com.google.firebase.firestore.model.mutation.i_2
                left1.a_4.compareTo(right1.a_4)
            }

            10 -> {
                val left1 = left as com.google.firebase.firestore.model.i_2
                val right1 = right as com.google.firebase.firestore.model.i_2
                left1.b(right1)
            }

            11 -> {
                val left1 = left as com.google.firebase.firestore.model.l_2
                val right1 = right as com.google.firebase.firestore.model.l_2
                val a1 = com.google.firebase.firestore.model.b_2.e(left1)
                val a2 = com.google.firebase.firestore.model.b_2.e(right1)
                a1.b(a2)
            }

            12 -> {
                val left1 = left as com.google.firebase.firestore.core.k_2
                val right1 = right as com.google.firebase.firestore.core.k_2
                left1.c.f(right1.c)
            }

            13 -> {
                val comparable = left as Comparable<Any?>
                // Uses natural order; compareTo throws if either value is not comparable with the
                // other's type.
                comparable.compareTo(right as Comparable<Any?>)
            }

            14 -> {
                val left1 = left as KeyedEntry
                val right1 = right as KeyedEntry
                // compareValues accepts null keys and places them first.
                compareValues(left1.key, right1.key)
            }

            15 -> {
                val a1 = left as org.jsoup.select.p_2
                val a2 = right as org.jsoup.select.p_2
                // Smaller a() values come first.
                a1.a() - a2.a()
            }

            16 -> {
                val left1 = left as RankedItem
                val right1 = right as RankedItem
                // The arguments are swapped, so a higher rank sorts first.
                compareValues(right1.rank, left1.rank)
            }

            else -> {
                val left1 = left as IndexedItem
                val right1 = right as IndexedItem
                // Ascending by getIndex(), with a null index, if possible, placed first.
                compareValues(left1.getIndex(), right1.getIndex())
            }
        }
    }
}
