/*
 * Renders one row of a lazy list by index, with kind picking one of three layouts and deciding how
 * the untyped items, selection and onClick fields are cast. For kind 0, selection is a season id
 * and onClick is a season callback. For kind 1, selection is a map from card id to card power and
 * onClick is a MutableState that receives the tapped card. For other kinds, selection is a book id
 * and onClick is a book callback. Season rows delegate their text to AwardsArchiveSeasonContent
 * and card rows to CardItem, and a mismatch between kind and the values passed makes the casts
 * throw during composition.
 */
package app.awards.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cards.CardItem
import app.icons.SelectionIcons
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.PowerEngine
import com.zalnelor.fireflybookdiary.network.AwardsArchiveSeasonDto

/**
 * Item content for three lazy lists: award seasons (kind 0), rows of unlocked
 * cards (kind 1) and selectable books (any other kind).
 */
class ListItemContent(val kind: Int, val items: List<*>, val selection: Any?, val onClick: Any?) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int,
    ) {
        when (kind) {
            0 -> {
                val season = items[index] as AwardsArchiveSeasonDto
                // Selection must be a String or null, or this cast throws, and the row counts as
                // selected when its id equals it. The Surface below clips to the same 18.dp
                // rounded shape before clickable, so the press ripple stays inside the corners.
                val selected = season.id == selection as String?
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(18.dp))
                        .clickable {
                            (onClick as (AwardsArchiveSeasonDto) -> Unit).invoke(season)
                        },
                    shape = RoundedCornerShape(18.dp),
                    color = if (selected) {
                        // A selected season gets this 34%-alpha fill, a 2.dp border and a
                        // different border color; unselected ones get the plain fill and a 1.dp
                        // border.
                        MaterialTheme.colorScheme.c.copy(alpha = 0.34f)
                    } else {
                        MaterialTheme.colorScheme.p
                    },
                    border = BorderStroke(
                        width = if (selected) 2.dp else 1.dp,
                        color = if (selected) {
                            MaterialTheme.colorScheme.a
                        } else {
                            MaterialTheme.colorScheme.B
                        },
                    ),
                ) {
                    AwardsArchiveSeasonContent(season = season)
                }
            }

            1 -> {
                // For kind 1 each item is a chunk of cards laid out as one row. The unchecked cast
                // accepts any List, so an element that is not an UnlockedCard fails only when it
                // is read in the loop below.
                val chunk = items[index] as List<UnlockedCard>
                // Max intrinsic height plus fillMaxHeight on each card makes every card in the row
                // as tall as the tallest one.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each card's power is looked up by cardId in the selection map, and a missing
                    // key gives null. Tapping a card writes it into the MutableState instead of
                    // calling a callback, so whatever reads that state sees the tapped card.
                    chunk.forEach { card ->
                        CardItem(
                            card = card,
                            power = (selection as Map<*, *>)[card.cardId] as PowerEngine.CardPower?,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            onClick = { (onClick as MutableState<UnlockedCard?>).value = card },
                        )
                    }
                    // A lone card would otherwise stretch across the whole row. The weighted
                    // spacer takes the other share, so with 12.dp spacing the card gets (row width
                    // − 12.dp) / 2, the same as each card in a two-card row.
                    if (chunk.size == 1) {
                        Spacer(modifier = Modifier.weight(1f).heightIn(min = 48.dp))
                    }
                }
            }

            else -> {
                // Other kinds hold Books. Selection must be an Int or null, and a book gets the
                // checked icon when its id equals it.
                val book = items[index] as Book
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { (onClick as (Book) -> Unit).invoke(book) }
                        .padding(horizontal = 4.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = if (book.id == selection as Int?) {
                            SelectionIcons.checked()
                        } else {
                            androidx.work.impl.r_2.w()
                        },
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.a,
                    )
                    // The column takes the width left after the icon and the gap, stacking a title
                    // of up to two lines over an optional author line.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = book.title,
                            fontWeight = FontWeight.f,
                            maxLines = 2,
                        )
                        // The author line is omitted for null, empty or whitespace-only authors,
                        // so those rows show only the title.
                        if (!book.author.isNullOrBlank()) {
                            Text(
                                text = book.author,
                                color = MaterialTheme.colorScheme.s,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.l,
                            )
                        }
                    }
                }
            }
        }
    }
}
