/*
 * Builds one section of a book details form as a function value over (n2.v_2, Int). It shows a
 * hint, language and facts groups, a format hint, a two-field row chosen by format, an optional
 * ebook percent field, then publisher, series, identifier, ASIN, Goodreads and ISBN fields. A
 * format-dependent reading field is added only while readingStatus is "READING". All data and
 * callbacks come in through the constructor. The n2.g2_2 holders are read, and some are written,
 * inside this code, and summaryError is shared by several fields. Each N call is matched by one F
 * call on the same path, and each u call by one L call.
 */
package app.firefly.ui

import app.calendar.AutocompleteField
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind

/**
 * Plain strings and lists are passed straight to fields, and callbacks are forwarded. The n2.g2_2
 * properties have their value read during the call, and primaryValue, ebookPercent, audioFileName,
 * languageExpanded, factsExpanded and summaryError are also written by lambdas built here. Three
 * fields mark an error when summaryError is non-null. Summary, publisher, audio and progress edits
 * set it back to null, while series, identifier, secondary, ASIN, Goodreads and ISBN edits leave
 * it as it is.
 */
class BookDetailsContent2(
    val catalogFormat: BookFormat?,
    val format: BookFormat,
    val digitalFormat: BookFormat,
    val ebookPercent: n2.g2_2<String>,
    val publisher: String,
    val onPublisherChange: (String) -> Unit,
    val publisherSuggestions: List<String>,
    val publisherChoices: List<String>,
    val onPublisherSelected: (String) -> Unit,
    val isbn: String,
    val onIsbnChange: (String) -> Unit,
    val audioFileName: n2.g2_2<String>,
    val readingProgress: String,
    val onReadingProgressChange: (String) -> Unit,
    val languageExpanded: n2.g2_2<Boolean>,
    val languageName: String,
    val languageOptions: List<String>,
    val selectedLanguage: n2.g2_2<String>,
    val languageState: u1.t1_2,
    val factsExpanded: n2.g2_2<Boolean>,
    val factsValue: String,
    val factsSelection: n2.g2_2<String>,
    val primaryValue: n2.g2_2<String>,
    val secondaryValue: String,
    val onSecondaryValueChange: (String) -> Unit,
    val summary: String,
    val onSummaryChange: (String) -> Unit,
    val summaryError: n2.g2_2<String?>,
    val seriesName: String,
    val onSeriesChange: (String) -> Unit,
    val seriesSuggestions: List<String>,
    val seriesChoices: List<String>,
    val onSeriesSelected: (String) -> Unit,
    val identifierHint: String,
    val onIdentifierChange: (String) -> Unit,
    val asin: String,
    val onAsinChange: (String) -> Unit,
    val goodreadsId: String,
    val onGoodreadsIdChange: (String) -> Unit,
    val readingStatus: n2.g2_2<String>
) : (n2.v_2, Int) -> Unit {

    // The whole body depends on the result of composer.E. The Int argument i is used only to build
    // E's two arguments.
    override operator fun invoke(
        composer: n2.v_2,
        i: Int
    ) {
        // E receives bit 0 of i and whether the low two bits of i differ from 2. For example, i =
        // 2 gives (0, false), i = 3 gives (1, true) and i = 0 gives (0, true). When E returns
        // false, none of the form is emitted and only y runs.
        if (composer.E(i and 1, (i and 3) != 2)) {
            HintLabel(a.a_2.A(R.string.abrw_details_hint_v5, composer), composer, 0)
            Label(a.a_2.A(R.string.abrw_details_language_group, composer), composer, 0)
            val isLanguageExpanded = languageExpanded.value
            // The setter lambda is built only when h returns the very object held in empty, and it
            // is then passed to G. Unlike the field handlers further down, no M check takes part
            // in this one.
            var language = composer.h()
            // Every cached-lambda check in this method compares against this object by identity
            // (===), not by equality.
            val empty = n2.u_2.a
            if (language === empty) {
                language = { expanded: Boolean -> languageExpanded.value = expanded }
                composer.G(language)
            }
            // Every modifier below starts from this base, either through s2_2.e(modifier, 1.0f) or
            // through rowScope.a(modifier, w).
            val modifier = b3.r_2.a
            // ComposeContent is given languageExpanded as well, which is the same holder that the
            // lambda above writes.
            u1.x4_2.a(
                isLanguageExpanded,
                language as (Boolean) -> Unit,
                androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                w2.p_2.d(
                    -1223685726, ComposeContent(
                        languageName, languageExpanded, languageOptions, selectedLanguage,
                        languageState
                    ), composer
                ),
                composer,
                3504,
                0
            )
            Label(a.a_2.A(R.string.abrw_details_facts_group, composer), composer, 0)
            val isChecked = factsExpanded.value
            // This follows the same caching rule as the language setter, but writes factsExpanded
            // and has no M check.
            var isFactsExpanded = composer.h()
            if (isFactsExpanded === empty) {
                isFactsExpanded = { expanded: Boolean -> factsExpanded.value = expanded }
                composer.G(isFactsExpanded)
            }
            // ToggleDialogContent receives the facts text, the factsExpanded holder,
            // factsSelection and a literal 0.
            u1.x4_2.a(
                isChecked,
                isFactsExpanded as (Boolean) -> Unit,
                androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                w2.p_2.d(
                    872823385, ToggleDialogContent(
                        factsValue, factsExpanded, factsSelection, 0
                    ), composer
                ),
                composer,
                3504,
                0
            )
            // Only one branch assigns sliderText. With a catalogFormat, the result of formatLabel
            // fills the single format argument of rf_format_from_catalog_hint. With null, v9.b_2.g
            // supplies the fallback text; it takes its own key, so that branch has no N/F pair
            // here.
            val sliderText: String
            if (catalogFormat != null) {
                composer.N(696680877)
                sliderText = a.a_2.B(
                    R.string.rf_format_from_catalog_hint,
                    arrayOf<Any>(formatLabel(catalogFormat, composer)),
                    composer
                )
                composer.F()
            } else {
                sliderText = v9.b_2.g(
                    composer, 696853206,
                    R.string.rf_format_catalog_fallback_hint, composer
                )
            }
            HintLabel(sliderText, composer, 0)
            // rowScope and centerVertically are shared by the four rows built below.
            val rowScope = androidx.compose.foundation.layout.q2_2.a
            val centerVertically = b3.c_2.j
            // Only BookFormat.AUDIO gives the primaryValue field and the audio-labelled secondary
            // field. Every other format, EBOOK and MIXED included, gets the summary field and the
            // secondary field. For example, format EBOOK takes the else branch.
            if (format == BookFormat.AUDIO) {
                composer.N(697133601)
                val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                // Each row follows a fixed sequence. The m2_2.a result, H, C and p_2.C are read
                // before u. They are then passed to n2.b_2.q with b4.l_2.f, e and d, the row's
                // fields follow, and L ends it. The same sequence repeats at 182, 294 and 348.
                val row = androidx.compose.foundation.layout.m2_2.a(
                    androidx.compose.foundation.layout.j_2.g(10f),
                    centerVertically, composer, 6
                )
                val key = composer.H()
                val parentContext = composer.C()
                val weightedModifier = kotlin.text.p_2.C(rowModifier, composer)
                val defaultv2 = b4.l_2.b
                // Emits the row layout node
                if (composer.w() == null) {
                    // n2.b_2.k runs only when w returns null, and execution continues to u in
                    // either case.
                    n2.b_2.k()
                }
                composer.u()
                // p decides between g(defaultv2) and D. The same p result also forces the key step
                // below.
                if (composer.p()) {
                    composer.g(defaultv2)
                } else {
                    composer.D()
                }
                n2.b_2.q(row, b4.l_2.f, composer)
                n2.b_2.q(parentContext, b4.l_2.e, composer)
                val setKeyHash = b4.l_2.g
                // The setKeyHash call runs when p is true or when h no longer equals key.
                // Otherwise that step is skipped.
                if (composer.p() || composer.h() != key) {
                    j0.f0_2.t(key, composer, key, setKeyHash)
                }
                n2.b_2.q(weightedModifier, b4.l_2.d, composer)
                // Typing here writes primaryValue itself rather than calling a callback. That is
                // why the handler is rebuilt whenever M reports a different primaryValue holder.
                val primaryText = primaryValue.value
                val primaryModifier = rowScope.a(modifier, 1.0f)
                val primaryKeyboard = c1.l1_2(3, 0, 123)
                // 18f is the b1.e_2.b argument for every text field shape in this method,
                // including the literal at 251.
                val cornerRadius = 18f
                val primaryShape = b1.e_2.b(cornerRadius)
                val primaryChanged = composer.M(primaryValue)
                var onPrimaryChange = composer.h()
                if (primaryChanged || onPrimaryChange === empty) {
                    onPrimaryChange = { text: String -> primaryValue.value = text }
                    composer.G(onPrimaryChange)
                }
                u1.s7_2.a(
                    primaryText, onPrimaryChange as (String) -> Unit, primaryModifier, false, false, null,
                    ComposableSingletons3.primaryValueLabel, null, null, null, null, false, null, primaryKeyboard,
                    null, true, 0, 0, primaryShape, null, composer, 1572864, 12779520, 6127544
                )
                val secondaryModifier = rowScope.a(modifier, 1.0f)
                val secondaryKeyboard = c1.l1_2(3, 0, 123)
                val secondaryShape = b1.e_2.b(cornerRadius)
                // The secondary handler only forwards to onSecondaryValueChange. It passes false
                // as the error flag and never touches summaryError.
                val secondaryChanged = composer.M(onSecondaryValueChange)
                var onSecondaryChange = composer.h()
                if (secondaryChanged || onSecondaryChange === empty) {
                    onSecondaryChange = { text: String -> onSecondaryValueChange(text) }
                    composer.G(onSecondaryChange)
                }
                // This call differs from the non-audio secondary field at 235 only in its label,
                // audioSecondaryValueLabel.
                u1.s7_2.a(
                    secondaryValue, onSecondaryChange as (String) -> Unit, secondaryModifier, false, false, null,
                    ComposableSingletons3.audioSecondaryValueLabel, null, null, null, null, false, null,
                    secondaryKeyboard, null, true, 0, 0, secondaryShape, null, composer, 1572864, 12779520, 6127544
                )
                composer.L()
                composer.F()
            } else {
                composer.N(698852024)
                val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                val row = androidx.compose.foundation.layout.m2_2.a(
                    androidx.compose.foundation.layout.j_2.g(10f),
                    centerVertically, composer, 6
                )
                val key = composer.H()
                val parentContext = composer.C()
                val weightedModifier = kotlin.text.p_2.C(rowModifier, composer)
                val defaultv2 = b4.l_2.b
                // Emits the row layout node
                if (composer.w() == null) {
                    n2.b_2.k()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(defaultv2)
                } else {
                    composer.D()
                }
                n2.b_2.q(row, b4.l_2.f, composer)
                n2.b_2.q(parentContext, b4.l_2.e, composer)
                val setKeyHash = b4.l_2.g
                if (composer.p() || composer.h() != key) {
                    j0.f0_2.t(key, composer, key, setKeyHash)
                }
                n2.b_2.q(weightedModifier, b4.l_2.d, composer)
                val summaryModifier = rowScope.a(modifier, 1.0f)
                val summaryKeyboard = c1.l1_2(3, 0, 123)
                // The flag is true for any non-null summaryError. The handler below sets
                // summaryError to null, so the next pass reads false.
                val isSummaryError = summaryError.value != null
                val cornerRadius = 18f
                val summaryShape = b1.e_2.b(cornerRadius)
                val summaryChanged = composer.M(onSummaryChange)
                var onSummaryValueChange = composer.h()
                if (summaryChanged || onSummaryValueChange === empty) {
                    // Forwarding the text and then clearing summaryError happen in the same
                    // handler. An edit therefore drops the error on every field that reads
                    // summaryError, not only this one.
                    onSummaryValueChange = { text: String ->
                        onSummaryChange(text)
                        summaryError.value = null
                    }
                    composer.G(onSummaryValueChange)
                }
                // In this row, the summary field is the only one that receives a computed error
                // flag. The secondary field passes false.
                u1.s7_2.a(
                    summary, onSummaryValueChange as (String) -> Unit, summaryModifier, false, false, null,
                    ComposableSingletons3.summaryLabel, null, null, null, null, isSummaryError, null, summaryKeyboard,
                    null, true, 0, 0, summaryShape, null, composer, 1572864, 12779520, 6119352
                )
                val secondaryModifier = rowScope.a(modifier, 1.0f)
                val secondaryKeyboard = c1.l1_2(3, 0, 123)
                val secondaryShape = b1.e_2.b(cornerRadius)
                val secondaryChanged = composer.M(onSecondaryValueChange)
                var onSecondaryChange = composer.h()
                if (secondaryChanged || onSecondaryChange === empty) {
                    onSecondaryChange = { text: String -> onSecondaryValueChange(text) }
                    composer.G(onSecondaryChange)
                }
                u1.s7_2.a(
                    secondaryValue, onSecondaryChange as (String) -> Unit, secondaryModifier, false, false, null,
                    ComposableSingletons3.secondaryValueLabel, null, null, null, null, false, null,
                    secondaryKeyboard, null, true, 0, 0, secondaryShape, null, composer, 1572864, 12779520, 6127544
                )
                composer.L()
                composer.F()
            }
            // The percent field depends on digitalFormat, not format. For any value other than
            // EBOOK or MIXED, an empty N/F pair with key 649384022 is emitted, and the not-reading
            // branch at 451 uses the same key. For example, format AUDIO with digitalFormat MIXED
            // shows both the audio row and this field.
            if (digitalFormat != BookFormat.EBOOK && digitalFormat != BookFormat.MIXED) {
                composer.N(649384022)
                composer.F()
            } else {
                composer.N(700934883)
                val percentText = ebookPercent.value
                val percentModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                val percentKeyboard = c1.l1_2(9, 0, 123)
                val percentShape = b1.e_2.b(18f)
                val percentChanged = composer.M(ebookPercent)
                var onPercentChange = composer.h()
                if (percentChanged || onPercentChange === empty) {
                    // The handler writes ebookPercent directly. It is rebuilt when M reports a
                    // different ebookPercent holder.
                    onPercentChange = { text: String -> ebookPercent.value = text }
                    composer.G(onPercentChange)
                }
                u1.s7_2.a(
                    percentText, onPercentChange as (String) -> Unit, percentModifier, false, false, null,
                    ComposableSingletons3.ebookPercentLabel, null, null, null, null, false, null, percentKeyboard,
                    null, true, 0, 0, percentShape, null, composer, 1573248, 12779520, 6127544
                )
                // This hint follows the percent field. With format EBOOK, digitalFormat EBOOK and
                // status "READING", the same string also appears at 397.
                HintLabel(a.a_2.A(R.string.rf_ebook_percent_future_hint, composer), composer, 0)
                composer.F()
            }
            // Publisher typing goes through a wrapper that also clears summaryError. A publisher
            // edit therefore removes an error shown on the summary, audio or progress field.
            // onPublisherSelected is passed unwrapped, so picking a suggestion does not clear it.
            val publisherChanged = composer.M(onPublisherChange)
            var result = composer.h()
            if (publisherChanged || result === empty) {
                result = { text: String ->
                    onPublisherChange(text)
                    summaryError.value = null
                }
                composer.G(result)
            }
            val publisherLabel = a.a_2.A(R.string.book_detail_publisher, composer)
            // Suggestions and choices arrive as two separate lists and are passed through
            // unchanged, together with the PUBLISHER kind.
            AutocompleteField(
                publisher,
                result as (String) -> Unit,
                publisherLabel,
                MetadataSuggestionKind.PUBLISHER,
                publisherSuggestions,
                publisherChoices,
                onPublisherSelected,
                androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                0,
                false,
                composer,
                12585984,
                768
            )

            // This second row holds the series field and the identifier-hint field. It passes 54
            // rather than 6 as the last m2_2.a argument. Its b4.l_2 values are kept in named vals
            // so the third row can reuse them.
            val rowModifier2 = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
            val spacing = 10f
            val row2 = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(spacing),
                centerVertically, composer, 54
            )
            val key2 = composer.H()
            val parentContext2 = composer.C()
            val weightedModifier2 = kotlin.text.p_2.C(rowModifier2, composer)
            val defaultv3 = b4.l_2.b
            // Emits the row layout node
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(defaultv3)
            } else {
                composer.D()
            }
            val setMeasurePolicy = b4.l_2.f
            n2.b_2.q(row2, setMeasurePolicy, composer)
            val setLocalMap = b4.l_2.e
            n2.b_2.q(parentContext2, setLocalMap, composer)
            val setKeyHash = b4.l_2.g
            if (composer.p() || composer.h() != key2) {
                j0.f0_2.t(key2, composer, key2, setKeyHash)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(weightedModifier2, setModifier, composer)
            val seriesLabel = a.a_2.A(R.string.add_book_field_series, composer)
            // onSeriesChange and onSeriesSelected are passed directly, so series edits leave
            // summaryError untouched.
            AutocompleteField(
                seriesName,
                onSeriesChange,
                seriesLabel,
                MetadataSuggestionKind.SERIES,
                seriesSuggestions,
                seriesChoices,
                onSeriesSelected,
                rowScope.a(modifier, 1.0f),
                0,
                false,
                composer,
                3072,
                768
            )
            val cornerRadius = 18f
            // This is the only rowScope.a call in the method with an argument other than 1.0f:
            // 0.52f here, against 1.0f for the series field beside it. onIdentifierChange is
            // passed directly.
            u1.s7_2.a(
                identifierHint, onIdentifierChange, rowScope.a(modifier, 0.52f), false, false, null,
                ComposableSingletons3.identifierHintLabel, null, null, null, null, false, null, c1.l1_2(9, 0, 123),
                null, true, 0, 0, b1.e_2.b(cornerRadius), null, composer, 1572864, 12779520, 6127544
            )
            // L ends the series row before the identifiers heading. The heading and its hint
            // therefore sit outside that row.
            composer.L()
            Label(a.a_2.A(R.string.add_book_identifiers_title, composer), composer, 0)
            HintLabel(a.a_2.A(R.string.add_book_identifiers_hint, composer), composer, 0)
            // The third row places the ASIN and Goodreads ID fields side by side. It reuses
            // defaultv3, setMeasurePolicy, setLocalMap, setKeyHash and setModifier from the second
            // row.
            val rowModifier3 = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
            val row3 = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(spacing),
                centerVertically, composer, 6
            )
            val key4 = composer.H()
            val parentContext4 = composer.C()
            val weightedModifier4 = kotlin.text.p_2.C(rowModifier3, composer)
            // Emits the row layout node
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(defaultv3)
            } else {
                composer.D()
            }
            n2.b_2.q(row3, setMeasurePolicy, composer)
            n2.b_2.q(parentContext4, setLocalMap, composer)
            if (composer.p() || composer.h() != key4) {
                j0.f0_2.t(key4, composer, key4, setKeyHash)
            }
            n2.b_2.q(weightedModifier4, setModifier, composer)
            // Like ISBN below, the ASIN and Goodreads fields pass both a label and a placeholder
            // from ComposableSingletons3. Their change callbacks are forwarded without a wrapper.
            u1.s7_2.a(
                asin, onAsinChange, rowScope.a(modifier, 1.0f), false, false, null,
                ComposableSingletons3.asinLabel, ComposableSingletons3.asinPlaceholder, null, null, null, false, null,
                c1.l1_2(1, 0, 123), null, true, 0, 0, b1.e_2.b(cornerRadius), null, composer,
                14155776, 12779520, 6127416
            )
            u1.s7_2.a(
                goodreadsId, onGoodreadsIdChange, rowScope.a(modifier, 1.0f), false, false, null,
                ComposableSingletons3.goodreadsIdLabel, ComposableSingletons3.goodreadsIdPlaceholder, null, null, null,
                false, null, c1.l1_2(1, 0, 123), null, true, 0, 0, b1.e_2.b(cornerRadius), null, composer,
                14155776, 12779520, 6127416
            )
            // L ends the third row, so the ISBN field that follows is full width and outside any
            // row.
            composer.L()
            u1.s7_2.a(
                isbn, onIsbnChange, androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), false, false, null,
                ComposableSingletons3.isbnLabel, ComposableSingletons3.isbnPlaceholder, null, null, null, false, null,
                c1.l1_2(1, 0, 123), null, true, 0, 0, b1.e_2.b(cornerRadius), null, composer,
                14156160, 12779520, 6127416
            )

            // The check is a case-sensitive string comparison. Any other status, including
            // "reading", skips the whole reading group.
            if (readingStatus.value == "READING") {
                composer.N(706991973)
                Label(a.a_2.A(R.string.abrw_details_reading_group, composer), composer, 0)
                // This branch reads format, not digitalFormat. EBOOK shows only a hint, AUDIO
                // edits audioFileName, and every other format, MIXED included, edits
                // readingProgress.
                when (format) {
                    BookFormat.EBOOK -> {
                        composer.N(708471417)
                        HintLabel(a.a_2.A(R.string.rf_ebook_percent_future_hint, composer), composer, 0)
                        composer.F()
                    }

                    BookFormat.AUDIO -> {
                        composer.N(707167433)
                        val audioText = audioFileName.value
                        val audioModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                        val audioKeyboard = c1.l1_2(3, 0, 123)
                        // This field shares summaryError with the summary field. With format
                        // AUDIO, the first row shows primaryValue and no summary field, so a
                        // non-null summaryError marks this field instead.
                        val isAudioError = summaryError.value != null
                        val audioShape = b1.e_2.b(cornerRadius)
                        val audioChanged = composer.M(audioFileName)
                        var onAudioChange = composer.h()
                        if (audioChanged || onAudioChange === empty) {
                            // The handler writes audioFileName and clears summaryError in one
                            // step. It is rebuilt when M reports a different audioFileName holder.
                            onAudioChange = { text: String ->
                                audioFileName.value = text
                                summaryError.value = null
                            }
                            composer.G(onAudioChange)
                        }
                        u1.s7_2.a(
                            audioText, onAudioChange as (String) -> Unit, audioModifier, false, false, null,
                            ComposableSingletons3.audioFileNameLabel, null, null, null,
                            ComposableSingletons3.audioFileNameTrailing, isAudioError, null, audioKeyboard, null, true,
                            0, 0, audioShape, null, composer, 1573248, 12779904, 6115256
                        )
                        composer.F()
                    }

                    else -> {
                        composer.N(708706335)
                        val progressModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                        val progressKeyboard = c1.l1_2(3, 0, 123)
                        // The progress field also derives its error from summaryError, so a
                        // summary or publisher edit clears its mark too.
                        val isProgressError = summaryError.value != null
                        val progressShape = b1.e_2.b(cornerRadius)
                        // The handler is keyed only on onReadingProgressChange. It forwards the
                        // text and then clears summaryError.
                        val progressChanged = composer.M(onReadingProgressChange)
                        var onProgressChange = composer.h()
                        if (progressChanged || onProgressChange === empty) {
                            onProgressChange = { text: String ->
                                onReadingProgressChange(text)
                                summaryError.value = null
                            }
                            composer.G(onProgressChange)
                        }
                        u1.s7_2.a(
                            readingProgress, onProgressChange as (String) -> Unit, progressModifier, false, false,
                            null, ComposableSingletons3.readingProgressLabel, null, null, null,
                            ComposableSingletons3.readingProgressTrailing, isProgressError, null, progressKeyboard,
                            null, true, 0, 0, progressShape, null, composer, 1573248, 12779904, 6115256
                        )
                        composer.F()
                    }
                }
            } else {
                // The F call at 453 matches whichever of the N calls at 392 or here ran, so both
                // paths stay balanced.
                composer.N(649384022)
            }
            composer.F()
        } else {
            // This runs only when E returned false, in place of the whole form.
            composer.y()
        }
    }
}
