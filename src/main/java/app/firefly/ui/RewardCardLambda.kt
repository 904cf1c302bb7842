/*
 * RewardCardLambda is a two-argument function object whose kind field picks one of seven paths
 * when invoke runs. Each path casts data to the type it needs, casts p1 to n2.v_2 and p2 to Int,
 * and then either hands off to a composable defined elsewhere or emits text, a column or an icon
 * box in place. The three fields are set once by the constructors and only read in invoke, which
 * returns Unit on every path. badgeCount is passed along as a plain value in kinds 0 to 4, but in
 * kind 5 and the default path it is ORed with 1 into the last argument.
 */
package app.firefly.ui

import app.awards.ui.AwardsComposables
import badges.IconBadgeKt
import badges.IconBadgeMode
import app.cards.BookFinishedUiKt
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.network.AwardPublicRaffleResultDto

class RewardCardLambda : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val badgeCount: Int
    /**
     * Must hold the type the chosen kind casts to: BookCommunityImpression for 0, w2.c_2 for 1,
     * u1.t1_2 for 2, ImportPreview for 3, p3.e_2 for 4, AwardPublicRaffleResultDto for 5 and
     * BookFinishRewardPayload for any other kind; a value of another type makes the cast in invoke
     * throw ClassCastException.
     */
    @JvmField val data: Any?

    constructor(badgeCount: Int, data: Any?, kind: Int) {
        this.kind = kind
        this.badgeCount = badgeCount
        this.data = data
    }

    /**
     * Fixes kind to 0, so invoke renders CommunityImpressionRow for this impression.
     */
    constructor(data: BookCommunityImpression?, badgeCount: Int, unused: Int) : this(badgeCount, data, 0)

    constructor(data: Any?, badgeCount: Int, kind: Int) : this(badgeCount, data, kind)

    /**
     * Fixes kind to 1, so invoke passes this w2.c_2 value to CountBadgeBox.
     */
    constructor(badgeCount: Int, unused: Int, data: w2.c_2?) : this(badgeCount, data, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierCompanion = b3.r_2.a
        when (kind) {
            0 -> {
                val impression = data as BookCommunityImpression
                val composer = p1 as n2.v_2
                p2 as Int
                BookDetailComposables.CommunityImpressionRow(impression, badgeCount, composer, n2.b_2.t(1))
            }
            1 -> {
                val content = data as w2.c_2
                val composer = p1 as n2.v_2
                p2 as Int
                BookDetailComposables.CountBadgeBox(badgeCount, content, composer, n2.b_2.t(49))
            }
            2 -> {
                val colorScheme = data as u1.t1_2
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // The second argument is true unless the low two bits of changed equal 2: changed
                // 2 or 6 gives false, while 0, 1 or 3 give true; when composer.E returns false,
                // only composer.y() runs and no label is emitted.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The badge shows at most two digits
                    val label = (if (badgeCount > 99) 99 else badgeCount).toString()
                    val labelModifier = androidx.compose.foundation.layout.k_2.x(modifierCompanion, 5f, 1f)
                    val labelStyle = (composer.x(u1.gd.a) as u1.fd_2).o
                    // A badgeCount of 150 reaches this call as "99" and 42 as "42", drawn in
                    // colorScheme.b with field o of the u1.gd.a typography local.
                    u1.mc_2.b(
                        label, labelModifier, colorScheme.b, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 1572912, 0, 131000
                    )
                } else {
                    composer.y()
                }
            }
            3 -> {
                val preview = data as LibraryCsvImporter.ImportPreview
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifierCompanion, 15f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(5f), b3.c_2.m, composer, 6
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(paddedModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // If composer.w() returns null, n2.b_2.k() is called and a
                    // NullPointerException is thrown, so neither text is emitted for that call.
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
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(columnLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    // columnHash was read before composer.u(), so the hash step runs when
                    // composer.p() is true or composer.h() no longer equals that earlier value.
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnModifier, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.import_library_attention_title, composer)
                    val typographyLocal = u1.gd.a
                    u1.mc_2.b(
                        title, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0,
                        (composer.x(typographyLocal) as u1.fd_2).i, composer, 1572864, 0, 131006
                    )
                    // The format arguments go in the order badgeCount then preview.skippedRows, so
                    // a badgeCount of 12 with 3 skipped rows yields [12, 3]; swapping them would
                    // fill the string's placeholders wrongly.
                    val body = a.a_2.B(
                        R.string.import_library_attention_body,
                        arrayOf<Any?>(badgeCount, preview.skippedRows),
                        composer
                    )
                    val bodyStyle = (composer.x(typographyLocal) as u1.fd_2).l
                    u1.mc_2.b(
                        body, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    composer.L()
                } else {
                    composer.y()
                }
            }
            4 -> {
                val icon = data as p3.e_2
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val boxModifier = kotlin.text.p_2.C(modifierCompanion, composer)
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
                    n2.b_2.q(boxLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != boxHash) {
                        j0.f0_2.t(boxHash, composer, boxHash, setHash)
                    }
                    n2.b_2.q(boxModifier, b4.l_2.d, composer)
                    val tint = (composer.x(u1.u1_2.a) as u1.t1_2).a
                    // Receives the Adaptive mode, the p3.e_2 icon, badgeCount, the sizes 51f and
                    // 28f and field a of the u1.u1_2.a local as tint.
                    IconBadgeKt.IconWithBadge(
                        IconBadgeMode.Adaptive, icon, null, null, badgeCount, 51f, 28f, tint, composer, 1769862, 8
                    )
                    composer.L()
                } else {
                    composer.y()
                }
            }
            5 -> {
                val result = data as AwardPublicRaffleResultDto
                val composer = p1 as n2.v_2
                p2 as Int
                // badgeCount is ORed into the last argument, so 0 gives n2.b_2.t(1), 6 gives
                // n2.b_2.t(7) and any odd value passes through unchanged.
                AwardsComposables.PublicRaffleResultCard(result, composer, n2.b_2.t(badgeCount or 1))
            }
            else -> {
                // Every kind outside 0 to 5 lands here and needs a BookFinishRewardPayload;
                // badgeCount is ORed with 1 the same way as in kind 5.
                val reward = data as BookFinishRewardPayload
                val composer = p1 as n2.v_2
                p2 as Int
                BookFinishedUiKt.BookFinishRewardCard(reward, composer, n2.b_2.t(badgeCount or 1))
            }
        }
        return Unit
    }
}
