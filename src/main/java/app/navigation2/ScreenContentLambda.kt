/*
 * Renders one of four navigation destinations inside invoke, chosen by caseIndex, with its inputs
 * packed into untyped slots that each case casts back. The public constructors fill those slots:
 * the first takes the index from the caller together with a filter, coroutine scope and keyboard,
 * while the second always selects case 3 and carries two Boolean states and the activity. Cases 0
 * to 2 show BookEditorScreen with remembered callbacks whose variant numbers differ per case. Case
 * 0 reads two one-shot entries from saved2, and cases 1 and 2 read a string argument and start a
 * LaunchedEffect keyed on it. The last case subscribes to the view model's share billing state,
 * starts a LaunchedEffect and a DisposableEffect, and shows the share upsell content.
 */
package app.navigation2

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.firefly.ui.BookEditorScreen
import app.firefly.ui.BookFilter
import app.firefly.ui.BookStatus
import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelAction
import app.firefly.ui.LoadBookProductNameCoroutine
import app.firefly.ui.OpenShareToMarketplaceAction
import app.ui3.CardAction
import app.ui3.ProScreens
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.ui.calendar.LaunchPurchaseFlowAction
import com.zalnelor.fireflybookdiary.ui.calendar.RetryShareDonationStatsLambda
import kotlinx.coroutines.CoroutineScope
import app.material.m4_2

/** Content of a navigation destination, selected by [caseIndex]. */
internal class ScreenContentLambda private constructor(
    private val caseIndex: Int,
    private val viewModel: BookViewModel,
    private val arg2: Any,
    private val navigator: a7.w0_2,
    private val arg4: Any,
    private val arg5: Any,
) {

    /**
     * Filter goes to arg2, scope to arg4 and keyboard to arg5. Only indices 0, 1 and 2 match these
     * casts, because any other index reaches the branch that casts arg2 to MutableState.
     */
    constructor(
        viewModel: BookViewModel,
        filter: BookFilter,
        navigator: a7.w0_2,
        scope: CoroutineScope,
        keyboard: m4_2,
        caseIndex: Int,
    ) : this(caseIndex, viewModel, filter, navigator, scope, keyboard)

    /**
     * Always builds case 3, placing status in arg2, secondStatus in arg4 and activity in arg5, as
     * the last branch expects.
     */
    constructor(
        viewModel: BookViewModel,
        status: MutableState<Boolean>,
        secondStatus: MutableState<Boolean>,
        navigator: a7.w0_2,
        activity: MainActivity,
    ) : this(3, viewModel, status, navigator, secondStatus, activity)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(saved: j0.l_2, saved2: a7.m_2) {
        when (caseIndex) {
            0 -> {
                val filter = arg2 as BookFilter
                val ctx = arg4 as CoroutineScope
                val keyboard = arg5 as m4_2
                val scanned = saved2.f().a("scanned_isbn") as String?
                if (scanned != null) {
                    saved2.f().b("scanned_isbn")
                }
                // Only an entry equal to true opens the add form; a missing entry or any other
                // value gives false.
                val addForm = saved2.f().a("open_add_form") == true
                if (addForm) {
                    saved2.f().b("open_add_form")
                }
                // Each callback is remembered against its inputs, so recomposition reuses the same
                // instance until the navigator, or the scope and keyboard, change.
                val onCam = remember(navigator) {
                    BookEditorNavCallback(navigator, 2)
                }
                val onMan = remember(navigator) {
                    BookEditorNavCallback(navigator, 3)
                }
                val onSett = remember(navigator) {
                    NavigateAction(navigator, 3)
                }
                val onFrm = remember(ctx, keyboard) {
                    LaunchCoroutineAction(ctx, keyboard, 1)
                }
                val onBack = remember(navigator) {
                    NavigateAction(navigator, 4)
                }
                // Only this case passes the scanned ISBN and the add-form flag; the other editor
                // cases pass null and leave the last argument out.
                BookEditorScreen(viewModel, filter, onCam, onMan, onSett, onFrm, onBack, scanned, addForm)
            }
            1 -> {
                val filter = arg2 as BookFilter
                val ctx = arg4 as CoroutineScope
                val keyboard = arg5 as m4_2
                val bundle2 = saved2.b()
                // A missing bundle or name falls back to an empty string, and Uri.decode turns
                // percent escapes back into characters, so "A%20B" becomes "A B".
                val arg0 = Uri.decode(bundle2?.getString("name") ?: "")
                val vm = viewModel
                val handleBook = remember(vm, arg0) {
                    LoadBookProductNameCoroutine(4, vm, arg0, null)
                }
                // Because the effect is keyed on the decoded name, it is cancelled and relaunched
                // with the remembered block whenever the name changes.
                LaunchedEffect(arg0, block = handleBook)
                val onCam = remember(navigator) {
                    BookEditorNavCallback(navigator, 0)
                }
                val onMan = remember(navigator) {
                    BookEditorNavCallback(navigator, 1)
                }
                val onSett = remember(navigator) {
                    NavigateAction(navigator, 1)
                }
                val onFrm = remember(ctx, keyboard) {
                    LaunchCoroutineAction(ctx, keyboard, 0)
                }
                val onBack = remember(navigator) {
                    NavigateAction(navigator, 2)
                }
                BookEditorScreen(vm, filter, onCam, onMan, onSett, onFrm, onBack, null)
            }
            2 -> {
                val filter = arg2 as BookFilter
                val ctx = arg4 as CoroutineScope
                val keyboard = arg5 as m4_2
                val bundle2 = saved2.b()
                val bundle2Str = bundle2?.getString("type") ?: ""
                // valueOf throws for any name that is not a BookStatus constant, including the
                // empty fallback, and runCatching turns that into null.
                val bundle2Val = runCatching { BookStatus.valueOf(bundle2Str) }.getOrNull()
                val vm = viewModel
                val arg0 = remember(vm, bundle2Val) {
                    androidx.lifecycle.r_2(vm, bundle2Val, null, 14)
                }
                // The remembered block is rebuilt and the effect relaunched whenever the parsed
                // status changes, including to or from null.
                LaunchedEffect(bundle2Val, block = arg0)
                val onCam = remember(navigator) {
                    BookListNavCallback(navigator, 1)
                }
                val onMan = remember(navigator) {
                    BookListNavCallback(navigator, 2)
                }
                val onSett = remember(navigator) {
                    BookListNavigateAction(navigator, 9)
                }
                val onFrm = remember(ctx, keyboard) {
                    LaunchCoroutineAction(ctx, keyboard, 2)
                }
                val onBack = remember(navigator) {
                    BookListNavigateAction(navigator, 10)
                }
                BookEditorScreen(vm, filter, onCam, onMan, onSett, onFrm, onBack, null)
            }
            else -> {
                val status = arg2 as MutableState<Boolean>
                val arg1 = arg4 as MutableState<Boolean>
                val activity = arg5 as MainActivity
                val vmShare = viewModel
                // Reading the collected state in this composable makes any change to price,
                // loading or message code recompose the upsell content.
                val shareState = vmShare.shareBillingUiState.collectAsState()
                val loadFirstNamespace = remember(vmShare) {
                    RetryShareDonationStatsLambda(4, vmShare, null)
                }
                // Keyed on Unit, this effect runs once when the destination enters composition,
                // not on each recomposition.
                LaunchedEffect(Unit, block = loadFirstNamespace)
                // The remembered OpenShareToMarketplaceAction serves as the DisposableEffect body,
                // and the result it returns is disposed when the destination leaves composition.
                DisposableEffect(Unit, remember(vmShare) {
                    OpenShareToMarketplaceAction(
                        vmShare,
                        19,
                    )
                })
                // Either state being true is enough; for example, false and true give true.
                val retroactive = status.value || arg1.value
                val formattedPrice = shareState.value.formattedPrice
                val isLoading = shareState.value.isLoading
                val messageCode = shareState.value.messageCode
                // Keyed on all five inputs, and the two states are passed as holders rather than
                // as their current values.
                val onBuy = remember(status, arg1, navigator, vmShare, activity) {
                    LaunchPurchaseFlowAction(
                        navigator,
                        vmShare,
                        activity,
                        status,
                        arg1,
                        10,
                    )
                }
                val onRet = remember(vmShare) {
                    BookViewModelAction(vmShare, 6)
                }
                val onMes = remember(navigator) {
                    StartMessageVariantsAction(navigator, 0)
                }
                val onTip = remember(vmShare, navigator) {
                    GiftDonationExportLambda(vmShare, navigator, 2)
                }
                val onDis = remember(vmShare) {
                    BookViewModelAction(vmShare, 7)
                }
                // The five remembered callbacks follow the Boolean flag and the three values read
                // from the billing state, in this fixed order.
                ProScreens.showUpsellContent(
                    CardAction.SHARE,
                    retroactive,
                    formattedPrice,
                    isLoading,
                    messageCode,
                    onBuy,
                    onRet,
                    onMes,
                    onTip,
                    onDis,
                )
            }
        }
    }
}
