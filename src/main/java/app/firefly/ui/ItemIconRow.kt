/*
 * Holds a FeatureItem and, when invoked, produces one of four pieces for it, chosen by tag. These
 * are its title text, its description in a secondary color and style, a full
 * FeatureRows.featureRow, or a box holding an icon. The icon branch maps item.iconRes to a vector
 * by comparing it against six drawable ids, building the sync vector on first use and caching it
 * in qd.f_2.W. It then hands both the vector and the raw id to icons.AdaptiveIcon.draw. The
 * two-argument constructor sets tag to 2, which selects the featureRow branch.
 */
package app.firefly.ui

class ItemIconRow : kh.p_2 {
    @JvmField val tag: Int
    @JvmField val item: FeatureItem

    constructor(item: FeatureItem, tag: Int, marker: Byte) {
        this.tag = tag
        this.item = item
    }

    constructor(item: FeatureItem, flags: Int) {
        this.tag = 2
        this.item = item
    }

    /**
     * Branches 0, 1 and the default cast o1 to the Int changed value and gate on bit 0 and on
     * whether its low two bits differ from 2. Branch 2 ignores o1 and passes n2.b_2.t(1).
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val unit = qg.m0_2.a
        val item = this.item
        when (tag) {
            0 -> {
                val composer = o as n2.v_2
                val changed = o1 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    u1.mc_2.b(item.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }
            1 -> {
                val composer = o as n2.v_2
                val changed = o1 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val description = item.description
                    // Style is field k of the composer.x(u1.gd.a) value and color is field s of
                    // the composer.x(u1.u1_2.a) value; the title branch sets neither.
                    val style = (composer.x(u1.gd.a) as u1.fd_2).k
                    u1.mc_2.b(description, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                } else {
                    composer.y()
                }
            }
            2 -> {
                val composer = o as n2.v_2
                FeatureRows.featureRow(item, composer, n2.b_2.t(1))
            }
            else -> {
                val composer = o as n2.v_2
                val changed = o1 as Int
                if (composer.E(1 and changed, (changed and 3) != 2)) {
                    // Unlike the text branches, this one opens its own box aligned by b3.c_2.e. It
                    // then runs the same composer.w() guard, the composer.p() choice and the
                    // ordered b4.l_2 setter calls used by the other layouts.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val compositeHash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(b3.r_2.a, composer)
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
                    n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                    n2.b_2.q(locals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeHash)) {
                        j0.f0_2.t(compositeHash, composer, compositeHash, setHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // Any id outside the six compared here falls back to mh.a_2.F(), so an unknown
                    // iconRes still yields a vector.
                    val iconRes = item.iconRes
                    val icon: p3.e_2
                    if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_premium) {
                        icon = androidx.camera.core.impl.utils.f_2.G()
                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_share) {
                        icon = ad.q0_2.t()
                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_quotes) {
                        icon = u3.c_2.t()
                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_sync) {
                        // Sync vector is built once and cached
                        var syncIcon = qd.f_2.W
                        // qd.f_2.W is static and shared: the first instance invoked with the sync
                        // id fills it, and every later call reads the stored vector.
                        if (syncIcon == null) {
                            // The builder is labelled Filled.Sync with four 24.0f size arguments,
                            // and i3.u0_2(i3.q_2.b) is the single fill for the path.
                            val builder = p3.d_2("Filled.Sync", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = i3.u0_2(i3.q_2.b)
                            val path = androidx.camera.core.impl.g2_2()
                            // The commands form two halves, each ended by path.b(). The second
                            // half mirrors the first with signs flipped: for example, the curve
                            // arguments 3.31, 0, 6, 2.69, 6, 6 return as -3.31, 0, -6, -2.69, -6,
                            // -6.
                            path.k(12.0f, 4.0f)
                            path.i(12.0f, 1.0f)
                            path.i(8.0f, 5.0f)
                            path.j(4.0f, 4.0f)
                            path.i(12.0f, 6.0f)
                            path.e(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                            path.e(0.0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f)
                            path.j(1.46f, 1.46f)
                            path.d(19.54f, 15.03f, 20.0f, 13.57f, 20.0f, 12.0f)
                            path.e(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
                            path.b()
                            path.k(12.0f, 18.0f)
                            path.e(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                            path.e(0.0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f)
                            path.i(5.24f, 7.74f)
                            path.d(4.46f, 8.97f, 4.0f, 10.43f, 4.0f, 12.0f)
                            path.e(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                            path.p(3.0f)
                            path.j(4.0f, -4.0f)
                            path.j(-4.0f, -4.0f)
                            path.p(3.0f)
                            path.b()
                            // The path is added only after both halves are closed, and builder.b()
                            // then gives the p3.e_2 that is cached.
                            p3.d_2.a(builder, path.a, fill)
                            syncIcon = builder.b()
                            qd.f_2.W = syncIcon
                        }
                        icon = syncIcon
                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_backup) {
                        icon = android.support.v4.media.session.h_2.v()
                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_cloud) {
                        icon = androidx.camera.core.impl.utils.executor.i_2.r()
                    } else {
                        icon = mh.a_2.F()
                    }
                    // The raw drawable id is read again and boxed so it reaches AdaptiveIcon.draw
                    // alongside the vector, in IconMode.Adaptive with its tint taken from field a
                    // of the composer.x(u1.u1_2.a) value.
                    val resId = item.iconRes
                    val tint = (composer.x(u1.u1_2.a) as u1.t1_2).a
                    val boxedRes: Int? = resId
                    icons.AdaptiveIcon.draw(icons.IconMode.Adaptive, icon, null, null, boxedRes, 51, 28, tint, composer, 1769862, 8)
                    // Closes the box after the icon call, pairing with composer.u() above.
                    composer.L()
                } else {
                    composer.y()
                }
            }
        }
        return unit
    }
}
