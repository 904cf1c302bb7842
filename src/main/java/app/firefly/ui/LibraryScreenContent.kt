/*
 * Renders the library screen body as one vertical layout inside the padding it is given. Its
 * sections are an optional welcome banner, a search card with a filter panel, the book editor
 * form, a notice card and view options, followed by either an empty-library message or the books
 * as a list or grid. LibraryScreenContent receives every state holder at construction and reads
 * their `.value` on each invoke call to decide which sections appear. Callbacks are kept through
 * composer.h and composer.G and rebuilt only when a captured value is reported changed. This file
 * only reads state; changes go through the callback objects and viewModel methods it hands down.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.ui.ZIndexElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle
import com.zalnelor.fireflybookdiary.data.FireflyViewMode
import com.zalnelor.fireflybookdiary.ui.calendar.BookFieldReset

/**
 * Built with every state holder and handler the screen uses, then called through invoke with the
 * enclosing padding. Instances keep no mutable fields of their own, so each invoke call works out
 * the layout again from the current .value of these holders. Most holders kept as n2.g2_2 vals are
 * form fields handed to callback objects; the rest are re-typed in the body below.
 */
class LibraryScreenContent(
    val viewModel: BookViewModel,
    val searchBarOffset: Float,
    val isCompact: Boolean,
    val formatOptions: List<*>,
    val onFormExtraAction: () -> Unit,
    val coroutineScope: vh.g0_2,
    val context: Context,
    books: n2.g2_2,
    val onLongPress: Function1<*, *>,
    val onBookClick: Function1<*, *>,
    gridSize: n2.g2_2,
    gridStyle: n2.g2_2,
    isWelcomeHidden: n2.g2_2,
    val showBookForm: n2.g2_2,
    searchQuery: n2.g2_2,
    val showFilters: n2.g2_2,
    val searchFocused: n2.g2_2,
    activeFilterCount: n2.g2_2,
    val filterSpacing: Float,
    statusFilter: n2.g2_2,
    ratingFilter: n2.g2_2,
    formatFilter: n2.g2_2,
    languageFilter: n2.g2_2,
    genreFilter: n2.g2_2,
    knownTags: n2.g2_2,
    tagFilter: n2.g2_2,
    sortOrder: n2.g2_2,
    val knownShelves: n2.g2_2,
    isLoading: n2.g2_2,
    val formEdited: n2.g2_2,
    lookupResults: n2.g2_2,
    lookupMessage: n2.g2_2,
    val formTitle: n2.g2_2,
    val formLookupId: n2.g2_2,
    val formLookupSource: n2.g2_2,
    val formCoverPath: n2.g2_2,
    val formSubtitle: n2.g2_2,
    val formPublishedDate: n2.g2_2,
    val formPageCount: n2.g2_2,
    val formIsbn: n2.g2_2,
    val formAuthor: n2.g2_2,
    val formStartDate: n2.g2_2,
    val formFinishDate: n2.g2_2,
    val formDatesEdited: n2.g2_2,
    val formPublisher: n2.g2_2,
    val formLanguage: n2.g2_2,
    val formSeries: n2.g2_2,
    val formRating: n2.g2_2,
    val formRatingEdited: n2.g2_2,
    val formProgress: n2.g2_2,
    val formProgressEdited: n2.g2_2,
    val formTags: n2.g2_2,
    val formNotes: n2.g2_2,
    val formDescription: n2.g2_2,
    knownAuthors: n2.g2_2,
    authorSuggestions: n2.g2_2,
    knownPublishers: n2.g2_2,
    publisherSuggestions: n2.g2_2,
    knownSeries: n2.g2_2,
    seriesSuggestions: n2.g2_2,
    tagSuggestions: n2.g2_2,
    knownGenres: n2.g2_2,
    genreSuggestions: n2.g2_2,
    val formCoverUrl: n2.g2_2,
    val snackbarHostState: u1.oa_2,
    activeNotice: n2.g2_2,
    val noticeActions: of.b_2,
    viewMode: n2.g2_2,
    val expandedBookId: n2.g2_2,
    val menuBookId: n2.g2_2
) : Function3<androidx.compose.foundation.layout.f2_2, n2.v_2, Int, Unit> {

    // Constructor parameters typed n2.g2_2 are stored here as n2.q4_2; this class only reads
    // .value from these fields or passes them on to section content.
    val books: n2.q4_2 = books
    val gridSize: n2.q4_2 = gridSize
    val gridStyle: n2.q4_2 = gridStyle
    val isWelcomeHidden: n2.q4_2 = isWelcomeHidden
    val searchQuery: n2.q4_2 = searchQuery
    val activeFilterCount: n2.q4_2 = activeFilterCount
    val statusFilter: n2.q4_2 = statusFilter
    val ratingFilter: n2.q4_2 = ratingFilter
    val formatFilter: n2.q4_2 = formatFilter
    val languageFilter: n2.q4_2 = languageFilter
    val genreFilter: n2.q4_2 = genreFilter
    val knownTags: n2.q4_2 = knownTags
    val tagFilter: n2.q4_2 = tagFilter
    val sortOrder: n2.q4_2 = sortOrder
    val isLoading: n2.q4_2 = isLoading
    val lookupResults: n2.q4_2 = lookupResults
    val lookupMessage: n2.q4_2 = lookupMessage
    val knownAuthors: n2.q4_2 = knownAuthors
    val authorSuggestions: n2.q4_2 = authorSuggestions
    val knownPublishers: n2.q4_2 = knownPublishers
    val publisherSuggestions: n2.q4_2 = publisherSuggestions
    val knownSeries: n2.q4_2 = knownSeries
    val seriesSuggestions: n2.q4_2 = seriesSuggestions
    val tagSuggestions: n2.q4_2 = tagSuggestions
    val knownGenres: n2.q4_2 = knownGenres
    val genreSuggestions: n2.q4_2 = genreSuggestions
    val activeNotice: n2.q4_2 = activeNotice
    val viewMode: n2.q4_2 = viewMode

    // Called once per pass with the padding from the enclosing layout, the composer and a bit set
    // of change flags that decides whether the body runs.
    override fun invoke(
        paddingValues: androidx.compose.foundation.layout.f2_2,
        composer: n2.v_2,
        changedFlags: Int
    ) {
        var changed = changedFlags
        // When bits 6 are clear, the result of composer.M(paddingValues) is recorded: bit 4 if
        // true, bit 2 if false. Example: changedFlags 0 with M false gives 2, while changedFlags
        // 18 skips the call because 18 and 6 is 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(paddingValues)) 4 else 2
        }
        // The second argument is true unless the bits under 0x13 equal 18. Example: 18 and 0x13 is
        // 18, so false is passed; 2 and 0x13 is 2, so true is passed.
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            // Base modifier that every section modifier below is built from.
            val modifier = b3.r_2.a
            val columnModifier = jf.r_2.f(
                androidx.compose.foundation.layout.s2_2.c(
                    androidx.compose.foundation.layout.k_2.v(modifier, paddingValues), 1.0f
                ), composer
            )
            val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0
            )
            // Both values are read before composer.u() and used after it, through j0.f0_2.t and
            // n2.b_2.q.
            val compoundKeyHash = composer.H()
            val localMap = composer.C()
            val materialized = kotlin.text.p_2.C(columnModifier, composer)
            val nodeFactory = b4.l_2.b
            val applier = composer.w()
            // Stays null unless the compact branch of the notice card sets it; only the notice
            // card uses it.
            var noticeBorder: m0.s_2? = null
            // A null from composer.w() ends the call: n2.b_2.k() runs and a NullPointerException
            // is thrown, so no section below is produced.
            if (applier == null) {
                n2.b_2.k()
                throw NullPointerException()
            }
            composer.u()
            // composer.p() chooses between composer.g(nodeFactory) and composer.D(); the same
            // check below forces the j0.f0_2.t call on the p() path even when the stored hash
            // matches.
            if (composer.p()) {
                composer.g(nodeFactory)
            } else {
                composer.D()
            }
            n2.b_2.q(measurePolicy, b4.l_2.f, composer)
            n2.b_2.q(localMap, b4.l_2.e, composer)
            val setCompositeKeyHash = b4.l_2.g
            // j0.f0_2.t runs when composer.p() is true or composer.h() returns something other
            // than compoundKeyHash; otherwise it is skipped.
            if (composer.p() || composer.h() != compoundKeyHash) {
                j0.f0_2.t(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            n2.b_2.q(materialized, b4.l_2.d, composer)
            // This cast and the later ones fail at runtime if a holder carries a value of another
            // type, or null where a non-null type is named; only the String? and List<*>? casts
            // accept null.
            val welcomeHidden = isWelcomeHidden.value as Boolean
            // Sentinel compared by identity (===) in every cached-callback check below. A callback
            // is built and stored with composer.G when composer.h() returns this object, or when a
            // dependency is reported changed.
            val empty = n2.u_2.a
            // Banner shown while the library is empty and the book form is closed
            if (!welcomeHidden && (books.value as List<*>).isEmpty() && !(showBookForm.value as Boolean)) {
                // All three conditions must hold. isLoading is not consulted, so with welcome not
                // hidden, no books, the form closed and loading false, the banner shows together
                // with the empty-library message further down.
                composer.N(1536996671)
                val bannerModifier = androidx.compose.foundation.layout.k_2.x(modifier, 16f, 8f)
                val bannerChanged = composer.m(viewModel)
                var bannerCached = composer.h()
                if (bannerChanged || bannerCached === empty) {
                    // ViewModelAction is built from the viewModel and an integer; the lookup and
                    // scan actions in the form use the same class, so the three differ only in
                    // that argument.
                    bannerCached = ViewModelAction(viewModel, 13)
                    composer.G(bannerCached)
                }
                jf.i_2.b(6, bannerModifier, bannerCached as () -> Unit, composer)
            } else {
                composer.N(1523321951)
            }
            // One composer.F closes whichever composer.N branch ran. Each conditional section
            // keeps exactly one N and one F on every path, including the empty else branches.
            composer.F()

            // Search card; the filter panel expands below it
            val horizontalPadding = 16f
            // horizontalPadding (16) is shared by the search card, the notice card, the view
            // options, the grid padding and the grid's column spacing, so changing it moves all of
            // them together.
            val paddedRow = androidx.compose.foundation.layout.k_2.y(modifier, horizontalPadding, 0.0f, 2)
            // topPadding (6) is reused by the notice card's padding and shadow and as the view
            // options' second padding argument.
            val topPadding = 6f
            // searchBarOffset is applied after the top padding. ZIndexElement(1.0f) gives the card
            // a z-index of 1, so where it overlaps siblings in this column left at the default of
            // 0, it is drawn on top.
            val searchCardModifier = androidx.compose.foundation.layout.s2_2.e(
                androidx.compose.foundation.layout.k_2.u(
                    androidx.compose.foundation.layout.k_2.A(paddedRow, 0.0f, topPadding, 0.0f, 0.0f, 13),
                    0f,
                    searchBarOffset
                ), 1.0f
            ).D(ZIndexElement(1.0f))
            // Compact and wide layouts differ in elevation (5 vs 8), corner size (24 vs 26),
            // border and container color. shadowShape and cardShape use the same radius, so shadow
            // and outline agree.
            val elevation = if (isCompact) 5f else 8f
            val shadowShape = b1.e_2.b(if (isCompact) 24f else 26f)
            val shadowBase = i3.q_2.b
            val searchCardShadow = androidx.work.impl.r_2.M(
                searchCardModifier, elevation, shadowShape,
                i3.q_2.c(0.08f, shadowBase), i3.q_2.c(0.1f, shadowBase), 4
            )
            val cardShape = b1.e_2.b(if (isCompact) 24f else 26f)
            val borderWidth = 1f
            val borderColor: Long
            // Each branch reads composer.x(u1.u1_2.a) inside its own composer.N/F pair. Compact
            // takes field f with 0.2 and wide takes field B with 0.45.
            if (isCompact) {
                composer.N(1435086710)
                borderColor = i3.q_2.c(0.2f, (composer.x(u1.u1_2.a) as u1.t1_2).f)
                composer.F()
            } else {
                composer.N(1435089462)
                borderColor = i3.q_2.c(0.45f, (composer.x(u1.u1_2.a) as u1.t1_2).B)
                composer.F()
            }
            val border = z.d_2.a(borderWidth, borderColor)
            val containerColor: Long
            // Compact passes field p with 0.54 to i3.q_2.c, while the wide layout uses field p
            // unchanged.
            if (isCompact) {
                composer.N(1435095158)
                containerColor = i3.q_2.c(0.54f, (composer.x(u1.u1_2.a) as u1.t1_2).p)
                composer.F()
            } else {
                composer.N(1435097418)
                containerColor = (composer.x(u1.u1_2.a) as u1.t1_2).p
                composer.F()
            }
            // SearchCardContent gets the search query, filter toggle, focus and
            // active-filter-count holders themselves rather than their current values.
            u1.h8_2.c(
                searchCardShadow, cardShape, u1.h8_2.y(containerColor, 0L, composer, 0, 14), null, border,
                w2.p_2.d(
                    -1829634955,
                    SearchCardContent(viewModel, searchQuery, showFilters, searchFocused, activeFilterCount, 5),
                    composer
                ), composer, 196608, 8
            )
            // The filter panel's visibility flag is read from showFilters on each pass.
            // FilterPanelContent gets filterSpacing, the viewModel, the filter and sort holders,
            // knownTags and knownShelves.
            androidx.compose.animation.b_2.b(
                showFilters.value as Boolean, null, null, null, null,
                w2.p_2.d(
                    -882379301,
                    FilterPanelContent(
                        filterSpacing, statusFilter, viewModel, ratingFilter, formatFilter, languageFilter,
                        genreFilter, knownTags, tagFilter, sortOrder, knownShelves
                    ),
                    composer
                ), composer, 1572870
            )

            // Book form
            val isFormVisible = showBookForm.value as Boolean
            if (isFormVisible) {
                // Callbacks that capture the viewModel, or are bound to its methods, are rebuilt
                // when composer.m(viewModel) reports a change. Setters that capture only holders
                // are built once, when composer.h() returns the sentinel, so adding a captured
                // value to one of them also needs a matching change check.
                composer.N(1548521200)
                val loading = isLoading.value as Boolean
                val edited = formEdited.value as Boolean
                // The hint is set only when not loading and with no lookup results. Loading false
                // with results [] passes lookupMessage.value, which may be null; loading true, or
                // any result present, passes null.
                val lookupHint = if (!(isLoading.value as Boolean) && (lookupResults.value as List<*>).isEmpty()) {
                    lookupMessage.value as String?
                } else {
                    null
                }
                val lookupActionChanged = composer.m(viewModel)
                var lookupActionCached = composer.h()
                if (lookupActionChanged || lookupActionCached === empty) {
                    lookupActionCached = ViewModelAction(viewModel, 12)
                    composer.G(lookupActionCached)
                }
                val onLookupAction = lookupActionCached as () -> Unit
                val title = formTitle.value as String?
                val titleChanged = composer.m(viewModel)
                var titleCached = composer.h()
                if (titleChanged || titleCached === empty) {
                    // Title, subtitle and ISBN edits go through FormTextChange. Besides its field,
                    // it holds the lookup id, lookup source, cover path and formEdited holders.
                    // The trailing 0, 1 and 2 are the only differences between the three.
                    titleCached = FormTextChange(
                        viewModel, formTitle, formLookupId, formLookupSource, formCoverPath, formEdited, 0
                    )
                    composer.G(titleCached)
                }
                val onTitleChange = titleCached as (String) -> Unit
                val subtitle = formSubtitle.value as String?
                val subtitleChanged = composer.m(viewModel)
                var subtitleCached = composer.h()
                if (subtitleChanged || subtitleCached === empty) {
                    subtitleCached = FormTextChange(
                        viewModel, formSubtitle, formLookupId, formLookupSource, formCoverPath, formEdited, 1
                    )
                    composer.G(subtitleCached)
                }
                val onSubtitleChange = subtitleCached as (String) -> Unit
                val publishedDate = formPublishedDate.value as String?
                var publishedDateCached = composer.h()
                if (publishedDateCached === empty) {
                    // FlaggedTextChange pairs a field with an edited-flag holder. Published date
                    // and page count use formEdited, start and finish dates share formDatesEdited,
                    // rating uses formRatingEdited and progress uses formProgressEdited.
                    publishedDateCached = FlaggedTextChange(formPublishedDate, formEdited, 8)
                    composer.G(publishedDateCached)
                }
                val onPublishedDateChange = publishedDateCached as (String) -> Unit
                val pageCount = formPageCount.value as String?
                var pageCountCached = composer.h()
                if (pageCountCached === empty) {
                    pageCountCached = FlaggedTextChange(formPageCount, formEdited, 9)
                    composer.G(pageCountCached)
                }
                val onPageCountChange = pageCountCached as (String) -> Unit
                val isbn = formIsbn.value as String?
                val isbnChanged = composer.m(viewModel)
                var isbnCached = composer.h()
                if (isbnChanged || isbnCached === empty) {
                    isbnCached = FormTextChange(
                        viewModel, formIsbn, formLookupId, formLookupSource, formCoverPath, formEdited, 2
                    )
                    composer.G(isbnCached)
                }
                val onIsbnChange = isbnCached as (String) -> Unit
                val results = lookupResults.value as List<*>?
                val selectChanged = composer.m(viewModel)
                var selectCached = composer.h()
                if (selectChanged || selectCached === empty) {
                    // LookupResultSelect captures the viewModel and the form holders, so only a
                    // viewModel change rebuilds it. The result is cast to (Any?) -> Unit.
                    selectCached = LookupResultSelect(
                        viewModel, formIsbn, formAuthor, formStartDate, formFinishDate, formDatesEdited,
                        formPublisher, formLanguage, formSeries, formRating, formRatingEdited, formProgress,
                        formProgressEdited, formTags, formNotes, formDescription, formLookupId, formLookupSource,
                        formCoverPath, formSubtitle, formPublishedDate, formPageCount, formTitle, formEdited
                    )
                    composer.G(selectCached)
                }
                val onSelectResult = selectCached as (Any?) -> Unit
                val scanChanged = composer.m(viewModel)
                var scanCached = composer.h()
                if (scanChanged || scanCached === empty) {
                    scanCached = ViewModelAction(viewModel, 14)
                    composer.G(scanCached)
                }
                val onScanAction = scanCached as () -> Unit
                val author = formAuthor.value as String?
                var authorCached = composer.h()
                if (authorCached === empty) {
                    // Author, tags, notes, description and cover URL use TextSetter, while
                    // publisher, language and series use StateTextSetter. Each gets only its
                    // holder and an integer.
                    authorCached = TextSetter(5, formAuthor)
                    composer.G(authorCached)
                }
                val onAuthorChange = authorCached as (String) -> Unit
                val authors = knownAuthors.value as List<*>?
                val authorHints = authorSuggestions.value as List<*>?
                val authorQueryChanged = composer.m(viewModel)
                var authorQueryCached = composer.h()
                if (authorQueryChanged || authorQueryCached === empty) {
                    // Suggestion requests for authors, publishers, series, tags and genres are
                    // bound references to viewModel methods. A bound reference holds the
                    // viewModel, so these sit behind the composer.m(viewModel) check and are
                    // rebuilt for a new viewModel.
                    authorQueryCached = viewModel::requestAuthorSuggestions
                    composer.G(authorQueryCached)
                }
                val onAuthorQuery = authorQueryCached as (String) -> Unit
                val startDate = formStartDate.value as String?
                val finishDate = formFinishDate.value as String?
                var startDateCached = composer.h()
                if (startDateCached === empty) {
                    startDateCached = FlaggedTextChange(formStartDate, formDatesEdited, 12)
                    composer.G(startDateCached)
                }
                val onStartDateChange = startDateCached as (String) -> Unit
                var finishDateCached = composer.h()
                if (finishDateCached === empty) {
                    finishDateCached = FlaggedTextChange(formFinishDate, formDatesEdited, 13)
                    composer.G(finishDateCached)
                }
                val onFinishDateChange = finishDateCached as (String) -> Unit
                // datesEdited is read from the one holder that both date setters share.
                val datesEdited = formDatesEdited.value as Boolean
                val publisher = formPublisher.value as String?
                var publisherCached = composer.h()
                if (publisherCached === empty) {
                    publisherCached = StateTextSetter(27, formPublisher)
                    composer.G(publisherCached)
                }
                val onPublisherChange = publisherCached as (String) -> Unit
                val publishers = knownPublishers.value as List<*>?
                val publisherHints = publisherSuggestions.value as List<*>?
                val publisherQueryChanged = composer.m(viewModel)
                var publisherQueryCached = composer.h()
                if (publisherQueryChanged || publisherQueryCached === empty) {
                    publisherQueryCached = viewModel::requestPublisherSuggestions
                    composer.G(publisherQueryCached)
                }
                val onPublisherQuery = publisherQueryCached as (String) -> Unit
                val language = formLanguage.value as String?
                var languageCached = composer.h()
                if (languageCached === empty) {
                    languageCached = StateTextSetter(28, formLanguage)
                    composer.G(languageCached)
                }
                val onLanguageChange = languageCached as (String) -> Unit
                val series = formSeries.value as String?
                var seriesCached = composer.h()
                if (seriesCached === empty) {
                    seriesCached = StateTextSetter(29, formSeries)
                    composer.G(seriesCached)
                }
                val onSeriesChange = seriesCached as (String) -> Unit
                val seriesList = knownSeries.value as List<*>?
                val seriesHints = seriesSuggestions.value as List<*>?
                val seriesQueryChanged = composer.m(viewModel)
                var seriesQueryCached = composer.h()
                if (seriesQueryChanged || seriesQueryCached === empty) {
                    seriesQueryCached = viewModel::requestSeriesSuggestions
                    composer.G(seriesQueryCached)
                }
                val onSeriesQuery = seriesQueryCached as (String) -> Unit
                val rating = formRating.value as String?
                var ratingCached = composer.h()
                if (ratingCached === empty) {
                    ratingCached = FlaggedTextChange(formRating, formRatingEdited, 6)
                    composer.G(ratingCached)
                }
                val onRatingChange = ratingCached as (String) -> Unit
                val ratingEdited = formRatingEdited.value as Boolean
                val progress = formProgress.value as String?
                var progressCached = composer.h()
                if (progressCached === empty) {
                    progressCached = FlaggedTextChange(formProgress, formProgressEdited, 7)
                    composer.G(progressCached)
                }
                val onProgressChange = progressCached as (String) -> Unit
                val progressEdited = formProgressEdited.value as Boolean
                val tags = formTags.value as String?
                var tagsCached = composer.h()
                if (tagsCached === empty) {
                    tagsCached = TextSetter(0, formTags)
                    composer.G(tagsCached)
                }
                val onTagsChange = tagsCached as (String) -> Unit
                val tagList = knownTags.value as List<*>?
                val tagHints = tagSuggestions.value as List<*>?
                val genreList = knownGenres.value as List<*>?
                val genreHints = genreSuggestions.value as List<*>?
                val tagQueryChanged = composer.m(viewModel)
                var tagQueryCached = composer.h()
                if (tagQueryChanged || tagQueryCached === empty) {
                    tagQueryCached = viewModel::requestTagSuggestions
                    composer.G(tagQueryCached)
                }
                val onTagQuery = tagQueryCached as (String) -> Unit
                val genreQueryChanged = composer.m(viewModel)
                var genreQueryCached = composer.h()
                if (genreQueryChanged || genreQueryCached === empty) {
                    genreQueryCached = viewModel::requestGenreSuggestions
                    composer.G(genreQueryCached)
                }
                val onGenreQuery = genreQueryCached as (String) -> Unit
                // knownShelves feeds both the filter panel above and the form.
                val shelves = knownShelves.value as List<*>?
                val notes = formNotes.value as String?
                var notesCached = composer.h()
                if (notesCached === empty) {
                    notesCached = TextSetter(1, formNotes)
                    composer.G(notesCached)
                }
                val onNotesChange = notesCached as (String) -> Unit
                val description = formDescription.value as String?
                var descriptionCached = composer.h()
                if (descriptionCached === empty) {
                    descriptionCached = TextSetter(2, formDescription)
                    composer.G(descriptionCached)
                }
                val onDescriptionChange = descriptionCached as (String) -> Unit
                val coverUrl = formCoverUrl.value as String?
                var coverUrlCached = composer.h()
                if (coverUrlCached === empty) {
                    coverUrlCached = TextSetter(3, formCoverUrl)
                    composer.G(coverUrlCached)
                }
                val onCoverUrlChange = coverUrlCached as (String) -> Unit
                val resetChanged = composer.m(viewModel)
                var resetCached = composer.h()
                if (resetChanged || resetCached === empty) {
                    // BookFieldReset gets the viewModel, the title, subtitle, formEdited and
                    // published date holders, and 3; no other form holder is passed to it.
                    resetCached = BookFieldReset(viewModel, formTitle, formSubtitle, formEdited, formPublishedDate, 3)
                    composer.G(resetCached)
                }
                val onFieldReset = resetCached as () -> Unit
                val clearChanged = composer.m(viewModel)
                var clearCached = composer.h()
                if (clearChanged || clearCached === empty) {
                    // FormClear and FormSave take the same run of form holders in the same order,
                    // from formSubtitle through formEdited and including formCoverUrl. FormSave
                    // adds showBookForm, coroutineScope, snackbarHostState and context.
                    clearCached = FormClear(
                        viewModel, formSubtitle, formPublishedDate, formPageCount, formTitle, formIsbn, formAuthor,
                        formStartDate, formFinishDate, formDatesEdited, formPublisher, formLanguage, formSeries,
                        formRating, formRatingEdited, formProgress, formProgressEdited, formTags, formNotes,
                        formDescription, formLookupId, formLookupSource, formCoverPath, formCoverUrl, formEdited
                    )
                    composer.G(clearCached)
                }
                val onClear = clearCached as () -> Unit
                val lookupId = formLookupId.value as String?
                val lookupSource = formLookupSource.value as String?
                val coverPath = formCoverPath.value as String?
                val saveChanged = composer.m(viewModel) or composer.m(coroutineScope) or composer.m(context)
                var saveCached = composer.h()
                if (saveChanged || saveCached === empty) {
                    saveCached = FormSave(
                        viewModel, formSubtitle, formPublishedDate, formPageCount, formTitle, formIsbn, formAuthor,
                        formStartDate, formFinishDate, formDatesEdited, formPublisher, formLanguage, formSeries,
                        formRating, formRatingEdited, formProgress, formProgressEdited, formTags, formNotes,
                        formDescription, formLookupId, formLookupSource, formCoverPath, formCoverUrl, formEdited,
                        showBookForm, coroutineScope, snackbarHostState, context
                    )
                    composer.G(saveCached)
                }
                val onSave = saveCached as (Any?) -> Unit
                val closeChanged = composer.m(viewModel)
                var closeCached = composer.h()
                if (closeChanged || closeCached === empty) {
                    // FormClose holds the viewModel, showBookForm and formEdited, with 1 as its
                    // last argument.
                    closeCached = FormClose(viewModel, showBookForm, formEdited, 1)
                    composer.G(closeCached)
                }
                val onClose = closeCached as () -> Unit
                // Values and their callbacks are passed side by side, purely by position. Adding
                // or moving a BookEditorForm parameter means matching this order exactly.
                BookEditorForm(
                    loading, edited, lookupHint, onLookupAction, title, onTitleChange, subtitle, onSubtitleChange,
                    publishedDate, onPublishedDateChange, pageCount, onPageCountChange, isbn, onIsbnChange,
                    results, onSelectResult, onScanAction, author, onAuthorChange, authors, authorHints,
                    onAuthorQuery, startDate, finishDate, onStartDateChange, onFinishDateChange, datesEdited,
                    publisher, onPublisherChange, publishers, publisherHints, onPublisherQuery, language,
                    onLanguageChange, series, onSeriesChange, seriesList, seriesHints, onSeriesQuery, rating,
                    onRatingChange, ratingEdited, progress, onProgressChange, progressEdited, tags, onTagsChange,
                    tagList, tagHints, genreList, genreHints, onTagQuery, onGenreQuery, shelves, formatOptions,
                    notes, onNotesChange, description, onDescriptionChange, coverUrl, onCoverUrlChange,
                    onFormExtraAction, onFieldReset, onClear, lookupId, lookupSource, coverPath, onSave, onClose,
                    composer, 805306368
                )
            } else {
                composer.N(1523321951)
            }
            composer.F()

            // Notice card
            val notice = activeNotice.value as ye.q_2?
            if (notice == null) {
                composer.N(1557834560)
                composer.F()
            } else {
                composer.N(1557834561)
                // The notice card reuses the 16 side padding and adds 8 and topPadding in its
                // padding call.
                val noticeModifier = androidx.compose.foundation.layout.s2_2.e(
                    androidx.compose.foundation.layout.k_2.A(
                        androidx.compose.foundation.layout.k_2.y(modifier, horizontalPadding, 0.0f, 2),
                        0.0f, 8f, 0.0f, topPadding, 5
                    ), 1.0f
                )
                val noticeRadius = 20f
                // The shadow call passes topPadding (6) where the search card passes its
                // elevation, and 0 for both colors.
                val noticeShadow = androidx.work.impl.r_2.M(
                    noticeModifier, topPadding, b1.e_2.b(if (isCompact) 26f else noticeRadius), 0L, 0L, 28
                )
                // The shadow uses the same radius as the shape, 26 when compact and 20 otherwise,
                // so shadow and outline match in both layouts.
                val noticeShape = b1.e_2.b(if (isCompact) 26f else noticeRadius)
                // Only the compact notice card gets a border, width 1 using field a with 0.26; the
                // wide card keeps noticeBorder at its initial null.
                if (isCompact) {
                    composer.N(323617293)
                    noticeBorder = z.d_2.a(1f, i3.q_2.c(0.26f, (composer.x(u1.u1_2.a) as u1.t1_2).a))
                    composer.F()
                } else {
                    composer.N(1442321927)
                    composer.F()
                }
                val noticeColor: Long
                if (isCompact) {
                    composer.N(323626089)
                    // Compact uses field p with 0.82 and wide uses p unchanged, the same scheme as
                    // the search card container with a different factor.
                    noticeColor = i3.q_2.c(0.82f, (composer.x(u1.u1_2.a) as u1.t1_2).p)
                    composer.F()
                } else {
                    composer.N(323628477)
                    noticeColor = (composer.x(u1.u1_2.a) as u1.t1_2).p
                    composer.F()
                }
                // notice is smart-cast to non-null in this branch, so NoticeCardContent always
                // receives a notice together with noticeActions.
                u1.h8_2.c(
                    noticeShadow, noticeShape, u1.h8_2.y(noticeColor, 0L, composer, 0, 14), null, noticeBorder,
                    w2.p_2.d(1142870696, NoticeCardContent(9, noticeActions, notice), composer),
                    composer, 196608, 8
                )
                composer.F()
            }

            // View mode and grid options
            val currentViewMode = viewMode.value as FireflyViewMode
            val currentGridSize = gridSize.value as FireflyGridSize
            val viewModeChanged = composer.m(viewModel)
            var viewModeCached = composer.h()
            if (viewModeChanged || viewModeCached === empty) {
                viewModeCached = viewModel::setLibraryViewMode
                composer.G(viewModeCached)
            }
            val onViewModeChange = viewModeCached as (FireflyViewMode) -> Unit
            val gridSizeChanged = composer.m(viewModel)
            var gridSizeCached = composer.h()
            if (gridSizeChanged || gridSizeCached === empty) {
                gridSizeCached = viewModel::setLibraryGridSize
                composer.G(gridSizeCached)
            }
            val onGridSizeChange = gridSizeCached as (FireflyGridSize) -> Unit
            val currentGridStyle = gridStyle.value as FireflyGridStyle
            val gridStyleChanged = composer.m(viewModel)
            var gridStyleCached = composer.h()
            if (gridStyleChanged || gridStyleCached === empty) {
                gridStyleCached = viewModel::setLibraryGridStyle
                composer.G(gridStyleCached)
            }
            val onGridStyleChange = gridStyleCached as (FireflyGridStyle) -> Unit
            val optionsModifier = androidx.compose.foundation.layout.k_2.x(modifier, horizontalPadding, topPadding)
            // The three nulls fill optional positions; 24576 and 896 are passed through unchanged.
            LibraryViewOptions(
                currentViewMode, currentGridSize, onViewModeChange, onGridSizeChange, optionsModifier,
                currentGridStyle, onGridStyleChange, null, null, null, composer, 24576, 896
            )

            // Empty message, or the books as a list or a grid
            if ((books.value as List<*>).isEmpty() && !(isLoading.value as Boolean)) {
                composer.N(1560531158)
                val message = a.a_2.A(R.string.home_empty_library, composer)
                EmptyLibraryMessage(
                    48, androidx.compose.foundation.layout.k_2.A(modifier, 0.0f, 0.0f, 0.0f, 12f, 7), message, composer
                )
                composer.F()
            } else {
                composer.N(1560791682)
                val mode = viewMode.value as FireflyViewMode
                val listMode = FireflyViewMode.LIST
                // Only FireflyViewMode.LIST selects the list; every other mode value renders the
                // grid.
                if (mode == listMode) {
                    composer.N(1560823333)
                    val listModifier = androidx.compose.foundation.layout.e0_2.b()
                    val listPadding = androidx.compose.foundation.layout.k_2.d(0.0f, 8f, 0.0f, 80f, 5)
                    val booksChanged = composer.M(books)
                    // or evaluates all three composer.M calls. The list content is rebuilt when
                    // books, onLongPress or onBookClick is reported changed; expandedBookId and
                    // menuBookId are passed as holders.
                    val listChanged = booksChanged or composer.M(onLongPress) or composer.M(onBookClick)
                    var listContent = composer.h()
                    if (listChanged || listContent === empty) {
                        listContent = c1.x1_2(books, onLongPress, expandedBookId, menuBookId, onBookClick, 3)
                        composer.G(listContent)
                    }
                    u0.b_2.a(
                        listModifier, null, listPadding, null, null, null, false, null,
                        listContent as Function1<*, *>, composer, 0, 506
                    )
                    composer.F()
                } else {
                    composer.N(1561805103)
                    // The column count comes from the current grid size's bookColumns, read on
                    // every pass, so switching FireflyGridSize changes the value passed to v0.a_2.
                    val columns = v0.a_2((gridSize.value as FireflyGridSize).bookColumns)
                    val gridModifier = androidx.compose.foundation.layout.e0_2.b()
                    // The grid passes horizontalPadding in the two positions where the list
                    // padding passes 0, and keeps the same 8 and 80 values.
                    val gridPadding = androidx.compose.foundation.layout.h2_2(
                        horizontalPadding, 8f, horizontalPadding, 80f
                    )
                    // Rows are 12 apart, and columns use horizontalPadding (16), matching the
                    // grid's side padding.
                    val rowSpacing = androidx.compose.foundation.layout.j_2.g(12f)
                    val columnSpacing = androidx.compose.foundation.layout.j_2.g(horizontalPadding)
                    // As with the list, every composer.M call runs. The grid content also depends
                    // on gridSize and gridStyle, so a change in either rebuilds it.
                    val gridChanged = composer.M(books) or composer.M(gridSize) or composer.M(gridStyle) or
                        composer.M(onBookClick)
                    var gridContent = composer.h()
                    if (gridChanged || gridContent === empty) {
                        // The new content is stored with composer.G before being assigned to
                        // gridContent, which has the same net effect as the other cached
                        // callbacks.
                        val content = c1.l0_2(books, onBookClick, gridSize, gridStyle, 4)
                        composer.G(content)
                        gridContent = content
                    }
                    kotlin.text.p_2.a(
                        columns, gridModifier, null, gridPadding, columnSpacing, rowSpacing, null, false, null,
                        gridContent as Function1<*, *>, composer, 1769472, 916
                    )
                    composer.F()
                }
                composer.F()
            }
            // Reached only after every section above has closed its N/F pairs.
            composer.L()
        } else {
            // Taken when composer.E returns false; none of the sections are produced on this path.
            composer.y()
        }
    }
}
