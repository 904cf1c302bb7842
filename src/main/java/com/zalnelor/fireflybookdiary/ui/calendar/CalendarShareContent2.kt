/*
 * Emits content as one two-argument lambda whose kind is fixed by whichever of three constructors
 * built it. Kind 0 shows a palette choice: a gradient preview card with one swatch per palette
 * color, optional corner badges, a title and a description. Kind 1 shows either a c8_2.a element
 * or a styled icon. Any other kind forwards its values to f8_2.a. The constructors store
 * differently typed values in the shared primary, secondary and tertiary slots, and invoke casts
 * them back according to kind, so a slot's type means something only together with kind. The
 * selected and accented flags serve each kind differently: they pick badges in kind 0, pick the
 * element and tint in kind 1, and pass straight through in the last.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import com.zalnelor.fireflybookdiary.R
import icons.IconStyle
import icons.StyledIcons
import app.material.bb_2
import app.material.c8_2
import app.material.d8_2
import app.material.f8_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2

class CalendarShareContent2 : Function2<Any?, Any?, Unit> {
    /**
     * Stores click, modifier and colors in primary, secondary and tertiary, which the last branch
     * of invoke casts back as () -> Unit, b3.s_2 and d8_2.
     */
    constructor(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: b3.s_2,
        accented: Boolean,
        colors: d8_2,
        flags: Int
    ) {
        kind = 2
        this.selected = selected
        this.primary = onClick
        this.secondary = modifier
        this.accented = accented
        this.tertiary = colors
    }

    /**
     * Set by the constructors to 0 for the palette form, 1 for the icon form and 2 for the
     * forwarding form; invoke treats any value other than 0 and 1 like 2.
     */
    @JvmField val kind: Int
    @JvmField val selected: Boolean
    @JvmField val accented: Boolean
    /**
     * The three untyped slots hold values whose types depend on kind; storing another type under
     * the same kind makes the casts in invoke throw ClassCastException.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?

    constructor(
        selected: Boolean,
        colorScheme: u1.t1_2,
        badge: Int?,
        accented: Boolean,
        icon: p3.e_2
    ) {
        // Icon form; a null badge later selects IconStyle.Utility instead of IconStyle.Adaptive.
        kind = 1
        this.selected = selected
        this.primary = colorScheme
        this.secondary = badge
        this.accented = accented
        this.tertiary = icon
    }

    constructor(
        palette: CalendarSharePalette,
        colors: ShareColorSettings,
        label: String,
        selected: Boolean,
        accented: Boolean
    ) {
        // Palette form; palette, colors and label are later passed together to
        // CalendarShareStyles.paletteColors for both the card gradient and the swatches.
        kind = 0
        this.primary = palette
        this.secondary = colors
        this.tertiary = label
        this.selected = selected
        this.accented = accented
    }

    /**
     * Casts the slots back by kind and emits. Kinds 0 and 1 run their bodies only when E accepts
     * the change bits and call y() otherwise, while the last branch forwards on every call.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val emptyModifier = b3.r_2.a
        when (kind) {
            0 -> {
                val palette = primary as CalendarSharePalette
                val colors = secondary as ShareColorSettings
                val label = tertiary as String
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // The second test checks the low two bits of changed: 2 gives false, 3 gives true,
                // and 6 masks to 2, so it also gives false.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(emptyModifier, 10f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(8f),
                            b3.c_2.m, composer, 6)
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
                    // Read once and reused when the card box and the swatch row are started below.
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    // Every node here receives policy, locals, hash and modifier in that same
                    // order, with the hash step skipped when p() is false and h() already returns
                    // it.
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)

                    // Preview card painted with the palette's gradient
                    val cardSize = androidx.compose.foundation.layout.s2_2.g(androidx.compose.foundation.layout.s2_2.e(emptyModifier,
                            1.0f), 82f)
                    // The style is fixed to CLASSIC, so the preview colors depend only on palette,
                    // colors and label.
                    val style = CalendarShareStyle.CLASSIC
                    // paletteColors is called here and again for the swatches, so the gradient and
                    // the swatches match only if it returns the same colors both times.
                    val cardModifier = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.a_2.a(cardSize,
                            hd.a_2.p(CalendarShareStyles.paletteColors(style, palette, colors, label), 0.0f, 0.0f, 14), b1.e_2.b(16f), 4), 9f)
                    val topStart = b3.c_2.a
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(topStart, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxMaterialized = kotlin.text.p_2.C(cardModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(boxLocals, setLocals, composer)
                    if (composer.p() || composer.h() != boxHash) {
                        j0.f0_2.t(boxHash, composer, boxHash, setKeyHash)
                    }
                    n2.b_2.q(boxMaterialized, setModifier, composer)
                    // boxScope.c is given a different alignment for each child: center for the
                    // swatch row, topStart for the selected badge and b3.c_2.c for the accented
                    // one.
                    val center = b3.c_2.e
                    val boxScope = androidx.compose.foundation.layout.v_2.a
                    val rowModifier = boxScope.c(emptyModifier, center)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(6f),
                            b3.c_2.k, composer, 54)
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setKeyHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    composer.N(1539124293)
                    // One swatch per palette color
                    val iterator = CalendarShareStyles.paletteColors(style, palette, colors, label).iterator()
                    while (iterator.hasNext()) {
                        // Each element is cast to i3.q_2 before its a field is read, so an element
                        // of another type throws ClassCastException.
                        val color = (iterator.next() as i3.q_2).a
                        bb_2.a(androidx.compose.foundation.layout.s2_2.o(emptyModifier, 22f), b1.e_2.b(99f), i3.q_2.c(0.92f, color),
                                0L, 0.0f, 0.0f, z.d_2.a(1f, i3.q_2.c(0.48f, i3.q_2.e)), CalendarShareSingletons.swatchContent, composer, 14155782, 56)
                    }
                    composer.F()
                    composer.L()
                    // Both branches call N, each with a different key, and share the F() after
                    // them, so the calls stay paired whichever branch runs.
                    if (selected) {
                        composer.N(-819469733)
                        bb_2.a(androidx.compose.foundation.layout.k_2.w(boxScope.c(emptyModifier, topStart), 7f), b1.e_2.b(12f),
                                i3.q_2.c(0.92f, CalendarShareStyles.badgeBackground), 0L, 0.0f, 0.0f, null, CalendarShareSingletons.startBadgeContent, composer, 12583296, 120)
                    } else {
                        composer.N(-961941517)
                    }
                    composer.F()
                    // selected and accented are checked separately, so both badges can show at
                    // once; the accented badge uses i3.q_2.b with 0.55.
                    if (accented) {
                        composer.N(-818717425)
                        bb_2.a(androidx.compose.foundation.layout.k_2.w(boxScope.c(emptyModifier, b3.c_2.c), 7f), b1.e_2.b(12f),
                                i3.q_2.c(0.55f, i3.q_2.b), 0L, 0.0f, 0.0f, null, CalendarShareSingletons.endBadgeContent, composer, 12583296, 120)
                    } else {
                        composer.N(-961941517)
                    }
                    composer.F()
                    composer.L()
                    val title = CalendarShareStyles.paletteName(palette, composer)
                    val typographyLocal = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).i
                    mc_2.b(title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 1572864, 24576,
                            114622)
                    val groupKey: Int
                    val descriptionRes: Int
                    // Picks the description string and a distinct group key by ordinal: 0 warm, 1
                    // night, 2 coffee, 3 lavender, 4 ink, 5 moss, 6 custom. Any other ordinal
                    // throws what v9.b_2.c returns, so an added palette constant with ordinal 7
                    // fails here, and reordering the enum changes which description each palette
                    // gets.
                    when (palette.ordinal) {
                        0 -> {
                            groupKey = 1971213807
                            descriptionRes = R.string.calendar_share_palette_warm_desc
                        }
                        1 -> {
                            groupKey = 1971216752
                            descriptionRes = R.string.calendar_share_palette_night_desc
                        }
                        2 -> {
                            groupKey = 1971219761
                            descriptionRes = R.string.calendar_share_palette_coffee_desc
                        }
                        3 -> {
                            groupKey = 1971222867
                            descriptionRes = R.string.calendar_share_palette_lavender_desc
                        }
                        4 -> {
                            groupKey = 1971225870
                            descriptionRes = R.string.calendar_share_palette_ink_desc
                        }
                        5 -> {
                            groupKey = 1971228751
                            descriptionRes = R.string.calendar_share_palette_moss_desc
                        }
                        6 -> {
                            groupKey = 1971231729
                            descriptionRes = R.string.calendar_share_palette_custom_desc
                        }
                        else -> throw v9.b_2.c(1971212821, composer)
                    }
                    val description = v9.b_2.g(composer, groupKey, descriptionRes, composer)
                    val descriptionStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(description, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 2, false, 2, 2,
                            descriptionStyle, composer, 0, 221568, 77818)
                    composer.L()
                } else {
                    composer.y()
                }
            }
            1 -> {
                val colorScheme = primary as u1.t1_2
                val badge = secondary as Int?
                val icon = tertiary as p3.e_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    // While selected, only c8_2.a is emitted, in scheme color a; badge, icon and
                    // accented have no effect.
                    if (selected) {
                        composer.N(-1734624796)
                        c8_2.a(androidx.compose.foundation.layout.s2_2.o(androidx.compose.foundation.layout.k_2.w(emptyModifier,
                                11f), 23f), colorScheme.a, 2f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.F()
                    } else {
                        composer.N(-1734360304)
                        // A non-null badge picks IconStyle.Adaptive and is also passed on to
                        // styledIcon; null picks Utility.
                        val iconStyle = if (badge != null) IconStyle.Adaptive else IconStyle.Utility
                        val containerSize = 31f
                        val iconSize = 24f
                        // accented uses scheme color a, the same color the selected branch uses;
                        // otherwise color i.
                        val tint = if (accented) colorScheme.a else colorScheme.i
                        StyledIcons.styledIcon(iconStyle, icon, null, androidx.compose.foundation.layout.k_2.w(emptyModifier, 10f), badge, containerSize, iconSize,
                                tint, composer, 1772928, 0)
                        composer.F()
                    }
                } else {
                    composer.y()
                }
            }
            else -> {
                // This branch has no E check and no y() call, so it forwards the stored values on
                // every invoke, with its last argument computed by n2.b_2.t(1).
                val onClick = primary as () -> Unit
                val modifier = secondary as b3.s_2
                val colors = tertiary as d8_2
                val composer = composerArg as n2.v_2
                val updatedFlags = n2.b_2.t(1)
                f8_2.a(selected, onClick, modifier, accented, colors, composer, updatedFlags)
            }
        }
    }
}
