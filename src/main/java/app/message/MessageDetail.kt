/*
 * Renders the trailing controls of a message header inside a row: an unread dot, and a box holding
 * a menu icon button and its dropdown menu. Two MessageDetailAction callbacks bound to
 * menuExpanded are remembered: one drives the icon button and one is passed to the menu. The
 * menu's expanded flag is read from menuExpanded.value on each composition. Menu items come from
 * MessageMenuContent, which receives the read, mute, hide, pin and delete callbacks along with the
 * status flags.
 */
package app.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.MutableStateValue
import app.menu.MessageDetailAction
import app.material.AppButton
import app.material.AppSection
import app.ui.premium.MessageMenuContent

class MessageDetail(
  val isUnread: Boolean,
  val isDismissed: Boolean,
  val colors: ColorScheme,
  val menuExpanded: MutableStateValue,
  val onReadClick: Function0<Unit>,
  val onMuteClick: Function0<Unit>,
  val onHideClick: Function0<Unit>,
  val isPinned: Boolean,
  val onPinClick: Function0<Unit>,
  val onDeleteClick: Function0<Unit>,
) : Function3<RowScope, Composer, Int, Unit> {
  override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // Here the mask is 0x11 rather than 3 because the RowScope parameter takes the first bit slot.
    // The body runs unless the bits mark inputs as unchanged and skipping is allowed.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      val modifier = Modifier
      val isUnread = this.isUnread
      val isDismissed = this.isDismissed
      // Unread dot
      if (isUnread && !isDismissed) {
        // The dot is a 9 dp tertiary circle. It uses the same unread-and-not-dismissed condition
        // that MessageCard uses for the title color.
        composer.startReplaceGroup(432168199)
        Box(modifier.size(9.dp).background(colors.tertiary, CircleShape), composer, 0)
      } else {
        // The empty branch opens its own group so endReplaceGroup stays balanced and the composer
        // can tell the two states apart.
        composer.startReplaceGroup(416354448)
      }
      composer.endReplaceGroup()

      // Box node holding the menu button and its dropdown
      val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      val boxKeyHash = composer.currentCompoundKeyHash
      val boxLocals = composer.currentCompositionLocalMap
      val materializedBox = composer.materialize(modifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
        composer.updateRememberedValue(boxKeyHash)
        composer.apply(boxKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materializedBox, ComposeUiNode.SetModifier)

      val menuExpanded = this.menuExpanded
      val openChanged = composer.changed(menuExpanded)
      // Remembered slots are read by position, so the two remember blocks must keep their order
      // relative to each other.
      var openMenu = composer.rememberedValue()
      // The callback is rebuilt only on first composition (Composer.Empty) or when a different
      // menuExpanded instance is passed in.
      if (openChanged || openMenu === Composer.Empty) {
        openMenu = MessageDetailAction(21, menuExpanded)
        composer.updateRememberedValue(openMenu)
      }
      @Suppress("UNCHECKED_CAST")
      AppButton.iconButton(openMenu as Function0<Unit>, modifier.size(38.dp), false, null, null, MessageDefaults.actionSlot, composer, 1572912, 60)
      // menuExpanded must hold a Boolean, or this cast throws.
      val expanded = menuExpanded.value as Boolean
      val closeChanged = composer.changed(menuExpanded)
      var closeMenu = composer.rememberedValue()
      if (closeChanged || closeMenu === Composer.Empty) {
        // Built the same way as the button callback but with case 22, then passed to
        // AppSection.menu.
        closeMenu = MessageDetailAction(22, menuExpanded)
        composer.updateRememberedValue(closeMenu)
      }
      val menuContent = rememberComposableLambda(
        1487978503,
        true,
        MessageMenuContent(isDismissed, menuExpanded, onReadClick, isUnread, onMuteClick, onHideClick, isPinned, onPinClick, onDeleteClick),
        composer
      )
      @Suppress("UNCHECKED_CAST")
      AppSection.menu(expanded, closeMenu as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, menuContent, composer, 0, 2044)
      // Closes the box node only. The unread dot's Box emitted and closed its own node.
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
