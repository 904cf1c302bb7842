/*
 * Lays out a compact tile for one UnlockedCard in a full-width column padded by 8f. The image
 * fills the height left over, followed by the name and a row with a coloured dot and a short
 * status label. All work happens in e, which builds the tile only when composer.E allows it and
 * otherwise calls composer.y. The column and the nested row are each opened through the same run
 * of composer and b4.l_2 calls. The two composer.L calls at the end close the row first and then
 * the column.
 */
package app.cards

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.o2_2
import androidx.compose.foundation.layout.s2_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import animation.f0_2
import app.ui.premium.x0_2
import app.compose.b3_2
import app.compose.r4_2
import qg.m0_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2
import app.material.t1_2
import app.material.u1_2

class CardTitleBadge(
    val card: UnlockedCard,
    val backgroundColor: Long
) : kh.q_2<Any?, Any?, Any?, Any?> {
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        o as e0_2
        val composer = o1 as n2.v_2
        val changed = o2 as Int
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            val modifier = b3.r_2.a
            val fullWidth = s2_2.c(modifier, 1.0F)
            val spacing = 8f
            // spacing is 8f and is used twice: it pads the column here and also sizes the status
            // dot below, so changing it changes both.
            val spaced = androidx.compose.foundation.layout.k_2.w(fullWidth, spacing)
            val columnPolicy: d0_2 = b0_2.a(androidx.compose.foundation.layout.j_2.c, b3.c_2.n, composer, 48)
            val columnHash = composer.H()
            val columnLocals: b3_2 = composer.C()
            val columnModifier = kotlin.text.p_2.C(spaced, composer)
            val constructor = b4.l_2.b
            // Emit the column node and apply its policy, locals, hash and modifier
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            val setMeasurePolicy = b4.l_2.f
            n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
            val setLocals = b4.l_2.e
            n2.b_2.q(columnLocals, setLocals, composer)
            val setHash = b4.l_2.g
            if (composer.p() || composer.h() != columnHash) {
                f0_2.t(columnHash, composer, columnHash, setHash)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(columnModifier, setModifier, composer)
            val imageUrl = card.imageUrl
            val name = card.name
            // The image combines the height from s2_2.e with a LayoutWeightElement of 1.0F and
            // true, so it takes the space left after the name and the row. The positive-weight
            // check that follows is met by 1.0F.
            val fillHeight = s2_2.e(modifier, 1.0F)
            if (!(1.0F > 0.0)) {
                t0.a_2.a("invalid weight; must be greater than zero")
            }
            g8.m_2.c(
                imageUrl,
                name,
                fillHeight.D(LayoutWeightElement(1.0F, true)),
                androidx.compose.ui.layout.p_2.b,
                composer,
                1572864,
                4024
            )
            val smallGap = 6f
            androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, smallGap), composer)
            val typographyLocal: r4_2 = gd.a
            val nameStyle: x0_2 = (composer.x(typographyLocal) as fd_2).n
            val colorSchemeLocal: r4_2 = u1_2.a
            mc_2.b(
                card.name,
                null,
                (composer.x(colorSchemeLocal) as t1_2).q,
                0L,
                null,
                null,
                0L,
                v4.k_2(3),
                0L,
                0,
                false,
                2,
                0,
                nameStyle,
                composer,
                0,
                24576,
                113658
            )
            androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, 4f), composer)
            // smallGap is 6f and both separates the name from the image and spaces the dot from
            // its label inside this row.
            val rowPolicy: o2_2 = m2_2.a(androidx.compose.foundation.layout.j_2.g(smallGap), b3.c_2.k, composer, 54)
            val rowHash = composer.H()
            val rowLocals: b3_2 = composer.C()
            val rowModifier = kotlin.text.p_2.C(modifier, composer)
            // Emit the row node holding the status dot and its label
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
            n2.b_2.q(rowLocals, setLocals, composer)
            if (composer.p() || composer.h() != rowHash) {
                f0_2.t(rowHash, composer, rowHash, setHash)
            }
            n2.b_2.q(rowModifier, setModifier, composer)
            val dot = s2_2.o(modifier, spacing)
            val shape = b1.e_2.a
            // The dot's colour comes from the constructor's backgroundColor, not from the colour
            // scheme, and its shape is b1.e_2.a.
            val background = androidx.compose.foundation.a_2.b(dot, backgroundColor, shape)
            androidx.compose.foundation.layout.q_2.a(background, composer, 0)
            // A single isNew test picks both values, so the key and resource always belong
            // together. New cards get -982741799 with cards_badge_new, and all others get
            // -982740322 with pack_duplicate_short.
            val label = v9.b_2.g(
                composer,
                if (card.isNew) -982741799 else -982740322,
                if (card.isNew) R.string.cards_badge_new else R.string.pack_duplicate_short,
                composer
            )
            val labelStyle: x0_2 = (composer.x(typographyLocal) as fd_2).o
            mc_2.b(
                label,
                null,
                (composer.x(colorSchemeLocal) as t1_2).s,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                labelStyle,
                composer,
                0,
                0,
                131066
            )
            // The first composer.L follows the row's dot and label and the second follows the
            // column, which closes them in reverse of the order they were opened.
            composer.L()
            composer.L()
        } else {
            composer.y()
        }
        return m0_2.a
    }
}
