/*
 * Draws the book-finish reward card as a composable body with two modes, selected by variant.
 * Variant 0 calls bb_2.a with a full-width modifier and a lambda from w2.p_2.d. That lambda wraps
 * a copy of this object with variant 1 and the same payload, rewards and actions. The copy builds
 * a gradient-filled, padded column with the title, subtitle, FinishedBadge, RewardRow, RewardList,
 * an optional RarityLegend and the primary and secondary buttons. Both modes cast their arguments
 * to v_2 and Int and draw only when cardId.E returns true; otherwise they call cardId.y alone.
 */
package app.cards

import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.s2_2
import app.helpers.AppHelpers
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.SharedCalls
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import animation.f0_2
import app.functions.a_2
import app.functions.p_2
import app.compose.v_2
import qg.m0_2
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import app.material.t1_2
import app.material.u1_2

// Variant 0 hosts variant 1 as a composable lambda; other variants draw the card body.
class BookFinishCardContent(
    @JvmField val payload: BookFinishRewardPayload,
    @JvmField val rewards: List<*>,
    @JvmField val onPrimaryAction: a_2,
    @JvmField val onSecondaryAction: a_2,
    @JvmField val variant: Int
) : p_2 {
    /**
     * Both branches return m0_2.a, so the caller gets the same value whether or not anything was
     * drawn; composerArg must be a v_2 and changedArg an Int for the casts to pass.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val variant = this.variant
        val done = m0_2.a
        val modifier = b3.r_2.a
        when (variant) {
            0 -> {
                val cardId = composerArg as v_2
                val locations = changedArg as Int
                // The first argument is bit 0 of locations. The second is false only when the low
                // two bits equal binary 10, so locations 2 gives false while 0, 1 and 3 give true.
                if (cardId.E(locations and 1, (locations and 3) != 2)) {
                    // The third argument is field n of the t1_2 read through cardId.x(u1_2.a), the
                    // same field the other variant uses as its middle gradient stop.
                    bb_2.a(
                        s2_2.c(modifier, 1.0f), null, (cardId.x(u1_2.a) as t1_2).n, 0L, 0.0f, 0.0f, null,
                        w2.p_2.d(
                            1233675862,
                            BookFinishCardContent(payload, rewards, onPrimaryAction, onSecondaryAction, 1),
                            cardId
                        ),
                        cardId, 12582918, 122
                    )
                } else {
                    cardId.y()
                }
                return done
            }
            else -> {
                val cardId = composerArg as v_2
                val locations = changedArg as Int
                if (cardId.E(locations and 1, (locations and 3) != 2)) {
                    val fullSize = s2_2.c(modifier, 1.0f)
                    // Three stops run from the start of the gradient to its end: field a passed
                    // through i3.q_2.c with 0.1, field n wrapped unchanged, and field f passed
                    // through i3.q_2.c with 0.08.
                    val colors = arrayOfNulls<i3.q_2>(3)
                    val colorScheme = u1_2.a
                    val topColor = i3.q_2.c(0.1f, (cardId.x(colorScheme) as t1_2).a)
                    colors[0] = i3.q_2(topColor)
                    val middleColor = (cardId.x(colorScheme) as t1_2).n
                    colors[1] = i3.q_2(middleColor)
                    val bottomColor = i3.q_2.c(0.08f, (cardId.x(colorScheme) as t1_2).f)
                    colors[2] = i3.q_2(bottomColor)
                    // Mask 14 sets bits 2 and 4, so createLinearGradientAt ignores both 0.0f
                    // arguments. The gradient then spans y from 0 to positive infinity with x 0 at
                    // both ends, running vertically over the full-width modifier.
                    val background = androidx.work.impl.r_2.J(
                        androidx.compose.foundation.a_2.a(
                            fullSize,
                            AppHelpers.createLinearGradientAt(
                                android.support.v4.media.session.h_2.J(*colors), 0.0f, 0.0f, 14
                            ),
                            null,
                            6
                        ),
                        androidx.work.impl.r_2.I(cardId),
                        true
                    )
                    // horizontalPadding also sets the height of the spacer above FinishedBadge,
                    // and verticalPadding also feeds the primary button's spacedModifier, so
                    // changing either value moves those as well.
                    val horizontalPadding = 20f
                    val verticalPadding = 24f
                    val padded = androidx.compose.foundation.layout.k_2.x(background, horizontalPadding, verticalPadding)
                    val measurePolicy = b0_2.a(androidx.compose.foundation.layout.j_2.c, b3.c_2.n, cardId, 48)
                    val keyHash = cardId.H()
                    val localMap = cardId.C()
                    val materialized = kotlin.text.p_2.C(padded, cardId)
                    val factory = b4.l_2.b
                    // Emits the column node and applies its measure policy, locals and modifier.
                    if (cardId.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    cardId.u()
                    if (cardId.p()) {
                        cardId.g(factory)
                    } else {
                        cardId.D()
                    }
                    n2.b_2.q(measurePolicy, b4.l_2.f, cardId)
                    n2.b_2.q(localMap, b4.l_2.e, cardId)
                    val setKeyHash = b4.l_2.g
                    // f0_2.t writes the key hash from cardId.H() only when cardId.p() is true or
                    // cardId.h() differs from that hash.
                    if (cardId.p() || cardId.h() != keyHash) {
                        f0_2.t(keyHash, cardId, keyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, cardId)
                    val title = a.a_2.A(R.string.book_finished_stats_title, cardId)
                    val typography = gd.a
                    val titleStyle = (cardId.x(typography) as fd_2).f
                    mc_2.b(
                        title, null, 0L, 0L, null, o4.n.q, 0L, v4.k_2(3), 0L, 0, false, 0, 0, titleStyle, cardId,
                        1572864, 0, 129982
                    )
                    val subtitle = v9.b_2.f(modifier, 6, cardId, R.string.book_finished_stats_subtitle, cardId)
                    val subtitleStyle = (cardId.x(typography) as fd_2).j
                    mc_2.b(
                        subtitle, null, (cardId.x(colorScheme) as t1_2).s, 0L, null, null, 0L, v4.k_2(3), 0L, 0,
                        false, 0, 0, subtitleStyle, cardId, 0, 0, 130042
                    )

                    androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, horizontalPadding), cardId)

                    FinishedBadge(payload.title, payload.author, payload.coverUrl, payload.localCoverPath, cardId, 0)

                    val gap = 16f
                    androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, gap), cardId)

                    RewardRow(payload, cardId, BookFinishRewardPayload.`$stable`)

                    androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, gap), cardId)

                    // RewardList reads payload.rewards, while the emptiness check and RarityLegend
                    // below use the separate rewards constructor list, so the legend depends only
                    // on that second list.
                    RewardList(payload.rewards, cardId, 0)

                    // Each branch calls cardId.N with its own key, and both paths reach the single
                    // cardId.F after the if/else. A new branch needs its own key and must still be
                    // followed by that one F call.
                    if (rewards.isNotEmpty()) {
                        cardId.N(1107603495)
                        androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, gap), cardId)
                        RarityLegend(rewards, cardId, 0)
                    } else {
                        cardId.N(1092577826)
                    }
                    cardId.F()

                    // The primary button is spaced by 24 and the secondary by 10 through
                    // SharedCalls.spacedModifier, both with 1.0f as the last argument.
                    val primaryModifier = SharedCalls.spacedModifier(modifier, verticalPadding, cardId, modifier, 1.0f)
                    h8_2.n(
                        onPrimaryAction, primaryModifier, false, null, null, null, null,
                        BookFinishLambdas.primaryActionContent, cardId, 805306416, 508
                    )
                    val secondaryModifier = SharedCalls.spacedModifier(modifier, 10f, cardId, modifier, 1.0f)
                    h8_2.b(
                        onSecondaryAction, secondaryModifier, false, null, null, null, null, null,
                        BookFinishLambdas.secondaryActionContent, cardId, 805306416, 508
                    )
                    cardId.L()
                } else {
                    cardId.y()
                }
                return done
            }
        }
    }

}
