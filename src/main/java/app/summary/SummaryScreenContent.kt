/*
 * Runs one body, picked by variant from 0 to 28 with a fallback for every other value, against two
 * untyped arguments. Most variants cast first to composer and second to an Int, then emit one
 * piece of monthly, yearly or timeline summary content from a string or drawable resource, or
 * build a padded block holding two texts. Variants 19 to 25 instead fold or merge values: they
 * test or combine context elements, join element strings, and copy entry lists into a map. The as
 * casts are the only type check, so a caller must pass the types the chosen variant expects or get
 * a ClassCastException.
 */
package app.summary

import androidx.compose.foundation.layout.s2_2
import com.zalnelor.fireflybookdiary.R
import app.material.fd_2
import app.material.gd
import app.material.mc_2
import app.material.r5_2
import app.material.t1_2
import app.material.u1_2

/**
 * Two-argument lambdas grouped in one class; [variant] selects the body that [invoke] runs.
 */
class SummaryScreenContent(@JvmField val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Drops its first argument and keeps only variant, so both constructors build the same object
     * for the same variant.
     */
    constructor(ignored: Int, variant: Int) : this(variant)

    /**
     * Every branch of the when returns, so nothing runs after it, and each cast uses as, which
     * throws on a mismatched type instead of yielding null.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read on every call, though only variants 5 and 27 use it.
        val baseModifier = b3.r_2.a
        when (variant) {
            0 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                // The body runs only when composer.E returns true for two flags taken from
                // changed: its low bit, and whether its two low bits differ from 2. For changed =
                // 2 the flags are 0 and false; for changed = 3 they are 1 and true. When E returns
                // false, composer.y is called instead and nothing else is emitted. Every guarded
                // variant uses this same test.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Pairs the value from z.d_2.z with the previous-month string; variant 12
                    // makes the same call with the previous-year string.
                    r5_2.b(z.d_2.z(), a.a_2.A(R.string.monthly_summary_previous_month, composer), null, 0L,
                            composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            1 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Variants 1, 2, 7, 14 and 26 run this identical back-action body, so a change
                    // to one leaves the other four as they are.
                    r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            2 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            3 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Only the string and composer vary here; every other argument is null, zero
                    // or false, and the last argument stays 262142 for that set of arguments.
                    mc_2.b(a.a_2.A(R.string.monthly_summary_share_pro_title, composer), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return Unit
            }
            4 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.monthly_summary_share_pro_body, composer), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return Unit
            }
            5 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Passes baseModifier through s2_2.o with 62 rather than using it directly,
                    // together with the drawable loaded by z.d_2.L.
                    androidx.camera.core.impl.utils.executor.i_2.d(
                            z.d_2.L(R.drawable.ic_firefly_nav_stats, 0, composer), null, s2_2.o(baseModifier, 62),
                            null, null, 0.0f, composer, 432, 120)
                } else {
                    composer.y()
                }
                return Unit
            }
            6 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // In every text call in this class, a non-null sixth argument comes with
                    // 1572864 and a lower last argument: here o4.n.V goes with 262078, which is 64
                    // below the 262142 used when that argument is null. These values change
                    // together.
                    mc_2.b(a.a_2.A(R.string.yearly_summary_prompt_title, composer), null, 0L, 0L, null, o4.n.V,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.y()
                }
                return Unit
            }
            7 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            8 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Variants 8, 9, 12 and 13 follow the pattern of variant 0: a value from a
                    // no-argument call is paired with a yearly-summary string.
                    r5_2.b(ad.q0_2.t(), a.a_2.A(R.string.yearly_summary_share_open_action, composer), null, 0L,
                            composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            9 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    r5_2.b(ad.q0_2.r(), a.a_2.A(R.string.yearly_summary_explanation_action, composer), null, 0L,
                            composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            10 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.yearly_summary_explanation_title, composer), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return Unit
            }
            11 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.yearly_summary_explanation_body, composer), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return Unit
            }
            12 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    r5_2.b(z.d_2.z(), a.a_2.A(R.string.yearly_summary_previous_year, composer), null, 0L,
                            composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            13 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    r5_2.b(a.a_2.l(), a.a_2.A(R.string.yearly_summary_next_year, composer), null, 0L, composer,
                            0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            14 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            15 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.yearly_summary_share_pro_title, composer), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return Unit
            }
            16 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.yearly_summary_share_pro_body, composer), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return Unit
            }
            17 -> {
                val composer = first as n2.v_2
                second as Int
                // Unlike the guarded branches, 17 and 18 skip the composer.E check and always call
                // into SummaryPanels or SummarySections; second is cast only so a non-Int fails,
                // and its value is unused.
                SummaryPanels.Panel(n2.b_2.t(1), composer)
                return Unit
            }
            18 -> {
                val composer = first as n2.v_2
                second as Int
                SummarySections.Section(n2.b_2.t(1), composer)
                return Unit
            }
            19 -> {
                // True once any element of the folded context is a copyable element.
                val found = first as Boolean
                val element = second as wg.h_2.a_2
                // Once found is true it stays true: folding over A, then a vh.x_2 instance, then B
                // yields false, true, true.
                return found || element is vh.x_2
            }
            20 -> {
                // Adds each element, replacing copyable elements by their copies.
                val context = first as wg.h_2
                val element = second as wg.h_2.a_2
                return if (element is vh.x_2) context.plus(element.w0()) else context.plus(element)
            }
            21 -> {
                first as x2.l_2
                // first is cast only to check its type; the value comes from second.d().
                val saved = (second as w0.x0_2).d()
                // An empty result becomes null, so callers get null rather than an empty
                // collection.
                return if (!saved.isEmpty()) saved else null
            }
            22 -> {
                val text = first as String
                val element = second as wg.h_2.a_2
                // The first element gets no separator because the accumulator starts empty:
                // folding A then B gives "A", then "A, B".
                return if (text.length == 0) element.toString() else text + ", " + element
            }
            23 -> {
                // Combines a context with an element, keeping the interceptor as the outermost element.
                val context = first as wg.h_2
                val element = second as wg.h_2.a_2
                var result: wg.h_2 = element
                // The element is combined with context minus its own key, so an entry under that
                // key in context is not carried into the result.
                val remaining = context.minusKey(element.key)
                val empty = wg.i_2.a
                // The identity check against wg.i_2.a decides the trivial case: if nothing
                // remains, the element alone is returned.
                if (remaining !== empty) {
                    val interceptorKey = wg.e_2.a
                    val interceptor = remaining.get(interceptorKey) as wg.f_2?
                    if (interceptor == null) {
                        // With no interceptor present, the element is simply paired with the
                        // remaining entries.
                        result = wg.c_2(element, remaining)
                    } else {
                        val rest = remaining.minusKey(interceptorKey)
                        if (rest === empty) {
                            result = wg.c_2(interceptor, result)
                        } else {
                            // Otherwise the element and the other entries are paired first, and
                            // the interceptor wraps that pair.
                            result = wg.c_2(interceptor, wg.c_2(element, rest))
                        }
                    }
                }
                return result
            }
            24 -> {
                first as x2.l_2
                // holder.a is the target map and is changed in place; holder.b supplies parallel
                // keys, values and metadata arrays that share one slot index.
                val holder = second as x2.d_2
                val saved = holder.a
                val registries = holder.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // With metadata of size 0 or 1, lastGroup is negative, the scan is skipped, and
                // saved is returned as it was.
                val lastGroup = metadata.size - 2
                // Walks the occupied slots of the hash map's metadata groups, eight slots per group.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // A group is skipped only when each of its eight bytes has bit 7 set and
                        // bit 0 clear; any other byte sends the group into the slot scan.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before lastGroup, since group - lastGroup is
                            // negative and its inverse has a clear sign bit, and gives 7 at
                            // lastGroup, where the inverse of 0 is -1 and ushr 31 yields 1.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A byte below 128 marks an occupied slot; shifting slots right by
                                // 8 after each slot brings the next byte into the low position.
                                if ((slots and 0xffL) < 128L) {
                                    // For example, group 2 and slot 3 give index 19 into keys and
                                    // values.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val entries = (values[index] as x2.e_2).d()
                                    // An empty entry list removes the key so no stale entry
                                    // remains; otherwise the new list replaces whatever was stored
                                    // under the key.
                                    if (entries.isEmpty()) {
                                        saved.remove(key)
                                    } else {
                                        saved.put(key, entries)
                                    }
                                }
                                slots = slots shr 8
                            }
                            // A count below 8 occurs only at lastGroup, so the scan ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // The same empty-to-null rule as variant 21.
                return if (!saved.isEmpty()) saved else null
            }
            25 -> {
                first as x2.l_2
                // Returns second unchanged; first is cast only to check its type.
                return second
            }
            26 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.y()
                }
                return Unit
            }
            27 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Pads baseModifier with 14 and 12 before it becomes the block's modifier.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(baseModifier, 14, 12)
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.g(3), b3.c_2.m, composer, 6)
                    // keyHash and localMap are read before the node is started so they can be
                    // compared with it and set on it below.
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val modifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // n2.b_2.k is called only when composer.w() returns null, and this check comes
                    // before composer.u starts the block.
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    // When composer.p() is true, a new node is made from nodeFactory; otherwise
                    // composer.D is called. A true p() also forces the key-hash write below.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // keyHash is written only for a new node or when composer.h() differs from it,
                    // so an unchanged hash is not set again on each pass.
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is set last, after the measure policy, the local map and the
                    // key hash.
                    n2.b_2.q(modifier, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.timeline2_diary_hint_title, composer)
                    val typographyLocal = gd.a
                    // The title and body read different fields, i and l, of the value that
                    // composer returns for gd.a.
                    val titleStyle = (composer.x(typographyLocal) as fd_2).i
                    mc_2.b(title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131006)
                    val body = a.a_2.A(R.string.timeline2_diary_hint_body, composer)
                    val bodyStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(body, null, (composer.x(u1_2.a) as t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, bodyStyle, composer, 0, 0, 131066)
                    // composer.L pairs with the composer.u call above and must stay after both
                    // text calls.
                    composer.L()
                } else {
                    composer.y()
                }
                return Unit
            }
            28 -> {
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Variant 28 and the else branch show the two timeline tab labels.
                    mc_2.b(a.a_2.A(R.string.timeline_tab_feed, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return Unit
            }
            else -> {
                // Reached by any variant outside 0 to 28, such as 29 or -1, and all of them show
                // the diary tab label.
                val composer = first as n2.v_2
                val changed = second as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.timeline_tab_diary, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return Unit
            }
        }
    }
}
