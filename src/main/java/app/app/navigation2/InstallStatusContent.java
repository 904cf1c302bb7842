/*
 * Renders the button of an app-update UI inside a composable lambda, choosing what to show from
 * the AppUpdateUiState phase and wiring each button to the same onClick callback. Variant 0 picks
 * one of three fixed contents by phase ordinal. Any other variant shows a content lambda built
 * from the state unless the update is installing. Each branch opens and closes its own replace
 * group, so the composer's group structure stays balanced whichever branch runs.
 */
package app.navigation2;

import app.compose.Composer;
import core.Unit;
import app.functions.Function0;
import app.functions.Function2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import app.material.AppButton;
import app.ui.ScreenContentLambda;
import app.notification.AppUpdateUiState;
import update.UpdatePhase;

public final class InstallStatusContent implements Function2 {
    public final int variant;
    public final AppUpdateUiState state;
    public final Function0 onClick;

    public InstallStatusContent(AppUpdateUiState appUpdateUiState, Function0 function0, int i) {
        this.variant = i;
        this.state = appUpdateUiState;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        final Function0 function0 = this.onClick;
        switch (i) {
            case 0:
                // shouldExecute decides from the changed flags whether to compose. For example,
                // intValue 2 gives (2 & 3) == 2, so its second argument is false; when it returns
                // false, skipToGroupEnd runs instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Ordinal 1 uses CONFIG_A, 4 uses CONFIG_B, and 6 and 7 share CONFIG_C.
                    // Ordinals 2, 3, 5 and any other value, including 0, emit an empty group, so
                    // no button appears.
                    switch (this.state.phase.ordinal()) {
                        case 1:
                            composer.startReplaceGroup(-1513791905);
                            // The StabilityConfigs value sits in the argument slot where the other
                            // variant passes its content lambda.
                            AppButton.render(function0, null, false, null, null, null, StabilityConfigs.CONFIG_A, composer, 805306368, 510);
                            composer.endReplaceGroup();
                            break;
                        case 2:
                        case 3:
                        case 5:
                        default:
                            composer.startReplaceGroup(-1513775098);
                            composer.endReplaceGroup();
                            break;
                        case 4:
                            composer.startReplaceGroup(-1513786432);
                            AppButton.render(function0, null, false, null, null, null, StabilityConfigs.CONFIG_B, composer, 805306368, 510);
                            composer.endReplaceGroup();
                            break;
                        case 6:
                        case 7:
                            composer.startReplaceGroup(-1513779746);
                            AppButton.render(function0, null, false, null, null, null, StabilityConfigs.CONFIG_C, composer, 805306368, 510);
                            composer.endReplaceGroup();
                            break;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppUpdateUiState appUpdateUiState = this.state;
                    // While the phase is INSTALLING no button is drawn. A group with a different
                    // key is still opened, so the single endReplaceGroup below always has a
                    // matching start.
                    if (appUpdateUiState.phase != UpdatePhase.INSTALLING) {
                        composer.startReplaceGroup(-2080910213);
                        ComposableLambda content = ComposableLambdas.composableLambda(-1208352920, new ScreenContentLambda(appUpdateUiState, 13), composer);
                        AppButton.render(function0, null, false, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.startReplaceGroup(2046290818);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
