/*
 * Supplies, through one `invoke` switched on `kind`, the content blocks used by the calendar share
 * screen. These are badge calls using a single escaped character literal or the
 * calendar_share_pro_badge string, a two-text title/body block, and several plain localized
 * strings. The caller fixes the block at construction through `kind`, then passes a composer
 * object and an Int of change flags to `invoke`. Every branch casts both arguments and asks the
 * composer through `E` whether to produce content, calling `y()` otherwise. All branches return
 * the same value read from `qg.m0_2.a`. Kinds 9, 12, 14 and 15 produce nothing even when `E`
 * allows it.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import com.zalnelor.fireflybookdiary.R
import app.material.fd_2
import app.material.gd
import app.material.mc_2

/**
 * Composable content blocks used by the calendar share screen; [kind] selects which block is drawn.
 */
class CalendarShareComposable(@JvmField val kind: Int) : kh.p_2 {

    /**
     * Takes untyped arguments, as an implementation of `kh.p_2`, and recovers their types inside
     * each branch. `composerObject` must be an `n2.v_2` and `changedObject` a non-null Int;
     * otherwise the cast throws before anything is emitted. The `when` on `kind` picks exactly one
     * branch, and every branch returns `unit`, so callers get the same result whatever was
     * produced.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        // Base modifier that each padded variant builds on. It is read on every call, even in
        // branches that never use it, such as 2 or 9.
        val modifier = b3.r_2.a
        // Shared return value, captured once before the switch so that each branch hands back the
        // same object.
        val unit = qg.m0_2.a
        // Kinds fall into repeating groups: 0, 3, 6, 10 and 16 are identical; so are 1, 4, 7, 11
        // and 17; 8 and 18; 22, 24, 25, 26 and 27; and 9, 12, 14 and 15. Editing one member of a
        // group does not change its twins, so change them together when they must stay alike.
        when (kind) {
            0 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                // `E` receives the lowest bit of `changed` and whether the low two bits differ
                // from exactly 2. For example, `changed` = 6 gives 6 and 3 = 2, so the second
                // argument is false and the first is 0. `changed` = 7 gives 3, so the second
                // argument is true and the first is 1. Content is produced only when `E` returns
                // true.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Padding arguments 8f and 4f are shared by every badge kind except 8 and 18,
                    // which use 9f and 5f.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    // A fixed color taken from `i3.q_2.e`, not read through the composer, so it
                    // does not follow values obtained with `composer.x`.
                    val color = i3.q_2.e
                    // Reads `gd.a` through the composer and takes field `o` as the style. The cast
                    // throws ClassCastException if the value is not an `fd_2`.
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    // Passes the escaped literal with weight `o4.n.q`. The first trailing Int here
                    // is 1573302, while the text-resource badge in kind 1 uses 1573296, so keep
                    // each list with its own call when rearranging arguments.
                    mc_2.b("\u2713", paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573302, 0, 131000)
                } else {
                    // Taken when `E` returns false; no content call is made on this path.
                    composer.y()
                }
                return unit
            }
            1 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Text comes from the calendar_share_pro_badge resource, resolved through
                    // `a.a_2.A` with the composer on every pass that reaches this line.
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    // Same arguments as kind 0 apart from the text and the first trailing Int,
                    // 1573296.
                    mc_2.b(text, paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573296, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            2 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Only the calendar_share_discard_title string and the composer are supplied;
                    // every other argument is 0, 0L, null or false. The trailing Ints 0, 0, 262142
                    // are shared by kinds 2, 13, 19, 20 and 28 and by the else branch.
                    mc_2.b(a.a_2.A(R.string.calendar_share_discard_title, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return unit
            }
            3 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    mc_2.b("\u2713", paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573302, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            4 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    mc_2.b(text, paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573296, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            5 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Column holding the "pro active" title and body texts
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 14f, 12f)
                    // Built from `j_2.g(4f)` and `b3.c_2.m` with flag 6. It is the first of three
                    // values handed to `n2.b_2.q` below, paired with `b4.l_2.f`.
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(4f), b3.c_2.m, composer, 6)
                    // The key hash is read before `u()` so that it can be compared with
                    // `composer.h()` further down.
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    // Combines the 14f/12f padded modifier with the composer. Its result is the
                    // last of the three values passed to `n2.b_2.q`.
                    val materializedModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    // If `composer.w()` is null, `n2.b_2.k()` runs and a NullPointerException is
                    // then always thrown, so nothing below executes.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    // Order matters from here to `composer.L()`. First `u()` runs, then
                    // `g(nodeConstructor)` when `p()` is true or `D()` when it is false, then the
                    // three values, then both texts, and finally `L()`. Moving the text calls
                    // outside this span changes the sequence of calls the composer receives.
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    // Applies `measurePolicy`, `localMap` and `materializedModifier` in that
                    // order, each paired with its own `b4.l_2` field: `f`, `e` and `d`.
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    // The hash write runs when `p()` is true or when `composer.h()` differs from
                    // the hash read earlier. With `p()` false and equal values, it is skipped. The
                    // same hash is passed twice to `j0.f0_2.t`, along with `b4.l_2.g`.
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materializedModifier, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.calendar_share_pro_active_title, composer)
                    val typographyLocal = gd.a
                    // The title style is field `h` of the same `fd_2` and uses weight `o4.n.q`.
                    // The body below uses field `l` and no weight.
                    val titleStyle = (composer.x(typographyLocal) as fd_2).h
                    val fontWeight = o4.n.q
                    val colorSchemeLocal = u1.u1_2.a
                    // Color is field `q` of the `u1.t1_2` read through `u1.u1_2.a`, unlike the
                    // fixed `i3.q_2.e` used by the badge kinds.
                    mc_2.b(title, null, (composer.x(colorSchemeLocal) as u1.t1_2).q, 0L, null, fontWeight, 0L, null, 0L,
                        0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    val body = a.a_2.A(R.string.calendar_share_pro_active_body, composer)
                    val bodyStyle = (composer.x(typographyLocal) as fd_2).l
                    // Body color is field `s` of the same `u1.t1_2`. Its trailing Ints 0, 0,
                    // 131066 differ from the title's 1572864, 0, 131002.
                    mc_2.b(body, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
                    // Closes the sequence begun by `u()` and must come after both text calls.
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }
            6 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    // Same call as kind 0.
                    mc_2.b("\u2713", paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573302, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            7 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    // Same call as kind 1.
                    mc_2.b(text, paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573296, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            8 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    // Only kinds 8 and 18 use 9f and 5f. They pass 0L instead of `i3.q_2.e` for
                    // the color, with trailing Ints 1572912 and 131004.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 9f, 5f)
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    mc_2.b(text, paddedModifier, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1572912, 0, 131004)
                } else {
                    composer.y()
                }
                return unit
            }
            9 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                // Empty kind: when `E` returns true, nothing is emitted and control goes straight
                // to the return. `y()` runs only when `E` returns false. Kinds 12, 14 and 15 have
                // the same body.
                if (!composer.E(changed and 1, (changed and 3) != 2)) {
                    composer.y()
                }
                return unit
            }
            10 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    mc_2.b("\u2713", paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573302, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            11 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    mc_2.b(text, paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573296, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            12 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                // Same empty body as kind 9.
                if (!composer.E(changed and 1, (changed and 3) != 2)) {
                    composer.y()
                }
                return unit
            }
            13 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Same call shape as kind 2, using the calendar_share_discard_body resource.
                    mc_2.b(a.a_2.A(R.string.calendar_share_discard_body, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return unit
            }
            14 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                // Same empty body as kind 9.
                if (!composer.E(changed and 1, (changed and 3) != 2)) {
                    composer.y()
                }
                return unit
            }
            15 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                // Same empty body as kind 9.
                if (!composer.E(changed and 1, (changed and 3) != 2)) {
                    composer.y()
                }
                return unit
            }
            16 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    // Same call as kind 0.
                    mc_2.b("\u2713", paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573302, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            17 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 8f, 4f)
                    val color = i3.q_2.e
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    mc_2.b(text, paddedModifier, color, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1573296, 0, 131000)
                } else {
                    composer.y()
                }
                return unit
            }
            18 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val text = a.a_2.A(R.string.calendar_share_pro_badge, composer)
                    val paddedModifier = androidx.compose.foundation.layout.k_2.x(modifier, 9f, 5f)
                    val badgeStyle = (composer.x(gd.a) as fd_2).o
                    // Repeats kind 8 exactly.
                    mc_2.b(text, paddedModifier, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, 1572912, 0, 131004)
                } else {
                    composer.y()
                }
                return unit
            }
            19 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Uses the calendar_share_photo_fit resource with the same shape as kind 2.
                    // Kind 20 below differs only in using calendar_share_photo_fill.
                    mc_2.b(a.a_2.A(R.string.calendar_share_photo_fit, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return unit
            }
            20 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_photo_fill, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return unit
            }
            21 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other plain-text kinds, this passes 2 and 1 in the tenth and
                    // twelfth positions, with trailing Ints 0, 24960, 241662. Kind 23 uses the
                    // same values with a different resource.
                    mc_2.b(a.a_2.A(R.string.calendar_share_screen_title, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
                } else {
                    composer.y()
                }
                return unit
            }
            22 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Uses the calendar_share_pro_badge text with style field `o` of the `fd_2`
                    // read through `gd.a`, but with no padding, color or weight. Kinds 24 to 27
                    // repeat this call exactly.
                    mc_2.b(a.a_2.A(R.string.calendar_share_pro_badge, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.x(gd.a) as fd_2).o, composer, 0, 0, 131070)
                } else {
                    composer.y()
                }
                return unit
            }
            23 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Same extra arguments as kind 21, using the
                    // calendar_share_background_decorations resource.
                    mc_2.b(a.a_2.A(R.string.calendar_share_background_decorations, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
                } else {
                    composer.y()
                }
                return unit
            }
            24 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_pro_badge, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.x(gd.a) as fd_2).o, composer, 0, 0, 131070)
                } else {
                    composer.y()
                }
                return unit
            }
            25 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_pro_badge, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.x(gd.a) as fd_2).o, composer, 0, 0, 131070)
                } else {
                    composer.y()
                }
                return unit
            }
            26 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_pro_badge, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.x(gd.a) as fd_2).o, composer, 0, 0, 131070)
                } else {
                    composer.y()
                }
                return unit
            }
            27 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_pro_badge, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.x(gd.a) as fd_2).o, composer, 0, 0, 131070)
                } else {
                    composer.y()
                }
                return unit
            }
            28 -> {
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Uses the calendar_share_option_title resource with the same shape as kind 2.
                    mc_2.b(a.a_2.A(R.string.calendar_share_option_title, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return unit
            }
            else -> {
                // Catches every `kind` not matched above, including negatives and values above 28.
                // An out-of-range `kind` therefore still leads to the calendar_share_option_grid
                // call instead of failing.
                val composer = composerObject as n2.v_2
                val changed = changedObject as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    mc_2.b(a.a_2.A(R.string.calendar_share_option_grid, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                return unit
            }
        }
    }
}
