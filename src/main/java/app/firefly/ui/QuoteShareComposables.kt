/*
 * Builds the quote studio screen, which turns a stored quote and its book into a shareable image
 * card, along with the helpers that screen uses. QuoteStudioScreen keeps each style choice in its
 * own MutableState holder. buildShareCard reads those holders into a layered card description
 * whose key names every setting. Rendered results are cached by that key, and the cache is cleared
 * whenever a setting changes, while applyTemplateStyle writes a template's preset into the same
 * holders. Sharing passes through guardProAction or guardShareAction before runShareIfAllowed
 * renders the card, writes it to a file and hands it to the share launcher; saveBitmapToGallery
 * stores a bitmap through MediaStore.
 */
package app.firefly.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.pro.ShareExportCapability
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quotestudio.AccentStyle
import quotestudio.CoverSide
import app.export.QuoteRenderer
import quotestudio.TemplateStyle
import quotestudio.TextPosition
import app.export.ThemeDefaults
import quotestudio.ThemeMode
import quotestudio.ThemeSetting
import sharecomponents.ShareActionButton
import sharecomponents.ShareActionPair
import shareexport.QuoteImageExporter
import shareexport.QuoteShareLauncher
import sharelayout.AspectRatio
import app.export.ImageFormat
import sharelayout.LayerBounds
import sharelayout.QuoteShareRenderOutput
import sharelayout.ShareCanvasSize
import sharelayout.ShareLayer
import sharelayout.ShareLayerType
import sharelayout.TextAlignment
import sharerender.QuoteRenderEngine

/**
 * Lays out four share-target buttons in two rows, with a copy-text button below them. The same
 * enabled flag goes to all five buttons, so one value turns every action on or off together.
 */
@Composable
fun ShareOptionsRow(
    enabled: Boolean,
    onSquare: () -> Unit,
    onPortrait: () -> Unit,
    onStory: () -> Unit,
    onLandscape: () -> Unit,
    onCopy: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each pair gets two button lambdas and null as its third argument; the numbers 1 to 4 go
        // to ShareTargetButton as given, each with its own callback.
        ShareActionPair({ ShareTargetButton(1, onSquare, enabled) }, { ShareTargetButton(2, onPortrait, enabled) }, null)
        ShareActionPair({ ShareTargetButton(3, onStory, enabled) }, { ShareTargetButton(4, onLandscape, enabled) }, null)
        ShareActionButton(
            stringResource(R.string.quote_share_copy_text),
            "",
            Icons.Filled.ContentCopy,
            onCopy,
            enabled = enabled,
        )
    }
}

/**
 * Holds all studio state and wires it into QuoteStudioContent. Each recomposition rebuilds the
 * card from the current states and the selected pager page. It then looks up the card's key in
 * renderResults to decide whether a finished render can be shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuoteStudioScreen(
    bookId: Int,
    quoteId: Int,
    viewModel: BookViewModel,
    shareExportEntitlementState: ShareExportEntitlementState,
    onBack: () -> Unit,
    navigateToPaywall: (() -> Unit)?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // The book comes from a database flow and is null until its first emission, so layout stays
    // null and nothing renders until both book and quote are loaded.
    val book by viewModel.bookDao.observeBook(bookId).collectAsState(initial = null)
    // Keyed on quoteId, so a new id restarts the producer and loads that quote through the view
    // model.
    val quote by produceState<Quote?>(initialValue = null, quoteId) {
        value = viewModel.quoteFor(quoteId)
    }
    // The pager page index maps straight onto this list: page 0 is STORY and page 3 is
    // LANDSCAPE_16_9. Reordering the list changes which format each page shows.
    val ratios = remember {
        listOf(AspectRatio.STORY, AspectRatio.PORTRAIT, AspectRatio.SQUARE, AspectRatio.LANDSCAPE_16_9)
    }
    val pagerState = rememberPagerState(pageCount = ratios::size)

    // These starting values match the LUMI_FOREST preset in applyTemplateStyle except showPage,
    // which starts false here while that preset sets it to true.
    val templateState = remember { mutableStateOf(TemplateStyle.LUMI_FOREST) }
    val themeState = remember { mutableStateOf(ThemeMode.DARK) }
    val fontState = remember { mutableStateOf(ThemeSetting.SOFT) }
    val textAlignState = remember { mutableStateOf(TextAlignment.START) }
    val textPositionState = remember { mutableStateOf(TextPosition.CENTER) }
    val accentState = remember { mutableStateOf(AccentStyle.ACCENT) }
    val coverSideState = remember { mutableStateOf(CoverSide.RIGHT) }
    val imageFormatState = remember { mutableStateOf(ImageFormat.PNG) }
    val showCoverState = remember { mutableStateOf(true) }
    val showPageState = remember { mutableStateOf(false) }
    val showBrandingState = remember { mutableStateOf(true) }
    // Handed down to QuoteStudioContent; while it is true, previewReady stays false even if a
    // matching render is cached.
    val previewSuppressed = remember { mutableStateOf(false) }

    // Read on every recomposition; both LaunchedEffects below restart when this value flips.
    val canUse = shareExportEntitlementState.canUse(ShareExportCapability.QUOTE_STUDIO_ADVANCED)
    // Reading currentPage here recomposes the screen on every page change, which rebuilds layout
    // for the new format and so gives a new card key.
    val selectedFormat = ratios[pagerState.currentPage]
    // The renderer chain and the exporters are remembered per context, so they survive
    // recomposition but are recreated if LocalContext changes.
    val renderer = remember(context) { QuoteRenderer(context) }
    val renderEngine = remember(renderer) { QuoteRenderEngine(renderer) }
    val fileExporter = remember(context) { QuoteImageExporter(context) }
    val shareLauncher = remember(context) { QuoteShareLauncher(context) }
    // Render results keyed by the layout key of the card they were produced for.
    val renderResults = remember { mutableStateMapOf<String, app.export.QuoteShareRenderOutput>() }
    val preferences = remember(context) { QuoteStudioPreferences(context) }
    // Handed to preferences.sync along with the states; the second effect returns early while it
    // is false, so its reset can only run after this flag is true.
    val settingsRestored = remember { mutableStateOf(false) }

    val proRequiredMessage = stringResource(R.string.quote_studio_share_pro_required)
    val unknownAuthor = stringResource(R.string.export_unknown_author)
    val noTitle = stringResource(R.string.export_no_title)
    val footer = stringResource(R.string.export_quote_footer)
    val page = quote?.page
    // A page number becomes a formatted label; a quote without a page gives null here, and
    // buildShareCard separately checks the quote's page before adding it to the metadata layer.
    val pageLabel = if (page != null) {
        stringResource(R.string.quote_studio_page_value, page)
    } else {
        null
    }
    // Null while the book is loading; otherwise it is derived by resolveCoverPath from the book's
    // cover URL and local cover path.
    val coverPath = book?.let { resolveCoverPath(context, it.coverUrl, it.localCoverPath) }
    // Null until both book and quote are loaded. The call can throw from buildShareCard's
    // requireNotNull if a ratio in the list has no fixed height.
    val layout = buildShareCard(
        book,
        quote,
        coverPath,
        pageLabel,
        footer,
        noTitle,
        unknownAuthor,
        themeState,
        fontState,
        templateState,
        textAlignState,
        textPositionState,
        accentState,
        coverSideState,
        showCoverState,
        showPageState,
        showBrandingState,
        selectedFormat,
    )
    val renderResult = layout?.let { renderResults[it.key] }
    // A preview is ready only when a render exists for this exact key, that render reports
    // isRenderable, and previewSuppressed is off. After any setting change the map is cleared, so
    // this stays false until a new render is stored under the new key.
    val previewReady = renderResult != null && renderResult.isRenderable && !previewSuppressed.value

    // Restarts when restoration finishes or pro access changes; what happens to the passed states
    // is up to QuoteStudioPreferences.sync.
    LaunchedEffect(settingsRestored.value, canUse) {
        preferences.sync(
            canUse,
            ratios,
            pagerState,
            settingsRestored,
            templateState,
            themeState,
            fontState,
            textAlignState,
            textPositionState,
            accentState,
            coverSideState,
            imageFormatState,
            showCoverState,
            showPageState,
            showBrandingState,
        )
    }
    // For users without advanced access, once settings are restored, a minimal template is pulled
    // back to its default alignment and accent, centred text and the cover on the right. These are
    // exactly the fields hasCustomLayout compares, so afterwards it returns false for that
    // template and guardProAction lets a share through. Templates outside minimalThemes are left
    // as they are.
    LaunchedEffect(canUse, settingsRestored.value) {
        if (canUse || !settingsRestored.value) return@LaunchedEffect
        if (templateState.value in ThemeDefaults.minimalThemes) {
            val defaults = ThemeDefaults.defaultsFor(templateState.value)
            textAlignState.value = defaults.textAlignment
            textPositionState.value = TextPosition.CENTER
            accentState.value = defaults.frameStyle
            coverSideState.value = CoverSide.RIGHT
        }
    }
    // Any change to a visual setting, the quote, or the book's title, author or cover drops every
    // cached render, not just the stale key. The selected format is not among these keys:
    // switching pages only changes the card key, so renders for other formats stay cached and are
    // reused when the pager returns to them with unchanged settings.
    LaunchedEffect(
        templateState.value,
        themeState.value,
        fontState.value,
        textAlignState.value,
        textPositionState.value,
        accentState.value,
        coverSideState.value,
        showCoverState.readFlag(),
        showPageState.value,
        showBrandingState.value,
        quote?.id,
        book?.title,
        book?.author,
        coverPath,
    ) {
        renderResults.clear()
    }
    // Clears cached render results when the screen leaves composition, so they are not held after
    // the screen is gone.
    DisposableEffect(Unit) {
        onDispose { renderResults.clear() }
    }

    // Resolved here during composition because stringResource is composable and cannot be called
    // from the click callbacks or coroutines that show these messages.
    val telegramUnavailable = stringResource(R.string.quote_share_telegram_unavailable)
    val instagramUnavailable = stringResource(R.string.quote_share_instagram_unavailable)
    val openFailed = stringResource(R.string.quote_share_open_failed)
    val overflowMessage = stringResource(R.string.quote_studio_overflow_message)
    val shareTitle = stringResource(R.string.quote_share_title)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.quote_share_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        QuoteStudioContent(
            padding,
            book,
            quote,
            pagerState,
            ratios,
            selectedFormat,
            renderResult,
            previewReady,
            canUse,
            navigateToPaywall,
            scope,
            proRequiredMessage,
            layout,
            renderEngine,
            overflowMessage,
            quoteId,
            fileExporter,
            shareLauncher,
            shareTitle,
            telegramUnavailable,
            instagramUnavailable,
            openFailed,
            context,
            unknownAuthor,
            coverPath,
            pageLabel,
            footer,
            noTitle,
            themeState,
            fontState,
            templateState,
            textAlignState,
            textPositionState,
            accentState,
            coverSideState,
            showCoverState,
            showPageState,
            showBrandingState,
            renderResults,
            previewSuppressed,
            snackbarHostState,
            imageFormatState,
            preferences,
        )
    }
}

/**
 * Writes the template and its preset into the shared states. Every preset sets theme, font,
 * alignment, position, accent, cover side and cover visibility. Only LUMI_FOREST and STORY touch
 * showPage (setting it true), so picking any other template keeps the previous page choice, and
 * branding is never changed. Because buildShareCard and the cache-clearing effect both read these
 * states, one call both restyles the card and invalidates cached renders.
 */
fun applyTemplateStyle(
    templateState: MutableState<TemplateStyle>,
    themeState: MutableState<ThemeMode>,
    fontState: MutableState<ThemeSetting>,
    textAlignState: MutableState<TextAlignment>,
    textPositionState: MutableState<TextPosition>,
    accentState: MutableState<AccentStyle>,
    coverSideState: MutableState<CoverSide>,
    showCoverState: MutableState<Boolean>,
    showPageState: MutableState<Boolean>,
    style: TemplateStyle,
) {
    templateState.value = style
    when (style) {
        TemplateStyle.MINIMAL -> {
            themeState.value = ThemeMode.LIGHT
            fontState.value = ThemeSetting.CLASSIC
            textAlignState.value = TextAlignment.CENTER
            textPositionState.value = TextPosition.CENTER
            accentState.value = AccentStyle.NONE
            coverSideState.value = CoverSide.RIGHT
            // MINIMAL turns the cover flag off; buildShareCard also never draws a thumbnail for
            // MINIMAL, even if the flag is turned back on later.
            showCoverState.value = false
        }
        TemplateStyle.BOOK -> {
            themeState.value = ThemeMode.WARM
            fontState.value = ThemeSetting.CLASSIC
            textAlignState.value = TextAlignment.START
            textPositionState.value = TextPosition.CENTER
            accentState.value = AccentStyle.SOFT
            coverSideState.value = CoverSide.RIGHT
            showCoverState.value = true
        }
        // For PHOTO the cover flag has no effect: buildShareCard shows the cover as a full-card
        // background whenever a non-blank cover path exists, whatever this flag says.
        TemplateStyle.PHOTO -> {
            themeState.value = ThemeMode.DARK
            fontState.value = ThemeSetting.MODERN
            textAlignState.value = TextAlignment.START
            textPositionState.value = TextPosition.CENTER
            accentState.value = AccentStyle.SOFT
            coverSideState.value = CoverSide.RIGHT
            showCoverState.value = true
        }
        TemplateStyle.DARK -> {
            themeState.value = ThemeMode.NIGHT
            fontState.value = ThemeSetting.CLASSIC
            textAlignState.value = TextAlignment.START
            textPositionState.value = TextPosition.CENTER
            accentState.value = AccentStyle.ACCENT
            coverSideState.value = CoverSide.RIGHT
            showCoverState.value = true
        }
        TemplateStyle.LUMI_FOREST -> {
            themeState.value = ThemeMode.DARK
            fontState.value = ThemeSetting.SOFT
            textAlignState.value = TextAlignment.START
            textPositionState.value = TextPosition.CENTER
            accentState.value = AccentStyle.ACCENT
            coverSideState.value = CoverSide.RIGHT
            showCoverState.value = true
            showPageState.value = true
        }
        TemplateStyle.STORY -> {
            themeState.value = ThemeMode.DARK
            fontState.value = ThemeSetting.MODERN
            textAlignState.value = TextAlignment.CENTER
            textPositionState.value = TextPosition.CENTER
            accentState.value = AccentStyle.SOFT
            coverSideState.value = CoverSide.RIGHT
            showCoverState.value = true
            showPageState.value = true
        }
    }
}

/**
 * Turns the current book, quote and style states into a card description made of content text, a
 * canvas size for the format and six layers in a fixed order. Returns null while the book or quote
 * is not loaded. The layers carry ascending integers from background (0) to footer (6); the cover
 * gets 1 when it is the background and 3 when it is a thumbnail.
 */
fun buildShareCard(
    book: Book?,
    quote: Quote?,
    imageUrl: String?,
    pageLabel: String?,
    footerText: String,
    defaultTitle: String,
    defaultAuthor: String,
    themeState: MutableState<ThemeMode>,
    fontState: MutableState<ThemeSetting>,
    templateState: MutableState<TemplateStyle>,
    textAlignState: MutableState<TextAlignment>,
    textPositionState: MutableState<TextPosition>,
    accentState: MutableState<AccentStyle>,
    coverSideState: MutableState<CoverSide>,
    showCoverState: MutableState<Boolean>,
    showPageState: MutableState<Boolean>,
    showBrandingState: MutableState<Boolean>,
    format: AspectRatio,
): QuoteShareRenderOutput? {
    val currentBook = book ?: return null
    val currentQuote = quote ?: return null
    val quoteText = currentQuote.text
    // A blank title such as "  " falls back to defaultTitle, and that fallback, not the raw title,
    // goes into both the content and the hash in the cache key; the author works the same way.
    val title = if (currentBook.title.isBlank()) defaultTitle else currentBook.title
    val author = if (currentBook.author.isBlank()) defaultAuthor else currentBook.author
    val theme = themeState.value
    val font = fontState.value
    val template = templateState.value
    val align = textAlignState.value
    val position = textPositionState.value
    val accent = accentState.value
    val coverSide = coverSideState.value
    val content = app.export.QuoteShareContent(
        quoteText, title, author, imageUrl, pageLabel, footerText,
        theme, font, template, align, position, accent, coverSide,
    )
    // Cache key for renderResults. It must name every input that changes the rendered pixels, or a
    // stale bitmap is shown for new settings. For example, quote 7 in one format with the default
    // states gives
    // "quote_7_<format.key>_LUMI_FOREST_DARK_SOFT_START_CENTER_ACCENT_RIGHT_ctrue_pfalse_btrue_<title hash>_<author hash>_<hash>".
    // With no cover path the last part is 0.
    val cardKey = "quote_${currentQuote.id}_${format.key}" +
        "_${templateState.value.name}_${themeState.value.name}_${fontState.value.name}" +
        "_${textAlignState.value.name}_${textPositionState.value.name}_${accentState.value.name}" +
        "_${coverSideState.value.name}_c${showCoverState.readFlag()}_p${showPageState.value}" +
        "_b${showBrandingState.value}_${title.hashCode()}_${author.hashCode()}_${imageUrl?.hashCode() ?: 0}"
    val showCover = showCoverState.value
    // The page appears only if the user asked for it and the quote has one. With showPageState
    // true but a null page, the metadata layer uses the plain "metadata" content key, while the
    // cache key still records the raw flag.
    val showPage = showPageState.value && currentQuote.page != null
    val showBranding = showBrandingState.value
    // A format with a null height gives no canvas size, and requireNotNull then throws
    // IllegalArgumentException with the given message.
    val canvasSize = format.height?.let { height -> ShareCanvasSize(format.width, height) }
    requireNotNull(canvasSize) { "Quote Studio requires a fixed share format" }

    // Null, empty and whitespace-only paths all count as having no cover.
    val hasNoCover = imageUrl.isNullOrBlank()
    // The photo template uses the cover as the card background instead of a book thumbnail.
    val coverAsBackground = template == TemplateStyle.PHOTO && !hasNoCover
    // Example: with showCover true and a non-blank path, BOOK gets a thumbnail on the chosen side,
    // PHOTO gets no thumbnail because the cover fills the card instead, and MINIMAL gets neither.
    val showBookCover = showCover && !hasNoCover &&
        template != TemplateStyle.MINIMAL && template != TemplateStyle.PHOTO

    // All bounds are fractions of the canvas from 0 to 1; (0, 0, 1, 1) covers the whole card.
    val background = ShareLayer("background", ShareLayerType.BACKGROUND, LayerBounds(0.0f, 0.0f, 1.0f, 1.0f), 0)
    // The decoration flag is false only for MINIMAL and PHOTO, the same two templates that never
    // get a thumbnail cover.
    val decoration = ShareLayer(
        "decoration",
        ShareLayerType.DECORATION,
        LayerBounds(0.0f, 0.0f, 1.0f, 1.0f),
        1,
        template != TemplateStyle.MINIMAL && template != TemplateStyle.PHOTO,
    )
    // The two thumbnail boxes mirror each other: 0.08 + 0.92 and 0.3 + 0.7 both sum to 1, and both
    // boxes span 0.12 to 0.44 vertically.
    val coverBounds = if (coverAsBackground) LayerBounds(0.0f, 0.0f, 1.0f, 1.0f) else when (coverSide) {
        CoverSide.LEFT -> LayerBounds(0.08f, 0.12f, 0.3f, 0.44f)
        CoverSide.RIGHT -> LayerBounds(0.7f, 0.12f, 0.92f, 0.44f)
    }
    val cover = ShareLayer(
        "cover",
        ShareLayerType.IMAGE,
        coverBounds,
        if (coverAsBackground) 1 else 3,
        coverAsBackground || showBookCover,
        contentKey = if (coverAsBackground) "background_cover" else "book_cover",
    )
    // The quote box spans 0.1 to 0.9 horizontally and 0.14 to 0.7 vertically, so it overlaps a
    // thumbnail on either side; its integer 4 sits above the thumbnail's 3.
    val quoteLayer = ShareLayer(
        "quote",
        ShareLayerType.TEXT,
        LayerBounds(0.1f, 0.14f, 0.9f, 0.7f),
        4,
        contentKey = "quote",
    )
    val metadata = ShareLayer(
        "metadata",
        ShareLayerType.TEXT,
        LayerBounds(0.1f, 0.73f, 0.9f, 0.9f),
        5,
        contentKey = if (showPage) "metadata_with_page" else "metadata",
    )
    // The footer's flag follows showBranding directly, while the metadata layer is always built
    // and only changes its content key.
    val footer = ShareLayer(
        "footer",
        ShareLayerType.FOOTER,
        LayerBounds(0.08f, 0.91f, 0.92f, 0.96f),
        6,
        showBranding,
        contentKey = "branding",
    )
    return QuoteShareRenderOutput(
        cardKey,
        format,
        canvasSize,
        content,
        listOf(background, decoration, cover, quoteLayer, metadata, footer),
    )
}

/**
 * Reports whether the current layout differs from what a user without pro access may share. Any
 * template outside ThemeDefaults.minimalThemes counts as custom straight away. For a template
 * inside that set, a non-default alignment or accent, a position other than CENTER, or the cover
 * on the LEFT counts as custom. Example: a minimal template with its defaults but cover side LEFT
 * returns true.
 */
fun hasCustomLayout(
    themeMode: MutableState<TemplateStyle>,
    textAlign: MutableState<TextAlignment>,
    textPosition: MutableState<TextPosition>,
    frameStyle: MutableState<AccentStyle>,
    decoStyle: MutableState<CoverSide>,
): Boolean {
    val theme = themeMode.value
    val align = textAlign.value
    val position = textPosition.value
    val frame = frameStyle.value
    val deco = decoStyle.value

    val isBuiltInTheme = theme in ThemeDefaults.minimalThemes
    if (!isBuiltInTheme) return true

    val defaults = ThemeDefaults.defaultsFor(theme)
    return align != defaults.textAlignment ||
        position != TextPosition.CENTER ||
        frame != defaults.frameStyle ||
        deco != CoverSide.RIGHT
}

/**
 * Used in the cache key and in the cache-clearing effect's keys; it returns the state's current
 * value unchanged.
 */
fun MutableState<Boolean>.readFlag(): Boolean = value

/**
 * Blocks an action only when the layout counts as custom and the user lacks pro access. In that
 * case it opens the paywall if a route was given, otherwise shows the pro-required snackbar in the
 * given scope, and returns false. In every other case it returns true with no side effects.
 */
fun guardProAction(
    hasProAccess: Boolean,
    navigateToPaywall: (() -> Unit)?,
    scope: CoroutineScope,
    themeMode: MutableState<TemplateStyle>,
    textAlign: MutableState<TextAlignment>,
    textPosition: MutableState<TextPosition>,
    frameStyle: MutableState<AccentStyle>,
    decoStyle: MutableState<CoverSide>,
    snackbarHostState: SnackbarHostState,
    proRequiredMessage: String,
): Boolean {
    if (hasCustomLayout(themeMode, textAlign, textPosition, frameStyle, decoStyle) && !hasProAccess) {
        if (navigateToPaywall != null) {
            navigateToPaywall.invoke()
        } else {
            scope.launch { snackbarHostState.showSnackbar(proRequiredMessage) }
        }
        return false
    }
    return true
}

/**
 * Stricter than guardProAction: any user without pro access is blocked, whatever the layout, with
 * the same paywall-or-snackbar fallback.
 */
fun guardShareAction(
    hasProAccess: Boolean,
    navigateToPaywall: (() -> Unit)?,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    proRequiredMessage: String,
): Boolean {
    if (hasProAccess) {
        return true
    }
    if (navigateToPaywall != null) {
        navigateToPaywall.invoke()
    } else {
        scope.launch { snackbarHostState.showSnackbar(proRequiredMessage) }
    }
    return false
}

/**
 * Runs the share pipeline in order: render the card, write it to a file, then hand the file to the
 * share launcher. The isSharing flag stops a second start while one is in flight. Because of the
 * short-circuit &&, guardProAction is not even called during a running share, so an extra tap
 * neither opens the paywall nor shows the snackbar.
 */
fun runShareIfAllowed(
    scope: CoroutineScope,
    isSharing: MutableState<Boolean>,
    hasProAccess: Boolean,
    navigateToPaywall: (() -> Unit)?,
    themeMode: MutableState<TemplateStyle>,
    textAlign: MutableState<TextAlignment>,
    textPosition: MutableState<TextPosition>,
    frameStyle: MutableState<AccentStyle>,
    decoStyle: MutableState<CoverSide>,
    snackbarHostState: SnackbarHostState,
    proRequiredMessage: String,
    quoteId: Int,
    fileShareHelper: QuoteImageExporter,
    clipData: QuoteShareLauncher,
    successMessage: String,
    errorMessage: String,
    openFailedMessage: String,
    saveFailedMessage: String,
    card: QuoteShareRenderOutput?,
    renderer: QuoteRenderEngine,
    renderFailedMessage: String,
    imageFormat: MutableState<ImageFormat>,
    shareDialogTitle: String,
) {
    if (!isSharing.value &&
        guardProAction(
            hasProAccess, navigateToPaywall, scope, themeMode, textAlign, textPosition,
            frameStyle, decoStyle, snackbarHostState, proRequiredMessage,
        )
    ) {
        // Set before the coroutine starts, so a second tap in the same frame already sees it.
        isSharing.value = true
        scope.launch {
            try {
                // A null bitmap ends the coroutine early; the finally block still clears
                // isSharing.
                val bitmap = renderAndSaveCard(card, renderer, snackbarHostState, renderFailedMessage)
                    ?: return@launch
                // The image format is read only after rendering has finished, so the value current
                // at that moment decides the file type.
                val uri = fileShareHelper.writeShareFile(bitmap, quoteId, imageFormat.value)
                clipData.share(uri, imageFormat.value, successMessage, shareDialogTitle)
            } finally {
                // Runs on normal completion, on the early return and on exceptions from the
                // exporter or launcher, so isSharing never stays true after a failed share.
                isSharing.value = false
            }
        }
    }
}

inline fun setStateValue(
    isSharing: MutableState<Boolean>,
    bool: Boolean,
) {
    isSharing.value = bool
}

/**
 * Returns the rendered bitmap or null. A null card returns null without any message. A result that
 * is not renderable shows the message, and because showSnackbar suspends until the snackbar is
 * dismissed, the function returns only after that, keeping the caller's isSharing true meanwhile.
 */
suspend fun renderAndSaveCard(
    card: QuoteShareRenderOutput?,
    renderer: QuoteRenderEngine,
    snackbarHostState: SnackbarHostState,
    message: String,
): Bitmap? {
    if (card == null) return null
    val result = renderer.render(card)
    if (result.isRenderable) return result.bitmap
    snackbarHostState.showSnackbar(message)
    return null
}

/**
 * Inserts a MediaStore image entry and writes the compressed bitmap into it. On API level Q and
 * later it then publishes the entry by clearing IS_PENDING. It throws IOException when the entry
 * cannot be created and IllegalStateException when the stream cannot be opened or compression
 * fails. Any failure after the insert deletes the entry before rethrowing.
 */
@Throws(IOException::class)
fun saveBitmapToGallery(
    context: Context,
    bitmap: Bitmap,
    quoteId: Int,
    imageFormat: ImageFormat,
) {
    val resolver = context.contentResolver
    val extension = imageFormat.extension
    // The millisecond timestamp keeps repeated saves of the same quote from sharing a name; quote
    // 7 saved twice gives two names that differ only in that number.
    val fileName = "firefly-quote-$quoteId-${System.currentTimeMillis()}.$extension"
    val sdkInt = Build.VERSION.SDK_INT
    val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, imageFormat.mimeType)
        // RELATIVE_PATH and IS_PENDING are only set from Q on; on older versions the entry gets
        // just a name and MIME type.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Firefly")
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    if (uri == null) {
        throw IOException(context.getString(R.string.quote_share_file_create_failed))
    }

    try {
        resolver.openOutputStream(uri)?.use { output ->
            val format = if (imageFormat == ImageFormat.PNG) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            // PNG ignores the quality value because it is lossless; any ImageFormat other than PNG
            // is written as JPEG at quality 92.
            val quality = if (imageFormat == ImageFormat.PNG) 100 else 92
            if (!bitmap.compress(format, quality, output)) {
                throw IllegalStateException(context.getString(R.string.quote_share_file_save_failed))
            }
        } ?: throw IllegalStateException(context.getString(R.string.quote_share_stream_open_failed))
        // Cleared only after use has closed the stream, so the entry is published only once the
        // whole image is written.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        }
    } catch (exception: Exception) {
        // Remove the half-written entry; a failing delete must not hide the original error.
        runCatching { resolver.delete(uri, null, null) }
        throw exception
    }
}

/**
 * Composable because stringResource needs composition. The when is used as an expression and
 * covers every TemplateStyle value, so a new value will not compile until it has a label here.
 */
@Composable
fun TemplateStyle.templateLabel(): String = when (this) {
    TemplateStyle.MINIMAL -> stringResource(R.string.quote_studio_template_minimal)
    TemplateStyle.BOOK -> stringResource(R.string.quote_studio_template_book)
    TemplateStyle.PHOTO -> stringResource(R.string.quote_studio_template_photo)
    TemplateStyle.DARK -> stringResource(R.string.quote_studio_template_dark)
    TemplateStyle.LUMI_FOREST -> stringResource(R.string.quote_studio_template_lumi_forest)
    TemplateStyle.STORY -> stringResource(R.string.quote_studio_template_story)
}
