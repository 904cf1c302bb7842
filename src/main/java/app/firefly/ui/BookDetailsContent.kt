/*
 * Builds the book editing form as a callable that a composer invokes with a change bitmask. An
 * instance in mode 0 draws an outer container and gives it a copy of itself in mode 1. The mode 1
 * copy lays out a column with an optional error line and a save button. Every form value and state
 * holder is passed through unchanged, so both instances see the same inputs. The save button's
 * click handler is a SaveBookAction built from all of them and passed to composer.G. It is rebuilt
 * only when an input check reports true or composer.h() returns n2.u_2.a.
 */
package app.firefly.ui

import android.content.Context
import com.zalnelor.fireflybookdiary.data.BookFormat
import app.compose.g2_2
import app.compose.v_2
import app.material.t1_2

/**
 * Holds every form field, the matching g2_2 holders, the theme, a Context and the onSaved
 * callback, and mode picks which layout invoke draws. Instances come in pairs that differ only in
 * mode, because mode 0 creates the mode 1 one.
 */
class BookDetailsContent(
    val theme: t1_2,
    val title: String,
    val titleErrorState: g2_2,
    val format: BookFormat,
    val pageCountState: g2_2,
    val durationState: g2_2,
    val context: Context,
    val author: String,
    val pageCount: String,
    val duration: String,
    val authorState: g2_2,
    val genreState: g2_2,
    val publisherState: g2_2,
    val yearState: g2_2,
    val isbnState: g2_2,
    val seriesState: g2_2,
    val languageState: g2_2,
    val genre: String,
    val publisher: String,
    val isFavorite: Boolean,
    val year: String,
    val isbn: String,
    val series: String,
    val seriesNumber: String,
    val language: String,
    val description: String,
    val notes: String,
    val startDate: String,
    val endDate: String,
    val isOwned: Boolean,
    val isWishlist: Boolean,
    val isRead: Boolean,
    val statusState: g2_2,
    val ratingState: g2_2,
    val coverUrl: String,
    val coverState: g2_2,
    val translator: String,
    val narrator: String,
    val edition: String,
    val onSaved: Function1<*, *>,
    val errorMessageState: g2_2,
    val mode: Int,
) : Function2<v_2, Int, Unit> {
    /**
     * index carries change flags. Its bit 0 and bits 0..1 decide the two arguments to composer.E.
     * In both branches a false result leaves only the composer.y() call.
     */
    override fun invoke(composer: v_2, index: Int) {
        when (mode) {
            0 -> {
                // For index 2, index and 3 equals 2, so the second argument is false and index and
                // 1 is 0. For index 1 or 3 the second argument is true.
                if (composer.E(index and 1, (index and 3) != 2)) {
                    // The inner content is a new instance with identical fields and mode 1, so the
                    // mode 1 branch below renders inside this container. A field added to the
                    // class must also be added to this argument list, in constructor order. The
                    // 0.98f value is applied to theme.n, and the copy is wrapped by w2.p_2.d under
                    // key 124393279.
                    u1.bb_2.a(
                        null,
                        null,
                        i3.q_2.c(0.98f, theme.n),
                        0L,
                        3f,
                        0.0f,
                        null,
                        w2.p_2.d(
                            124393279,
                            BookDetailsContent(
                                theme, title, titleErrorState, format, pageCountState, durationState, context,
                                author, pageCount, duration, authorState, genreState, publisherState, yearState,
                                isbnState, seriesState, languageState, genre, publisher, isFavorite, year, isbn,
                                series, seriesNumber, language, description, notes, startDate, endDate, isOwned,
                                isWishlist, isRead, statusState, ratingState, coverUrl, coverState, translator,
                                narrator, edition, onSaved, errorMessageState, 1
                            ),
                            composer
                        ),
                        composer,
                        12607488,
                        107
                    )
                } else {
                    composer.y()
                }
            }
            else -> {
                // Any mode other than 0 reaches here, not just 1.
                if (composer.E(index and 1, (index and 3) != 2)) {
                    val modifier = b3.r_2.a
                    // Starts from the base modifier b3.r_2.a with 1.0f passed to s2_2.e, then
                    // wraps it in k_2.s and k_2.p before the padding is added.
                    val fillModifier = androidx.compose.foundation.layout.k_2.p(
                        androidx.compose.foundation.layout.k_2.s(
                            androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                        )
                    )
                    val horizontal = 16f
                    val vertical = 12f
                    // 16f goes in the first and third positions and 12f in the second and fourth.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.z(
                        fillModifier, horizontal, vertical, horizontal, vertical
                    )
                    // Children are spaced 8f apart through j_2.g and aligned with b3.c_2.m.
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f),
                        b3.c_2.m,
                        composer,
                        6
                    )
                    // The key hash, the local map and the materialized modifier are read before
                    // the node sequence starts, because the calls below compare against them and
                    // apply them.
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // When composer.w() returns null, n2.b_2.k() is called first, and the sequence
                    // then continues either way.
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    // The result of composer.p() picks between creating a node from b4.l_2.b with
                    // g and calling D. A true result from p() also forces the key hash to be set
                    // below.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // The hash goes to j0.f0_2.t when p() is true or when composer.h() differs
                    // from the hash read earlier.
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    // The materialized modifier is applied last, after the policy, the locals and
                    // the key hash.
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // A non-null errorMessageState.value adds the error text. N gets a different
                    // constant in each branch, and F is called after either one.
                    if (errorMessageState.value != null) {
                        composer.N(120827640)
                        // If the value cast to String? is null, an empty string is shown. A
                        // non-String value makes the cast throw.
                        val message = (errorMessageState.value as String?) ?: ""
                        // The text style is .l of the fd_2 that composer.x returns for u1.gd.a,
                        // and the colour is theme.w.
                        val messageStyle = (composer.x(u1.gd.a) as u1.fd_2).l
                        u1.mc_2.b(
                            message, null, theme.w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            messageStyle, composer, 0, 0, 131066
                        )
                    } else {
                        composer.N(86021677)
                    }
                    composer.F()
                    // Saving needs a title.
                    val enabled = !title.isBlank()
                    val buttonModifier = androidx.compose.foundation.layout.s2_2.g(
                        androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                        54f
                    )
                    val shape = b1.e_2.b(20f)
                    val buttonPadding = u1.m0_2.a
                    // The colours come from theme.a, theme.b and theme.r, and the fourth from
                    // theme.s with 0.72f applied through i3.q_2.c.
                    val buttonColors = u1.m0_2.a(theme.a, theme.b, theme.r, i3.q_2.c(0.72f, theme.s), composer, 0)
                    // The save action is rebuilt only when one of its inputs changed.
                    val invalid = composer.M(titleErrorState) or composer.M(title) or
                        // Kotlin's Boolean or does not short-circuit, so every check runs on every
                        // call. format is checked by its ordinal through j, the Boolean fields
                        // through d, context through m and everything else through M.
                        composer.j(format.ordinal) or composer.M(pageCountState) or
                        composer.M(durationState) or composer.m(context) or composer.M(author) or
                        composer.M(pageCount) or composer.M(duration) or composer.M(authorState) or
                        composer.M(genreState) or composer.M(publisherState) or composer.M(yearState) or
                        composer.M(isbnState) or composer.M(seriesState) or composer.M(languageState) or
                        composer.M(genre) or composer.M(publisher) or composer.d(isFavorite) or
                        composer.M(year) or composer.M(isbn) or composer.M(series) or
                        composer.M(seriesNumber) or composer.M(language) or composer.M(description) or
                        composer.M(notes) or composer.M(startDate) or composer.M(endDate) or
                        composer.d(isOwned) or composer.d(isWishlist) or composer.d(isRead) or
                        composer.M(statusState) or composer.M(ratingState) or composer.M(coverUrl) or
                        composer.M(coverState) or composer.M(translator) or composer.M(narrator) or
                        composer.M(edition) or composer.M(onSaved) or composer.M(errorMessageState)
                    // The handler comes from composer.h(). A result identical to n2.u_2.a also
                    // forces a new handler to be built.
                    var onClick = composer.h()
                    if (invalid || onClick === n2.u_2.a) {
                        // SaveBookAction takes its arguments in its own order, not this class's
                        // field order. For example, description comes before seriesNumber, and the
                        // state holders follow pageCount and duration. Keep the positions in step
                        // when editing either class.
                        val action = SaveBookAction(
                            title, author, context, genre, publisher, isFavorite, year, isbn, series,
                            description, seriesNumber, startDate, endDate, coverUrl, language, translator,
                            notes, narrator, edition, onSaved, titleErrorState, format, pageCount, duration,
                            pageCountState, durationState, errorMessageState, authorState, genreState,
                            publisherState, yearState, isbnState, seriesState, languageState, isOwned,
                            isWishlist, isRead, statusState, ratingState, coverState
                        )
                        // The new action is passed to composer.G and then used as the click
                        // handler. A call whose checks all report false reuses what h() returns.
                        composer.G(action)
                        onClick = action
                    }
                    // A title of "" or "   " makes enabled false, while " A" enables the button.
                    // The label comes from ComposableLambdas.saveButtonLabel.
                    u1.h8_2.b(
                        onClick as Function0<Unit>,
                        buttonModifier,
                        enabled,
                        shape,
                        buttonColors,
                        null,
                        null,
                        null,
                        ComposableLambdas.saveButtonLabel,
                        composer,
                        805306416,
                        480
                    )
                    // composer.L() runs once, after both children, and ends the sequence begun by
                    // composer.u().
                    composer.L()
                } else {
                    // Same outcome as the mode 0 else branch when E returns false.
                    composer.y()
                }
            }
        }
    }
}
