/*
 * Implements two screens in one Function3 class, chosen by the label that each constructor sets.
 * Label 0 renders a book's four-item menu. Each item's click handler is built from the captured
 * book, page, view model and callbacks, and is rebuilt only when its input checks report a change.
 * Label 1 renders the scrollable support screen: a themed card, author and server sections, a
 * donors section only when the list in listState is non-empty, and a footer. Fields are typed Any
 * and cast back inside invoke, so what each field holds depends on the constructor used.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.ui.calendar.BookItemAction
import com.zalnelor.fireflybookdiary.ui.calendar.ThemedCardContent
import components.DonorsContent
import app.compose.g2_2
import app.compose.v_2
import app.material.t1_2

/**
 * Under label 0, theme holds the index callback, onClose the book-action callback, onRequest a
 * BookViewModel and onDonate the deletion callback.
 */
class SupportContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set to 1 by the first constructor and 0 by the second. invoke tests only for 0, so any other
     * value takes the support path.
     */
    val label: Int
    val theme: Any
    val page: Int
    val book: Any
    val onClose: Any
    val donorsState: g2_2
    val onRequest: Any
    val onDonate: Any
    val listState: g2_2

    /**
     * Support screen constructor. onDonate must be a g2_2 because invoke casts it back to that
     * type.
     */
    constructor(
        theme: t1_2,
        onClose: androidx.compose.ui.platform.i3_2,
        book: n2.q4_2,
        donorsState: g2_2,
        onRequest: n2.e2_2,
        page: Int,
        listState: g2_2,
        onDonate: g2_2,
    ) {
        label = 1
        this.theme = theme
        this.onClose = onClose
        this.book = book
        this.donorsState = donorsState
        this.onRequest = onRequest
        this.page = page
        this.listState = listState
        this.onDonate = onDonate
    }

    /**
     * Menu constructor. listState becomes the state that every menu action receives, and page
     * serves both as a check input and as an action argument.
     */
    constructor(
        theme: Function1<*, *>,
        page: Int,
        book: Book,
        onClose: Function1<*, *>,
        donorsState: g2_2,
        onRequest: BookViewModel,
        onDonate: Function0<*>,
        listState: g2_2,
    ) {
        label = 0
        this.theme = theme
        this.page = page
        this.book = book
        this.onClose = onClose
        this.donorsState = donorsState
        this.onRequest = onRequest
        this.onDonate = onDonate
        this.listState = listState
    }

    /**
     * The arguments change meaning by mode. In menu mode the first is unused, the second is the
     * composer and the third is an Int of change flags. In support mode the first is a layout
     * scope.
     */
    override fun invoke(composer: Any?, integer: Any?, changed: Any?) {
        if (label == 0) {
            // Book menu items.
            val onIndexAction = theme as Function1<*, *>
            // These casts match the menu constructor's types, so a mismatched field throws a
            // ClassCastException here.
            val book = book as Book
            val onBookAction = onClose as Function1<*, *>
            val viewModel = onRequest as BookViewModel
            val onDeleted = onDonate as Function0<*>
            integer as v_2
            val flags = changed as Int
            // flags 16 gives flags and 0x11 equal to 16, so the second argument to E is false.
            // flags 17 gives 17 and makes it true.
            if (integer.E(flags and 1, (flags and 0x11) != 16)) {
                val indexedText = ComposableLambdas.indexedItemText
                // Each item follows the same pattern: checks on its inputs joined with or, the
                // value from h(), and a new action passed to G when a check is true or h() returns
                // n2.u_2.a.
                val indexChanged = integer.M(onIndexAction) or integer.j(page)
                var indexAction = integer.h()
                val menuState = listState
                val empty = n2.u_2.a
                if (indexChanged || indexAction === empty) {
                    indexAction = IndexedItemAction(onIndexAction, page, menuState, 0)
                    integer.G(indexAction)
                }
                u1.q_2.b(indexedText, indexAction as Function0<Unit>, null, null, false, null, null, integer, 6, 508)
                val bookText = ComposableLambdas.bookItemText
                // The book is checked with m and the callback with M. menuState is passed to the
                // action but not checked.
                val bookChanged = integer.m(book) or integer.M(onBookAction)
                var bookAction = integer.h()
                if (bookChanged || bookAction === empty) {
                    bookAction = BookItemAction(book, menuState, onBookAction, 6)
                    integer.G(bookAction)
                }
                u1.q_2.b(bookText, bookAction as Function0<Unit>, null, null, false, null, null, integer, 6, 508)
                val toggleText = ComposableLambdas.toggleItemText
                // Only donorsState is checked, so a new listState alone does not replace the
                // stored toggle action.
                val toggleChanged = integer.M(donorsState)
                var toggleAction = integer.h()
                if (toggleChanged || toggleAction === empty) {
                    toggleAction = ToggleItemAction(menuState, donorsState, 7)
                    integer.G(toggleAction)
                }
                u1.q_2.b(toggleText, toggleAction as Function0<Unit>, null, null, false, null, null, integer, 6, 508)
                // u1.h8_2.i sits between the toggle and delete items and gets only default
                // arguments.
                u1.h8_2.i(null, 0.0f, 0L, integer, 0, 7)
                val deleteText = ComposableLambdas.deleteItemText
                // The delete action depends on book, viewModel, page and onDeleted. menuState is
                // passed but not checked.
                val deleteChanged = integer.m(book) or integer.m(viewModel) or integer.j(page) or integer.M(onDeleted)
                var deleteAction = integer.h()
                if (deleteChanged || deleteAction === empty) {
                    val action = DeleteItemAction(book, menuState, viewModel, page, onDeleted)
                    integer.G(action)
                    deleteAction = action
                }
                u1.q_2.b(deleteText, deleteAction as Function0<Unit>, null, null, false, null, null, integer, 6, 508)
            } else {
                integer.y()
            }
        } else {
            // Support screen.
            val theme = theme as t1_2
            // These casts follow the first constructor's types. The parameter named composer holds
            // the layout scope here.
            val platformHandler = onClose as androidx.compose.ui.platform.i3_2
            val bookState = book as n2.q4_2
            val requestState = onRequest as n2.e2_2
            val donateState = onDonate as g2_2
            val scope = composer as androidx.compose.foundation.layout.f2_2
            integer as v_2
            var flags = changed as Int
            // When bits 1 and 2 are clear, the scope check adds 4 if M returns true and 2
            // otherwise. For example, flags 0 with a true result becomes 4.
            if ((flags and 6) == 0) {
                flags = flags or if (integer.M(scope)) 4 else 2
            }
            // flags 18 gives flags and 0x13 equal to 18, which makes the second argument false.
            // flags 20 gives 16 and makes it true.
            if (integer.E(flags and 1, (flags and 0x13) != 18)) {
                val modifier = b3.r_2.a
                // The modifier from k_2.v gets 1.0f through s2_2.c. It then goes to jf.r_2.f and
                // to androidx.work.impl.r_2.J, together with r_2.I's result and true.
                val scrollModifier = androidx.work.impl.r_2.J(
                    jf.r_2.f(
                        androidx.compose.foundation.layout.s2_2.c(
                            androidx.compose.foundation.layout.k_2.v(modifier, scope),
                            1.0f
                        ),
                        integer
                    ),
                    androidx.work.impl.r_2.I(integer),
                    true
                )
                val spacing = 16f
                // 16f and 20f are passed as the two padding values. 16f is reused for the column
                // spacing and the trailing gap.
                val paddedModifier = androidx.compose.foundation.layout.k_2.x(scrollModifier, spacing, 20f)
                val alignment = b3.c_2.n
                // Uses alignment b3.c_2.n where the book form uses b3.c_2.m. The node sequence
                // that follows matches the book form's.
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.g(spacing),
                    alignment,
                    integer,
                    54
                )
                val compositeKeyHash = integer.H()
                val localMap = integer.C()
                val materialized = kotlin.text.p_2.C(paddedModifier, integer)
                val nodeFactory = b4.l_2.b
                if (integer.w() == null) {
                    n2.b_2.k()
                }
                integer.u()
                if (integer.p()) {
                    integer.g(nodeFactory)
                } else {
                    integer.D()
                }
                n2.b_2.q(columnPolicy, b4.l_2.f, integer)
                n2.b_2.q(localMap, b4.l_2.e, integer)
                val setKeyHash = b4.l_2.g
                if (integer.p() || integer.h() != compositeKeyHash) {
                    j0.f0_2.t(compositeKeyHash, integer, compositeKeyHash, setKeyHash)
                }
                n2.b_2.q(materialized, b4.l_2.d, integer)
                // The first child is a full-width card with shape b1.e_2.b(24f) and colour
                // theme.c. Its border comes from z.d_2.a with 1f and 0.12f of theme.A, and its
                // content is ThemedCardContent in mode 11.
                u1.bb_2.a(
                    androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                    b1.e_2.b(24f),
                    theme.c,
                    0L,
                    0.0f,
                    0.0f,
                    z.d_2.a(1f, i3.q_2.c(0.12f, theme.A)),
                    w2.p_2.d(-1620711622, ThemedCardContent(theme, 11), integer),
                    integer,
                    12582918,
                    56
                )
                // The author section takes its title from R.string.support_author_title, its icon
                // from ThemedCardContent in mode 12 and its body from SupportAuthorContent, which
                // gets the platform handler.
                SupportSections.section(
                    a.a_2.A(R.string.support_author_title, integer),
                    w2.p_2.d(1359912098, ThemedCardContent(theme, 12), integer),
                    w2.p_2.d(-1668984413, SupportAuthorContent(theme, platformHandler, 1), integer),
                    integer,
                    432
                )
                // The server section receives donorsState, while the donors list shown below is
                // read from listState.
                SupportSections.section(
                    a.a_2.A(R.string.support_server_title, integer),
                    ComposableLambdas.serverSectionIcon,
                    w2.p_2.d(
                        -1142316340,
                        SupportServerContent(theme, bookState, platformHandler, donorsState, requestState, page, 3),
                        integer
                    ),
                    integer,
                    432
                )
                val donors = listState
                // listState must hold a non-null List here, or the cast throws. An empty list
                // skips the donors section, N gets a different constant, and F follows either
                // branch.
                if (!(donors.value as List<*>).isEmpty()) {
                    integer.N(-33815502)
                    SupportSections.section(
                        a.a_2.A(R.string.support_donors_title, integer),
                        ComposableLambdas.donorsSectionIcon,
                        w2.p_2.d(1223575848, DonorsContent(theme, donateState, donors, 25), integer),
                        integer,
                        432
                    )
                } else {
                    integer.N(-56178995)
                }
                integer.F()
                // The footer text is built from R.string.support_footer with 12f. It is drawn in
                // theme.s at 0.6f with style .o.
                val footer = v9.b_2.f(modifier, 12f, integer, R.string.support_footer, integer)
                val footerStyle = (integer.x(u1.gd.a) as u1.fd_2).o
                u1.mc_2.b(
                    footer, null, i3.q_2.c(0.6f, theme.s), 0L, null, null, 0L, v4.k_2(3), 0L, 0, false, 0, 0,
                    footerStyle, integer, 0, 0, 130042
                )
                // Adds a 16f gap at the bottom, passed through s2_2.g to k_2.e.
                androidx.compose.foundation.layout.k_2.e(
                    androidx.compose.foundation.layout.s2_2.g(modifier, spacing),
                    integer
                )
                // Ends the sequence begun with integer.u(), after every child including the bottom
                // gap.
                integer.L()
            } else {
                integer.y()
            }
        }
    }
}
