/*
 * Composable content for many small screen slots, chosen by a fixed index: mostly single texts
 * from string resources and single icons, plus a rating box, a benefits column and a place icon
 * drawn from a path. Each instance keeps its index for life, and every call to invoke runs exactly
 * one branch for it. Every branch first asks the composer whether it may skip. If it may not, the
 * branch emits its content; if it may, it jumps to the end of its group. Cases 15 and 16 build a
 * layout node by hand, and that work has a strict order: start the node, set its properties, emit
 * the children, then end the node.
 */
package app.firefly.ui

import android.support.v4.media.session.h_2
import androidx.camera.core.impl.g2_2
import androidx.camera.core.impl.utils.executor.i_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.ui.layout.c1_2
import androidx.work.impl.r_2
import artwork.IconCatalog
import com.zalnelor.fireflybookdiary.R
import composeutil.ComposeHelpers
import drawing.IconVectors
import kotlin.text.p_2
import lambdas.TwoArgLambda
import app.material.IconComposables
import app.material.TextComposables
import node.NodeOperations
import paint.Palette
import paint.SolidFill
import painting.ModifierFactory
import app.resources.AppHelpers
import results.UnitResult
import runtime.RuntimeHelpers
import runtime.UiComposer
import symbols.SymbolIcons
import ui.Alignments
import ui.BaseModifier
import ui.UiModifier
import vector.VectorBuilder
import vector.VectorDefaults
import vector.VectorImage
import vectors.VectorIcons

/** Composable content blocks for several screens, chosen by [index]. */
class IndexedScreenContent(@JvmField val index: Int) : TwoArgLambda {
  /**
   * Entry point used as a two-argument composable lambda: the first argument is the composer and
   * the second is the change-flags integer. Whatever the index, the result is the shared unit
   * instance, so callers get nothing back and see only what is emitted into the composer.
   */
  override fun invoke(o: Any?, o1: Any?): Any? {
    val modifier = BaseModifier.instance
    val done = UnitResult.instance
    // Both casts throw ClassCastException if the caller passes anything else, so this lambda can
    // only be invoked from a composition that supplies a UiComposer and a boxed Int.
    val composer = o as UiComposer
    val flags = o1 as Int
    // The mapping from index to content is purely positional. Renumbering a case changes what
    // every instance built with that number shows, and adding a case means picking an unused
    // number below the else branch.
    when (index) {
      0 -> {
        // The same skip test guards every branch. With flags = 2, the low bit is 0 and (2 and 3)
        // != 2 is false, so the composer may allow skipping. With flags = 3, the low bit is 1 and
        // the second test is true. The decision belongs to shouldExecute; this code only passes
        // the two values in.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // The text is resolved through the composer on every run. All styling arguments are left
          // at zero or null, so the defaults of the text composable apply.
          TextComposables.text(AppHelpers.stringResource(R.string.quote_add_field_page, composer), null, 0L,
            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          // Skipping the group keeps the previously emitted content in place, so the composer's
          // slot positions stay aligned with the branch that ran last time.
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // Decorative icons in this class pass a null content description along with the same 48
          // and 12 flag values. Cases 4, 5 and 6 repeat the pattern with different vectors.
          IconComposables.icon(VectorIcons.primaryIcon(), null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.quote_add_field_note, composer), null, 0L,
            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.quotes_has_note, composer), null, 0L, 0L,
            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          IconComposables.icon(IconVectors.primaryIcon(), null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          IconComposables.icon(h_2.x(), null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          IconComposables.icon(IconCatalog.primaryIcon(), null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.quote_edit_title, composer), null, 0L, 0L,
            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.quote_field_text, composer), null, 0L, 0L,
            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.quote_field_page, composer), null, 0L, 0L,
            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      10 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.quote_field_note, composer), null, 0L, 0L,
            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // Unlike the decorative icons, this back icon carries the action_back string as its
          // content description. It passes 0 instead of 48 as the flag argument to match; case 14
          // mirrors this with another vector.
          IconComposables.icon(SymbolIcons.backIcon(), AppHelpers.stringResource(R.string.action_back, composer),
            null, 0L, composer, 0, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      12 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.quote_studio_overflow_message, composer),
            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      13 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.quote_studio_condensed_message, composer),
            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      14 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          IconComposables.icon(IconCatalog.backIcon(), AppHelpers.stringResource(R.string.action_back, composer),
            null, 0L, composer, 0, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      15 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // Box holding the rating image
          val measurePolicy: c1_2 = q_2.d(Alignments.boxContentAlignment, false)
          // The key hash, the local map and the materialized modifier are all read from the
          // composer before startReusableNode, so they reflect this call site's position and not
          // the node's own group.
          val compositeKeyHash = composer.compositeKeyHash()
          val localMap = composer.currentLocalMap()
          val materialized: UiModifier = p_2.C(modifier, composer)
          val factory = NodeOperations.nodeFactory
          // A missing applier is reported and then turned into a NullPointerException, so no node
          // is started without one.
          if (composer.applier() == null) {
            RuntimeHelpers.reportInvalidApplier()
            throw NullPointerException()
          }
          // This call opens a node that must be closed by endNode below. Returning or throwing
          // between the two would leave the composer's node stack unbalanced.
          composer.startReusableNode()
          // On first composition a fresh node is created from the factory. On later compositions
          // the existing node is reused, and the setters below update it in place.
          if (composer.inserting()) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          // The measure policy and the local map are written through setValue, which receives the
          // setter to apply to the current node.
          RuntimeHelpers.setValue(measurePolicy, NodeOperations.setMeasurePolicy, composer)
          RuntimeHelpers.setValue(localMap, NodeOperations.setLocalMap, composer)
          val hashSetter = NodeOperations.setCompositeKeyHash
          // The key hash is applied when the node is new, or when the remembered value differs
          // from the current hash. An unchanged hash on recomposition leaves the node as it is.
          if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
            ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
          }
          RuntimeHelpers.setValue(materialized, NodeOperations.setModifier, composer)
          // The rating image is emitted as the box's only child, between the property setters and
          // endNode, so it becomes a child of this node.
          i_2.d(ModifierFactory.painterResource(R.drawable.ff_rating_on, 0, composer), null,
            s2_2.o(modifier, 58), null, null, 0.0f, composer, 432, 120)
          // Closes the node opened by startReusableNode. Case 16 follows the same open, set,
          // children, close sequence.
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
      }
      16 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // Column listing the rating benefits
          val paddedModifier: UiModifier = k_2.w(modifier, 18)
          val measurePolicy: d0_2 = b0_2.a(j_2.g(14), Alignments.columnHorizontalAlignment, composer, 6)
          val compositeKeyHash = composer.compositeKeyHash()
          val localMap = composer.currentLocalMap()
          val materialized: UiModifier = p_2.C(paddedModifier, composer)
          val factory = NodeOperations.nodeFactory
          if (composer.applier() == null) {
            RuntimeHelpers.reportInvalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          RuntimeHelpers.setValue(measurePolicy, NodeOperations.setMeasurePolicy, composer)
          RuntimeHelpers.setValue(localMap, NodeOperations.setLocalMap, composer)
          val hashSetter = NodeOperations.setCompositeKeyHash
          if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
            ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
          }
          RuntimeHelpers.setValue(materialized, NodeOperations.setModifier, composer)
          // The two rows are emitted in this order, and this order is the order they appear in the
          // column. Each row takes an icon, a title string and a body string.
          RatingBenefits.BenefitRow(r_2.A(),
            AppHelpers.stringResource(R.string.rate_app_benefit_visibility_title, composer),
            AppHelpers.stringResource(R.string.rate_app_benefit_visibility_body, composer),
            composer, 0)
          RatingBenefits.BenefitRow(SymbolIcons.supportIcon(),
            AppHelpers.stringResource(R.string.rate_app_benefit_support_title, composer),
            AppHelpers.stringResource(R.string.rate_app_benefit_support_body, composer),
            composer, 0)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
      }
      17 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // The session-log labels and placeholders (cases 17, 18, 20, 21, 23, 24, 25 and 27) pass
          // 2 and 1 and different trailing flag values than the plain texts. Changing one of these
          // calls without the others would make that field look different from its siblings.
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_label_diary, composer), null, 0L,
            0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
        } else {
          composer.skipToGroupEnd()
        }
      }
      18 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_placeholder_diary, composer),
            null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
        } else {
          composer.skipToGroupEnd()
        }
      }
      19 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_saved_to_diary_hint, composer),
            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      20 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_label_location, composer), null,
            0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
        } else {
          composer.skipToGroupEnd()
        }
      }
      21 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_placeholder_location, composer),
            null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
        } else {
          composer.skipToGroupEnd()
        }
      }
      22 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          // Place icon, built once and cached
          var icon: VectorImage? = h_2.f
          if (icon == null) {
            // Declares a 24 by 24 default size and viewport under the name Filled.Place; the path
            // coordinates below are in that 24-unit space.
            val builder = VectorBuilder("Filled.Place", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.fillType
            val fill = SolidFill(Palette.iconFillColor)
            // The path starts at (12, 2), and the later calls continue from there. Their order is
            // the drawing order, so reordering them changes the shape.
            val path: g2_2 = ComposeHelpers.startPath(12.0f, 2.0f)
            path.d(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
            path.e(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
            path.m(7.0f, -7.75f, 7.0f, -13.0f)
            path.e(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
            path.b()
            path.k(12.0f, 11.5f)
            path.e(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
            path.m(1.12f, -2.5f, 2.5f, -2.5f)
            path.m(2.5f, 1.12f, 2.5f, 2.5f)
            path.m(-1.12f, 2.5f, -2.5f, 2.5f)
            path.b()
            // The finished path is added with a solid fill in the palette's icon colour. The image
            // is then built and stored before use, so the cache is filled even on the first run.
            VectorBuilder.addPath(builder, path.a, fill)
            icon = builder.build()
            h_2.f = icon
          }
          // Receives either the cached vector or the one just built; both are non-null by this
          // point.
          IconComposables.icon(icon, null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      23 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_label_memory, composer), null,
            0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
        } else {
          composer.skipToGroupEnd()
        }
      }
      24 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_placeholder_memory, composer),
            null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
        } else {
          composer.skipToGroupEnd()
        }
      }
      25 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_label_highlight, composer), null,
            0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
        } else {
          composer.skipToGroupEnd()
        }
      }
      26 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.rf_mixed_session_title, composer), null, 0L,
            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      27 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_log_placeholder_highlight, composer),
            null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662)
        } else {
          composer.skipToGroupEnd()
        }
      }
      28 -> {
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_audio_quote_title, composer), null,
            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Any index not matched above, including negative values and values above 28, falls here
        // and shows the session screen title.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          TextComposables.text(AppHelpers.stringResource(R.string.session_screen_title, composer), null, 0L,
            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    // The unit result is returned after whichever branch ran, including the skip path, so the
    // return value never depends on the index.
    return done
  }
}
