/*
 * Draws one share-format card in a list. `g` takes an item index and picks the `ShareFormat` at
 * that position in `items`. It then has `ShareCardResolver.resolve` build the share from the book,
 * the quote, the text fields, the ten `n2.g2_2` values and that format. The resolved `imageKey`
 * picks a `ShareImage` from `imageCache`, and a producer built from the same inputs is replaced
 * only when a check on them returns true. The resulting image state goes into a full-width box
 * with 16f padding, holding a card whose proportions come from the format's width and height
 * ratios.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.Quote
import df.ShareFormat
import ef.ShareActions
import app.export.ShareImage

class BookItemContent2(
    val items: List<ShareFormat>,
    val navigator: ShareActions,
    val book: Book,
    val quote: Quote,
    val title: String,
    val author: String,
    val summary: String,
    val note: String,
    val label: String,
    val progress: n2.g2_2,
    val rating: n2.g2_2,
    val notes: n2.g2_2,
    val isFavorite: n2.g2_2,
    val isRead: n2.g2_2,
    val startDate: n2.g2_2,
    val endDate: n2.g2_2,
    val shareCount: n2.g2_2,
    val flag: n2.g2_2,
    val extra: n2.g2_2,
    val imageCache: y2.v_2
) : kh.r_2 {
    override fun g(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as y0.w_2
        val itemIndex = p2 as Int
        val composer = p3 as n2.v_2
        p4 as Int
        // The index is used as given, with no range check, so it must lie within the bounds of
        // `items`.
        val format = items[itemIndex]
        val resolvedShare = ShareCardResolver.resolve(book, quote, title, author, summary, note, label, progress, rating, notes, isFavorite, isRead, startDate, endDate, shareCount, flag, extra, format)
        val sharedImagePath = resolvedShare?.imageKey
        val itemShared = if (sharedImagePath != null) imageCache.get(sharedImagePath) as ShareImage? else null
        // `or` on Booleans does not short-circuit, so `m`, `M` and `j` all run on every call, even
        // after an earlier one has returned true.
        val cond = composer.m(resolvedShare) or composer.M(sharedImagePath)
        val cond2 = cond or composer.m(navigator)
        val cond3 = cond2 or composer.j(format.ordinal)
        var producer = composer.h()
        // Remembered producer is rebuilt whenever one of its inputs changed
        if (cond3 || producer === n2.u_2.a) {
            // The replacement producer gets the resolved share, the key, the cache, the navigator
            // and the format, and it is handed to `G` before it is used below.
            val created = androidx.compose.ui.platform.y3_2(resolvedShare, sharedImagePath, imageCache, navigator, format, null, 1)
            composer.G(created)
            producer = created
        }
        val imageState = n2.b_2.o(itemShared, sharedImagePath, producer as kh.p_2, composer, 8)
        val base = b3.r_2.a
        val boxModifier = androidx.compose.foundation.layout.k_2.y(androidx.compose.foundation.layout.s2_2.e(base, 1.0f), 16f, 0.0f, 2)
        val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
        val boxKey = composer.H()
        val boxLocals = composer.C()
        val boxMaterialized = kotlin.text.p_2.C(boxModifier, composer)
        val constructor = b4.l_2.b
        if (composer.w() == null) {
            n2.b_2.k()
            throw NullPointerException()
        }
        composer.u()
        if (composer.p()) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        n2.b_2.q(boxPolicy, b4.l_2.f, composer)
        n2.b_2.q(boxLocals, b4.l_2.e, composer)
        val setKeyHash = b4.l_2.g
        if (composer.p() || composer.h() != boxKey) {
            j0.f0_2.t(boxKey, composer, boxKey, setKeyHash)
        }
        n2.b_2.q(boxMaterialized, b4.l_2.d, composer)
        val cardModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
        val width = format.widthRatio
        val height = format.heightRatio
        // When `heightRatio` is null, no card is drawn and `L()` is never called. The message goes
        // to `l4.q0_2.w` and the method returns null instead of `m0_2.a`. Otherwise the ratio is
        // `width` divided by the height after `toInt()` truncates it.
        if (height != null) {
            u1.h8_2.c(androidx.compose.foundation.layout.k_2.h(cardModifier, width / height.toInt()), b1.e_2.b(26f), null,
                u1.h8_2.z(62, 10), null, w2.p_2.d(580841932, StateImageContent(imageState, 6), composer), composer, 196608, 20)
            composer.L()
            return qg.m0_2.a
        }
        l4.q0_2.w("Required value was null.")
        return null
    }
}
