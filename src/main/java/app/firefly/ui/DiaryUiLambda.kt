/*
 * Draws one of five small composable contents, chosen by classId, from the same count and text
 * pair. The choices are a search hint or a match count, a labeled chip, a row with a title and its
 * count, a card-rarity filter label with its count, and an icon above a caption. The first
 * constructor always sets classId to 1 and the third always sets it to 4. The second takes classId
 * from the caller.
 */
package app.firefly.ui

import androidx.camera.core.impl.utils.executor.IconAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fonts.FontWeights
import app.functions.Function2
import app.lang.Unit
import app.material.LocalTypography
import app.material.TextComposables
import app.resources.AppHelpers
import app.style.TextAlignment
import app.firefly.ui.ModeSwitchMap
import com.zalnelor.fireflybookdiary.R

/** Composable content shared by several screens; [classId] selects which one is drawn. */
class DiaryUiLambda : Function2<Composer, Int, Unit> {
    /**
     * The values 0-3 pick their own branches. Any other value, including the 4 set by the
     * two-argument constructor, draws the icon column.
     */
    val classId: Int
    val count: Int
    val text: String

    /**
     * flags is not read. This constructor always produces the chip variant.
     */
    constructor(count: Int, text: String, flags: Int) {
        classId = 1
        this.count = count
        this.text = text
    }

    constructor(text: String, count: Int, classId: Int) {
        this.classId = classId
        this.text = text
        this.count = count
    }

    constructor(count: Int, text: String) {
        classId = 4
        this.count = count
        this.text = text
    }

    @Composable
    override fun invoke(composer: Composer, changed: Int): Unit {
        val text = text
        when (classId) {
            0 -> {
                // Text that is empty or only whitespace shows the search hint. Otherwise only the
                // count is shown, formatted into the matches string, and the text itself does not
                // appear.
                if (text.isBlank()) {
                    TextComposables.Text(AppHelpers.stringResource(text = R.string.quotes_search_hint))
                } else {
                    TextComposables.Text(
                        AppHelpers.stringResourceWithArgs(
                            text = R.string.all_notes_matches_count,
                            args = arrayOf<Any>(count)
                        )
                    )
                }
            }

            1 -> {
                Chips.showLabeledText(count, text)
            }

            2 -> {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title is kept to a single line, and the count follows it as a plain
                    // decimal number.
                    TextComposables.Text(
                        text = text,
                        overflow = 2,
                        maxLines = 1,
                        style = LocalTypography.current.title
                    )
                    TextComposables.Text(
                        text = count.toString(),
                        fontWeight = FontWeights.CountWeight,
                        style = LocalTypography.current.body
                    )
                }
            }

            3 -> {
                val label: Int
                // Matching is exact and case-sensitive, so "epic", "COMMON" or any unknown value
                // falls through to the common label.
                when (text) {
                    "ALL" -> {
                        label = R.string.cards_filter_all
                    }

                    "EPIC" -> {
                        label = R.string.cards_filter_epic
                    }

                    "RARE" -> {
                        label = R.string.cards_filter_rare
                    }

                    "LEGENDARY" -> {
                        label = R.string.cards_filter_legendary
                    }

                    else -> {
                        label = R.string.cards_filter_common
                    }
                }

                // The count is appended in parentheses, so "RARE" with 5 shows the rare label
                // followed by " (5)".
                TextComposables.Text(
                    text = AppHelpers.stringResource(
                        text = label
                    ) + " (" + count + ")",
                    fontSize = ModeSwitchMap.sp(13),
                    overflow = 2,
                    maxLines = 1
                )
            }

            else -> {
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is chosen from count through ModeSwitchMap.select with 0 and drawn
                    // at 42 dp, and the caption below it wraps to at most two lines.
                    IconAction.show(
                        icon = ModeSwitchMap.select(count, 0),
                        modifier = null,
                        imageModifier = Modifier.size(42.dp)
                    )
                    TextComposables.Text(
                        text = text,
                        fontWeight = FontWeights.CaptionWeight,
                        textAlign = TextAlignment(3),
                        maxLines = 2,
                        style = LocalTypography.current.caption
                    )
                }
            }
        }
        return Unit
    }
}
