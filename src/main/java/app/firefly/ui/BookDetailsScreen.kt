/*
 * Renders a book's detail page as one scrolling column of cards, driven by the values, callbacks
 * and MutableState holders passed to the constructor. invoke lays out, in order, an optional
 * banner chip, the edit form, the actions row, an optional rating button, reviews and a summary
 * card, then a collapsible Details card, a Finished card that appears only while status is
 * "COMPLETED", and a collapsible Organize card. Several edit callbacks are wrapped so that, after
 * forwarding, they set the shared pageState flag to true. resolveCover turns the cover string into
 * a File, Uri or string that is handed to BookEditForm.
 */
package app.firefly.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.firefly.util.screenModifier
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import java.io.File
import java.text.SimpleDateFormat

/**
 * Holds every input the page needs; most are passed straight through to section composables. The
 * MutableState fields status, detailsExpanded, organizeExpanded, ratingValue, progressState and
 * pageState are also read or written directly in invoke.
 */
internal class BookDetailsScreen(
    internal val scrollState: ScrollState,
    internal val showBanner: Boolean,
    internal val colorScheme: ColorScheme,
    internal val coverUrl: String?,
    internal val title: String?,
    internal val author: String?,
    internal val onAuthorClick: (String) -> Unit,
    internal val description: String?,
    internal val onDescriptionChange: (String) -> Unit,
    internal val tags: MutableList<String>,
    internal val categories: MutableList<String>,
    internal val onCategoryChange: (String) -> Unit,
    internal val status: MutableState<String?>,
    internal val isFavorite: Boolean,
    internal val notes: String,
    internal val onNotesChange: (String) -> Unit,
    internal val dateLabel: String,
    internal val onDateChange: (String) -> Unit,
    internal val onShareClick: () -> Unit,
    internal val onEditClick: () -> Unit,
    internal val showRatingDialog: Boolean,
    internal val ratingValue: MutableState<Boolean>,
    internal val reviews: MutableList<String>,
    internal val onReviewSelect: (String) -> Unit,
    internal val onReviewRemove: () -> Unit,
    internal val showSummary: Boolean,
    internal val detailsExpanded: MutableState<Boolean>,
    internal val organizeExpanded: MutableState<Boolean>,
    internal val context: Context,
    internal val pageState: MutableState<Boolean>,
    internal val progressState: MutableState<Boolean>,
    internal val coverTitle: String?,
    internal val onCoverClick: () -> Unit,
    internal val primaryFormat: BookFormat,
    internal val secondaryFormat: BookFormat,
    internal val tertiaryFormat: BookFormat,
    internal val currentPageState: MutableState<Int>,
    internal val lastRead: String?,
    internal val onLastReadChange: (String) -> Unit,
    internal val sessions: MutableList<String>,
    internal val highlights: MutableList<String>,
    internal val onHighlightSelect: (String) -> Unit,
    internal val source: String,
    internal val onSourceChange: (String) -> Unit,
    internal val sourceState: MutableState<String>,
    internal val language: String,
    internal val onLanguageChange: (String) -> Unit,
    internal val languageState: MutableState<String>,
    internal val publisher: String?,
    internal val identifiers: MutableList<String>,
    internal val identifierState: MutableState<MutableList<String>>,
    internal val identifierEditState: MutableState<String?>,
    internal val edition: String,
    internal val editionState: MutableState<String>,
    internal val editionEditState: MutableState<Boolean>,
    internal val series: String,
    internal val onSeriesChange: (String) -> Unit,
    internal val volume: String,
    internal val onVolumeChange: (String) -> Unit,
    internal val note: String,
    internal val onNoteChange: (String) -> Unit,
    internal val bookmarks: MutableList<String>,
    internal val quotes: MutableList<String>,
    internal val onQuoteSelect: (String) -> Unit,
    internal val completionDate: String,
    internal val onCompletionDateChange: (String) -> Unit,
    internal val readerNote: String?,
    internal val onReaderNoteChange: (String) -> Unit,
    internal val completionDateState: MutableState<String>,
    internal val completionPrecision: CompletionDatePrecision,
    internal val precisionState: MutableState<CompletionDatePrecision?>,
    internal val dateFormat: SimpleDateFormat,
    internal val finishedState: MutableState<String>,
    internal val startedState: MutableState<String>,
    internal val pagesState: MutableState<String>,
    internal val bookmarkState: MutableState<String?>,
    internal val noteEditState: MutableState<String>,
    internal val quoteState: MutableState<String>,
    internal val dateState: MutableState<Long>,
    internal val shelfName: String,
    internal val onShelfChange: (String) -> Unit,
    internal val shelves: MutableList<String>,
    internal val collections: MutableList<String>,
    internal val onCollectionChange: (String) -> Unit,
    internal val location: String?,
    internal val onLocationChange: (String) -> Unit,
    internal val lendings: MutableList<String>,
    internal val lendHistory: MutableList<String>,
    internal val onLendChange: (String) -> Unit,
    internal val lendTo: String,
    internal val attachments: MutableList<String>,
    internal val attachmentState: MutableState<List<String>>,
) {
  // Declared as operator invoke so an instance can be called like a composable,
  // screen(paddingValues); reading status.value and the expanded states during composition makes
  // changes to them recompose this page.
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // Modifier order matters: the screen fills the space, then insets by the caller's
    // paddingValues, then applies screenModifier, then adds 14dp at each side inside all of that.
    var layoutModifier: Modifier = Modifier
    layoutModifier = layoutModifier.fillMaxSize()
    layoutModifier = layoutModifier.padding(paddingValues)
    layoutModifier = layoutModifier.screenModifier()
    layoutModifier = layoutModifier.padding(horizontal = 14.dp)
    Column(modifier = layoutModifier) {
      // weight(1f) gives the scrolling column all height left in the outer column; because padding
      // comes after verticalScroll, the 18dp lands at the end of the scrolled content, not outside
      // the viewport.
      Column(
        modifier = Modifier.weight(1f).verticalScroll(scrollState).padding(bottom = 18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
      ) {
        // spacedBy(12.dp) also puts a gap after this spacer, so the first card starts 14dp below
        // the top.
        Spacer(Modifier.height(2.dp))
        if (showBanner) {
          AssistChip(
            onClick = {},
            label = { BannerChipLabel() },
            colors = AssistChipDefaults.assistChipColors(
              containerColor = colorScheme.tertiaryContainer,
              labelColor = colorScheme.onTertiaryContainer
            )
          )
        }
        // The edited cover wins over the stored one; both the label and the image use it.
        val coverSource = coverUrl ?: title
        // Runs on every recomposition without caching, so the file and content-resolver checks are
        // repeated each time; when coverUrl is null the title string is resolved and usually comes
        // back unchanged as the raw string.
        val coverModel = resolveCover(coverSource)
        // Arguments are positional, so their order must match BookEditForm's parameter list; the
        // progress callback sets progressState rather than pageState.
        BookEditForm(
          coverSource,
          coverModel,
          author,
          onAuthorClick,
          description,
          { value ->
            onDescriptionChange(value)
            // Forward the edit first, then set pageState so the enclosing code can tell the page
            // was changed.
            pageState.value = true
          },
          tags,
          categories,
          onCategoryChange,
          { progressState.value = true },
          status.value,
          { value ->
            status.value = value
            // Writing status here also drives the Finished card below, which appears or disappears
            // on the next recomposition.
            pageState.value = true
          }
        )
        BookActionsSection(
          isFavorite,
          notes,
          { value ->
            onNotesChange(value)
            pageState.value = true
          },
          dateLabel,
          { value ->
            onDateChange(value)
            pageState.value = true
          },
          {
            onShareClick()
            // Sharing sets pageState as well, while onEditClick below is passed through unwrapped
            // and leaves it untouched.
            pageState.value = true
          },
          onEditClick
        )
        if (showRatingDialog) {
          // The button only sets ratingValue to true; showRatingDialog is a plain Boolean fixed
          // for this instance.
          RatingButton({ ratingValue.value = true })
        }
        if (reviews.isNotEmpty()) {
          ReviewsSection(reviews, onReviewRemove, onReviewSelect)
        }
        if (showSummary) {
          // RoundedCornerShape with an Int is a percentage, so the corners round by 20% of the
          // card's shorter side.
          Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20),
            colors = CardDefaults.cardColors(containerColor = colorScheme.tertiaryContainer)
          ) {
            CoverTitleCardContent(coverTitle, colorScheme, onCoverClick)
          }
        }
        // run scopes this title, which shadows the class's title property only inside the block.
        run {
          val title = stringResource(R.string.abrw_details_title)
          val subtitle = stringResource(R.string.abrw_details_subtitle)
          SectionCard(
            title,
            subtitle,
            detailsExpanded.value,
            { detailsExpanded.value = !detailsExpanded.value }
          ) {
            // status is passed as the MutableState itself, so the details content can change it
            // and thereby show or hide the Finished card; dateLabel and onDateChange go in
            // unwrapped, and pageState is passed for that content to set.
            DetailsSectionContent(
              primaryFormat, secondaryFormat, tertiaryFormat, currentPageState, lastRead,
              onLastReadChange, sessions, highlights, onHighlightSelect, source, onSourceChange,
              sourceState, language, onLanguageChange, languageState, publisher, identifiers,
              identifierState, colorScheme, identifierEditState, edition, editionState,
              editionEditState, series, onSeriesChange, volume, onVolumeChange, pageState, note,
              onNoteChange, bookmarks, quotes, onQuoteSelect, completionDate,
              onCompletionDateChange, dateLabel, onDateChange, readerNote, onReaderNoteChange,
              status
            )
          }
        }
        // Exact, case-sensitive comparison; a null status or any other value hides the section.
        if (status.value == "COMPLETED") {
          val title = stringResource(R.string.abrw_finished_title)
          val subtitle = stringResource(R.string.abrw_finished_subtitle)
          // PlainSectionCard takes no toggle, so this section is always shown expanded.
          PlainSectionCard(title, subtitle) {
            FinishedSectionContent(
              completionDateState, colorScheme, completionPrecision, precisionState, dateFormat,
              finishedState, startedState, pagesState, bookmarkState, noteEditState, quoteState,
              dateState
            )
          }
        }
        run {
          val title = stringResource(R.string.abrw_organize_title)
          val subtitle = stringResource(R.string.abrw_organize_subtitle)
          SectionCard(
            title,
            subtitle,
            organizeExpanded.value,
            { organizeExpanded.value = !organizeExpanded.value }
          ) {
            // These callbacks are passed unwrapped, so nothing in this section sets pageState from
            // here.
            OrganizeSectionContent(
              shelfName, onShelfChange, shelves, collections, onCollectionChange, location,
              onLocationChange, lendings, lendHistory, onLendChange, lendTo, attachments,
              attachmentState
            )
          }
        }
        // Adds to the 12dp gap before it and the 18dp bottom padding at the end of the scroll.
        Spacer(Modifier.height(8.dp))
      }
    }
  }

  // Turns the cover source into a File, a readable content Uri, an absolute URL or the raw string.
  private fun resolveCover(url: String?): Any? {
    // Null or blank input yields no model at all.
    if (url.isNullOrBlank()) {
      return null
    }
    if (url.startsWith("local://")) {
      val stripped = url.removePrefix("local://").removePrefix("/")
      return File(context.filesDir, stripped)
    }
    // Any string is first tried as a plain path, so an existing regular file wins over the scheme
    // checks below; errors from the file system checks are swallowed and the later checks still
    // run.
    try {
      val file = File(url)
      if (file.exists() && file.isFile()) {
        return file
      }
    } catch (ignored: Throwable) {
    }
    if (url.startsWith("file://")) {
      val parsed = try {
        Uri.parse(url).path
      } catch (ignored: Throwable) {
        return null
      }
      if (parsed.isNullOrBlank()) {
        return null
      }
      return File(parsed)
    }
    if (url.startsWith("content://")) {
      val uri = Uri.parse(url)
      try {
        // Opening and closing a stream tests that the Uri is readable; a thrown error returns
        // null, while a null stream skips close and still returns the Uri.
        context.contentResolver.openInputStream(uri)?.close()
      } catch (ignored: Throwable) {
        return null
      }
      return uri
    }
    if (url.startsWith("/")) {
      // A leading slash that did not match an existing file is treated as a server-relative path
      // and gets the fixed base URL prepended.
      return "https://api-reader.example"+url
    }
    // Anything else, such as an http or https URL or a title used as the fallback, is returned
    // unchanged.
    return url
  }
}
