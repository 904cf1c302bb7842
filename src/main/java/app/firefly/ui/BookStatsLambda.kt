/*
 * Builds composable content for book statistics in one of two modes, fixed by which constructor
 * created the instance. Mode 0 reads a book state, a quote-list state and an audio-list state.
 * From these it picks a header title and a subtitle string and passes them to
 * BookDiaryComposables.BookQuotesHeader. Mode 1 emits a column with a language section header.
 * Below the header it shows either an empty message, or a row of three StatTile elements followed
 * by StatisticsPanelsKt.LanguageBreakdown. The fields first, second and third hold different types
 * per mode and are cast back inside invoke, so what each one means depends on kind.
 */
package app.firefly.ui

import animation.Helpers
import app.compose.Composer
import app.compose.ComposerKt
import app.compose.MutableStateValue
import app.compose.State
import app.functions.Function3
import app.graphics.PaintFactory
import app.layout.Alignment
import app.layout.ComposeNodeFactories
import app.layout.ModifierCompanion
import app.material.ColorScheme
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import app.material.Typography
import app.notify.Unit
import app.resources.AppHelpers
import app.stats.ui.StatisticsPanelsKt
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.stats.LanguageStats

/**
 * Invoked as a Function3 whose second and third arguments are cast to Composer and Int; both
 * branches return Unit.INSTANCE.
 */
class BookStatsLambda : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    /**
     * booksCount and pagesCount are format arguments of the quote summaries in kind 0, and supply
     * the middle tile's figures in kind 1.
     */
    val booksCount: Int
    val pagesCount: Int
    /**
     * first, second and third are typed Any?, and only the branch matching kind casts them back.
     * Kind 1 stores a List and two nullable LanguageStats; kind 0 stores two State values and a
     * MutableStateValue.
     */
    val first: Any?
    val third: Any?
    val second: Any?

    constructor(
        first: List<*>,
        second: LanguageStats?,
        booksCount: Int,
        pagesCount: Int,
        third: LanguageStats?
    ) {
        // This constructor fixes kind at 1, so invoke takes the else branch. There, second feeds
        // the Ukrainian-language tile and third the not-specified tile.
        this.kind = 1
        this.first = first
        this.second = second
        this.booksCount = booksCount
        this.pagesCount = pagesCount
        this.third = third
    }

    constructor(
        booksCount: Int,
        pagesCount: Int,
        first: State<*>,
        third: MutableStateValue<*>,
        second: State<*>
    ) {
        // This constructor fixes kind at 0. first must hold a Book? value, and third and second
        // must hold List values; otherwise the casts in invoke throw.
        this.kind = 0
        this.booksCount = booksCount
        this.pagesCount = pagesCount
        this.first = first
        this.third = third
        this.second = second
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val bookTitle = first as State<*>
                val quotes = third as MutableStateValue<*>
                val audioQuotes = second as State<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The guard works as in BookInfoLambda: changed = 16 gives false and only
                // composer.y() runs, while 0 or 17 gives true.
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // A null book and a book with a null title both lead to the fallback title
                    // resource.
                    val picked = bookTitle.value as Book?
                    val pickedTitle = if (picked != null) {
                        picked.title
                    } else {
                        null
                    }
                    val safeTitle = if (pickedTitle == null) {
                        PaintFactory.stringResourceInGroup(composer, -1974566715, R.string.book_quotes_header_fallback_title, composer)
                    } else {
                        // Non-fallback branches wrap their work in composer.N, each with its own
                        // constant, and composer.F(). Fallback branches instead pass their
                        // constant to PaintFactory.stringResourceInGroup.
                        composer.N(-1974567180)
                        composer.F()
                        pickedTitle
                    }
                    // Three cases, tested in order. Both lists empty gives the empty message. Any
                    // audio quote selects the audio summary with quote count, audio count,
                    // booksCount and pagesCount. Otherwise the hero subtitle gets three arguments.
                    // For example, 3 quotes and 0 audio gives the hero subtitle with 3, booksCount
                    // and pagesCount. 0 quotes and 2 audio gives the audio summary with 0, 2,
                    // booksCount and pagesCount.
                    val subtitle = if ((quotes.value as List<*>).isEmpty() && (audioQuotes.value as List<*>).isEmpty()) {
                        PaintFactory.stringResourceInGroup(composer, -1081888658, R.string.book_quotes_header_empty_message, composer)
                    } else if (!(audioQuotes.value as List<*>).isEmpty()) {
                        composer.N(-1081742803)
                        val summary = AppHelpers.stringResourceWithArgs(
                            R.string.qn20_book_quotes_audio_summary,
                            arrayOf<Any>((quotes.value as List<*>).size, (audioQuotes.value as List<*>).size, booksCount, pagesCount),
                            composer
                        )
                        composer.F()
                        summary
                    } else {
                        composer.N(-1081415164)
                        val summary = AppHelpers.stringResourceWithArgs(
                            R.string.qn20_book_quotes_hero_subtitle,
                            arrayOf<Any>((quotes.value as List<*>).size, booksCount, pagesCount),
                            composer
                        )
                        composer.F()
                        summary
                    }
                    // BookQuotesHeader receives 0 and null in its first two positions, then the
                    // chosen title and subtitle.
                    BookDiaryComposables.BookQuotesHeader(0, null, safeTitle, subtitle, composer)
                } else {
                    composer.y()
                }
                return Unit.INSTANCE
            }
            else -> {
                // languages decides between the empty message and the tile row; either stats
                // object may be null, and the tiles then show a zero or generic text.
                val languages = first as List<*>
                val ukrainianStats = second as LanguageStats?
                val unspecifiedStats = third as LanguageStats?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.E(1 and changed, (changed and 0x11) != 16)) {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    // The column uses k_2.w(companion, 16) as modifier and j_2.g(12) as
                    // arrangement, and is emitted with the same setter sequence as the columns in
                    // BookInfoLambda.
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(modifierCompanion, 16)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12),
                        Alignment.m, composer, 6
                    )
                    val keyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(columnModifier, composer)
                    val constructor = ComposeNodeFactories.constructor
                    if (composer.w() == null) {
                        ComposerKt.k()
                    }
                    // Emits the column node: measure policy, composition locals, key hash, then modifier.
                    composer.u()
                    if (composer.p()) {
                        composer.g(constructor)
                    } else {
                        composer.D()
                    }
                    // The setters are kept in locals because the nested row reuses them, together
                    // with the column's constructor.
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposerKt.q(columnPolicy, setMeasurePolicy, composer)
                    val setCompositionLocalMap = ComposeNodeFactories.setCompositionLocalMap
                    ComposerKt.q(localMap, setCompositionLocalMap, composer)
                    val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.p() || composer.h() != keyHash) {
                        Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposerKt.q(materialized, setModifier, composer)
                    // The section header is emitted in both cases, before the empty test.
                    StatisticsPanelsKt.SectionHeader(
                        R.drawable.ic_firefly_stats_languages,
                        AppHelpers.stringResource(R.string.stats34_languages_title, composer),
                        AppHelpers.stringResource(R.string.stats34_languages_subtitle, composer), null,
                        composer, 0
                    )
                    // An empty list shows only a message in Typography.l and ColorScheme.s. The
                    // row, the tiles and LanguageBreakdown are all skipped.
                    if (languages.isEmpty()) {
                        composer.N(1731672260)
                        val emptyText = AppHelpers.stringResource(R.string.stats34_languages_empty, composer)
                        val emptyStyle = (composer.x(LocalTypography.a) as Typography).l
                        TextComposables.Text(
                            emptyText, null, (composer.x(LocalColorScheme.a) as ColorScheme).s, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, emptyStyle, composer, 0, 0, 131066
                        )
                        composer.F()
                    } else {
                        composer.N(1731977579)
                        // The row is a second node inside the column, built with m2_2.a, j_2.g(10)
                        // and Alignment.j, and emitted with the same u/p/g-or-D sequence and
                        // setters as the column.
                        val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                        val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(10),
                            Alignment.j, composer, 6
                        )
                        val rowKeyHash = composer.H()
                        val rowLocalMap = composer.C()
                        val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                        if (composer.w() == null) {
                            ComposerKt.k()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(constructor)
                        } else {
                            composer.D()
                        }
                        ComposerKt.q(rowPolicy, setMeasurePolicy, composer)
                        ComposerKt.q(rowLocalMap, setCompositionLocalMap, composer)
                        if (composer.p() || composer.h() != rowKeyHash) {
                            Helpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                        }
                        ComposerKt.q(rowMaterialized, setModifier, composer)
                        val ukrainianTitle = AppHelpers.stringResource(R.string.stats34_ukrainian_language, composer)
                        // Missing stats show "0" books; pagesRead is a Number and goes through
                        // toInt() before formatting.
                        val ukrainianBooksText = ukrainianStats?.booksCount?.toString() ?: "0"
                        val ukrainianPages: Number? = ukrainianStats?.pagesRead
                        val ukrainianPagesText = if (ukrainianPages == null) {
                            composer.N(1181965038)
                            composer.F()
                            null
                        } else {
                            composer.N(1181965039)
                            val pagesText = AppHelpers.stringResourceWithArgs(
                                R.string.stats34_pages_value,
                                arrayOf<Any>(ukrainianPages.toInt()), composer
                            )
                            composer.F()
                            pagesText
                        }
                        // The detail falls back to books_generic only when pagesRead is null, so a
                        // pagesRead of 0 still produces the pages string with 0.
                        val ukrainianDetail = if (ukrainianPagesText == null) {
                            PaintFactory.stringResourceInGroup(composer, -1485890839, R.string.stats34_books_generic, composer)
                        } else {
                            composer.N(-1485893381)
                            composer.F()
                            ukrainianPagesText
                        }
                        val rowScope = androidx.compose.foundation.layout.q2_2.a
                        // Every tile gets rowScope.a(companion, 1.0f) as its modifier, so all
                        // three are given the same value.
                        StatisticsPanelsKt.StatTile(ukrainianTitle, ukrainianBooksText, ukrainianDetail, rowScope.a(modifierCompanion, 1.0f), composer, 0)
                        val otherTitle = AppHelpers.stringResource(R.string.stats34_other_languages, composer)
                        // The middle tile uses this instance's own counts rather than a
                        // LanguageStats.
                        val otherBooksText = booksCount.toString()
                        // This tile tests pagesCount > 0 rather than null. A pagesCount of 0 or
                        // below shows books_generic, while 120 shows the pages string with 120.
                        val otherDetail = if (pagesCount > 0) {
                            composer.N(-1485880589)
                            val pagesText = AppHelpers.stringResourceWithArgs(
                                R.string.stats34_pages_value,
                                arrayOf<Any>(pagesCount), composer
                            )
                            composer.F()
                            pagesText
                        } else {
                            PaintFactory.stringResourceInGroup(composer, -1485878615, R.string.stats34_books_generic, composer)
                        }
                        StatisticsPanelsKt.StatTile(otherTitle, otherBooksText, otherDetail, rowScope.a(modifierCompanion, 1.0f), composer, 0)
                        val unspecifiedTitle = AppHelpers.stringResource(R.string.stats34_not_specified, composer)
                        // The same null rules as the Ukrainian tile apply: "0" books when stats
                        // are missing, and books_generic only when pagesRead is null.
                        val unspecifiedBooksText = unspecifiedStats?.booksCount?.toString() ?: "0"
                        val unspecifiedPages: Number? = unspecifiedStats?.pagesRead
                        val unspecifiedPagesText = if (unspecifiedPages == null) {
                            composer.N(1182731854)
                            composer.F()
                            null
                        } else {
                            composer.N(1182731855)
                            val pagesText = AppHelpers.stringResourceWithArgs(
                                R.string.stats34_pages_value,
                                arrayOf<Any>(unspecifiedPages.toInt()), composer
                            )
                            composer.F()
                            pagesText
                        }
                        val unspecifiedDetail = if (unspecifiedPagesText == null) {
                            PaintFactory.stringResourceInGroup(composer, -1485866103, R.string.stats34_books_generic, composer)
                        } else {
                            composer.N(-1485868521)
                            composer.F()
                            unspecifiedPagesText
                        }
                        StatisticsPanelsKt.StatTile(unspecifiedTitle, unspecifiedBooksText, unspecifiedDetail, rowScope.a(modifierCompanion, 1.0f), composer, 0)
                        // Pairs with the row's composer.u(). LanguageBreakdown follows it, after
                        // the row's sequence is finished.
                        composer.L()
                        // LanguageBreakdown receives the full languages list, with 0 and null in
                        // the first two positions.
                        StatisticsPanelsKt.LanguageBreakdown(0, null, languages, composer)
                        // Pairs with composer.N(1731977579) at the start of the non-empty branch.
                        composer.F()
                    }
                    // Pairs with the column's composer.u(); it runs whether or not the list was
                    // empty.
                    composer.L()
                } else {
                    // Taken when the guard is false; the branch still returns Unit.INSTANCE.
                    composer.y()
                }
                return Unit.INSTANCE
            }
        }
    }
}
