/*
 * Renders one of thirty small UI bodies, or fills a text selection context menu, depending on an
 * integer branch fixed at construction. The two captured arguments are interpreted by that branch.
 * Callers invoke the instance with two runtime values; for most branches these are the composer
 * and its changed-flag bits. invoke casts the captured arguments to the types the chosen branch
 * expects, so a mismatched pair fails with a ClassCastException only when the instance is invoked.
 * Layout branches emit nodes through the composer in a fixed open, update and close order, and the
 * longer bodies live in private helpers that invoke delegates to.
 */
package androidx.compose.foundation.layout

import app.support.ActionRunner
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.camera.core.impl.utils.executor.ImageKtHelper
import androidx.compose.foundation.text.selection.SelectionLambdaDispatcher
import androidx.compose.foundation.text.selection.SelectionLocals
import androidx.compose.foundation.text.selection.SelectionValue
import androidx.compose.foundation.text.selection.SelectionWrapper
import androidx.compose.foundation.text.selection.TextSelectionManager
import androidx.compose.ui.layout.ImageModifier
import androidx.compose.ui.layout.LayoutPolicy
import androidx.compose.ui.layout.LayoutScope
import androidx.work.impl.RemoteHelper
import animation.AnimationHelpers
import app.awards.ui.AwardsComposables
import app.awards.ui.AwardsViewModel
import brand.ImageKind
import brand.ImageLoader
import checks.Preconditions2
import com.google.android.gms.location.PrizeOrder
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogMatch
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.network.AwardContenderDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRafflePrizeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRaffleResultDto
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import app.compose.AnimationStateKey
import core.UnitValue
import coroutines.TaskScope
import font.FontWeights
import functions.NoArgFunction
import functions.OneArgFunction
import functions.ThreeArgFunction
import functions.TwoArgFunction
import graphics.Color2
import graphics.Color2Kt
import icons.DrawableIcons
import images.GenericCoverImage
import kotlin.collections.CollectionHelpers
import kotlin.text.ComposedModifier
import kotlin.text.StringHelpers
import lambda.ComposableLambda
import lambda.ComposableLambdas
import material.AppColors
import app.material.AppTypography
import material.ButtonComposables
import material.Icon
import app.material.IconComposables
import material.LocalColors
import material.LocalTypography
import material.SliderKt
import app.material.TextComposables
import menu.DrawablePainter
import menu.MenuPopup
import menuactions.ClipboardHelper
import menuitems.ActionHandler
import menuitems.MenuPopupModel
import menuitems.MenuPopupState
import app.state.StatePair
import app.layout.ComposeNodeFactories
import painting.ImageVectorKt
import ranges.FloatRange
import app.resources.AppHelpers
import app.compose.Composer
import runtime.ComposerDefaults
import runtime.ComposerHelpers
import runtime.MutableNumberState
import app.compose.MutableStateValue
import runtime.NumberState
import app.compose.State
import screens.AudioQuote
import app.firefly.ui.BookDetailComposables
import app.firefly.ui.BookLanguage
import app.firefly.ui.BookScreens
import screens.ClickHandlerLambda
import app.firefly.ui.ComposableSlot
import app.firefly.ui.ComposeContentLambda
import screens.DashboardWidgets
import screens.FeatureData
import screens.FeatureDetails
import screens.FeatureIconContent
import screens.GenderPicker
import screens.LegalDocument
import app.firefly.ui.MarkdownRenderer
import screens.QuoteGroupMode
import app.firefly.ui.QuotesUi
import screens.ScreenLambdas
import app.firefly.ui.SettingsScreensKt
import app.firefly.ui.StateSetterAction
import settings.SettingsOption
import shape.ShapeDefaults
import strings.ColorKtHelper
import text.PackKt
import text.TextSpan
import app.theme.ThemeStyle
import ui.Alignments
import ui.EmptyModifier
import units.LayoutConstraints
import vector.ImageResource

/**
 * Holds a branch number and two untyped arguments that are read-only and cast afresh on every
 * invoke, so one instance can be invoked repeatedly. Branches 0 to 28 are matched explicitly. Any
 * other value, including a negative one, falls into the finished-book rating body at the end of
 * invoke.
 */
class ComposeContentLambda2(val branch: Int, val arg1: Any?, val arg2: Any?) : TwoArgFunction {
  // The third argument is ignored; only the branch selects the content.
  constructor(arg1: Any?, arg2: Any?, ignored: Int, branch: Int) : this(branch, arg1, arg2)

  /**
   * Branch 17 builds a row spaced by 12. The row holds a 60-unit rounded icon surface, then a
   * column that takes the remaining width through a weight of 1.0, then a 34-unit circular close
   * button. arg1 must be FeatureData, and arg2 is a MutableStateValue that only the close handler
   * captures.
   */
  private fun composeWeightedRow(o: Any?, o1: Any?): Any? {
    val b = arg1 as FeatureData
    val c1 = arg2 as MutableStateValue
    val composer = o as Composer
    val intValue = o1 as Int
    // The second argument is false only when the low two bits of the flags equal 2. Flags 2 give
    // (2 and 3) == 2, so the argument is false; flags 0, 1 or 3 make it true. When shouldRun
    // returns false, skipToGroupEnd runs instead and the body emits nothing.
    if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
      val f = 12f
      val a1 = EmptyModifier.INSTANCE
      val s = Paddings.symmetric(a1, 14f, f)
      val o2 = RowPolicies.measurePolicy(Arrangements.spacedBy(f), Alignments.centerVertically, composer, 54)
      val i1 = composer.compositeKeyHash()
      val b3 = composer.localValues()
      val s1 = ComposedModifier.materialize(s, composer)
      val b2 = ComposeNodeFactories.nodeFactory
      // Node emission pattern shared by every layout body here. A missing applier reports
      // invalidApplier and then throws, so no node is opened without one. startReusableNode must
      // later be matched by endNode. inserting() chooses between creating a new node from the
      // factory and reusing the existing one.
      if (composer.applier() == null) {
        ComposerHelpers.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.inserting()) {
        composer.createNode(b2)
      } else {
        composer.useNode()
      }
      val f2 = ComposeNodeFactories.setMeasurePolicy
      // The measure policy, composition locals, key hash and modifier are written through their
      // setters only after the node is opened and before any child is emitted. Moving an update
      // below a child call would apply it to the wrong node.
      ComposerHelpers.update(o2, f2, composer)
      val e = ComposeNodeFactories.setLocalValues
      ComposerHelpers.update(b3, e, composer)
      val g1 = ComposeNodeFactories.setKeyHash
      // The key hash setter runs only on first insertion or when the remembered value differs from
      // the current compositeKeyHash. This avoids calling the setter on every recomposition.
      if (composer.inserting() || composer.rememberedValue() != i1) {
        AnimationHelpers.setKeyHash(i1, composer, i1, g1)
      }
      val d2 = ComposeNodeFactories.setModifier
      ComposerHelpers.update(s1, d2, composer)
      val s3 = Sizes.size(a1, 60f)
      val d = ShapeDefaults.rounded(16f)
      val a2 = LocalColors.key
      // The icon surface is tinted with the theme primary at 8 percent alpha. Its content is a
      // remembered FeatureIconContent built from the same FeatureData.
      Icon.surface(s3, d, Color2.withAlpha(0.08f, (composer.consume(a2) as AppColors).primary), 0L, 0f, 0f, null, ComposableLambdas.remember(-1931829054, FeatureIconContent(b, 3, 0.toByte()), composer), composer, 12582918, 120)
      if (!(1.0f > 0.0)) {
        Preconditions2.fail("invalid weight; must be greater than zero")
      }
      // With the constant 1.0, the weight guard above always passes. Fill is true, so the column
      // receives all row width left over after the icon surface and the close button.
      val element = LayoutWeightElement(1.0f, true)
      // The inner column reuses the node factory and the setters fetched for the outer row. Its
      // endNode must run before the row's endNode so that nesting stays balanced.
      val d0 = ColumnPolicies.measurePolicy(Arrangements.spacedBy(4f), Alignments.start, composer, 6)
      val i2 = composer.compositeKeyHash()
      val b31 = composer.localValues()
      val s4 = ComposedModifier.materialize(element, composer)
      if (composer.applier() == null) {
        ComposerHelpers.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.inserting()) {
        composer.createNode(b2)
      } else {
        composer.useNode()
      }
      ComposerHelpers.update(d0, f2, composer)
      ComposerHelpers.update(b31, e, composer)
      if (composer.inserting() || composer.rememberedValue() != i2) {
        AnimationHelpers.setKeyHash(i2, composer, i2, g1)
      }
      ComposerHelpers.update(s4, d2, composer)
      val a4 = b.title
      val i4 = (composer.consume(LocalTypography.key) as AppTypography).titleSmall
      val n1 = FontWeights.bold
      // The feature title uses titleSmall in bold with the onSurface color. The details composable
      // below it receives the details from the same FeatureData.
      TextComposables.text(a4, null, (composer.consume(a2) as AppColors).onSurface, 0L, null, n1, 0L, null, 0L, 2, false, 1, 0, i4, composer, 1572864, 24960, 110522)
      FeatureDetails.content(b.details, composer, 0)
      // Closes the weighted column. The close button that follows is therefore a sibling inside
      // the row, not a child of the column.
      composer.endNode()
      val s5 = Sizes.size(a1, 34f)
      val a5 = ShapeDefaults.circle
      val c3 = Color2.withAlpha(0.1f, (composer.consume(a2) as AppColors).onSurfaceMuted)
      // The close handler is remembered without any change key. It is built only while the slot
      // still holds the empty marker, so later recompositions reuse the first handler and the
      // state it captured.
      var o21 = composer.rememberedValue()
      if (o21 === ComposerDefaults.empty) {
        o21 = ClickHandlerLambda(29, c1)
        composer.updateRememberedValue(o21)
      }
      Icon.clickableSurface(o21 as NoArgFunction, s5, false, a5, c3, 0L, 0.0f, 0.0f, null, null, ScreenLambdas.closeIcon, composer, 54, 996)
      // Closes the outer row opened at the top of this body.
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
  }

  /**
   * Branch 21 forwards a SettingsOption and a click callback to optionRow. The incoming flags are
   * ignored, and the fixed value produced by updateChangedFlags(49) is passed instead.
   */
  private fun composeSection(o: Any?, o1: Any?): Any? {
    val b = arg1 as SettingsOption
    val c1 = arg2 as NoArgFunction
    val composer = o as Composer
    val intValue = o1 as Int
    SettingsScreensKt.optionRow(b, c1, composer, ComposerHelpers.updateChangedFlags(49))
    return UnitValue.INSTANCE
  }

  /**
   * Branch 22 does the same for a ThemeStyle row through themeRow, again with fixed flags rather
   * than the caller's bits.
   */
  private fun composeSectionAlt(o: Any?, o1: Any?): Any? {
    val b = arg1 as ThemeStyle
    val c1 = arg2 as NoArgFunction
    val composer = o as Composer
    val intValue = o1 as Int
    SettingsScreensKt.themeRow(b, c1, composer, ComposerHelpers.updateChangedFlags(49))
    return UnitValue.INSTANCE
  }

  /**
   * Branch 23 shows a padded column spaced by 12: a bold title, a muted subtitle, then one prize
   * row per entry in the arg1 list. Every row receives the same Int? from arg2, which may be null.
   */
  private fun composeRaffleWinners(o: Any?, o1: Any?): Any? {
    val b = arg1 as List<*>
    val c1 = arg2 as Int?
    val composer = o as Composer
    val intValue = o1 as Int
    if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
      val s = Paddings.all(EmptyModifier.INSTANCE, 16f)
      val d0 = ColumnPolicies.measurePolicy(Arrangements.spacedBy(12f), Alignments.start, composer, 6)
      val i1 = composer.compositeKeyHash()
      val b3 = composer.localValues()
      val s1 = ComposedModifier.materialize(s, composer)
      val b2 = ComposeNodeFactories.nodeFactory
      if (composer.applier() == null) {
        ComposerHelpers.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.inserting()) {
        composer.createNode(b2)
      } else {
        composer.useNode()
      }
      ComposerHelpers.update(d0, ComposeNodeFactories.setMeasurePolicy, composer)
      ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
      val g1 = ComposeNodeFactories.setKeyHash
      if (composer.inserting() || composer.rememberedValue() != i1) {
        AnimationHelpers.setKeyHash(i1, composer, i1, g1)
      }
      ComposerHelpers.update(s1, ComposeNodeFactories.setModifier, composer)
      val title = AppHelpers.stringResource(R.string.awards_raffle_winners_title, composer)
      val a1 = LocalTypography.key
      val h2 = (composer.consume(a1) as AppTypography).titleMedium
      TextComposables.text(title, null, 0L, 0L, null, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, h2, composer, 1572864, 0, 131006)
      val subtitle = AppHelpers.stringResource(R.string.awards_raffle_winners_subtitle, composer)
      val l1 = (composer.consume(a1) as AppTypography).bodySmall
      TextComposables.text(subtitle, null, (composer.consume(LocalColors.key) as AppColors).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, l1, composer, 0, 0, 131066)
      // The prize rows sit inside their own replace group, so the number of rows emitted can
      // change between compositions without disturbing the surrounding calls.
      composer.startReplaceGroup(1006088575)
      // The list is ordered with the PrizeOrder comparator before rendering. Each element is cast
      // to AwardPublicRafflePrizeDto, so a list holding anything else fails at that cast.
      val iterator = CollectionHelpers.sortedBy(PrizeOrder(2), b).iterator()
      while (iterator.hasNext()) {
        AwardsComposables.prizeRow(iterator.next() as AwardPublicRafflePrizeDto, c1, composer, 0)
      }
      composer.endReplaceGroup()
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
  }

  /**
   * Branch 24 renders a single prize row for one prize and the shared Int?, using fixed changed
   * flags.
   */
  private fun composePrizeItem(o: Any?, o1: Any?): Any? {
    val b = arg1 as AwardPublicRafflePrizeDto
    val c1 = arg2 as Int?
    val composer = o as Composer
    val intValue = o1 as Int
    AwardsComposables.prizeRow(b, c1, composer, ComposerHelpers.updateChangedFlags(1))
    return UnitValue.INSTANCE
  }

  /**
   * Branch 25 takes a status string in arg1 and an optional result in arg2. After the title,
   * "completed" and "winner_confirmed" show winner details, and "closed_without_prize" shows a
   * closed notice. Every other status, including unknown ones, shows the pending text.
   */
  private fun composeRaffleResult(o: Any?, o1: Any?): Any? {
    val b = arg1 as String
    val c1 = arg2 as AwardPublicRaffleResultDto?
    val composer = o as Composer
    val intValue = o1 as Int
    if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
      val s = Paddings.all(EmptyModifier.INSTANCE, 16f)
      val d0 = ColumnPolicies.measurePolicy(Arrangements.spacedBy(7f), Alignments.start, composer, 6)
      val i1 = composer.compositeKeyHash()
      val b3 = composer.localValues()
      val s1 = ComposedModifier.materialize(s, composer)
      val b2 = ComposeNodeFactories.nodeFactory
      val c2 = composer.applier()
      val s0: String? = null
      if (c2 == null) {
        ComposerHelpers.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.inserting()) {
        composer.createNode(b2)
      } else {
        composer.useNode()
      }
      ComposerHelpers.update(d0, ComposeNodeFactories.setMeasurePolicy, composer)
      ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
      val g1 = ComposeNodeFactories.setKeyHash
      if (composer.inserting() || composer.rememberedValue() != i1) {
        AnimationHelpers.setKeyHash(i1, composer, i1, g1)
      }
      ComposerHelpers.update(s1, ComposeNodeFactories.setModifier, composer)
      val s11 = AppHelpers.stringResource(R.string.awards_raffle_result_title, composer)
      val a1 = LocalTypography.key
      val h2 = (composer.consume(a1) as AppTypography).titleMedium
      val n1 = FontWeights.bold
      TextComposables.text(s11, null, 0L, 0L, null, n1, 0L, null, 0L, 0, false, 0, 0, h2, composer, 1572864, 0, 131006)
      // This is a string switch. Each hash comparison is only a pre-filter and is confirmed with
      // an equals check, so a colliding string still reaches the pending text. Breaking out of the
      // inner loop leads to the winner section; breaking out of the outer loop skips it.
      val hashCode = b.hashCode()
      l1@ do {
        l2@ do {
          if (hashCode != -1402931637) {
            if (hashCode != -650696632) {
              if (hashCode == 229063519 && b == "winner_confirmed") {
                break@l2
              }
            } else if (b == "closed_without_prize") {
              composer.startReplaceGroup(1612856224)
              TextComposables.text(AppHelpers.stringResource(R.string.awards_raffle_closed_without_prize, composer), null, (composer.consume(LocalColors.key) as AppColors).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
              composer.endReplaceGroup()
              break@l1
            }
          } else if (b == "completed") {
            break@l2
          }
          // Only statuses that matched nothing above arrive here. They show the pending message in
          // onSurfaceVariant and then leave both loops.
          composer.startReplaceGroup(1612860762)
          TextComposables.text(AppHelpers.stringResource(R.string.awards_raffle_result_pending, composer), null, (composer.consume(LocalColors.key) as AppColors).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
          composer.endReplaceGroup()
          break@l1
        } while (false)
        composer.startReplaceGroup(-1541750915)
        // Without a result object the winner code is null. The elvis fallback keeps that null out
        // of the format arguments.
        val winnerPublicCode: String? = if (c1 != null) c1.getWinnerPublicCode() else null
        val s2 = AppHelpers.formatLenient(R.string.awards_raffle_winner_code, arrayOf<Any?>(winnerPublicCode ?: ""), composer)
        val a2 = LocalColors.key
        TextComposables.text(s2, null, (composer.consume(a2) as AppColors).primary, 0L, null, n1, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074)
        var prizeTitle: String? = null
        if (c1 != null) {
          prizeTitle = c1.getPrizeTitle()
        }
        // A null or whitespace-only prize title becomes null, and then no prize line is drawn.
        // Both outcomes open a replace group, with different keys, so the single endReplaceGroup
        // that follows stays balanced.
        if (prizeTitle == null || StringHelpers.isBlank(prizeTitle)) {
          prizeTitle = null
        }
        if (prizeTitle == null) {
          composer.startReplaceGroup(-1541509364)
        } else {
          composer.startReplaceGroup(-1541509363)
          TextComposables.text(AppHelpers.formatLenient(R.string.awards_raffle_prize, arrayOf<Any?>(prizeTitle), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        }
        composer.endReplaceGroup()
        // fulfillmentLabel receives the status from the result, or null when there is no result.
        // The resource id it returns is resolved to text and shown in bodySmall.
        val s3 = AppHelpers.stringResource(AwardsComposables.fulfillmentLabel(if (c1 != null) c1.getFulfillmentStatus() else s0), composer)
        val l1x = (composer.consume(a1) as AppTypography).bodySmall
        TextComposables.text(s3, null, (composer.consume(a2) as AppColors).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, l1x, composer, 0, 0, 131066)
        // Closes the group opened for the winner section, before the column itself is closed.
        composer.endReplaceGroup()
      } while (false)
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
  }

  /**
   * Branch 26 passes a callback and the AwardsViewModel to statusCard with fixed flags.
   */
  private fun composeStatus(o: Any?, o1: Any?): Any? {
    val b = arg1 as NoArgFunction
    val c1 = arg2 as AwardsViewModel
    val composer = o as Composer
    val intValue = o1 as Int
    AwardsComposables.statusCard(b, c1, composer, ComposerHelpers.updateChangedFlags(65))
    return UnitValue.INSTANCE
  }

  /**
   * Branch 27 shows the text toolbar popup for the given state and model, with fixed flags.
   */
  private fun composeTextToolbar(o: Any?, o1: Any?): Any? {
    val b = arg1 as MenuPopupState
    val c1 = arg2 as MenuPopupModel
    val composer = o as Composer
    val intValue = o1 as Int
    MenuPopup.show(b, c1, composer, ComposerHelpers.updateChangedFlags(1))
    return UnitValue.INSTANCE
  }

  /**
   * Branch 28 lets the DrawablePainter in arg1 draw the Drawable from arg2.
   */
  private fun composeDrawableIcon(o: Any?, o1: Any?): Any? {
    val b = arg1 as DrawablePainter
    val c1 = arg2 as Drawable
    val composer = o as Composer
    val intValue = o1 as Int
    b.draw(c1, composer, ComposerHelpers.updateChangedFlags(49))
    return UnitValue.INSTANCE
  }

  /**
   * The captured arguments are read once into locals. Most branches treat o and o1 as the composer
   * and changed flags. Branch 0 treats them as a layout scope and constraints, and branch 1 as a
   * menu state and an Android Context. a1 is the remember-slot empty marker, m and e are the start
   * and center alignments, and a2 is the empty modifier.
   */
  override fun invoke(o: Any?, o1: Any?): Any? {
    val branch = this.branch
    val a1 = ComposerDefaults.empty
    val m = Alignments.start
    val e = Alignments.center
    val a2 = EmptyModifier.INSTANCE
    // i1 is always 0. A condition written as "if ((flags and 3) != 2) true else i1 != 0" therefore
    // reduces to "(flags and 3) != 2", the same test the other branches use.
    val i1 = 0
    val unit = UnitValue.INSTANCE
    // Only branch 4 reads z1. It starts true and is cleared when the group mode is not BOOK.
    var z1 = true
    val c1 = arg2
    val b = this.arg1
    // branch selects which composable body this lambda renders
    when (branch) {
      // Branch 0 wraps the arg2 content in a ConstraintsScope built from the scope and the
      // constraint value. It subcomposes that content under the Unit slot key, then lets the
      // LayoutPolicy in arg1 measure the result with the same constraints. The measure result is
      // returned directly, whereas every other branch returns Unit.
      0 -> {
        val c1x = b as LayoutPolicy
        val c = c1 as ComposableLambda
        val r2 = o as LayoutScope
        val a = o1 as LayoutConstraints
        val a0 = ConstraintsScope(r2, a.value)
        val y = ActiveFilterLambda(0, c, a0)
        return c1x.measure(r2, r2.subcompose(unit, ComposableLambda(y, true, -431986394)), a.value)
      }
      // Branch 1 fills a context menu for a text selection. It reads the editable flag, the
      // current text and the selection first. A null text or a null selection leaves the
      // classification path unused.
      1 -> {
        val r2 = b as TextSelectionManager
        val g = c1 as TaskScope
        val a = o as StatePair
        val context = o1 as Context
        val booleanValue = r2.editable.getValue() as Boolean
        val g2 = r2.currentText()
        val b2: String? = g2?.text
        val x = r2.selection
        var w0: TextSpan? = null
        if (x != null) {
          val a5 = x.packed
          val b5 = r2.offsetMapping
          // The packed selection keeps the start in its upper 32 bits and the end in its lower 32
          // bits. For example, (5 shl 32) or 9 gives start 5 and end 9; each is mapped through
          // toTransformed, and the two are packed again.
          val a6 = PackKt.pack(b5.toTransformed((a5 shr 32).toInt()), b5.toTransformed((a5 and 4294967295L).toInt()))
          w0 = TextSpan(a6)
        }
        val j1 = r2.classifier
        val j0x = SelectionLambdaDispatcher(r2, g, context, 1)
        val a5 = SelectionLocals.key
        // The classification path runs only on API 28 or newer, and only with text, a range and a
        // classifier that is a SelectionWrapper. In every other case the default items are added,
        // followed by the clipboard items when a text and a range exist.
        if (Build.VERSION.SDK_INT >= 28 && b2 != null && w0 != null && j1 != null && j1 is SelectionWrapper) {
          val w = j1 as SelectionWrapper
          val a6 = w0.packed
          val h2 = w.host
          val e2 = w.lock
          val classification: TextClassification?
          if (!e2.tryLock()) {
            classification = null
          } else {
            val value = w.cache.getValue() as SelectionValue?
            classification = if (value != null && TextSpan.sameAs(a6, value.range) && b2 == value.text) value.classification else null
            // Unlock is reached only after tryLock succeeded, so it never releases a lock this
            // path did not take.
            e2.unlock(null)
          }
          if (classification == null) {
            j0x.invoke(a)
          } else {
            val actions: List<RemoteAction> = classification.getActions()
            // When remote actions exist, the handler for index 0 is placed ahead of the default
            // items. If there are no actions but there is an icon or a label together with an
            // intent or a click listener, a handler with index -1 takes that place instead.
            // Actions from index 1 onward are appended after the defaults: three actions give
            // handler 0, the default items, then handlers 1 and 2.
            if (actions.isNotEmpty()) {
              val h = ActionHandler(h2, classification, 0)
              a.items.add(h)
            } else if (classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel())) {
              if (classification.getIntent() != null || classification.getOnClickListener() != null) {
                val h = ActionHandler(h2, classification, -1)
                a.items.add(h)
              }
            }
            j0x.invoke(a)
            val actions2: List<RemoteAction> = classification.getActions()
            val size = actions2.size
            for (i1 in 0 until size) {
              val action = actions2.get(i1)
              // Index 0 was already added before the default items, so this loop skips it to avoid
              // a duplicate entry.
              if (i1 > 0) {
                val h = ActionHandler(h2, classification, i1)
                a.items.add(h)
              }
            }
          }
          // Clipboard items are added last, after all classification items, using the selection
          // range in transformed offsets.
          ClipboardHelper.addTextItems(a, context, booleanValue, b2, w0.packed)
        } else {
          j0x.invoke(a)
          // Without text, or without a selection range, only the default items are added to the
          // menu.
          if (b2 != null) {
            val range = w0
            if (range != null) {
              ClipboardHelper.addTextItems(a, context, booleanValue, b2, range.packed)
            }
          }
        }
        return unit
      }
      // Branch 2 shows a language row from arg1, with the name and code inserted into a format
      // resource. The note appears below it in labelSmall, coloured with onSurfaceVariant taken
      // from the arg2 colors rather than from LocalColors.
      2 -> {
        val j8 = b as BookLanguage
        val t1 = c1 as AppColors
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, (intValue and 3) != 2)) {
          val d0 = ColumnPolicies.measurePolicy(Arrangements.top, m, composer, 0)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s = ComposedModifier.materialize(a2, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(d0, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s, ComposeNodeFactories.setModifier, composer)
          TextComposables.text(AppHelpers.formatLenient(R.string.abrw_language_row_format, arrayOf<Any?>(j8.name, j8.code), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
          val c3 = j8.note
          val o2 = (composer.consume(LocalTypography.key) as AppTypography).labelSmall
          TextComposables.text(c3, null, t1.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, o2, composer, 0, 0, 131066)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 3 delegates to titleField. Here the changed flags come first in the argument list,
      // unlike the other delegations in this class.
      3 -> {
        val s = b as String
        val l = c1 as OneArgFunction
        val composer = o as Composer
        val intValue = o1 as Int
        BookScreens.titleField(ComposerHelpers.updateChangedFlags(1), s, l, composer)
        return unit
      }
      // Branch 4 lays out two grouping chips, date and books, in a row padded and spaced by 3.
      4 -> {
        val ls1 = b as QuoteGroupMode
        val l = c1 as OneArgFunction
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
          val f = 3f
          val s = Paddings.all(a2, f)
          val o2x = RowPolicies.measurePolicy(Arrangements.spacedBy(f), Alignments.centerVertically, composer, 54)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s1x = ComposedModifier.materialize(s, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(o2x, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s1x, ComposeNodeFactories.setModifier, composer)
          val s2 = AppHelpers.stringResource(R.string.all_quotes_group_by_date, composer)
          // The date chip is selected only for DATE, and the books chip only for BOOK. Any other
          // mode leaves both chips unselected.
          val z2 = ls1 == QuoteGroupMode.DATE
          // Each chip handler is rebuilt when the callback instance changes. The two remembered
          // slots are read in a fixed order, and each handler passes its own distinguishing
          // argument to AnimationStateKey.
          val z3 = composer.changedInstance(l)
          var o21 = composer.rememberedValue()
          if (z3 || o21 === a1) {
            o21 = AnimationStateKey(l, 13)
            composer.updateRememberedValue(o21)
          }
          QuotesUi.groupChip(s2, z2, o21 as NoArgFunction, composer, 0)
          val s12 = AppHelpers.stringResource(R.string.all_quotes_group_by_books, composer)
          if (ls1 != QuoteGroupMode.BOOK) {
            z1 = false
          }
          val z4 = composer.changedInstance(l)
          var o3 = composer.rememberedValue()
          if (z4 || o3 === a1) {
            o3 = AnimationStateKey(l, 14)
            composer.updateRememberedValue(o3)
          }
          QuotesUi.groupChip(s12, z1, o3 as NoArgFunction, composer, 0)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 5 shows a book cover, or a placeholder, inside whatever container calls it.
      5 -> {
        val s = b as String?
        val dto = c1 as ReaderBookDto
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, (intValue and 3) != 2)) {
          // A null or blank cover URL draws a 22-unit book icon, centered in a full-size box, at
          // 28 percent onSurface alpha. Any other value goes to the cover loader together with the
          // book title, cropped to fill the space. Each path uses its own replace group.
          if (s == null || StringHelpers.isBlank(s)) {
            composer.startReplaceGroup(-120432322)
            val s0 = Sizes.fillMaxSize(a2, 1.0f)
            val c1x = BoxLayout.measurePolicy(e, false)
            val i2 = composer.compositeKeyHash()
            val b3 = composer.localValues()
            val s1 = ComposedModifier.materialize(s0, composer)
            val b2 = ComposeNodeFactories.nodeFactory
            if (composer.applier() == null) {
              ComposerHelpers.invalidApplier()
              throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
              composer.createNode(b2)
            } else {
              composer.useNode()
            }
            ComposerHelpers.update(c1x, ComposeNodeFactories.setMeasurePolicy, composer)
            ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
            val g1 = ComposeNodeFactories.setKeyHash
            if (composer.inserting() || composer.rememberedValue() != i2) {
              AnimationHelpers.setKeyHash(i2, composer, i2, g1)
            }
            ComposerHelpers.update(s1, ComposeNodeFactories.setModifier, composer)
            IconComposables.icon(RemoteHelper.bookIcon(), null, Sizes.size(a2, 22f), Color2.withAlpha(0.28f, (composer.consume(LocalColors.key) as AppColors).onSurface), composer, 432, 0)
            composer.endNode()
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(-120702332)
            GenericCoverImage.cover(s, dto.getTitle(), Sizes.fillMaxSize(a2, 1.0f), ImageModifier.crop, composer, 1573248, 4024)
            composer.endReplaceGroup()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 6 shows the progress label from progressLabel in labelSmall, medium weight, primary
      // color from arg2, with padding 9 and 4.
      6 -> {
        val dto = b as ReaderBookDto
        val t1 = c1 as AppColors
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, if ((intValue and 3) != 2) true else i1 != 0)) {
          val s = BookDetailComposables.progressLabel(dto, composer)
          val s0 = Paddings.symmetric(a2, 9f, 4f)
          val o2 = (composer.consume(LocalTypography.key) as AppTypography).labelSmall
          val f = FontWeights.medium
          TextComposables.text(s, s0, t1.primary, 0L, null, f, 0L, null, 0L, 2, false, 2, 0, o2, composer, 1572912, 24960, 110520)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 7 draws the ImageResource centered in a box at sizes 46 and 28, tinted primary. The
      // optional Int from arg2 is passed through to the loader, even when it is null.
      7 -> {
        val e0 = b as ImageResource
        val integer = c1 as Int?
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, (intValue and 3) != 2)) {
          val c1x = BoxLayout.measurePolicy(e, false)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s0 = ComposedModifier.materialize(a2, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(c1x, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s0, ComposeNodeFactories.setModifier, composer)
          val a5 = (composer.consume(LocalColors.key) as AppColors).primary
          ImageLoader.draw(ImageKind.Adaptive, e0, null, null, integer, 46f, 28f, a5, composer, 1769862, 8)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 8 draws in the same centered layout as branch 7, but with the firefly icon, sizes
      // 52 and 30, and the primary color from the arg2 colors.
      8 -> {
        val integer = b as Int?
        val t1 = c1 as AppColors
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, (intValue and 3) != 2)) {
          val c1x = BoxLayout.measurePolicy(e, false)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s0 = ComposedModifier.materialize(a2, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(c1x, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s0, ComposeNodeFactories.setModifier, composer)
          val e0 = DrawableIcons.firefly()
          // A non-null arg1 is used as is. Only null falls back to the shelf firefly drawable
          // resource.
          val i4 = integer?.toInt() ?: R.drawable.ic_firefly_shelf_firefly
          val f = 52f
          val f2 = 30f
          val a5 = t1.primary
          val integer1 = i4
          ImageLoader.draw(ImageKind.Adaptive, e0, null, null, integer1, f, f2, a5, composer, 1769862, 8)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 9 shows a text button that calls arg1. Its label is the arg2 content, wrapped in a
      // remembered ComposableSlot.
      9 -> {
        val a = b as NoArgFunction
        val c = c1 as ComposableLambda
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(intValue and 1, if ((intValue and 3) != 2) true else i1 != 0)) {
          ButtonComposables.textButton(a, null, false, null, null, ComposableLambdas.remember(-848164019, ComposableSlot(c, 1), composer), composer, 1572864, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 10 shows the contender position as plain text; position 3 renders as "3". The text
      // is bold labelSmall in the secondary color, with padding 5 and 2.
      10 -> {
        val dto = b as AwardContenderDto
        val t1 = c1 as AppColors
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, if ((intValue and 3) != 2) true else i1 != 0)) {
          val s = dto.getPosition().toString()
          val s0 = Paddings.symmetric(a2, 5f, 2f)
          val g1 = t1.secondary
          val o2 = (composer.consume(LocalTypography.key) as AppTypography).labelSmall
          TextComposables.text(s, s0, g1, 0L, null, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, o2, composer, 1572912, 0, 131000)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 11 forwards the reading mode and its change callback to readingModeSelector with
      // fixed flags.
      11 -> {
        val mode = b as DashboardCurrentReadingMode
        val l = c1 as OneArgFunction
        val composer = o as Composer
        val intValue = o1 as Int
        DashboardWidgets.readingModeSelector(mode, l, composer, ComposerHelpers.updateChangedFlags(1))
        return unit
      }
      // Branch 12 checks arg1. When it is non-null, it is a vector resource drawn as a centered
      // 51-unit image. When it is null, the arg2 string is shown in headlineSmall instead. Each
      // path uses a differently keyed replace group.
      12 -> {
        val integer = b as Int?
        val s = c1 as String
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, (intValue and 3) != 2)) {
          val c1x = BoxLayout.measurePolicy(e, false)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s0 = ComposedModifier.materialize(a2, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(c1x, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s0, ComposeNodeFactories.setModifier, composer)
          if (integer != null) {
            composer.startReplaceGroup(1636454581)
            ImageKtHelper.image(ImageVectorKt.painter(integer, 0, composer), null, Sizes.size(a2, 51f), null, null, 0.0f, composer, 432, 120)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(1636672945)
            TextComposables.text(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.key) as AppTypography).headlineSmall, composer, 0, 0, 131070)
            composer.endReplaceGroup()
          }
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 13 forwards a callback and a three-argument function to the gender picker content
      // with fixed flags.
      13 -> {
        val a = b as NoArgFunction
        val q = c1 as ThreeArgFunction
        val composer = o as Composer
        val intValue = o1 as Int
        GenderPicker.content(a, q, composer, ComposerHelpers.updateChangedFlags(7))
        return unit
      }
      // Branch 14 shows a scrollable review of catalog matches for one imported CSV candidate. It
      // lists the source line, up to three alternatives and a hint, spaced by 10.
      14 -> {
        val candidate = b as LibraryCsvImporter.ImportCandidate
        val l = c1 as OneArgFunction
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(intValue and 1, if ((intValue and 3) != 2) true else i1 != 0)) {
          // The scroll state is remembered through rememberScroll, so the scroll position survives
          // recomposition of this column.
          val s0 = RemoteHelper.verticalScroll(a2, RemoteHelper.rememberScroll(composer), true)
          val f = 10f
          val d0 = ColumnPolicies.measurePolicy(Arrangements.spacedBy(f), m, composer, 6)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s1 = ComposedModifier.materialize(s0, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(d0, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s1, ComposeNodeFactories.setModifier, composer)
          // The source line inserts the candidate's title and author into a format resource, shown
          // muted in bodySmall.
          val s = AppHelpers.formatLenient(R.string.import_library_catalog_review_source, arrayOf<Any?>(candidate.getTitle(), candidate.getAuthor()), composer)
          val l1 = (composer.consume(LocalTypography.key) as AppTypography).bodySmall
          TextComposables.text(s, null, (composer.consume(LocalColors.key) as AppColors).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, l1, composer, 0, 0, 131066)
          composer.startReplaceGroup(711316871)
          // At most three catalog alternatives are shown, and the result of take is cast to
          // List<ImportCatalogMatch>. Each alternative becomes a full-width outlined button with
          // an 18 rounding and padding 12 and 10. Its content comes from ComposeContentLambda
          // branch 11 with the match and the candidate.
          for (match in CollectionHelpers.take(candidate.getCatalogAlternatives(), 3) as List<ImportCatalogMatch>) {
            // The click action is rebuilt when either the callback or this match instance changes,
            // and it carries both. One remember slot is used per iteration, which is why the loop
            // sits inside its own replace group.
            val z2 = composer.changedInstance(l) or composer.changedInstance(match)
            var o2 = composer.rememberedValue()
            if (z2 || o2 === a1) {
              o2 = ActionRunner(15, l, match)
              composer.updateRememberedValue(o2)
            }
            val a = o2 as NoArgFunction
            val s3 = Sizes.fillMaxWidth(a2, 1.0f)
            val d = ShapeDefaults.rounded(18f)
            val f2 = 12f
            ButtonComposables.outlinedButton(a, s3, false, d, null, null, PaddingSpec(f2, f, f2, f), ComposableLambdas.remember(-1408417810, ComposeContentLambda(11, match, candidate), composer), composer, 817889328, 372)
          }
          composer.endReplaceGroup()
          // The hint closes the list in labelSmall with onSurfaceVariant, after the replace group
          // has ended.
          val s12 = AppHelpers.stringResource(R.string.import_library_catalog_review_hint, composer)
          val o2 = (composer.consume(LocalTypography.key) as AppTypography).labelSmall
          TextComposables.text(s12, null, (composer.consume(LocalColors.key) as AppColors).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, o2, composer, 0, 0, 131066)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 15 renders the LegalDocument through the markdown renderer, with the callback in
      // arg2 and fixed flags.
      15 -> {
        val xo1 = b as LegalDocument
        val a = c1 as NoArgFunction
        val composer = o as Composer
        val intValue = o1 as Int
        MarkdownRenderer.render(xo1, a, composer, ComposerHelpers.updateChangedFlags(7))
        return unit
      }
      // Branch 16 reads both state values during composition, each cast to String?, and hands them
      // to a centered audio player of 66 units. A change in either state is therefore seen on the
      // next composition of this body.
      16 -> {
        val q4 = b as State
        val q41 = c1 as State
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, (intValue and 3) != 2)) {
          val c1x = BoxLayout.measurePolicy(e, false)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s0 = ComposedModifier.materialize(a2, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(c1x, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s0, ComposeNodeFactories.setModifier, composer)
          AudioQuote.player(q4.getValue() as String?, q41.getValue() as String?, 0.0f, Sizes.size(a2, 66f), composer, 3072, 4)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 17's body is long enough that it lives in its own helper above.
      17 -> return composeWeightedRow(o, o1)
      // Branch 18 calls arg1 with arg2, the composer and 0. The result must be a String; it is
      // shown with default text styling.
      18 -> {
        val q = b as ThreeArgFunction
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, (intValue and 3) != 2)) {
          TextComposables.text(q.call(c1, composer, 0) as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 19 shows a single line of session audio text inside a column spaced by 10.
      19 -> {
        val q4: State = b as MutableStateValue
        val m1: NumberState = c1 as MutableNumberState
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, if ((intValue and 3) != 2) true else i1 != 0)) {
          val d0 = ColumnPolicies.measurePolicy(Arrangements.spacedBy(10f), m, composer, 6)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s0 = ComposedModifier.materialize(a2, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(d0, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s0, ComposeNodeFactories.setModifier, composer)
          val s: String
          // While the boolean state is true, the recording resource is formatted with elapsed()
          // from the number state. Otherwise the hint resource is resolved through groupedString,
          // which receives its own group key.
          if (q4.getValue() as Boolean) {
            composer.startReplaceGroup(-755944544)
            s = AppHelpers.formatLenient(R.string.session_audio_recording, arrayOf<Any?>(m1.elapsed()), composer)
            composer.endReplaceGroup()
          } else {
            s = ColorKtHelper.groupedString(composer, -755941495, R.string.session_audio_hint, composer)
          }
          TextComposables.text(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
      // Branch 20 forwards the ThemeStyle and its change callback to themePicker with fixed flags.
      20 -> {
        val b2 = b as ThemeStyle
        val l = c1 as OneArgFunction
        val composer = o as Composer
        val intValue = o1 as Int
        SettingsScreensKt.themePicker(b2, l, composer, ComposerHelpers.updateChangedFlags(1))
        return unit
      }
      // Branches 21 to 28 delegate directly to the private helpers defined above invoke.
      21 -> return composeSection(o, o1)
      22 -> return composeSectionAlt(o, o1)
      23 -> return composeRaffleWinners(o, o1)
      24 -> return composePrizeItem(o, o1)
      25 -> return composeRaffleResult(o, o1)
      26 -> return composeStatus(o, o1)
      27 -> return composeTextToolbar(o, o1)
      28 -> return composeDrawableIcon(o, o1)
      else -> {
        // This fallback handles every branch value not matched above. It shows a finished-book
        // rating prompt with the book title, the current rating and a slider.
        val payload = b as BookFinishRewardPayload
        val g2 = c1 as MutableStateValue
        val composer = o as Composer
        val intValue = o1 as Int
        if (composer.shouldRun(1 and intValue, if ((intValue and 3) != 2) true else i1 != 0)) {
          val d0 = ColumnPolicies.measurePolicy(Arrangements.spacedBy(12f), m, composer, 6)
          val i2 = composer.compositeKeyHash()
          val b3 = composer.localValues()
          val s0 = ComposedModifier.materialize(a2, composer)
          val b2 = ComposeNodeFactories.nodeFactory
          if (composer.applier() == null) {
            ComposerHelpers.invalidApplier()
            throw NullPointerException()
          }
          composer.startReusableNode()
          if (composer.inserting()) {
            composer.createNode(b2)
          } else {
            composer.useNode()
          }
          ComposerHelpers.update(d0, ComposeNodeFactories.setMeasurePolicy, composer)
          ComposerHelpers.update(b3, ComposeNodeFactories.setLocalValues, composer)
          val g1 = ComposeNodeFactories.setKeyHash
          if (composer.inserting() || composer.rememberedValue() != i2) {
            AnimationHelpers.setKeyHash(i2, composer, i2, g1)
          }
          ComposerHelpers.update(s0, ComposeNodeFactories.setModifier, composer)
          TextComposables.text(AppHelpers.formatLenient(R.string.book_finished_rate_prompt, arrayOf<Any?>(payload.getTitle()), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
          val s: String
          // The state value is read as a Number and truncated to an Int. A stored 7 or 7.6
          // displays as "7 / 10". Zero or a negative value shows the no-rating text instead.
          if ((g2.getValue() as Number).toInt() > 0) {
            // The positive path opens and immediately closes an empty replace group before
            // building the text. The other path passes its own group key to groupedString.
            composer.startReplaceGroup(-1761381730)
            composer.endReplaceGroup()
            s = "${(g2.getValue() as Number).toInt() } / 10"
          } else {
            s = ColorKtHelper.groupedString(composer, -1761380901, R.string.book_finished_no_rating, composer)
          }
          val f = (composer.consume(LocalTypography.key) as AppTypography).headlineMedium
          val q = FontWeights.semiBold
          TextComposables.text(s, null, Color2Kt.fromArgb(4294956367L), 0L, null, q, 0L, null, 0L, 0, false, 0, 0, f, composer, 1573248, 0, 131002)
          // The slider position is the same truncated Int converted to Float, so 7 becomes 7.0f,
          // within the 0 to 10 range given below.
          val f2 = (g2.getValue() as Number).toInt().toFloat()
          val z2 = composer.changedInstance(g2)
          var o2 = composer.rememberedValue()
          // The setter handler is rebuilt only when the state instance changes, so slider moves
          // always write to the current arg2 state.
          if (z2 || o2 === a1) {
            o2 = StateSetterAction(5, g2)
            composer.updateRememberedValue(o2)
          }
          SliderKt.slider(f2, o2 as OneArgFunction, null, false, FloatRange(0.0f, 10.0f), 9, null, null, composer, 196608, 460)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
    }
  }
}
