/*
 * Renders a cards overview in one of two layouts chosen by variant, which only the secondary
 * constructors set, since the primary constructor is private. Both layouts show profile dust and
 * packs plus a "ready" total, then two equal-weight shop buttons wired to onShopCardsClick and
 * onShopPacksClick. Three CardsSections.section blocks follow, for the card shop, weekly
 * challenges and combinations. Their contents share scope, context and the list states, and take a
 * trailing index that is 1 in variant 0 and 0 in variant 1. The four counters are mixed
 * differently: variant 0 totals firstCount + secondCount and feeds thirdCount and fourthCount to
 * the sections, while variant 1 totals secondCount + fourthCount and feeds firstCount and
 * thirdCount.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

/**
 * Cards overview with shop, weekly challenges and combinations sections. Variant 0 starts with a
 * summary header and weighted shop buttons, variant 1 with a row of stat tiles; the counters are
 * read in a different order by each variant.
 */
class CardsOverviewContent private constructor(
    val variant: Int,
    val firstCount: Int,
    val weeklyChallenges: List<*>,
    val secondCount: Int,
    val thirdCount: Int,
    val combinations: List<*>,
    val fourthCount: Int,
    val profile: PlayerProfile,
    val onShopCardsClick: kh.a_2,
    val onShopPacksClick: kh.a_2,
    val scope: vh.g0_2,
    val context: Context,
    val weeklyListState: y2.s_2,
    val combinationsListState: y2.s_2,
    val combinationsState: n2.g2_2
) : kh.q_2 {

    /**
     * This is the variant 0 constructor. It takes profile first and the counters before the lists,
     * then reorders everything into the private constructor's slots.
     */
    constructor(
        profile: PlayerProfile, firstCount: Int, secondCount: Int, thirdCount: Int, weeklyChallenges: List<*>,
        fourthCount: Int, combinations: List<*>, onShopCardsClick: kh.a_2, onShopPacksClick: kh.a_2,
        scope: vh.g0_2, context: Context, weeklyListState: y2.s_2, combinationsListState: y2.s_2,
        combinationsState: n2.g2_2
    ) : this(
        0, firstCount, weeklyChallenges, secondCount, thirdCount, combinations, fourthCount, profile,
        onShopCardsClick, onShopPacksClick, scope, context, weeklyListState, combinationsListState,
        combinationsState
    )

    /**
     * This is the variant 1 constructor. Its parameters follow the private constructor's order
     * exactly, minus the leading variant.
     */
    constructor(
        firstCount: Int, weeklyChallenges: List<*>, secondCount: Int, thirdCount: Int, combinations: List<*>,
        fourthCount: Int, profile: PlayerProfile, onShopCardsClick: kh.a_2, onShopPacksClick: kh.a_2,
        scope: vh.g0_2, context: Context, weeklyListState: y2.s_2, combinationsListState: y2.s_2,
        combinationsState: n2.g2_2
    ) : this(
        1, firstCount, weeklyChallenges, secondCount, thirdCount, combinations, fourthCount, profile,
        onShopCardsClick, onShopPacksClick, scope, context, weeklyListState, combinationsListState,
        combinationsState
    )

    /**
     * Any variant other than 0 takes the else branch. o1 must be the n2.v_2 composer and o2 a
     * non-null Int of flags, or the casts fail. Both branches return qg.m0_2.a.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any {
        val variant = this.variant
        val unit = qg.m0_2.a
        val topAlignment = b3.c_2.j
        val modifier = b3.r_2.a
        // secondCount is read once here because both branches use it. Variant 0 uses it in the
        // ready total and in the combinations text; variant 1 uses it in the ready total and in
        // the weekly text.
        val secondCount = this.secondCount
        when (variant) {
            0 -> {
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                // The body runs only when composer.E returns true for bit 0 of changed and for
                // whether (changed and 0x11) differs from 16. For example, changed = 16 makes the
                // second argument false. Otherwise only composer.y() runs.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val title = a.a_2.A(R.string.profile2_cards_overview_title, composer)
                    val description = a.a_2.A(R.string.profile2_cards_overview_desc, composer)
                    // Three label/value pairs are built in the order dust, packs, ready. Ready is
                    // firstCount + secondCount as a string, so 3 and 2 give "5".
                    val stats = arrayOfNulls<qg.y_2>(3)
                    val dustLabel = a.a_2.A(R.string.card_shop_stat_dust, composer)
                    val profile = profile
                    val dust = profile.dust.toString()
                    stats[0] = qg.y_2(dustLabel, dust)
                    val packsLabel = a.a_2.A(R.string.card_shop_stat_packs, composer)
                    val packs = profile.packs.toString()
                    stats[1] = qg.y_2(packsLabel, packs)
                    val readyLabel = a.a_2.A(R.string.profile2_cards_ready, composer)
                    val firstCount = this.firstCount
                    val ready = (firstCount + secondCount).toString()
                    stats[2] = qg.y_2(readyLabel, ready)
                    CardsSections.overviewHeader(title, description, android.support.v4.media.session.h_2.J(stats), null, composer, 0)
                    val arrangement = androidx.compose.foundation.layout.j_2.g(10f)
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // This is the horizontal row for the two shop buttons: full width, with a 10
                    // gap and b3.c_2.j alignment. Its setup follows the same order as the other
                    // nodes, and the composer.L() after the second button closes it.
                    val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                        arrangement, topAlignment,
                        composer, 6
                    )
                    val keyHash = composer.H()
                    val locals = composer.C()
                    val materialized = kotlin.text.p_2.C(rowModifier, composer)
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
                    // The weight 1.0 is checked positive and capped at Float.MAX_VALUE before
                    // LayoutWeightElement is built with fill set to true. Both buttons get 1.0, so
                    // neither takes more of the row than the other.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val cardsWeight = LayoutWeightElement(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE
                        else 1.0f, true
                    )
                    val cardsButtonContent = CardsComposableSingletons.overviewShopCardsLabel
                    val onShopCardsClick = onShopCardsClick
                    // The button label comes from
                    // CardsComposableSingletons.overviewShopCardsLabel, while variant 1 uses the
                    // statsShop labels instead. The trailing integers are identical for both
                    // buttons in both variants.
                    u1.h8_2.n(onShopCardsClick, cardsWeight, false, null, null, null, null, cardsButtonContent, composer, 805306368, 508)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val packsWeight = LayoutWeightElement(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE
                        else 1.0f, true
                    )
                    val packsButtonContent = CardsComposableSingletons.overviewShopPacksLabel
                    val onShopPacksClick = onShopPacksClick
                    u1.h8_2.n(onShopPacksClick, packsWeight, false, null, null, null, null, packsButtonContent, composer, 805306368, 508)
                    composer.L()
                    val scope = scope
                    val context = context
                    // The card shop section gives CardShopSectionContent the profile, scope,
                    // context and onShopPacksClick, with 1 as the last argument (variant 1 passes
                    // 0). The content goes through w2.p_2.d with a key that is different at each
                    // call site.
                    CardsSections.section(
                        a.a_2.A(R.string.card_shop_title, composer), null,
                        a.a_2.A(R.string.card_shop_supporting, composer),
                        w2.p_2.d(281572430, CardShopSectionContent(profile, scope, context, onShopPacksClick, 1), composer), composer, 3072, 2
                    )
                    val weeklyTitle = a.a_2.A(R.string.weekly_challenges_title, composer)
                    // The format arguments for the weekly supporting text are thirdCount, the
                    // number of weekly challenges and firstCount, in that order. For example,
                    // thirdCount 2, five challenges and firstCount 3 give (2, 5, 3). The same
                    // thirdCount is passed to WeeklyChallengesSectionContent.
                    val weeklyArgs = arrayOfNulls<Any>(3)
                    val thirdCount = this.thirdCount
                    weeklyArgs[0] = thirdCount
                    val weeklyChallenges = weeklyChallenges
                    weeklyArgs[1] = weeklyChallenges.size
                    weeklyArgs[2] = firstCount
                    CardsSections.section(
                        weeklyTitle, null,
                        a.a_2.B(R.string.weekly_challenges_supporting, weeklyArgs, composer),
                        w2.p_2.d(2113031479, WeeklyChallengesSectionContent(weeklyChallenges, thirdCount, weeklyListState, scope, context, 1), composer), composer, 3072, 2
                    )
                    val combinationsTitle = a.a_2.A(R.string.combinations_title, composer)
                    // The combinations text gets fourthCount, combinations.size and secondCount in
                    // that order. CombinationsSectionContent receives that fourthCount along with
                    // onShopCardsClick, combinationsState and the combinations list state.
                    val combinationsArgs = arrayOfNulls<Any>(3)
                    val fourthCount = this.fourthCount
                    combinationsArgs[0] = fourthCount
                    val combinations = this.combinations
                    combinationsArgs[1] = combinations.size
                    combinationsArgs[2] = secondCount
                    CardsSections.section(
                        combinationsTitle, null,
                        a.a_2.B(R.string.combinations_supporting, combinationsArgs, composer),
                        w2.p_2.d(-1830626410, CombinationsSectionContent(combinations, fourthCount, combinationsListState, onShopCardsClick, scope, context, combinationsState, 1), composer), composer, 3072, 2
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            else -> {
                // The variant 1 layout has no overviewHeader. It starts with a row of three stat
                // tiles, then a separate button row, then the same three sections.
                val composer = o1 as n2.v_2
                val changed = o2 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The 10 spacing is shared by the tile row and the button row.
                    val spacing = 10f
                    val statsArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                    val statsModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val statsMeasurePolicy = androidx.compose.foundation.layout.m2_2.a(
                        statsArrangement, topAlignment,
                        composer, 6
                    )
                    val statsKeyHash = composer.H()
                    val statsLocals = composer.C()
                    val statsMaterialized = kotlin.text.p_2.C(statsModifier, composer)
                    // constructor and the set* values are captured once here and reused for the
                    // button row's node setup below, so both rows follow the same setup order.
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
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(statsMeasurePolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(statsLocals, setLocals, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != statsKeyHash) {
                        j0.f0_2.t(statsKeyHash, composer, statsKeyHash, setKeyHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(statsMaterialized, setModifier, composer)
                    val dustLabel = a.a_2.A(R.string.card_shop_stat_dust, composer)
                    val profile = profile
                    val dust = profile.dust.toString()
                    // The tiles show dust, packs and a ready total of secondCount + fourthCount,
                    // so 2 and 4 give "6". Each tile's modifier comes from rowScope.a(modifier,
                    // 1.0f).
                    val rowScope = androidx.compose.foundation.layout.q2_2.a
                    CardsSections.statTile(0, rowScope.a(modifier, 1.0f), dustLabel, dust, composer)
                    val packsLabel = a.a_2.A(R.string.card_shop_stat_packs, composer)
                    val packs = profile.packs.toString()
                    CardsSections.statTile(0, rowScope.a(modifier, 1.0f), packsLabel, packs, composer)
                    val readyLabel = a.a_2.A(R.string.profile2_cards_ready, composer)
                    val fourthCount = this.fourthCount
                    val ready = (secondCount + fourthCount).toString()
                    CardsSections.statTile(0, rowScope.a(modifier, 1.0f), readyLabel, ready, composer)
                    // This pairs with the tile row's setup above. The button row that follows has
                    // its own setup and its own closing composer.L().
                    composer.L()
                    val buttonsArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                    val buttonsModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val buttonsMeasurePolicy = androidx.compose.foundation.layout.m2_2.a(
                        buttonsArrangement,
                        topAlignment, composer, 6
                    )
                    val buttonsKeyHash = composer.H()
                    val buttonsLocals = composer.C()
                    val buttonsMaterialized = kotlin.text.p_2.C(buttonsModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(buttonsMeasurePolicy, setMeasurePolicy, composer)
                    n2.b_2.q(buttonsLocals, setLocals, composer)
                    if (composer.p() || composer.h() != buttonsKeyHash) {
                        j0.f0_2.t(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
                    }
                    n2.b_2.q(buttonsMaterialized, setModifier, composer)
                    // Button weights come from rowScope.a with 1.0, rather than the inline
                    // LayoutWeightElement used in variant 0, so both buttons get the same weight
                    // value.
                    val cardsWeight = rowScope.a(modifier, 1.0f)
                    val cardsButtonContent = CardsComposableSingletons.statsShopCardsLabel
                    val onShopCardsClick = onShopCardsClick
                    u1.h8_2.n(onShopCardsClick, cardsWeight, false, null, null, null, null, cardsButtonContent, composer, 805306368, 508)
                    val packsWeight = rowScope.a(modifier, 1.0f)
                    val packsButtonContent = CardsComposableSingletons.statsShopPacksLabel
                    val onShopPacksClick = onShopPacksClick
                    u1.h8_2.n(onShopPacksClick, packsWeight, false, null, null, null, null, packsButtonContent, composer, 805306368, 508)
                    composer.L()
                    val scope = scope
                    val context = context
                    // CardShopSectionContent gets 0 as its last argument here and 1 in variant 0,
                    // and the w2.p_2.d keys differ as well.
                    CardsSections.section(
                        a.a_2.A(R.string.card_shop_title, composer), null,
                        a.a_2.A(R.string.card_shop_supporting, composer),
                        w2.p_2.d(650278952, CardShopSectionContent(profile, scope, context, onShopPacksClick, 0), composer), composer, 3072, 2
                    )
                    val weeklyTitle = a.a_2.A(R.string.weekly_challenges_title, composer)
                    // The weekly arguments here are firstCount, the number of challenges and
                    // secondCount, for example (3, 5, 2). firstCount is also the count given to
                    // WeeklyChallengesSectionContent.
                    val weeklyArgs = arrayOfNulls<Any>(3)
                    val firstCount = this.firstCount
                    weeklyArgs[0] = firstCount
                    val weeklyChallenges = weeklyChallenges
                    weeklyArgs[1] = weeklyChallenges.size
                    weeklyArgs[2] = secondCount
                    CardsSections.section(
                        weeklyTitle, null,
                        a.a_2.B(R.string.weekly_challenges_supporting, weeklyArgs, composer),
                        w2.p_2.d(1255633873, WeeklyChallengesSectionContent(weeklyChallenges, firstCount, weeklyListState, scope, context, 0), composer), composer, 3072, 2
                    )
                    val combinationsTitle = a.a_2.A(R.string.combinations_title, composer)
                    // The combinations arguments are thirdCount, combinations.size and
                    // fourthCount. thirdCount is the count passed to CombinationsSectionContent,
                    // with 0 as its last argument.
                    val combinationsArgs = arrayOfNulls<Any>(3)
                    val thirdCount = this.thirdCount
                    combinationsArgs[0] = thirdCount
                    val combinations = this.combinations
                    combinationsArgs[1] = combinations.size
                    combinationsArgs[2] = fourthCount
                    CardsSections.section(
                        combinationsTitle, null, a.a_2.B(R.string.combinations_supporting, combinationsArgs, composer),
                        w2.p_2.d(1231943024, CombinationsSectionContent(combinations, thirdCount, combinationsListState, onShopCardsClick, scope, context, combinationsState, 0), composer), composer, 3072, 2
                    )
                } else {
                    composer.y()
                }
                return unit
            }
        }
    }
}
