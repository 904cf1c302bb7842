/*
 * Draws one control picked by index, and every branch reads the same state holder, selected:
 * indexes 0 to 9 mark a FilterChip as selected by comparing selected.value with null, a
 * LanguageFilter constant or a SortKey constant, while the fallback lays out two nested rows and a
 * column of text, plus a switch driven by that value cast to Boolean. Each control's callback
 * wraps the view model in RepositoryFactory or ConfirmPlaceholder together with an integer
 * specific to its branch. The callback object comes from composer.h() and is rebuilt and passed to
 * composer.G only when composer.m(handler) is true or the value read is identical to the object
 * taken from n2.u_2.a. Every branch is entered through the same bit test on the changed flags and
 * otherwise calls composer.y().
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement

// Each index renders one filter chip; any other index renders the hints toggle row.
class FilterChipContent(
    @JvmField val handler: BookViewModel,
    @JvmField val selected: n2.q4_2<Any?>,
    @JvmField val index: Int,
) : kh.q_2<Any?, Any?, Any?, Any?> {

    /**
     * Its arguments arrive untyped and are cast first: composerArg must be an n2.v_2 and
     * changedArg an Int, or a ClassCastException is thrown before any branch runs. The scope
     * argument is never read.
     */
    override fun e(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as n2.v_2
        val changed = changedArg as Int
        // Every branch compares the value returned by composer.h() against this object by identity
        // (===) to decide whether the stored callback can be kept.
        val empty = n2.u_2.a
        // index is fixed at construction, so an instance always draws the same branch. Negative
        // values and anything above 9, for example 10 or -1, fall to the else branch.
        when (index) {
            0 -> {
                // The chip is drawn unless bit 0x10 is set and bit 0x01 is clear. For changed =
                // 0x10, (0x10 and 0x11) equals 0x10, so composer.y() runs instead. For changed =
                // 0x11 or 0 the second argument is true. The low bit (changed and 1) is passed as
                // the first argument.
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.home_tags_all, composer)
                    // Only a null value selects this chip. Because == is used, any non-null value,
                    // including LanguageFilter.ALL or SortKey.ALL, leaves it unselected.
                    val isSelected = selected.value == null
                    // Reuses the remembered click handler unless the view model changed.
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    // A new RepositoryFactory is built only on this condition. Otherwise the
                    // object read from composer.h() is passed to FilterChip as it is, so it must
                    // already be the kh.a_2<qg.m0_2> callback expected by the cast below.
                    if (handlerChanged || onClick === empty) {
                        // The integer is the only thing that tells this callback apart from the
                        // other chips' callbacks. The branches pass 11, 18, 19, 17, 10, 15, 16,
                        // 22, 20 and 9, so swapping two of them swaps what two chips do.
                        onClick = RepositoryFactory(handler, 11)
                        composer.G(onClick)
                    }
                    // FilterChip always receives changed = 0, whatever flags this call itself was
                    // given.
                    FilterChip(
                        selected = isSelected, onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            1 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.home_languages_all, composer)
                    // A null value selects chip 0 and never matches LanguageFilter.ALL here, so
                    // chips 0 and 1 cannot both light up from the same value.
                    val isSelected = selected.value == LanguageFilter.ALL
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        onClick = RepositoryFactory(handler, 18)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected, onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            2 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.home_languages_ukrainian, composer)
                    // Same flow as index 1; only the compared constant, the label resource and the
                    // integer 19 differ.
                    val isSelected = selected.value == LanguageFilter.UKRAINIAN
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        onClick = RepositoryFactory(handler, 19)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected,
                        onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            3 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    // This label comes from a collections_ resource while its neighbours use home_
                    // ones; the selection test and callback flow still match the other language
                    // chips.
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.collections_foreign, composer)
                    val isSelected = selected.value == LanguageFilter.FOREIGN
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        onClick = RepositoryFactory(handler, 17)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected,
                        onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            4 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.home_not_specified, composer)
                    // UNSET is compared as a constant distinct from null: a null value lights chip
                    // 0, not this one.
                    val isSelected = selected.value == LanguageFilter.UNSET
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        onClick = RepositoryFactory(handler, 10)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected,
                        onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            5 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.home_filter_all, composer)
                    // From here through index 9 the comparison targets are SortKey constants
                    // instead of LanguageFilter constants.
                    val isSelected = selected.value == SortKey.ALL
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        onClick = RepositoryFactory(handler, 15)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected, onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            6 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.library_mode_library, composer)
                    // The label for this SortKey chip comes from a library_mode_ resource rather
                    // than a home_filter_ one.
                    val isSelected = selected.value == SortKey.LIBRARY
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        onClick = RepositoryFactory(handler, 16)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected,
                        onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            7 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.home_filter_reading, composer)
                    val isSelected = selected.value == SortKey.READING
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        // 22 is the largest of the chip integers; each value has to stay distinct
                        // from those in the other branches.
                        onClick = RepositoryFactory(handler, 22)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected, onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            8 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.home_filter_completed, composer)
                    val isSelected = selected.value == SortKey.COMPLETED
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        onClick = RepositoryFactory(handler, 20)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected,
                        onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            9 -> {
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val label = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.home_filter_planning, composer)
                    // PLANNING closes the chip range. Adding a chip means adding a new index
                    // before the else branch, because every other index falls through to the
                    // toggle row.
                    val isSelected = selected.value == SortKey.PLANNING
                    val handlerChanged = composer.m(handler)
                    var onClick = composer.h()
                    if (handlerChanged || onClick === empty) {
                        onClick = RepositoryFactory(handler, 9)
                        composer.G(onClick)
                    }
                    FilterChip(
                        selected = isSelected, onClick = onClick as kh.a_2<qg.m0_2>,
                        label = label,
                        composer = composer, changed = 0,
                    )
                } else composer.y()
            }

            else -> {
                // Same gate as the chips. When it fails, none of the three nested layouts is
                // started, so none of the three composer.L() calls further down runs either.
                if (composer.E(changed and 1, (changed and 0x00000011) != 0x00000010)) {
                    val modifier = b3.r_2.a
                    // The outer row gets the base modifier wrapped with 16 and then 1.0f. The
                    // column further down reuses the bare base modifier, so it gets neither
                    // wrapping.
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(
                        androidx.compose.foundation.layout.k_2.w(modifier, 16), 1.0f,
                    )
                    // verticalAlignment is shared with the inner row, while this horizontal
                    // arrangement is used only for the outer row.
                    val horizontalArrangement = androidx.compose.foundation.layout.j_2.g
                    val verticalAlignment = b3.c_2.k

                    // Outer row: hint text block on the left, switch on the right.
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        horizontalArrangement, verticalAlignment, composer, 54,
                    )
                    // The steps from here to the modifier setter repeat almost identically for the
                    // inner row and for the column. Keep all three copies in the same order when
                    // editing any one of them.
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    // If composer.w() returns null, n2.b_2.k() runs and a NullPointerException
                    // ends this branch before any layout starts.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    // The setters read from b4.l_2 here are reused by the inner row and the column
                    // instead of being read again.
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(rowLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)

                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the inner row the only weighted child of the
                    // outer row. Per Compose row weighting, it takes all the width left after the
                    // unweighted gap and switch are measured, which pushes the switch to the end.
                    val element = LayoutWeightElement(1.0f, true)

                    // Weighted inner row: sparkle icon and the title/subtitle column.
                    val innerRowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer, 48,
                    )
                    val innerRowHash = composer.H()
                    val innerRowLocals = composer.C()
                    // The inner row materializes the weight element, not rowModifier, so the chain
                    // built for the outer row is not applied a second time.
                    val innerRowMaterialized = kotlin.text.p_2.C(element, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(innerRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(innerRowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != innerRowHash) {
                        j0.f0_2.t(innerRowHash, composer, innerRowHash, setHash)
                    }
                    n2.b_2.q(innerRowMaterialized, setModifier, composer)

                    val typography = u1.gd.a
                    // The style is the h field of the value read through composer.x(typography).
                    // The title and subtitle below read its k and l fields, calling composer.x
                    // again each time.
                    u1.mc_2.b(
                        "\u2728", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.x(typography) as u1.fd_2).h, composer, 6, 0, 131070,
                    )
                    // This gap of 12 on the bare base modifier separates the icon from the text
                    // column.
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(modifier, 12), composer)

                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0,
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(modifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    // The title passes o4.n.q in the same argument position that ImportResultBody
                    // uses for its failure line.
                    u1.mc_2.b(
                        a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_firefly_hints_title, composer),
                        null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0,
                        (composer.x(typography) as u1.fd_2).k, composer, 1572864, 0, 131006,
                    )
                    val subtitle = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.settings_firefly_hints_subtitle, composer)
                    val subtitleStyle = (composer.x(typography) as u1.fd_2).l
                    // The subtitle colour is the s field of the value read through
                    // composer.x(u1.u1_2.a), the same field used for the bullet lines in
                    // ImportResultBody.
                    u1.mc_2.b(
                        subtitle, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, subtitleStyle, composer, 0, 0, 131066,
                    )
                    // These two calls pair, in reverse order, with the column and the inner row
                    // started above. Afterwards the gap and the switch land in the outer row,
                    // matching the layout comment.
                    composer.L()
                    composer.L()

                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.s(modifier, 8), composer)
                    // This cast requires selected.value to be a Boolean. A null value, a
                    // LanguageFilter or a SortKey throws here, whereas the chip branches accept
                    // any value in their == tests.
                    val checked = selected.value as Boolean
                    val handlerChanged = composer.m(handler)
                    var onCheckedChange = composer.h()
                    if (handlerChanged || onCheckedChange === empty) {
                        // The toggle gets a ConfirmPlaceholder rather than a RepositoryFactory,
                        // and it is cast to kh.l_2<Boolean, qg.m0_2>, which takes a Boolean, while
                        // the chips' callbacks are cast to kh.a_2<qg.m0_2>.
                        onCheckedChange = ConfirmPlaceholder(handler, 12)
                        composer.G(onCheckedChange)
                    }
                    // checked is passed straight from selected.value, so the switch reflects only
                    // what the state holder holds.
                    androidx.compose.material3.b_2.a(
                        checked, onCheckedChange as kh.l_2<Boolean, qg.m0_2>, null, false, null,
                        composer, 0, 124,
                    )
                    // This third call pairs with the outer row started at the top of this branch.
                    composer.L()
                } else composer.y()
            }
        }
        // Every branch, including the skipped paths, ends here with the same qg.m0_2.a value.
        return qg.m0_2.a
    }
}
