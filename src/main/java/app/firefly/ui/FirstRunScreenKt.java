/*
 * Draws the first-run language picker. LanguageChooser keeps the chosen language in state that is
 * saved with languageCode as its input, and hands it to LanguageChooserLambda inside the
 * firstRunAtmosphere background. LanguageSection draws one selectable language button whose
 * container, border, border width and scale targets depend on whether it is selected and on the
 * theme style. Both functions gather two bits of change information per parameter into flags, run
 * their body or take the else path, and then store a lambda that repeats the call with the
 * original arguments.
 */
package app.firefly.ui;

import app.support.ActionRunner;
import app.ui.ComposableLambdaWrapper;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSlotLambda;
import app.calendar.FireflyBackgroundKt;
import firstrun.LanguageItem;
import app.calendar.LanguageOptions;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;

public abstract class FirstRunScreenKt {
    public static final void LanguageSection(LanguageItem languageOption, boolean selected, Function0 onClick,
            ThemeStyle themeStyle, n2.v_2 composer, int changed) {
        n2.a0_2 composerImpl = composer.s(85615250);
        // Each parameter adds one bit of a pair: 4 or 2 for the language, 32 or 16 for selected,
        // 256 or 128 for onClick, and 2048 or 1024 for the theme ordinal. The higher bit is used
        // when the check returns true.
        int flags = changed | (composerImpl.M(languageOption) ? 4 : 2) | (composerImpl.d(selected) ? 32 : 16)
                | (composerImpl.m(onClick) ? 256 : 128) | (composerImpl.j(themeStyle.ordinal()) ? 2048 : 1024);
        // The second argument is false only when bit 0 is clear and the masked bits equal exactly
        // 1170, that is 2 + 16 + 128 + 1024, the lower bit of every pair.
        if (composerImpl.E(flags & 1, (flags & 0x493) != 1170)) {
            n2.r4_2 localColorScheme = u1.u1_2.a;
            u1.t1_2 colorScheme = (u1.t1_2) composerImpl.x(localColorScheme);
            long accentColor;
            // The style whose switch-map entry is 1 takes colorScheme.j as the accent; every other
            // style takes colorScheme.a.
            switch (ThemeStyleMappings.$SwitchMap$theme$ThemeStyle[themeStyle.ordinal()]) {
                case 1:
                    accentColor = colorScheme.j;
                    break;
                default:
                    accentColor = colorScheme.a;
                    break;
            }
            ThemeStyle forest = ThemeStyle.LUMI_FOREST;
            // Selected buttons use the accent with factor 0.16 for LUMI_FOREST and 0.12 otherwise;
            // unselected ones use colorScheme.p with 0.42 or 0.58.
            n2.q4_2 containerColor = j0.i1_2.a(selected ? i3.q_2.c(themeStyle == forest ? 0.16F : 0.12F, accentColor)
                    : i3.q_2.c(themeStyle == forest ? 0.42F : 0.58F, colorScheme.p), null,
                    "first-run-language-container", composerImpl, 384, 10);
            n2.q4_2 borderColor = j0.i1_2.a(selected ? i3.q_2.c(0.86F, accentColor)
                    : themeStyle == forest ? i3.q_2.c(0.28F, colorScheme.f) : i3.q_2.c(0.54F, colorScheme.B), null,
                    "first-run-language-border", composerImpl, 384, 10);
            // The border width target is 1.7 when selected and 1 otherwise; the scale target below
            // is 1.012 versus 0.992.
            n2.q4_2 borderWidth = k0.e_2.a(selected ? (float) 1.7 : 1, null, "first-run-language-border-width",
                    composerImpl, 384, 10);
            float targetScale = selected ? 1.012F : 0.992F;
            n2.q4_2 scale = k0.e_2.b(targetScale, k0.d_2.j(0.5F, 200.0F, null, 4), "first-run-language-scale",
                    composerImpl, 3120, 20);
            b3.s_2 fillWidth = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F);
            boolean scaleChanged = composerImpl.M(scale);
            Object layerBlock = composerImpl.h();
            // A new GraphicsLayerUpdater is built only when the check on scale returns true or the
            // stored slot equals n2.u_2.a; otherwise the stored one is reused.
            if (scaleChanged || layerBlock == n2.u_2.a) {
                layerBlock = new GraphicsLayerUpdater(scale, 0);
                composerImpl.G(layerBlock);
            }
            b3.s_2 modifier = androidx.compose.ui.graphics.a_2.a(fillWidth, (Function1) layerBlock);
            b1.d_2 shape = b1.e_2.b(20);
            m0.s_2 border = z.d_2.a(((c5.f_2) borderWidth.getValue()).a, ((i3.q_2) borderColor.getValue()).a);
            long container = ((i3.q_2) containerColor.getValue()).a;
            long content = u1.u1_2.b(container, composerImpl);
            long unspecified = i3.q_2.i;
            long disabledContent = i3.q_2.c(0.38F, u1.u1_2.b(container, composerImpl));
            u1.t1_2 buttonScheme = (u1.t1_2) composerImpl.x(localColorScheme);
            // The default button colors are built once and cached on the color scheme.
            u1.v0_2 defaultButtonColors = buttonScheme.c0;
            if (defaultButtonColors == null) {
                y1.j_2 containerToken = y1.d0_2.a;
                defaultButtonColors = new u1.v0_2(u1.u1_2.d(buttonScheme, containerToken),
                        u1.u1_2.a(buttonScheme, u1.u1_2.d(buttonScheme, containerToken)),
                        u1.u1_2.d(buttonScheme, containerToken),
                        i3.q_2.c(0.38F, u1.u1_2.a(buttonScheme, u1.u1_2.d(buttonScheme, containerToken))));
                buttonScheme.c0 = defaultButtonColors;
            }
            // flags >> 6 & 0xe moves onClick's pair into the low positions; for example, 256
            // becomes 4 and 128 becomes 2.
            u1.h8_2.o(onClick, modifier, false, shape,
                    defaultButtonColors.a(container, content, unspecified, disabledContent), null, border,
                    w2.p_2.d(349132489, new SectionHeaderLambda(selected, accentColor, colorScheme, languageOption),
                            composerImpl),
                    composerImpl, flags >> 6 & 0xe | 0x6000000);
        } else {
            composerImpl.y();
        }
        n2.i3_2 scope = composerImpl.W();
        if (scope != null) {
            // Gets the original changed, not the computed flags, so the repeated call starts its
            // own bit gathering afresh.
            scope.d = new CalendarSlotLambda(languageOption, selected, onClick, themeStyle, changed, 7);
        }
    }

    public static final void LanguageChooser(int changed, String languageCode, Function1 onLanguageSelected,
            n2.v_2 composer) {
        // getClass throws a NullPointerException if the callback is null.
        onLanguageSelected.getClass();
        n2.a0_2 composerImpl = composer.s(2052861015);
        int flags;
        // A parameter's pair is checked only when its field in changed is zero; otherwise the
        // caller's bits are kept as given.
        if ((changed & 6) == 0) {
            flags = (composerImpl.m(onLanguageSelected) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int modifierFlags = changed & 0x30;
        b3.r_2 modifier = b3.r_2.a;
        if (modifierFlags == 0) {
            flags |= composerImpl.M(modifier) ? 32 : 16;
        }
        int allFlags = (changed & 0x180) == 0 ? flags | (composerImpl.M(languageCode) ? 256 : 128) : flags;
        if (composerImpl.E(allFlags & 1, (allFlags & 0x93) != 146)) {
            List languages = LanguageOptions.languages;
            ThemeStyle themeStyle = (ThemeStyle) composerImpl.x(BookDiaryTheme.LocalThemeStyle);
            Object[] inputs = {languageCode};
            // True when languageCode's field inside 0x380 holds exactly 256, its changed value.
            boolean codeChanged = (allFlags & 0x380) == 256;
            boolean invalid = composerImpl.m(languages) | codeChanged;
            Object initialSelection = composerImpl.h();
            // The initial selection is rebuilt when the code or the language list check reports a
            // change, so a new languageCode produces a fresh ActionRunner.
            if (invalid || initialSelection == n2.u_2.a) {
                initialSelection = new ActionRunner(16, languageCode, languages);
                composerImpl.G(initialSelection);
            }
            n2.g2_2 selectedLanguage = (n2.g2_2) x2.k_2.c(inputs, (Function0) initialSelection, composerImpl, 0);
            FireflyBackgroundKt.firstRunAtmosphere(modifier,
                    w2.p_2.d(-1519589096,
                            new LanguageChooserLambda(onLanguageSelected, selectedLanguage, languages, themeStyle, 12),
                            composerImpl),
                    composerImpl, allFlags >> 3 & 0xe | 0x30);
        } else {
            composerImpl.y();
        }
        n2.i3_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new ComposableLambdaWrapper(onLanguageSelected, languageCode, changed);
        }
    }
}
