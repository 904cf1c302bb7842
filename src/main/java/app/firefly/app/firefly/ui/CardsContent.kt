/*
 * Builds a full-width column, padded with the padding field and spaced 8 between children, holding
 * up to five horizontally scrolling rows that all use 16 horizontal content padding and 8 spacing.
 * The first, second and last rows are emitted on every call. The group row appears only when
 * groupsState holds more than one entry, and the extra row only when extraItemsState is non-empty.
 * Each row's item content (CardRowItems, PairedRowItems or LazyItemsContent) is built from
 * viewModel and that row's state objects, then passed to composer.G. It is rebuilt only when a
 * check on one of those inputs returns true or the stored value is the empty marker n2.u_2.a.
 */
package app.firefly.ui

import common.LazyItemsContent

/**
 * Column of full-width, horizontally scrolling rows. The group row is shown only when there is more
 * than one group, the extra row only when it has items.
 */
class CardsContent(
    val padding: Float,
    val firstRowState: n2.q4_2,
    val viewModel: CardsViewModel,
    val secondRowState: n2.q4_2,
    val groupsState: n2.q4_2,
    val selectedGroupState: n2.q4_2,
    val extraSelectionState: n2.q4_2,
    val extraItemsState: n2.q4_2,
    val lastRowState: n2.q4_2,
    val lastRowSecondState: n2.q4_2,
    val lastRowMutableState: n2.g2_2
) : kh.q_2 {

    /**
     * Returns qg.m0_2.a once the column is emitted. o1 must be the n2.v_2 composer or the cast
     * throws; o and o2 are not read.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any {
        val composer = o1 as n2.v_2
        val modifier = b3.r_2.a
        val columnModifier = androidx.compose.foundation.layout.k_2.u(
            androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), 0,
            padding
        )
        val spacing = 8f
        // The same spacing value of 8 is the gap between rows here and the gap between items
        // inside every row below.
        val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
            androidx.compose.foundation.layout.j_2.g(spacing),
            b3.c_2.m, composer, 6
        )
        // The node is set up in a fixed order. The measure policy, locals and materialized
        // modifier go to n2.b_2.q with b4.l_2.f, e and d. j0.f0_2.t runs only when composer.p() is
        // true or composer.h() no longer equals keyHash. Every row call below must come after this
        // setup and before the closing composer.L().
        val keyHash = composer.H()
        val locals = composer.C()
        val materialized = kotlin.text.p_2.C(columnModifier, composer)
        val constructor = b4.l_2.b
        if (composer.w() == null) {
            n2.b_2.k()
        }
        composer.u()
        // composer.p() chooses between composer.g(constructor) and composer.D(). The same test
        // also forces the key-hash step below.
        if (composer.p()) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        n2.b_2.q(measurePolicy, b4.l_2.f, composer)
        n2.b_2.q(locals, b4.l_2.e, composer)
        val setKeyHash = b4.l_2.g
        if (composer.p() || composer.h() != keyHash) {
            j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        n2.b_2.q(materialized, b4.l_2.d, composer)

        val firstRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
        val horizontalPadding = 16f
        // k_2.b(16, 0, 2) gives the row its content padding, and every row in this column repeats
        // the same values.
        val firstRowPadding = androidx.compose.foundation.layout.k_2.b(horizontalPadding, 0.0f, 2)
        val firstRowArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
        val firstRow = firstRowState
        // The checks are joined with or, not ||, so composer.M(firstRow) and composer.m(viewModel)
        // are both evaluated on every pass, even when the first already returned true.
        val firstRowStateChanged = composer.M(firstRow)
        val viewModel = this.viewModel
        val firstRowChanged = firstRowStateChanged or composer.m(viewModel)
        var firstRowContent = composer.h()
        val empty = n2.u_2.a
        // The stored value is compared by identity with the empty marker. If it matches or an
        // input changed, a new CardRowItems with index 0 replaces it; otherwise the instance
        // stored on an earlier pass is reused.
        if (firstRowChanged || firstRowContent === empty) {
            firstRowContent = CardRowItems(viewModel, firstRow, 0)
            composer.G(firstRowContent)
        }
        u0.b_2.b(
            firstRowModifier, null, firstRowPadding, firstRowArrangement, null, null, false, null,
            firstRowContent as kh.l_2, composer, 24966, 490
        )

        val secondRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
        val secondRowPadding = androidx.compose.foundation.layout.k_2.b(horizontalPadding, 0.0f, 2)
        val secondRowArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
        val secondRow = secondRowState
        val secondRowChanged = composer.M(secondRow) or composer.m(viewModel)
        var secondRowContent = composer.h()
        if (secondRowChanged || secondRowContent === empty) {
            // This follows the same pattern as the first row, so the two rows share CardRowItems
            // and differ only in secondRowState and index 1.
            secondRowContent = CardRowItems(viewModel, secondRow, 1)
            composer.G(secondRowContent)
        }
        u0.b_2.b(
            secondRowModifier, null, secondRowPadding, secondRowArrangement, null, null, false, null,
            secondRowContent as kh.l_2, composer, 24966, 490
        )

        val groups = groupsState
        // For example, a groups list of size 1 skips the row and size 2 shows it. The value is
        // cast to List<*>, so a non-list value throws ClassCastException.
        if ((groups.value as List<*>).size > 1) {
            // Each branch calls composer.N with its own key. The single composer.F() after the
            // if/else pairs with whichever branch ran.
            composer.N(1266485213)
            val groupRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
            val groupRowPadding = androidx.compose.foundation.layout.k_2.b(horizontalPadding, 0.0f, 2)
            val groupRowArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
            val groupsChanged = composer.M(groups)
            val selectedGroup = selectedGroupState
            val groupRowChanged = groupsChanged or composer.M(selectedGroup) or composer.m(viewModel)
            var groupRowContent = composer.h()
            if (groupRowChanged || groupRowContent === empty) {
                // PairedRowItems gets (groups, viewModel, selectedGroup) here but (viewModel,
                // extraSelection, extraItems) in the extra row, so the argument order differs
                // between the two call sites.
                groupRowContent = PairedRowItems(groups, viewModel, selectedGroup)
                composer.G(groupRowContent)
            }
            val groupRowItems = groupRowContent as kh.l_2
            // Unlike the other rows, this one passes b3.c_2.k as the fifth argument, along with
            // its own pair of trailing integers.
            u0.b_2.b(
                groupRowModifier, null, groupRowPadding, groupRowArrangement, b3.c_2.k, null, false, null,
                groupRowItems, composer, 221574, 458
            )
        } else {
            composer.N(1244563377)
        }
        composer.F()

        val extraItems = extraItemsState
        // For example, an empty extraItems list takes the else branch. That branch calls
        // composer.N(1244563377) and then composer.F() and adds no row.
        if (!(extraItems.value as List<*>).isEmpty()) {
            composer.N(1267379687)
            val extraRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
            val extraRowPadding = androidx.compose.foundation.layout.k_2.b(horizontalPadding, 0.0f, 2)
            val extraRowArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
            val extraSelection = extraSelectionState
            val extraRowChanged = composer.M(extraSelection) or composer.m(viewModel) or composer.M(extraItems)
            var extraRowContent = composer.h()
            if (extraRowChanged || extraRowContent === empty) {
                extraRowContent = PairedRowItems(viewModel, extraSelection, extraItems)
                composer.G(extraRowContent)
            }
            u0.b_2.b(
                extraRowModifier, null, extraRowPadding, extraRowArrangement, null, null, false, null,
                extraRowContent as kh.l_2, composer, 24966, 490
            )
            // Here composer.F() sits inside each branch, rather than after the if/else as in the
            // group row.
            composer.F()
        } else {
            composer.N(1244563377)
            composer.F()
        }

        val lastRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
        val lastRowPadding = androidx.compose.foundation.layout.k_2.b(horizontalPadding, 0.0f, 2)
        val lastRowArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
        val lastRow = lastRowState
        val lastRowStateChanged = composer.M(lastRow)
        val lastRowSecond = lastRowSecondState
        val lastRowStatesChanged = lastRowStateChanged or composer.M(lastRowSecond) or composer.m(viewModel)
        val lastRowMutable = lastRowMutableState
        // The last row depends on lastRowState, lastRowSecondState, viewModel and the n2.g2_2
        // lastRowMutableState, so a true check on any of them rebuilds its LazyItemsContent.
        val lastRowChanged = lastRowStatesChanged or composer.M(lastRowMutable)
        var lastRowContent = composer.h()
        if (lastRowChanged || lastRowContent === empty) {
            lastRowContent = LazyItemsContent(viewModel, lastRow, lastRowSecond, lastRowMutable, 5)
            composer.G(lastRowContent)
        }
        u0.b_2.b(
            lastRowModifier, null, lastRowPadding, lastRowArrangement, null, null, false, null,
            lastRowContent as kh.l_2, composer, 24966, 490
        )
        // This pairs with the node setup at the top, and all five row calls must stay before it.
        composer.L()
        return qg.m0_2.a
    }
}
