/*
 * Renders a book's title and subtitle in one of five layouts, chosen by the integer kind given at
 * construction. Kinds 0 to 3 each emit a column node through the composer and then make two
 * TextComposables.Text calls, title first and subtitle second. These kinds differ in the
 * Typography and ColorScheme fields they read, in weights, sizes and the column modifier. Any
 * other kind skips the column and hands both strings to StatisticsPanelsKt.SectionHeader with the
 * catalog icon. Callers invoke the instance as a three-argument function whose second argument
 * must be a Composer and whose third must be an Int, and every branch returns Unit.INSTANCE.
 */
package app.firefly.ui

import animation.Helpers
import app.compose.Composer
import app.compose.ComposerKt
import app.font.FontWeight
import app.functions.Function3
import app.layout.Alignment
import app.layout.ComposeNodeFactories
import app.layout.ModifierCompanion
import app.material.ColorScheme
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import app.material.Typography
import app.notify.Unit
import app.stats.ui.StatisticsPanelsKt
import app.style.TextAlign
import app.unit.TextUnits
import com.zalnelor.fireflybookdiary.R

/**
 * Implements Function3 so it can be passed where a three-parameter composable lambda is expected;
 * the second and third arguments are cast on entry, so a non-Composer or non-Int value fails there
 * with ClassCastException.
 */
class BookInfoLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0, 1, 2 and 3 pick column layouts, and every other value,
     * negatives included, falls through to the section-header branch.
     */
    val kind: Int
    val title: String
    val subtitle: String

    constructor(
        title: String,
        subtitle: String,
        kind: Int
    ) {
        // Parameters arrive as title, subtitle, kind, unlike the field order; all three are vals,
        // so the chosen layout and texts stay fixed for the life of the instance.
        this.kind = kind
        this.title = title
        this.subtitle = subtitle
    }

    /**
     * Every branch repeats the same guard: the second argument to composer.E is false only when
     * bit 4 of changed is set and bit 0 is clear. For example, changed = 16 masks to 16 and gives
     * false, while 0 and 17 mask to 0 and 17 and give true. When composer.E returns false, the
     * branch calls composer.y() and emits nothing.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Alignment.m is shared by kinds 0, 1 and 2; kind 3 passes Alignment.n instead.
        val startAlignment = Alignment.m
        val modifierCompanion = ModifierCompanion.INSTANCE
        val unit = Unit.INSTANCE
        when (kind) {
            // Kind 0 combines arrangement j_2.e with flag 54. The title uses Typography.o and
            // ColorScheme.s as its explicit color, and the subtitle uses Typography.k with
            // FontWeight.f and no explicit color.
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.e,
                        startAlignment, composer, 54
                    )
                    // keyHash, localMap and the materialized modifier are all captured before
                    // composer.u(); the ComposerKt.q calls below then write these captured values,
                    // not fresh reads.
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val constructor = ComposeNodeFactories.constructor
                    if (composer.w() == null) {
                        ComposerKt.k()
                    }
                    // Emits the column node: measure policy, composition locals, key hash, then modifier.
                    composer.u()
                    // composer.p() chooses between building the node from
                    // ComposeNodeFactories.constructor and calling composer.D(); the same test
                    // also forces the key-hash write further down.
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    ComposerKt.q(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.q(localMap, ComposeNodeFactories.setCompositionLocalMap, composer)
                    val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    // The key-hash setter runs when composer.p() is true or composer.h() differs
                    // from keyHash; with p() false and equal hashes, the write is skipped.
                    if (composer.p() || composer.h() != keyHash) {
                        Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    ComposerKt.q(materialized, ComposeNodeFactories.setModifier, composer)
                    val typographyLocal = LocalTypography.a
                    val titleStyle = (composer.x(typographyLocal) as Typography).o
                    val titleColor = (composer.x(LocalColorScheme.a) as ColorScheme).s
                    // Title text: the explicit color goes in the third position, and 2, false, 1
                    // fill the positions that kind 2 leaves at 0, false, 0.
                    TextComposables.Text(
                        title, null, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960,
                        110586
                    )
                    val subtitleStyle = (composer.x(typographyLocal) as Typography).k
                    val subtitleWeight = FontWeight.f
                    TextComposables.Text(
                        subtitle, null, 0L, 0L, null, subtitleWeight, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 1572864, 24960,
                        110526
                    )
                    // Pairs with composer.u() above: both run once per branch and only on the
                    // guarded path, with both Text calls placed between them.
                    composer.L()
                } else {
                    // Taken when the guard is false; the branch still returns unit.
                    composer.y()
                }
                return unit
            }
            // Kind 1 differs from kind 0 in several ways. It uses arrangement j_2.g(2) with flag 6
            // instead of j_2.e with 54. The title reads Typography.m with FontWeight.V and no
            // color. The subtitle reads Typography.l and passes 2 where kind 0 passes 1.
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(2),
                        startAlignment, composer, 6
                    )
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val constructor = ComposeNodeFactories.constructor
                    if (composer.w() == null) {
                        ComposerKt.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    ComposerKt.q(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.q(localMap, ComposeNodeFactories.setCompositionLocalMap, composer)
                    val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.p() || composer.h() != keyHash) {
                        Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    ComposerKt.q(materialized, ComposeNodeFactories.setModifier, composer)
                    val typographyLocal = LocalTypography.a
                    val titleStyle = (composer.x(typographyLocal) as Typography).m
                    val titleWeight = FontWeight.V
                    TextComposables.Text(
                        title, null, 0L, 0L, null, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960,
                        110526
                    )
                    val subtitleStyle = (composer.x(typographyLocal) as Typography).l
                    TextComposables.Text(
                        subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, subtitleStyle, composer, 0, 24960,
                        110590
                    )
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }
            // Kind 2 builds its modifier with k_2.x(companion, 12, 9) instead of the 1.0f call,
            // spaces children with j_2.g(4), and gives explicit colors to both texts. Both Text
            // calls pass 0, false, 0 where kinds 0 and 1 pass 2, false, 1.
            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(modifierCompanion, 12, 9)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(4),
                        startAlignment, composer, 6
                    )
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val constructor = ComposeNodeFactories.constructor
                    if (composer.w() == null) {
                        ComposerKt.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    ComposerKt.q(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.q(localMap, ComposeNodeFactories.setCompositionLocalMap, composer)
                    val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.p() || composer.h() != keyHash) {
                        Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    ComposerKt.q(materialized, ComposeNodeFactories.setModifier, composer)
                    val typographyLocal = LocalTypography.a
                    val titleStyle = (composer.x(typographyLocal) as Typography).n
                    // The color-scheme local is read twice from the composer: ColorScheme.s colors
                    // the title and ColorScheme.a colors the subtitle.
                    val colorSchemeLocal = LocalColorScheme.a
                    val titleColor = (composer.x(colorSchemeLocal) as ColorScheme).s
                    TextComposables.Text(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
                    val subtitleStyle = (composer.x(typographyLocal) as Typography).h
                    // Only the subtitle gets an explicit weight here; the title's weight position
                    // is null.
                    val subtitleWeight = FontWeight.V
                    val subtitleColor = (composer.x(colorSchemeLocal) as ColorScheme).a
                    TextComposables.Text(
                        subtitle, null, subtitleColor, 0L, null, subtitleWeight, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 1572864, 0,
                        131002
                    )
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }
            // Kind 3 is the only column using Alignment.n and fixed sizes instead of Typography.
            // Both Text calls pass null in the style position and set sizes directly: 22 sp with
            // 24 sp for the title, and 10 sp with 11 sp for the subtitle.
            3 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val arrangement = androidx.compose.foundation.layout.j_2.e
                    // The 1.0f call from s2_2.c is applied first, and k_2.x(…, 4, 6) wraps its
                    // result.
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.c(modifierCompanion, 1.0f), 4, 6
                    )
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        arrangement,
                        Alignment.n, composer, 54
                    )
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val constructor = ComposeNodeFactories.constructor
                    if (composer.w() == null) {
                        ComposerKt.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    ComposerKt.q(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.q(localMap, ComposeNodeFactories.setCompositionLocalMap, composer)
                    val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.p() || composer.h() != keyHash) {
                        Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    ComposerKt.q(materialized, ComposeNodeFactories.setModifier, composer)
                    val titleSize = TextUnits.sp(22)
                    val titleLineHeight = TextUnits.sp(24)
                    TextComposables.Text(
                        title, null, 0L, titleSize, null, null, 0L, null, titleLineHeight, 0, false, 0, 0, null, composer, 24576, 48,
                        260078
                    )
                    // A separate element built from s2_2.g(companion, 3) is emitted between the
                    // two Text calls, so it sits between title and subtitle in the column.
                    androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifierCompanion, 3), composer)
                    val subtitleSize = TextUnits.sp(10)
                    val subtitleWeight = FontWeight.f
                    val subtitleLineHeight = TextUnits.sp(11)
                    // The subtitle alone gets a TextAlign, FontWeight.f and the 2, false, 1
                    // values; the title keeps 0, false, 0 in those positions.
                    val subtitleAlign = TextAlign(3)
                    TextComposables.Text(
                        subtitle, null, 0L, subtitleSize, null, subtitleWeight, 0L, subtitleAlign, subtitleLineHeight, 2, false, 1, 0, null, composer, 1597440, 25008,
                        238510
                    )
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }
            else -> {
                // Any kind outside 0 to 3 ends up here. SectionHeader receives the catalog
                // drawable, both strings and null in the fourth position, with no surrounding
                // column emitted.
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    StatisticsPanelsKt.SectionHeader(R.drawable.ic_firefly_catalog, title, subtitle, null, composer, 0)
                } else {
                    composer.y()
                }
                return unit
            }
        }
    }
}
