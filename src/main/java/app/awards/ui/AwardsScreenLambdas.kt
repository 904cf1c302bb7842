/*
 * Holds ready-made contents for composable slots, for screens to pass into buttons, app bars and
 * dialogs. Most entries are a single Text from a string resource or an Icon with a localized
 * description. Each value is a lambda stored in a property of one object, so it is built once on
 * first access and every caller gets the same instance. A few entries read the theme style or
 * colors when they run. cardKey is a plain function that gives list items an identity.
 */
package app.awards.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.emptystate.EmptyStateIcons
import app.help.HelpIcons
import app.navigation.NavigationIcons
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UnlockedCard

// Content lambdas of the awards, book-finished, cards and export screens
internal object AwardsScreenLambdas {
    /**
     * The four raffle labels name contact channels. Each reads its string only when composed, so
     * it shows the current locale's text.
     */
    val raffleTelegramLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.awards_raffle_telegram))
    }

    val rafflePhoneLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.awards_raffle_phone))
    }

    val raffleWhatsappLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.awards_raffle_whatsapp))
    }

    val raffleViberLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.awards_raffle_viber))
    }

    val raffleInvalidContactLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.awards_raffle_invalid_contact))
    }

    val rulesTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.awards_rules_title))
    }

    /**
     * This back icon is described with a11y_back, while the book-finished, cards and export back
     * icons use EmptyStateIcons.Back with action_back.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = NavigationIcons.Back,
            contentDescription = stringResource(R.string.a11y_back)
        )
    }

    val archiveTitle: @Composable () -> Unit = {
        Text(
            stringResource(R.string.awards_archive_title),
            fontWeight = o4.n.V
        )
    }

    val archiveOpenIcon: @Composable () -> Unit = {
        Icon(
            imageVector = android.support.v4.media.session.h_2.y(),
            contentDescription = stringResource(R.string.awards_archive_open)
        )
    }

    val helpIcon: @Composable () -> Unit = {
        Icon(imageVector = HelpIcons.Help, contentDescription = stringResource(R.string.awards_help))
    }

    val refreshIcon: @Composable () -> Unit = {
        Icon(imageVector = kotlin.text.p_2.w(), contentDescription = stringResource(R.string.awards_refresh))
    }

    val rateBookLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.book_finished_rate_book))
    }

    val reviewBookLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.book_finished_review_book))
    }

    val reviewLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.book_finished_review_label))
    }

    val bookFinishedBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = EmptyStateIcons.Back,
            contentDescription = stringResource(R.string.action_back)
        )
    }

    /**
     * Emits nothing, so a slot filled with this lambda shows no content.
     */
    val emptyBookFinishedContent: @Composable () -> Unit = {
    }

    /**
     * Kept to one line: a title longer than the space is cut with an ellipsis instead of wrapping.
     */
    val cardsHowItWorksTitle: @Composable () -> Unit = {
        Text(
            stringResource(R.string.cards_how_it_works_title),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }

    val cardsHowItWorksText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.cards_how_it_works_text),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Like emptyBookFinishedContent, this lambda and the next one emit nothing.
     */
    val emptyCardsContent: @Composable () -> Unit = {
    }

    val emptyCardsExtraContent: @Composable () -> Unit = {
    }

    val cardsBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = EmptyStateIcons.Back,
            contentDescription = stringResource(R.string.action_back)
        )
    }

    // Item key of an unlocked card in a list
    val cardKey: (Int, UnlockedCard) -> Any = { _, card ->
        card.cardId
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = android.support.v4.media.session.h_2.w(),
            contentDescription = stringResource(R.string.action_close)
        )
    }

    /**
     * Under LUMI_FOREST the arrow is tinted onBackground; every other style tints it onPrimary.
     */
    val themedBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = NavigationIcons.Back,
            contentDescription = stringResource(R.string.action_back),
            tint = if (BookDiaryTheme.style.current == ThemeStyle.LUMI_FOREST) {
                MaterialTheme.colorScheme.onBackground
            } else {
                MaterialTheme.colorScheme.onPrimary
            }
        )
    }

    /**
     * The logo has a null content description, so screen readers skip it. The 5 dp padding keeps
     * it off the edges of its slot.
     */
    val logo: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.logo_book_diary),
            contentDescription = null,
            modifier = Modifier.padding(5.dp),
            contentScale = androidx.compose.ui.layout.p_2.b
        )
    }

    /**
     * Fixes a 36 dp square and centers the arrow in it, so the icon keeps the same footprint
     * whatever its own size. With a null description it adds no label of its own for screen
     * readers.
     */
    val backIconBox: @Composable () -> Unit = {
        Box(modifier = Modifier.size(36.dp), contentAlignment = Alignment.Center) {
            Icon(
                imageVector = NavigationIcons.Back,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }

    /**
     * Uses the same 36 dp centered frame and onSurface tint as backIconBox, with a different image
     * and no description.
     */
    val iconBox: @Composable () -> Unit = {
        Box(modifier = Modifier.size(36.dp), contentAlignment = Alignment.Center) {
            Icon(
                imageVector = org.jsoup.helper.j_2.q(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }

    val exportBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = EmptyStateIcons.Back,
            contentDescription = stringResource(R.string.action_back)
        )
    }

    val exportPickBookForPdfLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.export_pick_book_for_pdf))
    }

    val searchLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.action_search))
    }
}
