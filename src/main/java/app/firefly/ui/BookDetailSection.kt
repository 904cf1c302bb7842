/*
 * Draws a book's detail screen over its cover art: a title card with author and format badge, then
 * the cover, a reading-time readout and two action buttons. Everything shown comes in through
 * BookDetailSection's constructor, either as plain values or as MutableState holders. Reading a
 * holder's value during composition makes the screen redraw when that value changes. The only
 * writes back out come from the buttons: the round button flips the shared flags and calls
 * sessionTimer, and the check button sets toggleState. isCompact switches between a fixed-height,
 * centred column and a scrolling one, while isExpanded and highlightState choose heavier or
 * lighter styling.
 */
package app.firefly.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingSession
import app.calendar.ExpandedBackdrop
import app.theme.AccentGlow

/**
 * Holds every input the screen needs, so a caller builds one instance and renders it as
 * section(paddingValues) through the invoke operator. bookState must hold a non-null Book whenever
 * the section composes, because every read goes through !!. In the layout, contentPadding serves
 * as the scroll state of the compact column and verticalPadding as the column's horizontal inset.
 * horizontalPadding and topPadding give the cover card's width and height, subtitleSpacing is the
 * timer text's font size, and buttonSpacing is the height of both buttons.
 */
class BookDetailSection(
    val gradientStart: Float,
    val gradientMiddle: Float,
    val gradientEnd: Float,
    val isExpanded: Boolean,
    val isCompact: Boolean,
    val contentPadding: ScrollState,
    val verticalPadding: Dp,
    val bookState: MutableState<Book?>,
    val accentColor: Color,
    val borderColor: Color,
    val authorColor: Color,
    val titleColor: Color,
    val sessionState: MutableState<ReadingSession?>,
    val highlightState: MutableState<Boolean>,
    val colorScheme: ColorScheme,
    val horizontalPadding: Dp,
    val topPadding: Dp,
    val progressColor: Color,
    val trackColor: Color,
    val subtitle: String,
    val subtitleColor: Color,
    val subtitleSpacing: TextUnit,
    val buttonSpacing: Dp,
    val buttonBackground: Color,
    val buttonContent: Color,
    val isSelected: Boolean,
    val decreaseEnabled: MutableState<Boolean>,
    val increaseEnabled: MutableState<Boolean>,
    val sessionTimer: BookViewModel,
    val playingState: MutableState<Boolean>,
    val toggleState: MutableState<Boolean>
) {
    /**
     * Lays out the layers back to front: the cover backdrop, a dimming scrim, the optional
     * expanded backdrop and the content column, all inside the scaffold's padding. That padding is
     * also marked as consumed, so inset-aware modifiers further down do not apply it a second
     * time.
     */
    @Composable
    @OptIn(ExperimentalLayoutApi::class)
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
        ) {
            // Cover art as a full-screen backdrop
            AsyncImage(
                model = rememberCoverModel(bookState.value!!.coverUrl, bookState.value!!.localCoverPath),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The black scrim is drawn after the image, so it dims it, with alpha running from
            // gradientStart at the top through gradientMiddle to gradientEnd at the bottom. With
            // 0.2, 0.5 and 0.9, roughly 80% of the cover shows at the top and 10% at the bottom.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = gradientStart),
                                Color.Black.copy(alpha = gradientMiddle),
                                Color.Black.copy(alpha = gradientEnd)
                            )
                        )
                    )
            )

            // Only the expanded layout draws the extra backdrop; it sits above the scrim and below
            // all content.
            if (isExpanded) {
                ExpandedBackdrop(Modifier.fillMaxSize(), false)
            }

            val navigationBars = WindowInsets.navigationBars
            val density = LocalDensity.current
            // Reads the raw navigation bar height in pixels and converts it to dp with the current
            // density, so 126 px at density 3.0 gives 42 dp. Both the column's bottom padding and
            // its last spacer add this value.
            val navigationBarBottom = with(density) { navigationBars.getBottom(density).toDp() }

            // Compact screens scroll the whole column, using contentPadding as the scroll state,
            // and keep 24 dp of extra bottom padding. Other screens do not scroll and reserve 120
            // dp above the navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(if (isCompact) Modifier.verticalScroll(contentPadding) else Modifier)
                    .padding(horizontal = verticalPadding)
                    .padding(bottom = navigationBarBottom + if (isCompact) 24.dp else 120.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A smaller top gap in compact mode keeps more of the scrolling content on screen.
                Spacer(Modifier.height(if (isCompact) 8.dp else 14.dp))

                // Title card
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(if (isExpanded) 24.dp else 18.dp))
                        .background(accentColor)
                        .border(
                            if (isExpanded) 1.2.dp else 1.dp,
                            borderColor,
                            RoundedCornerShape(if (isExpanded) 24.dp else 18.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = if (isCompact) 9.dp else 14.dp)
                ) {
                    // The overlay takes the title text's size through matchParentSize. Its three
                    // colours sit at evenly spaced stops, so the left half stays clear and the
                    // right half fades up to the accent at 30% alpha over the end of long titles.
                    Box {
                        Text(
                            text = bookState.value!!.title,
                            color = titleColor,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 26.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Box(
                            Modifier
                                .matchParentSize()
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(Color.Transparent, Color.Transparent, accentColor.copy(alpha = 0.3f))
                                    )
                                )
                        )
                    }

                    Spacer(Modifier.height(10.dp))

                    // A short divider, 3 dp high and 42% of the card's width.
                    // RoundedCornerShape(50) means a 50% corner radius, which gives pill-shaped
                    // ends, and the glow peaks at 95% alpha in the middle.
                    Box(
                        Modifier
                            .height(3.dp)
                            .fillMaxWidth(0.42f)
                            .clip(RoundedCornerShape(50))
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        AccentGlow.copy(alpha = 0.15f),
                                        AccentGlow.copy(alpha = 0.95f),
                                        AccentGlow.copy(alpha = 0.15f)
                                    )
                                )
                            )
                    )

                    // A whitespace-only author is skipped together with its spacer, so the divider
                    // is then followed only by the single 10 dp gap before the badge.
                    val authorLine = bookState.value!!.author.trim()
                    if (!authorLine.isBlank()) {
                        Spacer(Modifier.height(10.dp))
                        Text(
                            text = authorLine,
                            color = authorColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    Spacer(Modifier.height(10.dp))

                    // The session's format wins over the book's own type
                    val resolvedFormat = BookFormat.from(sessionState.value?.bookFormat)
                        ?: BookFormat.from(bookState.value!!.bookType)
                    // With no session, a null bookFormat goes to BookFormat.from, and the book's
                    // bookType is tried only when that first lookup gives null. When
                    // highlightState is on, the badge uses the theme's primaryContainer at 74%
                    // alpha; otherwise it is a faint 12% white over the accent card.
                    val badgeBackground = if (highlightState.value) {
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.74f)
                    } else {
                        Color.White.copy(alpha = 0.12f)
                    }
                    BookFormatBadge(resolvedFormat, titleColor, badgeBackground, AccentGlow.copy(alpha = 0.45f))
                }

                // In the non-compact layout, this weighted spacer and the one after the lower
                // block split the leftover height equally. That centres the cover and controls
                // between the title card and the bottom spacer. The scrolling compact column has
                // no bounded height to share, so it uses fixed gaps instead.
                Spacer(Modifier.height(if (isCompact) 12.dp else 22.dp))
                if (!isCompact) {
                    Spacer(Modifier.weight(1f))
                }

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // rememberCoverModel is called again with the same URL and local path as the
                    // backdrop. When it gives null, both the card and its trailing spacer are left
                    // out, so the reading-time label moves up.
                    val coverModel = rememberCoverModel(bookState.value!!.coverUrl, bookState.value!!.localCoverPath)
                    if (coverModel != null) {
                        // isExpanded is checked before highlightState, so a screen that is both
                        // expanded and highlighted gets the 76% surface, not the 70% one.
                        val containerColor = if (isExpanded) {
                            colorScheme.surface.copy(alpha = 0.76f)
                        } else if (highlightState.value) {
                            colorScheme.surface.copy(alpha = 0.7f)
                        } else {
                            Color.White.copy(alpha = 0.08f)
                        }
                        // The shadow depth, corner radius and extra primary border all follow
                        // isExpanded. The border's 20 dp radius matches the expanded card shape,
                        // and a non-expanded card gets no border at all.
                        Card(
                            modifier = Modifier
                                .size(width = horizontalPadding, height = topPadding)
                                .shadow(
                                    if (isExpanded) 14.dp else 8.dp,
                                    RoundedCornerShape(if (isExpanded) 20.dp else 16.dp)
                                )
                                .then(
                                    if (isExpanded) {
                                        Modifier.border(
                                            1.2.dp,
                                            colorScheme.primary.copy(alpha = 0.48f),
                                            RoundedCornerShape(20.dp)
                                        )
                                    } else {
                                        Modifier
                                    }
                                ),
                            shape = RoundedCornerShape(if (isExpanded) 20.dp else 16.dp),
                            colors = CardDefaults.cardColors(containerColor = containerColor)
                        ) {
                            AsyncImage(
                                model = coverModel,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                        Spacer(Modifier.height(if (isCompact) 8.dp else 16.dp))
                    }

                    // The label uses the theme's onSurfaceVariant when either expanded or
                    // highlighted styling is on, and 80% white over the dark scrim otherwise.
                    val labelString = stringResource(R.string.reading_session_reading_time)
                    Text(
                        text = labelString,
                        color = if (isExpanded || highlightState.value) {
                            colorScheme.onSurfaceVariant
                        } else {
                            Color.White.copy(alpha = 0.8f)
                        },
                        style = MaterialTheme.typography.labelLarge
                    )
                    Spacer(Modifier.height(if (isCompact) 6.dp else 10.dp))

                    // Elapsed reading time
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(24.dp))
                            .background(progressColor)
                            .border(1.dp, trackColor, RoundedCornerShape(24.dp))
                            .padding(
                                horizontal = if (isCompact) 20.dp else 24.dp,
                                vertical = if (isCompact) 10.dp else 18.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // subtitle is shown exactly as given, bold and centred, with
                        // subtitleSpacing as its font size. The surrounding box is padded less in
                        // compact mode: 20 by 10 dp instead of 24 by 18 dp.
                        Text(
                            text = subtitle,
                            color = subtitleColor,
                            fontSize = subtitleSpacing,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    Spacer(Modifier.height(if (isCompact) 10.dp else 18.dp))

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(18.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tapping runs a two-flag cycle. When decreaseEnabled is false and
                        // isSelected is true, the first tap sets decreaseEnabled and calls
                        // startTimer. After that, each tap flips increaseEnabled and passes the
                        // new value to setPaused, so starting from false the calls run start,
                        // setPaused(true), setPaused(false) and so on. When decreaseEnabled and
                        // isSelected are both false, a tap does nothing.
                        FilledIconButton(
                            onClick = {
                                if (decreaseEnabled.value) {
                                    increaseEnabled.value = !increaseEnabled.value
                                    sessionTimer.setPaused(increaseEnabled.value)
                                } else if (isSelected) {
                                    decreaseEnabled.value = true
                                    sessionTimer.startTimer()
                                }
                            },
                            modifier = Modifier.size(buttonSpacing),
                            shape = CircleShape,
                            colors = IconButtonDefaults.filledIconButtonColors(
                                containerColor = buttonBackground,
                                contentColor = buttonContent
                            )
                        ) {
                            // The pause icon shows only while decreaseEnabled is true and
                            // increaseEnabled is false. Before the first start, and after each
                            // setPaused(true), the play icon shows instead.
                            Icon(
                                imageVector = if (decreaseEnabled.value && !increaseEnabled.value) {
                                    Icons.Filled.Pause
                                } else {
                                    Icons.Filled.PlayArrow
                                },
                                contentDescription = null
                            )
                        }

                        // The check button is disabled while playingState is true. Otherwise a tap
                        // sets toggleState to true; this code never sets it back to false.
                        Button(
                            onClick = {
                                if (!playingState.value) {
                                    toggleState.value = true
                                }
                            },
                            modifier = Modifier
                                .height(buttonSpacing)
                                .widthIn(min = if (isCompact) 150.dp else 170.dp),
                            enabled = !playingState.value,
                            shape = RoundedCornerShape(16.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (isExpanded) colorScheme.primary else colorScheme.primaryContainer,
                                contentColor = if (isExpanded) colorScheme.onPrimary else colorScheme.onPrimaryContainer
                            )
                        ) {
                            // The tint repeats the button's content colour choice, so the icon
                            // matches the primary or primaryContainer pairing chosen by
                            // isExpanded.
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = null,
                                modifier = Modifier.size(if (isCompact) 18.dp else 20.dp),
                                tint = if (isExpanded) colorScheme.onPrimary else colorScheme.onPrimaryContainer
                            )
                        }
                    }
                }

                if (!isCompact) {
                    Spacer(Modifier.weight(1f))
                }
                // In the non-compact layout, the closing spacer adds the navigation bar height
                // plus 128 dp on top of the column's own bottom padding. With a 48 dp bar, that
                // reserves 168 + 176 = 344 dp below the controls, compared with 72 + 24 = 96 dp in
                // compact mode.
                Spacer(Modifier.height(if (!isCompact) navigationBarBottom + 128.dp else 24.dp))
            }
        }
    }
}
