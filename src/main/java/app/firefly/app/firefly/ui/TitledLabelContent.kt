/*
 * Draws a full-width column padded by 22 through k_2.x, with its children placed by j_2.c and
 * b3.c_2.n. From top to bottom it holds a badge, a 14 spacer, the label's title in colorScheme.q,
 * a 10 spacer, and the description in colorScheme.s. The badge's shape comes from b1.e_2.b(999)
 * and its color from accentColor and 0.12 via i3.q_2.c, and it contains a TitledLabelBadge.
 */
package app.firefly.ui

/** Padded, centered column with a round tinted badge followed by the label's title and description. */
class TitledLabelContent(
    val accentColor: Long,
    val label: TitledLabel,
    val colorScheme: u1.t1_2
) : kh.q_2 {

    /**
     * Returns qg.m0_2.a. The body runs only when composer.E accepts the flags from o2; otherwise
     * only composer.y() runs.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any {
        val composer = o1 as n2.v_2
        val changed = o2 as Int
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            val modifier = b3.r_2.a
            val fillWidth = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
            val padding = 22f
            val padded = androidx.compose.foundation.layout.k_2.x(fillWidth, padding, padding)
            val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.c,
                b3.c_2.n, composer, 48
            )
            val keyHash = composer.H()
            val locals = composer.C()
            val materialized = kotlin.text.p_2.C(padded, composer)
            val constructor = b4.l_2.b
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(constructor)
            } else {
                composer.D()
            }
            n2.b_2.q(measurePolicy, b4.l_2.f, composer)
            n2.b_2.q(locals, b4.l_2.e, composer)
            val setKeyHash = b4.l_2.g
            if (composer.p() || composer.h() != keyHash) {
                j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
            }
            n2.b_2.q(materialized, b4.l_2.d, composer)
            // accentColor is used twice: for the badge background through i3.q_2.c and again
            // inside TitledLabelBadge, along with the label and index 0.
            val badgeShape = b1.e_2.b(999)
            val color = accentColor
            val label = this.label
            u1.bb_2.a(
                null, badgeShape, i3.q_2.c(0.12f, color), 0L, 0.0f, 0.0f, null,
                w2.p_2.d(-1118783165, TitledLabelBadge(label, 0, color), composer), composer, 12582912, 121
            )
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 14f), composer)
            val title = label.title
            val typography = u1.gd.a
            val titleStyle = (composer.x(typography) as u1.fd_2).f
            val colors = colorScheme
            // The title gets colorScheme.q and font weight o4.n.W, while the description gets
            // colorScheme.s and no explicit weight. Both pass v4.k_2(3) and take their styles from
            // the typography read through composer.x.
            u1.mc_2.b(
                title, null, colors.q, 0L, null, o4.n.W, 0L, v4.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer,
                1572864, 0, 129978
            )
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 10f), composer)
            val description = label.description
            val descriptionStyle = (composer.x(typography) as u1.fd_2).j
            u1.mc_2.b(
                description, null, colors.s, 0L, null, null, 0L, v4.k_2(3), 0L, 0, false, 0, 0, descriptionStyle,
                composer, 0, 0, 130042
            )
            // This pairs with the node setup at the top, so the badge, spacers and both texts must
            // stay before it.
            composer.L()
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }
}
