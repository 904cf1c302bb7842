/*
 * Composes the calendar screen inside the shared AppButton.render container. Six remembered
 * boolean states, each starting true, are created once and then handed to both the main content
 * lambda and the share panel lambda, so both read and write the same objects. The theme style read
 * from the composition picks the corner radius, the background alpha and the elevation. After the
 * body runs or is skipped, a restart block holding the original flags and arguments is stored for
 * the composer.
 */
package app.firefly.ui;

import app.color.Color2;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.ComposerKt;
import app.compose.EqualityPolicy;
import app.compose.MutableStateValue;
import app.compose.ScopeUpdateRecord;
import app.functions.Function0;
import app.functions.Function1;
import app.lambdas.ComposableLambdas;
import app.material.AppButton;
import app.material.ColorScheme;
import app.material.LocalColorScheme;
import app.shape.Shape;
import app.shape.ShapeDefaults;
import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;
import app.ui.ComposeLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenContent2;
import com.zalnelor.fireflybookdiary.ui.calendar.SettingsSectionLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.SharePanelContent;

public abstract class CalendarScaffold {

    public static final void CalendarContent(BackupRestorePreview viewModel, Function0 onNavigateBack, Function1 onBookClick, Composer composer, int i) {
        // These calls throw NullPointerException when either callback is null; viewModel is not
        // checked here.
        onNavigateBack.getClass();
        onBookClick.getClass();
        ComposerImpl composerImpl = composer.startRestartGroup(-763117827);
        // Each argument adds one of two bits, the higher when the composer reports it changed:
        // viewModel 4 or 2, onNavigateBack 32 or 16, onBookClick 256 or 128; with i at 0 and
        // nothing changed, i3 is 2|16|128 = 146.
        int i3 = i | (composerImpl.changed(viewModel) ? 4 : 2) | (composerImpl.changed(onNavigateBack) ? 32 : 16) | (composerImpl.changed(onBookClick) ? 256 : 128);

        // 0x93 keeps bit 0 and the three low-half bits, so the second argument is false only in
        // the all-unchanged case (146), which lets the composer skip the body.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            // six remembered flags, all starting out true
            Object defaultValue = composerImpl.rememberedValue();
            // Each rememberedValue call reads the next slot in order, so these six blocks must
            // keep their count and order, or recomposition would hand the stored states to the
            // wrong variables.
            EqualityPolicy emptyPolicy = ComposerEmpty.EMPTY;
            if (defaultValue == emptyPolicy) {
                defaultValue = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(defaultValue);
            }
            MutableStateValue state1 = (MutableStateValue) defaultValue;

            defaultValue = composerImpl.rememberedValue();
            if (defaultValue == emptyPolicy) {
                defaultValue = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(defaultValue);
            }
            MutableStateValue state2 = (MutableStateValue) defaultValue;

            defaultValue = composerImpl.rememberedValue();
            if (defaultValue == emptyPolicy) {
                defaultValue = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(defaultValue);
            }
            MutableStateValue state3 = (MutableStateValue) defaultValue;

            defaultValue = composerImpl.rememberedValue();
            if (defaultValue == emptyPolicy) {
                defaultValue = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(defaultValue);
            }
            MutableStateValue state4 = (MutableStateValue) defaultValue;

            defaultValue = composerImpl.rememberedValue();
            if (defaultValue == emptyPolicy) {
                defaultValue = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(defaultValue);
            }
            MutableStateValue state5Final = (MutableStateValue) defaultValue;

            defaultValue = composerImpl.rememberedValue();
            if (defaultValue == emptyPolicy) {
                defaultValue = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(defaultValue);
            }
            MutableStateValue state6 = (MutableStateValue) defaultValue;

            boolean isLumiForest = composerImpl.consume(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST;
            ColorScheme colors = (ColorScheme) composerImpl.consume(LocalColorScheme.local);

            // Lumi Forest gets radius 30, the container color at 0.98 alpha and no elevation;
            // every other style gets radius 26, the opaque container color and elevation 6.
            Shape cornerRadius = ShapeDefaults.roundedCorners(isLumiForest ? 30 : 26);
            long backgroundColor = isLumiForest ? Color2.withAlpha(0.98f, colors.containerColor) : colors.containerColor;
            float elevation = isLumiForest ? 0 : 6;

            // The content lambda gets onBookClick and the share panel gets viewModel, the colors
            // and the style flag; both receive the same six states in the same order.
            AppButton.render(
                    onNavigateBack,
                    ComposableLambdas.rememberComposableLambda(1263539525, new CalendarScreenContent2(onBookClick, state1, state2, state3, state4, state5Final, state6, 1), composerImpl),
                    null,
                    ComposableLambdas.rememberComposableLambda(-141652153, new SettingsSectionLambda(11, onNavigateBack), composerImpl),
                    null,
                    ComposableSingletons3.composable76,
                    ComposableLambdas.rememberComposableLambda(2045527626, new SharePanelContent(viewModel, colors, isLumiForest, state1, state2, state3, state4, state5Final, state6), composerImpl),
                    cornerRadius,
                    backgroundColor,
                    0L,
                    0L,
                    0L,
                    elevation,
                    null,
                    composerImpl,
                    ((i3 >> 3) & 14) | 1772592,
                    0,
                    11796
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        // A non-null record means the scope can be restarted, so it is given a block built from
        // the original i and the three arguments.
        ScopeUpdateRecord record = composerImpl.endRestartGroup();
        if (record != null) {
            record.block = new ComposeLambda(i, 9, viewModel, onNavigateBack, onBookClick);
        }
    }
}
