/*
 * Lists every ShareTemplate as a selectable item and marks the one held in the selected-option
 * state. Templates outside ThemeDefaults.minimalThemes are flagged as premium when the user is not
 * pro. For each template, invoke builds a label, computes the selected and premium flags, and
 * fetches or creates a ShareOptionClickHandler that carries the constructor's scope, launcher,
 * title, options, theme and state holders. It then passes all of this to
 * ExportScopeOption.ExportScopeItem.
 */
package app.firefly.ui;

import app.calendar.ExportScopeOption;
import export.ShareTemplate;
import app.export.ThemeDefaults;
import java.util.List;
import java.util.Set;

public final class ShareOptionsContent implements kh.q_2 {
    public final List $shareOptions;
    public final y0.b_2 $shareLauncher;
    public final n2.g2_2 $selectedOption;
    public final u1.oa_2 $theme;
    public final String $title;
    public final n2.g2_2 $studioState;
    public final n2.g2_2 $studioState1;
    public final n2.g2_2 $studioState2;
    public final n2.g2_2 $studioState3;
    public final n2.g2_2 $studioState4;
    public final n2.g2_2 $studioState5;
    public final n2.g2_2 $studioState6;
    public final n2.g2_2 $studioState7;
    public final boolean $isPro;
    public final kh.a_2 $onShare;
    public final vh.g0_2 $scope;

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.j1_2 ThemedPillLabel = (androidx.compose.foundation.layout.j1_2) obj;
        n2.v_2 $composer = (n2.v_2) obj2;
        int $changed = ((Integer) obj3).intValue();
        ThemedPillLabel.getClass();
        if ($composer.E($changed & 1, ($changed & 17) != 16)) {
            for (ShareTemplate option : (Iterable<ShareTemplate>) ShareTemplate.entries) {
                Set planDefaults = ThemeDefaults.minimalThemes;
                option.getClass();
                // A template is enabled only if it belongs to ThemeDefaults.minimalThemes; any
                // other template is locked, and the handler receives the locked flag together with
                // isPro.
                final boolean enabled = ThemeDefaults.minimalThemes.contains(option);
                boolean locked = !enabled;
                final boolean z = this.$isPro;
                String label;
                // Only a locked template seen by a non-pro user gets the pro-option string, which
                // formats the plain template label into it; pro users see plain labels for every
                // template. Each branch sits between N and F with its own key.
                if (!enabled && !z) {
                    $composer.N(-1824282017);
                    label = a.a_2.B(com.zalnelor.fireflybookdiary.R.string.quote_studio_share_pro_option, new Object[]{QuoteShareComposables.templateLabel(option, $composer)}, $composer);
                    $composer.F();
                } else {
                    $composer.N(-1824137929);
                    label = QuoteShareComposables.templateLabel(option, $composer);
                    $composer.F();
                }
                n2.g2_2 selectedOption = this.$selectedOption;
                // Uses reference comparison, which for enum constants is the same as equality; a
                // null selection leaves every item unselected.
                boolean selected = (ShareTemplate) selectedOption.getValue() == option;
                boolean premium = !enabled && !z;
                boolean invalidWrites = $composer.d(locked) | $composer.d(z);
                kh.a_2 function0 = this.$onShare;
                vh.g0_2 coroutineScope = this.$scope;
                String str = this.$title;
                List list = this.$shareOptions;
                y0.b_2 launcher = this.$shareLauncher;
                // The cached handler is reused unless one of these inputs reports a change or the
                // slot still holds n2.u_2.a; the theme, the selected-option holder and the studio
                // state holders are not checked, so a new handler is not built when only they
                // differ.
                boolean composed = invalidWrites | $composer.M(function0) | $composer.m(coroutineScope) | $composer.M(str) | $composer.j(option.ordinal()) | $composer.m(list) | $composer.M(launcher);
                Object value$iv = $composer.h();
                if (composed || value$iv == n2.u_2.a) {
                    ShareOptionClickHandler clickHandler = new ShareOptionClickHandler(locked, option, list, coroutineScope, z, function0, this.$theme, str, selectedOption, this.$studioState, this.$studioState1, this.$studioState2, this.$studioState3, this.$studioState4, this.$studioState5, this.$studioState6, this.$studioState7, launcher);
                    $composer.G(clickHandler);
                    value$iv = clickHandler;
                }
                ExportScopeOption.ExportScopeItem(label, selected, (kh.a_2) value$iv, null, false, premium, $composer, 0, 24);
            }
        } else {
            $composer.y();
        }
        return qg.m0_2.a;
    }

    /**
     * Arguments arrive in a different order from the field list: isPro, onShare, scope, title,
     * options, launcher, selected option and theme, then the eight studio state holders in order.
     */
    public ShareOptionsContent(boolean $z, kh.a_2 function0, vh.g0_2 coroutineScope, String str, List list, y0.b_2 launcher, n2.g2_2 mutableStateValue, u1.oa_2 exportUseCase, n2.g2_2 mutableStateValue2, n2.g2_2 mutableStateValue3, n2.g2_2 mutableStateValue4, n2.g2_2 mutableStateValue5, n2.g2_2 mutableStateValue6, n2.g2_2 mutableStateValue7, n2.g2_2 mutableStateValue8, n2.g2_2 mutableStateValue9) {
        this.$isPro = $z;
        this.$onShare = function0;
        this.$scope = coroutineScope;
        this.$title = str;
        this.$shareOptions = list;
        this.$shareLauncher = launcher;
        this.$selectedOption = mutableStateValue;
        this.$theme = exportUseCase;
        this.$studioState = mutableStateValue2;
        this.$studioState1 = mutableStateValue3;
        this.$studioState2 = mutableStateValue4;
        this.$studioState3 = mutableStateValue5;
        this.$studioState4 = mutableStateValue6;
        this.$studioState5 = mutableStateValue7;
        this.$studioState6 = mutableStateValue8;
        this.$studioState7 = mutableStateValue9;
    }
}
