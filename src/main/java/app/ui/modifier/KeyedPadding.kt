/*
 * Describes a modifier node that pairs a modifier-local key with padding values.
 */
package app.ui.modifier

import androidx.compose.foundation.layout.y2_2
import app.ui.Modifier.ModifierNode

import app.compose.CalendarSpacing

@CalendarSpacing interface KeyedPadding<T> : ModifierNode {

    val key: ModifierLocal<T?>

    val paddingValues: y2_2

}
