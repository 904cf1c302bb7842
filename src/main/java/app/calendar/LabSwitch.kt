/*
 * Stateless switch: the caller owns the checked value and updates it from the callback.
 */
package app.calendar

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** The lab's on/off switch. */
@Composable
fun LabSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(checked = checked, onCheckedChange = onCheckedChange)
}
