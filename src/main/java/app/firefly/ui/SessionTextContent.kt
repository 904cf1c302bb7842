/*
 * Draws a title, a subtitle and caller-supplied content for a session section, and the mode picks
 * one of two near-identical bodies. Both bodies cast the second and third arguments to composer
 * and change flags and ignore the first argument. Both build the same padded layout and text
 * styles, then call content.e last. Mode 0 always passes subtitle to u1.mc_2.b, even when it is
 * null, while every other mode checks it first.
 */
package app.firefly.ui

class SessionTextContent(
    @JvmField val mode: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val content: w2.c_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.mode) {
            0 -> {
                val composer = p2 as n2.v_2
                val changed = p3 as Int
                // E's second argument is false only when bits 0x11 of changed equal 16: changed 16
                // makes it false, while 0 or 17 make it true.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val padded = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 18, 16)
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12),
                        b3.c_2.m, composer, 6
                    )
                    val keyHash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val constructor = b4.l_2.b
                    // A null from w leads to n2.b_2.k and a thrown NullPointerException, which
                    // ends this body before any text.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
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
                    // The keyHash handoff to j0.f0_2.t happens when p is true or when h no longer
                    // matches keyHash.
                    if (composer.p() || composer.h() != keyHash) {
                        j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val typography = u1.gd.a
                    val titleStyle = (composer.x(typography) as u1.fd_2).h
                    val colors = u1.u1_2.a
                    val titleColor = (composer.x(colors) as u1.t1_2).q
                    // Only the title passes o4.n.V in the weight slot, together with the value
                    // 1572864; the subtitle leaves both unset.
                    val weight = o4.n.V
                    u1.mc_2.b(
                        this.title, null, titleColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572864, 0, 131002
                    )
                    val subtitleStyle = (composer.x(typography) as u1.fd_2).l
                    val subtitleColor = (composer.x(colors) as u1.t1_2).s
                    // subtitle is typed String? and is passed here without a check, unlike in the
                    // other branch.
                    u1.mc_2.b(
                        subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                        composer, 0, 0, 131066
                    )
                    // content.e runs after both texts, so the caller's content is emitted after
                    // them.
                    content.e(androidx.compose.foundation.layout.f0_2.a, composer, 6)
                    composer.L()
                } else {
                    composer.y()
                }
                return Unit
            }
            else -> {
                val composer = p2 as n2.v_2
                val changed = p3 as Int
                // Same gate as in mode 0: changed 16 yields false for E's second argument.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val padded = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 18, 16)
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12),
                        b3.c_2.m, composer, 6
                    )
                    val keyHash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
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
                    val typography = u1.gd.a
                    val titleStyle = (composer.x(typography) as u1.fd_2).h
                    val weight = o4.n.V
                    val colors = u1.u1_2.a
                    val titleColor = (composer.x(colors) as u1.t1_2).q
                    u1.mc_2.b(
                        this.title, null, titleColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572864, 0, 131002
                    )
                    // The subtitle line is shown only when there is text for it.
                    val subtitle = this.subtitle
                    // isBlank also rejects text made only of spaces, so "  " counts as absent.
                    if (subtitle != null && !subtitle.isBlank()) {
                        // The two branches call N with different keys and both end at the shared F
                        // call, so the pairing holds whichever path is taken.
                        composer.N(-1944983718)
                        val subtitleStyle = (composer.x(typography) as u1.fd_2).l
                        u1.mc_2.b(
                            subtitle, null, (composer.x(colors) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, subtitleStyle, composer, 0, 0, 131066
                        )
                    } else {
                        composer.N(-2025620391)
                    }
                    composer.F()
                    // The caller's content is emitted last, after the title and the optional
                    // subtitle.
                    content.e(androidx.compose.foundation.layout.f0_2.a, composer, 6)
                    composer.L()
                } else {
                    // When E returns false, only y runs and nothing above in this body runs.
                    composer.y()
                }
                return Unit
            }
        }
    }
}
