/*
 * Draws a rewards card from six fixed values with Compose layout calls: a padded gradient box
 * holds a column with three children. These are a header row (an emoji badge beside a title and
 * subtitle), a row of three stat cells for level, card count and packs, and a column with
 * next-level and XP text above a progress bar. The class is itself the function, taking a layout
 * scope, a composer and a change mask. Its constructor values are read only inside invoke. Each of
 * the eight layout nodes is opened by the same run of composer calls and later closed by a
 * composer.L(), so openings and closings must stay paired.
 */
package app.firefly.ui

import app.firefly.theme.Accent
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

/**
 * Only the size of cards and only the packs of playerProfile are read; the other four values are
 * shown or drawn directly.
 */
class RpgRewardsContent(
    @JvmField val level: Int,
    @JvmField val cards: List<*>,
    @JvmField val playerProfile: PlayerProfile?,
    @JvmField val progress: Float,
    @JvmField val nextLevel: Int,
    @JvmField val xp: Int,
) : (androidx.compose.foundation.layout.e0_2, n2.v_2, Int) -> Unit {

    /**
     * Builds the whole tree when the guard passes; otherwise its only work is calling
     * composer.y().
     */
    override fun invoke(scope: androidx.compose.foundation.layout.e0_2, composer: n2.v_2, changed: Int) {
        // The second argument is false only when bits 0 and 4 of changed read exactly 0 and 1.
        // changed = 16 gives 16 and 0x11 = 16, so false, while 17 and 0 both give true. The first
        // argument is bit 0 alone.
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            // Every modifier chain in this method starts from this same companion value.
            val companion = b3.r_2.a
            // Outer box: full width, gradient background, inner padding
            val fillWidth = androidx.compose.foundation.layout.s2_2.e(companion, 1.0f)
            // Three entries: theme color p, Accent with 0.1f, and theme color c with 0.18f. Their
            // order here is the order they reach h_2.J.
            val gradientColors = arrayOf(
                i3.q_2(u1.h8_2.F(composer).p),
                i3.q_2(i3.q_2.c(0.1f, Accent)),
                i3.q_2(i3.q_2.c(0.18f, u1.h8_2.F(composer).c))
            )
            // The gradient is attached to the full-width modifier first, and k_2.w with 18f wraps
            // the result last.
            val backgroundModifier = androidx.compose.foundation.layout.k_2.w(
                androidx.compose.foundation.a_2.a(
                    fillWidth,
                    hd.a_2.p(android.support.v4.media.session.h_2.J(gradientColors), 0.0f, 0.0f, 14),
                    null,
                    6
                ),
                18f
            )
            val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
            // The key hash, locals and modifier are all read before the node is opened, and each
            // later node repeats these three reads in the same order.
            val boxKeyHash = composer.H()
            val boxLocals = composer.C()
            val boxModifier = kotlin.text.p_2.C(backgroundModifier, composer)
            // This one factory is passed to g for all eight nodes in the card.
            val nodeFactory = b4.l_2.b
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            // The composer.p() result picks between g(nodeFactory) and D(), and p() is checked
            // again below to force the key-hash step.
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            // The four setters from b4.l_2 (f, e, g, d) are read once here and reused by every
            // later node. Each must stay paired with its own value: policy, locals, key hash,
            // modifier.
            val setMeasurePolicy = b4.l_2.f
            n2.b_2.q(boxPolicy, setMeasurePolicy, composer)
            val setLocals = b4.l_2.e
            n2.b_2.q(boxLocals, setLocals, composer)
            val setKeyHash = b4.l_2.g
            // The key-hash step runs when p() is true or when the value read back by composer.h()
            // differs from the hash taken before opening.
            if (composer.p() || composer.h() != boxKeyHash) {
                j0.f0_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(boxModifier, setModifier, composer)

            // A spacing of 16f separates the three children of the main column: header row, stats
            // row and progress column.
            val mainSpacing = androidx.compose.foundation.layout.j_2.g(16f)
            // The same alignment value is shared by the main, titles and progress columns.
            val columnAlignment = b3.c_2.m
            val mainColumnPolicy = androidx.compose.foundation.layout.b0_2.a(mainSpacing, columnAlignment, composer, 6)
            val mainColumnKeyHash = composer.H()
            val mainColumnLocals = composer.C()
            val mainColumnModifier = kotlin.text.p_2.C(companion, composer)
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(mainColumnPolicy, setMeasurePolicy, composer)
            n2.b_2.q(mainColumnLocals, setLocals, composer)
            if (composer.p() || composer.h() != mainColumnKeyHash) {
                j0.f0_2.t(mainColumnKeyHash, composer, mainColumnKeyHash, setKeyHash)
            }
            n2.b_2.q(mainColumnModifier, setModifier, composer)

            // Header row: icon and titles
            val headerRowWidth = androidx.compose.foundation.layout.s2_2.e(companion, 1.0f)
            val headerRowPolicy = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(14f),
                b3.c_2.k, composer, 54
            )
            val headerRowKeyHash = composer.H()
            val headerRowLocals = composer.C()
            val headerRowModifier = kotlin.text.p_2.C(headerRowWidth, composer)
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(headerRowPolicy, setMeasurePolicy, composer)
            n2.b_2.q(headerRowLocals, setLocals, composer)
            if (composer.p() || composer.h() != headerRowKeyHash) {
                j0.f0_2.t(headerRowKeyHash, composer, headerRowKeyHash, setKeyHash)
            }
            n2.b_2.q(headerRowModifier, setModifier, composer)

            // The badge background is built from a fixed 58f size, shape b1.e_2.a and Accent with
            // 0.16f. Changing the size affects only the badge, not the titles beside it.
            val iconBackground = androidx.compose.foundation.a_2.b(
                android.support.v4.media.session.h_2.n(
                    androidx.compose.foundation.layout.s2_2.o(companion, 58f),
                    b1.e_2.a
                ),
                i3.q_2.c(0.16f, Accent),
                i3.o0_2.a
            )
            // Unlike the outer box, the badge box uses alignment b3.c_2.e.
            val iconBoxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
            val iconBoxKeyHash = composer.H()
            val iconBoxLocals = composer.C()
            val iconBoxModifier = kotlin.text.p_2.C(iconBackground, composer)
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(iconBoxPolicy, setMeasurePolicy, composer)
            n2.b_2.q(iconBoxLocals, setLocals, composer)
            if (composer.p() || composer.h() != iconBoxKeyHash) {
                j0.f0_2.t(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
            }
            n2.b_2.q(iconBoxModifier, setModifier, composer)
            // The emoji is the badge's only child, with size z.d_2.G(26).
            u1.mc_2.b("✨", null, 0L, z.d_2.G(26), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126)
            // Ends the badge box, so the titles column that follows becomes its sibling inside the
            // header row.
            composer.L()

            val rowScope = androidx.compose.foundation.layout.q2_2.a
            // Only the titles column gets rowScope.a with 1.0f in the header row; the badge keeps
            // its fixed 58f.
            val titlesWeight = rowScope.a(companion, 1.0f)
            val titlesPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(4f),
                columnAlignment, composer, 6
            )
            val titlesKeyHash = composer.H()
            val titlesLocals = composer.C()
            val titlesModifier = kotlin.text.p_2.C(titlesWeight, composer)
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(titlesPolicy, setMeasurePolicy, composer)
            n2.b_2.q(titlesLocals, setLocals, composer)
            if (composer.p() || composer.h() != titlesKeyHash) {
                j0.f0_2.t(titlesKeyHash, composer, titlesKeyHash, setKeyHash)
            }
            n2.b_2.q(titlesModifier, setModifier, composer)
            val title = a.a_2.A(R.string.rewards_rpg_hero_title, composer)
            val titleStyle = u1.h8_2.I(composer).g
            val titleWeight = o4.n.V
            // The title uses theme color a, weight o4.n.V and typography slot g.
            u1.mc_2.b(title, null, u1.h8_2.F(composer).a, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
            val subtitle = a.a_2.A(R.string.rewards_rpg_hero_subtitle, composer)
            val subtitleStyle = u1.h8_2.I(composer).k
            // The subtitle uses theme color s, typography slot k and z.d_2.G(18) in a later slot
            // than the title's size.
            u1.mc_2.b(subtitle, null, u1.h8_2.F(composer).s, 0L, null, null, 0L, null, z.d_2.G(18), 0, false, 0, 0, subtitleStyle, composer, 0, 48, 129018)
            // Ends the titles column, and the next call ends the header row. Swapping them would
            // break the pairing of openings and closings.
            composer.L()
            composer.L()

            // Level, cards and packs
            val statsSpacing = androidx.compose.foundation.layout.j_2.g(10f)
            val statsRowWidth = androidx.compose.foundation.layout.s2_2.e(companion, 1.0f)
            val rowAlignment = b3.c_2.j
            // The stats row uses 10f spacing and alignment b3.c_2.j, which the progress row
            // reuses.
            val statsRowPolicy = androidx.compose.foundation.layout.m2_2.a(statsSpacing, rowAlignment, composer, 6)
            val statsRowKeyHash = composer.H()
            val statsRowLocals = composer.C()
            val statsRowModifier = kotlin.text.p_2.C(statsRowWidth, composer)
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(statsRowPolicy, setMeasurePolicy, composer)
            n2.b_2.q(statsRowLocals, setLocals, composer)
            if (composer.p() || composer.h() != statsRowKeyHash) {
                j0.f0_2.t(statsRowKeyHash, composer, statsRowKeyHash, setKeyHash)
            }
            n2.b_2.q(statsRowModifier, setModifier, composer)
            val levelLabel = a.a_2.A(R.string.rewards_rpg_level_label, composer)
            val levelValue = level.toString()
            // Each of the three stat cells gets its own rowScope.a(companion, 1.0f), so all three
            // are given the same value.
            RewardsUi.statCell(0, rowScope.a(companion, 1.0f), levelLabel, levelValue, composer)
            val cardsLabel = a.a_2.A(R.string.rewards_rpg_cards_label, composer)
            // Only the list size is shown, so any element type works, and an empty list shows "0".
            val cardsValue = cards.size.toString()
            RewardsUi.statCell(0, rowScope.a(companion, 1.0f), cardsLabel, cardsValue, composer)
            val packsLabel = a.a_2.A(R.string.rewards_rpg_packs_label, composer)
            val pl = playerProfile
            // A null playerProfile shows "0" packs instead of failing; for example, a profile with
            // 3 packs shows "3".
            val packsValue = (if (pl != null) pl.packs else 0).toString()
            RewardsUi.statCell(0, rowScope.a(companion, 1.0f), packsLabel, packsValue, composer)
            // Ends the stats row before the progress column opens as the main column's third
            // child.
            composer.L()

            // Next level and XP, then the progress bar
            val progressSpacing = 8f
            // progressSpacing (8f) is used both for this column's gap and for the bar's modifier
            // below, so changing it changes both.
            val progressColumnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(progressSpacing),
                columnAlignment, composer, 6
            )
            val progressColumnKeyHash = composer.H()
            val progressColumnLocals = composer.C()
            val progressColumnModifier = kotlin.text.p_2.C(companion, composer)
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(progressColumnPolicy, setMeasurePolicy, composer)
            n2.b_2.q(progressColumnLocals, setLocals, composer)
            if (composer.p() || composer.h() != progressColumnKeyHash) {
                j0.f0_2.t(progressColumnKeyHash, composer, progressColumnKeyHash, setKeyHash)
            }
            n2.b_2.q(progressColumnModifier, setModifier, composer)
            val progressRowWidth = androidx.compose.foundation.layout.s2_2.e(companion, 1.0f)
            val progressRowPolicy = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g,
                rowAlignment, composer, 6
            )
            val progressRowKeyHash = composer.H()
            val progressRowLocals = composer.C()
            val progressRowModifier = kotlin.text.p_2.C(progressRowWidth, composer)
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(progressRowPolicy, setMeasurePolicy, composer)
            n2.b_2.q(progressRowLocals, setLocals, composer)
            if (composer.p() || composer.h() != progressRowKeyHash) {
                j0.f0_2.t(progressRowKeyHash, composer, progressRowKeyHash, setKeyHash)
            }
            n2.b_2.q(progressRowModifier, setModifier, composer)
            // nextLevel is the only format argument given with the resource, so the string must
            // expect exactly one.
            val nextLevelText = a.a_2.B(R.string.rewards_rpg_next_level, arrayOf<Any>(nextLevel), composer)
            val nextLevelStyle = u1.h8_2.I(composer).n
            u1.mc_2.b(nextLevelText, null, u1.h8_2.F(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, nextLevelStyle, composer, 0, 0, 131066)
            // The separator is fixed text, not a resource: with xp = 120 the line reads as the
            // label followed by ": 120".
            val xpText = a.a_2.A(R.string.rewards_rpg_xp_label, composer) + ": " + xp
            val xpStyle = u1.h8_2.I(composer).n
            u1.mc_2.b(xpText, null, u1.h8_2.F(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, xpStyle, composer, 0, 0, 131066)
            // Ends the progress row, so the bar below becomes the second child of the progress
            // column.
            composer.L()
            val fraction = progress
            val fractionChanged = composer.i(fraction)
            var progressProvider = composer.h()
            // A new ProgressFraction(4, fraction) is made and stored with composer.G only when
            // composer.i reports a changed fraction or the stored slot holds n2.u_2.a. Otherwise
            // the stored instance is reused, so a steady progress of 0.4f keeps the same provider
            // across passes.
            if (fractionChanged || progressProvider === n2.u_2.a) {
                progressProvider = ProgressFraction(4, fraction)
                composer.G(progressProvider)
            }
            // The bar reads its value through the stored provider, spans full width with
            // progressSpacing passed to s2_2.g and shape b1.e_2.b(99), and is drawn with Accent
            // over theme color r.
            @Suppress("UNCHECKED_CAST")
            u1.c8_2.b(
                progressProvider as () -> Float,
                android.support.v4.media.session.h_2.n(
                    androidx.compose.foundation.layout.s2_2.g(
                        androidx.compose.foundation.layout.s2_2.e(companion, 1.0f),
                        progressSpacing
                    ),
                    b1.e_2.b(99)
                ),
                Accent, u1.h8_2.F(composer).r, 1, 0.0f, null, composer, 0, 96
            )
            // Ends, in order, the progress column, the main column and the outer box. This makes
            // the method's eight closings match its eight node openings in reverse order.
            composer.L()
            composer.L()
            composer.L()
        } else {
            // Reached only when the guard fails; no node is opened, so no L() call is needed here.
            composer.y()
        }
    }
}
