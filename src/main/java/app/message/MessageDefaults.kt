/*
 * Holds the shared composable lambdas used as message UI slots, plus a check that decides whether
 * a message has enough content to show. hasContent needs a non-blank title and at least one of
 * summary, body, image or a non-"none" action. For example, title "Hi" with no summary, body or
 * image and action "none" returns false.
 */
package app.message

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.menu.PromptContent
import app.ui.premium.PremiumScreenContent
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

object MessageDefaults {

  /**
   * Each slot is built once when the object is created, so every use shares the same instance and
   * fixed key. The false flag makes these lambdas untracked.
   */
  val titleSlot: ComposableLambda = composableLambdaInstance(-1702337305, false, PremiumScreenContent(20))

  val bodySlot: ComposableLambda = composableLambdaInstance(-1453840364, false, PremiumScreenContent(21))

  val summarySlot: ComposableLambda = composableLambdaInstance(889242583, false, PremiumScreenContent(22))

  /**
   * Image, icon, timestamp and link slots use PromptContent cases. The rest use
   * PremiumScreenContent cases.
   */
  val imageSlot: ComposableLambda = composableLambdaInstance(-597526660, false, PromptContent(9))

  val actionSlot: ComposableLambda = composableLambdaInstance(197683182, false, PremiumScreenContent(23))

  val footerSlot: ComposableLambda = composableLambdaInstance(695485170, false, PremiumScreenContent(24))

  val dividerSlot: ComposableLambda = composableLambdaInstance(528627094, false, PremiumScreenContent(25))

  val badgeSlot: ComposableLambda = composableLambdaInstance(207608791, false, PremiumScreenContent(26))

  val iconSlot: ComposableLambda = composableLambdaInstance(-454361198, false, PromptContent(10))

  val timestampSlot: ComposableLambda = composableLambdaInstance(-2083152651, false, PromptContent(7))

  val linkSlot: ComposableLambda = composableLambdaInstance(693867558, false, PromptContent(8))

  // A message is shown only with a title and at least one other piece of content or an action.
  fun hasContent(dto: FireflyMessageDto): Boolean =
    !dto.title.isBlank() &&
      (!dto.summary.isNullOrBlank() ||
        !dto.body.isNullOrBlank() ||
        !dto.imageUrl.isNullOrBlank() ||
        dto.actionType != "none")
}
