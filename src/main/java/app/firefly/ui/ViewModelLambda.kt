/*
 * Turns one single-argument callback shape into many view-model actions chosen by caseIndex. Each
 * case casts the incoming value to the type it expects and then does one of three things: returns
 * a new BackdropChange bound to the view model, writes a new state value, or starts a coroutine in
 * a scope obtained from the view model. Every path other than the BackdropChange cases returns
 * Unit.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant
import com.zalnelor.fireflybookdiary.data.VoiceNote
import com.zalnelor.fireflybookdiary.data.auth.GoogleAuthRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingUiState
import com.zalnelor.fireflybookdiary.data.pro.ShareProBillingUiState
import com.zalnelor.fireflybookdiary.ui.calendar.UiActionFunction
import app.dispatch.Dispatchers
import app.dispatch.CoroutineStart
import app.dispatch.launch
import app.dispatch.launchDefault
import app.firefly.coroutines.BackgroundTaskCoroutine
import app.notify.DefaultLoggers

class ViewModelLambda : Function1<Any?, Any?> {
    val caseIndex: Int
    /**
     * All cases share the same BookViewModel, and caseIndex is fixed at construction.
     */
    val viewModel: BookViewModel

    constructor(viewModel: BookViewModel, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.viewModel = viewModel
    }

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Cases 0, 2, 19 and 20 ignore value and return a BackdropChange carrying 0, 1, 3 or
            // 2, leaving it to the caller to use that object.
            0 -> { return BackdropChange(viewModel, 0) }
            1 -> { viewModel.handleVoiceNote(value as VoiceNote); return Unit }
            2 -> { return BackdropChange(viewModel, 1) }
            3 -> {
                value as FireflyProBillingMessageCode
                // The billing state is replaced with a copy whose first field is false and whose
                // last field is the received message code. The second and third fields are copied
                // through unchanged.
                viewModel.proBillingState.setValue((viewModel.proBillingState.getValue() as FireflyProBillingUiState).let { it.copy(false, it.component2(), it.component3(), value) })
                return Unit
            }
            4 -> {
                value as FireflyProBillingMessageCode
                // Applies the same update to the share billing state, which has one more field
                // that is carried over unchanged.
                viewModel.shareProBillingState.setValue((viewModel.shareProBillingState.getValue() as ShareProBillingUiState).let { it.copy(false, it.component2(), it.component3(), it.component4(), value) })
                return Unit
            }
            // Cases 5 to 9 each cast value to a different dashboard variant type before launching
            // work on the view model's scope. A value of the wrong type makes the cast throw
            // before anything is launched.
            5 -> { launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, androidx.compose.foundation.text.selection.s_2(viewModel, value as DashboardCurrentReadingMode, null, 17), 3); return Unit }
            6 -> { launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, androidx.compose.foundation.text.selection.s_2(viewModel, value as DashboardDailyGoalVariant, null, 18), 3); return Unit }
            7 -> { launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, androidx.compose.foundation.text.selection.s_2(viewModel, value as DashboardTodayVariant, null, 21), 3); return Unit }
            8 -> { launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, androidx.compose.foundation.text.selection.s_2(viewModel, value as DashboardShelvesVariant, null, 20), 3); return Unit }
            9 -> { launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, androidx.compose.foundation.text.selection.s_2(viewModel, value as DashboardMiniStatsVariant, null, 19), 3); return Unit }
            10 -> {
                viewModel.messageState.updateState(null, value as String)
                return Unit
            }
            11 -> {
                val result = value as androidx.activity.result.a_2
                val intent = result.b
                // The repository is read from its state at the moment of the callback. When it is
                // null, no coroutine starts and the error state is set to GOOGLE_SIGN_IN_FAILED
                // instead.
                val authRepository = viewModel.authRepositoryState.getValue() as GoogleAuthRepository?

				if (authRepository != null) {
					launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, GoogleSignInResultTask(viewModel, authRepository, intent, null), 3)
				} else {
					viewModel.authErrorState.updateState(null, "GOOGLE_SIGN_IN_FAILED")
				}
				
                return Unit
            }
            12 -> {
                // Cases 12 to 15, 18 and the default all launch SettingToggleLambda with the
                // boolean. They differ only in its last argument, and case 18 and the default both
                // pass 2.
                launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, SettingToggleLambda(viewModel, value as Boolean, null, 6), 3); return Unit
            }
            13 -> {
                launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, SettingToggleLambda(viewModel, value as Boolean, null, 3), 3); return Unit
            }
            14 -> {
                launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, SettingToggleLambda(viewModel, value as Boolean, null, 5), 3); return Unit
            }
            15 -> {
                launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, SettingToggleLambda(viewModel, value as Boolean, null, 4), 3); return Unit
            }
            16 -> {
                value as String
                val action = UiActionFunction(value, 3)
                launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, BackgroundTaskCoroutine(viewModel, value, action, null, 14), 3); return Unit
            }
            17 -> {
                value as String
                // Any earlier preview job is cancelled first, so a new preview started here
                // replaces the previous one rather than running alongside it.
                viewModel.previewJob?.cancel(null)
                val scope = androidx.lifecycle.x0_2.i(viewModel)
                val dispatcher = Dispatchers.defaultDispatcher
                val holder = DefaultLoggers.INSTANCE
                // The job is created lazily so it can be stored in previewJob before its body
                // begins. The next call can then cancel it even if it has not finished.
                val job = launch(scope, holder, CoroutineStart.LAZY, ImportPreviewContinuation(viewModel, value, null))
                viewModel.previewJob = job
                job.start()
                return Unit
            }
            18 -> {
                launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, SettingToggleLambda(viewModel, value as Boolean, null, 2), 3); return Unit
            }
            19 -> { return BackdropChange(viewModel, 3) }
            20 -> { return BackdropChange(viewModel, 2) }
            else -> {
                launchDefault(androidx.lifecycle.x0_2.i(viewModel), null, SettingToggleLambda(viewModel, value as Boolean, null, 2), 3); return Unit
            }
        }
    }
}
