/*
 * Shows the celebration after a book is finished, then the rewards it earned. ShowBookFinished
 * reads the pending presentation and the reader's profile from BookViewModel and loads the book's
 * current rating and review. It passes all of this to BookFinishedCelebration. That composable
 * owns the dialog flags and the rating and note drafts, and reports saves and the final dismissal
 * through callbacks. It shows either a full-screen cover dialog, with optional rating and note
 * dialogs, or RewardsDialog in its place. RewardsDialog builds the stats card, the reward rows and
 * the rarity summary from the same payload.
 */
package app.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.firefly.ui.BookViewModel
import app.firefly.ui.markBookFinishedShown
import app.firefly.ui.rarityKey
import app.firefly.ui.rememberCoverModel
import app.firefly.ui.saveBookReview
import app.firefly.ui.updateBook
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import com.zalnelor.fireflybookdiary.data.cards.RewardGrantPayload
import java.util.Locale
import kotlin.math.roundToInt

/*
 * The book-finished celebration and its rewards (BookFinishedUiKt.kt, ComposeScreenLambda.kt
 * variant 1, BookFinishStatsContent.kt, BookFinishCardContent.kt and CelebrationAccent.java as the
 * specification).
 */

val XpColor = Color(0xFF42A5F5)
/**
 * Colours of the reward kinds, used for RewardRow's badges and amounts. DustColor also tints the
 * magic and default accents, the rating figure and the stats button.
 */
val DustColor = Color(0xFFFFD54F)
val PackColor = Color(0xFFAB47BC)
val TokenColor = Color(0xFF66BB6A)

/** The celebration's mood, picked from the book's title and author: a label, an icon and a colour. */
data class CelebrationAccent(val labelRes: Int, val icon: ImageVector, val color: Color)

/** Romantic words win over magic ones; anything else gets the default accent. */
fun celebrationAccent(title: String, author: String): CelebrationAccent {
    // Title and author are joined and lowercased in the device locale, so a keyword may match in
    // either field whatever its case. Matching is a plain substring test, so a keyword inside a
    // longer word also counts.
    val search = "$title $author".lowercase(Locale.getDefault())
    // All entries are lowercase to match the lowercased search text; an entry with capitals would
    // never match.
    val romantic = listOf("\u043a\u043e\u0445", "love", "\u0440\u043e\u043c\u0430\u043d", "\u0441\u0435\u0440\u0446\u0435", "heart")
    val magic = listOf(
        "\u0434\u0440\u0430\u043a\u043e\u043d", "\u043c\u0430\u0433\u0456", "\u043a\u0456\u043b\u044c\u0446", "ring", "wizard", "dragon",
        "fantasy", "\u0444\u0435\u043d\u0442\u0435\u0437",
    )
    // For example, the title "Dragon Heart" becomes "dragon heart …". That text contains "heart",
    // so the romantic accent is chosen even though "dragon" is also present.
    return when {
        romantic.any { it in search } -> CelebrationAccent(R.string.book_finished_accent_romantic, Icons.Filled.Favorite, Color(0xFFFF6FAE))
        // The magic and default accents share DustColor and differ only in their label and icon.
        magic.any { it in search } -> CelebrationAccent(R.string.book_finished_accent_magic, Icons.Filled.AutoAwesome, DustColor)
        else -> CelebrationAccent(R.string.book_finished_accent_default, Icons.Filled.Star, DustColor)
    }
}

/**
 * The oldest book-finished reward not yet shown, as its celebration: the rating and the note go to
 * the book, and closing marks the reward shown.
 */
@Composable
fun ShowBookFinished(viewModel: BookViewModel) {
    // Nothing is drawn while no presentation is pending. Because this early return comes first,
    // the later state collections run only while a celebration is showing.
    val presentation = viewModel.bookFinishedPresentation.collectAsState().value ?: return
    val payload = presentation.payload
    val cards by viewModel.unlockedCardsFlow.collectAsState()
    val readerName by viewModel.name.collectAsState()
    val gender by viewModel.gender.collectAsState()
    // The book is loaded once per bookId, starting from null. Until it arrives, the celebration
    // starts with rating 0 and no note. The remember keys in BookFinishedCelebration then reset
    // those drafts to the loaded values.
    val book by produceState<com.zalnelor.fireflybookdiary.data.Book?>(null, payload.bookId) { value = viewModel.bookDao.getBookByIdOnce(payload.bookId) }
    // Rating and note are saved through their own callbacks as soon as Save is pressed. Marking
    // the event shown happens only through onDismiss, using the presentation's eventId.
    BookFinishedCelebration(
        payload = payload,
        readerName = readerName,
        gender = gender,
        cards = cards,
        initialRating = book?.rating ?: 0,
        initialNote = book?.review,
        onRatingConfirm = { viewModel.updateBook(payload.bookId, it) },
        onNoteConfirm = { viewModel.saveBookReview(payload.bookId, it) },
        onDismiss = { viewModel.markBookFinishedShown(presentation.eventId) },
    )
}

/**
 * The celebration of one finished book. Its rating and note dialogs lie over it; the rewards view
 * takes its place while open. Every dialog state starts afresh for another finish.
 */
@Composable
fun BookFinishedCelebration(
    payload: BookFinishRewardPayload,
    readerName: String?,
    gender: String?,
    cards: List<UnlockedCard>,
    initialRating: Int,
    initialNote: String?,
    onRatingConfirm: (Int) -> Unit,
    onNoteConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The key pairs the book id with the finish time, so a second finish of the same book still
    // counts as a new finish and resets every flag and draft below. Recompositions of the same
    // finish keep them.
    val finish = payload.bookId to payload.finishDateMillis
    var showRewards by remember(finish) { mutableStateOf(false) }
    var showRating by remember(finish) { mutableStateOf(false) }
    var showNote by remember(finish) { mutableStateOf(false) }
    // Stored values outside 0..10 are clamped so the slider gets a valid position; for example, 12
    // starts at 10 and -3 at 0. A changed initialRating, such as the book loading late, also
    // resets the draft.
    var rating by remember(finish, initialRating) { mutableStateOf(initialRating.coerceIn(0, 10)) }
    // Null means no note. The field shows it as empty, and Save passes an empty string rather than
    // null.
    var note by remember(finish, initialNote) { mutableStateOf(initialNote) }
    // The accent is recomputed only when the title or author changes, not on every recomposition.
    val accent = remember(payload.bookTitle, payload.bookAuthor) { celebrationAccent(payload.bookTitle, payload.bookAuthor) }
    val cover = rememberCoverModel(payload.bookCoverUrl, payload.localCoverPath)
    // The rewards view replaces the whole celebration instead of stacking on it. The flags and
    // drafts live above this return, so closing the rewards brings the celebration back unchanged.
    if (showRewards) {
        RewardsDialog(payload, cards, onClose = { showRewards = false }, onDismiss = onDismiss)
        return
    }
    // Cancel or a tap outside only hides the dialog. The slider draft is kept, so reopening shows
    // the last unsaved value until the finish changes.
    if (showRating) {
        AlertDialog(
            onDismissRequest = { showRating = false },
            confirmButton = {
                TextButton(onClick = {
                    onRatingConfirm(rating)
                    showRating = false
                }) { Text(stringResource(R.string.action_save)) }
            },
            dismissButton = { TextButton(onClick = { showRating = false }) { Text(stringResource(R.string.action_cancel)) } },
            title = { Text(stringResource(R.string.book_finished_rate_book)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(stringResource(R.string.book_finished_rate_prompt, payload.bookTitle))
                    // Zero stands for no rating, so it shows its own text instead of "0 / 10".
                    Text(
                        if (rating > 0) "$rating / 10" else stringResource(R.string.book_finished_no_rating),
                        color = DustColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    // With steps = 9 there are 9 stops between the ends, so the slider snaps to
                    // the whole numbers 0 to 10.
                    Slider(rating.toFloat(), { rating = it.toInt() }, valueRange = 0f..10f, steps = 9)
                }
            },
        )
    }
    // The note dialog behaves the same way: cancelling keeps the typed draft, and only Save
    // reports it.
    if (showNote) {
        AlertDialog(
            onDismissRequest = { showNote = false },
            confirmButton = {
                TextButton(onClick = {
                    onNoteConfirm(note.orEmpty())
                    showNote = false
                }) { Text(stringResource(R.string.action_save)) }
            },
            dismissButton = { TextButton(onClick = { showNote = false }) { Text(stringResource(R.string.action_cancel)) } },
            title = { Text(stringResource(R.string.book_finished_review_book)) },
            text = {
                OutlinedTextField(note.orEmpty(), { note = it }, label = { Text(stringResource(R.string.book_finished_review_label)) }, minLines = 3)
            },
        )
    }
    // The window is full-screen because platform width is turned off. Back or a tap outside calls
    // onDismiss, which ends the celebration just as the final button does.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // The cover is cropped to fill the screen behind everything. The black box behind it
            // shows wherever the image has not drawn.
            AsyncImage(cover, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // A shade keeps the white text readable over the cover.
            Box(
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.55f), accent.color.copy(alpha = 0.18f), Color.Black.copy(alpha = 0.72f))),
                ),
            )
            // SpaceBetween keeps the greeting at the top, the cover in the middle and the buttons
            // at the bottom. The bar paddings keep all three clear of the status and navigation
            // bars.
            Column(
                Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().padding(horizontal = 24.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.height(6.dp))
                    Text(stringResource(R.string.book_finished_title), color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineMedium)
                    Spacer(Modifier.height(10.dp))
                    // A null or blank name falls back to the default greeting.
                    val greeting = readerName?.takeIf { it.isNotBlank() }?.let { stringResource(R.string.book_finished_greeting_named, it) }
                        ?: stringResource(R.string.book_finished_greeting_default)
                    // The gender text is trimmed and lowercased with the root locale, so " Female
                    // " matches. The listed words pick the female or male sentence; anything else,
                    // including null, gets the neutral one.
                    val completed = when (gender?.trim()?.lowercase(Locale.ROOT)) {
                        "female", "\u0434\u0456\u0432\u0447\u0438\u043d\u0430", "woman", "\u0436\u0456\u043d\u043a\u0430", "\u0436\u0456\u043d\u043e\u0447\u0430" ->
                            stringResource(R.string.book_finished_completed_female, payload.bookTitle)
                        "\u0447\u043e\u043b\u043e\u0432\u0456\u043a", "man", "male", "\u0447\u043e\u043b\u043e\u0432\u0456\u0447\u0430", "\u0445\u043b\u043e\u043f\u0435\u0446\u044c" ->
                            stringResource(R.string.book_finished_completed_male, payload.bookTitle)
                        else -> stringResource(R.string.book_finished_completed_neutral, payload.bookTitle)
                    }
                    // Greeting and sentence are joined with a single space into one centred
                    // paragraph.
                    Text("$greeting $completed", color = Color.White.copy(alpha = 0.9f), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
                    Spacer(Modifier.height(10.dp))
                    AccentChip(accent)
                }
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Card(
                        shape = RoundedCornerShape(28.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.1f)),
                        elevation = CardDefaults.cardElevation(defaultElevation = 14.dp),
                    ) {
                        // A second copy of the cover, framed in the card, carries the title as its
                        // content description; the background copy has none.
                        AsyncImage(cover, payload.bookTitle, Modifier.size(140.dp, 200.dp), contentScale = ContentScale.Crop)
                    }
                    Text(payload.bookTitle, color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
                    Text(payload.bookAuthor, color = Color.White.copy(alpha = 0.82f), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
                }
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Switches to the rewards view through showRewards rather than opening a
                    // separate dialog on top.
                    OutlinedButton(onClick = { showRewards = true }, modifier = Modifier.fillMaxWidth(), border = BorderStroke(1.dp, DustColor)) {
                        Text(stringResource(R.string.book_finished_btn_stats), color = DustColor)
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The two weighted buttons split the row evenly.
                        OutlinedButton(onClick = { showRating = true }, modifier = Modifier.weight(1f), border = BorderStroke(1.dp, Color.White.copy(alpha = 0.25f))) {
                            Text(stringResource(R.string.book_finished_rate_action), color = Color.White)
                        }
                        OutlinedButton(onClick = { showNote = true }, modifier = Modifier.weight(1f), border = BorderStroke(1.dp, Color.White.copy(alpha = 0.25f))) {
                            Text(stringResource(R.string.book_finished_review_action), color = Color.White)
                        }
                    }
                    // Ends the celebration through the same onDismiss as a back press.
                    Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth().height(48.dp)) { Text(stringResource(R.string.book_finished_btn_great)) }
                }
            }
        }
    }
}

/** The accent's pill: its icon in its colour and its label. */
@Composable
fun AccentChip(accent: CelebrationAccent) {
    // The 999 dp corner radius is larger than any pill height, so both ends are fully round.
    Row(
        Modifier.background(Color.White.copy(alpha = 0.12f), RoundedCornerShape(999.dp)).padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(accent.icon, contentDescription = null, tint = accent.color, modifier = Modifier.size(18.dp))
        Text(stringResource(accent.labelRes), color = Color.White.copy(alpha = 0.96f), style = MaterialTheme.typography.labelLarge)
    }
}

/** The rewards of the finish in their own dialog: the reading figures, the rewards and the cards. */
@Composable
fun RewardsDialog(payload: BookFinishRewardPayload, cards: List<UnlockedCard>, onClose: () -> Unit, onDismiss: () -> Unit) {
    // Back or a tap outside calls onClose, which only returns to the celebration. The second
    // button ends everything through onDismiss.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            // Scrolling is applied before the padding, so the padding scrolls along with the
            // content.
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(stringResource(R.string.book_finished_stats_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.book_finished_stats_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant)
                ReadingStatsCard(payload)
                RewardList(payload.rewards)
                // The rarity summary is left out when there are no cards; the stats and reward
                // cards always show.
                if (cards.isNotEmpty()) CardRaritySummary(cards)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    OutlinedButton(onClick = onClose, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.book_finished_btn_back)) }
                    Button(onClick = onDismiss, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.book_finished_btn_great)) }
                }
            }
        }
    }
}

/** Pages, sessions, time and pages per session of the finished book. */
@Composable
fun ReadingStatsCard(payload: BookFinishRewardPayload) {
    // Seconds are rounded to the nearest minute; for example, 5430 s is 90.5 min and rounds to 91.
    val minutes = (payload.totalDurationSeconds / 60.0).roundToInt()
    // With zero sessions the average is 0 instead of a float division by zero.
    val perSession = if (payload.logCount > 0) payload.totalPages.toFloat() / payload.logCount else 0f
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.book_finished_stats_book_summary), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            IconInfoRow(Icons.AutoMirrored.Filled.MenuBook, stringResource(R.string.book_finished_stat_pages), payload.totalPages.toString())
            IconInfoRow(Icons.Filled.Repeat, stringResource(R.string.book_finished_stat_sessions), payload.logCount.toString())
            val hours = minutes / 60
            val rest = minutes % 60
            // Worked cases: 91 min gives 1 h and 31 min, so the hours-and-minutes text is used.
            // 120 min gives 2 h and 0 min, so only the hours plural is used. 45 min gives the
            // minutes plural. A total under 30 s rounds to 0 and shows the less-than-a-minute
            // text.
            val time = when {
                minutes <= 0 -> stringResource(R.string.book_finished_time_less_minute)
                hours > 0 && rest > 0 -> stringResource(R.string.book_finished_time_hours_minutes, hours, rest)
                hours > 0 -> pluralStringResource(R.plurals.book_finished_time_hours, hours, hours)
                else -> pluralStringResource(R.plurals.book_finished_time_minutes, rest, rest)
            }
            IconInfoRow(Icons.Filled.Timer, stringResource(R.string.book_finished_stat_time), time)
            // The average is formatted with one decimal in the device locale, so the decimal
            // separator follows that locale. For example, 300 pages over 8 sessions shows 37.5
            // followed by the unit.
            IconInfoRow(
                Icons.Filled.Star,
                stringResource(R.string.book_finished_stat_avg),
                String.format(Locale.getDefault(), "%.1f ${stringResource(R.string.book_finished_stat_pages_unit)}", perSession),
            )
        }
    }
}

/** A figure with its icon and label. */
@Composable
fun IconInfoRow(icon: ImageVector, label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        // The weighted column takes the width left after the icon.
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.bodySmall)
            Text(value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        }
    }
}

/** The granted rewards, one row each. */
@Composable
fun RewardList(rewards: List<RewardGrantPayload>) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // An empty list still draws the card, just with no rows.
            rewards.forEach { RewardRow(it) }
        }
    }
}

/** One reward: an emoji badge in its kind's colour, its label and description, and its amount. */
@Composable
fun RewardRow(payload: RewardGrantPayload) {
    // The kind is lowercased with the root locale, so matching ignores case. Unknown kinds get a
    // neutral grey and a fallback badge.
    val kind = payload.kind.lowercase(Locale.ROOT)
    val (color, emoji) = when (kind) {
        "token" -> TokenColor to "\ud83c\udfc5"
        "pack" -> PackColor to "\ud83c\udccf"
        "dust" -> DustColor to "\u2728"
        "xp" -> XpColor to "\u2b50"
        else -> Color(0xFF78909C) to "\ud83c\udf81"
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(44.dp).background(color.copy(alpha = 0.15f), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            Text(emoji, fontSize = 22.sp)
        }
        Column(Modifier.weight(1f)) {
            // A blank label falls back to the kind's string resource. For an unknown kind it falls
            // back to the raw kind exactly as received, not lowercased.
            Text(payload.label.ifBlank { rewardTypeLabel(kind) ?: payload.kind }, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            val description = when (kind) {
                "token" -> stringResource(R.string.book_finished_reward_token_desc)
                "pack" -> stringResource(R.string.book_finished_reward_pack_desc)
                "dust" -> stringResource(R.string.reward_type_dust_desc)
                "xp" -> stringResource(R.string.reward_type_xp_desc)
                else -> ""
            }
            // Unknown kinds get an empty description, which still takes its line.
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Box(Modifier.background(color.copy(alpha = 0.15f), RoundedCornerShape(999.dp)).padding(horizontal = 12.dp, vertical = 6.dp)) {
            // A missing amount is shown as +1.
            Text("+" + (payload.amount ?: 1), color = color, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
        }
    }
}

/**
 * Composable because it reads string resources. Returning null for an unknown kind lets RewardRow
 * fall back to the raw kind.
 */
@Composable
private fun rewardTypeLabel(kind: String): String? = when (kind) {
    "token" -> stringResource(R.string.reward_type_token)
    "pack" -> stringResource(R.string.reward_type_pack)
    "dust" -> stringResource(R.string.reward_type_dust)
    "xp" -> stringResource(R.string.reward_type_xp)
    else -> null
}

/** The cards the finish unlocked, counted by rarity in the rarities' colours. */
@Composable
fun CardRaritySummary(cards: List<UnlockedCard>) {
    // The map keeps its insertion order, so rarities always appear from COMMON to LEGENDARY. A
    // card whose rarityKey is none of these four keys is not counted anywhere.
    val rarityColors = mapOf("COMMON" to Color(0xFF9E9E9E), "RARE" to Color(0xFF1565C0), "EPIC" to Color(0xFF6A1B9A), "LEGENDARY" to Color(0xFFFF8F00))
    // The background is a fixed light colour, so the text colours are fixed dark to stay readable
    // in dark themes too.
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp), colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFDE7))) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.book_finished_cards_title), fontWeight = FontWeight.Bold, color = Color.Black)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                rarityColors.forEach { (rarity, color) ->
                    val count = cards.count { it.rarityKey() == rarity }
                    // Rarities with no cards are left out. If no card matches any key, the row is
                    // empty but the title and hint still show.
                    if (count > 0) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            Box(Modifier.size(10.dp).background(color, CircleShape))
                            // Each entry is the rarity's label, a space, then the count.
                            Text(stringResource(PackScreens.rarityLabel(rarity)) + " " + count, color = Color.Black)
                        }
                    }
                }
            }
            Text(stringResource(R.string.book_finished_cards_hint), color = Color.DarkGray, style = MaterialTheme.typography.bodySmall)
        }
    }
}
