/*
 * Builds the padded column shown for one unlocked card, in one of two layouts chosen by which
 * constructor created the object. Each invoke call passes bits of its number argument to
 * composer.E. When E returns true, it opens one column node, emits a tinted title and a body text,
 * and closes the node with composer.L. When E returns false, it calls composer.y and emits
 * nothing. The quote layout takes its title from a string resource and falls back to a second
 * resource when the flavor text is unusable. The other layout uses the card name and falls back to
 * a line built from the type, set and book title. Both layouts only read card and tint, which are
 * fixed at construction.
 */
package app.cards

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import animation.f0_2
import qg.k0_2
import qg.m0_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2

class CardDetailsContent : kh.p_2<n2.v_2, Int, m0_2> {
    // 0 shows the card's quote, 1 shows its name and description
    val mode: Int
    /**
     * The card supplies flavor text, name, description, type, set id and book title to the two
     * layouts.
     */
    val card: UnlockedCard
    /**
     * Only tint.a is read, and it is cast to i3.q_2 at each use; the a field of that cast colors
     * both titles, and any other runtime type for tint.a makes invoke throw ClassCastException.
     */
    val tint: k0_2<*, *>

    /**
     * Putting tint first selects mode 0, the quote layout. The two constructors differ only in
     * parameter order, so swapping the arguments at a call site switches the layout without any
     * error.
     */
    constructor(tint: k0_2<*, *>, card: UnlockedCard) {
        mode = 0
        this.tint = tint
        this.card = card
    }

    /**
     * Putting card first selects mode 1. Because invoke sends every mode other than 0 to the same
     * branch, this is the name and description layout.
     */
    constructor(card: UnlockedCard, tint: k0_2<*, *>) {
        mode = 1
        this.card = card
        this.tint = tint
    }

    /**
     * Dispatches on mode: 0 takes the quote branch, and every other value takes the name branch.
     * Both branches return m0_2.a, so all visible output goes through composer calls.
     */
    override fun invoke(composer: n2.v_2, number: Int): m0_2 {
        val result = m0_2.a
        val start = b3.c_2.m
        val modifier = b3.r_2.a
        // Holds the chosen body text. It starts null so each branch can tell whether the card
        // supplied usable text before choosing a fallback.
        var text: String? = null
        when (mode) {
            0 -> {
                // The bit tests feed composer.E: number 2 gives E(0, false), number 3 gives E(1,
                // true) and number 0 gives E(0, true). When E returns false, everything up to the
                // else is skipped and only composer.y runs.
                if (composer.E(number and 1, (number and 3) != 2)) {
                    val padded = androidx.compose.foundation.layout.k_2.w(modifier, 16f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f),
                        start,
                        composer,
                        6
                    )
                    // The key hash and the composer.C map are read before the node starts because
                    // both are written into it further down. The modifier is materialized through
                    // kotlin.text.p_2.C against the same composer.
                    val compositeKeyHash = composer.H()
                    val compositionLocalMap = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val constructor = b4.l_2.b
                    // A null composer.w() ends the call here: n2.b_2.k() runs, and if it returns,
                    // a KotlinNothingValueException is thrown, so no node is started.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw kotlin.KotlinNothingValueException()
                    }
                    composer.u()
                    // composer.p() decides between composer.g with the b4.l_2.b constructor and
                    // composer.D. The measure policy, locals and modifier below are written on
                    // both paths.
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(compositionLocalMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    // f0_2.t writes the key hash only when composer.p() is true or when
                    // kotlin.jvm.internal.l_2.c does not match composer.h() with the hash read
                    // earlier.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKeyHash)) {
                        f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.cards_quote_title, composer)
                    val typographyLocal = gd.a
                    // The title style is field m of the fd_2 read through gd.a. The body below
                    // reads field j from the same local, so both texts follow whatever gd.a
                    // resolves to.
                    val titleStyle = (composer.x(typographyLocal) as fd_2).m
                    val weight = o4.n.q
                    // Apart from the text, tint's color, weight o4.n.q and the style, every
                    // argument here is 0, 0L, null or false.
                    mc_2.b(
                        title,
                        null,
                        (tint.a as i3.q_2).a,
                        0L,
                        null,
                        weight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // Flavor text is used only when it is non-null and kotlin.text.o_2.h0 returns
                    // false for it. Otherwise text stays null.
                    val flavorText: String? = card.flavorText
                    if (flavorText != null && !kotlin.text.o_2.h0(flavorText)) {
                        text = flavorText
                    }
                    // With no usable flavor text, the body comes from v9.b_2.g called with
                    // R.string.cards_no_quote. The other path calls composer.N with its own
                    // constant, then composer.F, and keeps the flavor text.
                    if (text == null) {
                        text = v9.b_2.g(composer, -651390697, R.string.cards_no_quote, composer)
                    } else {
                        composer.N(
                            -651393642
                        )
                        composer.F()
                    }
                    val bodyStyle = (composer.x(typographyLocal) as fd_2).j
                    // The body sets no color or weight, only style j and z.d_2.G(24). The name
                    // layout passes style k and G(22) in the same places.
                    mc_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        z.d_2.G(24),
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        48,
                        129022
                    )
                    // This is the one composer.L() in the branch, matching its single
                    // composer.u().
                    composer.L()
                } else {
                    composer.y()
                }
                return result
            }
            else -> {
                // Uses the same composer.E gate and column setup as the quote branch: padding 16,
                // argument 8 to j_2.g and alignment b3.c_2.m.
                if (composer.E(number and 1, (number and 3) != 2)) {
                    val padded = androidx.compose.foundation.layout.k_2.w(modifier, 16f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(8f),
                        start,
                        composer,
                        6
                    )
                    val compositeKeyHash = composer.H()
                    val compositionLocalMap = composer.C()
                    val materialized = kotlin.text.p_2.C(padded, composer)
                    val constructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw kotlin.KotlinNothingValueException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(compositionLocalMap, b4.l_2.e, composer)
                    val setKeyHash = b4.l_2.g
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKeyHash)) {
                        f0_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // The title is the card's name in tint's color. Unlike the body, it has no
                    // fallback.
                    val name = card.name
                    val titleStyle = (composer.x(gd.a) as fd_2).m
                    val weight = o4.n.q
                    mc_2.b(
                        name,
                        null,
                        (tint.a as i3.q_2).a,
                        0L,
                        null,
                        weight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // The description is used when it is non-null and kotlin.text.o_2.h0 returns
                    // false for it. Otherwise the block below builds the body from other card
                    // fields.
                    val description: String? = card.description
                    if (description != null && !kotlin.text.o_2.h0(description)) {
                        text = description
                    }
                    if (text == null) {
                        composer.N(
                            915633094
                        )
                        // Without a description, show the non-blank parts of type, set and book title
                        val parts = android.support.v4.media.session.h_2.J(
                            CardCounterKt.typeLabel(card.type),
                            CardCounterKt.setName(card.setId, composer),
                            card.bookTitle
                        )
                        // Each part is cast to String?, so a non-String part throws
                        // ClassCastException. A part is kept only when it is non-null and h0
                        // returns false for it. For example, type label "Hero", a null set name
                        // and book title "My Book" leave a two-entry list; if all three are
                        // dropped, the list is empty.
                        val list = ArrayList<Any?>()
                        for (part in parts) {
                            val partText = part as String?
                            if (partText != null && !kotlin.text.o_2.h0(partText)) {
                                list.add(part)
                            }
                        }
                        // The kept parts go to kotlin.collections.p_2.u0 with a separator of
                        // space, middle dot, space, and the result becomes the body text.
                        text = kotlin.collections.p_2.u0(list, " \u00b7 ", null, null, null, 62)
                        composer.F()
                    } else {
                        // When the description is used, composer.N gets a different constant than
                        // the fallback path and is followed directly by composer.F.
                        composer.N(
                            915630118
                        )
                        composer.F()
                    }
                    // The body uses style k and z.d_2.G(22), where the quote layout uses j and
                    // G(24).
                    val bodyStyle = (composer.x(gd.a) as fd_2).k
                    mc_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        z.d_2.G(22),
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        48,
                        129022
                    )
                    composer.L()
                } else {
                    composer.y()
                }
                return result
            }
        }
    }
}
