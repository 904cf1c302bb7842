/*
 * Renders the detail view for one UnlockedCard inside a column padded by 16f. The column holds a
 * pill with the position and count, then a framed box with the card image and a status badge, then
 * the name and a rarity label. Cards that are not new also get a second pill. Everything happens
 * in e, which casts its three arguments and builds the layout only when composer.E allows it, and
 * otherwise just calls composer.y. Each container is opened by the same run of composer and b4.l_2
 * calls and closed by composer.L, so the call order decides which children end up in which
 * container.
 */
package app.cards

import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.ui.layout.c1_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ComposeOutlines
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import components.CardLabelContent
import components.IndexLabelContent
import animation.f0_2
import java.util.Locale
import app.ui.premium.x0_2
import app.compose.b3_2
import app.compose.r4_2
import qg.m0_2
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2
import app.material.t1_2
import app.material.u1_2

/**
 * position and count are used only by IndexLabelContent, while card supplies the image, name,
 * rarity and isNew flag read below.
 */
class CardDetailSection(
    val accentColor: Long,
    val card: UnlockedCard,
    val position: Int,
    val count: Int
) : kh.q_2<Any?, Any?, Any?, Any?> {
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        o as e0_2
        val composer = o1 as n2.v_2
        val changed = o2 as Int
        // Bit 0 of changed is the first argument, and the second is false only when bits 0 and 4
        // together equal 0x10. For example, changed 0x10 gives 16 and passes false, while 0x11
        // gives 17 and passes true.
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            val contentPadding = 16f
            val modifier = b3.r_2.a
            // contentPadding is applied twice: here to the column and later to the image inside
            // the box, so changing it moves both.
            val padded = androidx.compose.foundation.layout.k_2.w(modifier, contentPadding)
            val columnPolicy: d0_2 = b0_2.a(androidx.compose.foundation.layout.j_2.c, b3.c_2.n, composer, 48)
            val columnHash = composer.H()
            val columnLocals: b3_2 = composer.C()
            val columnModifier = kotlin.text.p_2.C(padded, composer)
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
            // f0_2.t receives the hash only when composer.p() is true or composer.h() no longer
            // equals columnHash, so an unchanged hash is not written again.
            if (composer.p() || composer.h() != columnHash) {
                f0_2.t(columnHash, composer, columnHash, setHash)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(columnModifier, setModifier, composer)

            val pill = 999f
            val pillShape = b1.e_2.b(pill)
            // shades is filled in order below, with the value derived from accent at 0.16 first
            // and the scheme's r colour second. hd.a_2.p receives the two values in that order.
            val shades = arrayOfNulls<i3.q_2>(2)
            val colorSchemeLocal: r4_2 = u1_2.a
            bb_2.a(
                null,
                pillShape,
                (composer.x(colorSchemeLocal) as t1_2).r,
                0L,
                0.0F,
                0.0F,
                null,
                w2.p_2.d(675687140, IndexLabelContent(position, count, 3), composer),
                composer,
                12582912,
                121
            )
            val gap = 14f
            // gap is 14f and feeds ComposeOutlines.spacedFullWidth here and also the spacer placed
            // after the box.
            val spacer = s2_2.g(ComposeOutlines.spacedFullWidth(modifier, gap, composer, modifier, 1.0F), 360f)
            val accent = accentColor
            val cardColor = i3.q_2.c(0.16F, accent)
            shades[0] = i3.q_2(cardColor)
            val surfaceColor = (composer.x(colorSchemeLocal) as t1_2).r
            shades[1] = i3.q_2(surfaceColor)
            val brush = hd.a_2.p(android.support.v4.media.session.h_2.J(*shades), 0.0F, 0.0F, 14)
            val corner = 24f
            // corner is 24f and shapes both this frame and the ub.b_2.h call below, whose colour
            // is derived from accent at 0.24.
            val framed = androidx.compose.foundation.a_2.a(spacer, brush, b1.e_2.b(corner), 4)
            val inner = ub.b_2.h(1f, i3.q_2.c(0.24F, accent), framed, b1.e_2.b(corner))
            val topStart = b3.c_2.a
            val boxPolicy: c1_2 = androidx.compose.foundation.layout.q_2.d(topStart, false)
            val boxHash = composer.H()
            val boxLocals: b3_2 = composer.C()
            val boxModifier = kotlin.text.p_2.C(inner, composer)
            // Emit the box node holding the image and the badge
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
            n2.b_2.q(boxLocals, setLocals, composer)
            if (composer.p() || composer.h() != boxHash) {
                f0_2.t(boxHash, composer, boxHash, setHash)
            }
            n2.b_2.q(boxModifier, setModifier, composer)
            g8.m_2.c(
                card.imageUrl,
                card.name,
                androidx.compose.foundation.layout.k_2.w(s2_2.c(modifier, 1.0F), contentPadding),
                androidx.compose.ui.layout.p_2.b,
                composer,
                1573248,
                4024
            )
            val badgeModifier = androidx.compose.foundation.layout.k_2.w(
                androidx.compose.foundation.layout.v_2.a.c(modifier, topStart),
                12f
            )
            val badgeShape = b1.e_2.b(pill)
            val badgeColor: Long
            // Every path through this if calls composer.N once with its own constant before the
            // shared composer.F. New cards take the scheme's l colour for the badge and all others
            // take h.
            if (card.isNew) {
                composer.N(-1785527840)
                badgeColor = (composer.x(colorSchemeLocal) as t1_2).l
            } else {
                composer.N(-1785526271)
                badgeColor = (composer.x(colorSchemeLocal) as t1_2).h
            }
            composer.F()
            bb_2.a(
                badgeModifier,
                badgeShape,
                badgeColor,
                0L,
                0.0F,
                0.0F,
                null,
                w2.p_2.d(179081386, CardLabelContent(card, 1, 0.toByte()), composer),
                composer,
                12582912,
                120
            )
            // This composer.L comes right after the image and the badge, so those two are the
            // box's only children, and the spacers and texts below go into the column.
            composer.L()
            androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, gap), composer)
            val name = card.name
            val titleStyle: x0_2 = (composer.x(gd.a) as fd_2).f
            val titleWeight = o4.n.V
            mc_2.b(
                name,
                null,
                (composer.x(colorSchemeLocal) as t1_2).q,
                0L,
                null,
                titleWeight,
                0L,
                v4.k_2(3),
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                1572864,
                0,
                129978
            )
            androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, 6f), composer)
            // Locale.ROOT makes the upper-casing independent of the device locale. For example,
            // "Rare" becomes "RARE" and selects cards_filter_rare with key 427651881.
            val rarity = card.rarity.uppercase(Locale.ROOT)
            val rarityName: String = rarity
            val rarityHash = rarityName.hashCode()
            val labelColorKey: Int
            val labelResId: Int
            // Unknown rarities fall back to the common label
            if (rarityHash != 2134789) {
                if (rarityHash != 2507938) {
                    if (rarityHash == 705031963 && rarityName == "LEGENDARY") {
                        labelColorKey = 427648078
                        labelResId = R.string.cards_filter_legendary
                    } else {
                        labelColorKey = 427653643
                        labelResId = R.string.cards_filter_common
                    }
                } else if (rarityName == "RARE") {
                    labelColorKey = 427651881
                    labelResId = R.string.cards_filter_rare
                } else {
                    labelColorKey = 427653643
                    labelResId = R.string.cards_filter_common
                }
            } else if (rarityName == "EPIC") {
                labelColorKey = 427650057
                labelResId = R.string.cards_filter_epic
            } else {
                labelColorKey = 427653643
                labelResId = R.string.cards_filter_common
            }
            // The key and resource chosen together above go into v9.b_2.g as a pair, and the
            // returned text is drawn in accentColor.
            val label = v9.b_2.g(composer, labelColorKey, labelResId, composer)
            mc_2.b(
                label,
                null,
                accent,
                0L,
                null,
                o4.n.q,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                1572864,
                0,
                262074
            )
            // Only cards whose isNew is false get a 10f spacer and a second pill holding
            // CardLabelContent with 2. New cards emit nothing here but still call composer.N with
            // a different constant before composer.F.
            if (!card.isNew) {
                composer.N(1891748722)
                androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, 10f), composer)
                bb_2.a(
                    null,
                    b1.e_2.b(pill),
                    (composer.x(colorSchemeLocal) as t1_2).h,
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    w2.p_2.d(-1152762881, CardLabelContent(card, 2, 0.toByte()), composer),
                    composer,
                    12582912,
                    121
                )
            } else {
                composer.N(1870270713)
            }
            composer.F()
            // This final composer.L follows the column opened at the top. The skipped path returns
            // the same m0_2.a as this one.
            composer.L()
        } else {
            composer.y()
        }
        return m0_2.a
    }
}
