/*
 * Builds the dialog-style card of an add-book flow from one configurable class whose `kind` picks
 * which layer it draws. Kind 0 sizes an outer card against the constraints of the enclosing
 * `BoxWithConstraints`, then constructs a copy of itself with kind 1 and invokes it inside that
 * card. Kind 1 lays out a scrollable column: a heading, a book summary drawn by
 * `CalendarCardContent`, and four actions. The primary, secondary and tertiary actions forward to
 * the supplied callbacks, while the outlined button sets `sheetState`. The single `disabled` flag
 * gates all four buttons together.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarCardContent

// Kind 0 draws the outer card inside a BoxWithConstraints; kind 1 draws the card's scrollable body.
class AddFlowContent(
    val colors: ColorScheme,
    val scrollState: ScrollState,
    val title: String,
    val book: ReaderBookDto,
    val disabled: Boolean,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onTertiaryClick: () -> Unit,
    val navController: CompletionDateInfo,
    val sheetState: MutableState<Boolean>,
    val kind: Int) {
  @Composable
  operator fun invoke(scope: Any) {
    when (kind) {
      0 -> {
        // The cast throws `ClassCastException` unless the caller passes the
        // `BoxWithConstraintsScope`; kind 0 needs it only to read `maxHeight`.
        val boxScope = scope as BoxWithConstraintsScope
        // The card is capped at 92% of the available height, so an 800dp box allows at most 736dp;
        // taller content scrolls inside the kind 1 body instead of overflowing.
        Card(modifier = Modifier.fillMaxWidth(0.94f).heightIn(max = boxScope.maxHeight * 0.92f),
 shape = RoundedCornerShape(30.dp),
 colors = CardDefaults.cardColors(containerColor = colors.surface.copy(alpha = 0.98f)),
 elevation = CardDefaults.cardElevation(defaultElevation = 18.dp),
 border = BorderStroke(1.dp, colors.outlineVariant.copy(alpha = 0.32f))) {
          // Every constructor argument is passed through unchanged except `kind`, which becomes 1.
          // The Card's column scope is handed in, though the kind 1 branch never reads `scope`.
          AddFlowContent(colors, scrollState, title, book, disabled, onPrimaryClick, onSecondaryClick, onTertiaryClick, navController, sheetState, 1)(this)
        }
      }
      else -> {
        // Modifier order matters here. Because `background` comes before `verticalScroll`, the
        // gradient fills the visible viewport and stays still while content scrolls. Because
        // `padding` comes after it, the 18dp inset sits inside the scrolling content.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(AccentColor.copy(alpha = 0.16f), colors.surface.copy(alpha = 0.0f))))
            .verticalScroll(scrollState, true)
            .padding(18.dp),
 verticalArrangement = Arrangement.spacedBy(14.dp)) {
          Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = stringResource(R.string.bds_add_flow_title), color = colors.onSurface, fontWeight = FontWeight.Bold,
 overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.titleLarge)
            Text(text = stringResource(R.string.bds_add_flow_body), color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
          }
          Card(modifier = Modifier.fillMaxWidth(),
 shape = RoundedCornerShape(22.dp),
 colors = CardDefaults.cardColors(containerColor = colors.surfaceVariant.copy(alpha = 0.42f)),
 border = BorderStroke(1.dp, colors.outlineVariant.copy(alpha = 0.28f))) {
            // The book summary reuses `CalendarCardContent` with kind 7, drawn into this inner
            // card's scope.
            CalendarCardContent(colors, title, book, 7)(this)
          }
          Column(verticalArrangement = Arrangement.spacedBy(9.dp)) {
            // One negation feeds the `enabled` parameter of all four buttons, so `disabled = true`
            // blocks every action including dismissal.
            val enabled = !disabled
            Button(onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth().height(50.dp),
 enabled = enabled, shape = RoundedCornerShape(18.dp)) {
              // `AddFlowButtonContent` draws each button's label from `navController`, with kinds
              // 0, 1 and 2 for the three full-width buttons.
              AddFlowButtonContent(navController, colors, 0)(this)
            }
            FilledTonalButton(onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth().height(48.dp),
 enabled = enabled, shape = RoundedCornerShape(18.dp),
 colors = ButtonDefaults.filledTonalButtonColors(containerColor = colors.secondaryContainer.copy(alpha = 0.78f), contentColor = colors.onSecondaryContainer)) {
              AddFlowButtonContent(navController, colors, 1)(this)
            }
            // The remembered lambda keeps one instance across recompositions. It only ever writes
            // `true`, so nothing in this class closes the sheet again.
            val onOpenSheet: () -> Unit = remember { { sheetState.value = true } }
            OutlinedButton(onClick = onOpenSheet, modifier = Modifier.fillMaxWidth().height(48.dp),
 enabled = enabled, shape = RoundedCornerShape(18.dp)) {
              AddFlowButtonContent(navController, colors, 2)(this)
            }
            // The dismiss action is centred rather than full-width, and its label comes from
            // `SharedComposables.dismissLabel`.
            TextButton(onClick = onTertiaryClick, modifier = Modifier.align(Alignment.CenterHorizontally),
 enabled = enabled, content = SharedComposables.dismissLabel)
          }
        }
      }
    }
  }
}
