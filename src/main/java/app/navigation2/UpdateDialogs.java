/*
 * Renders the in-app update dialog and formats byte counts for its text. showUpdateDialog is a
 * restartable composable: it records which arguments changed, skips its body when none did, picks
 * a title from the update phase, and passes the state and two callbacks into button and content
 * lambdas. After the group ends it registers a block that re-invokes the dialog with the same
 * arguments. formatMegabytes turns a byte count into a short megabyte string.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.R;

import java.util.Arrays;
import java.util.Locale;

import app.awards.ui.TaskDispatcher;
import app.calendar.ScreenContentLambda;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.ScopeUpdateRecord;
import app.export.ScreenLambda2;
import app.functions.Function0;
import app.material.AppButton;
import app.notification.AppUpdateUiState;
import app.paint.PaintFactory;
import app.runtime.ComposableLambdas;
import app.stats.ui.StatsLambda;
import app.ui3.TextContent;

public abstract class UpdateDialogs {
    public static final void showUpdateDialog(final AppUpdateUiState appUpdateUiState, final String str, final Function0 screenLambda2, final Function0 screenLambda22, final Composer composer, final int i) {
        ComposerImpl composerImplStartRestartGroup = composer.startRestartGroup(2099488202);
        // Packs a change mask with one field per parameter: state 4/2, text 32/16, first callback
        // 256/128, second callback 2048/1024, where the higher value means changed. These bits are
        // ORed onto the caller's mask i.
        int size = i | (true == composerImplStartRestartGroup.changed(appUpdateUiState) ? 4 : 2) | (true == composerImplStartRestartGroup.changed(str) ? 32 : 16) | (true == composerImplStartRestartGroup.changedInstance(screenLambda2) ? 256 : 128) | (true == composerImplStartRestartGroup.changedInstance(screenLambda22) ? 2048 : 1024);
        // 1170 is the sum of the four unchanged codes. With i = 0 and nothing changed, size is
        // 1170 and the body may be skipped. If only the state changed, size is 1172, 1172 & 1171
        // gives 1168, and the body runs.
        if (composerImplStartRestartGroup.shouldExecute(size & 1, (size & 1171) != 1170)) {
            String strStringResource;
            // Maps the phase by ordinal position: phases 0 and 1 share the available title and 6
            // and 7 share the failed title. Reordering the phase enum changes which title each
            // phase shows.
            switch (appUpdateUiState.phase.ordinal()) {
                case 0:
                    strStringResource = PaintFactory.stringResource(composerImplStartRestartGroup, -1026442341, R.string.update38_available_title, composerImplStartRestartGroup, false);
                    break;
                case 1:
                    strStringResource = PaintFactory.stringResource(composerImplStartRestartGroup, -1026459589, R.string.update38_available_title, composerImplStartRestartGroup, false);
                    break;
                case 2:
                    strStringResource = PaintFactory.stringResource(composerImplStartRestartGroup, -1026456901, R.string.update38_preparing_title, composerImplStartRestartGroup, false);
                    break;
                case 3:
                    strStringResource = PaintFactory.stringResource(composerImplStartRestartGroup, -1026454083, R.string.update38_downloading_title, composerImplStartRestartGroup, false);
                    break;
                case 4:
                    strStringResource = PaintFactory.stringResource(composerImplStartRestartGroup, -1026451241, R.string.update38_ready_title, composerImplStartRestartGroup, false);
                    break;
                case 5:
                    strStringResource = PaintFactory.stringResource(composerImplStartRestartGroup, -1026448580, R.string.update38_installing_title, composerImplStartRestartGroup, false);
                    break;
                case 6:
                case 7:
                    strStringResource = PaintFactory.stringResource(composerImplStartRestartGroup, -1026444840, R.string.update38_failed_title, composerImplStartRestartGroup, false);
                    break;
                default:
                    // An ordinal past 7 throws instead of showing an untitled dialog.
                    throw PaintFactory.unknownPhase(composerImplStartRestartGroup, -1026460811, false);
            }
            int i3 = size & 896;
            // 896 isolates the first callback's field, and 14 the state's field. The dispatcher is
            // rebuilt when either of them reports changed, or when the slot is still empty.
            boolean changed = (i3 == 256) | ((size & 14) == 4);
            Object objRememberedValue2 = composerImplStartRestartGroup.rememberedValue();
            if (changed || objRememberedValue2 == ComposerEmpty.EMPTY) {
                objRememberedValue2 = new TaskDispatcher(27, appUpdateUiState, screenLambda2);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            AppButton.render((Function0) objRememberedValue2, ComposableLambdas.composableLambda(-676434814, new InstallStatusContent(appUpdateUiState, screenLambda22, 0), composerImplStartRestartGroup), null, ComposableLambdas.composableLambda(-1216864320, new InstallStatusContent(appUpdateUiState, screenLambda2, 1), composerImplStartRestartGroup), ComposableLambdas.composableLambda(660404575, new StatsLambda(appUpdateUiState, 2), composerImplStartRestartGroup), ComposableLambdas.composableLambda(-1757293826, new TextContent(strStringResource, 7, (byte) 0), composerImplStartRestartGroup), ComposableLambdas.composableLambda(119975069, new ScreenContentLambda(18, appUpdateUiState, str), composerImplStartRestartGroup), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImplStartRestartGroup, 1797168, 0, 16260);
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            // The block captures every argument, including the caller's mask i, so the dialog can
            // be recomposed alone when state it reads changes.
            scopeUpdateRecordEndRestartGroup.block = new ScreenLambda2(appUpdateUiState, str, screenLambda2, screenLambda22, i, 17);
        }
    }

    /**
     * Any count of zero or below returns "0" without dividing.
     */
    public static final String formatMegabytes(long j) {
        if (j <= 0) {
            return "0";
        }
        // Divides by 1048576 (2^20 bytes). For example, 5242880 gives 5.0, shown as "5.0", while
        // 15728640 gives 15.0, shown as "15" because values of 10 and above drop the decimal.
        double d = j / 1048576.0d;
        if (d >= 10.0d) {
            // The default locale controls the decimal separator, so 5.0 can appear as "5,0" in
            // locales that use a comma.
            Locale locale = Locale.getDefault();
            Object[] objArrCopyOf = Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1);
            return String.format(locale, "%.0f", Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
        }
        Locale locale2 = Locale.getDefault();
        Object[] objArrCopyOf2 = Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1);
        return String.format(locale2, "%.1f", Arrays.copyOf(objArrCopyOf2, objArrCopyOf2.length));
    }
}
