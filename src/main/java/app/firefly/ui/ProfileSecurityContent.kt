/*
 * Draws one of seven UI branches chosen by the constructor's variant, and reads the one captured
 * state holder's value under a different type in each branch. The branches are a collection header
 * (0), a PIN save or change label (1), icon-plus-label rows for PIN (2, 4) and biometric (3, 5)
 * status, and a quote preview box (any other variant). Every branch casts composerArg to n2.v_2
 * and changedArg to Int and runs its content only when composer.E returns true, otherwise it calls
 * composer.y(). Every branch returns qg.m0_2.a.
 */
package app.firefly.ui

import android.graphics.Bitmap
import app.export.QuoteShareRenderOutput
import com.zalnelor.fireflybookdiary.R

// Composable content chosen by variant: collection header, PIN and biometric actions, quote preview.
class ProfileSecurityContent(
    @JvmField val state: n2.q4_2,
    @JvmField val variant: Int,
) : kh.q_2 {
    /**
     * The scope argument is cast to u0.c_2 for variant 0, to p2_2 for variants 1 to 5, and to e0_2
     * otherwise, so passing a scope of the wrong type for the variant throws ClassCastException
     * before anything is drawn.
     */
    override fun e(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // The base modifier b3.r_2.a is passed to the s2_2 calls for the rows' middle element and
        // for the preview box and its image.
        val modifier = b3.r_2.a
        val unit = qg.m0_2.a
        return when (variant) {
            0 -> {
                val collectionScope = scope as u0.c_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                // The second argument to E is false only when bit 4 of changed is set and bit 0 is
                // clear: changed = 16 gives 16 and 0x11 = 16, so false; changed = 17 gives 17, so
                // true. Bit 0 is also passed as the first argument.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The title comes from collections_smart_collections, and the books label gets
                    // one format argument: the state's value cast to Map, with its values passed
                    // through p_2.J0. A null or non-Map value throws on the cast.
                    SectionHeaders.sectionHeader(
                        0,
                        4,
                        null,
                        a.a_2.A(R.string.collections_smart_collections, composer),
                        a.a_2.B(
                            R.string.collections_books_label,
                            arrayOf<Any?>(kotlin.collections.p_2.J0((state.value as Map<*, *>).values)),
                            composer,
                        ),
                        composer,
                    )
                } else {
                    composer.y()
                }
                unit
            }
            1 -> {
                val rowScope = scope as androidx.compose.foundation.layout.p2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    u1.mc_2.b(
                        a.a_2.A(
                            if (!(state.value as Boolean)) {
                                R.string.security_pin_save_action
                            } else {
                                R.string.security_pin_change_action
                            },
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.y()
                }
                unit
            }
            2 -> {
                val rowScope = scope as androidx.compose.foundation.layout.p2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Emits three children in order: the icon from h_2.B(), an element built from
                    // the base modifier and 8, and then the label text.
                    u1.r5_2.b(android.support.v4.media.session.h_2.B(), null, null, 0L, composer, 48, 12)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.o(modifier, 8), composer)
                    u1.mc_2.b(
                        if (SecurityStatus.hasPin(state)) {
                            v9.b_2.g(composer, -2104862481, R.string.security_pin_change_action, composer)
                        } else {
                            v9.b_2.g(composer, -2104860666, R.string.profile_pin_setup, composer)
                        },
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.y()
                }
                unit
            }
            3 -> {
                val rowScope = scope as androidx.compose.foundation.layout.p2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Same three-child layout as variant 2, but the icon comes from qd.f_2.C() and
                    // the label follows the biometric status.
                    u1.r5_2.b(qd.f_2.C(), null, null, 0L, composer, 48, 12)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.o(modifier, 8), composer)
                    u1.mc_2.b(
                        if (SecurityStatus.isBiometricEnabled(state)) {
                            v9.b_2.g(composer, -1119731309, R.string.profile_biometric_enabled, composer)
                        } else {
                            v9.b_2.g(composer, -1119729518, R.string.profile_biometric_enable, composer)
                        },
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.y()
                }
                unit
            }
            4 -> {
                val rowScope = scope as androidx.compose.foundation.layout.p2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Variant 4 matches variant 2 and variant 5 matches variant 3, except for the
                    // integer literals passed to v9.b_2.g, so a label change must be made in both
                    // branches of each pair.
                    u1.r5_2.b(android.support.v4.media.session.h_2.B(), null, null, 0L, composer, 48, 12)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.o(modifier, 8), composer)
                    u1.mc_2.b(
                        if (SecurityStatus.hasPin(state)) {
                            v9.b_2.g(composer, -801249986, R.string.security_pin_change_action, composer)
                        } else {
                            v9.b_2.g(composer, -801248171, R.string.profile_pin_setup, composer)
                        },
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.y()
                }
                unit
            }
            5 -> {
                val rowScope = scope as androidx.compose.foundation.layout.p2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    u1.r5_2.b(qd.f_2.C(), null, null, 0L, composer, 48, 12)
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.o(modifier, 8), composer)
                    u1.mc_2.b(
                        if (SecurityStatus.isBiometricEnabled(state)) {
                            v9.b_2.g(composer, 1116580514, R.string.profile_biometric_enabled, composer)
                        } else {
                            v9.b_2.g(composer, 1116582305, R.string.profile_biometric_enable, composer)
                        },
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.y()
                }
                unit
            }
            else -> {
                val boxScope = scope as androidx.compose.foundation.layout.e0_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The preview box starts from the base modifier given 1.0f through s2_2.c,
                    // then gets a background from field r of the colour-scheme value read with
                    // composer.x.
                    val filled = androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f)
                    val colorSchemeLocal: n2.r4_2 = u1.u1_2.a
                    val background =
                        androidx.compose.foundation.a_2.b(
                            filled,
                            (composer.x(colorSchemeLocal) as u1.t1_2).r,
                            i3.o0_2.a,
                        )
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(background, composer)
                    val nodeFactory = b4.l_2.b
                    // When composer.w() returns null, n2.b_2.k() runs and a NullPointerException
                    // is thrown, so none of the node setup below happens.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    // Emit the layout node and set its measure policy, locals and modifier
                    composer.u()
                    // composer.p() picks the path: when true a node is built from nodeFactory with
                    // g, otherwise D() is called.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    // The key hash is written when composer.p() is true or when the value from
                    // composer.h() differs from compositeKeyHash.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKeyHash)) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // A null state value leaves the bitmap null, so it drops into the fallback
                    // text branches below.
                    val output = state.value as QuoteShareRenderOutput?
                    val bitmap: Bitmap?
                    if (output != null) {
                        bitmap = output.bitmap
                    } else {
                        bitmap = null
                    }
                    // Three outcomes, tested in order: a bitmap draws the image; no bitmap with a
                    // non-null output whose fitsCard() is false shows the overflow message;
                    // anything else shows the generating text. For example, a null output gives
                    // generating text, and an output with no bitmap and fitsCard() true also gives
                    // generating text.
                    if (bitmap != null) {
                        // Each of the three branches is wrapped between composer.N with its own
                        // integer and composer.F().
                        composer.N(-828758972)
                        // The image gets a modifier from the base modifier and 1.0f through
                        // s2_2.c, and 25008 as the last argument.
                        androidx.camera.core.impl.utils.executor.i_2.e(
                            i3.f_2(bitmap),
                            null,
                            androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f),
                            composer,
                            25008,
                        )
                        composer.F()
                    } else {
                        if ((state.value as QuoteShareRenderOutput?) != null &&
                            (state.value as QuoteShareRenderOutput?)?.fitsCard() == false
                        ) {
                            composer.N(78683947)
                            val text = a.a_2.A(R.string.quote_studio_overflow_preview, composer)
                            // The overflow text uses field k of the typography value read from
                            // u1.gd.a and field w of the colour scheme, and it is built with
                            // k_2.w(modifier, 20) and v4.k_2(3).
                            val textStyle = (composer.x(u1.gd.a) as u1.fd_2).k
                            val textColor = (composer.x(colorSchemeLocal) as u1.t1_2).w
                            u1.mc_2.b(
                                text, androidx.compose.foundation.layout.k_2.w(modifier, 20), textColor, 0L, null, null,
                                0L, v4.k_2(3), 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130040,
                            )
                            composer.F()
                        } else {
                            composer.N(79149784)
                            val text = a.a_2.A(R.string.quote_share_generating, composer)
                            val textStyle = (composer.x(u1.gd.a) as u1.fd_2).k
                            // The generating text takes its colour from colour-scheme field s and
                            // has no modifier argument.
                            u1.mc_2.b(
                                text, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, textStyle, composer, 0, 0, 131066,
                            )
                            composer.F()
                        }
                    }
                    // composer.L() runs once after whichever preview branch ran, and only on the
                    // path where E returned true.
                    composer.L()
                } else {
                    composer.y()
                }
                unit
            }
        }
    }
}
