/*
 * Renders one of several unrelated Compose card bodies from a single object: a notes export panel,
 * a titled message, a voice note row, a book cover tile, a reading challenge card or a yearly
 * summary header. The object stores its inputs in three untyped slots and one boolean. Each
 * secondary constructor decides which argument goes into which slot and, except the generic one,
 * which variant number is stored. invoke switches on that number and casts the slots back to the
 * types that constructor put there, so a branch's casts must match the constructor that built the
 * object. The slots are read-only, and no variant reads another's data.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.VoiceNote
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot
import db.FullExportIcon
import export.ExportOptionCard
import icons.NotesExportIcon
import summary.ReadingSummaryYearHeader
import theme.AccentColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The private primary constructor holds the raw slots. subject, content and extra change meaning
 * per variant, and flag is the single boolean each branch reads, such as isPreparing, isPlaying,
 * highlighted, isClaiming or isGenerating.
 */
class SectionContent4 private constructor(
    val variant: Int,
    val subject: Any?,
    val content: Any?,
    val extra: Any?,
    val flag: Boolean,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Builds variant 5, the yearly summary header. invoke has no branch for 5, so it reaches the
     * else branch like any variant outside 0 to 4.
     */
    constructor(year: ReadingSummaryPeriod.Year, snapshot: ReadingSummarySnapshot, onYearChange: (Int) -> Unit, isGenerating: Boolean) : this(5, year, snapshot, onYearChange, isGenerating)

    /**
     * Generic constructor for the branches whose content is a no-argument callback, variants 0 and
     * 4. Because the caller picks the variant, extra must match what that branch casts it to: the
     * full export callback for 0, or the chip label String for 4.
     */
    constructor(subject: Any?, flag: Boolean, action: () -> Unit, extra: Any?, variant: Int) : this(variant, subject, action, extra, flag)

    /**
     * Builds variant 1. Either text may be null, and the branch then omits that part; scrollable
     * lands in flag and the ScrollState in extra.
     */
    constructor(title: String?, message: String?, scrollable: Boolean, scrollState: ScrollState) : this(1, title, message, scrollState, scrollable)

    /**
     * Builds variant 2, where the argument order differs from slot order: the voice note goes to
     * subject, the listen callback to content and the play callback to extra.
     */
    constructor(onListenClick: () -> Unit, isPlaying: Boolean, onPlayClick: () -> Unit, voiceNote: VoiceNote) : this(2, voiceNote, onListenClick, onPlayClick, isPlaying)

    /**
     * Builds variant 3 with colors in subject and the book in content. badge may be null, which
     * hides the corner label.
     */
    constructor(book: Book, colors: ColorScheme, badge: BookCoverBadge?, highlighted: Boolean) : this(3, colors, book, badge, highlighted)

    @Composable
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Each branch casts the slots back to the types its constructor stored. A slot holding a
        // different type makes the cast throw ClassCastException during composition.
        when (variant) {
            // Variant 0 is the notes export card: a header row, a body text and two export
            // options, stacked 10 dp apart inside 16 dp padding.
            0 -> run {
                val colors = subject as ColorScheme
                val onShareAll = content as () -> Unit
                val onFullExport = extra as () -> Unit
                val isPreparing = flag

                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = NotesExportIcon,
                            contentDescription = null,
                            tint = colors.primary,
                        )
                        Text(
                            text = stringResource(R.string.notes_export_card_title),
                            color = colors.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    Text(
                        text = stringResource(R.string.notes_export_card_body),
                        color = colors.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // While isPreparing is true, both option cards are disabled. Only the
                    // share-all card swaps its title to the preparing text and shows a loading
                    // state; the full export card keeps its own title and never shows loading.
                    val shareAllLabel = if (isPreparing) {
                        stringResource(R.string.notes_export_preparing)
                    } else {
                        stringResource(R.string.notes_export_share_all)
                    }
                    ExportOptionCard(
                        title = shareAllLabel,
                        description = stringResource(R.string.export_integration_notes_quick_txt_body),
                        icon = NotesExportIcon,
                        onClick = onShareAll,
                        enabled = !isPreparing,
                        isLoading = isPreparing,
                        isPrimary = true,
                    )
                    ExportOptionCard(
                        title = stringResource(R.string.export_integration_notes_full_title),
                        description = stringResource(R.string.export_integration_notes_full_body),
                        icon = FullExportIcon,
                        onClick = onFullExport,
                        enabled = !isPreparing,
                        isLoading = false,
                        isPrimary = false,
                    )
                }
            }

            // Title and message are emitted with no wrapping layout, so they stack inside whatever
            // container the caller's scope provides.
            1 -> run {
                val title = subject as String?
                val message = content as String?
                val scrollState = extra as ScrollState
                val scrollable = flag

                // The title is cut to two lines with an ellipsis. The message below is never cut;
                // it may scroll instead.
                title?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                message?.let {
                    // The 8 dp gap appears only when both title and message are non-null, so a
                    // message with no title starts flush at the top.
                    if (title != null) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // Long messages scroll inside a capped height
                    Box(
                        modifier = if (scrollable) {
                            Modifier
                                .fillMaxWidth()
                                .heightIn(max = 142.dp)
                                .verticalScroll(scrollState)
                        } else {
                            Modifier.fillMaxWidth()
                        },
                    ) {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            lineHeight = 20.sp,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }

            // Variant 2 lays out one voice note as a row: a listen button, a text column, then a
            // trailing action button.
            2 -> run {
                val onListenClick = content as () -> Unit
                val onPlayClick = extra as () -> Unit
                val voiceNote = subject as VoiceNote
                val isPlaying = flag

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // While isPlaying is true, the circle is PlaybackActiveColor with a pause
                    // icon; otherwise it is AccentColor with a play icon. A tap goes to
                    // onListenClick in both states, so switching between playing and paused is
                    // left to the caller.
                    IconButton(
                        onClick = onListenClick,
                        modifier = Modifier
                            .size(48.dp)
                            .background(if (isPlaying) PlaybackActiveColor else AccentColor, CircleShape),
                    ) {
                        Icon(
                            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            contentDescription = null,
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // weight(1f) gives the text column the width left after the two fixed-size
                    // buttons, which pushes the second button to the end of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = stringResource(R.string.quotes_audio),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // A dateAdded of 0 counts as unknown and yields an empty string rather
                        // than the epoch. Any other value is formatted as a two-digit day,
                        // two-digit month and four-digit year, using the default locale and time
                        // zone.
                        val formattedDate = if (voiceNote.dateAdded != 0L) {
                            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(voiceNote.dateAdded))
                        } else ""
                        Text(
                            text = stringResource(R.string.bdx_book_detail_voice_note_recorded_at, formattedDate),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.labelSmall,
                        )
                        // The duration goes into the string resource as raw seconds with no
                        // conversion, so a 95-second note passes 95 to the resource's format.
                        Text(
                            text = stringResource(R.string.bdx_book_detail_voice_note_duration, voiceNote.durationSeconds),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // The trailing 40 dp button calls onPlayClick, a callback separate from the
                    // listen button's.
                    IconButton(
                        onClick = onPlayClick,
                        modifier = Modifier.size(40.dp),
                    ) {
                        VoiceNoteActionIcon()
                    }
                }
            }

            // Variant 3 fills whatever size the caller gives and layers the cover, the status
            // badge and an optional label in one Box.
            3 -> run {
                val colors = subject as ColorScheme
                val book = content as Book
                val badge = extra as BookCoverBadge?
                val highlighted = flag

                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The static placeholder tile is drawn only when both the remote URL and the
                    // local path are null or blank. If either one has text, for example a blank
                    // coverUrl with a local path, the image goes through rememberCoverModel and
                    // the async loader.
                    if (book.coverUrl.isNullOrBlank() && book.localCoverPath.isNullOrBlank()) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colors.surfaceVariant),
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.cover_placeholder),
                                contentDescription = null,
                                modifier = Modifier.size(44.dp),
                            )
                        }
                    } else {
                        // The same placeholder drawable covers both loading and failure. Crop
                        // fills the tile edge to edge by trimming whatever part of the image
                        // overflows.
                        AsyncImage(
                            model = rememberCoverModel(book.coverUrl, book.localCoverPath),
                            contentDescription = book.title,
                            modifier = Modifier.fillMaxSize(),
                            placeholder = painterResource(R.drawable.cover_placeholder),
                            error = painterResource(R.drawable.cover_placeholder),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // The status badge is drawn after the cover, so it sits on top of the image at
                    // the top-left corner.
                    BookStatusBadge(
                        status = book.status,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(6.dp),
                    )
                    // A badge with a null label shows nothing, just like a null badge. highlighted
                    // turns the pill from a translucent scrim with white text into a near-opaque
                    // surface with primary text and a faint primary border. The 999 dp corner
                    // radius gives it fully rounded ends.
                    val label = badge?.label
                    if (label != null) {
                        Surface(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(6.dp),
                            shape = RoundedCornerShape(999.dp),
                            color = if (highlighted) colors.surface.copy(alpha = 0.9f) else colors.scrim.copy(alpha = 0.62f),
                            contentColor = if (highlighted) colors.primary else Color.White,
                            border = if (highlighted) BorderStroke(1.dp, colors.primary.copy(alpha = 0.35f)) else null,
                        ) {
                            Text(text = label)
                        }
                    }
                }
            }

            // Variant 4 is a reading challenge card: title and chip, progress bar and label,
            // reward stats, then a claim button.
            4 -> run {
                val def = subject as ReadingChallengeItem
                val onClaimReward = content as () -> Unit
                val chipLabel = extra as String
                val isClaiming = flag

                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(
                                text = def.title,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            Text(
                                text = def.description,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        AssistChip(
                            onClick = {},
                            label = { Text(text = chipLabel) },
                        )
                    }
                    // Progress is passed as a lambda, so it is read when the indicator draws. The
                    // value comes straight from def.progress with no scaling, so it must already
                    // be a fraction: 0.5 fills half the bar.
                    LinearProgressIndicator(
                        progress = { def.progress },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                    )
                    Text(
                        text = def.progressLabel,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Rewards get a plus sign prefix, so an xpReward of 50 reads +50. Both
                        // stats share the row equally through weight(1f).
                        RewardStat(
                            label = stringResource(R.string.combination_reward_xp_short),
                            value = "+${def.xpReward}",
                            modifier = Modifier.weight(1f),
                        )
                        RewardStat(
                            label = stringResource(R.string.combination_reward_dust_short),
                            value = "+${def.dustReward}",
                            modifier = Modifier.weight(1f),
                        )
                    }
                    // The button is enabled only when def.canClaim is true and isClaiming is
                    // false, which blocks repeat taps while the caller reports a claim in
                    // progress. ClaimRewardLabel receives both values to choose its content.
                    Button(
                        onClick = onClaimReward,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = def.canClaim && !isClaiming,
                    ) {
                        ClaimRewardLabel(isClaiming, def)
                    }
                }
            }

            else -> run {
                // Every variant not matched above lands here, including 5 from the year
                // constructor. flag is read as isGenerating.
                val year = subject as ReadingSummaryPeriod.Year
                val snapshot = content as ReadingSummarySnapshot
                val onYearChange = extra as (Int) -> Unit

                // The arrows pass year.year minus or plus one, so a header showing year N asks for
                // N - 1 or N + 1. No bounds are applied here.
                ReadingSummaryYearHeader(
                    year = year.year,
                    lifecycle = snapshot.lifecycle,
                    onPreviousYear = { onYearChange(year.year - 1) },
                    onNextYear = { onYearChange(year.year + 1) },
                    isGenerating = flag,
                )
            }
        }
    }
}
