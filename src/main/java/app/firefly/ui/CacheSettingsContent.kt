/*
 * Draws one of three settings panels as a composable lambda, and kind picks the panel. Kind 0
 * shows view options for shelf books, kind 1 shows an 'all' filter chip, and any other value lays
 * out the cache settings column. The two state holders are read with a different type for each
 * kind, so the caller must pair kind with states of matching value types or the casts fail. Each
 * callback is bound to viewModel and reused unless m reports the model changed or h returns the
 * n2.u_2.a marker. When the E check is false, each branch calls y instead of drawing.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyViewMode

/**
 * Implements Function3 so it can be passed where a lambda taking scope, composer and a change mask
 * is expected; scope is never read by invoke.
 */
class CacheSettingsContent(
    val viewModel: BookViewModel,
    val viewModeState: n2.q4_2,
    val gridSizeState: n2.q4_2,
    val kind: Int,
) : Function3<Any, n2.v_2, Int, Unit> {
    override operator fun invoke(
        scope: Any,
        composer: n2.v_2,
        changed: Int,
    ) {
        // Every branch compares the h result with this marker by identity, and a match forces the
        // callback to be built and passed to G.
        val empty = n2.u_2.a
        when (kind) {
            // E gets changed and 1 plus whether the 0x11 bits differ from 16. For example, changed
            // = 16 gives 16 and a false second argument, while changed = 17 gives 17 and true.
            0 -> {
                // Skips the content when nothing changed
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // These casts throw ClassCastException if kind 0 is paired with states holding
                    // other types.
                    val viewModeValue = viewModeState.value as FireflyViewMode
                    val gridSizeValue = gridSizeState.value as FireflyGridSize
                    val model = viewModel
                    // Each callback has its own m and h pair, so the view-mode reference and the
                    // grid-size reference are each rebuilt on their own condition.
                    val viewModeModelChanged = composer.m(model)
                    var onViewModeChange = composer.h()
                    if (viewModeModelChanged || onViewModeChange === empty) {
                        // A bound reference captures model, so a changed model needs a new
                        // reference rather than the earlier one.
                        val reference = model::setShelfBooksViewMode
                        composer.G(reference)
                        onViewModeChange = reference
                    }
                    val gridSizeModelChanged = composer.m(model)
                    var onGridSizeChange = composer.h()
                    if (gridSizeModelChanged || onGridSizeChange === empty) {
                        val reference = model::setShelfBooksGridSize
                        composer.G(reference)
                        onGridSizeChange = reference
                    }
                    // The casts of the h results rely on them being the setter references built
                    // above, with the matching parameter types.
                    FireflyComposables.drawViewOptions(
                        viewModeValue,
                        gridSizeValue,
                        onViewModeChange as (FireflyViewMode) -> Unit,
                        onGridSizeChange as (FireflyGridSize) -> Unit,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        1008,
                    )
                } else {
                    composer.y()
                }
            }
            1 -> {
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The chip counts as selected only when both states are null; a non-null
                    // status or a non-null string in either state clears it.
                    val label = a.a_2.A(R.string.home_collections_all, composer)
                    val noneSelected = (viewModeState.value as BookStatus?) == null &&
                        (gridSizeState.value as String?) == null
                    val modelChanged = composer.m(viewModel)
                    var onClick = composer.h()
                    if (modelChanged || onClick === empty) {
                        // Built with kind 21 and capturing viewModel, so it is rebuilt whenever m
                        // reports the model changed.
                        onClick = RepositoryFactory(viewModel, 21)
                        composer.G(onClick)
                    }
                    FilterChips.filterChip(label, noneSelected, onClick as () -> Unit, composer, 0)
                } else {
                    composer.y()
                }
            }
            else -> {
                // Every node below follows one sequence: key from H, locals from C, modifier from
                // p_2.C, a required non-null w, then u, then g with nodeConstructor when p is true
                // or D otherwise, and finally policy, locals, key and modifier applied through q.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = b3.r_2.a
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, 16f)
                    val verticalTop = androidx.compose.foundation.layout.j_2.c
                    val alignStart = b3.c_2.m
                    // Outer column node
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(verticalTop, alignStart, composer, 0)
                    val columnKey = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    // If w returns null, n2.b_2.k runs and a NullPointerException is thrown before
                    // any node work is done.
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
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setCompositeKey = b4.l_2.g
                    // t receives the key only when p is true or the h result differs from
                    // columnKey, so the same key seen again skips the call.
                    if (composer.p() || composer.h() != columnKey) {
                        j0.f0_2.t(columnKey, composer, columnKey, setCompositeKey)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)
                    // After this title, the column holds the description, the pros-and-cons text,
                    // a 14f spacer, an h8_2.i call, the use-cache row, the auto-clean row, a 12f
                    // spacer and the clear button, in that order.
                    val whatIs = a.a_2.A(R.string.settings_cache_what_is, composer)
                    val titleWeight = o4.n.q
                    // Titles pass titleWeight with mask 1572864, while body texts pass a style
                    // read through x(typography), a colour from c with 0.75f, and mask 131066.
                    u1.mc_2.b(whatIs, null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                    val description = v9.b_2.f(modifier, 6f, composer, R.string.settings_cache_description, composer)
                    val typography = u1.gd.a
                    val descriptionStyle = (composer.x(typography) as u1.fd_2).l
                    val colorScheme = u1.u1_2.a
                    u1.mc_2.b(description, null, i3.q_2.c(0.75f, (composer.x(colorScheme) as u1.t1_2).s), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, descriptionStyle, composer, 0, 0, 131066)
                    // smallGap (10f) is used before the pros-and-cons text and again between the
                    // two switch rows, while sectionGap (14f) is used before the h8_2.i call and
                    // before the use row.
                    val smallGap = 10f
                    val prosCons = v9.b_2.f(modifier, smallGap, composer, R.string.settings_cache_pros_cons, composer)
                    val prosConsStyle = (composer.x(typography) as u1.fd_2).l
                    u1.mc_2.b(prosCons, null, i3.q_2.c(0.75f, (composer.x(colorScheme) as u1.t1_2).s), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, prosConsStyle, composer, 0, 0, 131066)
                    val sectionGap = 14f
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, sectionGap), composer)
                    u1.h8_2.i(null, 0.0f, 0L, composer, 0, 7)
                    val useRowModifier = CommonHelpers.spacerThenFillWidth(modifier, sectionGap, composer, modifier, 1.0f)
                    val spaceBetween = androidx.compose.foundation.layout.j_2.g
                    val centerVertically = b3.c_2.k
                    // Row with the "use cache" switch
                    val useRowPolicy = androidx.compose.foundation.layout.m2_2.a(spaceBetween, centerVertically, composer, 54)
                    val useRowKey = composer.H()
                    val useRowLocals = composer.C()
                    val useRowMaterialized = kotlin.text.p_2.C(useRowModifier, composer)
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
                    n2.b_2.q(useRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(useRowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != useRowKey) {
                        j0.f0_2.t(useRowKey, composer, useRowKey, setCompositeKey)
                    }
                    n2.b_2.q(useRowMaterialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is clamped to Float.MAX_VALUE only when it is above that limit,
                    // so 1.0f stays as is. With fill true, the text column takes the row width
                    // left beside the switch.
                    val useWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val useTextPolicy = androidx.compose.foundation.layout.b0_2.a(verticalTop, alignStart, composer, 0)
                    val useTextKey = composer.H()
                    val useTextLocals = composer.C()
                    val useTextModifier = kotlin.text.p_2.C(useWeight, composer)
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
                    n2.b_2.q(useTextPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(useTextLocals, setLocals, composer)
                    if (composer.p() || composer.h() != useTextKey) {
                        j0.f0_2.t(useTextKey, composer, useTextKey, setCompositeKey)
                    }
                    n2.b_2.q(useTextModifier, setModifier, composer)
                    u1.mc_2.b(a.a_2.A(R.string.settings_cache_use_title, composer), null,
                        0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                    val useSubtitle = a.a_2.A(R.string.settings_cache_use_subtitle, composer)
                    val useSubtitleStyle = (composer.x(typography) as u1.fd_2).l
                    u1.mc_2.b(useSubtitle, null, i3.q_2.c(0.75f, (composer.x(colorScheme) as u1.t1_2).s), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, useSubtitleStyle, composer, 0, 0, 131066)
                    // Each L pairs with one node set-up in reverse nesting order: this one with
                    // the use-text column, the one after the switch with the use row, and the
                    // final one with the outer column.
                    composer.L()
                    // Read on every call, so the switch shows whatever Boolean viewModeState holds
                    // at this point.
                    val useCache = viewModeState.value as Boolean
                    val useModelChanged = composer.m(viewModel)
                    var onUseCacheChange = composer.h()
                    if (useModelChanged || onUseCacheChange === empty) {
                        // Built with kind 14 here and kind 15 for auto-clean, each capturing
                        // viewModel and each rebuilt under the same m and h condition.
                        onUseCacheChange = ViewModelBooleanAction(viewModel, 14)
                        composer.G(onUseCacheChange)
                    }
                    androidx.compose.material3.b_2.a(useCache, onUseCacheChange as (Boolean) -> Unit, null, false, null, composer, 0, 124)
                    composer.L()
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, smallGap), composer)
                    // Unlike the use row, this modifier comes from s2_2.e with 1.0f alone, because
                    // the gap before it is the separate smallGap spacer.
                    val autoCleanRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // Row with the auto-clean switch
                    val autoCleanRowPolicy = androidx.compose.foundation.layout.m2_2.a(spaceBetween, centerVertically, composer, 54)
                    val autoCleanRowKey = composer.H()
                    val autoCleanRowLocals = composer.C()
                    val autoCleanRowMaterialized = kotlin.text.p_2.C(autoCleanRowModifier, composer)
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
                    n2.b_2.q(autoCleanRowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(autoCleanRowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != autoCleanRowKey) {
                        j0.f0_2.t(autoCleanRowKey, composer, autoCleanRowKey, setCompositeKey)
                    }
                    n2.b_2.q(autoCleanRowMaterialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val autoCleanWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val autoCleanTextPolicy = androidx.compose.foundation.layout.b0_2.a(verticalTop, alignStart, composer, 0)
                    val autoCleanTextKey = composer.H()
                    val autoCleanTextLocals = composer.C()
                    val autoCleanTextModifier = kotlin.text.p_2.C(autoCleanWeight, composer)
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
                    n2.b_2.q(autoCleanTextPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(autoCleanTextLocals, setLocals, composer)
                    if (composer.p() || composer.h() != autoCleanTextKey) {
                        j0.f0_2.t(autoCleanTextKey, composer, autoCleanTextKey, setCompositeKey)
                    }
                    n2.b_2.q(autoCleanTextModifier, setModifier, composer)
                    u1.mc_2.b(a.a_2.A(R.string.settings_cache_autoclean_title, composer),
                        null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                    val autoCleanSubtitle = a.a_2.A(R.string.settings_cache_autoclean_subtitle, composer)
                    val autoCleanSubtitleStyle = (composer.x(typography) as u1.fd_2).l
                    u1.mc_2.b(autoCleanSubtitle, null, i3.q_2.c(0.75f, (composer.x(colorScheme) as u1.t1_2).s), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, autoCleanSubtitleStyle, composer, 0, 0, 131066)
                    composer.L()
                    // Auto-clean reads gridSizeState, while the use-cache flag from viewModeState
                    // becomes the switch's fourth argument below.
                    val autoClean = gridSizeState.value as Boolean
                    val autoCleanModelChanged = composer.m(viewModel)
                    var onAutoCleanChange = composer.h()
                    if (autoCleanModelChanged || onAutoCleanChange === empty) {
                        onAutoCleanChange = ViewModelBooleanAction(viewModel, 15)
                        composer.G(onAutoCleanChange)
                    }
                    // Auto-clean is only enabled while the cache is in use
                    androidx.compose.material3.b_2.a(autoClean, onAutoCleanChange as (Boolean) -> Unit, null, viewModeState.value as Boolean,
                        null, composer, 0, 108)
                    composer.L()
                    // A fixed 12f gap, separate from smallGap and sectionGap, sits before the
                    // clear button.
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 12f), composer)
                    val clearModelChanged = composer.m(viewModel)
                    var onClearCache = composer.h()
                    if (clearModelChanged || onClearCache === empty) {
                        // Built with kind 1 and capturing viewModel; it is the click callback
                        // handed to h8_2.n.
                        onClearCache = ClearCacheScreen(viewModel, 1)
                        composer.G(onClearCache)
                    }
                    // The third argument is the same use-cache flag that gates the auto-clean
                    // switch, so both follow one toggle. The button content comes from
                    // SettingsComposables.cacheButtonContent.
                    u1.h8_2.n(onClearCache as () -> Unit, androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                        viewModeState.value as Boolean, null, null, null, null, SettingsComposables.cacheButtonContent, composer, 805306416, 504)
                    // Pairs with the outer column set-up, so it must stay the last call of this
                    // branch.
                    composer.L()
                } else {
                    // Taken when E is false; no states are read and no callbacks are built.
                    composer.y()
                }
            }
        }
    }
}
