/*
 * Draws one filter chip per lazy-list item. g receives the item scope, the index, the composer and
 * change flags, and reads options[index]. switchId then picks how that element is cast, labeled,
 * compared with selectedState and wired to a click action. Case 0 treats options as BookFormat
 * values and case 2 as BookStatus values, each constant mapped to a string resource; case 1 and
 * any other id treat them as strings shown as the label. Click actions are stored via G and reused
 * from h unless an input check fails or h returns n2.u_2.a.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.CallbackAction
import kotlin.jvm.internal.Lambda

// Lazy item content for a row of filter chips; switchId selects which kind of option list is shown and
// the selected state decides which chip is marked as selected.
class FilterChipList(
    @JvmField val options: List<*>,
    @JvmField val viewModel: BookViewModel,
    @JvmField val selectedState: n2.q4_2,
    @JvmField val switchId: Int,
) : Lambda<Any?>(4), kh.r_2 {
    /**
     * Every branch computes the same dirty flags: with $changed = 0 and both M and j true, dirty =
     * 4 or 32 = 36, and 36 and 147 is 0, not 146, so E gets true. Only masked bits equal to
     * exactly 146 (bits 1, 4 and 7 set, bit 0 clear) make it false.
     */
    override fun g(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val `$this$items` = o as u0.c_2
        val index = (o1 as Number).toInt()
        val composer = o2 as n2.v_2
        val `$changed` = (o3 as Number).toInt()
        // switchId is fixed at construction, so one instance renders one kind of option; an
        // unknown id falls to the string branch using FilterToggleAction mode 2.
        when (switchId) {
    0 -> { var `$dirty` = `$changed`; if ((`$changed` and 6) == 0) `$dirty` = `$dirty` or if (composer.M(`$this$items`)) 4 else 2; if ((`$changed` and 48) == 0) `$dirty` = `$dirty` or if (composer.j(index)) 32 else 16; if (composer.E(`$dirty` and 1, (`$dirty` and 147) != 146)) {
        // The cast requires options to hold BookFormat values in this mode, and an out-of-range
        // index throws before anything is emitted.
        val f = options[index] as BookFormat
        composer.N(-1201012492)
        // The when covers all seven BookFormat constants with no else, so a new constant needs a
        // label here before this compiles.
        val label = a.a_2.A(when (f) { BookFormat.ALL -> R.string.rf_filter_all_formats; BookFormat.PAPER -> R.string.rf_format_paper; BookFormat.EBOOK -> R.string.rf_format_ebook; BookFormat.AUDIO -> R.string.rf_format_audio; BookFormat.MIXED -> R.string.rf_format_mixed; BookFormat.OTHER -> R.string.rf_format_other; BookFormat.UNSET -> R.string.rf_format_unset }, composer)
        // A null selection matches no format, so no chip is selected, ALL included.
        val selected = selectedState.getValue() as BookFormat? == f
        // Kotlin's Boolean or does not short-circuit, so both checks always run.
        val invalid = composer.m(viewModel) or composer.j(f.ordinal)
        var onClick = composer.h()
        if (invalid || onClick === n2.u_2.a) {
            // Code 7 carries the viewModel and the format but not selectedState, unlike the status
            // and fallback branches.
            onClick = CallbackAction(7, viewModel, f)
            composer.G(onClick)
        }
        FilterChipKt.FilterChip(label, selected, onClick as kh.a_2, composer, 0)
        composer.F()
    } else composer.y()
    }
    1 -> { var `$dirty` = `$changed`; if ((`$changed` and 6) == 0) `$dirty` = `$dirty` or if (composer.M(`$this$items`)) 4 else 2; if ((`$changed` and 48) == 0) `$dirty` = `$dirty` or if (composer.j(index)) 32 else 16; if (composer.E(`$dirty` and 1, (`$dirty` and 147) != 146)) {
        val l = options[index] as String
        composer.N(1286791234)
        // equals with ignoreCase on a nullable receiver returns false for null, so a null
        // selection marks no chip, while "english" and "English" match.
        val selected = (selectedState.getValue() as String?).equals(l, ignoreCase = true)
        // The string itself is checked with M instead of an ordinal, and the action uses code 8.
        val invalid = composer.m(viewModel) or composer.M(l)
        var onClick = composer.h()
        if (invalid || onClick === n2.u_2.a) {
            onClick = CallbackAction(8, viewModel, l)
            composer.G(onClick)
        }
        FilterChipKt.FilterChip(l, selected, onClick as kh.a_2, composer, 0)
        composer.F()
    } else composer.y()
    }
    2 -> { var `$dirty` = `$changed`; if ((`$changed` and 6) == 0) `$dirty` = `$dirty` or if (composer.M(`$this$items`)) 4 else 2; if ((`$changed` and 48) == 0) `$dirty` = `$dirty` or if (composer.j(index)) 32 else 16; if (composer.E(`$dirty` and 1, (`$dirty` and 147) != 146)) {
        val c = options[index] as BookStatus
        composer.N(-457920709)
        // All ten BookStatus constants map to their own resource with no else branch.
        val label = a.a_2.A(when (c) { BookStatus.READING -> R.string.smart_collection_reading; BookStatus.PLANNING -> R.string.smart_collection_planning; BookStatus.COMPLETED -> R.string.smart_collection_completed; BookStatus.PAUSED -> R.string.smart_collection_paused; BookStatus.WITHOUT_RATING -> R.string.smart_collection_without_rating; BookStatus.WITHOUT_DESCRIPTION -> R.string.smart_collection_without_description; BookStatus.WITHOUT_COVER -> R.string.smart_collection_without_cover; BookStatus.LONG_ABSENT -> R.string.smart_collection_long_absent; BookStatus.WITHOUT_LANGUAGE -> R.string.smart_collection_without_language; BookStatus.WITHOUT_TAGS -> R.string.smart_collection_without_tags }, composer)
        val selected = selectedState.getValue() as BookStatus? == c
        // selectedState is also checked here because FilterToggleAction captures it.
        val invalid = composer.m(viewModel) or composer.M(selectedState) or composer.j(c.ordinal)
        var onClick = composer.h()
        if (invalid || onClick === n2.u_2.a) {
            // Mode 1 marks the status toggle; the fallback branch passes mode 2 with a string.
            onClick = FilterToggleAction(viewModel, c, selectedState, 1)
            composer.G(onClick)
        }
        FilterChipKt.FilterChip(label, selected, onClick as kh.a_2, composer, 0)
        composer.F()
    } else composer.y()
    }
    else -> { var `$dirty` = `$changed`; if ((`$changed` and 6) == 0) `$dirty` = `$dirty` or if (composer.M(`$this$items`)) 4 else 2; if ((`$changed` and 48) == 0) `$dirty` = `$dirty` or if (composer.j(index)) 32 else 16; if (composer.E(`$dirty` and 1, (`$dirty` and 147) != 146)) {
        val g = options[index] as String
        composer.N(-1745805856)
        // Matching is case-insensitive as in case 1, so differently cased duplicates in options
        // would all show as selected.
        val selected = (selectedState.getValue() as String?).equals(g, ignoreCase = true)
        val invalid = composer.m(viewModel) or composer.M(selectedState) or composer.M(g)
        var onClick = composer.h()
        if (invalid || onClick === n2.u_2.a) {
            onClick = FilterToggleAction(viewModel, g, selectedState, 2)
            composer.G(onClick)
        }
        FilterChipKt.FilterChip(g, selected, onClick as kh.a_2, composer, 0)
        composer.F()
    } else composer.y()
    }
        }
        // Unit is returned whether a chip was drawn or y was called.
        return Unit
    }
}
