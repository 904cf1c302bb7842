/*
 * Renders one shelf item per call. invoke casts its four untyped arguments to item scope, index,
 * composer and change flags, and takes the book at that index. It then passes a BookScreenContent
 * wrapped by w2.p_2.d to ShelfUi.ShelfOption, together with the shared listState.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import kotlin.jvm.internal.Lambda

class BookCardContent2(
    @JvmField val books: List<*>,
    @JvmField val manualOnly: Boolean,
    @JvmField val listState: ShelfReorderState,
    @JvmField val shelfStatus: n2.g2_2,
    @JvmField val onBookClick: Function1<*, *>,
    @JvmField val sessionTag: String,
    @JvmField val navigation: ShelfNavigation,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as u0.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as n2.v_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // When bits 6 or 0x30 of changed are zero, the results of M and j fill them in. For
        // example, changed 0 with both results false gives dirty 2 or 16, which is 18.
        if ((changed and 6) == 0) {
            dirty = (if (composer.M(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.j(index)) 32 else 16)
        }
        if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
            // Throws ClassCastException if the list holds anything other than a Book at this
            // index.
            val book = books[index] as Book
            composer.N(-1151207967)
            // Reordering is only offered for the manual sort.
            val reorderEnabled = manualOnly && (shelfStatus.value as ShelfSort) == ShelfSort.MANUAL
            val id = book.id
            val navigation = this.navigation
            val onBookClick = this.onBookClick
            val sessionTag = this.sessionTag
            val cardContent = w2.p_2.d(
                1136960066,
                BookScreenContent(book, onBookClick, sessionTag, navigation, 0),
                composer
            )
            ShelfUi.ShelfOption(id, listState, reorderEnabled, null, cardContent, composer, 24576, 8)
            composer.F()
        } else {
            composer.y()
        }
        return Unit
    }
}
