/*
 * Runs the first-start flow. It shows a language chooser when no language code is set, then three
 * pages with a counter, a progress bar and a next/start button. The chosen code and the chooser's
 * open flag are saved across recreation. When the chooser confirms, the caller is told through
 * onLanguageChange and the flow moves on to the pages. Every visible string goes through
 * localizedString, which builds Resources for the chosen tag, so the text follows that tag rather
 * than the composition's locale. pageIndex drives the counter, the progress, the animated page and
 * the button label, and onFinished is reached from the skip button or from the last page's button.
 */
package app.firefly.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calendar.LanguageOptions
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R
import java.util.Locale

/**
 * First start: the language chooser while it is open, otherwise the three onboarding pages.
 * Kotlin twin of OnboardingUi.java, with the page layout of FirstRunScreen.kt and the labels of
 * NavButton.java and ResourceLambda.java.
 */
object OnboardingUi {

    /** A string in the given language tag; a blank or null tag uses the composition's resources. */
    @Composable
    fun localizedString(resId: Int, localeTag: String?, vararg formatArgs: Any): String {
        // The tag is trimmed and lowercased, so " EN " becomes "en"; a null or blank tag returns
        // early through stringResource.
        val tag = localeTag?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
            ?: return stringResource(resId, *formatArgs)
        val context = LocalContext.current
        // Remembered per tag and context, so the configuration context is created once per
        // language instead of on every recomposition.
        val resources = remember(tag, context) {
            // Copies the current configuration so that only the locale differs from the screen's
            // own settings.
            val config = Configuration(context.resources.configuration).apply { setLocale(Locale.forLanguageTag(tag)) }
            context.createConfigurationContext(config).resources
        }
        // With no format arguments the raw string is returned without formatting; otherwise the
        // arguments are applied.
        return if (formatArgs.isEmpty()) resources.getString(resId) else resources.getString(resId, *formatArgs)
    }

    /**
     * allowSkipToAuthentication only changes the top-right label. initialLanguageTag, when given,
     * overrides the chosen code for the page texts but not for the chooser.
     */
    @Composable
    fun showOnboarding(
        onFinished: () -> Unit,
        modifier: Modifier = Modifier,
        selectedLanguageCode: String?,
        onLanguageChange: (String) -> Unit,
        allowSkipToAuthentication: Boolean = false,
        initialLanguageTag: String? = null,
    ) {
        // Both states are keyed on selectedLanguageCode; a missing code opens the chooser first.
        val chosenLanguageCode = rememberSaveable(selectedLanguageCode) {
            // A missing or blank code falls back to the code "uk".
            mutableStateOf(selectedLanguageCode?.takeIf { it.isNotBlank() } ?: "uk")
        }
        val languageMenuExpanded = rememberSaveable(selectedLanguageCode) {
            // Both states are keyed on selectedLanguageCode. If the caller answers
            // onLanguageChange by passing a non-blank code, they reset with the chooser closed.
            mutableStateOf(selectedLanguageCode.isNullOrBlank())
        }
        if (languageMenuExpanded.value) {
            // The caller is notified first; only then are the code stored and the chooser closed
            // locally.
            LanguageChooser(chosenLanguageCode.value) { code ->
                onLanguageChange(code)
                chosenLanguageCode.value = code
                languageMenuExpanded.value = false
            }
            // The early return keeps every page element out of composition while the chooser is
            // open.
            return
        }
        // initialLanguageTag takes priority, and the chosen code is used only when it is null.
        val languageTag = initialLanguageTag ?: chosenLanguageCode.value
        val pages = listOf(
            OnboardingPage(
                localizedString(R.string.onboarding_page1_title, languageTag),
                localizedString(R.string.onboarding_page1_desc, languageTag),
                localizedString(R.string.onboarding_page1_eyebrow, languageTag),
                R.drawable.logo_book_diary,
            ),
            OnboardingPage(
                localizedString(R.string.onboarding_page2_title, languageTag),
                localizedString(R.string.onboarding_page2_desc, languageTag),
                localizedString(R.string.onboarding_page2_eyebrow, languageTag),
                R.drawable.ic_firefly_quotes,
            ),
            OnboardingPage(
                localizedString(R.string.onboarding_page3_title, languageTag),
                localizedString(R.string.onboarding_page3_desc, languageTag),
                localizedString(R.string.onboarding_page3_eyebrow, languageTag),
                R.drawable.ic_firefly_nav_stats,
            ),
        )
        // The page starts at 0 and is saveable, so rotation keeps the current page.
        val pageIndex = rememberSaveable { mutableIntStateOf(0) }
        // The style read from BookDiaryTheme.rippleTheme picks the ribbon colour and the counter
        // badge's opacity below.
        val style = BookDiaryTheme.rippleTheme.current
        val colors = MaterialTheme.colorScheme
        // The AURORA style takes the ribbon colour from tertiary, every other style from primary.
        val ribbon = if (style == ThemeStyle.AURORA) colors.tertiary else colors.primary
        // The call-to-action grows slightly on the last page.
        val finishScale by animateFloatAsState(
            if (pageIndex.intValue == pages.size - 1) 1.012f else 1.0f,
            spring(dampingRatio = 0.5f, stiffness = 200f),
            label = "first-run-cta-scale",
        )
        Box(modifier.fillMaxSize().background(colors.background)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The counter badge is 0.54 opaque under LUMI_FOREST and 0.82 otherwise, with
                    // a faint ribbon-coloured border.
                    Surface(
                        modifier = Modifier.size(44.dp),
                        shape = CircleShape,
                        color = colors.surface.copy(alpha = if (style == ThemeStyle.LUMI_FOREST) 0.54f else 0.82f),
                        border = BorderStroke(1.dp, ribbon.copy(alpha = 0.34f)),
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // Shown one-based: index 0 displays "1".
                            Text("${pageIndex.intValue + 1}", color = ribbon, fontWeight = FontWeight.Bold)
                        }
                    }
                    Column(Modifier.weight(1f).padding(start = 12.dp)) {
                        Text("Firefly", color = colors.onBackground, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
                        // Formats current and total pages, e.g. page index 1 of 3 passes 2 and 3.
                        Text(
                            localizedString(R.string.first_run_progress, languageTag, pageIndex.intValue + 1, pages.size),
                            color = colors.onSurfaceVariant,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    // Always ends the flow, from any page.
                    TextButton(onClick = onFinished) {
                        // Only the label depends on allowSkipToAuthentication; both labels call
                        // onFinished.
                        Text(
                            localizedString(if (allowSkipToAuthentication) R.string.action_close else R.string.onboarding_skip, languageTag),
                            color = ribbon,
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                // Progress is (index + 1) / 3, giving 1/3, 2/3 and 1.0, so the bar is a third full
                // on the first page.
                LinearProgressIndicator(
                    progress = { (pageIndex.intValue + 1).toFloat() / pages.size },
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(12.dp))
                Box(Modifier.fillMaxWidth().weight(1f)) {
                    // Crossfades between pages. pages[page] stays in range because the button only
                    // raises the index up to lastIndex.
                    AnimatedContent(
                        targetState = pageIndex.intValue,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "first-run-page",
                    ) { page -> PageContent(pages[page], ribbon) }
                }
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = {
                        // Advance to the next page, or finish on the last one
                        if (pageIndex.intValue < pages.lastIndex) pageIndex.intValue += 1 else onFinished()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)
                        .graphicsLayer {
                            // The scale is applied in the graphics layer, so the button grows
                            // visually without changing its measured layout size.
                            scaleX = finishScale
                            scaleY = finishScale
                        },
                    shape = RoundedCornerShape(22.dp),
                ) {
                    // The label switches to start on the last page, where the same button calls
                    // onFinished.
                    Text(
                        localizedString(
                            if (pageIndex.intValue == pages.lastIndex) R.string.onboarding_start else R.string.onboarding_next,
                            languageTag,
                        ),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // Leaves a small gap between the button and the navigation-bar inset.
                Spacer(Modifier.height(4.dp))
            }
        }
    }

    @Composable
    private fun PageContent(page: OnboardingPage, ribbon: androidx.compose.ui.graphics.Color) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Each page shows the eyebrow, then a 160 dp centred illustration, the title and the
            // description.
            Text(page.eyebrow, Modifier.padding(horizontal = 14.dp, vertical = 7.dp), color = ribbon, fontWeight = FontWeight.SemiBold)
            Image(painterResource(page.illustrationRes), null, Modifier.size(160.dp).align(Alignment.CenterHorizontally))
            Text(page.title, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text(page.description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** Lets the user pick a language from LanguageOptions.languages, starting from languageCode. */
    @Composable
    fun LanguageChooser(languageCode: String, onLanguageSelected: (String) -> Unit) {
        // An unknown languageCode falls back to the first listed language;
        // LanguageOptions.languages must be non-empty, or first() throws.
        val selected = rememberSaveable(languageCode) {
            mutableStateOf(LanguageOptions.languages.firstOrNull { it.code == languageCode }?.code ?: LanguageOptions.languages.first().code)
        }
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Every text here uses selected.value as its tag, so the chooser relabels itself in
            // each language the user taps before confirming.
            Text(localizedString(R.string.first_run_brand_subtitle, selected.value))
            Text(
                localizedString(R.string.language_selection_title, selected.value),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Text(
                localizedString(R.string.language_selection_subtitle, selected.value),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Column(Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in LanguageOptions.languages) {
                    val isSelected = option.code == selected.value
                    // The selected option gets a thicker 1.7 dp primary border; the others get a 1
                    // dp outline.
                    OutlinedButton(
                        onClick = { selected.value = option.code },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(if (isSelected) 1.7.dp else 1.dp, if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline),
                    ) { Text(option.name) }
                }
            }
            // Continue only hands the selected code to the callback; the chooser itself changes no
            // app locale.
            Button(
                onClick = { onLanguageSelected(selected.value) },
                modifier = Modifier.fillMaxWidth().height(58.dp),
                shape = RoundedCornerShape(22.dp),
            ) { Text(localizedString(R.string.language_selection_continue, selected.value)) }
        }
    }
}
