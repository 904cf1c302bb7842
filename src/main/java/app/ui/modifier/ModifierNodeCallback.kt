/*
 * A modifier node with one callback, visit, that receives a ModifierLocalReader.
 */
package app.ui.modifier

import app.compose.CalendarSpacing
import app.ui.Modifier.ModifierNode

@CalendarSpacing interface ModifierNodeCallback : ModifierNode {

    fun visit(node: ModifierLocalReader)

}
