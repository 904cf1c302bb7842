/*
 * Draws the card shop body inside a column: a row of three equal-width stat chips for dust, packs
 * and the pack price, a hint line, then a row with a buy button and a close button. The class is a
 * three-argument function of column scope, composer and change mask, so it can stand in for a
 * ColumnScope content lambda, and it reads all its data from constructor values. Pressing buy
 * launches a coroutine on the given scope that builds a card store from the application context on
 * the IO dispatcher and requests a booster pack. Close calls onDismiss directly. The variant value
 * selects the branch, with 0 taking one path and every other value the other.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardShopStatsLambda(
    val profile: PlayerProfile,
    val scope: CoroutineScope,
    val appContext: Context,
    val onDismiss: () -> Unit,
    val variant: Int
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer?, changed: Int) {
        // Both variants show the same shop panel; only their button lambdas differ.
        when (variant) {
            // This variant 0 path produces output identical to the else path, so any edit to the
            // panel must be mirrored there.
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Equal weights split the row width in three, so each chip gets a third
                    // whatever the length of its text.
                    StatChip(
                        label = stringResource(R.string.card_shop_stat_dust),
                        value = profile.dust.toString(),
                        modifier = Modifier.weight(1f)
                    )
                    StatChip(
                        label = stringResource(R.string.card_shop_stat_packs),
                        value = profile.packs.toString(),
                        modifier = Modifier.weight(1f)
                    )
                    // The price is a fixed string here and is hard-coded again as the enable
                    // threshold on the buy button, so changing the price means updating both
                    // literals.
                    StatChip(
                        label = stringResource(R.string.card_shop_stat_price),
                        value = "100",
                        modifier = Modifier.weight(1f)
                    )
                }
                Text(
                    text = stringResource(R.string.card_shop_duplicates_hint),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button is enabled only while dust is at least 100: with 99 it is greyed
                    // out, with 100 it is clickable. The counts come from the profile captured at
                    // construction, so the panel changes only when it is rebuilt with a newer
                    // profile.
                    Button(
                        onClick = {
                            scope.launch {
                                // The store work is moved to the IO dispatcher so it runs off the
                                // main thread, and launch returns at once, so the click handler
                                // does not wait for the purchase.
                                withContext(Dispatchers.IO) {
                                    // A new store is built from the application context on every
                                    // click, and the purchase result is not used here.
                                    CardCollectionStore(appContext)
                                        .buyBoosterPack()
                                }
                            }
                        },
                        modifier = Modifier.weight(1f),
                        enabled = profile.dust >= 100
                    ) {
                        Text(stringResource(R.string.card_shop_buy_pack))
                    }
                    // Close forwards straight to onDismiss without touching the store.
                    OutlinedButton(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.common_close))
                    }
                }
            }
            else -> {
                // Any variant other than 0, including negative values, lands here.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StatChip(
                        label = stringResource(R.string.card_shop_stat_dust),
                        value = profile.dust.toString(),
                        modifier = Modifier.weight(1f)
                    )
                    StatChip(
                        label = stringResource(R.string.card_shop_stat_packs),
                        value = profile.packs.toString(),
                        modifier = Modifier.weight(1f)
                    )
                    StatChip(
                        label = stringResource(R.string.card_shop_stat_price),
                        value = "100",
                        modifier = Modifier.weight(1f)
                    )
                }
                Text(
                    text = stringResource(R.string.card_shop_duplicates_hint),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Button(
                        onClick = {
                            scope.launch {
                                withContext(Dispatchers.IO) {
                                    CardCollectionStore(appContext)
                                        .buyBoosterPack()
                                }
                            }
                        },
                        modifier = Modifier.weight(1f),
                        enabled = profile.dust >= 100
                    ) {
                        Text(stringResource(R.string.card_shop_buy_pack))
                    }
                    OutlinedButton(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.common_close))
                    }
                }
            }
        }
    }
}
