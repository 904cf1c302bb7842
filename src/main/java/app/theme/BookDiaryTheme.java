/*
 * Builds eight color schemes, a light and a dark one for each ThemeStyle, once at class load. Two
 * composables pick the pair by the style's ordinal and choose within it by the light flag. Each
 * publishes the style through the rippleTheme key and renders the content inside a
 * ThemeContentLambda carrying the chosen scheme. themeContent also records a side effect that
 * applies the light flag to the host View's window insets. It skips that step in edit mode.
 * themeSurface does neither the defaults group nor that side effect.
 */
package app.theme;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.WindowInsetsAction;

import color.ColorKt;
import color.Color2;

import app.compose.ComposerImpl;
import app.compose.ScopeUpdateRecord;
import app.compose.AnimationStateKey;
import app.compose.ComposerEmpty;
import app.compose.Composer;
import app.compose.ComposerKt;

import app.functions.Function0;

import material.DefaultFactoryLambda;
import app.material.ColorScheme;
import app.material.LocalColorScheme;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import errors.Unreachable;

import com.zalnelor.fireflybookdiary.ui.calendar.CalendarUiLambda;

public abstract class BookDiaryTheme {
    /**
     * Assigned at the end of the static block, because it is built from the brown, peach and navy
     * locals declared there. The field initializers below run first, in textual order.
     */
    public static final ColorScheme classicLightColors;
    /**
     * Dark schemes go through createDefault, which takes twenty colors plus a trailing int. Light
     * schemes go through create with twenty colors only.
     */
    public static final ColorScheme classicDarkColors = LocalColorScheme.createDefault(ColorKt.fromLong(4278522672L), Color2.WHITE, ColorKt.fromLong(4278522672L), Color2.WHITE, ColorPalette.gold, ColorKt.fromLong(4278522672L), ColorKt.fromLong(4294963384L), ColorKt.fromLong(4278522672L), ColorPalette.amber, ColorKt.fromLong(4278522672L), ColorKt.fromLong(4294960319L), ColorKt.fromLong(4278522672L), ColorPalette.coral, ColorKt.fromLong(4278522672L), Color2.WHITE, ColorKt.fromLong(4278522672L), ColorKt.fromLong(4293981439L), Color2.withAlpha(0.8f, ColorKt.fromLong(4278522672L)), Color2.withAlpha(0.22f, ColorKt.fromLong(4278522672L)), Color2.withAlpha(0.14f, ColorKt.fromLong(4278522672L)), -201850864);
    public static final ColorScheme fireflyLightColors = LocalColorScheme.create(ColorKt.fromLong(4294957163L), ColorKt.fromLong(4280488960L), ColorKt.fromLong(4281015815L), ColorKt.fromLong(4294961582L), ColorKt.fromLong(4294945101L), ColorKt.fromLong(4280947968L), ColorKt.fromLong(4283116800L), ColorKt.fromLong(4294957487L), ColorKt.fromLong(4286441415L), ColorKt.fromLong(4278658847L), ColorKt.fromLong(4279450419L), ColorKt.fromLong(4289198049L), ColorKt.fromLong(4279373595L), ColorKt.fromLong(4294505708L), ColorKt.fromLong(4279965478L), ColorKt.fromLong(4294505708L), ColorKt.fromLong(4280951352L), ColorKt.fromLong(4293319887L), ColorKt.fromInt(1728043115), ColorKt.fromInt(872409008));
    public static final ColorScheme fireflyDarkColors = LocalColorScheme.createDefault(ColorKt.fromLong(4284365312L), Color2.WHITE, ColorKt.fromLong(4294102905L), ColorKt.fromLong(4282065920L), ColorKt.fromLong(4287318528L), Color2.WHITE, ColorKt.fromLong(4294959535L), ColorKt.fromLong(4282852096L), ColorKt.fromLong(4278217052L), Color2.WHITE, ColorKt.fromLong(4290179810L), ColorKt.fromLong(4278204208L), ColorKt.fromLong(4294966261L), ColorKt.fromLong(4280424978L), ColorKt.fromLong(4294965487L), ColorKt.fromLong(4280424978L), ColorKt.fromLong(4294962123L), ColorKt.fromLong(4284237362L), ColorKt.fromInt(1717451264), ColorKt.fromInt(861813248), -201850864);
    public static final ColorScheme auroraLightColors = LocalColorScheme.create(ColorKt.fromLong(4287550207L), ColorKt.fromLong(4278461755L), ColorKt.fromLong(4279117632L), ColorKt.fromLong(4292341759L), ColorKt.fromLong(4291209471L), ColorKt.fromLong(4280554050L), ColorKt.fromLong(4281344074L), ColorKt.fromLong(4293385215L), ColorKt.fromLong(4285854434L), ColorKt.fromLong(4278463528L), ColorKt.fromLong(4279515962L), ColorKt.fromLong(4290314231L), ColorKt.fromLong(4278653215L), ColorKt.fromLong(4294113279L), ColorKt.fromLong(4279113512L), ColorKt.fromLong(4294113279L), ColorKt.fromLong(4279771960L), ColorKt.fromLong(4292140528L), ColorKt.fromInt(1720636159), ColorKt.fromInt(868657407));
    public static final ColorScheme auroraDarkColors = LocalColorScheme.createDefault(ColorKt.fromLong(4278995566L), Color2.WHITE, ColorKt.fromLong(4292669183L), ColorKt.fromLong(4278859088L), ColorKt.fromLong(4284170147L), Color2.WHITE, ColorKt.fromLong(4293451519L), ColorKt.fromLong(4281474659L), ColorKt.fromLong(4278217571L), Color2.WHITE, ColorKt.fromLong(4289917418L), ColorKt.fromLong(4278204210L), ColorKt.fromLong(4294441727L), ColorKt.fromLong(4279509043L), ColorKt.fromLong(4294704383L), ColorKt.fromLong(4279509043L), ColorKt.fromLong(4293587455L), ColorKt.fromLong(4282996587L), ColorKt.fromInt(1712081518), ColorKt.fromInt(861618083), -201850864);
    public static final ColorScheme lumiLightColors = LocalColorScheme.create(ColorKt.fromLong(4294957146L), ColorKt.fromLong(4279902730L), ColorKt.fromLong(4280694303L), ColorKt.fromLong(4294963640L), ColorKt.fromLong(4286830256L), ColorKt.fromLong(4278723868L), ColorKt.fromLong(4279712305L), ColorKt.fromLong(4291360226L), ColorKt.fromLong(4285974760L), ColorKt.fromLong(4278593074L), ColorKt.fromLong(4279514949L), ColorKt.fromLong(4291424511L), ColorKt.fromLong(4278588706L), ColorKt.fromLong(4294242534L), ColorKt.fromLong(4279050800L), ColorKt.fromLong(4294242534L), ColorKt.fromLong(4279710012L), ColorKt.fromLong(4292075224L), ColorKt.fromInt(1719916208), ColorKt.fromInt(872405082));
    public static final ColorScheme lumiDarkColors = LocalColorScheme.createDefault(ColorKt.fromLong(4281229386L), Color2.WHITE, ColorKt.fromLong(4291421908L), ColorKt.fromLong(4279317542L), ColorKt.fromLong(4287982080L), Color2.WHITE, ColorKt.fromLong(4294435492L), ColorKt.fromLong(4282067456L), ColorKt.fromLong(4280511353L), Color2.WHITE, ColorKt.fromLong(4291422702L), ColorKt.fromLong(4278925633L), ColorKt.fromLong(4293850348L), ColorKt.fromLong(4279640861L), ColorKt.fromLong(4294507251L), ColorKt.fromLong(4279640861L), ColorKt.fromLong(4292602334L), ColorKt.fromLong(4282143046L), ColorKt.fromLong(2286184277L), ColorKt.fromInt(1721068032), -201850864);
    /**
     * The key under which both composables provide the current ThemeStyle to their content.
     */
    public static final AnimationStateKey rippleTheme = new AnimationStateKey(new DefaultFactoryLambda(5));

    static {
        long brown = ColorKt.fromLong(4283642880L);
        long peach = ColorKt.fromLong(4294959800L);
        long navy = ColorKt.fromLong(4279513694L);
        classicLightColors = LocalColorScheme.create(ColorPalette.gold, ColorPalette.colorSurfaceDark, ColorPalette.colorSurfaceDark, Color2.WHITE, ColorPalette.secondaryTint, ColorPalette.colorSurfaceDark, navy, Color2.WHITE, ColorPalette.amber, ColorPalette.colorSurfaceDark, brown, peach, ColorPalette.colorSurfaceDark, Color2.WHITE, ColorKt.fromLong(4279182663L), Color2.WHITE, ColorKt.fromLong(4279513694L), Color2.withAlpha(0.86f, Color2.WHITE), Color2.withAlpha(0.22f, Color2.WHITE), Color2.withAlpha(0.14f, Color2.WHITE));
    }

    /**
     * The dirty mask merges the caller's changed flags with this call's own checks. light adds 4
     * if changed and 2 if not, and themeStyle adds 32 or 16. content is not compared here.
     */
    public static final void themeContent(boolean light, ThemeStyle themeStyle, ComposableLambda content, Composer composer, int changed) {
        ColorScheme colorScheme;
        ComposerImpl composerImpl = composer.startRestartGroup(-496274455);
        // A null themeStyle is compared as -1 for change tracking.
        int dirty = (composerImpl.changed(light) ? 4 : 2) | changed | (composerImpl.changed(themeStyle != null ? themeStyle.ordinal() : -1) ? 32 : 16);
        boolean invalid = true;
        // The second argument is false only when bit 1 is clear and bits 2, 16 and 128 are all
        // set. For example, light unchanged (2), style unchanged (16) and 128 from the caller give
        // dirty & 147 == 146.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composerImpl.startDefaults();
            // If the caller set bit 1 and defaults are still valid, the composer skips to the
            // group end before defaults are closed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // Ordinals 0 to 3 map to CLASSIC, FIREFLY, AURORA and LUMI_FOREST. With FIREFLY and
            // light false, the result is fireflyDarkColors.
            int ordinal = themeStyle.ordinal();
            if (ordinal == 0) {
                colorScheme = light ? classicLightColors : classicDarkColors;
            } else if (ordinal == 1) {
                colorScheme = light ? fireflyLightColors : fireflyDarkColors;
            } else if (ordinal == 2) {
                colorScheme = light ? auroraLightColors : auroraDarkColors;
            } else if (ordinal == 3) {
                colorScheme = light ? lumiLightColors : lumiDarkColors;
            } else {
                // ThemeStyle has exactly four constants, so this branch is reached only with an
                // ordinal outside 0 to 3. It returns without ending the restart group.
                Unreachable.fail();
                return;
            }
            // Reads the current Android View from a composition local. The inset action below
            // needs it.
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.f);
            // In edit mode no side effect is recorded. A different replace-group key is opened
            // instead, so both paths are closed by the same end(false).
            if (!view.isInEditMode()) {
                composerImpl.startReplaceGroup(-1234136871);
                boolean viewChanged = composerImpl.changedInstance(view);
                // invalid stays true if (dirty & 6) is 4, i.e. light is marked changed. It also
                // stays true if ((dirty & 14) ^ 6) exceeds 4 and the composer reports light
                // changed. Otherwise the remembered action may be reused.
                if ((((dirty & 14) ^ 6) <= 4 || !composerImpl.changed(light)) && (dirty & 6) != 4) {
                    invalid = false;
                }
                Object remembered = composerImpl.rememberedValue();
                // Rebuilt when the View instance differs, when light is invalid, or when nothing
                // is remembered yet (the EMPTY sentinel). The recorded action therefore always
                // holds the current view and light value.
                if (viewChanged || invalid || remembered == ComposerEmpty.EMPTY) {
                    remembered = new WindowInsetsAction(view, light);
                    composerImpl.updateRememberedValue(remembered);
                }
                // Recorded on every pass through this branch, whether the action is new or
                // remembered.
                composerImpl.recordSideEffect((Function0) remembered);
            } else {
                composerImpl.startReplaceGroup(-1243098599);
            }
            composerImpl.end(false);
            // Publishes themeStyle under rippleTheme and renders content through a remembered
            // ThemeContentLambda in mode 1, carrying the selected scheme.
            ComposerKt.provide(rippleTheme.provides(themeStyle), ComposableLambdas.rememberLambda(1620314281, new ThemeContentLambda(colorScheme, content, 1), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the scope's
        // block is set to a lambda holding the same light, style, content and changed values.
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CalendarUiLambda(light, themeStyle, content, changed, 22);
        }
    }

    /**
     * Picks the scheme exactly as themeContent does, but without the defaults group or the
     * window-inset side effect. It renders through ThemeContentLambda in mode 0.
     */
    public static final void themeSurface(boolean light, ThemeStyle themeStyle, ComposableLambda content, Composer composer, int changed) {
        ColorScheme colorScheme;
        ComposerImpl composerImpl = composer.startRestartGroup(-1623171274);
        int dirty;
        // Each parameter is compared only if the caller left its bits at zero. With changed == 0,
        // light adds 4 or 2, style adds 32 or 16, and content adds 256 or 128.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(light) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(themeStyle.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // Same skip rule as in themeContent, but here bit 128 comes from this call's own content
        // check.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            int ordinal = themeStyle.ordinal();
            if (ordinal == 0) {
                colorScheme = light ? classicLightColors : classicDarkColors;
            } else if (ordinal == 1) {
                colorScheme = light ? fireflyLightColors : fireflyDarkColors;
            } else if (ordinal == 2) {
                colorScheme = light ? auroraLightColors : auroraDarkColors;
            } else if (ordinal == 3) {
                colorScheme = light ? lumiLightColors : lumiDarkColors;
            } else {
                Unreachable.fail();
                return;
            }
            ComposerKt.provide(rippleTheme.provides(themeStyle), ComposableLambdas.rememberLambda(-1896430986, new ThemeContentLambda(colorScheme, content, 0), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores a restart block that captures the same four inputs, as themeContent does.
            scope.block = new androidx.compose.foundation.text.selection.d_2(light, themeStyle, content, changed, 8);
        }
    }

    public static final AnimationStateKey getRippleTheme() {
        return rippleTheme;
    }
}
