/*
 * Builds a book info panel when invoked with a composer and change flags: it either skips via y or
 * emits a full-width tinted, padded container node holding a rounded card. The card's content is a
 * BookInfoPanelContent built from every field of this class, passed in declaration order. Node
 * start, property setup and L run in a fixed sequence on the drawing branch only.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book

// Outer shell of the book info panel: a tinted, padded box holding a rounded card whose content is
// BookInfoPanelContent, which receives all of this panel's states and values.
class BookInfoPanel(
    @JvmField val drawerState: m0.w1_2,
    @JvmField val onDismiss: kh.a_2,
    @JvmField val sheetState: z0.a_2,
    @JvmField val scope: vh.g0_2,
    @JvmField val titleState: n2.g2_2,
    @JvmField val ratingState: n2.g2_2,
    @JvmField val formatState: z0.a_2,
    @JvmField val languageState: n2.g2_2,
    @JvmField val genreState: z0.a_2,
    @JvmField val coverState: n2.g2_2,
    @JvmField val descriptionState: z0.a_2,
    @JvmField val tagsState: n2.g2_2,
    @JvmField val notesState: z0.a_2,
    @JvmField val progressState: n2.g2_2,
    @JvmField val title: String,
    @JvmField val isRead: Boolean,
    @JvmField val book: Book,
    @JvmField val isFavorite: Boolean,
    @JvmField val tags: List<*>,
    @JvmField val rating: n2.g2_2,
    @JvmField val author: String,
    @JvmField val publisher: String,
    @JvmField val isbn: String,
    @JvmField val language: String,
    @JvmField val description: String,
    @JvmField val coverUrl: String,
    @JvmField val pages: Int,
    @JvmField val format: String,
    @JvmField val series: String,
    @JvmField val edition: String,
    @JvmField val year: Int?,
    @JvmField val genre: String,
    @JvmField val notes: String,
    @JvmField val location: String,
    @JvmField val progress: n2.g2_2,
    @JvmField val onSave: kh.u_2,
) : kh.p_2 {
    /**
     * Both arguments arrive untyped and are cast at once, so anything other than the composer type
     * and an Int fails with ClassCastException before anything is emitted.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as n2.v_2
        val `$changed` = o1 as Int
        // Only bits 0 and 1 of the flags are tested: with $changed = 2, (2 and 3) equals 2 and the
        // second argument is false, while $changed = 3 gives 3 and makes it true.
        if (composer.E(`$changed` and 1, (`$changed` and 3) != 2)) {
            val modifier = b3.r_2.a
            val background = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f),
                i3.q_2.c(0.1f, i3.q_2.b), i3.o0_2.a)
            // The value 10 is shared by the wrapper call below and the card elevation call, so
            // changing it changes both.
            val verticalPadding = 10f
            // The tinted background is wrapped three times, innermost with 12 and 10, and the
            // result is what gets passed to C below.
            val padded = androidx.compose.foundation.layout.k_2.p(
                androidx.compose.foundation.layout.k_2.s(
                    androidx.compose.foundation.layout.k_2.x(background, 12f, verticalPadding)))
            val measurePolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
            // The key hash is read before the node starts so it can be compared with h() after the
            // node's properties are set.
            val compositeKeyHash = composer.H()
            val localMap = composer.C()
            val materialized = kotlin.text.p_2.C(padded, composer)
            val constructor = b4.l_2.b
            // The layout node is emitted inline; an unexpected applier is an error.
            if (composer.w() == null) {
                n2.b_2.k()
                throw NullPointerException()
            }
            composer.u()
            // p() picks between creating the node with the constructor and the D() path; either
            // way the same properties are then set.
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(measurePolicy, b4.l_2.f, composer)
            n2.b_2.q(localMap, b4.l_2.e, composer)
            val setCompositeKeyHash = b4.l_2.g
            // The hash is set when p() is true or when h() differs from the value read earlier, so
            // a matching stored value skips the call.
            if (composer.p() || composer.h() != compositeKeyHash) {
                j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            n2.b_2.q(materialized, b4.l_2.d, composer)
            val shape = b1.e_2.b(30)
            // The card color comes from the p field of the value read through x(u1.u1_2.a),
            // combined with 0.94, so it follows whatever that value is at this point.
            val colors = u1.h8_2.y(i3.q_2.c(0.94f, (composer.x(u1.u1_2.a) as u1.t1_2).p), 0L, composer, 0, 14)
            val elevation = u1.h8_2.z(62, verticalPadding)
            // The content is wrapped under the fixed key 1236380746, and every field goes through
            // unchanged.
            u1.h8_2.c(
                androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f), shape, colors, elevation, null,
                w2.p_2.d(
                    1236380746,
                    BookInfoPanelContent(drawerState, onDismiss, sheetState, scope, titleState, ratingState, formatState, languageState, genreState, coverState, descriptionState, tagsState, notesState, progressState, title, isRead, book, isFavorite, tags, rating, author, publisher, isbn, language, description, coverUrl, pages, format, series, edition, year, genre, notes, location, progress, onSave),
                    composer),
                composer, 196614, 16)
            // L runs only on the drawing branch, pairing with the u call made there.
            composer.L()
        } else {
            composer.y()
        }
        return Unit
    }
}
