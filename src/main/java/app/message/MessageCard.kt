/*
 * Renders one message card. The card is a padded column holding a header with icon, title and
 * trailing controls, an optional summary, an optional banner image, and a bottom row with the
 * sender and an action button. The column node stays open while its children are emitted, and the
 * row node is nested inside it, so the two endNode calls at the end close the row first and then
 * the column. An unread, undismissed message colors its title and sender with tertiary; otherwise
 * primary is used. The click callbacks are handed on to MessageDetail and the button, not called
 * here.
 */
package app.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.MutableStateValue
import app.header.HeaderComposables
import app.material.AppButton
import app.ui.premium.AsyncImageComponents
import app.firefly.ui.MessageButtonContent
import app.material.TextComposables
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

class MessageCard(
  val message: FireflyMessageDto,
  val subtitle: String,
  val isUnread: Boolean,
  val isDismissed: Boolean,
  val colors: ColorScheme,
  val summary: String,
  val menuExpanded: MutableStateValue,
  val onReadClick: Function0<Unit>,
  val onMuteClick: Function0<Unit>,
  val onHideClick: Function0<Unit>,
  val isPinned: Boolean,
  val onPinClick: Function0<Unit>,
  val onDeleteClick: Function0<Unit>,
  val sender: String,
  val onActionClick: Function0<Unit>,
  val onOpenClick: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The body runs unless the changed bits mark the inputs as unchanged and the composer allows
    // skipping. In that case skipToGroupEnd reuses the previous output.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      val modifier = Modifier

      // Column node: 16.dp padding, 10.dp spacing between children
      val columnModifier = modifier.padding(16.dp)
      val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
      val columnKeyHash = composer.currentCompoundKeyHash
      val columnLocals = composer.currentCompositionLocalMap
      val materializedColumn = composer.materialize(columnModifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      // On first composition a new node is created. On recomposition the existing node at this
      // position is reused.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is kept in a remembered slot and pushed to the node only on insert or when it
      // differs from the last value.
      if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        composer.updateRememberedValue(columnKeyHash)
        composer.apply(columnKeyHash, setKeyHash)
      }
      val setModifier = ComposeUiNode.SetModifier
      Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)

      val message = this.message
      val kind = PremiumIcons.forType(message.type)
      // Unknown or missing types fall back to the notifications icon. For example, "update" maps
      // to the sync icon and "news" maps to notifications.
      val iconRes: Int = when (message.type) {
        "awards" -> R.drawable.ic_firefly_achievements

        "update" -> R.drawable.ic_firefly_sync

        "calendar_pro" -> R.drawable.ic_firefly_premium

        "developer" -> R.drawable.ic_firefly_message

        else -> R.drawable.ic_firefly_notifications
      }
      // Unread and not dismissed gives tertiary. Being read, or unread but dismissed, gives
      // primary.
      val titleColor = if (isUnread && !isDismissed) {
        colors.tertiary
      } else {
        colors.primary
      }
      HeaderComposables.header(
        message.title,
        null,
        subtitle.takeIf { !it.isBlank() },
        kind,
        iconRes,
        titleColor,
        rememberComposableLambda(
          -735828974,
          true,
          MessageDetail(isUnread, isDismissed, colors, menuExpanded, onReadClick, onMuteClick, onHideClick, isPinned, onPinClick, onDeleteClick),
          composer
        ),
        composer,
        0x180000,
        2
      )

      val summary = this.summary
      if (!summary.isBlank()) {
        // Each branch uses its own group key so the composer can tell a summary slot from an empty
        // one when the summary appears or disappears.
        composer.startReplaceGroup(-2116543607)
        val bodyStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
        TextComposables.text(
          summary,
          null,
          colors.onSurfaceVariant,
          0L,
          null,
          null,
          0L,
          null,
          0L,
          2,
          false,
          4,
          0,
          bodyStyle,
          composer,
          0,
          24960,
          110586
        )
      } else {
        // The empty branch still opens a group, so the single endReplaceGroup below stays
        // balanced.
        composer.startReplaceGroup(-2135475183)
      }
      composer.endReplaceGroup()

      // A blank URL is treated the same as a missing one.
      val imageUrl = message.imageUrl?.takeIf { !it.isBlank() }
      if (imageUrl == null) {
        composer.startReplaceGroup(-2116186612)
      } else {
        composer.startReplaceGroup(-2116186611)
        AsyncImageComponents.asyncImage(
          PremiumIcons.toAbsoluteUrl(imageUrl),
          null,
          modifier.fillMaxWidth(1.0f).height(148.dp).clip(RoundedCornerShape(18.dp)),
          ContentScale.Crop,
          composer,
          0x180030,
          4024
        )
      }
      composer.endReplaceGroup()

      // Row node: sender line and action button
      val rowModifier = modifier.fillMaxWidth(1.0f)
      // SpaceBetween pushes the sender text and the button to opposite ends, and both are centered
      // vertically.
      val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
      val rowKeyHash = composer.currentCompoundKeyHash
      val rowLocals = composer.currentCompositionLocalMap
      val materializedRow = composer.materialize(rowModifier)
      // Reuses the node factory and setters captured for the column. Only the policy, locals, key
      // hash and modifier differ.
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
      if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        composer.updateRememberedValue(rowKeyHash)
        composer.apply(rowKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)

      // A sender of "Team" is shown as "— Team".
      val s = "— $sender"
      val labelStyle = (composer.consume(LocalTypography) as Typography).labelMedium
      val senderColor = if (isUnread && !isDismissed) {
        colors.tertiary
      } else {
        colors.primary
      }
      TextComposables.text(
        s,
        LayoutWeightElement(1.0f, true),
        senderColor,
        0L, null, FontWeight.Bold, 0L, null, 0L, 2, false, 1, 0, labelStyle,
        composer,
        0x180000, 24960, 110520
      )
      // An actionType of "none" routes the button to onOpenClick. Any other value routes it to
      // onActionClick.
      val onClick = if (message.actionType != "none") onActionClick else onOpenClick
      AppButton.button(
        onClick, null, false, null, null, null,
        rememberComposableLambda(-582111438, true, MessageButtonContent(message, 4), composer),
        composer, 805306368, 510
      )
      // Closes the row node opened above.
      composer.endNode()
      // Closes the column node, which must stay open until every child, the row included, has been
      // emitted.
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
