/*
 * Draws a stored string in one of many presentations chosen by an integer index. The object keeps
 * text and index from construction, and its invoke method switches on index each time it runs.
 * Indices 0, 1, 2, 6, 17 and 19 pass text to other functions named in the code. The others call
 * u1.mc_2.b with this.text and differing padding, color, weight, size, alignment or style
 * arguments, and indices 15 and 23 first build a wrapper around it. Any index without its own
 * case, including any above 28 or below 0, falls to the final default branch.
 */
package screens

import awards.AwardsRulesSection
import com.zalnelor.fireflybookdiary.R
import quotes.FeaturedQuoteCard
import quotes.MotivationQuoteCard

/**
 * Composable content that renders [text] in the layout variant selected by [index].
 */
class StringContentLambda(text: String, index: Int) : Function2<n2.v_2, Int, Unit> {
    /**
     * Exposed as a public JVM field with no getter. invoke reads it once per call to pick the
     * branch, and because it is a val, the branch for a given object never changes.
     */
    @JvmField
    val index: Int = index

    /**
     * The string that every branch draws or passes on. Index 14 does not pass it directly; it goes
     * in as the only element of the array given with a string resource.
     */
    @JvmField
    val text: String = text

    constructor(text: String, unused: Int, index: Int) : this(text, index)

    override operator fun invoke(composer: n2.v_2, changed: Int) {
        // Base value for the padded or wrapped values built in indices 3, 4, 5, 15, 16, 18, 20, 23
        // and 27 and in the default branch. The other text branches pass null in its place.
        val modifier = b3.r_2.a
        // Example: index 8 lands in the shared plain branch with 7, 11 and the others listed
        // there. Index 29 or -1 matches no case and uses the default branch at the end.
        when (index) {
            // The forwarding indices pass text, the composer and n2.b_2.t(1) without testing
            // changed in this method; any check on those arguments is made by the called function.
            0 -> ImportCapabilityRow(text, composer, n2.b_2.t(1))

            1 -> MarkdownLine(text, composer, n2.b_2.t(1))

            2 -> NoteText(text, composer, n2.b_2.t(1))

            3 -> {
                // Every non-forwarding branch uses this same test. The second argument is true
                // unless the low two bits of changed equal 2: changed 2 gives (0, false), changed
                // 3 gives (1, true) and changed 0 gives (0, true). When the call returns false,
                // only composer.y() runs and u1.mc_2.b is not called.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.x(u1.gd.a) as u1.fd_2).o
                    val fontWeight = o4.n.q
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 7, 3)
                    // Style is the o field of the value read through u1.gd.a, weight is o4.n.q and
                    // padding comes from k_2.x(modifier, 7, 3). The tenth argument is 0 here.
                    u1.mc_2.b(this.text, padded, 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 1, 0, style, composer,
                        1572912, 24576, 114620)
                } else {
                    composer.y()
                }
            }

            4 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.x(u1.gd.a) as u1.fd_2).o
                    val fontWeight = o4.n.q
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 7, 3)
                    // Same inputs as index 3, except that the tenth argument is 2 and the last
                    // three integers differ. Change both branches together if they are meant to
                    // stay alike.
                    u1.mc_2.b(this.text, padded, 0L, 0L, null, fontWeight, 0L, null, 0L, 2, false, 1, 0, style, composer,
                        1572912, 24960, 110524)
                } else {
                    composer.y()
                }
            }

            5 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 10, 4)
                    val style = (composer.x(u1.gd.a) as u1.fd_2).o
                    val fontWeight = o4.n.q
                    // Adds a color read as field a of the value behind u1.u1_2.a and uses padding
                    // 10 and 4 instead of 7 and 3. Apart from that and the final integer, the text
                    // arguments match index 4.
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).a
                    u1.mc_2.b(this.text, padded, color, 0L, null, fontWeight, 0L, null, 0L, 2, false, 1, 0, style, composer,
                        1572912, 24960, 110520)
                } else {
                    composer.y()
                }
            }

            6 -> EntryCard(text, composer, n2.b_2.t(1))

            7, 8, 11, 12, 21, 22, 24, 25, 28 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Nine indices share this branch. text goes in with null or zero for every
                    // other option, so there is no style, modifier or weight.
                    u1.mc_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.y()
                }
            }

            9 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Differs from the shared plain branch only in the tenth and twelfth arguments
                    // (2 and 1) and in the trailing integers.
                    u1.mc_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960,
                        241662)
                } else {
                    composer.y()
                }
            }

            10 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Indices 10 and 13 match except for the weight: o4.n.f here and o4.n.q below.
                    val fontWeight = o4.n.f
                    u1.mc_2.b(this.text, null, 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1572864, 0, 262078)
                } else {
                    composer.y()
                }
            }

            13 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val fontWeight = o4.n.q
                    u1.mc_2.b(this.text, null, 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1572864, 0, 262078)
                } else {
                    composer.y()
                }
            }

            14 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The first argument is not text itself but what a.a_2.B returns for
                    // R.string.stats_day_dialog_title and an array holding only text.
                    u1.mc_2.b(a.a_2.B(R.string.stats_day_dialog_title, arrayOf<Any?>(text), composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
            }

            15 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Index 15 stacks a heading line and four rule sections. This value is built
                    // from modifier and r_2.I(composer) with true, and the calls through the last
                    // n2.b_2.q use it together with the policy from j_2.g(14) and c_2.m and the
                    // composer's H and C results.
                    val scrolled = androidx.work.impl.r_2.J(modifier, androidx.work.impl.r_2.I(composer), true)
                    val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(14), b3.c_2.m, composer, 6
                    )
                    // From here to n2.b_2.q(materialized, ...), the steps match index 23 in order
                    // and differ only in their inputs. Keep the two copies in the same order when
                    // editing either.
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(scrolled, composer)
                    val factory = b4.l_2.b
                    // If composer.w() returns null, n2.b_2.k() runs and a NullPointerException is
                    // thrown. Nothing after it in this branch executes, and composer.L() is never
                    // reached.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // composer.p() chooses between composer.g(factory) and composer.D(). It is
                    // read again below, where a true result forces the j0.f0_2.t call.
                    if (composer.p()) {
                        composer.g(factory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    // j0.f0_2.t runs when composer.p() is true or when composer.h() differs from
                    // the hash read earlier. If neither holds, the call is skipped.
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).a
                    val fontWeight = o4.n.q
                    // The heading line uses this.text with color field a and weight o4.n.q, drawn
                    // ahead of the sections.
                    u1.mc_2.b(this.text, null, color, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1572864, 0, 262074)
                    // Four sections follow in the order rating, voting, raffle and privacy, with
                    // 4, 5, 4 and 4 items, 17 in total. Item resources are listed in numeric
                    // order, and each array goes through h_2.J before being passed.
                    AwardsRulesSection(
                        a.a_2.A(R.string.awards_rules_rating_title, composer),
                        android.support.v4.media.session.h_2.J(
                            arrayOf(
                                a.a_2.A(R.string.awards_rules_rating_1, composer),
                                a.a_2.A(R.string.awards_rules_rating_2, composer),
                                a.a_2.A(R.string.awards_rules_rating_3, composer),
                                a.a_2.A(R.string.awards_rules_rating_4, composer)
                            )
                        ),
                        composer,
                        0
                    )
                    // u1.h8_2.i is called between sections, three times in all, and not after the
                    // last one.
                    u1.h8_2.i(null, 0.0f, 0L, composer, 0, 7)
                    AwardsRulesSection(
                        a.a_2.A(R.string.awards_rules_voting_title, composer),
                        android.support.v4.media.session.h_2.J(
                            arrayOf(
                                a.a_2.A(R.string.awards_rules_voting_1, composer),
                                a.a_2.A(R.string.awards_rules_voting_2, composer),
                                a.a_2.A(R.string.awards_rules_voting_3, composer),
                                a.a_2.A(R.string.awards_rules_voting_4, composer),
                                a.a_2.A(R.string.awards_rules_voting_5, composer)
                            )
                        ),
                        composer,
                        0
                    )
                    u1.h8_2.i(null, 0.0f, 0L, composer, 0, 7)
                    AwardsRulesSection(
                        a.a_2.A(R.string.awards_rules_raffle_title, composer),
                        android.support.v4.media.session.h_2.J(
                            arrayOf(
                                a.a_2.A(R.string.awards_rules_raffle_1, composer),
                                a.a_2.A(R.string.awards_rules_raffle_2, composer),
                                a.a_2.A(R.string.awards_rules_raffle_3, composer),
                                a.a_2.A(R.string.awards_rules_raffle_4, composer)
                            )
                        ),
                        composer,
                        0
                    )
                    u1.h8_2.i(null, 0.0f, 0L, composer, 0, 7)
                    AwardsRulesSection(
                        a.a_2.A(R.string.awards_rules_privacy_title, composer),
                        android.support.v4.media.session.h_2.J(
                            arrayOf(
                                a.a_2.A(R.string.awards_rules_privacy_1, composer),
                                a.a_2.A(R.string.awards_rules_privacy_2, composer),
                                a.a_2.A(R.string.awards_rules_privacy_3, composer),
                                a.a_2.A(R.string.awards_rules_privacy_4, composer)
                            )
                        ),
                        composer,
                        0
                    )
                    // composer.u() and composer.L() appear together in both index 15 and index 23.
                    // Keep them together when editing either branch.
                    composer.L()
                } else {
                    composer.y()
                }
            }

            16 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Indices 16 and 18 share padding 10 and 5 and a size from z.d_2.G(11). Index
                    // 16 adds color field m and weight o4.n.V, while 18 passes 0L for color and
                    // uses o4.n.q.
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 10, 5)
                    val fontSize = z.d_2.G(11)
                    val fontWeight = o4.n.V
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).m
                    u1.mc_2.b(this.text, padded, color, fontSize, null, fontWeight, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 1597488, 28032, 233384)
                } else {
                    composer.y()
                }
            }

            17 -> MotivationQuoteCard(text, composer, n2.b_2.t(1))

            18 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 10, 5)
                    val fontSize = z.d_2.G(11)
                    val fontWeight = o4.n.q
                    u1.mc_2.b(this.text, padded, 0L, fontSize, null, fontWeight, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 1597488, 28032, 233388)
                } else {
                    composer.y()
                }
            }

            19 -> FeaturedQuoteCard(text, composer, n2.b_2.t(1))

            20 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 14, 10)
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).z
                    // The only branch that passes an alignment, v4.k_2(3), in the eighth position.
                    // It also uses padding 14 and 10 and color field z, with no weight or style.
                    val textAlign = v4.k_2(3)
                    u1.mc_2.b(this.text, padded, color, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null, composer,
                        48, 0, 261112)
                } else {
                    composer.y()
                }
            }

            23 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // modifier first goes through s2_2.e with 1.0f and then gets padding 14 and
                    // 10. The result goes to the wrapper, and the inner text call receives null.
                    val padded = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), 14, 10
                    )
                    // Uses m2_2.a with j_2.e, c_2.k and 54, where index 15 uses b0_2.a with
                    // j_2.g(14), c_2.m and 6.
                    val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.e, b3.c_2.k, composer, 54
                    )
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val factory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(factory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // The inner text uses style h, weight o4.n.V and color q. These are the same
                    // weight and color as the default branch, which uses style n and padding 12
                    // and 6 and has no wrapper.
                    val style = (composer.x(u1.gd.a) as u1.fd_2).h
                    val fontWeight = o4.n.V
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).q
                    u1.mc_2.b(this.text, null, color, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer,
                        1572864, 0, 131002)
                    composer.L()
                } else {
                    composer.y()
                }
            }

            26 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Only a style, field m, is set; modifier, color and weight are left null or
                    // zero.
                    val style = (composer.x(u1.gd.a) as u1.fd_2).m
                    u1.mc_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                        131070)
                } else {
                    composer.y()
                }
            }

            27 -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Style n, color field i and padding 10 and 6, with no weight.
                    val style = (composer.x(u1.gd.a) as u1.fd_2).n
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).i
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 10, 6)
                    u1.mc_2.b(this.text, padded, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
                        48, 0, 131064)
                } else {
                    composer.y()
                }
            }

            else -> {
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Reached by every index not listed above: padding 12 and 6, style n, weight
                    // o4.n.V and color field q.
                    val padded = androidx.compose.foundation.layout.k_2.x(modifier, 12, 6)
                    val style = (composer.x(u1.gd.a) as u1.fd_2).n
                    val fontWeight = o4.n.V
                    val color = (composer.x(u1.u1_2.a) as u1.t1_2).q
                    u1.mc_2.b(this.text, padded, color, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1572912, 0, 131000)
                } else {
                    composer.y()
                }
            }
        }
    }
}
