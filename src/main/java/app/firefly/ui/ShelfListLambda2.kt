/*
 * Supplies the per-item content for a shelf list, in one of two layouts chosen by kind. In kind 0,
 * shelves holds ManualShelf entries, and each index gets one ShelfOption whose body is a
 * ManualShelfContent. In kind 1, shelves holds rows of BookStatus values: each status becomes an
 * equally weighted ShelfOption cell with a CollectionsSection body, and the row is then padded
 * with empty weighted cells. Both layouts pass the same label, onClick, pending, shelfState and
 * dragState into their bodies, and both read the flag from state through ShelfUi.readFlag. The
 * field extra holds the BookViewModel in kind 0 and the grid-size holder in kind 1, so the
 * constructor used decides how invoke casts it.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.ManualShelf
import kotlin.jvm.internal.Lambda
import java.util.ArrayList

/**
 * The primary constructor is private, so only the two constructors below create instances, and
 * each of them sets kind and extra together.
 */
class ShelfListLambda2 private constructor(
    val kind: Int,
    val shelves: List<*>,
    val owner: DashboardState,
    val state: n2.g2_2<*>,
    val label: String,
    val onClick: Function1<*, *>,
    val pending: n2.q4_2<*>,
    val shelfState: n2.g2_2<*>,
    val dragState: n2.g2_2<*>,
    val extra: Any?
) : Lambda<Unit>(4), Function4<u0.c_2, Int, n2.v_2, Int, Unit> {

    /**
     * Kind 0: the viewModel is stored as extra, and every entry of shelves must be a ManualShelf.
     */
    constructor(
        shelves: List<*>,
        owner: DashboardState,
        state: n2.g2_2<*>,
        label: String,
        onClick: Function1<*, *>,
        pending: n2.q4_2<*>,
        shelfState: n2.g2_2<*>,
        viewModel: BookViewModel,
        dragState: n2.g2_2<*>
    ) : this(0, shelves, owner, state, label, onClick, pending, shelfState, dragState, viewModel)

    /**
     * Kind 1: gridSize is stored as extra and must hold a FireflyGridSize, and every entry of
     * shelves must be a list of BookStatus.
     */
    constructor(
        shelves: ArrayList<*>,
        owner: DashboardState,
        state: n2.g2_2<*>,
        label: String,
        onClick: Function1<*, *>,
        pending: n2.q4_2<*>,
        shelfState: n2.g2_2<*>,
        dragState: n2.g2_2<*>,
        gridSize: n2.q4_2<*>
    ) : this(1, shelves, owner, state, label, onClick, pending, shelfState, dragState, gridSize)

override fun invoke(columnScope: u0.c_2, index: Int, composer: n2.v_2, changed: Int) {
when(kind) {
    0 -> {
                var dirty: Int
                // When bits 1-2 of changed are clear, dirty takes 4 if composer.M(columnScope) is
                // true and 2 if it is false. Bits 4-5 are filled the same way from
                // composer.j(index), with 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.M(columnScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.j(index)) 32 else 16)
                }
                // The second argument is false only when dirty masked by 0x93 equals 146, that is
                // bits 1, 4 and 7 set and bit 0 clear. Example: changed 0 with both checks false
                // gives dirty 18, which stays 18 after masking, so the argument is true. Changed
                // 128 in the same case gives 146, so the argument is false.
                if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
                    val shelf = shelves[index] as ManualShelf
                    composer.N(-1590201143)
                    val name = shelf.name
                    val s = ShelfUi.shelfTitle(shelf)
                    val e = ShelfUi.readFlag(state)
                    val we = extra as BookViewModel
                    val g2 = dragState
                    val d = label
                    val e1 = onClick
                    val f = pending
                    val q = shelfState
                    val c1 = w2.p_2.d(1434907038, ManualShelfContent(name, shelf, columnScope, d, e1, f, q, we, g2), composer)
                    ShelfUi.ShelfOption(s, owner, e, null, c1, composer, 24576, 8)
                    composer.F()
                } else {
                    composer.y()
                }
    }
    else -> {
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.M(columnScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.j(index)) 32 else 16)
                }
                if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
                    val list = (shelves as ArrayList<*>)[index] as List<*>
                    composer.N(-829497756)
                    val s_ = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F)
                    val o2 = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(12), b3.c_2.j, composer, 6)
                    val i1 = composer.H()
                    val b3 = composer.C()
                    val s1 = kotlin.text.p_2.C(s_, composer)
                    val b = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(b)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(o2, b4.l_2.f, composer)
                    n2.b_2.q(b3, b4.l_2.e, composer)
                    val g = b4.l_2.g
                    if (composer.p() || composer.h() != i1) {
                        j0.f0_2.t(i1, composer, i1, g)
                    }
                    // Each element from the returned iterator is cast to BookStatus, so a row
                    // holding anything else throws ClassCastException.
                    val iterator = CommonHelpers.setModifierAndIterate(composer, s1, b4.l_2.d, -474023875, list)
                    while (iterator.hasNext()) {
                        val xv1 = iterator.next() as BookStatus
                        val s = ShelfUi.statusTitle(xv1)
                        val e = ShelfUi.readFlag(state)
                        if (!(1.0F > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val f = if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F
                        // Weight 1.0 with fill set to true gives every status cell the same share
                        // of the row.
                        val element = LayoutWeightElement(f, true)
                        val g2 = dragState
                        val d = label
                        val e1 = onClick
                        val f1 = pending
                        val q = shelfState
                        val c1 = w2.p_2.d(-1477931797, CollectionsSection(xv1, d, e1, f1, q, g2, 1), composer)
                        ShelfUi.ShelfOption(s, owner, e, element, c1, composer, 24576, 0)
                    }
                    composer.F()
                    composer.N(-473988839)
                    // Pad the row with empty weighted cells up to the grid's column count.
                    val i2 = (extra as n2.q4_2<*>).value.let {
                        (it as FireflyGridSize).shelfColumns
                    } - list.size
                    // i2 is zero or negative once a row holds shelfColumns or more statuses; the
                    // range is then empty and no padding is added.
                    for (i3 in 0 until i2) {
                        if (!(1.0F > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val f = if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F
                        // Spacers carry the same 1.0 weight as the status cells. Example: with
                        // shelfColumns 3 and a row of 2 statuses, i2 is 1, so the row splits into
                        // thirds and the two real cells keep the width they would have in a full
                        // row.
                        androidx.compose.foundation.layout.k_2.e(LayoutWeightElement(f, true), composer)
                    }
                    composer.F()
                    composer.L()
                    composer.F()
                } else {
                    composer.y()
                }
        }
}
}
}
