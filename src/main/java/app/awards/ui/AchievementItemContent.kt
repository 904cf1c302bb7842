/*
 * Renders one row of a lazy list by index, choosing its layout from kind, which is fixed at
 * construction along with the backing list, the click callback and query. Kind 0 reads a Pair from
 * items and hands it to CatalogComponents.statusCard, while every other kind reads a String and
 * builds a clickable row of an icon and text. Both branches cast onClick to a String callback when
 * tapped, so the caller must pass one that accepts a String.
 */
package app.awards.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.CatalogComponents
import app.icons.SelectionIcons
import com.zalnelor.fireflybookdiary.R

/**
 * Item content for two lazy lists of strings: labelled entries shown with the
 * achievements image (kind 0) and plain entries whose icon shows whether they
 * match [query] (any other kind).
 */
class AchievementItemContent(val kind: Int, val items: ArrayList<*>, val onClick: (Nothing) -> Unit, val query: String?) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int,
    ) {
        when (kind) {
            0 -> {
                // Items for kind 0 must be Pairs of two Strings; any other element type makes
                // these casts throw ClassCastException during composition.
                val pair = items[index] as Pair<*, *>
                val first = pair.first as String
                val second = pair.second as String
                // The card is selected only when query equals the pair's first value, so a null
                // query selects nothing; for example, query "gold" with the pair ("gold", "Gold
                // Medal") gives a selected card labelled "Gold Medal", and tapping it passes
                // "gold" back.
                val selected = query == first
                CatalogComponents.statusCard(
                    selected = selected,
                    text = second,
                    icon = androidx.camera.core.impl.utils.f_2.A(),
                    onClick = { (onClick as (String) -> Unit).invoke(first) },
                    imageResource = R.drawable.ic_firefly_achievements,
                )
            }
            else -> {
                // For other kinds every element must be a String. The same String is shown as the
                // label, passed to the click callback and given to the icon check along with
                // query.
                val item = items[index] as String
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { (onClick as (String) -> Unit).invoke(item) }
                        .padding(horizontal = 4.dp, vertical = 11.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = if (kotlin.text.v_2.N(item, query, true)) {
                            SelectionIcons.checked()
                        } else {
                            SelectionIcons.unchecked()
                        },
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.a,
                    )
                    // Weight 1 lets the label take all the width left after the icon and the 10.dp
                    // gap, wrapping to at most two lines.
                    Text(
                        text = item,
                        modifier = Modifier.weight(1f),
                        maxLines = 2,
                    )
                }
            }
        }
    }
}
