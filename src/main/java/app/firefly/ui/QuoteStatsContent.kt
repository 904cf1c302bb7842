/*
 * Provides two stateless composables for the quotes screen. One is a hero card whose subtitle puts
 * the quote, favourite and book counts into a string resource. The other is a row of three tiles
 * that shows the same counts as plain numbers. Both only read their parameters.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Заголовок раздела цитат со сводкой по цитатам, избранному и книгам.
 */
@Composable
fun QuotesHeroContent(
    quoteCount: Int,
    favoriteCount: Int,
    bookCount: Int
) {
    // The counts are passed in the order quote, favourite, book, which must match the placeholders
    // of qn20_quotes_hero_subtitle.
    QuotesHeroCard(
        stringResource(R.string.qn20_quotes_hero_title),
        stringResource(R.string.qn20_quotes_hero_subtitle, quoteCount, favoriteCount, bookCount)
    )
}

/**
 * Строка из трёх плиток статистики одинаковой ширины.
 */
@Composable
fun QuoteStatsContent(
    quoteCount: Int,
    favoriteCount: Int,
    bookCount: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        val quotesLabel = stringResource(R.string.qn20_stat_quotes)
        // Each tile has weight 1f, so the width left after the two 10dp gaps is split equally. For
        // example, a 320dp row gives each tile 100dp.
        QuotesStatTile(quoteCount.toString(), quotesLabel, Modifier.weight(1f))
        val favoritesLabel = stringResource(R.string.qn20_stat_favorites)
        QuotesStatTile(favoriteCount.toString(), favoritesLabel, Modifier.weight(1f))
        val booksLabel = stringResource(R.string.qn20_stat_books)
        QuotesStatTile(bookCount.toString(), booksLabel, Modifier.weight(1f))
    }
}
