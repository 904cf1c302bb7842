/*
 * Builds the first-run onboarding flow. It shows either a language chooser or a three-page pager
 * inside FireflyBackgroundKt.FirstRunAtmosphere. showOnboarding keeps two state holders keyed on
 * selectedLanguageCode: the displayed language name and whether the language menu is open. While
 * the menu is open, only LanguageChooser is shown. Otherwise it builds three OnboardingPage
 * entries from strings localized in languageScope, a pager state and an animated scale for the
 * call-to-action, and passes them all to OnboardingContent. Both exits store, in the returned
 * group's d field, an object that carries the original arguments.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.ui.calendar.ExportDialogContent;
import com.zalnelor.fireflybookdiary.ui.calendar.UiActionFunction;

import app.ui.LanguageLambda;
import app.calendar.FireflyBackgroundKt;
import theme.ThemeLocals;
import app.theme.ThemeStyle;

import java.util.List;

public abstract class OnboardingUi {

    public static final void showOnboarding(kh.a_2 onFinished, b3.s_2 modifier, String selectedLanguageCode,
            kh.l_2 onLanguageChange, boolean allowSkipToAuthentication, String initialLanguageScope,
            n2.v_2 $composer, int $changed, int $default) {
        String languageScope;
        n2.a0_2 composer = $composer.s(46396056);
        // Each argument gets a bit slot in $dirty2 that records a composer check. 48 is set
        // unconditionally, and 256 versus 128 records the result for the language code.
        int $dirty2 = (composer.m(onFinished) ? 4 : 2) | $changed | 48 | (composer.M(selectedLanguageCode) ? 256 : 128);
        if (($changed & 3072) == 0) {
            $dirty2 |= composer.m(onLanguageChange) ? 2048 : 1024;
        }
        // Bit 16 of $default means allowSkipToAuthentication was defaulted. Its slot is then
        // forced to 24576, and the value is replaced by false below.
        int skipDefault = $default & 16;
        if (skipDefault != 0) {
            $dirty2 |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty2 |= composer.d(allowSkipToAuthentication) ? 16384 : 8192;
        }
        // Bit 32 of $default does the same for initialLanguageScope, which then becomes null. The
        // slot value also feeds localizedString: (196608 >> 12) & 112 = 48, while the checked
        // values 131072 and 65536 give 32 and 16.
        int scopeDefault = $default & 32;
        if (scopeDefault != 0) {
            $dirty2 |= 196608;
            languageScope = initialLanguageScope;
        } else {
            languageScope = initialLanguageScope;
            $dirty2 |= composer.M(initialLanguageScope) ? 131072 : 65536;
        }
        b3.s_2 resolvedModifier;
        // The body runs unless the masked bits equal 74898. In that case y() is called and the
        // passed modifier is kept for the restart object.
        if (composer.E($dirty2 & 1, ($dirty2 & 74899) != 74898)) {
            if (skipDefault != 0) {
                allowSkipToAuthentication = false;
            }
            if (scopeDefault != 0) {
                languageScope = null;
            }
            Object[] keys = {selectedLanguageCode};
            // This is true only when the language-code slot in $dirty2 holds 256. Then, or when
            // nothing is stored yet, a new UiActionFunction factory is made for the current code.
            boolean invalid = ($dirty2 & 896) == 256;
            Object cached = composer.h();
            if (invalid || cached == n2.u_2.a) {
                cached = new UiActionFunction(selectedLanguageCode, 1);
                composer.G(cached);
            }
            n2.g2_2 selectedLanguageName = (n2.g2_2) x2.k_2.c(keys, (kh.a_2) cached, composer, 0);
            Object[] keys2 = {selectedLanguageCode};
            boolean invalid2 = ($dirty2 & 896) == 256;
            Object cached2 = composer.h();
            if (invalid2 || cached2 == n2.u_2.a) {
                cached2 = new UiActionFunction(selectedLanguageCode, 2);
                composer.G(cached2);
            }
            n2.g2_2 languageMenuExpanded = (n2.g2_2) x2.k_2.c(keys2, (kh.a_2) cached2, composer, 0);
            if ((Boolean) languageMenuExpanded.getValue()) {
                // The language chooser replaces the onboarding pages while it is open.
                composer.N(-793931157);
                String languageName = (String) selectedLanguageName.getValue();
                // The chooser callback is rebuilt when the onLanguageChange slot holds 2048 or
                // either state holder fails its check.
                boolean invalid3 = ($dirty2 & 7168) == 2048 | (composer.M(selectedLanguageName) | composer.M(languageMenuExpanded));
                Object cached3 = composer.h();
                if (invalid3 || cached3 == n2.u_2.a) {
                    cached3 = new LanguageLambda(onLanguageChange, selectedLanguageName, languageMenuExpanded, 1);
                    composer.G(cached3);
                }
                FirstRunScreenKt.LanguageChooser(48, languageName, (kh.l_2) cached3, composer);
                composer.U(false);
                n2.i3_2 endRestartGroup = composer.W();
                if (endRestartGroup != null) {
                    // The early return still stores a restart object. ListStringContent carries
                    // the same arguments as the final one, except the modifier.
                    endRestartGroup.d = new ListStringContent(onFinished, selectedLanguageCode, onLanguageChange, allowSkipToAuthentication, languageScope, $changed, $default);
                    return;
                }
                return;
            }
            composer.N(-797742390);
            composer.U(false);
            // Each page takes a title, a description and an eyebrow string, in that order, plus a
            // drawable. All nine lookups use languageScope, which is null when defaulted.
            Object[] pageArray = new OnboardingPage[]{new OnboardingPage(FireflyBackgroundKt.localizedString(R.string.onboarding_page1_title, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), FireflyBackgroundKt.localizedString(R.string.onboarding_page1_desc, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), FireflyBackgroundKt.localizedString(R.string.onboarding_page1_eyebrow, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), R.drawable.logo_book_diary), new OnboardingPage(FireflyBackgroundKt.localizedString(R.string.onboarding_page2_title, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), FireflyBackgroundKt.localizedString(R.string.onboarding_page2_desc, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), FireflyBackgroundKt.localizedString(R.string.onboarding_page2_eyebrow, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), R.drawable.ic_firefly_quotes), new OnboardingPage(FireflyBackgroundKt.localizedString(R.string.onboarding_page3_title, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), FireflyBackgroundKt.localizedString(R.string.onboarding_page3_desc, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), FireflyBackgroundKt.localizedString(R.string.onboarding_page3_eyebrow, languageScope, new Object[0], composer, ($dirty2 >> 12) & 112), R.drawable.ic_firefly_nav_stats)};
            List pages = android.support.v4.media.session.h_2.J(pageArray);
            Object[] keys3 = new Object[0];
            Object cached4 = composer.h();
            if (cached4 == n2.u_2.a) {
                // With an empty key array and no invalidation flag, the pager factory is created
                // only when the stored value is the sentinel.
                cached4 = new DefaultValueProvider(27);
                composer.G(cached4);
            }
            n2.e2_2 pagerState = (n2.e2_2) x2.k_2.c(keys3, (kh.a_2) cached4, composer, 48);
            ThemeStyle selectedMenu = (ThemeStyle) composer.x(ThemeLocals.rippleTheme);
            u1.t1_2 colorScheme = (u1.t1_2) composer.x(u1.u1_2.a);
            // The AURORA theme takes color j from the scheme for the ribbon, and every other theme
            // takes color a.
            long onboardingRibbonAlpha = selectedMenu == ThemeStyle.AURORA ? colorScheme.j : colorScheme.a;
            // The call-to-action grows slightly on the last page.
            n2.q4_2 finishScale = k0.e_2.b(pagerState.e() == pages.size() - 1 ? 1.012f : 1.0f, k0.d_2.j(0.5f, 200.0f, null, 4), "first-run-cta-scale", composer, 3120, 20);
            w2.c_2 content = w2.p_2.d(-1877777609, new OnboardingContent(pages, pagerState, onFinished, finishScale, colorScheme, selectedMenu, onboardingRibbonAlpha, languageMenuExpanded, languageScope, allowSkipToAuthentication), composer);
            // On the drawn path, the passed modifier is replaced by b3.r_2.a, and this replacement
            // is what the restart object receives.
            resolvedModifier = b3.r_2.a;
            FireflyBackgroundKt.FirstRunAtmosphere(resolvedModifier, content, composer, 54);
        } else {
            composer.y();
            resolvedModifier = modifier;
        }
        // ExportDialogContent receives resolvedModifier, so the caller's modifier reaches it only
        // on the skipped path.
        n2.i3_2 endRestartGroup2 = composer.W();
        if (endRestartGroup2 != null) {
            endRestartGroup2.d = new ExportDialogContent(onFinished, resolvedModifier, selectedLanguageCode, onLanguageChange, allowSkipToAuthentication, languageScope, $changed, $default);
        }
    }
}
