/*
 * Provides one function object whose behavior is picked by caseIndex and covers many small
 * callbacks used by composables. These include reading a message id, restoring saved text and
 * scroll state, setting semantics on a receiver, anchor and entry predicates, choosing a
 * bring-into-view spec, providing pane rulers and configuring a keyframe spec. Most cases cast p1
 * to the type they expect, so a caller must pass matching input for its index. Cases that only
 * configure a receiver return Unit.
 */
package app.message

import android.content.Context
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.entry.EntryItem
import app.lazy.LazyItemSource
import app.motion.MotionEasing
import app.scroll.ScrollEvent
import app.scroll.ScrollValueLambda
import app.ui.premium.DrawerAnchor
import app.ui.premium.PaneRulers
import app.ui.premium.SheetAnchor
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

class ComposeSetup(val caseIndex: Int) : Function1<Any?, Any?> {

  constructor(caseIndex: Int, source: LazyItemSource) : this(12)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? = when (caseIndex) {
    0 -> {
      val dto = p1 as FireflyMessageDto
      dto.id
    }
    // Restores a TextFieldValue from a saved list of [text, selection]. Both parts must restore to
    // non-null values, or the `!!` on construction throws.
    1 -> {
      val it = p1 as List<*>
      val textValue = it[0]
      val textSaver = AnnotatedStringSaver
      // `&&` binds tighter than `||`, so null always yields null, and false yields null only when
      // the saver is not a NonNullValueClassSaver.
      val text = if (textValue == false && textSaver !is NonNullValueClassSaver<*, *> || textValue == null) {
        null
      } else {
        textSaver.restore(textValue)
      }
      val selectionValue = it[1]
      val selectionSaver = TextRange.Saver
      val selection = if (selectionValue == false && selectionSaver !is NonNullValueClassSaver<*, *> || selectionValue == null) {
        null
      } else {
        selectionSaver.restore(selectionValue)
      }

      TextFieldValue(text!!, selection!!, null)
    }
    // Every Int input maps to Float.NaN.
    2 -> {
      p1 as Int
      Float.NaN
    }
    3 -> {
      true
    }
    4 -> {
      val scope = p1 as CompositionLocalAccessorScope
      // Reads LocalContext through the accessor scope, so the result follows the current
      // composition's context.
      val context: Context = with(scope) { LocalContext.currentValue }
      // Devices that report the leanback (TV) feature get the pivot spec. All others get the
      // default spec.
      val hasSystemFeature = context.packageManager.hasSystemFeature("android.software.leanback")
      if (hasSystemFeature) {
        PivotBringIntoViewSpec
      } else {
        BringIntoViewSpec.DefaultBringIntoViewSpec
      }
    }
    5 -> {
      p1 as EntryItem
      true
    }
    6 -> {
      val entry = p1 as EntryItem
      // Only entries whose status is 2 are rejected.
      entry.status != 2
    }
    7 -> {
      p1 as Float
      Unit
    }
    8 -> {
      val iterable = p1 as Iterable<*>
      // Returns a fresh iterator on each call, so each caller walks the iterable from the start.
      iterable.iterator()
    }
    9 -> {
      p1 == null
    }
    10 -> {
      p1 as Int
      null
    }
    11 -> {
      val it = p1 as List<*>
      // The list holds [index, offset]. For example, [3, 40] gives a state whose first visible
      // item is 3, scrolled by 40 px.
      val index = (it[0] as Number).toInt()
      val offset = (it[1] as Number).toInt()
      LazyListState(index, offset)
    }
    12 -> {
      p1 as ScrollEvent
      Unit
    }
    13 -> {
      val placeableScope = p1 as RulerScope
      // The end ruler is the measured width in pixels, so a width of 1080 gives end 1080f and
      // start 0f.
      val floatValue: Float = placeableScope.coordinates.size.width.toFloat()
      with(placeableScope) {
        PaneRulers.end provides floatValue
        PaneRulers.start provides 0.0f
      }
      Unit
    }
    14 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.role = Role.Button
      Unit
    }
    15 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.role = Role.Button
      Unit
    }
    16 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.role = Role.Checkbox
      Unit
    }
    17 -> {
      p1 as SemanticsPropertyReceiver
      Unit
    }
    18 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.heading()
      Unit
    }
    19 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.heading()
      Unit
    }
    20 -> {
      val i = p1 as Int
      i
    }
    21 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      val range = ScrollAxisRange(ScrollValueLambda(20), ScrollValueLambda(20))
      receiver[SemanticsProperties.VerticalScrollAxisRange] = range
      Unit
    }
    22 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.disabled()
      Unit
    }
    23 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.role = Role.Button
      Unit
    }
    24 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.role = Role.Button
      Unit
    }
    25 -> {
      p1 as SheetAnchor
      true
    }
    26 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.disabled()
      Unit
    }
    27 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      // Marks the node as a selectable group, with Unit as the property value.
      receiver[SemanticsProperties.SelectableGroup] = Unit
      Unit
    }
    28 -> {
      p1 as DrawerAnchor
      true
    }
    else -> {
      // Builds a 6000 ms rotation that steps by quarter turns. It reaches 90 at 300 ms and holds
      // until 1500, reaches 180 at 1800 and holds until 3000, then 270 at 3300 until 4500, then
      // 360 at 4800 until 6000. Each move takes 300 ms and each hold 1200 ms.
      val config = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
      // The duration must reach the last keyframe at 6000 ms, or that keyframe would lie outside
      // the animation.
      config.durationMillis = 6000
      with(config) {
        val quarter = 90.0f
        (quarter at 300) using MotionEasing.standard
        quarter at 1500

        val half = 180.0f
        half at 1800
        half at 3000

        val threeQuarters = 270.0f
        threeQuarters at 3300
        threeQuarters at 4500

        val full = 360.0f
        full at 4800
        full at 6000
      }
      Unit
    }
  }
}
